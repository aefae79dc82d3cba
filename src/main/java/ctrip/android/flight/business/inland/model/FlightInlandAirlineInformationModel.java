/*
 * Describes an airline: its code, full and short names, and a repeated list of FFP entries carried
 * as nested messages. SerializeField index n maps to proto tag n + 1, so airlineName at index 2
 * travels as tag 3. clone copies the bean and sets its list from BusinessListUtil.cloneList, while
 * the string fields need no copy because strings are immutable.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.global.model.FlightFFPInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandAirlineInformationModel extends CtripBusinessBean implements Cloneable
{
    @SerializeField(index = 0, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Code2)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airlineCode = "";

    /**
     * Repeated proto field, so each FlightFFPInformationModel becomes one tag-2 entry; a new model
     * starts with an empty list rather than null.
     */
    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "FlightFFPInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightFFPInformationModel> fFPInfoList = new ArrayList<>();

    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airlineName = "";

    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airlineShortName = "";


    public FlightInlandAirlineInformationModel()
    {
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandAirlineInformationModel clone()
    {
        // Returned as null when super.clone() or the list copy throws, because the catch only
        // prints the trace.
        FlightInlandAirlineInformationModel bean = null;
        try
        {
            bean = (FlightInlandAirlineInformationModel) super.clone();
            bean.fFPInfoList = BusinessListUtil.cloneList(fFPInfoList);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bean;
    }

}
