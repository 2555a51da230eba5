// Stand-in for Android-PickerView 4.x (not served): two linked option wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.zyyoona7.wheel.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView<T> wheel1;
    private final WheelView<T> wheel2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int dividerColor, int textColorCenter, int textSizeSp) {
        super(context, false);
        this.listener = listener;
        setTitle(title);
        wheel1 = addWheel();
        wheel2 = addWheel();
        for (WheelView<T> wheel : new WheelView[]{wheel1, wheel2}) {
            wheel.setShowDivider(true);
            wheel.setDividerColor(dividerColor);
            wheel.setSelectedItemTextColor(textColorCenter);
            wheel.setTextSize(textSizeSp, true);
        }
    }

    public void setPicker(List<T> options1Items, final List<List<T>> options2Items) {
        wheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<T>() {
            @Override
            public void onItemSelected(WheelView<T> wheelView, T data, int position) {
                wheel2.setData(options2Items != null && position < options2Items.size() ? options2Items.get(position) : null);
            }
        });
        wheel1.setData(options1Items);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onSubmit(View clickView) {
        // The third index is the literal 0 because this stub builds only two wheels, while
        // Android-PickerView also offers a third linked wheel.
        listener.onOptionsSelect(wheel1.getSelectedItemPosition(), wheel2.getSelectedItemPosition(), 0, clickView);
    }
}
