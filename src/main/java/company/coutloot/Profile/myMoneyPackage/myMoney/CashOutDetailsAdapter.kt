/*
 * Renders one transaction_details_item_layout row per ReqData. Each row shows the item's key as
 * the title and its value as the text. The value's text colour is changed only when displayColor
 * is a non-empty string starting with "#", which is passed to Color.parseColor.
 */
package company.coutloot.Profile.myMoneyPackage.myMoney

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.webapi.response.MyMoney.requestList.ReqData

class CashOutDetailsAdapter(
    private val context: Context,
    private val reqData: ArrayList<ReqData>
) : RecyclerView.Adapter<CashOutDetailsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout =
            LayoutInflater.from(context)
                .inflate(R.layout.transaction_details_item_layout, parent, false)
        return ViewHolder(layout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currReqData = reqData[position]
        holder.displayTitle.text = currReqData.key
        holder.displayText.text = currReqData.value
        // A null or empty colour, or one without a leading "#", leaves the text colour untouched.
        // This covers the "" that CashOutDetailsActivity passes for non-status rows.
        if (currReqData.displayColor != null && currReqData.displayColor!!.isNotEmpty()
            && currReqData.displayColor!!.startsWith("#")
        )
            holder.displayText.setTextColor(Color.parseColor(currReqData.displayColor))
    }

    override fun getItemCount(): Int {
        return reqData.size
    }

    /**
     * The holder looks up both views once, when it is created. They are typed as plain TextView
     * even though the layout uses the custom RegularTextView and BoldTextView classes.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val displayTitle: TextView = itemView.findViewById<RegularTextView>(R.id.displayTitle)
        val displayText: TextView = itemView.findViewById<BoldTextView>(R.id.displayText)
    }
}
