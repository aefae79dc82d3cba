/*
 * Copies lists of trace beans by cloning each element into a new list, so a copied bean does not
 * share list elements with its source.
 */
package ctrip.android.flight.business.trace;

import java.util.ArrayList;

/**
 *
 * 国内化中日志，进行数据传递对象，拷贝工具类
 */
public class FlightTraceBeanUtil {
    /**
     * 对一个列表中的数据逐个调用 clone 进行拷贝，列表为 null 时返回空列表
     */
    public static <T extends FlightTraceBaseBean> ArrayList<T> cloneList(ArrayList<T> list) {
        if (list == null) {
            return new ArrayList<>();
        }

        // Presizing to the source length avoids regrowth; a null source was already turned into an
        // empty list above.
        ArrayList<T> newList = new ArrayList<>(list.size());
        for (T s : list) {
            try {
                // A CloneNotSupportedException is printed and that element skipped, so the result
                // can be shorter than the input.
                FlightTraceBaseBean clone = (FlightTraceBaseBean) s.clone();
                newList.add((T) clone);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return newList;
    }
}
