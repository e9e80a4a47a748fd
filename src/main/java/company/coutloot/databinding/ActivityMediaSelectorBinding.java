/*
 * Holds typed references to the views of the activity_media_selector layout: two RecyclerViews, a
 * next TextView, a cancel ImageView, a Group, a LinearLayout, a shadow View and a second TextView.
 * Callers get an instance either from inflate, which inflates the layout and passes its root to
 * bind, or from bind on a view that is already inflated. bind looks up each required child by id,
 * then either builds the instance or throws. The constructor is private, so these static methods
 * are the only way to create one, and every field is final once built.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ActivityMediaSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group bottomSheet;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvGalleryMedia;

  @NonNull
  public final RecyclerView rvSelectedMedia;

  @NonNull
  public final LinearLayout selectedLayout;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView textView;

  private ActivityMediaSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bottomSheet, @NonNull TextView btnNext, @NonNull ImageView ivCancel,
      @NonNull RecyclerView rvGalleryMedia, @NonNull RecyclerView rvSelectedMedia,
      @NonNull LinearLayout selectedLayout, @NonNull View shadow, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnNext = btnNext;
    this.ivCancel = ivCancel;
    this.rvGalleryMedia = rvGalleryMedia;
    this.rvSelectedMedia = rvSelectedMedia;
    this.selectedLayout = selectedLayout;
    this.shadow = shadow;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without layout params from any parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent is used only to build the root's layout
    // params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_media_selector, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the id of the first view that was
    // not found, and the lookups after it never run.
    missingId: {
      id = R.id.bottomSheet;
      Group bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rvGalleryMedia;
      RecyclerView rvGalleryMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryMedia == null) {
        break missingId;
      }

      id = R.id.rvSelectedMedia;
      RecyclerView rvSelectedMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedMedia == null) {
        break missingId;
      }

      id = R.id.selectedLayout;
      LinearLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityMediaSelectorBinding((ConstraintLayout) rootView, bottomSheet, btnNext,
          ivCancel, rvGalleryMedia, rvSelectedMedia, selectedLayout, shadow, textView);
    }
    // Turns the numeric id left by the failed lookup into its resource name in package:type/entry
    // form, so the message names the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
