/*
 * Ties one passenger to a ticket type for a segment. segmentNo 0 means the setting is not split by
 * segment, 1 is the first (outbound) leg and 2 is the second (return) leg. flag is held as a long
 * to match its Int64 server type and INT64 tag. On both wire formats, index n maps to tag n+1.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 旅客信息设置
 * 
 */
public class FlightInlandPassengerSettingModel extends CtripBusinessBean implements Cloneable {
    /*
     * 0：不分航程
     * 1：第一程（去程）
     * 2：第二程（返程）
     */
    @SerializeField(index = 0, type = SerializeType.Int4, format = "0=不分航程 1=第一程（去程） 2=第二程（返程）", require = true, length = 0, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentNo = 0;

    /*
     * 旅客ID
     */
    @SerializeField(index = 1, type = SerializeType.Int10, require = true, format = "", length = 0, serverType = "Int32")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int passengerID = 0;

    /*
     * 旅客类型
     */
    @SerializeField(index = 2, type = SerializeType.Enum, require = true, format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", length = 0, serverType = "BasicPassengerType")
    @ProtoBufferField(tag = 3, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPassengerTypeEnum ticketType = BasicPassengerTypeEnum.NULL;

    /*
     * 1-标记是换舱后的儿童可定的成人价格（例如：Y标价是1500，选择的1000政策支持儿童定成人，儿童订儿童，但是另外一个舱位的成人价格（700）也支持儿童定成人，比Y50低，这样的价格需要标识出来，在填写页展示时使用Y50（750）展示，但是提示用户可以购买更优惠的价格700）
     */
    @SerializeField(index = 3, type = SerializeType.Int20, require = false, format = "1=标记是换舱后的儿童可定的成人价格（例如：Y标价是1500，选择的1000政策支持儿童定成人，儿童订儿童，但是另外一个舱位的成人价格（700）也支持儿童定成人，比Y50低，这样的价格需要标识出来，在填写页展示时使用Y50（750）展示，但是提示用户可以购买更优惠的价格700）", length = 0, serverType = "Int64")
    @ProtoBufferField(tag = 4, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flag = 0;

    /**
     * Leaves segmentNo at 0 (not split), passengerID at 0 and ticketType at NULL until a caller
     * sets them, then sets the service code.
     */
    public FlightInlandPassengerSettingModel() {
        super();
        super.realServiceCode = "10401002";
    }

    /**
     * Returns the superclass clone cast to this type, or null when that call throws, because the
     * exception is only printed.
     */
    @Override
    public FlightInlandPassengerSettingModel clone() {
        FlightInlandPassengerSettingModel model = null;
        try {
            model = (FlightInlandPassengerSettingModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
