/*
 * Holds one city, airport or other place entry as a serializable bean: each construction sets a
 * fixed service code, and each of the fifteen fields carries both a SerializeField index and a
 * ProtoBufferField tag. Every object field starts non-null, with strings empty and the list empty,
 * and every number starts at zero. flag is a bit set, so a value of 34 has the 2 and 32 bits on,
 * which by its format marks an entry that is both a city with an airport and an airport. clone
 * copies the fields and gives the copy its own airportInfoList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.model.FlightCloseAirportInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPublicAirportInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightPublicAirportInformationModel() {
        // Every constructor call overwrites the inherited realServiceCode, so any instance,
        // including one made by clone, carries this code.
        super.realServiceCode = "13002501";
    }

    @Override
    public FlightPublicAirportInformationModel clone() {
        FlightPublicAirportInformationModel o = null;
        try {
            // super.clone() copies field by field, so strings and numbers come over as they are,
            // but airportInfoList would still be the same list object as in the original.
            o = (FlightPublicAirportInformationModel) super.clone();
            // Replacing the list here keeps adds or removals on the clone's list away from the
            // original's list; what happens to the elements is up to BusinessListUtil.cloneList.
            o.airportInfoList = BusinessListUtil.cloneList(airportInfoList);

        } catch (Exception e) {
            // On failure the stack trace is printed and the method carries on; if super.clone()
            // threw, o is still null, so callers get null instead of an exception.
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Indexes run 0 to 14 in declaration order, and each protobuf tag is the index plus one; keep
     * both in step when adding or reordering fields.
     */
    @SerializeField(index = 0, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityName = "";

    @SerializeField(index = 1, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityPEName = "";

    @SerializeField(index = 2, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String dispayName = "";

    /**
     * cityCode and airportCode use SerializeType.Code3 rather than Dynamic like the other strings.
     */
    @SerializeField(index = 3, type = SerializeType.Code3, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityCode = "";

    @SerializeField(index = 4, type = SerializeType.Code3, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airportCode = "";

    @SerializeField(index = 5, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String airportName = "";

    /**
     * Per the format string, 0 is Hong Kong, Macau and Taiwan, 1 is domestic and 2 is
     * international, so the default 0 reads as the first of these until it is set.
     */
    @SerializeField(index = 6, format = "0=代表港澳台;1=代表国内;2=代表国际", type = SerializeType.Int4, length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int zoneType = 0;

    /**
     * 20位分别代表：
     * 第一位（00000000000000000001）：是否支持无机场在线查询；
     * 第二位（00000000000000000010）：是否有机场；
     * 第三位（00000000000000000100）：是否有景点；
     * 第四位（00000000000000001000）：是否有省份；
     * 第五位（00000000000000010000）：是否有国家；
     * 第六位（00000000000000100000）：是否为机场；
     * 第七位（00000000000001000000）：是否无机场城市；
     * 第八位（00000000000010000000）：是否城市群。
     */
    @SerializeField(index = 7, format = "1=支持查询（航司空铁特惠）（7.07国内业务扩展到全部无机场城市是否可以查询）;2=有机场城市（对应POI接口5代表有机场城市）;4=景点（对应POI接口0景点）(6.16);8=省份（对应POI接口2省州）(6.20);16=国家（对应POI接口1国家）(6.20);32=机场（对应POI接口3机场）(6.20);64=无机场城市(对应POI接口的4代表无机场城市）(6.20);128=城市群（POI接口还未确定）（6.20）", type = SerializeType.Int20, length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 8, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flag = 0;

    /**
     * This is a repeated MESSAGE field whose serverType is FlightCloseAirportInformation; it
     * starts as an empty list, not null, and it is the only field that clone replaces.
     */
    @SerializeField(index = 8, type = SerializeType.List, serverType = "FlightCloseAirportInformation", format = "", length = 0, require = false)
    @ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightCloseAirportInformationModel> airportInfoList = new ArrayList<>();

    @SerializeField(index = 9, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String countryName = "";

    @SerializeField(index = 10, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    public String provinceName = "";

    @SerializeField(index = 11, type = SerializeType.Int4, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
    public int levelID = 0;

    /**
     * poiid is a long serialized as Int20 and tagged INT64, like flag and unlike the int fields.
     */
    @SerializeField(index = 12, type = SerializeType.Int20, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 13, type = Datatype.INT64, label = Label.OPTIONAL)
    public long poiid = 0;

    @SerializeField(index = 13, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 14, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityNewCode = "";

    /**
     * cityId uses Int10 while levelID and zoneType use Int4, though all three are Java ints tagged
     * INT32.
     */
    @SerializeField(index = 14, type = SerializeType.Int10, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 15, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cityId = 0;
}
