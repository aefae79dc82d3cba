/*
 * A bean that groups pushed messages under one business type, together with an unread counter. All
 * three fields are marked required for the positional serializer. clone swaps the copied list
 * reference for the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 业务push消息信息
 * messageCode : 13009001
 */

public class OtherPushMessageClearBizPushMsgInfoModel extends CtripBusinessBean implements Cloneable {
	//属性变量
	@SerializeField(index = 0, type = SerializeType.Int4, length = 0, require = true, format = "1=紧急通知;2=首页动态;4=航班动态;8=低价关注;16=酒店点评;32=值机消息", serverType = "")
	public int businessType = 0;

	/**
	 * Nothing here ties unreadMessageCounter to the number of unread entries in pushMessageList.
	 * The two are set separately.
	 */
	@SerializeField(index = 1, type = SerializeType.Int4, length = 0, require = true, format = "", serverType = "")
	public int unreadMessageCounter = 0;

	/**
	 * The list starts empty rather than null, and its elements serialize as
	 * OtherPushMessageClearMsgInfo records.
	 */
	@SerializeField(index = 2, type = SerializeType.List, length = 0, require = true, format = "", serverType = "OtherPushMessageClearMsgInfo")
	public ArrayList<OtherPushMessageClearMsgInfoModel> pushMessageList = new ArrayList<OtherPushMessageClearMsgInfoModel>();



    public OtherPushMessageClearBizPushMsgInfoModel() {
		super.realServiceCode = "13009001";
	}

	@Override
    public OtherPushMessageClearBizPushMsgInfoModel clone() {
        OtherPushMessageClearBizPushMsgInfoModel bean = null;
        try {
            bean = (OtherPushMessageClearBizPushMsgInfoModel) super.clone();
            // A shallow super.clone would leave the original and the copy holding one list object.
            // This line gives the copy the list that cloneList returns. On any exception, null is
            // returned.
            bean.pushMessageList = BusinessListUtil.cloneList(pushMessageList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    
}
