/*
 * Adapts a list of referred users into rows, each showing name, status, amount, time and a round
 * avatar. The adapter keeps the ArrayList it is given and reads it directly. Rows added through
 * addMoreUser appear only after the caller sends a matching notify call.
 */
package company.coutloot.Profile.myMoneyPackage.referAndEarn

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.webapi.response.referral.Data

import de.hdodenhof.circleimageview.CircleImageView

class ReferralHistoryAdapter constructor(private val context: Context, private val referredUserList : ArrayList<Data>) :
    RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_referal_history, parent, false)
        return CommonViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val data = referredUserList[position]
        holder.itemView.findViewById<BoldTextView>(R.id.name).text = data.displayName
        holder.itemView.findViewById<RegularTextView>(R.id.statusText).text = data.displayText
        holder.itemView.findViewById<BoldTextView>(R.id.referralAmountTextView).text = data.displayAmount
        holder.itemView.findViewById<RegularTextView>(R.id.referredTimeTextView).text = data.displayTime

        holder.itemView.setOnClickListener {  }

        // The avatar is decoded at 200 by 200 pixels, and the user placeholder stands in while the
        // image loads.
        Glide.with(context)
            .load(data.displayIcon)
            .placeholder(R.drawable.placeholder_user)
            .apply(RequestOptions().override(200, 200))
            .into(holder.itemView.findViewById<CircleImageView>(R.id.profileImage))

    }

    /**
     * Appends to the backing list without notifying and returns whether the list changed, as
     * ArrayList.addAll does.
     */
    fun addMoreUser(value : List<Data>) =  referredUserList.addAll(value)

    /**
     * Returns the live backing list, whose size the fragment uses to find where appended rows
     * start.
     */
    fun getAllUsers() = referredUserList

    override fun getItemCount(): Int {
        return referredUserList.size
    }


}
