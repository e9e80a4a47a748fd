/*
 * Gives typed access to the views of the activity_home_v2 layout. bind treats the root itself as
 * the container field and then looks up three required children by id. The first child it cannot
 * find ends binding with a NullPointerException naming that id. Both inflate overloads end in
 * bind, and getRoot returns the root ConstraintLayout.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import company.coutloot.R;

public final class ActivityHomeV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityHomeV2;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * rootView and container receive the same object from bind, so both names refer to a single
   * view.
   */
  private ActivityHomeV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout mainContainer,
      @NonNull FragmentContainerView navHostFragmentActivityHomeV2,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.container = container;
    this.mainContainer = mainContainer;
    this.navHostFragmentActivityHomeV2 = navHostFragmentActivityHomeV2;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so no container layout params are applied to the root.
   */
  @NonNull
  public static ActivityHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false returns the layout root so it can be passed to bind. When
   * the caller asks to attach, the root is added afterwards, and parent must then be non-null.
   */
  @NonNull
  public static ActivityHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      // container is the root cast to ConstraintLayout, not a child found by id, so it can never
      // be absent and needs no null check. The cast throws a ClassCastException if the root is
      // another class.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Only the FragmentContainerView itself is bound here; the fragment it hosts is not part of
      // this binding.
      id = R.id.nav_host_fragment_activity_home_v2;
      FragmentContainerView navHostFragmentActivityHomeV2 = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityHomeV2 == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityHomeV2Binding((ConstraintLayout) rootView, container, mainContainer,
          navHostFragmentActivityHomeV2, navView);
    }
    // id still holds the failed lookup's value, so the message names the exact view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
