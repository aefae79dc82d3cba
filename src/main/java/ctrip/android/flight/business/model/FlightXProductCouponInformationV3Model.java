/*
 * Holds coupon data for protobuf transfer: a type, a code, a deduction amount kept as text, a unit
 * type, a 64-bit flag and a repeated list of coupon policy models. clone copies the bean and
 * reassigns the policy list from BusinessListUtil.cloneList, so the copy does not keep the
 * reference that Object.clone copied.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightXProductCouponInformationV3Model extends CtripBusinessBean implements Cloneable {

    public FlightXProductCouponInformationV3Model() {
        super.realServiceCode = "13011302";
    }

    //新机加权益头等总接口新增优惠券信息
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String couponcode = "";
    /**
     * The amount is a String with an empty default, so any arithmetic needs parsing and must
     * handle the empty case.
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String deductionamount = "";
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int unitType = 0;
    /**
     * Starts as an empty list, never null on a new instance.
     */
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightCouponPolicyInformationV3Model> couponPolicyInfoList = new ArrayList<>();
    /**
     * INT64 field held in a long; 0L has no bits set.
     */
    @ProtoBufferField(tag = 6, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flag = 0L;

    @Override
    public FlightXProductCouponInformationV3Model clone() {
        FlightXProductCouponInformationV3Model newOne = null;
        try {
            newOne = (FlightXProductCouponInformationV3Model) super.clone();
            // couponPolicyInfoList is the only mutable reference, so it is the only field replaced
            // after super.clone.
            newOne.couponPolicyInfoList = BusinessListUtil.cloneList(couponPolicyInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newOne;
    }
}
