/*
 * Handles server replies for the passenger edit screen and picks its branch by which request name
 * the tag contains. When an add or edit succeeds, it takes the modified passenger from
 * CtripPassengerManager, fills its extended fields, reports it to the target fragment's passenger
 * callback and updates the owner. Successful delete and update replies close the owner. On failure
 * it shows a no-network dialog for error code 90001, a retry dialog for add, edit or delete, and
 * closes the owner for an update.
 */
package ctrip.android.flight.view.common.passenger;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.base.logical.component.commonview.commonPassenger.OnPassengerOperateInterface;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class FlightPersonEditServerCallback extends CtripServerInterfaceNormal {
    final /* synthetic */ PersonEditViewForFlightV2 owner;


    FlightPersonEditServerCallback(PersonEditViewForFlightV2 owner) {
        this.owner = owner;
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean fromDB) {
        OnPassengerOperateInterface operateInterface = null;
        // Without a target fragment the reply is dropped entirely, so the owner is not even
        // dismissed.
        if (owner.getTargetFragment() == null) {
            return;
        }
        // The callback is looked up by the owner's tag and stays null for other fragment types. In
        // that case the steps below skip the notifications but still update or dismiss the owner.
        if (owner.getTargetFragment() instanceof CtripBaseFragmentV2) {

            operateInterface = ((CtripBaseFragmentV2) owner.getTargetFragment()).getPassengerCallBackByTag(owner.getTag());
        }
        if (tag.contains("sendEditPassenger") || tag.contains("sendAddPassenger")) {
            CtripPassengerModel model = CtripPassengerManager.getModifyPassengerModel();
            if (model == null) {
                owner.dismissSelf();
                return;
            }

            model = PersonEditViewForFlightV2.copyExtendFieldsOf(owner, model);
            if (operateInterface != null) {
                // The business-verification error is cleared before the model is handed to the
                // callback.
                model.passengerExtendModel.errorBizVerf = "";
                if (owner.isAddMode) {
                    operateInterface.onPassengerAddClicked(owner.getTag(), model);
                } else {
                    operateInterface.onPassengerEditClicked(owner.getTag(), model);
                }
                // The finish notification comes after the add or edit notification and passes the
                // same add-mode flag.
                operateInterface.FinishEditClicked(owner.getTag(), owner.isAddMode);
            }
            PersonEditViewForFlightV2.updatePersonInfoOf(owner, owner.isAddMode, model);
            owner.handleEditPassengerSuccess(responseModel);

        } else if (tag.contains("sendDeletePassenger")) {
            if (operateInterface != null) {
                // A delete reports the id of the passenger being edited, not a model taken from
                // the manager.
                operateInterface.onPassengerDeleteClicked(owner.getTag(), owner.editPassengerModel.inforID);
                operateInterface.FinishEditClicked(owner.getTag(), owner.isAddMode);
            }
            owner.dismissSelf();
        } else if (tag.contains("sendUpdatePersonInfo")) {
            owner.dismissSelf();
        }
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean fromDB) {
        // This test runs before any tag check, so error 90001 shows the no-network dialog for
        // every request type, with the owner as its listener.
        if (responseModel != null && responseModel.getErrorCode() == 90001) {
            CtripDialogExchangeModel dialogModel =
                    new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "NETFAIL_CALL")
                    .setBackable(false).setSpaceable(false).creat();
            CtripDialogManager.showNoNetworkDialogFragment(owner.getFragmentManager(), dialogModel, owner, null);
        } else if (tag.contains("sendEditPassenger") || tag.contains("sendAddPassenger")) {
            CtripDialogExchangeModel dialogModel;
            // The add-mode flag picks the dialog tag, ADD_FAIL or EDIT_FAIL, and its message; both
            // dialogs carry a retry button.
            if (owner.isAddMode) {
                dialogModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "ADD_FAIL").setPostiveText("重试").setBackable(false).setSpaceable(false)
                        .setDialogContext("新增失败！请重试。").creat();
                owner.showDialogFragment(dialogModel);
            } else {
                dialogModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "EDIT_FAIL").setPostiveText("重试").setBackable(false).setSpaceable(false)
                        .setDialogContext("编辑失败！请重试。").creat();
                owner.showDialogFragment(dialogModel);
            }

        } else if (tag.contains("sendDeletePassenger")) {
            CtripDialogExchangeModel dialogModel =
                    new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "DELETE_FAIL").setPostiveText("重试").setBackable(false).setSpaceable(false)
                    .setDialogContext("删除失败！请重试。").creat();
            owner.showDialogFragment(dialogModel);
        } else if (tag.contains("sendUpdatePersonInfo")) {
            // An update request closes the owner whether it succeeded or failed.
            owner.dismissSelf();
        }
    }
}
