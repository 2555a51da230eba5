/*
 * Draws a translucent, rotated, tiled text watermark over a screen or view. One shared instance
 * holds the style values, and its setters can be chained. Each show call copies the current values
 * into a new drawable and adds a full-size FrameLayout with that drawable as its background. The
 * values must therefore be set before show, and later changes do not reach overlays already added.
 * Only the context from the first getInstance call is kept, and it is used to convert text size at
 * draw time.
 */
package com.cyveren.yunclient.ui.activity.renzi.salary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyveren.yunclient.widget.badgeview.DisplayUtil;

public class Watermark {


    private static Watermark sInstance;


    private String mText;
    private String nameText ;
    private int mTextColor;
    private float mTextSize;
    private float mRotation;
    private Context context;
    private Watermark(Context context) {
        this.context=context;
        mText = "";
        nameText = "";
        // ARGB colour whose alpha byte 0x33 (51/255) gives about 20% opacity; the size is in sp
        // and the rotation is in degrees.
        mTextColor = 0x33AEAEAE;
        mTextSize = 18;
        mRotation = -25;
    }

    public static Watermark getInstance(Context context) {
        if (sInstance == null) {
            synchronized (Watermark.class) {
                sInstance = new Watermark(context);
            }
        }
        return sInstance;
    }


    public Watermark setText(String msg) {
        mText = msg;
        return sInstance;
    }

    public Watermark setNameText(String msg) {
        nameText = msg;
        return sInstance;
    }
    public Watermark setTextColor(int color) {
        mTextColor = color;
        return sInstance;
    }


    public Watermark setTextSize(float size) {
        mTextSize = size;
        return sInstance;
    }


    public Watermark setRotation(float rotation) {
        mRotation = rotation;
        return sInstance;
    }


    public void show(Activity activity) {
        show(activity, mText,nameText);
    }

    /**
     * Each call adds another layer to the content view, so calling it twice stacks two watermarks.
     */
    public void show(Activity activity, String text, String nameText) {
        WatermarkDrawable drawable = new WatermarkDrawable();
        drawable.mText = text;
        drawable.nameText = nameText;
        drawable.mTextColor = mTextColor;
        drawable.mTextSize = mTextSize;
        drawable.mRotation = mRotation;

        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);

        FrameLayout layout = new FrameLayout(activity);
        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(lp);
        layout.setBackground(drawable);

        rootView.addView(layout);
    }


    public void show(ViewGroup parent) {
        show(parent, mText);
    }

    /**
     * This path never sets the name text, so the drawable keeps its empty default; any exception
     * while building or adding the layer is caught and printed.
     */
    public void show(ViewGroup parent, String text) {
        try {
            WatermarkDrawable drawable = new WatermarkDrawable();
            drawable.mText = text;
            drawable.mTextColor = mTextColor;
            drawable.mTextSize = mTextSize;
            drawable.mRotation = mRotation;

            FrameLayout layout = new FrameLayout(parent.getContext());
            FrameLayout.LayoutParams lp =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layout.setLayoutParams(lp);
            layout.setBackground(drawable);

            parent.addView(layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * It is an inner class rather than static because draw reads the outer context.
     */
    private class WatermarkDrawable extends Drawable {
        private String mText;

        private String nameText = "";

        private int mTextColor;

        private float mTextSize;

        private float mRotation;

        private TextPaint mPaint = new TextPaint();

        @Override
        public void draw(Canvas canvas) {
            // The right and bottom edges stand in for width and height, which holds while the
            // bounds start at the origin.
            int width = getBounds().right;
            int height = getBounds().bottom;
            // diagonal of the bounds, so the rotated rows still cover the whole area
            int max = (int) Math.sqrt(width * width + height * height);

            mPaint.setColor(mTextColor);
            mPaint.setTextSize(DisplayUtil.sp2px(context, mTextSize));
            mPaint.setAntiAlias(true);

            float textLength = mPaint.measureText(mText);
            float textLength2 = mPaint.measureText(nameText);
            // Each tile is spaced by the wider of the two texts, and x advances by twice that
            // width. For widths 100 and 60, copies land at x, x+200 and so on.
            float wScreen = Math.max(textLength,textLength2);
            Rect r = new Rect();
            mPaint.getTextBounds(mText, 0, mText.length(), r);
            // The height comes from the main text only; the name is drawn that far above the main
            // baseline.
            int textHeight = r.height();

            canvas.drawColor(Color.TRANSPARENT);
            // Saving and restoring keeps the rotation from affecting anything drawn on this canvas
            // afterwards.
            canvas.save();
            canvas.rotate(mRotation);

            // Rows start at a tenth of the diagonal and step by a seventh. For 1080x1920 the
            // diagonal is 2202, giving rows at 220, 534 and so on up to 2104, which is seven rows.
            int y = max / 10;
            int n = 0;
            while (y <= max) {
                // Starting at -width fills the area exposed by rotating about the top-left corner;
                // odd rows shift by one text length to stagger the tiles.
                float x = -width + (n % 2) * textLength;
                n++;
                while (x < width) {
                    canvas.drawText(mText, x, y, mPaint);
                    // name text centred above the main text
                    canvas.drawText(nameText, x+textLength/2-textLength2/2, y-textHeight, mPaint);
                    x += wScreen * 2;
                }
                y += max / 7;
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // Translucent tells the framework that content beneath must still be drawn.
            return PixelFormat.TRANSLUCENT;
        }
    }

}
