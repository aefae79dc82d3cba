/*
 * Holds a flight number, a flight class and a list of FlightCarBasicInformationModel entries, each
 * annotated for both the framework's ordered serializer and protobuf. Each field's SerializeField
 * index is paired with a ProtoBufferField tag one higher (0 with 1, 2 with 3). The constructor
 * stamps the inherited realServiceCode, and clone rebuilds the list field separately from the rest
 * of the copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightCarInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Code8)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String filghtNo = "";

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Code2)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String flightClass = "";

    /**
     * Starts as an empty list, so a fresh instance writes zero entries instead of null; it is
     * REPEATED in protobuf and a List of the FlightCarBasicInformation server type in the ordered
     * format.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "FlightCarBasicInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightCarBasicInformationModel> flightBasicInfoList = new ArrayList<FlightCarBasicInformationModel>();

    public FlightCarInformationModel() {
        super.realServiceCode = "13006601";
    }

    @Override
    public FlightCarInformationModel clone() {
        FlightCarInformationModel cloneBase = null;
        try {
            cloneBase = (FlightCarInformationModel) super.clone();
            // Reassigns the copy's list from BusinessListUtil.cloneList instead of keeping
            // whatever the inherited clone left in it.
            cloneBase.flightBasicInfoList = BusinessListUtil.cloneList(this.flightBasicInfoList);
        } catch (Exception e) {
            // Exceptions are only printed; if one is thrown after super.clone succeeded, the
            // partly built copy is still returned, otherwise the result is null.
            e.printStackTrace();
        }
        return cloneBase;
    }
}
