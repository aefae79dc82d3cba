/*
 * Reacts to the outcome of a server request made for an order fragment by clearing that fragment's
 * loading layout and moving the page on. A success either shows an expiry notice, when the
 * fragment's order cache is flagged as timed out, or reloads the order data. A failure always
 * reloads, and shows a no-network dialog first for error 90001. Cancellation changes nothing.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class GlobalOrderRefreshServerInterface extends CtripServerInterfaceNormal {
    /**
     * Every step reads and writes state through this fragment: its loading layout, its order cache
     * and its dialogs.
     */
    final /* synthetic */ GlobalOrderFragmentV2 outerFragment;

    GlobalOrderRefreshServerInterface(GlobalOrderFragmentV2 outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void bussinessSuccess(String requestCode, ResponseModel responseModel, boolean isFromCache) {
        // The loading process is removed on both paths. On success, a timed-out order shows the
        // expiry dialog instead of refreshing.
        this.outerFragment.loadingLayout.removeProcess();
        if (this.outerFragment.orderCache.isTimeOut) {
            // The tag DIALOG_TAG_TIMER_ERROR1 is the same one the submit callback uses for its
            // timeout dialog.
            this.outerFragment.showSingleDialog("提示信息", "对不起，由于您长时间未操作，订单已失效，请重新查询预订！", "确认", false, false, "DIALOG_TAG_TIMER_ERROR1");
        } else {
            this.outerFragment.refreshOrderData();
        }
    }

    @Override
    public void bussinessFail(String requestCode, ResponseModel response, boolean isFromCache) {
        // Failure still refreshes order data. Code 90001 also shows the no-network dialog first.
        if (response != null && response.getErrorCode() == 90001) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
            builder.setBackable(false).setSpaceable(false);
            CtripDialogManager.showNoNetworkDialogFragment(this.outerFragment.getFragmentManager(), builder.creat(), this.outerFragment, null);
        }
        // On this path the loading layout is cleared after the dialog is shown, the reverse of the
        // success path.
        this.outerFragment.loadingLayout.removeProcess();
        this.outerFragment.refreshOrderData();
    }

    public void bussinessCancel(String requestCode, ResponseModel response) {
    }
}
