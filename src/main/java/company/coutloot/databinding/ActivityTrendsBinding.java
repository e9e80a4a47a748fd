/*
 * Keeps direct references to the views of the activity_trends layout, so callers do not have to
 * look them up again. Both inflate overloads inflate that layout and pass its root to bind. bind
 * searches the root for each required child by id, in the order the fields are declared. The first
 * lookup that returns null stops the search, and its resource name goes into a
 * NullPointerException. When every view is found, bind builds the holder, and getRoot returns the
 * root ConstraintLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

@SuppressWarnings("all")
public final class ActivityTrendsBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind searches beneath it for every other field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BoldTextView is a custom class from company.coutloot.common.custumViews, so the layout must
   * declare the view with that class for the typed lookup to fit.
   */
  @NonNull
  public final BoldTextView accountMgrText;

  @NonNull
  public final ImageView backBtn;

  /**
   * A second ImageView, separate from backBtn and looked up by its own id; bind fails if either is
   * absent.
   */
  @NonNull
  public final ImageView backBtn1;

  /**
   * The field is camel case, but bind looks it up by the underscore id banner_image.
   */
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ConstraintLayout initialLayout;

  /**
   * layoutOne and layoutTwo are both NestedScrollViews, looked up by layout_one and layout_two;
   * each is required.
   */
  @NonNull
  public final NestedScrollView layoutOne;

  @NonNull
  public final NestedScrollView layoutTwo;

  @NonNull
  public final TextView monthly;

  @NonNull
  public final TextView payNow;

  /**
   * Three fields use BoldTextView (accountMgrText, planHistoryLabel and title); the rest of the
   * text views here are plain TextView.
   */
  @NonNull
  public final BoldTextView planHistoryLabel;

  /**
   * The four RecyclerView fields are found separately; this holder gives each one only its view
   * reference.
   */
  @NonNull
  public final RecyclerView planHistoryRecyclerView;

  @NonNull
  public final RecyclerView planRecyclerView;

  @NonNull
  public final RecyclerView pointerRecyclerView;

  @NonNull
  public final ConstraintLayout reportLayout;

  @NonNull
  public final RecyclerView reportRecyclerView;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final BoldTextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView yearly;

  /**
   * Private, so instances come only from bind, where every argument has already been checked
   * against null. The arguments follow field order, and bind must pass them in that same order.
   */
  private ActivityTrendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView accountMgrText, @NonNull ImageView backBtn,
      @NonNull ImageView backBtn1, @NonNull ImageView bannerImage,
      @NonNull ConstraintLayout historyLayout, @NonNull ImageView infoIcon,
      @NonNull ConstraintLayout initialLayout, @NonNull NestedScrollView layoutOne,
      @NonNull NestedScrollView layoutTwo, @NonNull TextView monthly, @NonNull TextView payNow,
      @NonNull BoldTextView planHistoryLabel, @NonNull RecyclerView planHistoryRecyclerView,
      @NonNull RecyclerView planRecyclerView, @NonNull RecyclerView pointerRecyclerView,
      @NonNull ConstraintLayout reportLayout, @NonNull RecyclerView reportRecyclerView,
      @NonNull LinearLayout timeLayout, @NonNull BoldTextView title,
      @NonNull ConstraintLayout toolbar, @NonNull TextView yearly) {
    this.rootView = rootView;
    this.accountMgrText = accountMgrText;
    this.backBtn = backBtn;
    this.backBtn1 = backBtn1;
    this.bannerImage = bannerImage;
    this.historyLayout = historyLayout;
    this.infoIcon = infoIcon;
    this.initialLayout = initialLayout;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.monthly = monthly;
    this.payNow = payNow;
    this.planHistoryLabel = planHistoryLabel;
    this.planHistoryRecyclerView = planHistoryRecyclerView;
    this.planRecyclerView = planRecyclerView;
    this.pointerRecyclerView = pointerRecyclerView;
    this.reportLayout = reportLayout;
    this.reportRecyclerView = reportRecyclerView;
    this.timeLayout = timeLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.yearly = yearly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's XML layout params have no
   * container to resolve against.
   */
  @NonNull
  public static ActivityTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the view is attached afterwards with
   * addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom. For example, if accountMgrText and backBtn are found but backBtn1
   * is not, id holds R.id.backBtn1 on leaving the block, and the message names backBtn1.
   */
  @NonNull
  public static ActivityTrendsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.accountMgrText;
      BoldTextView accountMgrText = ViewBindings.findChildViewById(rootView, id);
      if (accountMgrText == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backBtn1;
      ImageView backBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (backBtn1 == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      ConstraintLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.initialLayout;
      ConstraintLayout initialLayout = ViewBindings.findChildViewById(rootView, id);
      if (initialLayout == null) {
        break missingId;
      }

      id = R.id.layout_one;
      NestedScrollView layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_two;
      NestedScrollView layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.monthly;
      TextView monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.payNow;
      TextView payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.planHistoryLabel;
      BoldTextView planHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (planHistoryLabel == null) {
        break missingId;
      }

      id = R.id.planHistoryRecyclerView;
      RecyclerView planHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.planRecyclerView;
      RecyclerView planRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planRecyclerView == null) {
        break missingId;
      }

      id = R.id.pointerRecyclerView;
      RecyclerView pointerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pointerRecyclerView == null) {
        break missingId;
      }

      id = R.id.reportLayout;
      ConstraintLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.reportRecyclerView;
      RecyclerView reportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // This id constant is taken from butterknife's R class, not from company.coutloot.R like the
      // other ids here.
      id = butterknife.R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yearly;
      TextView yearly = ViewBindings.findChildViewById(rootView, id);
      if (yearly == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout, or a ClassCastException
      // is thrown.
      return new ActivityTrendsBinding((ConstraintLayout) rootView, accountMgrText, backBtn,
          backBtn1, bannerImage, historyLayout, infoIcon, initialLayout, layoutOne, layoutTwo,
          monthly, payNow, planHistoryLabel, planHistoryRecyclerView, planRecyclerView,
          pointerRecyclerView, reportLayout, reportRecyclerView, timeLayout, title, toolbar, yearly);
    }
    // getResourceName turns the int id into a package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
