/*
 * Response bean for service code "13024001", matching ReceiveCouponRequest. It carries an int
 * result (tag 1), a message string (tag 2) and an int coupon status (tag 3). Defaults are 0, the
 * empty string and 0. All fields are primitives or immutable strings, so clone() relies only on
 * the superclass clone.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 
 * @description 上车红包的领取返回
 *
 */
public class ReceiveCouponResponse extends CtripBusinessBean implements Cloneable{
    
    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.INT32)
    public int result=0;
    
    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.STRING)
    public String message="";
    
    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=3, type=ProtoBufferField.Datatype.INT32)
    public int couponStatus=0;
    
    public ReceiveCouponResponse(){
        super.realServiceCode="13024001";
    }
    
    @Override
    public ReceiveCouponResponse clone(){
        // On an exception from super.clone, object remains null and the method returns null.
        Object object=null;
        try {
            object=super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (ReceiveCouponResponse) object;
    }
}
