/*
 * Carries one note item for the international flight list: ntype says what kind of text it is,
 * following the six codes in its serialize format, and ncnt holds the text. clone() returns a
 * copy, or null if copying throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlinghtListIntlNoteInformationShortModel extends
		CtripBusinessBean implements Cloneable 
{
	/**
	 * The default 0 is not among the listed codes 1 to 6, so an item whose type was not sent
	 * matches no known kind.
	 */
	@SerializeField(format = "1=机场查询推荐临近机场数据的文案（上海虹桥机场）（6.19） 2=机场查询推荐临近机场数据的航线条数（出发的航班有122条）（6.19） 3=机场查询推荐临近机场的最低价（6180）（6.19） 4=机场查询推荐临近机场的最低价范围说明（起）（6.19） 5=机场查询推荐临近机场的引导查询文案（查看全部上海出发的航班）（6.19） 6=机场距离市中心的距离文案（6.19）", length = 0, require = false, index = 0, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int ntype = 0;

	/**
	 * Defaults to an empty string rather than null, so display code can use it directly when tag 2
	 * is absent.
	 */
	@SerializeField(format = "", length = 0, require = false, index = 1, type = SerializeType.Dynamic, serverType = "String")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String ncnt = "";

	public FlinghtListIntlNoteInformationShortModel(){
		super.realServiceCode = "11000104";
	}
	
	@Override
	public FlinghtListIntlNoteInformationShortModel clone() 
	{
		FlinghtListIntlNoteInformationShortModel model = null;
		try {
			// No field is replaced after super.clone(), since the model holds only an int and a
			// String; on failure the trace is printed and null is returned.
			model = (FlinghtListIntlNoteInformationShortModel) super.clone();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return model;
	}

}
