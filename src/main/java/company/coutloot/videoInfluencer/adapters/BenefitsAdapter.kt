/*
 * Shows each string in benefitsArray as one row, placing the text in the row's highlightPointer
 * view; the row count always equals the list size.
 */
package company.coutloot.videoInfluencer.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.databinding.BenefitRowBinding

class BenefitsAdapter(
    private val activity: Activity,
    private var benefitsArray: ArrayList<String>
) :
    RecyclerView.Adapter<BenefitsAdapter.ViewHolder>() {
    inner class ViewHolder(
        private val binding: BenefitRowBinding,
        private val activity: Activity
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets only the text, so a recycled row keeps no other state from its previous item.
         */
        fun bind(data: String) {
            binding.highlightPointer.text = data
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = BenefitRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, activity)
    }

    override fun getItemCount(): Int {
        return benefitsArray.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(benefitsArray[position])
    }
}
