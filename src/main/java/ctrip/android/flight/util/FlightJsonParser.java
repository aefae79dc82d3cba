/*
 * Converts between org.json objects and Java objects by reflection, and offers get and put helpers
 * for JSONObject and JSONArray that never throw. Reading goes through parseObject, which creates
 * the instance with createInstance and hands each public field to setFieldFromJson; that method
 * classifies the field type with the isXxxType predicates and recurses through parseArray,
 * parseCollection and parseObject. Scalar fields are read with getOptFromJSON, which converts to
 * primitive targets, and fall back to getFromJSON, which converts to boxed targets. Writing uses
 * jsonifyServiceModel over declared fields, or the simpleObjectToJson and jsonToSimpleObject pair
 * over public fields, which encodes enums by name and skips Map and Set fields. No state is kept
 * between calls, and failures are swallowed, giving null, a default value or a partly filled
 * object.
 */
package ctrip.android.flight.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import ctrip.business.enumclass.IEnum;
import ctrip.foundation.util.LogUtil;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON解析处理器
 *
 */
public class FlightJsonParser {

    /**
     * JSON取值默认值版本
     *
     * @param <T>
     * @param jSrc     原始json
     * @param key      字段名
     * @param tClass   泛型类型
     * @param defValue 缺省情况下的默认值
     * @return 根据指定类型返回实际值（出现任何问题返回默认值）
     */
    public static <T> T getFromJSON(@Nullable JSONObject jSrc, String key, Class<T> tClass, T defValue) {
        // Any failure in the two-argument version, such as a missing key, an unconvertible value
        // or an unsupported target class, comes back as null and is replaced by defValue here.
        T result = null;
        result = getFromJSON(jSrc, key, tClass);
        return result != null ? result : defValue;
    }

    /**
     * JSON取值 - 泛型版本
     *
     * @param jSrc   原始json
     * @param key    字段名
     * @param tClass 泛型类型
     * @return 根据指定类型返回实际值（出现任何问题返回null）
     */
    @SuppressWarnings("unchecked")
    public static <T> T getFromJSON(@Nullable JSONObject jSrc, String key, Class<T> tClass) {
        T result = null;
        if (tClass == null || jSrc == null) {
            return result;
        }
        try {
            // get throws JSONException for a missing key, and the catch below turns that into a
            // null result. An explicit JSON null arrives as the JSONObject.NULL sentinel, not as a
            // Java null.
            Object value = jSrc.get(key);
            if (value != null) {
                // An exact or supertype match returns the stored object unchanged, so Object.class
                // or Number.class accept any number as it is.
                if (tClass.isAssignableFrom(value.getClass())) {
                    result = (T) value;
                } else {
                    // Integer Long Float Double 等是 Number 的子类，需按目标类型转换
                    if (value instanceof Number && Number.class.isAssignableFrom(tClass)) {
                        Number number = (Number) value;

                        if (Integer.class.isAssignableFrom(tClass)) {
                            result = (T) (Number) number.intValue();
                        } else if (Long.class.isAssignableFrom(tClass)) {
                            result = (T) (Number) number.longValue();
                        } else if (Float.class.isAssignableFrom(tClass)) {
                            result = (T) (Number) number.floatValue();
                        } else if (Double.class.isAssignableFrom(tClass)) {
                            result = (T) (Number) number.doubleValue();
                        }

                        // 数值转换成功则直接返回
                        if (result != null) return result;
                    }

                    // Text values are parsed by target type, e.g. "12" becomes Integer 12. A
                    // NumberFormatException is swallowed, giving null. Boolean.parseBoolean gives
                    // false for any text other than "true" in any case, so "yes" gives false
                    // rather than null. JSONObject.NULL reaches this point as the text "null".
                    String vt = value.toString();

                    if (Integer.class.isAssignableFrom(tClass)) {
                        result = (T) (Integer) Integer.parseInt(vt);
                    } else if (Long.class.isAssignableFrom(tClass)) {
                        result = (T) (Long) Long.parseLong(vt);
                    } else if (Float.class.isAssignableFrom(tClass)) {
                        result = (T) (Float) Float.parseFloat(vt);
                    } else if (Double.class.isAssignableFrom(tClass)) {
                        result = (T) (Double) Double.parseDouble(vt);
                    } else if (Boolean.class.isAssignableFrom(tClass)) {
                        result = (T) (Boolean) Boolean.parseBoolean(vt);
                    } else if (String.class.isAssignableFrom(tClass)) {
                        result = (T) vt;
                    }
                }
            }
        } catch (Exception ignore) {
        }

        return result;
    }

