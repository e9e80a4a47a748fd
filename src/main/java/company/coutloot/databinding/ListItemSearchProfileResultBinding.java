/*
 * Binds the list_item_search_profile_result layout. bind looks up four required children under the
 * ConstraintLayout root: a name text, a CircularImageView, a plain view1 and a visit-store text.
 * It stores them in final fields. inflate creates the tree and passes it through the same bind, so
 * every instance holds all four views, whichever path built it.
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

public final class ListItemSearchProfileResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final CircularImageView profilePicCircularImageView;

  @NonNull
  public final View view1;

  @NonNull
  public final TextView visitStoreTextView;

  /**
   * This constructor is private, so the only instances are the ones bind builds after all four
   * lookups succeed. No field of any instance can be null.
   */
  private ListItemSearchProfileResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTextView, @NonNull CircularImageView profilePicCircularImageView,
      @NonNull View view1, @NonNull TextView visitStoreTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.profilePicCircularImageView = profilePicCircularImageView;
    this.view1 = view1;
    this.visitStoreTextView = visitStoreTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchProfileResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, while a non-null parent still lends layout params.
    // The addView call below decides attachment and throws if parent is null.
    View root = inflater.inflate(R.layout.list_item_search_profile_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchProfileResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and the first failure wins. If view1 is absent, id still holds
    // R.id.view1 when the block is left, so the error names view1 even if visitStoreTextView is
    // also absent.
    missingId: {
      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.profile_pic_circular_image_view;
      CircularImageView profilePicCircularImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePicCircularImageView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.visitStoreTextView;
      TextView visitStoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitStoreTextView == null) {
        break missingId;
      }

      return new ListItemSearchProfileResultBinding((ConstraintLayout) rootView, nameTextView,
          profilePicCircularImageView, view1, visitStoreTextView);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
