/*
 * Describes a car-booking passenger by type and name, and both fields carry an index-based
 * SerializeField mapping and a protobuf tag. For the passenger type, the SerializeField format
 * string pairs codes 0 to 4 with names and labels.
 */
package ctrip.android.flight.business.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 约车乘客信息
 *
 */
public class FlightUseCarPassengerInformationModel extends CtripBusinessBean implements Cloneable {
    // 乘客类型
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    @ProtoBufferField(tag = 1, type = Datatype.ENUM, label = Label.OPTIONAL)
    public BasicPassengerTypeEnum passengerType;

    // 乘客姓名
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String passengerName;

    public FlightUseCarPassengerInformationModel() {
        super.realServiceCode = "13006601";
        // The default is BasicPassengerTypeEnum.NULL, which is not among the codes in the format
        // string, so an unset type stays distinct from Unknow (0).
        passengerType = BasicPassengerTypeEnum.NULL;
        passengerName = "";
    }

    public FlightUseCarPassengerInformationModel clone() {
        FlightUseCarPassengerInformationModel newModel = null;
        try {
            newModel = (FlightUseCarPassengerInformationModel) super.clone();

        } catch (Exception e) {
            // A cloning failure prints the trace and the method yields null.
            e.printStackTrace();
        }
        return newModel;
    }

}
