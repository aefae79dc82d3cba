/*
 * Returns the outcome of the booking check: an integer result whose format string lists 0 and 1,
 * and a check number string, both required. It shares service code 11001101 with
 * IntlFlightBookingCheckRequest. Because both fields are immutable values, the plain Object.clone
 * copy is complete.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.global.IntlFlightBookingCheckRequest;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 订票检查
 */
public class IntlFlightBookingCheckResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 检查结果
	 */
	@SerializeField(format = "0 = 成功;1 = 失败", index = 0, require = true, type = SerializeType.Int4)
	public int result = 0;
	
	/**
	 * 检查号
	 */
	@SerializeField(index = 1, require = true, type = SerializeType.Dynamic)
	public String checkNo = "";

	public IntlFlightBookingCheckResponse() {
		realServiceCode = "11001101";
	}
	
	/**
	 * No field needs reassigning after super.clone, since an int and a String cannot be altered
	 * through the copy.
	 */
	@Override
    public IntlFlightBookingCheckResponse clone() {
        IntlFlightBookingCheckResponse bean = null;
        try {
            bean = (IntlFlightBookingCheckResponse) super.clone();
        } catch (Exception e) {
            // A failed clone is only logged, so the caller receives null.
            BusinessLogUtil.d("Exception", e);
        }
        return bean;
    }
}
