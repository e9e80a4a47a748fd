/*
 * Shows a bottom sheet where the buyer picks a product variant and a quantity, then adds it to the
 * cart through the activity's static presenter. onCreateView reads the arguments into fields,
 * builds the variant adapter with this fragment as its listener, and wires the quantity, back,
 * size-chart and add-to-cart buttons. The adapter reports choices back through onVariantSelected
 * and variantPriceDetails, which store the variant id, sku and unit price. The plus and minus
 * buttons then multiply that unit price by the count and push the new quantity to the presenter.
 * onDestroy and the back and add-to-cart handlers cast the host to NewProductDetailActivity
 * without a type check.
 */
package company.coutloot.newProductDetails.dialogs

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.newProductDetails.activity.NewProductDetailActivity
import company.coutloot.newProductDetails.activity.adapters.VarientAdapter
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.WebViewActivity
import company.coutloot.webapi.response.productDetail.Negotiated
import company.coutloot.webapi.response.productDetail.NewVariant

class ProductSizeSelectionFragment : BottomSheetDialogFragment(), VarientAdapter.OnProductClickedListener, View.OnClickListener {

    private var productQuantity: TextView? = null
    private var compoundButtonContainer: LinearLayout? = null
    private var priceText: TextView? = null
    private var productActualPrice: TextView? = null
    private var addToCart: TextView? = null
    private var backButton: LinearLayout? = null
    private var productSizeChart: TextView? = null
    private var varientAdapter: VarientAdapter? = null
    /**
     * Replaced by the parcel from the arguments once getExtrasData runs, and the adapter and the
     * quantity updates then work on that object.
     */
    private var newVariantList = NewVariant()

    /**
     * Index from the arguments, passed to the adapter and used for the delayed scroll below.
     */
    private var selectionPosition: Int = 0
    /**
     * Kept between 1 and the adapter's maxQuantity by the plus and minus handlers.
     */
    private var productQuantityCount = 1 // default quantity is 1

    private var fabricSourceScreen = ""

    internal var variantLabel: String = ""
    internal var variantUrl: String = ""

