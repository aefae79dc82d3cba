/*
 * Describes one low-price calendar subscription, sent with an operation code for add, delete or
 * modify and keyed by taskId. Besides the route, the push window and the subscribed low price, it
 * carries a phone number with an optional country code and a flagMap of push channels.
 * Serialization indices 0 to 11 pair with protobuf tags 1 to 12. Every field except countryCode is
 * marked require = true for the serializer. Construction sets the service code, and clone returns
 * a copy or null.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 低价日历-可订阅数据
 * PROTOCOL: 13017901
 */
public class FlightLowPriceSubscriptionItemInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 操作类型
     */
    @SerializeField(format = "1=Add=新增;2=Delete=删除;3=Modify=修改", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int operateType = 0;
    /**
     * 订阅任务Id
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long taskId = 0;
    /**
     * 出发城市三字码
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String departCityCode = "";
    /**
     * 抵达城市三字码
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String arriveCityCode = "";
    /**
     * 出发城市名称
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String departCityName = "";
    /**
     * 到达城市名称
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String arriveCityName = "";
    /**
     * 开始推送日期
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String beginPushDate = "";
    /**
     * 结束推送日期
     */
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String endPushDate = "";
    /**
     * 订阅低价
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.Price)
    public PriceType lowPrice = new PriceType();
    /**
     * 手机号码
     */
    @SerializeField(format = "", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String mobilephone = "";
    /**
     * 国家代码
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String countryCode = "";
    /**
     * 该订阅信息包含的推送渠道
     * map1=1系统推送订阅消息（一键订阅时默认）,2微信服务号推送订阅消息,4短信推送订阅消息
     */
    @SerializeField(format = "1=系统推送订阅消息（一键订阅时默认）;2=微信服务号推送订阅消息;4=短信推送订阅消息", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.INT64)
    public long flagMap = 0;
    
    /**
     * Defaults leave operateType at 0, which is outside the 1 to 3 listed for add, delete and
     * modify. They also leave flagMap at 0, which matches none of the listed channels. The channel
     * values 1, 2 and 4 are distinct powers of two, so a sum such as 5 (1 + 4) can only come from
     * the system push and SMS values.
     */
    public FlightLowPriceSubscriptionItemInformationModel() {
        // Stores the code in the base bean's realServiceCode, and it equals the PROTOCOL code in
        // the class Javadoc.
        super.realServiceCode = "13017901";
    }
    
    /**
     * Returns this class's type directly, or null if super.clone() throws. The lowPrice PriceType
     * field is not reassigned here after the base copy.
     */
    @Override
    public FlightLowPriceSubscriptionItemInformationModel clone() {
        FlightLowPriceSubscriptionItemInformationModel obj = null;
        try {
            obj = (FlightLowPriceSubscriptionItemInformationModel) super.clone();
        } catch (Exception e) {
            // Printing the trace is the only handling, so the failure reaches the caller only as
            // the null return.
            e.printStackTrace();
        }
        return obj;
    }
}
