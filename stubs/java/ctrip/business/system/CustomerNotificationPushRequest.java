// Stand-in for the host app's ctrip.business.system.CustomerNotificationPushRequest: request of the host's
// notification push service (device token, message type). Its service code is the host's and not known here,
// so the backend replacement answers it as an unknown service.
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;

public class CustomerNotificationPushRequest extends CtripBusinessBean implements Cloneable {

    public String deviceToken = "";

    public int messageType = 0;

    @Override
    public CustomerNotificationPushRequest clone() {
        try {
            return (CustomerNotificationPushRequest) super.clone();
        } catch (Exception e) {
            return null;
        }
    }
}
