/*
 * Normalises the watched box's text on every change and writes it back only when it differs.
 */
package com.cyveren.yunclient.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入: 最多两位小数
 */
public class MoneyEditText implements TextWatcher {
    private EditText editText;

    public MoneyEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        String fixed = text;
        // .5 becomes 0.5.
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        // Drops one leading zero unless a dot follows: 05 becomes 5, while 0 and 0.5 stay.
        if (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        int dot = fixed.indexOf('.');
        if (dot >= 0 && fixed.length() - dot - 1 > 2) {
            // Keeps two digits after the dot: 1.234 becomes 1.23.
            fixed = fixed.substring(0, dot + 3);
        }
        if (!fixed.equals(text)) {
            // setText fires onTextChanged again, and the second pass finds nothing to change. For
            // 005, the first pass gives 05 and the second gives 5.
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
