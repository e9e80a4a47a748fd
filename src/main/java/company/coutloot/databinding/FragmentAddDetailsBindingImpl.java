/*
 * Binds the add-details screen's layout to a SellViewModel. It holds every view of the layout
 * once, fills the title, description and category edit texts from model.currentProduct, and writes
 * what the user types in those three fields back into the same product. setModel and invalidateAll
 * raise bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and decides which work to redo. The three InverseBindingListener fields carry the reverse
 * path and are attached as text watchers only on a full (0x2) pass. No model property is observed,
 * so the texts refresh only after setModel or invalidateAll, not when the product changes by
 * itself.
 */
package company.coutloot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import company.coutloot.R;

/**
 * Every view reference except the two unnamed ConstraintLayouts is passed up to
 * FragmentAddDetailsBinding; this class adds those two layouts, the model wiring and the
 * dirty-flag bookkeeping.
 */
public class FragmentAddDetailsBindingImpl extends FragmentAddDetailsBinding  {

    /**
     * Always null here; the auto-bargain sub-layout at slot 5 is instead found through
     * sViewsWithIds and wrapped with LayoutAutoBargainViewBinding.bind in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id in the layout to its slot in the bindings array built by mapBindings.
     * Slots 5 to 112 come from this table, while slots 0 to 4 are the tagged root, the inner
     * layout and the three bound edit texts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Adding an id'd view means a new slot here, a larger count in the public constructor and
        // a matching cast at that index in the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.auto_bargain_layout, 5);
        sViewsWithIds.put(R.id.nestedScrollView, 6);
        sViewsWithIds.put(R.id.bannerImage, 7);
        sViewsWithIds.put(R.id.add_details_label, 8);
        sViewsWithIds.put(R.id.photos_recycler_view, 9);
        sViewsWithIds.put(R.id.analyse_layout, 10);
        sViewsWithIds.put(R.id.analysing_progress_bar, 11);
        sViewsWithIds.put(R.id.analysing_product_view, 12);
        sViewsWithIds.put(R.id.center_view, 13);
        sViewsWithIds.put(R.id.title_label, 14);
        sViewsWithIds.put(R.id.title_error, 15);
        sViewsWithIds.put(R.id.desc_label, 16);
        sViewsWithIds.put(R.id.optional_label, 17);
        sViewsWithIds.put(R.id.description_error, 18);
        sViewsWithIds.put(R.id.category_label, 19);
        sViewsWithIds.put(R.id.category_error, 20);
        sViewsWithIds.put(R.id.primary_variant_view, 21);
        sViewsWithIds.put(R.id.size_color_layout, 22);
        sViewsWithIds.put(R.id.subvariant_root, 23);
        sViewsWithIds.put(R.id.sub_variant_label, 24);
        sViewsWithIds.put(R.id.sub_variant_layout, 25);
        sViewsWithIds.put(R.id.sub_variant_sample, 26);
        sViewsWithIds.put(R.id.sub_variant_value, 27);
        sViewsWithIds.put(R.id.sub_variant_divider, 28);
        sViewsWithIds.put(R.id.sub_variant_err, 29);
        sViewsWithIds.put(R.id.variant_root, 30);
        sViewsWithIds.put(R.id.variantLabel, 31);
        sViewsWithIds.put(R.id.variantLayout, 32);
        sViewsWithIds.put(R.id.variant_sample, 33);
        sViewsWithIds.put(R.id.variantValue, 34);
        sViewsWithIds.put(R.id.variant_divider, 35);
        sViewsWithIds.put(R.id.variant_err, 36);
        sViewsWithIds.put(R.id.qty_layout, 37);
        sViewsWithIds.put(R.id.qtyLabel, 38);
        sViewsWithIds.put(R.id.minusQtyBtn, 39);
        sViewsWithIds.put(R.id.quantity_et, 40);
        sViewsWithIds.put(R.id.plusQtyBtn, 41);
        sViewsWithIds.put(R.id.priceLayout, 42);
        sViewsWithIds.put(R.id.market_price_label, 43);
        sViewsWithIds.put(R.id.market_price_et, 44);
        sViewsWithIds.put(R.id.market_price_err, 45);
        sViewsWithIds.put(R.id.selling_price_label, 46);
        sViewsWithIds.put(R.id.selling_price_et, 47);
        sViewsWithIds.put(R.id.selling_price_err, 48);
        sViewsWithIds.put(R.id.sell_discount, 49);
        sViewsWithIds.put(R.id.variants_recycler_view, 50);
        sViewsWithIds.put(R.id.add_variant_button, 51);
        sViewsWithIds.put(R.id.bargain_layout_label, 52);
        sViewsWithIds.put(R.id.infoBtn, 53);
        sViewsWithIds.put(R.id.service_type_layout, 54);
        sViewsWithIds.put(R.id.changeServiceTypeButton, 55);
        sViewsWithIds.put(R.id.service_type_layout_click, 56);
        sViewsWithIds.put(R.id.service_image, 57);
        sViewsWithIds.put(R.id.service_type_value_selected, 58);
        sViewsWithIds.put(R.id.pincode_text, 59);
        sViewsWithIds.put(R.id.service_type_divider, 60);
        sViewsWithIds.put(R.id.return_policy_tv, 61);
        sViewsWithIds.put(R.id.renewPlanLayout, 62);
        sViewsWithIds.put(R.id.expiring_in_days_text_view, 63);
        sViewsWithIds.put(R.id.renewNowBtn, 64);
        sViewsWithIds.put(R.id.returnAcceptanceLayout, 65);
        sViewsWithIds.put(R.id.yesLayout, 66);
        sViewsWithIds.put(R.id.yesRadioButton, 67);
        sViewsWithIds.put(R.id.noLayout, 68);
        sViewsWithIds.put(R.id.noRadioButton, 69);
        sViewsWithIds.put(R.id.return_layout, 70);
        sViewsWithIds.put(R.id.minusDays, 71);
        sViewsWithIds.put(R.id.return_days_text_view, 72);
        sViewsWithIds.put(R.id.plusDays, 73);
        sViewsWithIds.put(R.id.ssf_image_layout, 74);
        sViewsWithIds.put(R.id.service_type_image, 75);
        sViewsWithIds.put(R.id.purchase_sff_btn, 76);
        sViewsWithIds.put(R.id.ssf_buttontext, 77);
        sViewsWithIds.put(R.id.freeShippingCardView, 78);
        sViewsWithIds.put(R.id.top_label, 79);
        sViewsWithIds.put(R.id.infoFsIcon, 80);
        sViewsWithIds.put(R.id.freeShipAmountLabel, 81);
        sViewsWithIds.put(R.id.check_box_layout, 82);
        sViewsWithIds.put(R.id.yesCheckLayoutFS, 83);
        sViewsWithIds.put(R.id.yesCheckBoxFs, 84);
        sViewsWithIds.put(R.id.noCheckLayoutFS, 85);
        sViewsWithIds.put(R.id.noCheckBoxFs, 86);
        sViewsWithIds.put(R.id.condition_label, 87);
        sViewsWithIds.put(R.id.new_check_box, 88);
        sViewsWithIds.put(R.id.used_check_box, 89);
        sViewsWithIds.put(R.id.unit_label, 90);
        sViewsWithIds.put(R.id.single_check_box, 91);
        sViewsWithIds.put(R.id.combo_check_box, 92);
        sViewsWithIds.put(R.id.unit_per_piece_et, 93);
        sViewsWithIds.put(R.id.r_unit_label, 94);
        sViewsWithIds.put(R.id.unit_count_error, 95);
        sViewsWithIds.put(R.id.product_upload_info, 96);
        sViewsWithIds.put(R.id.weight_label, 97);
        sViewsWithIds.put(R.id.optional_weight_label, 98);
        sViewsWithIds.put(R.id.weightET, 99);
        sViewsWithIds.put(R.id.weightGroup, 100);
        sViewsWithIds.put(R.id.address_layout, 101);
        sViewsWithIds.put(R.id.change_pickup_address_label, 102);
        sViewsWithIds.put(R.id.change_address_btn, 103);
        sViewsWithIds.put(R.id.address_inner_layout, 104);
        sViewsWithIds.put(R.id.address_type_icons, 105);
        sViewsWithIds.put(R.id.addressTitle, 106);
        sViewsWithIds.put(R.id.pickupAddress, 107);
        sViewsWithIds.put(R.id.country_label, 108);
        sViewsWithIds.put(R.id.country_et, 109);
        sViewsWithIds.put(R.id.touchSurface, 110);
        sViewsWithIds.put(R.id.selectedLayout, 111);
        // 112 is the highest slot, which is why the public constructor asks mapBindings for 113
        // entries.
        sViewsWithIds.put(R.id.btnNext, 112);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1, the inner ConstraintLayout; like mboundView0 it has no entry in sViewsWithIds, so
     * mapBindings finds it by its binding tag and only this class keeps it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener categoryETandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every change to categoryET's text once executeBindings has attached the watcher.
        // The text goes into currentProduct.subCategoryLabel, and if the model or its current
        // product is null the edit is dropped without error.
        @Override
        public void onChange() {
            // Inverse of model.currentProduct.getSubCategoryLabel()
            //         is model.getCurrentProduct().setSubCategoryLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(categoryET);
            // localize variables for thread safety
            // model
            company.coutloot.sell_revamp.viewmodels.SellViewModel model = mModel;
            // model.getCurrentProduct()
            company.coutloot.sell_revamp.model.SellProduct modelCurrentProduct = null;
            // model != null
            boolean modelJavaLangObjectNull = false;


            // modelJavaLangObjectNull is true when the value just checked is not null; the same
            // variable is reused for each link of the chain.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCurrentProduct = model.getCurrentProduct();

                modelJavaLangObjectNull = (modelCurrentProduct) != (null);
                if (modelJavaLangObjectNull) {




                    // Nothing in this class reacts to this write, because onFieldChange returns
                    // false and no fields are observed, so it does not start a rebind.
                    modelCurrentProduct.setSubCategoryLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener descriptionETandroidTextAttrChanged = new InverseBindingListener() {
        // Same walk as the category listener, one level deeper: model, then currentProduct, then
        // productInfo; a null at any link discards the typed description.
        @Override
        public void onChange() {
            // Inverse of model.currentProduct.productInfo.getDescription()
            //         is model.getCurrentProduct().getProductInfo().setDescription((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionET);
            // localize variables for thread safety
            // model
            company.coutloot.sell_revamp.viewmodels.SellViewModel model = mModel;
            // model.getCurrentProduct()
            company.coutloot.sell_revamp.model.SellProduct modelCurrentProduct = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.getCurrentProduct().getProductInfo()
            company.coutloot.sell_revamp.model.ProductInfo modelCurrentProductProductInfo = null;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCurrentProduct = model.getCurrentProduct();

                modelJavaLangObjectNull = (modelCurrentProduct) != (null);
                if (modelJavaLangObjectNull) {


                    modelCurrentProductProductInfo = modelCurrentProduct.getProductInfo();

                    modelJavaLangObjectNull = (modelCurrentProductProductInfo) != (null);
                    // Third link of the chain; only a non-null ProductInfo receives the text.
                    if (modelJavaLangObjectNull) {




                        modelCurrentProductProductInfo.setDescription(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private InverseBindingListener titleETandroidTextAttrChanged = new InverseBindingListener() {
        // Writes titleET's text into currentProduct.productInfo.title under the same three null
        // checks. For example, with a null productInfo, typing "Shoes" changes the view but leaves
        // the model untouched.
        @Override
        public void onChange() {
            // Inverse of model.currentProduct.productInfo.getTitle()
            //         is model.getCurrentProduct().getProductInfo().setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleET);
            // localize variables for thread safety
            // model
            company.coutloot.sell_revamp.viewmodels.SellViewModel model = mModel;
            // model.getCurrentProduct()
            company.coutloot.sell_revamp.model.SellProduct modelCurrentProduct = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.getCurrentProduct().getProductInfo()
            company.coutloot.sell_revamp.model.ProductInfo modelCurrentProductProductInfo = null;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCurrentProduct = model.getCurrentProduct();

                modelJavaLangObjectNull = (modelCurrentProduct) != (null);
                if (modelJavaLangObjectNull) {


                    modelCurrentProductProductInfo = modelCurrentProduct.getProductInfo();

                    modelJavaLangObjectNull = (modelCurrentProductProductInfo) != (null);
                    if (modelJavaLangObjectNull) {




                        modelCurrentProductProductInfo.setTitle(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // End of Inverse Binding Event Handlers


    public FragmentAddDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 113 is the number of binding slots, indices 0 to 112, and it must cover the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 113, sIncludes, sViewsWithIds));
    }
    private FragmentAddDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up is the count of observed local fields, which matches onFieldChange
        // ignoring all changes. Each cast picks a slot by index, so the argument order must follow
        // FragmentAddDetailsBinding's constructor and each index must match sViewsWithIds. A wrong
        // pairing throws ClassCastException or wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[104]
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.TextView) bindings[106]
            , (android.widget.ImageView) bindings[105]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[11]
            , (bindings[5] != null) ? company.coutloot.databinding.LayoutAutoBargainViewBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[112]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[55]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.RadioButton) bindings[92]
            , (android.widget.TextView) bindings[87]
            , (android.widget.EditText) bindings[109]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[63]
            , (company.coutloot.common.custumViews.RegularTextView) bindings[81]
            , (androidx.cardview.widget.CardView) bindings[78]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.EditText) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[39]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.CheckBox) bindings[88]
            , (android.widget.RadioButton) bindings[86]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.RadioButton) bindings[69]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[98]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[59]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[96]
            , (androidx.cardview.widget.CardView) bindings[76]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.EditText) bindings[40]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[64]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.TextView) bindings[72]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.TextView) bindings[61]
            , (android.widget.LinearLayout) bindings[111]
            , (android.widget.TextView) bindings[49]
            , (android.widget.EditText) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[57]
            , (android.view.View) bindings[60]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.RadioButton) bindings[91]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[77]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (company.coutloot.common.custumViews.BoldTextView) bindings[79]
            , (android.view.View) bindings[110]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[90]
            , (android.widget.EditText) bindings[93]
            , (android.widget.CheckBox) bindings[89]
            , (android.view.View) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.EditText) bindings[99]
            , (androidx.constraintlayout.widget.Group) bindings[100]
            , (android.widget.TextView) bindings[97]
            , (android.widget.RadioButton) bindings[84]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.RadioButton) bindings[67]
            );
        // Each view found through its binding tag has that tag cleared once it is held in a field.
        this.categoryET.setTag(null);
        this.descriptionET.setTag(null);
        // Slots 0 and 1 are kept only here, since the base constructor takes no argument for them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleET.setTag(null);
        // Associates this binding with the root view so it can be fetched from that view later.
        setRootTag(root);
        // Schedules the first full pass, which both fills the texts and attaches the three text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so it also overwrites the all-ones start
                // value and any pending 0x1. 0x2 alone still passes the (dirtyFlags & 0x3) test
                // that refreshes the texts, and it passes the 0x2 test that attaches the watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setModel or invalidateAll until executeBindings takes the flags and
            // resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id for model, the same id setModel reports through
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false, so
        // the caller can tell it was not applied.
        if (5 == variableId) {
            setModel((company.coutloot.sell_revamp.viewmodels.SellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable company.coutloot.sell_revamp.viewmodels.SellViewModel Model) {
        // The field is written before the flag is raised, so the next pass reads the new model.
        // 0x1 makes executeBindings reset the three texts but leaves the watchers as they are.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 5 as changed to this binding's listeners, then asks for a pass that
        // applies the flag.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observables were registered (the count passed up is 0). Changes
        // made inside SellViewModel or SellProduct are not shown until setModel or invalidateAll
        // runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a flag that setModel raises on
        // another thread after this point stays in mDirtyFlags for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model.currentProduct.productInfo
        company.coutloot.sell_revamp.model.ProductInfo modelCurrentProductProductInfo = null;
        // model.currentProduct
        company.coutloot.sell_revamp.model.SellProduct modelCurrentProduct = null;
        // model.currentProduct.productInfo.title
        java.lang.String modelCurrentProductProductInfoTitle = null;
        // model.currentProduct.productInfo.description
        java.lang.String modelCurrentProductProductInfoDescription = null;
        // model.currentProduct.subCategoryLabel
        java.lang.String modelCurrentProductSubCategoryLabel = null;
        // model
        company.coutloot.sell_revamp.viewmodels.SellViewModel model = mModel;

        // 0x3 covers both a new model (0x1) and a full invalidation (0x2). After only setModel,
        // dirtyFlags is 0x1: 0x1 & 0x3 = 0x1, so the values are read and set, while 0x1 & 0x2 = 0
        // skips the watcher block.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each read happens only when the previous link is non-null; a null model leaves
                // all three strings null, and those nulls are then handed to the edit texts.
                if (model != null) {
                    // read model.currentProduct
                    modelCurrentProduct = model.getCurrentProduct();
                }


                // Category and productInfo both come from the product, so a product with a null
                // productInfo still fills categoryET while title and description get null.
                if (modelCurrentProduct != null) {
                    // read model.currentProduct.subCategoryLabel
                    modelCurrentProductSubCategoryLabel = modelCurrentProduct.getSubCategoryLabel();
                    // read model.currentProduct.productInfo
                    modelCurrentProductProductInfo = modelCurrentProduct.getProductInfo();
                }


                if (modelCurrentProductProductInfo != null) {
                    // read model.currentProduct.productInfo.description
                    modelCurrentProductProductInfoDescription = modelCurrentProductProductInfo.getDescription();
                    // read model.currentProduct.productInfo.title
                    modelCurrentProductProductInfoTitle = modelCurrentProductProductInfo.getTitle();
                }
        }
        // Uses the same mask as the read block, so texts are set exactly when they were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            // The texts are set before the watchers are attached below, so on the first pass the
            // initial fill is not sent back through the inverse listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryET, modelCurrentProductSubCategoryLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionET, modelCurrentProductProductInfoDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleET, modelCurrentProductProductInfoTitle);
        }
        // Only a pass carrying 0x2 attaches the inverse listeners. The first pass always carries
        // it from invalidateAll, while later setModel calls (0x1 only) do not attach them again.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.categoryET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, categoryETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleETandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
