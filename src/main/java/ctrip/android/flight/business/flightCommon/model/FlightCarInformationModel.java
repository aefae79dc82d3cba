/*
 * Groups a flight number and class with a list of FlightCarBasicInformationModel entries, each
 * describing one end of the flight. clone() replaces that list reference through
 * BusinessListUtil.cloneList after the super.clone() step.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightCarQueryResultInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightCarInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The field name is spelled filghtNo, and serializers and callers refer to it by that
     * spelling.
     */
    @SerializeField(require = true, index = 0, type = SerializeType.Code8, format = "", length = 0, serverType = "")
    public String filghtNo = "";
    @SerializeField(require = true, index = 1, type = SerializeType.Code2, format = "", length = 0, serverType = "")
    public String flightClass = "";
    /**
     * The field is required and typed as a List; it starts empty, so an unfilled model still holds
     * a list object here rather than null.
     */
    @SerializeField(require = true, serverType = "FlightCarBasicInformation", index = 2, type = SerializeType.List, format = "", length = 0)
    public ArrayList<FlightCarBasicInformationModel> flightBasicInfoList = new ArrayList<>();

    public FlightCarInformationModel() {
        super.realServiceCode = "13006601";
    }

    @Override
    public FlightCarInformationModel clone() {
        FlightCarInformationModel bean = null;
        try {
            bean = (FlightCarInformationModel) super.clone();
            // The list is reassigned so the returned bean does not keep the list field value from
            // super.clone(); if either step throws, the exception is logged and the result may be
            // null.
            bean.flightBasicInfoList = BusinessListUtil.cloneList(flightBasicInfoList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }

}
