/*
 * Shows one tag icon for each TagsItem in tagsList on the product detail page. On every bind, a
 * ViewHolder hides its icon view and loads the tag's displayIcon into tagIcon with Glide, keeping
 * the image at its source size and caching it on disk.
 */
package company.coutloot.productDetailsv2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import company.coutloot.common.xtensions.gone
import company.coutloot.databinding.PdTagsItemBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.productDetailsv2.TagsItem

class PdTagsAdapters(
    private val activity: Activity,
    private var tagsList: ArrayList<TagsItem>,
    private val productListener: ProductDetailsAdapter.ProductDetailListeners
) : RecyclerView.Adapter<PdTagsAdapters.ViewHolder>() {

    inner class ViewHolder(private val binding: PdTagsItemBinding, private val activity: Activity) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: TagsItem) {
            binding.apply {
                // icon is hidden on every bind, so tagIcon is the only image shown in a tag row.
                icon.gone()
                // displayIcon.toString() turns a null into the text "null", so safeText always
                // gets a non-null string. Glide.with(activity) ties the request to the activity's
                // lifecycle, Target.SIZE_ORIGINAL loads at the image's own pixel size rather than
                // the view's, and DiskCacheStrategy.ALL keeps both the source and the resized data
                // on disk.
                Glide.with(activity)
                    .load(HelperMethods.safeText(data.displayIcon.toString(), "NA"))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL)
                    .into(tagIcon);
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PdTagsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, activity)
    }

    override fun getItemCount(): Int {
        return tagsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = tagsList[position]
        holder.bind(data)
    }
}
