/*
 * Holds one low-fare entry for an international route: the outbound and return dates and the price
 * for that pair. The dates are Strings written with SerializeType.DateTime but sent as protobuf
 * strings, and the price is a PriceType sent as the Price datatype. The constructor sets the
 * inherited realServiceCode.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlLowPriceInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Both dates start empty and are kept as Strings; nothing in this class parses or checks them.
     */
    @SerializeField(format = "",index = 0,length = 0,require = false,serverType = "",type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,tag = 1,type = ProtoBufferField.Datatype.STRING)
	public String departDate = "";//去程时间
    @SerializeField(format = "",index = 1,length = 0,require = false,serverType = "",type = SerializeType.DateTime)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,tag = 2,type = ProtoBufferField.Datatype.STRING)
	public String returnDate = "";//返程时间
    @SerializeField(format = "",index = 2,length = 0,require = false,serverType = "",type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,tag = 3,type = ProtoBufferField.Datatype.Price)
	public PriceType price = new PriceType();//价格信息

	public FlightIntlLowPriceInformationModel() {
		super();
        this.realServiceCode = "11000802";
	}
	
    @Override
	public FlightIntlLowPriceInformationModel clone() {

        try {
			return (FlightIntlLowPriceInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
