/*
 * Shows each ViewData in bannerList as an image banner and passes its clickDetails to
 * clickListener when the row is tapped. Rows are inflated from item_banners_home_view0, filled by
 * position in onBindViewHolder and counted from the same list. The adapter reads the list it was
 * given directly, so changes to that list appear only after the owner notifies the adapter.
 */
package company.coutloot.newHome.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.facebook.drawee.backends.pipeline.Fresco
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newHome.interfaces.OnClickInteraction
import company.coutloot.webapi.response.home.ViewData
import java.util.ArrayList

class MultipleBannerAdapter(
    private val context: Context,
    private val bannerList: ArrayList<ViewData>,
    val clickListener: OnClickInteraction,
) : RecyclerView.Adapter<CommonViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_banners_home_view0, parent, false)
        return CommonViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val data = bannerList[position]
        // The controller is built but never attached to a view; the image is loaded with Glide below
        Fresco.newDraweeControllerBuilder()
            .setUri(Uri.parse(data.displayImage))
            .setTapToRetryEnabled(false)
            .setAutoPlayAnimations(true)
            .build()

        // Glide loads displayImage into bannerImage at the image's source size instead of the
        // view's size. It keeps both source and resized data in the disk cache and shows
        // home_bg_placeholder until the image arrives.
        Glide.with(context).load(data.displayImage)
            .diskCacheStrategy(DiskCacheStrategy.ALL).override(Target.SIZE_ORIGINAL).placeholder(R.drawable.home_bg_placeholder)
            .into(holder.itemView.findViewById<ImageView>(R.id.bannerImage))

        // The closure captures this bind's data, so a recycled row always reports the clickDetails
        // of the item it currently shows.
        holder.itemView.setSafeOnClickListener {
            clickListener.onClick(data.clickDetails)
        }
    }

    override fun getItemCount(): Int {
        return bannerList.size
    }
}
