/*
 * A text view that always draws in ProFont's montserrat_bold face.
 */
package company.coutloot.views.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import company.coutloot.common.custumViews.ProFont

/**
 * Text view in the app's bold face, set after the XML attributes are read.
 */
class TextViewWhitneyBold @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // This runs after the superclass constructor, so it replaces any fontFamily or typeface
        // set in the layout.
        typeface = ProFont.getInstance().montserrat_bold
    }
}
