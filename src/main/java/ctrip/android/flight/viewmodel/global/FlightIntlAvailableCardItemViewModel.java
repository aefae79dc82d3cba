/*
 * Copies one card entry's type, default flag, message, puindex and weight from the service model
 * into this view model.
 */
package ctrip.android.flight.viewmodel.global;

import ctrip.android.flight.business.model.FlightAvailableCardItemInformationModel;
import ctrip.business.ViewModel;

/**
 * 国际可用的乘机人证件信息model
 */
public class FlightIntlAvailableCardItemViewModel extends ViewModel {
    public int cardType;    // 证件类型
    public boolean isDefault;    // 是否默认
    public String messageInfo = "";    // 显示信息
    /**
     * Grouping key: FlightIntlAvailableCardViewModel collects items with equal puindex into one
     * list.
     */
    public String puindex;
    public int weight;   // 优先级
    public FlightIntlAvailableCardItemViewModel() {
    }
    /**
     * A null service model leaves every field at its default.
     */
    public void setViewModelFromServiceModel(FlightAvailableCardItemInformationModel serviceModel) {
        if (serviceModel == null) {
            return;
        }
        this.cardType = serviceModel.cardType;
        this.isDefault = serviceModel.isDefault;
        this.messageInfo = serviceModel.message;
        this.puindex = serviceModel.puIndex;
        this.weight = serviceModel.weight;
    }
}
