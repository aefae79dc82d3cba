/*
 * Holds one tag's index and display text for an entry in the domestic flight list. Each field
 * carries a SerializeField index and a protobuf tag, so the same data can be read in either
 * format. The constructor sets a fixed service code, and clone makes a copy through the inherited
 * clone.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandListTagAreaDetailV3InformationModel extends CtripBusinessBean implements Cloneable
{
	/*
	 * 标签Index
	 */
	@SerializeField(index = 0, length = 0, format = "", serverType = "", require = false, type = SerializeType.Int4)
	@ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
	public int tagIndex = 0;
	
	/*
	 * 标签内容
	 * 返现金额和标签一起下发;
	 * 对应组合标签时，下发内容通过英文分号分隔（例如现金红包;￥50元）（6.19增加）
	 * 对应组合标签时，下发内容通过英文分号分隔（例如：个人商旅活动标签，领卡减；25/人）（7.04）
	 */
	@SerializeField(index = 1, length = 0, format = "返现金额和标签一起下发;对应组合标签时，下发内容通过英文分号分隔（例如现金红包;￥50元）（6.19增加）;对应组合标签时，下发内容通过英文分号分隔（例如：个人商旅活动标签，领卡减；25/人）（7.04）", serverType = "", require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
	public String tagContent = "";
	
	/**
	 * Returns null, not a partial object, when the inherited clone throws, because ret is assigned
	 * only on success; callers must handle that null. The int and String fields need no separate
	 * copy, since ints are values and Strings are immutable.
	 */
	@Override
	public FlightInlandListTagAreaDetailV3InformationModel clone()
	{
		FlightInlandListTagAreaDetailV3InformationModel ret = null;
		try
		{
			ret = (FlightInlandListTagAreaDetailV3InformationModel) super.clone();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}
	
	public FlightInlandListTagAreaDetailV3InformationModel()
	{
		super();
		// Sets the inherited realServiceCode to the same value used by the other V3 tag models
		// here. Changing it affects how the base bean is associated with its service.
		super.realServiceCode = "10400103";
	}
}
