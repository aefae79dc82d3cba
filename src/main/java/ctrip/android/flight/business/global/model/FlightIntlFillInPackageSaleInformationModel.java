/*
 * Groups the sale rules of one package for one flight: a list of limit entries, a list of
 * per-passenger sale entries, and a flightIndex. These map to SerializeField index 0 to 2 and
 * protobuf tags 1 to 3. Both lists start empty rather than null. Unlike the flat models, clone
 * also rebuilds the two list fields.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlFillInPackageSaleInformationModel extends CtripBusinessBean implements
        Cloneable {
    /**
     * Repeated protobuf message field. Each entry is a
     * FlightIntlFillInPackageSaleLimitInformationModel holding start and end age bounds.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightIntlFillInPackageSaleLimitInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlFillInPackageSaleLimitInformationModel> limitList = new ArrayList<>();

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightIntlFillInPassengerSaleInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlFillInPassengerSaleInformationModel> passengerPolicyList = new ArrayList<>();

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int flightIndex = 0;

    public FlightIntlFillInPackageSaleInformationModel() {
        realServiceCode = "11001701";
    }

    @Override
    public FlightIntlFillInPackageSaleInformationModel clone() {
        FlightIntlFillInPackageSaleInformationModel cloneObj = null;
        try {
            cloneObj = (FlightIntlFillInPackageSaleInformationModel) super.clone();
            // Object.clone copied only the list references. Without these two lines the clone and
            // the original would share the same ArrayList objects, and a change to one would show
            // in the other.
            cloneObj.limitList = BusinessListUtil.cloneList(limitList);
            cloneObj.passengerPolicyList = BusinessListUtil.cloneList(passengerPolicyList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
