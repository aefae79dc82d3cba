/*
 * Hotel room tag holding an area-type code and the tag text. The format lists codes 1 to 3,
 * covering a price-tag area and the booking and cancellation rule descriptions. clone is a plain
 * field copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightHotelRoomTagInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * areaType starts at 0, which is outside the listed codes 1 to 3.
     */
    @SerializeField(index = 0 ,type = SerializeType.Int4, require = false, serverType = "Int32" ,length = 0, format = "1=房型独有的价格标识区域（服务端配置） 2=房型预订规则描述 3=房型取消规则描述")
    @ProtoBufferField(tag = 1,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int areaType = 0;

    @SerializeField(index = 1 ,type = SerializeType.Dynamic, require = false, serverType = "String" ,length = 0, format = "")
    @ProtoBufferField(tag = 2,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String tagContent = "";

    /**
     * Shares the hotel models' service code.
     */
    public FlightHotelRoomTagInformationModel() {
        super();
        this.realServiceCode = "13011301";
    }

    /**
     * An int and a String need only super.clone. Failure prints the trace and yields null.
     */
    @Override
    public FlightHotelRoomTagInformationModel clone() {
        FlightHotelRoomTagInformationModel copy = null;
        try {
            copy = (FlightHotelRoomTagInformationModel) super.clone();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return copy;
    }
}
