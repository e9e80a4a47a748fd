/*
 * Holds typed references to the 35 child views of the activity_account_manager layout, under a
 * ConstraintLayout root, so callers reach them as fields instead of calling findViewById. Callers
 * get an instance only through inflate or bind, and both inflate overloads build the tree and pass
 * its root to bind. bind looks the views up one by one in a fixed order and, only when all are
 * found, passes them with the root to the private constructor. If any lookup comes back null, bind
 * stops there and throws, so a returned instance never holds a null field.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import company.coutloot.common.custumViews.RegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once in the constructor, so a holder stays tied to the one view
 * tree bind was given; binding a different tree means creating a new holder.
 */
public final class ActivityAccountManagerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountMgrNotAssigned;

  @NonNull
  public final BoldTextView accountMgrText;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView backBtn1;

  @NonNull
  public final ImageView bannerImage;

  /**
   * Declared as plain View, so the lookup in bind accepts whatever view type carries the divider
   * ID in the layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final BoldTextView header2;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ConstraintLayout initialLayout;

  @NonNull
  public final NestedScrollView layoutOne;

  @NonNull
  public final LinearLayout managerAssignedView;

  @NonNull
  public final BoldTextView managerDesc;

  @NonNull
  public final LinearLayout managerMainView;

  @NonNull
  public final BoldTextView managerName;

  @NonNull
  public final TextView monthly;

  /**
   * Bound from the resource ID pay_now, so a missing-view message for this field shows pay_now
   * rather than payNow.
   */
  @NonNull
  public final TextView payNow;

  @NonNull
  public final NestedScrollView planActiveScrollView;

  @NonNull
  public final BoldTextView planAmount2;

  @NonNull
  public final ConstraintLayout planDetailsLayout;

  @NonNull
  public final RecyclerView planHistoryRecyclerView;

  @NonNull
  public final ImageView planIcon2;

  @NonNull
  public final ConstraintLayout planLayout2;

  @NonNull
  public final RecyclerView planRecyclerView;

  @NonNull
  public final RegularTextView planValidity;

  @NonNull
  public final RecyclerView pointerRecyclerView;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library, and the view with ID
   * profilePic must be an instance of it.
   */
  @NonNull
  public final CircleImageView profilePic;

  /**
   * Bound from the resource ID renew_btn, another ID whose resource name differs from the field
   * name.
   */
  @NonNull
  public final RegularTextView renewBtn;

  @NonNull
  public final TextView status;

  @NonNull
  public final RegularTextView subTitle2;

  @NonNull
  public final ImageView telephone;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final RegularTextView title2;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView yearly;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null; the constructor itself only stores them.
   */
  private ActivityAccountManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountMgrNotAssigned, @NonNull BoldTextView accountMgrText,
      @NonNull ImageView backBtn, @NonNull ImageView backBtn1, @NonNull ImageView bannerImage,
      @NonNull View divider, @NonNull BoldTextView header2, @NonNull LinearLayout historyLayout,
      @NonNull ImageView infoIcon, @NonNull ConstraintLayout initialLayout,
      @NonNull NestedScrollView layoutOne, @NonNull LinearLayout managerAssignedView,
      @NonNull BoldTextView managerDesc, @NonNull LinearLayout managerMainView,
      @NonNull BoldTextView managerName, @NonNull TextView monthly, @NonNull TextView payNow,
      @NonNull NestedScrollView planActiveScrollView, @NonNull BoldTextView planAmount2,
      @NonNull ConstraintLayout planDetailsLayout,
      @NonNull RecyclerView planHistoryRecyclerView, @NonNull ImageView planIcon2,
      @NonNull ConstraintLayout planLayout2, @NonNull RecyclerView planRecyclerView,
      @NonNull RegularTextView planValidity, @NonNull RecyclerView pointerRecyclerView,
      @NonNull CircleImageView profilePic, @NonNull RegularTextView renewBtn,
      @NonNull TextView status, @NonNull RegularTextView subTitle2, @NonNull ImageView telephone,
      @NonNull LinearLayout timeLayout, @NonNull RegularTextView title2,
      @NonNull ConstraintLayout toolbar, @NonNull TextView yearly) {
    this.rootView = rootView;
    this.accountMgrNotAssigned = accountMgrNotAssigned;
    this.accountMgrText = accountMgrText;
    this.backBtn = backBtn;
    this.backBtn1 = backBtn1;
    this.bannerImage = bannerImage;
    this.divider = divider;
    this.header2 = header2;
    this.historyLayout = historyLayout;
    this.infoIcon = infoIcon;
    this.initialLayout = initialLayout;
    this.layoutOne = layoutOne;
    this.managerAssignedView = managerAssignedView;
    this.managerDesc = managerDesc;
    this.managerMainView = managerMainView;
    this.managerName = managerName;
    this.monthly = monthly;
    this.payNow = payNow;
    this.planActiveScrollView = planActiveScrollView;
    this.planAmount2 = planAmount2;
    this.planDetailsLayout = planDetailsLayout;
    this.planHistoryRecyclerView = planHistoryRecyclerView;
    this.planIcon2 = planIcon2;
    this.planLayout2 = planLayout2;
    this.planRecyclerView = planRecyclerView;
    this.planValidity = planValidity;
    this.pointerRecyclerView = pointerRecyclerView;
    this.profilePic = profilePic;
    this.renewBtn = renewBtn;
    this.status = status;
    this.subTitle2 = subTitle2;
    this.telephone = telephone;
    this.timeLayout = timeLayout;
    this.title2 = title2;
    this.toolbar = toolbar;
    this.yearly = yearly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root has no
   * layout params from a parent and is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets LayoutInflater build layout params from the
    // parent without adding the view. Attachment is done on the next lines instead, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_account_manager, parent, false);
    // parent is only dereferenced here, so it may be null when attachToParent is false but must be
    // non-null when it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it is the ID that was not found, which
    // the error message below turns into a resource name.
    int id;
    // Labeled block used as an early exit: any break skips the return at its end and lands on the
    // throw after it.
    missingId: {
      id = R.id.accountMgrNotAssigned;
      // findChildViewById searches only the views below rootView, not rootView itself, and returns
      // null when none of them has the ID.
      LinearLayout accountMgrNotAssigned = ViewBindings.findChildViewById(rootView, id);
      if (accountMgrNotAssigned == null) {
        break missingId;
      }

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

      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header2;
      BoldTextView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layoutOne;
      NestedScrollView layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.managerAssignedView;
      LinearLayout managerAssignedView = ViewBindings.findChildViewById(rootView, id);
      if (managerAssignedView == null) {
        break missingId;
      }

      id = R.id.managerDesc;
      BoldTextView managerDesc = ViewBindings.findChildViewById(rootView, id);
      if (managerDesc == null) {
        break missingId;
      }

      id = R.id.managerMainView;
      LinearLayout managerMainView = ViewBindings.findChildViewById(rootView, id);
      if (managerMainView == null) {
        break missingId;
      }

      id = R.id.managerName;
      BoldTextView managerName = ViewBindings.findChildViewById(rootView, id);
      if (managerName == null) {
        break missingId;
      }

      id = R.id.monthly;
      TextView monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      // The lookups run in the order the fields are declared, so when several views are missing
      // only the first one in this sequence is reported.
      id = R.id.pay_now;
      TextView payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.planActiveScrollView;
      NestedScrollView planActiveScrollView = ViewBindings.findChildViewById(rootView, id);
      if (planActiveScrollView == null) {
        break missingId;
      }

      id = R.id.planAmount2;
      BoldTextView planAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (planAmount2 == null) {
        break missingId;
      }

      id = R.id.planDetailsLayout;
      ConstraintLayout planDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (planDetailsLayout == null) {
        break missingId;
      }

      id = R.id.planHistoryRecyclerView;
      RecyclerView planHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.planIcon2;
      ImageView planIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (planIcon2 == null) {
        break missingId;
      }

      id = R.id.planLayout2;
      ConstraintLayout planLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (planLayout2 == null) {
        break missingId;
      }

      id = R.id.planRecyclerView;
      RecyclerView planRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planRecyclerView == null) {
        break missingId;
      }

      id = R.id.planValidity;
      RegularTextView planValidity = ViewBindings.findChildViewById(rootView, id);
      if (planValidity == null) {
        break missingId;
      }

      id = R.id.pointerRecyclerView;
      RecyclerView pointerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pointerRecyclerView == null) {
        break missingId;
      }

      // If the view with this ID is not a CircleImageView, the implicit cast on assignment throws
      // ClassCastException rather than the missing-view error.
      id = R.id.profilePic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.renew_btn;
      RegularTextView renewBtn = ViewBindings.findChildViewById(rootView, id);
      if (renewBtn == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subTitle2;
      RegularTextView subTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle2 == null) {
        break missingId;
      }

      id = R.id.telephone;
      ImageView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.title2;
      RegularTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last of the 35 lookups; reaching the return below means every view was found.
      id = R.id.yearly;
      TextView yearly = ViewBindings.findChildViewById(rootView, id);
      if (yearly == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so binding a tree whose root is another view
      // type throws ClassCastException even when all 35 children exist.
      return new ActivityAccountManagerBinding((ConstraintLayout) rootView, accountMgrNotAssigned,
          accountMgrText, backBtn, backBtn1, bannerImage, divider, header2, historyLayout, infoIcon,
          initialLayout, layoutOne, managerAssignedView, managerDesc, managerMainView, managerName,
          monthly, payNow, planActiveScrollView, planAmount2, planDetailsLayout,
          planHistoryRecyclerView, planIcon2, planLayout2, planRecyclerView, planValidity,
          pointerRecyclerView, profilePic, renewBtn, status, subTitle2, telephone, timeLayout,
          title2, toolbar, yearly);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable name ending in id/pay_now, for example, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers get either a fully
    // bound holder or an exception, never a partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
