// Stand-in for the host's ctrip.business.util.EnumUtil: finds the constant of an IEnum type by its value.
package ctrip.business.util;

import ctrip.business.enumclass.IEnum;

public class EnumUtil {

    /** The constant whose getValue() is value, or null when the type has none (or is not an enum). */
    public static <T extends IEnum> T getEnumByValue(int value, Class<T> enumClass) {
        if (enumClass == null) {
            return null;
        }
        T[] constants = enumClass.getEnumConstants();
        if (constants == null) {
            return null;
        }
        for (T constant : constants) {
            if (constant.getValue() == value) {
                return constant;
            }
        }
        return null;
    }
}
