/*
 * Describes one way to reach a place by public transport: transportType (1 for metro, 2 for taxi),
 * a distance text, a travel time and a price. It shares field names and tags 1 to 4 with
 * FlightRecomendTransferNoteInformationModel, but here transportTime is an Int32 rather than a
 * String. Code that moves data between the two classes must convert that field. clone() returns a
 * copy or null if copying throws.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightRecommendTransferNoteInformationModel extends CtripBusinessBean implements Cloneable {
	//1=地铁 2=出租车
	@SerializeField(
			format = "", length = 0, require = false, index = 0, type = SerializeType.Int4,
			serverType = "Int32")
	@ProtoBufferField(
			tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int transportType = 0;

	//交通信息
	@SerializeField(
			format = "", length = 0, require = false, index = 1, type = SerializeType.Dynamic,
			serverType = "String")
	@ProtoBufferField(
			tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String distanceDesc = "";

	//交通时间
	@SerializeField(
			format = "", length = 0, require = false, index = 2, type = SerializeType.Int4,
			serverType = "Int32")
	@ProtoBufferField(
			tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int transportTime = 0;

	//交通费用
	@SerializeField(
			format = "", length = 0, require = false, index = 3, type = SerializeType.Price,
			serverType = "Price")
	@ProtoBufferField(
			tag = 4, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType price = new PriceType();
	public FlightRecommendTransferNoteInformationModel(){
		// Sets the inherited realServiceCode to the inland service code shared by its sibling
		// models.
		super.realServiceCode = "10400103";
	}
	/**
	 * transportTime defaults to 0 and price to a new PriceType, so a message missing tags 3 or 4
	 * still yields a number and a non-null price.
	 */
	@Override
	public FlightRecommendTransferNoteInformationModel clone(){
		FlightRecommendTransferNoteInformationModel model = null;
		try{
			// Nothing is cloned separately after super.clone(), including price; any exception
			// prints its trace and the method returns null.
			model = (FlightRecommendTransferNoteInformationModel) super.clone();
		} catch (Exception e){
			e.printStackTrace();
		}
		return model;
	}
}
