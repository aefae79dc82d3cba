/*
 * Describes one way to reach a place by public transport: transportType (1 for metro, 2 for taxi),
 * a distance text, a travel time and a price. It has the same four fields and tags as
 * FlightRecommendTransferNoteInformationModel, except that here transportTime is a String
 * (Dynamic, protobuf STRING) rather than an Int32. A time such as a textual range fits here but
 * not in the other class, so code handling both must convert or keep them apart. clone() returns a
 * copy or null on failure.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 附近的开放交通的信息
 */
public class FlightRecomendTransferNoteInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 *1=地铁 2=出租车
	 */
	@SerializeField(
			format = "", length = 0, require = false, index = 0, type = SerializeType.Int4,
			serverType = "Int32")
	@ProtoBufferField(
			tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int transportType = 0;

	/** 
	 *交通信息
	 */
	@SerializeField(
			format = "", length = 0, require = false, index = 1, type = SerializeType.Dynamic,
			serverType = "String")
	@ProtoBufferField(
			tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String distanceDesc = "";

	/**
	 *交通时间
	 */
	@SerializeField(
			format = "", length = 0, require = false, index = 2, type = SerializeType.Dynamic,
			serverType = "String")
	@ProtoBufferField(
			tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String transportTime = "";

	/**
	 *交通费用
	 */
	@SerializeField(
			format = "", length = 0, require = false, index = 3, type = SerializeType.Price,
			serverType = "Price")
	@ProtoBufferField(
			tag = 4, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType price = new PriceType();
	
	public FlightRecomendTransferNoteInformationModel(){
		// Sets the inherited realServiceCode to the inland service code used by its sibling
		// models.
		super.realServiceCode = "10400103";
	}
	/**
	 * price starts as a new PriceType, so a message without tag 4 still gives callers a non-null
	 * price object.
	 */
	@Override
	public FlightRecomendTransferNoteInformationModel clone(){
		FlightRecomendTransferNoteInformationModel model = null;
		try{
			// Unlike the trip model, nothing here clones price separately after super.clone(); if
			// copying throws, the trace is printed and null returned.
			model = (FlightRecomendTransferNoteInformationModel) super.clone();
		} catch (Exception e){
			e.printStackTrace();
		}
		return model;
	}
}
