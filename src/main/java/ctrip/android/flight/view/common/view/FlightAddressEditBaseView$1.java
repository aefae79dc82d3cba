/*
 * Receives the results of the address editor's server requests and tells them apart by substring
 * matches on the request token s. When an add or edit succeeds, it closes the editor and passes
 * the address model to the secondary listener, then to the primary one. When a delete succeeds, it
 * passes only the record's inforID. Any result of the canton data request, success or failure,
 * clears the app-wide updating-canton flag. Other failures with error code 90001 get a two-button
 * dialog, and all remaining failures go to the shared error dialog handler.
 */
package ctrip.android.flight.view.common.view;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;

class FlightAddressEditBaseView$1 extends CtripServerInterfaceNormal
{
    final FlightAddressEditBaseView owner;

    FlightAddressEditBaseView$1(final FlightAddressEditBaseView owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void bussinessSuccess(final String s, final ResponseModel responseModel, final boolean b) {
        // The model is replaced with the result of clone() before any branch runs, so every
        // success path, canton included, works on that new object.
        this.owner.addressModel = this.owner.addressModel.clone();
        // Add and edit requests share this branch, and isAdding picks which callback is fired.
        if (s.contains("sendAddAddress") || s.contains("sendEditAddress")) {
            if (this.owner.isAdding) {
                // The editor is dismissed before any listener runs, in both the add and the edit
                // case.
                this.owner.dismissSelf();
                // Both listeners are optional, and the secondary one is always notified before the
                // primary one.
                if (this.owner.secondaryOperateInterface != null) {
                    this.owner.secondaryOperateInterface.onAddressAddClicked(this.owner.addressModel);
                }
                if (this.owner.primaryOperateInterface != null) {
                    this.owner.primaryOperateInterface.onAddressAddClicked(this.owner.addressModel);
                }
            }
            else {
                this.owner.dismissSelf();
                if (this.owner.secondaryOperateInterface != null) {
                    this.owner.secondaryOperateInterface.onAddressEditClicked(this.owner.addressModel);
                }
                if (this.owner.primaryOperateInterface != null) {
                    this.owner.primaryOperateInterface.onAddressEditClicked(this.owner.addressModel);
                }
            }
        }
        else if (s.contains("sendDeleteAddress")) {
            this.owner.dismissSelf();
            if (this.owner.secondaryOperateInterface != null) {
                // A delete reports only the record's inforID, not the whole model.
                this.owner.secondaryOperateInterface.onAddressDelectClicked(this.owner.addressModel.inforID);
            }
            if (this.owner.primaryOperateInterface != null) {
                this.owner.primaryOperateInterface.onAddressDelectClicked(this.owner.addressModel.inforID);
            }
        }
        else if (s.contains("sendGetCantonData")) {
            // The flag is cleared on success here and on failure below, so the canton update is
            // never left marked as running once a reply arrives.
            CtripAppController.setUpdatingCanton(false);
        }
    }
    
    @Override
    public void bussinessFail(final String s, final ResponseModel responseModel, final boolean b) {
        if (s.contains("sendGetCantonData")) {
            CtripAppController.setUpdatingCanton(false);
        }
        else if (responseModel != null && responseModel.getErrorCode() == 90001) {
            final CtripDialogExchangeModel creat = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "NETFAIL_CALL").setNegativeText("知道了").setPostiveText("拨打电话").setDialogTitle(CtripBaseApplication.getInstance().getResources().getString(2131296663)).setBackable(false).setSpaceable(false).setDialogContext(CtripBaseApplication.getInstance().getResources().getString(2131296662)).creat();
            // The dialog is shown only when the fragment is attached to a CtripBaseActivityV2;
            // otherwise it is built and dropped.
            if (this.owner.getActivity() != null && this.owner.getActivity() instanceof CtripBaseActivityV2) {
                final CtripBaseActivityV2 ctripBaseActivityV2 = (CtripBaseActivityV2)this.owner.getActivity();
                CtripDialogManager.showDialogFragment(ctripBaseActivityV2.getSupportFragmentManager(), creat, this.owner, ctripBaseActivityV2);
            }
        }
        else if (this.owner.getActivity() != null) {
            // This branch needs only an attached activity, and it passes responseModel through
            // even when it is null.
            CtripDialogManager.processErrorDialog(responseModel, this.owner, (CtripBaseActivityV2)this.owner.getActivity(), true);
        }
    }
}
