/*
 * Lists the two member-registration agreement modes, each carrying an int code returned by
 * getValue; TYPE_MBR_REG_NON has code 0.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.enumclass.IEnum;

import java.io.Serializable;

public enum FlightAirlineMbrRegTypeEnum implements IEnum, Serializable {
    /**
     * 非代码长传
     */
    TYPE_MBR_REG_NON(0),
    TYPE_MBR_REG_MULTIPLE(1);

    private int value;

    FlightAirlineMbrRegTypeEnum(int v) {
        value = v;
    }

    @Override
    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
