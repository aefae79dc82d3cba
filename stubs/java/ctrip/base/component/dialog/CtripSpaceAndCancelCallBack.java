// Stand-in for the host app's dialog framework (ctrip.base.component.dialog.CtripSpaceAndCancelCallBack): the page is told of a tap outside the dialog and of a cancel.
package ctrip.base.component.dialog;

public interface CtripSpaceAndCancelCallBack {
    void onSpaceClick(String tag);

    void onCanceled(String tag);
}