    private var variantId: String = ""
    private var sku: String = ""
    private var quantity: String = ""
    /**
     * Set at construction from a fresh NewVariant, before any arguments are read, so it holds the
     * real unit price only after variantPriceDetails assigns it.
     */
    private var price = newVariantList.productPrice

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the window background so only the inflated layout draws.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_product_size_selection, container, false)
        // Must run before the adapter is built, because the adapter takes the variant list and
        // selectionPosition that this call fills in.
        getExtrasData()
        varientAdapter = VarientAdapter(context, newVariantList.variantArrayList, this, selectionPosition, true)
        val recyclerView = view.findViewById<RecyclerView>(R.id.variantList)
        recyclerView.adapter = varientAdapter
        // The scroll runs 300 ms later and is skipped when the index is outside 0 until itemCount,
        // so with 5 items and selectionPosition 7 nothing scrolls.
        Handler().postDelayed({
            if (selectionPosition < varientAdapter?.itemCount ?: 0 && selectionPosition >= 0)
                recyclerView.smoothScrollToPosition(selectionPosition)
        }, 300)
        productQuantity = view.findViewById(R.id.productQuantity)
        compoundButtonContainer = view.findViewById(R.id.compoundButtonContainer)
        priceText = view.findViewById(R.id.priceText)
        productActualPrice = view.findViewById(R.id.productActualPrice)
        addToCart = view.findViewById(R.id.addToCart)
        if (activity is NewProductDetailActivity) {
            // Only the label changes for the cross-border buy-now flow; the click still goes
            // through the same presenter addToCart call.
            if ((activity as NewProductDetailActivity).isOnCrossBorderBuyNowClicked) {
                addToCart!!.text = getString(R.string.buy_now)
            }
        }
        backButton = view.findViewById(R.id.backButton)
        productSizeChart = view.findViewById(R.id.productSizeChart)
        addToCart?.setOnClickListener(this)
        backButton?.setOnClickListener(this)
        productSizeChart?.setOnClickListener {
            AnimUtils.panWithCallback(productSizeChart, object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationRepeat(animation: Animation?) {

                }

                // The web view opens only after the pan animation ends, with the size-chart url
                // and label as its extras.
                override fun onAnimationEnd(animation: Animation?) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url", variantUrl)
                    intent.putExtra("title", variantLabel)
                    startActivity(intent)
                }
            })

        }
        // Both values stay empty unless both argument keys were present, so a missing key on
        // either side hides the link.
        if (variantLabel == "" || variantUrl == "") {
            productSizeChart!!.visibility = View.GONE
        }
        // The parcel's productPrice is shown until the adapter calls variantPriceDetails.
        productActualPrice!!.text = "₹ ${newVariantList.productPrice}"
        val increaseQuantity = view.findViewById<ImageView>(R.id.increaseQuantity)
        val decreaseQuantity = view.findViewById<ImageView>(R.id.decreaseQuantity)
        increaseQuantity.setOnClickListener(this)
        decreaseQuantity.setOnClickListener(this)
        // Writes quantity 1 into the variant object as well as the counter text.
        updateCount(1)
        return view
    }

    private fun getExtrasData() {
        arguments?.let {
            // The variant list and source screen keys are required, and a missing one throws here;
            // the size-chart pair is optional but read only when both keys exist.
            newVariantList = it.getParcelable("VariantList")!!
            selectionPosition = it.getInt("selectedPosition")
            fabricSourceScreen = it.getString("FabricSourceScreen")!!
            if (it.containsKey("variantLabel") && it.containsKey("variantUrl")) {
                variantLabel = it.getString("variantLabel")!!
                variantUrl = it.getString("variantUrl")!!
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.RoundedCornerBottomSheetTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Casts the host without a check before hiding its add-to-cart progress.
     */
    override fun onDestroy() {
        (activity as NewProductDetailActivity).hideAddToCartProgress()
        super.onDestroy()
    }

    override fun onCancel(dialog: DialogInterface) {
        if (activity is NewProductDetailActivity) {
            // The static flag is set only when the host is the product detail activity.
            NewProductDetailActivity.shouldHideAddToCartProgress = 1
        }
        super.onCancel(dialog)
    }

    override fun onVariantSelected(variantId: String?, sku: String?, quantity: String?) {
        // Throws when the adapter passes a null id or sku.
        this.variantId = variantId!!
        this.sku = sku!!
        // The count is reset before the presenter receives it, so the presenter and the screen
        // hold the same quantity.
        productQuantityCount = 1
        NewProductDetailActivity.presenter.setSelectedVariant(variantId, sku, "$productQuantityCount")
        // Switches the price and add-to-cart block to the orange background with white text once a
        // variant is chosen.
        compoundButtonContainer!!.setBackgroundResource(R.drawable.rounded_large_corner_addtocart_orange)
        priceText!!.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        productActualPrice!!.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        addToCart!!.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        updateCount(1)
    }

    override fun variantPriceDetails(listedPrice: String?, labelPrice: String?, percentOff: String?, negotiated: Negotiated?, priceRange: List<Int>?) {
        if (negotiated != null) {
            // A negotiated price replaces the listed price only when it is non-zero and the
            // activity's timer is still running; otherwise listedPrice is used.
            if (negotiated.price != null && negotiated.price != 0) {
                if ((activity as NewProductDetailActivity).isTimerRunning) {
                    productActualPrice!!.text = "₹ ${negotiated.price}"
                    // Returning here skips listedPrice, so with a negotiated price of 450 and the
                    // timer running, the unit price is 450 and a quantity of 2 shows ₹ 900.
                    price = negotiated.price as Int
                    return
                }
            }
        }
        productActualPrice!!.text = "₹ $listedPrice"
        // listedPrice must be a non-null integer string, or this throws; it becomes the unit price
        // that quantity changes multiply.
        price = listedPrice!!.toInt()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.backButton -> {
                (activity as NewProductDetailActivity).onBackPressed()
            }
            R.id.addToCart -> {

                AnimUtils.panWithCallback(addToCart, object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // The cart call and the dismissal wait for the button's pan animation to
                        // end, and addToCart receives the source screen read from the arguments.
                        NewProductDetailActivity.presenter.addToCart(fabricSourceScreen, false)
                        (activity as NewProductDetailActivity).dismissBottomSheet()
                    }
                })
            }
            R.id.increaseQuantity -> {
                // The limit is read from the adapter at each click, so it follows whichever
                // variant the adapter currently holds.
                val maxQuantity = varientAdapter!!.maxQuantity
                if (productQuantityCount < maxQuantity) {
                    productQuantityCount++
                    NewProductDetailActivity.presenter.setSelectedVariant(variantId, sku, "$productQuantityCount")
                    // The total is unit price times count, for example 300 at quantity 2 shows ₹
                    // 600.
                    updatePrice(price * productQuantityCount)
                    updateCount(productQuantityCount)
                    EventLogAnalysis.logCustomNewEvent("PRODUCT_DETAIL_ADD_QTY", Bundle())
                } else {
                    AnimUtils.shake(productQuantity)
                    HelperMethods.showToastbar(context, "Sorry, You can select only " + maxQuantity.toString() + " " + getString(R.string.string_quantity_selection_msg2))
                }
            }
            R.id.decreaseQuantity -> {
                // The count never drops below 1, and a count of 0 also leaves the handler at once.
                if (productQuantityCount == 0 || productQuantityCount == 1) return
                productQuantityCount--
                NewProductDetailActivity.presenter.setSelectedVariant(variantId, sku, "$productQuantityCount")
                updatePrice(price * productQuantityCount)
                updateCount(productQuantityCount)
                EventLogAnalysis.logCustomNewEvent("PRODUCT_DETAIL_MINUS_QTY", Bundle())
            }
        }
    }

    private fun updateCount(qty: Int) {
        // Stores the count on the variant object too, so that object carries the same quantity as
        // the text.
        newVariantList.setProductQuantity(qty)
        productQuantity!!.text = qty.toString() + ""
    }

    private fun updatePrice(totalPrice: Int) {
        productActualPrice!!.text = "₹ $totalPrice"
    }

    /**
     * Does nothing until onCreateView has built the adapter.
     */
    fun refreshCurrentSelectedPrices() {
        varientAdapter?.refreshCurrentSelectedPrices()
    }
}
