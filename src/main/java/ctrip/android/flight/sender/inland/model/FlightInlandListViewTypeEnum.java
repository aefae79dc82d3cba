/*
 * Lists the row view types of the inland flight list, each with an int code from 0x00 through 0x0A
 * returned by getValue. Enum constants are singletons, so setValue changes the code everywhere it
 * is read.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.enumclass.IEnum;

import java.io.Serializable;

public enum FlightInlandListViewTypeEnum implements IEnum, Serializable {

    ItemView_Common(0x00),
    ItemView_Transit_TeHui(0x01),
    ItemView_Recommend_Train(0x02),
    ItemView_Recommend_Nearby(0x03),
    ItemView_AirBus(0x04),
    ItemView_AirTrain(0x05),
    LabelView_Common(0x06),
    LabelView_Common_WithBg(0x07),
    LabelView_Preference(0x08),
    ItemView_Empty(0x09),
    ItemView_ExposedTime(0x0A);

    private int value;

    FlightInlandListViewTypeEnum(int index) {
        this.value = index;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }


}
