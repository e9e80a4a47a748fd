// Stand-in for com.github.mikephil.charting.components.ComponentBase of MPAndroidChart (not served):
// what every part of a chart (axes, legend, description) shares.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
