/*
 * Holds one note for the flight service order page: noteType is 1 for the change and refund
 * estimate with product description, or 0 for none. noteTitle is filled only when noteType is 1,
 * and noteContent is HTML whose internal logic the product library owns. The fields have no
 * SerializeField mapping, only protobuf tags 1 to 3.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 航班服务下单页备注信息
 */
public class FlightXProductConfirmPageNoteInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * <b>名称 </b>：NoteType</br>
     * <b>字段格式 </b>：N</br>
     * <b>备注 </b><li>备注信息的类型：</li>
     *             <li>1-退改签预估和产品说明</li>
     *             <li>0-无</li>
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int noteType=0;
    /**
     * <b>名称 </b>：备注标题</br>
     * <b>字段格式 </b>：AN</br>
     * <b>备注 </b><li>当noteType为1时有值</li>
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String noteTitle="";
    /**
     * <b>名称 </b>：备注内容</br>
     * <b>字段格式 </b>：AN</br>
     * <b>备注 </b><li>（html格式）</li>
     *             <li>差旅规则-航班退改备注中的
     *             退改签预估和产品说明，内部逻
     *             辑由产品库负责，文档提供客户</li>
     *             <li>端和产品库的约定</li>
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String noteContent="";

    public FlightXProductConfirmPageNoteInformationModel() {
        super.realServiceCode = "13011301";
    }

    @Override
    public FlightXProductConfirmPageNoteInformationModel clone() {
        FlightXProductConfirmPageNoteInformationModel mResult = null;
        try {
            mResult =  (FlightXProductConfirmPageNoteInformationModel) super.clone();
        } catch (Exception e) {
            // If super.clone throws, the trace is printed and null is returned, so a caller must
            // check for null before use.
            e.printStackTrace();
        }
        return mResult;
    }
}
