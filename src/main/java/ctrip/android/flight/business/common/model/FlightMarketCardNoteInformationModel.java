/*
 * Holds one text note for a market card as a numeric noteType plus its display string content.
 * These sit at serialization indices 0 and 1 and protobuf tags 1 and 2.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 市场卡片需要展示的文字注意事项
 * PROTOCOL: 13015801
 */
public class FlightMarketCardNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 注意事项类型
     * 1表示 特价
     */
    @SerializeField(format = "1=预订专享独此一处，特价错过即永别！", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int noteType = 0;
    /**
     * 注意事项显示名
     */
    @SerializeField(format = "1=预订专享独此一处，特价错过即永别！", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String content = "";
    
    /**
     * Sets the same realServiceCode as FlightMarketCardInformationModel, so both beans report one
     * service code.
     */
    public FlightMarketCardNoteInformationModel() {
        super.realServiceCode = "13015801";
    }
    
    /**
     * Returns a typed copy, or null when super.clone() throws. Both fields are an int and an
     * immutable String, so nothing is replaced afterwards.
     */
    @Override
    public FlightMarketCardNoteInformationModel clone() {
        FlightMarketCardNoteInformationModel obj = null;
        try {
            obj = (FlightMarketCardNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
