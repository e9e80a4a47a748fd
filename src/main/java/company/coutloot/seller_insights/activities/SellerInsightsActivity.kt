/*
 * Shows a seller's insights screen: a non-scrolling RecyclerView whose rows come from
 * SellerInsightViewModel, with some rows filled in by later requests. onCreate injects the
 * factory, registers observers and requests the main data. The first response rebuilds the shared
 * sellerInsightsList and adapter, then requests earnings for the viewType 7 row. Sales-summary and
 * earnings responses patch the viewType 4 and viewType 7 items in place, reapplying the remembered
 * filter. The adapter calls back through SellerInsightsListeners to draw MPAndroidChart line
 * charts, open a start-then-end date picker for custom ranges, and route tapped targets to screens
 * or the browser.
 */
package company.coutloot.seller_insights.activities

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import company.coutloot.Profile.UpdateProductAvailabilityActivity
import company.coutloot.Profile.myMoneyPackage.myMoney.MyMoneyActivity
import company.coutloot.Profile.myMoneyPackage.referAndEarn.ReferActivity
import company.coutloot.R
import company.coutloot.ScratchCardView.scratchlist.ScratchCardListActivity
import company.coutloot.TicketingSystem.SupportTicketBottomSheet
import company.coutloot.TicketingSystem.allTickets
import company.coutloot.accountmanager.activity.AccountManagerActivity
import company.coutloot.application_di.DaggerApplicationComponent
import company.coutloot.closetOnSale.ClosetOnSaleActivity
import company.coutloot.common.BaseActivity
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.ProFont
import company.coutloot.common.widgets.RatingBottomSheet
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivitySellerInsightsBinding
import company.coutloot.incentive_new.activity.NewSellerIncentiveActivity
import company.coutloot.myStore.UserProductActivity
import company.coutloot.networking_di.NetworkingModule
import company.coutloot.newAddress.v2.activity.NewAddressActivity
import company.coutloot.newChat.ChatLanguageSelectionActivity
import company.coutloot.newConfirmation.multicheck.OrderConfirmationActivity
import company.coutloot.newConfirmation.multicheck.getWayBill.WaybillActivity
import company.coutloot.newInvoice.ui.activities.NewInvoicesActivity
import company.coutloot.newOrders.myOrders.NewOrdersActivity
import company.coutloot.newProductDetails.activity.NewProductDetailActivity
import company.coutloot.newProfile.BlockedAccountsActivity
import company.coutloot.newProfile.ContactUsActivity
import company.coutloot.packaging.SelectPackagingActivity
import company.coutloot.promotion.selectPackage.SelectPromotionPackageActivity
import company.coutloot.sellerStory.view.MySellerStoriesActivity
import company.coutloot.seller_insights.adapter.SellerInsightsAdapter
import company.coutloot.seller_insights.adapter.SellerInsightsAdapter.SellerInsightsListeners
import company.coutloot.seller_insights.viewmodel.SellerInsightViewModel
import company.coutloot.seller_insights.viewmodel.SellerInsightsVMfactory
import company.coutloot.trends.TrendsActivity
import company.coutloot.utils.EventLogAnalysis.logCustomSmartechEvent
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethods.getAppSupportMode
import company.coutloot.utils.HelperMethods.isAppInstalled
import company.coutloot.utils.HelperMethods.openBrowser
import company.coutloot.webapi.response.sellerInsights.DataSetsItem
import company.coutloot.webapi.response.sellerInsights.OrderBreakUpItem
import company.coutloot.webapi.response.sellerInsights.SellerInsightsDataItem
import company.coutloot.webapi.response.sellerInsights.SellerInsightsMainData
import company.coutloot.webapi.response.sellerInsights.SellerInsightsMyEarningRequest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as the adapter's listener, so chart drawing, date picking and navigation for each row run
 * here with the activity as context.
 */
class SellerInsightsActivity : BaseActivity(), SellerInsightsListeners {
    lateinit var binding: ActivitySellerInsightsBinding
    lateinit var viewModel: SellerInsightViewModel
    lateinit var adapter: SellerInsightsAdapter
    /**
     * The same list instance is handed to the adapter; observers replace or mutate its items and
     * then notify the adapter, so it is cleared and refilled rather than reassigned.
     */
    val sellerInsightsList = ArrayList<SellerInsightsDataItem>()

