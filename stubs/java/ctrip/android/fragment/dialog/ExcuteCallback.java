// Stand-in for the host app's dialog button action under its old name (ctrip.android.fragment.dialog.ExcuteCallback);
// the real stand-in is ctrip.base.component.dialog.CtripDialogHandleEvent.
package ctrip.android.fragment.dialog;

import ctrip.base.component.dialog.CtripDialogHandleEvent;

public interface ExcuteCallback extends CtripDialogHandleEvent {
}
