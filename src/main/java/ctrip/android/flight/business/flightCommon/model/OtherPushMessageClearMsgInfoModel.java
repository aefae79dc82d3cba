/*
 * Holds one push message entry made of a long key, text, two date-time values kept as Strings and
 * a read flag, all marked required. Lists of it sit in
 * OtherPushMessageClearBizPushMsgInfoModel.pushMessageList, and both classes use service code
 * 13009001.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.OtherPushMessageClearBizPushMsgInfoModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class OtherPushMessageClearMsgInfoModel extends CtripBusinessBean implements  Cloneable
{
    /**
     *消息流水号
     */
    @SerializeField(format = "", index = 0, require = true,length = 0, serverType = "", type = SerializeType.Int20)
    public long messageKey = 0;

    /**
     *通知内容
     */
    @SerializeField(format = "", index = 1, require = true,length = 0, serverType = "", type = SerializeType.Dynamic)
    public String messageContent = "";


    /**
     *推送时间
     */
    @SerializeField(format = "", index = 2, require = true,length = 0, serverType = "", type = SerializeType.DateTime)
    public String pushDate = "";

    /**
     *上次关注时间
     */
    @SerializeField(format = "", index = 3, require = true,length = 0, serverType = "", type = SerializeType.DateTime)
    public String focusDate = "";

    /**
     *是否清除红点，YES或NO;只有当推送消息时才需要清除红点
     */
    @SerializeField(format = "", index = 4, require = true,length = 0, serverType = "", type = SerializeType.Boolean)
    public boolean isRead = false;


    public OtherPushMessageClearMsgInfoModel ()
    {
        super.realServiceCode = "13009001";
    }

    @Override
    public OtherPushMessageClearMsgInfoModel clone()
    {
        OtherPushMessageClearMsgInfoModel cloneModel = null;
        try
        {
            // messageKey is a long serialized as Int20. Every field is a primitive or a String, so
            // the shallow copy from super.clone() stands alone. A null result means only that the
            // call threw and was logged.
            cloneModel = (OtherPushMessageClearMsgInfoModel) super.clone();
        }
        catch (Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
