/*
 * Holds how one tag is drawn: a background colour string, a text colour string and the displayed
 * content. All three default to empty strings and are written in index order 0 to 2.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightTagDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 标签内容
 *
 */
public class FlightTagContentInformationModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 背景色
	 */
	@SerializeField(index = 0 , type = SerializeType.Dynamic)
	public String backgroundColor = "";
	
	/**
	 * 字体色
	 */
	@SerializeField(index = 1 , type = SerializeType.Dynamic)
	public String textColor = "";
	
	/**
	 * 标题内容
	 */
	@SerializeField(index = 2 , type = SerializeType.Dynamic)
	public String content = "";

	public FlightTagContentInformationModel() {
		super();
	    // Uses the same service code as the tag detail and tag list models.
	    super.realServiceCode = "10401002";
	}
	
	/**
	 * Returns the superclass copy with no fields replaced. If super.clone throws, the exception is
	 * logged and null is returned.
	 */
	public FlightTagContentInformationModel clone() {
		FlightTagContentInformationModel cloneModel = null;
		try {
			cloneModel = (FlightTagContentInformationModel) super.clone();
		} catch( Exception ex ) {
			BusinessLogUtil.d("Exception", ex);
		}
	    return cloneModel;
	  }

}
