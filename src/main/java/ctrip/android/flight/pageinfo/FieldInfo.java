/*
 * Describes one reflected field for BeanUtil: its name, its type and the class it was read from,
 * plus flags marking it as an ArrayList, HashSet, HashMap, CtripBusinessBean subtype or Enum-named
 * type.
 */
package ctrip.android.flight.pageinfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * 类中一个字段的信息
 */
public class FieldInfo {
    public Field field = null;
    /**
     * 字段名
     */
    public String columnName = null;
    /**
     * 字段类型
     * 如果字段为ArrayList，则fieldType为list中的数据类型
     */
    public Class<?> fieldType = null;
    /**
     * 字段所属的类
     */
    public Class<?> classType = null;
    /**
     * 属性是否为ArrayList
     */
    public boolean isArrayList = false;
    /**
     * 属性是否为HashSet
     */
    public boolean isHashSet = false;
    /**
     * 属性是否为HashMap
     */
    public boolean isHashMap = false;
    /**
     * 属性是否单项关联(CtripBusinessBean)
     */
    public boolean isCtripBusinessBean = false;
    /**
     * 是否是枚举类型的变量
     */
    public boolean isEnum = false;

    public FieldInfo(Field field, Class<?> classType) {
        this.field = field;
        this.classType = classType;
        columnName = field.getName();
        fieldType = field.getType();
        // The checks are exclusive, so at most one flag is set. For an ArrayList field, fieldType
        // becomes the element type, e.g. ArrayList<String> gives String, or null if getGenericType
        // cannot resolve it.
        if (fieldType.equals(ArrayList.class)) {
            isArrayList = true;
            //获取ArrayList对象中的类型
            fieldType = ReflectionUtils.getGenericType(field, classType);
        } else if (fieldType.equals(HashSet.class)) {
            isHashSet = true;
        } else if (fieldType.equals(HashMap.class)) {
            isHashMap = true;
        } else if (ReflectionUtils.isCtripBusinessBean(fieldType)) {
            isCtripBusinessBean = true;
        } else if (fieldType.getSimpleName().endsWith("Enum")){
            isEnum = true;
        }
    }

    public String getListFieldName() {
        return columnName;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("columnName:").append(columnName)
                .append(",fieldType:").append(fieldType.getSimpleName())
                .append(",is2One:").append(isCtripBusinessBean)
                .append(",is2Many:").append(isArrayList)
                .append(",isEnum:").append(isEnum);
        return sb.toString();
    }

}
