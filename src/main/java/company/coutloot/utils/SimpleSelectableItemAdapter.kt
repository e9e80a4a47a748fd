/*
 * List adapter for SelectableItem rows that shows only a title and a checkbox-style toggle. It
 * passes the list and the onSelected callback to BaseSelectableItemAdapter. Each bind runs the
 * base bind first and then fills the row.
 */
package company.coutloot.utils

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import company.coutloot.databinding.ItemSimpleSelectableBinding
import company.coutloot.utils.BaseSelectableItemAdapter.SelectableItem

class SimpleSelectableItemAdapter<T : Parcelable>(
    itemsList: ArrayList<SelectableItem<T>>,
    onSelected: (SelectableItem<T>, Int) -> Unit
) : BaseSelectableItemAdapter<T, ItemSimpleSelectableBinding>(itemsList, onSelected) {

    /**
     * The row is inflated without being attached to parent, because the list attaches the row view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemSimpleSelectableBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    inner class ViewHolder(private val binding: ItemSimpleSelectableBinding) :
        BaseSelectableItemAdapter<T, ItemSimpleSelectableBinding>.ViewHolder<ItemSimpleSelectableBinding>(
            binding
        ) {

        override fun getBinding(): ItemSimpleSelectableBinding = binding

        @SuppressLint("ClickableViewAccessibility")
        override fun bind(item: SelectableItem<T>) {
            super.bind(item)
            with(getBinding()) {
                // Only the title is shown, and any subtitle on the item is ignored in this layout.
                displayText.text = item.title
                // The checked state comes only from item.isSelected and changes on screen only
                // when the row is bound again.
                isSelected.isChecked = item.isSelected
                // Returning true consumes every touch, so the toggle never flips itself. On finger
                // lift the row root is clicked instead, and selection goes through the root's
                // click handling.
                isSelected.setOnTouchListener { _, motionEvent ->
                    if (motionEvent.action == MotionEvent.ACTION_UP) root.performClick()
                    true
                }
            }
        }
    }
}
