/*
 * Holds one policy entry of a list result: an int index, a boolean flag, a dynamic-length rule
 * string and two nested lists, one of FlightBaseInfoInListModel and one of PriceInfoInListModel,
 * each field carrying @SerializeField metadata for its index, length, server type and
 * serialization kind. The constructor sets the inherited realServiceCode, and clone first copies
 * the bean and then replaces both list fields with lists returned by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class PolicyInfoInListModel extends CtripBusinessBean implements
		Cloneable {
	public PolicyInfoInListModel() {
		// realServiceCode is inherited from CtripBusinessBean; PriceInfoInListModel,
		// SegmentInfoInListModel and ShoppingResultInListModel set this same value.
		super.realServiceCode = "11000101";
	}

 	/** 所属政策索引 */
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int policyInfoIndex = 0;

    /** 是否特价 */
    @SerializeField(format = "", index = 1, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isSpecial = false;

 	/** 行程单规则 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String shoppingInfoRule = "";

 	/** 航班信息 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightBaseInfoInList", type = SerializeType.List)
	public ArrayList<FlightBaseInfoInListModel> flightBaseInfoList = new ArrayList<FlightBaseInfoInListModel>();

 	/** 价格信息 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "PriceInfoInList", type = SerializeType.List)
	public ArrayList<PriceInfoInListModel> priceInfoList = new ArrayList<PriceInfoInListModel>();

	/**
	 * 深拷贝
	 */
	@Override
	public PolicyInfoInListModel clone() {
		PolicyInfoInListModel policyInfoInListModel = null;
		try {
			// super.clone copies field values, so right here both list fields of the copy still
			// refer to the original's ArrayList objects; the next two lines reassign them.
			policyInfoInListModel = (PolicyInfoInListModel) super.clone();
			policyInfoInListModel.flightBaseInfoList = BusinessListUtil.cloneList(flightBaseInfoList);
			policyInfoInListModel.priceInfoList = BusinessListUtil.cloneList(priceInfoList);

		} catch (Exception e) {
            // Any exception is only logged; if super.clone threw, the variable is still null and
            // null is returned, so callers must handle a null copy.
            BusinessLogUtil.d("Exception", e);
		}
		return policyInfoInListModel;
	}

}
