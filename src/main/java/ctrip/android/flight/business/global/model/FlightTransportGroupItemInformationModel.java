/*
 * Models one group in a transport result: a product ID, a segment number, the list of flight
 * segments, an optional travel-time model and the list of policies. The constructor fills every
 * field with an empty value or a fresh object, so a new instance has no nulls. clone starts from
 * the superclass copy, then replaces flightList, travelTimeModel and policyList in that order,
 * using BusinessListUtil.cloneList for the lists and the nested clone for the model.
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
 * 请求返回国际联运组T
 *
 */
public class FlightTransportGroupItemInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightTransportGroupItemInformationModel() {
        super.realServiceCode = "11001901";
        productID = "";
        segmentNo = 0;
        flightList = new ArrayList<FlightTransportSegmentListInformationModel>();
        travelTimeModel = new FlightTransportSegmentDateInformationModel();
        policyList = new ArrayList<FlightTransportPolicyListInformationModel>();
    }

    /**
     * productID, segmentNo, flightList and policyList are all required in SerializeField; only
     * travelTimeModel is optional.
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.Dynamic, serverType = "", require = true, format = "")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String productID;

    @SerializeField(index = 1, length = 0, type = SerializeType.Int4, serverType = "", require = true, format = "")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentNo;

    @SerializeField(index = 2, length = 0, type = SerializeType.List, serverType = "FlightTransportSegmentListInformation", require = true, format = "")
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightTransportSegmentListInformationModel> flightList;

    /**
     * Declared NullableClass, so it may be null after decoding even though the constructor creates
     * one, and clone checks for that case.
     */
    @SerializeField(index = 3, length = 0, type = SerializeType.NullableClass, serverType = "FlightTransportSegmentDateInformation", require = false, format = "")
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightTransportSegmentDateInformationModel travelTimeModel;

    @SerializeField(index = 4, length = 0, type = SerializeType.List, serverType = "FlightTransportPolicyListInformation", require = true, format = "")
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightTransportPolicyListInformationModel> policyList;

    /**
     * Returns null if super.clone fails. If a later step throws, the copy is returned with any
     * fields not yet replaced still pointing at the original's objects.
     */
    public FlightTransportGroupItemInformationModel clone() {
        FlightTransportGroupItemInformationModel cloneItemInformation = null;
        try {
            cloneItemInformation = (FlightTransportGroupItemInformationModel) super.clone();
            cloneItemInformation.flightList = (ArrayList<FlightTransportSegmentListInformationModel>) BusinessListUtil.cloneList(flightList);
            // A null travelTimeModel is left as the null the copy already holds, instead of
            // calling clone on it.
            if (travelTimeModel != null) {
                cloneItemInformation.travelTimeModel = travelTimeModel.clone();
            }
            cloneItemInformation.policyList = (ArrayList<FlightTransportPolicyListInformationModel>) BusinessListUtil.cloneList(policyList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneItemInformation;
    }
}
