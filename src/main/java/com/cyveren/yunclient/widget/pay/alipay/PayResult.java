/*
 * Reads resultStatus and memo out of a raw payment result map; a null map or a missing key leaves
 * that field null.
 */
package com.cyveren.yunclient.widget.pay.alipay;

import java.util.Map;

public class PayResult {
    private String resultStatus;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
