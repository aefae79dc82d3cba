/*
 * Pairs each travel ticket kind with an integer code and a display name; Null has code 0 and an
 * empty name.
 */
package ctrip.android.flight.viewmodel.global.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlightTravelTicketType implements IEnum {
    Null(0, ""),

    /**
     * 通港车票
     */
    TravelBusTicket(1, "通港车票"),

    /**
     * 通港船票
     */
    TravelShipTicket(2, "通港船票");


    private int value;
    private String name;

    FlightTravelTicketType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    @Override
    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * Each constant is one shared instance, so this changes the code every holder of it sees; the
     * name stays fixed.
     */
    public void setValue(int aValue) {
        this.value = aValue;
    }
}
