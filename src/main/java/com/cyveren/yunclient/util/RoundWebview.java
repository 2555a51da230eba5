/*
 * A WebView that clips its own drawing to a rounded rectangle, plus static helpers for screen
 * heights. onLayout records the view size, setRadius stores the corner size and forces a redraw,
 * and onDraw builds the clip path from those fields before the WebView draws. Until the first
 * layout the size fields are zero, so no clipping happens.
 */
package com.cyveren.yunclient.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import com.cyveren.yunclient.widget.springview.utils.DensityUtil;

import java.lang.reflect.Method;

public class RoundWebview extends WebView {
    float width;    //宽度
    float height = 0;  //高度
    private int radius = 0;  //圆角的弧度

    public RoundWebview(Context context) {
        super(context);
    }

    public RoundWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundWebview(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 获取虚拟按键的高度
     *
     * @param context
     *            上下文
     * @return 虚拟按键的高度
     */
    public static int getBottomStatusHeight(Context context) {
        // Full physical height minus app-usable height; for example, 2340 real minus 2200 usable
        // gives 140. If the reflective lookup fails, getDpi yields 0 and the result is negative.
        int totalHeight = getDpi(context);

        int contentHeight = getScreenHeight(context);

        return totalHeight - contentHeight;
    }

    /**
     * 获取屏幕原始尺寸高度，包括虚拟功能键高度
     */
    public static int getDpi(Context context){
        int dpi = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        @SuppressWarnings("rawtypes")
        Class c;
        // Display.getRealMetrics is reached through reflection; any failure is printed and leaves
        // dpi at 0.
        try {
            c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            dpi=displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dpi;
    }

    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels ;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached here because onDraw reads the size on every frame, and the size changes only when
        // layout runs.
        width = this.getWidth();
        height = this.getHeight();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //左上角开始
        float scrollY = this.getScrollY();
        // The clip is built in scrolled content coordinates, so scrollY shifts the top and bottom
        // edges to keep the frame over the visible area rather than the page top. Example: width
        // 300, height 200, _r 20 and scrollY 100 trace from (20,100) to (280,100), curve to
        // (300,120), run down to (300,280), and so on around.
        int _r = DensityUtil.dp2px(this.radius);
        // The path is skipped when the view is no larger than the radius in either direction,
        // which also covers the zero size before first layout.
        if(width > _r && height > _r) {
            Path path = new Path();
            path.moveTo(_r, scrollY);
            path.lineTo(width - _r, scrollY);
            path.quadTo(width, scrollY, width, scrollY + _r);//右上角
            path.lineTo(width,  height + scrollY - _r);
            path.quadTo(width,  height + scrollY, width - _r, height + scrollY);//右下角
            path.lineTo(_r,  height + scrollY);
            path.quadTo(0,  height + scrollY, 0,  height + scrollY - _r);//左下角
            path.lineTo(0, scrollY + _r);
            path.quadTo(0, scrollY, _r, scrollY);//左上角
            // A zero radius gives square corners anyway, so clipping is left off.
            if(_r > 0) {
                canvas.clipPath(path);
            }
        }
        super.onDraw(canvas);
    }
}
