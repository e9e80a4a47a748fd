/*
 * Shows a list of ViewData banners as image rows loaded with Glide, and passes each tap on to the
 * OnClickInteraction.
 */
package company.coutloot.newHome.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newHome.interfaces.OnClickInteraction
import company.coutloot.webapi.response.home.ViewData
import kotlinx.android.synthetic.main.home_vertical_collection_item_layout.view.*

class VerticalCollectionAdapter(
    private val context: Context,
    private val bannerList: ArrayList<ViewData>,
    val clickListener: OnClickInteraction
) : RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.home_vertical_collection_item_layout, parent, false))

    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val item = bannerList[position]
        Glide.with(context)
            .load(item.displayImage)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(holder.itemView.imageView)

        // The item is captured when the row is bound, not read again at click time. The click is
        // forwarded right after the pan starts, without waiting for it to finish, unlike the
        // top-sellers rows.
        holder.itemView.setSafeOnClickListener {
            AnimUtils.pan(holder.itemView.imageView)
            clickListener.onClick(item.clickDetails)
        }
    }

    override fun getItemCount(): Int {
        return bannerList.size
    }
}
