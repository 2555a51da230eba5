/*
 * LinearLayout that gives RadioButtons nested at any depth the one-checked-at-a-time behaviour of
 * a RadioGroup. After inflation it walks its child tree and registers itself as the checked-change
 * listener of every RadioButton. When one becomes checked, it walks the tree again and unchecks
 * every other RadioButton.
 */
package com.cyveren.yunclient.ui.activity.officesp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 可嵌套布局的单选组:子布局中的RadioButton同时只有一个选中
 */
public class NestedRadioGroup extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    public NestedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once, after the XML children exist; RadioButtons added later are not registered and
        // so do not take part.
        bind(this);
    }

    private void bind(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A RadioButton is not a ViewGroup, so recursion only goes into containers, and
            // buttons at any nesting depth are reached.
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(this);
            } else if (child instanceof ViewGroup) {
                bind((ViewGroup) child);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the others fires this listener again with isChecked false, which is ignored,
        // so the walk does not cascade.
        if (isChecked) {
            uncheckOthers(this, buttonView);
        }
    }

    private void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The checked button is matched by identity and left alone; as a RadioButton it is not
            // a ViewGroup, so neither branch acts on it.
            if (child instanceof RadioButton && child != checked) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }
}
