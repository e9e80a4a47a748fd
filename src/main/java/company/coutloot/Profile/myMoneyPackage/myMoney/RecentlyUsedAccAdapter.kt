/*
 * Lists recently used payout accounts as cards showing the holder name, a mode-labelled number,
 * account type, bank, IFSC code and an icon. Tapping a card starts RequestCashOutMoneyActivity for
 * a result, passing the LatestAccount as "data" and isPreFill as true. The click handler casts
 * context to SelectCashOutModeActivity, so the adapter expects to be created with that activity.
 * getPrefix turns the account's mode into the label shown before the number.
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
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.myMode.LatestAccount

import de.hdodenhof.circleimageview.CircleImageView

class RecentlyUsedAccAdapter(
    private val context: Context,
    private val recentlyUsedAccountList: List<LatestAccount>

) : RecyclerView.Adapter<RecentlyUsedAccAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(context).inflate(
            R.layout.recently_used_account_item_layout,
            parent,
            false
        )
        // Set item width to 80% of parent width
        val layoutParams = view.layoutParams
        // The width is computed once, when each holder is created, from the parent's width at that
        // moment. For example, a 1000 px parent gives an 800 px card, and rebinding the holder
        // does not change it.
        layoutParams.width = (parent.width * 0.80).toInt()
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val latestAccount = recentlyUsedAccountList[position]

        holder.accountHolderName.text = latestAccount.accountHolderName
        // getPrefix supplies the label and the template adds a space, so mode 2 yields "UPI
        // Address : " followed by accountNumber.
        holder.accountNumber.text = "${getPrefix(latestAccount.mode)} ${latestAccount.accountNumber}"
        holder.accountType.text = latestAccount.accountType
        holder.bankName.text = latestAccount.bankName
        holder.ifscCode.text =      "IFSC Code : ${latestAccount.ifscCode}"

        HelperMethods.downloadImage(
            latestAccount.displayIcon,
            context,
            holder.icon
        )

        holder.itemView.setOnClickListener {

            val intent = Intent(context, RequestCashOutMoneyActivity::class.java)
            // Passing latestAccount as an extra means it travels inside the Intent. The result
            // comes back to SelectCashOutModeActivity under request code 99.
            intent.putExtra("data", latestAccount)
            intent.putExtra("isPreFill", true)
            (context as SelectCashOutModeActivity).startActivityForResult(intent, 99)
        }

    }

    override fun getItemCount() = recentlyUsedAccountList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is found as its custom subclass but stored as the plain ImageView or TextView
         * type, which is all that binding needs.
         */
        val icon: ImageView = itemView.findViewById<CircleImageView>(R.id.icon)
        val bankName: TextView = itemView.findViewById<BoldTextView>(R.id.bankName)
        val accountHolderName: TextView = itemView.findViewById<RegularTextView>(R.id.accountHolderName)
        val accountNumber: TextView = itemView.findViewById<RegularTextView>(R.id.accountNumber)
        val ifscCode: TextView = itemView.findViewById<RegularTextView>(R.id.ifscCode)
        val accountType: TextView = itemView.findViewById<RegularTextView>(R.id.accountType)
    }

    /**
     * Mode 1 gives "Phone Number :" and mode 2 gives "UPI Address :". Mode 0 and every other value
     * keep the initial "Account Number :".
     */
    private fun getPrefix(mode: Int): String {
        var prefix = "Account Number :"
        when (mode) {

            0 -> {

                prefix = "Account Number :"
            }

            1 -> {

                prefix = "Phone Number :"
            }

            2 -> {

                prefix = "UPI Address :"
            }

        }
        return prefix
    }
}
