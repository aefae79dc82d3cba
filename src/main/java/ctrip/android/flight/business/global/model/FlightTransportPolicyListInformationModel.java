/*
 * Describes one policy in a transport group: a policy ID, a quantity and a list of price entries.
 * A new instance starts with an empty ID, quantity 0 and an empty list. clone gives the copy its
 * price list from BusinessListUtil.cloneList in place of the reference carried over by
 * super.clone.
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

/**
 * 国际机票联运政策T
 *
 */
public class FlightTransportPolicyListInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightTransportPolicyListInformationModel() {
        super.realServiceCode = "11001901";
        policyID = "";
        quantity = 0;
        priceList = new ArrayList<FlightPriceListInformationModel>();
    }

    @SerializeField(index = 0, length = 0, type = SerializeType.Dynamic, serverType = "", require = false, format = "")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String policyID;

    /**
     * Every field here is optional in SerializeField, unlike the required policyList in the group
     * item that holds these policies.
     */
    @SerializeField(index = 1, length = 0, type = SerializeType.Int4, serverType = "", require = false, format = "")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int quantity;

    @SerializeField(index = 2, length = 0, type = SerializeType.List, serverType = "FlightPriceListInformation", require = false, format = "")
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightPriceListInformationModel> priceList;

    public FlightTransportPolicyListInformationModel clone() {
        FlightTransportPolicyListInformationModel clonePolicyInformation = null;
        try {
            clonePolicyInformation = (FlightTransportPolicyListInformationModel) super.clone();
            // If cloneList throws, the catch prints the trace and the copy is still returned,
            // holding the original's priceList.
            clonePolicyInformation.priceList = (ArrayList<FlightPriceListInformationModel>) BusinessListUtil.cloneList(priceList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clonePolicyInformation;
    }
}
