/*
 * One entry in a cartridge's content list: a position number and a text value, both read according
 * to the enclosing cartridge's type. clone copies the entry, or returns null on failure.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlDetailCartridgeContentInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * For cartridge type 8, the format text gives 0 as the value of this field.
     */
    @SerializeField(format = "当8时，默认值0", type = SerializeType.Int4, length = 0, index = 0, serverType = "", require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int indexNo = 0;

    /**
     * Stays a string even when it holds an amount; for example, "50" is the discount for cartridge
     * type 8. Numeric use needs parsing, and an omitted value reads as "".
     */
    @SerializeField(format = "当8时，下发首单立减金额，例如50", type = SerializeType.Dynamic, length = 0, index = 1, serverType = "", require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String cartridgeContent = "";

    public FlightIntlDetailCartridgeContentInformationModel() {
        super.realServiceCode = "11000802";
    }

    @Override
    public FlightIntlDetailCartridgeContentInformationModel clone() {
        FlightIntlDetailCartridgeContentInformationModel newModel = null;
        try {
            newModel = (FlightIntlDetailCartridgeContentInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newModel;
    }
}
