/*
 * Renders each DataArrayItem as a row showing its dipplayTitle text and its displayIcon image,
 * with a random colour used as the image placeholder. dataArray is an internal var, so other code
 * in the module can replace the list after the adapter is created.
 */
package company.coutloot.sell_revamp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.loadImage
import company.coutloot.databinding.ServiceTypeDescRowBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.sellRevamp.DataArrayItem

class ServiceTypeDescriptionRowAdapter(private val context: Context, internal var dataArray: List<DataArrayItem?>?) :
    RecyclerView.Adapter<ServiceTypeDescriptionRowAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return OptionViewHolder(ServiceTypeDescRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // bind takes no item and instead looks up its own entry from dataArray.
        holder.bind()
    }


    override fun getItemCount(): Int = dataArray?.size!!

    inner class OptionViewHolder(private val binding: ServiceTypeDescRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The item is looked up by absoluteAdapterPosition rather than the position passed to
            // onBindViewHolder, and a null entry leaves the title text null.
            val array: DataArrayItem? = dataArray?.get(absoluteAdapterPosition)
            binding.description.text = array?.dipplayTitle
            binding.imageView.loadImage(array?.displayIcon.toString(), HelperMethods.getRandomDrawableColor())
        }
    }
}
