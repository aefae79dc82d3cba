/*
 * Describes a seat-map query for one order and flight, for seat booking or check-in, paired with
 * FlightCraftMapSearchV2Response by the shared realServiceCode. Seven annotated fields, indexed 0
 * to 6, set the serializer's order and required flags. The order ID is a long tagged Int20, and a
 * free-form extendParam string sits between the operation type and the nested models. clone copies
 * the bean, then clones each nested model that is not null.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.enumclass.FlightCraftOperateTypeEnum;
import ctrip.android.flight.business.flight.model.FlightChInInformationModel;
import ctrip.android.flight.business.flight.model.FlightPassengerCheckInInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCraftMapSearchV2Request extends CtripBusinessBean implements Cloneable {

    @SerializeField(require = true, index = 0, type = SerializeType.Int4, length = 0, serverType = "", format = "")
    public int serviceVersion = 0;

    @SerializeField(require = true, index = 1, type = SerializeType.Int20, length = 0, serverType = "", format = "")
    public long orderID = 0;

    @SerializeField(require = true, index = 2, type = SerializeType.Code8, length = 0, serverType = "", format = "")
    public String flightNo = "";

    /**
     * Required, yet it defaults to NULL. The format maps 1 to BookSeat (seat selection) and 2 to
     * CheckIn, so the value stays NULL until a caller chooses one.
     */
    @SerializeField(require = true, index = 3, type = SerializeType.Enum, serverType = "FlightCraftOperateType", length = 0, format = "1=BookSeat=选座;2=CheckIn=值机")
    public FlightCraftOperateTypeEnum operateType = FlightCraftOperateTypeEnum.NULL;

    /**
     * Optional and Dynamic-typed with no length; this class gives its content no structure or
     * meaning.
     */
    @SerializeField(require = false, index = 4, type = SerializeType.Dynamic, length = 0, serverType = "", format = "")
    public String extendParam = "";

    @SerializeField(require = false, index = 5, type = SerializeType.NullableClass, serverType = "FlightChInInformation", length = 0, format = "")
    public FlightChInInformationModel flightCheckInInfoModel = new FlightChInInformationModel();

    @SerializeField(require = false, index = 6, type = SerializeType.NullableClass, serverType = "FlightPassengerCheckInInformation", length = 0, format = "")
    public FlightPassengerCheckInInformationModel passengerInfoModel = new FlightPassengerCheckInInformationModel();

    public FlightCraftMapSearchV2Request() {
        super();
        super.realServiceCode = "10001102";
    }

    @Override
    public FlightCraftMapSearchV2Request clone() {
        FlightCraftMapSearchV2Request cloneObj = null;
        try {
            cloneObj = (FlightCraftMapSearchV2Request) super.clone();
            // A null nested model is skipped rather than cloned, so the copy keeps what
            // super.clone gave it. If either clone throws, the partly built copy is logged and
            // returned.
            if (flightCheckInInfoModel != null) {
                cloneObj.flightCheckInInfoModel = flightCheckInInfoModel.clone();
            }
            if (passengerInfoModel != null) {
                cloneObj.passengerInfoModel = passengerInfoModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }

}
