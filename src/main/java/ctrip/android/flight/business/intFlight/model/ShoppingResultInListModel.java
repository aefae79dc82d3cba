/*
 * Holds one group of a list search result: an int index, a list of FlightInfoInListModel and a
 * list of PolicyInfoInListModel, which nest further lists of their own. The constructor sets the
 * inherited realServiceCode. clone copies the bean, then reassigns both list fields from
 * BusinessListUtil.cloneList, the same pattern PolicyInfoInListModel uses one level down.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class ShoppingResultInListModel extends CtripBusinessBean implements
		Cloneable {
	public ShoppingResultInListModel() {
		// Same realServiceCode value as PolicyInfoInListModel, the element type of policyInfoList.
		super.realServiceCode = "11000101";
	}

 	/** 搜索结果索引 */
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int shoppingIndex = 0;

 	/** 分组内航班集合 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightInfoInList", type = SerializeType.List)
	public ArrayList<FlightInfoInListModel> flightInfoList = new ArrayList<FlightInfoInListModel>();

 	/** 政策结果集合 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "PolicyInfoInList", type = SerializeType.List)
	public ArrayList<PolicyInfoInListModel> policyInfoList = new ArrayList<PolicyInfoInListModel>();

	/**
	 * 深拷贝
	 */
	@Override
	public ShoppingResultInListModel clone() {
		ShoppingResultInListModel shoppingResultInListModel = null;
		try {
			// Until the next two lines run, the copy's flightInfoList and policyInfoList are the
			// very ArrayList objects of the original, because super.clone copies references.
			shoppingResultInListModel = (ShoppingResultInListModel) super.clone();
			shoppingResultInListModel.flightInfoList = BusinessListUtil.cloneList(flightInfoList);
			shoppingResultInListModel.policyInfoList = BusinessListUtil.cloneList(policyInfoList);

		} catch (Exception e) {
            // Any exception is logged; when super.clone is what failed, the pre-set null is
            // returned.
            BusinessLogUtil.d("Exception", e);
		}
		return shoppingResultInListModel;
	}

}
