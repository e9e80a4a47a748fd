/*
 * Sets the shared bold Typeface from ProFont in every constructor, after the base class has read
 * its attributes.
 */
package company.coutloot.common.custumViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view in the app's bold face; the font is set after super, so it replaces one given in XML.
 */
public class BoldTextView extends AppCompatTextView {

    /**
     * Any later setTypeface call, including one from a subclass, replaces this face.
     */
    public BoldTextView(Context context) {
        super(context);
        setTypeface(ProFont.getInstance().getMontserrat_bold());
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ProFont.getInstance().getMontserrat_bold());
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(ProFont.getInstance().getMontserrat_bold());
    }
}
