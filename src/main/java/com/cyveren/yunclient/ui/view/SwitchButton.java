/*
 * A click flips checked through setChecked, which redraws and notifies the listener only when the
 * value actually changes. onMeasure asks for 51 by 31 dp. onDraw paints the track in the theme
 * colour when on and in a fixed colour when off, with a white thumb at the right end or the left
 * end.
 */
package com.cyveren.yunclient.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.cyveren.yunclient.R;

/**
 * Two-state switch drawn as a rounded track with a round thumb; a click toggles it.
 */
public class SwitchButton extends View {
    private boolean checked;
    private OnCheckedChangeListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // The lambda reads the field at click time, so each click inverts whatever the current
        // state is.
        setOnClickListener(v -> setChecked(!checked));
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Returning early on an equal value skips the redraw and the listener call, so a listener
        // that sets the same value again does not loop.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // The redraw is queued before the callback, so the new look appears even if the listener
        // throws.
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // resolveSize keeps the wanted size unless the parent's spec limits it; at density 2 the
        // request is 102 by 62 pixels.
        setMeasuredDimension(resolveSize((int) (51 * d), widthMeasureSpec), resolveSize((int) (31 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, so the track ends are full semicircles and the thumb centre sits
        // one radius in from an edge.
        float w = getWidth(), h = getHeight(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(checked ? ContextCompat.getColor(getContext(), R.color.theme_color) : Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The thumb radius is r minus 2 dp, leaving a ring of track colour; at h 62 and density 2,
        // r is 31 and the thumb radius is 27.
        canvas.drawCircle(checked ? w - r : r, r, r - 2 * getResources().getDisplayMetrics().density, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
