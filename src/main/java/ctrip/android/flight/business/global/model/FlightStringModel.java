/*
 * Holds one optional string of prompt text sent to the client, with a copy method that duplicates
 * it.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 给客户端的通用提示文案 实体
 *
 */
public class FlightStringModel extends CtripBusinessBean implements Cloneable {

    public FlightStringModel() {
        super.realServiceCode = "11001701";
        desc = "";
    }

    /**
     * The meaning of desc depends on a type code that is not held in this class. Its format lists
     * eleven cases: for example, 1 is notice text, 2 is a list of package type IDs, and 11 is a
     * JSON string of user preferences for each policy. It starts empty rather than null.
     */
    @SerializeField(index = 0, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "当1时：公告内容 当2时：下发packageTypeID(以list的形式下发) 当3时：下发：证件号码，用于注册东航会员 当4时：下发提示文案 当5时：下发提示文案 当6时：下发提示文案 当7时：下发提示文案 当8时：下发提示文案 当9时：下发提示文案 当10时：您的查询条件为1成人。此价格不适用婴儿乘客，请重新查询（1成人，服务端拼接） 当11时：下发用户偏好的JSON串，针对每一个政策ParamString。")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String desc;

    /**
     * Returns null if super.clone throws, after printing the stack trace. desc is a String, so the
     * superclass copy is all that is done.
     */
    public FlightStringModel clone() {
        FlightStringModel cloneStringModel = null;
        try {
            cloneStringModel = (FlightStringModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneStringModel;
    }
}
