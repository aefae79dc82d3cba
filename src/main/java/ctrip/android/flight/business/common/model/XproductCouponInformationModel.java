/*
 * Holds one coupon attached to a flight booking: its type, code, deduction amount, unit type and a
 * list of coupon policies. Serializer indexes run 0 to 4 and protobuf tags 1 to 5. The constructor
 * sets a service code of its own that differs from the vehicle models. clone() gives the copy a
 * separate policy list while leaving the other fields as super.clone() produced them.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class XproductCouponInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format lists coupon kinds 1 to 3; the default 0 is not among them.
     */
    @SerializeField(index = 0, serverType = "Int32", type = SerializeType.Int4, format = "1=用车特权优惠券 2=即买即用接送机券的策略ID（6.21） 3=机票政策送接送机活动（7.07）下发给客户端")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;
    @SerializeField(index = 1, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String couponcode = "";
    /**
     * Starts as a new PriceType so the amount is never null by default, even for a coupon with no
     * deduction.
     */
    @SerializeField(index = 2, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType deductionamount = new PriceType();
    /**
     * Unlike type, 0 is a listed value here and acts as the default for plain coupons; 1 to 3
     * describe how an activity coupon applies its amount.
     */
    @SerializeField(index = 3, serverType = "Int32", type = SerializeType.Int4,
            format = "0=默认值（用车特权券，即买即用的接送机券等）" +
    		" 1=赠送（政策中带入的活动券，目前确认页主要是接送机活动）" +
    		" 2=立减（政策中带入的活动券，目前确认页主要是接送机活动）" +
    		" 3=定额（政策中带入的活动券，目前确认页主要是接送机活动）")
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int unitType = 0;
    /**
     * Repeated message list whose serverType is FlightCouponPolicyInformation; it is the only
     * field that clone() replaces.
     */
    @SerializeField(index = 4, serverType = "FlightCouponPolicyInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightCouponPolicyInformationModel> couponPolicyInfoList = new ArrayList<FlightCouponPolicyInformationModel>();
    
    /**
     * The service code is set after super() so it replaces any value the base constructor gave.
     */
    public XproductCouponInformationModel() {
        super();
        super.realServiceCode = "13006501";
    }
    
    @Override
    public XproductCouponInformationModel clone() {
        XproductCouponInformationModel _result = null;
        try {
            _result = (XproductCouponInformationModel)super.clone();
            // Without this the copy and the source would share one policy list. The PriceType
            // field is not replaced, and if cloning fails null is returned after the trace is
            // printed.
            _result.couponPolicyInfoList = BusinessListUtil.cloneList(couponPolicyInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _result;
    }
}
