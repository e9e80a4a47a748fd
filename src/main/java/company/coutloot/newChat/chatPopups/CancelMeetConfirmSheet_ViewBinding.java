/*
 * Binds the two meetup option views of CancelMeetConfirmSheet to their fields by id and clears
 * them again on unbind.
 */
package company.coutloot.newChat.chatPopups;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;

public class CancelMeetConfirmSheet_ViewBinding implements Unbinder {
  private CancelMeetConfirmSheet target;

  @UiThread
  public CancelMeetConfirmSheet_ViewBinding(CancelMeetConfirmSheet target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to TextView. The quoted field name is used in
    // the error raised when the view is missing.
    target.chatMeetupReschedTv = Utils.findRequiredViewAsType(source, R.id.chatMeetupReschedTv, "field 'chatMeetupReschedTv'", TextView.class);
    target.chatMeetupCancelTv = Utils.findRequiredViewAsType(source, R.id.chatMeetupCancelTv, "field 'chatMeetupCancelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelMeetConfirmSheet target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatMeetupReschedTv = null;
    target.chatMeetupCancelTv = null;
  }
}
