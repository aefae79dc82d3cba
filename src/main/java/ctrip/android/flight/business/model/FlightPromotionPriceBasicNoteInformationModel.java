/*
 * Carries one note attached to a promotion price: an integer kind code, whose allowed values are
 * spelled out in the serializer format string, and the note text, serialized as a dynamic string.
 * Both fields default to zero or empty, and clone is a plain field copy.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.global.model.FlightPromotionPriceSetingInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**  
 * 价格备注<br>
 *
 */
public class FlightPromotionPriceBasicNoteInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 类型
     */
    @SerializeField(index = 0, length = 0, require = false, format = "1=202服务LimitCount下发的值 2=202和802服务ExtendInformation下发的值 3=802服务TourCode下发的值 4=802服务CanUseTimes下发的值 5=802PromotionExtensionInfo下发的值", serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int noteType = 0;

    /**
     * 备注
     */
    @SerializeField(index = 1, length = 0, require = false, format = "", serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String noteContent = "";

    /**
     * Sets realServiceCode to the same fixed code as the price-setting model in this package.
     */
    public FlightPromotionPriceBasicNoteInformationModel() {
        this.realServiceCode = "10003202";

    }

    @Override
    public FlightPromotionPriceBasicNoteInformationModel clone() {
        FlightPromotionPriceBasicNoteInformationModel _tempModel = null;
        try {
            // The fields are an int and an immutable String, so the field-by-field copy shares no
            // mutable state. If this call throws, null is returned after the trace prints.
            _tempModel = (FlightPromotionPriceBasicNoteInformationModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return _tempModel;
    }

}
