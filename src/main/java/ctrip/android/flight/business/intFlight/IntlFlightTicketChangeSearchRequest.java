/*
 * A request bean with a single required Int4 field, serviceVersion, which starts at 0. The
 * constructor tags it with its service code and clone copies it.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * <p>TCD（接口唯一标示）：11001401</p>
 * <p>接口中文名：FOPS_机票改签交易接口</p>
 */
public class IntlFlightTicketChangeSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * Stores the code in the inherited realServiceCode. The Javadoc gives the same value as TCD.
     */
    public IntlFlightTicketChangeSearchRequest() {
        super.realServiceCode = "11001401";
    }

    /**
     * 保留字段
     */
    @SerializeField(format = "", require = true, length = 0, index = 0, type = SerializeType.Int4, serverType = "")
    public int serviceVersion = 0;

    /**
     * Copies through super.clone(). Since serviceVersion is a primitive, any field-by-field copy
     * fully separates it. On any exception the method logs through BusinessLogUtil.d and returns
     * null.
     */
    @Override
    public IntlFlightTicketChangeSearchRequest clone() {
        IntlFlightTicketChangeSearchRequest result = null;
        try {
            result = (IntlFlightTicketChangeSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
