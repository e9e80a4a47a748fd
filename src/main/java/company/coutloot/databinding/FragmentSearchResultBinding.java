/*
 * Binds the fragment_search_result layout to an object exposing its root ConstraintLayout and 17
 * child views, among them a RecyclerView, a ChipGroup, a RoundedImageView and several text and
 * layout containers. inflate, which here always takes a parent argument, creates the tree and
 * passes it to bind. bind resolves the 17 ids one after another through
 * ViewBindings.findChildViewById and constructs the binding only once all of them are present. The
 * first id that cannot be found ends the lookup and is reported by name in a NullPointerException,
 * so no partially bound instance is created.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.makeramen.roundedimageview.RoundedImageView;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

public final class FragmentSearchResultBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomLoadingView;

  @NonNull
  public final RoundedImageView displayImageView;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout filterMainLayout;

  @NonNull
  public final TextView filterSortTextview;

  @NonNull
  public final TextView gotoHomePage;

  @NonNull
  public final RegularTextView hashtagTitle;

  /**
   * The field and its id are spelled hastagsLinearLayout exactly as written, and both must change
   * together if the layout is edited.
   */
  @NonNull
  public final LinearLayout hastagsLinearLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nearByTextView;

  @NonNull
  public final LinearLayout nearbyLayout;

  /**
   * Shares the ConstraintLayout type with the root but is a separate child found by id, not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout noProductsFoundLayout;

  @NonNull
  public final TextView noProductsFoundTextView;

  @NonNull
  public final TextView noProductsWarningTextView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final RelativeLayout searchResultLayout;

  @NonNull
  public final ChipGroup tagsChipGroup;

  /**
   * Private so that only bind calls it, after every argument has been found. Several parameters
   * share the TextView and LinearLayout types, so the argument order must match the call in bind
   * exactly, because a swap would compile without error.
   */
  private FragmentSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomLoadingView, @NonNull RoundedImageView displayImageView,
      @NonNull LinearLayout filterLayout, @NonNull LinearLayout filterMainLayout,
      @NonNull TextView filterSortTextview, @NonNull TextView gotoHomePage,
      @NonNull RegularTextView hashtagTitle, @NonNull LinearLayout hastagsLinearLayout,
      @NonNull ImageView imageView, @NonNull TextView nearByTextView,
      @NonNull LinearLayout nearbyLayout, @NonNull ConstraintLayout noProductsFoundLayout,
      @NonNull TextView noProductsFoundTextView, @NonNull TextView noProductsWarningTextView,
      @NonNull RecyclerView searchRecyclerView, @NonNull RelativeLayout searchResultLayout,
      @NonNull ChipGroup tagsChipGroup) {
    this.rootView = rootView;
    this.bottomLoadingView = bottomLoadingView;
    this.displayImageView = displayImageView;
    this.filterLayout = filterLayout;
    this.filterMainLayout = filterMainLayout;
    this.filterSortTextview = filterSortTextview;
    this.gotoHomePage = gotoHomePage;
    this.hashtagTitle = hashtagTitle;
    this.hastagsLinearLayout = hastagsLinearLayout;
    this.imageView = imageView;
    this.nearByTextView = nearByTextView;
    this.nearbyLayout = nearbyLayout;
    this.noProductsFoundLayout = noProductsFoundLayout;
    this.noProductsFoundTextView = noProductsFoundTextView;
    this.noProductsWarningTextView = noProductsWarningTextView;
    this.searchRecyclerView = searchRecyclerView;
    this.searchResultLayout = searchResultLayout;
    this.tagsChipGroup = tagsChipGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers with no container can pass a null parent with attachToParent false; a null parent with
   * attachToParent true throws at addView.
   */
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root itself; parent, when
    // given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the root stays attached to parent even
    // though the exception escapes.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure path below still knows which lookup
    // broke out.
    int id;
    // Each null result breaks out to the error path, while success returns from inside the block,
    // so the statements after it run only on failure.
    missingId: {
      // Lookups follow field order and the first absent id wins: with both filter_layout and
      // tags_chip_group missing, the third lookup breaks and the message names filter_layout.
      id = R.id.bottom_loading_view;
      RelativeLayout bottomLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoadingView == null) {
        break missingId;
      }

      id = R.id.display_image_view;
      RoundedImageView displayImageView = ViewBindings.findChildViewById(rootView, id);
      if (displayImageView == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_main_layout;
      LinearLayout filterMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterMainLayout == null) {
        break missingId;
      }

      id = R.id.filter_sort_textview;
      TextView filterSortTextview = ViewBindings.findChildViewById(rootView, id);
      if (filterSortTextview == null) {
        break missingId;
      }

      id = R.id.goto_home_page;
      TextView gotoHomePage = ViewBindings.findChildViewById(rootView, id);
      if (gotoHomePage == null) {
        break missingId;
      }

      id = R.id.hashtag_title;
      RegularTextView hashtagTitle = ViewBindings.findChildViewById(rootView, id);
      if (hashtagTitle == null) {
        break missingId;
      }

      // hastagsLinearLayout and imageView are camel-case ids among otherwise snake_case ones; the
      // R.id names follow the layout's ids exactly.
      id = R.id.hastagsLinearLayout;
      LinearLayout hastagsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (hastagsLinearLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.near_by_text_view;
      TextView nearByTextView = ViewBindings.findChildViewById(rootView, id);
      if (nearByTextView == null) {
        break missingId;
      }

      id = R.id.nearby_layout;
      LinearLayout nearbyLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearbyLayout == null) {
        break missingId;
      }

      id = R.id.no_products_found_layout;
      ConstraintLayout noProductsFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noProductsFoundLayout == null) {
        break missingId;
      }

      id = R.id.no_products_found_text_view;
      TextView noProductsFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noProductsFoundTextView == null) {
        break missingId;
      }

      id = R.id.no_products_warning_text_view;
      TextView noProductsWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (noProductsWarningTextView == null) {
        break missingId;
      }

      id = R.id.search_recycler_view;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_result_layout;
      RelativeLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }

      // Last of the 17 lookups; when only tags_chip_group is absent, the 16 earlier views are
      // found and then discarded when the exception is thrown.
      id = R.id.tags_chip_group;
      ChipGroup tagsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsChipGroup == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new FragmentSearchResultBinding((ConstraintLayout) rootView, bottomLoadingView,
          displayImageView, filterLayout, filterMainLayout, filterSortTextview, gotoHomePage,
          hashtagTitle, hastagsLinearLayout, imageView, nearByTextView, nearbyLayout,
          noProductsFoundLayout, noProductsFoundTextView, noProductsWarningTextView,
          searchRecyclerView, searchResultLayout, tagsChipGroup);
    }
    // The name is resolved through the root's Resources in package:type/entry form, so the message
    // is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
