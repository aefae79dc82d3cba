/*
 * Holds a note with a type, title, content, icon, link, flag and a repeated list of
 * SubNoteModelModel entries, declared only through ProtoBufferField tags 1 to 7. Cloning copies
 * through the superclass and then sets the copy's list to the result of
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class NoteModelModel extends CtripBusinessBean implements Cloneable{
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int noteType = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String title = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String content = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String icon = "";
	/**
	 * REPEATED with MESSAGE marks each element as a nested message, and the list starts empty
	 * rather than null.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
	public ArrayList<SubNoteModelModel> subNoteList = new ArrayList<SubNoteModelModel>();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String link = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
	public String flag = "";

	public NoteModelModel() {
		super.realServiceCode = "13001023";
	}

	@Override
	public NoteModelModel clone() {
		NoteModelModel model = null;
		try {
			model = (NoteModelModel) super.clone();
			// If super.clone throws, null is returned. If only cloneList throws, the copy from
			// super.clone is still returned, with the list field super.clone gave it.
			model.subNoteList = BusinessListUtil.cloneList(subNoteList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
