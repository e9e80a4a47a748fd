// Stand-in for com.rengwuxian.materialedittext.MaterialEditText of MaterialEditText (the served 2.1.4
// is built on the old support library): an edit text; the floating label and underline styling of the
// library are left out.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {
    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
