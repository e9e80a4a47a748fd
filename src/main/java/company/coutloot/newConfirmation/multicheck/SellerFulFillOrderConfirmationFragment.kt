/*
 * Lists a seller's pending self-fulfilled orders and lets the seller send the eligible ones to a
 * shipping screen. onCreateView builds the presenter, and onViewCreated reads the source argument,
 * wires the two buttons, shows a loading placeholder and starts the fetch. getSellerFulFilledOrder
 * runs the API call on the io scheduler, then stores orderList and packegingData on the main
 * thread and swaps in the real adapter or an empty state. A result with code 100 that asks for a
 * reload, or a successful callback request, goes through refreshOrderList, which shows the
 * placeholder again and fetches again after one second.
 */
package company.coutloot.newConfirmation.multicheck

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.LogUtil
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.packaging.SelectPackagingActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.views.widgets.TextViewWhitneyBold
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.OrderDetail
import company.coutloot.webapi.response.newConfirmation.pojo.PackegingData
import company.coutloot.webapi.response.newConfirmation.pojo.PendingOrdersResponse
import company.coutloot.webapi.response.newConfirmation.pojo.Product

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * Implements the contract's View so the presenter can report callback results. The casts to
 * OrderConfirmationActivity throw if the fragment is hosted by any other activity.
 */
class SellerFulFillOrderConfirmationFragment : BaseFragment() ,OrderConfirmationContract.View {

        /**
         * Stays null until onCreateView runs, so calls use the safe-call operator and do nothing
         * before then.
         */
        private var presenter: OrderConfirmationContract.Presenter?=null
        /**
         * Sent with every fetch. It stays "NA" when the from_screen argument is missing.
         */
        private var screenSource="NA"
        /**
         * Only replaced by a non-empty response, so the ship button does nothing until orders have
         * loaded.
         */
        private var orderList=ArrayList<OrderDetail>()
    /**
     * Overwritten by each successful response, even when that response carries none.
     */
    var packegingData: PackegingData?=null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            presenter= OrderConfirmationPresenter(this,lifecycle)
            return inflater.inflate(R.layout.fragment_seller_ful_fill_order_confirmation, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // requireArguments throws if the fragment was created without an arguments bundle.
            screenSource = requireArguments().getString("from_screen","NA")!!
            view.findViewById<RelativeLayout>(R.id.buyPackingOptionLayout).setSafeOnClickListener{
                startActivity(Intent(requireContext(),SelectPackagingActivity::class.java).apply {

                })
            }
            // Keeps only products still waiting on the seller. For example, an order with
            // ORDER_PLACED, SHIPPED and SELLER_CONFIRMATION products keeps two of them, and an
            // order whose only product is SHIPPED is dropped.
            view.findViewById<RelativeLayout>(R.id.shipWithCoutLootLayout).setSafeOnClickListener{
                if(orderList.isNotEmpty()){
                    val updatedOrderList=ArrayList<OrderDetail>()
                    for(order in orderList){
                        val updatedProductList=ArrayList<Product>()
                        // Throws if an order has a null products list.
                        for(product in order.products!!){
                            if(product.status.equals("ORDER_PLACED") || product.status.equals("SELLER_CONFIRMATION")){
                                updatedProductList.add(product)
                            }else{
                                LogUtil.info("ORDER_CONFORMATION","${product.status} - ${order.orderId}")
                            }
                            // Writes the filtered list back into the same OrderDetail object, so
                            // the entries in orderList are changed as well.
                            order.products=updatedProductList
                        }
                        if(updatedProductList.isNotEmpty()){
                            updatedOrderList.add(order)
                        }
                    }
                    if(updatedOrderList.isNotEmpty()){
                        // The address list comes from the host activity when it is
                        // OrderConfirmationActivity, and is empty otherwise.
                        val addressList=if(activity is OrderConfirmationActivity) (activity as OrderConfirmationActivity).addressList else ArrayList()
                        val intent = Intent(context, ShipWithCoutLootActivity::class.java)
                        intent.putParcelableArrayListExtra("orderList", updatedOrderList)
                        intent.putParcelableArrayListExtra("addressList", addressList)
                        // Request code 100 is the one onActivityResult checks before reloading.
                        startActivityForResult(intent, 100)
                    }else{
                        showToast("No order found to convert it into SVC")
                    }
                }
            }
            // The placeholder stays on screen until a successful response with a non-null order
            // list replaces it.
            view.findViewById<RecyclerView>(R.id.orderConfirmationRecyclerView).adapter = PlaceHolderAdapter(requireContext())
            getSellerFulFilledOrder()
        }

