/*
 * Describes the arrival side of a flight: city, airport and building, each by code or ID and
 * display name, plus a numeric city ID. Eight fields map SerializeField indexes 0 to 7 onto proto
 * tags 1 to 8, always tag = index + 1, so cityNewID at index 6 is tag 7. Every field is a string
 * or an int, so clone needs only super.clone() and the copy can share the immutable strings.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandArriveAirportInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * Typed Code3 like airportCode, while the display names are Dynamic strings.
     */
    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Code3)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityCode = "";

    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityName = "";

    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Code3)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airportCode = "";

    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airportShortName = "";

    /**
     * A new model holds empty strings here, not null, until building data is filled in.
     */
    @SerializeField(index = 4, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String buildingID = "";

    @SerializeField(index = 5, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String buildingShortName = "";

    /**
     * The only numeric field, serialized as Int10 where the other models' ints use Int4; 0 is the
     * unset default.
     */
    @SerializeField(index = 6, format = "", length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cityNewID = 0;

    @SerializeField(index = 7, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airportFullName = "";


    public FlightInlandArriveAirportInformationModel()
    {
        // Set in the constructor so every new instance carries this service code before any field
        // is filled.
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandArriveAirportInformationModel clone()
    {
        // Null is returned if super.clone() throws, since the exception is only printed.
        FlightInlandArriveAirportInformationModel bean = null;
        try
        {
            bean = (FlightInlandArriveAirportInformationModel) super.clone();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bean;
    }

}
