/*
 * Carries one seat preference option (aisle, window or no preference) and whether it matches the
 * user's past choice. seatName and seatCode document the same code list, so both may hold a code
 * such as NSSW for window. Its realServiceCode value matches the segment and transport models, and
 * clone returns a copy or null when super.clone throws.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 机票座位偏好
 */

public class FlightSeatPreferenceInformationModel extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Dynamic, format = "NSSA 靠走廊;NSSW 靠窗;NSST 随意", serverType = "")
    public String seatName = "";

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic, format = "NSSA 靠走廊;NSSW 靠窗;NSST 随意", serverType = "")
    public String seatCode = "";

    /**
     * 1 marks the option the user chose before and 0 means none. It is serialized as Int10,
     * whereas the int fields of the sibling models use Int4.
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 2, length = 0, require = false, type = SerializeType.Int10, format = "1=用户历史偏好（1：标识历史偏好的选项，0：无）", serverType = "")
    public int preferenceFlag = 0;

    public FlightSeatPreferenceInformationModel() {
        realServiceCode = "13015701";
    }

    @Override
    public FlightSeatPreferenceInformationModel clone() {
        FlightSeatPreferenceInformationModel result = null;
        try {
            result = (FlightSeatPreferenceInformationModel) super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }
}
