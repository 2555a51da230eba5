/*
 * Pairs a cell's state with its date. Calendar.showDate creates one for every cell, and it is
 * later passed to the renderer and to the adapter on tap.
 */
package com.cyveren.yunclient.widget.calendar.model;

import com.cyveren.yunclient.widget.calendar.component.State;

public class Day {
    private State state;
    private CalendarDate date;

    public Day(State state, CalendarDate date) {
        this.state = state;
        this.date = date;
    }

    public State getState() {
        return state;
    }

    public CalendarDate getDate() {
        return date;
    }
}
