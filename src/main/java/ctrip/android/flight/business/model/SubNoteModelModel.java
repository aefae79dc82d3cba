/*
 * Carries one sub-note entry: an integer type plus title, content, icon, flag and link strings,
 * mapped in that order to protobuf tags 1 to 6. Every field starts at 0 or the empty string, so a
 * new instance never holds a null string. Clone returns a copy, or null when copying throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class SubNoteModelModel extends CtripBusinessBean implements Cloneable {	
	/** <pre>
子说明类型
	 * </pre> */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int subNoteType = 0;
		
	/** <pre>
子标题
	 * </pre> */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String subTitle = "";
		
	/** <pre>
子内容
	 * </pre> */
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String subContent = "";
		
	/** <pre>
图标
	 * </pre> */
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String subIcon = "";
		
	/** <pre>
角标
	 * </pre> */
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String subFlag = "";
		
	/** <pre>
链接
	 * </pre> */
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String subLink = "";
	
	public SubNoteModelModel() {
		super();
		// Assigned after super() so this code replaces whatever the parent constructor set.
		realServiceCode = "13001023";
	}
	
	@Override
	public SubNoteModelModel clone() {
		SubNoteModelModel result = null;
		try {
			// Any exception here is printed and swallowed, which leaves result null for the
			// caller.
			result = (SubNoteModelModel) super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
