/*
 * Traffic types, each with an integer code exposed through IEnum's getValue.
 */
package ctrip.android.flight.sender.global.bean;

import ctrip.business.enumclass.IEnum;

/**
 * 交通类型
 */
public enum TrafficType implements IEnum {
    // 机票（0）、机+火车（1）、机+巴士（2）
    FLIGHT(0),
    FLIGHT_TRAIN(1),
    FLIGHT_BUS(2);
    private int value;

    TrafficType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Enum constants are single shared instances, so this changes the code for that constant
     * everywhere it is used.
     */
    public void setValue(int i) {
        this.value = i;
    }
}
