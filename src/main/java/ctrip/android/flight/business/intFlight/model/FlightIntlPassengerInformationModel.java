/*
 * Records how many passengers of one passenger type are involved, as a serializable bean whose
 * clone makes a field-by-field copy.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 乘客信息Model
 *
 *
 */
public class FlightIntlPassengerInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int passengerCount = 0;

    public FlightIntlPassengerInformationModel() {
        // Each instance tags itself with a fixed service code in the realServiceCode field
        // inherited from CtripBusinessBean.
        realServiceCode = "11001101";
    }

    @Override
    public FlightIntlPassengerInformationModel clone() {
        FlightIntlPassengerInformationModel model = null;

        try {
            model = (FlightIntlPassengerInformationModel) super.clone();
        }
        catch (Exception e) {
            // A failed clone is logged and yields null, so callers must check the result before
            // using it.
            BusinessLogUtil.d("Exception", e);
        }

        return model;
    }

}
