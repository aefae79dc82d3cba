/*
 * Holds basic airport data for flight details: city three-letter code, city name, airport
 * three-letter code and short name, terminal short name, city ID and zone type. The field comments
 * give zone type 0 for domestic, 1 for international and 2 for Hong Kong and Macao. The terminal
 * field's format note says an "I" terminal is sent as the international terminal text. Each
 * SerializeField index is one below the matching ProtoBufferField tag (indexes 0 to 6, tags 1 to
 * 7), and both must change together. Both three-letter codes use the Code3 serialize type, cityID
 * uses Int10 and zoneType uses Int4.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightDeliverPreferenceInfomationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 机场基本信息类
 */
public class FlightDetailAirportInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightDetailAirportInformationModel() {
        super();
        // Sets the inherited service code. FlightDeliverPreferenceInfomationModel uses the same
        // value.
        this.realServiceCode = "11001701";
    }

    // 城市三字码
    @SerializeField(index = 0, type = SerializeType.Code3, format = "", length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityCode = "";
    // 城市名称
    @SerializeField(index = 1, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityName = "";
    // 机场三字码
    @SerializeField(index = 2, type = SerializeType.Code3, format = "", length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airportCode = "";
    // 机场名称
    @SerializeField(index = 3, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airportShortName = "";
    // 航站楼名称(如：T2)
    @SerializeField(index = 4, type = SerializeType.Dynamic, format = "当遇到“I”航站楼时,下发“国际航站楼”（6.16）", length = 0, require = false, serverType = "String")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String buildingShortName = "";

    // 城市ID
    @SerializeField(index = 5, type = SerializeType.Int10, format = "", length = 0, require = false, serverType = "Int32")
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cityID = 0;
    // 查询标识 0国内，1国际,2港澳
    @SerializeField(index = 6, type = SerializeType.Int4, format = "", length = 0, require = false, serverType = "Int32")
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int zoneType = 0;

    @Override
    public FlightDetailAirportInformationModel clone() {
        FlightDetailAirportInformationModel detailAirportInformationModel = null;
        try {
            // Every field is a String or an int, so the super.clone() copy shares nothing mutable
            // with the original.
            detailAirportInformationModel = (FlightDetailAirportInformationModel) super.clone();
        } catch (Exception e) {
            // If cloning throws, the trace is printed and null is returned to the caller.
            e.printStackTrace();
        }
        return detailAirportInformationModel;
    }
}