        private fun getSellerFulFilledOrder(){
            // Added to the BaseFragment's composite disposable, so it can be released together
            // with other requests.
            compositeDisposable.add(CallApi.getInstance().getSellerFulFillOrders(screenSource)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<PendingOrdersResponse>() {
                        override fun onNext(pendingOrdersResponse: PendingOrdersResponse) {
                            // The response can arrive after the screen has gone, so it is dropped
                            // when there is no activity, context or view, or the activity is finishing.
                            if (activity == null || activity?.isFinishing!! || context == null || view == null) return
                            // A null success value or anything other than 1 goes to the error
                            // toast.
                            if (pendingOrdersResponse.success?.toInt() == 1) {
                                packegingData=pendingOrdersResponse.packegingData
                                // When Order_Detail is null, the count is not updated and the
                                // placeholder stays.
                                pendingOrdersResponse.Order_Detail?.let {
                                    // Called even for zero, so the page title also reflects an
                                    // empty list.
                                    updateCount(it.size)
                                    if (pendingOrdersResponse.Order_Detail!!.isNotEmpty()) {
                                        orderList=pendingOrdersResponse.Order_Detail!!
                                        requireView().findViewById<RecyclerView>(R.id.orderConfirmationRecyclerView).adapter =
                                                OrderConfirmationDetailsAdapter(requireContext(), pendingOrdersResponse.Order_Detail, pendingOrdersResponse.services, pendingOrdersResponse.cancelReasons)
                                    } else {
                                        // For an empty list, the list and bottom buttons are
                                        // hidden and the empty layout shows only its title.
                                        requireView().findViewById<RecyclerView>(R.id.orderConfirmationRecyclerView).gone()
                                        requireView().findViewById<LinearLayout>(R.id.bottomLayout).gone()
                                        requireView().findViewById<View>(R.id.emptyListingLayout).show()
                                        requireView().findViewById<TextViewWhitneyBold>(R.id.no_listing_description).gone()
                                        requireView().findViewById<TextViewWhitneyBold>(R.id.no_listing_title_TV).text = "No Pending Order"
                                    }
                                }
                            }else{
                                dismissProgressDialog()
                                showToast(HelperMethods.safeText(pendingOrdersResponse.message,"Something went wrong"))
                            }
                        }

                        // A network or parsing failure leaves the placeholder in place and only
                        // shows a toast.
                        override fun onError(e: Throwable) {
                            dismissProgressDialog()
                            HelperMethods.showErrorToast(context, e.message)
                        }

                        override fun onComplete() {}
                    }))
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Only a successful result that explicitly sets shouldReloadList to true triggers a
            // reload.
            if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
                if(data?.getBooleanExtra("shouldReloadList", false) == true){
                    HelperMethods.debugToast(context,"Reload List")
                    refreshOrderList()
                }
            }
        }

        fun refreshOrderList(){
            // Marks the host data as changed so the activity can act on it. The refetch is delayed
            // by 1000 ms while the placeholder is shown.
            if(context==null || activity==null || activity?.isFinishing!!) return
            (activity as OrderConfirmationActivity).isDataChanged=true
            requireView().findViewById<RecyclerView>(R.id.orderConfirmationRecyclerView).adapter = PlaceHolderAdapter(requireContext())
            Handler().postDelayed({
                getSellerFulFilledOrder()
            },1000)
        }

        /**
         * Updates the title of page index 1 with the order count. It is skipped when the fragment
         * is detached or the host is finishing.
         */
        private fun updateCount(count:Int){
            if (activity == null || activity?.isFinishing!!) {
                return
            }
            (activity as OrderConfirmationActivity).updatePageTitle(1, count)
        }


    /**
     * The dialog can only be closed with its buttons. Yes sends a fixed question as the callback
     * message.
     */
    @Suppress("SameParameterValue")
    fun showScheduleCallbackDialog(orderId: String?) {
            val builder =  AlertDialog.Builder(requireContext())
            builder.setMessage("I have some question, connect me to an executive.").setTitle("Arrange Callback ?")
                    .setCancelable(false)
                    .setNegativeButton("Close") { dialog: DialogInterface, id: Int -> dialog.dismiss() }
                    .setPositiveButton("Yes") { dialog: DialogInterface, id: Int ->
                        dialog.dismiss()
                        presenter?.requestCallBack(orderId, "I have some question, connect me to an executive.")
                    }
            val alert = builder.create()
            alert.show()
        }

        /**
         * The cancel reason is sent as the message of a callback request rather than through a
         * separate cancel call.
         */
        fun onCancelProduct(reason: String?,orderId: String?) {
            presenter?.requestCallBack(orderId,reason)
        }



        /**
         * After a callback request succeeds, the list is reloaded so that updated statuses appear.
         */
        override fun onCallbackSuccess() {
            mToast(getString(R.string.string_we_received_callback_request), 0)
            refreshOrderList()
        }

    /**
     * Pending requests are released before the fragment is torn down.
     */
    override fun onDestroy() {
        disposeRequest()
        super.onDestroy()
    }

        /**
         * Orders are rendered by getSellerFulFilledOrder, so this presenter callback does nothing
         * here.
         */
        override fun setupUIOnResponse(orderDetailList: ArrayList<OrderDetail>) {

        }

        override fun onDestroyView() {
            super.onDestroyView()

        }

        override fun onPickupSuccess() {}

}
