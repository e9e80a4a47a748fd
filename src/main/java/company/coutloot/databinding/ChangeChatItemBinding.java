/*
 * Wraps a list item whose ConstraintLayout root holds two CardViews, a language image and title, a
 * Space and a user image. inflate passes the inflated tree to bind, which resolves six children by
 * id in order. bind then builds the binding or throws, naming the first child that is absent.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ChangeChatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView languageImage;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final CardView mainCardView;

  /**
   * This Space is androidx.legacy.widget.Space. A layout that inflates the platform
   * android.widget.Space under space1 would fail the cast in bind with ClassCastException, since
   * neither class extends the other.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final ImageView userImage;

  private ChangeChatItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView2,
      @NonNull ImageView languageImage, @NonNull TextView languageTitle,
      @NonNull CardView mainCardView, @NonNull Space space1, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.languageImage = languageImage;
    this.languageTitle = languageTitle;
    this.mainCardView = mainCardView;
    this.space1 = space1;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the item root is returned rather than parent. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.change_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeChatItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run cardView2, languageImage, languageTitle, mainCardView, space1, user_image. If
    // languageTitle and user_image are both absent, the break happens at languageTitle and only
    // that id is reported.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.languageImage;
      ImageView languageImage = ViewBindings.findChildViewById(rootView, id);
      if (languageImage == null) {
        break missingId;
      }

      id = R.id.languageTitle;
      TextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.mainCardView;
      CardView mainCardView = ViewBindings.findChildViewById(rootView, id);
      if (mainCardView == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      // user_image is the only id here with an underscore, and the layout must use that spelling
      // for this last lookup to succeed.
      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Only reached with all six children found; the root is then cast, so a non-ConstraintLayout
      // root throws ClassCastException at this point.
      return new ChangeChatItemBinding((ConstraintLayout) rootView, cardView2, languageImage,
          languageTitle, mainCardView, space1, userImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
