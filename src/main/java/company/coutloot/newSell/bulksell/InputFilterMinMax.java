package company.coutloot.newSell.bulksell;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the text resulting from the edit parses as an int
 * within the bounds; empty input or overflow is rejected.
 */
public class InputFilterMinMax implements InputFilter {

    private int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Checks the text as it will read after source replaces dest[dstart, dend).
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString());
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException ignored) {
        }
        return "";
    }

    private boolean isInRange(int a, int b, int c) {

        // Bounds may be passed in either order; both ends are inclusive.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

}
