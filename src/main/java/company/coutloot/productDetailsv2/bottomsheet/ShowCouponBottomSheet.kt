/*
 * Shows coupons in a bottom sheet. The layout holds a list that DetailCouponAdapter fills from the
 * parcelled row passed as "data", and a close button that dismisses the sheet.
 */
package company.coutloot.productDetailsv2.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.productDetailsv2.adapter.DetailCouponAdapter
import company.coutloot.webapi.response.productDetailsv2.ProductDetailMainItem

/**
 * Lists the product's other offers; "data" holds the coupons row, whose first coupon the page
 * already shows.
 */
class ShowCouponBottomSheet : BaseBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the dialog's style must be chosen before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.show_coupon_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or "data" entry yields null here rather than an exception.
        val coupons = arguments?.getParcelable<ProductDetailMainItem>("data")
        val list = view.findViewById<RecyclerView>(R.id.couponsRecyclerView)
        list.layoutManager = LinearLayoutManager(requireContext())
        // Without a "data" argument, the adapter gets a null list.
        list.adapter = DetailCouponAdapter(requireActivity(), coupons?.data, true)
        view.findViewById<ImageView>(R.id.close).setSafeOnClickListener {
            dismiss()
        }
    }
}
