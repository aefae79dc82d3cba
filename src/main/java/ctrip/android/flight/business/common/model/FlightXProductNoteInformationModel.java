/*
 * Carries one text note for the flight add-on flow, keyed by noteType, whose format lists codes 1
 * to 11. These cover on and off switch prompts, forced on and off prompts, product summaries,
 * pickup and drop-off descriptions, a reference place name, a fixed-price label, and 11 for
 * server-controlled car times. For type 11, noteContent packs drop-off timing as pipe-separated
 * numbers. In the format's sample 2|1|5|90|10, the default is 2 hours before departure, changeable
 * between 1 and 5 hours before, at least 90 minutes from now, in 10-minute steps.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Unlike the detail beans, each field here names its serverType explicitly, as Int32 or String.
 */
public class FlightXProductNoteInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightXProductNoteInformationModel() {
        super.realServiceCode = "13006501";
    }

    /**
     * 说明类型
     */
    @SerializeField(
            format = "1=开关关闭推荐购买提示信息（例如：建议购买航意险） 2=开关打开推荐购买提示信息（例如：从起飞到落地一路为您守护）"
                    + " 3=开关强制打开提示语 4=开关强制关闭提示语 5=开关开产品概要说明 6=开关关产品概要说明 7=往返接机产品的描述（例如：来机场接我）"
                    + " 8=往返送机产品的描述（例如：送我去机场） 9=参考地名称（例如：市中心） 10=直连用车的一口价文案（例如：一口价）"
                    + " 11=用车时间设置服务端控制(6.18)",
            index = 0,
            length = 0,
            require = false,
            serverType = "Int32",
            type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int noteType = 0;

    /**
     * 说明标题
     */
    @SerializeField(
            format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteTitle = "";

    /**
     * 说明内容
     */
    @SerializeField(
            format = "11时:送机时间：默认起飞前2小时，起飞前1-5小时可改，且需大于当前时间90分钟，更改时间颗粒度为10分钟，需服务端下发，可配置 （2|1|5|90|10）",
            index = 2,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String noteContent = "";

    @Override
    public FlightXProductNoteInformationModel clone() {
        FlightXProductNoteInformationModel model = null;
        try {
            // Only ints and Strings are held, so super.clone() alone yields the copy; an exception
            // is printed and leaves null as the result.
            model = (FlightXProductNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
