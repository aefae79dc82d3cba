/*
 * Describes one tag: a sub-tag style (1 image key, 2 plain text, 3 background plus text, 4 border
 * colour plus text), a display position and a nested content model. The single-type import makes
 * contentInforModel the inland package's FlightTagContentInformationModel, which takes precedence
 * over the same-named class in this package.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightTagContentInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 
 * 标签详细信息
 *
 */
public class FlightTagDetailInformationModel extends CtripBusinessBean implements
		Cloneable {
	
	//unit : 标签样式
	@SerializeField(format = "1=Image（图片类型对应的Key）;2=Text（纯文案）;3=Background+Text;4=BorderColor+Text",index = 0 , type = SerializeType.Int4)
	public int subTagType = 0;
	
	//unit : 标签展示的位置
	@SerializeField(index = 1 , type = SerializeType.Int4)
	public int displayArea = 0;
	
	//unit : 标签内容详情
	@SerializeField(index = 2 , type = SerializeType.NullableClass, serverType = "FlightTagContentInformation")
	public FlightTagContentInformationModel contentInforModel = new FlightTagContentInformationModel();
	
	public FlightTagDetailInformationModel() {
		super();
	    // contentInforModel starts as a new instance, so a fresh object never has a null content
	    // field.
	    super.realServiceCode = "10401002";
		
	}
	
	public FlightTagDetailInformationModel clone() {
		FlightTagDetailInformationModel cloneModel = null;
		try {
			cloneModel = (FlightTagDetailInformationModel) super.clone();
			
			// The nested content is cloned only when present, so a null value passes through
			// without a NullPointerException.
			if(this.contentInforModel != null)
				cloneModel.contentInforModel = this.contentInforModel.clone();
			
		} catch( Exception ex ) {
			// If the nested clone throws, the copy already made by super.clone is still returned.
			// Only a failure in super.clone yields null.
			BusinessLogUtil.d("Exception", ex);
		}
		return cloneModel;
	}

}
