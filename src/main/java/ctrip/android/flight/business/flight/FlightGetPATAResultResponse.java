/*
 * Holds a PATA price-check reply. It carries an overall result (0 success, 1 failure), a
 * checkResult saying whether the price stayed, rose or fell, and two prices: the upgrade
 * difference and the fare-plus-service-fee total. The constructor sets the same realServiceCode as
 * FlightGetPATAResultRequest. clone() copies through super.clone() only.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightGetPATAResultResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "0 = 成功;1 = 失败", index = 0, length = 0, require = true,
            serverType = "", type = SerializeType.Int4)
    public int result = 0;

    /**
     * Code 0 covers both "no PATA result" and "no change", so the two cannot be told apart from
     * this field. Code 1 means the price rose and 2 means it fell.
     */
    @SerializeField(format = "0=PATA无结果&PATA无变化;1=PATA价格升高;2=PATA价格降低;", index = 1, length = 0, require = true,
            serverType = "", type = SerializeType.Int4)
    public int checkResult = 0;//检查结果

    @SerializeField(format = "", index = 2, length = 0, require = true,
            serverType = "", type = SerializeType.Price)
    public PriceType changedDiffPrice = new PriceType();//升舱费用差价

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType changedTotalPrice = new PriceType(); //机票加服务费总价格

    public FlightGetPATAResultResponse() {
        super.realServiceCode = "10002201";
    }

    @Override
    public FlightGetPATAResultResponse clone() {
        FlightGetPATAResultResponse obj = null;
        try {
            obj = (FlightGetPATAResultResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return obj;
    }
}
