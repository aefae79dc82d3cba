// Stand-in for the host pay SDK's error (ctrip.android.pay.bus.component.CtripPayException): thrown by
// CtripPayProxy.commit when the payment can't be started.
package ctrip.android.pay.bus.component;

public class CtripPayException extends Exception {

    public CtripPayException(String message) {
        super(message);
    }
}
