/*
 * Models one clause entry (a title, a content-type code and the body text) for protobuf transfer.
 * The service code is fixed at construction, and clone copies the three plain fields or returns
 * null if copying throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightInlandClauseInformationModel extends CtripBusinessBean implements Cloneable {
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String clauseTitle = ""; // // 条款标题
    
    /**
     * The class never checks this value. 0 is the initial value, so a bean whose type was never
     * set holds neither the code 1 nor any other assigned code.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int clauseContentType = 0; // // 条款文本引用类型（1:H5网页）
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String clauseContent = ""; // // 条款正文
    
    public FlightInlandClauseInformationModel() {
        super.realServiceCode = "10400202";
    }
    
    @Override
    public FlightInlandClauseInformationModel clone() {
        FlightInlandClauseInformationModel cloneObject = null;
        try {
            cloneObject = (FlightInlandClauseInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObject;
    }
}
