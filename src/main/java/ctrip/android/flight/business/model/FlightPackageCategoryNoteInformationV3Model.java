/*
 * Holds one category-level note, a type code and its content, for protobuf transfer under tags 1
 * and 2. It is the element type of packageCategoryNoteList in the package model, and clone is a
 * plain Object.clone copy.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightPackageCategoryNoteInformationV3Model extends CtripBusinessBean implements Cloneable {

    public FlightPackageCategoryNoteInformationV3Model() {
        super.realServiceCode = "13011302";
    }

    //新机加权益头等总接口保险包备注信息
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";

    /**
     * An int and a String are the only fields, so the shallow copy from super.clone is complete.
     * On an exception the trace is printed and null is returned.
     */
    @Override
    public FlightPackageCategoryNoteInformationV3Model clone() {
        FlightPackageCategoryNoteInformationV3Model newOne = null;
        try {
            newOne = (FlightPackageCategoryNoteInformationV3Model) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newOne;
    }
}
