/*
 * Drives a multiple-choice list of sell options: each row shows a title, subtitle and image and
 * toggles a tick on click. Ticks are kept in a SparseIntArray keyed by row position.
 * getMultiSelectedValues turns them into a JSON array of the chosen items' displayIds. Clicks also
 * collapse the hosting activity's toolbar; this adapter does not call the fragment it holds.
 */
package company.coutloot.newSell.sell2

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.refactor.library.SmoothCheckBox

import company.coutloot.R
import company.coutloot.newSell.sellAttributes.SeLLitemData
import company.coutloot.newSell.sellAttributes.SellComponentFragment
import company.coutloot.utils.HelperMethods

import org.json.JSONArray

class C5MultiChoiceAdaper(private val context: NewSellActivity2, private val key: String, val header: String, val compulsory: String,
                          val headerTv: TextView, private val attributFrag: SellComponentFragment, private val data: ArrayList<SeLLitemData>) : RecyclerView.Adapter<C5MultiChoiceAdaper.ViewHolder>() {

    /**
     * Maps row position to 1 when ticked; positions never put read as 0, meaning not ticked.
     */
    private val sparseIntArray = SparseIntArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): C5MultiChoiceAdaper.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_c5_multiple_choice_sell, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: C5MultiChoiceAdaper.ViewHolder, position: Int) {

        // The checkbox takes no touches itself, so the row click listener is the only way to
        // change a tick.
        holder.smoothCheckBox.isClickable = false
        holder.smoothCheckBox.isEnabled = false

        val (itemImage, _, displaySubTitle, displayTitle) = data[position]

        setupVisibility(holder.queOptionTitle, displayTitle)
        setupVisibility(holder.queOptionSubTitle, displaySubTitle)
        setupVisibility(holder.imageView, itemImage)

        // Relies on setupVisibility above having run, so an image is fetched only for a non-empty
        // value other than "null" or "NA".
        if (holder.imageView.visibility == View.VISIBLE) {
            if (itemImage != null && itemImage.isNotEmpty()) {
                HelperMethods.downloadImage(itemImage, context, holder.imageView)
            }
        }

        // Restores the stored tick whenever a row is bound again after scrolling.
        if (sparseIntArray.get(holder.adapterPosition) == 1) {
            holder.smoothCheckBox.setChecked(true,false)
        } else {
            holder.smoothCheckBox.setChecked(false,false)
        }

        holder.itemView.setOnClickListener {
            // Flips the stored flag and the visible box together, then collapses the toolbar.
            if (sparseIntArray.get(holder.adapterPosition) == 1) {
                sparseIntArray.put(holder.adapterPosition, 0)
                holder.smoothCheckBox.setChecked(false,true)
            } else {
                sparseIntArray.put(holder.adapterPosition, 1)
                holder.smoothCheckBox.setChecked(true,true)
            }
            context.collapseToolbar()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val queOptionTitle: TextView = itemView.findViewById(R.id.tv_header)
        val queOptionSubTitle: TextView = itemView.findViewById(R.id.tv_subheader)
        val smoothCheckBox: SmoothCheckBox = itemView.findViewById(R.id.multi_choice_ques_checkbox)
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
    }

    /**
     * Walks data in index order and emits displayId for each row flagged 1. Positions line up with
     * data indices because this adapter never reorders or filters data.
     */
    fun getMultiSelectedValues(): JSONArray {
        val selectedValues = JSONArray()

        for (i in data.indices) {
            if (sparseIntArray.get(i) == 1) {
                selectedValues.put(data[i].displayId)
            }
        }
        return selectedValues
    }

    /**
     * Hides the view for null, empty, "null" or "NA". Otherwise it shows the view and sets the
     * text on a TextView; a non-String value fails the cast.
     */
    private fun setupVisibility(view: View, value: Any?) {
        if (value == null) {
            view.visibility = View.GONE
        } else {
            val valueString = value as String

            if (valueString.isNotEmpty() && !valueString.contentEquals("null") && !valueString.contentEquals("NA")) {

                if (view is TextView) {
                    view.text = value
                }

                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }
}
