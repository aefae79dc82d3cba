/*
 * Lists the kinds of section the inland flight list can be grouped into. Each constant carries an
 * int code from 0x00 to 0x0D in declaration order, returned by getValue for IEnum. setValue
 * overwrites the code on the shared constant, so every user in the process sees the change.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.enumclass.IEnum;

import java.io.Serializable;

public enum FlightInlandListSectionTypeEnum implements IEnum, Serializable {
    Section_Common(0x0),
    Section_Recommend(0x01),
    Section_Recommend_Train(0x02),
    Section_Nearby_Flight(0x03),
    Section_User_High(0x04),
    Section_Transit(0x05),
    Section_ChildBaby_Cannot(0x06),
    Section_More_Plan(0x07),
    Section_Go_Selectd(0x08),
    Section_Transit_Cities(0x09),
    Section_Transit_From_City(0x0A),
    Section_Challenge_Card(0x0B),
    Section_Label_Single(0x0C),
    Section_Tip_NoAirport(0x0D);

    private int value;

    FlightInlandListSectionTypeEnum(int index) {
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
