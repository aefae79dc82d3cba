/*
 * One dynamic note: an integer type code and a string content. These are the elements of noteList
 * in IntlBookingWaitPageInforSearchResponse, and clone copies both fields directly.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class DynamicNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format text documents only code 1 for type. The field starts at 0, a value the format
     * does not list.
     */
    @SerializeField(index = 0 ,type = SerializeType.Int10, require = false, serverType = "Int32" ,length = 0, format = "1=下发map，具体参见http://wiki.example/pages/viewpage.action?pageId=147170204")
    @ProtoBufferField(tag = 1,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int type = 0;

    /**
     * content is serialized as a dynamic-length String and a protobuf STRING.
     */
    @SerializeField(index = 1 ,type = SerializeType.Dynamic, require = false, serverType = "String" ,length = 0, format = "1=下发map，具体参见http://wiki.example/pages/viewpage.action?pageId=147170204")
    @ProtoBufferField(tag = 2,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String content = "";

    /**
     * Carries the same service code as the wait-page request and response that hold these notes.
     */
    public DynamicNoteInformationModel() {
        super();
        this.realServiceCode = "13024501";
    }

    /**
     * An int and a String are both copied fully by super.clone. Failure prints the trace and
     * yields null.
     */
    @Override
    public DynamicNoteInformationModel clone() {
        DynamicNoteInformationModel copy = null;
        try {
            copy = (DynamicNoteInformationModel) super.clone();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return copy;
    }
}
