/*
 * Carries one card entry for order submission: airline code, card type and card number, all as
 * strings. It is copied with a plain super.clone(), because no field holds a mutable object.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 提交订单请求
 *
 */
public class FlightIntlSubmitFFPInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 航空公司3
     */
    @SerializeField(index = 0, type = SerializeType.Code2)
    public String airlineCode = "";
    /**
     * 卡类型3
     */
    @SerializeField(index = 1, type = SerializeType.Code2)
    public String cardType = "";
    /**
     * 卡号
     */
    @SerializeField(index = 2, type = SerializeType.Dynamic)
    public String fFPNo = "";

    /**
     * Shares realServiceCode with the international policy and promotion models.
     */
    public FlightIntlSubmitFFPInformationModel() {
        super.realServiceCode = "13001601";
    }

    /**
     * No field needs its own copy step, because all three are immutable Strings. The result is
     * null only if super.clone() throws.
     */
    @Override
    public FlightIntlSubmitFFPInformationModel clone() {
        FlightIntlSubmitFFPInformationModel cloneModel = null;
        try {
            cloneModel = (FlightIntlSubmitFFPInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }

}
