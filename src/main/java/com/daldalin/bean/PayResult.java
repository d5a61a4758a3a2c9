/*
 * Reads the resultStatus, result and memo entries of a raw payment result map into fields; other
 * keys are ignored, and a null map leaves all three null. isSucceed is true only for status
 * "9000", and getErrInfo maps "9000", "8000" and any other status to the three Chinese messages
 * shown.
 */
package com.daldalin.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;

public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getErrInfo() {
        // A null or unknown resultStatus, including one from a null map, falls through to the
        // failure message.
        return TextUtils.equals(resultStatus, "9000") ? "支付成功" : TextUtils.equals(resultStatus, "8000") ?
                "支付结果确认中,请注意查看支付宝信息" : "支付失败";
    }

    public boolean isSucceed() {
        return TextUtils.equals(resultStatus, "9000");
    }

}
