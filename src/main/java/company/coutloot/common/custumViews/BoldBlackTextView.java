/*
 * Each of the three view constructors lets the base class apply XML attributes first, then sets
 * the bold face from ProFont and black text.
 */
package company.coutloot.common.custumViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import company.coutloot.R;
import company.coutloot.utils.ResourcesUtil;

/**
 * Bold text view that always starts with black text; font and colour are set after super, so
 * they override XML values.
 */
public class BoldBlackTextView extends AppCompatTextView {

    /**
     * Path for views made in code; it makes the same two settings as the XML constructors, so
     * views made either way look alike.
     */
    public BoldBlackTextView(Context context) {
        super(context);
        setTypeface(ProFont.getInstance().getMontserrat_bold());
        // Only the XML values are replaced: later calls to setTextColor or setTypeface still take
        // effect.
        setTextColor(ResourcesUtil.getColor(R.color.black));
    }

    public BoldBlackTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ProFont.getInstance().getMontserrat_bold());
        setTextColor(ResourcesUtil.getColor(R.color.black));
    }

    public BoldBlackTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(ProFont.getInstance().getMontserrat_bold());
        setTextColor(ResourcesUtil.getColor(R.color.black));
    }
}
