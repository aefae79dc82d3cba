/*
 * Describes one area with a code, a type enum, a name, an image URL and a note. All five are
 * optional protobuf fields tagged 1 to 5, and clone returns a shallow copy.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.enumclass.AreaTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class AreaInfoModel extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String areaCode = "";

	/**
	 * Starts as the AreaTypeEnum.NULL constant, not as a Java null reference.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.ENUM, label = Label.OPTIONAL)
	public AreaTypeEnum areaType = AreaTypeEnum.NULL;

	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String areaName = "";

	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String imagUrl = "";

	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String note = "";

	public AreaInfoModel() {
		super.realServiceCode = "13031201";
	}

	/**
	 * The copy shares areaType with the original, which is fine for an enum constant. If cloning
	 * fails, it prints the stack trace and returns null.
	 */
	public AreaInfoModel clone() {
		AreaInfoModel cloneModel = null;
		try {
			cloneModel = (AreaInfoModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneModel;
	}
}
