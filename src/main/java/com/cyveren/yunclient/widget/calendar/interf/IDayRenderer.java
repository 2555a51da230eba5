/*
 * Contract for a day cell. Calendar makes one copy of a prototype per cell, casts each copy to
 * View and gives it its Day through setDay.
 */
package com.cyveren.yunclient.widget.calendar.interf;

import com.cyveren.yunclient.widget.calendar.model.Day;

public interface IDayRenderer {
    void setDay(Day day);

    void refreshContent();

    IDayRenderer copy();
}
