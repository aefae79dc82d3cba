/*
 * Copies the delivery note, delivery name, send fee and eligibility flag from either of two
 * delivery-information beans into one view model. Starting values are empty strings, a new
 * PriceType and false, so a bean of another type changes nothing.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.global.model.FlightIntlDeliveryInformationModel;
import ctrip.android.flight.business.inland.model.FlightDeliveryInformationV2Model;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class FlightDispatchSFViewModel extends ViewModel {
    public String remark;
    public String deliveryName;
    public PriceType sendFee;
    public boolean needCheckAddressValid;

    public FlightDispatchSFViewModel() {
        remark = "";
        deliveryName = "";
        sendFee = new PriceType();
        needCheckAddressValid = false;
    }

    /**
     * The two branches read identically named fields from different bean classes. siteList and
     * extendInfoModel are dereferenced without checks, so each must be non-null or a
     * NullPointerException is thrown.
     */
    public void setViewModelFromService(CtripBusinessBean model) {
        if (model instanceof FlightDeliveryInformationV2Model) {
            FlightDeliveryInformationV2Model typeV2Model = (FlightDeliveryInformationV2Model) model;
            // Only the first site's remark is used; when the list is empty, remark keeps its
            // earlier value.
            if (!typeV2Model.siteList.isEmpty())
                this.remark = typeV2Model.siteList.get(0).remark;
            this.deliveryName = typeV2Model.deliveryName;
            // This assigns the bean's PriceType object itself, so the model and the bean share one
            // instance.
            this.sendFee = typeV2Model.extendInfoModel.sendFee;
            this.needCheckAddressValid = typeV2Model.needCheckEligibility;
        } else if (model instanceof FlightIntlDeliveryInformationModel) {
            FlightIntlDeliveryInformationModel typeV2Model = (FlightIntlDeliveryInformationModel) model;
            if (!typeV2Model.siteList.isEmpty())
                this.remark = typeV2Model.siteList.get(0).remark;
            this.deliveryName = typeV2Model.deliveryName;
            this.sendFee = typeV2Model.extendInfoModel.sendFee;
            this.needCheckAddressValid = typeV2Model.needCheckEligibility;
        }
    }
}
