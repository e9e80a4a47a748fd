/*
 * Binds the activity_new_search layout, rooted at a ConstraintLayout, to twelve typed child views,
 * among them a FragmentContainerView, an EditText, a TextView, three RegularTextView fields and a
 * nested ConstraintLayout. inflate creates the tree and forwards it to bind, which resolves the
 * ids from backBtn to tutorialView in order and throws with the first one missing; only when all
 * twelve are found does the private constructor store them.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

public final class ActivityNewSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * camera and cameraBtn are two separate ImageView ids; bind requires both, so neither can be
   * dropped from the layout alone.
   */
  @NonNull
  public final ImageView camera;

  @NonNull
  public final ImageView cameraBtn;

  @NonNull
  public final ImageView newFeature;

  /**
   * Only the container view is held here; this class does not set which fragment it shows.
   */
  @NonNull
  public final FragmentContainerView searchFragmentContainer;

  /**
   * An EditText, while searchQueryText is a plain TextView bound from a different id.
   */
  @NonNull
  public final EditText searchQuery;

  @NonNull
  public final TextView searchQueryText;

  /**
   * Bound from this app's R.id.text1, R.id.text2 and R.id.text3, not android.R.id ones, and each
   * must be a RegularTextView in the layout.
   */
  @NonNull
  public final RegularTextView text1;

  @NonNull
  public final RegularTextView text2;

  @NonNull
  public final RegularTextView text3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout tutorialView;

  /**
   * Only bind calls this, after all twelve lookups have returned non-null views.
   */
  private ActivityNewSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView camera, @NonNull ImageView cameraBtn, @NonNull ImageView newFeature,
      @NonNull FragmentContainerView searchFragmentContainer, @NonNull EditText searchQuery,
      @NonNull TextView searchQueryText, @NonNull RegularTextView text1,
      @NonNull RegularTextView text2, @NonNull RegularTextView text3, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout tutorialView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.camera = camera;
    this.cameraBtn = cameraBtn;
    this.newFeature = newFeature;
    this.searchFragmentContainer = searchFragmentContainer;
    this.searchQuery = searchQuery;
    this.searchQueryText = searchQueryText;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.toolbar = toolbar;
    this.tutorialView = tutorialView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root receives no container LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is done below only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cameraBtn;
      ImageView cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.newFeature;
      ImageView newFeature = ViewBindings.findChildViewById(rootView, id);
      if (newFeature == null) {
        break missingId;
      }

      id = R.id.searchFragmentContainer;
      // findChildViewById infers its type from this declaration, so a view of another class under
      // this id throws ClassCastException here.
      FragmentContainerView searchFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentContainer == null) {
        break missingId;
      }

      id = R.id.searchQuery;
      EditText searchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      id = R.id.searchQueryText;
      TextView searchQueryText = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryText == null) {
        break missingId;
      }

      id = R.id.text1;
      RegularTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      RegularTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      RegularTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tutorialView;
      ConstraintLayout tutorialView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new ActivityNewSearchBinding((ConstraintLayout) rootView, backBtn, camera, cameraBtn,
          newFeature, searchFragmentContainer, searchQuery, searchQueryText, text1, text2, text3,
          toolbar, tutorialView);
    }
    // E.g. if newFeature is found but searchFragmentContainer is not, id is
    // R.id.searchFragmentContainer and the lookups from searchQuery to tutorialView never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
