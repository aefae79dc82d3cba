/*
 * Holds one service item: a show-setting code plus a subtitle and content string. Each field is
 * mapped in both the SerializeField and ProtoBufferField formats. The show setting defaults to 0,
 * which by its format note means the item is shown as present. Instances are the elements of the
 * content list in ServerContentInformationModel.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 服务内容项信息
 */
public class ServerContentItemInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 显示设置
     */
    @SerializeField(format = "0=显式展示（表明有该服务项目）;1=置灰显示（表明该项目服务无）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int showSetting = 0;


    /**
     * 子标题
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String subTitle = "";


    /**
     * 子内容
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String subContent = "";


    public ServerContentItemInformationModel() {
        // Sets the same service code as its parent content model.
        this.realServiceCode = "10003401";
    }

    @Override
    public ServerContentItemInformationModel clone() {
        // Null fallback: if super.clone throws, the trace is printed and null is returned.
        ServerContentItemInformationModel object = null;
        try {
            object = (ServerContentItemInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
