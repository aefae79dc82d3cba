// Stand-in for the host pay SDK's result callback (ctrip.android.pay.bus.initpay.ICtripPayCallBack): told how the
// payment started with CtripPayProxy ended (the pay stand-in always answers unpaid: cancelled).
package ctrip.android.pay.bus.initpay;

import android.app.Activity;
import android.os.Bundle;

public interface ICtripPayCallBack {

    void ctripPaySuccess(Activity activity, Bundle bundle);

    boolean ctripPayFailed(Activity activity, Bundle bundle, int errorCode, String errorMessage);

    /** cancelResult: 0 the user left the cashier without paying, 1 the payment failed there. */
    void ctripPayCancel(Activity activity, int cancelResult);

    void thirdPaySuccess(Activity activity, Bundle bundle);

    void thirdPayFail(Activity activity, Bundle bundle);

    void thirdPayCancel(Activity activity, Bundle bundle);
}
