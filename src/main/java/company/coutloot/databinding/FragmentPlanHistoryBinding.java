/*
 * Binds the fragment_plan_history layout, whose root is a LinearLayout, to an object holding that
 * root and the single RecyclerView found under it. inflate creates the tree and hands it to bind,
 * which looks up plan_history_rv and either builds the binding or throws a NullPointerException
 * naming the missing id.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class FragmentPlanHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView planHistoryRv;

  private FragmentPlanHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView planHistoryRv) {
    this.rootView = rootView;
    this.planHistoryRv = planHistoryRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root; attaching
    // happens through addView below, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_plan_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.plan_history_rv;
      RecyclerView planHistoryRv = ViewBindings.findChildViewById(rootView, id);
      if (planHistoryRv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentPlanHistoryBinding((LinearLayout) rootView, planHistoryRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
