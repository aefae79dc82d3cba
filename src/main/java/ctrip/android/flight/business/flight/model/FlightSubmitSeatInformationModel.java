/*
 * Records one seat choice for a passenger: seatType 1 for the previously chosen seat or 2 for a
 * newly chosen one, the passenger name, and the seat as a column letter plus row number. All four
 * fields are required. Both seat parts are Strings under SerializeType.Code8, so a row such as 12
 * travels as text. seatType starts at 0, outside the listed 1 and 2, until it is set.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 选座信息
 * FlightSubmitSeatInformationModel
 */
public class FlightSubmitSeatInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 座位类型
	 */
	@SerializeField(format = "1=原来选坐座位;2=新选坐座位",index = 0,length = 0,require = true,serverType = "", type = SerializeType.Int4)
	public int seatType = 0;
	/**
	 * 乘机人姓名
	 */
	@SerializeField(format = "",index = 1,length = 0,require = true,serverType = "", type = SerializeType.Dynamic)
	public String passengerName = "";
	/**
	 * 列号，例如：G，F，A等；
	 */
	@SerializeField(format = "",index = 2,length = 0,require = true,serverType = "", type = SerializeType.Code8)
	public String seatColumnNo = "";
	/**
	 * 行号，例如：1，2，3等；
	 */
	@SerializeField(format = "",index = 3,length = 0,require = true,serverType = "", type = SerializeType.Code8)
	public String seatRowNo = "";
	
	/**
	 * Fixes the inherited realServiceCode for seat submissions on each construction.
	 */
	public FlightSubmitSeatInformationModel(){
		super.realServiceCode = "10001202";
	}

	/**
	 * Returns a typed copy from the superclass clone, or null on failure.
	 */
	@Override
	public FlightSubmitSeatInformationModel clone(){
		
		FlightSubmitSeatInformationModel outclone = null;
		try {
			
			outclone = (FlightSubmitSeatInformationModel) super.clone();
		} catch (Exception e) {
			// The exception is only logged, so outclone is still null when it is returned.
			BusinessLogUtil.d("Exception", e);
		}
		
		return outclone;
	}
}
