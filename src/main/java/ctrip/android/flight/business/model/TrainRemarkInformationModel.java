/*
 * Holds one remark for display: a type code in rmktype, a title, body text in cnt, and an icon.
 * All are optional protobuf fields with tags 1 to 4, defaulting to 0 or "".
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class TrainRemarkInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 指示提示内容的类型
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 1 ,type = ProtoBufferField.Datatype.INT32)
    public int rmktype = 0;

    /**
     * 提示文本标题
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 2 ,type = ProtoBufferField.Datatype.STRING)
    public String title = "";

    /**
     * 提示文本
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 3 ,type = ProtoBufferField.Datatype.STRING)
    public String cnt = "";

    /**
     * 图标
     */
    @ProtoBufferField(label =  Label.OPTIONAL, tag = 4 ,type = ProtoBufferField.Datatype.STRING)
    public String icon = "";

    /**
     * 类的初始化，给realServiceCode赋值
     */
    public TrainRemarkInformationModel() {
        super();
        // Same service code as PriceTrendNoteInfoModel and the other models using it.
        this.realServiceCode = "10004101";
    }

    @Override
    public TrainRemarkInformationModel clone() {
        // Stays null if super.clone() throws, and that null is what the caller receives.
        TrainRemarkInformationModel tmp = null;
        try {
            tmp = (TrainRemarkInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmp;
    }
}
