// Stand-in for the host app's dialog kinds under their old name (ctrip.android.activity.model.CtripDialogType);
// the old CtripDialogExchangeModel maps them to ctrip.base.component.dialog.CtripDialogType.
package ctrip.android.activity.model;

public enum CtripDialogType {
    SINGLE, EXCUTE, CUSTOMER, PROGRESS, DOUBLE_THREAD;

    public ctrip.base.component.dialog.CtripDialogType toNew() {
        return ctrip.base.component.dialog.CtripDialogType.valueOf(name());
    }
}
