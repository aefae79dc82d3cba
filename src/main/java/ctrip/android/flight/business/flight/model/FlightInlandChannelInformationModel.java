/*
 * Describes the channel an inland flight request comes through: channelType (1 for H5, 2 for app)
 * and a free-form channelParams string returned by that channel. Both fields are optional and only
 * stored. The default channelType of 0 matches neither listed value, so code reading it must treat
 * 0 as "not set".
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * FlightInlandChannelInformation业务对象
 */
public class FlightInlandChannelInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightInlandChannelInformationModel() {
        // Sets realServiceCode to "10400102" for every instance.
        super.realServiceCode = "10400102";
    }

    /**
     * 渠道类型 , 1=H5渠道（目前支持H5的联付项目）;2=APP渠道
     */
    @SerializeField(format = "1=H5渠道（目前支持H5的联付项目）;2=APP渠道", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int channelType = 0;

    /**
     * 渠道返回的参数
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String channelParams = "";


    @Override
    public FlightInlandChannelInformationModel clone() {
        // Returned as null when super.clone() throws; an int and a String need no further copying.
        FlightInlandChannelInformationModel result = null;
        try {
            result = (FlightInlandChannelInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}
