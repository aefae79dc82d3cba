/*
 * Holds one note attached to a flight-and-hotel package price item: a type code and content whose
 * meaning depends on that code. Instances fill
 * FlightDomesticPolicyPackagePriceItemInformationModel.priceNoteList and share its service code.
 * clone returns the super.clone() copy or null.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 机加酒 金额明细及条款备注 基础信息
 *
 */
public class FlightDomesticPackagePriceBasicNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per the format string, type 1 means noteContent is a key for a popup layer, and type 2 means
     * it is a JSON string passed through unchanged; 0, the default, is neither.
     */
    @SerializeField(format = "noteType=1是下发的浮层key值 noteType=2是透传的json串", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int noteType = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noteContent = "";

    public FlightDomesticPackagePriceBasicNoteInformationModel() {
        this.realServiceCode = "10400202";
    }

    @Override
    public FlightDomesticPackagePriceBasicNoteInformationModel clone() {
        FlightDomesticPackagePriceBasicNoteInformationModel result = null;
        try {
            result = (FlightDomesticPackagePriceBasicNoteInformationModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
