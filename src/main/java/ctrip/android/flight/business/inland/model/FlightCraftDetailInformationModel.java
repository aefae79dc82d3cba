/*
 * Holds a title, content and remark for one service-detail entry, all optional strings that
 * default to empty, with no nested lists. It shares service code 10003401 with
 * FlightClassServerInformationModel, although that class's list holds
 * ServerContentInformationModel rather than this type.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * <br>
 * 服务信息<br>
 * 用于到付，送票服务、退改签规则、行李规则、服务保障、航意险、发票等服务的查看详情内容<br>
 * 协议编号: 10003401<br>
 * 默认值: title:,content:,remark:
 */
public class FlightCraftDetailInformationModel extends CtripBusinessBean
        implements Cloneable {


    // 标题
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";
    // 内容
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";
    // 备注
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String remark = "";



    /**
     * <br>
     * constructed
     */
    public FlightCraftDetailInformationModel() {
        super();
        // Written after super() so this code replaces any value the base constructor set.
        this.realServiceCode = "10003401";

    }

    /**
     * Copying is left entirely to super.clone(). On an exception the stack trace is printed and
     * null is returned.
     */
    @Override
    public FlightCraftDetailInformationModel clone() {
        FlightCraftDetailInformationModel o = null;
        try {
            o = (FlightCraftDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return o;
    }

}
