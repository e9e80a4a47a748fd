/*
 * Connects each view field of a shipping list row holder to its widget in the inflated row, and
 * later releases those links. The constructor looks up every field by resource id inside the
 * source view and assigns it straight onto the holder. unbind drops the stored holder and nulls
 * each field the constructor set. The two calls belong in that order, once each: a second unbind
 * finds no holder and throws.
 */
package company.coutloot.newSell.sellshipping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;

/**
 * Implements Unbinder so the object produced when a holder is bound can later release that
 * holder's views through unbind.
 */
public class SellShippingAdapter$ShippingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields the constructor filled. It stays non-null until unbind, and that null is
   * the only sign unbind uses to detect an earlier call.
   */
  private SellShippingAdapter.ShippingViewHolder target;

  /**
   * Runs on the UI thread, since it reads the view tree of the inflated row. Each required lookup
   * throws when the id is missing from source or the found view is not the requested class. The
   * quoted field name is only used to word that failure message, so a layout that drops an id
   * fails here at bind time rather than later on use.
   */
  @UiThread
  public SellShippingAdapter$ShippingViewHolder_ViewBinding(
      SellShippingAdapter.ShippingViewHolder target, View source) {
    this.target = target;

    target.serviceName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'serviceName'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.sellComission = Utils.findRequiredViewAsType(source, R.id.sell_comission, "field 'sellComission'", TextView.class);
    target.sellServiceAmount = Utils.findRequiredViewAsType(source, R.id.sell_service_amount, "field 'sellServiceAmount'", TextView.class);
    target.shippingItemRoot = Utils.findRequiredViewAsType(source, R.id.shipping_item_root_layout, "field 'shippingItemRoot'", RelativeLayout.class);
    target.shippingImage = Utils.findRequiredViewAsType(source, R.id.shipping_imageview, "field 'shippingImage'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", AppCompatCheckBox.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.myEarningSellAmount = Utils.findRequiredViewAsType(source, R.id.my_earning_sell_amount, "field 'myEarningSellAmount'", TextView.class);
    target.myEarningSell = Utils.findRequiredViewAsType(source, R.id.my_earning_sell, "field 'myEarningSell'", TextView.class);
    target.serviceNoteLine = Utils.findRequiredViewAsType(source, R.id.serive_line_note, "field 'serviceNoteLine'", TextView.class);
    // Uses the untyped lookup because this field, and the other two learning_ll fields below, are
    // declared as plain View on the holder, so no cast is needed.
    target.mearningLL = Utils.findRequiredView(source, R.id.learning_ll, "field 'mearningLL'");
    target.infoSerivceSplit = Utils.findRequiredViewAsType(source, R.id.info_service_split, "field 'infoSerivceSplit'", ImageView.class);
    target.commtag = Utils.findRequiredViewAsType(source, R.id.commtag, "field 'commtag'", ImageView.class);
    target.myEarningLayout = Utils.findRequiredViewAsType(source, R.id.my_earning_layout, "field 'myEarningLayout'", LinearLayout.class);
    target.pickLL2 = Utils.findRequiredViewAsType(source, R.id.play2, "field 'pickLL2'", LinearLayout.class);
    target.serviceName2 = Utils.findRequiredViewAsType(source, R.id.service_name2, "field 'serviceName2'", TextView.class);
    target.packAmount = Utils.findRequiredViewAsType(source, R.id.package_amount, "field 'packAmount'", TextView.class);
    target.packPermonth = Utils.findRequiredViewAsType(source, R.id.package_permonth, "field 'packPermonth'", TextView.class);
    target.detail2 = Utils.findRequiredViewAsType(source, R.id.packdetail2, "field 'detail2'", TextView.class);
    target.sellComission2 = Utils.findRequiredViewAsType(source, R.id.sell_comission2, "field 'sellComission2'", TextView.class);
    target.sellServiceAmount2 = Utils.findRequiredViewAsType(source, R.id.sell_service_amount2, "field 'sellServiceAmount2'", TextView.class);
    target.shippingImage2 = Utils.findRequiredViewAsType(source, R.id.shipping_imageview2, "field 'shippingImage2'", ImageView.class);
    target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.check_box2, "field 'checkBox2'", AppCompatCheckBox.class);
    target.myEarningSell2 = Utils.findRequiredViewAsType(source, R.id.my_earning_sell2, "field 'myEarningSell2'", TextView.class);
    target.serviceNoteLine2 = Utils.findRequiredViewAsType(source, R.id.serive_line_note2, "field 'serviceNoteLine2'", TextView.class);
    target.packvalidityTv = Utils.findRequiredViewAsType(source, R.id.packvalidityTv, "field 'packvalidityTv'", TextView.class);
    target.myEarningSellAmount1 = Utils.findRequiredViewAsType(source, R.id.my_earning_sell_amount1, "field 'myEarningSellAmount1'", TextView.class);
    target.checkBoxIv2 = Utils.findRequiredViewAsType(source, R.id.check_box_image, "field 'checkBoxIv2'", ImageView.class);
    target.checkBoxIv22 = Utils.findRequiredViewAsType(source, R.id.check_box_image2, "field 'checkBoxIv22'", ImageView.class);
    target.ifNotSubscribedLL = Utils.findRequiredViewAsType(source, R.id.ifNotSscribedLL, "field 'ifNotSubscribedLL'", RelativeLayout.class);
    target.mearningLL2 = Utils.findRequiredView(source, R.id.learning_ll2, "field 'mearningLL2'");
    target.mearningLL1 = Utils.findRequiredView(source, R.id.learning_ll1, "field 'mearningLL1'");
    target.packPrice = Utils.findRequiredViewAsType(source, R.id.packprice, "field 'packPrice'", TextView.class);
    target.myEarningAmount = Utils.findRequiredViewAsType(source, R.id.my_earning_amount, "field 'myEarningAmount'", TextView.class);
    target.infoSerivceSplit2 = Utils.findRequiredViewAsType(source, R.id.info_service_split2, "field 'infoSerivceSplit2'", ImageView.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.payLayout, "field 'payLayout'", LinearLayout.class);
    target.premiumLayout = Utils.findRequiredViewAsType(source, R.id.premiumLayout, "field 'premiumLayout'", CardView.class);
  }

  /**
   * Marked CallSuper so any subclass overriding it must still call this version, or the holder
   * fields would keep pointing at the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SellShippingAdapter.ShippingViewHolder target = this.target;
    // A second call, or a call after the holder was never set, ends here with an exception instead
    // of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder first marks this binding as released before any field is touched.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the holder no longer references
    // any view of the row. A field added to the constructor needs a matching line in this list.
    target.serviceName = null;
    target.detail = null;
    target.sellComission = null;
    target.sellServiceAmount = null;
    target.shippingItemRoot = null;
    target.shippingImage = null;
    target.checkBox = null;
    target.cardView = null;
    target.myEarningSellAmount = null;
    target.myEarningSell = null;
    target.serviceNoteLine = null;
    target.mearningLL = null;
    target.infoSerivceSplit = null;
    target.commtag = null;
    target.myEarningLayout = null;
    target.pickLL2 = null;
    target.serviceName2 = null;
    target.packAmount = null;
    target.packPermonth = null;
    target.detail2 = null;
    target.sellComission2 = null;
    target.sellServiceAmount2 = null;
    target.shippingImage2 = null;
    target.checkBox2 = null;
    target.myEarningSell2 = null;
    target.serviceNoteLine2 = null;
    target.packvalidityTv = null;
    target.myEarningSellAmount1 = null;
    target.checkBoxIv2 = null;
    target.checkBoxIv22 = null;
    target.ifNotSubscribedLL = null;
    target.mearningLL2 = null;
    target.mearningLL1 = null;
    target.packPrice = null;
    target.myEarningAmount = null;
    target.infoSerivceSplit2 = null;
    target.payLayout = null;
    target.premiumLayout = null;
  }
}
