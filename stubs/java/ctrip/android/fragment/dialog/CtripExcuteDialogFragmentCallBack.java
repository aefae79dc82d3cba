// Stand-in for the host app's dialog callback under its old name (ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack); the real
// stand-in is ctrip.base.component.dialog.CtripExcuteDialogFragmentCallBack.
package ctrip.android.fragment.dialog;

public interface CtripExcuteDialogFragmentCallBack extends ctrip.base.component.dialog.CtripExcuteDialogFragmentCallBack {
}
