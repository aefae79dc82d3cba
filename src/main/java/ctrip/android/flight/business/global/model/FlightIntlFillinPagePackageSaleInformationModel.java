/*
 * Groups a package's sale limits and its per-passenger sale policies for the fill-in page as two
 * repeated messages, with protobuf tags 1 and 2. clone() copies the object first. It then gives
 * each list field the result of BusinessListUtil.cloneList on the original's list, instead of the
 * value super.clone() left there.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlFillinPagePackageSaleInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Both lists start empty rather than null on a new instance. Serialization indexes 0 and 1
     * line up with protobuf tags 1 and 2.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightPackageSaleLimitInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightPackageSaleLimitInformationModel> limitList = new ArrayList<>();
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightIntlFillinPagePassengerSaleInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlFillinPagePassengerSaleInformationModel> passengerPolicyList = new ArrayList<>();

    public FlightIntlFillinPagePackageSaleInformationModel() {
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightIntlFillinPagePackageSaleInformationModel clone() {
        // Stays null, and is returned as null, if super.clone() throws, because the catch only
        // logs.
        FlightIntlFillinPagePackageSaleInformationModel flightIntlFillinPagePackageSaleInformationModel = null;
        try {
            flightIntlFillinPagePackageSaleInformationModel = (FlightIntlFillinPagePackageSaleInformationModel) super.clone();
            // Each list is read from this object, not from the copy, and the copy's field is
            // overwritten with cloneList's result. The two replacements do not depend on each
            // other.
            ArrayList<FlightPackageSaleLimitInformationModel> limits = this.limitList;
            flightIntlFillinPagePackageSaleInformationModel.limitList = BusinessListUtil.cloneList(limits);
            ArrayList<FlightIntlFillinPagePassengerSaleInformationModel> passengerPolicies = this.passengerPolicyList;
            flightIntlFillinPagePackageSaleInformationModel.passengerPolicyList = BusinessListUtil.cloneList(passengerPolicies);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightIntlFillinPagePackageSaleInformationModel;
    }
}
