/*
 * Holds one departure airport record for an inland flight: city and airport codes and names, a
 * building identifier and short name, a numeric city id and the airport's full name. Each public
 * field carries two annotations, so the same value can be mapped by index in one serialization
 * scheme and by tag in protobuf. clone() returns a copy of the record.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

@SuppressWarnings("serial")
public class FlightInlandDepartAirportInformationModel extends CtripBusinessBean implements Cloneable{
    {
        // Set in an instance initializer rather than a constructor, so every instance starts with
        // the same service code on the inherited field, whichever constructor builds it.
        super.realServiceCode = "10400202";
    }

    /**
     * Serialize indexes run 0 to 7 and protobuf tags 1 to 8, each tag one above its index
     * (cityCode is 0 and 1, airportFullName is 7 and 8); keep both sequences in step when adding a
     * field. All fields are optional and start as empty strings or zero, so an absent value reads
     * as "" or 0 rather than null.
     */
    @SerializeField(require =false, type = SerializeType.Code3, index = 0, length = 0, serverType = "String", format = "")
    @ProtoBufferField(tag = 1, type = Datatype.STRING,label = Label.OPTIONAL)
    public String cityCode = "";
    @SerializeField(require =false, type = SerializeType.Dynamic, index = 1, length = 0, serverType = "String", format = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING,label = Label.OPTIONAL)
    public String cityName = "";
    @SerializeField(require =false, type = SerializeType.Code3, index = 2, length = 0, serverType = "String", format = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING,label = Label.OPTIONAL)
    public String airportCode = "";
    @SerializeField(require =false, type = SerializeType.Dynamic, index = 3, length = 0, serverType = "String", format = "")
    @ProtoBufferField(tag = 4, type = Datatype.STRING,label = Label.OPTIONAL)
    public String airportShortName = "";
    @SerializeField(require =false, type = SerializeType.Dynamic, index = 4, length = 0, serverType = "String", format = "")
    @ProtoBufferField(tag = 5, type = Datatype.STRING,label = Label.OPTIONAL)
    public String buildingID = "";
    @SerializeField(require =false, type = SerializeType.Dynamic, index = 5, length = 0, serverType = "String", format = "")
    @ProtoBufferField(tag = 6, type = Datatype.STRING,label = Label.OPTIONAL)
    public String buildingShortName = "";
    /**
     * The only numeric field, and the only one here using the Int10 serialize type; the int fields
     * in the other models of this package use Int4.
     */
    @SerializeField(require =false, type = SerializeType.Int10, index = 6, length = 0, serverType = "Int32", format = "")
    @ProtoBufferField(tag = 7, type = Datatype.INT32,label = Label.OPTIONAL)
    public int cityNewID = 0;
    @SerializeField(require =false, type = SerializeType.Dynamic, index = 7, length = 0, serverType = "String", format = "")
    @ProtoBufferField(tag = 8, type = Datatype.STRING,label = Label.OPTIONAL)
    public String airportFullName = "";
    
    @Override
    public FlightInlandDepartAirportInformationModel clone() {
        FlightInlandDepartAirportInformationModel model = null;
        // Every field is a string or an int, so the copy from super.clone() needs no further
        // per-field copying. If cloning throws, the stack trace is printed and null is returned,
        // so callers should check the result.
        try {
            model= (FlightInlandDepartAirportInformationModel)super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
