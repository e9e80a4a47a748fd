/*
 * Lets a seller either confirm an order by choosing an estimated ship date, or ship it by choosing
 * a delivery service and entering an AWB tracking number; the isConfirmOrderFlow intent flag
 * decides which layout and which submit path is used. onCreate reads the transaction id and the
 * service list from the intent, then wires up the three click targets. The chosen service arrives
 * through onDeliveryServiceSelected and the chosen date through onDateSet, and both store into
 * fields that isAllDataOk reads later. Submit runs isAllDataOk first and only then calls the
 * confirm or ship endpoint on an IO thread, handling the reply on the main thread. A reply with
 * success equal to 1 returns RESULT_OK with shouldReloadList set and finishes the activity.
 */
package company.coutloot.newConfirmation.multicheck

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout

import com.makeramen.roundedimageview.RoundedImageView

import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.newConfirmation.pojo.DeliveryServices

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class ShipSellerOrderActivity : BaseActivity(), OnDateSetListener {

    /**
     * Filled from the intent in onCreate with a non-null assertion, so opening this screen without
     * a deliveryServices extra throws; the same list is handed to the bottom sheet each time it
     * opens.
     */
    private lateinit var deliveryServicesList: ArrayList<DeliveryServices>
    /**
     * Stays null until a service is chosen, and the ship flow refuses to submit while it is null.
     */
    private var deliveryServices: DeliveryServices? = null
    private var isConfirmOrderFlow = false
    /**
     * onCreate assigns it through toString, so a missing extra becomes the text "null" rather than
     * keeping this default.
     */
    private var transactionId = "NA"
    /**
     * True only while the chosen service's title is OTHER; in that case a typed partner name is
     * required and is sent instead of "NA".
     */
    private var shouldValidateName = false
    /**
     * "NA" marks that no date has been picked yet, and isAllDataOk checks for it in the confirm
     * flow.
     */
    private var selectedDate = "NA"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ship_seller_order)

        isConfirmOrderFlow = intent.getBooleanExtra("isConfirmOrderFlow", false)
        transactionId = intent.getStringExtra("transactionId").toString()
        deliveryServicesList = intent.getParcelableArrayListExtra("deliveryServices")!!
        val title = if (isConfirmOrderFlow) "Select Estimate Date" else "Ship Order"
        CommonTopbarView().setup(this, title)
        manageLayoutVisibility()
        // A new bottom sheet is built on every tap and receives the full service list through its
        // arguments bundle.
        findViewById<RelativeLayout>(R.id.selectDeliveryService).setOnClickListener {
            val deliveryServiceBottomSheet = DeliveryServiceBottomSheet()
            val bundle = Bundle()
            bundle.putParcelableArrayList("deliveryServices", deliveryServicesList)
            deliveryServiceBottomSheet.arguments = bundle
            deliveryServiceBottomSheet.show(supportFragmentManager, deliveryServiceBottomSheet.tag)
        }
        findViewById<LinearLayout>(R.id.selectDateLayout).setSafeOnClickListener {
            showDatePickerDialog()
        }
        findViewById<BoldTextView>(R.id.submitButton).setSafeOnClickListener {
            if (isAllDataOk()) {
                if (isConfirmOrderFlow) {
                    confirmOrder()
                } else {
                    shipOrder()
                }
            }
        }
    }

    private fun showDatePickerDialog() {
        val datePickerDialog =
            DatePickerDialog(
                context, this@ShipSellerOrderActivity, 1, 2, 5
            )
        // The lower bound set below is one second before now, so the current day stays selectable
        // while earlier days are blocked.
        val today = datePickerDialog.datePicker
        // Past dates cannot be picked
        today.minDate = System.currentTimeMillis() - 1000
        // The buttons are recoloured in the show listener because the dialog's buttons exist only
        // once it is shown.
        datePickerDialog.setOnShowListener {
            val colorInt = ResourcesUtil.getColor(R.color.black)
            datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(colorInt)
            datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(colorInt)
        }
        datePickerDialog.show()
    }

    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
        // DatePicker months are zero-based, so one is added; day 7 with month index 2 becomes "07
        // - 03 - " followed by the year, with spaces around each dash.
        val month = month + 1
        val dayWithZero = if (day < 10) "0$day" else day
        val monthWithZero = if (month < 10) "0$month" else month
        val date = "$dayWithZero - $monthWithZero - $year"
        findViewById<BoldTextView>(R.id.estimateOrderShipDate).text = date
        // The same spaced string shown to the user is what confirmOrder later sends as the date.
        selectedDate = date
    }

    fun onDeliveryServiceSelected(data: DeliveryServices) {
        deliveryServices = data
        findViewById<RoundedImageView>(R.id.deliveryPartnerImage).loadImage(data.displayIcon, HelperMethods.getRandomDrawableColor())
        findViewById<BoldTextView>(R.id.deliveryPartnerName).text = HelperMethods.safeText(data.displayTitle, "")
        // The match ignores case, so "other" or "Other" also reveals the partner name field.
        if (data.displayTitle.equals("OTHER", ignoreCase = true)) {
            shouldValidateName = true
            findViewById<BoldTextView>(R.id.deliveryText).show()
            findViewById<EditText>(R.id.deliveryPartnerName1).show()
        } else {
            findViewById<BoldTextView>(R.id.deliveryText).gone()
            findViewById<EditText>(R.id.deliveryPartnerName1).gone()
            shouldValidateName = false
        }
    }

    private fun shipOrder() {
        showProgressDialog()
        // Both branches call the same endpoint and differ only in the partner name argument: the
        // typed text for OTHER, "NA" otherwise. deliveryServices is non-null here because
        // isAllDataOk has already checked it.
        val api: Observable<CommonResponse> = if (shouldValidateName) {
            CallApi.getInstance()
                .shipSellerFulFillOrder(
                    transactionId, deliveryServices?.displayId.toString(),
                    findViewById<AppCompatEditText>(R.id.awbNumberEt).text.toString(),
                    findViewById<EditText>(R.id.deliveryPartnerName1).text.toString()
                )
        } else {
            CallApi.getInstance()
                .shipSellerFulFillOrder(
                    transactionId, deliveryServices?.displayId.toString(),
                    findViewById<AppCompatEditText>(R.id.awbNumberEt).text.toString(),
                    "NA"
                )
        }
        api.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<CommonResponse>() {
                override fun onNext(commonResponse: CommonResponse) {
                    dismissProgressDialog()
                    // Any other success value only dismisses the progress dialog and leaves the
                    // screen open without a message.
                    if (commonResponse.success == 1) {
                        showToast("Order Shipped Successfully")
                        val intent = Intent()
                        intent.putExtra("shouldReloadList", true)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }

                override fun onError(e: Throwable) {
                    showErrorToast(e.message)
                    dismissProgressDialog()
                }

                override fun onComplete() {}
            })
    }

    private fun confirmOrder() {
        showProgressDialog()
        // Sends the formatted date stored by onDateSet; no delivery service or AWB number is
        // involved in this flow.
        CallApi.getInstance().confirmSellerFulFillOrder(transactionId, selectedDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<CommonResponse>() {
                override fun onNext(commonResponse: CommonResponse) {
                    dismissProgressDialog()
                    if (commonResponse.success == 1) {
                        showToast("Order Confirmed Successfully")
                        val intent = Intent()
                        intent.putExtra("shouldReloadList", true)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    showErrorToast(e.message)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a toast and, for text
     * fields, opens the keyboard on that field. The confirm flow checks only the date, while the
     * ship flow checks the service, then the partner name when OTHER was chosen, then the AWB
     * number.
     */
    private fun isAllDataOk(): Boolean {
        if (isConfirmOrderFlow) {
            if (selectedDate == "NA") {
                showToast("Select Order shipment date")
                return false
            }
        } else {
            if (deliveryServices == null) {
                showToast("Select Delivery Service Partner to ship order")
                return false
            } else {
                if (findViewById<EditText>(R.id.deliveryPartnerName1) != null) {
                    if (shouldValidateName && findViewById<EditText>(R.id.deliveryPartnerName1).text.isEmpty()) {
                        showToast("Add Delivery Partner Name")
                        openKeyBoard(findViewById<EditText>(R.id.deliveryPartnerName1))
                        return false
                    }
                }
                if (findViewById<AppCompatEditText>(R.id.awbNumberEt) != null) {
                    if (findViewById<AppCompatEditText>(R.id.awbNumberEt).text!!.isEmpty()) {
                        showToast("Add AWB Tracking Number")
                        openKeyBoard(findViewById<AppCompatEditText>(R.id.awbNumberEt))
                        return false
                    }
                }
            }
            return true
        }
        return true
    }

    /**
     * Both layouts are hidden first and exactly one is shown again, so the screen never shows both
     * sections at once.
     */
    private fun manageLayoutVisibility() {
        findViewById<ConstraintLayout>(R.id.shipOrderLayout).gone()
        findViewById<ConstraintLayout>(R.id.confirmOrderLayout).gone()
        if (isConfirmOrderFlow) {
            findViewById<ConstraintLayout>(R.id.confirmOrderLayout).show()
        } else {
            findViewById<ConstraintLayout>(R.id.shipOrderLayout).show()
        }
    }
}
