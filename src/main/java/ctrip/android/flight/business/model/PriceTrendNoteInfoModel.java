/*
 * Holds one note whose ntype says how to read the text in cont, plus an icon string. The fields
 * are optional protobuf tags 1 to 3, defaulting to 0 or "".
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PriceTrendNoteInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * 指示cont的类型
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 1 ,type = ProtoBufferField.Datatype.INT32)
    public int ntype = 0;

    /**
     * 提示文本
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 2 ,type = ProtoBufferField.Datatype.STRING)
    public String cont = "";

    /**
     * 图标
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 3 ,type = ProtoBufferField.Datatype.STRING)
    public String icon = "";

    /**
     * 类的初始化，给realServiceCode赋值
     */
    public PriceTrendNoteInfoModel() {
        super();
        // Same service code as PriceChangeInfoModel, PricePointInfoModel, SegmentInfoModel and
        // TrainRemarkInformationModel.
        this.realServiceCode = "10004101";
    }

    @Override
    public PriceTrendNoteInfoModel clone() {
        // Returned unchanged as null if super.clone() throws, after the trace is printed.
        PriceTrendNoteInfoModel tmp = null;
        try {
            tmp = (PriceTrendNoteInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmp;
    }
}
