/*
 * Carries the list of urgent notices returned for a booking notification request, tagged with the
 * same service code as FlightBookingNotificationRequest. The list starts empty, not null. clone
 * replaces it through BusinessListUtil.cloneList instead of keeping the reference super.clone
 * produced.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.inland.model.FlightEmergencyNotificationInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 机票紧急通知-紧急通知响应参数
 *
 */
public class FlightBookingNotificationResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightEmergencyNotificationInfo", type = SerializeType.List)
    public ArrayList<FlightEmergencyNotificationInfoModel> notificationList = new ArrayList<>();

    public FlightBookingNotificationResponse() {
        super.realServiceCode = "13007901";
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public FlightBookingNotificationResponse clone() {
        FlightBookingNotificationResponse clone = null;
        try {
            clone = (FlightBookingNotificationResponse) super.clone();
            // This step is needed because Object.clone copies only the list reference. Without it,
            // changes to one object's notice list would appear in the other.
            clone.notificationList = BusinessListUtil.cloneList(notificationList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }

}
