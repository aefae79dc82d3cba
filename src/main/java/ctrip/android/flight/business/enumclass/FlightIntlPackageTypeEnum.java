/**
 * Wire enum of the flight protocol; values as the beans' format notes give them.
 */
package ctrip.android.flight.business.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightIntlPackageTypeEnum implements IEnum {
    NULL(-1), Insurance(1), Coupon(2), TravelCoupons(3), Insurance40(4), Wifi(5), IntlTravelInsurance(6);

    private final int value;

    FlightIntlPackageTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
