/*
 * Holds one benefit note for a package as a type code plus a content string whose meaning depends
 * on that code. clone is a plain super.clone that prints any exception and returns null.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightPackageInterestNoteInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * With 1, content is an icon address for the product. With 2, content is a discount text such
	 * as an 8折 offer. 0 is the default when nothing is sent.
	 */
	@SerializeField(format = "1=X产品对应的Icon地址 2=共享权益的优惠描述（例如：8折优惠）", type = SerializeType.Int4, index = 0, length = 0, require = false, serverType = "Int32")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int type = 0;

	/**
	 * Read together with type: an address when type is 1, a description that can differ per
	 * product when type is 2.
	 */
	@SerializeField(format = "1=地址 2=例如：8折优惠（支持到不同X产品配置展示不同的描述）", type = SerializeType.Dynamic, index = 1, length = 0, require = false, serverType = "String")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String content = "";

	public FlightPackageInterestNoteInformationModel() {
		super.realServiceCode = "13016801";
	}

	@Override
	public FlightPackageInterestNoteInformationModel clone() {
		FlightPackageInterestNoteInformationModel cloneModel = null;
		try {
			// Only flat fields exist here, so no nested copies follow super.clone.
			cloneModel = (FlightPackageInterestNoteInformationModel) super
					.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneModel;
	}

}