    /**
     * 列表JSON取值
     *
     * @param jSrc  原始JSONArray
     * @param index 列表下标
     * @return 返回对应位置的JSONObject（出现任何问题返回null）
     */
    public static JSONObject getFromJArray(@Nullable JSONArray jSrc, int index) {
        JSONObject result = null;
        try {
            // Both an out-of-range index (JSONException) and an element that is not a JSONObject
            // (ClassCastException) end in the catch, so the result is null.
            result = jSrc != null ? (JSONObject) jSrc.get(index) : null;
        } catch (Exception ignore) {
        }
        return result;
    }

    /**
     * Json数组取size
     *
     * @param jArray JsonArray
     * @return array size
     */
    public static int getJArrayLength(@Nullable JSONArray jArray) {
        // A null array is treated as empty, so loops bounded by this length simply do not run.
        return jArray == null ? 0 : jArray.length();
    }

    /**
     * 往JSON中添加一个KEY-VALUE
     *
     * @param jDst 目标JSONObject（原对象引用）
     * @param key  字段名
     * @param value 待添加的value值
     */
    public static void putToJSON(@Nullable JSONObject jDst, String key, Object value) {
        if (jDst == null) {
            return;
        }
        try {
            // Errors from put, such as a null key or a non-finite double, are discarded, leaving
            // jDst unchanged.
            jDst.put(key, value);
        } catch (Exception ignore) {
        }
    }

    /**
     * 列表JSON设值
     *
     * @param jDst  目标JSONArray（同上）
     * @param index 列表索引值
     * @param json  待添加的值
     */
    public static void putToJArray(@Nullable JSONArray jDst, int index, Object json) {
        if (jDst == null) {
            return;
        }
        try {
            // Errors from the indexed put are discarded, leaving the array as it was.
            jDst.put(index, json);
        } catch (Exception ignore) {
        }
    }

    /**
     * 支持 - arrayType/collectionType/simpleType/beanType/enumType
     */
    public static JSONObject jsonifyServiceModel(Object model) {
        // getDeclaredFields covers only the model class's own fields, private ones included via
        // setAccessible, and not inherited fields. A null model gives an empty JSONObject.
        JSONObject json = new JSONObject();
        if (model != null) {
            Class<?> modelClass = model.getClass();
            Field[] fields = modelClass.getDeclaredFields();
            for (Field field : fields) {
                try {
                    int modifier = field.getModifiers();
                    if (!Modifier.isStatic(modifier)) {
                        String f_Name = field.getName();
                        Class<?> f_Type = field.getType();

                        field.setAccessible(true);
                        Object f_Value = field.get(model);

                        // Null fields are left out instead of being written as JSON null.
                        if (isNullJsonValue(f_Value)) {
                            continue;
                        }

                        // Each array element goes through jsonifyServiceModel again, so every slot
                        // holds a JSONObject; a null element becomes an empty JSONObject.
                        if (isArrayType(f_Type)) {
                            JSONArray array = new JSONArray();
                            int len = Array.getLength(f_Value);
                            for (int i = 0; i < len; i++) {
                                array.put(i, jsonifyServiceModel(Array.get(f_Value, i)));
                            }
                            json.put(f_Name, array);
                        } else if (isCollectionType(f_Type)) {
                            JSONArray array = new JSONArray();
                            Collection<?> collection = (Collection<?>) f_Value;
                            // The snapshot from toArray fixes the element order to the
                            // collection's iteration order.
                            Object[] objArry = collection.toArray();
                            int len = objArry.length;
                            for (int i = 0; i < len; i++) {
                                array.put(i, jsonifyServiceModel(objArry[i]));
                            }
                            json.put(f_Name, array);
                        } else if (isSimpleType(f_Type)) {
                            json.put(f_Name, f_Value);
                        } else if (isEnum(f_Type)) {
                            if (f_Value instanceof IEnum) {
                                IEnum ienum = (IEnum) f_Value;
                                json.put(f_Name, ienum.getValue());
                            } else {
                                // Plain enums are written as their ordinal, e.g. the second
                                // constant becomes 1. On the reading side, setFieldFromJson
                                // matches only IEnum constants.
                                json.put(f_Name, ((Enum<?>) f_Value).ordinal());
                            }
                        } else if (isBeanType(f_Type)) {
                            json.put(f_Name, jsonifyServiceModel(f_Value));
                        } else {
                            json.put(f_Name, f_Value);
                        }
                    }
                } catch (Exception ex) {
                    // A failing field is logged and skipped, and the loop goes on with the
                    // remaining fields, so the result may be partial.
                    LogUtil.e("FlightJsonParser", "jsonifyServiceModel", ex);
                }
            }

        }
        return json;
    }

