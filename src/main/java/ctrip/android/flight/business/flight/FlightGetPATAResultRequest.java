/*
 * Builds a PATA price-check request. It carries a service version, a check number and three
 * optional prices: the fare, the upgrade fee and the service fee. The constructor sets
 * realServiceCode, and clone() copies only through super.clone().
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * PATA价格校验请求
 */
public class FlightGetPATAResultRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true,
            serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;//服务版本

    @SerializeField(format = "", index = 1, length = 0, require = true,
            serverType = "", type = SerializeType.Dynamic)
    public String checkNo = "";//查询的返回值中的检查号

    /**
     * The three PriceType fields start as fresh instances, so they stay non-null until a caller
     * assigns null.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType price = new PriceType();//机票价格

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType priceDifferential = new PriceType(); //升舱费用

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType serviceFee = new PriceType(); //服务费

    public FlightGetPATAResultRequest() {
        super.realServiceCode = "10002201";
    }

    /**
     * Only super.clone() runs, so the PriceType fields are not reassigned and the copy keeps
     * whatever references super.clone() leaves. On an exception, it is logged and null is
     * returned.
     */
    @Override
    public FlightGetPATAResultRequest clone() {
        FlightGetPATAResultRequest obj = null;
        try {
            obj = (FlightGetPATAResultRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return obj;
    }
}
