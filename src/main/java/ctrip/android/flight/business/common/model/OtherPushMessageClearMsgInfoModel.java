/*
 * Describes one pushed message: a numeric key, its text, two date-time values and a read flag.
 * Every field is marked required for the positional serializer.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * push消息信息
 * messageCode : 13009001
 */

public class OtherPushMessageClearMsgInfoModel extends CtripBusinessBean implements Cloneable {
	//属性变量
	@SerializeField(index = 0, type = SerializeType.Int20, length = 0, require = true, format = "", serverType = "")
	public long messageKey = 0;

	@SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, require = true, format = "", serverType = "")
	public String messageContent = "";

	/**
	 * pushDate and focusDate use the DateTime serialize type but are stored as Strings, so their
	 * default is the empty string, not a date.
	 */
	@SerializeField(index = 2, type = SerializeType.DateTime, length = 0, require = true, format = "", serverType = "")
	public String pushDate = "";

	@SerializeField(index = 3, type = SerializeType.DateTime, length = 0, require = true, format = "", serverType = "")
	public String focusDate = "";

	/**
	 * isRead starts false, so a freshly built instance counts as unread.
	 */
	@SerializeField(index = 4, type = SerializeType.Boolean, length = 0, require = true, format = "", serverType = "")
	public boolean isRead = false;



    /**
     * Uses the same service code as the grouping bean, which holds these messages in its list.
     */
    public OtherPushMessageClearMsgInfoModel() {
		super.realServiceCode = "13009001";
	}

	@Override
    public OtherPushMessageClearMsgInfoModel clone() {
        OtherPushMessageClearMsgInfoModel bean = null;
        try {
            bean = (OtherPushMessageClearMsgInfoModel) super.clone();
        } catch (Exception e) {
            // If super.clone throws, the exception is printed and null is returned.
            e.printStackTrace();
        }
        return bean;
    }

    
}
