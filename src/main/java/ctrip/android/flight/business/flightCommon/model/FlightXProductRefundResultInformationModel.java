/*
 * Reports the state of one X product after a refund. The three Int4 codes at indexes 0 to 2 are
 * marked require = true and give the product type, whether the refund counts by person or by
 * number of units, and whether the product is refundable, not refundable or already refunded.
 * refundAmount and deductAmount are PriceType values, and redundNum is the refunded count. clone()
 * returns a super.clone() copy or null.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 退X产品后的X产品信息
 */

public class FlightXProductRefundResultInformationModel extends CtripBusinessBean implements Cloneable{
    /**X产品类型*/
    @SerializeField(format = "1=贵宾休息室;2=快速安检通道;3=贵宾休息室+快速安检通道;4=接机;5=送机;6=wifi租用（6.7国际）",index = 0,type = SerializeType.Int4,require = true)
    public int xProductType = 0;
    /**退x产品类型*/
    @SerializeField(format = "1=按人退;2=按份数退",index = 1,type = SerializeType.Int4,require = true)
    public int refundType = 0;
    /**可退/不可退/已退*/
    @SerializeField(format = "1=可退订;2=不可退订;3=已经退订成功",index = 2,type = SerializeType.Int4,require = true)
    public int xPrdouctStatus = 0;
    /**退款金额*/
    @SerializeField(index = 3,type = SerializeType.Price)
    public PriceType refundAmount = new PriceType();
    /**减免金额*/
    @SerializeField(index = 4,type = SerializeType.Price)
    public PriceType deductAmount = new PriceType();
    /**退X产品（份数）*/
    @SerializeField(index = 5,type = SerializeType.Int4)
    public int redundNum = 0;

    public FlightXProductRefundResultInformationModel(){
        realServiceCode = "13007501";
    }

    public FlightXProductRefundResultInformationModel clone(){
        FlightXProductRefundResultInformationModel result = null;
        try {
            // Neither PriceType field is re-cloned after super.clone(), so the copy holds whatever
            // references the superclass clone left in refundAmount and deductAmount.
            result = (FlightXProductRefundResultInformationModel) super.clone();

        }catch (Exception e) {
            // Logs the failure and lets the method return null.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
