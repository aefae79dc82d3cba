/*
 * Describes a seat-map query for one order and flight, for either seat booking or check-in, paired
 * with FlightCraftMapSearchResponse by the shared realServiceCode. Six annotated fields, indexed 0
 * to 5 without gaps, set their order and required flags for the serializer. The two nested models
 * start as empty instances that callers can fill at once, or set to null since they are
 * NullableClass. clone copies the bean, then clones each nested model that is not null.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.enumclass.FlightCraftOperateTypeEnum;
import ctrip.android.flight.business.flight.model.FlightChInInformationModel;
import ctrip.android.flight.business.flight.model.FlightPassengerCheckInInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 飞机签到/选座类型 Request
 */

public class FlightCraftMapSearchRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(require = true, index = 0, type = SerializeType.Int4, length = 0, format = "")
    public int serviceVersion = 0;

    @SerializeField(require = true, index = 1, type = SerializeType.Int10, length = 0, format = "")
    public int orderID = 0;

    @SerializeField(require = true, index = 2, type = SerializeType.Code8, length = 0)
    public String flightNo = "";

    /**
     * This field is required yet starts as FlightCraftOperateTypeEnum.NULL, and stays so until a
     * caller picks BookSeat (1 in the format) or CheckIn (2).
     */
    @SerializeField(require = true, index = 3, type = SerializeType.Enum, serverType = "FlightCraftOperateType", length = 0, format = "BookSeat=1=选座;CheckIn=2=值机")
    public FlightCraftOperateTypeEnum operateType = FlightCraftOperateTypeEnum.NULL;

    @SerializeField(require = false, index = 4, type = SerializeType.NullableClass, serverType = "FlightChInInformation", length = 0)
    public FlightChInInformationModel flightCheckInInfoModel = new FlightChInInformationModel();

    @SerializeField(require = false, index = 5, type = SerializeType.NullableClass, serverType = "FlightPassengerCheckInInformation", length = 0)
    public FlightPassengerCheckInInformationModel passengerInfoModel = new FlightPassengerCheckInInformationModel();

    public FlightCraftMapSearchRequest() {
        super();
        super.realServiceCode = "10001101";
    }

    @Override
    public FlightCraftMapSearchRequest clone() {
        FlightCraftMapSearchRequest cloneObj = null;
        try {
            cloneObj = (FlightCraftMapSearchRequest) super.clone();
            // Either model may have been set to null. A null original is skipped, leaving the copy
            // with what super.clone gave it. An exception partway through still returns the partly
            // built copy after logging.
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
