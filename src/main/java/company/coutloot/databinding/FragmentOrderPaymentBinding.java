/*
 * Wraps the inflated fragment_order_payment layout in an object that holds typed, final references
 * to its root ConstraintLayout and 31 child views, so callers reach each view through a field
 * instead of repeated lookups. Control runs from either inflate overload into bind, which resolves
 * every child id in a fixed sequence and passes the results to the private constructor. bind can
 * also be called directly on a view tree inflated elsewhere. A single absent id stops the sequence
 * at that id and raises a NullPointerException naming it, so a binding either holds all 31 views
 * or is never created.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class FragmentOrderPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which hands back the same ConstraintLayout
   * object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is non-null once construction finishes, because bind reaches
   * the constructor only after every lookup returned a view, so callers need no null checks on
   * these references.
   */
  @NonNull
  public final ConstraintLayout advancePayLayout;

  @NonNull
  public final RadioButton advancePayRadio;

  @NonNull
  public final LinearLayout checkoutContainerLay;

  @NonNull
  public final BoldTextView checkoutLabel;

  @NonNull
  public final LinearLayout compoundBtnContainer;

  @NonNull
  public final LinearLayout enableInfoLayout;

  @NonNull
  public final BoldTextView finalPriceBtnTV;

  @NonNull
  public final LinearLayout finalPriceContainerLay;

  @NonNull
  public final RadioButton fullPayRadio;

  @NonNull
  public final NestedScrollView nsvPaymentOptions;

  @NonNull
  public final BoldTextView offersHeader;

  @NonNull
  public final LinearLayout offersLayout;

  @NonNull
  public final RecyclerView offersRecycleView;

  @NonNull
  public final BoldTextView paymentHeader;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final RecyclerView paymentOptionsRecyclerView;

  @NonNull
  public final ShimmerFrameLayout placeHolder;

  @NonNull
  public final BoldTextView prefPaymentHeader;

  @NonNull
  public final LinearLayout prefPaymentMethodLayout;

  @NonNull
  public final RecyclerView prefPaymentOptionsRecyclerView;

  @NonNull
  public final BoldTextView switchLabel;

  @NonNull
  public final ConstraintLayout switchLayout;

  @NonNull
  public final BoldTextView switchMessage;

  @NonNull
  public final SwitchCompat switchPayment;

  @NonNull
  public final LinearLayout switchPaymentLayout;

  @NonNull
  public final RegularTextView tvInfoText;

  /**
   * Bound through the id tv_info_text2, which is separate from tv_info_text; the two field names
   * differ only by the trailing digit, so check which one a change targets.
   */
  @NonNull
  public final RegularTextView tvInfoText2;

  @NonNull
  public final RegularTextView tvMoreOffers;

  @NonNull
  public final BoldTextView walletHeader;

  @NonNull
  public final LinearLayout walletMethodLayout;

  @NonNull
  public final RecyclerView walletRecyclerView;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor just stores the references and does no checks of its own. Many parameters share a
   * type such as LinearLayout, BoldTextView or RecyclerView, so the argument order must match the
   * call at the end of bind exactly, since a swap would still compile and silently bind the wrong
   * views.
   */
  private FragmentOrderPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout advancePayLayout, @NonNull RadioButton advancePayRadio,
      @NonNull LinearLayout checkoutContainerLay, @NonNull BoldTextView checkoutLabel,
      @NonNull LinearLayout compoundBtnContainer, @NonNull LinearLayout enableInfoLayout,
      @NonNull BoldTextView finalPriceBtnTV, @NonNull LinearLayout finalPriceContainerLay,
      @NonNull RadioButton fullPayRadio, @NonNull NestedScrollView nsvPaymentOptions,
      @NonNull BoldTextView offersHeader, @NonNull LinearLayout offersLayout,
      @NonNull RecyclerView offersRecycleView, @NonNull BoldTextView paymentHeader,
      @NonNull LinearLayout paymentMethodLayout, @NonNull RecyclerView paymentOptionsRecyclerView,
      @NonNull ShimmerFrameLayout placeHolder, @NonNull BoldTextView prefPaymentHeader,
      @NonNull LinearLayout prefPaymentMethodLayout,
      @NonNull RecyclerView prefPaymentOptionsRecyclerView, @NonNull BoldTextView switchLabel,
      @NonNull ConstraintLayout switchLayout, @NonNull BoldTextView switchMessage,
      @NonNull SwitchCompat switchPayment, @NonNull LinearLayout switchPaymentLayout,
      @NonNull RegularTextView tvInfoText, @NonNull RegularTextView tvInfoText2,
      @NonNull RegularTextView tvMoreOffers, @NonNull BoldTextView walletHeader,
      @NonNull LinearLayout walletMethodLayout, @NonNull RecyclerView walletRecyclerView) {
    this.rootView = rootView;
    this.advancePayLayout = advancePayLayout;
    this.advancePayRadio = advancePayRadio;
    this.checkoutContainerLay = checkoutContainerLay;
    this.checkoutLabel = checkoutLabel;
    this.compoundBtnContainer = compoundBtnContainer;
    this.enableInfoLayout = enableInfoLayout;
    this.finalPriceBtnTV = finalPriceBtnTV;
    this.finalPriceContainerLay = finalPriceContainerLay;
    this.fullPayRadio = fullPayRadio;
    this.nsvPaymentOptions = nsvPaymentOptions;
    this.offersHeader = offersHeader;
    this.offersLayout = offersLayout;
    this.offersRecycleView = offersRecycleView;
    this.paymentHeader = paymentHeader;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentOptionsRecyclerView = paymentOptionsRecyclerView;
    this.placeHolder = placeHolder;
    this.prefPaymentHeader = prefPaymentHeader;
    this.prefPaymentMethodLayout = prefPaymentMethodLayout;
    this.prefPaymentOptionsRecyclerView = prefPaymentOptionsRecyclerView;
    this.switchLabel = switchLabel;
    this.switchLayout = switchLayout;
    this.switchMessage = switchMessage;
    this.switchPayment = switchPayment;
    this.switchPaymentLayout = switchPaymentLayout;
    this.tvInfoText = tvInfoText;
    this.tvInfoText2 = tvInfoText2;
    this.tvMoreOffers = tvMoreOffers;
    this.walletHeader = walletHeader;
    this.walletMethodLayout = walletMethodLayout;
    this.walletRecyclerView = walletRecyclerView;
  }

  /**
   * Returns ConstraintLayout rather than View, so callers get the concrete root type without a
   * cast while still satisfying ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout params are not
   * resolved against any container and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so the inflater returns the
    // layout's own root view rather than parent; parent is still passed so that, when present, the
    // root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_order_payment, parent, false);
    // When attachToParent is true, parent must not be null; with a null parent the addView call
    // throws a NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so when a required view is missing the root has
    // already been added to parent by the time the exception escapes.
    return bind(root);
  }

  /**
   * Validates and binds an existing view tree without inflating anything. Lookups go through
   * ViewBindings.findChildViewById, which searches the views below rootView rather than matching
   * rootView itself.
   */
  @NonNull
  public static FragmentOrderPaymentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is declared outside the labeled block so that
    // after a break it still names the view that was not found.
    int id;
    // The labeled block acts as a forward jump: each failed lookup breaks out to the shared error
    // path below, while full success returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      // Lookups follow the same order as the fields, and only the first absent id is reported: if
      // advance_pay_layout and wallet_recycler_view are both missing, the message names
      // advance_pay_layout alone.
      id = R.id.advance_pay_layout;
      ConstraintLayout advancePayLayout = ViewBindings.findChildViewById(rootView, id);
      if (advancePayLayout == null) {
        break missingId;
      }

      id = R.id.advance_pay_radio;
      RadioButton advancePayRadio = ViewBindings.findChildViewById(rootView, id);
      if (advancePayRadio == null) {
        break missingId;
      }

      id = R.id.checkout_container_lay;
      LinearLayout checkoutContainerLay = ViewBindings.findChildViewById(rootView, id);
      if (checkoutContainerLay == null) {
        break missingId;
      }

      id = R.id.checkout_label;
      BoldTextView checkoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLabel == null) {
        break missingId;
      }

      id = R.id.compound_btn_container;
      LinearLayout compoundBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (compoundBtnContainer == null) {
        break missingId;
      }

      id = R.id.enable_info_layout;
      LinearLayout enableInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableInfoLayout == null) {
        break missingId;
      }

      // The id final_price_btn_t_v corresponds to the field finalPriceBtnTV, where the separate
      // trailing letters in the id become capitals in the field name.
      id = R.id.final_price_btn_t_v;
      BoldTextView finalPriceBtnTV = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceBtnTV == null) {
        break missingId;
      }

      id = R.id.final_price_container_lay;
      LinearLayout finalPriceContainerLay = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceContainerLay == null) {
        break missingId;
      }

      id = R.id.full_pay_radio;
      RadioButton fullPayRadio = ViewBindings.findChildViewById(rootView, id);
      if (fullPayRadio == null) {
        break missingId;
      }

      id = R.id.nsv_payment_options;
      NestedScrollView nsvPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (nsvPaymentOptions == null) {
        break missingId;
      }

      id = R.id.offers_header;
      BoldTextView offersHeader = ViewBindings.findChildViewById(rootView, id);
      if (offersHeader == null) {
        break missingId;
      }

      id = R.id.offers_layout;
      LinearLayout offersLayout = ViewBindings.findChildViewById(rootView, id);
      if (offersLayout == null) {
        break missingId;
      }

      id = R.id.offers_recycle_view;
      RecyclerView offersRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (offersRecycleView == null) {
        break missingId;
      }

      id = R.id.payment_header;
      BoldTextView paymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentHeader == null) {
        break missingId;
      }

      id = R.id.payment_method_layout;
      LinearLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.payment_options_recycler_view;
      RecyclerView paymentOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsRecyclerView == null) {
        break missingId;
      }

      // This id is written placeHolder in camel case, unlike the snake_case ids around it; R.id
      // names follow the layout's ids exactly, so renaming it in the layout means changing this
      // reference too.
      id = R.id.placeHolder;
      ShimmerFrameLayout placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.pref_payment_header;
      BoldTextView prefPaymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (prefPaymentHeader == null) {
        break missingId;
      }

      id = R.id.pref_payment_method_layout;
      LinearLayout prefPaymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (prefPaymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.pref_payment_options_recycler_view;
      RecyclerView prefPaymentOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (prefPaymentOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.switch_label;
      BoldTextView switchLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchLabel == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      ConstraintLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switch_message;
      BoldTextView switchMessage = ViewBindings.findChildViewById(rootView, id);
      if (switchMessage == null) {
        break missingId;
      }

      id = R.id.switch_payment;
      SwitchCompat switchPayment = ViewBindings.findChildViewById(rootView, id);
      if (switchPayment == null) {
        break missingId;
      }

      id = R.id.switch_payment_layout;
      LinearLayout switchPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchPaymentLayout == null) {
        break missingId;
      }

      // Worked case: if the layout lacks tv_info_text, the 25 lookups before it succeed, id is
      // left at R.id.tv_info_text when the break fires, and the exception text ends with that id's
      // resource name.
      id = R.id.tv_info_text;
      RegularTextView tvInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText == null) {
        break missingId;
      }

      id = R.id.tv_info_text2;
      RegularTextView tvInfoText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoText2 == null) {
        break missingId;
      }

      id = R.id.tv_more_offers;
      RegularTextView tvMoreOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreOffers == null) {
        break missingId;
      }

      id = R.id.wallet_header;
      BoldTextView walletHeader = ViewBindings.findChildViewById(rootView, id);
      if (walletHeader == null) {
        break missingId;
      }

      id = R.id.wallet_method_layout;
      LinearLayout walletMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletMethodLayout == null) {
        break missingId;
      }

      id = R.id.wallet_recycler_view;
      RecyclerView walletRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (walletRecyclerView == null) {
        break missingId;
      }

      // Reached only after all 31 lookups returned views. The cast of rootView happens here, so a
      // layout whose top element is not a ConstraintLayout throws ClassCastException even though
      // every child was found.
      return new FragmentOrderPaymentBinding((ConstraintLayout) rootView, advancePayLayout,
          advancePayRadio, checkoutContainerLay, checkoutLabel, compoundBtnContainer,
          enableInfoLayout, finalPriceBtnTV, finalPriceContainerLay, fullPayRadio, nsvPaymentOptions,
          offersHeader, offersLayout, offersRecycleView, paymentHeader, paymentMethodLayout,
          paymentOptionsRecyclerView, placeHolder, prefPaymentHeader, prefPaymentMethodLayout,
          prefPaymentOptionsRecyclerView, switchLabel, switchLayout, switchMessage, switchPayment,
          switchPaymentLayout, tvInfoText, tvInfoText2, tvMoreOffers, walletHeader,
          walletMethodLayout, walletRecyclerView);
    }
    // getResourceName gives the package:type/entry form of the id, so the message identifies the
    // view exactly instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to handle it, and
    // bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
