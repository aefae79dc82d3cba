// Stand-in for the host's ctrip.business.other.OtherPushMessageClearResponse: reply of the push-message clear service
// (95002101): the result (0 = success, 1 = failure) and the user's unread message count left.
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class OtherPushMessageClearResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, length = 0, serverType = "", require = true, type = SerializeType.Int4, format = "0 = 成功;1 = 失败")
    public int result = 0;
    @SerializeField(index = 1, length = 0, serverType = "", require = true, type = SerializeType.Int4, format = "")
    public int unreadMessageCounter = 0;

    public OtherPushMessageClearResponse() {
        realServiceCode = "95002101";
    }

    @Override
    public OtherPushMessageClearResponse clone() {
        try {
            return (OtherPushMessageClearResponse) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
