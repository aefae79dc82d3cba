/*
 * Enumerates the nearby-date price kinds, with integer codes 0 to 3 returned by getValue; setValue
 * changes the shared constant for every user.
 */
package ctrip.android.flight.viewmodel.global.enumclass;

import ctrip.business.enumclass.IEnum;

//国际机票附近日期价格类型
public enum FlightIntlNearByType implements IEnum {
    Null(0),

    CommonNearBy(1),

    HongKongNearBy(2),

    OtherDateNearBy(3);


    private int value = 0;

    FlightIntlNearByType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {

        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
