/*
 * Runs a countdown on a TextView. Each tick shows the seconds left and blocks clicks, and onFinish
 * restores the prompt and clickability. Timing comes from CountDownTimer, so nothing happens until
 * start() is called.
 */
package com.cyveren.yunclient.util;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.cyveren.yunclient.R;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;


    /**
     * @param millisInFuture    总时长
     * @param countDownInterval 间隔时间
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    /**
     * 默认 60s  间隔 1s
     *
     * @param textView
     */
    public CountDownTimerUtils(TextView textView) {
        // Sixty seconds in all, ticking every second.
        super(60 * 1000, 1000);
        this.mTextView = textView;
    }

    public CountDownTimerUtils(TextView textView, long millisInFuture) {
        super(millisInFuture, 1000);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        mTextView.setClickable(false);
        // Seconds are floored, so 59,500 ms left shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "s后发送");


        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mTextView.getContext(), R.color.white));
        // White covers the first two characters, which are the digits when the count has two
        // digits.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);

    }

    @Override
    public void onFinish() {

        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setTextColor(ContextCompat.getColor(mTextView.getContext(), R.color.white));
    }
}
