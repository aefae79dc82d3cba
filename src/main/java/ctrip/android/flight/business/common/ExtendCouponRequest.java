/*
 * Request bean for the extend-coupon call, holding a string parameter and an integer scene type,
 * with a constructor that sets the realServiceCode matching ExtendCouponResponse.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
* 13032701接口
*/
public class ExtendCouponRequest extends CtripBusinessBean implements Cloneable {

/**
 * paramstr = string
 */
@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
public String paramstr = "";
/**
 * sceneType = int32
 */
@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT32)
public int sceneType = 0;

public ExtendCouponRequest () {
realServiceCode = "13032701";
}

@Override
public ExtendCouponRequest clone() {
ExtendCouponRequest _clone = null;
try {
// A plain shallow copy is enough because the only fields are a String and an int.
_clone = (ExtendCouponRequest) super.clone();
}catch (Exception e) {
e.printStackTrace();
}
return _clone;
}

}
