// Stand-in for the host's ctrip.business.handle.utils.SerializerUtils: conversions of the SOTP serializer.
package ctrip.business.handle.utils;

import java.math.BigDecimal;

public class SerializerUtils {

    /** A decimal amount in yuan as text ("1280.5") to whole cents (128050); empty or bad text gives 0. */
    public static long toDecimalInt(String value) {
        if (value == null || value.trim().length() == 0) {
            return 0;
        }
        try {
            return new BigDecimal(value.trim()).movePointRight(2).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
