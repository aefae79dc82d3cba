/*
 * Holds one tag content item: a sub-type code that selects how the tag renders, plus an image size
 * model and a content model from the inland package. Both nested models start as empty instances.
 * clone() replaces each one with its own clone() so the copy does not share them, and the
 * constructor uses the same service code as the tag area setting model.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.inland.model.FlightTagContentInformationModel;
import ctrip.android.flight.business.inland.model.FlightTagImageSizeInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 标签内容item
 **/
public class FlightIntlTagDetailInformationModel extends CtripBusinessBean  implements Cloneable{

	/**
	 * Values run from 1 to 7: image, plain text, background color with text, border color with
	 * text, a limited-time sale layout, a grouped tag, and a tag group with an icon.
	 */
	@SerializeField(format="1=Image（图片类型）;2=Text（纯文案）;3=Background+Text(底色+文字);4=BorderColor+Text（边框+文字）;5=DIY(限时抢购);6=GroupTag（组合标签类型：例如：出差红包￥50）（7.02）;7=带Icon的标签组合（7.02）",serverType="",type=SerializeType.Int4,index=0,length=0,require=false)
	@ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
	public int subTagType = 0;
	@SerializeField(format="",serverType="FlightTagImageSizeInformation",type=SerializeType.NullableClass,index=1,length=0,require=false)
	@ProtoBufferField(tag=2,type=Datatype.MESSAGE,label=Label.OPTIONAL)
	public FlightTagImageSizeInformationModel sizeInfoModel = new FlightTagImageSizeInformationModel();
	@SerializeField(format="",serverType="FlightTagContentInformation",type=SerializeType.NullableClass,index=2,length=0,require=false)
	@ProtoBufferField(tag=3,type=Datatype.MESSAGE,label=Label.OPTIONAL)
	public FlightTagContentInformationModel contentInforModel = new FlightTagContentInformationModel();

    public FlightIntlTagDetailInformationModel() {
		super.realServiceCode = "11000802";
	}

	@Override
	public FlightIntlTagDetailInformationModel clone() {
		FlightIntlTagDetailInformationModel o = null;
		try {
			o = (FlightIntlTagDetailInformationModel) super.clone();
			// The null checks keep a missing nested model null in the copy instead of throwing.
			if (sizeInfoModel != null) {
				o.sizeInfoModel = sizeInfoModel.clone();
			}
			if (contentInforModel != null) {
				o.contentInforModel = contentInforModel.clone();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
