/*
 * RecyclerView adapter that shows subscription plans as cards, with one PlanItemBinding per row.
 * onCreateViewHolder inflates a row, and onBindViewHolder looks up the plan at that position and
 * passes it to the holder's bind. bind fills in the title, price and plan name, and shows or hides
 * the optional parts. updateList swaps in a fresh copy of a new list and redraws every row.
 */
package company.coutloot.accountmanager.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.PlanItemBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.accountManager.PlansItem
import java.util.ArrayList

class AccMgrPlansAdapter(
    private val activity: Activity,
    private var plans: ArrayList<PlansItem>
) : RecyclerView.Adapter<AccMgrPlansAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            PlanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding,activity)
    }

    override fun getItemCount(): Int {
        return plans.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = plans[position]
        holder.bind(product)
    }

    inner class ViewHolder(
        private val binding: PlanItemBinding,
        private val activity: Activity
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PlansItem) {

            binding.title.text = data.subscriptionType.toString()


            val description = HelperMethods.safeText(data.description.toString(),"")

            // When the sanitized description is empty, the subtitle is set to gone, so a card with
            // no description takes up no space for it.
            if(description.isEmpty()){
                binding.subTitle.gone()
            }else{
                binding.subTitle.show()
                binding.subTitle.text = description
            }



            binding.planAmount.text = HelperMethods.getAmountWithRupeeSymbol(data.subscriptionPrice.toString())
            binding.planType.text = data.subscriptionPlanName.toString()


            val ogAmount = HelperMethods.safeText(data.originalPrice.toString(),"")
            // The original-price block appears only when an original price is present. Otherwise
            // the whole ogPriceLayout is set to gone.
            if(ogAmount.isNotEmpty()){
                binding.ogPriceLayout.show()
                binding.planOgAmount.text = HelperMethods.getAmountWithRupeeSymbol(data.originalPrice.toString())
                binding.planOgType.text = data.subscriptionPlanName.toString()
            }else{
                binding.ogPriceLayout.gone()
            }


        }
    }

    fun updateList(plansList: ArrayList<PlansItem>) {

        // Because a new ArrayList is built rather than the caller's list being kept, later edits
        // to plansList do not change the adapter's rows.
        this.plans = ArrayList<PlansItem>()

        this.plans.addAll(plansList)

        this.notifyDataSetChanged()

    }

}
