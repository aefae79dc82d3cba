/*
 * Holds a low-price cartridge setting: an on/off switch, a type and a list of
 * FlightRecommendCartridgeContentInformationModel lines. clone() takes that list from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

// Cartridge information
public class FlightRecommendLowPriceCartridgeInformationModel extends
		CtripBusinessBean implements Cloneable{

	/**
	 * The codes run opposite to a usual flag: 0 means on and 1 means off, so the default 0 reads
	 * as on.
	 */
	@SerializeField(format = "0=开;1=关", index = 0, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int cartridgeSwitch = 0;

	/**
	 * Only code 1, a holiday setting, is listed. The default 0 is not a listed code.
	 */
	@SerializeField(format = "1=节假日设置", index = 1, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int cartridgeType = 0;

	@SerializeField(format = "", index = 2, require = false,  length = 0,serverType = "FlightRecommendCartridgeContentInformation", type = ctrip.business.handle.annotation.SerializeType.List)
	public ArrayList<FlightRecommendCartridgeContentInformationModel> contentlistList = new ArrayList<FlightRecommendCartridgeContentInformationModel>();

	@Override
	public FlightRecommendLowPriceCartridgeInformationModel clone(){
		FlightRecommendLowPriceCartridgeInformationModel model = null;
		try {
			model = (FlightRecommendLowPriceCartridgeInformationModel) super.clone();
			// Reassigned so the copy holds the list from cloneList instead of the reference
			// super.clone() carried over.
			model.contentlistList = BusinessListUtil.cloneList(this.contentlistList);
		} catch (Exception ex) {
			// If super.clone() throws, null is returned. If cloneList throws, the copy is returned
			// with the list reference super.clone() left in it.
			BusinessLogUtil.d("Exception", ex);
		}
		return model;
	}

	public FlightRecommendLowPriceCartridgeInformationModel() {
		super();
		this.realServiceCode = "10002601";
	}
}
