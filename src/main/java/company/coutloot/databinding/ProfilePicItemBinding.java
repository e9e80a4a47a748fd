/*
 * Binds the profile_pic_item layout, a ConstraintLayout holding a profile name TextView and a
 * CircularImageView. Callers reach both views through fields instead of searching the tree.
 * inflate builds the layout and defers to bind, which resolves the two ids in order and creates
 * the binding only when both exist.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.views.CircularImageView;

public final class ProfilePicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final CircularImageView profilePic;

  private ProfilePicItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView profileName,
      @NonNull CircularImageView profilePic) {
    this.rootView = rootView;
    this.profileName = profileName;
    this.profilePic = profilePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the item root, which bind needs. A true
    // attachToParent then adds that root to parent, so parent may be null only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.profile_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePicItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      CircularImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      return new ProfilePicItemBinding((ConstraintLayout) rootView, profileName, profilePic);
    }
    // This is reached only through a break. id still holds the id that failed, so its resource
    // name, not the raw number, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
