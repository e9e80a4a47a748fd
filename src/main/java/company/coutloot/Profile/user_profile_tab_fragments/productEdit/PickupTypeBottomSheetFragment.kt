/*
 * Bottom sheet for switching a product to another pickup type. Once its view exists, it reads its
 * string arguments, shows a placeholder list and requests the available services for the category,
 * address and price. On a non-empty reply, it swaps in a ProductPickupTypeAdapter, to which the
 * fragment itself is passed. onPickupTypeServiceSelected sends a type id for productId, and on
 * success it closes the sheet and makes ProductEditActivity reload. showSplitUpdialog opens a
 * separate popup that breaks one service's amounts down into earnings and pickup charge.
 */
package company.coutloot.Profile.user_profile_tab_fragments.productEdit

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.newsell.Service
import company.coutloot.webapi.response.newsell.bulksell.ServiceResp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class PickupTypeBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * All five fields start empty and are overwritten in onViewCreated with the argument values,
     * which are null when an argument key is absent.
     */
    private  var catId: String? = ""
    private var addressId: String? = ""
    private var price:String?=""
    private var productId:String?=""
    private var categoryString:String?=""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pickup_type_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        catId = arguments?.getString("catId")
        addressId = arguments?.getString("addressId")
        productId =arguments?.getString("productId")
        price=arguments?.getString("price")
        categoryString=arguments?.getString("categoryString")


        requireView().findViewById<ImageButton>(R.id.closeBottomSheet).setSafeOnClickListener {
            dismiss()
        }
        // Runs after the close button is wired, so the sheet can be dismissed while the request is
        // in flight.
        getPickUpTypeList()
    }

    private fun getPickUpTypeList() {
        requireView().findViewById<RecyclerView>(R.id.pickupTypeRecyclerView).layoutManager =
            LinearLayoutManager(requireContext())

        // The placeholder adapter fills the list until onNext swaps in the real one. After onError
        // it simply stays.
        requireView()
            .findViewById<RecyclerView>(R.id.pickupTypeRecyclerView).adapter =
            PlaceHolderAdapter(requireContext(), R.layout.placeho_sell_shipping_item)

        // price must be present and a whole-number string, because it is forced non-null and
        // parsed with toInt. The next argument is always 0.
        CallApi.getInstance().getPickUpTypeList(catId, addressId, price!!.toInt(), 0,categoryString)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ServiceResp>() {
                override fun onNext(response: ServiceResp) {
                    // The reply can arrive after the sheet is detached, when requireView and
                    // requireContext would throw, so in that case it is dropped.
                    if (!isAdded) return
                    // A null or empty service list counts as a failure: a toast is shown, then the
                    // sheet closes.
                    if (response.service == null || response.service.isEmpty()) {
                        showToast("Something went Wrong !")
                        dismiss()
                    } else requireView()
                        .findViewById<RecyclerView>(R.id.pickupTypeRecyclerView).adapter =
                        ProductPickupTypeAdapter(response.service!!, requireContext(), this@PickupTypeBottomSheetFragment)
                }

                override fun onError(e: Throwable) {
                    showToast(HelperMethods.safeText(e.message, "Something went wrong"))
                }
                override fun onComplete() {}
            })
    }

    fun onPickupTypeServiceSelected(typeId: String) {
        CallApi.getInstance()
            .changeListingType(productId, typeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<CommonResponse>() {
                override fun onNext(response: CommonResponse) {
                    if (!isAdded) return
                    // Only 1 and 0 are handled, so any other success value leaves the sheet open
                    // with no message. On 1 the sheet closes, and the activity reloads and is
                    // flagged as edited, but only when the context is a ProductEditActivity.
                    if (response.success == 1) {
                        if (requireContext() is ProductEditActivity) {
                            dismiss()
                            (requireContext() as ProductEditActivity).loadProductDetails()
                            (requireContext() as ProductEditActivity).isProductEdited = true
                        }
                    } else if (response.success == 0) {
                        showToast(HelperMethods.safeText(response.message, "Something went wrong"))
                    }
                }

                override fun onError(e: Throwable) {
                    showToast(HelperMethods.safeText(e.message, "Something went wrong"))
                }

                override fun onComplete() {}
            })
    }



    fun showSplitUpdialog(service:Service){
         var dialog=Dialog(requireContext())
         // This must come before setContentView, because Android rejects window features requested
         // after content is set.
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

         dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
         var dialogView: View = layoutInflater.inflate(R.layout.dialog_sell_split_up, null)
         dialog!!.setContentView(dialogView)
         // Cancelable, so a back press closes it too, not only tvClose.
         dialog!!.setCancelable(true)
         var tvClose:TextView= dialogView!!.findViewById(R.id.tvClose)
         var tvSalePrice:TextView= dialogView!!.findViewById(R.id.tvSalePrice)
         var tvCouplePickCharges:TextView= dialogView!!.findViewById(R.id.tvCouplePickCharges)
         var tvYourEarnings:TextView= dialogView!!.findViewById(R.id.tvYourEarnings)
         var tvSellingPrice:TextView= dialogView!!.findViewById(R.id.tvSellingPrice)


        // Each amount is prefixed with the rupee symbol string and a space. The selling price
        // comes from this sheet's price argument, not from the service.
        tvSalePrice.text = getString(R.string.string_rupee_symbol)+ " "+service.coutlootEarning
        tvCouplePickCharges.text = getString(R.string.string_rupee_symbol)+ " "+service.pickupCharge
        tvYourEarnings.text = getString(R.string.string_rupee_symbol) +" "+ service.userEarning
        tvSellingPrice.text = getString(R.string.string_rupee_symbol) +" "+  price
        tvClose.setOnClickListener{
            dialog.dismiss()
        }

        dialog.show()

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
