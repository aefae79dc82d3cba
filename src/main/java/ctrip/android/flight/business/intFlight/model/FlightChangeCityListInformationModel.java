/*
 * Pairs a city code with its display name for a city list. Both fields are optional and start as
 * empty strings.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightGradeListInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightChangeCityListInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code3)
    public String cityCode = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String cityName = "";

    /**
     * Shares this service code with the grade list model.
     */
    public FlightChangeCityListInformationModel() {
        this.realServiceCode = "11000102";
    }

    /**
     * Returns the superclass clone, or null after logging if it throws.
     */
    @Override
    public FlightChangeCityListInformationModel clone() {
        FlightChangeCityListInformationModel result = null;
        try {
            result = (FlightChangeCityListInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
