/*
 * Request bean for service code "13024001", shared with ReceiveCouponResponse, that sends a single
 * int coupon id under tag 1, defaulting to 0. Its clone() relies only on the superclass clone.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 
 * @description 上车红包的领取请求
 *
 */
public class ReceiveCouponRequest extends CtripBusinessBean implements Cloneable{
    
    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.INT32)
    public int couponId=0;
    
    public ReceiveCouponRequest(){
        super.realServiceCode="13024001";
    }
    
    @Override
    public ReceiveCouponRequest clone(){
        // If super.clone throws, object stays null and the method returns null.
        Object object=null;
        try {
            object=super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (ReceiveCouponRequest) object;
    }
}
