/*
 * Carries a city's name and time zone as two string fields at indexes 0 and 1. clone() returns the
 * super.clone() copy, or logs the exception and returns null if cloning throws.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightPOICityByCityCodeInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightPOICityByCityCodeInformationModel() {
        super.realServiceCode = "13005501";
    }

    @SerializeField(type = SerializeType.Dynamic, index = 0)
    public String cityName = "";    //城市名称

    @SerializeField(type = SerializeType.Dynamic, index = 1)
    public String timeZone = "";    //时区

    @Override
    public FlightPOICityByCityCodeInformationModel clone() {
        FlightPOICityByCityCodeInformationModel _tmp = null;

        try {
            // Both fields are immutable Strings, so the copy from super.clone() needs no further
            // field copying here.
            _tmp = (FlightPOICityByCityCodeInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _tmp;
    }
}
