/*
 * Carries a package's detail text and an extra string as a serialized model. clone() needs nothing
 * beyond super.clone() because both fields are immutable Strings, and it returns null if cloning
 * throws.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandPackageDetailSettingInformationModel extends
        CtripBusinessBean implements Cloneable {

    public FlightInlandPackageDetailSettingInformationModel() {
        super.realServiceCode = "10401002";
    }

    /**
     * The index serializer marks this field require = true while its protobuf label stays
     * OPTIONAL. It defaults to "" rather than null.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 0, type = SerializeType.Dynamic, require = true, serverType = "String")
    public String detailinfo = "";

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label= ProtoBufferField.Label.OPTIONAL)
    @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "String")
    public String extendString = "";

    public FlightInlandPackageDetailSettingInformationModel clone() {
        FlightInlandPackageDetailSettingInformationModel cloneModel = null;
        try {
            cloneModel = (FlightInlandPackageDetailSettingInformationModel) super
                    .clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
