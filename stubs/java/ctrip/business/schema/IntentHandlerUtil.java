// Stand-in for the host's URL dispatcher (ctrip.business.schema.IntentHandlerUtil): a ctrip://wireless/<page>?...
// URL goes to the flight bundle's bus jobs, first flight/handleURL (page name, Uri), then, when that does not take
// it, flight/handleSchemeUrlByPageInfo (page name, query map, Uri, null) from the Activity in front; an http(s) URL
// opens the H5 container. Anything else is not handled.
package ctrip.business.schema;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

import ctrip.android.bus.Bus;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.CtripURLUtil;

public class IntentHandlerUtil {

    /** Opens the page of the URL; true when some page took it. */
    public static boolean isJumpByUrl(String url) {
        if (url == null || url.trim().length() == 0) {
            return false;
        }
        url = url.trim();
        Activity current = CtripBaseApplication.getInstance() == null ? null : CtripBaseApplication.getInstance().getCurrentActivity();
        Context context = current != null ? current : CtripBaseApplication.getInstance();
        if (CtripURLUtil.isOnlineHTTPURL(url)) {
            CtripH5Manager.openUrl(context, url, "");
            return true;
        }
        Uri uri = Uri.parse(url);
        if (!"ctrip".equalsIgnoreCase(uri.getScheme()) || !"wireless".equalsIgnoreCase(uri.getHost())) {
            return false;
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        String pageName = path.startsWith("/") ? path.substring(1) : path;
        if (pageName.length() == 0) {
            return false;
        }
        Object handled = Bus.callData(context, "flight/handleURL", pageName, uri);
        if (Boolean.TRUE.equals(handled)) {
            return true;
        }
        HashMap<String, String> query = CtripURLUtil.getValueMap(uri);
        handled = Bus.callData(context, "flight/handleSchemeUrlByPageInfo", pageName, query, uri, null);
        return Boolean.TRUE.equals(handled);
    }

    public static void jumpByUrl(String url) {
        isJumpByUrl(url);
    }
}
