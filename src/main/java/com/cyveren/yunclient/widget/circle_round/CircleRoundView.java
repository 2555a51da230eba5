/*
 * Draws a ring chart: each value given to setData becomes a coloured sector whose sweep is its
 * share of the total, and an inner disc covers the centre so only the band between the small and
 * large radii shows. onMeasure fixes the centre and both radii. onDraw paints the layers and, on
 * the first pass after setData, records each sector's start and end angle in the angels array.
 * onTouch turns a press inside the band into an angle and reports the sector containing it to the
 * ClickRings listener, while a click spins the chart once. setData must be called before the first
 * draw, and setClickRings before a sector can be hit.
 */
package com.cyveren.yunclient.widget.circle_round;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.cyveren.yunclient.R;

public class CircleRoundView extends View implements View.OnTouchListener{

    /**
     * Fallback size in pixels, kept when the parent does not give an EXACTLY measure spec.
     */
    private int width = 300, height = 300;
    /**
     * Centre of the chart, set to half the measured width and height.
     */
    private int radiusX = 0, radiusY = 0;
    /**
     * Outer radius of the sector band; radiusSmall is the inner radius that the centre discs
     * cover.
     */
    private int radiusLager;
    private int radiusSmall;

    //小圈的画笔
    private Paint mPaint;

    //大圈的画笔
    private Paint lPaint;

    //扇形的画笔
    private Paint arcPaint;
    //扇形开始角度
    float startAngel = 0, ratateAngel = 360;

    /**
     * Bounding square of the sectors, reused on every draw.
     */
    private RectF ref;
    private double angel;
    /**
     * Start and end angle of each sector, in degrees clockwise from the positive x axis, filled
     * lazily by onDraw and read by onTouch.
     */
    private CircleRound[] angels;

    //各个扇形的数据
    private double[] data;

    //小圆中间的背景颜色
    private int centerBackgroundColor;

    private double sum = 0;

    //设置扇形配色
    private int[] colors;

    /**
     * Receives the sector index and the raw touch coordinates when a press lands inside a sector.
     */
    public interface ClickRings{
        void click(View v, int position,float x,float y);
    }
    private ClickRings mClickRings;


    public CircleRoundView(Context context) {
        this(context, null);

    }

