/*
 * Request bean for a low-price flight alert search. It carries a source type, a device token, a
 * departure and arrival city pair and a push date window. Each field has a zero-based
 * SerializeField index and a one-based protobuf tag, with tag = index + 1 (index 0 is tag 1, index
 * 5 is tag 6). The constructor gives every field a default, and clone returns a copy or null.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * ****************************
 * Class discription:机票低价提醒搜索请求
 * <p/>
 * ****************************
 */
public class FlightLowPriceSubscriptionSearchRequest extends CtripBusinessBean implements Cloneable {
    //来源类型
    @SerializeField(format="1=国内;2=国际", index=0, length=0, require = true, serverType="",type=SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int sourceType;
    //设备标识
    @SerializeField(format="", index=1, length=0, require = true, serverType="",type=SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String deviceToken;
    //出发城市代码
    @SerializeField(format="", index=2, length=0, require = true, serverType="",type=SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String departCityCode;
    //到达城市代码
    @SerializeField(format="", index=3, length=0, require = true, serverType="",type=SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String arriveCityCode;
    //开始推送日期
    @SerializeField(format="", index=4, length=0, require = true, serverType="",type=SerializeType.DateTime)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String beginPushDate;
    //结束推送日期
    @SerializeField(format="", index=5, length=0, require = true, serverType="",type=SerializeType.DateTime)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String endPushDate;

    /**
     * Uses the same realServiceCode as the matching search response. Every string starts empty
     * rather than null, so a new bean has no null fields.
     */
    public FlightLowPriceSubscriptionSearchRequest() {
        realServiceCode = "13015901";
        // The format string lists only 1 and 2, so the default of 0 matches neither; set
        // sourceType before the request is used.
        sourceType = 0;
        deviceToken = "";
        departCityCode = "";
        arriveCityCode = "";
        // Both push dates are declared DateTime for SerializeField but STRING for protobuf, so
        // they are held here as plain strings.
        beginPushDate = "";
        endPushDate = "";

    }

    /**
     * Casts the inherited clone to this type; every field is an int or an immutable String, so
     * nothing needs a separate copy. If cloning throws, the stack trace is printed and null is
     * returned, so callers must check for null.
     */
    @Override
    public FlightLowPriceSubscriptionSearchRequest clone() {
        FlightLowPriceSubscriptionSearchRequest flightLowPriceSubscriptionSearchRequest = null;
        try {
            flightLowPriceSubscriptionSearchRequest = (FlightLowPriceSubscriptionSearchRequest) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightLowPriceSubscriptionSearchRequest;
    }
}
