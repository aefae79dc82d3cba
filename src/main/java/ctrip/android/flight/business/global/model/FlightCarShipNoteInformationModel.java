/*
 * Holds one note attached to a car/ship package: a numeric kind and its text. Both fields are
 * mapped by index and tag for the two serializers. Clone returns a super.clone copy, or null when
 * that call throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightCarShipNoteInformationModel
        extends CtripBusinessBean
        implements Cloneable {
    public FlightCarShipNoteInformationModel() {
        super.realServiceCode = "11001701";
    }

    /**
     * The format text lists kinds 1 to 4: a tip card, a car map image, a ship map image and
     * free-claim button text. The default 0 is outside that list.
     */
    @SerializeField(index = 0, serverType = "Int32", length = 0, format = "1=温馨提示卡片（船票输出行李额提醒，服务端配置） 2=车的地图图片（7.03） 3=船的地图图片（7.03） 4=经港飞免费区域中免费领取按钮内容（7.03）", require = false, 
            type = SerializeType.Int4)
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL,
            tag = 1)
    public int noteType = 0;
    @SerializeField(index = 1, serverType = "String", length = 0, format = "", require = false, 
            type = SerializeType.Dynamic)
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL,
            tag = 2)
    public String content = "";

    @Override
    public FlightCarShipNoteInformationModel clone() {
        // Remains null when super.clone fails. There are no list fields to reassign here.
        FlightCarShipNoteInformationModel result = null;
        try {
            result = (FlightCarShipNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
