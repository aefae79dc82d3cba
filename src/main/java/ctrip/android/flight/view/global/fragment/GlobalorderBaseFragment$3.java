/*
 * Removes the fragment tagged DIALOG_CRAFT from GlobalorderBaseFragment once the craft dialog
 * reports that it has closed.
 */
package ctrip.android.flight.view.global.fragment;

class GlobalorderBaseFragment$3 implements DialogCloseListener {
    final GlobalorderBaseFragment this$0;

    GlobalorderBaseFragment$3(GlobalorderBaseFragment globalorderBaseFragment) {
        this.this$0 = globalorderBaseFragment;
    }

    @Override
    public void onCraftDialogClosed() {
        this.this$0.removeFragmentByTag("DIALOG_CRAFT");
    }
}
