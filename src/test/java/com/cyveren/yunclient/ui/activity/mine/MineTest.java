/*
 * Shared helpers for the mine screens' tests. newPhone builds a fresh number for each new account.
 * solvePuzzle finds the gap in the captcha picture and drags the seek bar to it with synthetic
 * touch events.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.cyveren.yunclient.AppTest;

import org.robolectric.shadows.ShadowDialog;

/** The mine screens' tests: new phone numbers, the slider captcha. */
public abstract class MineTest extends AppTest {
    /**
     * Added to the clock so that two calls within the same microsecond still differ.
     */
    private static int next;
    /**
     * The picture solved last; solvePuzzle waits for a different one, so that a captcha refreshed
     * after a failed drop is not solved from the stale picture.
     */
    private static Bitmap lastPicture;


    static String newPhone() {
        // Microseconds from nanoTime plus the counter, kept to 8 zero-padded digits: for example,
        // 1234567890123 µs with counter 0 gives 67890123, so the number is "13967890123".
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + next++) % 100000000);
    }

    /** Drags the piece of the open slider captcha onto the gap its picture shows, missing by some pixels. */
    static void solvePuzzle(int miss) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Relies on the dialog's layout: the content's first child holds the drag area as its
        // second child, whose first child is the puzzle frame and whose second is the seek bar.
        ViewGroup drag = (ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        final ViewGroup puzzle = (ViewGroup) drag.getChildAt(0);
        final ImageView cover = (ImageView) puzzle.getChildAt(0);
        waitFor(() -> cover.getDrawable() != null && ((BitmapDrawable) cover.getDrawable()).getBitmap() != lastPicture
                && puzzle.getChildAt(1).getWidth() > 0);
        Bitmap picture = lastPicture = ((BitmapDrawable) cover.getDrawable()).getBitmap();
        int gap = 0;
        // Scans the middle row from the left for the first opaque white pixel, which is taken as
        // the gap's left edge in bitmap pixels.
        while (picture.getPixel(gap, picture.getHeight() / 2) != 0xFFFFFFFF) {
            gap++;
        }
        float scale = puzzle.getWidth() / (float) picture.getWidth();
        SeekBar bar = (SeekBar) drag.getChildAt(1);
        // Converts bitmap pixels to view pixels, then to a fraction of the piece's travel. For
        // example, gap 100, miss 2 and scale 1.5 over a 600-wide frame with a 100-wide piece give
        // 153 / 500 = 0.306.
        float track = (gap + miss) * scale / (puzzle.getWidth() - puzzle.getChildAt(1).getWidth());
        // Applies the same fraction across the bar's padded track: with width 520 and padding 10
        // on each side, x = 10 + 0.306 × 500 = 163.
        float x = bar.getPaddingLeft() + track * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down at the track's left start, then one move and an up at x, form a single drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }
}
