/*
 * Response for service 13002305 carrying the lowest price as a string plus rateNote, both optional
 * strings defaulting to empty.
 */
package ctrip.android.flight.business.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

 /**获取机票时间线最低价*/
 
public class GetFlightLowPriceResponse extends CtripBusinessBean implements Cloneable  {

	/**最低价 */
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String lowPrice = "";

	/**
	 * Second optional string field, tag 2, kept as text rather than a number.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String rateNote = "";


    public GetFlightLowPriceResponse() {
        super.realServiceCode = "13002305";
    }

    /**
     * Both fields are immutable Strings, so super.clone alone yields an independent copy; it
     * returns null on exception.
     */
    @Override
    public GetFlightLowPriceResponse clone() {
        GetFlightLowPriceResponse cloneObject = null;
        try {
            cloneObject = (GetFlightLowPriceResponse) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObject;
    }
}
