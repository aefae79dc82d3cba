/*
 * Looks up methods and fields by name through reflection, searching the class's own members, then
 * its public ones, then each superclass in turn, and makes whatever it finds accessible. The
 * instance helpers start this search from the object's runtime class and return null or do nothing
 * when the name is not found.
 */
package ctrip.android.flight.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FlightReflectUtil {

    /**
     * 递归解决私有方法的获取
     *
     * @param clazz 反射类名
     * @param name  方法名
     */
    public static Method getPrivateMethod(Class clazz, String name,
                                          Class[] arg) {
        Method method = null;
        try {
            // getDeclaredMethod finds any visibility but only in this class and only with exactly
            // these parameter types; getMethod then adds inherited public methods.
            method = clazz.getDeclaredMethod(name, arg);
        } catch (NoSuchMethodException e) {
            try {
                method = clazz.getMethod(name, arg);
            } catch (NoSuchMethodException ee) {
                // A class with no superclass, such as Object or an interface, ends the search with
                // null.
                if (clazz.getSuperclass() == null) {
                    return method;
                } else {
                    method = getPrivateMethod(clazz.getSuperclass(),
                            name, arg);
                }
            }
        }
        if (method != null) {
            // setAccessible lets callers invoke private or protected methods from outside their
            // class.
            method.setAccessible(true);
        }
        return method;
    }

    /**
     * 递归解决私有字段的获取
     *
     * @param clazz 反射类名
     * @param name  字段名称
     */
    public static Field getPrivateField(Class clazz, String name) {
        Field field = null;

        try {
            field = clazz.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            try {
                field = clazz.getField(name);
            } catch (NoSuchFieldException ee) {
                if (clazz.getSuperclass() == null) {
                    return field;
                } else {
                    field = getPrivateField(clazz.getSuperclass(), name);
                }
            }
        }

        if (field != null) {
            field.setAccessible(true);
        }

        return field;
    }

    /**
     * 获取私有方法的返回值
     *
     * @param tagObject  object实例
     * @param methodName 方法名称
     */
    public static Object getPrivateMethodResult(Object tagObject, String methodName, Class[] args, Object[] values) {

        Method method = getPrivateMethod(tagObject.getClass(), methodName, args);

        try {
            // An access failure or an exception thrown inside the invoked method is printed and
            // turns into null, the same result as a method that returns null or void.
            return method.invoke(tagObject, values);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 设置私有字段
     *
     * @param tagObject 实例
     * @param fileName  字段名称
     * @param value     字段的值
     * @throws IllegalAccessException 非法的访问
     */
    public static void setPrivateFieldValue(Object tagObject, String fileName, Object value) throws IllegalAccessException {
        Class cls = tagObject.getClass();
        Field field = getPrivateField(cls, fileName);
        // An unknown field name is ignored without any error.
        if (field != null) {
            field.set(tagObject, value);
        }
    }

    /**
     * 在对象中获取制定的字段值
     *
     * @param tagObject 实例
     * @param fileName  字段名称
     * @return 字段的值
     * @throws IllegalAccessException 非法访问异常
     */
    public static Object getPrivateFieldValue(Object tagObject, String fileName) throws IllegalAccessException {
        Class cls = tagObject.getClass();
        Field field = getPrivateField(cls, fileName);
        // A null result means either that no such field exists or that the field holds null.
        return field != null ? field.get(tagObject) : null;
    }
}
