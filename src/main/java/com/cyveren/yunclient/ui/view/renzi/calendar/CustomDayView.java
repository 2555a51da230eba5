/*
 * Renders one calendar day cell. refreshContent reads the date and state of the bound day, then
 * does three things: it shows a 今天 label and background when the date equals the stored reference
 * date, it sets the selection background and text colour, and it shows a marker icon when the mark
 * data from Utils.loadMarkData has an entry for that date. Cells of the previous or next month
 * never show the marker or the today background. The render steps share the date text view, so
 * their order matters.
 */
package com.cyveren.yunclient.ui.view.renzi.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.calendar.Utils;
import com.cyveren.yunclient.widget.calendar.component.State;
import com.cyveren.yunclient.widget.calendar.interf.IDayRenderer;
import com.cyveren.yunclient.widget.calendar.model.CalendarDate;
import com.cyveren.yunclient.widget.calendar.view.DayView;

import java.util.HashMap;

/**
 * @description: 自定义日视图，显示日期标记
 */
public class CustomDayView extends DayView {
    /**
     * Reference date set once in the constructor. Each refresh compares the cell's date with it
     * through equals to decide whether to show the today label.
     */
    private final CalendarDate today;
    private TextView dateTv;
    private ImageView marker;
    private View selectedBackground;
    private View bg_today;

    public CustomDayView(Context context) {
        super(context, R.layout.item_calender_cell);
        today = new CalendarDate();
        dateTv = findViewById(R.id.date);
        marker = findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
        bg_today = findViewById(R.id.bg_today_notselected);
    }

    @Override
    public void refreshContent() {
        // renderToday runs first because it writes the 今天 or day-number text that renderSelect
        // then reads to pick the text colour. The base class refresh runs last.
        renderToday(day.getDate()); // 标记当天，这里我用背景颜色标记当天
        renderSelect(day.getState());
        renderMarker(day.getDate(), day.getState()); // 标记自定义日期
        super.refreshContent();
    }

    private void renderMarker(CalendarDate date, State state) {
        if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
            marker.setVisibility(View.GONE);
        } else {
            String month = "";
            String day = "";
            if (date.getMonth() < 10) {
                month = "0" + date.getMonth();
            } else {
                month = date.getMonth() + "";
            }
            if (date.getDay() < 10) {
                day = "0" + date.getDay();
            } else {
                day = date.getDay() + "";
            }
            // The lookup has two levels. The outer key is year-month with no padding, and the
            // inner key is a zero-padded year-month-day. For example, year Y, month 3, day 5 looks
            // up Y-3 and then Y-03-05 inside it. A missing month map or a missing day key hides
            // the marker.
            HashMap<String, String> value = Utils.loadMarkData().get(date.getYear() + "-" + date.getMonth());
            if (value != null) {
                if (value.containsKey(date.getYear() + "-" + month + "-" + day)) {
                    marker.setVisibility(View.VISIBLE);
                } else {
                    marker.setVisibility(View.GONE);
                }
            } else {
                marker.setVisibility(View.GONE);
            }
        }
    }

    private void renderSelect(State state) {
        if (state == State.SELECT) {
            selectedBackground.setVisibility(View.VISIBLE);
            dateTv.setTextColor(Color.WHITE);
        } else {
            if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
                selectedBackground.setVisibility(View.GONE);
                dateTv.setTextColor(Color.WHITE);
            } else {
                selectedBackground.setVisibility(View.GONE);
                dateTv.setTextColor(Color.parseColor("#232323"));
            }
        }

        // This check comes after the state branches, so the today cell keeps white text in every
        // state.
        if ("今天".equals(dateTv.getText().toString().trim())) {
            dateTv.setTextColor(Color.WHITE);
        }
    }

    /**
     * 标记当天
     */
    private void renderToday(CalendarDate date) {
        State currentState = day.getState();
        if (currentState == State.NEXT_MONTH || day.getState() == State.PAST_MONTH) {
            bg_today.setVisibility(View.GONE);
        } else if (date != null) {
            if (date.equals(today)) {
                dateTv.setText("今天");
                // The today background shows only while the cell is unselected, so it never stacks
                // with the selection background that renderSelect turns on.
                bg_today.setVisibility(day.getState() == State.SELECT ? View.GONE : View.VISIBLE);
            } else {
                bg_today.setVisibility(View.GONE);
                dateTv.setText("" + date.day);
            }
        } else {
            bg_today.setVisibility(View.GONE);
        }
    }

    /**
     * 复制自定义的视图，内部使用
     */
    @Override
    public IDayRenderer copy() {
        // Builds a fresh cell from the same context, so a copy shares no child views with this
        // one.
        return new CustomDayView(context);
    }
}
