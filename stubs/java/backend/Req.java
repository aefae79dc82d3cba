package backend;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Part of the flight backend replacement: reads a request bean as the server reads the decoded
 * request, by field path ("flightSearchItemList.0.departCityCode").
 */
public class Req {

    public final Object bean;
    public final String serviceCode;
    /** The user whose login ticket the request carries ("" for nobody). */
    public String uid = "";

    public Req(Object bean, String serviceCode) {
        this.bean = bean;
        this.serviceCode = serviceCode;
    }

    public Object get(String path) {
        Object current = bean;
        for (String part : path.split("\\.")) {
            if (current == null) {
                return null;
            }
            if (current instanceof List) {
                int index = Integer.parseInt(part);
                List<?> list = (List<?>) current;
                current = index < list.size() ? list.get(index) : null;
                continue;
            }
            Field field = BeanFiller.findField(current.getClass(), part);
            if (field == null) {
                return null;
            }
            try {
                field.setAccessible(true);
                current = field.get(current);
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return current;
    }

    public String str(String path) {
        Object value = get(path);
        return value == null ? "" : String.valueOf(value);
    }

    public long num(String path) {
        Object value = get(path);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Enum) {
            return BeanFiller.enumNumber(value);
        }
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int size(String path) {
        Object value = get(path);
        return value instanceof List ? ((List<?>) value).size() : 0;
    }
}
