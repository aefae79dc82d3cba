// Stand-in for the host app's ctrip.foundation.util.CtripURLUtil: query parameters of a URL and a check for
// online http(s) URLs.
package ctrip.foundation.util;

import android.net.Uri;

import java.util.HashMap;

public class CtripURLUtil {

    /** The query parameters of uri (first value of each name); empty for null. */
    public static HashMap<String, String> getValueMap(Uri uri) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (uri == null || uri.isOpaque()) {
            return map;
        }
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            map.put(name, value == null ? "" : value);
        }
        return map;
    }

    public static HashMap<String, String> getValueMap(String url) {
        return getValueMap(StringUtil.emptyOrNull(url) ? null : Uri.parse(url));
    }

    public static boolean isOnlineHTTPURL(String url) {
        if (StringUtil.emptyOrNull(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