    /**
     * 将对象列表逐个转换成json并放入JSONArray
     *
     * @param beans 对象列表
     * @return 转换后的JSONArray
     */
    public static JSONArray jsonifyServiceModelList(List<?> beans) {
        // Null or empty input gives an empty array. Otherwise each element keeps its index, and a
        // null element becomes an empty JSONObject.
        JSONArray array = new JSONArray();
        if (beans == null || beans.size() == 0) {
            return array;
        }

        int len = beans.size();
        for (int i = 0; i < len; i++) {
            JSONObject json = jsonifyServiceModel(beans.get(i));
            try {
                array.put(i, json);
            } catch (JSONException ex) {
                LogUtil.e("FlightJsonParser", "jsonifyServiceModelList", ex);
            }
        }
        return array;
    }

    /**
     * 解析json为指定的object类型。
     *
     * @param json   需要被解析的json对象，<br/> json格式为{"key1":"value1","key2":2.0,"key3":{"key0":"value0"}}<br/>
     * @param <T>
     * @param tClass 需要解析json对象的object类型<br/>
     * @return 返回被解析后的对象<br/>
     */
    public static <T> T parseObject(JSONObject json, Class<T> tClass) {
        // isNullJsonValue rejects only a Java null here, so an empty JSONObject still yields a
        // fresh instance with default field values.
        if (isNullJsonValue(json) || tClass == null) {
            return null;
        }
        T model = null;
        // createInstance needs an accessible no-argument constructor; without one the result is
        // null.
        model = createInstance(tClass);
        if (model == null) {
            return null;
        }

        // getFields returns public fields only, inherited ones included. Each field is filled on
        // its own, and one missing from the JSON keeps its initializer value.
        Field[] fields = tClass.getFields();
        for (Field field : fields) {
            setFieldFromJson(model, field, json);
        }
        return model;
    }

    /**
     * 解析json为指定的object类型。
     *
     * @param jsonArray 需要被解析的json对象，<br/> json格式为[{"key1":"value1","key2":2.0,"key3":{"key0":"value0"}}]<br/>
     * @param tClass    需要解析json对象的object类型<br/>
     * @return 返回被解析后的对象<br/>
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] parseArray(JSONArray jsonArray, Class<T> tClass) {
        T[] array = null;
        if (tClass == null || isNullJsonValue(jsonArray)) {
            return null;
        }
        // The array is sized to the JSON length before parsing. An element that is not a
        // JSONObject leaves its slot null, e.g. [{"a":1},5] gives a two-element array whose second
        // slot is null.
        array = (T[]) Array.newInstance(tClass, jsonArray.length());
        for (int i = 0; i < array.length; i++) {
            try {
                array[i] = parseObject(jsonArray.getJSONObject(i), tClass);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    /**
     * 解析json为指定的collection类型。
     *
     * @param jsonArray    需要被解析的json array对象，<br/> json格式为[{"key1":"value1","key2":2.0,"key3":{"key0":"value0"}}]<br/>
     * @param collectionCs 原始的collection类型 eg: ArrayList.class，HashSet.class ...
     * @param compnentCs   collection 中元素类型
     * @param <T>
     * @return 返回被解析后的对象<br/>
     */
    @SuppressWarnings({"unchecked"})
    public static <T> Collection<T> parseCollection(JSONArray jsonArray, Class<?> collectionCs, Class<T> compnentCs) {
        Collection<T> collection = null;
        if (collectionCs == null || compnentCs == null || isNullJsonValue(jsonArray)) {
            return null;
        }
        // collectionCs must be a concrete class with a no-argument constructor, such as ArrayList.
        // An interface such as List cannot be instantiated.
        collection = (Collection<T>) createInstance(collectionCs);
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Unlike parseArray, a non-object element throws before add is called, so it is
                // skipped rather than stored as null, and the collection can be shorter than the
                // JSON array.
                collection.add(parseObject(jsonArray.getJSONObject(i), compnentCs));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return collection;
    }

