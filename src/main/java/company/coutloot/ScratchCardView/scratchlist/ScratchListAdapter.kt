/*
 * Binds scratch cards to grid cells: unredeemed cards show a cover image picked by rewardType, and
 * redeemed ones hide it to reveal their details text and expiry date. Tapping a cell opens
 * ScratchCardActivity for an unredeemed card or ScratchCardDetailsActivity for a redeemed one. It
 * uses a shared-element transition on scratchCardLayout and request code 4, which
 * ScratchCardListActivity handles in onActivityResult. The adapter mutates the list it was given
 * when addMoreScratchListData adds a page, and the caller must notify it afterwards.
 */
package company.coutloot.ScratchCardView.scratchlist

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.ScratchCardView.ScratchCardActivity
import company.coutloot.ScratchCardView.ScratchCardDetailsActivity
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.webapi.response.reward.Data
import kotlinx.android.synthetic.main.item_scratchcard_list.view.*

class ScratchListAdapter(private val context: Context, private val scratchListData: ArrayList<Data>) : RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scratchcard_list,
                parent, false))
    }

    override fun onBindViewHolder(viewHolder: CommonViewHolder, position: Int) {
        val data = scratchListData[position]
        viewHolder.itemView.apply {
            if (data.redeemed == 1) {
                listScratchItemIv.gone()
                displayText.text = "${data.details.displayText}"
                displayTitle.text = "${data.details.displayTitle}"
                expiryDate.text = "${data.expiryDate}"
            } else {
                listScratchItemIv.show()
                // NORMAL gets the blue card and GOLD the gold one; any other value, null included,
                // gets the red card.
                if (data.rewardType == "NORMAL")
                    listScratchItemIv.setImageResource(R.drawable.card_blue)
                else if (data.rewardType == "GOLD")
                    listScratchItemIv.setImageResource(R.drawable.card_gold)
                else listScratchItemIv.setImageResource(R.drawable.card_red)
            }
            setOnClickListener {
                // The context must be a ScratchCardListActivity, because it is used both for the
                // transition and to start the card screen for a result.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as ScratchCardListActivity, scratchCardLayout, "scratchCard")
                val intent: Intent
                // The redeemed state is read at the holder's current position, while the
                // unredeemed branch passes the Data object captured when this cell was bound.
                if (scratchListData[viewHolder.adapterPosition].redeemed == 0) {
                    intent = Intent(context, ScratchCardActivity::class.java)
                    intent.putExtra("scratchCardData", data)
                } else {
                    intent = Intent(context, ScratchCardDetailsActivity::class.java)
                    intent.putExtra("rewardId", scratchListData[viewHolder.adapterPosition].rewardId)
                    intent.putExtra("rewardCode", scratchListData[viewHolder.adapterPosition].rewardCode)
                }
                (context as ScratchCardListActivity).startActivityForResult(intent, 4, options.toBundle())

            }
        }
    }

    override fun getItemCount(): Int {
        return scratchListData.size
    }

    // Returns addAll's result, which is true only when data is non-empty; the adapter is not
    // notified here.
    fun addMoreScratchListData(data: List<Data>): Boolean {
        return this.scratchListData.addAll(data)
    }
}
