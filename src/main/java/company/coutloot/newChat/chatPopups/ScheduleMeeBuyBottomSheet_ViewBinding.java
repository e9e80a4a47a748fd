/*
 * Connects the views of ScheduleMeeBuyBottomSheet to its fields. The constructor looks up each id
 * in the inflated layout and assigns the cast view, and unbind clears the same fields.
 * ButterKnife.bind in the sheet's onCreateView leads here.
 */
package company.coutloot.newChat.chatPopups;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

public class ScheduleMeeBuyBottomSheet_ViewBinding implements Unbinder {
  private ScheduleMeeBuyBottomSheet target;

  @UiThread
  public ScheduleMeeBuyBottomSheet_ViewBinding(ScheduleMeeBuyBottomSheet target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type throws while binding rather
    // than leaving a null field.
    target.timeBtn = Utils.findRequiredViewAsType(source, R.id.time_btn, "field 'timeBtn'", TextView.class);
    target.dateBtn = Utils.findRequiredViewAsType(source, R.id.date_btn, "field 'dateBtn'", TextView.class);
    target.placeBtn = Utils.findRequiredViewAsType(source, R.id.place_btn, "field 'placeBtn'", TextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", TextView.class);
    target.checkBoxTC = Utils.findRequiredViewAsType(source, R.id.checkbox_tc, "field 'checkBoxTC'", AppCompatCheckBox.class);
    target.checkTcTv = Utils.findRequiredViewAsType(source, R.id.checktc_tv, "field 'checkTcTv'", RegularTextView.class);
    target.meetbuySafetyLay = Utils.findRequiredViewAsType(source, R.id.meetbuy_safety_lay, "field 'meetbuySafetyLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleMeeBuyBottomSheet target = this.target;
    // The target reference is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeBtn = null;
    target.dateBtn = null;
    target.placeBtn = null;
    target.nextBtn = null;
    target.checkBoxTC = null;
    target.checkTcTv = null;
    target.meetbuySafetyLay = null;
  }
}
