/*
 * Carries seat information sent back for one order and flight: the flight number, the order ID and
 * a list of per-passenger seat entries. All three fields are marked require = true. clone copies
 * the bean and then replaces the list reference taken by the superclass copy with the list
 * returned by cloneList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightCallbackSeatInformationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "String", type = SerializeType.Dynamic, require = true, format = "", length = 0)
	public String flightNo = "";

	@SerializeField(index = 1, serverType = "Int32", type = SerializeType.Int4, require = true, format = "", length = 0)
	public int orderID = 0;

	/**
	 * Starts empty rather than null, so callers can iterate it before any data arrives.
	 */
	@SerializeField(index = 2, serverType = "FlightPassengerSeatInformation", type = SerializeType.List, require = true, format = "", length = 0)
	public ArrayList<FlightPassengerSeatInformationModel> seatInfoList = new ArrayList<FlightPassengerSeatInformationModel>();

	public FlightCallbackSeatInformationModel() {
		realServiceCode = "10001301";
	}

	@Override
	public FlightCallbackSeatInformationModel clone()
	{
		FlightCallbackSeatInformationModel result = null;
		try
		{
			result = (FlightCallbackSeatInformationModel) super.clone();
			// This must run after super.clone, because it overwrites the list reference that call
			// copied. Without it the copy and the source would hold the same ArrayList.
			result.seatInfoList = BusinessListUtil.<FlightPassengerSeatInformationModel> cloneList(seatInfoList);
		}
		catch (Exception ex)
		{
			// Any exception is logged, and null is returned if super.clone was the call that
			// threw.
			BusinessLogUtil.d("Exception", ex);
		}
		return result;
	}
}
