package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the flight backend replacement: turns an answer written as JSON (keys = the response
 * classes' public field names) into the module's own response beans, as the host's deserializer
 * fills them from the wire. A key the class has no field for is an error, so a mistyped answer
 * fails loudly instead of arriving half empty.
 */
public class BeanFiller {

    public static Object fill(Type type, Object value) {
        if (value == null) {
            return null;
        }
        Class<?> cls = rawClass(type);
        if (cls == Object.class || cls.isInstance(value) && !(value instanceof Map) && !(value instanceof List)) {
            return value;
        }
        if (cls == String.class) {
            return String.valueOf(value);
        }
        if (cls == int.class || cls == Integer.class) {
            return ((Number) value).intValue();
        }
        if (cls == long.class || cls == Long.class) {
            return ((Number) value).longValue();
        }
        if (cls == double.class || cls == Double.class) {
            return ((Number) value).doubleValue();
        }
        if (cls == float.class || cls == Float.class) {
            return ((Number) value).floatValue();
        }
        if (cls == short.class || cls == Short.class) {
            return ((Number) value).shortValue();
        }
        if (cls == boolean.class || cls == Boolean.class) {
            return value instanceof Boolean ? value : ((Number) value).intValue() != 0;
        }
        if (cls.isEnum()) {
            return enumValue(cls, value);
        }
        if (List.class.isAssignableFrom(cls)) {
            Type itemType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            ArrayList<Object> list = new ArrayList<Object>();
            for (Object item : (List<?>) value) {
                list.add(fill(itemType, item));
            }
            return list;
        }
        if (value instanceof Number) {
            // PriceType and its kin: a bare number is the price in yuan; the price value is in fen.
            Object price = newInstance(cls);
            setField(price, "priceValue", Math.round(((Number) value).doubleValue() * 100));
            return price;
        }
        Object bean = newInstance(cls);
        for (Map.Entry<String, Object> entry : ((JSONObject) value).entrySet()) {
            setField(bean, entry.getKey(), entry.getValue());
        }
        return bean;
    }

    public static <T> T fill(Class<T> cls, JSONObject value) {
        return cls.cast(fill((Type) cls, value));
    }

    private static void setField(Object bean, String name, Object value) {
        Field field = findField(bean.getClass(), name);
        if (field == null) {
            throw new IllegalArgumentException(bean.getClass().getName() + " has no field " + name);
        }
        try {
            field.setAccessible(true);
            field.set(bean, fill(field.getGenericType(), value));
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static Field findField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    return field;
                }
            }
        }
        return null;
    }

    private static Object enumValue(Class<?> cls, Object value) {
        for (Object constant : cls.getEnumConstants()) {
            if (value instanceof String && ((Enum<?>) constant).name().equals(value)) {
                return constant;
            }
            if (value instanceof Number && enumNumber(constant) == ((Number) value).intValue()) {
                return constant;
            }
        }
        throw new IllegalArgumentException(cls.getName() + " has no constant " + value);
    }

    /** The wire value of an enum constant: its getValue() where it has one, else its ordinal. */
    static int enumNumber(Object constant) {
        try {
            Method getValue = constant.getClass().getMethod("getValue");
            return ((Number) getValue.invoke(constant)).intValue();
        } catch (Exception e) {
            return ((Enum<?>) constant).ordinal();
        }
    }

    private static Object newInstance(Class<?> cls) {
        try {
            java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot make " + cls.getName(), e);
        }
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    public static JSONArray array(Object... items) {
        JSONArray array = new JSONArray();
        for (Object item : items) {
            array.add(item);
        }
        return array;
    }
}
