/*
 * Describes one sub-tag of a flight list tag: subTagType picks how it is drawn, sizeInfoModel
 * carries the image size and contentInforModel carries text and colours. Both nested models are
 * created at construction and serialized as nullable message fields. clone copies the object and
 * then clones each non-null nested model.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlListTagDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per the format, 1 is an image, 2 plain text, 3 background plus text, 4 border colour plus
     * text and 5 a custom limited-time style.
     */
    @SerializeField(format="1=Image（图片类型） 2=Text（纯文案） 3=Background+Text 4=BorderColor+Text 5=DIY(限时抢购)",index = 0,length = 0,require = false,serverType = "Int32",type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,tag = 1,type = ProtoBufferField.Datatype.INT32)
	public int subTagType = 0;//标签类型
    /**
     * NullableClass permits null here, so code reading this field, including clone, checks for
     * null first.
     */
    @SerializeField(format = "",index = 1,length = 0,require = false,serverType = "FlightIntlListTagImageSizeInformation",type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,tag = 2,type = ProtoBufferField.Datatype.MESSAGE)
	public FlightIntlListTagImageSizeInformationModel sizeInfoModel = new FlightIntlListTagImageSizeInformationModel();
    @SerializeField(format = "",index = 2,length = 0,require = false,serverType = "FlightIntlListTagContentInformation",type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,tag = 3,type = ProtoBufferField.Datatype.MESSAGE)
	public FlightIntlListTagContentInformationModel contentInforModel = new FlightIntlListTagContentInformationModel();


	public FlightIntlListTagDetailInformationModel() {
		super();
        this.realServiceCode = "11000102";
	}
	
    @Override
	public FlightIntlListTagDetailInformationModel clone() {
    FlightIntlListTagDetailInformationModel copy = null;
    try {
			copy = (FlightIntlListTagDetailInformationModel) super.clone();
            if (this.sizeInfoModel != null) {
                copy.sizeInfoModel = this.sizeInfoModel.clone();
            }
            if (this.contentInforModel != null) {
                copy.contentInforModel = this.contentInforModel.clone();
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copy;
	}
}
