/*
 * Carries the delivery type for a self-pickup order as a serializable bean bound to service code
 * 13008601, the same code used by CheckEligibleDeliveryEDTypeInfoModel, and offers a typed clone.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.CheckEligibleDeliveryEDTypeInfoModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 获取自取订单是否配送
 */
public class CheckEligibleDeliveryTypeInfoModel extends CtripBusinessBean implements  Cloneable
{
    /**
     *自取配送方式
     */
    @SerializeField(format = "256=顺丰快递", index = 0, require = false,length = 0, serverType = "", type = SerializeType.Int10)
    public int deliveryType = 0;



    public CheckEligibleDeliveryTypeInfoModel ()
    {
        super.realServiceCode = "13008601";
    }

    @Override
    public CheckEligibleDeliveryTypeInfoModel clone()
    {
        // Stays null, and is returned as null, when super.clone() throws; the exception is only
        // logged.
        CheckEligibleDeliveryTypeInfoModel cloneModel = null;
        try
        {
            cloneModel = (CheckEligibleDeliveryTypeInfoModel) super.clone();
        }
        catch (Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
