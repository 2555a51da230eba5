/*
 * Colours every occurrence of a keyword in a text and returns it as a SpannableString.
 */
package com.cyveren.yunclient.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeyWordUtil {
    /**
     * 关键字变色
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword, boolean ignoreCase) {
        SpannableString s = new SpannableString(text);
        // Pattern.quote makes the keyword match literally, so a.b matches only the text a.b. Each
        // match gets its own colour span.
        Matcher m = Pattern.compile(Pattern.quote(keyword), ignoreCase ? Pattern.CASE_INSENSITIVE : 0).matcher(s);
        while (m.find()) {
            s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
