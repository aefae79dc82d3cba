/*
 * Holds a user-entered place for a car search: full address, city name, longitude and latitude, a
 * first-level map title, a second-level detail line and an encrypted location string. Every field
 * is an optional String defaulting to empty. Longitude and latitude are Decimal6 in the serialize
 * annotation but protobuf strings, so callers pass them as text. With no nested objects, clone()
 * relies on super.clone() alone.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 接送机联动选择信息
 *
 */
public class CarPriceUserInputSearchItemInformationModel extends CtripBusinessBean implements Cloneable {
    public CarPriceUserInputSearchItemInformationModel() {
        // Shares this service code with the default search item model.
        super.realServiceCode = "13006601";
    }

    /**
     * 地址详细信息
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String address = "";

    /**
     * 城市名称
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityName = "";

    /**
     * 经度
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Decimal6)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String longitude = "";

    /**
     * 纬度
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Decimal6)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String latitude = "";

    /**
     * 地图选点地址信息（一级）
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String addressTitle = "";

    /**
     * 地址 二级信息
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String addressDetail = "";

    /**
     * 加密的位置信息
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String encryptLocation = "";

    @Override
    public CarPriceUserInputSearchItemInformationModel clone() {
        // Null is returned if super.clone() throws.
        CarPriceUserInputSearchItemInformationModel ret = null;
        try {
            ret = (CarPriceUserInputSearchItemInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
