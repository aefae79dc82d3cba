// Stand-in for the host pay SDK's entry (ctrip.android.pay.bus.CtripPayProxy): initPay takes the order's pay bundle
// and the callback, commit records the call (CtripPayProxy.commits) and answers unpaid: the callback is told the
// payment was cancelled (0: the cashier was left without paying). No payment is ever made; only a test's own
// payNextAsPaid() makes the next commit report success, as the cashier does once the user has paid (and the
// backend replacement keeps the order as paid).
package ctrip.android.pay.bus;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import ctrip.android.pay.bus.component.CtripPayException;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
import ctrip.foundation.util.LogUtil;

public class CtripPayProxy {

    /** The pay bundles of every commit, oldest first. */
    public static final ArrayList<Bundle> commits = new ArrayList<Bundle>();

    private static boolean payNext;

    protected final Bundle bundle;
    protected final ICtripPayCallBack callBack;

    protected CtripPayProxy(Bundle bundle, ICtripPayCallBack callBack) {
        this.bundle = bundle;
        this.callBack = callBack;
    }

    public static CtripPayProxy initPay(Bundle bundle, ICtripPayCallBack callBack) {
        return new CtripPayProxy(bundle, callBack);
    }

    /** For a test: the next commit reports the payment as made (ctripPaySuccess with the order's pay bundle). */
    public static void payNextAsPaid() {
        payNext = true;
    }

    public void commit(final Activity activity) throws CtripPayException {
        if (bundle == null) {
            throw new CtripPayException("no pay bundle");
        }
        commits.add(bundle);
        final boolean paid = payNext;
        payNext = false;
        if (paid) {
            // the pay server tells the order's backend that it is paid
            backend.OrderStore.getInstance().paid(bundle.getLong("order_id"));
        }
        // printed as the host's log prints (the launcher shows what the cashier was handed)
        LogUtil.i("CtripPayProxy", "pay commit (" + (paid ? "paid" : "unpaid") + "): order_id " + bundle.getLong("order_id")
                + ", order_main_amount " + bundle.get("order_main_amount") + ", order_title " + bundle.getString("order_title"));
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    if (paid) {
                        callBack.ctripPaySuccess(activity, bundle);
                    } else {
                        callBack.ctripPayCancel(activity, 0);
                    }
                }
            });
        }
    }
}
