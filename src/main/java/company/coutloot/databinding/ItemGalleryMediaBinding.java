/*
 * Binds the seven child views of the item_gallery_media layout under a CardView root. There are
 * two inflate overloads: the short one inflates with no parent, and both end in bind. bind
 * resolves each child in a fixed order and constructs the binding only when all of them are found.
 * Otherwise it throws, naming the first missing id. Besides ordinary views, the bound children
 * include a ConstraintLayout Group and a Guideline, which bind resolves the same way.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ItemGalleryMediaBinding implements ViewBinding {
  /**
   * The card at the top of the layout, returned by getRoot; bind requires the root to be a
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout helper that bind resolves by id like any other child; it must be present or
   * bind throws.
   */
  @NonNull
  public final Group cameraGroup;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final Guideline guideline;

  /**
   * Held as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View selectedLay;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView videoIcon;

  private ItemGalleryMediaBinding(@NonNull CardView rootView, @NonNull Group cameraGroup,
      @NonNull ImageView cameraIcon, @NonNull TextView cameraText, @NonNull Guideline guideline,
      @NonNull View selectedLay, @NonNull ImageView thumbnail, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.cameraGroup = cameraGroup;
    this.cameraIcon = cameraIcon;
    this.cameraText = cameraText;
    this.guideline = guideline;
    this.selectedLay = selectedLay;
    this.thumbnail = thumbnail;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to generate layout params from, so the root's layout
   * attributes are not applied until the view is added to a container.
   */
  @NonNull
  public static ItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater; a true value
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_gallery_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryMediaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Children are checked in this order, so only the earliest missing one is reported.
      id = R.id.cameraGroup;
      Group cameraGroup = ViewBindings.findChildViewById(rootView, id);
      if (cameraGroup == null) {
        break missingId;
      }

      id = R.id.cameraIcon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.cameraText;
      TextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.selectedLay;
      View selectedLay = ViewBindings.findChildViewById(rootView, id);
      if (selectedLay == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // Runs only when every lookup returned non-null; the cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemGalleryMediaBinding((CardView) rootView, cameraGroup, cameraIcon, cameraText,
          guideline, selectedLay, thumbnail, videoIcon);
    }
    // Because id was updated before each lookup, it identifies the failed view, and
    // getResourceName gives its full package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
