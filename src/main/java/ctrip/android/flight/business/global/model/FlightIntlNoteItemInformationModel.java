/*
 * Holds one note item as a pair: an integer type code and a string whose meaning depends on that
 * code, as the field comments list. Each field is mapped twice, once by SerializeField index and
 * once by ProtoBufferField tag, and each tag equals its index plus one. Renumbering a protobuf tag
 * stops payloads written with the old numbers from being read into the right field. The
 * constructor sets a fixed service code, and clone() returns a copy, or null if cloning throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * A new instance has noteType 0, which is none of the listed codes 1 to 9, and a noteContent that
 * is empty but not null.
 */
public class FlightIntlNoteItemInformationModel extends CtripBusinessBean implements Cloneable{
	//1=临近航线名称文案 2=临近航线距离描述文案 3=经港飞临近提示的图标或者文案（6.21）4=经港飞深圳到香港的交通图标，例如船或者车的图标等（6.21）5=当前日期无直飞推荐临近日期的直飞的文案（例如：直飞推荐）（7.01）（7.05之后不下发了）6=当前日期无直飞推荐临近日期的直飞单程（例如：出发）（7.01）（7.05之后不下发了）7=当前日期无直飞推荐临近日期的直飞往返程去程（例如：去）（7.01）（7.05之后不下发了）8=当前日期无直飞推荐临近日期的直飞往返程返程（例如：回）（7.01）（7.05之后不下发了）9=当前日期无直飞推荐临近日期的直飞查看文案（例如：查看）（7.01）（7.05之后不下发了）
	/**
	1=临近航线名称文案
	2=临近航线距离描述文案
	3=经港飞临近提示的图标或者文案（6.21）
	4=经港飞深圳到香港的交通图标，例如船或者车的图标等（6.21）
	5=当前日期无直飞推荐临近日期的直飞的文案（例如：直飞推荐）（7.01）（7.05之后不下发了）
	6=当前日期无直飞推荐临近日期的直飞单程（例如：出发）（7.01）（7.05之后不下发了）
	7=当前日期无直飞推荐临近日期的直飞往返程去程（例如：去）（7.01）（7.05之后不下发了）
	8=当前日期无直飞推荐临近日期的直飞往返程返程（例如：回）（7.01）（7.05之后不下发了）
	9=当前日期无直飞推荐临近日期的直飞查看文案（例如：查看）（7.01）（7.05之后不下发了）
	 */
	@SerializeField(format = "1=临近航线名称文案 2=临近航线距离描述文案 3=经港飞临近提示的图标或者文案（6.21） 4=经港飞深圳到香港的交通图标，例如船或者车的图标等（6.21） 5=当前日期无直飞推荐临近日期的直飞的文案（例如：直飞推荐）（7.01）（7.05之后不下发了） 6=当前日期无直飞推荐临近日期的直飞单程（例如：出发）（7.01）（7.05之后不下发了） 7=当前日期无直飞推荐临近日期的直飞往返程去程（例如：去）（7.01）（7.05之后不下发了） 8=当前日期无直飞推荐临近日期的直飞往返程返程（例如：回）（7.01）（7.05之后不下发了） 9=当前日期无直飞推荐临近日期的直飞查看文案（例如：查看）（7.01）（7.05之后不下发了）", index = 0, length = 0, require = false, serverType = "Int32",type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type=Datatype.INT32)
	public int noteType = 0;
	//当1时：临近航线 当2时：[xxx]距离[xxx][xxx]公里(例如：杭州距离上海150公里) 当3时：下发“经港飞”文案或者图标URL（6.21） 当4时：下发图标的URL
	@SerializeField(format = "当1时：临近航线 当2时：[xxx]距离[xxx][xxx]公里(例如：杭州距离上海150公里) 当3时：下发“经港飞”文案或者图标URL（6.21） 当4时：下发图标的URL", index = 1, length = 0, require = false, serverType = "String",type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type=Datatype.STRING)
	public String noteContent = "";
	
	public FlightIntlNoteItemInformationModel(){
		// Sets the inherited realServiceCode on each instance; the value differs from the one that
		// every other model in this package sets.
		super.realServiceCode = "11000102";
	}

	@Override
	public FlightIntlNoteItemInformationModel clone() {  
		FlightIntlNoteItemInformationModel mode=null;
		try{
			// The fields are an int and a String, and a String is immutable, so the copy needs no
			// further per-field step here.
			mode=(FlightIntlNoteItemInformationModel)super.clone();
		}catch(Exception e){
			// Any exception, CloneNotSupportedException included, is only printed, and mode stays
			// null, so callers get a null result rather than a thrown error.
			e.printStackTrace();
		}		
		return mode;
	}
	
}
