/*
 * Holds the purchase switch settings for a product item: whether the server's default value takes
 * priority over the client's remembered choice, and which of four switch states applies.
 * FlightXProductSetingItemInformationModel nests it and copies it through the clone method here.
 * Both fields are primitives, so the superclass copy leaves no shared reference that needs
 * replacing.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 产品项目开关信息数据模型
 */
public class FlightXProductSwitchInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 是否使用默认开关值
     * 0=不使用默认开关（客户端记忆优先） 1=使用默认开关值（以服务端下发的值优先）
     */
    @SerializeField(format = "0=\u4e0d\u4f7f\u7528\u9ed8\u8ba4\u5f00\u5173\uff08\u5ba2\u6237\u7aef\u8bb0\u5fc6\u4f18\u5148\uff09 1=\u4f7f\u7528\u9ed8\u8ba4\u5f00\u5173\u503c\uff08\u4ee5\u670d\u52a1\u7aef\u4e0b\u53d1\u7684\u503c\u4f18\u5148\uff09", index = 0, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isUseDefault;
    /**
     * 默认开关值
     * 0=开（用户可以关闭） 1=关（用户可以打开） 2=强制打开（用户不能关闭，必须购买，优先级最高） 3=强制关闭（用户不能打开，有钱也不卖）
     */
    @SerializeField(format = "0=\u5f00\uff08\u7528\u6237\u53ef\u4ee5\u5173\u95ed\uff09 1=\u5173\uff08\u7528\u6237\u53ef\u4ee5\u6253\u5f00\uff09 2=\u5f3a\u5236\u6253\u5f00\uff08\u7528\u6237\u4e0d\u80fd\u5173\u95ed\uff0c\u5fc5\u987b\u8d2d\u4e70\uff0c\u4f18\u5148\u7ea7\u6700\u9ad8\uff09 3=\u5f3a\u5236\u5173\u95ed\uff08\u7528\u6237\u4e0d\u80fd\u6253\u5f00\uff0c\u6709\u94b1\u4e5f\u4e0d\u5356\uff09", index = 1, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int switchStatusType;

    public FlightXProductSwitchInformationModel() {
        super();
        // Uses the same service code as FlightXProductSetingItemInformationModel, which holds this
        // model.
        super.realServiceCode = "13006501";

        // false and 0 match the first option described for each field, so a fresh instance lets
        // the client's remembered choice win, with the switch on and closable.
        isUseDefault = false;
        switchStatusType = 0;
    }

    /**
     * Returns null when the superclass copy throws, since the exception is only printed, so a
     * caller cloning a parent model may receive a null switch model.
     */
    @Override
    public FlightXProductSwitchInformationModel clone()
    {
        FlightXProductSwitchInformationModel cloneObj = null;
        try {
            cloneObj = (FlightXProductSwitchInformationModel)super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneObj;
    }
}
