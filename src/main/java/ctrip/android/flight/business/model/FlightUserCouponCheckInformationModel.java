/*
 * Carries one coupon's check details as a bean whose public fields are written and read by two
 * annotation-driven serializers. ProtoBufferField gives each field a tag and wire type, and
 * SerializeField gives its position and server type; across all 21 fields the tag is the index
 * plus one. Every field starts at 0, an empty string or an empty list, so a new bean holds no null
 * fields until something assigns one. The constructor stamps a fixed service code on the base
 * bean. clone pairs the base copy with separate list copies, so the four repeated fields are not
 * shared between the original and the copy.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightUserCouponInformationModel;

import ctrip.android.flight.business.common.model.FlightCouponPassengerInformationModel;

import ctrip.android.flight.business.common.model.FlightCouponNoteInformationModel;

import ctrip.android.flight.business.common.model.FlightCheckDeductionStrategyModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 机票-优惠券信息
 */
public class FlightUserCouponCheckInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Promotion id as a 32-bit integer at tag 1, index 0. Changing either number moves the field
     * on the wire, so both have to keep matching the server message; like every other field here,
     * the tag sits one above the index.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 0, type = SerializeType.Int4, serverType = "Int32")
    public int promotionID = 0;

    /**
     * 优惠券号
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "String")
    public String couponCode = "";

    /**
     * 优惠券种类id=优惠券type
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 2, type = SerializeType.Int10, serverType = "Int32", format = "1=立减 2=后返 3=免费/赠送（712） 4=定额")
    public int couponTypeID = 0;
    /**
     * 优惠券名称
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 3, type = SerializeType.Dynamic, serverType = "String")
    public String displayName = "";
    /**
     * 优惠券的生效时间
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 4, type = SerializeType.DateTime, serverType = "DateTime")
    public String startDate = "";
    /**
     * 优惠券的过期时间
     */
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 5, type = SerializeType.DateTime, serverType = "DateTime")
    public String disableDate = "";
    /**
     * 优惠券成人婴儿
     */
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 6, type = SerializeType.Int4, serverType = "Int32", format = "1=成人 2=儿童 4=婴儿")
    public int flag = 0;
    /**
     * 策略扣减单位 1=按人 2=按订单（6.15仅支持按订单） 3=按航段
     */
    @ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 7, type = SerializeType.Int4, serverType = "Int32", format = "1=按人 2=按订单（6.15仅支持按订单） 3=按航段")
    public int unitType = 0;
    /**
     * 抵扣方式 1:固定立减, 2:百分比, 3:阶梯
     */
    @ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 8, type = SerializeType.Int4, serverType = "Int32", format = "1:固定立减, 2:百分比, 3:阶梯")
    public int deductionStrategyType = 0;
    /**
     * 抵扣策略列表
     */
    @ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 9, type = SerializeType.List, serverType = "FlightCheckDeductionStrategy")
    public ArrayList<FlightCheckDeductionStrategyModel> deductionStrategyList = new ArrayList<>();
    /**
     * 扩展字段
     */
    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 10, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    /**
     * 优惠券描述
     */
    @ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 11, type = SerializeType.Dynamic, serverType = "String")
    public String remark = "";

    /**
     * 额外字段：
     *  SupportPayType：支持的支付方式大类（位操作）
     *  SubSupportPayType：支持的支付方式小类（位操作）
     *  BlackCardTypes： 银行卡类别(多个时用分号分隔)（黑名单，例如：DQ_ICBC，DQ_JSB）
     *  PayWayWhiteList：支付白名单（多个用分号隔开，例如：DQ_ICBC，DQ_JSB）
     *  CardNumSegmentList：卡号段（多个使用逗号分隔开，例如：DQ_ICBC-00000000-87654321，DQ_JSB-11111111-77777777）
     *  MaxUseCount：最大使用次数（0表示不限制）
     */
    @ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(format = "{ " +
            "    'SupportPayType': '支持的支付方式大类（位操作）', " +
            "    'SubSupportPayType': '支持的支付方式小类（位操作）', " +
            "    'BlackCardTypes': ' 银行卡类别(多个时用分号分隔)（黑名单，例如：DQ_ICBC，DQ_JSB）', " +
            "    'PayWayWhiteList': '支付白名单（多个用分号隔开，例如：DQ_ICBC，DQ_JSB）', " +
            "    'CardNumSegmentList': '卡号段（多个使用逗号分隔开，例如：DQ_ICBC-00000000-87654321，DQ_JSB-11111111-77777777）', " +
            "    'MaxUseCount': '最大使用次数（0表示不限制）', " +
            "    }", index = 12, type = SerializeType.Dynamic, serverType = "String")
    public String paymentLimitInfo = "";

    /**
     * 优惠券关联大业务类型
     * 1=Flight:机票, 2=FlightTrain:机+铁, 3=Shuttle:接送机, 4=WIFI:WIFI, 5=Lounge:休息室, 6=Coupon:优惠券, 7=Parking:停车场 8=安检通道
     */
    @ProtoBufferField(tag = 14, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(format = "1=Flight:机票, 2=FlightTrain:机+铁, 3=Shuttle:接送机, 4=WIFI:WIFI, 5=Lounge:休息室, 6=Coupon:优惠券, 7=Parking:停车场 8=安检通道", index = 13, type = SerializeType.Int4, serverType = "Int32")
    public int couponType = 0;

    /**
     * Second promotion id, held as a 64-bit long at tag 15 and index 14 and sent as Int20/Int64,
     * so it can hold values beyond the int range of promotionID. It defaults to 0 like the other
     * numeric fields.
     */
    @ProtoBufferField(tag = 15, type = Datatype.INT64, label = Label.OPTIONAL)
    @SerializeField(index = 14, type = SerializeType.Int20, serverType = "Int64")
    public long promotionNewID = 0;

    /**
     * 优惠券子类型
     * 1=ProductCoupon=产品优惠券 2=payCoupon=支付优惠券 3=CtripCoupon=携程活动优惠券
     */
    @ProtoBufferField(tag = 16, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(format = "1=ProductCoupon=产品优惠券 2=payCoupon=支付优惠券 3=CtripCoupon=携程活动优惠券", index = 15, type = SerializeType.Int4, serverType = "Int32")
    public int couponSubType = 0;
    /**
     * 优惠券说明
     */
    @ProtoBufferField(tag = 17, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 16, type = SerializeType.List, serverType = "FlightCouponNoteInformation")
    public ArrayList<FlightCouponNoteInformationModel> noteList = new ArrayList<>();
    /**
     * 优惠券乘机人
     */
    @ProtoBufferField(tag = 18, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 17, type = SerializeType.List, serverType = "FlightCouponPassengerInformation")
    public ArrayList<FlightCouponPassengerInformationModel> passengerList = new ArrayList<>();

    /**
     * 0=普通券 1=专享券（例如：限制到具体乘客的券）
     */
    @ProtoBufferField(tag = 19, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 18, type = SerializeType.Int4, serverType = "Int32", require = true, format = "0=普通券 1=专享券（例如：限制到具体乘客的券）")
    public int couponUseType = 0;

    /**
     * 市场类型 0=默认国际国内通用 1=国内
     */
    @ProtoBufferField(tag = 20, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 19, type = SerializeType.Int10, serverType = "Int32", require = false, format = "0=默认国际国内通用 1=国内")
    public int marketType = 0;

    /**
     * 优惠券扩展信息列表
     */
    @ProtoBufferField(tag = 21, type = Datatype.MESSAGE, label = Label.REPEATED)
    @SerializeField(index = 20, type = SerializeType.List, serverType = "FlightCouponsExtendInformation")
    public ArrayList<FlightCouponsExtendInformationModel> couponPolicyInfoList = new ArrayList<>();

    public FlightUserCouponCheckInformationModel() {
        // Writes the fixed service code into the inherited realServiceCode field. clone does not
        // run this constructor, so a copy carries whatever realServiceCode the base clone gives
        // it.
        super.realServiceCode = "13002401";
    }

    /**
     * Returns a copy typed as this class. Scalars and strings come from the base clone, while the
     * four list fields are replaced by BusinessListUtil.cloneList results instead of keeping the
     * original ArrayList references.
     */
    @Override
    public FlightUserCouponCheckInformationModel clone() {
        // Starts as null so that, when the base clone throws, control falls through the catch and
        // the method returns null.
        FlightUserCouponCheckInformationModel bean = null;
        try {
            // The base clone copies every field as is. Ints and immutable strings can be shared
            // without effect, but the list fields still point at the source's ArrayList objects
            // until the next four lines replace them.
            bean = (FlightUserCouponCheckInformationModel) super.clone();
            // Each list field gets its own cloneList result. If one of these calls throws, the
            // lines after it are skipped, and the copy keeps the source's references for the
            // remaining lists.
            bean.deductionStrategyList = BusinessListUtil.cloneList(deductionStrategyList);
            bean.noteList = BusinessListUtil.cloneList(noteList);
            bean.passengerList = BusinessListUtil.cloneList(passengerList);
            bean.couponPolicyInfoList = BusinessListUtil.cloneList(couponPolicyInfoList);
        } catch (Exception e) {
            // Any exception is printed and swallowed. The caller receives either null, when the
            // base clone failed, or a bean whose later lists were not replaced, so callers that
            // dereference the result should check for null.
            e.printStackTrace();
        }
        return bean;
    }
}
