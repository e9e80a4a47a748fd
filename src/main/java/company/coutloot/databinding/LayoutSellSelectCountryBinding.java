/*
 * Wraps an inflated layout_sell_select_country view tree in typed references to its root and seven
 * children: a country list, a country name, a default country row, a cancel icon, a no-result
 * message, a progress bar and a query field. Both inflate overloads feed bind. bind resolves all
 * seven ids before building the binding, so each public field is non-null for the binding's life.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

/**
 * Holds the 7 views of the layout_sell_select_country layout; all must be present.
 */
public final class LayoutSellSelectCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final LinearLayout defaultCountry;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView noResultMsg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText query;

  private LayoutSellSelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView countryList, @NonNull TextView countryName,
      @NonNull LinearLayout defaultCountry, @NonNull ImageView ivCancel,
      @NonNull TextView noResultMsg, @NonNull ProgressBar progressBar, @NonNull EditText query) {
    this.rootView = rootView;
    this.countryList = countryList;
    this.countryName = countryName;
    this.defaultCountry = defaultCountry;
    this.ivCancel = ivCancel;
    this.noResultMsg = noResultMsg;
    this.progressBar = progressBar;
    this.query = query;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSellSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is neither attached nor given parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSellSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout root, not parent. The
    // root is attached afterwards if the caller asked for it.
    View root = inflater.inflate(R.layout.layout_sell_select_country, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSellSelectCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in order from country_list to query, and each null result breaks out at
    // once. So only the first missing id is ever reported, even if several are missing.
    missingId: {
      id = R.id.country_list;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.default_country;
      LinearLayout defaultCountry = ViewBindings.findChildViewById(rootView, id);
      if (defaultCountry == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.no_result_msg;
      TextView noResultMsg = ViewBindings.findChildViewById(rootView, id);
      if (noResultMsg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.query;
      EditText query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a ConstraintLayout for
      // this cast to hold.
      return new LayoutSellSelectCountryBinding((ConstraintLayout) rootView, countryList,
          countryName, defaultCountry, ivCancel, noResultMsg, progressBar, query);
    }
    // id was last set by the lookup that failed. For example, if progressBar is missing, query is
    // never looked up and the message names progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
