/*
 * Binds the price field and submit button of ReNegotiaBottomSheet by id and clears both on unbind.
 */
package company.coutloot.newChat.chatPopups;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;

public class ReNegotiaBottomSheet_ViewBinding implements Unbinder {
  private ReNegotiaBottomSheet target;

  @UiThread
  public ReNegotiaBottomSheet_ViewBinding(ReNegotiaBottomSheet target, View source) {
    this.target = target;

    // The lookup fails with an error naming the price field if the id is missing or the view is
    // not an EditText.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  public void unbind() {
    ReNegotiaBottomSheet target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.submit = null;
  }
}