    /**
     * Filled by the Dagger component in onCreate; it must be injected before ViewModelProvider
     * reads it.
     */
    @Inject
    lateinit var viewModelFactory: SellerInsightsVMfactory
    /**
     * Id of the earnings filter last requested, such as "monthly" or "custom"; the earnings
     * observer marks the response filter with this id as selected.
     */
    var filterApplied: String = ""
        private set
    /**
     * Filter tag for the sales summary row: empty for the default request and "custom" after a
     * date range, copied onto each replacement item.
     */
    var filterAppliedSalesSummary: String = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySellerInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        changeStatusBarColor(R.color.status_red)
        // Injection has to happen before the next line, which reads the lateinit viewModelFactory.
        DaggerApplicationComponent.builder().networkingModule(NetworkingModule(3))
            .build().injectSellerInsightsActivity(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[SellerInsightViewModel::class.java]
        // Observers are registered before the fetch so the first emission of every LiveData is
        // handled.
        setUpObservers()
        viewModel.fetchInsightsData()
        binding.backBtn.setOnClickListener { finish() }
    }

    private fun setUpObservers() {
        // The ViewModel drives the progress dialog, closing and error toasts; this activity only
        // mirrors those flags.
        viewModel.showProgressLiveData.observe(this) { if (it) showProgressDialog() else dismissProgressDialog() }
        viewModel.closeActivity.observe(this) { if (it) finish() }
        viewModel.errorLiveData.observe(this) { showErrorToast(it) }
        viewModel.insightsData.observe(this) { it?.let { item -> setUpInSightViews(item) } }
        viewModel.salesSummaryData.observe(this) {
            it?.let { sale ->
                val index = sellerInsightsList.indexOfFirst { sell -> sell.viewType == 4 }
                if (index != -1) {
                    // The whole row is replaced by the first item of the response, which carries
                    // no filter state, so the remembered filter is set on it again before redraw.
                    sellerInsightsList[index] = sale.data[0]
                    sellerInsightsList[index].selectedFilter = filterAppliedSalesSummary
                    adapter.notifyItemChanged(index)
                }
            }
        }
        viewModel.myEarningResponse.observe(this) { myEarning ->
            myEarning?.let { earningsResponse ->
                val index = sellerInsightsList.indexOfFirst { it.viewType == 7 }
                if (index != -1) {
                    sellerInsightsList[index].sellerInsightsGraphData = earningsResponse
                    // Finds the response filter whose id equals filterApplied and flags it
                    // selected; with no match (-1) no filter is flagged.
                    earningsResponse.data?.filters?.indexOfFirst { it.id == filterApplied }
                        ?.let { filterIndex ->
                            if (filterIndex != -1)
                                earningsResponse.data?.filters?.get(filterIndex)?.selected = true
                        }
                    // The whole list is redrawn, not only the earnings row.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The parameter shadows the field of the same name, which is why the field is reached through
     * this.
     */
    private fun setUpInSightViews(sellerInsightsList: SellerInsightsMainData) {
        // Vertical scrolling is switched off on the RecyclerView itself, so it never scrolls its
        // own rows.
        val lManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // Each main response discards the previous rows and builds a fresh adapter over the
        // refilled list.
        this.sellerInsightsList.clear()
        this.sellerInsightsList.addAll(sellerInsightsList.data)
        binding.insightsRecyclerView.layoutManager = lManager
        adapter = SellerInsightsAdapter(this, this, this.sellerInsightsList)
        binding.insightsRecyclerView.adapter = adapter
        // The earnings row's own filterId seeds filterApplied, with "monthly" passed to safeText
        // as the fallback, before the earnings request is made.
        val index = this.sellerInsightsList.indexOfFirst { it.viewType == 7 }
        if (index != -1)
            filterApplied = HelperMethods.safeText(this.sellerInsightsList[index].filterId, "monthly")
        // The earnings graph data comes from a second request started only here, after the adapter
        // exists, so the earnings observer can notify it.
        hitGraphsApi()
    }

    /**
     * Shows the given image URL in a dialog with a transparent background; the cross icon
     * dismisses it.
     */
    override fun sellerInfoButtonClick(imageUrl:String) {
        val dialog = Dialog(this)
        val layout = layoutInflater.inflate(R.layout.auto_bargain_info_image, null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val image = layout.findViewById<ImageView>(R.id.image_boolet)
        val crossIcon = layout.findViewById<ImageView>(R.id.btnDismiss)
        crossIcon.setOnClickListener { dialog.dismiss() }
        Glide.with(this).load(imageUrl).into(image)
        dialog.setContentView(layout)
        dialog.show()
    }

    /**
     * Resets and styles the chart, then plots one line with no prepended origin, so point x values
     * 0..n-1 match the x-axis label indexes.
     */
    override fun setUpGraph(dataSets: ArrayList<DataSetsItem>, myEarninglineChart: LineChart) {
        setUpLineChart(dataSets, myEarninglineChart)
        val lineDataSetOne = LineDataSet(dataValue(dataSets, false), "")
        lineDataSetOne.setDrawHorizontalHighlightIndicator(false)
        lineDataSetOne.circleRadius = 8f
        lineDataSetOne.lineWidth = 2.0F
        lineDataSetOne.mode = LineDataSet.Mode.CUBIC_BEZIER
        lineDataSetOne.cubicIntensity = 0.2f
        lineDataSetOne.setDrawCircleHole(true)
        lineDataSetOne.color = Color.parseColor("#EE3157")
        lineDataSetOne.circleColor = Color.parseColor("#EE3157")
        lineDataSetOne.circleHoleColor = Color.parseColor("#EE3157")
        lineDataSetOne.circleHoleRadius = 7f
        lineDataSetOne.valueTextSize = 8f
        lineDataSetOne.valueTypeface = ProFont.getInstance().montserrat_bold
        // Point labels show the rupee sign and the y value truncated to an int, e.g. y 1499.7
        // becomes "₹1499".
        lineDataSetOne.valueFormatter = object : ValueFormatter() {
            override fun getPointLabel(entry: Entry?): String {
                return "₹" + entry?.y?.toInt()
            }
        }
        lineDataSetOne.setDrawValues(true)
        // This local list shadows the dataSets parameter; it holds the single line passed to
        // LineData.
        val dataSets: ArrayList<ILineDataSet> = ArrayList()
        dataSets.add(lineDataSetOne)
        val data = LineData(dataSets)
        myEarninglineChart.data = data
        myEarninglineChart.invalidate()
    }

    /**
     * Clears any previous data and limit lines before restyling, so a chart recycled by the
     * adapter does not keep an old plot.
     */
    private fun setUpLineChart(list: ArrayList<DataSetsItem>, chart: LineChart) {
        chart.fitScreen()
        val set = chart.data
        set?.clearValues()
        chart.clear()
        chart.notifyDataSetChanged()
        chart.invalidate()
        chart.description.isEnabled = false
        chart.setTouchEnabled(false)

        chart.setDragEnabled(false)
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.xAxis.setDrawGridLines(false)
        chart.axisRight.setDrawAxisLine(false)
        chart.axisRight.setDrawGridLines(false)
        chart.axisLeft.setDrawLabels(false)
        chart.axisLeft.setDrawGridLines(false)
        chart.axisRight.setDrawLabels(false)
        chart.xAxis.setDrawLabels(true)
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.legend.isWordWrapEnabled = true
        val labels = ArrayList<String>()
        val steps = ArrayList<String>()
        // String templates turn a null xLabel or yLabel into the text "null".
        list.forEach { labels.add("${it.xLabel}") }
        list.forEach { steps.add("${it.yLabel}") }
        // The axis value is used as an index into labels; an index out of range gives an empty
        // label. With labels [A, B, C], value 1.0 gives "B" and 3.0 gives "".
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                return try {
                    labels[value.toInt()]
                } catch (e: Exception) {
                    ""
                }
            }
        }

        chart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                return try {
                    steps[value.toInt()]
                } catch (e: Exception) {
                    ""
                }
            }
        }

        // Draws one thin vertical line at each label index, e.g. three labels give lines at x 0, 1
        // and 2.
        labels.forEachIndexed { index, s ->
            val supplierLimitLine = LimitLine(index.toFloat(), "")
            supplierLimitLine.lineColor = Color.parseColor("#EE3157")
            supplierLimitLine.lineWidth = 0.2f
            supplierLimitLine.textColor = Color.BLACK
            supplierLimitLine.textSize = 12f
            chart.xAxis.addLimitLine(supplierLimitLine)
        }

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor = Color.parseColor("#ffd8e0")
        xAxis.axisLineWidth = 2f
        chart.axisLeft.setDrawAxisLine(false)
        chart.axisLeft.axisLineColor = Color.parseColor("#ffd8e0")
        chart.axisLeft.axisLineWidth = 2f
        chart.axisRight.axisLineColor = Color.BLACK
        // Granularity keeps x-axis labels at whole steps so each label value maps to one index in
        // labels.
        chart.xAxis.isGranularityEnabled = true
    }


    /**
     * Turns data items into chart entries, with a null yValue plotted as 0 and yLabel kept as the
     * entry's data. With startFromZero and two items, the entries are (0,0), (1,y0), (2,y1);
     * without it, (0,y0), (1,y1).
     */
    private fun dataValue(
        chartdata: ArrayList<DataSetsItem>,
        startFromZero: Boolean
    ): ArrayList<Entry> {
        val dataVals = ArrayList<Entry>()
        if (startFromZero) {
            dataVals.add(Entry(0f, 0f))
        }
        chartdata.forEachIndexed { index, dataSetsItem ->
            // Entries shift by one when a zero origin point was prepended
            val i = if (startFromZero) index + 1 else index
            dataVals.add(
                Entry(
                    i.toFloat(),
                    (dataSetsItem.yValue ?: 0).toFloat(),
                    "${dataSetsItem.yLabel}"
                )
            )
        }
        return dataVals
    }

    override fun setUpOrderBrkUpChart(
        orderBreakUp: ArrayList<OrderBreakUpItem>,
        orderBrkUpLineChart: LineChart,
        textView: BoldTextView
    ) {
        // If every breakup item has an empty dataSets list, the chart is hidden and the text view
        // is shown instead.
        val hasData = orderBreakUp.any { it.dataSets.isNotEmpty() }
        if (!hasData) {
            orderBrkUpLineChart.gone()
            textView.show()
        } else {
            orderBrkUpLineChart.show()
            textView.gone()
            setUpMultiLineChart(orderBrkUpLineChart, orderBreakUp)
            val multiLines = ArrayList<ILineDataSet>()
            // Each breakup item with data becomes its own line; items with empty dataSets are
            // skipped, so line count can be lower than item count.
            orderBreakUp.forEach {
                if (it.dataSets.isNotEmpty()) {
                    val nLineDataSetOne =
                        LineDataSet(dataValue(it.dataSets, true), "")
                    nLineDataSetOne.setDrawHorizontalHighlightIndicator(false)
                    nLineDataSetOne.circleRadius = 8f
                    nLineDataSetOne.lineWidth = 2.0F
                    nLineDataSetOne.mode = LineDataSet.Mode.CUBIC_BEZIER
                    nLineDataSetOne.cubicIntensity = 0.2f
                    nLineDataSetOne.setDrawCircleHole(true)
                    // The line colour is read from the first data point's color string, which must
                    // be a format Color.parseColor accepts, such as "#RRGGBB".
                    nLineDataSetOne.color = Color.parseColor("${it.dataSets[0].color}")
                    nLineDataSetOne.circleColor = Color.parseColor("${it.dataSets[0].color}")
                    nLineDataSetOne.circleHoleColor = Color.parseColor("${it.dataSets[0].color}")
                    nLineDataSetOne.circleHoleRadius = 7f
                    nLineDataSetOne.setDrawValues(false)
                    multiLines.add(nLineDataSetOne)
                }
            }
            val dataSet = LineData(multiLines)
            orderBrkUpLineChart.data = dataSet
            orderBrkUpLineChart.invalidate()
        }
    }

    /**
     * Requests earnings with the current filter, using "monthly" when none was taken from the
     * earnings row.
     */
    private fun hitGraphsApi() {
        if (filterApplied.isEmpty()) {
            filterApplied = "monthly"
        }
        viewModel.fetchMyEarnings(SellerInsightsMyEarningRequest(filterApplied))
    }

    /**
     * Styles the order breakup chart: no labels, no touch, pink axis lines, and both axes starting
     * at 0 so the prepended origin point sits in the corner.
     */
    private fun setUpMultiLineChart(
        chart: LineChart,
        orderBreakUp: ArrayList<OrderBreakUpItem>
    ) {
        chart.clear()
        chart.fitScreen()
        chart.description.isEnabled = false
        chart.setTouchEnabled(false)

        chart.setDragEnabled(false)
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.xAxis.setDrawGridLines(false)
        chart.axisRight.setDrawAxisLine(false)
        chart.axisRight.setDrawGridLines(false)
        chart.axisLeft.setDrawLabels(false)
        chart.axisLeft.setDrawGridLines(false)
        chart.axisRight.setDrawLabels(false)
        chart.xAxis.setDrawLabels(false)
        chart.description.isEnabled = false
        chart.legend.isEnabled = false

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor = Color.parseColor("#ffd8e0")
        xAxis.axisLineWidth = 2f
        chart.axisLeft.setDrawAxisLine(true)
        chart.axisLeft.axisLineColor = Color.parseColor("#ffd8e0")
        chart.axisLeft.axisLineWidth = 2f
        chart.axisRight.axisLineColor = Color.BLACK
        chart.xAxis.isGranularityEnabled = true
        xAxis.axisMinimum = 0f
        chart.axisLeft.axisMinimum = 0f
    }

    /**
     * Both row types start with the start-date picker; viewType is carried through to decide which
     * request the range feeds.
     */
    override fun openDatePickers(viewType: Int) {
        openFromDatePicker(viewType)
    }

    /**
     * The start date cannot be later than now; the chosen date is written into this calendar and
     * handed to the end-date picker.
     */
    private fun openFromDatePicker(viewType: Int) {
        val calendar = Calendar.getInstance()
        val date =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, monthOfYear)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                openToDatePicker(calendar, viewType)
            }
        val datePickerDialog = DatePickerDialog(
            this, R.style.MyTimePickerDialogTheme, date, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        datePickerDialog.setMessage("Select Start Date")
        datePickerDialog.show()
    }

