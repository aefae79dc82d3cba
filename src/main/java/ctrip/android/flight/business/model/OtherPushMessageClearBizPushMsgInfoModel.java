/*
 * Groups the push messages for one business type together with an unread count. Fields use only
 * SerializeField annotations (indices 0–2) and no protobuf tags. Every field is marked require =
 * true, and the scalar fields leave serverType empty.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class OtherPushMessageClearBizPushMsgInfoModel extends CtripBusinessBean implements Cloneable {
    //1-紧急通知;2-首页动态;4-航班动态;8-低价关注;16-酒店点评;32-值机消息
    public @SerializeField(format = "1=紧急通知;2=首页动态;4=航班动态;8=低价关注;16=酒店点评;32=值机消息", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    int businessType = 0;
    //未读消息数目
    public @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    int unreadMessageCounter = 0;
    //消息内容列表
    public @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "OtherPushMessageClearMsgInfo", type = SerializeType.List)
    ArrayList<OtherPushMessageClearMsgInfoModel> pushMessageList = new ArrayList<>();

    public OtherPushMessageClearBizPushMsgInfoModel() {
        super.realServiceCode = "13009001";
    }

    /**
     * After super.clone(), pushMessageList is reassigned from BusinessListUtil.cloneList. If the
     * clone call throws, null is returned.
     */
    public OtherPushMessageClearBizPushMsgInfoModel clone() {
        OtherPushMessageClearBizPushMsgInfoModel varCopy = null;
        try {
            varCopy = (OtherPushMessageClearBizPushMsgInfoModel) super.clone();
            varCopy.pushMessageList = BusinessListUtil.cloneList(pushMessageList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return varCopy;
    }
}
