package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * One note attached to a class entry. Each protobuf tag equals the serialize index plus one.
 */
public class FlightInlandClassNoteItemInformationModel extends CtripBusinessBean implements Cloneable{
 	/**
 	 * The format text gives 1 for a subsidy description and 2 for the seat-count label text.
 	 * noteContent is read according to this type.
 	 */
 	@SerializeField(index = 0, require = false, length = 0, type = SerializeType.Int4, format = "1=优飞币（携程补贴描述）;2=舱位数量描述（列表舱位标签内容）（6.6）" , serverType = "")
 	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
 	public int noteType = 0;
 	/**
 	 * Empty by default, never null on a fresh instance.
 	 */
 	@SerializeField(index = 1, require = false, length = 0, type = SerializeType.Dynamic, format = "" , serverType = "")
 	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
 	public String noteContent = "";
	public FlightInlandClassNoteItemInformationModel() {
		super.realServiceCode = "10400102";
	}
	@Override
	public FlightInlandClassNoteItemInformationModel clone() {
		FlightInlandClassNoteItemInformationModel clone = null;
		try {
			clone = (FlightInlandClassNoteItemInformationModel)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clone;
	}
}
