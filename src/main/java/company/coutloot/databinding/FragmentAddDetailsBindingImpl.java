package company.coutloot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * Data-binding implementation for the add-details layout: it keeps three EditTexts in two-way sync
 * with model's current product (subcategory label, description, title) and binds all other views
 * once by id.
 */
public class FragmentAddDetailsBindingImpl extends FragmentAddDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, every bound view comes either from sViewsWithIds or from a
        // binding expression in the layout.
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array that mapBindings fills.
        // Slots 0 to 4 are absent here because those views carry binding expressions and are found
        // by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362110, 5);
        sViewsWithIds.put(2131364304, 6);
        sViewsWithIds.put(2131362157, 7);
        sViewsWithIds.put(2131361956, 8);
        sViewsWithIds.put(2131364776, 9);
        sViewsWithIds.put(2131362036, 10);
        sViewsWithIds.put(2131362038, 11);
        sViewsWithIds.put(2131362037, 12);
        sViewsWithIds.put(2131362436, 13);
        sViewsWithIds.put(2131366244, 14);
        sViewsWithIds.put(2131366243, 15);
        sViewsWithIds.put(2131362887, 16);
        sViewsWithIds.put(2131364501, 17);
        sViewsWithIds.put(2131362890, 18);
        sViewsWithIds.put(2131362415, 19);
        sViewsWithIds.put(2131362413, 20);
        sViewsWithIds.put(2131364920, 21);
        sViewsWithIds.put(2131365779, 22);
        sViewsWithIds.put(2131365998, 23);
        sViewsWithIds.put(2131365977, 24);
        sViewsWithIds.put(2131365978, 25);
        sViewsWithIds.put(2131365980, 26);
        sViewsWithIds.put(2131365981, 27);
        sViewsWithIds.put(2131365971, 28);
        sViewsWithIds.put(2131365972, 29);
        sViewsWithIds.put(2131366611, 30);
        sViewsWithIds.put(2131366605, 31);
        sViewsWithIds.put(2131366606, 32);
        sViewsWithIds.put(2131366612, 33);
        sViewsWithIds.put(2131366615, 34);
        sViewsWithIds.put(2131366595, 35);
        sViewsWithIds.put(2131366596, 36);
        sViewsWithIds.put(2131365096, 37);
        sViewsWithIds.put(2131365095, 38);
        sViewsWithIds.put(2131364168, 39);
        sViewsWithIds.put(2131365099, 40);
        sViewsWithIds.put(2131364868, 41);
        sViewsWithIds.put(2131364906, 42);
        sViewsWithIds.put(2131364070, 43);
        sViewsWithIds.put(2131364068, 44);
        sViewsWithIds.put(2131364069, 45);
        sViewsWithIds.put(2131365636, 46);
        sViewsWithIds.put(2131365633, 47);
        sViewsWithIds.put(2131365635, 48);
        sViewsWithIds.put(2131365580, 49);
        sViewsWithIds.put(2131366617, 50);
        sViewsWithIds.put(2131361980, 51);
        sViewsWithIds.put(2131362174, 52);
        sViewsWithIds.put(2131363728, 53);
        sViewsWithIds.put(2131365683, 54);
        sViewsWithIds.put(2131362462, 55);
        sViewsWithIds.put(2131365684, 56);
        sViewsWithIds.put(2131365671, 57);
        sViewsWithIds.put(2131365687, 58);
        sViewsWithIds.put(2131364800, 59);
        sViewsWithIds.put(2131365681, 60);
        sViewsWithIds.put(2131365302, 61);
        sViewsWithIds.put(2131365262, 62);
        sViewsWithIds.put(2131363223, 63);
        sViewsWithIds.put(2131365259, 64);
        sViewsWithIds.put(2131365296, 65);
        sViewsWithIds.put(2131366838, 66);
        sViewsWithIds.put(2131366840, 67);
        sViewsWithIds.put(2131364368, 68);
        sViewsWithIds.put(2131364379, 69);
        sViewsWithIds.put(2131365300, 70);
        sViewsWithIds.put(2131364167, 71);
        sViewsWithIds.put(2131365298, 72);
        sViewsWithIds.put(2131364866, 73);
        sViewsWithIds.put(2131365884, 74);
        sViewsWithIds.put(2131365682, 75);
        sViewsWithIds.put(2131365088, 76);
        sViewsWithIds.put(2131365883, 77);
        sViewsWithIds.put(2131363420, 78);
        sViewsWithIds.put(2131366293, 79);
        sViewsWithIds.put(2131363730, 80);
        sViewsWithIds.put(2131363417, 81);
        sViewsWithIds.put(2131362521, 82);
        sViewsWithIds.put(2131366837, 83);
        sViewsWithIds.put(2131366836, 84);
        sViewsWithIds.put(2131364357, 85);
        sViewsWithIds.put(2131364356, 86);
        sViewsWithIds.put(2131362685, 87);
        sViewsWithIds.put(2131364312, 88);
        sViewsWithIds.put(2131366547, 89);
        sViewsWithIds.put(2131366516, 90);
        sViewsWithIds.put(2131365768, 91);
        sViewsWithIds.put(2131362656, 92);
        sViewsWithIds.put(2131366517, 93);
        sViewsWithIds.put(2131365113, 94);
        sViewsWithIds.put(2131366515, 95);
        sViewsWithIds.put(2131364983, 96);
        sViewsWithIds.put(2131366778, 97);
        sViewsWithIds.put(2131364502, 98);
        sViewsWithIds.put(2131366776, 99);
        sViewsWithIds.put(2131366777, 100);
        sViewsWithIds.put(2131361993, 101);
        sViewsWithIds.put(2131362459, 102);
        sViewsWithIds.put(2131362445, 103);
        sViewsWithIds.put(2131361991, 104);
        sViewsWithIds.put(2131362004, 105);
        sViewsWithIds.put(2131362000, 106);
        sViewsWithIds.put(2131364783, 107);
        sViewsWithIds.put(2131362740, 108);
        sViewsWithIds.put(2131362738, 109);
        sViewsWithIds.put(2131366324, 110);
        sViewsWithIds.put(2131365566, 111);
        sViewsWithIds.put(2131362272, 112);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener categoryETandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when categoryET's text changes and copies the text back into the product. The write
        // is silently dropped while model or its current product is null.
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


            // The same flag is reused for each null check down the chain, so it only means that
            // the last object read was non-null.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCurrentProduct = model.getCurrentProduct();

                modelJavaLangObjectNull = (modelCurrentProduct) != (null);
                if (modelJavaLangObjectNull) {




                    modelCurrentProduct.setSubCategoryLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way write-back for descriptionET. The text reaches the product info only when model, its
     * current product and that product's info are all non-null.
     */
    private InverseBindingListener descriptionETandroidTextAttrChanged = new InverseBindingListener() {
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
                    if (modelJavaLangObjectNull) {




                        modelCurrentProductProductInfo.setDescription(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Two-way write-back for titleET, with the same three-level null guard as the description
     * listener.
     */
    private InverseBindingListener titleETandroidTextAttrChanged = new InverseBindingListener() {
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
        // 113 is the size of the bindings array, one slot more than the highest index used (112).
        // Adding a view slot above 112 means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 113, sIncludes, sViewsWithIds));
    }
    private FragmentAddDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these arguments must match the field order of the FragmentAddDetailsBinding
        // constructor. The 0 passed first is the count of observable fields, which is why
        // onFieldChange always returns false.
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
        // The tags are cleared because mapBindings used them to locate these views, and leaving
        // them would clash with later tag-based lookups.
        this.categoryET.setTag(null);
        this.descriptionET.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleET.setTag(null);
        setRootTag(root);
        // Marks the state dirty so the first executeBindings both pushes model values and attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping a pending model flag (0x1).
                // executeBindings still pushes the text because it tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 (model) is accepted here. Any other id returns false so the caller can
     * tell the layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        this.mModel = Model;
        synchronized(this) {
            // Only flag 0x1 is set, so a later model swap refreshes the text without attaching the
            // watchers a second time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // The rebind is posted and not run at once, so several changes before the next frame are
        // folded into one executeBindings call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets new flags and schedules another pass instead of being lost.
        long dirtyFlags = 0;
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

        // Model values are read only when the model changed or on a full invalidate. A null at any
        // link leaves the later values null, and the fields are then set to null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.currentProduct
                    modelCurrentProduct = model.getCurrentProduct();
                }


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
        // Text is pushed only when something changed. The library setter is expected to skip
        // unchanged text, which keeps the inverse listeners from feeding back into the model.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryET, modelCurrentProductSubCategoryLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionET, modelCurrentProductProductInfoDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleET, modelCurrentProductProductInfoTitle);
        }
        // Watchers are attached only on a full invalidate (0x2), so they go onto each EditText
        // once per invalidateAll rather than once per model change.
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
