/*
 * Links one passenger ID to a ticket type for a given segment. All three fields are required, at
 * indexes 0 to 2. clone() returns the super.clone() copy, or logs the exception and returns null.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightPassengerSettingModel extends CtripBusinessBean implements Cloneable {
    public FlightPassengerSettingModel() {
        super.realServiceCode = "13001601";
    }

    /**
     * Per the format, 0 applies the setting without regard to segment, and 1 and 2 name the
     * outbound and return legs. For example, a setting for the return leg only carries segmentNo
     * 2.
     */
    @SerializeField( format = "0=不分航程;1=第一程（去程）;2=第二程（返程）", type = SerializeType.Int4, index = 0, require = true)
    public int segmentNo = 0;   //	航程

    @SerializeField( type = SerializeType.Int10, index = 1, require = true)
    public int passengerID = 0;    //	乘客ID

    @SerializeField( format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", type = SerializeType.Enum, serverType = "BasicPassengerType", index = 2, require = true)
    public BasicPassengerTypeEnum ticketType = BasicPassengerTypeEnum.NULL; //	票类

    @Override
    public FlightPassengerSettingModel clone() {
        FlightPassengerSettingModel _tmp = null;
        try {
            _tmp = (FlightPassengerSettingModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _tmp;
    }
}
