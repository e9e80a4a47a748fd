// Stand-in for com.github.mikephil.charting.components.Description of MPAndroidChart (not served).
// The stand-in chart draws no description text; only its switch is kept.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
