// Stand-in for the host app's dialog framework (ctrip.base.component.dialog.CtripHandleDialogFragmentEvent): marks a page that handles its dialogs' events
// (the two buttons, by the dialog's tag).
package ctrip.base.component.dialog;

public interface CtripHandleDialogFragmentEvent extends CtripExcuteDialogFragmentCallBack {
}
