/*
 * A regular-Montserrat text view whose background is the strikethrough drawable, so the strike
 * mark comes from that drawable rather than from text paint flags.
 */
package company.coutloot.common.custumViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import company.coutloot.R;

public class StrikethroughTextView extends AppCompatTextView {

    public StrikethroughTextView(Context context) {
        super(context);
        setTypeface(ProFont.getInstance().getMontserrat_regular());
        setBackground(getResources().getDrawable(R.drawable.strikethrough));
    }

    public StrikethroughTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ProFont.getInstance().getMontserrat_regular());
        // The background set here replaces any background given in XML attributes. How the line
        // looks and how far it reaches depend entirely on that drawable.
        setBackground(getResources().getDrawable(R.drawable.strikethrough));
    }

    public StrikethroughTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(ProFont.getInstance().getMontserrat_regular());
        setBackground(getResources().getDrawable(R.drawable.strikethrough));
    }


}
