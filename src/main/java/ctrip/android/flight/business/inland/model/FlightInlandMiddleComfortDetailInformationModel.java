/*
 * Holds one secondary title and its detail text for a comfort entry;
 * FlightInlandMiddleComfortInformationModel keeps these in comfortDetailList and reassigns that
 * list when it is cloned. Both fields are optional, default to empty strings and have no format
 * note.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandMiddleComfortDetailInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * Serializer index 0 pairs with protobuf tag 1, and index 1 pairs with tag 2; a new field
     * needs both annotations, with its tag one above its index.
     */
    @SerializeField(index = 0, type = SerializeType.Dynamic, serverType = "String",
            format = "",
            require = false, length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String secondTitle = "";

    @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "String",
            format = "",
            require = false, length = 0)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String secondDetail = "";

    public FlightInlandMiddleComfortDetailInformationModel()
    {
        super.realServiceCode="10003201";
    }

    @Override
    public FlightInlandMiddleComfortDetailInformationModel clone() {
        FlightInlandMiddleComfortDetailInformationModel cloneData = null;
        try {
            cloneData = (FlightInlandMiddleComfortDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneData;
    }
}
