/*
 * Fills method parameters and cache beans from a URL's values by reflection, following
 * configuration models. initParamFromURL and initCacheBeanFromURL share one flow. First, when no
 * page tag is given, they take it from the first path segment. They then read the URL's value map
 * and form the lookup key "url" plus the trimmed bussinessTag value. Next they pick the page's
 * name mapping, falling back to the entry under the empty key. Finally they apply each matching
 * copy rule: copyValue and copyObject take one URL value, while build gathers several into a
 * HashMap. getField finds fields up the superclass chain, and copyFromFieldToField and
 * copyFromChildFieldToField copy between objects' fields only when declared types match exactly.
 */
package ctrip.android.flight.component.schema;

import android.net.Uri;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 页面信息，工具类
 */
public class PageInfoUtil {

    /**
     * 由URL的参数加工SenderParamInfoModel的参数
     *
     * @param senderParamInfoModels 发起参数的配置列表
     * @return 与senderParamInfoModels一一对应的参数数组，senderParamInfoModels为null时返回null
     */
    public static Object[] initParamFromURL(Uri uri, String pageTag, CacheBean toCacheBean, URLSInfoModel urlsInfoModel,
                                            ArrayList<SenderParamInfoModel> senderParamInfoModels,
                                            HashMap<String, ArrayList<SenderParamInfoModel>> senderParamInfoArrayListHashMap) {
        // A missing configuration list gives null rather than an empty array, so callers must
        // check for null before indexing the result.
        if (senderParamInfoModels == null) {
            return null;
        }
        // The path is only consulted when no tag was passed; for a path of /list/detail the tag
        // becomes "list".
        if (uri != null && StringUtil.emptyOrNull(pageTag)) {
            List<String> path = uri.getPathSegments();
            if (path != null && path.size() > 0) {
                pageTag = path.get(0);
            }
        }
        // One slot per configured parameter, in list order; a slot that no rule fills stays null.
        Object[] paramObject = new Object[senderParamInfoModels.size()];
        HashMap<String, String> valueMap = CtripURLUtil.getValueMap(uri);
        // A URL with bussinessTag=" round " gives the key "urlround"; without that parameter the
        // key is just "url".
        String businessTag = valueMap.get("bussinessTag") == null ? "" : valueMap.get("bussinessTag").trim();
        String businessTag1 = "url" + businessTag;
        HashMap<String, String> nameMapping = null;
        // The mapping for this page tag wins; the entry stored under the empty key serves as the
        // default for every page without its own entry.
        if (urlsInfoModel != null && urlsInfoModel.hashMap != null) {
            URLInfoModel urlInfoModel = urlsInfoModel.hashMap.get(pageTag);
            if (urlInfoModel == null) {
                urlInfoModel = urlsInfoModel.hashMap.get("");
            }
            if (urlInfoModel != null) {
                nameMapping = urlInfoModel.nameMapping;
            }
        }

        for (SenderParamInfoModel senderParamInfoModel : senderParamInfoModels) {
            // The slot index is found with indexOf, so it equals the list position when the
            // entries are distinct objects.
            int i = senderParamInfoModels.indexOf(senderParamInfoModel);
            if (i >= 0 && i < senderParamInfoModels.size()) {
                try {
                    // When the parameter's class is exactly the given cache bean's class, that
                    // bean is passed through unchanged. An unknown class name or a null
                    // toCacheBean throws here, is swallowed, and the parameter then goes through
                    // the copy rules.
                    Class senderType = Class.forName(senderParamInfoModel.paramType);
                    if (toCacheBean.getClass().equals(senderType)) {//参数类型与传入的CacheBean类型相同时直接使用该CacheBean
                        paramObject[i] = toCacheBean;
                        continue;
                    }
                } catch (Exception e) {
                }
                // A parameter without a rule map is skipped entirely and its slot stays null.
                if (senderParamInfoModel.hashMap != null) {
                    // The rule is chosen by the "url"+bussinessTag key; with no rule for that key,
                    // or a rule without a field list, the else branch below builds a default
                    // instance instead.
                    PageToPageInfoModel pageToPageInfoModel = senderParamInfoModel.hashMap.get(businessTag1);
                    if (pageToPageInfoModel != null && pageToPageInfoModel.arrayList != null) {
                        if (pageToPageInfoModel != null) {
                            String copyType = pageToPageInfoModel.copyType;
                            // copyType defaults to "copyValue" in PageToPageInfoModel. Both
                            // single-value types behave the same here: only the first field entry
                            // of the rule is used.
                            if (copyType.equalsIgnoreCase("copyValue")
                                    || copyType.equalsIgnoreCase("copyObject")) {
                                if (pageToPageInfoModel.arrayList != null && pageToPageInfoModel.arrayList.size() > 0) {
                                    PageToPageParamModel paramModel = pageToPageInfoModel.arrayList.get(0);
                                    String fromField = paramModel.fromField;
                                    // The mapping translates the configured name into the
                                    // parameter name the URL actually carries; names absent from
                                    // the mapping are used as they are.
                                    if (nameMapping != null) {
                                        if (nameMapping.containsKey(fromField)) {
                                            fromField = nameMapping.get(fromField);
                                        }
                                    }
                                    boolean required = paramModel.required;
                                    // The URL value goes through DeepCloneUtil. A missing value
                                    // leaves the slot null, and it is only logged when the field
                                    // is marked required.
                                    Object fromFieldValue = DeepCloneUtil.cloneObject(valueMap.get(fromField));
                                    if (fromFieldValue != null) {
                                        paramObject[i] = fromFieldValue;
                                    } else {
                                        if (required) {
                                            LogUtil.e("Url = " + uri.toString() + "缺少必传字段：" + fromField);
                                        }
                                    }
                                }
                            } else if (copyType.equalsIgnoreCase("build")) {
                                if (pageToPageInfoModel.arrayList != null && pageToPageInfoModel.arrayList.size() > 0) {
                                    ArrayList<PageToPageParamModel> arrayList = pageToPageInfoModel.arrayList;
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    for (PageToPageParamModel paramModel : arrayList) {
                                        if (paramModel != null) {
                                            String fromField = paramModel.fromField;
                                            if (nameMapping != null) {
                                                if (nameMapping.containsKey(fromField)) {
                                                    fromField = nameMapping.get(fromField);
                                                }
                                            }
                                            try {
                                                String fromFieldValue = valueMap.get(fromField);
                                                if (fromFieldValue == null) {
                                                    if (paramModel.required) {
                                                        LogUtil.e("Url = " + uri.toString() + "缺少必传字段：" + fromField);
                                                    }
                                                }
                                                // The map key is the configured name, not the mapped
                                                // URL name. With fromField "dcity" mapped to
                                                // "departCity", the value of departCity is stored
                                                // under "dcity". Missing values are stored as null
                                                // entries, so every configured name appears as a
                                                // key.
                                                hashMap.put(paramModel.fromField, fromFieldValue);
                                            } catch (IllegalArgumentException e) {
                                                LogUtil.e("URL = "
                                                        + uri.toString() + "赋值失败IllegalArgumentException" + e);
                                            }
                                        }
                                    }
                                    // The parameter class is resolved here only to check its type;
                                    // an unknown name skips this parameter and leaves its slot
                                    // null.
                                    Class senderParamClassType = null;
                                    try {
                                        senderParamClassType = Class.forName(senderParamInfoModel.paramType);
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    if (senderParamClassType == null) {
                                        LogUtil.e("URL = "
                                                + uri.toString() + "类初始化失败：" + senderParamInfoModel.name);
                                        continue;
                                    }
                                    try {
                                        // The new instance is only used for the instanceof test
                                        // and is then dropped. The slot receives the built map
                                        // when the parameter type is HashMap or a subclass of it;
                                        // for any other type the slot stays null.
                                        Object senderParamClassObject = senderParamClassType.newInstance();
                                        if (senderParamClassObject instanceof HashMap<?, ?>) {
                                            paramObject[i] = hashMap;
                                        }
                                    } catch (InstantiationException e) {
                                        LogUtil.e("URL = "
                                                + uri.toString() + "赋值失败InstantiationException" + e);
                                    } catch (IllegalAccessException e) {
                                        LogUtil.e("URL = "
                                                + uri.toString() + "赋值失败InstantiationException" + e);
                                    }
                                }
                            }
                        }
                    } else {
                        // With no rule for this key, the parameter is a fresh instance made
                        // through its no-argument constructor; if that fails the failure is logged
                        // and the slot stays null.
                        try {// 无对应配置时直接实例化参数类型
                            paramObject[i] = Class.forName(senderParamInfoModel.paramType).newInstance();
                        } catch (IllegalArgumentException e) {
                            LogUtil.e("无配置IllegalArgumentException");
                        } catch (IllegalAccessException e) {
                            LogUtil.e("无配置 IllegalAccessException");
                        } catch (InstantiationException e) {
                            LogUtil.e("无配置 InstantiationException");
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return paramObject;
    }

    /**
     * 使用反射由URL的参数构造新的FlightCacheBean对象<br>
     *
     * @param uri           来源URL
     * @param urlsInfoModel URL参数名映射配置
     * @param pageTag       页面标识，为空时取URL路径的第一段
     * @return 新的FlightCacheBean对象，构造失败时为null
     */
    public static CacheBean initCacheBeanFromURL(Uri uri, URLSInfoModel urlsInfoModel, String pageTag) {
        // Stays null on every failure path, so null is the single signal that no bean could be
        // built.
        FlightCacheBean toCacheBean = null;
        HashMap<String, String> valueMap = CtripURLUtil.getValueMap(uri);
        // A null uri returns null at once, while a non-empty tag is still needed to go further.
        if (uri != null) {
            if (StringUtil.emptyOrNull(pageTag)) {
                List<String> path = uri.getPathSegments();
                if (path != null && path.size() > 0) {
                    pageTag = path.get(0);
                }
            }
            if (StringUtil.emptyOrNull(pageTag)) {
                LogUtil.e("ViewDataActionUtils:copyCacheBeanBySave", "the fromCache,toCache,tag "
                        + "is null or empty");
            } else {
                // The page configuration comes from the PageInfoConfigReader singleton, keyed by
                // the page tag.
                PageInfoModel pageInfoModel = PageInfoConfigReader.getInstance().getPageInfoModel(pageTag);
                if (pageInfoModel == null) {
                    LogUtil.e("pageInfoModel is empty");
                } else {
                    // Same key rule as initParamFromURL: "url" plus the trimmed bussinessTag, or
                    // just "url".
                    String bussinessTag = valueMap.get("bussinessTag");
                    String bussinessTag1 = "url" + (bussinessTag == null ? "" : bussinessTag.trim());
                    HashMap<String, String> nameMapping = null;
                    if (urlsInfoModel != null && urlsInfoModel.hashMap != null) {
                        URLInfoModel urlInfoModel = urlsInfoModel.hashMap.get(pageTag);
                        if (urlInfoModel == null) {
                            urlInfoModel = urlsInfoModel.hashMap.get("");
                        }
                        if (urlInfoModel != null) {
                            nameMapping = urlInfoModel.nameMapping;
                        }
                    }
                    if (pageInfoModel.cachebeanInfoModel != null) {
                        // The list of fields to copy is fetched for the current key before the
                        // bean class is instantiated.
                        ArrayList<FieldInfoModel> arrayList = pageInfoModel.cachebeanInfoModel.getAllCopyField(bussinessTag1);
                        FlightCacheBean newToCache = null;
                        try {
                            // Only classes assignable to FlightCacheBean are instantiated. Any
                            // other class leaves newToCache null, which is logged as an empty
                            // toCacheBean and ends with null.
                            Class cls = Class.forName(pageInfoModel.cachebeanInfoModel.className);
                            if (FlightCacheBean.class.isAssignableFrom(cls)) {
                                newToCache = (FlightCacheBean) cls.newInstance();
                            }
                        } catch (ClassNotFoundException e) {
                            LogUtil.e("Url = " + uri.toString() + "cachebean类名错误：" + pageInfoModel.cachebeanInfoModel.className);
                        } catch (InstantiationException e) {
                            LogUtil.e("Url = " + uri.toString() + "cachebean初始化错误：" + pageInfoModel.cachebeanInfoModel.className);
                        } catch (IllegalAccessException e) {
                            LogUtil.e("Url = " + uri.toString() + "cachebean初始化错误：" + pageInfoModel.cachebeanInfoModel.className);
                        }
                        if (newToCache != null) {
                            toCacheBean = newToCache;
                        } else {
                            LogUtil.e("Url = " + uri.toString() + "toCacheBean is empty");
                        }
                        if (toCacheBean != null) {
                            if (arrayList != null) {
                                // Each configured field is handled on its own. A name not found on
                                // the bean skips just that field through the NoSuchFieldException
                                // catch, and the loop goes on.
                                for (FieldInfoModel fieldInfoModel : arrayList) {
                                    String toField = fieldInfoModel.name;
                                    try {
                                        // getField searches the bean's class and its superclasses,
                                        // so fields inherited from a base cache bean can be filled
                                        // too.
                                        Field field = getField(toCacheBean.getClass(), toField);
                                        if (fieldInfoModel.hashMap != null) {
                                            PageToPageInfoModel pageToPageInfoModel = fieldInfoModel.hashMap.get(bussinessTag1);
                                            if (pageToPageInfoModel != null) {
                                                String copyType = pageToPageInfoModel.copyType;
                                                // The copyType comparison ignores case. A rule with
                                                // any value other than copyValue, copyObject or
                                                // build leaves the field untouched.
                                                if (copyType.equalsIgnoreCase("copyValue")
                                                        || copyType.equalsIgnoreCase("copyObject")) {
                                                    if (pageToPageInfoModel.arrayList != null && pageToPageInfoModel.arrayList.size() > 0) {
                                                        PageToPageParamModel paramModel = pageToPageInfoModel.arrayList.get(0);
                                                        String fromField = paramModel.fromField;
                                                        if (nameMapping != null) {
                                                            if (nameMapping.containsKey(fromField)) {
                                                                fromField = nameMapping.get(fromField);
                                                            }
                                                        }
                                                        boolean required = paramModel.required;
                                                        // Access is opened before the write so private
                                                        // fields can be set.
                                                        field.setAccessible(true);
                                                        try {
                                                            Object fromFieldValue = DeepCloneUtil.cloneObject(valueMap.get(fromField));
                                                            if (fromFieldValue != null) {
                                                                // The URL value is written directly. When the
                                                                // field's type cannot hold it, set throws
                                                                // IllegalArgumentException, which is logged, and the
                                                                // field keeps its default.
                                                                field.set(toCacheBean, fromFieldValue);
                                                            } else {
                                                                if (required) {
                                                                    LogUtil.e("Url = " + uri.toString() + "缺少必传字段：" + fromField);
                                                                }
                                                            }
                                                        } catch (IllegalArgumentException e) {
                                                            LogUtil.e("URL赋值失败 IllegalArgumentException");
                                                        } catch (IllegalAccessException e) {
                                                            LogUtil.e("URL赋值失败 IllegalAccessException");
                                                        }
                                                    }
                                                } else if (copyType.equalsIgnoreCase("build")) {
                                                    // build fills a map-typed field from several URL
                                                    // values in the same way initParamFromURL fills a
                                                    // map parameter.
                                                    if (pageToPageInfoModel.arrayList != null && pageToPageInfoModel.arrayList.size() > 0) {
                                                        ArrayList<PageToPageParamModel> arrayList1 = pageToPageInfoModel.arrayList;
                                                        HashMap<String, String> hashMap = new HashMap<>();
                                                        for (PageToPageParamModel paramModel : arrayList1) {
                                                            if (paramModel != null) {
                                                                String fromField = paramModel.fromField;
                                                                if (nameMapping != null) {
                                                                    if (nameMapping.containsKey(fromField)) {
                                                                        fromField = nameMapping.get(fromField);
                                                                    }
                                                                }
                                                                try {
                                                                    field.setAccessible(true);
                                                                    String fromFieldValue = valueMap.get(fromField);
                                                                    if (fromFieldValue == null) {
                                                                        if (paramModel.required) {
                                                                            LogUtil.e("Url = " + uri.toString() + "缺少必传字段：" + fromField);
                                                                        }
                                                                    }
                                                                    // As in initParamFromURL, keys are the configured
                                                                    // names, null values included.
                                                                    hashMap.put(paramModel.fromField, fromFieldValue);
                                                                } catch (IllegalArgumentException e) {
                                                                    LogUtil.e("URL = "
                                                                            + uri.toString() + "赋值失败IllegalArgumentException");
                                                                }
                                                            }
                                                        }
                                                        // The field's declared type must be a concrete class
                                                        // with a no-argument constructor that is a HashMap
                                                        // or subclass. A field declared with an interface or
                                                        // abstract type throws InstantiationException on
                                                        // this call, which is logged, and the field is not
                                                        // filled.
                                                        Class fieldClassType = field.getType();
                                                        try {
                                                            Object senderParamClassObject = fieldClassType.newInstance();
                                                            if (senderParamClassObject instanceof HashMap<?, ?>) {
                                                                field.set(toCacheBean, hashMap);
                                                            }
                                                        } catch (InstantiationException e) {
                                                            LogUtil.e("URL = "
                                                                    + uri.toString() + "赋值失败InstantiationException");
                                                        } catch (IllegalAccessException e) {
                                                            LogUtil.e("URL = "
                                                                    + uri.toString() + "赋值失败InstantiationException");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (NoSuchFieldException e) {
                                        LogUtil.e("Url = " + uri.toString() + "赋值失败 NoSuchFieldException");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The bean is returned even when some fields failed; those fields keep their constructor
        // defaults.
        return toCacheBean;
    }

    /**
     * 获取field，在tClass及其父类（不含Object）中查找
     *
     * @param tClass 起始查找的类
     * @param field  成员变量名
     * @return 找到的Field
     * @throws NoSuchFieldException 找不到时抛出
     */
    public static Field getField(Class<?> tClass, String field) throws NoSuchFieldException {

        // The nearest declaration wins, so a field redeclared in a subclass resolves to the
        // subclass's field. getDeclaredField finds private fields too.
        Field field1 = null;
        // The walk stops before Object; a NoSuchFieldException from one level is swallowed so the
        // search moves on to the superclass.
        for (Class<?> targetClass = tClass; targetClass != Object.class; targetClass = targetClass.getSuperclass()) {
            try {
                field1 = targetClass.getDeclaredField(field);
                if (field1 != null) {
                    break;
                }
            } catch (Exception e) {
            }
        }
        // A missing field is logged and reported as NoSuchFieldException, never as a null return,
        // so callers need no null check.
        if (field1 == null) {
            LogUtil.e("field = " + field + "赋值失败 NoSuchFieldException");
            throw new NoSuchFieldException();
        }
        return field1;
    }

    /**
     * 使用反射沿fromFieldArray逐级取fromCacheBean的嵌套成员变量值，再按copyType赋值给toCacheBean的toField1<br>
     * 仅当最后取到的成员变量类型与toField1类型相同时才赋值
     *
     * @param fromFieldArray 逐级的成员变量名
     * @param fromCacheBean  来源对象
     * @param toField1       目标成员变量
     * @param toCacheBean    目标对象
     * @param copyType       copyValue或copyObject
     * @param required       是否为必传字段
     */
    private static void copyFromChildFieldToField(String[] fromFieldArray, FlightCacheBean fromCacheBean, Field toField1, FlightCacheBean toCacheBean, String copyType, boolean required) {
        // fromObject ends as the value at the end of the path, and fromField as the last field
        // resolved; the type check further down depends on both.
        Object fromObject = null;
        Field fromField = null;
        if (fromFieldArray != null && fromFieldArray.length > 0) {
            Object segmentObject = null;
            try {
                // For the path {"flightInfo","departCity"}, flightInfo is read from fromCacheBean,
                // then departCity is read from that value.
                for (int i = 0; i < fromFieldArray.length; i++) {
                    String segment = fromFieldArray[i];
                    Field segmentField;
                    if (i == 0) {
                        // The first segment is looked up on the runtime class of the source bean.
                        segmentField = getField(fromCacheBean.getClass(), segment);
                    } else if (fromField != null && segmentObject != null) {
                        // Later segments are looked up on the previous field's declared type, not
                        // the runtime class of its value, so a field only declared in a subclass
                        // of that type is not found.
                        segmentField = getField(fromField.getType(), segment);
                    } else {
                        // 上一级为空时保持当前结果继续
                        continue;
                    }
                    // getField throws rather than returning null, so a missing segment actually
                    // ends the walk in the catch below. There fromObject stays null while
                    // fromField keeps the last segment that resolved.
                    if (segmentField == null) {
                        segmentObject = null;
                        fromField = null;
                        break;
                    }
                    segmentField.setAccessible(true);
                    fromField = segmentField;
                    // Static-looking choice of receiver: the first read comes from the bean, later
                    // reads from the value just obtained. Once a value is null, the remaining
                    // segments are passed over by the continue above, so fromObject ends null.
                    segmentObject = segmentField.get(i == 0 ? fromCacheBean : segmentObject);
                }
                fromObject = segmentObject;
            } catch (Exception e) {
                LogUtil.e("嵌套赋值失败 Exception");
            }
        }
        // A null source only stops the copy when required is set. Without it, the null still
        // reaches the branches below, and copyObject with matching types can write null into the
        // target.
        if (fromObject == null && required) {
            LogUtil.e("\u5d4c\u5957\u8d4b\u503c\u5931\u8d25  \u7f3a\u5c11\u5fc5\u4f20\u5b57\u6bb5");
        } else if (copyType.equalsIgnoreCase("copyValue")) {
            Class toFiledType = toField1.getType();
            // Copying needs the last resolved field's declared type to equal the target's exactly;
            // a List source and an ArrayList target, for instance, are not copied.
            if (fromField != null && fromField.getType().equals(toFiledType)) {
                toField1.setAccessible(true);
                try {
                    Object cloneObject = DeepCloneUtil.cloneObject(fromObject);
                    if (cloneObject != null) {
                        toField1.set(toCacheBean, cloneObject);
                    } else if (required) {
                        LogUtil.e("FromCacheBean = " + fromCacheBean.getClass().getName() + "\u7f3a\u5c11\u5fc5\u4f20\u5b57\u6bb5\uff1a");
                    }
                } catch (IllegalArgumentException e) {
                    LogUtil.e("copyValue赋值失败 IllegalArgumentException");
                } catch (IllegalAccessException e) {
                    LogUtil.e("copyValue赋值失败 IllegalAccessException");
                }
            }
        } else if (copyType.equalsIgnoreCase("copyObject")) {
            Class toFiledType = toField1.getType();
            // copyObject stores the same reference, so both beans share one object; copyValue
            // above stores a DeepCloneUtil copy instead.
            if (fromField != null && fromField.getType().equals(toFiledType)) {
                toField1.setAccessible(true);
                try {
                    toField1.set(toCacheBean, fromObject);
                } catch (IllegalArgumentException e) {
                    LogUtil.e("copyObject赋值失败 IllegalArgumentException");
                } catch (IllegalAccessException e) {
                    LogUtil.e("copyObject赋值失败 IllegalAccessException");
                }
            }
        }
    }

    /**
     * 将fromCacheBean中某个成员变量通过反射赋值给toCacheBean中的某个成员变量<br>
     * 仅当两个成员变量类型相同时才赋值
     *
     * @param fromField     来源成员变量
     * @param fromCacheBean 来源对象
     * @param toField1      目标成员变量
     * @param toCacheBean   目标对象
     * @param copyType      copyValue或copyObject
     * @param required      是否为必传字段
     */
    public static void copyFromFieldToField(Field fromField, Object fromCacheBean, Field toField1, Object toCacheBean, String copyType, boolean required) {
        // Any copyType other than copyValue or copyObject, compared ignoring case, makes this
        // method do nothing.
        if (copyType.equalsIgnoreCase("copyValue")) {
            Class toFiledType = toField1.getType();
            Class fromFieldType = fromField.getType();
            // Types must be exactly equal; subclass or interface compatibility is not enough.
            if (fromFieldType.equals(toFiledType)) {
                fromField.setAccessible(true);
                toField1.setAccessible(true);
                try {
                    // The value is read from fromCacheBean, which must be an instance of the
                    // field's declaring class; otherwise get throws IllegalArgumentException and
                    // this is only logged.
                    Object cloneObject = DeepCloneUtil.cloneObject(fromField.get(fromCacheBean));
                    if (cloneObject != null) {
                        toField1.set(toCacheBean, cloneObject);
                    } else {
                        if (required) {
                            LogUtil.e("FromCacheBean = " + fromCacheBean.getClass().getName() + "缺少必传字段：" + fromField.getName());
                        }
                    }
                } catch (IllegalArgumentException e) {
                    LogUtil.e("copyValue赋值失败 IllegalArgumentException");
                } catch (IllegalAccessException e) {
                    LogUtil.e("copyValue赋值失败 IllegalAccessException");
                }
            }
        } else if (copyType.equalsIgnoreCase("copyObject")) {
            Class toFiledType = toField1.getType();
            Class fromFieldType = fromField.getType();
            if (fromFieldType.equals(toFiledType)) {
                fromField.setAccessible(true);
                toField1.setAccessible(true);
                try {
                    // A null source value is never written, so the target keeps its current value;
                    // the gap is logged only when required is set.
                    Object fromObject = fromField.get(fromCacheBean);
                    if (fromObject != null) {
                        toField1.set(toCacheBean, fromObject);
                    } else {
                        if (required) {
                            LogUtil.e("FromCacheBean = " + fromCacheBean.getClass().getName() + "缺少必传字段：" + fromField.getName());
                        }
                    }
                } catch (IllegalArgumentException e) {
                    LogUtil.e("copyObject赋值失败 IllegalArgumentException");
                } catch (IllegalAccessException e) {
                    LogUtil.e("copyObject赋值失败 IllegalAccessException");
                }
            }
        }
    }
}
