/*
 * Binds each pay-later Product to a row with its title, order time, circular image and an optional
 * comment. PayLaterProductHistoryAdapter creates one of these adapters for each order row and
 * supplies that order's product list.
 */
package company.coutloot.Profile.myMoneyPackage.payLater

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.payLater.Product
import de.hdodenhof.circleimageview.CircleImageView

class PayLaterProductListAdapter(private val productList: List<Product>, ): RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pay_later_product_history_item_layout, parent, false)
        return CommonViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val product = productList[position]
        holder.itemView.findViewById<BoldTextView>(R.id.productTitle).text = product.title
        holder.itemView.findViewById<RegularTextView>(R.id.transactionDate).text = product.orderTime
        holder.itemView.findViewById<CircleImageView>(R.id.productImageView).loadImage(product.image)
        // The comment is checked through HelperMethods.safeText. When that yields an empty string,
        // the comment view is hidden; otherwise the raw comment is shown.
        val comment = HelperMethods.safeText(product.comment)
        if (comment.isNotEmpty()) {
            holder.itemView.findViewById<BoldTextView>(R.id.commentTextView).text = product.comment
        } else {
            holder.itemView.findViewById<BoldTextView>(R.id.commentTextView).gone();
        }

        holder.itemView.setSafeOnClickListener {
        }

    }

    /**
     * The count is fixed to the list passed in at construction, because this adapter has no way to
     * replace that list.
     */
    override fun getItemCount() = productList.size
}
