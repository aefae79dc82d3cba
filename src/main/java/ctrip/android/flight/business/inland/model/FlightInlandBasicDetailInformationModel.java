/*
 * Holds the basic details of one flight: its number, airline code, names and logo URL, a shared
 * flag with a matching set of carrier fields, and a notice URL. The eleven fields map
 * SerializeField indexes 0 to 10 onto proto tags 1 to 11, so airlineName at index 10 uses tag 11,
 * and a new field would take index 11 and tag 12. No field holds a list, so clone is a plain
 * super.clone() and the copy may share the immutable strings.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandBasicDetailInformationModel extends CtripBusinessBean implements Cloneable
{
    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Code8)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String flightNo = "";

    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Code2)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airlineCode = "";

    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airlineLogoUrl = "";

    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airlineShortName = "";

    /**
     * Unset reads as false; this is the only BOOL in the proto layout, lying between the airline
     * fields at tags 1 to 4 and the carrier fields at tags 6 to 9.
     */
    @SerializeField(index = 4, format = "", length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isShared = false;

    /**
     * Typed Code8 like flightNo at index 0, so both flight numbers use one serialization type.
     */
    @SerializeField(index = 5, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Code8)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String carrierFlightNo = "";

    @SerializeField(index = 6, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String carrierAirlineShortName = "";

    @SerializeField(index = 7, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String carrierAirlineLogoUrl = "";

    @SerializeField(index = 8, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String carrierRemark = "";

    @SerializeField(index = 9, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noticeURL = "";

    /**
     * Index 10 and tag 11 are given explicitly, so the wire position comes from these numbers
     * rather than from where the field sits beside the other airline fields.
     */
    @SerializeField(index = 10, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airlineName = "";


    public FlightInlandBasicDetailInformationModel()
    {
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandBasicDetailInformationModel clone()
    {
        // Returned as null if cloning throws, since the catch only prints the trace.
        FlightInlandBasicDetailInformationModel bean = null;
        try
        {
            bean = (FlightInlandBasicDetailInformationModel) super.clone();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bean;
    }

}
