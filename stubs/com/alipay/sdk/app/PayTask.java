/* Stand-in for the Alipay payment SDK: only the members this app calls. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * No payment is ever made: payV2 answers resultStatus "6001" (cancelled by the user) with empty memo
 * and result, unless a test has set the next answer with setNextResultStatusForTest (used once).
 */
public class PayTask {
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /**
     * Test hook: the status the next payV2 call answers; after that call it is unpaid again.
     */
    public static synchronized void setNextResultStatusForTest(String status) {
        nextResultStatus = status;
    }

    private static synchronized String takeResultStatus() {
        String status = nextResultStatus != null ? nextResultStatus : "6001";
        nextResultStatus = null;
        return status;
    }

    /**
     * orderInfo and showLoading are ignored, whereas the real SDK uses orderInfo to start an
     * Alipay payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", takeResultStatus());
        result.put("memo", "");
        result.put("result", "");
        return result;
    }
}
