/*
 * Binds the pd_recommended_hashtags_item layout, exposing a RecyclerView of hashtags, an inner
 * ConstraintLayout and a title text under a FrameLayout root. inflate builds the tree and
 * delegates to bind. bind finds all three children before constructing the instance and throws
 * with the first missing id's name otherwise.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class PdRecommendedHashtagsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView hashTagsRv;

  @NonNull
  public final ConstraintLayout rootLay;

  @NonNull
  public final BoldTextView title;

  private PdRecommendedHashtagsItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView hashTagsRv, @NonNull ConstraintLayout rootLay,
      @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.hashTagsRv = hashTagsRv;
    this.rootLay = rootLay;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdRecommendedHashtagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent gives only layout parameters. Attaching below is optional
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.pd_recommended_hashtags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdRecommendedHashtagsItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error path with its id.
    int id;
    // Lookup order decides which missing id is reported when several are absent.
    missingId: {
      id = R.id.hash_tags_rv;
      RecyclerView hashTagsRv = ViewBindings.findChildViewById(rootView, id);
      if (hashTagsRv == null) {
        break missingId;
      }

      id = R.id.root_lay;
      ConstraintLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      // The title's id comes from the butterknife library's resource class rather than the app's
      // R, so the layout's title view must use that id.
      id = butterknife.R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type.
      return new PdRecommendedHashtagsItemBinding((FrameLayout) rootView, hashTagsRv, rootLay,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
