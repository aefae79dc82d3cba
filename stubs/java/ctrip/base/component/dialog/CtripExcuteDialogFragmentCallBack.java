// Stand-in for the host app's dialog framework (ctrip.base.component.dialog.CtripExcuteDialogFragmentCallBack): the page is told of the two buttons by the dialog's tag.
package ctrip.base.component.dialog;

public interface CtripExcuteDialogFragmentCallBack {
    void onPositiveBtnClick(String tag);

    void onNegtiveBtnClick(String tag);
}
