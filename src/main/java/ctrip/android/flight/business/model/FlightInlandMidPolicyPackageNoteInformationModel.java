/*
 * Holds one policy-package note as a type code plus a title and a content string, annotated for
 * both SerializeField and protobuf handling, with each index equal to its tag minus one. The
 * noteType format text lists the codes and what each note carries. The class stores the code as a
 * plain int and leaves its meaning to whatever reads the note.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandMidPolicyPackageNoteInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Not checked against the listed codes; an unknown value or the default 0 is stored as is.
     */
    @SerializeField(format = "13=儿童/婴儿不支持购买退票险文案（客户端判断是否显示）（6.9） 14=抢票的Pacakge选项上展示成功率的文案（默认使用PQ_AVG优先队列平均成功率）（6.19） 15=package的Icon地址（6.20.2） 18=三选X产品新版标题展示（例如：￥20接送机券X2）（7.06） 19=Xpackage政策在填写页价格明细展示的内容，客户端控制展示的位置，例如：机票（含180大礼包）（7.7.2）  V715金牌服务包： 1=服务包子项 2=金牌服务包带标签的名称  20=X产品后的预定按钮的按钮名称（例如：选购）(7.16) 21=X产品的说明标题文案（例如：券说明，保险条款）(7.16) 22=明信片的城市Code(7.16) 24=X产品的标签文案(7.16.2) 25=X产品的子项卖点文案(7.16.2)", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int noteType = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String noteTitle = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String noteContent = "";

    public FlightInlandMidPolicyPackageNoteInformationModel() {
        // Shares this service code with FlightInlandMidComfortInformationModel.
        super.realServiceCode = "10003202";
    }

    /**
     * Returns null instead of a copy, after printing the stack trace, if super.clone() throws.
     */
    public FlightInlandMidPolicyPackageNoteInformationModel clone() {
        try {
            return (FlightInlandMidPolicyPackageNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
