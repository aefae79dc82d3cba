/*
 * A response bean with no fields of its own. Its constructor sets the same code as
 * IntlFlightTicketChangeSearchRequest, and the bean can be copied with clone.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * <p>TCD（接口唯一标示）：11001401</p>
 * <p>接口中文名：FOPS_机票改签查询接口</p>
 */
public class IntlFlightTicketChangeSearchResponse extends CtripBusinessBean implements Cloneable {
    public IntlFlightTicketChangeSearchResponse() {
        super.realServiceCode = "11001401";
    }

    /**
     * Returns the super.clone() result cast to this type, or null after logging if that call
     * throws.
     */
    @Override
    public IntlFlightTicketChangeSearchResponse clone() {
        IntlFlightTicketChangeSearchResponse result = null;
        try {
            result = (IntlFlightTicketChangeSearchResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
