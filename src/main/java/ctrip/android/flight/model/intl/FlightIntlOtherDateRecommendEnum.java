/*
 * Keys for the other-date recommendation notes, with codes 2 to 7 equal to the detailType that
 * IntFlightDirectFliRecommendModel stores each note under.
 */
package ctrip.android.flight.model.intl;

import ctrip.android.flight.sender.global.model.IntFlightDirectFliRecommendModel;

import ctrip.business.enumclass.IEnum;

public enum FlightIntlOtherDateRecommendEnum implements IEnum {
    RECOMMEND(2),
    SINGLE(3),
    GO(4),
    RETURN(5),
    CHECK(6),//查看该日期航班
    NONSTOP_DISPLAY(7);//只展示直飞航班


    private int value = 0;

    private FlightIntlOtherDateRecommendEnum(int value) {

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
