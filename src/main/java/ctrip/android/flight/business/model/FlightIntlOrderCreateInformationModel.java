/*
 * Holds the result of creating an overseas flight order: trip type, the returned order number,
 * anonymity, a check number, the price, order status and a delivery info ID. The serialization
 * layer reads and writes each field through its SerializeField and ProtoBufferField annotations,
 * where each tag equals index plus one. clone returns the super.clone copy with no extra steps.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;

public class FlightIntlOrderCreateInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Codes are 1 one way, 2 round trip and 4 multi-city; the NULL default marks a value not yet
	 * set.
	 */
	@SerializeField(format = "1=OW=单程 2=RT=往返程 4=MT=多程", index = 0, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
	@ProtoBufferField(tag = 1, type = Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
	public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;  //行程类型
	
	/**
	 * A 64-bit field, unlike the Int32 IDs here, so order numbers above Integer.MAX_VALUE fit; 0
	 * means no number has been returned.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
	@ProtoBufferField(tag = 2, type = Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
	public long orderID = 0L;  //返回一个订单号
	
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "Boolean", type = SerializeType.Boolean)
	@ProtoBufferField(tag = 3, type = Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
	public boolean isAnonymous = false;  //是否匿名订单
	
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String checkNo = "";
	
	/**
	 * Required, and created up front so callers can read it without a null check; clone below does
	 * not reassign it.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "Price", type = SerializeType.Price)
	@ProtoBufferField(tag = 5, type = Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
	public PriceType price = new PriceType();  //价格

	/**
	 * Status codes are 1 immediate, 2 deferred and 4 abandoned; the default 0 matches none of
	 * them.
	 */
	@SerializeField(format = "1=立即订单 2=暂缓订单 4=弃程订单", index = 5, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int orderStatus = 0;  //订单状态
	
	/**
	 * Uses SerializeType.Int10 rather than Int4 like orderStatus, so the two differ in serialized
	 * form though both are Int32 on the server.
	 */
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "Int32", type = SerializeType.Int10)
	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int deliverInfoID = 0;  //配送信息ID
	
	public FlightIntlOrderCreateInformationModel() {
	   super.realServiceCode = "11000502";
	}

	@Override
	public FlightIntlOrderCreateInformationModel clone() {
		FlightIntlOrderCreateInformationModel model = null;
		try {
			model = (FlightIntlOrderCreateInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
