/*
 * Describes one styled piece of text: its content, colour, boldness and size. Each field has both
 * SerializeField and ProtoBufferField annotations, and the format texts give the allowed values.
 * clone makes a shallow copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FioContentInformationModel extends CtripBusinessBean implements
		Cloneable {
	/**
	 * Its format text names the newline character as the line break within the content.
	 */
	@SerializeField(format = "换行符：\n", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag=1, type=Datatype.STRING, label=Label.OPTIONAL)
	public String content = "";

	/**
	 * Empty means the default colour, black, chosen by the client. Other values are six hex
	 * digits, such as FF0000 for red.
	 */
	@SerializeField(format = "传空为默认色（黑色，具体由客户端控制默认色） 其他如蓝色：00FF00 红色：FF0000", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag=2, type=Datatype.STRING, label=Label.OPTIONAL)
	public String color = "";

	/**
	 * Defaults to false, meaning the text is not bold.
	 */
	@SerializeField(format = "默认False，不加粗", index = 2, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
	@ProtoBufferField(tag=3, type=Datatype.BOOL, label=Label.OPTIONAL)
	public boolean bold = false;

	/**
	 * Both 0 and 2 give medium, so the default of 0 renders medium text; 1 is small and 3 is
	 * large.
	 */
	@SerializeField(format = "0=默认大小（中等） 1=小 2=中（默认） 3=大", index = 3, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag=4, type=Datatype.INT32, label=Label.OPTIONAL)
	public int size = 0;

	public FioContentInformationModel() {
		super.realServiceCode = "13003001";
	}

	public FioContentInformationModel clone() {
		FioContentInformationModel cloneModel = null;
		try {
			cloneModel = (FioContentInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneModel;
	}
}
