/*
 * Describes one sub-tag of a list tag: subTagType (1 image, 2 plain text, 3 background plus text,
 * 4 border color plus text, 5 a custom limited-time-sale style) plus optional size and text models
 * serialized as NullableClass. clone() shallow-copies the bean and then clones each nested model
 * that is present, so the copy does not hold the original's size or text objects.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlGroupListTagDetailInformationModel extends CtripBusinessBean implements Cloneable {
	//子标签类型
	@SerializeField(index = 0,format = "1=Image（图片类型）;2=Text（纯文案）;3=Background+Text;4=BorderColor+Text;5=DIY(限时抢购)",type = SerializeType.Int4)
	public int subTagType = 0;
	//尺寸信息
	@SerializeField(index = 1,serverType = "FlightIntlGroupListTagImageSizeInformation",type = SerializeType.NullableClass)
	public FlightIntlGroupListTagImageSizeInformationModel sizeInfoModel = new FlightIntlGroupListTagImageSizeInformationModel();
	//文字内容
	@SerializeField(index = 2,serverType = "FlightIntlGroupListTagContentInformation",type = SerializeType.NullableClass)
	public FlightIntlGroupListTagContentInformationModel contentInforModel = new FlightIntlGroupListTagContentInformationModel();
	public FlightIntlGroupListTagDetailInformationModel(){
		super.realServiceCode = "11001301";
	}
	@Override
	public FlightIntlGroupListTagDetailInformationModel clone() {
		FlightIntlGroupListTagDetailInformationModel ret = null;
		try {
			ret = (FlightIntlGroupListTagDetailInformationModel)super.clone();
			// A null nested model is skipped, leaving the copy's field null too, because
			// super.clone() already copied the null reference.
			if(sizeInfoModel != null) {
				ret.sizeInfoModel = sizeInfoModel.clone();
			}
			// The text model is cloned the same way, independently of whether the size model was
			// present.
			if(contentInforModel != null) {
				ret.contentInforModel = contentInforModel.clone();
			}
		}catch(Exception exc) {
			// Both nested clone() methods catch their own exceptions, so ret here is null only
			// when super.clone() itself failed.
			BusinessLogUtil.d("Exception", exc);
		}
		return ret;
	}
}
