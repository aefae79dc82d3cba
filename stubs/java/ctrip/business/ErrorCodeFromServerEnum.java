// Stand-in for the host's ctrip.business.ErrorCodeFromServerEnum: business errors the server names in the reply
// header, which screens react to (refresh the list, the middle page, sold out ...).
package ctrip.business;

import ctrip.business.enumclass.IEnum;

public enum ErrorCodeFromServerEnum implements IEnum {
    NULL(0),
    FlightDetailAndDeliveryCheckSoldOutError(1),
    FlightDetailAndReturnSoldOutError(2),
    FlightDetailRoundTripCanNotOrderError(3),
    FlightCreateOrderErrorNeedRefreshList(4),
    FlightCreateOrderErrorNeedRefreshMiddle(5),
    FlightCreateOrderBindedHotelErrorNeedRefreshMiddle(6),
    IntFlightDeliveryTimeOutError(7);

    private final int value;

    ErrorCodeFromServerEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
