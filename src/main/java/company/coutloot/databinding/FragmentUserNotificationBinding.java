/*
 * Holds typed references to the views of the user-notification fragment layout, so callers reach
 * them without repeated id lookups. A caller either calls inflate, which builds
 * R.layout.fragment_user_notification and hands the new tree to bind, or calls bind directly on a
 * tree it already has. bind resolves each required child id. It then either returns a binding
 * whose public fields all point at found views or throws, so a returned binding never carries a
 * null field. The NestedScrollView root stays private and is reached through getRoot.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class FragmentUserNotificationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout bottomLoadingView;

  @NonNull
  public final LinearLayout clearAllLayout;

  @NonNull
  public final RegularTextView displayText;

  @NonNull
  public final BoldTextView displayTitle;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final View emptySpaceView;

  @NonNull
  public final BoldTextView loadMoreNotification;

  @NonNull
  public final ImageView noNotifications;

  @NonNull
  public final RecyclerView notificationRecyclerView;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null before calling this.
   */
  private FragmentUserNotificationBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout bottomLoadingView, @NonNull LinearLayout clearAllLayout,
      @NonNull RegularTextView displayText, @NonNull BoldTextView displayTitle,
      @NonNull RelativeLayout emptyLayout, @NonNull View emptySpaceView,
      @NonNull BoldTextView loadMoreNotification, @NonNull ImageView noNotifications,
      @NonNull RecyclerView notificationRecyclerView) {
    this.rootView = rootView;
    this.bottomLoadingView = bottomLoadingView;
    this.clearAllLayout = clearAllLayout;
    this.displayText = displayText;
    this.displayTitle = displayTitle;
    this.emptyLayout = emptyLayout;
    this.emptySpaceView = emptySpaceView;
    this.loadMoreNotification = loadMoreNotification;
    this.noNotifications = noNotifications;
    this.notificationRecyclerView = notificationRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout parameters are built against it, but false is always
    // passed for attaching, and attaching happens separately below. When attachToParent is true,
    // parent must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_user_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a break leaves the block, id names
    // the view that was not found. Lookups run in alphabetical order of id name: if both
    // clearAllLayout and emptyLayout are absent, the block stops at clearAllLayout and the message
    // names only that one.
    missingId: {
      id = R.id.bottomLoadingView;
      RelativeLayout bottomLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoadingView == null) {
        break missingId;
      }

      id = R.id.clearAllLayout;
      LinearLayout clearAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearAllLayout == null) {
        break missingId;
      }

      id = R.id.displayText;
      RegularTextView displayText = ViewBindings.findChildViewById(rootView, id);
      if (displayText == null) {
        break missingId;
      }

      id = R.id.displayTitle;
      BoldTextView displayTitle = ViewBindings.findChildViewById(rootView, id);
      if (displayTitle == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptySpaceView;
      View emptySpaceView = ViewBindings.findChildViewById(rootView, id);
      if (emptySpaceView == null) {
        break missingId;
      }

      id = R.id.loadMoreNotification;
      BoldTextView loadMoreNotification = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreNotification == null) {
        break missingId;
      }

      id = R.id.noNotifications;
      ImageView noNotifications = ViewBindings.findChildViewById(rootView, id);
      if (noNotifications == null) {
        break missingId;
      }

      id = R.id.notificationRecyclerView;
      RecyclerView notificationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; a root of another type throws
      // ClassCastException here even when every child was found.
      return new FragmentUserNotificationBinding((NestedScrollView) rootView, bottomLoadingView,
          clearAllLayout, displayText, displayTitle, emptyLayout, emptySpaceView,
          loadMoreNotification, noNotifications, notificationRecyclerView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
