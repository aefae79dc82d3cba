// Stand-in for the host app's dialog framework (ctrip.base.component.dialog.CtripHandleDialogFragmentEventBase): a page handling dialog events with nothing to do by default.
package ctrip.base.component.dialog;

public class CtripHandleDialogFragmentEventBase implements CtripHandleDialogFragmentEvent {

    public void onPositiveBtnClick(String tag) {
    }

    public void onNegtiveBtnClick(String tag) {
    }
}
