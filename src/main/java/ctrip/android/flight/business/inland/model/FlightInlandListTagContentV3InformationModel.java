/*
 * Holds the colour and weight settings for a tag's text: a background colour string, a text colour
 * string and an int bold flag. The style model holds one of these in its colorInforModel. For the
 * combined tag type (style type 6), each colour string packs one value per tag part, separated by
 * '|'. The renderer has to split those values in the same order as the parts of the tag content.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandListTagContentV3InformationModel extends CtripBusinessBean implements Cloneable
{

	/*
	 * 背景色控制
	 * 当6时：下发组合标签的每一部分背景色控制，通过|分隔。
	 */
	@SerializeField(index = 0, length = 0, format = "当6时：下发组合标签的每一部分背景色控制，通过|分隔。", serverType = "", require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(tag=1,type=Datatype.STRING,label=Label.OPTIONAL)
	public String backgroundColor = "";
	
	/*
	 * 文本色控制
	 * 当6时：下发组合标签的每一部分文本色控制，通过|分隔。
	 */
	@SerializeField(index = 1, length = 0, format = "当6时：下发组合标签的每一部分文本色控制，通过|分隔。", serverType = "", require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
	public String textColor = "";
	
	/*
	 * 是否粗体：0-非粗（默认），1-粗体
	 */
	@SerializeField(index = 2, length = 0, format = "0-非粗 默认，1-粗体", serverType = "", require = false, type = SerializeType.Int4)
	@ProtoBufferField(tag=3,type=Datatype.INT32,label=Label.OPTIONAL)
	public int bold = 0;
	
	/**
	 * Ret is assigned only after the inherited clone succeeds, so any exception is printed and
	 * null is returned. The two Strings are immutable and bold is a value, so no further copying
	 * is needed.
	 */
	@Override
	public FlightInlandListTagContentV3InformationModel clone()
	{
		FlightInlandListTagContentV3InformationModel ret = null;
		try
		{
			ret = (FlightInlandListTagContentV3InformationModel) super.clone();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}
	
	public FlightInlandListTagContentV3InformationModel()
	{
		super();
		// Sets the same realServiceCode as the other V3 tag models. It also means a fresh instance
		// reports bold as 0, the non-bold default, and both colours as empty strings.
		super.realServiceCode = "10400103";
	}
}
