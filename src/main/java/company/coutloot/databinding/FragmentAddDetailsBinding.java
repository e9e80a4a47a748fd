/*
 * Declares the view-holder for a product add-details screen. It keeps one final reference to each
 * widget of that layout, plus one nested binding for an auto-bargain section, and a slot for a
 * SellViewModel. The constructor receives every widget in a fixed order and stores each in the
 * field of the same name, after handing the root view to ViewDataBinding. The class is abstract.
 * Subclasses implement setModel, which decides how the model reaches mModel and how views react to
 * it. Callers reach the widgets directly through the public fields.
 */
package company.coutloot.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.sell_revamp.viewmodels.SellViewModel;

/**
 * Extends ViewDataBinding, so the base class owns the root view and binding lifecycle. This class
 * adds only the typed widget fields, the model slot and the abstract setter.
 */
public abstract class FragmentAddDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView addDetailsLabel;

  @NonNull
  public final TextView addVariantButton;

  @NonNull
  public final LinearLayout addressInnerLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final ImageView addressTypeIcons;

  @NonNull
  public final LinearLayout analyseLayout;

  @NonNull
  public final TextView analysingProductView;

  @NonNull
  public final ProgressBar analysingProgressBar;

  /**
   * Unlike its neighbours, this field holds another binding rather than a View. Widgets inside the
   * auto-bargain section are reached through this object's own fields, for example
   * autoBargainLayout followed by one of its members, not through this class.
   */
  @NonNull
  public final LayoutAutoBargainViewBinding autoBargainLayout;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final LinearLayout bargainLayoutLabel;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText categoryET;

  @NonNull
  public final TextView categoryError;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final ConstraintLayout centerView;

  @NonNull
  public final TextView changeAddressBtn;

  @NonNull
  public final TextView changePickupAddressLabel;

  @NonNull
  public final TextView changeServiceTypeButton;

  @NonNull
  public final LinearLayout checkBoxLayout;

  /**
   * Declared as a RadioButton even though the name says check box. Code that uses it gets
   * RadioButton behaviour and API, and a CheckBox-only cast on it would fail.
   */
  @NonNull
  public final RadioButton comboCheckBox;

  @NonNull
  public final TextView conditionLabel;

  @NonNull
  public final EditText countryET;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final EditText descriptionET;

  @NonNull
  public final TextView descriptionError;

  @NonNull
  public final TextView expiringInDaysTextView;

  @NonNull
  public final RegularTextView freeShipAmountLabel;

  @NonNull
  public final CardView freeShippingCardView;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final ImageView infoFsIcon;

  @NonNull
  public final EditText marketPriceET;

  @NonNull
  public final TextView marketPriceErr;

  @NonNull
  public final TextView marketPriceLabel;

  @NonNull
  public final ImageView minusDays;

  @NonNull
  public final ImageView minusQtyBtn;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * newCheckBox and usedCheckBox are real CheckBox widgets. Each holds its own checked state, and
   * nothing in this class makes the two exclusive.
   */
  @NonNull
  public final CheckBox newCheckBox;

  @NonNull
  public final RadioButton noCheckBoxFs;

  @NonNull
  public final LinearLayout noCheckLayoutFS;

  @NonNull
  public final LinearLayout noLayout;

  @NonNull
  public final RadioButton noRadioButton;

  /**
   * Typed as AppCompatTextView rather than plain TextView, so AppCompat text features are
   * available on it without a cast.
   */
  @NonNull
  public final AppCompatTextView optionalLabel;

  @NonNull
  public final TextView optionalWeightLabel;

  /**
   * This class only holds the RecyclerView reference. Attaching a layout manager and an adapter is
   * left to whatever uses the binding; without them the list shows nothing.
   */
  @NonNull
  public final RecyclerView photosRecyclerView;

  @NonNull
  public final TextView pickupAddress;

  @NonNull
  public final TextView pincodeText;

  @NonNull
  public final ImageView plusDays;

  @NonNull
  public final ImageView plusQtyBtn;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout primaryVariantView;

  @NonNull
  public final TextView productUploadInfo;

  @NonNull
  public final CardView purchaseSffBtn;

  @NonNull
  public final TextView qtyLabel;

  @NonNull
  public final LinearLayout qtyLayout;

  @NonNull
  public final EditText quantityET;

  @NonNull
  public final TextView rUnitLabel;

  @NonNull
  public final TextView renewNowBtn;

  @NonNull
  public final LinearLayout renewPlanLayout;

  @NonNull
  public final LinearLayout returnAcceptanceLayout;

  @NonNull
  public final TextView returnDaysTextView;

  @NonNull
  public final LinearLayout returnLayout;

  @NonNull
  public final TextView returnPolicyTv;

  @NonNull
  public final LinearLayout selectedLayout;

  @NonNull
  public final TextView sellDiscount;

  @NonNull
  public final EditText sellingPriceET;

  @NonNull
  public final TextView sellingPriceErr;

  @NonNull
  public final TextView sellingPriceLabel;

  @NonNull
  public final ImageView serviceImage;

  /**
   * Typed as plain View, so only base View operations such as visibility and background are
   * available. Anything more specific needs a cast that this class does not guarantee.
   */
  @NonNull
  public final View serviceTypeDivider;

  @NonNull
  public final ImageView serviceTypeImage;

  @NonNull
  public final LinearLayout serviceTypeLayout;

  @NonNull
  public final LinearLayout serviceTypeLayoutClick;

  @NonNull
  public final TextView serviceTypeValueSelected;

  @NonNull
  public final RadioButton singleCheckBox;

  @NonNull
  public final LinearLayout sizeColorLayout;

  @NonNull
  public final TextView ssfButtontext;

  @NonNull
  public final RelativeLayout ssfImageLayout;

  @NonNull
  public final View subVariantDivider;

  @NonNull
  public final TextView subVariantErr;

  @NonNull
  public final TextView subVariantLabel;

  @NonNull
  public final LinearLayout subVariantLayout;

  @NonNull
  public final ImageView subVariantSample;

  @NonNull
  public final TextView subVariantValue;

  @NonNull
  public final LinearLayout subvariantRoot;

  @NonNull
  public final EditText titleET;

  @NonNull
  public final TextView titleError;

  @NonNull
  public final TextView titleLabel;

  /**
   * A custom BoldTextView from the app's common views package. Like freeShipAmountLabel's
   * RegularTextView, it is held by its concrete type, so that type's own methods can be called
   * directly.
   */
  @NonNull
  public final BoldTextView topLabel;

  /**
   * touchSurface is also a bare View. Any click or touch handling on it must be attached by the
   * code that uses this binding.
   */
  @NonNull
  public final View touchSurface;

  @NonNull
  public final TextView unitCountError;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final EditText unitPerPieceET;

  @NonNull
  public final CheckBox usedCheckBox;

  @NonNull
  public final View variantDivider;

  @NonNull
  public final TextView variantErr;

  @NonNull
  public final TextView variantLabel;

  @NonNull
  public final LinearLayout variantLayout;

  @NonNull
  public final LinearLayout variantRoot;

  @NonNull
  public final ImageView variantSample;

  @NonNull
  public final TextView variantValue;

  @NonNull
  public final RecyclerView variantsRecyclerView;

  @NonNull
  public final EditText weightET;

  /**
   * A ConstraintLayout Group does not draw anything itself. Setting its visibility applies the
   * same visibility to every view it references, so hiding weightGroup can hide several
   * weight-related widgets in one call.
   */
  @NonNull
  public final Group weightGroup;

  @NonNull
  public final TextView weightLabel;

  @NonNull
  public final RadioButton yesCheckBoxFs;

  @NonNull
  public final LinearLayout yesCheckLayoutFS;

  @NonNull
  public final LinearLayout yesLayout;

  @NonNull
  public final RadioButton yesRadioButton;

  @Bindable
  protected SellViewModel mModel;

  /**
   * Protected, so only subclasses or same-package code can build an instance. _bindingComponent,
   * _root and _localFieldCount go straight to the base class, and each later argument goes to the
   * field of the same name. The arguments are matched purely by position. Many neighbours share a
   * type, for example dozens of TextView and LinearLayout parameters, so swapping two of them
   * still compiles but wires the wrong widget to a field.
   */
  protected FragmentAddDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addDetailsLabel, TextView addVariantButton, LinearLayout addressInnerLayout,
      LinearLayout addressLayout, TextView addressTitle, ImageView addressTypeIcons,
      LinearLayout analyseLayout, TextView analysingProductView, ProgressBar analysingProgressBar,
      LayoutAutoBargainViewBinding autoBargainLayout, ImageView bannerImage,
      LinearLayout bargainLayoutLabel, TextView btnNext, EditText categoryET,
      TextView categoryError, TextView categoryLabel, ConstraintLayout centerView,
      TextView changeAddressBtn, TextView changePickupAddressLabel,
      TextView changeServiceTypeButton, LinearLayout checkBoxLayout, RadioButton comboCheckBox,
      TextView conditionLabel, EditText countryET, TextView countryLabel, TextView descLabel,
      EditText descriptionET, TextView descriptionError, TextView expiringInDaysTextView,
      RegularTextView freeShipAmountLabel, CardView freeShippingCardView, ImageView infoBtn,
      ImageView infoFsIcon, EditText marketPriceET, TextView marketPriceErr,
      TextView marketPriceLabel, ImageView minusDays, ImageView minusQtyBtn,
      NestedScrollView nestedScrollView, CheckBox newCheckBox, RadioButton noCheckBoxFs,
      LinearLayout noCheckLayoutFS, LinearLayout noLayout, RadioButton noRadioButton,
      AppCompatTextView optionalLabel, TextView optionalWeightLabel,
      RecyclerView photosRecyclerView, TextView pickupAddress, TextView pincodeText,
      ImageView plusDays, ImageView plusQtyBtn, LinearLayout priceLayout,
      LinearLayout primaryVariantView, TextView productUploadInfo, CardView purchaseSffBtn,
      TextView qtyLabel, LinearLayout qtyLayout, EditText quantityET, TextView rUnitLabel,
      TextView renewNowBtn, LinearLayout renewPlanLayout, LinearLayout returnAcceptanceLayout,
      TextView returnDaysTextView, LinearLayout returnLayout, TextView returnPolicyTv,
      LinearLayout selectedLayout, TextView sellDiscount, EditText sellingPriceET,
      TextView sellingPriceErr, TextView sellingPriceLabel, ImageView serviceImage,
      View serviceTypeDivider, ImageView serviceTypeImage, LinearLayout serviceTypeLayout,
      LinearLayout serviceTypeLayoutClick, TextView serviceTypeValueSelected,
      RadioButton singleCheckBox, LinearLayout sizeColorLayout, TextView ssfButtontext,
      RelativeLayout ssfImageLayout, View subVariantDivider, TextView subVariantErr,
      TextView subVariantLabel, LinearLayout subVariantLayout, ImageView subVariantSample,
      TextView subVariantValue, LinearLayout subvariantRoot, EditText titleET,
      TextView titleError, TextView titleLabel, BoldTextView topLabel, View touchSurface,
      TextView unitCountError, TextView unitLabel, EditText unitPerPieceET,
      CheckBox usedCheckBox, View variantDivider, TextView variantErr,
      TextView variantLabel, LinearLayout variantLayout, LinearLayout variantRoot,
      ImageView variantSample, TextView variantValue, RecyclerView variantsRecyclerView,
      EditText weightET, Group weightGroup, TextView weightLabel, RadioButton yesCheckBoxFs,
      LinearLayout yesCheckLayoutFS, LinearLayout yesLayout, RadioButton yesRadioButton) {
    // Java requires this call to come first, before any field assignment. It gives ViewDataBinding
    // the component object, the root view of the inflated layout and the count of locally observed
    // fields it should allocate tracking for.
    super(_bindingComponent, _root, _localFieldCount);
    // From here down, each line copies one constructor argument into its matching final field. A
    // final field left unassigned on any path would fail to compile, so every declared field must
    // have its own line here.
    this.addDetailsLabel = addDetailsLabel;
    this.addVariantButton = addVariantButton;
    this.addressInnerLayout = addressInnerLayout;
    this.addressLayout = addressLayout;
    this.addressTitle = addressTitle;
    this.addressTypeIcons = addressTypeIcons;
    this.analyseLayout = analyseLayout;
    this.analysingProductView = analysingProductView;
    this.analysingProgressBar = analysingProgressBar;
    // Stores the nested binding object as-is. Its own views were already set up by its own
    // constructor before this object was built.
    this.autoBargainLayout = autoBargainLayout;
    this.bannerImage = bannerImage;
    this.bargainLayoutLabel = bargainLayoutLabel;
    this.btnNext = btnNext;
    this.categoryET = categoryET;
    this.categoryError = categoryError;
    this.categoryLabel = categoryLabel;
    this.centerView = centerView;
    this.changeAddressBtn = changeAddressBtn;
    this.changePickupAddressLabel = changePickupAddressLabel;
    this.changeServiceTypeButton = changeServiceTypeButton;
    this.checkBoxLayout = checkBoxLayout;
    this.comboCheckBox = comboCheckBox;
    this.conditionLabel = conditionLabel;
    this.countryET = countryET;
    this.countryLabel = countryLabel;
    this.descLabel = descLabel;
    this.descriptionET = descriptionET;
    this.descriptionError = descriptionError;
    this.expiringInDaysTextView = expiringInDaysTextView;
    this.freeShipAmountLabel = freeShipAmountLabel;
    this.freeShippingCardView = freeShippingCardView;
    this.infoBtn = infoBtn;
    this.infoFsIcon = infoFsIcon;
    this.marketPriceET = marketPriceET;
    this.marketPriceErr = marketPriceErr;
    this.marketPriceLabel = marketPriceLabel;
    this.minusDays = minusDays;
    this.minusQtyBtn = minusQtyBtn;
    this.nestedScrollView = nestedScrollView;
    this.newCheckBox = newCheckBox;
    this.noCheckBoxFs = noCheckBoxFs;
    this.noCheckLayoutFS = noCheckLayoutFS;
    this.noLayout = noLayout;
    this.noRadioButton = noRadioButton;
    this.optionalLabel = optionalLabel;
    this.optionalWeightLabel = optionalWeightLabel;
    this.photosRecyclerView = photosRecyclerView;
    this.pickupAddress = pickupAddress;
    this.pincodeText = pincodeText;
    this.plusDays = plusDays;
    this.plusQtyBtn = plusQtyBtn;
    this.priceLayout = priceLayout;
    this.primaryVariantView = primaryVariantView;
    this.productUploadInfo = productUploadInfo;
    this.purchaseSffBtn = purchaseSffBtn;
    this.qtyLabel = qtyLabel;
    this.qtyLayout = qtyLayout;
    this.quantityET = quantityET;
    this.rUnitLabel = rUnitLabel;
    this.renewNowBtn = renewNowBtn;
    this.renewPlanLayout = renewPlanLayout;
    this.returnAcceptanceLayout = returnAcceptanceLayout;
    this.returnDaysTextView = returnDaysTextView;
    this.returnLayout = returnLayout;
    this.returnPolicyTv = returnPolicyTv;
    this.selectedLayout = selectedLayout;
    this.sellDiscount = sellDiscount;
    this.sellingPriceET = sellingPriceET;
    this.sellingPriceErr = sellingPriceErr;
    this.sellingPriceLabel = sellingPriceLabel;
    this.serviceImage = serviceImage;
    this.serviceTypeDivider = serviceTypeDivider;
    this.serviceTypeImage = serviceTypeImage;
    this.serviceTypeLayout = serviceTypeLayout;
    this.serviceTypeLayoutClick = serviceTypeLayoutClick;
    this.serviceTypeValueSelected = serviceTypeValueSelected;
    this.singleCheckBox = singleCheckBox;
    this.sizeColorLayout = sizeColorLayout;
    this.ssfButtontext = ssfButtontext;
    this.ssfImageLayout = ssfImageLayout;
    this.subVariantDivider = subVariantDivider;
    this.subVariantErr = subVariantErr;
    this.subVariantLabel = subVariantLabel;
    this.subVariantLayout = subVariantLayout;
    this.subVariantSample = subVariantSample;
    this.subVariantValue = subVariantValue;
    this.subvariantRoot = subvariantRoot;
    this.titleET = titleET;
    this.titleError = titleError;
    this.titleLabel = titleLabel;
    this.topLabel = topLabel;
    this.touchSurface = touchSurface;
    this.unitCountError = unitCountError;
    this.unitLabel = unitLabel;
    this.unitPerPieceET = unitPerPieceET;
    this.usedCheckBox = usedCheckBox;
    this.variantDivider = variantDivider;
    this.variantErr = variantErr;
    this.variantLabel = variantLabel;
    this.variantLayout = variantLayout;
    this.variantRoot = variantRoot;
    this.variantSample = variantSample;
    this.variantValue = variantValue;
    this.variantsRecyclerView = variantsRecyclerView;
    this.weightET = weightET;
    // weightGroup is kept with the other weight widgets such as weightET and weightLabel. Showing
    // or hiding the group affects them only if they are listed among its referenced ids in the
    // layout.
    this.weightGroup = weightGroup;
    this.weightLabel = weightLabel;
    this.yesCheckBoxFs = yesCheckBoxFs;
    this.yesCheckLayoutFS = yesCheckLayoutFS;
    this.yesLayout = yesLayout;
    this.yesRadioButton = yesRadioButton;
  }

  /**
   * The only abstract member, so a concrete subclass must supply it. A null argument is permitted
   * by the annotation. How the given model reaches mModel, and whether views refresh immediately,
   * depends entirely on the subclass, since this class itself never writes mModel.
   */
  public abstract void setModel(@Nullable SellViewModel model);
}
