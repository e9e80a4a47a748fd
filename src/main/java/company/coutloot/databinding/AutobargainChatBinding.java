/*
 * Binds the autobargain_chat layout to typed references for its ten named child views, rooted in a
 * ConstraintLayout. Inflation goes through inflate, which creates the tree and hands its root to
 * bind. bind resolves each child by id in a fixed order, then either builds the binding through
 * the private constructor or throws with the name of the first id it could not find. Only one
 * inflate overload exists here, so callers must pass the parent and the attach flag explicitly.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class AutobargainChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout autoBargainMainView;

  @NonNull
  public final LinearLayout autoBargainSuccess;

  @NonNull
  public final TextView autoBargainTitle;

  @NonNull
  public final ImageView bargainImage;

  @NonNull
  public final ConstraintLayout bargainLayout;

  @NonNull
  public final SwitchCompat bargainSwitch;

  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final LinearLayout infoLay;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final TextView successMessage;

  /**
   * Private, so instances come only from bind; every argument is stored as is in a final field.
   */
  private AutobargainChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout autoBargainMainView, @NonNull LinearLayout autoBargainSuccess,
      @NonNull TextView autoBargainTitle, @NonNull ImageView bargainImage,
      @NonNull ConstraintLayout bargainLayout, @NonNull SwitchCompat bargainSwitch,
      @NonNull ConstraintLayout bodyContainer, @NonNull LinearLayout infoLay,
      @NonNull TextView infoMessage, @NonNull TextView successMessage) {
    this.rootView = rootView;
    this.autoBargainMainView = autoBargainMainView;
    this.autoBargainSuccess = autoBargainSuccess;
    this.autoBargainTitle = autoBargainTitle;
    this.bargainImage = bargainImage;
    this.bargainLayout = bargainLayout;
    this.bargainSwitch = bargainSwitch;
    this.bodyContainer = bodyContainer;
    this.infoLay = infoLay;
    this.infoMessage = infoMessage;
    this.successMessage = successMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static AutobargainChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps inflating and attaching as two separate
    // steps; parent only supplies layout params during inflation.
    View root = inflater.inflate(R.layout.autobargain_chat, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutobargainChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // id that failed, and the code after the block turns it into a resource name.
    missingId: {
      id = R.id.auto_bargain_main_view;
      RelativeLayout autoBargainMainView = ViewBindings.findChildViewById(rootView, id);
      if (autoBargainMainView == null) {
        break missingId;
      }

      // If auto_bargain_success and success_message are both absent, the lookups stop here at the
      // second check, and only auto_bargain_success is reported.
      id = R.id.auto_bargain_success;
      LinearLayout autoBargainSuccess = ViewBindings.findChildViewById(rootView, id);
      if (autoBargainSuccess == null) {
        break missingId;
      }

      id = R.id.auto_bargain_title;
      TextView autoBargainTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoBargainTitle == null) {
        break missingId;
      }

      id = R.id.bargain_image;
      ImageView bargainImage = ViewBindings.findChildViewById(rootView, id);
      if (bargainImage == null) {
        break missingId;
      }

      id = R.id.bargain_layout;
      ConstraintLayout bargainLayout = ViewBindings.findChildViewById(rootView, id);
      if (bargainLayout == null) {
        break missingId;
      }

      id = R.id.bargain_switch;
      SwitchCompat bargainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bargainSwitch == null) {
        break missingId;
      }

      id = R.id.body_container;
      ConstraintLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.info_lay;
      LinearLayout infoLay = ViewBindings.findChildViewById(rootView, id);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.info_message;
      TextView infoMessage = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.success_message;
      TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even
      // after every child was found.
      return new AutobargainChatBinding((ConstraintLayout) rootView, autoBargainMainView,
          autoBargainSuccess, autoBargainTitle, bargainImage, bargainLayout, bargainSwitch,
          bodyContainer, infoLay, infoMessage, successMessage);
    }
    // Turns the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
