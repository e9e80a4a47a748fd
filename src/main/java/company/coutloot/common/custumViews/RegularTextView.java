/*
 * A text view whose constructors give it the regular Montserrat face from the shared ProFont
 * instance.
 */
package company.coutloot.common.custumViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RegularTextView extends AppCompatTextView {

    public RegularTextView(Context context) {
        super(context);
        setTypeface(ProFont.getInstance().getMontserrat_regular());
    }

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The typeface is set after the parent has read the XML attributes, so it replaces any
        // typeface or fontFamily given there. Text color is left as styled.
        setTypeface(ProFont.getInstance().getMontserrat_regular());
    }

    public RegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(ProFont.getInstance().getMontserrat_regular());
    }

}
