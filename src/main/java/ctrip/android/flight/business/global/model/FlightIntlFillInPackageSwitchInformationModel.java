/*
 * Holds a package switch state code and a flag saying whether the server value should override
 * what the client remembers, in a bean mapped both by positional SerializeField index and by
 * protobuf tag, where each tag is the index plus one.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightIntlFillInPackageSwitchInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Codes 0 to 3 follow the format note; nothing here checks the range, and the default 0 means
     * on but closable by the user.
     */
    @SerializeField(format = "0=开（用户可以关闭）;1=关（用户可以打开）;2=强制打开（用户不能关闭，必须购买，优先级最高）;3=强制关闭（用户不能打开，有钱也不卖）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageSwitch = 0;
    @SerializeField(format = "0=不使用默认开关（客户端记忆优先）;1=使用默认开关值（以服务端下发的值优先）", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    @ProtoBufferField(tag = 2, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isUseDefaultSwitch = false;


    public FlightIntlFillInPackageSwitchInformationModel() {
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightIntlFillInPackageSwitchInformationModel clone() {
        // Stays null if the superclass clone throws, because the exception is only printed and
        // then this value is returned.
        FlightIntlFillInPackageSwitchInformationModel newModel = null;
        try {
            newModel = (FlightIntlFillInPackageSwitchInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newModel;
    }
}
