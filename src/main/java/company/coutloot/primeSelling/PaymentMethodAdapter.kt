/*
 * Lists payment methods and forwards a tap to the selection callback of the hosting activity. Each
 * CashoutMode row shows its displayName and an icon. A name ending in "paytm", in any case, gets
 * the Paytm logo, and any other name gets the generic online icon. On a tap, the same suffix test
 * picks onPaytmSelected or onOnlinePaySelected on the callback of whichever of three activity
 * types hosts the list. Any other host does nothing, and a null callback makes the tap a no-op.
 */
package company.coutloot.primeSelling

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.myStore.UserProductActivity
import company.coutloot.newConfirmation.multicheck.OrderConfirmationActivity
import company.coutloot.newSell.sell2.NewSellActivity2
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.myMode.CashoutMode

class PaymentMethodAdapter(
    private val context: Activity,
    private val paymentMethodList: List<CashoutMode>
) :
    RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val paymentModeIcon: ImageView = itemView.findViewById(R.id.paymentModeIcon)
        val paymentModeName: TextView = itemView.findViewById(R.id.paymentModeName)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.select_payment_mode_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val mode = paymentMethodList[position]
        holder.paymentModeName.text = mode.displayName
        // The suffix test ignores case, so "Paytm" and "PAYTM" match, but "Paytm Wallet" does not.
        if (mode.displayName.endsWith("paytm", true)) {
            holder.paymentModeIcon.setImageDrawable(
                ResourcesUtil.getDrawableById(
                    R.drawable.paytm_logo
                )
            )
        } else {
            holder.paymentModeIcon.setImageDrawable(
                ResourcesUtil.getDrawableById(
                    R.drawable.online_payment_icon
                )
            )
        }
        // A new listener is set on every bind and replaces the one left by the row's previous item
        // when the view is recycled.
        holder.itemView.setOnClickListener {
            // This when has no else branch, so hosts outside these three types ignore taps.
            when (context) {

                is NewSellActivity2 -> {
                    // The item is looked up again at the holder's position at click time, not
                    // taken from the mode captured during bind.
                    if (paymentMethodList[holder.adapterPosition].displayName.endsWith(
                            "paytm",
                            true
                        )
                    ) {
                        // The safe call means that a host whose callback is still null ignores the
                        // tap.
                        context.onTransctionSelected?.onPaytmSelected()
                    } else {
                        context.onTransctionSelected?.onOnlinePaySelected()
                    }
                }
                is UserProductActivity -> {
                    // This branch matches the others except that it uses this activity's
                    // onTransactionSelected property.
                    if (paymentMethodList[holder.adapterPosition].displayName.endsWith(
                            "paytm",
                            true
                        )
                    ) {
                        context.onTransactionSelected?.onPaytmSelected()
                    }else{
                        context.onTransactionSelected?.onOnlinePaySelected()
                    }
                }
                is OrderConfirmationActivity -> {
                    if (paymentMethodList[holder.adapterPosition].displayName.endsWith(
                            "paytm",
                            true
                        )
                    ) {
                        context.onTransctionSelected?.onPaytmSelected()
                    } else {
                        context.onTransctionSelected?.onOnlinePaySelected()
                    }
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return paymentMethodList.size
    }

}
