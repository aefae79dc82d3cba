/*
 * Describes one accepted identity document for a passenger: its type code, whether it is the
 * preferred one, a message, a grouping key and a priority weight. Each field has a SerializeField
 * index and a protobuf tag, with tag = index + 1 (weight is index 4 / tag 5). The grouping key and
 * weight together decide how many documents a passenger must fill in and which comes first.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightAvailableCardInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * The cardType code table lives both in the field comment and in the SerializeField format string,
 * so a code change must update both. puIndex example: items with puIndex "A", "A" and "B" form two
 * groups, so two documents are required, while an empty puIndex means only one is required. For
 * weight, an item with 0 ranks ahead of one with 2.
 */
@SuppressWarnings("serial")
public class FlightAvailableCardItemInformationModel extends CtripBusinessBean implements Cloneable {
	//证件类型， 0=出生日期 1=身份证 2=护照 3=学生证 4=军人证 6=驾驶证 7=回乡证 8=台胞证 10=港澳通行证 11=国际海员证 20=外国人永久居留证 21=旅行证 22=台湾通行证 23=士兵证 24=临时身份证 25=户口簿 26=警官证 27=出生证明 28=外国人永久居留身份证（7.05） 99=其它
	@SerializeField(format = "0=出生日期 1=身份证 2=护照 3=学生证 4=军人证 6=驾驶证 7=回乡证 8=台胞证 10=港澳通行证 11=国际海员证 20=外国人永久居留证 21=旅行证 22=台湾通行证 23=士兵证 24=临时身份证 25=户口簿 26=警官证 27=出生证明 28=外国人永久居留身份证（7.05） 99=其它", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int cardType = 0;
	//是否最优证件， 0:不是最优证件 1:最优证件
	@SerializeField(format = "0:不是最优证件 1:最优证件", index = 1, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.BOOL)
	public boolean isDefault = false;
	//提示信息
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String message = "";
	//下发空时：表示不要求多证件 非空时：表示要求多证件，客户端要判断PUIndex是否相同，相同的认为是一个分组（一个PU），有几个分组则要求该乘客填写几个证件
	@SerializeField(format = "下发空时：表示不要求多证件 非空时：表示要求多证件，客户端要判断PUIndex是否相同，相同的认为是一个分组（一个PU），有几个分组则要求该乘客填写几个证件", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String puIndex = "";
	//优先级，从0开始（最优），数越大优先级越小
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
	public int weight = 0;

	public FlightAvailableCardItemInformationModel() {
		// Sets the realServiceCode string; all fields keep their defaults (cardType 0, isDefault
		// false, empty strings, weight 0).
		super.realServiceCode = "11001701";

	}

	/**
	 * 克隆
	 */
	public FlightAvailableCardItemInformationModel clone() {
		FlightAvailableCardItemInformationModel model = null;
		try {
			// Copies through super.clone(); all fields are primitives or strings, so no deeper
			// copy follows. Null is returned if cloning throws.
			model = (FlightAvailableCardItemInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
