/*
 * Identifies an X product for a refund request. xProductType, marked require = true, gives the
 * kind of product by the codes 1 to 6 in its format attribute, such as lounge, fast security lane,
 * pickup, drop-off or wifi. paramsString holds the address parameters for buying it. The
 * constructor sets realServiceCode to the value shared with the refund result model, and clone()
 * returns a super.clone() copy or null after logging.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightXProductSetingItemInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 退X产品信息
 */

public class FlightXProductRefundInformationModel extends CtripBusinessBean implements Cloneable {
    /**X产品类型*/
    @SerializeField(format = "1=贵宾休息室;2=快速安检通道;3=贵宾休息室+快速安检通道;4=接机;5=送机;6=wifi租用（6.7国际）",index = 0,type = SerializeType.Int4,require = true)
    public int xProductType = 0;
    /**购买X产品地址参数*/
    @SerializeField(index = 1,type = SerializeType.Dynamic)
    public String paramsString = "";

    public FlightXProductRefundInformationModel(){
        realServiceCode = "13007501";
    }

    public FlightXProductRefundInformationModel clone(){
        FlightXProductRefundInformationModel result = null;
        try {
            result = (FlightXProductRefundInformationModel) super.clone();

        }catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
