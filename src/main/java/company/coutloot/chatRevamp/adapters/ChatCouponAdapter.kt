/*
 * Lists the coupons available in a chat. Each row shows the coupon's details1 text and, depending
 * on whether it is applied, either a tap-to-apply or a remove action. Taps are forwarded to
 * ChatMessageAdapter.ClickListeners: applying passes the couponId, removing passes the coupon
 * code.
 */
package company.coutloot.chatRevamp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ChatCouponItemBinding
import company.coutloot.webapi.response.chat_revamp.AvailableCouponsItem

class ChatCouponAdapter(
    private var couponList: List<AvailableCouponsItem>,
    private val clickListeners: ChatMessageAdapter.ClickListeners
):RecyclerView.Adapter<ChatCouponAdapter.ViewHolder>() {
    inner class ViewHolder(private val binding: ChatCouponItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: AvailableCouponsItem?) {
            with(binding){
                couponText.text=item?.details1.toString()
                // Only an isApplied value of exactly 1 counts as applied; a null item or any other
                // value shows the unapplied icon and the tap-to-apply action.
                if (item?.isApplied==1) {
                    imgTick.setImageResource(R.drawable.green__tick)
                    removeCoupon.show()
                    tapToApply.gone()
                }else{
                    imgTick.setImageResource(R.drawable.coupon_icon_green)
                    tapToApply.show()
                    removeCoupon.gone()
                }
                // Both click listeners are set again on every bind, so a recycled row reports the
                // coupon it now shows rather than the one it showed before.
                tapToApply.setOnClickListener {
                    clickListeners.couponApplied(item?.couponId.toString())
                }
                removeCoupon.setOnClickListener {
                    clickListeners.couponRemoved(item?.code.toString())
                }
            }
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatCouponAdapter.ViewHolder =
        ViewHolder(ChatCouponItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * couponList is fixed at construction and nothing here replaces it, so the rows change only if
     * a new adapter is created.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(couponList[position])

    override fun getItemCount(): Int = couponList.size

}
