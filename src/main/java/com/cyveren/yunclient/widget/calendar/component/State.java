/*
 * States of a day cell: a day of the shown month, a grey day from the previous or next month, or
 * the selected day of the shown month.
 */
package com.cyveren.yunclient.widget.calendar.component;

public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
