/*
 * Binds each CashoutMode to a row that shows its display name and icon, and makes the row open
 * RequestCashOutMoneyActivity for that mode. The hosting activity gets the outcome back through
 * request code 99, which its onActivityResult checks before passing RESULT_OK to its own caller.
 */
package company.coutloot.Profile.myMoneyPackage.myMoney

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.myMode.CashoutMode

class SelectPaymentModeAdapter constructor(
    private val context: Context,
    private val cashOutRequestModeList: List<CashoutMode>
) : RecyclerView.Adapter<SelectPaymentModeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(R.layout.select_payment_mode_item_layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mode = cashOutRequestModeList[position]
        holder.paymentModeName.text = mode.displayName
        HelperMethods.downloadImage(mode.displayIcon, context, holder.paymentModeIcon)
        // The extras mark the form as not pre-filled and pass the whole mode under "data". The
        // cast requires the adapter's context to be a SelectCashOutModeActivity; with any other
        // context the click throws ClassCastException.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, RequestCashOutMoneyActivity::class.java)
            intent.putExtra("isPreFill", false)
            intent.putExtra("data", mode)
            (context as SelectCashOutModeActivity).startActivityForResult(intent, 99)
        }
    }

    /**
     * The row count follows the list given at construction, and this adapter has no method to
     * replace or extend that list.
     */
    override fun getItemCount() = cashOutRequestModeList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val paymentModeIcon: ImageView = itemView.findViewById(R.id.paymentModeIcon)
        val paymentModeName: TextView = itemView.findViewById<RegularTextView>(R.id.paymentModeName)

    }
}
