// Stand-in for the host app's dialog framework (ctrip.base.component.dialog.CtripDialogType): the kinds of dialog.
package ctrip.base.component.dialog;

public enum CtripDialogType {
    SINGLE, EXCUTE, CUSTOMER, PROGRESS, DOUBLE_THREAD
}
