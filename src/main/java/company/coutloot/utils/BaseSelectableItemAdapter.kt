/*
 * Provides a base RecyclerView adapter for single-choice lists: subclasses supply the view
 * binding, while this class tracks one selected row by position and reports each selection through
 * the onSelected callback. A change from setSelectedItem or from a row tap flips the isSelected
 * flags of the new and previous items, redraws both rows, then moves lastSelectedPosition.
 * setItems replaces the list and clears the selection. SelectableItem holds each row's text, flag
 * and payload, and can be parceled together with its payload's class name.
 */
package company.coutloot.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import company.coutloot.common.xtensions.setSafeOnClickListener

abstract class BaseSelectableItemAdapter<T : Parcelable, V : ViewBinding>(
    protected val itemsList: ArrayList<SelectableItem<T>>,
    protected val onSelected: (SelectableItem<T>, Int) -> Unit
) :
    RecyclerView.Adapter<BaseSelectableItemAdapter<T, V>.ViewHolder<V>>() {

    /**
     * Index of the selected row, or -1 when none; getOrNull maps -1 to null, so getSelectedItem
     * returns null.
     */
    var lastSelectedPosition = -1
    override fun onBindViewHolder(holder: ViewHolder<V>, position: Int) {
        holder.bind(itemsList[position])
    }

    override fun getItemCount() = itemsList.size

    fun getSelectedItem(): SelectableItem<T>? = itemsList.getOrNull(lastSelectedPosition)

    fun setSelectedItem(position: Int) {
        itemsList.getOrNull(position)?.isSelected = true
        itemsList.getOrNull(lastSelectedPosition)?.isSelected = false
        // The previous row is redrawn before the index moves; e.g. moving from 2 to 5 refreshes
        // row 2, then row 5.
        notifyItemChanged(lastSelectedPosition)
        lastSelectedPosition = position
        notifyItemChanged(lastSelectedPosition)
        itemsList.getOrNull(lastSelectedPosition)?.let {
            onSelected(it, position)
        }

    }

    fun setItems(newList: List<SelectableItem<T>>) {
        itemsList.clear()
        itemsList.addAll(newList)
        lastSelectedPosition = -1
        notifyDataSetChanged()
    }

    abstract inner class ViewHolder<V : ViewBinding>(binding: V) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun getBinding(): V

        open fun bind(item: SelectableItem<T>) {
            getBinding().root.setSafeOnClickListener {
                // Tapping the row that is already selected does nothing, so onSelected does not
                // fire twice for the same choice.
                if (bindingAdapterPosition == lastSelectedPosition) return@setSafeOnClickListener
                itemsList.getOrNull(bindingAdapterPosition)?.isSelected = true
                itemsList.getOrNull(lastSelectedPosition)?.isSelected = false
                // The callback runs before lastSelectedPosition moves, so code in it still sees
                // the previous index.
                onSelected(item, bindingAdapterPosition)
                notifyItemChanged(lastSelectedPosition)
                lastSelectedPosition = bindingAdapterPosition
                notifyItemChanged(lastSelectedPosition)
            }
        }
    }

    data class SelectableItem<T : Parcelable>(
        var title: String = "",
        var subTitle: String = "",
        var isSelected: Boolean = false,
        var data: T? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this() {
            title = parcel.readString() ?: ""
            subTitle = parcel.readString() ?: ""
            isSelected = parcel.readInt() == 1
            // Reads the fields in the same order writeToParcel writes them; an empty class name
            // means the payload was null.
            val className =(parcel.readString() ?: "")
            data = if(className!="") parcel.readParcelable(Class.forName(className).classLoader) else parcel.readParcelable<T>(null)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(subTitle)
            parcel.writeInt(if (isSelected) 1 else 0)
            // The class name lets the reader pick the class loader for the data
            parcel.writeString(if (data == null) "" else data!!::class.java.name)
            parcel.writeParcelable(data, flags)
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object CREATOR : Parcelable.Creator<SelectableItem<Parcelable>> {
            override fun createFromParcel(parcel: Parcel): SelectableItem<Parcelable> {
                return SelectableItem(parcel)
            }

            override fun newArray(size: Int): Array<SelectableItem<Parcelable>?> {
                return arrayOfNulls(size)
            }
        }
    }
}
