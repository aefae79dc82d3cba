/*
 * Shows a blocking progress dialog over an activity while a request runs and closes it when the
 * request finishes. onStart builds the dialog and keeps the shown fragment in progressDialog, and
 * onFinished dismisses it. Success and failure add nothing here, so subclasses or callers needing
 * results must handle them elsewhere.
 */
package ctrip.android.flight.sotp;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripProcessDialogFragmentV2;
import ctrip.business.comm.SOTPClient;
import ctrip.foundation.util.StringUtil;

public class FlightSOTPViewDialogCallBack extends FlightSOTPViewCallBack {
    private String dialogContent = "";
    /**
     * Read only in onStart, so changing this flag later has no effect on a dialog that is already
     * shown.
     */
    private boolean showDialog = true;
    private CtripBaseActivity activity;
    private CtripProcessDialogFragmentV2 progressDialog;

    public FlightSOTPViewDialogCallBack(CtripBaseActivity activity) {
        this.activity = activity;
    }

    public FlightSOTPViewDialogCallBack(CtripBaseActivity activity, String dialogContent) {
        this.activity = activity;
        this.dialogContent = dialogContent;
    }

    @Override
    public void onStart(String token) {
        // With a null activity, or with showDialog off, no dialog is made and progressDialog keeps
        // its previous value.
        if (activity != null && showDialog) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, token);
            // The default text comes from a string resource, and a non-empty dialogContent
            // replaces it.
            String tmpDialogContent = CtripBaseApplication.getInstance().getString(2131755164);
            if (StringUtil.isNotEmpty(dialogContent)) {
                tmpDialogContent = dialogContent;
            }
            // The user cannot dismiss the dialog with back, by tapping outside, or by cancelling,
            // so only onFinished closes it.
            builder.setBackable(false)
                    .setSpaceable(false)
                    .setDialogContext(tmpDialogContent);
            // The shown fragment is kept so that onFinished can dismiss it.
            progressDialog = (CtripProcessDialogFragmentV2) CtripDialogManager.showDialogFragment(activity.getSupportFragmentManager(), builder.setBussinessCancleable(false).creat(), null, activity);
        }
    }

    @Override
    public void onUISuccess(String o, Object object) {

    }

    @Override
    public void onUIFailed(String sorRequest, SOTPClient.SOTPError error) {

    }

    @Override
    public void onFinished(String token) {
        // Any dialog shown in onStart is closed here, even if showDialog was turned off since.
        if (progressDialog != null) {
            progressDialog.dismissSelf();
        }
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }
}
