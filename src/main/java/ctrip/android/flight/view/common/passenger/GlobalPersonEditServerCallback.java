/*
 * Handles the results of the passenger edit view's server requests and picks a branch by looking
 * for substrings in the request name. When an add or edit succeeds, it takes the modified
 * passenger from CtripPassengerManager and merges the view's extended fields into it. It then
 * notifies the passenger callback that the target fragment looks up by the view's tag, and updates
 * the view. A successful delete notifies the callback and closes the view, and a pinyin check
 * shows or hides a message. On failure it shows a no-network dialog or a retry dialog for each
 * kind of request, and it keeps no state of its own apart from the shared edit view.
 */
package ctrip.android.flight.view.common.passenger;

import android.view.View;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.CtripBaseFragment;
import ctrip.base.logical.component.commonview.commonPassenger.OnPassengerOperateInterface;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class GlobalPersonEditServerCallback extends CtripServerInterfaceNormal {
    /**
     * Edit view that both handlers read flags and models from (isAdd, passengerModel,
     * nameCheckModel, pinyinMsgView) and call back into; it is set once, at construction.
     */
    final PersonEditViewForGlobalV2 editView;

    GlobalPersonEditServerCallback(PersonEditViewForGlobalV2 editView) {
        this.editView = editView;
    }

    @Override
    public void bussinessSuccess(String requestName, ResponseModel resp, boolean fromServer) {
        OnPassengerOperateInterface passengerInterface = null;
        // With no target fragment, every success branch is skipped, the dismiss and pinyin updates
        // included.
        if (this.editView.getTargetFragment() == null) {
            return;
        }
        // The callback is looked up only when the target is a CtripBaseFragment; for any other
        // fragment, passengerInterface stays null, the notify calls are skipped, and the view
        // still updates itself.
        if (this.editView.getTargetFragment() instanceof CtripBaseFragment) {
            passengerInterface = ((CtripBaseFragment) this.editView.getTargetFragment()).getPassengerCallBackByTag(this.editView.getTag());
        }
        // Add and edit share one path; isAdd decides which callback method fires.
        if (requestName.contains("sendEditPassenger") || requestName.contains("sendAddPassenger")) {
            CtripPassengerModel editPassenger = CtripPassengerManager.getModifyPassengerModel();
            // When the manager holds no modified passenger there is nothing to report, so the view
            // just closes.
            if (editPassenger == null) {
                this.editView.dismissSelf();
                return;
            }
            editPassenger = this.editView.copyExtendFields(editPassenger);
            if (passengerInterface != null) {
                // errorBizVerf is emptied only when a listener exists, and updatePersonInfo below
                // receives this same object either way.
                editPassenger.passengerExtendModel.errorBizVerf = "";
                if (this.editView.isAdd) {
                    passengerInterface.onPassengerAddClicked(this.editView.getTag(), editPassenger);
                } else {
                    passengerInterface.onPassengerEditClicked(this.editView.getTag(), editPassenger);
                }
                // FinishEditClicked comes after the add or edit notification, so listeners get the
                // passenger before the finish signal.
                passengerInterface.FinishEditClicked(this.editView.getTag(), this.editView.isAdd);
            }
            this.editView.updatePersonInfo(this.editView.isAdd, editPassenger);
            this.editView.handleEditPassengerSuccess(resp);
        } else if (requestName.contains("sendDeletePassenger")) {
            if (passengerInterface != null) {
                // The delete names the passenger by the inforID of the model the view was opened
                // with, not by a model from the manager.
                passengerInterface.onPassengerDeleteClicked(this.editView.getTag(), this.editView.passengerModel.inforID);
                passengerInterface.FinishEditClicked(this.editView.getTag(), this.editView.isAdd);
            }
            this.editView.dismissSelf();
        } else if (requestName.contains("sendUpdatePersonInfo")) {
            this.editView.dismissSelf();
        } else if (requestName.contains("sendCheckChinesePassengerPinyin")) {
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so valid pinyin hides the message
            // and invalid pinyin shows it; validity is read from the view's nameCheckModel, not
            // from resp.
            this.editView.pinyinMsgView.setVisibility(this.editView.nameCheckModel.isChinesePinyinValid ? 8 : 0);
        }
    }

    @Override
    public void bussinessFail(String requestName, ResponseModel errorResp, boolean fromServer) {
        // Error code 90001 is tested first, so it takes priority over every request-specific
        // branch below.
        if (errorResp != null && errorResp.getErrorCode() == 90001) {
            CtripDialogManager.showNoNetworkDialogFragment(this.editView.getFragmentManager(), new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "NETFAIL_CALL").setBackable(false).setSpaceable(false).creat(), this.editView, null);
        } else if (requestName.contains("sendEditPassenger") || requestName.contains("sendAddPassenger")) {
            // Add and edit failures share one branch, but each gets its own dialog tag, ADD_FAIL
            // or EDIT_FAIL, chosen by isAdd.
            if (this.editView.isAdd) {
                this.editView.showDialogFragment(new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "ADD_FAIL").setPostiveText("重试").setBackable(false).setSpaceable(false).setDialogContext("新增失败！请重试。").creat());
            } else {
                this.editView.showDialogFragment(new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "EDIT_FAIL").setPostiveText("重试").setBackable(false).setSpaceable(false).setDialogContext("编辑失败！请重试。").creat());
            }
        } else if (requestName.contains("sendDeletePassenger")) {
            this.editView.showDialogFragment(new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "DELETE_FAIL").setPostiveText("重试").setBackable(false).setSpaceable(false).setDialogContext("删除失败！请重试。").creat());
        } else if (requestName.contains("sendUpdatePersonInfo")) {
            // A failed person-info update closes the view, just as a successful one does.
            this.editView.dismissSelf();
        } else if (requestName.contains("sendCheckChinesePassengerPinyin")) {
            // A failed pinyin check always shows the message, the same result as an invalid name
            // on success.
            this.editView.pinyinMsgView.setVisibility(View.VISIBLE);
        }
    }
}
