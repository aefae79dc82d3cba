/*
 * Carries one typed extension entry for vehicle data in an inland flight flow: an integer code
 * that says what the string holds, and the string itself.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandVehicleExtendInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 1 makes extendContent the super-bus departure time the user chose, sent when the final price
     * is queried; 2 makes it the chosen trip number.
     */
    @SerializeField(format = "1=超级巴士用户选择的出发班次时间（最终查价格时传） 2=超级巴士用户选择的班次号", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int extendType = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String extendContent = "";

    @Override
    public FlightInlandVehicleExtendInformationModel clone() {
        FlightInlandVehicleExtendInformationModel flightInlandVehicleExtendInformationModel = null;
        try {
            flightInlandVehicleExtendInformationModel = (FlightInlandVehicleExtendInformationModel) super.clone();
            return flightInlandVehicleExtendInformationModel;
        } catch (Exception e) {
            e.printStackTrace();
            return flightInlandVehicleExtendInformationModel;
        }
    }

    /**
     * Uses the same service code as the submit payment-limit model.
     */
    public FlightInlandVehicleExtendInformationModel() {
        this.realServiceCode = "10401002";
    }
}
