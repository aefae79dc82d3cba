/*
 * Carries three required fields: two city codes of SerializeType Code3, and a departure date-time
 * kept as a String whose format note is yyyyMMddHHmmss. A value in that pattern therefore has 14
 * digits, year first. All three default to the empty string, so a caller has to assign each one
 * before every required field holds a value. The constructor sets realServiceCode, and clone
 * returns a super.clone copy, or null after logging a failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 火车票availability请求信息
 *
 */
public class FlightTrainGroupInformationModel extends CtripBusinessBean implements Cloneable {

	public FlightTrainGroupInformationModel() {
		realServiceCode = "10002501";
	}

    /**
     * departCityCode
     */
    @SerializeField(index = 0, format = "", length = 0, require = true, serverType = "", type = SerializeType.Code3)
    public String departCityCode = "";
    /**
     * arriveCityCode
     */
    @SerializeField(index = 1, format = "", length = 0, require = true, serverType = "", type = SerializeType.Code3)
    public String arriveCityCode = "";
    /**
     * departDate
     */
    @SerializeField(index = 2, format = "yyyyMMddHHmmss", length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    public String departDate = "";

    /**
     * Only String fields are present, so no step beyond super.clone is needed to keep the copy's
     * values apart from this one's.
     */
    @Override
    public FlightTrainGroupInformationModel clone() {
        FlightTrainGroupInformationModel cloneModel = null;
        try {
            cloneModel = (FlightTrainGroupInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
