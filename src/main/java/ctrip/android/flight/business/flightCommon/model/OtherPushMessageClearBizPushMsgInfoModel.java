/*
 * Groups the unread push messages of one business category with the server's unread count, under
 * service code 13009001, and clones with its own copy of the message list. Categories are coded as
 * distinct powers of two, from 1 to 32. unreadMessageCounter is a separate field and is not
 * derived in this code from the size of pushMessageList.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class OtherPushMessageClearBizPushMsgInfoModel extends CtripBusinessBean implements  Cloneable
{
    /**
     *1=紧急通知;2=首页动态;4=航班动态;8=低价关注;16=酒店点评;32=值机消息
     */
    @SerializeField(format = "1=紧急通知;2=首页动态;4=航班动态;8=低价关注;16=酒店点评;32=值机消息", index = 0, require = true,length = 0, serverType = "", type = SerializeType.Int4)
    public int businessType = 0;

    /**
     *未读消息数
     */
    @SerializeField(format = "", index = 1, require = true,length = 0, serverType = "", type = SerializeType.Int4)
    public int unreadMessageCounter = 0;

    /**
     *未读消息列表
     */
    @SerializeField(format = "", index = 2, require = true,length = 0, type = SerializeType.List,serverType = "OtherPushMessageClearMsgInfo")
    public ArrayList<OtherPushMessageClearMsgInfoModel> pushMessageList = new ArrayList<>();

    public OtherPushMessageClearBizPushMsgInfoModel ()
    {
        super.realServiceCode = "13009001";
    }

    @Override
    public OtherPushMessageClearBizPushMsgInfoModel clone()
    {
        OtherPushMessageClearBizPushMsgInfoModel cloneModel = null;
        try
        {
            cloneModel = (OtherPushMessageClearBizPushMsgInfoModel) super.clone();
            // Replaces the list reference that super.clone() shared with a list from
            // BusinessListUtil.cloneList. If that call or the ArrayList cast throws, the shallow
            // copy already made is still returned, and it shares the original list.
            cloneModel.pushMessageList =  (ArrayList<OtherPushMessageClearMsgInfoModel>) BusinessListUtil.cloneList(pushMessageList);
        }
        catch (Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
