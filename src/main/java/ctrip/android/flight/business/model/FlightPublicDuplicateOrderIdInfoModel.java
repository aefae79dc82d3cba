/*
 * Holds one existing order found by a duplicate-order check. It records the order ID, flight
 * number, departure and arrival city codes and names, departure and arrival times as strings, an
 * integer pay status and the order amount. All fields are optional protobuf fields, defaulting to
 * zero, empty string or a new PriceType. clone is a single Object.clone call with no list
 * handling.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**  
 * 重复订单号信息<br>
 */ 

public class FlightPublicDuplicateOrderIdInfoModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 订单号
	 */
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
	public long orderID = 0;
	
	
	/**
	 * 航班号
	 */
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String flightNo = "";
	
	
	/**
	 * 出发城市三字码
	 */
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String departCityCode = "";
	
	
	/**
	 * 始发城市名称
	 */
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String departCityName = "";
	
	
	/**
	 * 抵达城市三字码
	 */
	@ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String arriveCityCode = "";
	
	
	/**
	 * 抵达城市名称
	 */
	@ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String arriveCityName = "";
	
	
	/**
	 * 起飞时间
	 */
	@ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String departDate = "";
	
	
	/**
	 * 到达时间
	 */
	@ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String arriveDate = "";
	
	
	/**
	 * 支付状态
	 */
	@ProtoBufferField(tag = 9, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int payStatus = 0;
	
	
	/**
	 * 订单金额
	 */
	@ProtoBufferField(tag = 10, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
	public PriceType orderAmount = new PriceType();
	
	
	/**
	 * Uses the same fixed realServiceCode as the prompt-button, exist-order and repeat-check
	 * models in this package.
	 */
	public FlightPublicDuplicateOrderIdInfoModel(){
		this.realServiceCode = "13001201";
		
	}
	
	@Override
	public FlightPublicDuplicateOrderIdInfoModel clone() {
		FlightPublicDuplicateOrderIdInfoModel _tempModel = null;
		try {
			// Copies every field, but orderAmount is copied by reference, so the clone and the
			// original share one PriceType object.
			_tempModel = (FlightPublicDuplicateOrderIdInfoModel)super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Null is returned only if super.clone threw, after its stack trace is printed.
		return _tempModel;
	}

}
