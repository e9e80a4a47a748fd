/*
 * Holds typed references to the views of the video influencer screen's layout, so callers reach
 * them through fields instead of repeated id lookups. Both inflate overloads build the layout and
 * pass its root to bind. bind looks up each required child by id and either returns a new instance
 * holding all of them or throws, naming the first child it could not find. The root must be a
 * ConstraintLayout, because bind casts it, and getRoot hands that same root back.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

/**
 * Instances come only from bind, since the constructor is private; once built, every field is
 * final and refers to a view that was found.
 */
public final class ActivityVideoInfluencerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final BoldTextView title;

  @NonNull
  public final ConstraintLayout toolBar;

  private ActivityVideoInfluencerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ImageView infoIcon, @NonNull BoldTextView title,
      @NonNull ConstraintLayout toolBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.fragmentContainerView = fragmentContainerView;
    this.infoIcon = infoIcon;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoInfluencerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoInfluencerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout
    // parameters that suit that parent. Attaching, if asked, happens next, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_video_influencer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoInfluencerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup jumps past this block to the shared error path, with id still holding the
    // id that failed. Reaching the return means all five views were found.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new ActivityVideoInfluencerBinding((ConstraintLayout) rootView, backBtn,
          fragmentContainerView, infoIcon, title, toolBar);
    }
    // Turns the numeric id into its resource name for the message, so a layout without the toolbar
    // fails with a name ending in id/toolBar. Checks run in alphabetical order of field name, so
    // if both title and toolBar are absent only title is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
