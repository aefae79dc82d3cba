// Stand-in for the host app's dialog framework (ctrip.base.component.dialog.CtripDialogCallBackContainer): actions for the buttons of one dialog, used instead of the page's callbacks when set.
package ctrip.base.component.dialog;

import android.view.View;

public class CtripDialogCallBackContainer {
    public CtripDialogHandleEvent positiveClickCallBack;
    public CtripDialogHandleEvent negativeClickCallBack;
    public CtripDialogHandleEvent singleClickCallBack;
    /** Told of the single button by the dialog's tag. */
    public CtripSingleDialogFragmentCallBack containerSingleCallBack;
    public CtripDialogHandleEvent dismissCallBack;
    public View customView;
}
