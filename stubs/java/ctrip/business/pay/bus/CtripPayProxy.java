// Stand-in for the host pay SDK's entry under its old name (ctrip.business.pay.bus.CtripPayProxy); the real stand-in
// is ctrip.android.pay.bus.CtripPayProxy (records the call, answers unpaid).
package ctrip.business.pay.bus;

import android.app.Activity;
import android.os.Bundle;

import ctrip.business.pay.bus.component.CtripPayException;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;

public class CtripPayProxy extends ctrip.android.pay.bus.CtripPayProxy {

    protected CtripPayProxy(Bundle bundle, ICtripPayCallBack callBack) {
        super(bundle, callBack);
    }

    public static CtripPayProxy initPay(Bundle bundle, ICtripPayCallBack callBack) {
        return new CtripPayProxy(bundle, callBack);
    }

    @Override
    public void commit(Activity activity) throws CtripPayException {
        try {
            super.commit(activity);
        } catch (ctrip.android.pay.bus.component.CtripPayException e) {
            throw new CtripPayException(e.getMessage());
        }
    }
}
