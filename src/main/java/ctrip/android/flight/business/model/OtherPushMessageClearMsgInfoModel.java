/*
 * Represents a single push message: its key, its text, two timestamps and a read flag. Fields use
 * only SerializeField annotations with indices 0–4, and every field is marked required. clone()
 * needs no extra steps because all fields are primitives or Strings.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class OtherPushMessageClearMsgInfoModel extends CtripBusinessBean implements Cloneable {
    //消息ID
    public @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    long messageKey = 0;
    //消息内容
    public @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    String messageContent = "";
    //消息推送时间
    public @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    String pushDate = "";
    //详情显示时间
    public @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    String focusDate = "";
    //是否已读
    public @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    boolean isRead = false;

    /**
     * Sets the same realServiceCode as the grouping model that holds these messages.
     */
    public OtherPushMessageClearMsgInfoModel() {
        super.realServiceCode = "13009001";
    }

    /**
     * If super.clone() throws, the stack trace is printed and null is returned.
     */
    public OtherPushMessageClearMsgInfoModel clone() {
        OtherPushMessageClearMsgInfoModel varCopy = null;
        try {
            varCopy = (OtherPushMessageClearMsgInfoModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return varCopy;
    }
}
