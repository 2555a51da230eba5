/*
 * Validates ID card numbers: 15-digit ones by format only, 18-digit ones by format and a weighted
 * check character.
 */
package com.cyveren.yunclient.util;

public class RegexUtil {
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 校验身份证号(15位或18位含校验码)
     */
    public static boolean checkIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // A 15-digit number only needs a non-zero first digit and all digits.
        if (idCard.matches("[1-9]\\d{14}")) {
            return true;
        }
        if (!idCard.matches("[1-9]\\d{16}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 digits is multiplied by its weight. The sum modulo 11 indexes
            // CHECK, so a remainder of 2 requires X in either case.
            sum += (idCard.charAt(i) - '0') * WEIGHT[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == CHECK[sum % 11];
    }
}
