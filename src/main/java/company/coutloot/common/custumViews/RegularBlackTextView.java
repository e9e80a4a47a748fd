/*
 * A text view that starts with the regular Montserrat face from the shared ProFont instance and
 * black text.
 */
package company.coutloot.common.custumViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import company.coutloot.R;
import company.coutloot.utils.ResourcesUtil;

public class RegularBlackTextView extends AppCompatTextView {
    public RegularBlackTextView(Context context) {
        super(context);
        // Both values are set after super has read any XML attributes, so a textColor or typeface
        // given in a layout is replaced by these.
        setTypeface(ProFont.getInstance().getMontserrat_regular());
        setTextColor(ResourcesUtil.getColor(R.color.black));
    }

    public RegularBlackTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ProFont.getInstance().getMontserrat_regular());
        setTextColor(ResourcesUtil.getColor(R.color.black));
    }

    public RegularBlackTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(ProFont.getInstance().getMontserrat_regular());
        setTextColor(ResourcesUtil.getColor(R.color.black));
    }
}
