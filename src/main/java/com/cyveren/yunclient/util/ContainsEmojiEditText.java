/*
 * An EditText that rejects insertions holding characters outside ordinary Unicode ranges and caps
 * the text at 300 characters, with an optional counter in a separate TextView. One TextWatcher
 * shares state with the view. beforeTextChanged saves the text and cursor. onTextChanged restores
 * the saved text when an insertion of several characters fails the check. afterTextChanged
 * enforces the limit and updates the counter. The resetText flag marks the restoring setText, so
 * that change is not checked again.
 */
package com.cyveren.yunclient.util;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ContainsEmojiEditText extends AppCompatEditText {
    /**
     * Set just before restoring text. While it is set, beforeTextChanged takes no snapshot, and
     * the next onTextChanged clears it instead of checking.
     */
    private boolean resetText;
    private int cursorPos;
    private String inputAfterText;
    private Context mContext;
    /**
     * Optional counter. When it is unset, the counter updates throw, and the exception is caught
     * and logged.
     */
    TextView counterView;
    private int text_length;

    public ContainsEmojiEditText(Context context) {
        super(context);
        mContext = context;
        initEditText();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initEditText();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initEditText();
    }

    public void setTextLim(TextView textLim) {
        counterView = textLim;
    }

    private void initEditText() {
        this.cursorPos = this.getSelectionEnd();
        this.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!ContainsEmojiEditText.this.resetText) {
                    ContainsEmojiEditText.this.cursorPos = ContainsEmojiEditText.this.getSelectionEnd();
                    ContainsEmojiEditText.this.inputAfterText = s.toString();
                }
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ContainsEmojiEditText.this.resetText) {
                    // Only pure insertions of two or more chars are checked, read from the cursor
                    // position saved before the change. One-char inserts and edits that replace
                    // text pass unchecked.
                    if (before == 0 && count >= 2) {//表情符号的字符长度最小为2
                        CharSequence input = s.subSequence(ContainsEmojiEditText.this.cursorPos, ContainsEmojiEditText.this.cursorPos + count);
                        if (ContainsEmojiEditText.containsEmoji(input.toString())) {
                            ContainsEmojiEditText.this.resetText = true;
                            // A default toast is made only to borrow its view, which is then set
                            // on a fresh Toast. Duration 0 is the short length.
                            Toast toast = Toast.makeText(ContainsEmojiEditText.this.getContext(), "", 0);
                            View view = toast.getView();
                            toast = new Toast(ContainsEmojiEditText.this.getContext());
                            toast.setView(view);
                            toast.setText("不支持输入Emoji表情符号");
                            toast.setDuration(0);
                            toast.show();
                            ContainsEmojiEditText.this.setText(ContainsEmojiEditText.this.inputAfterText);
                            CharSequence text = ContainsEmojiEditText.this.getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                // Puts the caret at the end of the restored text.
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    ContainsEmojiEditText.this.resetText = false;
                }
            }

            public void afterTextChanged(Editable editable) {
                if (ContainsEmojiEditText.this.getText().toString().length() == 0) {
                    try {
                        counterView.setText("0/300");
                    } catch (Exception e) {
                        Log.e("Exception:", "右下角没有数字显示");
                    }
                } else if (ContainsEmojiEditText.this.getText().toString().length() > 300) {
                    // Past 300 characters the text from before the edit is restored and a warning
                    // shown. That setText runs this watcher again, which then sees the shorter
                    // text and updates the counter.
                    text_length = getText().toString().length();
                    setText(inputAfterText);
                    Toast.makeText(getContext(), "超过固定字数", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        counterView.setText(getText().toString().length() + "/300");
                    } catch (Exception e) {
                        Log.e("Exception:", "右下角没有数字显示");
                    }
                }
            }
        });
    }

    public static boolean containsEmoji(String source) {
        int len = source.length();

        for (int i = 0; i < len; ++i) {
            // Returns true as soon as any char fails isEmojiCharacter. Examples are either half of
            // a surrogate pair, the form emoji take in a Java string, or a control char other than
            // tab, newline or carriage return.
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {
                return true;
            }
        }

        return false;
    }

    private static boolean isEmojiCharacter(char codePoint) {
        // True for null, tab, newline, carriage return and the ranges from space to U+D7FF and
        // from U+E000 to U+FFFD. This leaves out the surrogate range U+D800 to U+DFFF.
        return codePoint == 0 || codePoint == '\t' || codePoint == '\n' || codePoint == '\r' || codePoint >= ' ' && codePoint <= '\ud7ff' || codePoint >= '\ue000' && codePoint <= '\ufffd' || codePoint >= 65536 && codePoint <= 1114111;
    }
}
