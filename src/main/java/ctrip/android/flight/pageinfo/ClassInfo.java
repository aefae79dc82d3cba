/*
 * Builds, for one class, a FieldInfo entry for every field it declares or inherits below Object,
 * in the order ReflectionUtils.getFields returns them, with a null entry at index 0 that
 * BeanUtil's loops skip.
 */
package ctrip.android.flight.pageinfo;

import ctrip.foundation.util.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个类的字段信息
 */
public class ClassInfo {
    private static final String TAG = "TableInfo";
    public List<FieldInfo> fieldInfoList = null;
    public Class<?> mModelType = null;

    public ClassInfo(Class<?> modelType) {
        if (modelType == null) {
            LogUtil.e("ClassInfo","the class type is null!");
        }
        this.mModelType = modelType;
        if (fieldInfoList == null) {
            fieldInfoList = new ArrayList<>();
            List<Field> fileds = ReflectionUtils.getFields(modelType);
            for (Field field : fileds) {
                FieldInfo co = new FieldInfo(field, mModelType);
                fieldInfoList.add(co);
            }
            //在列表头部加入一个null，遍历时跳过null值
            fieldInfoList.add(0, null);
        }

    }
}
