/*
 * Shows single-choice sell options as radio rows and remembers the one clicked. Choosing a row
 * redraws the list so only that radio is checked, collapses the activity's toolbar and tells the
 * fragment that this component's key is answered. selectedValues then gives the chosen item's
 * displayId.
 */
package company.coutloot.newSell.sell2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.newSell.sellAttributes.SeLLitemData
import company.coutloot.newSell.sellAttributes.SellComponentFragment

class C6ComponentRDAdapter(private val context : NewSellActivity2, private val sellComponentFragment: SellComponentFragment,private
val key: String, val header: String, val compulsory: String, val headerTv: TextView, private val componentDetails: ArrayList<SeLLitemData>) : RecyclerView.Adapter<C6ComponentRDAdapter.ViewHolder>(){

    /**
     * Position of the chosen row; -1 means nothing has been chosen yet.
     */
    private var lastSelection = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): C6ComponentRDAdapter.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_c6_sell, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: C6ComponentRDAdapter.ViewHolder, position: Int) {

        val componentDatas = componentDetails[position]
        holder.headerTitle.text = componentDatas.displayTitle
        holder.subHeaderTitle.text = componentDatas.displaySubTitle

        // Radios ignore direct taps, so only the row click changes the choice.
        holder.checkBox.isClickable = false
        holder.checkBox.isChecked = position == lastSelection

        holder.itemView.setOnClickListener {
            // Stores the position bound to this row. The full redraw then unchecks the previous
            // radio, so at most one row shows as chosen.
            lastSelection = position
            notifyDataSetChanged()
            context.collapseToolbar()
            sellComponentFragment.onAnswered(key)
        }
    }

    override fun getItemCount(): Int {
        return componentDetails.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: RadioButton = itemView.findViewById(R.id.checkBox)
        private val imageView: ImageView
        val headerTitle: TextView
        val subHeaderTitle: TextView

        init {
            imageView = itemView.findViewById(R.id.imageView)
            headerTitle = itemView.findViewById(R.id.tv_header)
            subHeaderTitle = itemView.findViewById(R.id.tv_subheader)
        }
    }

    /**
     * Null until a row is clicked; afterwards it is the displayId of the last row chosen.
     */
    val selectedValues: String?
        get() {
            return if (lastSelection == -1) {
                null
            } else {
                componentDetails[lastSelection].displayId
            }
        }
}
