/*
 * Request bean for a low-price subscription list query, paired with
 * FlightLowPriceSubscriptionListSearchResponse through the same realServiceCode. It sends a
 * required device token and an optional source type, each with a protobuf tag one above its index.
 * clone returns a plain copy, or null if copying throws.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightLowPriceSubscriptionListSearchRequest extends CtripBusinessBean implements Cloneable {

    
    /**
     * Required; it starts empty, so an unset token is "" rather than null.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String deviceToken = "";

    
    /**
     * Format text: 0 = home page query, 1 = list page query, 2 = low-price list query. The initial
     * 0 selects the home page case.
     */
    @SerializeField(format = "0=首页查询;1=列表页查询;2=低价列表查询", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int sourceType = 0;

    public FlightLowPriceSubscriptionListSearchRequest() {
        realServiceCode = "13017801";
    }
    @Override
    public FlightLowPriceSubscriptionListSearchRequest clone() {
        FlightLowPriceSubscriptionListSearchRequest cloneObject = null;
        try{
            cloneObject = (FlightLowPriceSubscriptionListSearchRequest)super.clone();
        }catch(Exception e){
            e.printStackTrace();
        }
        return cloneObject;
    }

}
