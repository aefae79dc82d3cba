package ctrip.android.flight.view.common.util;

import java.util.HashMap;

/**
 * Keeps the list and detail search results of the current booking, keyed by search, so the pages
 * can reuse them; the confirm page clears both once an order is placed.
 */
public class FlightSearchCacheHelper {
    private static FlightSearchCacheHelper instance;
    private final HashMap<String, Object> listCache = new HashMap<>();
    private final HashMap<String, Object> detailCache = new HashMap<>();

    public static synchronized FlightSearchCacheHelper getInstance() {
        if (instance == null) {
            instance = new FlightSearchCacheHelper();
        }
        return instance;
    }

    public synchronized void clearListCache() {
        listCache.clear();
    }

    public synchronized void clearDetailCache() {
        detailCache.clear();
    }
}
