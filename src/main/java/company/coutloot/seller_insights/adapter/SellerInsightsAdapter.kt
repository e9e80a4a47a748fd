/*
 * Drives the seller insights screen as one RecyclerView of mixed rows. Each SellerInsightsDataItem
 * in mainList carries a viewType code, and that code picks both the layout inflated in
 * onCreateViewHolder and the bind method called in onBindViewHolder. Every row, whatever its
 * layout, is held by the same SellerInsightsViewHolder class, which receives the activity and the
 * SellerInsightsListeners so its bind methods can reach the host. Items whose code is null or
 * unknown get an empty row and are never bound. The listener interface declared here is also what
 * the tile, tip and product adapters take.
 */
package company.coutloot.seller_insights.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.LineChart

import company.coutloot.common.custumViews.BoldTextView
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
import company.coutloot.webapi.response.sellerInsights.DataSetsItem
import company.coutloot.webapi.response.sellerInsights.OrderBreakUpItem
import company.coutloot.webapi.response.sellerInsights.SellerInsightsDataItem
import company.coutloot.webapi.response.sellerInsights.SellerInsightsMyEarningRequest

/**
 * mainList is read by position in getItemCount, getItemViewType and onBindViewHolder, so its order
 * is the on-screen order. It must not change between those calls without notifying the adapter.
 */
class SellerInsightsAdapter(
    private val listener: SellerInsightsListeners,
    private val activity: Activity,
    private var mainList: ArrayList<SellerInsightsDataItem>,
) : RecyclerView.Adapter<SellerInsightsViewHolder>() {
    /**
     * View type codes matched against SellerInsightsDataItem.viewType. None of them is 0, the
     * value getItemViewType returns for a missing code, so such items always fall to the empty
     * row.
     */
    companion object {
        const val SELLER_INFO = 1
        const val ORDERS_PENDING = 2
        const val LISTING_INFO = 3
        const val SALES_SUMMERY = 4
        const val TOP_SELLING_PRODUCTS = 5
        const val PREMIUM_SERVICE = 6
        const val MY_EARNINGS = 7
        const val INCREASE_MARGIN = 8
        const val TIPS = 9
    }

    /**
     * Callbacks used by the row holders and the nested adapters. This adapter calls none of them
     * itself; it only hands the same instance to each SellerInsightsViewHolder it creates.
     */
    interface SellerInsightsListeners {
        fun sellerInfoButtonClick(value: String)
        fun setUpGraph(dataSets: ArrayList<DataSetsItem>, lineChart: LineChart)
        fun setUpOrderBrkUpChart(
            list: ArrayList<OrderBreakUpItem>,
            chartBrkUp: LineChart,
            txtViewTotalOrdersCount: BoldTextView,
        )

        fun fetchEarningsFiltered(sellerInsightsMyEarningRequest: SellerInsightsMyEarningRequest)
        fun openDatePickers(pickerType: Int)
        fun fetchSalesSummary()
        fun clickedData(data: String)
        fun openProductDetailsScreen(productId: String)

    }


    /**
     * Turns the view type into a layout binding. Inflating with attachToRoot false lets
     * RecyclerView attach the row itself, which it requires. Every known code pairs its own
     * binding with the activity and listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellerInsightsViewHolder {
        return when (viewType) {
            SELLER_INFO -> {
                val binding =
                    SiSellerInfoRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SellerInsightsViewHolder(binding, activity, listener)

            }
            ORDERS_PENDING -> {
                val binding = SiConfirmPendingOrdersRowBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                SellerInsightsViewHolder(binding, activity, listener)

            }

            LISTING_INFO -> {
                val binding = SiListingSummaryRowBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                SellerInsightsViewHolder(binding, activity, listener)

            }
            SALES_SUMMERY -> {
                val binding = SiSalesSummaryRowBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                SellerInsightsViewHolder(binding, activity, listener)

            }
            TOP_SELLING_PRODUCTS -> {
                val binding = SiTopSellingRowBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                SellerInsightsViewHolder(binding, activity, listener)

            }
            PREMIUM_SERVICE -> {
                val binding = SiPremiumServiceRowBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                SellerInsightsViewHolder(binding, activity, listener)

            }
            MY_EARNINGS -> {
                val binding = SiProductMyEarningsRowBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                SellerInsightsViewHolder(binding, activity, listener)

            }

            INCREASE_MARGIN -> {
                val binding = SiB2bProductsRowBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                SellerInsightsViewHolder(binding, activity, listener)

            }

            TIPS -> {
                val binding = SiTipsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SellerInsightsViewHolder(binding, activity, listener)
            }
            else -> {
                val binding =
                    EmptyViewNohieghtBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                SellerInsightsViewHolder(binding)
            }
        }
    }

    /**
     * Every item yields one row, including items with no view type, which show as empty rows.
     */
    override fun getItemCount(): Int {
        return mainList.size
    }

    /**
     * Example: an item with viewType 7 returns 7, which onCreateViewHolder turns into an earnings
     * row and onBindViewHolder sends to bindMyEarningsView. A null viewType returns 0.
     */
    override fun getItemViewType(position: Int): Int {
        return mainList[position].viewType ?: 0
    }

    /**
     * Branches on holder.itemViewType, the type the holder was created with, rather than on the
     * item again, so the layout and the bind method always agree. Each branch passes the whole
     * SellerInsightsDataItem at that position to the matching bind method.
     */
    override fun onBindViewHolder(holder: SellerInsightsViewHolder, position: Int) {
        when (holder.itemViewType) {

            SELLER_INFO -> {
                val sellerinfo = mainList[position]
                holder.bindSellerInfoView(sellerinfo)
            }
            ORDERS_PENDING -> {
                val ordersPending = mainList[position]
                holder.bindConfirmOrdersView(ordersPending)
            }

            LISTING_INFO -> {
                val listingInfo = mainList[position]
                holder.bindListingSummaryView(listingInfo)
            }
            SALES_SUMMERY -> {
                val listingInfo = mainList[position]
                holder.bindSalesSummaryView(listingInfo)
            }
            TOP_SELLING_PRODUCTS -> {
                val topSellingPrds = mainList[position]
                holder.bindTopSellingProductView(topSellingPrds)
            }

            PREMIUM_SERVICE -> {
                val premiumServices = mainList[position]
                holder.bindPremiumServiceView(premiumServices)

            }

            MY_EARNINGS -> {
                val myEarnings = mainList[position]
                holder.bindMyEarningsView(myEarnings)

            }

            // INCREASE_MARGIN rows were inflated with the B2B products layout, so this bind method
            // works on that binding.
            INCREASE_MARGIN -> {
                val priceIncrease = mainList[position]
                holder.bindIncreaseMarginView(priceIncrease)

            }

            TIPS -> {
                val tips = mainList[position]
                holder.bindTipsView(tips)
            }
        }

    }
}
