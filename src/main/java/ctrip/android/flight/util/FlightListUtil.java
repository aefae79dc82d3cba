package ctrip.android.flight.util;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * List helpers.
 */
public class FlightListUtil {

    /**
     * A new list with mapper applied to each element, in order; null for a null list.
     */
    public static <T, R> ArrayList<R> mapList(List<T> list, Function1<T, R> mapper) {
        if (list == null) {
            return null;
        }
        ArrayList<R> result = new ArrayList<R>(list.size());
        for (T item : list) {
            result.add(mapper.invoke(item));
        }
        return result;
    }
}
