/*
 * Runs the seller's store screen: a pager of listing tabs, a sales-stats header with a date
 * filter, and the purchase flow for a seller-fulfill pack. The pager's page-change listener keeps
 * tab styling and the chosen filter in step, so filter changes reach a fragment by selecting a
 * page or by calling applyFilterOnCurrentFragment directly. The fragments send stats and counts
 * back through setUpFilterOptionView and updateTitleCount. A purchase goes from initPayment
 * through the presenter to onSubmitSuccessPromotion, which launches PaymentActivity. Its result
 * comes back through paymentLauncher to completePremiumPay and ends in onFinalPaymentSuccess.
 */
package company.coutloot.myStore

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.DatePicker
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager.widget.ViewPager
import com.razorpay.PaymentResultListener
import company.coutloot.R
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.CommonViewPagerAdapter
import company.coutloot.common.ViewPagerItem
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.myStore.inactive.NewProfileInactiveFragment
import company.coutloot.myStore.live.NewProfileActiveFragment
import company.coutloot.myStore.sold.NewProfileSoldFragment
import company.coutloot.myStore.soldOrderHistory.SoldOrderHistoryActivity
import company.coutloot.newHome.interfaces.IScrollToTop
import company.coutloot.primeSelling.PaymentMethodBottomSheetFragment
import company.coutloot.promotion.dialog.PromotionPaymentsDialog
import company.coutloot.promotion.livelisting.SelecListingsContract
import company.coutloot.promotion.livelisting.SelectListingsPresenter
import company.coutloot.promotion.payment.PayPresenterImpl
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods.closeEverythingOpenHomeIfNotOpen
import company.coutloot.utils.HelperMethods.getAmountWithRupeeSymbol
import company.coutloot.utils.HelperMethods.isFromNotifications
import company.coutloot.utils.HelperMethods.openDateSelectionDialog
import company.coutloot.utils.HelperMethods.safeText
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.newListings.live.FilterData
import company.coutloot.webapi.response.newListings.live.ListingsResp
import company.coutloot.webapi.response.newListings.live.StatsData
import company.coutloot.webapi.response.promotion.submitpromo.SubmitPromotionResp
import java.util.Calendar
import java.util.Locale
import kotlinx.android.synthetic.main.activity_user_product.*
import timber.log.Timber

/**
 * Serves as the date-set listener, the payment-method and retry callbacks, the listings view for
 * SelectListingsPresenter and the Razorpay result listener, so all of these callbacks arrive on
 * this one instance.
 */
class UserProductActivity : BaseActivity(), DatePickerDialog.OnDateSetListener, PaymentMethodBottomSheetFragment.OnTransctionSelected, PromotionPaymentsDialog.OnRetryTransaction, SelecListingsContract.View, PaymentResultListener{

    private var viewPagerAdapter: CommonViewPagerAdapter? = null
    /**
     * When true, onBackPressed returns RESULT_OK with an isProductEdited extra to the caller.
     */
    var isProductEdited : Boolean = false
    /**
     * Set in onCreate to 0 for the sold-orders-only layout and 1 for the three-tab store layout.
     */
    var isFromMyStore = 0
    var fromOrderScreen = false
    private var inActive = false
    var isSellerFulfillPackActivated : Boolean = false
    private var isForPackPurchase = false
    /**
     * Starts at 499 and is replaced by the server price in setUpFilterOptionView, which falls back
     * to 499 again when the server sends 0.
     */
    private var sellerFulfillPackPrice = 499

    /**
     * These counts persist between calls to updateTitleCount, so each tab label keeps its last
     * reported count while another tab's count changes.
     */
    private var liveCount = 0
    private var soldCount = 0
    private var inactiveCount = 0

    /**
     * Consumed once: the posted page switch in onCreate clears it after moving to the Sold tab.
     */
    private var showSoldOrderList = false

    private var paymentBottomSheetFragment : PaymentMethodBottomSheetFragment?= null
    /**
     * Set only in onSubmitSuccessPromotion; onPaymentSuccess reads it, so that callback must come
     * after a successful submit or the lateinit access throws.
     */
    private lateinit var submitPromotionResponse : SubmitPromotionResp
    var onTransactionSelected : PaymentMethodBottomSheetFragment.OnTransctionSelected?=null
    var onRetryTransaction: PromotionPaymentsDialog.OnRetryTransaction?=null
    private var primePresenter : SelectListingsPresenter?=null
    /**
     * One of TILLDATE, PASTMONTH, PAST6MONTHS or CUSTOM, and is passed to every fragment's
     * applyFilter together with the two dates below.
     */
    private var selectedFilterOption = "TILLDATE"

