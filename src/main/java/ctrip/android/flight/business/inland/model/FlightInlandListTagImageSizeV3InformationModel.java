/*
 * Holds the pixel height and width of a tag image as two ints, which default to 0. The style model
 * holds this in its sizeInforModel. The format strings mark both values as empty for style type 6
 * (combined tags), so readers should expect 0 there rather than a real size.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandListTagImageSizeV3InformationModel extends CtripBusinessBean implements Cloneable
{

	/*
	 * 标签图片的高
	 */
	@SerializeField(index = 0, length = 0, format = "当6时：空", serverType = "", require = false, type = SerializeType.Int4)
	@ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
	public int height = 0;
	
	/*
	 * 标签图片的宽
	 */
	@SerializeField(index = 1, length = 0, format = "当6时：空", serverType = "", require = false, type = SerializeType.Int4)
	@ProtoBufferField(tag=2,type=Datatype.INT32,label=Label.OPTIONAL)
	public int width = 0;
	
	/**
	 * Returns null if the inherited clone throws. When it succeeds nothing else needs copying,
	 * because both fields are ints.
	 */
	@Override
	public FlightInlandListTagImageSizeV3InformationModel clone()
	{
		FlightInlandListTagImageSizeV3InformationModel ret = null;
		try
		{
			ret = (FlightInlandListTagImageSizeV3InformationModel) super.clone();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}
	
	public FlightInlandListTagImageSizeV3InformationModel()
	{
		super();
		// Uses the same realServiceCode as the sibling V3 tag models.
		super.realServiceCode = "10400103";
	}
}
