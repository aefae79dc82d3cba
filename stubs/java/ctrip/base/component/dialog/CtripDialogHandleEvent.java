// Stand-in for the host app's dialog framework (ctrip.base.component.dialog.CtripDialogHandleEvent): an action run when a dialog button is tapped.
package ctrip.base.component.dialog;

public interface CtripDialogHandleEvent {
    void callBack();
}
