/*
 * Describes one notice shown on a flight page: the page it belongs to, its level and display type,
 * a closable flag bit, and its id, icon URL, title, body and button text. Each field carries two
 * sets of wire metadata, a SerializeField index and a ProtoBufferField tag. The tag is always the
 * index plus one, so index 0 maps to tag 1 and index 8 maps to tag 9. All fields are optional, and
 * clone is a plain shallow copy.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightEmergencyNotificationInfoModel extends CtripBusinessBean implements
		Cloneable {

	public FlightEmergencyNotificationInfoModel() {
		super.realServiceCode = "10003201";
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FlightEmergencyNotificationInfoModel clone() {
		// super.clone is enough here because every field is a primitive or an immutable String. If
		// it throws, the exception is logged and null is returned.
		FlightEmergencyNotificationInfoModel o = null;
		try {
			o = (FlightEmergencyNotificationInfoModel) super.clone();
		} catch (Exception E) {
			BusinessLogUtil.d("Exception", E);
		}
		return o;
	}

	/**
	 * Page codes run from 5001 for the flight home page to 5006 for the order detail page, and the
	 * default 0 matches none of them.
	 */
	@SerializeField(format = "5001=机票首页;5002=列表页;5003=中间页;5004=填写页;5005=完成页;5006=订单详情页", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int pageId = 0;

	@SerializeField(format = "0=一般广告;1=紧急公告;2=重要公告;3=一般告知", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int notificationLevel = 0;

	@SerializeField(format = "0=根据FIO页面定义;1=页面内文字显示;2=浮层文字显示;3=Alert提示", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
	public int notificationType = 0;

	/**
	 * flag is declared INT64 on the protobuf side, unlike the INT32 ints above, and its only
	 * listed bit, 1, marks the notice as closable.
	 */
	@SerializeField(format = "1=可关闭", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT64)
	public long flag = 0;

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String notificationId = "";

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
	public String iconUrl = "";

	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
	public String title = "";

	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
	public String content = "";

	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
	public String buttonText = "";
}
