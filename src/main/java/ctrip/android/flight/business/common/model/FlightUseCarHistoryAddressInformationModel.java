/*
 * Stores one previously used address offered when booking a car: either an address the user
 * searched for or the hotel address of a trip not yet taken. Besides the display title and detail
 * it carries the city name, coordinates and an encrypted location string. The coordinates are kept
 * as strings but serialized as Decimal6. clone returns a copy, or prints the stack trace and
 * returns null if super.clone throws.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 用车历史地址信息
 */

public class FlightUseCarHistoryAddressInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * 1 is a search-history address and 2 a not-yet-travelled hotel address. SerializeField marks
     * it required, though its protobuf label is OPTIONAL.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 0, length = 0, require = true, type = SerializeType.Int4, format = "1=搜索记录地址;2=未出行酒店地址", serverType = "")
    public int addressType = 0;

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic, format = "", serverType = "")
    public String addressTitle = "";

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 2, length = 0, require = false, type = SerializeType.Dynamic, format = "", serverType = "")
    public String addressDetail = "";

    /**
     * Kept as a String even though it is serialized as Decimal6, so it must be parsed before any
     * arithmetic. The empty default does not parse as a number. The same applies to latitude.
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 3, length = 0, require = false, type = SerializeType.Decimal6, format = "", serverType = "")
    public String longitude = "";

    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 4, length = 0, require = false, type = SerializeType.Decimal6, format = "", serverType = "")
    public String latitude = "";

    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 5, length = 0, require = false, type = SerializeType.Dynamic, format = "", serverType = "")
    public String cityName = "";

    /**
     * Serialized as dynamic text like the other strings; nothing in this class decodes it.
     */
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 6, length = 0, require = false, type = SerializeType.Dynamic, format = "", serverType = "")
    public String encryptLocation = "";

    public FlightUseCarHistoryAddressInformationModel() {
        realServiceCode = "13015501";
    }

    @Override
    public FlightUseCarHistoryAddressInformationModel clone() {
        FlightUseCarHistoryAddressInformationModel result = null;
        try {
            result = (FlightUseCarHistoryAddressInformationModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
