/*
 * Shows a dialog where the user picks a report reason from chips built from argument strings, can
 * type optional feedback, and reports a seller profile. The "reportReason", "sellerId" and
 * "source" arguments are read in onViewCreated before the chips are built. On submit, the chip
 * group is scanned for a checked chip; if one is found, an event is logged and the report request
 * runs on an io thread, with results delivered on the main thread. The progress bar stays visible
 * during the request, and onDestroyView disposes any pending subscription.
 */
package company.coutloot.sellerStory.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import company.coutloot.R
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.widgets.BaseDialogFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.newOtherProfile.NewOtherUserActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class ReportSellerProfileDialogFragment : BaseDialogFragment() {
    /**
     * Overwritten from the required "sellerId" argument; the !! below throws if that argument is
     * missing.
     */
    private var sellerUserId = "-1"
    /**
     * Replaced only when "reportReason" is present; if it stays empty, no chips exist and every
     * submit shows "Select reason".
     */
    private var reportUserReasonList = arrayListOf<String>()
    private var screenSource = "NA"
    /**
     * Kept so onDestroyView can dispose a request still in flight, stopping its callbacks from
     * reaching a destroyed view.
     */
    private var reportObserver: DisposableObserver<CommonResponse>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_report_seller_profile_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireArguments().getStringArrayList("reportReason")?.let {
            reportUserReasonList = it
        }
        sellerUserId = requireArguments().getString("sellerId")!!
        screenSource = requireArguments().getString("source", "NA")
        setReportProfileReasonChip(
            reportUserReasonList
        )
        requireView().findViewById<BoldTextView>(R.id.reportSeller).setOnClickListener {
            if (HelperMethods.checkInternetToast(context)) {
                var reportCategory = ""
                // The loop keeps overwriting reportCategory, so if more than one chip is checked,
                // the last one in child order wins; with reasons A, B, C and both A and C checked,
                // "C" is sent.
                for (i in 0 until requireView().findViewById<ChipGroup>(R.id.chipGroup).childCount) {
                    val chip = requireView().findViewById<ChipGroup>(R.id.chipGroup).getChildAt(i)
                            as Chip

                    if (chip.isChecked) {
                        reportCategory = chip.text.toString()
                    }
                }
                // An empty category means no chip is checked, so no request is made.
                if (reportCategory.isEmpty()) {
                    showToast("Select reason")
                } else {
                    EventLogAnalysis.logCustomNewEvent("STORY_REPOR_SUBMIT", Bundle())
                    callReportSellerApi(reportCategory)
                }

            }

        }
        requireView().findViewById<ImageButton>(R.id.closeBottomSheet).apply {
            setSafeOnClickListener {
                dismissAllowingStateLoss()
            }

        }
    }

    private fun callReportSellerApi(reportCategory: String) {
        shouldShowProgressBar(true)
        // Empty feedback is sent as "NA"; non-empty text is trimmed only afterwards, so input of "
        // " is sent as an empty string, not "NA".
        var userFeedBack = requireView().findViewById<EditText>(R.id.etSellerReview).text.toString()
        if (userFeedBack.isNotEmpty())
            userFeedBack = userFeedBack.trim()
        else
            userFeedBack = "NA"

        reportObserver = CallApi.getInstance().reportUserProfile(screenSource, sellerUserId, userFeedBack, reportCategory)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<CommonResponse>() {
                override fun onNext(r: CommonResponse) {
                    shouldShowProgressBar(false)
                    // A report counts as successful only when success equals 1; null or any other
                    // value takes the else branch, which closes the dialog and shows the server
                    // message or a fallback.
                    if (r.success != null && r.success == 1) {
                        showToast("User Profile Reported Successfully")
                        dismissAllowingStateLoss()
                        // The host's reportStatus is changed only from 0 to 1; any other value is
                        // left as it is.
                        if (activity is NewOtherUserActivity) {
                            if ((activity as NewOtherUserActivity).reportStatus == 0) {
                                (activity as NewOtherUserActivity).reportStatus = 1
                            }

                        }
                        // When opened from the stories screen, that screen is closed too after a
                        // successful report.
                        if (activity is ViewSellerStoriesActivity) {
                            (activity as ViewSellerStoriesActivity).onBackPressed()
                        }
                    } else {
                        dismissAllowingStateLoss()
                        showToast(HelperMethods.safeText(r.message, "Something went wrong"))
                    }

                }

                // On error the dialog stays open with the chosen reason and text, so the user can
                // submit again.
                override fun onError(e: Throwable) {
                    showToast(e.message)
                    shouldShowProgressBar(false)

                }

                override fun onComplete() {}
            })
    }

    private fun setReportProfileReasonChip(reportList: ArrayList<String>) {
        for (categories in reportList) {
            // The chip group is passed so the chip gets that parent's layout params, but it is not
            // attached here; addView below attaches it once its text and listener are set.
            val choiceChip = layoutInflater.inflate(
                R.layout.choice_type_chip_item_layout,
                requireView().findViewById(R.id.chipGroup), false
            ) as Chip
            choiceChip.text = categories
            // Swaps the chip's background and text colours to show whether it is selected.
            choiceChip.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    choiceChip.chipBackgroundColor = ResourcesUtil.getColorStateList(
                        R.color.chip_selected_color
                    )
                    choiceChip.setTextColor(ResourcesUtil.getColor(R.color.chip_text_color))
                } else {
                    choiceChip.chipBackgroundColor = ResourcesUtil.getColorStateList(
                        R.color.shimmerColor
                    )

                    choiceChip.setTextColor(ResourcesUtil.getColor(R.color.black))
                }
            }
            requireView().findViewById<ChipGroup>(R.id.chipGroup).addView(choiceChip)
        }

    }

    /**
     * Shown when a request starts and hidden in both onNext and onError; onComplete leaves it
     * untouched.
     */
    private fun shouldShowProgressBar(status: Boolean) {
        if (status) {
            requireView().findViewById<LinearLayout>(R.id.progressBar).show()
        } else {
            requireView().findViewById<LinearLayout>(R.id.progressBar).gone()

        }

    }

    override fun onDestroyView() {
        // Disposed before super.onDestroyView so no result arrives after the view is torn down.
        reportObserver?.dispose()
        reportObserver = null
        super.onDestroyView()
    }


}
