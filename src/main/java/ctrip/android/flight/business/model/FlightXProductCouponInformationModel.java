/*
 * Describes one coupon applicable to an X product: type, coupon code, deduction amount as a
 * PriceType, unit type, a long flag, and a repeated list of the policy entries the coupon is
 * restricted by, which the notes call an OR restriction. The list holds
 * FlightCouponPolicyInformationModel from the common.model package, not
 * FlightXProductCouponPolicyInformationModel from this one. The flag is INT64 on the wire, so it
 * is a long here.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightCouponPolicyInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 商品优惠券信息
 */
public class FlightXProductCouponInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * <b>名称 </b>：优惠券类型</br>
     * <b>字段格式 </b>：N</br> */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int type=0;
    /**
     * <b>名称 </b>：优惠券编码</br>
     * <b>字段格式 </b>：AN</br> */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String couponcode="";
    /**
     * <b>名称 </b>：优惠券抵扣金额</br>
     * <b>字段格式 </b>：N</br>
     * */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.Price)
    public PriceType deductionamount= new PriceType();
    /**
     * <b>字段格式 </b>：N</br> */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
    public int unitType=0;
    /**
     * <b>名称 </b>：优惠券对应的code</br>
     * <b>备注 </b></br>
     *             <li>或限制字段</li>*/
    @ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
    public ArrayList<FlightCouponPolicyInformationModel> couponPolicyInfoList = new ArrayList<>();
    /**
     * <b>名称 </b>：优惠券对应的flag</br>*/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT64)
    public long flag = 0L;

    public FlightXProductCouponInformationModel() {
        super.realServiceCode = "13011301";
    }

    @Override
    public FlightXProductCouponInformationModel clone() {
        FlightXProductCouponInformationModel mResult = null;
        try {
            mResult = (FlightXProductCouponInformationModel) super.clone();
            // Only the policy list is reassigned from BusinessListUtil.cloneList; deductionamount,
            // a PriceType object, is not reassigned, so the copy holds whatever super.clone put
            // there.
            mResult.couponPolicyInfoList = BusinessListUtil.cloneList(this.couponPolicyInfoList);
        } catch (Exception e) {
            // A throw from cloneList still returns the copy made by super.clone; only a
            // super.clone failure gives null.
            e.printStackTrace();
        }
        return mResult;
    }
}