    /**
     * Must be registered in onCreate through setupPaymentCallback, because activity result
     * launchers have to be registered before the activity is started.
     */
    private lateinit var paymentLauncher: ActivityResultLauncher<Intent>
    /**
     * "NA" means no custom range; real values are set only by the date pickers and reset to "NA"
     * when a non-custom filter is chosen.
     */
    private var selectedStartDate = "NA"
    private var selectedEndDate = "NA"
    /**
     * Drives the two-step flow in onDateSet: false means the next date picked is the start date,
     * true means it is the end date.
     */
    private var isEndDateSelection = false
    /**
     * These stay -1 until the payment launcher result fills them, so onPaymentSuccess sends "-1"
     * if it runs first.
     */
    private var payableAmount = -1
    private var cashoutUsed = -1


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_product)
        setGradientStatusBar(this, true)
        CommonTopbarView().setup(this, "My Store")

        isForPackPurchase = intent.getBooleanExtra("isForPackPurchase", false)
        isSellerFulfillPackActivated = intent.getBooleanExtra("isSellerFulFill", false)
        fromOrderScreen = intent.getBooleanExtra("from_screen", false)
        showSoldOrderList = intent.getBooleanExtra("showSoldOrderList", false)

        if(isSellerFulfillPackActivated) {
            setSellerFulfillBackground()
        }

        onRetryTransaction = this
        onTransactionSelected = this
        primePresenter = SelectListingsPresenter(this)
        // A limit of 2 keeps all three pages alive, so switching tabs does not destroy the
        // fragments that the filter and refresh calls look up.
        viewPager.offscreenPageLimit = 2
        analyticShimmerLayout.startShimmer()

        intent?.let {
            inActive = it.getBooleanExtra("inActive", false)
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Swiping, tapping a tab and the programmatic page switches in this class all end
            // here, so this is where a filter change reaches a fragment that was not showing.
            override fun onPageSelected(position: Int) {
                activateTab(position)
                // When user swipes a page, the newly shown fragment should apply the current filter
                applyFilterOnCurrentFragment()
            }

        })

        val seller = ArrayList<ViewPagerItem>()
        // The order-screen mode has a single Sold page at index 0, while the store mode uses Live,
        // Sold and Inactive at indexes 0, 1 and 2. The tab handlers and
        // applyFilterOnCurrentFragment rely on the store-mode indexes.
        if(fromOrderScreen) {
            isFromMyStore = 0
            gone(appBarLayout)
            gone(bottomLayout)
            commonTitle.text = "My Sold Orders"
            val newProfileSoldFragment = NewProfileSoldFragment()
            seller.add(ViewPagerItem(newProfileSoldFragment, "Sold"))
        } else {
            isFromMyStore = 1
            commonTitle.text = "My Store"
            val newProfileActiveFragment = NewProfileActiveFragment()
            seller.add(ViewPagerItem(newProfileActiveFragment, "Live"))
            val newProfileSoldFragment = NewProfileSoldFragment()
            seller.add(ViewPagerItem(newProfileSoldFragment, "Sold"))
            val newProfileInActiveFragment = NewProfileInactiveFragment()
            seller.add(ViewPagerItem(newProfileInActiveFragment, "Inactive"))
        }

        viewPagerAdapter = CommonViewPagerAdapter(supportFragmentManager, seller)
        viewPager.adapter = viewPagerAdapter

        // The codes here are the values that onFilterOptionSelected compares against, and CUSTOM
        // is the only one that opens the date pickers.
        val filterOptions = arrayListOf<FilterData>()
        filterOptions.add(FilterData("TILLDATE", "Till Date"))
        filterOptions.add(FilterData("PASTMONTH", "Past Month"))
        filterOptions.add(FilterData("PAST6MONTHS", "Past 6 Month"))
        filterOptions.add(FilterData("CUSTOM", "Custom"))

        val orderFilterOptionAdapter = OrderFilterOptionAdapter(getContext(), filterOptions)
        filterRecyclerView.adapter = orderFilterOptionAdapter

        if(showSoldOrderList) {
            // Posted so the switch runs after the pager has laid out its adapter. Setting page 1
            // fires onPageSelected, which highlights the Sold tab and applies the current filter
            // there.
            viewPager.post {
                viewPager.setCurrentItem(1, true)
                showSoldOrderList = false
            }
        }
        setClickListener()

        // Initialize payment result launcher
        setupPaymentCallback()

        // The inactive tab is clicked 500 ms later, which goes through handleTabClick(2) and then
        // onPageSelected, just as a real tap would.
        if (inActive) {
            try {
                val handler = Handler()
                handler.postDelayed({ inactiveTab.performClick() }, 500)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Runs only when the activity was opened for a pack purchase. If the stats show the pack is
     * already active, it shows a toast instead of starting payment.
     */
    private fun showPaymentOptionsForPackPurchase() {
        if(isSellerFulfillPackActivated) {
            showToast("Seller Fulfill Pack already activated")
        } else {
            if(isForPackPurchase) {
                initPayment()
            }
        }
    }

    /**
     * Called with server stats once they load. It swaps the shimmer for the stats panel, sets the
     * trend indicators, sale totals and pack price, and may start a purchase the intent asked for.
     */
    fun setUpFilterOptionView(stats: StatsData) {
        analyticShimmerLayout.startShimmer()
        gone(analyticShimmerLayout)
        show(constraintLayout)

        // An indicator of "1" shows the increase text in green with an up arrow. Any other
        // non-empty value shows a red down arrow without setting the text, and a null or empty
        // value hides both views.
        if(stats.productIncreased?.isNotEmpty() == true) {
            if((safeText(stats.productIncreased,"0").equals("1"))) {
                    textView1.text = (safeText(stats.productIncreaseText,"0"))
                    textView1.setTextColor("#5ac723"); imageView1.setImageResource(R.drawable.ic_arrow_up_white)
                    imageView1.setColorFilter(ResourcesUtil.getColor("#5ac723"))
            } else {
                    textView1.setTextColor("#ff4553"); imageView1.setImageResource(R.drawable.ic_arrow_down)
                    imageView1.setColorFilter(ResourcesUtil.getColor("#ff4553"))
            }
        } else {
            gone(textView1); gone(imageView1)
        }

        if(stats.saleIncreased?.isNotEmpty() == true) {
            if((safeText(stats.saleIncreased,"0").equals("1"))) {
                textView2.text = (safeText(stats.saleIncreaseText,"0"))
                textView2.setTextColor("#5ac723"); imageView2.setImageResource(R.drawable.ic_arrow_up_white)
                imageView2.setColorFilter(ResourcesUtil.getColor("#5ac723"))
            } else {
                textView2.setTextColor("#ff4553"); imageView2.setImageResource(R.drawable.ic_arrow_down)
                imageView2.setColorFilter(ResourcesUtil.getColor("#ff4553"))
            }
        } else {
            gone(textView2); gone(imageView2)
        }

        // For example, a server price of 0 becomes 499, and the label then shows 499 with the
        // rupee symbol from getAmountWithRupeeSymbol.
        sellerFulfillPackPrice = stats.sellerFulfilledPackPrice
        if(sellerFulfillPackPrice==0) {
            sellerFulfillPackPrice = 499
        }

        sellerFulfillPackAmount.text = (getAmountWithRupeeSymbol(sellerFulfillPackPrice.toString()))
        soldProductCount.text = (safeText(stats.totalProductsSold, "0"))
        totalSaleValue.text = (getAmountWithRupeeSymbol(safeText(stats.totalSaleValue, "0")))

        // A value of 1 switches the screen to the blue seller-fulfilled styling and hides the
        // buy-pack bar. Any other value shows the bar.
        if(stats.sellerFulfilledPackActive == 1) {
            isSellerFulfillPackActivated = true
            setSellerFulfillBackground()
            gone(bottomLayout)
        } else {
            show(bottomLayout)
        }

        // Starting the purchase here, after the stats arrive, means
        // showPaymentOptionsForPackPurchase sees the server's activation flag rather than only the
        // intent extra.
        if(isForPackPurchase) {
            showPaymentOptionsForPackPurchase()
        }
    }

    /**
     * Retitles the screen and applies the blue gradient to the status bar, toolbar and app bar. It
     * is used both for the intent flag and for the server flag.
     */
    private fun setSellerFulfillBackground() {
        commonTitle.text = "Seller Fulfilled Store"
        gone(bottomLayout)
        setCustomStatusBar(this, true, R.drawable.new_app_theme_rectangle_blue_gradient)
        toolBar.setBackgroundResource(R.drawable.new_app_theme_rectangle_blue_gradient)
        appBarLayout.setBackgroundResource(R.drawable.new_app_theme_rectangle_blue_gradient)
    }
    private fun setClickListener() {

        // The no-op listener makes the image clickable, so taps on it are handled there and never
        // reach the parent's dismiss handler below. Only taps outside the image close the dialog.
        sellerFulfillImageView.setSafeOnClickListener {  }
        liveTab.setSafeOnClickListener { handleTabClick(0) }
        soldTab.setSafeOnClickListener { handleTabClick(1) }
        inactiveTab.setSafeOnClickListener { handleTabClick(2) }

        // Shows the pack dialog. Payment starts only when the user confirms with doneButton.
        buySellerFulfillPack.setSafeOnClickListener {
            show(sellerFulfillDialog)
        }

        (sellerFulfillImageView.parent as RelativeLayout).setSafeOnClickListener {
            gone(sellerFulfillDialog)
        }

        // Closes the dialog, logs the plan event with the current pack price, then starts the
        // presenter payment flow.
        doneButton.setSafeOnClickListener {
            gone(sellerFulfillDialog)
            val properties = hashMapOf("screen" to "my_store", "price" to sellerFulfillPackPrice)
            EventLogAnalysis.logCustomSmartechEvent(
                this,
                "SSF_Plan",
                properties
            )
            initPayment()
        }

        // Passes the pack flag so the order history screen can match this screen's
        // seller-fulfilled state.
        linearLayout.setSafeOnClickListener {
            startActivity(Intent(getContext(),SoldOrderHistoryActivity::class.java).also {
                it.putExtra("isSellerFulFill",isSellerFulfillPackActivated)
            })
        }
    }

    /**
     * Second step of the custom range: the end date is limited to between the chosen start date
     * and now. Picking a date stores both dates as dd/MM/yyyy and applies the filter to the
     * visible page.
     */
    private fun openToDatePicker(dateFrom: Calendar) {
        val date = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            this,
            R.style.MyTimePickerDialogTheme,
            { _, year, monthOfYear, dayOfMonth ->
                date.set(Calendar.YEAR, year)
                date.set(Calendar.MONTH, monthOfYear)
                date.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                // For example, a start of day 3, month index 0 is formatted as 03/01 followed by
                // the year, because the month index is zero-based while the pattern is not.
                val sdf = java.text.SimpleDateFormat("dd/MM/yyyy", Locale.US)
                selectedStartDate = sdf.format(dateFrom.time)
                selectedEndDate = sdf.format(date.time)
                applyFilterOnCurrentFragment()
            },
            dateFrom[Calendar.YEAR],
            dateFrom[Calendar.MONTH],
            dateFrom[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.setMessage("Select End Date")
        // The bounds stop an end date before the start date or after now.
        datePickerDialog.datePicker.minDate = dateFrom.timeInMillis
        datePickerDialog.datePicker.maxDate = date.timeInMillis
        datePickerDialog.show()
    }

    /**
     * First step of the custom range. The picker opens on today with no later dates allowed, and
     * the chosen day is handed to openToDatePicker as the lower bound.
     */
    private fun openFromDatePicker() {
        val myCalendar = Calendar.getInstance()
        val date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            openToDatePicker(myCalendar)
        }
        val datePickerDialog = DatePickerDialog(
            this,
            R.style.MyTimePickerDialogTheme,
            date,
            myCalendar[Calendar.YEAR],
            myCalendar[Calendar.MONTH],
            myCalendar[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.datePicker.maxDate = myCalendar.timeInMillis
        datePickerDialog.setMessage("Select Start Date")
        datePickerDialog.show()
    }



    /**
     * Called when a filter chip is chosen. Choosing the same non-custom option again does nothing,
     * while CUSTOM always reopens the pickers so the range can be changed.
     */
    fun onFilterOptionSelected(selectedOption : String) {
        if(selectedFilterOption == selectedOption && selectedOption != "CUSTOM") return
        selectedFilterOption = selectedOption
        if (selectedOption.equals("custom", ignoreCase = true)) {
            showToast("Select Start Date")
            isEndDateSelection = false
            openFromDatePicker()
        } else {
            // Reset custom dates when switching to non-custom filter
            selectedStartDate = "NA"
            selectedEndDate = "NA"

            // If page 0 is already visible, the filter is applied to it directly, because setting
            // the same page would not fire onPageSelected. Otherwise the pager moves to page 0,
            // and onPageSelected then applies the new filter there.
            if(viewPagerAdapter != null) {
                if(viewPager.currentItem == 0) {
                    val pageFragment = viewPagerAdapter?.instantiateItem(
                        viewPager,
                        viewPager.currentItem
                    ) as NewProfileActiveFragment
                    pageFragment.applyFilter(selectedFilterOption, selectedStartDate, selectedEndDate)
                } else {
                    viewPager.currentItem = 0
                }
            }
        }
    }

    /**
     * Looks up the fragment for the visible page through instantiateItem and casts it by index: 0
     * is Live, 1 is Sold and 2 is Inactive. All three receive the same filter code and dates.
     */
    private fun applyFilterOnCurrentFragment() {
        if(viewPagerAdapter != null) {
            when (viewPager.currentItem) {
                0 -> {
                    val pageFragment = viewPagerAdapter?.instantiateItem(
                        viewPager,
                        viewPager.currentItem
                    ) as NewProfileActiveFragment
                    pageFragment.applyFilter(selectedFilterOption, selectedStartDate, selectedEndDate)
                }
                1 -> {
                    val pageFragment = viewPagerAdapter?.instantiateItem(
                        viewPager,
                        viewPager.currentItem
                    ) as NewProfileSoldFragment
                    pageFragment.applyFilter(selectedFilterOption, selectedStartDate, selectedEndDate)
                }
                2 -> {
                    val pageFragment = viewPagerAdapter?.instantiateItem(
                        viewPager,
                        viewPager.currentItem
                    ) as NewProfileInactiveFragment
                    pageFragment.applyFilter(selectedFilterOption, selectedStartDate, selectedEndDate)
                }
            }
        }
    }

    /**
     * Used by openDateSelectionDialog rather than the two local pickers. The first call stores the
     * start date and opens a second dialog. The second call stores the end date and applies the
     * filter.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The month is shifted from a zero-based index with no zero padding, so day 5 and month
        // index 2 give 5/3/ followed by the year.
        val selectedDate = "$dayOfMonth/${month + 1}/$year"
        if (isEndDateSelection) {
            selectedEndDate = selectedDate
            applyFilterOnCurrentFragment()
        } else {
            selectedStartDate = selectedDate
            isEndDateSelection = true
            showToast("Select End Date")
            openDateSelectionDialog(getContext(), this, false)
        }
    }

    /**
     * Tapping the tab that is already showing scrolls that fragment to the top and expands the app
     * bar. Tapping any other tab only changes the page, and onPageSelected does the rest.
     */
    private fun handleTabClick(tabNumber: Int) {
        if (viewPager.currentItem == tabNumber) {
            (viewPagerAdapter?.getItem(tabNumber) as IScrollToTop).onScrollToTop()
            appBarLayout.setExpanded(true, true)
        } else {
            viewPager.currentItem = tabNumber
        }
    }


    /**
     * Every tab is reset first, so exactly one tab ends up with the white rounded background and
     * red text.
     */
    private fun activateTab(position: Int) {
        deActivateAllTabs()
        when (position) {
            0 -> {
                liveTab.setBackgroundResource(R.drawable.complete_white_round_background)
                liveTab.setTextColor(ResourcesUtil.getColor(R.color.red500))
            }
            1 -> {
                soldTab.setBackgroundResource(R.drawable.complete_white_round_background)
                soldTab.setTextColor(ResourcesUtil.getColor(R.color.red500))
            }
            2 -> {
                inactiveTab.setBackgroundResource(R.drawable.complete_white_round_background)
                inactiveTab.setTextColor(ResourcesUtil.getColor(R.color.red500))
            }
        }
    }

    private fun deActivateAllTabs() {
        liveTab.setTextColor(ResourcesUtil.getColor(R.color.white))
        soldTab.setTextColor(ResourcesUtil.getColor(R.color.white))
        inactiveTab.setTextColor(ResourcesUtil.getColor(R.color.white))

        liveTab.setBackgroundResource(0)
        soldTab.setBackgroundResource(0)
        inactiveTab.setBackgroundResource(0)
    }

    /**
     * The type must be exactly "live", "sold" or "inactive". Other values change no count but
     * still redraw the labels.
     */
    fun updateTitleCount(type : String, countOfItem : Int) {
        when(type) {
            "live" -> {
                liveCount = countOfItem
                }
            "sold" -> {
                soldCount = countOfItem
                }
            "inactive" -> {
                inactiveCount = countOfItem
            }
        }

        // A count of zero shows the bare label. For example, updateTitleCount("sold", 4) makes the
        // Sold tab read "Sold(4)", and a later count of 0 turns it back into "Sold".
        var liveString = "Live"
        if (liveCount > 0)
            liveString = "Live($liveCount)"
        var soldString = "Sold"
        if (soldCount > 0)
            soldString = "Sold($soldCount)"
        var inactiveString = "Inactive"
        if (inactiveCount > 0)
            inactiveString = "Inactive($inactiveCount)"

        val titleList = arrayListOf<String>()
        titleList.add(liveString)
        titleList.add(soldString)
        titleList.add(inactiveString)

        liveTab.text = titleList[0]
        soldTab.text = titleList[1]
        inactiveTab.text = titleList[2]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 100 carries a result from the live listings. A position extra removes that item
        // from the Live fragment, with -1 when the position is missing. An isProductEdited extra
        // set to true reloads the live list instead.
        if ((requestCode == 100) && (resultCode==Activity.RESULT_OK) && (data != null)) {
            if (viewPagerAdapter?.getItem(0) is NewProfileActiveFragment) {
                if (data.hasExtra("position")) {
                    Timber.d("position for delete in activity......." + data.hasExtra("position"))
                    (viewPagerAdapter?.getItem(0) as NewProfileActiveFragment).onProductDeleted(data.getIntExtra("position", -1))
                } else if (data.hasExtra("isProductEdited")) {
                    if (data.getBooleanExtra("isProductEdited", false)) {
                        (viewPagerAdapter?.getItem(0) as NewProfileActiveFragment).refreshLiveProductList()
                    }
                }
            }
        } else if ((requestCode == 101) && (resultCode == Activity.RESULT_OK) && (data != null)) {
            // Requests 101 and 103 refresh the sold orders only when the result carries isSuccess
            // set to true.
            if (data.hasExtra("isSuccess") && data.getBooleanExtra("isSuccess", false)) {
                refreshSoldOrdersList()
            }
        } else if ((requestCode == 103) && (resultCode == Activity.RESULT_OK) && (data != null)) {
            if (data.hasExtra("isSuccess") && data.getBooleanExtra("isSuccess", false)) {
                refreshSoldOrdersList()
            }
        }
    }

    /**
     * Does nothing unless the visible page is the Sold fragment, so a refresh requested while
     * another tab is showing is dropped.
     */
    fun refreshSoldOrdersList() {
        if(viewPagerAdapter!=null) {
            if (viewPagerAdapter?.getItem(viewPager.currentItem) is NewProfileSoldFragment) {
                (viewPagerAdapter?.getItem(
                    viewPager.currentItem
                ) as NewProfileSoldFragment).refreshSoldOrderList()
            }
        }
    }

    /**
     * When the screen was opened from a notification, back goes to home through the helper.
     * Otherwise an edit flag set during this visit is returned to the caller as RESULT_OK.
     */
    override fun onBackPressed() {
        if(isFromNotifications(intent)) {
            closeEverythingOpenHomeIfNotOpen(this)
        } else {
            if (isProductEdited) {
                val intent = Intent().also {
                    it.putExtra("isProductEdited", true)
                }
                setResult(Activity.RESULT_OK,intent)
            }
            super.onBackPressed()
        }
    }

    /*SFF PAYMENTS*/

    override fun showRetryDialog(message: String) {

    }

    /**
     * The Paytm and online choices both restart the presenter flow with a gateway name.
     * initPayment uses "NA" instead.
     */
    override fun onPaytmSelected() {
        (primePresenter as PayPresenterImpl?)?.submitStartPremiumPay("paytm")
    }

    override fun onOnlinePaySelected() {
        (primePresenter as PayPresenterImpl?)?.submitStartPremiumPay("razorpay")
    }

    /**
     * Logs the purchase start and asks the presenter to begin the pack payment. A successful
     * submit comes back through onSubmitSuccessPromotion.
     */
    private fun initPayment() {
        EventLogAnalysis.logCustomEvent("ANDROID_SSF_PURCHASE_INITIATED", null)
        (primePresenter as PayPresenterImpl?)?.submitStartPremiumPay("NA")
    }

    /**
     * Stores the submit response for onPaymentSuccess, then opens PaymentActivity for the
     * seller-fulfill subscription with the server amount. Its result is handled by the launcher
     * callback.
     */
    override fun onSubmitSuccessPromotion(paymentType: String, response: SubmitPromotionResp) {
        this@UserProductActivity.submitPromotionResponse = response

        val intent = Intent(this, PaymentActivity::class.java)
        intent.putExtra("CHECKOUT_FOR", "SFF_SUBSCRIPTION")
        intent.putExtra("TOTAL_AMOUNT", response.amount)

        paymentLauncher.launch(intent)
        return
    }

    /**
     * The callback treats only a result code of 1 as a completed payment. Any other code,
     * including the user backing out, shows a cancellation toast.
     */
    private fun setupPaymentCallback() {
        paymentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 1) {
                // With code 1 but no data, nothing is sent to the presenter and no toast is shown.
                val data = result.data
                if (data != null) {
                    // Missing string extras fall back to "NA" and missing amounts to 0. These
                    // values are then sent to completePremiumPay, which finishes the purchase on
                    // the server.
                    val paymentId = data.getStringExtra("PAYMENT_ID") ?: "NA"
                    val orderId = data.getStringExtra("ORDER_ID") ?: "NA"
                    val paymentGateway = data.getStringExtra("PAYMENT_GATEWAY") ?: "NA"
                    payableAmount = data.getIntExtra("PAYABLE_AMOUNT", 0)
                    cashoutUsed = data.getIntExtra("CASHOUT_USED", 0)

                    Timber.e("payable amount user product activity.....$payableAmount")
                    Timber.e("cashoutUsed user product activity.....$cashoutUsed")
                    (primePresenter as PayPresenterImpl?)?.completePremiumPay(
                        paymentId,
                        orderId,
                        paymentGateway,
                        payableAmount.toString(),
                        cashoutUsed.toString()
                    )
                }
            } else {
                showToast("SSF Plan purchase cancelled")
            }
        }
    }

    /**
     * Razorpay result path: the gateway payment id is paired with the paymentId from the stored
     * submit response, and the amounts recorded from the last launcher result are sent with them.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String) {
        val paymentId = submitPromotionResponse.paymentId
        (primePresenter as PayPresenterImpl?)?.completePremiumPay(
            razorpayPaymentID,
            paymentId,
            "razorpay",
            payableAmount.toString(),
            cashoutUsed.toString()
        )
    }

    /**
     * Final step of every purchase path. It marks the pack active, hides the buy bar, dismisses
     * the payment sheet if one was set, shows the success dialog and reloads the live listings on
     * page 0.
     */
    override fun onFinalPaymentSuccess() {
        EventLogAnalysis.logCustomEvent("ANDROID_SSF_PURCHASE_COMPLETED", null)
        isSellerFulfillPackActivated = true
        gone(bottomLayout)
        paymentBottomSheetFragment?.dismiss()
        PromotionPaymentsDialog.openPremiumPaymentSuccessDialog(this)
        (viewPagerAdapter?.instantiateItem(viewPager, 0) as? NewProfileActiveFragment)?.refreshLiveProductList()
    }

    override fun onListingsLoaded(listingResp: ListingsResp?, isSellerFulfilled: Boolean) {
    }

    override fun onTrenchesFailed() {

    }

    override fun onRetryTransaction(payMode: String?) {
        initPayment()
    }

    override fun onPaymentError(code: Int, response: String?) {
        showErrorToast("Something went wrong")
    }

    companion object {

    }
}
