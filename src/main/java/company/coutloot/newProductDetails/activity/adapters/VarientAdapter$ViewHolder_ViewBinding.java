/*
 * Binds a variant row's three views to the holder fields by id. Each lookup fails at once if its
 * view is missing or of another type. unbind clears those fields, and a second unbind call throws
 * IllegalStateException.
 */
package company.coutloot.newProductDetails.activity.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;

public class VarientAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VarientAdapter.ViewHolder target;

  @UiThread
  public VarientAdapter$ViewHolder_ViewBinding(VarientAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rootLay = Utils.findRequiredViewAsType(source, R.id.root_lay, "field 'rootLay'", ConstraintLayout.class);
    target.variantText = Utils.findRequiredViewAsType(source, R.id.variant_text, "field 'variantText'", TextView.class);
    target.variantSizeLeft = Utils.findRequiredViewAsType(source, R.id.variant_size_left, "field 'variantSizeLeft'", TextView.class);
  }

  @Override
  public void unbind() {
    VarientAdapter.ViewHolder target = this.target;
    // Nulling target first means a repeated unbind is rejected instead of silently clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLay = null;
    target.variantText = null;
    target.variantSizeLeft = null;
  }
}
