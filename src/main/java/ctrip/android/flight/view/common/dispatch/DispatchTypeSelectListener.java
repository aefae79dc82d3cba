/*
 * Reacts to a pick in the delivery-type dropdown of DispatchFlightFragment. It closes the dropdown
 * and stores the chosen type in the dispatch model. For airport pickup with no pickup address yet,
 * it fills in a default from the departure pickup list. It then syncs delivery addresses, notifies
 * the optional change listener, and refreshes the type, delivery, pickup date-time, address and
 * dispatch views.
 */
package ctrip.android.flight.view.common.dispatch;

import ctrip.android.flight.viewmodel.DispatchAddressModel;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.widget.CtripDropdownListView;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.foundation.util.StringUtil;

class DispatchTypeSelectListener implements CtripDropdownListView.OnDropdownItemClickListener {
    final DispatchFlightFragment fragment;

    DispatchTypeSelectListener(DispatchFlightFragment fragment) {
        this.fragment = fragment;
    }

    public void onDropdownItemClick(int i, Object obj) {
        if (this.fragment.getFragmentManager() != null) {
            // The dropdown fragment is removed by its tag before the pick is applied. This step is
            // skipped when there is no fragment manager.
            CtripFragmentExchangeController.removeFragment(this.fragment.getFragmentManager(), DispatchFlightFragment.dropDownListTag);
        }
        // obj must be a DispatchTypeItem; any other type makes this cast throw ClassCastException.
        obj = (DispatchTypeItem) obj;
        this.fragment.dispatchModel.selectDispatchType = ((DispatchTypeItem) (obj)).getDeliveryType();
        if (this.fragment.dispatchModel.selectDispatchType != null) {
            if (EFlightDeliveryType.eNotNeedExpenseAccount == this.fragment.dispatchModel.selectDispatchType) {
                if (this.fragment.dispatchType == 1) {
                }
            } else if (EFlightDeliveryType.eDelivery == this.fragment.dispatchModel.selectDispatchType) {
                if (this.fragment.dispatchType == 1) {
                }
            } else if (EFlightDeliveryType.eExpress == this.fragment.dispatchModel.selectDispatchType) {
                if (this.fragment.dispatchType == 1) {
                } else if (this.fragment.dispatchType == 3) {
                }
            } else if (EFlightDeliveryType.eAirportGet == this.fragment.dispatchModel.selectDispatchType && this.fragment.dispatchType == 1) {
            }
        }
        // A default is set only for airport pickup with a non-empty departure list and an unnamed
        // current address, so an address already chosen is kept.
        if (this.fragment.dispatchModel.selectDispatchType == EFlightDeliveryType.eAirportGet) {
            if (this.fragment.importContent.airGetAddressInDeliveryList_Depart.size() > 0) {
                if (StringUtil.emptyOrNull(this.fragment.dispatchModel.selectAirGetAddress.addressName)) {
                    DispatchAddressModel addressModel = this.fragment.importContent.airGetAddressInDeliveryList_Depart.get(0).clone();
                    obj = addressModel;
                    // 不在保险站点且订单含保险时不默认选中取票地址
                    if (!DispatchUtil.containsString(this.fragment.insuranceSites, (new StringBuilder()).append(addressModel.sendSite).toString())) {
                        if (this.fragment.orderIncludesInsurance) {
                            obj = new DispatchAddressModel();
                        }
                    }
                    this.fragment.dispatchModel.selectAirGetAddress = ((DispatchAddressModel) (obj));
                }
            }
        }
        this.fragment.syncDeliveryAddresses();
        if (this.fragment.changeListener != null) {
            this.fragment.changeListener.onChanged();
        }
        this.fragment.refreshDeliveryTypeViews();
        this.fragment.updateDeliveryViews();
        this.fragment.updateAirGetDateTime();
        this.fragment.refreshAddressDisplay();
        this.fragment.refreshDispatchViews();
    }
}
