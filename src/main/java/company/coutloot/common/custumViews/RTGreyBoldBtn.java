/*
 * Inherits the bold face from BoldTextView, then applies its own background, gravity, colour and
 * size in every constructor.
 */
package company.coutloot.common.custumViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import company.coutloot.R;

/**
 * Bold button on a grey rounded background with centred dark text at 13sp, for a secondary
 * action beside a red one.
 */
public class RTGreyBoldBtn extends BoldTextView {

    public RTGreyBoldBtn(Context context) {
        super(context);
        setup();
    }

    public RTGreyBoldBtn(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setup();
    }

    public RTGreyBoldBtn(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setup();
    }

    /**
     * Runs after the XML attributes are read, so these four settings replace values given in the
     * layout; setTextSize(float) takes sp.
     */
    private void setup() {
        setBackgroundResource(R.drawable.rounded_corner_grey_corner);
        setGravity(Gravity.CENTER);
        setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        setTextSize(13f);
    }
}
