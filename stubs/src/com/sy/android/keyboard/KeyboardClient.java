// Stand-in for the "sy" keyboard (not served): a number pad docked at the bottom of a window that types into the focused EditText.
package com.sy.android.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class KeyboardClient {
    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {".", "0", "⌫"}, {"确定"}};

    private final Window window;
    private final LinearLayout keyboard;
    private OnKeyboardClickListener listener;

    public interface OnKeyboardClickListener {
        void onClick();
    }

    private KeyboardClient(Window window) {
        this.window = window;
        Context context = window.getContext();
        keyboard = new LinearLayout(context);
        keyboard.setOrientation(LinearLayout.VERTICAL);
        keyboard.setBackgroundColor(Color.LTGRAY);
        keyboard.setVisibility(View.GONE);
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            for (final String key : row) {
                Button button = new Button(context);
                button.setText(key);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        press(key);
                    }
                });
                line.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            keyboard.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ViewGroup content = window.getDecorView().findViewById(android.R.id.content);
        content.addView(keyboard, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public static KeyboardClient newKeyboard(Window window) {
        return new KeyboardClient(window);
    }

    public void showKeyboard() {
        keyboard.setVisibility(View.VISIBLE);
    }

    public void setOnClicklistener(OnKeyboardClickListener listener) {
        this.listener = listener;
    }

    private void press(String key) {
        if ("确定".equals(key)) {
            if (listener != null) listener.onClick();
            return;
        }
        View focus = window.getCurrentFocus();
        if (!(focus instanceof EditText)) return;
        EditText edit = (EditText) focus;
        Editable text = edit.getText();
        int start = Math.max(0, Math.min(edit.getSelectionStart(), edit.getSelectionEnd()));
        int end = Math.max(start, Math.max(edit.getSelectionStart(), edit.getSelectionEnd()));
        if ("⌫".equals(key)) {
            if (end > start) {
                text.delete(start, end);
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else {
            text.replace(start, end, key);
        }
    }
}
