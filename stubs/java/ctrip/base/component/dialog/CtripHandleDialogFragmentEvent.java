// Stand-in for the host app's dialog framework (ctrip.base.component.dialog.CtripHandleDialogFragmentEvent): marks a page that handles its dialogs' events.
package ctrip.base.component.dialog;

public interface CtripHandleDialogFragmentEvent {
}
