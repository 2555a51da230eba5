/*
 * Both public tap overloads resolve a laid-out row, or a child of it, and hand the view to the
 * private tap. That method turns the view's centre into list-relative coordinates and dispatches a
 * down event and then an up event to the list.
 */
package com.cyveren.yunclient.ui.activity.contact;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

/** Taps a laid-out list row as a finger would, so item-touch listeners see the tap. */
public final class Rows {
    private Rows() {
    }

    public static void tap(RecyclerView list, int position) {
        // The row must already be laid out; otherwise findViewHolderForAdapterPosition returns
        // null and this throws.
        tap(list, list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the middle of a view inside a row. */
    public static void tap(RecyclerView list, int position, int childId) {
        tap(list, list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId));
    }

    private static void tap(RecyclerView list, View view) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationOnScreen(at);
        list.getLocationOnScreen(origin);
        // Screen coordinates of the view's centre; e.g. a view at (0, 200) with size 400 by 100
        // gives (200, 250).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // ACTION_DOWN is 0 and ACTION_UP is 1, so the down event is stamped at t and the up
            // event 10 ms later.
            MotionEvent event = MotionEvent.obtain(t, t + action * 10, action, x, y, 0);
            // Shifting by the list's screen origin makes the point relative to the list, which is
            // what its dispatchTouchEvent expects.
            event.offsetLocation(-origin[0], -origin[1]);
            list.dispatchTouchEvent(event);
        }
    }
}
