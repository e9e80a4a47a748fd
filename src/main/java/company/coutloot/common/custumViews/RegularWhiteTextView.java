/*
 * A text view that starts with the regular Montserrat face from the shared ProFont instance and
 * white text.
 */
package company.coutloot.common.custumViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import company.coutloot.R;
import company.coutloot.utils.ResourcesUtil;

public class RegularWhiteTextView extends AppCompatTextView {

    public RegularWhiteTextView(Context context) {
        super(context);
        setTypeface(ProFont.getInstance().getMontserrat_regular());
        setTextColor(ResourcesUtil.getColor(R.color.white));
    }

    public RegularWhiteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both values are set after super has read any XML attributes, so a textColor or typeface
        // given in a layout is replaced by these.
        setTypeface(ProFont.getInstance().getMontserrat_regular());
        setTextColor(ResourcesUtil.getColor(R.color.white));
    }

    public RegularWhiteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(ProFont.getInstance().getMontserrat_regular());
        setTextColor(ResourcesUtil.getColor(R.color.white));
    }

}
