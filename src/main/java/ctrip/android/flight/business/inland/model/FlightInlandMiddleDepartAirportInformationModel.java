/*
 * Holds the departure side of one flight as a serializable bean: city ID, city three-letter code
 * and name, airport three-letter code with short and full names, and terminal ID and short name.
 * cityID is serialized as Int10 and the two codes as Code3, while the names are Dynamic strings.
 * Each ProtoBufferField tag is one above its SerializeField index. No method here checks or
 * changes the values; the bean is only filled, copied with clone() and read.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Strings default to "" and cityID to 0, so an unfilled instance reads as empty instead of null.
 * buildingID is a string, unlike the numeric cityID.
 */
@SuppressWarnings("serial")
public class FlightInlandMiddleDepartAirportInformationModel extends CtripBusinessBean implements Cloneable {
    // 出发城市ID
    @SerializeField(serverType = "Int32", format = "", index = 0, length = 0, require = false, type = SerializeType.Int10)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cityID = 0;
    // 出发城市三字码
    @SerializeField(serverType = "String", format = "", index = 1, length = 0, require = false, type = SerializeType.Code3)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityCode = "";
    // 出发城市名称
    @SerializeField(serverType = "String", format = "", index = 2, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityName = "";
    // 起飞机场三字码
    @SerializeField(serverType = "String", format = "", index = 3, length = 0, require = false, type = SerializeType.Code3)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airportCode = "";
    // 起飞机场简称
    @SerializeField(serverType = "String", format = "", index = 4, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airportShortName = "";
    // 起飞航站楼ID
    @SerializeField(serverType = "String", format = "", index = 5, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String buildingID = "";
    // 起飞航站楼简称
    @SerializeField(serverType = "String", format = "", index = 6, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String buildingShortName = "";
    // 起飞机场全称
    @SerializeField(serverType = "String", format = "", index = 7, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airportFullName = "";

    public FlightInlandMiddleDepartAirportInformationModel() {
        // Sets the inherited realServiceCode to the code each model in these files sets.
        realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleDepartAirportInformationModel clone() {
        // Stays null if super.clone() throws, and null is then returned.
        FlightInlandMiddleDepartAirportInformationModel model = null;
        try {
            model = (FlightInlandMiddleDepartAirportInformationModel) super.clone();
        } catch (Exception e) {
            // The exception is printed and not rethrown, so a failed copy shows up only as a null
            // result.
            e.printStackTrace();
        }
        return model;
    }

}
