/*
 * Drives the account manager subscription screen: it asks the view model for plan details and,
 * from the response, shows either a plan picker with a pay button or a summary of the active plan
 * with agent details and history. Data flows from the accountManagerPlanResponse observer into
 * setUpViews, and from the monthly/yearly toggles through setSelected, which sets finalAmount and
 * planSelected. Pay now launches PaymentActivity with finalAmount, and a success result sends a
 * completePayment request built from the returned extras plus those two fields. When planPurchased
 * turns true, a success dialog appears whose button closes the screen.
 */
package company.coutloot.accountmanager.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.accountmanager.adapters.AccMgrPlansAdapter
import company.coutloot.accountmanager.adapters.PlanHistoryAdapter
import company.coutloot.accountmanager.adapters.PointersAdapter
import company.coutloot.accountmanager.viewmodel.AccountManagerViewModel
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityAccountManagerBinding
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.request.accountManager.AccountMgrCompletePaymentReq
import company.coutloot.webapi.response.accountManager.AccountManagerResponse
import company.coutloot.webapi.response.accountManager.FeatureItem
import company.coutloot.webapi.response.accountManager.PlansItem
import timber.log.Timber

class AccountManagerActivity : BaseActivity() {
    private val viewModel: AccountManagerViewModel by viewModels()
    lateinit var binding: ActivityAccountManagerBinding

    lateinit var planAdapter: AccMgrPlansAdapter
    lateinit var pointerAdapter: PointersAdapter
    private lateinit var paymentLauncher: ActivityResultLauncher<Intent>

    /**
     * Holds the response's plan list, replaced wholesale by setUpViews; the toggle handlers read
     * it by fixed indexes 0 and 1.
     */
    var plans: ArrayList<PlansItem> = ArrayList()
        private set
    /**
     * Features listed in the info dialog; it is filled only when a plan is already active,
     * otherwise the dialog shows an empty list.
     */
    private var features: ArrayList<FeatureItem> = ArrayList()

