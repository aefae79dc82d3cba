/*
 * Describes the price and allowed quantity of one X product option for a given trip leg and
 * passenger type. tripType, extendType, serviceType and unitType are Int4 codes whose meanings are
 * listed in their format attributes. passengerType is a BasicPassengerTypeEnum that starts at
 * NULL. unitPrice is the per-unit PriceType, minCount and maxCount bound the selectable count, and
 * responseJsonString keeps the whole price block as raw JSON.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * X产品价格/数量信息
 */

public class FlightXProductPriceInfomationModel extends CtripBusinessBean implements Cloneable{
    /**行程类型*/
    @SerializeField(format = "1=单程;2=往返（返程）;3=多程（第三程，更多程依次递增）",index = 0,type = SerializeType.Int4)
    public int tripType = 0;
    /**扩展类型:1-接机，2-送机*/
    @SerializeField(format = "1=接机;2=送机",index = 1,type = SerializeType.Int4)
    public int extendType = 0;
    /**服务类型:1-国内代驾，2-国际代驾（海外代驾）*/
    @SerializeField(format = "1=国内代驾;2=国际代驾（海外代驾）",index = 2,type = SerializeType.Int4)
    public int serviceType = 0;
    /**乘机人类型*/
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人",index = 3,serverType = "BasicPassengerType",type = SerializeType.Enum)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    /**单位类型*/
    @SerializeField(format = "1=按人;2=按天",index = 4,type = SerializeType.Int4)
    public int unitType = 0;
    /**单份x产品价格*/
    @SerializeField(index = 5,type = SerializeType.Price)
    public PriceType unitPrice = new PriceType();
    /**最小可选数量*/
    @SerializeField(index = 6,type = SerializeType.Int4)
    public int minCount = 0;
    /**最大可选数量*/
    @SerializeField(index = 7,type = SerializeType.Int4)
    public int maxCount = 0;
    /**X产品价格域的全部json信息*/
    @SerializeField(index = 8,type = SerializeType.Dynamic)
    public String responseJsonString = "";

    public FlightXProductPriceInfomationModel(){
        // Uses the same service code as the other X product setting models, such as the basic info
        // and switch models.
        realServiceCode = "13006501";
    }

    public FlightXProductPriceInfomationModel clone(){
        FlightXProductPriceInfomationModel result = null;
        try {
            // Only super.clone() runs here and no field is replaced afterwards. Whether unitPrice
            // is a separate PriceType in the copy therefore rests on what the superclass clone
            // does.
            result = (FlightXProductPriceInfomationModel) super.clone();

        }catch (Exception e) {
            // On failure the exception is logged and result stays null, which is what the method
            // returns.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
