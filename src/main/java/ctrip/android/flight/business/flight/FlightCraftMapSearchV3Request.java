/*
 * Describes a seat-map query that can cover several passengers on one order and flight, for seat
 * booking or check-in, paired with FlightCraftMapSearchV3Response by the shared realServiceCode.
 * Seven annotated fields, indexed 0 to 6, fix the serializer order. Passengers travel as a list of
 * FlightPassengerCheckInInformationsModel rather than a single model. clone copies the bean,
 * clones the check-in model when it is not null, and replaces the passenger list through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.enumclass.FlightCraftOperateTypeEnum;
import ctrip.android.flight.business.flight.model.FlightChInInformationModel;
import ctrip.android.flight.business.flight.model.FlightPassengerCheckInInformationsModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 飞机签到/选座类型（支持多人值机） Request
 */

public class FlightCraftMapSearchV3Request extends CtripBusinessBean implements Cloneable {

    @SerializeField(require = true, index = 0, type = SerializeType.Int4, length = 0, serverType = "", format = "")
    public int serviceVersion = 0;

    @SerializeField(require = true, index = 1, type = SerializeType.Int20, length = 0, serverType = "", format = "")
    public long orderID = 0;

    @SerializeField(require = true, index = 2, type = SerializeType.Code8, length = 0, serverType = "", format = "")
    public String flightNo = "";

    /**
     * Required but defaults to NULL. Per the format, 1 selects BookSeat and 2 selects CheckIn.
     */
    @SerializeField(require = true, index = 3, type = SerializeType.Enum, serverType = "FlightCraftOperateType", length = 0, format = "1=BookSeat=选座;2=CheckIn=值机")
    public FlightCraftOperateTypeEnum operateType = FlightCraftOperateTypeEnum.NULL;

    @SerializeField(require = false, index = 4, type = SerializeType.Dynamic, length = 0, serverType = "", format = "")
    public String extendParam = "";

    @SerializeField(require = false, index = 5, type = SerializeType.NullableClass, serverType = "FlightChInInformation", length = 0, format = "")
    public FlightChInInformationModel flightCheckInInfoModel = new FlightChInInformationModel();

    /**
     * Starts empty and may hold any number of entries. Unlike the check-in model, it is not tested
     * for null before cloning.
     */
    @SerializeField(require = false, index = 6, type = SerializeType.List, serverType = "FlightPassengerCheckInInformations", length = 0, format = "")
    public ArrayList<FlightPassengerCheckInInformationsModel> passengerInfosList = new ArrayList<FlightPassengerCheckInInformationsModel>();

    public FlightCraftMapSearchV3Request() {
        super();
        super.realServiceCode = "10001103";
    }

    @Override
    public FlightCraftMapSearchV3Request clone() {
        FlightCraftMapSearchV3Request cloneObj = null;
        try {
            cloneObj = (FlightCraftMapSearchV3Request) super.clone();
            // Only the check-in model is null-guarded here; the list goes straight to
            // BusinessListUtil.cloneList. Any exception in either step is logged, and the partly
            // built copy is returned.
            if (flightCheckInInfoModel != null) {
                cloneObj.flightCheckInInfoModel = flightCheckInInfoModel.clone();
            }
            cloneObj.passengerInfosList = BusinessListUtil.cloneList(passengerInfosList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }

}
