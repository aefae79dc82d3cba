/*
 * Describes one tag area: an area type (1 for marketing, 2 for service gift card), a style code
 * drawn from the same 1–10 set as FlightTagListInformationModel.tagType, and the tag's text
 * content.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightTagImageSizeInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 标签区域详情
 *
 */
public class FlightTagAreaInformationModel extends CtripBusinessBean implements
		Cloneable {

	//标签区域
	@SerializeField(format="1=营销类标签区域;2=服务礼品卡标签区域",index = 0 , type = SerializeType.Int4)
	public int areaType = 0;
	
	//标签样式
	@SerializeField(format="1=送礼品卡标签设置;2=返现标签设置;3=礼盒标签设置;4=候补申请标签设置;5=惠选机票标签设置;6=手机专享标签1设置（Background+Text）;7=手机专享标签2设置（Image）;8=商务优选标签设置;9=限时类标签设置;10=人气标签设置",index = 1 , type = SerializeType.Int4)
	public int tagStyleType = 0;
	
	//标签内容
	@SerializeField(index = 2 , type = SerializeType.Dynamic)
	public String tagContent = "";

	public FlightTagAreaInformationModel() {
		super();
	    // Uses service code 10400202, the same as FlightTagImageSizeInformationModel. It differs
	    // from the 10401002 code used by the content, detail and list tag models.
	    super.realServiceCode = "10400202";
	}
	
	/**
	 * All fields are primitives or Strings, so the superclass copy is returned as is. On any
	 * exception it logs and returns null.
	 */
	public FlightTagAreaInformationModel clone() {
		FlightTagAreaInformationModel cloneModel = null;
		try {
			cloneModel = (FlightTagAreaInformationModel) super.clone();
		} catch( Exception ex ) {
			BusinessLogUtil.d("Exception", ex);
		}
	    return cloneModel;
	  }

}
