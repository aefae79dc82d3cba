/*
 * Holds the reply to the user message search: a list of message entries and one flag value,
 * decoded from the annotated serial format by index or from protobuf by tag, where each tag is its
 * index plus one. clone copies the bean and then gives the copy its own message list.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightMessageByUserSearchResponse extends CtripBusinessBean implements Cloneable{
/** 消息详情数组  **/
@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightMessageInfromation", type = SerializeType.List)
@ProtoBufferField(label = Label.REPEATED, tag = 1, type = Datatype.MESSAGE)
public ArrayList<ctrip.android.flight.business.common.model.FlightMessageInfromationModel> flightMessageList = new ArrayList<ctrip.android.flight.business.common.model.FlightMessageInfromationModel>();
/**0=默认;1=用户特权的不自动弹浮层（0表示自动弹，1表示不自动弹浮层）;2=用户特权的触发不弹浮层（0表示触发弹，1表示触发不弹）;4=用户勋章的自动弹浮层控制（0表示自动弹，1表示不自动弹浮层）（服务端做配置）（6.19）;8=生日礼物自动弹浮层控制（0表示自动弹，1表示不自动弹浮层）（服务端做配置）（6.19）;16=是否有未出行订单（乘机助手使用）(0:没有，1：有)（7.04） **/
@SerializeField(format = "0=默认;1=用户特权的不自动弹浮层（0表示自动弹，1表示不自动弹浮层）;2=用户特权的触发不弹浮层（0表示触发弹，1表示触发不弹）;4=用户勋章的自动弹浮层控制（0表示自动弹，1表示不自动弹浮层）（服务端做配置）（6.19）;8=生日礼物自动弹浮层控制（0表示自动弹，1表示不自动弹浮层）（服务端做配置）（6.19）;16=是否有未出行订单（乘机助手使用）(0:没有，1：有)（7.04）", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10)
@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
public int messageFlag = 0;


	/**
	 * Uses the same service code as FlightMessageByUserSearchRequest, so this class is read as
	 * that request's response.
	 */
	public FlightMessageByUserSearchResponse() {
		realServiceCode = "13008701";
	}

	@Override
	public FlightMessageByUserSearchResponse clone() {
		FlightMessageByUserSearchResponse response = null;
		try {
			response = (FlightMessageByUserSearchResponse)super.clone();
			// After super.clone, flightMessageList still points at the original's list, so it is
			// reassigned to what BusinessListUtil.cloneList returns; if that call throws, the copy
			// is still returned, holding the shared list.
			response.flightMessageList = BusinessListUtil.cloneList(flightMessageList);
		} catch(Exception e) {
			e.printStackTrace();
		}
		// Null only when super.clone itself failed.
		return response;
	}
}
