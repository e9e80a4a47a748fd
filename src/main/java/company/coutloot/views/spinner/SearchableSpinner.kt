/*
 * Replaces the spinner's drop-down with an AlertDialog that is built anew on each tap. The
 * adapter's items are copied as strings and shown in a ListView whose ArrayAdapter is refilled
 * from that copy on every keystroke. A tapped row is mapped back to its position among all items
 * before setSelection.
 */
package company.coutloot.views.spinner

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.widget.AppCompatSpinner

/**
 * Spinner that opens a dialog with a search field over its items instead of a drop-down: typing
 * narrows the list to items containing the text (case ignored), and tapping one selects it.
 */
class SearchableSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSpinner(context, attrs) {

    private var title: String? = null
    private var positiveButton: String? = null
    private var hintText: String? = null

    fun setTitle(title: String?) {
        this.title = title
    }

    /** The dialog's button that closes it without choosing. */
    fun setPositiveButton(text: String?) {
        positiveButton = text
    }

    /** The hint in the search field. */
    fun set_strHintText(hint: String?) {
        hintText = hint
    }

    override fun performClick(): Boolean {
        // With no adapter, the plain Spinner behaviour runs.
        val source = adapter ?: return super.performClick()
        val items = (0 until source.count).map { source.getItem(it).toString() }
        // ArrayAdapter.clear empties the list it was given, so it gets its own copy and items
        // stays complete for later filtering.
        val shown = ArrayAdapter(context, android.R.layout.simple_list_item_1, ArrayList(items))
        val search = EditText(context).apply { hint = hintText }
        val list = ListView(context).apply { adapter = shown }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            addView(list)
        }
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(content)
            .setPositiveButton(positiveButton) { d, _ -> d.dismiss() }
            .create()
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                shown.clear()
                // Filtering always starts from all items, so deleting text brings rows back, and
                // empty text matches every item.
                shown.addAll(items.filter { it.contains(s.toString(), ignoreCase = true) })
            }
        })
        // The tapped position is in the filtered list. With Delhi, Mumbai and Pune, typing "u"
        // shows Mumbai and Pune, and tapping Pune (row 1) selects item 2. If labels repeat,
        // indexOf picks the first match.
        list.setOnItemClickListener { _, _, position, _ ->
            setSelection(items.indexOf(shown.getItem(position)))
            dialog.dismiss()
        }
        dialog.show()
        // True tells the caller the click was handled, and no drop-down opens.
        return true
    }
}
