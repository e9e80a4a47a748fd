/*
 * Binds the amount field, the offer button and the title of NegotiaBottomSheet by id, and clears
 * all three on unbind.
 */
package company.coutloot.newChat.chatPopups;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

public class NegotiaBottomSheet_ViewBinding implements Unbinder {
  private NegotiaBottomSheet target;

  @UiThread
  public NegotiaBottomSheet_ViewBinding(NegotiaBottomSheet target, View source) {
    this.target = target;

    // The field name negoAmountET differs from its view id negoAmount. The quoted string names the
    // field for the error raised when the view is missing.
    target.negoAmountET = Utils.findRequiredViewAsType(source, R.id.negoAmount, "field 'negoAmountET'", EditText.class);
    // The offer button is cast to the project's RegularTextView, so the layout must use that view
    // type.
    target.chatMakeOfferTv = Utils.findRequiredViewAsType(source, R.id.chatMakeOfferTv, "field 'chatMakeOfferTv'", RegularTextView.class);
    target.chatNegoTitle = Utils.findRequiredViewAsType(source, R.id.chatNegoTitle, "field 'chatNegoTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NegotiaBottomSheet target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.negoAmountET = null;
    target.chatMakeOfferTv = null;
    target.chatNegoTitle = null;
  }
}
