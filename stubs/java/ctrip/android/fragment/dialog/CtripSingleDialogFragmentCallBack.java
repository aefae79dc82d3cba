// Stand-in for the host app's dialog callback under its old name (ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack); the real
// stand-in is ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack.
package ctrip.android.fragment.dialog;

public interface CtripSingleDialogFragmentCallBack extends ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack {
}
