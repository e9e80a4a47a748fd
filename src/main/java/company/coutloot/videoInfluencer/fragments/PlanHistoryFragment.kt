/*
 * Shows the user's video promotion plan history and lets them renew a plan through the payment
 * screen. On view creation it sets the title on the view model it shares with the activity,
 * requests the history, registers the payment launcher and starts observing. When history data
 * arrives it builds the list adapter, whose renew callback stores the price in finalPrice and
 * opens PaymentActivity. A result code of 1 sends the payment details and finalPrice to
 * completePayment, and a later true planPurchased event navigates to the influencer screen with a
 * success-dialog flag.
 */
package company.coutloot.videoInfluencer.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import company.coutloot.R
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.common.BaseFragment
import company.coutloot.databinding.FragmentPlanHistoryBinding
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.videoInfluencer.adapters.PlanHistoryAdapter
import company.coutloot.videoInfluencer.viewmodel.VideoInfluencerViewModel
import company.coutloot.webapi.request.trends.TrendsCompleteTransactionRequest
import company.coutloot.webapi.response.videoInfluencer.PlanHistoryData
import timber.log.Timber

class PlanHistoryFragment: BaseFragment() {
    /**
     * Scoped to the hosting activity, so screenTitle, planHistoryData and planPurchased are the
     * same instances other fragments of that activity use.
     */
    private val viewModel: VideoInfluencerViewModel by activityViewModels()
    private lateinit var paymentLauncher: ActivityResultLauncher<Intent>
    private val planType = "INFLUENCER_VIDEO_PROMOTION"
    /**
     * Written by onRenewal before the payment screen opens and read again when its result returns,
     * so it must survive between those two points.
     */
    var finalPrice:Int = 0

    lateinit var binding: FragmentPlanHistoryBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlanHistoryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.screenTitle.value = getString(R.string.plan_history)
        viewModel.getPlanHistory()

        // The launcher is registered before the observers, so paymentLauncher is set before any
        // adapter callback can launch it; registration has to happen before the fragment reaches
        // the started state.
        setUpLaunchers()
        setUpObservers()
    }

    private fun setUpObservers() {
        viewModel.planPurchased.observe(viewLifecycleOwner){
            // Only content not yet handled is acted on, and only a true value leads to the toast
            // and navigation.
            it.getContentIfNotHandled()?.let {
                if (it){
                    EventLogAnalysis.logCustomSmartechEvent(requireContext(), "VideoInfluencer_PaymentCompleted")
                    showToast("Plan purchased successfully")
                    val navBundle = Bundle()
                    navBundle.putBoolean("showPurchaseSuccessDialog", true)
                    findNavController().navigate(R.id.videoInfluencerFragment, navBundle)
                }
            }
        }

        viewModel.planHistoryData.observe(viewLifecycleOwner){
            setUpData(it)
        }
    }

    private fun setUpData(data: PlanHistoryData?) {
        // A null value leaves whatever adapter the list already had in place.
        data?.let {
            this.binding.planHistoryRv.adapter = PlanHistoryAdapter(requireActivity(),data.data, object :
                PlanHistoryAdapter.ClickListeners {
                override fun onRenewal(packingQty: Int) {
                    EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Renew_VI_Plan_History")

                    // The adapter's value is taken as the price, so a renewal passed 499 sends
                    // TOTAL_AMOUNT "499" as a string and later 499 as the final price in the
                    // completion request.
                    finalPrice = packingQty
                    val intent = Intent(requireContext(), PaymentActivity::class.java)
                    intent.putExtra("CHECKOUT_FOR", "INFLUENCER_VIDEO_PROMOTION")
                    intent.putExtra("PACKAGING_QUANTITY", 0)
                    intent.putExtra("TOTAL_AMOUNT", "${finalPrice}")
                    paymentLauncher.launch(intent)
                }
            })
        }
    }

    private fun setUpLaunchers() {
        paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // result code 1 marks a successful payment
            if (it.resultCode == 1) {
                // A result of 1 that carries no data intent does nothing at all, neither
                // completing the payment nor showing a toast.
                it.data?.let { intent ->
                    val transactionId = intent.getStringExtra("PAYMENT_ID")
                        ?: "NA"
                    val orderId =
                        intent.getStringExtra("ORDER_ID") ?: "NA"
                    val paymentGateway = intent.getStringExtra("PAYMENT_GATEWAY")
                        ?: "NA"
                    val payableAmount = intent.getIntExtra("PAYABLE_AMOUNT", 0)
                    val cashoutUsed = intent.getIntExtra("CASHOUT_USED", 0)
                    Timber.e("payable amount....." + payableAmount)
                    Timber.e("cashoutUsed....." + cashoutUsed)
                    // The outcome comes back through planPurchased, which the observer turns into
                    // navigation.
                    viewModel.completePayment(
                        TrendsCompleteTransactionRequest(
                            paymentGateway,
                            planType,
                            orderId,
                            transactionId,
                            payableAmount,
                            finalPrice,
                            cashoutUsed
                        )
                    )
                }
            }
            else {
                    // Every result code other than 1 counts as a cancellation here, whatever the
                    // payment screen reported.
                    showToast("Purchase cancelled")
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
