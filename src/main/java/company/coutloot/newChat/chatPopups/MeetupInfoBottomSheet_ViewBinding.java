/*
 * Binds the meetup text view of MeetupInfoBottomSheet to its field by id and clears it again on
 * unbind.
 */
package company.coutloot.newChat.chatPopups;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;

public class MeetupInfoBottomSheet_ViewBinding implements Unbinder {
  private MeetupInfoBottomSheet target;

  @UiThread
  public MeetupInfoBottomSheet_ViewBinding(MeetupInfoBottomSheet target, View source) {
    this.target = target;

    // Fails with an error naming chatMeetupTv if the layout has no view with that id.
    target.chatMeetupTv = Utils.findRequiredViewAsType(source, R.id.chatMeetupTv, "field 'chatMeetupTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetupInfoBottomSheet target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatMeetupTv = null;
  }
}
