/*
 * Shows a bottom sheet for choosing how a product list is sorted, and reports the choice back to
 * the ProductListActivity that hosts it. On attach it reads the host's current sort code, and
 * onViewCreated highlights the matching row. Each tap calls setSortConditionForList on the host
 * after a short delay and then dismisses the sheet. The codes sent are "1" from the low-to-high
 * row, "2" from the high-to-low row and "0" from the clear button.
 */
package company.coutloot.ProductDetails

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import company.coutloot.ProductDetails.activity.ProductListActivity
import company.coutloot.R
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil

class SortProductBottomSheetFragment : BottomSheetDialogFragment(){
    private var productListActivity: ProductListActivity? = null
    /**
     * Current sort code. It is "1" until onAttach overwrites it from the host, so it is set before
     * onViewCreated reads it.
     */
    private var selectedSortCondition = "1"
    override fun getTheme(): Int {
        return R.style.RoundedCornerBottomSheetTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sort_product_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context){
        super.onAttach(context)

        // The sheet must be attached to a ProductListActivity; any other host makes this cast
        // throw ClassCastException.
        productListActivity = context as ProductListActivity
        // The host's code is read once per attach, with "1" as the fallback argument, so a change
        // made on the host while the sheet is open is not reflected here.
        selectedSortCondition = HelperMethods.safeText(productListActivity!!.get_sort_condition(), "1")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only "1" and "2" get a black bold label, a red indicator and a visible clear button. Any
        // other code, such as "0" after clearing, leaves the rows as inflated.
        when(selectedSortCondition){
            "1" -> {
                requireView().findViewById<RegularTextView>(R.id.lowToHigh).setTextColor(ResourcesUtil.getColor(R.color.black))
                requireView().findViewById<RegularTextView>(R.id.lowToHigh).setTypeface(requireView().findViewById<RegularTextView>(R.id.lowToHigh).getTypeface(), Typeface.BOLD)
                requireView().findViewById<View>(R.id.lowToHighSelected).setBackgroundColor(ResourcesUtil.getColor(R.color.theme_red))
                requireView().findViewById<View>(R.id.highToLowSelected).setBackgroundColor(ResourcesUtil.getColor(R.color.white))
                requireView().findViewById<BoldTextView>(R.id.clearSort).show()
            }
            "2" -> {
                requireView().findViewById<RegularTextView>(R.id.highToLow).setTextColor(ResourcesUtil.getColor(R.color.black))
                requireView().findViewById<RegularTextView>(R.id.highToLow).setTypeface(requireView().findViewById<RegularTextView>(R.id.highToLow).getTypeface(), Typeface.BOLD)
                requireView().findViewById<View>(R.id.highToLowSelected).setBackgroundColor(ResourcesUtil.getColor(R.color.theme_red))
                requireView().findViewById<View>(R.id.lowToHighSelected).setBackgroundColor(ResourcesUtil.getColor(R.color.white))
                requireView().findViewById<BoldTextView>(R.id.clearSort).show()
            }
        }
        // A tap moves the red indicator at once, then after 200 ms sends the new code to the host
        // and closes the sheet, so the user sees the selection before it disappears. The labels'
        // bold styling is not changed here.
        requireView().findViewById<RelativeLayout>(R.id.highToLowLayout).setOnClickListener {
            requireView().findViewById<View>(R.id.highToLowSelected).setBackgroundColor(ResourcesUtil.getColor(R.color.theme_red))
            requireView().findViewById<View>(R.id.lowToHighSelected).setBackgroundColor(ResourcesUtil.getColor(R.color.white))
            Handler().postDelayed(Runnable {
                productListActivity?.setSortConditionForList("2")
                dismiss()
            }, 200)
        }
        requireView().findViewById<RelativeLayout>(R.id.lowToHighLayout).setOnClickListener {
            requireView().findViewById<View>(R.id.lowToHighSelected).setBackgroundColor(ResourcesUtil.getColor(R.color.theme_red))
            requireView().findViewById<View>(R.id.highToLowSelected).setBackgroundColor(ResourcesUtil.getColor(R.color.white))
            Handler().postDelayed(Runnable {
                productListActivity?.setSortConditionForList("1")
                dismiss()
            }, 200)
        }
        // Clearing sends "0" to the host after 150 ms and leaves the indicators untouched.
        requireView().findViewById<BoldTextView>(R.id.clearSort).setOnClickListener {
            Handler().postDelayed(Runnable {
                productListActivity?.setSortConditionForList("0")
                dismiss()
            }, 150)
        }
    }


}
