// Stand-in for the host app's progress dialog under its old name (ctrip.android.fragment.dialog.CtripProcessDialogFragmentV2);
// the real stand-in is ctrip.base.component.dialog.CtripProcessDialogFragmentV2.
package ctrip.android.fragment.dialog;

public class CtripProcessDialogFragmentV2 extends ctrip.base.component.dialog.CtripProcessDialogFragmentV2 {
}
