// Stand-in for the host pay SDK's entry (ctrip.android.pay.bus.CtripPayProxy): initPay takes the order's pay bundle
// and the callback, commit records the call (CtripPayProxy.commits) and answers unpaid: the callback is told the
// payment was cancelled (0: the cashier was left without paying). No payment is ever made; only a test may set
// paidForTest to have the callback told the payment succeeded.
package ctrip.android.pay.bus;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

import ctrip.android.pay.bus.component.CtripPayException;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;

public class CtripPayProxy {

    /** The pay bundles of every commit, oldest first. */
    public static final ArrayList<Bundle> commits = new ArrayList<Bundle>();

    /** Set only by a test to have commits answered paid (the callback's ctripPaySuccess); unpaid by default. */
    public static boolean paidForTest = false;

    protected final Bundle bundle;
    protected final ICtripPayCallBack callBack;

    protected CtripPayProxy(Bundle bundle, ICtripPayCallBack callBack) {
        this.bundle = bundle;
        this.callBack = callBack;
    }

    public static CtripPayProxy initPay(Bundle bundle, ICtripPayCallBack callBack) {
        return new CtripPayProxy(bundle, callBack);
    }

    public void commit(final Activity activity) throws CtripPayException {
        if (bundle == null) {
            throw new CtripPayException("no pay bundle");
        }
        commits.add(bundle);
        Log.i("CtripPayProxy", "pay commit (unpaid): " + bundle);
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    if (paidForTest) {
                        callBack.ctripPaySuccess(activity, bundle);
                    } else {
                        callBack.ctripPayCancel(activity, 0);
                    }
                }
            });
        }
    }
}
