/*
 * Gives a tag image's size as two Int4 values, with height at index 0 and width at index 1. Both
 * default to zero.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 标签图片大小
 *
 */
public class FlightTagImageSizeInformationModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 图片高
	 */
	@SerializeField(index = 0 , type = SerializeType.Int4)
	public int height = 0;
	
	/**
	 * 图片宽
	 */
	@SerializeField(index = 1 , type = SerializeType.Int4)
	public int width = 0;

	public FlightTagImageSizeInformationModel() {
		super();
	    // Shares service code 10400202 with FlightTagAreaInformationModel.
	    super.realServiceCode = "10400202";
	}
	
	/**
	 * Both fields are ints, so the superclass copy needs nothing replaced. On any exception it
	 * logs and returns null.
	 */
	public FlightTagImageSizeInformationModel clone() {
		FlightTagImageSizeInformationModel cloneModel = null;
		try {
			cloneModel = (FlightTagImageSizeInformationModel) super.clone();
		} catch( Exception ex ) {
			BusinessLogUtil.d("Exception", ex);
		}
	    return cloneModel;
	  }

}
