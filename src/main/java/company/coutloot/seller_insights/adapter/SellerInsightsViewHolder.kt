/*
 * Binds one kind of seller-insights row to its data. Each secondary constructor takes one
 * generated view binding and stores it in its own nullable field, so each instance has one
 * non-null binding. Each bind method works through `?.apply` on its own binding and does nothing
 * if that binding is null. The caller must therefore call the bind method that matches the
 * constructor used. The bind methods fill header texts, give the item's tiles to a nested adapter
 * that shares the same listener, and send clicks, filter changes and chart setup back through that
 * listener.
 */
package company.coutloot.seller_insights.adapter

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.EmptyViewNohieghtBinding
import company.coutloot.databinding.SiB2bProductsRowBinding
import company.coutloot.databinding.SiConfirmPendingOrdersRowBinding
import company.coutloot.databinding.SiListingSummaryRowBinding
import company.coutloot.databinding.SiPremiumServiceRowBinding
import company.coutloot.databinding.SiProductMyEarningsRowBinding
import company.coutloot.databinding.SiSalesSummaryRowBinding
import company.coutloot.databinding.SiSellerInfoRowBinding
import company.coutloot.databinding.SiTipsRowBinding
import company.coutloot.databinding.SiTopSellingRowBinding
import company.coutloot.seller_insights.adapter.SellerInsightsAdapter.SellerInsightsListeners
import company.coutloot.webapi.response.sellerInsights.SellerInsightsDataItem

/**
 * The primary constructor is private, so holders are only built through the typed secondary
 * constructors below; each one passes its binding's root view up to RecyclerView.ViewHolder.
 */
class SellerInsightsViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Set by every constructor except the empty-view one.
     */
    private lateinit var activityNew: Activity
    /**
     * Only the field matching the constructor used is non-null; the other binding fields stay null
     * for the holder's lifetime.
     */
    private var sellerInfoBinding: SiSellerInfoRowBinding? = null
    private var confirmPendingOrderBinding: SiConfirmPendingOrdersRowBinding? = null
    private var listingSummaryBinding: SiListingSummaryRowBinding? = null
    private var saleSummaryBinding: SiSalesSummaryRowBinding? = null
    private var topSellingRowBinding: SiTopSellingRowBinding? = null
    private var b2bRowBinding: SiB2bProductsRowBinding? = null
    private var myEarningsRowBinding: SiProductMyEarningsRowBinding? = null
    private var premiumServiceBinding: SiPremiumServiceRowBinding? = null
    private var tipsBinding: SiTipsRowBinding? = null
    private var emptyViewBinding: EmptyViewNohieghtBinding? = null

    /**
     * Assigned by every constructor except the empty-view one, so it must only be read from
     * holders built with a listener.
     */
    private lateinit var insightsListener: SellerInsightsListeners

    fun bindSellerInfoView(data: SellerInsightsDataItem) {
        sellerInfoBinding?.apply {
            // A Kotlin string template turns a null value into the text "null", so null fields in
            // the item display that word rather than an empty view.
            profilePic.loadImage("${data.profileImage}")
            sellerName.text = "${data.sellerName}"
            sellerRating.text = "${data.sellerRating}"
            deliveryRate.text = "${data.deliveryRate}"
            chatResponse.text = "${data.chatResponse}"
            sellerSinceTv.text = "${data.sellerSince}"
            // The info image is passed on as a string, so a null infoImage reaches the listener as
            // "null".
            infoIcon.setOnClickListener {
                insightsListener.sellerInfoButtonClick("${data.infoImage}")
            }
        }
    }

    fun bindConfirmOrdersView(data: SellerInsightsDataItem) {
        confirmPendingOrderBinding?.apply {
            title.text = "${data.displayHeader}"
            pendingOrderTitle.text = "${data.displayText}"
            pendingOrderCount.text = "${data.displayCount}"
            leadingIcon.loadImage("${data.displayIcon}")
            // A missing viewType falls back to 0 before it is given to the tiles adapter; the
            // other nested adapters below use the same default.
            pendingOrdersRecyclerView.adapter =
                TilesAdapter(data.tilesData, insightsListener, data.viewType ?: 0)
            // The click only reaches the listener when the item has a target; a null target makes
            // the tap do nothing.
            pendingOrderCardView.setSafeOnClickListener {
                data.target?.let {
                    insightsListener.clickedData(it)
                }
            }
        }
    }

    fun bindListingSummaryView(data: SellerInsightsDataItem) {
        listingSummaryBinding?.apply {
            title.text = "${data.displayHeader}"
            listingSummaryRecyclerView.adapter =
                TilesAdapter(data.tilesData, insightsListener, data.viewType ?: 0)

        }
    }

    fun bindSalesSummaryView(data: SellerInsightsDataItem) {
        saleSummaryBinding?.apply {
            title.text = "${data.displayHeader}"
            salesSummaryRecyclerView.adapter =
                TilesAdapter(data.tilesData, insightsListener, data.viewType ?: 0)

            currentMonth.text = "${data.currentMonth}"

            // Exactly "custom" highlights the custom filter chip; any other value, including null,
            // highlights the current-month chip. Both branches set all four colours, so a recycled
            // holder never keeps the previous row's highlight.
            if (data.selectedFilter == "custom") {
                customFilterCardView.setCardBackgroundColor(Color.parseColor("#FFE6EB"))
                custom.setTextColor("#EE3157")
                currentMonthFilter.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                currentMonth.setTextColor("#303031")
            } else {
                currentMonthFilter.setCardBackgroundColor(Color.parseColor("#FFE6EB"))
                currentMonth.setTextColor("#EE3157")
                customFilterCardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                custom.setTextColor("#303031")

            }

            // The custom chip asks the listener to open date pickers with the argument 2 and does
            // not change the highlight itself. The colours only change when the row is bound
            // again.
            customFilterCardView.setSafeOnClickListener {
                insightsListener.openDatePickers(2)
            }


            // The current-month chip asks the listener to reload the sales summary, which is
            // expected to rebind this row with a new selectedFilter.
            currentMonthFilter.setSafeOnClickListener {
                insightsListener.fetchSalesSummary()
            }

        }
    }

    fun bindTopSellingProductView(data: SellerInsightsDataItem) {
        topSellingRowBinding?.apply {
            title.text = "${data.displayHeader}"
            productRv.adapter =
                TopSellingPrdAdapter(data.tilesData, insightsListener, data.viewType ?: 0)

        }
    }

    fun bindPremiumServiceView(data: SellerInsightsDataItem) {
        premiumServiceBinding?.apply {
            title.text = "${data.displayHeader}"
            premiumRecyclerView.adapter =
                PremiumServiceAdapter(data.tilesData, insightsListener, data.viewType ?: 0)

        }
    }

    /**
     * Unlike the other bind methods, this one reads nested graph data rather than tilesData and
     * displayHeader.
     */
    fun bindMyEarningsView(data: SellerInsightsDataItem) {
        myEarningsRowBinding?.apply {

            // If the graph payload has no data, nothing in the row is updated, and it keeps
            // whatever a previous bind left in place.
            val mainData = data.sellerInsightsGraphData.data
            mainData?.let {
                filterRv.adapter = GraphFilterAdapter(
                    it.filters,
                    insightsListener,
                    data.viewType ?: 0
                )
                it.myEarning?.let { earningData ->
                    title.text = earningData.title

                    // The chart is shown only when there is at least one data set. Otherwise a
                    // no-data view takes its place.
                    if (earningData.dataSets.isNotEmpty()) {
                        // The work is posted to the chart's message queue, so it runs after the
                        // current layout pass. The old values and chart are cleared first, so a
                        // recycled chart does not mix the previous row's lines with the new ones.
                        myEarninglineChart.post {

                            myEarninglineChart.data?.clearValues()
                            myEarninglineChart.clear()
                            myEarninglineChart.show()
                            noDataMyEarning.gone()
                            insightsListener.setUpGraph(earningData.dataSets, myEarninglineChart)

                        }
                    } else {

                        // This branch is posted as well, so it runs in queue order after any
                        // pending chart setup from an earlier bind and is not overwritten by it.
                        myEarninglineChart.post {
                            myEarninglineChart.gone()
                            noDataMyEarning.show()
                        }

                    }
                }

                // A fixed label, unlike the other titles, which come from the item.
                title2.text = "Order Break Up"

                // The same orderBreakUp list feeds both the card list and the chart below.
                orderBreakUpCardRv.adapter =
                    OrderBrkUpCardsAdapter(it.orderBreakUp, insightsListener, data.viewType ?: 0)

                // The listener decides whether to draw the chart or show the no-data view for the
                // order break-up.
                insightsListener.setUpOrderBrkUpChart(it.orderBreakUp, orderBrkUpLineChart, noDataOrderBrkup)
            }
        }
    }

    fun bindIncreaseMarginView(data: SellerInsightsDataItem) {
        b2bRowBinding?.apply {
            title.text = "${data.displayHeader}"
            productRv.adapter =
                SiB2bProductPrdAdapter(data.tilesData, insightsListener, data.viewType ?: 0)

        }
    }

    fun bindTipsView(data: SellerInsightsDataItem) {
        tipsBinding?.apply {
            title.text = "${data.displayHeader}"
            tipsRecyclerView.adapter =
                TipsAdapter(data.tilesData, insightsListener, data.viewType ?: 0)

        }
    }

    /**
     * The empty-view holder stores only its binding and sets neither the activity nor the
     * listener; none of the bind methods touch emptyViewBinding.
     */
    constructor(binding: EmptyViewNohieghtBinding) : this(binding.root) {
        emptyViewBinding = binding
    }

    /**
     * Each typed constructor below follows the same pattern: it stores the binding in its own
     * field and keeps the activity and the listener that the nested adapters and click handlers
     * use.
     */
    constructor(
        binding: SiSellerInfoRowBinding,
        activity: Activity,
        listener: SellerInsightsListeners
    ) : this(binding.root) {
        sellerInfoBinding = binding
        activityNew = activity
        insightsListener = listener
    }

    constructor(
        binding: SiConfirmPendingOrdersRowBinding,
        activity: Activity,
        listener: SellerInsightsListeners
    ) : this(binding.root) {
        confirmPendingOrderBinding = binding
        activityNew = activity
        insightsListener = listener
    }

    constructor(
        binding: SiListingSummaryRowBinding,
        activity: Activity,
        listener: SellerInsightsListeners
    ) : this(binding.root) {
        listingSummaryBinding = binding
        activityNew = activity
        insightsListener = listener
    }

    constructor(
        binding: SiSalesSummaryRowBinding,
        activity: Activity,
        listener: SellerInsightsListeners
    ) : this(binding.root) {
        saleSummaryBinding = binding
        activityNew = activity
        insightsListener = listener
    }

    constructor(
        binding: SiTopSellingRowBinding,
        activity: Activity,
        listener: SellerInsightsListeners
    ) : this(binding.root) {
        topSellingRowBinding = binding
        activityNew = activity
        insightsListener = listener
    }

    constructor(
        binding: SiB2bProductsRowBinding,
        activity: Activity,
        listener: SellerInsightsListeners
    ) : this(binding.root) {
        b2bRowBinding = binding
        activityNew = activity
        insightsListener = listener
    }

    constructor(
        binding: SiProductMyEarningsRowBinding,
        activity: Activity,
        listener: SellerInsightsListeners
    ) : this(binding.root) {
        myEarningsRowBinding = binding
        activityNew = activity
        insightsListener = listener
    }

    constructor(
        binding: SiPremiumServiceRowBinding,
        activity: Activity,
        listener: SellerInsightsListeners
    ) : this(binding.root) {
        premiumServiceBinding = binding
        activityNew = activity
        insightsListener = listener
    }

    constructor(
        binding: SiTipsRowBinding,
        activity: Activity,
        listener: SellerInsightsListeners
    ) : this(binding.root) {
        tipsBinding = binding
        activityNew = activity
        insightsListener = listener
    }
}
