/*
 * Derives an index letter from getTarget. Latin initials map to their uppercase letter; CJK
 * characters are placed by comparing them with a Chinese collator against one boundary character
 * per letter; anything else gets #. The tag is computed once and cached per instance, so later
 * changes to the target are not reflected.
 */
package com.cyveren.yunclient.widget.indexlib.IndexBar.bean;

import java.text.Collator;
import java.util.Locale;

/**
 * 按 getTarget() 拼音首字母分组的数据
 */
public abstract class BaseIndexPinyinBean {
    // 各拼音首字母下排序最前的汉字
    private static final String BOUNDS = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    /**
     * Parallel to BOUNDS: the character at index i gives the letter at index i, so the two strings
     * must stay the same length (both are 23). I, U and V have no entry.
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static Collator collator;

    /**
     * transient keeps the cached tag out of Java serialization; it is computed again on first use.
     */
    private transient String baseIndexTag;

    public abstract String getTarget();

    /**
     * A-Z，其他为 #
     */
    public String getBaseIndexTag() {
        if (baseIndexTag == null) {
            baseIndexTag = indexTag(getTarget());
        }
        return baseIndexTag;
    }

    public static String indexTag(String target) {
        if (target == null || target.trim().isEmpty()) return "#";
        char c = target.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        // A character that is not a Latin letter and lies outside 0x4E00 to 0x9FA5 is tagged #.
        if (c < 0x4E00 || c > 0x9FA5) return "#";
        // Scans from the last boundary down and returns the letter of the greatest boundary that
        // sorts at or before c. A character that sorts before the first boundary gets #.
        for (int i = BOUNDS.length() - 1; i >= 0; i--) {
            if (collator().compare(String.valueOf(c), String.valueOf(BOUNDS.charAt(i))) >= 0) {
                return String.valueOf(LETTERS.charAt(i));
            }
        }
        return "#";
    }

    /**
     * Created on first use and shared by indexTag and by IndexBar's sort.
     */
    public static Collator collator() {
        if (collator == null) {
            collator = Collator.getInstance(Locale.CHINA);
        }
        return collator;
    }
}
