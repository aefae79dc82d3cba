/*
 * Holds the airline identity shown for one flight in an international list: flight number, airline
 * code, logo link, short name, and the operating and selling carrier codes. Each field is
 * optional, starts as an empty string, and uses protobuf tag index + 1. The constructor sets the
 * inherited realServiceCode to the same value used by the list tag models in this package.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlListInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Serialized with SerializeType.Code8, while airlineCode uses Code2, unlike the Dynamic
     * strings below; changing the type changes how the field is written.
     */
    @SerializeField(format = "",index = 0,length = 0,require = false,serverType = "String",type = SerializeType.Code8)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,tag = 1,type = ProtoBufferField.Datatype.STRING)
	public String flightNo = "";//航班号
    @SerializeField(format = "",index = 1,length = 0,require = false,serverType = "String",type = SerializeType.Code2)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,tag = 2,type = ProtoBufferField.Datatype.STRING)
	public String airlineCode = "";//航空公司代码
    @SerializeField(format = "",index = 2,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,tag = 3,type = ProtoBufferField.Datatype.STRING)
	public String airlineLogoUrl = "";//航线LOGO URL
    @SerializeField(format = "",index = 3,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,tag = 4,type = ProtoBufferField.Datatype.STRING)
	public String airlineShortName = "";//航空公司简称
    /**
     * The operating carrier is kept apart from primaryAirlineCode, the selling carrier. The class
     * never derives one from the other or from airlineCode, so each must be filled from the
     * response.
     */
    @SerializeField(format = "",index = 4,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,tag = 5,type = ProtoBufferField.Datatype.STRING)
	public String actualAirlineCode = "";//当前航班实际承运航空公司 二字码
    @SerializeField(format = "",index = 5,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,tag = 6,type = ProtoBufferField.Datatype.STRING)
	public String primaryAirlineCode = "";//销售承运航空公司 二字码

	public FlightIntlListInformationModel() {
		super();
        this.realServiceCode = "11000102";
	}
	
    @Override
	public FlightIntlListInformationModel clone() {

        try {
			return (FlightIntlListInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
