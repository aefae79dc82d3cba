/*
 * Represents one price-monitoring subscription. Its fields match
 * FlightAttentionAirLineInformationModel through index 12: city codes and names, a push date range
 * and time window, a rate and price held as strings, a phone number and a tile id. It then adds a
 * required boolean isHaveLowPrice at index 13 and moves the subscription-record list to index 14.
 * The entity code differs from that class's. clone() copies the object and then rebuilds the list
 * through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 价格监控
 */
public class FlightAttentionAirLineLowPriceInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The field is tagged Int10 with serverType Int32, is stored as an int, and defaults to 0.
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
	 * The begin and end dates are typed Date with serverType DateTime. The push times below are
	 * Dynamic strings, so a date range and a daily window are held apart.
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
	 * 是否有低价信息
	 */
	@SerializeField(format = "", index = 13, length = 0, type = SerializeType.Boolean, serverType = "", require = true)
	public boolean isHaveLowPrice = false;

	/**
	 * The list sits at index 14 because isHaveLowPrice takes index 13. It starts as an empty list,
	 * not null.
	 */
	@SerializeField(index = 14, length = 0, type = SerializeType.List, serverType = "FlightSubscribeRecordingInfromation", require = false, format = "")
	public ArrayList<FlightSubscribeRecordingInfromationModel> flightList = new ArrayList<>();

	{
		// This runs for each new instance after the field defaults. The code differs from the one
		// set in the otherwise similar route-attention model.
		super.realServiceCode = "10399702";
	}

	@Override
	public FlightAttentionAirLineLowPriceInformationModel clone() {
		FlightAttentionAirLineLowPriceInformationModel model = null;
		try {
			model = (FlightAttentionAirLineLowPriceInformationModel) super.clone();
			// flightList is the only mutable container here; the ints, the boolean and the Strings
			// can be shared. If cloneList throws, model is already assigned, and the copy from
			// super.clone() is returned without its own list.
			model.flightList = BusinessListUtil.cloneList(this.flightList);
		} catch (Exception e) {
			// The failure is logged only. Null comes back only if super.clone() itself threw.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}
}
