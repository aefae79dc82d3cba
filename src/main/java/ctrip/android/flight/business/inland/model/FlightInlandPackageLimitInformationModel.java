/*
 * Carries a use start time and a quantity for a package. The field formats describe both only for
 * case 20, as a car handover time and a number of days. clone() needs nothing beyond super.clone()
 * because the fields are a String and an int.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandPackageLimitInformationModel extends CtripBusinessBean
    implements Cloneable {

    public FlightInlandPackageLimitInformationModel() {
        super.realServiceCode = "10401002";
    }

    /**
     * Typed as a String here while the index serializer and the server treat it as DateTime.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 0, type = SerializeType.DateTime, format = "当20时：传交车时间", serverType = "DateTime")
    public String useStartTime = "";

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 1, type = SerializeType.Int4, format = "当20时：传天数", serverType = "Int32")
    public int quantity = 0;


    public FlightInlandPackageLimitInformationModel clone() {
        FlightInlandPackageLimitInformationModel cloneModel = null;
        try {
            cloneModel = (FlightInlandPackageLimitInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
