package company.coutloot.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The home screen's layer that holds the sell (supply) button; home pulses it now and then to
 * draw the eye.
 */
class SupplyButtonLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
