/*
 * A button that, after runTimer(), stays disabled for 60 seconds and shows the remaining seconds
 * on each tick. When the countdown ends, reset() restores the earlier text, enables the button and
 * calls the optional ResetCallback. The text shown before the first countdown is captured once and
 * reused by every later reset.
 */
package com.cyveren.yunclient.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 获取验证码按钮, 60 秒倒计时
 */
public class TimeButton extends AppCompatButton {
    private CountDownTimer timer;
    private CharSequence normalText;
    private ResetCallback resetCallback;

    public interface ResetCallback {
        void reset();
    }

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResetCallback(ResetCallback resetCallback) {
        this.resetCallback = resetCallback;
    }

    public void runTimer() {
        // Cancelling a running timer first keeps two timers from writing the text at the same
        // time.
        clearTimer();
        // Capturing only once keeps a countdown text such as "45s" from being saved as the normal
        // text when runTimer is called again mid-count.
        if (normalText == null) {
            normalText = getText();
        }
        setEnabled(false);
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks every 1000 ms; integer division turns 59 999 ms into "59s".
                setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        timer.start();
    }

    /**
     * Stops the countdown without touching the text or the enabled state; runTimer and reset both
     * call it first.
     */
    public void clearTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Can also be called directly to end a countdown early. The callback fires both then and when
     * the timer finishes.
     */
    public void reset() {
        clearTimer();
        if (normalText != null) {
            setText(normalText);
        }
        setEnabled(true);
        if (resetCallback != null) {
            resetCallback.reset();
        }
    }
}
