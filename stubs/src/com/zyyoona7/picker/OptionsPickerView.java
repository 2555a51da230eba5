// Stand-in for WheelPicker 1.x by zyyoona7 (not served): two linked wheels, the second showing the children of the first's choice.
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zyyoona7.wheel.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends LinearLayout {
    private final WheelView<T> wheel1;
    private final WheelView<T> wheel2;

    public OptionsPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        wheel1 = new WheelView<>(context);
        wheel2 = new WheelView<>(context);
        addView(wheel1, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(wheel2, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setLinkageData(List<T> data1, final List<List<T>> data2) {
        wheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<T>() {
            @Override
            public void onItemSelected(WheelView<T> wheelView, T data, int position) {
                wheel2.setData(position < data2.size() ? data2.get(position) : null);
            }
        });
        wheel1.setData(data1);
    }

    public void setTextSize(float textSize, boolean isSp) {
        wheel1.setTextSize(textSize, isSp);
        wheel2.setTextSize(textSize, isSp);
    }

    public void setShowDivider(boolean showDivider) {
        wheel1.setShowDivider(showDivider);
        wheel2.setShowDivider(showDivider);
    }

    /** The wheels are drawn flat, so there is no curvature to refract. */
    public void setCurvedRefractRatio(float ratio) {
    }
}
