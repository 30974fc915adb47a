// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK; billing is not rebuilt). pay() answers in
// the SDK's result format "resultStatus={..};memo={..};result={..}" and always as unpaid:
// status 6001, the cashier closed without paying. Only a test's own call to setNextResultStatus
// may set the status (e.g. "9000") of the next single pay() call.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests: the result status of the next pay() call only. */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public String pay(String orderInfo) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus != null ? nextResultStatus : "6001";
            nextResultStatus = null;
        }
        String memo = "9000".equals(status) ? "" : "用户中途取消";
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + ("9000".equals(status) ? orderInfo : "") + "}";
    }
}
