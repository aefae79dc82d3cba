/*
 * Enumerates the section kinds that group rows of the domestic flight list, each constant carrying
 * an integer code, 1 to 12 in declaration order, read through IEnum's getValue.
 */
package ctrip.android.flight.model.inland;

import ctrip.business.enumclass.IEnum;

import java.io.Serializable;

public enum FlightInlandListSectionTypeEnum implements IEnum,Serializable {
    //用户特权
    Section_User_High(1),
    //附近航班
    Section_Nearby_Flight(2),
    Section_Go_Selected(3),
    //直飞
    Section_Direct(4),
    Section_ChildBaby_Cannot(5),
    //经停可订
    Section_Transit(6),
    //更多选择
    Section_More_Plan(7),
    //经停从当前城市
    Section_Transit_From_City(8),
    //经停推荐中转城市
    Section_Transit_Cities(9),
    //用户特权挑战者
    Section_Challenge_Card(10),
    Section_Label_Single(11),
    Section_Tip_NoAirport(12);

    private int value = 0;

    private FlightInlandListSectionTypeEnum(int value) {

        this.value = value;

    }

    public int getValue() {

        return value;

    }

    /**
     * Enum constants are single shared instances, so this changes the code for every user of that
     * constant.
     */
    public void setValue(int value) {

        this.value = value;

    }
}
