/*
 * Holds one note for an X product: noteType says which note it is (1 change and refund estimate
 * with product description, 2 flight note, 3 X product note). noteTitle is set only for the change
 * and refund note, and noteContent holds the text, whose variables are to be matched and protected
 * before display. Fields use protobuf tags 1 to 3 only.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * X产品Note
 */
public class FlightXNoteModel extends CtripBusinessBean implements Cloneable {
    /**
     * <b>名称 </b>：NoteType</br>
     * <b>字段格式 </b>：N</br>
     * <b>备注 </b>：<li>备注信息的类型：</li>
     *             <li>1-退改签预估和产品说明</li>
     *             <li>2-航班备注</li>
     *             <li>3-X产品备注</li>
     * */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int noteType=0;
    /**
     * <b>名称 </b>：备注标题</br>
     * <b>字段格式 </b>：AN</br>
     * <b>备注 </b>：<li>文案中的变量要有提前的匹配和保护。</li>
     *             <li>仅在退改签备注有。</li>
     * */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String noteTitle="";
    /**
     * <b>名称 </b>：备注内容</br>
     * <b>字段格式 </b>：AN</br>
     * <b>备注 </b>：<li>文案中的变量要有提前的匹配和保护。</li>
     * */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String noteContent="";

    public FlightXNoteModel() {
        super.realServiceCode= "13011301";
    }
    @Override
    public FlightXNoteModel clone() {
        FlightXNoteModel result = null;
        try {
            result = (FlightXNoteModel) super.clone();
        } catch (Exception e) {
            // If super.clone throws, null is returned after the trace is printed.
            e.printStackTrace();
        }

        return result;
    }
}
