/*
 * Holds one column of a seat map for serialization: a column number and the list of seat rows in
 * that column. Its clone also replaces the row list with a copy from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightSeatColumnModel extends CtripBusinessBean implements
		Cloneable {
	// 座位列号
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String seatColumnNo = "";

	// 座位行集合
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightSeatRow", type = SerializeType.List)
	public ArrayList<FlightSeatRowModel> seatRowList = new ArrayList<>();

	public FlightSeatColumnModel() {
		super.realServiceCode = "10001103";
	}

	@Override
	public FlightSeatColumnModel clone() {
		FlightSeatColumnModel o = null;
		try {
			o = (FlightSeatColumnModel) super.clone();
			// The row list comes from BusinessListUtil.cloneList rather than the reference that
			// super.clone copied. If either step throws, the exception is logged and o is returned
			// as it stands, which is null when super.clone itself failed.
			o.seatRowList = BusinessListUtil.cloneList(seatRowList);
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return o;
	}
}
