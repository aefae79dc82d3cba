/*
 * Describes one tag inside a tag area by its index and its text, under protobuf tags 1 and 2.
 * Clone returns a copy, or null if copying throws.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.TagAreasetInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class TagAreaDetailInformationModel extends CtripBusinessBean implements Cloneable {	
	/** <pre>
标签序号
	 * </pre> */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int tagIndex = 0;
		
	/** <pre>
标签内容
	 * </pre> */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String tagContent = "";
	
	public TagAreaDetailInformationModel() {
		super();
		// Shares this service code with the tag-area set and train item models in this package.
		realServiceCode = "10400202";
	}
	
	@Override
	public TagAreaDetailInformationModel clone() {
		TagAreaDetailInformationModel result = null;
		try {
			// If super.clone throws, the stack trace is printed and null is returned instead of
			// the exception.
			result = (TagAreaDetailInformationModel) super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
