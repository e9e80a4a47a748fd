/*
 * Builds Material Snackbars styled by message kind: success, error, info and warning each resolve
 * an icon and a background color through the view's Context, choose the platform white for text,
 * and pass these with the caller's duration to make. make creates the Snackbar, then restyles its
 * view and message TextView before returning it. Nothing here calls show(), so callers must do
 * that, and Snackbar.make throws IllegalArgumentException when it finds no suitable parent above
 * the view.
 */
package io.github.cytemex.light;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

public class Light {

    @NonNull
    public static Snackbar success(@NonNull View view, @NonNull CharSequence text, int duration) {
        // The Context comes from the view, so the icon and colors resolve against that view's
        // theme and configuration.
        Context context = view.getContext();
        return make(view,
                text,
                ContextCompat.getDrawable(context, R.drawable.ic_success_white_24dp),
                ContextCompat.getColor(context, R.color.color_success),
                ContextCompat.getColor(context, android.R.color.white),
                duration);
    }

    public static Snackbar error(@NonNull View view, @NonNull CharSequence text, int duration) {
        Context context = view.getContext();
        return make(view,
                text,
                ContextCompat.getDrawable(context, R.drawable.ic_error_24dp),
                ContextCompat.getColor(context, R.color.color_error),
                ContextCompat.getColor(context, android.R.color.white),
                duration);
    }

    public static Snackbar info(@NonNull View view, @NonNull CharSequence text, int duration) {
        Context context = view.getContext();
        return make(view,
                text,
                ContextCompat.getDrawable(context, R.drawable.ic_info_outline_white_24dp),
                ContextCompat.getColor(context, R.color.color_info),
                ContextCompat.getColor(context, android.R.color.white),
                duration);
    }

    public static Snackbar warning(@NonNull View view, @NonNull CharSequence text, int duration) {
        Context context = view.getContext();
        return make(view,
                text,
                ContextCompat.getDrawable(context, R.drawable.ic_warning_outline_white_24dp),
                ContextCompat.getColor(context, R.color.color_warning),
                ContextCompat.getColor(context, android.R.color.white),
                duration);
    }

    /**
     * backgroundColor and textColor are ARGB values, not resource IDs, which is why the helpers
     * call ContextCompat.getColor first; duration goes to Snackbar.make unchanged.
     */
    public static Snackbar make(@NonNull View view, @NonNull CharSequence text, Drawable icon, int backgroundColor, int textColor, int duration) {
        Snackbar snackbar = Snackbar.make(view, text, duration);

        // Restyle the snackbar's own view: background, leading icon and centered text
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(backgroundColor);
        // The lookup uses the Material library's snackbar_text ID, not this package's, and the
        // cast assumes that view is a TextView.
        TextView textView = (TextView) snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        // The icon takes the left slot at its intrinsic size; a null icon leaves the text with no
        // drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        // The padding is in pixels, not dp, so the gap's physical size depends on screen density.
        textView.setCompoundDrawablePadding(16);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(textColor);

        return snackbar;
    }

}
