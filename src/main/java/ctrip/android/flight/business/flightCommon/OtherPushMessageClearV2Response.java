/*
 * Response bean for the push-message clear call, holding a result code, the total unread message
 * count and a list of business push messages. It shares its service code string with the request
 * class, and its clone rebuilds the message list through BusinessListUtil.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.common.OtherPushMessageClearV2Request;

import ctrip.android.flight.business.common.model.OtherPushMessageClearBizPushMsgInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * All three fields are marked require=true. According to its format, result is 0 on success and 1
 * on failure. Both result and unreadMessageCounter default to 0, so a fresh instance reads as a
 * success with no unread messages.
 */
public class OtherPushMessageClearV2Response extends CtripBusinessBean implements Cloneable {

    /** 返回值 */
    @SerializeField(format = "0 = 成功;1 = 失败", serverType = "", index = 0, require = true, type = SerializeType.Int4, length = 0)
    public int result = 0;
    /** 未读消息总数 */
    @SerializeField(format = "", serverType = "", index = 1, require = true, type = SerializeType.Int4, length = 0)
    public int unreadMessageCounter = 0;
    /** 业务推送消息列表 */
    @SerializeField(format = "", serverType = "OtherPushMessageClearBizPushMsgInfo", index = 2, require = true, type = SerializeType.List, length = 0)
    public ArrayList<OtherPushMessageClearBizPushMsgInfoModel> businessPushMessageList = new ArrayList<OtherPushMessageClearBizPushMsgInfoModel>();
    public OtherPushMessageClearV2Response(){
        // Uses the same realServiceCode string as OtherPushMessageClearV2Request.
        super.realServiceCode = "13009001";    }

    @Override
    public OtherPushMessageClearV2Response clone() {
        // Stays null if super.clone() throws.
        OtherPushMessageClearV2Response cloneObj = null;
        try {
            cloneObj = (OtherPushMessageClearV2Response) super.clone();
            // Replaces the copy's message list with the result of BusinessListUtil.cloneList for
            // this object's list.
            cloneObj.businessPushMessageList = BusinessListUtil.cloneList(businessPushMessageList);
        }catch (Exception e){
            // Exceptions are logged, and cloneObj is returned as it stands.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }

}
