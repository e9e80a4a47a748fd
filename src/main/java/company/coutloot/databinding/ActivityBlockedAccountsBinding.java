/*
 * Gives typed access to the nine child views of the activity_blocked_accounts layout under a
 * ConstraintLayout root. These include the accountList RecyclerView, a separate emptyListView
 * container, a topbar layout, a back button, title and count text views, and an image and two text
 * views. Instances come only from inflate or bind. bind checks all nine ids before the private
 * constructor runs, so no field of a returned binding is null.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ActivityBlockedAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * accountList and emptyListView both exist in every bound instance, so code switching between a
   * filled and an empty list must work through the views themselves rather than by testing either
   * field for null.
   */
  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout emptyListView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final TextView tvCount;

  private ActivityBlockedAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountList, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout emptyListView, @NonNull ImageView imageView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView title,
      @NonNull ConstraintLayout topbar, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.backBtn = backBtn;
    this.emptyListView = emptyListView;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.title = title;
    this.topbar = topbar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot() into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the return value the layout root,
    // which bind needs as its search root.
    View root = inflater.inflate(R.layout.activity_blocked_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedAccountsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Lookups run in declaration order, so when several views are missing, only the earliest one
    // in that order is reported.
    missingId: {
      id = R.id.account_list;
      // Each lookup searches below rootView only; an id placed on the root itself would not be
      // found and would end the block.
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.empty_list_view;
      ConstraintLayout emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The id is simply title, and the lookup is limited to this root's subtree, so a view with
      // the same id elsewhere in the window is never matched.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topbar;
      ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null; the cast additionally requires the
      // passed root to be a ConstraintLayout.
      return new ActivityBlockedAccountsBinding((ConstraintLayout) rootView, accountList, backBtn,
          emptyListView, imageView, textView1, textView2, title, topbar, tvCount);
    }
    // The message names the id from the last assignment before the break, for example one ending
    // in id/tv_count when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
