/*
 * Holds the request fields for service code "11001101", the code that the matching response type
 * also sets. It carries a trip type, product and policy ids, a package parameter string, a GUID
 * and a passenger list. Each field starts with a non-null value, and the trip type starts at
 * FlightTripTypeEnum.NULL. The SerializeField indexes skip 2 (0, 1, 3 to 7), while the
 * ProtoBufferField tags run 1 to 7. A new field needs both numbers picked with care. clone()
 * copies the bean and then reassigns the passenger list.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 机票验价
 */
@SuppressWarnings("unused")
public class IntlFlightBookingCheckRequest extends CtripBusinessBean implements Cloneable {
    /**
     * Sets only realServiceCode; the field initializers supply all other defaults.
     */
    public IntlFlightBookingCheckRequest() {
        super.realServiceCode = "11001101";
    }

    /**
     * 服务版本号
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int serviceVersion = 0;

    /**
     * 行程类型 1=OW=单程;2=RT=往返程;4=MT=多程
     */
    @SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 1, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.ENUM)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

    /**
     * ProductID
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String productID = "";

    /**
     * PolicyID
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String policyID = "";

    /**
     * 扩展信息
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String packageExtendParams = "";

    /**
     * GUID
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String gUID = "";

    /**
     * 乘机人信息
     */
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "FlightIntlPassengerInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightIntlPassengerInformationModel> passengerList = new ArrayList<FlightIntlPassengerInformationModel>();


    /**
     * Returns the subclass type; the result is null if super.clone() throws.
     */
    @Override
    public IntlFlightBookingCheckRequest clone() {
        // Left null so that a failed super.clone() leads to a null return.
        IntlFlightBookingCheckRequest cloneObj = null;
        try {
            cloneObj = (IntlFlightBookingCheckRequest) super.clone();
            // Only the passenger list is reassigned after super.clone(), because every other field
            // is a primitive, a String or an enum constant.
            cloneObj.passengerList = BusinessListUtil.cloneList(this.passengerList);
        } catch (Exception e) {
            // Exceptions are printed and swallowed. If cloneList throws, the copy is returned with
            // passengerList as super.clone() left it.
            e.printStackTrace();
        }
        return cloneObj;
    }
}
