/*
 * A bottom sheet that lets the user report a seller. Reasons passed in the "reportReason" argument
 * become selectable chips. The user must pick one and enter review text, and then
 * reportUserProfile is called with the source, seller id, text and reason. On success the form is
 * hidden and a thank-you layout is shown. If the sheet sits in a NewOtherUserActivity, that
 * activity's reportStatus is also moved from 0 to 1. Only one request is tracked at a time, and it
 * is disposed when the view is destroyed.
 */
package company.coutloot.newOtherProfile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.chip.Chip
import company.coutloot.R
import company.coutloot.TicketingSystem.allTickets
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_report_seller_profile_bottom_sheet.*

class ReportSellerProfileBottomSheet : BaseBottomSheetDialogFragment() {

    // This default is replaced in onViewCreated by the required "sellerId" argument.
    private var sellerUserId = "-1"
    private var reportUserReasonList = ArrayList<String>()
    private var screenSource = "NA"
    // Holds the in-flight report request so it can be cancelled on resubmit or on view
    // destruction.
    private var reportDisposable: DisposableObserver<CommonResponse>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_report_seller_profile_bottom_sheet,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reason list is optional. If it is missing, no chips are made and every submit stops
        // at "Select reason".
        if (arguments?.getStringArrayList("reportReason") != null) {
            reportUserReasonList = arguments?.getStringArrayList("reportReason")!!
        }
        // "sellerId" is required. The !! throws if the arguments or the key are missing.
        sellerUserId = arguments?.getString("sellerId")!!
        // If no "source" is passed, the report is sent with "NA".
        screenSource = requireArguments().getString("source", "NA")

        setReportProfileReasonChip(reportUserReasonList)

        reportSeller.setOnClickListener {
            // Submission only goes ahead when HelperMethods.checkInternetToast returns true.
            if (HelperMethods.checkInternetToast(context)) {
                var reportReason: String = ""
                val childCount = chipGroup.childCount
                // The loop keeps the text of the last checked chip. If several chips are checked,
                // the one latest in view order wins.
                for (i in 0 until childCount) {
                    val chip = chipGroup.getChildAt(i) as Chip
                    if (chip.isChecked)
                        reportReason = chip.text.toString()
                }
                if (reportReason.isEmpty()) {
                    showToast("Select reason")
                    return@setOnClickListener
                }
                // Empty review text blocks submission and opens the keyboard on that field.
                if (etSellerReview.text.toString().isEmpty()) {
                    showToast("Enter Review text")
                    openKeyBoard(etSellerReview)
                    return@setOnClickListener
                }
                callReportSellerApi(reportReason)
            }
        }
        setClickListener()
    }

    private fun callReportSellerApi(reportReason: String) {
        shouldShowProgressBar(true)
        // The previous request is cancelled first, so only the latest submit can change the
        // progress bar and layout.
        reportDisposable?.dispose()
        reportDisposable = CallApi.getInstance().reportUserProfile(
            screenSource,
            sellerUserId,
            etSellerReview.text.toString(),
            reportReason
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
            object : DisposableObserver<CommonResponse>() {
                override fun onNext(response: CommonResponse) {
                    shouldShowProgressBar(false)
                    // Only success == 1 counts as reported. Any other value shows the server
                    // message, or a fallback if that message is empty.
                    if (response.success == 1) {
                        showToast("User Profile Reported Successfully")
                        constraintLayout.gone()
                        thankYouLayout.show()
                        if (activity is NewOtherUserActivity) {
                            val activity = activity as NewOtherUserActivity
                            // reportStatus is only raised from 0 to 1. Any other value is left as
                            // it is.
                            if (activity.reportStatus == 0) {
                                activity.reportStatus = 1
                            }
                        }
                    } else
                        showToast(HelperMethods.safeText(response.message, "Something went wrong"))
                }

                // On failure, the form stays visible so the user can retry.
                override fun onError(e: Throwable) {
                    showToast(e.message)
                    shouldShowProgressBar(false)
                }

                override fun onComplete() {
                }
            }
        )
    }


    private fun setReportProfileReasonChip(list: ArrayList<String>) {
        for (chipTag in list) {
            // Each reason gets its own chip, inflated from a shared item layout, with the reason
            // string as its label.
            var chip = layoutInflater.inflate(
                R.layout.choice_type_chip_item_layout,
                chipGroup, false
            ) as Chip
            chip.text = chipTag
            // Colours are swapped by hand on each check change, so selected and unselected chips
            // look different.
            chip.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    chip.chipBackgroundColor =
                        ResourcesUtil.getColorStateList(R.color.chip_selected_color)
                    chip.setTextColor(ResourcesUtil.getColor(R.color.chip_text_color))
                } else {
                    chip.chipBackgroundColor =
                        ResourcesUtil.getColorStateList(R.color.shimmerColor)
                    chip.setTextColor(ResourcesUtil.getColor(R.color.black))
                }
            }
            chipGroup.addView(chip)
        }
    }

    private fun setClickListener() {
        closeBottomSheet.setSafeOnClickListener { dismiss() }
        doneButton.setSafeOnClickListener { dismiss() }
        // The sheet is dismissed before the tickets screen starts, so it is not left open
        // underneath.
        openTicket.setSafeOnClickListener {
            dismiss()
            val intent = Intent(activity, allTickets::class.java)
            startActivity(intent)
        }
    }

    private fun shouldShowProgressBar(show: Boolean) {
        if (show) progressBar.show() else progressBar.gone()
    }


    // The request is disposed before the view is torn down, so a late response cannot touch views
    // that no longer exist.
    override fun onDestroyView() {
        reportDisposable?.dispose()
        reportDisposable = null
        super.onDestroyView()
    }
}
