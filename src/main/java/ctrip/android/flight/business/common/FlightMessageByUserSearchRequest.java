/*
 * Builds a request that carries a user's ID, login state and two mode values, mapped field by
 * field to both an annotated serial format and protobuf tags. The constructor stamps the service
 * code that the matching response class also sets, and clone gives a shallow copy the caller can
 * change without touching the original.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightMessageByUserSearchRequest extends CtripBusinessBean implements Cloneable{
/** 用户ID  **/
@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
public String uID = "";
/**0=未登录（非会员）;1=登录（会员） **/
@SerializeField(format = "0=未登录（非会员）;1=登录（会员）", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
public int loginStatus = 0;
/**1=B版  **/
@SerializeField(format = "1=B版", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int10)
@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
public int flag = 0;
/**1 = 首页用户级消息  **/
@SerializeField(format = "1=首页用户级消息", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
public int pageType = 0;


	/**
	 * Sets the inherited realServiceCode to the same value FlightMessageByUserSearchResponse sets,
	 * which pairs the two classes as one call's request and response.
	 */
	public FlightMessageByUserSearchRequest() {
		realServiceCode = "13008701";
	}

	@Override
	public FlightMessageByUserSearchRequest clone() {
		FlightMessageByUserSearchRequest request = null;
		try {
			// A shallow field copy is enough here because every field is a String or an int; if
			// super.clone throws, the trace is printed and null is returned.
			request = (FlightMessageByUserSearchRequest)super.clone();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return request;
	}
}
