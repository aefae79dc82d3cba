/*
 * Holds one tag entry, two integer codes plus a nested content message, each field bound to a
 * protobuf tag; clone() copies the bean and then swaps in a clone of the nested content.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightTagDetailInformationModel extends CtripBusinessBean implements Cloneable {

    // 标签子类型
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int subTagType;

    // 展示区域
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int displayArea;

    // 标签具体的内容信息
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightTagContentInformationModel contentInforModel;

    public FlightTagDetailInformationModel() {
        super.realServiceCode = "10401002";
        subTagType = 0;
        displayArea = 0;
        contentInforModel = new FlightTagContentInformationModel();
    }

    public FlightTagDetailInformationModel clone() {
        FlightTagDetailInformationModel newModel = null;
        try {
            newModel = (FlightTagDetailInformationModel) super.clone();
            // The public field can be set to null after construction; then the nested clone is
            // skipped and the copy keeps null.
            if (contentInforModel != null) {
                newModel.contentInforModel = contentInforModel.clone();
            }
        } catch (Exception e) {
            // Any exception is printed and null is returned, so callers must handle a null copy.
            e.printStackTrace();
        }
        return newModel;
    }

}
