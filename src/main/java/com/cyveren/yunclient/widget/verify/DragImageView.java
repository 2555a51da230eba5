/*
 * Lays a puzzle piece over a background image and slides it sideways as a 0 to 1000 seek bar
 * moves. It then reports where the piece was let go, in the background bitmap's own pixels. setUp
 * loads both bitmaps and, once the frame is laid out, sets the display-to-bitmap scale and sizes
 * the piece. ok() and fail() show a result strip along the image's bottom edge.
 */
package com.cyveren.yunclient.widget.verify;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyveren.yunclient.util.VerificationSeekBar;

/**
 * 滑块拼图：拖动滑条把拼图块移到缺口处
 */
public class DragImageView extends LinearLayout {
    private FrameLayout frame;
    private ImageView cover, block;
    private TextView tip;
    private VerificationSeekBar seekBar;
    /**
     * 显示尺寸与原图尺寸之比
     */
    private float scale = 1f;
    private DragListener dragListener;

    interface DragListener {
        /**
         * @param x 拼图块左边在原图中的横坐标
         */
        void onDrag(double x);
    }

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        frame = new FrameLayout(context);
        cover = new ImageView(context);
        cover.setAdjustViewBounds(true);
        cover.setScaleType(ImageView.ScaleType.FIT_XY);
        frame.addView(cover, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        block = new ImageView(context);
        block.setScaleType(ImageView.ScaleType.FIT_XY);
        // Zero-sized until setUp's posted task gives it the scaled bitmap size.
        frame.addView(block, new FrameLayout.LayoutParams(0, 0));
        tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setTextColor(Color.WHITE);
        tip.setVisibility(GONE);
        frame.addView(tip, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        seekBar = new VerificationSeekBar(context);
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Progress maps onto the free width: with a 600 px frame and a 60 px piece,
                // progress 500 puts the piece at 0.5 × 540 = 270 px.
                block.setTranslationX(progress / 1000f * (frame.getWidth() - block.getWidth()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                tip.setVisibility(GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Disabled so one release sends one answer; setUp and fail() enable it again.
                seekBar.setEnabled(false);
                if (dragListener != null) {
                    // Converts back to bitmap pixels: at scale 2, an offset of 270 px reports 135.
                    dragListener.onDrag(block.getTranslationX() / scale);
                }
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(seekBar, params);
    }

    void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    void setUp(final Bitmap coverBitmap, final Bitmap blockBitmap) {
        cover.setImageBitmap(coverBitmap);
        block.setImageBitmap(blockBitmap);
        tip.setVisibility(GONE);
        seekBar.setProgress(0);
        seekBar.setEnabled(true);
        // Posted so the frame has been measured first; read earlier, its width could be 0 and make
        // the scale 0.
        frame.post(new Runnable() {
            @Override
            public void run() {
                // A 600 px frame over a 300 px bitmap gives scale 2, so a 50 by 50 piece is shown
                // at 100 by 100.
                scale = frame.getWidth() / (float) coverBitmap.getWidth();
                block.setLayoutParams(new FrameLayout.LayoutParams(Math.round(blockBitmap.getWidth() * scale),
                        Math.round(blockBitmap.getHeight() * scale)));
            }
        });
    }

    public void ok() {
        showTip("验证成功", Color.parseColor("#CC2BBF6B"));
    }

    public void fail() {
        showTip("验证失败，请重试", Color.parseColor("#CCF56C6C"));
        // Setting progress to 0 also runs onProgressChanged, which moves the piece back to the
        // left edge; ok() leaves the slider disabled.
        seekBar.setProgress(0);
        seekBar.setEnabled(true);
    }

    private void showTip(String text, int color) {
        tip.setText(text);
        tip.setBackgroundColor(color);
        tip.setVisibility(VISIBLE);
    }
}
