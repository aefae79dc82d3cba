/*
 * Holds one note for a flight segment: area type, segment number, title, content and a list of
 * FlightInlandDetailPopDetailInformationModel entries, each of which carries its own list of
 * extension models. This makes a three-level tree. Here the list goes through
 * BusinessListUtil.cloneList, and FlightInlandDetailPopDetailInformationModel.clone in turn passes
 * its extension list through the same utility.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandDetailPopFormatNoteInformationModel extends
		CtripBusinessBean implements Cloneable {

	public FlightInlandDetailPopFormatNoteInformationModel() {
		super();
		super.realServiceCode = "10400202";
	}

	@Override
	public FlightInlandDetailPopFormatNoteInformationModel clone() {
		FlightInlandDetailPopFormatNoteInformationModel fidpfnim = null;
		try {
			fidpfnim = (FlightInlandDetailPopFormatNoteInformationModel) super
					.clone();
			// If this throws, the returned copy keeps the list the superclass copy gave it; null
			// comes back only when super.clone() fails.
			fidpfnim.noteContentExtendList = BusinessListUtil
					.cloneList(noteContentExtendList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fidpfnim;
	}

	/**航段经典*/
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int areaType = 0;
	/**航段标识*/
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int segmentNo = 0;
	/**担保内容标题*/
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String noteTitle = "";
	/**担保内容*/
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String noteContent = "";
	/**担保内容扩展列表*/
	@ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
	public ArrayList<FlightInlandDetailPopDetailInformationModel> noteContentExtendList = new ArrayList<FlightInlandDetailPopDetailInformationModel>();

}
