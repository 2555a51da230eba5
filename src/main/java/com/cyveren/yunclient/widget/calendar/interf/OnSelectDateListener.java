/*
 * Callbacks from the calendar adapter. onSelectDate fires for every tapped day, and
 * onSelectOtherMonth fires before it when the tapped day belongs to the previous or next month.
 */
package com.cyveren.yunclient.widget.calendar.interf;

import com.cyveren.yunclient.widget.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);

    /**
     * @param offset -1 上一个月，1 下一个月
     */
    void onSelectOtherMonth(int offset);
}
