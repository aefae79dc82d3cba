/*
 * Describes one detail section with a format type, a second-level title, its title type and
 * leading text, a flag, a display setting and a list of extension entries. The list's elements are
 * FlightInlandDetailNoteExtendInformationModel, whose own clone copies just two Strings, so no
 * deeper level exists below them.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandDetailPopDetailInformationModel extends
		CtripBusinessBean implements Cloneable {

	public FlightInlandDetailPopDetailInformationModel() {
		super();
		super.realServiceCode = "10400202";
	}

	@Override
	public FlightInlandDetailPopDetailInformationModel clone() {
		FlightInlandDetailPopDetailInformationModel fidpdim = null;
		try {
			fidpdim = (FlightInlandDetailPopDetailInformationModel) super
					.clone();
			// Only the list needs its own copy step, because the other six fields are ints and
			// Strings that the superclass copy already covers. If this step throws, the copy is
			// still returned with the list the superclass left.
			fidpdim.extendInforList = BusinessListUtil
					.cloneList(extendInforList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fidpdim;
	}

	/**弹窗分类 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int formatType = 0;
	/**二级标题 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String noteSecondTitle = "";
	
	/**担保标记*/
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
	public int noteFlag = 0;
	
	/**二级标题分类*/
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
	public int secondTitleType = 0;

	/**二级标题前描述性文字*/
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String desc = "";
	
	/**是否默认展开*/
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
	public int defaultShowSeting = 0;
	/**扩展信息*/
	@ProtoBufferField(label = Label.REPEATED, tag = 7, type = Datatype.MESSAGE)
	public ArrayList<FlightInlandDetailNoteExtendInformationModel> extendInforList = new ArrayList<FlightInlandDetailNoteExtendInformationModel>();


}
