// Stand-in for the host app's dialog Fragment under its old name (ctrip.android.fragment.dialog.CtripBaseDialogFragmentV2);
// the real stand-in is ctrip.base.component.dialog.CtripBaseDialogFragmentV2.
package ctrip.android.fragment.dialog;

public class CtripBaseDialogFragmentV2 extends ctrip.base.component.dialog.CtripBaseDialogFragmentV2 {
}
