/*
 * Loading callbacks for the order request: success checks the fragment's cached errorReturn to
 * either build the order views or show a session dialog, and failure shows a no-network or error
 * dialog, then clears the loading state.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class GlobalOrderFragmentV2$52 implements CtripLoadingCallBackListener {
    final /* synthetic */ GlobalOrderFragmentV2 this$0;

    GlobalOrderFragmentV2$52(GlobalOrderFragmentV2 this$0) {
        this.this$0 = this$0;
    }

    public void businessSuccess(String requestCode, ResponseModel response, boolean isFromCache) {
        // Set before the errorReturn check, so the next layout pass ends the timing trace even
        // when the result is an error.
        this.this$0.wifiShown = true;
        // Zero builds the views, then runs onOrderLoaded; 1001 shows a message dialog tagged
        // "tag_flight_session"; any other value does nothing here.
        if (this.this$0.searchCacheBean.errorReturn == 0) {
            this.this$0.initOrderViews();
            this.this$0.onOrderLoaded();
        } else if (this.this$0.searchCacheBean.errorReturn == 1001) {
            this.this$0.showSingleDialog("", this.this$0.searchCacheBean.errorMsg, "知道了", false, false, "tag_flight_session");
        }
    }

    public void businessFail(String requestCode, ResponseModel response, boolean isFromCache) {
        // Error code 90001 gets the no-network dialog; any other non-null response shows its error
        // info in a single-button dialog.
        if (response != null && response.getErrorCode() == 90001) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
            builder.setBackable(false).setSpaceable(false);
            CtripDialogManager.showNoNetworkDialogFragment(this.this$0.getFragmentManager(), builder.creat(), this.this$0, null);
        } else if (response != null) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder2 = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
            builder2.setBackable(false).setSpaceable(false).setDialogContext(response.getErrorInfo());
            CtripDialogManager.showDialogFragment(this.this$0.getFragmentManager(), builder2.creat(), this.this$0, null);
        }
        // Runs on every failure, including a null response, where no dialog appears.
        this.this$0.setLoadingState(false);
    }

    /**
     * Cancellation leaves the loading state and dialogs as they are.
     */
    public void businessCancel(String requestCode, ResponseModel response) {
    }
}
