/*
 * Lets the user mark their live products as in stock or sold out, one by one or in bulk. onCreate
 * wires the listeners and then loads the live product list into a RecyclerView, showing a
 * placeholder adapter until the response arrives. The select-all switch, onProductSelected and the
 * bottom action bar all read and write the shared selectedItemsIdsList. The two bottom buttons
 * send the selected ids to the availability API. After a successful bulk update the list reloads,
 * and a sold-out update sets isListingAltered, which onBackPressed hands back to the caller.
 */
package company.coutloot.Profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import company.coutloot.Profile.user_profile_tab_fragments.UpdateProductStockAdapter
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityLayoutAvailabilityProductBinding
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.views.widgets.TextViewWhitneyBold
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.ProductAvailability.LiveProduct
import company.coutloot.webapi.response.ProductAvailability.LiveProductResponse
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class UpdateProductAvailabilityActivity : BaseActivity() {

    private lateinit var binding: ActivityLayoutAvailabilityProductBinding
    /**
     * Set true only after a successful request whose sold-out id string is non-empty;
     * onBackPressed reads it to decide whether to return a result.
     */
    var isListingAltered = false
    private var updateProductAvailabilityAdapter: UpdateProductStockAdapter? = null
    /**
     * Replaced by the server's list on each successful load. The adapter is built over this same
     * list object, so removals here change what the adapter shows.
     */
    private var liveProductList: ArrayList<LiveProduct>? = ArrayList()
    /**
     * Ids of checked products, in the order they were checked. Its size drives the "Select All
     * (n)" label and is compared with the list size to tick the switch.
     */
    private var selectedItemsIdsList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLayoutAvailabilityProductBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setGradientStatusBar(this, true)
        setListeners()
        getActiveProductList()

    }



    private fun setListeners() {
        binding.commonBack.setSafeOnClickListener {
            onBackPressed()
        }

        binding.selectAllSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                selectUnSelectProduct(isSelected = isChecked)
            }
        }

        binding.tvAvailableStock.setSafeOnClickListener {

            // For example, ids "a" and "b" become "a,b"; with nothing selected the string is
            // empty.
            val ids = TextUtils.join(",",selectedItemsIdsList)

            // The ids go in the available slot, and position -1 makes a successful response reload
            // the whole list instead of removing one row.
            sendAvailabilityRequest(ids,"",-1)

            val map = HashMap<String, Any?>()
            map["action"] = "AllAvailable"
            map["count"] = selectedItemsIdsList.size
            EventLogAnalysis.logCustomSmartechEvent(context, "Update_your_stock", map)

        }

        binding.tvSoldOut.setSafeOnClickListener {

            val ids = TextUtils.join(",",selectedItemsIdsList)

            // The ids go in the not-available slot, so a successful response here also sets
            // isListingAltered.
            sendAvailabilityRequest("",ids,-1)

            val map = HashMap<String, Any?>()
            map["action"] = "AllSold"
            map["count"] = selectedItemsIdsList.size
            EventLogAnalysis.logCustomSmartechEvent(context, "Update_your_stock", map)

        }

    }

    fun getActiveProductList(){

        binding.liveProductRecyclerView.adapter =
            PlaceHolderAdapter(context, R.layout.self_listing_place_holder)
        // Empties the current list object before the request, so the old adapter's rows disappear
        // if the screen redraws before the response replaces the list.
        liveProductList!!.clear()

        compositeDisposable.add(CallApi.getInstance()
            .getLiveProduct()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<LiveProductResponse>() {
                override fun onNext(liveProductResponse: LiveProductResponse) {
                    if (liveProductResponse.success==1) {
                        liveProductList = liveProductResponse.liveProducts
                        // A fresh list starts with no selection, so the ids, the switch, the label
                        // and the bottom bar are all reset to match.
                        selectedItemsIdsList.clear()
                        binding.selectAllSwitch.isChecked = false
                        binding.selectedCount.text = "Select All (" + selectedItemsIdsList.size + ")"
                        gone(binding.llBottomLayout)
                        if (liveProductList !=null && !liveProductList!!.isEmpty()) {
                            show(binding.liveProductRecyclerView)
                            gone(binding.noProducts)
                            updateProductAvailabilityAdapter = UpdateProductStockAdapter(context, liveProductList!!)
                            binding.liveProductRecyclerView.adapter  = updateProductAvailabilityAdapter
                        } else {
                            showEmptyListingUI()
                        }
                    }
                    else
                    {
                        showEmptyListingUI()
                    }
                }

                override fun onError(e: Throwable) {

                    // Any load error shows the message and closes the screen rather than leaving
                    // an empty list.
                    showErrorToast(e.message)
                    finish()

                }

                override fun onComplete() {
                }
            })
        )



    }
    /**
     * Reuses the shared empty-state views: the title is hidden and the description is replaced
     * with this screen's own text.
     */
    private fun showEmptyListingUI() {
        show(binding.noProducts)
        gone(findViewById<TextViewWhitneyBold>(R.id.no_listing_title_TV))
        findViewById<TextViewWhitneyBold>(R.id.no_listing_description).text = "No product found to take action"
        gone(binding.liveProductRecyclerView)
    }


    /**
     * Rebuilds the selection from scratch. For example, with 3 products, turning the switch on
     * leaves 3 ids, labels "Select All (3)" and shows the bar; turning it off leaves 0 ids and
     * hides the bar. notifyDataSetChanged redraws every row from its product.isSelected flag.
     */
    private fun selectUnSelectProduct(isSelected: Boolean) {

        selectedItemsIdsList.clear()

        for (product: LiveProduct in liveProductList!!) {
            if (isSelected) {
                selectedItemsIdsList.add(product.id)
            }
            product.isSelected = isSelected
        }

        if(!isSelected) {
            selectedItemsIdsList.clear()
            gone(binding.llBottomLayout)
        }
        else {
            show(binding.llBottomLayout)
        }

        binding.selectedCount.text = "Select All (" + selectedItemsIdsList.size + ")"

        updateProductAvailabilityAdapter?.notifyDataSetChanged()
    }




    /**
     * Handles a toggle on a single row. For example, with 2 products, ticking the second one makes
     * the id count 2, which equals the list size, so the switch is ticked in code. Unticking any
     * row always clears the switch.
     */
    fun onProductSelected(isSelected: Boolean, id: String) {
        if (isSelected) {
            selectedItemsIdsList.add(id)
            if (selectedItemsIdsList.size == liveProductList!!.size) {
                binding.selectAllSwitch.isChecked = true
            }
        }
        else {
            selectedItemsIdsList.remove(id)
            binding.selectAllSwitch.isChecked = false
        }
        binding.selectedCount.text = "Select All (" + selectedItemsIdsList.size + ")"

        // When the last id is removed, the bar is hidden and every row is redrawn.
        if(selectedItemsIdsList.isEmpty()) {
            gone(binding.llBottomLayout)
            updateProductAvailabilityAdapter?.notifyDataSetChanged()
             }

    }

    //..............sending availability request
    fun sendAvailabilityRequest(availableProductIds :String, notAvailableProductId: String, position :Int) {
        // The progress dialog is dismissed in both response branches and in onError.
        showProgressDialog()
        CallApi.getInstance()
            .getProductAvailability(availableProductIds, notAvailableProductId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<CommonResponse>() {
                override fun onNext(productAvailabilityResponse: CommonResponse) {

                    EventLogAnalysis.logCustomEvent("ANDROID_USER_UPDATED_PRODUCT_AVAILABILITY")
                    // A null success or any value other than 1 counts as failure, and the server
                    // message is shown in either case.
                    if (productAvailabilityResponse.success == null || productAvailabilityResponse.success != 1) {
                        HelperMethods.showToastbar(this@UpdateProductAvailabilityActivity, "" + productAvailabilityResponse.message)
                        dismissProgressDialog()
                    } else {
                        dismissProgressDialog()
                        HelperMethods.showToastbar(this@UpdateProductAvailabilityActivity, "" + productAvailabilityResponse.message)
                        // -1 marks a bulk update, which reloads the list. Any other value is taken
                        // as an index into liveProductList, and that row is removed from both the
                        // list and the adapter.
                        if(position == -1) {
                            getActiveProductList()
                        }
                        else {
                              liveProductList!!.removeAt(position)
                             updateProductAvailabilityAdapter?.notifyItemRemoved(position)
                        }
                        // Only sold-out updates mark the listing as changed; marking items
                        // available does not.
                        if (notAvailableProductId != "") {
                            isListingAltered = true
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    HelperMethods.showToastbar(this@UpdateProductAvailabilityActivity, "" + e.message)
                }

                override fun onComplete() {
                }
            })
    }


    override fun onBackPressed() {
        // When opened from a notification, the screen goes back to home and sets no result.
        if (HelperMethods.isFromNotifications(intent)) {
            HelperMethods.closeEverythingOpenHome(this)
        } else {
            if (isListingAltered) {
                // Returns RESULT_OK with the "isListingAltered" extra only when something was
                // marked sold out; otherwise the default result is left as it is.
                val returnIntent = Intent()
                returnIntent.putExtra("isListingAltered", true)
                setResult(Activity.RESULT_OK, returnIntent)
            }
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        disposeRequest()
        super.onDestroy()
    }


}
