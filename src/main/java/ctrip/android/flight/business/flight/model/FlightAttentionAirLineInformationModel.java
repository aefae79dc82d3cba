/*
 * Represents one route subscription as fourteen optional serialized fields. They hold codes and
 * names for the two cities, a push date range and time window, a rate and price typed Decimal but
 * held as strings, contact and tile ids, and a list of FlightSubscribeRecordingInfromationModel
 * records. Up to index 12 the layout matches FlightAttentionAirLineLowPriceInformationModel, which
 * adds a flag at 13 and a different entity code. clone() copies the object, then replaces the list
 * using BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 关注机票信息
 */
public class FlightAttentionAirLineInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The field is tagged Int10 with serverType Int32, is held as an int, and defaults to 0.
	 */
	@SerializeField(index = 0, length = 0, type = SerializeType.Int10, serverType = "Int32", require = false, format = "")
	public int taskId = 0;

	@SerializeField(index = 1, length = 0, type = SerializeType.Code3, serverType = "String", require = false, format = "")
	public String departCityCode = "";

	@SerializeField(index = 2, length = 0, type = SerializeType.Code3, serverType = "String", require = false, format = "")
	public String arriveCityCode = "";

	@SerializeField(index = 3, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")
	public String departCityName = "";

	@SerializeField(index = 4, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")
	public String arriveCityName = "";

	/**
	 * The push dates are typed Date with serverType DateTime. The push times below are plain
	 * Dynamic strings, so the date range and the time-of-day window are carried separately.
	 */
	@SerializeField(index = 5, length = 0, type = SerializeType.Date, serverType = "DateTime", require = false, format = "")
	public String beginPushDate = "";

	@SerializeField(index = 6, length = 0, type = SerializeType.Date, serverType = "DateTime", require = false, format = "")
	public String endPushDate = "";

	@SerializeField(index = 7, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")
	public String beginPushTime = "";

	@SerializeField(index = 8, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")
	public String endPushTime = "";

	/**
	 * 折扣率
	 */
	@SerializeField(index = 9, length = 8, type = SerializeType.Decimal, serverType = "Decimal", require = false, format = "")
	public String discoundRate = "";

	/**
	 * 标准价
	 */
	@SerializeField(index = 10, length = 16, type = SerializeType.Decimal, serverType = "Decimal", require = false, format = "")
	public String standPrice = "";

	@SerializeField(index = 11, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")
	public String mobilephone = "";

	/**
	 * Tile卡片的ID
	 */
	@SerializeField(index = 12, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")
	public String tileId = "";

	/**
	 * The list starts empty rather than null, so it can be iterated before any data is set.
	 */
	@SerializeField(index = 13, length = 0, type = SerializeType.List, serverType = "FlightSubscribeRecordingInfromation", require = false, format = "")
	public ArrayList<FlightSubscribeRecordingInfromationModel> flightList = new ArrayList<>();

	{
		// This value is set for each new instance after the field defaults.
		super.realServiceCode = "10399802";
	}

	@Override
	public FlightAttentionAirLineInformationModel clone() {
		FlightAttentionAirLineInformationModel model = null;
		try {
			model = (FlightAttentionAirLineInformationModel) super.clone();
			// flightList is the only mutable container among the fields, so it alone is reassigned
			// from BusinessListUtil.cloneList. If that call throws, model is already set, and the
			// copy from super.clone() is returned without this step.
			model.flightList = BusinessListUtil.cloneList(this.flightList);
		} catch (Exception e) {
			// The exception is logged and swallowed. Null is returned only when super.clone()
			// itself failed.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
