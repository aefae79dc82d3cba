// Stand-in for the host app's ctrip.business.system.CustomerNotificationPushRequest: request of the host's
// notification push service (device token, message type). The host's own code for it is not known here: 95009901
// is the one the backend replacement answers it under.
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;

public class CustomerNotificationPushRequest extends CtripBusinessBean implements Cloneable {

    public String deviceToken = "";

    public int messageType = 0;

    public CustomerNotificationPushRequest() {
        realServiceCode = "95009901";
    }

    @Override
    public CustomerNotificationPushRequest clone() {
        try {
            return (CustomerNotificationPushRequest) super.clone();
        } catch (Exception e) {
            return null;
        }
    }
}
