/*
 * Holds a single delivery-type integer as a serializable business bean under service code 13008601
 * and offers a typed clone. Its field, constructor and clone match
 * CheckEligibleDeliveryTypeInfoModel in this package member for member.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.CheckEligibleDeliveryTypeInfoModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class CheckEligibleDeliveryEDTypeInfoModel extends CtripBusinessBean implements  Cloneable
{
    /**
     *电子机票自取配送方式
     */
    @SerializeField(format = "256=顺丰快递", index = 0, require = false,length = 0, serverType = "", type = SerializeType.Int10)
    public int deliveryType = 0;



    public CheckEligibleDeliveryEDTypeInfoModel ()
    {
        super.realServiceCode = "13008601";
    }

    @Override
    public CheckEligibleDeliveryEDTypeInfoModel clone()
    {
        CheckEligibleDeliveryEDTypeInfoModel cloneModel = null;
        try
        {
            // A field-by-field copy is complete here because the only field is a primitive int.
            cloneModel = (CheckEligibleDeliveryEDTypeInfoModel) super.clone();
        }
        catch (Exception e)
        {
            // After logging, cloneModel is still null, so the caller receives null when
            // super.clone() throws.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
