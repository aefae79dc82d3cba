// Stand-in for the host pay SDK's error under its old name (ctrip.business.pay.bus.component.CtripPayException);
// the real stand-in is ctrip.android.pay.bus.component.CtripPayException.
package ctrip.business.pay.bus.component;

public class CtripPayException extends ctrip.android.pay.bus.component.CtripPayException {

    public CtripPayException(String message) {
        super(message);
    }
}
