/*
 * Reply bean for the coupon-marketing call, paired with CouponMarketingRequest by the same
 * realServiceCode. It carries a result value, a status code and an error message, plus three
 * repeated message lists: coupon info, attributes and home-page coupon notes. clone makes a
 * shallow copy and then swaps each list reference for the output of BusinessListUtil.cloneList.
 * The int and String fields need no extra step, since ints are copied by value and Strings are
 * immutable.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.AttributeModel;
import ctrip.android.flight.sender.common.model.FlightCouponInfoModel;
import ctrip.android.flight.business.model.HomePageCouponNoteModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
* 13000401接口
*/
public class CouponMarketingResponse extends CtripBusinessBean implements Cloneable {

/**
 * result = int32
 */
@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
public int result = 0;
/**
 * 状态码 = int32
 */
@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT32)
public int statusCode = 0;
/**
 * 错误信息 = string
 */
@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
public String message = "";
/**
* 优惠券信息列表 = FlightCouponInfoModel
*/
@ProtoBufferField(tag = 4, label = Label.REPEATED, type = Datatype.MESSAGE)
public ArrayList<FlightCouponInfoModel> couponInfoList = new ArrayList<FlightCouponInfoModel>();
/**
* 属性列表 = AttributeModel
*/
@ProtoBufferField(tag = 5, label = Label.REPEATED, type = Datatype.MESSAGE)
public ArrayList<AttributeModel> attributesList = new ArrayList<AttributeModel>();
/**
* 首页津贴值 = HomePageCouponNoteModel
*/
@ProtoBufferField(tag = 6, label = Label.REPEATED, type = Datatype.MESSAGE)
public ArrayList<HomePageCouponNoteModel> homePageCouponNoteList = new ArrayList<HomePageCouponNoteModel>();

public CouponMarketingResponse () {
realServiceCode = "13000401";
}

@Override
public CouponMarketingResponse clone() {
CouponMarketingResponse _clone = null;
try {
// If super.clone throws, the list assignments below are skipped, the stack trace is printed and
// null is returned.
_clone = (CouponMarketingResponse) super.clone();
// Each list field is reassigned separately. A new repeated field added to this class needs its own
// line here, or the clone will share it with the original.
_clone.couponInfoList = BusinessListUtil.cloneList(couponInfoList);
_clone.attributesList = BusinessListUtil.cloneList(attributesList);
_clone.homePageCouponNoteList = BusinessListUtil.cloneList(homePageCouponNoteList);
}catch (Exception e) {
e.printStackTrace();
}
return _clone;
}

}
