// Stand-in for the host app's dialog callback under its old name (ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack); the real
// stand-in is ctrip.base.component.dialog.CtripCustomerFragmentCallBack.
package ctrip.android.fragment.dialog;

public interface CtripCustomerFragmentCallBack extends ctrip.base.component.dialog.CtripCustomerFragmentCallBack {
}
