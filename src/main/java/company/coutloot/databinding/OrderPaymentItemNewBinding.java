/*
 * Binds one payment-option row. Its ConstraintLayout root holds a checkbox, image and title for
 * the option, along with card-entry fields, card-brand logos, bank lists and UPI controls, all in
 * the same tree. inflate() inflates R.layout.order_payment_item_new and calls bind(). bind()
 * resolves 28 children by id in a fixed sequence and takes the root itself as rootLayout. If any
 * lookup returns null, control leaves the labelled block and a NullPointerException names that id.
 * Otherwise one constructor call stores every reference. The class sets no text, adapters,
 * listeners or visibility, so all behaviour of these views is left to the code holding the
 * binding.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.refactor.library.SmoothCheckBox;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class OrderPaymentItemNewBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot(). It is the same instance as the
   * public rootLayout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is non-null once bind() returns, so callers can use them
   * without null checks; none is reassigned after construction.
   */
  @NonNull
  public final BoldTextView addNewUpiBtn;

  @NonNull
  public final CardView bankCardView;

  /**
   * Both RecyclerViews are bound with no adapter or layout manager, so whoever holds the binding
   * has to supply them before the lists show anything.
   */
  @NonNull
  public final RecyclerView bankNamesRecyclerView;

  @NonNull
  public final EditText cardNumberET;

  @NonNull
  public final BoldTextView cardNumberLabel;

  @NonNull
  public final CardView creditDebitCardView;

  @NonNull
  public final EditText cvvET;

  @NonNull
  public final BoldTextView cvvLabel;

  /**
   * divider and divider2 are typed as plain View, so any view class declared with these ids
   * satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout expiryDateLayout;

  @NonNull
  public final BoldTextView expiryLabel;

  @NonNull
  public final EditText expiryMonthYearET;

  @NonNull
  public final RecyclerView iconRecyclerView;

  @NonNull
  public final RegularTextView infoTextView;

  /**
   * Layer is a ConstraintLayout helper view. Here it is bound like any other child and must be
   * present in the layout.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final ImageView masterCardLogo;

  @NonNull
  public final BoldTextView moreBanksBtn;

  @NonNull
  public final EditText nameET;

  @NonNull
  public final BoldTextView nameLabel;

  /**
   * SmoothCheckBox comes from the cn.refactor library rather than the platform. The layout must
   * declare that class, or a subclass, for payment_option_checkbox, or the assignment in bind()
   * throws ClassCastException.
   */
  @NonNull
  public final SmoothCheckBox paymentOptionCheckbox;

  @NonNull
  public final ImageView paymentOptionImageView;

  @NonNull
  public final BoldTextView paymentOptionTitle;

  /**
   * rootLayout and rootView refer to the same ConstraintLayout, since both come from the view
   * passed to bind().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView rupayLogo;

  @NonNull
  public final BoldTextView upiBtn;

  @NonNull
  public final LinearLayout upiBtnLayout;

  @NonNull
  public final CardView upiOptionsCardView;

  @NonNull
  public final ImageView visaCardLogo;

  /**
   * The constructor only stores references, and the argument order must match the call at the end
   * of bind(). Many parameters share a type (several EditText, BoldTextView, CardView and
   * ImageView), so a swapped pair such as cvvET with nameET still compiles but binds the wrong
   * view.
   */
  private OrderPaymentItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView addNewUpiBtn, @NonNull CardView bankCardView,
      @NonNull RecyclerView bankNamesRecyclerView, @NonNull EditText cardNumberET,
      @NonNull BoldTextView cardNumberLabel, @NonNull CardView creditDebitCardView,
      @NonNull EditText cvvET, @NonNull BoldTextView cvvLabel, @NonNull View divider,
      @NonNull View divider2, @NonNull LinearLayout expiryDateLayout,
      @NonNull BoldTextView expiryLabel, @NonNull EditText expiryMonthYearET,
      @NonNull RecyclerView iconRecyclerView, @NonNull RegularTextView infoTextView,
      @NonNull Layer layer, @NonNull ImageView masterCardLogo, @NonNull BoldTextView moreBanksBtn,
      @NonNull EditText nameET, @NonNull BoldTextView nameLabel,
      @NonNull SmoothCheckBox paymentOptionCheckbox, @NonNull ImageView paymentOptionImageView,
      @NonNull BoldTextView paymentOptionTitle, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView rupayLogo, @NonNull BoldTextView upiBtn,
      @NonNull LinearLayout upiBtnLayout, @NonNull CardView upiOptionsCardView,
      @NonNull ImageView visaCardLogo) {
    this.rootView = rootView;
    this.addNewUpiBtn = addNewUpiBtn;
    this.bankCardView = bankCardView;
    this.bankNamesRecyclerView = bankNamesRecyclerView;
    this.cardNumberET = cardNumberET;
    this.cardNumberLabel = cardNumberLabel;
    this.creditDebitCardView = creditDebitCardView;
    this.cvvET = cvvET;
    this.cvvLabel = cvvLabel;
    this.divider = divider;
    this.divider2 = divider2;
    this.expiryDateLayout = expiryDateLayout;
    this.expiryLabel = expiryLabel;
    this.expiryMonthYearET = expiryMonthYearET;
    this.iconRecyclerView = iconRecyclerView;
    this.infoTextView = infoTextView;
    this.layer = layer;
    this.masterCardLogo = masterCardLogo;
    this.moreBanksBtn = moreBanksBtn;
    this.nameET = nameET;
    this.nameLabel = nameLabel;
    this.paymentOptionCheckbox = paymentOptionCheckbox;
    this.paymentOptionImageView = paymentOptionImageView;
    this.paymentOptionTitle = paymentOptionTitle;
    this.rootLayout = rootLayout;
    this.rupayLogo = rupayLogo;
    this.upiBtn = upiBtn;
    this.upiBtnLayout = upiBtnLayout;
    this.upiOptionsCardView = upiOptionsCardView;
    this.visaCardLogo = visaCardLogo;
  }

  /**
   * The returned object is the same one held by rootLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaymentItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params. The manual addView then attaches the
    // row, when requested, before bind() has checked any child.
    View root = inflater.inflate(R.layout.order_payment_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPaymentItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups stop at the first null. For example, if both cvvET and nameET were absent, id
    // would hold R.id.cvvET when the block exits, and only cvvET would be named in the exception.
    missingId: {
      id = R.id.addNewUpiBtn;
      // findChildViewById is generic in its return type, so the cast to BoldTextView happens at
      // this assignment. A view with this id but another class throws ClassCastException rather
      // than reaching the null check.
      BoldTextView addNewUpiBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNewUpiBtn == null) {
        break missingId;
      }

      id = R.id.bankCardView;
      CardView bankCardView = ViewBindings.findChildViewById(rootView, id);
      if (bankCardView == null) {
        break missingId;
      }

      id = R.id.bankNamesRecyclerView;
      RecyclerView bankNamesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bankNamesRecyclerView == null) {
        break missingId;
      }

      id = R.id.cardNumberET;
      EditText cardNumberET = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberET == null) {
        break missingId;
      }

      id = R.id.cardNumberLabel;
      BoldTextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.creditDebitCardView;
      CardView creditDebitCardView = ViewBindings.findChildViewById(rootView, id);
      if (creditDebitCardView == null) {
        break missingId;
      }

      id = R.id.cvvET;
      EditText cvvET = ViewBindings.findChildViewById(rootView, id);
      if (cvvET == null) {
        break missingId;
      }

      id = R.id.cvvLabel;
      BoldTextView cvvLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvvLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as View, so this lookup and the one for divider2 accept any view class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.expiryDateLayout;
      LinearLayout expiryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLayout == null) {
        break missingId;
      }

      id = R.id.expiryLabel;
      BoldTextView expiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryLabel == null) {
        break missingId;
      }

      id = R.id.expiryMonthYearET;
      EditText expiryMonthYearET = ViewBindings.findChildViewById(rootView, id);
      if (expiryMonthYearET == null) {
        break missingId;
      }

      id = R.id.iconRecyclerView;
      RecyclerView iconRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (iconRecyclerView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      RegularTextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.master_card_logo;
      ImageView masterCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (masterCardLogo == null) {
        break missingId;
      }

      id = R.id.moreBanksBtn;
      BoldTextView moreBanksBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBanksBtn == null) {
        break missingId;
      }

      id = R.id.nameET;
      EditText nameET = ViewBindings.findChildViewById(rootView, id);
      if (nameET == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      BoldTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.payment_option_checkbox;
      // The generic lookup casts to SmoothCheckBox here, so a platform CheckBox with this id would
      // fail at this line.
      SmoothCheckBox paymentOptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionCheckbox == null) {
        break missingId;
      }

      id = R.id.payment_option_image_view;
      ImageView paymentOptionImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionImageView == null) {
        break missingId;
      }

      id = R.id.payment_option_title;
      BoldTextView paymentOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionTitle == null) {
        break missingId;
      }

      // The root is taken directly, with no lookup and no null check. The cast succeeds only if
      // the inflated root is a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rupay_logo;
      ImageView rupayLogo = ViewBindings.findChildViewById(rootView, id);
      if (rupayLogo == null) {
        break missingId;
      }

      id = R.id.upiBtn;
      BoldTextView upiBtn = ViewBindings.findChildViewById(rootView, id);
      if (upiBtn == null) {
        break missingId;
      }

      id = R.id.upiBtnLayout;
      LinearLayout upiBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (upiBtnLayout == null) {
        break missingId;
      }

      id = R.id.upiOptionsCardView;
      CardView upiOptionsCardView = ViewBindings.findChildViewById(rootView, id);
      if (upiOptionsCardView == null) {
        break missingId;
      }

      id = R.id.visa_card_logo;
      ImageView visaCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (visaCardLogo == null) {
        break missingId;
      }

      // Reaching this return means all 28 lookups found a view. The root cast repeats the one
      // already done for rootLayout.
      return new OrderPaymentItemNewBinding((ConstraintLayout) rootView, addNewUpiBtn, bankCardView,
          bankNamesRecyclerView, cardNumberET, cardNumberLabel, creditDebitCardView, cvvET,
          cvvLabel, divider, divider2, expiryDateLayout, expiryLabel, expiryMonthYearET,
          iconRecyclerView, infoTextView, layer, masterCardLogo, moreBanksBtn, nameET, nameLabel,
          paymentOptionCheckbox, paymentOptionImageView, paymentOptionTitle, rootLayout, rupayLogo,
          upiBtn, upiBtnLayout, upiOptionsCardView, visaCardLogo);
    }
    // getResourceName maps the integer id back to its package:type/name string. For example, a
    // missing visa_card_logo gives a message ending in id/visa_card_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
