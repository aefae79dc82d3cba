// Stand-in for the host app's ctrip.business.system.CustomerNotificationPushResponse: the messages the host's
// notification push service returns.
package ctrip.business.system;

import java.util.ArrayList;

import ctrip.business.CtripBusinessBean;
import ctrip.business.system.model.CustomerMessageItemModel;

public class CustomerNotificationPushResponse extends CtripBusinessBean implements Cloneable {

    public ArrayList<CustomerMessageItemModel> messageList = new ArrayList<CustomerMessageItemModel>();

    @Override
    public CustomerNotificationPushResponse clone() {
        try {
            return (CustomerNotificationPushResponse) super.clone();
        } catch (Exception e) {
            return null;
        }
    }
}
