// Stand-in for the host's ctrip.business.comm.CookieManager: the cookies the SOTP client sends in the
// request head, kept per domain (service-code prefix "10", "11", "13" ...) for the life of the process.
package ctrip.business.comm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CookieManager {

    /** Domain of cookies set without one. */
    public static final String ALL_DOMAINS = "";

    private static CookieManager instance;

    private final Map<String, Map<String, String>> cookies = new HashMap<String, Map<String, String>>();

    public static synchronized CookieManager getInstance() {
        if (instance == null) {
            instance = new CookieManager();
        }
        return instance;
    }

    public synchronized void setCookie(String key, String value) {
        domain(ALL_DOMAINS).put(key, value);
    }

    public synchronized void setCookieForDomainList(String key, String value, List<String> domains) {
        for (String domain : domains) {
            domain(domain).put(key, value);
        }
    }

    /** The cookie a request of this service code carries: its domain's value, else the common one. */
    public synchronized String getCookie(String serviceCode, String key) {
        for (Map.Entry<String, Map<String, String>> entry : cookies.entrySet()) {
            if (entry.getKey().length() > 0 && serviceCode != null && serviceCode.startsWith(entry.getKey()) && entry.getValue().containsKey(key)) {
                return entry.getValue().get(key);
            }
        }
        return domain(ALL_DOMAINS).get(key);
    }

    public synchronized void removeAllCookie() {
        cookies.clear();
    }

    private Map<String, String> domain(String domain) {
        Map<String, String> map = cookies.get(domain);
        if (map == null) {
            map = new HashMap<String, String>();
            cookies.put(domain, map);
        }
        return map;
    }
}
