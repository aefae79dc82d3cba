/*
 * Holds a price mark and a list of VehicleInformationModel entries, annotated for both the ordered
 * serializer and protobuf with tags one above the indexes. The constructor sets the same
 * realServiceCode as FlightCarInformationModel, and clone rebuilds the vehicle list on the copy.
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

public class FlightCarQueryResultInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * Optional in the ordered format (require = false), unlike the required fields of
     * FlightCarInformationModel.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String priceMark = "";

    /**
     * Initialised to an empty list, so reading it on a new instance never meets null.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "VehicleInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<VehicleInformationModel> vehicleInfoList = new ArrayList<VehicleInformationModel>();

    public FlightCarQueryResultInformationModel() {
        super.realServiceCode = "13006601";
    }

    @Override
    public FlightCarQueryResultInformationModel clone() {
        FlightCarQueryResultInformationModel cloneBase = null;
        try {
            cloneBase = (FlightCarQueryResultInformationModel) super.clone();
            // Gives the copy its own list from BusinessListUtil.cloneList; a failure here still
            // returns the copy made by super.clone.
            cloneBase.vehicleInfoList = BusinessListUtil.cloneList(this.vehicleInfoList);
        } catch (Exception e) {
            // Printing is the only handling, so callers must allow for a null result when
            // super.clone itself fails.
            e.printStackTrace();
        }
        return cloneBase;
    }
}
