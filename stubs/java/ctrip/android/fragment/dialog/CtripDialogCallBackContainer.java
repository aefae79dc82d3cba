// Stand-in for the host app's dialog button actions under its old name
// (ctrip.android.fragment.dialog.CtripDialogCallBackContainer); the real stand-in is
// ctrip.base.component.dialog.CtripDialogCallBackContainer.
package ctrip.android.fragment.dialog;

public class CtripDialogCallBackContainer extends ctrip.base.component.dialog.CtripDialogCallBackContainer {
}
