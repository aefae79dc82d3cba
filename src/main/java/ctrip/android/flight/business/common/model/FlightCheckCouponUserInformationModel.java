/*
 * Describes the user in a coupon check: a membership grade as an int and a passenger type as
 * BasicPassengerTypeEnum, encoded as Int4/INT32 and Enum/ENUM. The constructor sets the same
 * realServiceCode as FlightCheckCouponInformationModel, and clone makes a copy with no field
 * rebuilt.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * <p>
 * 验券用户信息
 * <p>
 * --------------------------
 *
 * @category POJO
 */
public class FlightCheckCouponUserInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 用户等级。1=普通（非会员传1）;2=金牌Gold;3=白金Platinum;4=钻石Diamond
     */
    @SerializeField(index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4, format = "1=普通（非会员传1）;2=金牌Gold;3=白金Platinum;4=钻石Diamond")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int userGrade = 0;

    /**
     * 乘机人类型
     */
    @SerializeField(index = 1, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum, format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人")
    @ProtoBufferField(tag = 2, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    public FlightCheckCouponUserInformationModel() {
        super.realServiceCode = "13002401";
    }

    @Override
    public FlightCheckCouponUserInformationModel clone() {
        FlightCheckCouponUserInformationModel cloneBase = null;
        try {
            // Only an int and an enum reference are held, so the inherited clone is used as is; on
            // an exception the method prints it and returns null.
            cloneBase = (FlightCheckCouponUserInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneBase;
    }
}