    /**
     * The end date is limited to between the chosen start date and now, then both dates go into a
     * "custom" filter request.
     */
    private fun openToDatePicker(fromCalendar: Calendar, viewType: Int) {
        val calendar = Calendar.getInstance()
        val date =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, monthOfYear)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // Dates are sent as two-digit month, day and year joined by slashes, formatted
                // with Locale.US.
                val sdf = SimpleDateFormat("MM/dd/yy", Locale.US)
                val sellerInsightsMyEarningsRequest = SellerInsightsMyEarningRequest()
                sellerInsightsMyEarningsRequest.filter = "custom"
                sellerInsightsMyEarningsRequest.fromDate = sdf.format(fromCalendar.time)
                sellerInsightsMyEarningsRequest.toDate = sdf.format(calendar.time)
                // viewType 1 refreshes earnings and viewType 2 refreshes the sales summary; any
                // other value does nothing with the picked range.
                when (viewType) {
                    1 -> {
                        fetchEarningsFiltered(sellerInsightsMyEarningsRequest)
                    }
                    2 -> {
                        // Remembering "custom" lets the sales summary observer tag the replacement
                        // row with it.
                        filterAppliedSalesSummary = sellerInsightsMyEarningsRequest.filter
                        viewModel.fetchSalesSummary(sellerInsightsMyEarningsRequest)
                    }
                }
            }
        val datePickerDialog =
            DatePickerDialog(
                this,
                R.style.MyTimePickerDialogTheme,
                date,
                fromCalendar
                    .get(Calendar.YEAR),
                fromCalendar.get(Calendar.MONTH),
                fromCalendar.get(Calendar.DAY_OF_MONTH)
            )
        datePickerDialog.setMessage("Select End Date")
        datePickerDialog.datePicker.minDate = fromCalendar.timeInMillis
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Stores the requested filter so the earnings observer can mark the matching filter as
     * selected when the response arrives.
     */
    override fun fetchEarningsFiltered(sellerInsightsMyEarningRequest: SellerInsightsMyEarningRequest) {
        if (filterApplied.isEmpty()) {
            filterApplied = "monthly"
        }
        filterApplied = sellerInsightsMyEarningRequest.filter
        viewModel.fetchMyEarnings(sellerInsightsMyEarningRequest)
    }

    /**
     * Clears the sales summary filter and requests the default summary with an empty request.
     */
    override fun fetchSalesSummary() {
        filterAppliedSalesSummary = ""
        viewModel.fetchSalesSummary(SellerInsightsMyEarningRequest())
    }

    /**
     * Targets containing "http" open in the browser; anything else is treated as a screen name for
     * openScreen.
     */
    override fun clickedData(target: String) {
        if (!target.contains("http") && !target.contains("https")) openScreen(target) else openBrowser(
            this,
            target,
            ""
        )
    }

    /**
     * Sends a custom Smartech event with an optional attribute map, empty by default.
     */
    private fun logEvent(name: String, map: HashMap<String, Any?> = hashMapOf()) {
        logCustomSmartechEvent(this, name, map)
    }

    /**
     * Every screen name is logged as "SI_" plus the name before routing, including names with
     * empty branches or no branch, which otherwise do nothing.
     */
    private fun openScreen(screenName: String) {
        logEvent("SI_$screenName")
        when (screenName) {
            "Refer_Earn_Screen" -> startActivity(
                Intent(
                    this,
                    ReferActivity::class.java
                )
            )
            "Confirm_Pending_Orders_Screen" -> startActivity(
                Intent(
                    this,
                    OrderConfirmationActivity::class.java
                )
            )
            "Promote_youre_Store_Screen" -> {
                val intent = Intent(this, SelectPromotionPackageActivity::class.java)
                intent.putExtra("screen_name", "sell")
                startActivity(intent)
            }
            "My_Rewards_Screen" -> gotoActivity(ScratchCardListActivity::class.java)
            "My_Stories_Screen" -> startActivity(
                Intent(
                    this,
                    MySellerStoriesActivity::class.java
                )
            )
            "Auto_Bargin_Screen" -> {}
            "How_To_Sell" -> openBrowser(
                this,
                "https://www.marketplace.example/info/sell-guide",
                this.getString(R.string.string_how_to_sell)
            )
            "Feedback_Screen" -> openFeedbackBottomSheet()
            "Contact_Us_Screen" -> gotoActivity(ContactUsActivity::class.java)
            "Help_Support_Screen" ->
                if (getAppSupportMode() == "oneDirect") {
                    // Support mode "oneDirect" opens the ticket bottom sheet, "whatsapp" opens a
                    // chat, and any other value opens the ticket list.
                    val bottomSheet = SupportTicketBottomSheet()
                    bottomSheet.show(supportFragmentManager, bottomSheet.tag)
                } else if (getAppSupportMode() == "whatsapp") {
                    openWhatsAppProfilePage()
                } else {
                    gotoActivity(allTickets::class.java)
                }
            "Packaging_Material_Screen" -> {
                logCustomSmartechEvent(this, "Sell_banner_Packaging")
                gotoActivity(SelectPackagingActivity::class.java)
            }
            "Sold_Orders_Screen" -> {
                val soldIntent = Intent(this, UserProductActivity::class.java)
                soldIntent.putExtra("isSellerFulFill", false)
                soldIntent.putExtra("from_screen", true)
                startActivity(soldIntent)
            }
            "Credit_Screen" -> startActivity(Intent(this, MyMoneyActivity::class.java))
            "Listings_Screen" -> {
                val intent = Intent(context, UserProductActivity::class.java)
                intent.putExtra("isSellerFulFill", false)
                startActivity(intent)
            }
            "Baught_Orders_Screen" -> gotoActivity(NewOrdersActivity::class.java)
            "Coutloot_Trends_Screen" -> {
                logCustomSmartechEvent(this, "Sell_banner_Trends")
                gotoActivity(TrendsActivity::class.java)
            }
            "Wallet_Screen" -> startActivity(Intent(this, MyMoneyActivity::class.java))
            "Update_Your_Stocks_Screen" -> startActivity(
                Intent(
                    this,
                    UpdateProductAvailabilityActivity::class.java
                )
            )
            "Address_List_Screen" -> {
                val intent = Intent(context, NewAddressActivity::class.java)
                intent.putExtra("FLOW_PROFILE", true)
                intent.putExtra("SHOULD_CheckPincode", false)
                startActivity(intent)
            }
            "Account_Manager_Screen" -> {
                logCustomSmartechEvent(this, "Sell_banner_Account_Manager")
                gotoActivity(AccountManagerActivity::class.java)
            }
            "Put_Store_On_Sale_Screen" -> startActivity(
                Intent(
                    this,
                    ClosetOnSaleActivity::class.java
                )
            )
            "SSF_Pack_Screen" -> {

            }
            "Seller_Incentive_Screen" -> {
                val intent = Intent(this, NewSellerIncentiveActivity::class.java)
                intent.putExtra("activeListingCount", "0")
                startActivity(intent)
            }
            "Referral_Screen" -> {
            }
            "Seller_Invoice_Screen" -> startActivity(
                Intent(
                    this,
                    NewInvoicesActivity::class.java
                )
            )
            "Blocked_Account" -> gotoActivity(BlockedAccountsActivity::class.java)
            "Print_Waybill_Screen" -> startActivity(Intent(this, WaybillActivity::class.java))
            "Change_Chat_Language" -> gotoActivity(ChatLanguageSelectionActivity::class.java)
            "App_Update_Screen" -> HelperMethods.openPlayStore(this)
            "Watch_Learn_Screen" -> openBrowser(
                context,
                "https://www.youtube.com/channel/YOUR_CHANNEL_ID/videos",
                "Watch & Learn",
                true
            )
            "Seller_Insights" -> startActivity(
                Intent(
                    context,
                    SellerInsightsActivity::class.java
                )
            )
        }
    }

    /**
     * Opens a WhatsApp chat with the support number, trying the consumer app, then the business
     * app; with neither installed it shows an error and stops.
     */
    private fun openWhatsAppProfilePage() {
        val intent = Intent(Intent.ACTION_VIEW)
        val url =
            "https://api.whatsapp.com/send?phone=" + HelperMethods.getWhatsappNumber() + "&text=Hi"
        when {
            isAppInstalled("com.whatsapp", context) -> intent.setPackage("com.whatsapp")
            isAppInstalled("com.whatsapp.w4b", context) -> intent.setPackage("com.whatsapp.w4b")
            else -> {
                showErrorToast("WhatsApp not installed")
                return
            }
        }
        intent.data = Uri.parse(url)
        // Starting the chat can still fail after the package check, so failures show a toast and
        // are logged instead of crashing.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            showToast("Something went wrong")
            Timber.e(e)
        }
    }

    /**
     * Removes any rating sheet already shown under the "ratingDialog" tag and shows a new one in
     * the same transaction, added to the back stack.
     */
    private fun openFeedbackBottomSheet() {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager
            .beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("ratingDialog")
        if (prev != null)
            fragmentTransaction.remove(prev)
        fragmentTransaction.addToBackStack(null)
        val ratingBottomSheet = RatingBottomSheet()
        if (ratingBottomSheet.isAdded)
            return
        ratingBottomSheet.show(fragmentTransaction, "ratingDialog")
    }

    /**
     * Opens product details for the given id, tagging the source as "SellerInsights".
     */
    override fun openProductDetailsScreen(prdId: String) {
        val intent = Intent(context, NewProductDetailActivity::class.java)
        intent.putExtra("product_id", prdId)
        intent.putExtra("source", "SellerInsights")
        context.startActivity(intent)
    }

    companion object {
    }


}
