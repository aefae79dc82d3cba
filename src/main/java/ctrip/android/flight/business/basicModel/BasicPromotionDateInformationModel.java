/*
 * Describes one promotion window: a validity range, a booking range, a day count and a remark. The
 * four dates are Java Strings but are serialized with the DateTime type and an empty format. Its
 * service code 11000802 is the same number that BusinessIntFlight.execCommand routes to the v2
 * detail search. Instances are listed inside BasicPromotionInformationModel.promotionDateList.
 */
package ctrip.android.flight.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class BasicPromotionDateInformationModel extends CtripBusinessBean
	implements Cloneable {
	/**
	 * None of the four date fields is required, so each may stay an empty String.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String startDate = "";
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String endDate = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String bookStartDate = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String bookEndDate = "";
	/**
	 * Defaults to 0 when the server sends nothing.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int applyDayCount = 0;
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String remark = "";
	public BasicPromotionDateInformationModel() {
		super.realServiceCode = "11000802";
	}
	/**
	 * Shallow copy is enough because the fields are Strings and an int. On failure the error is
	 * logged and null is returned.
	 */
	public BasicPromotionDateInformationModel clone() {
		BasicPromotionDateInformationModel newModel = null;
		try {
			newModel = (BasicPromotionDateInformationModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newModel;
	}
}
