/*
 * Renders the values of one filter parameter as either checkbox rows or radio rows and reports the
 * user's picks to a listener. The enableMultiSelect string picks the row kind, and each row's
 * checked state is computed at bind time from selectedValues entries for the matching filterParam.
 * The adapter reads selectedValues but never edits it; additions and removals go out through
 * onClickFilterOptionsListener, so the caller owns that list. Touches on the check controls are
 * intercepted and routed to the row click, where toggling and the callbacks happen.
 */
package company.coutloot.searchV2.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.EmptyViewBinding
import company.coutloot.databinding.ListItemFilterOptionBinding
import company.coutloot.databinding.ListItemFilterRadioOptionBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.webapi.response.search_revamp.FilterData
import company.coutloot.webapi.response.search_revamp.FilterParamsResponse.DataItem

class NewSearchFilterOptionsAdapter(
    private val enableMultiSelect: String,
    private val filterParam: String,
    private val valuesList: List<DataItem>,
    private val selectedValues: ArrayList<FilterData>,
    private val listener: onClickFilterOptionsListener
) : RecyclerView.Adapter<NewSearchFilterOptionsAdapter.ViewHolder>() {

    /**
     * Adapter position of the last radio row tapped here, or -1 for none; it starts at -1 even
     * when selectedValues already marks an option, so it reflects only taps made through this
     * adapter.
     */
    private var lastSelectedIndex = -1

    /**
     * Each callback gets the filter parameter name, and the value callbacks also get the option's
     * displayId as a string.
     */
    interface onClickFilterOptionsListener {
        fun removeFilterData(filter: String, value: String)
        fun setFilterData(filter: String, value: String)
        fun setAllUnchecked(filter: String)
    }

    companion object {
        private const val RadioType = 1
        private const val MultiSelectType = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            RadioType -> {
                val binding = ListItemFilterRadioOptionBinding.inflate(inflater, parent, false)
                ViewHolder(binding)
            }

            MultiSelectType -> {
                val binding = ListItemFilterOptionBinding.inflate(inflater, parent, false)
                ViewHolder(binding)
            }

            else -> {
                val binding = EmptyViewBinding.inflate(inflater, parent, false)
                ViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        when (holder.itemViewType) {
            RadioType -> holder.bindRadioButtonView(valuesList[position])
            MultiSelectType -> holder.bindCheckBoxView(valuesList[position])
        }
    }

    override fun getItemCount(): Int = valuesList.size
    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type: exactly "multi_select" yields checkbox rows, and any
        // other value yields radio rows.
        return if (enableMultiSelect == "multi_select")
            MultiSelectType
        else
            RadioType
    }


    inner class ViewHolder : RecyclerView.ViewHolder {

        /**
         * Each holder has just one of these bindings set, matching the constructor used; the bind
         * and click methods use ?.apply, so a call on the wrong kind of holder does nothing.
         */
        private var emptyVieBinding: EmptyViewBinding? = null

        private var checkBoxBinding: ListItemFilterOptionBinding? = null
        private var radioButtonBinding: ListItemFilterRadioOptionBinding? = null

        constructor(binding: ListItemFilterOptionBinding) : super(binding.root) {
            checkBoxBinding = binding
        }

        constructor(binding: ListItemFilterRadioOptionBinding) : super(binding.root) {
            radioButtonBinding = binding
        }

        constructor(binding: EmptyViewBinding) : super(binding.root) {
            emptyVieBinding = binding
        }

        @SuppressLint("ClickableViewAccessibility")
        fun bindCheckBoxView(option: DataItem) {

            checkBoxBinding?.apply {

                if (HelperMethodsKotlin.blankForNA(option.displayIcon).isBlank())
                    sampleImage.gone()
                else {

                    sampleImage.show()
                    sampleImage.loadImage(option.displayIcon.toString(), HelperMethods.getRandomDrawableColor())
                }

                displayText.text = option.displayText

                // Checked only if some FilterData for this same filterParam lists this option's
                // displayId; entries for other parameters never count.
                this.isSelected.isChecked = selectedValues.any {
                    (it.filterParameter == filterParam) && it.filters.contains(
                        option.displayId
                    )
                }

                // Consumes every touch so the checkbox cannot toggle itself, and when the finger
                // lifts it forwards to the row click, so toggling and the callback run in one
                // place.
                this.isSelected.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP) root.performClick()
                    true
                }

                checkBoxBinding!!.root.setSafeOnClickListener {
                    onClickMultiSelect(option)
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        fun bindRadioButtonView(option: DataItem) {

            radioButtonBinding?.apply {

                this.noRadioButton.text = option.displayText

                this.noRadioButton.isChecked = selectedValues.any {
                    it.filterParameter == filterParam && it.filters.contains(option.displayId)
                }

                this.noRadioButton.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP)
                        radioButtonBinding!!.root.performClick()
                    true
                }

                radioButtonBinding!!.root.setSafeOnClickListener {
                    onSingleSelect(option)
                }
            }
        }


        fun onClickMultiSelect(item: DataItem) {
            checkBoxBinding?.apply {
                // The checkbox's current state sets the direction: checked means remove via the
                // listener and uncheck, unchecked means add and check, so the view flips without
                // waiting for a rebind.
                if (this.isSelected.isChecked) {
                    listener.removeFilterData(filterParam, item.displayId.toString())
                    this.isSelected.isChecked = false
                } else {
                    listener.setFilterData(filterParam, item.displayId.toString())
                    this.isSelected.isChecked = true
                }
            }
        }

        fun onSingleSelect(item: DataItem) {
            radioButtonBinding?.apply {
                // Tapping the row stored in lastSelectedIndex again clears the index and rebinds
                // that row without calling the listener, so its checked state comes from
                // selectedValues as it then stands.
                if (lastSelectedIndex == bindingAdapterPosition) {
                    lastSelectedIndex = -1
                    notifyItemChanged(bindingAdapterPosition)
                } else {
                    // From -1, tapping row 2 notifies position -1, stores 2, then clears and sets
                    // values for filterParam; a later tap on row 0 refreshes row 2 first.
                    notifyItemChanged(lastSelectedIndex)
                    lastSelectedIndex = bindingAdapterPosition
                    // The parameter is cleared before the new value is added, so the pick replaces
                    // earlier values instead of joining them.
                    listener.setAllUnchecked(filterParam)
                    listener.setFilterData(filterParam, item.displayId.toString())
                }
            }
        }
    }
}
