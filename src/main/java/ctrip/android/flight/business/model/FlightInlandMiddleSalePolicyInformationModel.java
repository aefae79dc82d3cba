/*
 * Holds a sale policy's ticket count bounds and its allowed card types as received from a service
 * payload. It stores the values only and checks nothing between them.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandMiddleSalePolicyInformationModel extends CtripBusinessBean implements Cloneable {


	/**
	 * Both counts default to 0, so an instance that was never filled reports a range of 0 to 0.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int minTicketCount = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int maxTicketCount = 0;

	/**
	 * Card types arrive as one String, not a list, so any splitting is left to readers. The field
	 * starts as an empty string.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String allowCardTypes = "";


	public FlightInlandMiddleSalePolicyInformationModel(){
        super.realServiceCode = "10003202";
    }

	@Override
	public FlightInlandMiddleSalePolicyInformationModel clone(){
		FlightInlandMiddleSalePolicyInformationModel model = null;
		try {
			model = (FlightInlandMiddleSalePolicyInformationModel) super.clone();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
