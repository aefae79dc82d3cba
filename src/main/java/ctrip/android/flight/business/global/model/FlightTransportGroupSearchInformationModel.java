/*
 * Holds the search condition for one segment of a transport group query: the segment number, the
 * departure and arrival city codes, and the departure date. All four fields are required in
 * SerializeField and start as 0 or empty strings, so those are the values held unless a caller
 * sets them.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 国际机票联运组搜索条件T
 *
 */
public class FlightTransportGroupSearchInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightTransportGroupSearchInformationModel() {
        super.realServiceCode = "11001901";
        segmentNo = 0;
        departCityCode = "";
        arriveCityCode = "";
        departDate = "";
    }

    @SerializeField(index = 0, length = 0, type = SerializeType.Int4, serverType = "", require = true, format = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentNo;

    @SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, serverType = "", require = true, format = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String departCityCode;

    @SerializeField(index = 2, length = 0, type = SerializeType.Dynamic, serverType = "", require = true, format = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String arriveCityCode;

    /**
     * The date is kept as a String and sent as a protobuf string, while SerializeField marks it as
     * SerializeType.Date. This class does not fix its expected text form.
     */
    @SerializeField(index = 3, length = 0, type = SerializeType.Date, serverType = "", require = true, format = "")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String departDate;

    /**
     * All fields are an int or Strings, so the superclass copy needs nothing more; null is
     * returned if it throws.
     */
    public FlightTransportGroupSearchInformationModel clone() {
        FlightTransportGroupSearchInformationModel cloneSearchInformation = null;
        try {
            cloneSearchInformation = (FlightTransportGroupSearchInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneSearchInformation;
    }
}
