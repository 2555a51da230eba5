/*
 * Inserts a comma after every three digits of a numeric string, counted from its right end.
 */
package com.cyveren.yunclient.widget;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberSeparator {

    /**
     *
     * @param num   数字字符串
     * @return 每三位用","分隔后的字符串
     */
    public static String FormatNumber(String num) {
        StringBuffer reversed = new StringBuffer();
        reversed.append(num).reverse(); //先颠倒顺序，从低位开始分组
        String regex = "(\\d{3})(?=\\d)";//三位数字，且后面还有数字
        Pattern p = Pattern.compile(regex);//编译正则表达式
        Matcher m = p.matcher(reversed.toString());
        // Example: "1234567" is reversed to "7654321", becomes "765,432,1", then is reversed back
        // to "1,234,567". Digits after a decimal point are grouped too.
        String s = m.replaceAll("$1,");  //$1为匹配到的三位数字，在其后加上分隔符
        StringBuffer t = new StringBuffer();
        t.append(s);
        return t.reverse().toString();
    }
}
