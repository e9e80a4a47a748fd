/*
 * When its view is made, the dialog reads the title, the button text, the items and the
 * preselected position from its arguments, and shows the items through a SelectableItemAdapter.
 * The callback is set with setOnPositiveClickListener before the button is tapped. On the tap, the
 * selected item's data is passed to that callback, and its Boolean answer decides whether to
 * dismiss.
 */
package company.coutloot.buy.buying.Cart

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.utils.BaseSelectableItemAdapter.SelectableItem
import company.coutloot.utils.SelectableItemAdapter

/**
 * Lists the "itemsList" arguments for a single choice, with "selectedPos" preselected; the positive
 * button hands the chosen item's data to the listener, which answers whether the dialog may close.
 */
class ItemSelectionDialog<T : Parcelable> : BaseBottomSheetDialogFragment() {

    /**
     * The default returns true, so with no listener set the positive button only closes the
     * dialog.
     */
    private var onPositiveClick: (T?) -> Boolean = { true }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.item_selection_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give an empty list rather than a failure.
        val items = arguments?.getParcelableArrayList<SelectableItem<T>>("itemsList") ?: arrayListOf()
        view.findViewById<TextView>(R.id.title).text = arguments?.getString("title")
        val positiveBtn = view.findViewById<TextView>(R.id.positiveBtn)
        positiveBtn.text = arguments?.getString("positiveText")
        // The adapter's own selection callback does nothing; the choice is read only when the
        // positive button is tapped.
        val adapter = SelectableItemAdapter(items) { _, _ -> }
        view.findViewById<RecyclerView>(R.id.itemsList).adapter = adapter
        // A missing "selectedPos" reads as -1, and like any negative value it leaves nothing
        // preselected.
        arguments?.getInt("selectedPos", -1)?.takeIf { it > -1 }?.let { adapter.setSelectedItem(it) }
        positiveBtn.setSafeOnClickListener {
            // With nothing selected the listener gets null, and a listener that returns false
            // keeps the dialog open.
            if (onPositiveClick(adapter.getSelectedItem()?.data)) dismiss()
        }
        view.findViewById<ImageView>(R.id.close).setSafeOnClickListener { dismiss() }
    }

    fun setOnPositiveClickListener(listener: (T?) -> Boolean) {
        onPositiveClick = listener
    }
}
