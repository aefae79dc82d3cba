/*
 * Holds the gift description reply as one optional list of GiftInformationModel entries, which
 * starts empty rather than null. clone copies the bean, then reassigns the list from
 * BusinessListUtil.cloneList instead of keeping the reference Object.clone copied.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.GiftInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 礼品说明接口返回
 * 
 */
public class FlightGiftDescriptionSearchResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, serverType = "GiftInformation", type = SerializeType.List, require = false)
	public ArrayList<GiftInformationModel> giftInfoList = new ArrayList<GiftInformationModel>();

	public FlightGiftDescriptionSearchResponse() {
		super.realServiceCode = "13003901";
	}

	@Override
	public FlightGiftDescriptionSearchResponse clone() {
		FlightGiftDescriptionSearchResponse cloneObject = null;
		try {
			cloneObject = (FlightGiftDescriptionSearchResponse) super.clone();
			cloneObject.giftInfoList = BusinessListUtil.cloneList(giftInfoList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		// Null if super.clone threw; if cloneList threw, the copy still points at the original's
		// list.
		return cloneObject;
	}
}
