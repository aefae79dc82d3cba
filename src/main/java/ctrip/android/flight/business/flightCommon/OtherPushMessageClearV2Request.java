/*
 * Request bean that asks to clear or refresh push messages for one device and one business scene,
 * optionally naming push message IDs in a single string. It has only String and int fields, so
 * clone is a plain super.clone().
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.OtherPushMessageClearV2Response;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Only deviceToken and businessType are require=true. The businessType codes are 1 urgent notice,
 * 2 home-page updates, 4 flight status, 8 low-fare watch, 16 hotel reviews and 32 check-in
 * messages, each a distinct power of two. An operateType of 4 marks messages read, while 32 forces
 * a fresh unread count without marking them read.
 */
public class OtherPushMessageClearV2Request extends CtripBusinessBean implements Cloneable {

    /** 设备标识 */
    @SerializeField(format = "", serverType = "", index = 0, require = true, type = SerializeType.Dynamic, length = 0)
    public String deviceToken = "";
    /** 业务场景类型 */
    @SerializeField(format = "1=紧急通知;2=首页动态;4=航班动态;8=低价关注;16=酒店点评;32=值机消息", serverType = "", index = 1, require = true, type = SerializeType.Int4, length = 0)
    public int businessType = 0;
    /** 操作类型 */
    @SerializeField(format = "4=修改（置为已读）;32=强制刷新获取最新的消息数（不置为已读）", serverType = "", index = 2, require = false, type = SerializeType.Int4, length = 0)
    public int operateType = 0;
    /** 业务推送消息ID */
    @SerializeField(format = "", serverType = "", index = 3, require = false, type = SerializeType.Dynamic, length = 0)
    public String pushMessageIds = "";
    public OtherPushMessageClearV2Request(){
        // Sets the same service code string as OtherPushMessageClearV2Response.
        super.realServiceCode = "13009001";    }

    @Override
    public OtherPushMessageClearV2Request clone() {
        // Null is returned if super.clone() throws.
        OtherPushMessageClearV2Request cloneObj = null;
        try {
            cloneObj = (OtherPushMessageClearV2Request) super.clone();
        }catch (Exception e){
            // Only logs the exception.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }

}
