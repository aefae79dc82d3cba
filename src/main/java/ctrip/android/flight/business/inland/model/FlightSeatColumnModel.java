/*
 * One column of a seat map: a column label and the seat rows in it, typed by FlightSeatRowModel
 * from the flight.model package. As in the refund list model, clone gives the copy a list produced
 * by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.FlightSeatRowModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 座位列
 */
public class FlightSeatColumnModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 列号
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String seatColumnNo = "";
	/**
	 * 座位行
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightSeatRow", type = SerializeType.List)
	public ArrayList<FlightSeatRowModel> seatRowList = new ArrayList<FlightSeatRowModel>();

	/**
	 * Sets a realServiceCode of its own, different from the order-detail and sale-policy models
	 * here.
	 */
	public FlightSeatColumnModel() {
		realServiceCode = "10001103";
	}

	/**
	 * Copies with super.clone(), then replaces seatRowList on that copy. The column label is left
	 * as super.clone() produced it.
	 */
	@Override
	public FlightSeatColumnModel clone() {
		FlightSeatColumnModel result = null;
		try {
			result = (FlightSeatColumnModel) super.clone();
			// If this call throws, result has already been set, so the returned copy keeps
			// whatever seatRowList super.clone() gave it.
			result.seatRowList = BusinessListUtil.cloneList(this.seatRowList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
