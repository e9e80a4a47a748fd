/*
 * Follows the same bind-and-click flow as StaticWidthBannerAdapter, but inflates
 * static_width_banner_item_layout_new and shows home_bg_placeholder_sqaure while each image loads.
 * Every tap forwards the bound item's clickDetails to clickListener.
 */
package company.coutloot.newHome.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newHome.interfaces.OnClickInteraction
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.home.ViewData
import java.util.ArrayList

class StaticWidthBannerAdapterNew(
    private val context: Context,
    private val bannerList: ArrayList<ViewData>,
    val clickListener: OnClickInteraction,
) : RecyclerView.Adapter<CommonViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.static_width_banner_item_layout_new, parent, false)
        return CommonViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val data = bannerList[position]
        // safeText receives "NA" as its fallback argument. Glide then loads at the source size
        // with full disk caching.
        Glide.with(context).load(HelperMethods.safeText(data.displayImage, "NA"))
            .diskCacheStrategy(DiskCacheStrategy.ALL).override(Target.SIZE_ORIGINAL).placeholder(R.drawable.home_bg_placeholder_sqaure)
            .into(holder.itemView.findViewById<ImageView>(R.id.bannerImage))

        // The listener is replaced on every bind, so after recycling the row reports the
        // clickDetails of its current item.
        holder.itemView.setSafeOnClickListener {
            clickListener.onClick(data.clickDetails)
        }
    }

    override fun getItemCount(): Int {
        return bannerList.size
    }
}
