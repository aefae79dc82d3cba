/*
 * Holds airport traffic figures: arrival count, arrival speed and departure speed, all as strings,
 * plus an int status code and its display text. The status codes listed are 1 normal, 2 minor
 * delays, 3 major delays and 4 unknown. The default of 0 is none of these, so a bean the server
 * never filled reports a code outside that list. The fields use SerializeField only, and clone()
 * copies a bean that holds just an int and Strings.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 机场流量信息
 *
 */
public class AirportFlowInformationModel extends CtripBusinessBean implements Cloneable {
    public AirportFlowInformationModel() {
        // Shares this service code with the emergency and weather models.
        super.realServiceCode = "12200101";
    }

    /**
     * 到达航班量
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String arrCount = "";

    /**
     * 进港速度
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String arrSpeed = "";

    /**
     * 起飞速度
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String depSpeed = "";

    /**
     * 机场状态
     */
    @SerializeField(format = "1=机场运行正常;2=小面积延误;3=大面积延误;4=当前机场状态无法判断", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int airportStatusType = 0;

    /**
     * 机场状态文案
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String airportStatusRemark = "";

    @Override
    public AirportFlowInformationModel clone() {
        // Returned as null when super.clone() throws.
        AirportFlowInformationModel model = null;
        try {
            model = (AirportFlowInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
