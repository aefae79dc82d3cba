/*
 * Request for urgent flight booking notices, carrying a required service version and an optional
 * page id for the page asking. It shares its service code with FlightBookingNotificationResponse.
 * Both fields are ints, so clone is a plain field copy.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 机票紧急通知-紧急通知请求参数
 *
 */
public class FlightBookingNotificationRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
    /**
     * pageId lists one code, 5001 for the flight home page. The default 0 is not a listed code.
     */
    @SerializeField(format = "5001=机票首页", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int pageId = 0;

    public FlightBookingNotificationRequest() {
        super.realServiceCode = "13007901";
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public FlightBookingNotificationRequest clone() {
        FlightBookingNotificationRequest clone = null;
        try {
            clone = (FlightBookingNotificationRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }

}
