/*
 * Holds one city match: the keyword plus country and city IDs, a city code, Chinese and English
 * city names, an airport code and an airport short name. All eight fields are optional Strings,
 * Dynamic in the ordered format and STRING in protobuf, each with a tag one above its index. The
 * constructor shares realServiceCode with FlightCityBasicInformationModel, whose keyWord field has
 * the same index and tag as the one here.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCityBasicResultInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 关键字
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String keyWord = "";

    /**
     * 国家ID
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String countryID = "";

    /**
     * 城市ID
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityID = "";

    /**
     * Holds the code as a String with no length limit, unlike the Code3 codes in
     * FlightCloseAirportInformationModel.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityCode = "";

    @SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityName = "";

    /**
     * Kept beside cityName with the next index and tag, so both names travel in one message.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityNameEN = "";

    /**
     * Dynamic here, so no three-letter length is enforced by the ordered serializer.
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airportCode = "";

    /**
     * Last field, index 7 and tag 8; a field added later would take index 8 and tag 9 to keep the
     * pattern.
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airportShortName = "";

    /**
     * Every field starts as an empty string, so a result built here before parsing reports empty
     * values rather than null.
     */
    public FlightCityBasicResultInformationModel() {
        super.realServiceCode = "13020001";
    }

    @Override
    public FlightCityBasicResultInformationModel clone() {
        FlightCityBasicResultInformationModel cloneBase = null;
        try {
            // Only String fields are held, so the inherited clone is used unchanged; an exception
            // is printed and null returned.
            cloneBase = (FlightCityBasicResultInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneBase;
    }
}
