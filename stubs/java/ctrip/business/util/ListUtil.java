// Stand-in for the host's ctrip.business.util.ListUtil: list copies with cloned elements.
package ctrip.business.util;

import java.util.ArrayList;
import java.util.List;

import ctrip.business.ViewModel;

public class ListUtil {

    public static <T> ArrayList<T> cloneList(List<T> list) {
        return BusinessListUtil.cloneList(list);
    }

    /** A new list holding a clone of each view model; null gives null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewModel> ArrayList<T> cloneViewModelList(List<T> list) {
        if (list == null) {
            return null;
        }
        ArrayList<T> copy = new ArrayList<T>(list.size());
        for (T item : list) {
            try {
                copy.add(item == null ? null : (T) item.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return copy;
    }
}
