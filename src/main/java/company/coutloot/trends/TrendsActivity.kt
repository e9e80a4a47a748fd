/*
 * Shows a subscription screen that either offers plans for purchase or, once a plan is active,
 * shows reports and plan history. onCreate wires the buttons, registers the payment launcher and
 * the LiveData observers, then asks the view model for details. The detailsResponse observer hands
 * the data to setUpViews, which picks the layout from currentPlanstatus and stores the price and
 * plan name that the payment flow later sends. A payment result of 1 becomes a completion request,
 * and a true planPurchased value opens a success dialog whose Ok button fetches the details again.
 */
package company.coutloot.trends

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.accountmanager.adapters.AccMgrPlansAdapter
import company.coutloot.accountmanager.adapters.PlanHistoryAdapter
import company.coutloot.accountmanager.adapters.PointersAdapter
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityTrendsBinding
import company.coutloot.trends.adapter.ReportAdapter
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.request.trends.TrendsCompleteTransactionRequest
import company.coutloot.webapi.response.accountManager.FeatureItem
import company.coutloot.webapi.response.trends.TrendsDetailsData

import timber.log.Timber

class TrendsActivity : BaseActivity() {
    lateinit var binding: ActivityTrendsBinding
    val viewModel: TrendsViewModel by viewModels()
    /**
     * Holds the first plan's price once details load. It is read both when PaymentActivity is
     * launched and when the completion request is built, and stays 0 until then.
     */
    private var finalPrice = 0
    private var isFromNotification = false
    /**
     * Replaced by the first plan's name in setUpViews, so "Monthly" is only sent if a payment
     * completes before any plan data has been shown.
     */
    private var planType = "Monthly"
    private lateinit var paymentLauncher: ActivityResultLauncher<Intent>
    /**
     * Stays empty until details arrive, so opening the info dialog before then shows an empty
     * list.
     */
    private var features: ArrayList<FeatureItem> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrendsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent != null) {
            // Checked in onBackPressed to decide whether leaving this screen should return to
            // home.
            isFromNotification = intent.getBooleanExtra("CLICK_NOTIFICATION", false)
        }
        binding.backBtn1.setOnClickListener {
            onBackPressed()
        }
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        binding.infoIcon.setOnClickListener {
            showFeatureDialog()
        }
        // registerForActivityResult must be called before the activity is started, which is why
        // the launcher is created here in onCreate.
        setUpLaunchers()
        observeChanges()

        viewModel.getTrendsDetails()
    }

    private fun showFeatureDialog() {
        val dialog = AlertDialog.Builder(this, R.style.CustomDialog)
        val dialogLayout = layoutInflater.inflate(R.layout.feature_dialog, null)
        val builder = dialog
            .setCancelable(true)
            .setView(dialogLayout)
        val dialogShow = builder.create()
        dialogShow.show()

        val close = dialogLayout.findViewById<ImageView>(R.id.close)
        val title = dialogLayout.findViewById<TextView>(R.id.title)
        val recyclerView = dialogLayout.findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter gets the features held at the moment the dialog opens, which come from the
        // most recently loaded first plan.
        recyclerView.adapter = PointersAdapter(this, features)
        title.text = "Trends Report"
        close.setSafeOnClickListener {
            dialogShow.dismiss()
        }
    }

    private fun setUpLaunchers() {
        paymentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                // PaymentActivity reports a completed payment with result code 1
                when (result.resultCode) {
                    1 -> {
                        // When the result carries no Intent, nothing is sent and no toast is
                        // shown.
                        result.data?.let { data ->
                            val transactionId = data.getStringExtra("PAYMENT_ID") ?: "NA"
                            val orderId = data.getStringExtra("ORDER_ID") ?: "NA"
                            val paymentGateway = data.getStringExtra("PAYMENT_GATEWAY") ?: "NA"
                            val totalAmount = data.getIntExtra("PAYABLE_AMOUNT", 0)
                            val cashoutUsed = data.getIntExtra("CASHOUT_USED", 0)

                            Timber.e("payable amount....." + totalAmount)
                            Timber.e("cashoutUsed....." + cashoutUsed)
                            // The amounts paid and cashout used come from the payment result,
                            // while finalPrice and planType come from what setUpViews stored.
                            viewModel.completePayment(
                                TrendsCompleteTransactionRequest(
                                    paymentGateway,
                                    planType,
                                    orderId,
                                    transactionId,
                                    totalAmount,
                                    finalPrice,
                                    cashoutUsed
                                )
                            )
                        }
                    }
                    else -> showToast("Purchase cancelled")
                }
            }
    }

    private fun observeChanges() {
        viewModel.showProgressLiveData.observe(this) {
            if (it) showProgressDialog() else dismissProgressDialog()
        }
        // Any posted error shows a toast and closes the screen, whatever call produced it.
        viewModel.errorLiveData.observe(this) {
            showErrorToast(it.toString())
            finish()
        }
        viewModel.detailsResponse.observe(this) {
            setUpViews(it)
        }
        // A false value is ignored, so only a confirmed purchase logs the event and shows the
        // dialog.
        viewModel.planPurchased.observe(this) {
            if (it) {
                EventLogAnalysis.logCustomSmartechEvent(this, "Trends_PaymentCompleted")
                showSuccessDialog()
            }
        }
    }

    private fun showSuccessDialog() {
        val dialog = AlertDialog.Builder(this, R.style.CustomDialog)
        val dialogLayout = layoutInflater.inflate(R.layout.acc_mgr_success_dialog, null)
        val builder = dialog
            .setCancelable(false)
            .setView(dialogLayout)
        val dialogShow = builder.create()
        dialogShow.show()

        dialogLayout.findViewById<TextView>(R.id.ok).text = "Ok"
        dialogLayout.findViewById<TextView>(R.id.ok).setSafeOnClickListener {
            dialogShow.dismiss()
            // Fetches the details again so that setUpViews re-renders the screen, which normally
            // switches it to the subscribed layout.
            viewModel.getTrendsDetails()
        }
    }

    private fun setUpViews(detailsResponse: TrendsDetailsData?) {

        // If the response or its data is null, the views keep whatever state they already have.
        detailsResponse?.data?.let { detailsData ->
            features = (detailsData.plans[0]).subscriptionFeatures
            // A status of 0 means there is no active plan, so the purchase layout is shown. Any
            // other value, for example 1, shows reports and history instead.
            if (detailsData.currentPlanstatus == 0) {
//                show plan details
                binding.layoutOne.show()
                binding.payNow.show()
                binding.layoutTwo.gone()
                binding.planRecyclerView.adapter = AccMgrPlansAdapter(this, detailsData.plans)
                binding.pointerRecyclerView.adapter = PointersAdapter(this, (detailsData.plans[0]).subscriptionFeatures)
                finalPrice = (detailsData.plans[0]).subscriptionPrice ?: 0
                planType = (detailsData.plans[0]).subscriptionPlanName.toString()
                // The listener reads finalPrice when the button is clicked, so a later re-render
                // changes the amount sent.
                binding.payNow.setOnClickListener {
                    EventLogAnalysis.logCustomSmartechEvent(
                        this,
                        "Trends_PayNow"
                    )
                    val intent = Intent(this, PaymentActivity::class.java)
                    intent.putExtra("CHECKOUT_FOR", "TRENDS")
                    intent.putExtra("PACKAGING_QUANTITY", 0)
                    // The amount is passed as a String, unlike the Int extras read back from the
                    // result.
                    intent.putExtra("TOTAL_AMOUNT", finalPrice.toString())
                    paymentLauncher.launch(intent)
                }
            } else {
//                show details as per plan
                try {
                    changeStatusBarColor(R.color.chip_text_color)
                } catch (e: Exception) {
                    Timber.e(e)
                }
                binding.layoutOne.gone()
                binding.layoutTwo.show()
                binding.payNow.gone()
                binding.reportRecyclerView.adapter = ReportAdapter(this, detailsData.reports)
                // The history section is hidden entirely when there are no entries.
                if (detailsData.history.isNotEmpty()) {
                    binding.historyLayout.show()
                    binding.planHistoryRecyclerView.adapter =
                        PlanHistoryAdapter(this, detailsData.history)
                } else
                    binding.historyLayout.gone()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Both back buttons also end up here. After the normal back handling, a screen opened from
        // a notification or a web deep link goes back to home.
        if (isFromNotification || HelperMethods.isFromWebDeepLink(intent)) {
            HelperMethods.closeEverythingOpenHome(this)
        }
    }
}
