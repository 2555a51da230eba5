/*
 * An image view that clips its drawing to a rectangle with 8 dp rounded corners. The rectangle is
 * recomputed from the current size on every draw.
 */
package com.cyveren.yunclient.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆角图片
 */
public class RadiuImageView extends AppCompatImageView {
    private Path path = new Path();
    private RectF rect = new RectF();
    private float radius;

    public RadiuImageView(Context context) {
        this(context, null);
    }

    public RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels, for example 24 px on a screen with density 3.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // Rebuilding the reused path on every draw follows size changes without allocating a new
        // object.
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The save/restore pair keeps the clip from affecting anything drawn on this canvas after
        // the image.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
