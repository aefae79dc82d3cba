/*
 * Kinds of international list recommendation with integer codes that do not follow declaration
 * order: MultiCommonNearBy is declared second but carries 5.
 */
package ctrip.android.flight.model.intl;

import ctrip.business.enumclass.IEnum;

public enum FlightIntlRecommendType implements IEnum {
    Null(0),
    CommonNearBy(1),    //普通的旁边推荐
    MultiCommonNearBy(5), //多种推荐的临近航线
    HongKongNearBy(2),//香港周边的推荐
    OtherDateNearBy(3), //临近日期推荐
    FlightTrainRecommend(4);
    private int value = 0;

    private FlightIntlRecommendType(int value) {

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
