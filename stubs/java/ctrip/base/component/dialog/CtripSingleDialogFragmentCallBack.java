// Stand-in for the host app's dialog framework (ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack): the page is told of the single button by the dialog's tag.
package ctrip.base.component.dialog;

public interface CtripSingleDialogFragmentCallBack {
    void onSingleBtnClick(String tag);
}