    public CircleRoundView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);

    }

    public CircleRoundView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Index 0 of the CircleRound styleable is read as the centre background colour, white when
        // unset.
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.CircleRound);
        centerBackgroundColor = a.getColor(0, ContextCompat.getColor(getContext(), R.color.white));
        a.recycle();
        init();

    }

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        lPaint = new Paint();
        lPaint.setAntiAlias(true);
        lPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(centerBackgroundColor);
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        ref = new RectF();
        // The touch listener only reports sectors and always returns false, so the view's own
        // click handling still runs and the click listener below fires as well.
        setOnTouchListener(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // One spin runs the rotation from 359 to 0 degrees linearly over 1000 ms. Each
                // frame redraws, and ending at 0 leaves the sectors where their recorded angles
                // say they are.
                ValueAnimator rotateAnim = ValueAnimator.ofFloat(359, 0);
                rotateAnim.setInterpolator(new LinearInterpolator());
                rotateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ratateAngel = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                rotateAnim.setDuration(1000);
                rotateAnim.start();
            }
        });


    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // sum is recomputed on every draw, and data and colors must already have been set by
        // setData.
        sum = getSum(data);
        canvas.save();
        // Only the background rings and sectors are rotated; the inner discs are drawn after
        // restore and stay still.
        canvas.rotate(ratateAngel, radiusX, radiusY);
        //画底层局域背景
        lPaint.setColor(Color.parseColor("#EEEEEE"));
        // Layers from the outside in: a 1px grey edge at radiusLager+26, then a 25px bg_color
        // band, then a white disc under the sectors.
        canvas.drawCircle(radiusX, radiusY, radiusLager+26, lPaint);
        lPaint.setColor(ContextCompat.getColor(getContext(),R.color.bg_color));
        canvas.drawCircle(radiusX, radiusY, radiusLager+25, lPaint);
        lPaint.setColor(ContextCompat.getColor(getContext(),R.color.white));
        canvas.drawCircle(radiusX, radiusY, radiusLager, lPaint);
        // Integer arithmetic centres the square on the view; for example, width 560 and
        // radiusLager 280 give left 0 and a 560-pixel square.
        float left = (width - radiusLager * 2) / 2;
        float top = (height - radiusLager * 2) / 2;
        ref.set(left, top, left + radiusLager * 2, top + radiusLager * 2);
        for (int i = 0; i < data.length; i++) {

            arcPaint.setColor(colors[i]);
            // Each sweep is the value's share of 360. With data {1, 3} the sum is 4, so sector 0
            // sweeps 90 degrees from 0 and sector 1 sweeps 270 degrees from 90.
            canvas.drawArc(ref, startAngel, (float) (data[i] / sum * 360), true, arcPaint);

            // Angles are recorded only on the first draw after setData, when startAngel still
            // starts at 0, so the stored ranges stay within 0 to 360.
            if (angels[i] == null) {
                CircleRound angel = new CircleRound();
                angel.setStartAngel(startAngel);
                angel.setEndAngel(startAngel + (float) (data[i] / sum * 360));
                angels[i] = angel;
            }
            // startAngel is reset only by setData. Each full pass adds 360, so sectors land in the same
            // places on screen.
            startAngel += (float) (data[i] / sum * 360);
        }
        canvas.restore();
        //画底层局域背景
        mPaint.setColor(ContextCompat.getColor(getContext(),R.color.bg_color));
        // Inner discs from the outside in: bg_color at radiusSmall, grey 25px smaller, then white
        // 26px smaller, hiding the sector centres.
        canvas.drawCircle(radiusX, radiusY, radiusSmall, mPaint);
        mPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawCircle(radiusX, radiusY, radiusSmall-25, mPaint);
        //画中间的空心
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        canvas.drawCircle(radiusX, radiusY, radiusSmall-26, mPaint);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        // The centre ignores padding, while both radii use the space left after padding.
        radiusX = width / 2;
        radiusY = height / 2;
        // The inner radius is the smaller padded dimension divided by 2.8 and the outer one the
        // same divided by 2; for example, 560 by 560 with no padding gives 200 and 280.
        radiusSmall = (int) Math.min((width - getPaddingLeft() - getPaddingRight()) / 2.8, (height - getPaddingTop() - getPaddingBottom()) / 2.8);
        radiusLager = Math.min((width - getPaddingLeft() - getPaddingRight()) / 2, (height - getPaddingTop() - getPaddingBottom()) / 2);
        setMeasuredDimension(width, height);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        double x;
        double y;
        // Only the press itself is examined; moves and releases fall through to return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x = event.getX();
            y = event.getY();

            //x,y点击位置 点击在对方环形内
            if (isClickTrue(x, y)) {
                //通过点击位置获取对应角度
                double clickAngle = getClickAngle(x,y);
                // Both ends of each range are open, so a press exactly on a sector border matches
                // no sector.
                for (int i = 0; i < angels.length; i++) {
                    Log.i("点击情况",clickAngle+"     "+angels[i].getStartAngel()+"       "+angels[i].getEndAngel());
                    if (clickAngle > angels[i].getStartAngel() && clickAngle < angels[i].getEndAngel()) {
                        // setClickRings must have been called before a press can reach this line.
                        mClickRings.click(v, i, event.getX(), event.getY());
                        Log.i("点击情况", "点击成功");
                        return false;
                    }
                }

            } else {

                return false;
            }
        }
        return false;
    }

    //判断点击处是否在区域内
    public boolean isClickTrue(double x, double y) {
        // Accepts a point whose distance from the centre lies between the inner and outer radius,
        // with the borders included; for example, with radii 200 and 280, a point 250 pixels away
        // is accepted.
        double centerX = radiusX;
        double centerY = radiusY;
        double acrossLager = radiusLager;
        double acrossSmall = radiusSmall;
        //点击位置x,y到中心距离
        double sqrt = Math.sqrt(Math.abs(x - centerX) * Math.abs(x - centerX) + Math.abs(y - centerY) * Math.abs(y - centerY));
        //点击位置在两个圆环直径范围内就可以
        if(sqrt >= acrossSmall && sqrt <= acrossLager){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Returns the point's angle in degrees, from 0 up to 360, measured clockwise from the positive
     * x axis because screen y grows downward, which is the same direction drawArc uses. Each
     * quadrant takes atan of a ratio of positive offsets and adds 0, 90, 180 or 270; for example,
     * a point 10 left of and 10 below the centre gives atan(1) = 45, plus 90, so 135.
     */
    public double getClickAngle(double x, double y){
        double angel;
        double centerX = radiusX;
        double centerY = radiusY;
        if(x>centerX&&y>centerY){
            double tan = (y - centerY) / (x - centerX);
            // 正切值转化成角度  0-90°
            angel = Math.toDegrees(Math.atan(tan));
        }else if(x<centerX&&y>centerY){
            //90-180
            double tan = (centerX - x) / (y - centerY);
            angel = Math.toDegrees(Math.atan(tan))+90;
        }else if(x<centerX&&y<centerY){
            //180-270
            double tan = (centerY - y) / (centerX - x);
            angel = Math.toDegrees(Math.atan(tan))+180;
        }else if(x>centerX&&y<centerY){
            //270-360
            double tan = (x - centerX) / (centerY - y);
            angel = Math.toDegrees(Math.atan(tan))+270;
        }else{
            // Points on an axis reach this branch and get the exact axis angle; the centre itself
            // gets 0.
            if(y==centerY){
                if(x>centerX){
                    angel=0;
                }else{
                    angel =180;
                }
            }else if(x==centerX){
                if(y>centerY){
                    angel=90;
                }else{
                    angel =270;
                }
            }else{
                angel = 0;
            }
        }
        return angel;
    }

    public void setClickRings(ClickRings mClickRings) {
        this.mClickRings = mClickRings;

    }

    /**
     * An empty array sums to 0.
     */
    public double getSum(double[] arr) {
        double sum = 0;
        for (int i = 0; i < arr.length; i++) {
            sum += arr[i];
        }
        return sum;
    }
    public double[] getData() {
        return data;
    }

    public void setData(double[] data,int[] colors) {
        this.data = data;
        this.colors = colors;
        // A fresh array clears the recorded sector angles so the next draw records them from the
        // new data; colors needs at least data.length entries.
        angels = new CircleRound[data.length];
        startAngel = 0;
        invalidate();
    }

}
