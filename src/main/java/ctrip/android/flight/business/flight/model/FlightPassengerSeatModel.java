/*
 * Tracks one passenger's seat selection: name, whether a seat is still to be chosen or already
 * chosen, the seat number, and where the booking came from. It has a fixed service code and a
 * clone().
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightPassengerSeatModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String passengerName = "";

    /**
     * By the format string, 1 means the passenger still has to choose a seat and 2 means a seat is
     * chosen. The default 0 matches neither value.
     */
    @SerializeField(format = "1:待选座乘客 2：已选坐乘客", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int seatStatus = 0;

    /**
     * seatNumber is optional and Code8-typed, so it can stay empty while seatStatus is 1.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Code8)
    public String seatNumber = "";

    /**
     * 1 means Mobile and 2 means Other. The default 0 is neither.
     */
    @SerializeField(format = "1:Mobile;2:Other", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int bookSeatSource = 0;

    public FlightPassengerSeatModel() {
        // Sets the inherited realServiceCode at construction.
        realServiceCode = "10200301";
    }

    /**
     * If super.clone() throws, the exception is logged and null is returned.
     */
    @Override
    public FlightPassengerSeatModel clone() {
        FlightPassengerSeatModel cloneModel = null;
        try {
            cloneModel = (FlightPassengerSeatModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
