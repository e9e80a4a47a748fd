/*
 * Lists reason strings as radio-button rows and reports each tap to SetCLickListener with the
 * reason text and row position. The adapter keeps no selection of its own beyond
 * isPositionChecked. The caller sets that field and then rebinds to move the check.
 */
package company.coutloot.chatRevamp.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.databinding.ListItemFilterRadioOptionBinding

class ReasonListAdapter(
    private val activity: Activity,
    private var reasonList: ArrayList<String>,
    val setCLickListener: SetCLickListener
) :
    RecyclerView.Adapter<ReasonListAdapter.ViewHolder>() {

    inner class ViewHolder(
        private val binding: ListItemFilterRadioOptionBinding,
        private val activity: Activity,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(reason: String) {
            binding.apply {
                noRadioButton.text = reason
                // A row is checked only when isPositionChecked equals its absolute position; null
                // leaves every row unchecked.
                noRadioButton.isChecked =
                    isPositionChecked != null && isPositionChecked == absoluteAdapterPosition
                // The button and the whole row report the same text and position, so a tap
                // anywhere on the row counts as choosing that reason.
                noRadioButton.setOnClickListener {
                    setCLickListener.onItemClick(
                        noRadioButton.text.toString(),
                        absoluteAdapterPosition
                    )
                }
                root.setOnClickListener {
                    setCLickListener.onItemClick(
                        noRadioButton.text.toString(),
                        absoluteAdapterPosition
                    )
                }
            }
        }
    }

    interface SetCLickListener {
        fun onItemClick(reason: String, position: Int)
    }

    /**
     * Null means no reason is chosen; nothing in this adapter writes the field.
     */
    var isPositionChecked: Int? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ListItemFilterRadioOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(view, activity)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(reasonList[position])
    }

    override fun getItemCount(): Int {
        return reasonList.size
    }
}
