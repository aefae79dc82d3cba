// Stand-in for the host pay SDK's result callback under its old name (ctrip.business.pay.bus.initpay.ICtripPayCallBack);
// the real stand-in is ctrip.android.pay.bus.initpay.ICtripPayCallBack.
package ctrip.business.pay.bus.initpay;

public interface ICtripPayCallBack extends ctrip.android.pay.bus.initpay.ICtripPayCallBack {
}
