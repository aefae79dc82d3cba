/*
 * Describes how one tag is drawn. It holds the tag index, a style type from 1 to 7 (image, text,
 * background with text, border with text, flash sale, combined, icon group) and two nested models,
 * one for image size and one for colours. Both nested models are built eagerly in their field
 * initialisers. They are typed NullableClass for serialization, so they may still be null after
 * reading data. Clone copies each nested model through that model's own clone.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * For style type 6, the colour strings in colorInforModel are split on '|', and the image size in
 * sizeInforModel is described as empty. The style type therefore decides which nested fields carry
 * meaning.
 */
public class FlightInlandListTagStyleV3InformationModel extends CtripBusinessBean implements Cloneable
{

	/*
	 * 标签Index
	 */
	@SerializeField(index = 0, length = 0, format = "", serverType = "", require = false, type = SerializeType.Int4)
	@ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
	public int tagIndex = 0;
	
	/*
	 * 类型
	 */
	@SerializeField(index = 1, length = 0, format = "1=Image（图片类型）;2=Text（纯文案）;3=Background+Text;4=BorderColor+Text;5=DIY(限时抢购);6=GroupTag（组合标签类型：例如：出差红包￥50）（6.19）;7=带Icon的标签组合（6.20.2）", serverType = "", require = false, type = SerializeType.Int4)
	@ProtoBufferField(tag=2,type=Datatype.INT32,label=Label.OPTIONAL)
	public int tagType = 0;
	
	/*
	 * 标签大小信息
	 */
	@SerializeField(index = 2, length = 0, format = "", serverType = "FlightInlandListTagImageSizeV3Information", require = false, type = SerializeType.NullableClass)
	@ProtoBufferField(tag=3,type=Datatype.MESSAGE,label=Label.OPTIONAL)
	public FlightInlandListTagImageSizeV3InformationModel sizeInforModel = new FlightInlandListTagImageSizeV3InformationModel();
	
	/*
	 * 标签内容颜色信息。
	 */
	@SerializeField(index = 3, length = 0, format = "", serverType = "FlightInlandListTagContentV3Information", require = false, type = SerializeType.NullableClass)
	@ProtoBufferField(tag=4,type=Datatype.MESSAGE,label=Label.OPTIONAL)
	public FlightInlandListTagContentV3InformationModel colorInforModel = new FlightInlandListTagContentV3InformationModel();
	
	/**
	 * The null checks stop clone from throwing a NullPointerException when a nested model was
	 * serialized as null; in that case the field keeps the value from the inherited clone. Each
	 * nested clone returns null if its own inherited clone fails, so a clone of this model can end
	 * up with null nested fields even when this model's fields were non-null.
	 */
	@Override
	public FlightInlandListTagStyleV3InformationModel clone()
	{
		FlightInlandListTagStyleV3InformationModel ret = null;
		try
		{
			ret = (FlightInlandListTagStyleV3InformationModel) super.clone();
			if (sizeInforModel != null) ret.sizeInforModel = sizeInforModel.clone();
			if (colorInforModel != null) ret.colorInforModel = colorInforModel.clone();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}
	
	public FlightInlandListTagStyleV3InformationModel()
	{
		super();
		// Uses the same realServiceCode as the other V3 tag models.
		super.realServiceCode = "10400103";
	}
}
