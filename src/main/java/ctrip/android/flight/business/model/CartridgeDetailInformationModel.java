/*
 * Holds cartridgeSwitch and cartridgeType as ints and cartridgeContent and cartridgeDefault as
 * strings under protobuf tags 1 to 4, with the same service code as BIParameterInformationModel;
 * clone() is a field copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CartridgeDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The class attaches no meaning to the int codes; 0 is their default and stays in place when a
     * message omits the tag.
     */
    @ProtoBufferField(type = Datatype.INT32, label = Label.OPTIONAL, tag = 1)
    public int cartridgeSwitch = 0;
    @ProtoBufferField(type = Datatype.INT32, label = Label.OPTIONAL, tag = 2)
    public int cartridgeType = 0;
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 3)
    public String cartridgeContent = "";
    @ProtoBufferField(type = Datatype.STRING, label = Label.OPTIONAL, tag = 4)
    public String cartridgeDefault = "";

    public CartridgeDetailInformationModel() {
        this.realServiceCode = "10400202";
    }

    public CartridgeDetailInformationModel clone() {
        try {
            // A field copy is enough for ints and strings; any exception returns null.
            return (CartridgeDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
