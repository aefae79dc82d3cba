/*
 * Holds one confirm page note, with a type code, title and content, for protobuf transfer under
 * tags 1 to 3. Its layout matches the package note item model, but it is a distinct type, so the
 * two are not interchangeable where a specific list element type is declared.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightXProductConfirmPageNoteInformationV3Model extends CtripBusinessBean implements Cloneable {

    public FlightXProductConfirmPageNoteInformationV3Model() {
        super.realServiceCode = "13011302";
    }

    //新机加权益头等总接口订单确认页备注信息
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int noteType = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noteTitle = "";
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noteContent = "";

    /**
     * Only an int and two immutable Strings are copied, so the shallow super.clone is enough. On
     * an exception the trace is printed and null is returned.
     */
    @Override
    public FlightXProductConfirmPageNoteInformationV3Model clone() {
        FlightXProductConfirmPageNoteInformationV3Model newOne = null;
        try {
            newOne = (FlightXProductConfirmPageNoteInformationV3Model) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newOne;
    }
}
