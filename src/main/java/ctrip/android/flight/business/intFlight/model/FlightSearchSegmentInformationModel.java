/*
 * Describes one route segment of an international search: segment number, departure and arrival
 * city codes, and departure date. All four fields are marked required, and clone returns a
 * superclass copy or null.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @ClassName: FlightSearchSegmentInformationModel
 * @Description:国际航线信息.
 */
public class FlightSearchSegmentInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightSearchSegmentInformationModel() {
        this.realServiceCode = "11000102";
    }

    /**
     * Defaults to 0 until set; a field of the same name is also required on
     * FlightProductGroupInformationModel.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int segmentNo = 0;

    /**
     * Code3-typed city code, kept as a String that starts empty.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Code3)
    public String departCityCode = "";

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Code3)
    public String arriveCityCode = "";

    /**
     * Date-typed for serialization but held as a String, empty until set.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Date)
    public String departDate = "";


    /**
     * Logs any exception and returns null.
     */
    @Override
    public FlightSearchSegmentInformationModel clone() {
        try {
            return (FlightSearchSegmentInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return null;
    }
}
