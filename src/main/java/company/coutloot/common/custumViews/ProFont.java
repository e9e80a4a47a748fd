/*
 * Lazily builds a single holder of two Typefaces from the application context and hands the same
 * instance to every caller.
 */
package company.coutloot.common.custumViews;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import company.coutloot.CoutlootApplication;
import company.coutloot.R;

/**
 * The app's two text faces, loaded once from res/font and shared by every custom text view.
 */
public class ProFont {

    private static ProFont instance;

    private final Typeface montserrat_regular;
    private final Typeface montserrat_bold;

    private ProFont(Context context) {
        montserrat_regular = ResourcesCompat.getFont(context, R.font.circularstd_book_regular);
        montserrat_bold = ResourcesCompat.getFont(context, R.font.circularstd_bold);
    }

    /**
     * synchronized so two threads cannot both load the fonts; using the application context means
     * no activity is held.
     */
    public static synchronized ProFont getInstance() {
        if (instance == null) {
            instance = new ProFont(CoutlootApplication.getAppContext());
        }
        return instance;
    }

    /**
     * Getters only; the faces stay fixed for the life of the process once loaded.
     */
    public Typeface getMontserrat_regular() {
        return montserrat_regular;
    }

    public Typeface getMontserrat_bold() {
        return montserrat_bold;
    }
}
