// Stand-in for com.valdesekamdem.library.mdtoast.MDToast of MDToast (not served): a toast whose colour
// tells its type, as in the library: 0 info (blue), 1 success (green), 2 warning (orange), 3 error (red).
// The library's type icons are left out.
package com.valdesekamdem.library.mdtoast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public class MDToast extends Toast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    public static final int TYPE_INFO = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_ERROR = 3;

    public MDToast(Context context) {
        super(context);
    }

    public static MDToast makeText(Context context, String message, int duration, int type) {
        MDToast toast = new MDToast(context);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(pad * 2);
        switch (type) {
            case TYPE_SUCCESS:
                background.setColor(Color.rgb(0x38, 0x8E, 0x3C));
                break;
            // The library names this type TYPE_WARNING; this stub has no such constant, so callers
            // pass the bare 2.
            case 2: // warning
                background.setColor(Color.rgb(0xF5, 0x7C, 0x00));
                break;
            case TYPE_ERROR:
                background.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
                break;
            default: // TYPE_INFO
                background.setColor(Color.rgb(0x19, 0x76, 0xD2));
        }
        text.setBackground(background);
        toast.setView(text);
        toast.setDuration(duration);
        return toast;
    }
}
