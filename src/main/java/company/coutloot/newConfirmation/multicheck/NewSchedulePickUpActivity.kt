/*
 * Collects a pickup address, one of the next three business days and a first- or second-half time
 * slot, then asks the server to convert the given transactions into a scheduled pickup. Choices
 * come in through onAddressSelected (called by NewAddressAdapter) and onPickUpDateSelected, and
 * each one updates shared fields and restyles the schedule button. Pressing the button checks all
 * three fields and runs the API call off the main thread. On success it returns RESULT_OK with
 * isSuccess set to true and finishes.
 */
package company.coutloot.newConfirmation.multicheck

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.newsell.Address

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.util.Date

import kotlinx.android.synthetic.main.activity_new_schedule_pick_up.*

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

class NewSchedulePickUpActivity : BaseActivity() {

    /**
     * 1 means first half and 0 means second half; -1 means no slot has been tapped yet.
     */
    private var selectedTimeSlot  = -1
    private var pickUpDateList = ArrayList<String>()
    private var addressList = ArrayList<Address>()
    /**
     * "NA" marks an unset value, and both the button styling and the validation compare against
     * it.
     */
    private var selectedAddressId = "NA"
    private var selectedPickUpDate = "NA"
    private var transactionIds = "NA"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_new_schedule_pick_up)

        val count = intent.getIntExtra("count", 0)

        CommonTopbarView().setup(this, "Schedule Pickup($count product)")

        // If the extra is missing, toString() turns it into the text "null" rather than failing.
        transactionIds = intent.getStringExtra("transactionIds").toString()
        addressList = intent.getParcelableArrayListExtra("addressList")!!

        addressRecyclerView.setLayAnimation()
        addressRecyclerView.adapter = NewAddressAdapter(context, addressList)

        pickUpDateList = getNextBusinessDays()

        scheduleDateRecyclerView.adapter = SelectPickUpDateAdapter(context, pickUpDateList)

        firstHalf.setSafeOnClickListener {
            selectedTimeSlot = 1

            firstHalf.setBackgroundResource(R.drawable.complete_green_round_background)
            firstHalf.setTextColor(ResourcesUtil.getColor(R.color.white))

            secondHalf.setBackgroundResource(R.drawable.all_round_white_with_dark_stroke)
            secondHalf.setTextColor(Color.parseColor("#76848b"))

            updateNextButtonUI()
        }

        secondHalf.setSafeOnClickListener {
            selectedTimeSlot = 0

            firstHalf.setBackgroundResource(R.drawable.all_round_white_with_dark_stroke)
            firstHalf.setTextColor(Color.parseColor("#76848b"))

            secondHalf.setBackgroundResource(R.drawable.complete_green_round_background)
            secondHalf.setTextColor(ResourcesUtil.getColor(R.color.white))

            updateNextButtonUI()
        }

        pickUpScheduleBtn.setSafeOnClickListener {
            if (isAllDataOk()) {
                convertOrderIntoSVC()
            }
        }
    }

    private fun convertOrderIntoSVC() {

        showProgressDialog()
        val flyer = "1"
        // Only the first half is sent as "1" and anything else as "0"; the flyer flag is always
        // "1".
        val pickup = if (selectedTimeSlot == 1) "1" else "0"

        val retrofitCall = CallApi.getInstance()
            .convertOrderIntoSVC(transactionIds, selectedAddressId, selectedPickUpDate,flyer ,pickup)

        retrofitCall.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<CommonResponse>() {
                override fun onNext(response: CommonResponse) {
                    // The dialog closes before the success check, so it is dismissed on both
                    // outcomes.
                    dismissProgressDialog()
                    if (response.success == 1) {
                        EventLogAnalysis.logCustomEvent("ANDROID_SFF_ORDER_CONVERTED_INTO_SVC")
                        showToast("Product Pickup Scheduled Successfully")
                        val intent = Intent()
                        intent.putExtra("isSuccess", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        showToast(HelperMethods.safeText(response.message, "Something went wrong"))
                    }
                }

                override fun onError(e: Throwable) {
                    showErrorToast(e.message)
                    dismissProgressDialog()
                }

                override fun onComplete() {}
            })
    }

    fun onAddressSelected(addressId: String) {
        this.selectedAddressId = addressId
        updateNextButtonUI()
    }

    fun onPickUpDateSelected(pickUpDate: String) {
        this.selectedPickUpDate = pickUpDate
        // Spaces become hyphens, so a date in "dd MMM yyyy" form, like those made by
        // getNextBusinessDays, is sent as "dd-MMM-yyyy".
        selectedPickUpDate = selectedPickUpDate.replace(" ", "-")
        updateNextButtonUI()
    }

    /**
     * This only restyles the button and does not disable it; pressing it early is caught by
     * isAllDataOk instead.
     */
    private fun updateNextButtonUI() {
        if (shouldUpdateNextButton()) {
            pickUpScheduleBtn.setBackgroundResource(R.drawable.rounded_red_next_button)
            pickUpScheduleBtn.setTextColor(ResourcesUtil.getColor(R.color.white))
            AnimUtils.pan(pickUpScheduleBtn)
        } else {
            pickUpScheduleBtn.setBackgroundResource(R.drawable.rounded_white_next_button)
            pickUpScheduleBtn.setTextColor(ResourcesUtil.getColor(R.color.c2_dark3_grey))
        }
    }

    private fun shouldUpdateNextButton(): Boolean {
        return selectedAddressId != "NA" && selectedPickUpDate != "NA" && selectedTimeSlot != -1
    }

    private fun isAllDataOk(): Boolean {

        // The checks run in screen order and stop at the first missing choice, with a toast and a
        // scroll toward that section; only when all three are set does this return true.
        if (selectedAddressId == "NA") {
            showToast("Select Address")
            HelperMethods.makeFullScrollToUP(scrollView)
        } else if (selectedPickUpDate == "NA") {
            showToast("Select Pickup Date")
            HelperMethods.makeFullScrollToBottom(scrollView)

        }
        else if (selectedTimeSlot == -1) {
            showToast("Select Time")
            HelperMethods.makeFullScrollToBottom(scrollView)
        }
        else {
            return true
        }

        return false
    }

    /**
     * Walks forward one day at a time from today, jumping two days when the next day is Sunday,
     * and collects three dates; today is never included. Example: on a Friday the first step gives
     * Saturday, the next step would land on Sunday so it gives Monday, and the last gives Tuesday.
     */
    private fun getNextBusinessDays(): ArrayList<String> {
        val list = ArrayList<String>()

        var dateTime = DateTime(Date())
        for (i in 0..2) {
            dateTime = if (dateTime.plusDays(1).dayOfWeek == DateTimeConstants.SUNDAY) {
                dateTime.plusDays(2)
            } else {
                dateTime.plusDays(1)
            }
            list.add(dateTime.toString("dd MMM yyyy"))
        }

        return list
    }
}
