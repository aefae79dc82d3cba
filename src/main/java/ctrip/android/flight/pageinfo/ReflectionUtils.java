/*
 * Reflection helpers for BeanUtil: superclass checks, field collection down to Object, and a
 * field's first generic type argument.
 */
package ctrip.android.flight.pageinfo;

import ctrip.business.CtripBusinessBean;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * reflection helpers to inspect the fields of a model class
 */
public class ReflectionUtils {
	/**
	 * 判断某个类是否是某个类的子类
	 */
	public static boolean isSubclassOf(Class<?> subClazz, Class<?> fatherClazz) {
		// Ancestors are compared with equals, so a class is not its own subclass; primitives and
		// interfaces have no superclass and give false.
		if (subClazz.getSuperclass() != null) {
			if (subClazz.getSuperclass().equals(fatherClazz)) {
				return true;
			} else {
				return isSubclassOf(subClazz.getSuperclass(), fatherClazz);
			}
		} else {
			return false;
		}
	}
	/**
	 * get the specified class's fields, include fields in superclass
	 */
	public static List<Field> getFields(Class<?> clazz) {
		// Own declared fields come first, then each superclass's, e.g. B extends A yields B's
		// fields then A's; static fields are included.
		List<Field> newfs = new ArrayList<Field>(Arrays.asList(clazz
				.getDeclaredFields()));
		if (!clazz.getSuperclass().equals(Object.class)) {
			newfs.addAll(getFields(clazz.getSuperclass()));
		}
		return newfs;
	}

	/**
	 * 获得字段对应的generic type 如:List<String> 返回String
	 */
	public static Class<?> getGenericType(Field field, Class<?> target) {
		Class<?> genericClazz = null;
		try {
			// For example, ArrayList<String> gives "class java.lang.String", stripped to the name
			// that Class.forName loads; a raw type fails the cast and null is returned.
			String str = ((ParameterizedType) field.getGenericType())
					.getActualTypeArguments()[0].toString().replaceAll(
					"^class ", "");
			genericClazz = Class.forName(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return genericClazz;
	}

	public static boolean isCtripBusinessBean(Class<?> cls) {
		return isSubclassOf(cls, CtripBusinessBean.class);
	}
}
