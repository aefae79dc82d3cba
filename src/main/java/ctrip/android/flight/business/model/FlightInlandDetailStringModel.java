/*
 * Holds a second-level note title with its flag, title type, leading text and a list of
 * FlightNoteExtendInformationModel entries. Clone makes the superclass copy and then sets that
 * list from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightNoteExtendInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandDetailStringModel extends CtripBusinessBean implements
		Cloneable {
	public FlightInlandDetailStringModel(){
		super();
		super.realServiceCode = "10400202";
	}

	@Override
	public FlightInlandDetailStringModel clone() {
		FlightInlandDetailStringModel fidsm = null;
		try {
			fidsm = (FlightInlandDetailStringModel) super.clone();
			fidsm.extendInforList = BusinessListUtil
					.cloneList(extendInforList);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return fidsm;
	}

	/**
	 * These four fields match four in FlightInlandDetailPopDetailInformationModel but sit on tags
	 * one lower (1 to 4 here, 2 to 5 there), so encoded data of one type does not decode as the
	 * other.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String noteSecondTitle = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int noteFlag = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
	public int secondTitleType = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String desc = "";

	/**
	 * Its elements are FlightNoteExtendInformationModel, a different class from the extension
	 * model used by the section model.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
	public ArrayList<FlightNoteExtendInformationModel> extendInforList = new ArrayList<FlightNoteExtendInformationModel>();

}
