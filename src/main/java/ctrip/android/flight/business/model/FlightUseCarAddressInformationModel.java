/*
 * Describes a pickup address for car booking: a title, a detail, longitude, latitude, a city name
 * and an encryptLocation string. Each field has both a SerializeField index from 0 to 5 and a
 * protobuf tag from 1 to 6, in the same order. Coordinates are Java strings in both mappings; the
 * index-based mapping marks them Decimal6, while the protobuf mapping sends them as STRING.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 约车地址信息
 *
 */
public class FlightUseCarAddressInformationModel extends CtripBusinessBean implements Cloneable {
    // 地址标题
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String addressTitle;

    // 地址详情
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String addressDetail;

    // 经度
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Decimal6)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String longitude;

    // 纬度
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Decimal6)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String latitude;

    // 城市名称
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityName;

    // 加密信息
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String encryptLocation;

    /**
     * Every field starts as an empty string, so a fresh bean has no nulls.
     */
    public FlightUseCarAddressInformationModel() {
        super.realServiceCode = "13006701";
        addressTitle = "";
        addressDetail = "";
        // Coordinates default to empty strings, not "0", so an unset position can be told apart
        // from a zero value.
        longitude = "";
        latitude = "";
        cityName = "";
        encryptLocation = "";
    }

    public FlightUseCarAddressInformationModel clone() {
        FlightUseCarAddressInformationModel newModel = null;
        try {
            // Every field is a String, so super.clone() is the only step; an exception prints its
            // trace and null is returned.
            newModel = (FlightUseCarAddressInformationModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return newModel;
    }

}
