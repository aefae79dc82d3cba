/*
 * Holds one user coupon whose public fields carry SerializeField annotations that fix each field's
 * position (0 to 9) and wire type: Int4 codes, Dynamic and DateTime strings, and a List of
 * FlightDeductionStrategyModel. The constructor stamps the inherited realServiceCode. clone()
 * first copies the object through super.clone() and then gives the copy a list produced by
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 用户优惠券信息
 */

public class FlightUserCouponInformationModel extends CtripBusinessBean implements Cloneable{
    /**优惠券ID*/
    @SerializeField(index = 0, type = SerializeType.Int4)
    public int promotionID = 0;
    /**券编号*/
    @SerializeField(index = 1, type = SerializeType.Dynamic)
    public String couponCode = "";
    /**coupon_id*/
    @SerializeField(index = 2, type = SerializeType.Int4)
    public int couponTypeID = 0;
    /**券显示名称*/
    @SerializeField(index = 3, type = SerializeType.Dynamic)
    public String displayName = "";
    /**券开始使用时间*/
    @SerializeField(index = 4, type = SerializeType.DateTime)
    public String startDate = "";
    /**券结束使用时间*/
    @SerializeField(index = 5, type = SerializeType.DateTime)
    public String disableDate = "";
    /**券应用乘客标志*/
    @SerializeField(index = 6, format = "1=成人;2=儿童;4=婴儿", type = SerializeType.Int4)
    public int flag = 0;
    /**优惠券减减策略列表*/
    @SerializeField(index = 7, serverType = "FlightDeductionStrategy", type = SerializeType.List)
    public ArrayList<FlightDeductionStrategyModel> deductionStrategyList = new ArrayList<FlightDeductionStrategyModel>();
    /**预留字段*/
    @SerializeField(index = 8, type = SerializeType.Dynamic)
    public String extension = "";
    /**备注信息*/
    @SerializeField(index = 9, type = SerializeType.Dynamic)
    public String remark = "";

    public FlightUserCouponInformationModel(){
        // Every instance built here carries this code in the inherited field, whatever data is
        // filled in later.
        realServiceCode = "13002301";
    }

    public FlightUserCouponInformationModel clone(){
        FlightUserCouponInformationModel result = null;
        try {
            result = (FlightUserCouponInformationModel) super.clone();
            // Replaces the list reference that super.clone() carried over with the result of
            // BusinessListUtil.cloneList.
            result.deductionStrategyList = BusinessListUtil.cloneList(this.deductionStrategyList);
        }catch (Exception e) {
            // No exception escapes; it is only logged. result stays null if super.clone() failed,
            // but holds the partly built copy if only the list step failed.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
