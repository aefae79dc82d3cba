/*
 * Fragment listing saved addresses for a flight order, whose title and edit page depend on the
 * delivery type passed in. The title reads one way for express mailing and another for every other
 * type, null included. Adding or editing opens AddressEditForFlight in this fragment's container,
 * and any add, edit or delete made there refreshes this list. A chosen address is validated before
 * it reaches the save listener; a failure shows the validator's message in a dialog instead.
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
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;

/**
 * 机票地址列表界面；
 */
public class AddressListForFlight extends AddressListBaseFragment {
	/**
	 * Null when the no-argument constructor is used. In that case onActivityCreated falls back to
	 * the delivery-address title, and the edit page is given null.
	 */
	private EFlightDeliveryType deliverytype;

	public AddressListForFlight(){

	}

	public AddressListForFlight(CustomerAddressItemModel addressModel, EFlightDeliveryType deliverytype) {
		super(addressModel);
		this.deliverytype = deliverytype;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (deliverytype != null) {
			if (EFlightDeliveryType.eExpress == deliverytype) { // 邮寄
				title.setTitleText("选择常用地址");
			} else {
				title.setTitleText("选择常用送票地址");
			}
		} else {
			title.setTitleText("选择常用送票地址");
		}
	}

	@Override
	protected void goToAddressEditView(CustomerAddressItemModel addressModel, boolean isAdding) {
		if (deliverytype == EFlightDeliveryType.eDelivery) {
			// 送票到家
		} else if (deliverytype == EFlightDeliveryType.eExpress) { // 邮寄
			// 邮寄
		}
		// The primary interface is this list's own handler, passed through. The secondary one only
		// refreshes this list's adapter after each add, edit or delete.
		AddressEditForFlight addressEditPage = new AddressEditForFlight(addressModel, isAdding, deliverytype);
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
		// Skipped when the fragment is detached. getId() is the id of this fragment's container,
		// so the lookup resolves back to that same container and the edit page is added there.
		if (getActivity() != null) {
			CtripFragmentExchangeController.addFragment(getFragmentManager(), addressEditPage, getActivity().findViewById(getId()).getId(), addressEditPage.getTagName());
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Fixed code 153, whereas AddressListForGlobal returns 152.
	 */
	@Override
	public int getBussinessType() {
		return 153;
	}

	@Override
	public void checkAddress(CustomerAddressItemModel addressData) {
		int varifyResult;
		// City-send lists use the shared AddressVarify check; every other list uses the flight
		// validator.
		if (isAddressListForCitySend) {
			varifyResult = AddressVarify.isAddressDataValidate(addressData, true, false);
		} else { // 送票地址
            varifyResult = FlightAddressValidator.validateAddress(addressData);
		}
		// A result of -1 means the address passed. Any other result is passed to getString below,
		// so it must be a string resource id for the error text.
		if (varifyResult == -1) { // 验证通过
			// With no save listener set, a valid address triggers no further action.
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
