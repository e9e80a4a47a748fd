/*
 * Connects a ProductListActivity to its layout by finding the required nearbyView and forwarding
 * its debounced clicks to onNearbyClicked; unbind later removes that listener and drops both
 * references.
 */
package company.coutloot.ProductDetails.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import company.coutloot.R;

public final class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  private View nearbyView;

  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the string names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.nearbyView, "method 'onNearbyClicked'");
    nearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNearbyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    nearbyView.setOnClickListener(null);
    nearbyView = null;
  }
}
