/*
 * Styles a bold text view as a centered white rounded button with a grey stroke, dark red 13sp
 * text and a borderless ripple foreground from the current theme. Each constructor runs setup
 * after the parent constructor, and the layout hook reapplies it when the bounds change.
 */
package company.coutloot.common.custumViews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import company.coutloot.R;

public class WhiteBoldBtn extends BoldTextView {
    public WhiteBoldBtn(Context context) {
        super(context);
        setup();
    }

    public WhiteBoldBtn(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setup();
    }

    public WhiteBoldBtn(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setup();
    }

    private void setup() {
        setBackgroundResource(R.drawable.complete_white_round_background_with_grey_stroke);
        setGravity(Gravity.CENTER);
        try {
            TypedValue outValue = new TypedValue();
            // resolveAttribute fills outValue with the resource id of the theme's borderless
            // selectable background. Any exception while loading it is swallowed, so background,
            // color and size are still applied.
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
            setForeground(ContextCompat.getDrawable(getContext(), outValue.resourceId));
        } catch (Exception e) {
        }
        setTextColor(ContextCompat.getColor(getContext(), R.color.c2_dark_red));
        setTextSize(13f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs setup again only when size or position changed, which replaces any background, text
        // color or text size set from outside since then.
        if (changed) {
            setup();
        }
    }

}
