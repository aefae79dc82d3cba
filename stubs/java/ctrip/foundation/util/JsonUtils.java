// Stand-in for the host app's ctrip.foundation.util.JsonUtils: an object as JSON text (fastjson).
package ctrip.foundation.util;

import com.alibaba.fastjson.JSON;

public class JsonUtils {

    public static String toJson(Object object) {
        return object == null ? "{}" : JSON.toJSONString(object);
    }
}