    /**
     * 通过反射创建对象实例
     *
     * @param tClass
     * @return model
     */
    private static <T> T createInstance(Class<T> tClass) {
        T model = null;
        if (tClass != null) {
            try {
                model = tClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return model;
    }

    /**
     * 按字段类型从json中取值并设置到对象字段上；集合与对象类型字段取不到时，去掉字段名末尾的后缀再取一次
     *
     * @param model   被赋值的对象
     * @param field   待设值的字段
     * @param jResult json结果体
     */
    private static void setFieldFromJson(Object model, Field field, JSONObject jResult) {
        // The field name is used as the JSON key.
        String typeName = field.getName();
        Class<?> valueCs = field.getType();
        try {
            // For arrays the element class comes from the field type; optJSONArray gives null when
            // the key is missing or not an array, and the field is then left untouched.
            if (isArrayType(valueCs)) { // array 使用field type
                valueCs = valueCs.getComponentType();
                JSONArray jArray = jResult.optJSONArray(typeName);
                if (!isNullJsonValue(jArray))
                    field.set(model, parseArray(jArray, valueCs));
            } else if (isCollectionType(valueCs)) {
                // Only the first type argument is used, and it must be a plain Class. A wildcard
                // or nested generic makes the cast throw, which the outer catch absorbs. A raw
                // collection leaves genericCs null, so parseCollection returns null and the field
                // is set to null.
                Type genericType = field.getGenericType();
                Class<?> genericCs = null;
                if (genericType instanceof ParameterizedType) {
                    Type[] types = ((ParameterizedType) genericType).getActualTypeArguments();
                    if (types != null && types.length > 0) {
                        genericCs = (Class<?>) types[0];
                    }
                }
                JSONArray jArray = jResult.optJSONArray(typeName);
                if (isNullJsonValue(jArray)) {
                    // Fallback key without the last four characters, e.g. field "segmentList"
                    // tries "segment". A name shorter than four characters makes substring throw,
                    // and the outer catch leaves the field unset.
                    String fieldName = typeName.substring(0, typeName.length() - 4); // 去掉末尾4个字符
                    jArray = jResult.optJSONArray(fieldName);
                }

                if (!isNullJsonValue(jArray))
                    field.set(model, parseCollection(jArray, valueCs, genericCs));
            } else if (isSimpleType(valueCs)) {
                // getOptFromJSON serves primitive fields. Boxed fields it cannot convert fall back
                // to getFromJSON, e.g. a Long field with JSON 5 gets null from the first call and
                // 5L from the second. A null result leaves the field's current value.
                Object result = getOptFromJSON(jResult, typeName, valueCs);
                if (result == null) {
                    result = getFromJSON(jResult, typeName, valueCs);
                }
                if (result != null) {
                    field.set(model, result);
                }
            } else if (isEnum(valueCs)) {
                Object value = null;
                // For an enum field getOptFromJSON turns a JSON number into an Integer via
                // intValue; a JSON string such as "2" converts in neither helper, so the field
                // stays unset.
                value = getOptFromJSON(jResult, typeName, valueCs);
                if (value == null) {
                    value = getFromJSON(jResult, typeName, valueCs);
                }
                if (value != null) {
                    // 按 IEnum 的值匹配枚举常量
                    Object[] enums = valueCs.getEnumConstants();
                    for (Object s : enums) {
                        if (s instanceof IEnum && value instanceof Integer) {
                            // Both sides are compared as text, ignoring case, so getValue may
                            // return an int or a numeric String. The first matching constant wins,
                            // and enums that do not implement IEnum are never assigned.
                            if (((Integer) value).toString().equalsIgnoreCase(String.valueOf(((IEnum) s).getValue()))) {
                                field.set(model, s);
                                break;
                            }
                        }
                    }
                }
            } else if (isBeanType(valueCs)) {
                JSONObject jObject = jResult.optJSONObject(typeName);
                if (isNullJsonValue(jObject)) {
                    // Fallback key without the last five characters, e.g. "flightModel" tries
                    // "flight". As above, a shorter name makes substring throw and the field stays
                    // unset.
                    String fieldName = typeName.substring(0, typeName.length() - 5); // 去掉末尾5个字符
                    jObject = jResult.optJSONObject(fieldName);
                }
                if (!isNullJsonValue(jObject))
                    field.set(model, parseObject(jObject, valueCs));
            } else {
                throw new Exception("unknow type for model!");
            }
        } catch (Exception e) {
            // Any failure is printed and leaves this one field unchanged; the caller goes on with
            // the next field.
            e.printStackTrace();
        }
    }

    /**
     * JSONObject 取不到值返回null
     *
     * @param jSrc
     * @param key
     * @param tClass
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    private static <T> T getOptFromJSON(@Nullable JSONObject jSrc, String key, Class<T> tClass) {
        // Unlike getFromJSON, opt gives null for a missing key without throwing. Conversions here
        // target primitive classes, because int.class.isAssignableFrom(Integer.class) is false, so
        // boxed targets get no numeric conversion here.
        T result = null;
        if (tClass == null || jSrc == null) {
            return result;
        }
        try {
            Object value = jSrc.opt(key);
            if (value != null) {
                // Primitive targets never match here, so a stored Integer for an int field goes on
                // to the number branch.
                if (tClass.isAssignableFrom(value.getClass())) {
                    result = (T) value;
                } else {
                    // 数值按目标基本类型转换，枚举按int取值
                    if (value instanceof Number) {
                        Number number = (Number) value;
                        if (int.class.isAssignableFrom(tClass)) {
                            result = (T) (Number) number.intValue();
                        } else if (long.class.isAssignableFrom(tClass)) {
                            result = (T) (Number) number.longValue();
                        } else if (float.class.isAssignableFrom(tClass)) {
                            result = (T) (Number) number.floatValue();
                        } else if (double.class.isAssignableFrom(tClass)) {
                            result = (T) (Number) number.doubleValue();
                        } else if (Enum.class.isAssignableFrom(tClass)) {
                            result = (T) (Number) number.intValue();
                        }

                        // 数值转换成功则直接返回
                        if (result != null) return result;
                    }

                    // Text fallback for primitive fields, e.g. "42" for an int field gives 42.
                    // JSONObject.NULL arrives as "null", which a String target receives as is and
                    // the numeric parses reject with null.
                    String vt = value.toString();

                    if (int.class.isAssignableFrom(tClass)) {
                        result = (T) (Integer) Integer.parseInt(vt);
                    } else if (long.class.isAssignableFrom(tClass)) {
                        result = (T) (Long) Long.parseLong(vt);
                    } else if (float.class.isAssignableFrom(tClass)) {
                        result = (T) (Float) Float.parseFloat(vt);
                    } else if (double.class.isAssignableFrom(tClass)) {
                        result = (T) (Double) Double.parseDouble(vt);
                    } else if (boolean.class.isAssignableFrom(tClass)) {
                        result = (T) (Boolean) Boolean.parseBoolean(vt);
                    } else if (String.class.isAssignableFrom(tClass)) {
                        result = (T) vt;
                    }
                }
            }
        } catch (Exception ignore) {
        }

        return result;
    }

    /**
     * 判断一个json元素是否为空
     *
     * @param json
     * @return
     */
    private static boolean isNullJsonValue(Object json) {
        // Returns true for a Java null; an empty JSONObject or JSONArray counts as present.
        if (json instanceof JSONObject) {
            return JSONObject.NULL.equals(json);
        }
        return json == null;
    }

    /**
     * 判断一个类的类型是否为简单类型
     *
     * @param tClass
     * @return
     */
    private static boolean isSimpleType(Class<?> tClass) {
        // Primitive and boxed booleans and numbers, any Number subclass, String, char and
        // Character count as simple. Enums do not, which is why callers test isEnum before
        // isBeanType.
        return isBooleanType(tClass) ||
                isNumberType(tClass) ||
                isStringType(tClass);
    }

    /**
     * 判断一个普通类型是否为boolean
     *
     * @param tClass
     * @return
     */
    private static boolean isBooleanType(Class<?> tClass) {
        if (tClass != null) {
            return boolean.class.isAssignableFrom(tClass) ||
                    Boolean.class.isAssignableFrom(tClass);
        }
        return false;
    }

    /**
     * 判断一个普通类型是否为Number
     *
     * @param tClass
     * @return
     */
    private static boolean isNumberType(Class<?> tClass) {
        if (tClass != null) {
            // Primitive classes are listed one by one because
            // Number.class.isAssignableFrom(int.class) is false.
            return byte.class.isAssignableFrom(tClass) ||
                    short.class.isAssignableFrom(tClass) ||
                    int.class.isAssignableFrom(tClass) ||
                    long.class.isAssignableFrom(tClass) ||
                    float.class.isAssignableFrom(tClass) ||
                    double.class.isAssignableFrom(tClass) ||
                    Number.class.isAssignableFrom(tClass);
        }
        return false;
    }

    /**
     * 判断一个普通类型是否为string
     *
     * @param tClass
     * @return
     */
    private static boolean isStringType(Class<?> tClass) {
        if (tClass != null) {
            return String.class.isAssignableFrom(tClass) ||
                    char.class.isAssignableFrom(tClass) ||
                    Character.class.isAssignableFrom(tClass);
        }
        return false;
    }

    public static boolean isEnum(Class<?> tClass) {
        return tClass != null && tClass.isEnum();
    }

    /**
     * 判断一个类型是否为自定义对象
     *
     * @param tClass
     * @return
     */
    private static boolean isBeanType(Class<?> tClass) {
        // Everything that is not simple, an array or a collection counts, including enums, Map
        // types and Object, so callers check the other kinds first.
        return tClass != null &&
                !isSimpleType(tClass) &&
                !isArrayType(tClass) &&
                !isCollectionType(tClass);
    }

    /**
     * 判断一个类型是否为数组
     *
     * @param tClass
     * @return
     */
    private static boolean isArrayType(Class<?> tClass) {
        return tClass != null && tClass.isArray();
    }

    /**
     * 判断一个类型是否为集合类型
     *
     * @param tClass
     * @return
     */
    private static boolean isCollectionType(Class<?> tClass) {
        return tClass != null && Collection.class.isAssignableFrom(tClass);
    }

    /**
     * 简单对象转换成json对象
     *
     * @param object
     * @return
     */
    public static JSONObject simpleObjectToJson(Object object) {
        // Only public non-static fields are read, and types are matched by exact equality. Number
        // subclasses outside the boxed primitives therefore go to the Object branch and are
        // recursed into. Primitive byte, short and char fields match no branch and are left out.
        try {
            if (object == null) {
                return null;
            }
            Class<?> cs = object.getClass();
            JSONObject object1 = new JSONObject();
            Field[] fields = cs.getFields();
            for (Field f : fields) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                Class<?> type = f.getType();
                String fieldName = f.getName();
                f.setAccessible(true);
                if (type == int.class || type == Integer.class) {
                    Integer v = (Integer) f.get(object);
                    if (v != null)
                        object1.put(fieldName, v);
                } else if (type == long.class || type == Long.class) {
                    Long v = (Long) f.get(object);
                    if (v != null)
                        object1.put(fieldName, v);
                } else if (type == double.class || type == float.class || type == Double.class || type == Float.class) {
                    Number v = (Number) f.get(object);
                    if (v != null)
                        object1.put(fieldName, v);
                } else if (type == boolean.class || type == Boolean.class) {
                    Boolean v = (Boolean) f.get(object);
                    if (v != null)
                        object1.put(fieldName, v);
                } else if (type == String.class) {
                    String v = (String) f.get(object);
                    if (v != null)
                        object1.put(fieldName, v);
                } else if (type.isEnum()) {
                    Enum<?> e = (Enum<?>) f.get(object);
                    if (e != null)
                        object1.put(fieldName, e.name());
                } else if (List.class.isAssignableFrom(type)) {
                    Class<?> elementClass = getElementType(f);
                    JSONArray jsonArray = new JSONArray();

                    List<?> list = (List<?>) f.get(object);
                    if (list == null)
                        continue;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // A raw List (null element class) or a String, Number or Boolean element
                        // type is copied as is; any other element is converted recursively.
                        if (elementClass == null || elementClass == String.class || Number.class.isAssignableFrom(elementClass) || elementClass == Boolean.class) {
                            jsonArray.put(list.get(i));
                        } else {
                            jsonArray.put(simpleObjectToJson(list.get(i)));
                        }
                    }
                    object1.put(f.getName(), jsonArray);
                } else if (Map.class.isAssignableFrom(type)) {
                    continue;
                } else if (Set.class.isAssignableFrom(type)) {
                    continue;
                } else if (Object.class.isAssignableFrom(type)) {
                    Object v = f.get(object);
                    if (v != null)
                        object1.put(fieldName, simpleObjectToJson(v));
                }
            }
            return object1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * json对象转换成简单的object对象
     *
     * @param object
     * @param type
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> T jsonToSimpleObject(JSONObject object, Class<T> type) {
        if (object == null || type == null)
            return null;
        try {
            // Needs a public no-argument constructor; otherwise the catch returns null for the
            // whole call.
            Object object1 = type.newInstance();
            Field[] fields = type.getFields();
            for (Field f : fields) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                Class<?> c = f.getType();
                String fieldName = f.getName();
                Object v = null;
                if (c == int.class || c == Integer.class) {
                    // optInt, optLong and optBoolean give 0 or false for a missing key, so numeric
                    // and boolean fields are always overwritten, even when the key is absent.
                    v = object.optInt(fieldName);
                } else if (c == long.class || c == Long.class) {
                    v = object.optLong(fieldName);
                } else if (c == double.class || c == float.class || c == Double.class || c == Float.class) {
                    // Float fields take the double narrowed to float, e.g. 1.5 gives 1.5f boxed as
                    // a Float; a missing or non-numeric value gives 0.0.
                    v = c == float.class || c == Float.class ? (Object) (float) object.optDouble(fieldName, 0.0) : object.optDouble(fieldName, 0.0);
                } else if (c == boolean.class || c == Boolean.class) {
                    v = object.optBoolean(fieldName);
                } else if (c == String.class) {
                    // A null default keeps a missing string from being assigned, so the field
                    // keeps its initializer.
                    v = object.optString(fieldName, null);
                } else if (c.isEnum()) {
                    // Unknown or empty names give null, and the enum field stays unchanged.
                    v = parseEnumByName(object.optString(fieldName), c);
                } else if (List.class.isAssignableFrom(c)) {
                    Class<?> elementClass = getElementType(f);
                    JSONArray array = object.optJSONArray(fieldName);
                    if (array != null) {
                        List list = new ArrayList<>();
                        v = list;
                        for (int i = 0; i < array.length(); i++) {
                            // Scalar or raw-typed lists take the JSON elements as they are; object
                            // elements are converted recursively, and entries that are not
                            // JSONObjects are dropped.
                            if (elementClass == null || (elementClass == String.class || Number.class.isAssignableFrom(elementClass) || elementClass == Boolean.class)) {
                                Object obj = array.opt(i);
                                if (obj != null)
                                    list.add(obj);
                            } else {
                                JSONObject o = array.optJSONObject(i);
                                if (o != null)
                                    list.add(jsonToSimpleObject(o, elementClass));
                            }
                        }
                    }
                } else if (Map.class.isAssignableFrom(c)) {
                    continue;
                } else if (Set.class.isAssignableFrom(c)) {
                    continue;
                } else if (Object.class.isAssignableFrom(c)) {
                    JSONObject object2 = object.optJSONObject(fieldName);
                    if (object2 != null)
                        v = jsonToSimpleObject(object2, c);
                }
                // A null result here means the field keeps whatever the constructor set.
                if (v != null) {
                    f.setAccessible(true);
                    f.set(object1, v);
                }
            }
            return (T) object1;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Enum<?> parseEnumByName(String name, Class<?> enumType) {
        if (TextUtils.isEmpty(name) || enumType == null)
            return null;
        Enum<?>[] enumConstants = null;
        try {
            // values() is called by reflection; the match with name() is exact and case-sensitive,
            // e.g. "ECONOMY" does not match a constant named "Economy".
            Method method = enumType.getMethod("values");
            enumConstants = (Enum<?>[]) method.invoke(enumType);

            for (Enum<?> e : enumConstants) {
                if (e.name().equals(name))
                    return e;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取泛型的类型（只针对List的泛型）
     *
     * @param field
     * @return
     */
    private static Class<?> getElementType(Field field) {
        // A raw List gives null, which callers treat as a list of scalars. A wildcard or nested
        // generic argument makes the cast throw, and the callers' catch blocks turn that into a
        // null result.
        if (field != null) {
            Type genericType = field.getGenericType();
            if (genericType instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) genericType).getActualTypeArguments();
                if (types != null && types.length > 0) {
                    return (Class<?>) types[0];
                }
            }
        }
        return null;
    }
}
