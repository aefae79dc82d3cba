/*
 * A two-String message bean holding an extension title and its content. Clone is only the
 * superclass copy, since Strings are immutable and can be shared; if that copy throws, the error
 * is printed and null is returned.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 担保信息扩展字段
 * @ClassName: FlightInlandDetailNoteExtendInformationModel   
 */
public class FlightInlandDetailNoteExtendInformationModel extends
		CtripBusinessBean implements Cloneable {
	public FlightInlandDetailNoteExtendInformationModel() {
		super();
		// Assigned after super() so this service code is the one the bean carries.
		super.realServiceCode = "10400202";
	}

	@Override
	public FlightInlandDetailNoteExtendInformationModel clone() {
		FlightInlandDetailNoteExtendInformationModel fidneim = null;
		try {
			fidneim = (FlightInlandDetailNoteExtendInformationModel) super
					.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fidneim;
	}
  /**扩展字段标题*/
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String extendTitle = "";
	 /**扩展字段实际字段内容*/
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String extendContent = "";

}
