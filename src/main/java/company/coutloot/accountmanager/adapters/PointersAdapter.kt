/*
 * RecyclerView adapter for a list of feature pointers. Each row shows an icon that loadImage
 * fetches from displayIcon, plus a text line from displayText. onBindViewHolder passes the
 * FeatureItem at each position to the holder. updateList replaces the backing list with a copy and
 * rebinds every row.
 */
package company.coutloot.accountmanager.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.loadImage
import company.coutloot.databinding.AccMgrPointersItemBinding
import company.coutloot.webapi.response.accountManager.FeatureItem
import java.util.ArrayList

class PointersAdapter(
    private val activity: Activity,
    private var pointers: ArrayList<FeatureItem>
) : RecyclerView.Adapter<PointersAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            AccMgrPointersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding,activity)
    }

    override fun getItemCount(): Int {
        return pointers.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pointer = pointers[position]
        holder.bind(pointer)
    }

    inner class ViewHolder(
        private val binding: AccMgrPointersItemBinding,
        private val activity: Activity
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: FeatureItem) {


            binding.dot.loadImage(data.displayIcon.toString())
            binding.pointers.text = data.displayText.toString()

        }
    }

    fun updateList(plansList: ArrayList<FeatureItem>) {

        // A fresh list keeps the adapter separate from the caller's list. notifyDataSetChanged
        // then redraws all rows, because no per-item difference is computed.
        this.pointers = ArrayList<FeatureItem>()

        this.pointers.addAll(plansList)

        this.notifyDataSetChanged()

    }

}
