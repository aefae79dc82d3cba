/*
 * Turns the site list of a domestic or international delivery information response into
 * DispatchAddressModel entries and remembers the delivery type it was filled for. Each fill
 * replaces both the type and the list. The date and remark getters read only the first site, so
 * they depend on the server putting the reference site first.
 */
package ctrip.android.flight.viewmodel;

import ctrip.android.flight.business.global.model.FlightIntlDeliveryInformationModel;
import ctrip.android.flight.business.inland.model.FlightDeliveryInformationV2Model;
import ctrip.android.flight.business.inland.model.FlightDeliverySiteV2Model;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class FlightDispatchDeliverySiteViewModel extends ViewModel {

    /**
     * Stays NULL until a response of one of the two supported types has been filled.
     */
    private EFlightDeliveryType deliveryType = EFlightDeliveryType.NULL;
    private List<DispatchAddressModel> siteList = new ArrayList<>();


    public void fillViewModelWithServiceModel(CtripBusinessBean response, EFlightDeliveryType aDeliveryType) {
        // A null response or type leaves the previous type and sites unchanged.
        if (response == null || aDeliveryType == null) return;
        // Both branches do the same steps for their response type: set the type, empty the list,
        // then convert each site in order.
        if (response instanceof FlightDeliveryInformationV2Model) {
            deliveryType = aDeliveryType;
            if (siteList == null) {
                siteList = new ArrayList<>();
            } else if (!siteList.isEmpty()) {
                siteList.clear();
            }
            FlightDeliveryInformationV2Model deliveryInformationModel = (FlightDeliveryInformationV2Model) response;
            if (deliveryInformationModel != null && deliveryInformationModel.siteList != null && !deliveryInformationModel.siteList.isEmpty()) {
                for (FlightDeliverySiteV2Model model : deliveryInformationModel.siteList) {
                    DispatchAddressModel tmp = new DispatchAddressModel();
                    // The merge flag is true only when filling for eMerge, so each address is
                    // filled for merge delivery or for an ordinary one.
                    tmp.fillViewModelFromServiceModel(model, aDeliveryType.equals(EFlightDeliveryType.eMerge));
                    siteList.add(tmp);
                }
            }
        } else if (response instanceof FlightIntlDeliveryInformationModel) {
            deliveryType = aDeliveryType;
            if (siteList == null) {
                siteList = new ArrayList<>();
            } else if (!siteList.isEmpty()) {
                siteList.clear();
            }
            FlightIntlDeliveryInformationModel deliveryInformationModel = (FlightIntlDeliveryInformationModel) response;
            if (deliveryInformationModel != null && deliveryInformationModel.siteList != null && !deliveryInformationModel.siteList.isEmpty()) {
                for (FlightDeliverySiteV2Model model : deliveryInformationModel.siteList) {
                    DispatchAddressModel tmp = new DispatchAddressModel();
                    tmp.fillViewModelFromServiceModel(model, aDeliveryType.equals(EFlightDeliveryType.eMerge));
                    siteList.add(tmp);
                }
            }
        }
    }

    public EFlightDeliveryType getDeliveryType() {
        return deliveryType;
    }

    public List<DispatchAddressModel> getSiteList() {
        // Returns the live list; a response with no sites leaves it empty rather than null.
        return siteList;
    }

    public String getDefaultExpressDate() {
        // Reads the first site; with no sites it returns "", as do the three getters below.
        return siteList == null || siteList.isEmpty() ? "" : siteList.get(0).defaultExpressDate;
    }

    public String getExpressStartDate() {
        return siteList == null || siteList.isEmpty() ? "" : siteList.get(0).expressStartDate;
    }

    public String getExpressEndDate() {
        return siteList == null || siteList.isEmpty() ? "" : siteList.get(0).expressEndDate;
    }

    public String getExpressRemark() {
        return siteList == null || siteList.isEmpty() ? "" : siteList.get(0).expressRemark;
    }
}
