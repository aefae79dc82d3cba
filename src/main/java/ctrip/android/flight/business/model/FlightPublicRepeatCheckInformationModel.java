/*
 * Describes one booked flight segment sent for a repeat-booking check. It records the segment
 * number, the flight's position in a source message, flight number, city and airport codes,
 * departure city ID, cabin class, sub-class, departure and arrival times as strings, and the
 * selling price. Every field is an optional protobuf field with tags 1 to 13, defaulting to zero,
 * empty, FlightClassGradeEnum.NULL or a new PriceType. clone copies every field in one
 * Object.clone call.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**  
 * 参加校验的成功机票<br>
 *
 */
public class FlightPublicRepeatCheckInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 航段序号
	 */
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int segmentNo = 0;
	
	
	/**
	 * 85报文中航班在报文中的序号
	 */
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int flightIndex = 0;
	
	
	/**
	 * 航班号
	 */
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String flightNo = "";
	
	
	/**
	 * 始发城市三字码
	 */
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String departCityCode = "";
	
	
	/**
	 * 出发城市ID
	 */
	@ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int departCityID = 0;
	
	
	/**
	 * 舱等
	 */
	@ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.ENUM)
	public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;
	
	
	/**
	 * 起飞时间
	 */
	@ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String departDate = "";
	
	
	/**
	 * 子仓位
	 */
	@ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String subClass = "";
	
	
	/**
	 * 销售价格
	 */
	@ProtoBufferField(tag = 9, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
	public PriceType price = new PriceType();
	
	
	/**
	 * 到达时间
	 */
	@ProtoBufferField(tag = 10, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String arriveDate = "";
	
	
	/**
	 * 到达城市三字码
	 */
	@ProtoBufferField(tag = 11, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String arrivalCityCode = "";

	
	/**
	 * 起飞机场三字码
	 */
	@ProtoBufferField(tag = 12, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String departPortCode = "";

	
	/**
	 * 到达机场三字码
	 */
	@ProtoBufferField(tag = 13, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String arrivalPortCode = "";


	
	/**
	 * Fixes realServiceCode to the code shared with the duplicate-order models in this package.
	 */
	public FlightPublicRepeatCheckInformationModel(){
		this.realServiceCode = "13001201";
		
	}
	
	@Override
	public FlightPublicRepeatCheckInformationModel clone() {
		FlightPublicRepeatCheckInformationModel _tempModel = null;
		try {
			// The strings are immutable, but price is copied by reference, so both objects share
			// one PriceType and a change to the amount through either shows in both.
			_tempModel = (FlightPublicRepeatCheckInformationModel)super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Null when super.clone threw, with the stack trace printed beforehand; otherwise the
		// shallow copy.
		return _tempModel;
	}

}
