/*
 * Holds references to the activity_new_address layout's fragment container and to a nested binding
 * for its included toolbar. inflate inflates the layout and passes the root to bind, which checks
 * the include first and then the container. A missing view stops bind with an exception that names
 * it, and the private constructor leaves inflate and bind as the only ways to create an instance.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class ActivityNewAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a raw view, so the toolbar's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final NewCommonToolbarBinding include;

  @NonNull
  public final FragmentContainerView navContainer;

  private ActivityNewAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewCommonToolbarBinding include, @NonNull FragmentContainerView navContainer) {
    this.rootView = rootView;
    this.include = include;
    this.navContainer = navContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets layout params here; attachment happens below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view found above is handed to NewCommonToolbarBinding.bind, which builds the
      // nested binding before the container is looked up.
      NewCommonToolbarBinding binding_include = NewCommonToolbarBinding.bind(include);

      // Looked up by the snake_case id nav_container; the field name is the camelCase form.
      id = R.id.nav_container;
      FragmentContainerView navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityNewAddressBinding((ConstraintLayout) rootView, binding_include,
          navContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
