/*
 * Holds one extension entry as a serializable bean. It pairs an integer extendType, whose meanings
 * are listed in the SerializeField format text, with a free extendParams string; tags 1 and 2 sit
 * one above indexes 0 and 1. Both fields are primitive or immutable, so clone() does no more than
 * super.clone().
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * extendType defaults to 0, a value the format list gives no meaning, and extendParams defaults to
 * "".
 */
@SuppressWarnings("serial")
public class FlightInlandMiddleExtendInformationModel extends CtripBusinessBean implements Cloneable {
    // 拓展类型：1=联付（支持H5，APP暂未接入）（从列表页到中间页需要），2=往返特惠金额（支持H52.5.9，APP暂未接入）（从列表页到中间页需要），3=用户中间页选择Packege行为（从中间页到填写页需要）4=用户中间页选择的价格（6.6）（从中间页到填写页需要），5=H5防爬虫加密字符串（从列表页到中间页需要），6=中间页AB版区分（6.12客户端上传A版B版，6.14 新增中间页C版），7=中间页三选X区分版本（6.20）（这个实验），8=装外部跳转的json字符串参数（7.03）
    @SerializeField(serverType = "Int32", format = "1=联付（支持H5，APP暂未接入）（从列表页到中间页需要） 2=往返特惠金额（支持H52.5.9，APP暂未接入）（从列表页到中间页需要） 3=用户中间页选择Packege行为（从中间页到填写页需要） 4=用户中间页选择的价格（6.6）（从中间页到填写页需要） 5=H5防爬虫加密字符串（从列表页到中间页需要） 6=中间页AB版区分（6.12客户端上传A版B版，6.14 新增中间页C版） 7=中间页三选X区分版本（6.20）（这个实验） 8=装外部跳转的json字符串参数（7.03）", index = 0, length = 0, require = false, type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int extendType = 0;
    // 拓展参数
    @SerializeField(serverType = "String", format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String extendParams = "";

    public FlightInlandMiddleExtendInformationModel() {
        // Sets the inherited realServiceCode to the code each model in these files sets.
        realServiceCode = "10003201";
    }

    @Override
    public FlightInlandMiddleExtendInformationModel clone() {
        // Stays null if super.clone() throws, and then null is returned after the stack trace is
        // printed.
        FlightInlandMiddleExtendInformationModel model = null;
        try {
            model = (FlightInlandMiddleExtendInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

}
