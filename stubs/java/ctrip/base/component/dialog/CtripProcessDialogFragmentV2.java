// Stand-in for the host app's progress dialog (ctrip.base.component.dialog.CtripProcessDialogFragmentV2): text and a
// spinner while a request runs.
package ctrip.base.component.dialog;

public class CtripProcessDialogFragmentV2 extends CtripBaseDialogFragmentV2 {
}
