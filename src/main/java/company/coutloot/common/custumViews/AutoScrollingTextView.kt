/*
 * A single-line text view that scrolls its text as a marquee, repeating up to three times, and
 * keeps scrolling by always reporting itself as focused.
 */
package company.coutloot.common.custumViews

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class AutoScrollingTextView : AppCompatTextView {

    constructor(context: Context?) : super(context!!) {
        initTextView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initTextView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initTextView()
    }

    private fun initTextView() {
        setHorizontallyScrolling(true)
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = 3
    }

    /**
     * A loss of window focus is not passed to the superclass, so the text view never sees the
     * window losing focus and the marquee does not stop for it.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(true)
        }
    }

    // Always report focus so the marquee keeps running
    override fun isFocused(): Boolean {
        return true
    }
}
