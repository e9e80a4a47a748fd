/*
 * Connects a pickup-address fragment's text fields to views in its inflated layout and later
 * releases them. The constructor finds each required view by id in the source view, casts it to
 * the expected class and stores it on the target fragment. unbind then nulls those fields and the
 * target reference, so it can succeed only once per binding.
 */
package company.coutloot.newProductDetails.confirmationBottomSheet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public class SelectAddressForPickupFragment_ViewBinding implements Unbinder {
  private SelectAddressForPickupFragment target;

  /**
   * findRequiredViewAsType throws, naming the field in its message, if an id is absent or the view
   * is of another class, so the layout must hold all nine ids; name is read from textView38 and
   * firstH from first_half.
   */
  public SelectAddressForPickupFragment_ViewBinding(SelectAddressForPickupFragment target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.textView38, "field 'name'", BoldTextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", RegularTextView.class);
    target.changeAddress = Utils.findRequiredViewAsType(source, R.id.tv_change_address, "field 'changeAddress'", TextView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.time3 = Utils.findRequiredViewAsType(source, R.id.time3, "field 'time3'", TextView.class);
    target.firstH = Utils.findRequiredViewAsType(source, R.id.first_half, "field 'firstH'", TextView.class);
    target.secHalf = Utils.findRequiredViewAsType(source, R.id.sec_half, "field 'secHalf'", TextView.class);
    target.needHelp = Utils.findRequiredViewAsType(source, R.id.tv_need_help, "field 'needHelp'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAddressForPickupFragment target = this.target;
    // The target is copied to a local and this.target is nulled before the fields are cleared, so
    // a second call sees null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.address = null;
    target.changeAddress = null;
    target.time1 = null;
    target.time2 = null;
    target.time3 = null;
    target.firstH = null;
    target.secHalf = null;
    target.needHelp = null;
  }
}
