/*
 * Carries the same flight basics as the detail model, minus the carrier remark and notice URL:
 * number, airline code, logo URL, names, a shared flag and the carrier's flight number, name and
 * logo. The nine fields use a different order, so airlineName is index 7 and tag 8 here against
 * index 10 and tag 11 in the detail model. serverType is empty on every field. clone is a plain
 * super.clone(), since no list needs rebuilding.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandBasicListV3InformationModel extends CtripBusinessBean implements Cloneable
{
    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "", type = SerializeType.Code8)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String flightNo = "";

    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "", type = SerializeType.Code2)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airlineCode = "";

    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airlineLogoUrl = "";

    /**
     * Index 3 and tag 4 here, whereas the detail model puts isShared at index 4 and tag 5, so
     * neither model's numbering fits the other's layout.
     */
    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    @ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isShared = false;

    @SerializeField(index = 4, format = "", length = 0, require = false, serverType = "", type = SerializeType.Code8)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String carrierFlightNo = "";

    @SerializeField(index = 5, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String carrierAirlineShortName = "";

    @SerializeField(index = 6, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String carrierAirlineLogoUrl = "";

    /**
     * Both names come last here, airlineName at index 7 and airlineShortName at index 8, while the
     * detail model puts airlineShortName at index 3.
     */
    @SerializeField(index = 7, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airlineName = "";

    @SerializeField(index = 8, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airlineShortName = "";


    public FlightInlandBasicListV3InformationModel()
    {
        // This service code differs from the one the detail model sets.
        realServiceCode = "10400103";
    }

    @Override
    public FlightInlandBasicListV3InformationModel clone()
    {
        // Null if super.clone() throws, as the exception is only printed.
        FlightInlandBasicListV3InformationModel bean = null;
        try
        {
            bean = (FlightInlandBasicListV3InformationModel) super.clone();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bean;
    }

}
