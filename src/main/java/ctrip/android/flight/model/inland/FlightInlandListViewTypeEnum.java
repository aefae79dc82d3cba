/*
 * Enumerates the row view kinds of the domestic flight list, including item, label and empty rows,
 * each with an integer code from 0 to 13 in declaration order, read through IEnum's getValue.
 */
package ctrip.android.flight.model.inland;

import ctrip.business.enumclass.IEnum;

import java.io.Serializable;

public enum FlightInlandListViewTypeEnum implements IEnum,Serializable {
    ItemView_Common(0),
    ItemView_Transit_TeHui(1),
    ItemView_Recommend_Train(2),
    ItemView_Recommend_Nearby(3),
    ItemView_AirBus(4),
    ItemView_AirTrain(5),
    LabelView_Common(6),
    LabelView_Common_WithBg(7),
    LabelView_Preference(8),
    ItemView_Empty(9),
    ItemView_ExposedTime(10),
    ItemView_Transit_Quick_Fliter(11),
    ItemView_OpenJaw(12),
    ItemView_LowPrice_Subscibe(13);


    private int value = 0;

    private FlightInlandListViewTypeEnum(int value) {

        this.value = value;

    }

    public int getValue() {

        return value;

    }

    public void setValue(int value) {

        this.value = value;

    }

}
