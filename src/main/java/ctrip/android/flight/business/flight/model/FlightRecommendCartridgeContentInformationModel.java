/*
 * One numbered line of cartridge text, an index plus its content. It is the element type of
 * FlightRecommendLowPriceCartridgeInformationModel.contentlistList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessLogUtil;

// Cartridge information
public class FlightRecommendCartridgeContentInformationModel extends
		CtripBusinessBean implements Cloneable{

	/**
	 * The annotation gives no range or starting value for indexNo. It defaults to 0.
	 */
	@SerializeField(format = "", index = 0, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int indexNo = 0;

	@SerializeField(format = "", index = 1, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String cartridgeContent = "";

	@Override
	public FlightRecommendCartridgeContentInformationModel clone(){
		FlightRecommendCartridgeContentInformationModel model = null;
		try {
			// Int and String fields only, so super.clone() does all the copying. On failure it
			// logs and returns null.
			model = (FlightRecommendCartridgeContentInformationModel) super.clone();
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return model;
	}

	public FlightRecommendCartridgeContentInformationModel() {
		super();
		this.realServiceCode = "10002601";
	}
}
