// Stand-in for the host app's dialog callback under its old name (ctrip.android.fragment.dialog.CtripHandleDialogFragmentEvent); the real
// stand-in is ctrip.base.component.dialog.CtripHandleDialogFragmentEvent.
package ctrip.android.fragment.dialog;

public interface CtripHandleDialogFragmentEvent extends ctrip.base.component.dialog.CtripHandleDialogFragmentEvent {
}
