/*
 * Holds one tag entry, a tag index and its text, annotated for both the SerializeField format and
 * protocol buffers. Instances are collected in TagAreasetInformationModel's
 * tagAreaDetailInforList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class TagAreaDetailInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 标签类型
	 */
	@SerializeField(serverType = "Int32", length = 0, index = 0, format = "", type = SerializeType.Int4 , require = false)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int tagIndex = 0;
	
	/**
	 * 	标签内容
	 */
	@SerializeField(serverType = "String", length = 0, index = 1, format = "", type = SerializeType.Dynamic , require = false)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String tagContent = "";



	public TagAreaDetailInformationModel() {
		// Uses the same service code as TagAreasetInformationModel and TrainItemInformationModel.
		super.realServiceCode = "10400202";
	}

	@Override
	public TagAreaDetailInformationModel clone() {
		TagAreaDetailInformationModel cloneObject = null;
		try {
			cloneObject = (TagAreaDetailInformationModel) super.clone();
		} catch (Exception e) {
			// If the inherited clone throws, the trace is printed and null is returned; the two
			// fields are an int and a string, so nothing else needs copying.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
