/*
 * Fills a HollowPieChart in one of two ways. With data, it shows the given entities and adds a
 * click handler that pops up the tapped slice's name, count and percentage. Without data, it shows
 * a single gray full ring and no click handler.
 */
package com.cyveren.yunclient.util.chart;

import android.app.Activity;
import android.graphics.Color;

import com.cyveren.yunclient.ui.view.TextInfoPopWindow;

import java.util.ArrayList;
import java.util.List;

public class ChartManager {
    /**
     * hasData 为 false 时只显示灰色圆环
     */
    public void setPieChart(final List<PieDataEntity> entities, boolean hasData, HollowPieChart pieChart, final Activity activity) {
        if (!hasData) {
            List<PieDataEntity> gray = new ArrayList<>();
            // A single slice of value 1 becomes the full 360-degree ring. Clearing the listener
            // also makes the chart stop consuming touches.
            gray.add(new PieDataEntity("", 1f, Color.parseColor("#D9D9D9")));
            pieChart.setDataList(gray);
            pieChart.setOnItemPieClickListener(null);
            return;
        }
        pieChart.setDataList(entities);
        pieChart.setOnItemPieClickListener((v, x, y, position) -> {
            PieDataEntity e = entities.get(position);
            // The value is truncated to int for the count. position indexes the same entities list
            // the chart draws from.
            String text = e.getName() + "\n人数：" + (int) e.getValue() + "\n占比：" + e.getRate() + "%";
            // showAsDropDown places the popup below v; subtracting v's height lifts it so it opens
            // near the touch point.
            new TextInfoPopWindow(activity, text).showAsDropDown(v, (int) x, (int) y - v.getHeight());
        });
    }
}
