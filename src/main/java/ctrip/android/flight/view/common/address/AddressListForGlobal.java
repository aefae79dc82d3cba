/*
 * Fragment listing saved delivery addresses for international orders, always titled as a
 * delivery-address picker. Adding or editing opens AddressEditForGlobal in the same container, and
 * any add, edit or delete made there refreshes this list. A chosen address is validated before it
 * reaches the save listener; a failure shows the validator's message in a dialog instead.
 */
package ctrip.android.flight.view.common.address;

import android.os.Bundle;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.view.common.util.FlightAddressValidator;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.address.AddressListBaseFragment;
import ctrip.base.logical.component.commonview.address.AddressVarify;
import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.system.model.CustomerAddressItemModel;

/**
 * 国际地址列表界面；
 */
public class AddressListForGlobal extends AddressListBaseFragment {
    public AddressListForGlobal(){

    }

    public AddressListForGlobal(CustomerAddressItemModel addressModel) {
        super(addressModel);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        title.setTitleText("选择常用送票地址");
    }

    @Override
    protected void goToAddressEditView(CustomerAddressItemModel addressModel, boolean isAdding) {

        // Uses the two-argument constructor, so the edit page never raises the keyboard on start.
        AddressEditForGlobal addressEditPage = new AddressEditForGlobal(addressModel, isAdding);
        // The primary interface forwards this list's own handler. The secondary one only refreshes
        // the adapter after an add, edit or delete.
        addressEditPage.setPrimaryOperateInterface(onAddressOperateInterface);
        addressEditPage.setSecondaryOperateInterface(new OnAddressOperateInterface() {
            @Override
            public void onAddressEditClicked(CustomerAddressItemModel editModel) {
                refreshAdapter();
            }

            @Override
            public void onAddressDelectClicked(int position) {
                refreshAdapter();
            }

            @Override
            public void onAddressAddClicked(CustomerAddressItemModel addressModel) {
                refreshAdapter();
            }
        });
        // Skipped when detached. The container id resolves back to this fragment's own container,
        // which then receives the edit page.
        if (getActivity() != null) {
            CtripFragmentExchangeController.addFragment(getFragmentManager(), addressEditPage, getActivity().findViewById(getId()).getId(), addressEditPage.getTagName());
        }
    }


    @Override
    public int getBussinessType() {
        // Same code that AddressEditForGlobal reports from getSceneType.
        return 152;
    }

    @Override
    public void checkAddress(CustomerAddressItemModel addressData) {
        int varifyResult;
        // City-send lists use AddressVarify; other lists use the flight validator.
        if (isAddressListForCitySend) {
            varifyResult = AddressVarify.isAddressDataValidate(addressData, true, false);
        } else { // 送票地址
            varifyResult = FlightAddressValidator.validateAddress(addressData);
        }

        // A result of -1 means valid. Any other value is read as a string resource id for the
        // message shown in the dialog.
        if (varifyResult == -1) { // 验证通过
            // With no save listener set, a valid address is accepted without further action.
            if (onSaveButtonClickListener != null) {
                onSaveButtonClickListener.OnAddressListSaveButtonClicked(addressData);
            }
        } else { // 验证不通过
            CtripDialogExchangeModel dialogModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "address_error")
                    .setBackable(true)
                    .setSpaceable(true)
                    .setDialogContext(CtripBaseApplication.getInstance().getString(varifyResult))
                    .creat();
            showDialogFragment(dialogModel);
        }
    }
}
