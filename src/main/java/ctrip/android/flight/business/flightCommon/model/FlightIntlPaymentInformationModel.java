/*
 * Carries the single required payment type code for an international order, and each instance
 * records service code 13001601 when it is constructed.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlPaymentInformationModel extends CtripBusinessBean implements Cloneable {
    // 支付类型code
    @SerializeField(type = SerializeType.Dynamic, index = 0, require = true)
    public String paytTypeCode = "";
    
    /**
     * 初始化变量
     */
    public FlightIntlPaymentInformationModel() {
        super.realServiceCode = "13001601";
    }

    @Override
    public FlightIntlPaymentInformationModel clone() {
    	FlightIntlPaymentInformationModel newObj = null;
        try {
            // The only field is a String, so the shallow copy is complete. If super.clone fails,
            // the exception is logged and null is returned.
            newObj = (FlightIntlPaymentInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
    
    
}
