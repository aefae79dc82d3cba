/*
 * Describes taxi service at an airport: an id, day and night fare notes, and a list of cost
 * references to destinations. The list starts empty rather than null. clone takes the result of
 * super.clone and then reassigns costReferenceList to what BusinessListUtil.cloneList returns.
 */
package ctrip.android.flight.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 出租车
 */
public class FlightTaxiInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Sets realServiceCode to 12200101, the same value that TaxiCostRefInformationModel, the list
	 * item type, uses.
	 */
	public FlightTaxiInformationModel(){
		super.realServiceCode = "12200101";
	}
	/**
	 * 出租车ID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String taxiID = "";
	/**
	 * 白天价格说明
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String dayPriceIntro = "";
	/**
	 * 晚上价格说明
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String nightPriceIntro = "";
	/**
	 * 花费参考列表
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "TaxiCostRefInformation", type = SerializeType.List)
	public ArrayList<TaxiCostRefInformationModel> costReferenceList = new ArrayList<TaxiCostRefInformationModel>();

	@Override
	public FlightTaxiInformationModel clone() {
		FlightTaxiInformationModel bean = null;
		try {
			// super.clone must succeed before the next line, which writes through bean. If
			// cloneList then throws, the catch returns that bean with costReferenceList still as
			// super.clone left it.
			bean = (FlightTaxiInformationModel) super.clone();
			bean.costReferenceList = BusinessListUtil.cloneList(costReferenceList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}
}
