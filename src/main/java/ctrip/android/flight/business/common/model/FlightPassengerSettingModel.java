/*
 * Per-segment passenger setting: which segment it applies to, which passenger, and the ticket
 * passenger type. All three fields are required and share the same SerializeField index and
 * ProtoBufferField tag order. clone is a plain copy, because the fields are ints and an enum
 * constant.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @Title: FlightPassengerSetting
 * @Description: 机票乘客设置
 */

public class FlightPassengerSettingModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Coded 0, 1 or 2 as listed in the format. The default 0 is the first listed value.
	 */
	@SerializeField(format = "0=\u4e0d\u5206\u822a\u7a0b;1=\u7b2c\u4e00\u7a0b\uff08\u53bb\u7a0b\uff09;2=\u7b2c\u4e8c\u7a0b\uff08\u8fd4\u7a0b\uff09", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int segmentNo = 0;
	/**
	 * Required numeric passenger id. It defaults to 0.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int passengerID = 0;
	/**
	 * The format lists 0=Unknow, 1=Adult, 2=Child, 3=Baby and 4=Old. The field starts at
	 * BasicPassengerTypeEnum.NULL, not at any of those listed types.
	 */
	@SerializeField(format = "0=Unknow=\u672a\u77e5;1=Adult=\u6210\u4eba;2=Child=\u513f\u7ae5;3=Baby=\u5a74\u513f;4=Old=\u8001\u4eba", index = 2, length = 0, require = true, serverType = "BasicPassengerType", type = SerializeType.Enum)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.ENUM)
	public BasicPassengerTypeEnum ticketType = BasicPassengerTypeEnum.NULL;
	public FlightPassengerSettingModel() {
		// Uses its own realServiceCode, separate from the other models in this package.
		super.realServiceCode = "11000502";
	}
	@Override
	public FlightPassengerSettingModel clone() {
		FlightPassengerSettingModel _result = null;
		try {
			_result = (FlightPassengerSettingModel) super.clone();
		}catch(Exception e){e.printStackTrace();}
		return _result;
	}
}
