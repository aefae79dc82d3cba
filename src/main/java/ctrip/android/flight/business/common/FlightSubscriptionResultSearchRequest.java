/*
 * Request bean for a summary of subscribed low-price data. Its single parameter string is at
 * SerializeField index 0 and protobuf tag 1, the constructor sets the service code and an empty
 * string, and clone returns a copy or null.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * ****************************
 * Class discription:获取已经订阅的机票低价数据摘要
 * <p/>
 * ****************************
 */
public class FlightSubscriptionResultSearchRequest extends CtripBusinessBean implements Cloneable {
    //查询参数
    @SerializeField(format="", index=0, length=0, require = true, serverType="",type=SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String paramString;

    /**
     * paramString starts as an empty string, not null, though the annotation marks it required.
     */
    public FlightSubscriptionResultSearchRequest() {
        realServiceCode = "13018001";
        paramString = "";

    }

    /**
     * A single String field needs no extra copying. Any exception is printed and null is returned.
     */
    @Override
    public FlightSubscriptionResultSearchRequest clone() {
        FlightSubscriptionResultSearchRequest flightSubscriptionResultSearchRequest = null;
        try {
            flightSubscriptionResultSearchRequest = (FlightSubscriptionResultSearchRequest) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightSubscriptionResultSearchRequest;
    }
}
