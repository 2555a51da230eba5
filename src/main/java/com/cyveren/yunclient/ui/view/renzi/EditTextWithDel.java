/*
 * Shows a clear icon on the right of the edit box whenever it holds text, and empties the box when
 * a touch is released over that icon. The watcher and the constructor both call setDrawable, so
 * the icon follows every text change. onTouchEvent uses the same drawable's width for its hit
 * area.
 */
package com.cyveren.yunclient.ui.view.renzi;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：有内容时右侧显示删除图标，点击清空
 */
public class EditTextWithDel extends AppCompatEditText {
    private Drawable imgDel;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imgDel = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setDrawable();
            }
        });
        // Covers text already set by the super constructor, such as from XML attributes, which ran
        // before the watcher was added.
        setDrawable();
    }

    private void setDrawable() {
        Drawable[] d = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], length() > 0 ? imgDel : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Counts only a release within the icon's width, left of the right padding. For a 300 px
        // box with 16 px padding and a 48 px icon, that is x > 236. Clearing the text fires the
        // watcher, which hides the icon again.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() > getWidth() - getPaddingRight() - imgDel.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
