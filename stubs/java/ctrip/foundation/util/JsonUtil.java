// Stand-in for the host app's ctrip.foundation.util.JsonUtil: fills a plain bean from a JSON object (fastjson).
package ctrip.foundation.util;

import com.alibaba.fastjson.JSON;

public class JsonUtil {

    public static Object jsonToSimpleObject(org.json.JSONObject json, Class<?> cls) {
        if (json == null || cls == null) {
            return null;
        }
        try {
            return JSON.parseObject(json.toString(), cls);
        } catch (Exception e) {
            LogUtil.e("JsonUtil", "jsonToSimpleObject " + cls.getName(), e);
            return null;
        }
    }

    public static Object jsonToSimpleObject(String json, Class<?> cls) {
        if (StringUtil.emptyOrNull(json) || cls == null) {
            return null;
        }
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            LogUtil.e("JsonUtil", "jsonToSimpleObject " + cls.getName(), e);
            return null;
        }
    }
}
