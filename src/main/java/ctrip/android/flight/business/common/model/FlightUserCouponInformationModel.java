/*
 * Carries one user coupon record between client and service. Scalar fields describe the promotion,
 * the coupon code, its validity dates and how the deduction applies, and three lists hold
 * deduction strategies, notes and passengers. Each field carries two sets of serialization
 * metadata: a SerializeField index for the bean serializer and a ProtoBufferField tag for
 * protobuf, where the tag is always the index plus one. The constructor stamps the service code,
 * and clone gives the copy its own list fields.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightUserCouponInformationModel extends CtripBusinessBean implements
        Cloneable {

    /**
     * Indexes run from 0 to 17 and tags from 1 to 18 without gaps in this class, so a new field
     * should take the next free pair rather than reuse one, since reusing a protobuf tag breaks
     * compatibility with data already encoded.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int promotionID = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String couponCode = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int couponTypeID = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String displayName = "";

    /**
     * startDate and disableDate are typed DateTime for the bean serializer but STRING for
     * protobuf, so the dates travel as text and this class does no parsing of them.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String startDate = "";

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String disableDate = "";

    /**
     * flag uses the codes 1, 2 and 4 that the format attribute names for adult, child and infant
     * passengers, and 0 is the unset default.
     */
    @SerializeField(format = "1=成人;2=儿童;4=婴儿", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int flag = 0;

    @SerializeField(format = "1=按人;2=按订单（6.15仅支持按订单）;3=按航段", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int unitType = 0;

    /**
     * Per its format, deductionStrategyType picks between a fixed reduction (1), a percentage (2)
     * and a tiered scheme (3), and 0 means unset.
     */
    @SerializeField(format = "1:固定立减,;2:百分比,;3:阶梯", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int deductionStrategyType = 0;

    /**
     * This is a repeated protobuf message that starts as an empty list rather than null; clone
     * replaces it in the copy.
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightCheckDeductionStrategy", type = SerializeType.List)
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightCheckDeductionStrategyModel> deductionStrategyList = new ArrayList<>();

    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String extension = "";

    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String remark = "";

    @SerializeField(format = "1=Flight:机票,;2=FlightTrain:机+铁,;3=Shuttle:接送机,;4=WIFI:WIFI,;5=Lounge:休息室,;6=Coupon:优惠券,;7=Parking:停车场;8=安检通道", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int couponType = 0;

    /**
     * promotionNewID is the only 64-bit field, mapped as Int20 for the bean serializer and INT64
     * for protobuf, and it sits alongside the int promotionID.
     */
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long promotionNewID = 0;

    @SerializeField(format = "1=ProductCoupon=产品优惠券;2=PayCoupon=支付优惠券;3=CtripCoupon=携程活动优惠券", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int couponSubType = 0;

    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "FlightCouponNoteInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightCouponNoteInformationModel> noteList = new ArrayList<>();

    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "FlightCouponPassengerInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightCouponPassengerInformationModel> passengerList = new ArrayList<>();

    /**
     * couponUseType is the only field in this class marked require = true for the bean serializer,
     * while its protobuf label stays OPTIONAL. Its default 0 matches the format's ordinary-coupon
     * code, and 1 means an exclusive coupon, for example one restricted to specific passengers.
     */
    @SerializeField(format = "0=普通券;1=专享券（例如：限制到具体乘客的券）", index = 17, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int couponUseType = 0;

    /**
     * Every new instance sets realServiceCode on the base bean to this fixed code string, and
     * callers never supply it.
     */
    public FlightUserCouponInformationModel() {
        super.realServiceCode = "13002301";
    }

    /**
     * Returns a copy, or null if super.clone throws, because the exception is only printed, so
     * callers must check for null.
     */
    @Override
    public FlightUserCouponInformationModel clone() {
        FlightUserCouponInformationModel model = null;
        try {
            model = (FlightUserCouponInformationModel) super.clone();
            // The three list fields are reassigned after super.clone so the copy holds whatever
            // BusinessListUtil.cloneList returns instead of the references it started with. If one
            // of these calls throws, the partly built model is still returned, and the remaining
            // lists keep the original's references.
            model.deductionStrategyList = BusinessListUtil
                    .cloneList(deductionStrategyList);
            model.noteList = BusinessListUtil
                    .cloneList(noteList);
            model.passengerList = BusinessListUtil
                    .cloneList(passengerList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
