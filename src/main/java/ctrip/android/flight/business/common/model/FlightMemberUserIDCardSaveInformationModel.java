/*
 * Holds one saved identity document for a member user: document type code, number, expiry,
 * passport type and a policy string. Each field is bound to a SerializeField index and the next
 * protobuf tag up. The constructor sets the shared member-user service code. clone returns the
 * superclass copy, or null if that call throws.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightMemberUserIDCardSaveInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Type code from the format's list, for example 1 for an ID card and 2 for a passport; the
	 * default 0 is also the birth-date code, so an unset field reads as that code.
	 */
	@SerializeField(format = "0=出生日期;1=身份证;2=护照;3=学生证;4=军人证;6=驾驶证;7=回乡证;8=台胞证;10=港澳通行证;11=国际海员证;20=外国人永久居留证;21=旅行证;22=台湾通行证;23=士兵证;24=临时身份证;25=户口簿;26=警官证;27=出生证明;99=其它", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int iDCardType = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String iDCardNo = "";

	/**
	 * Expiry held as an eight-digit yyyyMMdd string though declared as a Date; in that fixed
	 * layout, plain string comparison orders values the same way as the dates do.
	 */
	@SerializeField(format = "yyyyMMdd", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Date)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String iDCardTimelimit = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String passportType = "";

	/**
	 * Comma-separated list of restricted policy identifiers, read by splitting on ','; the empty
	 * default carries no identifier.
	 */
	@SerializeField(format = "限制类的政策标识串，多个用英文逗号分隔（6.21）;川航尊享行定向产品（7.04）", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String policySupportString = "";

	public FlightMemberUserIDCardSaveInformationModel() {
		super.realServiceCode = "13011001";
	}

	@Override
	public FlightMemberUserIDCardSaveInformationModel clone() {
		FlightMemberUserIDCardSaveInformationModel result = null;
		try {
			result = (FlightMemberUserIDCardSaveInformationModel) super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
