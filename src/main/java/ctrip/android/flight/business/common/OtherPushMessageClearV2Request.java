/*
 * Request bean for clearing or refreshing push messages. It names the device, a business type and
 * an operation, plus a string of push message IDs, under the service code that
 * OtherPushMessageClearV2Response also uses.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class OtherPushMessageClearV2Request extends CtripBusinessBean implements Cloneable {

    /**
     * 设备标识
     */
    @SerializeField(index = 0, length = 0, serverType = "", require = true, type = SerializeType.Dynamic, format = "")
    public String deviceToken;
    /**
     * 1=紧急通知;2=首页动态;4=航班动态;8=低价关注;16=酒店点评;32=值机消息
     */
    @SerializeField(index = 1, length = 0, serverType = "", require = true, type = SerializeType.Int4, format = "1=紧急通知;2=首页动态;4=航班动态;8=低价关注;16=酒店点评;32=值机消息")
    public int businessType;
    /**
     * 4=修改（置为已读）;32=强制刷新获取最新的消息数（不置为已读）
     */
    @SerializeField(index = 2, length = 0, serverType = "", require = false, type = SerializeType.Int4, format = "4=修改（置为已读）;32=强制刷新获取最新的消息数（不置为已读）")
    public int operateType;
    /**
     * 推送消息ID集合
     */
    @SerializeField(index = 3, length = 0, serverType = "", require = false, type = SerializeType.Dynamic, format = "")
    public String pushMessageIds;

    public OtherPushMessageClearV2Request() {
        super();
        deviceToken = "";
        // 0 matches none of the business type values listed in the field's format (1, 2, 4, 8, 16,
        // 32), so until a caller sets it, this required field names no listed business.
        businessType = 0;
        // operateType is optional, and its default of 0 is neither 4 (mark as read) nor 32
        // (refresh the unread count without marking read).
        operateType = 0;
        pushMessageIds = "";

        super.realServiceCode = "13009001";
    }

    @Override
    public OtherPushMessageClearV2Request clone() {
        OtherPushMessageClearV2Request cloneResult = null;
        try {
            // All four fields are ints or immutable Strings, so the shallow copy is complete. Null
            // is returned if super.clone() throws.
            cloneResult = (OtherPushMessageClearV2Request) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneResult;
    }
}
