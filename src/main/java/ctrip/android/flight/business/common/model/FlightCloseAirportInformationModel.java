/*
 * Describes one place near an airport: a city code and name, a display name, an airport code and
 * name, a distance, a POI id and a zone type. Each field maps an ordered serializer index to a
 * protobuf tag one higher. The two codes use the fixed-width Code3 type, the distance is Decimal2
 * held as a String, and the POI id is Int20 held as a long. The constructor sets a realServiceCode
 * of its own, and clone returns a plain copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * <p>
 * 机场周边信息
 * <p>
 * --------------------------
 *
 * @category POJO
 */
public class FlightCloseAirportInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 城市三字代码
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code3)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityCode = "";

    /**
     * 城市名称
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityName = "";

    /**
     * 显示名称
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String dispayName = "";

    /**
     * 机场三字代码
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Code3)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airportCode = "";

    /**
     * 机场名称
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airportName = "";

    /**
     * 与机场的距离
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Decimal2)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String distance = "";

    /**
     * 对应POI ID
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(tag = 7, type = Datatype.INT64, label = Label.OPTIONAL)
    public long poiid = 0L;

    /**
     * 0=代表港澳台;1=代表国内;2=代表国际
     */
    @SerializeField(index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int4, format = "0=代表港澳台;1=代表国内;2=代表国际")
    @ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
    public int zoneType = 0;

    public FlightCloseAirportInformationModel() {
        super.realServiceCode = "13002601";
    }

    @Override
    public FlightCloseAirportInformationModel clone() {
        FlightCloseAirportInformationModel cloneBase = null;
        try {
            // All fields are Strings, a long and an int, so no field is recopied after the
            // inherited clone; any exception is printed and null returned.
            cloneBase = (FlightCloseAirportInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneBase;
    }
}
