// Stand-in for MPAndroidChart 3.x (not served): the legend listing each data set's colour and label.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
