/*
 * Shows a product's specifications as a list, one row per item, with each row's title beside its
 * specification value. The adapter holds the list it was given and reports its size as the row
 * count. For each position it hands that entry to the row holder, which writes both fields into
 * the inflated row layout.
 */
package company.coutloot.productDetailsv2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.databinding.PdSpecificationRvItemBinding
import company.coutloot.webapi.response.productDetailsv2.ProductDetailMainItem
import java.util.ArrayList

/**
 * The list is kept as passed in and never copied or changed here, so later changes to it show only
 * after the owner notifies the adapter.
 */
class ProductSpecificationAdapter(private val activity: Activity, private var specsList:ArrayList<ProductDetailMainItem>) :
    RecyclerView.Adapter<ProductSpecificationAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: PdSpecificationRvItemBinding, private val activity: Activity) :
        RecyclerView.ViewHolder(binding.root) {
            fun bind (data: ProductDetailMainItem){
                // Both fields are passed through toString(), so any value type ends up as plain
                // text in the row.
                binding.displayTitle.text = data.title.toString()
                binding.displayValue.text = data.specification.toString()
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PdSpecificationRvItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, activity)
    }
    override fun getItemCount(): Int {
        return specsList.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position comes from RecyclerView and always falls within 0 to specsList.size - 1,
        // because getItemCount reports that size.
        val data = specsList[position]
        holder.bind(data)
        
    }

}
