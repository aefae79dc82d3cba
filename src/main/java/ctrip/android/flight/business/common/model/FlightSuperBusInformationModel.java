/*
 * Describes one superbus line choice: its start time, whether it is the default selection, and a
 * SKU code with its description. Fields serialize in index order, and each protobuf tag is the
 * index plus one. The constructor stamps a service code, and clone() copies the fields.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightSuperBusInformationModel extends CtripBusinessBean implements Cloneable {


    /**
     * A string in an unspecified format; nothing here parses it or checks it.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String beginTime = "";

    /**
     * Per the format, 1 means default and 0 means not default; it is sent as a boolean and starts
     * false.
     */
    @SerializeField(format = "1：默认，0：不默认", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isDefault = false;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String lineSkuCode = "";


    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String lineSkuDesc = "";

    public FlightSuperBusInformationModel() {
        super.realServiceCode = "13006601";
    }

    /**
     * Strings and a boolean need no deep copy, so super.clone() suffices; null is returned if it
     * fails.
     */
    @Override
    public FlightSuperBusInformationModel clone() {
        FlightSuperBusInformationModel cloneModel = null;
        try {
            cloneModel = (FlightSuperBusInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
