/*
 * Describes one tag shown on a list item: areaType says where the tag is placed and areaContent
 * holds its text. Both fields are mapped through SerializeField indexes and ProtoBufferField tags.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightListTagAreasetInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightListTagAreasetInformationModel()
    {
        // Every instance stores this fixed service code in the inherited realServiceCode field.
        super.realServiceCode="10400102";
    }

    @Override
    public FlightListTagAreasetInformationModel clone() {
        // Only an int and an immutable String are held, so nothing beyond super.clone() is copied.
        // Null comes back if that call throws.
        FlightListTagAreasetInformationModel clone = null;
        try {
            clone = (FlightListTagAreasetInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clone;
    }

    //region properties

    /**
     * 区域类型
     */
    @SerializeField(format = "0=不在已知区域内展示;1=区域一(机票价左边);2=区域二(机票价下方);", type = SerializeType.Int4, serverType = "", index = 0, length = 0, require = false)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int areaType = 0;

    /**
     * 内容
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, serverType = "", index = 1, length = 0, require = false)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String areaContent = "";
//endregion properties
}
