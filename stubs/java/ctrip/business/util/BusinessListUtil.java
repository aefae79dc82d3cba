// Stand-in for the host's ctrip.business.util.BusinessListUtil: copies a list of beans, cloning each element.
package ctrip.business.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class BusinessListUtil {

    /** A new list holding a clone of each element (immutable values such as String are shared); null gives null. */
    public static <T> ArrayList<T> cloneList(List<T> list) {
        if (list == null) {
            return null;
        }
        ArrayList<T> copy = new ArrayList<T>(list.size());
        for (T item : list) {
            copy.add(cloneItem(item));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    static <T> T cloneItem(T item) {
        if (item == null) {
            return null;
        }
        try {
            if (item instanceof CtripBusinessBean) {
                return (T) ((CtripBusinessBean) item).clone();
            }
            if (item instanceof ViewModel) {
                return (T) ((ViewModel) item).clone();
            }
        } catch (CloneNotSupportedException e) {
            return item;
        }
        if (item instanceof PriceType) {
            return (T) ((PriceType) item).clone();
        }
        if (item instanceof Cloneable) {
            try {
                Method clone = item.getClass().getMethod("clone");
                return (T) clone.invoke(item);
            } catch (Exception e) {
                return item;
            }
        }
        return item;
    }
}
