/*
 * A RoundedImageView subclass that adds no behavior of its own. Each constructor only forwards to
 * the matching parent constructor, so all rounding and attribute handling stays with the library.
 */
package company.coutloot.common.custumViews;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

public class RoundImageView extends RoundedImageView {


    public RoundImageView(Context context) {
        super(context);

    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
}
