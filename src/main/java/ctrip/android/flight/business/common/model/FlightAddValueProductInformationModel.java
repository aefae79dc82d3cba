/*
 * Describes one add-on product offered for purchase: display texts, a unit value, a price, a
 * description, a submit string, a piece count and an original price. Each field is bound to a
 * protobuf tag and to a serialize index one lower, so price pairs tag 4 with index 3; new fields
 * must keep both numbers in step and unused. The constructor sets the inherited service code to
 * the same value that the hotel, room and multi-segment models in this package use.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @ClassName: FlightAddValueProductInformationModel
 * @Description: 加值产品信息
 */
public class FlightAddValueProductInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightAddValueProductInformationModel(){
		super.realServiceCode = "13011301";
	}

    /**
     * Returns a copy made by super.clone(), with no field reassigned afterward; on any exception
     * it prints the trace and returns null, so callers must check for null.
     */
    @Override
	public FlightAddValueProductInformationModel clone(){
    	FlightAddValueProductInformationModel model = null;
		try {
			model = (FlightAddValueProductInformationModel)super.clone();
		}catch(Exception e){
			e.printStackTrace();
		}
		return model;
	}
	@ProtoBufferField (tag = 1,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 0, type = SerializeType.Dynamic, length =  0, require = false, format = "如：上海|中转一次|新加坡", serverType = "String")
	public String title = "";
	@ProtoBufferField (tag = 2,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 1, type = SerializeType.Dynamic, length =  0, require = false, format = "如下发：“￥240”", serverType = "String")
	public String subTitle = "";
	/**
	 * Kept as a String even though the wire type is Decimal (serialize type Decimal2), so it must
	 * be parsed before any arithmetic.
	 */
	@ProtoBufferField (tag = 3,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 2, type = SerializeType.Decimal2, length =  0, require = false, format = "", serverType = "Decimal")
	public String unitValue = "";
	/**
	 * Starts as a new PriceType rather than null, so reading price on a fresh instance needs no
	 * null check.
	 */
	@ProtoBufferField (tag = 4,type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 3, type = SerializeType.Price, length =  0, require = false, format = "", serverType = "Price")
	public PriceType price = new PriceType();
	@ProtoBufferField (tag = 5,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 4, type = SerializeType.Dynamic, length =  0, require = false, format = "如：共32KG(含免费)，2件行李重量分别不超过15KG和17KG", serverType = "String")
	public String productDesc = "";
	@ProtoBufferField (tag = 6,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 5, type = SerializeType.Dynamic, length =  0, require = false, format = "", serverType = "String")
	public String submitData = "";
	@ProtoBufferField (tag = 7,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 6, type = SerializeType.Int4, length =  0, require = false, format = "", serverType = "Int32")
	public int piecesCount = 0;
	@ProtoBufferField (tag = 8,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	@SerializeField (index = 7, type = SerializeType.Decimal, length =  0, require = false, format = "", serverType = "Decimal")
	public String originalPrice = "";

}
