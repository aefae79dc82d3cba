/*
 * Copies chosen fields between model objects and maps by reflection, using the FieldInfo list of a
 * ClassInfo. getModelMap and getPropMap read the named fields of a model into a name-to-value map.
 * loadFromMap writes map values into named fields, converting each value to the field's type. The
 * null first entry of every field list is skipped, and an error on one field is logged without
 * stopping the rest.
 */
package ctrip.android.flight.pageinfo;

import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BeanUtil {
	/**
	 * Static cache of ClassInfo by simple class name, shared by all callers. Only the first
	 * ClassInfo per name is kept, so two classes with the same simple name in different packages
	 * share one entry.
	 */
	private static Map<String, ClassInfo> mapClassInfo = new HashMap<String, ClassInfo>();

	public static Map<String, Object> getPropMap(ClassInfo tableInfo, Object model, Set<String> needCopyFields) {
		if (tableInfo == null) {
			LogUtil.d("参数tableInfo为null");
			LogUtil.e("BeanUtil", "参数tableInfo为null");
		}
		//存储mapClassInfo,以后对象中直接取
		if (!mapClassInfo.containsKey(tableInfo.mModelType.getSimpleName())) {
			mapClassInfo.put(tableInfo.mModelType.getSimpleName(), tableInfo);
		}
		return getPropMap(tableInfo, model, false, needCopyFields);
	}

	private static Map<String, Object> getPropMap(ClassInfo classInfo, Object model, boolean skipBlank, Set<String> needCopyFields) {
		if (classInfo == null || classInfo.fieldInfoList == null) {
			LogUtil.d("参数classInfo为null");
		}
		if (model == null) {
			LogUtil.d("参数model为null");
		}
		if (needCopyFields == null) {
			LogUtil.d("参数needCopyFields为null");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		Object value = null;
		for (FieldInfo fieldInfo : classInfo.fieldInfoList) {
			if (fieldInfo == null) {
				continue;
			}
			String name = fieldInfo.columnName;
			//判断name是否在列表need内
			if (!needCopyFields.contains(name)) {
				continue;
			}
			Class<?> type = fieldInfo.fieldType;
			fieldInfo.field.setAccessible(true);// 让反射的字段可以访问私有的
			try {
				value = fieldInfo.field.get(model);
				// A null field value leaves the name out of the map entirely rather than mapping
				// it to null.
				if (value == null) {
					continue;
				}
				// for some common type
				// 如果是Object的子类，不作处理，有可能会用到。
				if (ReflectionUtils.isSubclassOf(type, Object.class)) {
					map.put(name, value);
				} else if (type.equals(Byte.class) || type.equals(byte.class)) {
					map.put(name, (Byte) value);
				} else if (type.equals(Short.class) || type.equals(short.class)) {
					map.put(name, (Short) value);
				} else if (type.equals(Integer.class) || type.equals(int.class)) {
					boolean flag = !value.equals(0);
					// flag is false for a zero value, but setMapValue drops the entry only when
					// skipBlank is also true, and the public getPropMap always passes false.
					setMapValue(skipBlank, flag, map, name, (Integer) value);
				} else if (type.equals(Long.class) || type.equals(long.class)) {
					boolean flag = !value.equals(0);
					setMapValue(skipBlank, flag, map, name, (Long) value);
				} else if (type.equals(Float.class) || type.equals(float.class)) {
					boolean flag = !value.equals(0.0);
					setMapValue(skipBlank, flag, map, name, (Float) value);
				} else if (type.equals(Double.class) || type.equals(double.class)) {
					boolean flag = !value.equals(0.0);
					setMapValue(skipBlank, flag, map, name, (Double) value);
				} else if (type.equals(Boolean.class)
						|| type.equals(boolean.class)) {
					map.put(name, (Boolean) value);
				} else if (type.equals(Character.class)
						|| type.equals(char.class)) {
					map.put(name, value.toString());
				} else if (type.equals(String.class)) {
					map.put(name, value.toString());
				} else if (fieldInfo.isArrayList) {
					ArrayList<CtripBusinessBean> arrayList = (ArrayList<CtripBusinessBean>) value;
					// ArrayList.clone is shallow: the map gets a new list holding the same element
					// objects.
					map.put(name, arrayList.clone());
				} else if (fieldInfo.isCtripBusinessBean) {
					map.put(name, ((CtripBusinessBean)value).clone());
				} else {
					//如果都找不到的情况，就跳过，不处理
					LogUtil.d("BeanUtils", "the filed:" + fieldInfo.columnName + ",type:" + fieldInfo.classType.getSimpleName() + " don't set map");
					continue;
				}
			} catch (Exception e) {
				LogUtil.e(e.getMessage(), e);
			}
		}
		return map;
	}

	/**
	 * Builds a fresh ClassInfo from the model's runtime class on each call. If anything throws,
	 * for example a null model failing at getClass, the empty map created first is returned.
	 */
	public static Map<String, Object> getModelMap(Object model, Set<String> needCopyFields) {
		Map<String, Object> data = new HashMap<String, Object>();
		Class<?> modelClass;
		try {
			modelClass = model.getClass();
			ClassInfo classInfo = new ClassInfo(modelClass);
			data = getPropMap(classInfo, model, needCopyFields);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("BeanUtils:getModel", e.getMessage());
		}
		return data;
	}

	private static void setMapValue(boolean skipBlank, boolean flag, Map<String, Object> map, String name, Object value) {
		if (skipBlank) {
			if (flag) {
				map.put(name, value);
			}
		} else {
			map.put(name, value);
		}

	}

	/**
	 * 暂时不处理数组的情况，待优化
	 *
	 * @param sourceMap      map中对应的参数
	 * @param classInfo      类信息
	 * @param model          目标对象
	 * @param needCopyFields 目标字段名到sourceMap中key的对应关系
	 */
	public static void loadFromMap(Map sourceMap, ClassInfo classInfo, Object model, Map<String, String> needCopyFields) {
		if (sourceMap == null || sourceMap.isEmpty() || classInfo == null) {
			LogUtil.d("the tableInfo or map is null or empty");
		}
		if (model == null) {
			LogUtil.d("the model is null");
		}
		if (needCopyFields == null) {
			LogUtil.d("参数needCopyFields为null");
		}
		List<FieldInfo> fieldList = classInfo.fieldInfoList;
		for (FieldInfo field : fieldList) {
			if (field == null) {
				continue;
			}
			String colStr = field.columnName;
			//判断name是否在列表内
			if (!needCopyFields.keySet().contains(colStr)) {
				continue;
			}
			Class<?> fildType = field.fieldType;
			field.field.setAccessible(true);// 让反射的字段可以访问私有的
			Object obj = null;
			try {
				String targetColStr = needCopyFields.get(colStr);
				//true:sourceMap中不包含该key
				boolean flag = !sourceMap.containsKey(targetColStr);
				Object sourceValue = sourceMap.get(targetColStr);
				// A String source that StringUtil.emptyOrNull accepts is skipped before any
				// conversion, so the field keeps its current value.
				if (sourceValue instanceof String && StringUtil.emptyOrNull((String) sourceValue)) {
					continue;
				}
				Object sourceValue2 = sourceMap.get(targetColStr);
				// A missing key or a null value gives obj null, which the final check turns into
				// no write.
				if (flag) {
					obj = null;
				} else if (sourceValue == null) {
					obj = null;
				} else if (fildType.equals(Byte.class) || fildType.equals(byte.class)) {
					// Byte and Short fields need a String source; any other type throws a
					// ClassCastException, which the catch below logs.
					obj = Byte.parseByte((String) sourceMap.get(targetColStr));
				} else if (fildType.equals(Short.class) || fildType.equals(short.class)) {
					obj = Short.parseShort((String) sourceMap.get(targetColStr));
				} else if (fildType.equals(Integer.class) || fildType.equals(int.class)) {
					// Double sources are truncated toward zero, e.g. 3.9 becomes 3 and -2.7
					// becomes -2; Strings are parsed, and anything else must already be an
					// Integer.
					if (sourceValue instanceof Double) {
						obj = ((Double) sourceValue2).intValue();
					} else if (sourceValue instanceof String) {
						obj = Integer.parseInt((String) sourceMap
								.get(targetColStr));
					} else {
						obj = (Integer) sourceValue2;
					}
				} else if (fildType.equals(Long.class) || fildType.equals(long.class)) {
					if (sourceValue2 instanceof Long) {
						Integer.valueOf((int) (long) (Long) sourceValue2);
					} else if (sourceValue2 instanceof String) {
						// A String is parsed and any other Number goes through longValue, e.g.
						// Double 7.8 gives 7L.
						sourceValue2 = Long.valueOf(Long.parseLong((String) sourceMap.get(targetColStr)));
					} else if (sourceValue2 instanceof Number) {
						sourceValue2 = Long.valueOf(((Number) sourceValue2).longValue());
					}
					obj = (Long) sourceValue2;
				} else if (fildType.equals(Float.class) || fildType.equals(float.class)) {
					obj = sourceValue2 instanceof Double ? Float.valueOf(((Double) sourceValue2).floatValue()) : (Float) sourceValue2;
				} else if (fildType.equals(Double.class) || fildType.equals(double.class)) {
					obj = (Double) sourceMap.get(targetColStr);
				} else if (fildType.equals(Boolean.class)
						|| fildType.equals(boolean.class)) {
					// True only when the value's string form is exactly "true": Boolean.TRUE and
					// the String "true" give true, while "TRUE" or 1 give false.
					obj = "true".equals("" + sourceMap.get(targetColStr));
				} else if (fildType.equals(Character.class)
						|| fildType.equals(char.class)) {
					obj = ((String) sourceMap.get(targetColStr)).charAt(0);
				} else if (fildType.equals(String.class)) {
					// Any source type becomes text, e.g. Integer 5 becomes "5".
					obj = "" + sourceMap.get(targetColStr);
				} else if (fildType.equals(Byte[].class) || fildType.equals(byte[].class)) {
					obj = sourceMap.get(targetColStr);
				} else {
					obj = sourceMap.get(targetColStr);
				}
				// Writes only non-null results; conversion failures such as NumberFormatException
				// go to the catch and leave the field unchanged.
				if (obj != null) {
					field.field.set(model, obj);
				}
			} catch (Exception e) {
				LogUtil.e("loadFromMap is error", e);
			}
		}
	}
}
