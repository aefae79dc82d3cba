/*
 * Enum whose constants each carry the integer code they are declared with, read back through
 * IEnum.getValue.
 */
package ctrip.android.flight.sender.common.enumclass;

import ctrip.business.enumclass.IEnum;

/**
 * 坐标类型（与协议的坐标类型同值：1=MP 2=GG 3=GD，未知为NULL）
 */
public enum BasicCoordinateTypeEnum implements IEnum {
    NULL(-1), MP(1), GG(2), GD(3);

    private final int value;

    BasicCoordinateTypeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        // Returns the declared code. For example, GG gives 2 and NULL gives -1.
        return value;
    }
}
