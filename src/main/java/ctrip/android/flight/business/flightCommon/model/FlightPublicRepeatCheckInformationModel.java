/*
 * Describes the flight that triggered a duplicate-order check: segment, flight index and number,
 * departure city by code and by ID, cabin grade and departure date. Every field except
 * departCityCode is marked require = true. All fields start at empty, zero or NULL defaults, so a
 * caller fills them before the bean is serialized. The copy is made by one super.clone() call.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * segmentNo 0 is a meaningful value (no per-segment split), so the default cannot signal that the
 * field was left unset. flightNo is a Code8 string and departCityCode a Code3 string, while
 * departCityID gives the city as an int.
 */
public class FlightPublicRepeatCheckInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 重复订单检测航段编号(0=不分航程;1=第一程（去程）;2=第二程（返程）)
     *
     */
    @SerializeField(index = 0,
            type = SerializeType.Int4,
            require = true,
            format = "0=不分航程;1=第一程（去程）;2=第二程（返程）"
    )
    public int segmentNo = 0;

    /**
     * 航班Index
     *
     */
    @SerializeField(index = 1,
            type = SerializeType.Int4,
            require = true
    )
    public int flightIndex = 0;

    /**
     * 重复订单检测违反航班号
     *
     */
    @SerializeField(index = 2,
            type = SerializeType.Code8,
            require = true
    )
    public String flightNo = "";

    /**
     * 重复订单检测违反出发城市三字码
     *
     */
    @SerializeField(index = 3,
            type = SerializeType.Code3,
            require = false
    )
    public String departCityCode = "";

    /**
     * 重复订单检测违反出发城市ID
     *
     */
    @SerializeField(index = 4,
            type = SerializeType.Int10,
            require = true
    )
    public int departCityID = 0;

    /**
     * 机票舱位等级(0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱 )
     *
     */
    @SerializeField(index = 5,
            type = SerializeType.Enum,
            serverType = "FlightClassGrade",
            format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱 ",
            require = true
    )
    public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;

    /**
     * 重复订单检测违反出发日期
     *
     */
    @SerializeField(index = 6,
            type = SerializeType.DateTime,
            require = true
    )
    public String departDate = "";


    public FlightPublicRepeatCheckInformationModel() {
        super();

        // Shares the service code of the duplicate-order models in this package.
        super.realServiceCode = "13001201";

    }

    /**
     * Every field is a primitive, a String or an enum constant, so the super.clone() copy needs no
     * per-field work. On an exception it logs and returns null.
     */
    @Override
    public FlightPublicRepeatCheckInformationModel clone() {
        FlightPublicRepeatCheckInformationModel newModel = null;
        try {
            newModel = (FlightPublicRepeatCheckInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newModel;
    }
}
