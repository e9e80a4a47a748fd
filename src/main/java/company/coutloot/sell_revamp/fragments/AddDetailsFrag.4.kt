package company.coutloot.sell_revamp.fragments

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setBackgroundColor
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.promotion.dialog.PromotionPaymentsDialog
import company.coutloot.sell_revamp.adapters.AddDetailsPhotoAdapters
import company.coutloot.sell_revamp.adapters.NewVariantsAdapter
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.webapi.response.sellRevamp.CategoryDetailData
import timber.log.Timber

class AddDetailsFrag : BaseFragment(), AddDetailsPhotoAdapters.ItemClickListener,
    NewVariantsAdapter.InteractionListener,
    NewVariantsAdapter.OnTextChangedListener,
    PromotionPaymentsDialog.OnRetryTransaction {
    private lateinit var variantsAdapter: NewVariantsAdapter

    private var pincode: String = ""
    private var shouldChangeServiceType = false

    @SuppressLint("SetTextI18n")
    private fun validatePrimaryVariant(showError: Boolean): Boolean {
        binding.apply {
            var isValidated = true

            val marketPriceValue = marketPriceET.text.toString().toFloatOrNull() ?: 0F
            val sellingPriceValue = sellingPriceET.text.toString().toFloatOrNull() ?: 0F
            val quantityValue = quantityET.text.toString().toFloatOrNull() ?: 0F
            val variant = variantValue.text

            // Both prices are checked against the same minimum and maximum selling price from the
            // view model. Unparsable or empty input counts as 0, so it fails the minimum check
            // whenever that minimum is above 0.
            if (marketPriceValue < sellViewModel.minSellingPrice) {
                marketPriceErr.text = "Minimum market price" + " " + "\u20B9" + sellViewModel.minSellingPrice
                show(marketPriceErr)
                isValidated = false
            } else if (marketPriceValue > sellViewModel.maxSellingPrice) {
                marketPriceErr.text = "Maximum market price" + " " + "\u20B9" + sellViewModel.maxSellingPrice
                show(marketPriceErr)
                isValidated = false
            } else {
                gone(marketPriceErr)
                marketPriceLabel.setTextColor("#76848b")
                marketPriceET.setTextColor("#403f3f")
                marketPriceET.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#dedede"))
            }

            if (sellingPriceValue < sellViewModel.minSellingPrice) {
                sellingPriceErr.text = "Minimum selling price" + " " + "\u20B9" + sellViewModel.minSellingPrice
                show(sellingPriceErr)
                isValidated = false
            } else if (sellingPriceValue > sellViewModel.maxSellingPrice) {
                sellingPriceErr.text = "Maximum selling price" + " " + "\u20B9" + sellViewModel.maxSellingPrice
                show(sellingPriceErr)
                isValidated = false
            } else if (marketPriceValue > sellingPriceValue) {
                gone(sellingPriceErr)
                sellingPriceLabel.setTextColor("#76848b")
                sellingPriceET.setTextColor("#403f3f")
                sellingPriceET.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#dedede"))
            } else {
                sellingPriceErr.text = "Selling Price must be lesser than Market Price"
                show(sellingPriceErr)
                isValidated = false
            }

            // A quantity above the limit resets nothing and leaves the earlier styling in place
            // when showError is false; the quantity only fails validation when showError is true.
            if (quantityValue > sellViewModel.maxQuantityPerProduct) {
                // Too large a quantity is only flagged when errors are shown
                if (showError) {
                    quantityET.requestFocus()
                    qtyLabel.setTextColor("#fc5959")
                    quantityET.setTextColor("#fc5959")
                    quantityET.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#fc5959"))
                    HelperMethods.makeFullScrollToUP(nestedScrollView)
                    showToast("Max quantity is ${sellViewModel.maxQuantityPerProduct}")
                    isValidated = false
                }
            } else {
                qtyLabel.setTextColor("#76848b")
                quantityET.setTextColor("#403f3f")
                quantityET.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#dedede"))
            }

            // An empty variant fails validation only when showError is true; otherwise the error
            // is cleared and the method may still return true.
            if (variant.isEmpty() && showError) {
                variantErr.text = "${sellViewModel.currentProduct.variantLabel} is required"
                show(variantErr)
                isValidated = false
                variantLabel.setTextColor("#fc5959")
                variantDivider.setBackgroundColor("#fc5959")
                HelperMethods.makeFullScrollToUP(nestedScrollView)
            } else {
                variantLabel.setTextColor("#76848b")
                variantDivider.setBackgroundColor("#dedede")
                gone(variantErr)
            }

            val subVariant = subVariantValue.text

            // A sub-variant is required only when the current category defines a sub-variant
            // label, which setCategoryData fills from the category data.
            if (subVariant.isEmpty() && sellViewModel.currentProduct.subVariantLabel.isNotEmpty() && showError) {
                subVariantErr.text = "${sellViewModel.currentProduct.subVariantLabel} is required"
                show(subVariantErr)
                isValidated = false
                subVariantLabel.setTextColor("#fc5959")
                subVariantDivider.setBackgroundColor("#fc5959")
                HelperMethods.makeFullScrollToUP(nestedScrollView)
            } else {
                subVariantLabel.setTextColor("#76848b")
                subVariantDivider.setBackgroundColor("#dedede")
                gone(subVariantErr)
            }

            // Red styling for the price fields is applied only when errors are shown, but the
            // error text itself was already made visible above, so these messages appear even when
            // showError is false.
            if (marketPriceErr.visibility == View.VISIBLE && showError) {
                marketPriceLabel.setTextColor("#fc5959")
                marketPriceET.setTextColor("#fc5959")
                marketPriceET.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#fc5959"))
                HelperMethods.makeFullScrollToUP(nestedScrollView)
            }

            if (sellingPriceErr.visibility == View.VISIBLE && showError) {
                sellingPriceLabel.setTextColor("#fc5959")
                sellingPriceET.setTextColor("#fc5959")
                sellingPriceET.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#fc5959"))
                HelperMethods.makeFullScrollToUP(nestedScrollView)
            }

            return isValidated
        }
    }

    private fun fetchAddressList() {
        addressViewModel.fetchAddressList()
    }

    private fun setCategoryData(categoryDetailData: CategoryDetailData) {
        Timber.d("Setting category details for ${categoryDetailData.categoryName}")
        binding.apply {
            categoryET.setText(categoryDetailData.categoryName ?: "")
            // Read before the product is overwritten below, so the old and new category ids can be
            // compared.
            val lastCategoryId = sellViewModel.currentProduct.subCategoryId
            val subCategoryId = sellViewModel.currentProduct.also {
                it.subCategoryId = categoryDetailData.categoryId ?: ""
                it.subCategoryLabel = categoryDetailData.categoryName ?: ""
                // Labels pass through blankForNA and default to empty when null. An empty
                // sub-variant label turns off the sub-variant requirement in
                // validatePrimaryVariant.
                it.subVariantLabel = categoryDetailData.subVarient?.let { label -> HelperMethodsKotlin.blankForNA(label) } ?: ""
                it.variantLabel = categoryDetailData.varient?.let { label -> HelperMethodsKotlin.blankForNA(label) } ?: ""
            }.subCategoryId
            // The adapter is given the same labels as the product so that variant rows match the
            // primary variant.
            variantsAdapter.subVariantLabel = categoryDetailData.subVarient?.let { HelperMethodsKotlin.blankForNA(it) } ?: ""
            variantsAdapter.variantLabel = categoryDetailData.varient?.let { HelperMethodsKotlin.blankForNA(it) } ?: ""

            // Only a real change of category resets the screen and fetches service types again for
            // the saved pincode. Picking the same category again keeps what the user entered.
            if (lastCategoryId != categoryDetailData.categoryId) {
                resetScreen()
                shouldChangeServiceType = true
                sellViewModel.getServiceTypesAddDetails(pincode, "NA", subCategoryId)
            }

            val weightData = categoryDetailData.weightData
            if (weightData.isNullOrEmpty()) {
                binding.weightGroup.visibility = View.GONE
            } else {
                binding.weightGroup.visibility = View.VISIBLE
                // Default to the first weight option unless one is already chosen
                if (sellViewModel.currentProduct.productInfo.weight.isEmpty()) {
                    weightET.setText(weightData.firstOrNull()?.displayTitle ?: "")

                    sellViewModel.currentProduct.productInfo.weight =
                        weightData.firstOrNull()?.displayId ?: ""
                } else {
                    // If the saved weight id is not among this category's options, the field is
                    // shown blank while the stored id is kept.
                    val data =
                        weightData.find { weightData -> weightData.displayId == sellViewModel.currentProduct.productInfo.weight }
                    weightET.setText(data?.displayTitle ?: "")
                }
            }
            // Runs on every call, including when the category is unchanged.
            this@AddDetailsFrag.saveCategoryData(categoryDetailData)
        }
    }
}
