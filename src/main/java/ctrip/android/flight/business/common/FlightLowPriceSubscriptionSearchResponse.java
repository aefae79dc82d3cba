/*
 * Response bean for the low-price alert search. It holds a result code, an optional message and a
 * count, with SerializeField indexes 0 to 2 matching protobuf tags 1 to 3. It shares its
 * realServiceCode with the search request, and clone returns a copy or null.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * ****************************
 * Class discription:查询游客的低价线路提醒信息的响应
 * <p/>
 * ****************************
 */
public class FlightLowPriceSubscriptionSearchResponse extends CtripBusinessBean implements Cloneable {
    //结果可能为
    @SerializeField(format="0=成功;1=失败", index=0, length=0, require = true, serverType="",type=SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result;
    //详细信息
    @SerializeField(format="", index=1, length=0, require = false, serverType="",type=SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMsg;
    //数量
    @SerializeField(format="", index=2, length=0, require = true, serverType="",type=SerializeType.Int4)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int count;

    /**
     * Every field starts at a default, and resultMsg starts as an empty string rather than null.
     */
    public FlightLowPriceSubscriptionSearchResponse() {
        realServiceCode = "13015901";
        // By the format string, 0 means success, so a response that is never filled in reads as a
        // success with a count of 0.
        result = 0;
        resultMsg = "";
        count = 0;

    }

    /**
     * No field holds a mutable object, so the inherited clone is all that is done. Any exception
     * is printed and null is returned.
     */
    @Override
    public FlightLowPriceSubscriptionSearchResponse clone() {
        FlightLowPriceSubscriptionSearchResponse flightLowPriceSubscriptionSearchResponse = null;
        try {
            flightLowPriceSubscriptionSearchResponse = (FlightLowPriceSubscriptionSearchResponse) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightLowPriceSubscriptionSearchResponse;
    }
}
