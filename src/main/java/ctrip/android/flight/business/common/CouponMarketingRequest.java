/*
 * Request bean for the coupon-marketing call. Its protobuf fields hold the trip type, a repeated
 * list of RouteModel routes, a business type, a seat grade and a flag. The constructor sets the
 * realServiceCode that CouponMarketingResponse also uses, and clone copies the bean while
 * replacing the route list reference.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.RouteModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
* 13000401接口
*/
public class CouponMarketingRequest extends CtripBusinessBean implements Cloneable {

/**
 * 行程类型 = int32
 */
@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
public int tripType = 0;
/**
* 航线信息列表 = RouteModel
*/
@ProtoBufferField(tag = 2, label = Label.REPEATED, type = Datatype.MESSAGE)
public ArrayList<RouteModel> routeInfoList = new ArrayList<RouteModel>();
/**
 * bizType = int32
 */
@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.INT32)
public int bizType = 0;
/**
 * 座舱等级 = int32
*/
@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.INT32)
public int seatGrade = 0;
/**
 * flag = int32
 */
@ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.INT32)
public int flag = 0;

public CouponMarketingRequest () {
realServiceCode = "13000401";
}

@Override
public CouponMarketingRequest clone() {
CouponMarketingRequest _clone = null;
try {
_clone = (CouponMarketingRequest) super.clone();
// Without this line the clone and the original would share one routeInfoList object, so adding a
// route to either would show in both.
_clone.routeInfoList = BusinessListUtil.cloneList(routeInfoList);
}catch (Exception e) {
e.printStackTrace();
}
return _clone;
}

}
