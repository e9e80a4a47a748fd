/*
 * Shows each ViewData in bannerList as an image banner in static_width_banner_item_layout and
 * passes its clickDetails to clickListener when the row is tapped. Binding reads the list by
 * position only, so the adapter holds no state beyond the list it was given.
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

class StaticWidthBannerAdapter(
    private val context: Context,
    private val bannerList: ArrayList<ViewData>,
    val clickListener: OnClickInteraction,
) : RecyclerView.Adapter<CommonViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.static_width_banner_item_layout, parent, false)
        return CommonViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val data = bannerList[position]
        // No placeholder is set here. Glide loads the image at its source size and keeps both
        // source and resized data in the disk cache. safeText receives "NA" as its fallback
        // argument.
        Glide.with(context).load(HelperMethods.safeText(data.displayImage, "NA"))
            .diskCacheStrategy(DiskCacheStrategy.ALL).override(Target.SIZE_ORIGINAL)
            .into(holder.itemView.findViewById<ImageView>(R.id.bannerImage))

        // The closure captures this bind's data, so a recycled row reports the item it now shows.
        holder.itemView.setSafeOnClickListener {
            clickListener.onClick(data.clickDetails)
        }
    }

    override fun getItemCount(): Int {
        return bannerList.size
    }
}
