/*
 * Holds one user coupon as a bean mapped only by ProtoBufferField annotations, with tags 1 to 22
 * and no positional serializer indexes. Fields default to 0, empty strings or empty lists, and the
 * constructor stamps a fixed service code on the base bean. clone copies the bean and gives the
 * copy its own BusinessListUtil.cloneList results for the four list fields. From tag 13 on, tag
 * numbers differ from the coupon check model; for example, couponType is 13 here and 14 there.
 * Values must therefore be moved between the two by field name, not by tag.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightUserCouponCheckInformationModel;

import ctrip.android.flight.business.common.model.FlightCouponPassengerInformationModel;

import ctrip.android.flight.business.common.model.FlightCouponNoteInformationModel;

import ctrip.android.flight.business.common.model.FlightCheckDeductionStrategyModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 机票 - 优惠券信息
 */
public class FlightUserCouponInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Promotion id as int32 at tag 1. Tags 1 to 12 line up with the coupon check model, but the
     * later tags do not.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int promotionID = 0;

    /**
     * 优惠券号
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String couponCode = "";

    /**
     * 优惠券种类id=优惠券type
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int couponTypeID = 0;

    /**
     * 优惠券名字
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String displayName = "";
    /**
     * 优惠券的生效时间
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String startDate = "";

    /**
     * 优惠券的过期时间
     */
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String disableDate = "";

    /**
     * 优惠券成人婴儿 1：成人，2：儿童，4：婴儿
     */
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int flag = 0;

    /**
     * 策略扣减单位 1=按人 2=按订单（6.15仅支持按订单） 3=按航段
     */
    @ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
    public int unitType = 0;

    /**
     * 抵扣方式 1:固定立减, 2:百分比, 3:阶梯
     */
    @ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
    public int deductionStrategyType = 0;

    /**
     * 抵扣策略列表
     */
    @ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.REPEATED)
    /*FlightCheckDeductionStrategy*/ public ArrayList<FlightCheckDeductionStrategyModel> deductionStrategyList = new ArrayList<>();

    /**
     * 扩展字段
     */
    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    public String extension = "";

    /**
     * remark 优惠券描述
     */
    @ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
    public String remark = "";

    /**
     * 优惠券关联大业务类型
     */
    @ProtoBufferField(tag = 13, type = Datatype.INT32, label = Label.OPTIONAL)
    public int couponType = 0;

    /**
     * 64-bit promotion id at tag 14, initialized to 0.
     */
    @ProtoBufferField(tag = 14, type = Datatype.INT64, label = Label.OPTIONAL)
    public long promotionNewID = 0;

    /**
     * 优惠券子类型
     * 1=ProductCoupon=产品优惠券 2=payCoupon=支付优惠券 3=CtripCoupon=携程活动优惠券
     */
    @ProtoBufferField(tag = 15, type = Datatype.INT32, label = Label.OPTIONAL)
    public int couponSubType = 0;

    /**
     * 优惠券说明
     */
    @ProtoBufferField(tag = 16, type = Datatype.MESSAGE, label = Label.REPEATED)
    // FlightCouponNoteInformation
    public ArrayList<FlightCouponNoteInformationModel> noteList = new ArrayList<>();

    /**
     * 优惠券乘机人
     */
    @ProtoBufferField(tag = 17, type = Datatype.MESSAGE, label = Label.REPEATED)
    // FlightCouponPassengerInformation
    public ArrayList<FlightCouponPassengerInformationModel> passengerList = new ArrayList<>();

    /**
     * 0=普通券 1=专享券
     */
    @ProtoBufferField(tag = 18, type = Datatype.INT32, label = Label.OPTIONAL)
    public int couponUseType = 0;

    /**
     * 64-bit value at tag 19 that starts at 0. It has no counterpart in the coupon check model,
     * which uses tag 19 for couponUseType, while this class puts couponUseType at tag 18.
     */
    @ProtoBufferField(tag = 19, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flagMap = 0;

    /**
     * 市场类型 0=默认国际国内通用 1=国内
     */
    @ProtoBufferField(tag = 20, type = Datatype.INT32, label = Label.OPTIONAL)
    public int marketType = 0;
    /**
     * 优惠券扩展信息列表
     */
    @ProtoBufferField(tag = 21, type = Datatype.MESSAGE, label = Label.REPEATED)
    //FlightCouponsExtendInformation
    public ArrayList<FlightCouponsExtendInformationModel> couponPolicyInfoList = new ArrayList<>();

    /**
     * 优惠券是否默认勾选
     */
    @ProtoBufferField(tag = 22, type = Datatype.INT32, label = Label.OPTIONAL)
    public int couponDefaultType = 0;

    public FlightUserCouponInformationModel() {
        // Sets the fixed service code on the inherited realServiceCode field; clone does not run
        // this constructor.
        super.realServiceCode = "13002301";
    }

    /**
     * Copies the bean through the base clone, then swaps in cloneList results for the four list
     * fields so the copy does not hold the original ArrayList references.
     */
    @Override
    public FlightUserCouponInformationModel clone() {
        // Stays null if the base clone throws, which makes null the return value in that case.
        FlightUserCouponInformationModel bean = null;
        try {
            bean = (FlightUserCouponInformationModel) super.clone();
            bean.deductionStrategyList = BusinessListUtil.cloneList(deductionStrategyList);
            bean.noteList = BusinessListUtil.cloneList(noteList);
            bean.passengerList = BusinessListUtil.cloneList(passengerList);
            bean.couponPolicyInfoList = BusinessListUtil.cloneList(couponPolicyInfoList);
        } catch (Exception e) {
            // Exceptions are printed and swallowed. A failure in a later cloneList call leaves the
            // copy sharing the lists not yet replaced, and a base-clone failure returns null.
            e.printStackTrace();
        }
        return bean;
    }

}
