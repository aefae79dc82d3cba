/*
 * Response bean for the push message clear call, returning a result code, the unread message count
 * and a per-business list of OtherPushMessageClearBizPushMsgInfoModel entries, all marked
 * required. It shares its service code with OtherPushMessageClearV2Request.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.OtherPushMessageClearBizPushMsgInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class OtherPushMessageClearV2Response extends CtripBusinessBean implements Cloneable {

    /**
     * 0 = 成功;1 = 失败
     */
    @SerializeField(index = 0, length = 0, serverType = "", require = true, type = SerializeType.Int4, format = "0 = 成功;1 = 失败")
    public int result;
    /**
     * 未读消息数
     */
    @SerializeField(index = 1, length = 0, serverType = "", require = true, type = SerializeType.Int4, format = "")
    public int unreadMessageCounter;
    /**
     * 各业务的推送消息信息
     */
    @SerializeField(index = 2, length = 0, serverType = "OtherPushMessageClearBizPushMsgInfo", require = true, type = SerializeType.List, format = "")
    public ArrayList<OtherPushMessageClearBizPushMsgInfoModel> businessPushMessageList;

    public OtherPushMessageClearV2Response() {
        super();
        // The field's format lists 0 as success and 1 as failure, so a fresh instance reads as
        // success with zero unread messages.
        result = 0;
        unreadMessageCounter = 0;
        // The required per-business list starts empty rather than null.
        businessPushMessageList = new ArrayList<OtherPushMessageClearBizPushMsgInfoModel>();

        super.realServiceCode = "13009001";
    }

    @Override
    public OtherPushMessageClearV2Response clone() {
        OtherPushMessageClearV2Response cloneResult = null;
        try {
            // If super.clone() throws, the trace is printed and null is returned. Otherwise the
            // list field is reassigned from BusinessListUtil.cloneList rather than left sharing
            // the copied reference.
            cloneResult = (OtherPushMessageClearV2Response) super.clone();
            cloneResult.businessPushMessageList = BusinessListUtil.cloneList(businessPushMessageList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneResult;
    }
}
