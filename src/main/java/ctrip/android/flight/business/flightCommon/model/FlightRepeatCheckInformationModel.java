/*
 * Names the departure city and date flagged by a duplicate-order check. It omits the segment,
 * flight and cabin fields that FlightPublicRepeatCheckInformationModel in this package carries.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightPublicRepeatCheckInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * departCityID and departDate are marked required while departCityCode is optional, so the numeric
 * ID is the city field flagged as mandatory.
 */
public class FlightRepeatCheckInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 重复订单检测违反出发城市三字码
     *
     */
    @SerializeField(index = 0,
            type = SerializeType.Code3,
            require = false
    )
    public String departCityCode = "";

    /**
     * 重复订单检测违反出发城市ID
     *
     */
    @SerializeField(index = 1,
            type = SerializeType.Int10,
            require = true
    )
    public int departCityID = 0;

    /**
     * 重复订单检测违反出发日期
     *
     */
    @SerializeField(index = 2,
            type = SerializeType.DateTime,
            require = true
    )
    public String departDate = "";


    public FlightRepeatCheckInformationModel() {
        super();

        super.realServiceCode = "13001201";

    }

    /**
     * The fields are Strings and an int, so the super.clone() copy is complete. A failure is
     * logged and returns null.
     */
    @Override
    public FlightRepeatCheckInformationModel clone() {
        FlightRepeatCheckInformationModel newModel = null;
        try {
            newModel = (FlightRepeatCheckInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}
