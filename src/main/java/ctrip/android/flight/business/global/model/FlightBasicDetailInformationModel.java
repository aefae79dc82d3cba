/*
 * Holds the display details of one flight: its number, the marketing airline's code, logo link and
 * short name, and, for a shared flight, the operating flight number, airline short name and logo
 * link. Every field is optional in both encodings and starts as an empty string or false, so a
 * partly filled response leaves no null fields behind. Flight numbers use SerializeType.Code8 and
 * the airline code uses Code2, while names and links use Dynamic; keep that pairing when adding
 * similar fields.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * The tags run one above the index for all eight fields, so a new field would take index 8 with
 * tag 9 to keep that pattern.
 */
public class FlightBasicDetailInformationModel extends CtripBusinessBean implements Cloneable{
    /**航班号*/
    @SerializeField(format = "", type = SerializeType.Code8, index = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String flightNo = "";
    /**航空公司code*/
    @SerializeField(format = "", type = SerializeType.Code2, index = 1, require = false, serverType = "String")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String airlineCode = "";
    /**航空公司logo url*/
    @SerializeField(format = "", type = SerializeType.Dynamic, index = 2, require = false, serverType = "String")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String airlineLogoUrl = "";
    /**航空公司简称*/
    @SerializeField(format = "", type = SerializeType.Dynamic, index = 3, require = false, serverType = "String")
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String airlineShortName = "";
    /**是否共享航班*/
    @SerializeField(format = "", type = SerializeType.Boolean, index = 4, require = false, serverType = "Boolean")
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isShared = false;
    /**承运航班号*/
    @SerializeField(format = "", type = SerializeType.Code8, index = 5, require = false, serverType = "String")
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String carrierFlightNo = "";
    /**承运航空公司简称*/
    @SerializeField(format = "", type = SerializeType.Dynamic, index = 6, require = false, serverType = "String")
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String carrierAirlineShortName = "";
    /**承运航空公司logo url*/
    @SerializeField(format = "", type = SerializeType.Dynamic, index = 7, require = false, serverType = "String")
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String carrierAirlineLogoUrl = "";

    public FlightBasicDetailInformationModel() {
        // Uses the same realServiceCode value as the available-card and car-ship models.
        super.realServiceCode = "11001701";
    }
    @Override
    public FlightBasicDetailInformationModel clone() {
        try {
            // All fields here are strings and booleans, so this method does no further field
            // copying after the cast.
            return (FlightBasicDetailInformationModel) super.clone();
        } catch (Exception e) {
            // A failure is printed to the stack trace and reported as null rather than rethrown.
            e.printStackTrace();
            return null;
        }
    }
}
