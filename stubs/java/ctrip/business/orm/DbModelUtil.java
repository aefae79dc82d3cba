// Stands in for the host's ctrip.business.orm.DbModelUtil: turns a bean into the parameter map of a
// named statement (field name -> value) and fills beans from query rows.
package ctrip.business.orm;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class DbModelUtil {

    /** Every instance field of the bean and its superclasses, by name. */
    public static Map<String, Object> getPropMap(Object bean) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (bean == null) {
            return map;
        }
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || map.containsKey(f.getName())) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    map.put(f.getName(), f.get(bean));
                } catch (Exception e) {
                    throw new SqliteException(e);
                }
            }
        }
        return map;
    }

    /** A new bean whose fields take the values of the columns of the same name (case ignored). */
    static <T> T rowToBean(Cursor cursor, Class<T> cls) {
        try {
            T bean = cls.getDeclaredConstructor().newInstance();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                Field f = findField(cls, cursor.getColumnName(i));
                if (f == null || cursor.isNull(i)) {
                    continue;
                }
                f.setAccessible(true);
                Class<?> t = f.getType();
                if (t == int.class || t == Integer.class) {
                    f.set(bean, cursor.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    f.set(bean, cursor.getLong(i));
                } else if (t == double.class || t == Double.class) {
                    f.set(bean, cursor.getDouble(i));
                } else if (t == float.class || t == Float.class) {
                    f.set(bean, cursor.getFloat(i));
                } else if (t == short.class || t == Short.class) {
                    f.set(bean, cursor.getShort(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    String s = cursor.getString(i);
                    f.set(bean, "1".equals(s) || "true".equalsIgnoreCase(s));
                } else if (t == String.class) {
                    f.set(bean, cursor.getString(i));
                }
            }
            return bean;
        } catch (SqliteException e) {
            throw e;
        } catch (Exception e) {
            throw new SqliteException(e);
        }
    }

    private static Field findField(Class<?> cls, String column) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && f.getName().equalsIgnoreCase(column)) {
                    return f;
                }
            }
        }
        return null;
    }
}
