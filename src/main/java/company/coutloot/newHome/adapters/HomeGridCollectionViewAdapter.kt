/*
 * Shows a grid of banners, one row per ViewData, each inflated from
 * home_grid_collection_item_layout with a Fresco image loaded from the item's displayImage URL.
 * Each bind builds a new controller that autoplays animated images, keeps tap-to-retry off and
 * sets a random placeholder color. A tap on the row's root layout runs AnimUtils.pan on the image
 * and passes that item's clickDetails to onClick on the OnClickInteraction.
 */
package company.coutloot.newHome.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.backends.pipeline.Fresco

import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newHome.interfaces.OnClickInteraction
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.home.ViewData

import java.util.ArrayList

import kotlinx.android.synthetic.main.home_grid_collection_item_layout.view.*

class HomeGridCollectionViewAdapter(private val context: Context,
                                    private val bannerList: ArrayList<ViewData>,
                                    val onClickInteraction: OnClickInteraction) : RecyclerView.Adapter<CommonViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.home_grid_collection_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {

        // A fresh controller is built per bind and replaces the one a recycled view held, so a
        // reused row loads the new banner's URI instead of the old one.
        bannerList[position].let { viewData ->
            val draweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(viewData.displayImage))
                    .setAutoPlayAnimations(true)
                    .setTapToRetryEnabled(false)
                    .build()

            holder.itemView.run {

                // The placeholder goes on the hierarchy before the controller is attached, so it
                // shows while the new URI loads.
                image.hierarchy.setPlaceholderImage(HelperMethods.getRandomDrawableColor())
                image.controller = draweeController

                // The listener captures the viewData from this bind; a later rebind replaces the
                // listener with one for the new item.
                rootLay.setSafeOnClickListener {
                    AnimUtils.pan(image)
                    onClickInteraction.onClick(viewData.clickDetails)
                }

            }
        }
    }

    // Row count tracks the list size; an empty list shows no rows.
    override fun getItemCount(): Int = bannerList.size
}
