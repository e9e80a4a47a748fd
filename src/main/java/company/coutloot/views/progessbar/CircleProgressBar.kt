/*
 * A ProgressBar that defaults to the platform progressBarStyle, the circular spinner.
 */
package company.coutloot.views.progessbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The app's spinning circle for "loading more", e.g. at the foot of a list.
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        // This is set after the XML is read, so the bar spins even if the layout turns
        // indeterminate off.
        isIndeterminate = true
    }
}
