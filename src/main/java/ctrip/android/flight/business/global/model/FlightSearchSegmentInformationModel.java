/*
 * Describes one searched flight segment: its order number, departure and arrival city codes,
 * departure date, and a second, optional pair of city codes. Each field is serialized by protobuf
 * tag and by positional index. The first four fields are marked require = true for the positional
 * serializer, while the last two are optional. Its constructor sets a different realServiceCode
 * from the other models here. clone returns a shallow copy that is independent, because every
 * field is an int or a String.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 航段信息
 */
public class FlightSearchSegmentInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Required segment number; it stays 0 unless a caller sets it.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int segmentNo = 0;

    /**
     * City codes use the Code3 serialize type, unlike the Dynamic type of the two newer code
     * fields below.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Code3)
    public String departCityCode = "";

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Code3)
    public String arriveCityCode = "";

    /**
     * Held as a String even though its serverType is DateTime; the Date serialize type tells the
     * serializer how to write it.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "DateTime", type = SerializeType.Date)
    public String departDate = "";

    /**
     * Optional companions to the Code3 city codes, serialized as Dynamic and left empty when
     * unset.
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String departCityNewCode = "";

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String arriveCityNewCode = "";

    public FlightSearchSegmentInformationModel() {
        realServiceCode = "11000102";
    }

    @Override
    public FlightSearchSegmentInformationModel clone() {
        FlightSearchSegmentInformationModel cloneSearchSegmentInformationModel = null;
        // If super.clone throws, the trace is printed and null is returned.
        try {
            cloneSearchSegmentInformationModel = (FlightSearchSegmentInformationModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneSearchSegmentInformationModel;
    }
}
