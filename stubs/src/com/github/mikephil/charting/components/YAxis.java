// Stand-in for MPAndroidChart 3.x (not served): a y axis, left or right.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
