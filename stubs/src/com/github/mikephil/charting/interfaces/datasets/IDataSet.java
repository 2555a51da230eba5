// Stand-in for MPAndroidChart 3.x (not served): a set of entries drawn in one colour list.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<E extends Entry> {
    List<E> getValues();

    String getLabel();

    int getColor(int index);

    float getValueTextSize();
}
