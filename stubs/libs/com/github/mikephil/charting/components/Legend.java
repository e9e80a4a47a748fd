// Stand-in for com.github.mikephil.charting.components.Legend of MPAndroidChart (not served).
// The stand-in chart draws no legend; only its switches are kept.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private boolean mWordWrapEnabled;

    public boolean isWordWrapEnabled() {
        return mWordWrapEnabled;
    }

    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }
}
