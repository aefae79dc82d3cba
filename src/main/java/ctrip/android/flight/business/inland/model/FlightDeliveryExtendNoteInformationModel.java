/*
 * Holds one delivery note made of a numeric type and its text. The constructor sets
 * realServiceCode. clone copies both fields through super.clone and returns null if that throws.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 配送备注信息
 */
public class FlightDeliveryExtendNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per its format note, type 1 marks the description, sent down from the server, of how many
     * orders are merged into one mailing. 0 is the unset default.
     */
    @SerializeField(format = "1=合并邮寄时合并邮寄的订单数量描述信息下发",
            index = 0,
            length = 0,
            require = false,
            serverType = "Int32",
            type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int noteType = 0;

    /**
     * The text for the note's type, for example a note that this order will ship together with
     * three earlier orders.
     */
    @SerializeField(format = "1：将与之前3张订单合并配送",
            index = 1,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String content = "";

    public FlightDeliveryExtendNoteInformationModel() {
        super.realServiceCode = "10200602";
    }

    @Override
    public FlightDeliveryExtendNoteInformationModel clone() {
        FlightDeliveryExtendNoteInformationModel model = null;
        try {
            model = (FlightDeliveryExtendNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
