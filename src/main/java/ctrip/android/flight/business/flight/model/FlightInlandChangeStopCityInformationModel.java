/*
 * Holds a single stop-over city name for an inland change flight. It defaults to an empty string
 * and is optional in serialization. clone() is a plain super.clone() with any failure logged.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * FlightInlandChangeStopCityInformation业务对象
 */
public class FlightInlandChangeStopCityInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Shares service code "10002001" with the special-display model.
     */
    public FlightInlandChangeStopCityInformationModel() {
        super.realServiceCode = "10002001";
    }

    /**
     * 城市名称
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String cityName = "";


    @Override
    public FlightInlandChangeStopCityInformationModel clone() {
        // Stays null, and null is returned, if super.clone() throws; the only field is a String,
        // so nothing else is copied.
        FlightInlandChangeStopCityInformationModel result = null;
        try {
            result = (FlightInlandChangeStopCityInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}
