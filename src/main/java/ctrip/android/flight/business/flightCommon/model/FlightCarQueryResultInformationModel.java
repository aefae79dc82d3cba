/*
 * Carries a price mark string and a list of vehicle records from a car query result. Both fields
 * are optional on the wire. clone() reassigns the vehicle list through BusinessListUtil.cloneList
 * after super.clone().
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.VehicleInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightCarQueryResultInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(require = false, index = 0, type = SerializeType.Dynamic, format = "", length = 0, serverType = "")
    public String priceMark = "";
    /**
     * The serverType is VehicleInformation and the elements are the VehicleInformationModel
     * imported from the common model package.
     */
    @SerializeField(require = false, serverType = "VehicleInformation", index = 1, type = SerializeType.List, format = "", length = 0)
    public ArrayList<VehicleInformationModel> vehicleInfoList = new ArrayList<>();

    public FlightCarQueryResultInformationModel() {
        super.realServiceCode = "13006601";
    }

    @Override
    public FlightCarQueryResultInformationModel clone() {
        FlightCarQueryResultInformationModel bean = null;
        try {
            bean = (FlightCarQueryResultInformationModel) super.clone();
            // If super.clone() throws, bean stays null, the exception is logged and null is
            // returned to the caller.
            bean.vehicleInfoList = BusinessListUtil.cloneList(vehicleInfoList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }

}
