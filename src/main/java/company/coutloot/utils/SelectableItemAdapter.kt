/*
 * List adapter for SelectableItem rows that shows a title, an optional subtitle and a radio button
 * in each row. It passes the list and the onSelected callback to BaseSelectableItemAdapter. Each
 * bind runs the base bind first and then fills the row from the item.
 */
package company.coutloot.utils

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import company.coutloot.databinding.ItemSelectableBinding
import company.coutloot.utils.BaseSelectableItemAdapter.SelectableItem

class SelectableItemAdapter<T : Parcelable>(
    itemsList: ArrayList<SelectableItem<T>>,
    onSelected: (SelectableItem<T>, Int) -> Unit
) : BaseSelectableItemAdapter<T, ItemSelectableBinding>(itemsList, onSelected) {

    /**
     * The row is inflated without being attached to parent, because the list attaches the row view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemSelectableBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    inner class ViewHolder(private val binding: ItemSelectableBinding) :
        BaseSelectableItemAdapter<T, ItemSelectableBinding>.ViewHolder<ItemSelectableBinding>(
            binding
        ) {

        override fun getBinding(): ItemSelectableBinding = binding

        @SuppressLint("ClickableViewAccessibility")
        override fun bind(item: SelectableItem<T>) {
            super.bind(item)
            with(getBinding()) {
                title.text = item.title
                subTitle.text = item.subTitle
                // A null, empty or whitespace-only subtitle is set to GONE, so it takes no space
                // in the row.
                subTitle.visibility =
                    if (!item.subTitle.isNullOrBlank()) View.VISIBLE else View.GONE

                // The checked state comes only from item.isSelected, so a row shows as selected
                // only after it is rebound.
                radioButton.isChecked = item.isSelected
                // Returning true consumes every touch, so the radio button never toggles itself.
                // On finger lift it clicks the row root instead, and selection goes through the
                // root's click handling.
                radioButton.setOnTouchListener { _, motionEvent ->
                    if (motionEvent.action == MotionEvent.ACTION_UP) root.performClick()
                    true
                }
            }
        }
    }
}
