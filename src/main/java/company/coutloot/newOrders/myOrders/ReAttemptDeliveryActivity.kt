/*
 * Lets the user pick a re-attempt delivery date for the order passed in the intent under "DATA".
 * The submit button sends that date with the order and transaction ids through an RxJava call and,
 * on success, opens ProductInfoBottomSheet with a confirmation. The chosen date lives in
 * selectedReattemptDate as a dd-MM-yyyy string, or "NA" until one is picked, and the submit button
 * checks it before any request is made. The sheet's done button calls back onDoneButtonClicked,
 * which returns RESULT_OK with isSuccess set and closes the screen.
 */
package company.coutloot.newOrders.myOrders

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.RelativeLayout

import company.coutloot.R
import company.coutloot.TicketingSystem.allTickets
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.newOrders.ProductInfoData
import company.coutloot.webapi.response.newOrders.myOrders.ReAttemptDeliveryData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class ReAttemptDeliveryActivity : BaseActivity(), DatePickerDialog.OnDateSetListener {

    private var reAttemptDeliveryData: ReAttemptDeliveryData? = null
    /**
     * "NA" means no date has been picked yet; isAllDataOk blocks submission while the field holds
     * this value.
     */
    private var selectedReattemptDate = "NA"

    /**
     * Kept so that onDestroy can dispose of a pending request and stop callbacks into a destroyed
     * activity.
     */
    private var reAttemptObserver: DisposableObserver<CommonResponse>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_re_attempt_delivery)

        CommonTopbarView().setup(this, "Re-attempt Delivery")
        reAttemptDeliveryData = intent.getParcelableExtra("DATA")

        // Without data, none of the click listeners below are attached, so the screen stays open
        // but does not respond.
        if (reAttemptDeliveryData == null) {
            showToast("Something went wrong")
            return
        }

        val selectDateLayout = findViewById<LinearLayout>(R.id.selectDateLayout)
        selectDateLayout.setSafeOnClickListener {
            showDatePickerDialog()
        }

        val helpLayout = findViewById<RelativeLayout>(R.id.helpLayout)
        helpLayout.setSafeOnClickListener {
            gotoActivity(allTickets::class.java)
        }

        val btnReAttemptDelivery = findViewById<BoldTextView>(R.id.btnReAttemptDelivery)
        btnReAttemptDelivery.setSafeOnClickListener {
            if (isAllDataOk()) {
                reAttemptOrderDelivery()
            }
        }
    }

    private fun reAttemptOrderDelivery() {
        showProgressDialog()
        // Work runs on the io scheduler and results arrive on the main thread, so the progress
        // dialog and bottom sheet are touched only from the UI thread.
        reAttemptObserver = CallApi.getInstance()
            .reAttemptOrderDelivery(
                selectedReattemptDate,
                reAttemptDeliveryData?.orderId,
                reAttemptDeliveryData?.transactionId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<CommonResponse>() {
                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    showErrorToast(e.message)
                }

                override fun onComplete() {

                }

                override fun onNext(response: CommonResponse) {
                    dismissProgressDialog()
                    // Any success value other than 1 counts as failure and shows the server's
                    // message, falling back to a generic text.
                    if (response.success != 1) {
                        showToast(HelperMethods.safeText(response.message, "Something went wrong"))
                    } else {
                        val productInfoBottomSheet = ProductInfoBottomSheet()
                        val bundle = Bundle()
                        bundle.putParcelable(
                            "DATA",
                            ProductInfoData(
                                "Your reattempt delivery for order is scheduled on $selectedReattemptDate",
                                HelperMethods.safeText(reAttemptDeliveryData?.productTitle),
                                HelperMethods.safeText(reAttemptDeliveryData?.productImage),
                                HelperMethods.safeText(reAttemptDeliveryData?.size),
                                HelperMethods.safeText(reAttemptDeliveryData?.quantity),
                                HelperMethods.safeText(reAttemptDeliveryData?.color),
                                "Re-attempt"
                            )
                        )
                        productInfoBottomSheet.arguments = bundle
                        // Non-cancelable, so the sheet closes only through its done button, which
                        // leads back to onDoneButtonClicked.
                        productInfoBottomSheet.isCancelable = false
                        productInfoBottomSheet.show(
                            supportFragmentManager,
                            productInfoBottomSheet.tag
                        )
                    }
                }
            })
    }

    override fun onDestroy() {
        reAttemptObserver?.dispose()
        super.onDestroy()
    }

    //listener to finish the activity when done button is clicked from productInfo bottomSheet
    fun onDoneButtonClicked() {
        // The caller can read isSuccess = true from the result intent to learn that the re-attempt
        // was scheduled.
        val data = Intent()
        data.putExtra("isSuccess", true)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun showDatePickerDialog() {
        val dialog = DatePickerDialog(
            context,
            this,
            1,//year
            2,//month
            5//day
        )
        // The earliest selectable moment is one second before now, so today can still be picked
        // while past days are disabled.
        dialog.datePicker.minDate = System.currentTimeMillis() - 1000
        // Dialog buttons exist only once the dialog is shown, so their text colour is set in the
        // show listener.
        dialog.setOnShowListener {
            //            setting same color
            val color = ResourcesUtil.getColor(R.color.black)
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val nagativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            positiveButton.setTextColor(color)
            nagativeButton.setTextColor(color)
        }
        dialog.show()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Day and month are padded to two digits. For example, month index 2 and day 5 give
        // "05-03-" followed by the year.
        val selectedMonth = month + 1//month is zero (0) based
        val date =
            "${if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth}-${if (selectedMonth < 10) "0$selectedMonth" else selectedMonth}-$year"

        findViewById<RegularTextView>(R.id.reAttemptDate).text = date
        selectedReattemptDate = date
    }

    private fun isAllDataOk(): Boolean {
        return when {
            selectedReattemptDate == "NA" -> {
                showToast("Select re-attempt delivery date")
                false
            }
            else -> true
        }
    }
}
