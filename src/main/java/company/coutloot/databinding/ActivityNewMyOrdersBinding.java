/*
 * Binds the activity_new_my_orders layout, whose root is a ConstraintLayout, to four typed child
 * fields. inflate builds the tree and delegates to bind, which checks backBtn, tabLayout, toolbar
 * and viewPager in that order and throws naming the first id not found.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import company.coutloot.R;

public final class ActivityNewMyOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as ConstraintLayout, not as a Toolbar widget, matching the local type in bind; if the
   * layout used another class for this id, that assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityNewMyOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams and attaching is done by hand below, keeping one bind
    // path; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_new_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMyOrdersBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      // findChildViewById searches under rootView, so an id present only on the root itself is not
      // matched and counts as missing.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires a ConstraintLayout root.
      return new ActivityNewMyOrdersBinding((ConstraintLayout) rootView, backBtn, tabLayout,
          toolbar, viewPager);
    }
    // Only the break path gets here; e.g. if tabLayout is absent the message ends with the
    // resource name of R.id.tabLayout, and toolbar and viewPager are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
