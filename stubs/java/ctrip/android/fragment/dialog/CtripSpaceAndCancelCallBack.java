// Stand-in for the host app's dialog callback under its old name (ctrip.android.fragment.dialog.CtripSpaceAndCancelCallBack); the real
// stand-in is ctrip.base.component.dialog.CtripSpaceAndCancelCallBack.
package ctrip.android.fragment.dialog;

public interface CtripSpaceAndCancelCallBack extends ctrip.base.component.dialog.CtripSpaceAndCancelCallBack {
}