    /**
     * Price of the chosen plan, 0 until a plan is chosen; it is sent to checkout as TOTAL_AMOUNT
     * and again in the completion request.
     */
    private var finalAmount = 0
    private var planSelected: String = ""
    /**
     * Points to the same list as plans once setUpViews runs; setSelected reads prices and names
     * from it.
     */
    private var planArray: ArrayList<PlansItem> = ArrayList()
    private var isFromNotification = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountManagerBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        // A failure to recolour the status bar is only logged and does not stop the screen from
        // opening.
        try {
            changeStatusBarColor(R.color.chip_text_color)
        } catch (e: Exception) {
            Timber.e(e)
        }
        if (intent != null) isFromNotification =
            intent.getBooleanExtra("CLICK_NOTIFICATION", false)
        // Registration for an activity result has to happen before the activity is started, which
        // is why it runs inside onCreate.
        setUpLaunchers()
        val layoutManager: RecyclerView.LayoutManager = object : LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return true
            }
        }
        // Combined with the override below, the user cannot swipe between plans; only the toggles'
        // smoothScrollToPosition calls move the list.
        binding.planRecyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Intercepts every touch so the plan list is moved only by code
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return true
            }
        })
        binding.planRecyclerView.layoutManager = layoutManager
        // Both adapters start empty and are attached to their RecyclerViews only in setUpViews
        // when no plan is active.
        planAdapter = AccMgrPlansAdapter(this, ArrayList())
        pointerAdapter = PointersAdapter(this, ArrayList())

        setClickListeners()
        observeChanges()

        // Runs after the observers are registered; the reply comes back through
        // accountManagerPlanResponse and drives setUpViews.
        viewModel.getPlanDetails()
    }

    /**
     * The super call finishes this screen first; if it was opened from a notification or a web
     * deep link, control then passes to HelperMethods.closeEverythingOpenHome. Both back buttons
     * also route through here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isFromNotification || HelperMethods.isFromWebDeepLink(intent)) HelperMethods.closeEverythingOpenHome(
            this
        )
    }

    private fun setUpLaunchers() {
        paymentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == 1) {
                val data = result.data
                if (data != null) {
                    // Missing string extras become "NA" and missing int extras become 0, so a
                    // request is still sent with placeholder values.
                    val paymentId = data.getStringExtra("PAYMENT_ID") ?: "NA"
                    val orderId = data.getStringExtra("ORDER_ID") ?: "NA"
                    val paymentGateway = data.getStringExtra("PAYMENT_GATEWAY") ?: "NA"
                    val payableAmount = data.getIntExtra("PAYABLE_AMOUNT", 0)
                    val cashoutUsed = data.getIntExtra("CASHOUT_USED", 0)
                    Timber.e("payable amount.....$payableAmount")
                    Timber.e("cashoutUsed.....$cashoutUsed")
                    // Mixes checkout results with this screen's state; for example, choosing a
                    // plan priced 4999 sends finalAmount 4999, while payableAmount and cashoutUsed
                    // are whatever PaymentActivity reported.
                    viewModel.completePayment(
                        AccountMgrCompletePaymentReq(
                            paymentGateway,
                            paymentId,
                            planSelected,
                            orderId,
                            cashoutUsed,
                            payableAmount,
                            finalAmount
                        )
                    )
                }
            } else {
                showToast("Purchase cancelled")
            }
        }
    }

    private fun setClickListeners() {
        binding.apply {
            infoIcon.setOnClickListener {
                showFeatureDialog()
            }
            backBtn1.setOnClickListener {
                onBackPressed()
            }
            backBtn.setOnClickListener {
                onBackPressed()
            }
            // The toggles index plans[0] and plans[1]; setUpViews makes timeLayout visible only
            // when there are at least two plans.
            monthly.setSafeOnClickListener {
                setSelected(1)
                pointerAdapter.updateList(plans[0].subscriptionFeatures)
                binding.planRecyclerView.smoothScrollToPosition(0)
            }
            yearly.setSafeOnClickListener {
                EventLogAnalysis.logCustomSmartechEvent(this@AccountManagerActivity, "AM_Yearly")
                setSelected(2)
                pointerAdapter.updateList(plans[1].subscriptionFeatures)
                binding.planRecyclerView.smoothScrollToPosition(1)
            }
            // The amount goes to checkout as a string, and PACKAGING_QUANTITY is fixed at 0 for
            // this checkout type.
            payNow.setOnClickListener {
                EventLogAnalysis.logCustomSmartechEvent(this@AccountManagerActivity, "AM_PayNow")
                val checkOutIntent = Intent(this@AccountManagerActivity, PaymentActivity::class.java)
                checkOutIntent.putExtra("CHECKOUT_FOR", "ACCOUNT_MANAGER")
                checkOutIntent.putExtra("PACKAGING_QUANTITY", 0)
                checkOutIntent.putExtra("TOTAL_AMOUNT", finalAmount.toString())
                paymentLauncher.launch(checkOutIntent)
            }
        }
    }

    /**
     * Builds a cancelable dialog listing the current features; its views are looked up after
     * show() from the inflated layout.
     */
    private fun showFeatureDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this, R.style.CustomDialog)
        val view = layoutInflater.inflate(R.layout.feature_dialog, null)
        alertDialogBuilder.setCancelable(true)
        alertDialogBuilder.setView(view)
        val dialog = alertDialogBuilder.create()
        dialog.show()

        val cancelBtn = view.findViewById<ImageView>(R.id.cancelBtn)
        val titleTv = view.findViewById<TextView>(R.id.title)
        val pointerRecyclerView = view.findViewById<RecyclerView>(R.id.pointerRecyclerView)
        pointerRecyclerView.adapter = PointersAdapter(this, features)
        titleTv.text = "Account Manager"

        cancelBtn.setSafeOnClickListener {
            dialog.dismiss()
        }
    }

    private fun observeChanges() {
        viewModel.showProgressLiveData.observe(this) {
            if (it) showProgressDialog() else dismissProgressDialog()
        }

        viewModel.planPurchased.observe(this) {
            if (it) {
                EventLogAnalysis.logCustomSmartechEvent(
                    this@AccountManagerActivity,
                    "AM_PaymentCompleted"
                )
                showSuccessDialog()
            }
        }

        // Any error shows a toast and closes the screen.
        viewModel.errorLiveData.observe(this) {
            showErrorToast(it.toString())
            finish()
        }

        // Null responses are ignored, so the screen keeps its current views.
        viewModel.accountManagerPlanResponse.observe(this) {
            if (it != null) {
                setUpViews(it)
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so its Ok button is the only way
     * out, and it also finishes the activity.
     */
    private fun showSuccessDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this, R.style.CustomDialog)
        val view = layoutInflater.inflate(R.layout.acc_mgr_success_dialog, null)
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setView(view)
        val dialog = alertDialogBuilder.create()
        dialog.show()

        val okayBtn = view.findViewById<TextView>(R.id.okayBtn)
        okayBtn.text = "Ok"

        okayBtn.setSafeOnClickListener {
            dialog.dismiss()
            finish()
        }
    }

    private fun setUpViews(response: AccountManagerResponse) {
        val plansData = response.data
        plansData?.apply data@{
            // Inside this apply block, plans refers to the response's list, so this line copies
            // that reference into the activity.
            this@AccountManagerActivity.plans = this.plans
            // A status of 0 means no active plan and shows the purchase views; any other value
            // shows the active plan summary.
            if (this.currentPlanstatus == 0) {
                binding.apply {
                    show(layoutOne)
                    show(payNow)
                    gone(planActiveScrollView)
                }
                if (plans.isNotEmpty()) {
                    binding.apply {
                        planRecyclerView.adapter = planAdapter
                        pointerRecyclerView.adapter = pointerAdapter
                    }
                    // The first plan's features are shown by default, matching the first toggle
                    // that setSelected(1) marks below.
                    pointerAdapter.updateList(plans[0].subscriptionFeatures)
                    planAdapter.updateList(plans)
                    planArray = plans
                    if (plans.size > 1) {
                        binding.apply {
                            show(timeLayout)
                            monthly.text = plans[0].subscriptionPlanName.toString()
                            yearly.text = plans[1].subscriptionPlanName.toString()
                        }
                        // Preselects the first plan so finalAmount and planSelected are set before
                        // Pay now can be tapped.
                        setSelected(1)
                    } else {
                        // With exactly one plan, no toggle is shown, so the price and name are
                        // taken from it directly.
                        finalAmount = planArray[0].subscriptionPrice ?: 0
                        planSelected = planArray[0].subscriptionPlanName ?: ""
                        gone(binding.timeLayout)
                    }
                } else {
                    // finish() only schedules the close, so the toast after it still appears.
                    finish()
                    showErrorToast("No Data Available!")
                }
            } else {
                binding.apply {
                    show(planActiveScrollView)
                    gone(layoutOne)
                    gone(payNow)
                }
                // Finds the plan whose price equals the amount actually paid; for example, prices
                // 999 and 4999 with 4999 paid give index 1. When nothing matches, the first plan's
                // features are used.
                var index = -1
                val payAmount = plans.indexOfFirst { it.subscriptionPrice == this.planDetails?.paymentSummary?.finalAmount }
                if (payAmount != -1) {
                    index = plans.indexOfFirst { it.subscriptionPrice == this.planDetails?.paymentSummary?.finalAmount }
                }
                features = if (index != -1) {
                    plans[index].subscriptionFeatures
                } else {
                    plans[0].subscriptionFeatures
                }
                binding.apply {
                    // Calling toString() on a null nullable value yields the text "null", so
                    // missing fields appear as that word.
                    title2.text = this@data.planDetails?.subscriptionDetails?.subscriptionType.toString()
                    subTitle2.text = this@data.planDetails?.subscriptionDetails?.description.toString()
                    planAmount2.text = HelperMethods.getAmountWithRupeeSymbol(
                        this@data.planDetails?.paymentSummary?.finalAmount.toString()
                    )
                    // Shows the start and end times exactly as received, joined by " - ".
                    planValidity.text = "Validity: "+ this@data.planDetails?.subscriptionDetails?.startTime + " - " + this@data.planDetails?.subscriptionDetails?.endTime
                    status.text = this@data.planDetails?.subscriptionStatus.toString()
                    show(managerMainView)
                }
                // Only an explicit true counts as assigned; false or any missing level shows the
                // not-assigned view.
                val isAssigned = this.planDetails?.agentDetails?.status == true
                if (isAssigned) {
                    binding.apply {
                        show(managerAssignedView)
                        gone(accountMgrNotAssigned)
                    }
                } else {
                    binding.apply {
                        gone(managerAssignedView)
                        show(accountMgrNotAssigned)
                    }
                }

                // The profile picture is loaded only when the placeholder drawable resolves.
                val placeHolder = ContextCompat.getDrawable(
                    this@AccountManagerActivity,
                    R.drawable.profile
                )
                if (placeHolder != null) {
                    loadImage(binding.profilePic, this.planDetails?.agentDetails?.profileUrl.toString(), placeHolder)
                }
                binding.apply {
                    managerName.text = this@data.planDetails?.agentDetails?.agentName.toString()
                    managerDesc.text = this@data.planDetails?.agentDetails?.description.toString()
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    telephone.setOnClickListener {
                        val uri = "tel:" + this@data.planDetails?.agentDetails?.agentPhoneNumber.toString()
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(uri))
                        try {
                            startActivity(intent)
                        } catch (s: SecurityException) {
                            showErrorToast("Something went wrong!")
                        }
                    }
                }
                // The history section is shown only when the response has entries; otherwise it is
                // hidden.
                if (this.history.isNotEmpty()) {
                    binding.apply {
                        show(historyLayout)
                        planHistoryRecyclerView.adapter = PlanHistoryAdapter(this@AccountManagerActivity, this@data.history)
                    }
                } else {
                    gone(binding.historyLayout)
                }
            }
        }
    }

    /**
     * Position 1 picks planArray[0] and position 2 picks planArray[1]; the chosen toggle gets
     * white text on a rounded red background, and the other gets red text with no background. Any
     * other position leaves both cleared and the amount unchanged.
     */
    private fun setSelected(pos: Int) {
        setAllClear()
        when (pos) {
            1 -> {
                finalAmount = planArray[0].subscriptionPrice ?: 0
                planSelected = planArray[0].subscriptionPlanName ?: ""
                binding.apply {
                    setTextColor(monthly, "#ffffff")
                    monthly.background =
                        ContextCompat.getDrawable(
                            this@AccountManagerActivity,
                            R.drawable.only_left_rounded_red_background
                        )
                    yearly.background = null
                    setTextColor(yearly, "#f24854")
                }
            }
            2 -> {
                finalAmount = planArray[1].subscriptionPrice ?: 0
                planSelected = planArray[1].subscriptionPlanName ?: ""
                binding.apply {
                    setTextColor(monthly, "#f24854")
                    monthly.background = null
                    yearly.background =
                        ContextCompat.getDrawable(
                            this@AccountManagerActivity,
                            R.drawable.only_right_rounded_red_background
                        )
                    setTextColor(yearly, "#ffffff")
                }

            }
        }
    }

    /**
     * Resets both toggles to the unselected look, red text and no background, so setSelected
     * starts from a known state.
     */
    private fun setAllClear() {
        binding.apply {
            monthly.background = null
            yearly.background = null
            setTextColor(monthly, "#f24854")
            setTextColor(yearly, "#f24854")
        }
    }
}
