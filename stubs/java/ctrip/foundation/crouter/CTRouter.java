// Stand-in for the host app's ctrip.foundation.crouter.CTRouter: opens a URI. ctrip:// and http(s) URLs go to the
// host URL dispatcher (IntentHandlerUtil); other schemes to an ACTION_VIEW intent.
package ctrip.foundation.crouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ctrip.business.schema.IntentHandlerUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

public class CTRouter {

    public static boolean openUri(Context context, String uri, Object extra) {
        if (StringUtil.emptyOrNull(uri)) {
            return false;
        }
        LogUtil.d("CTRouter", "openUri " + uri);
        String lower = uri.toLowerCase();
        if (lower.startsWith("ctrip://") || lower.startsWith("http://") || lower.startsWith("https://")) {
            return IntentHandlerUtil.isJumpByUrl(uri);
        }
        if (context == null) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            LogUtil.e("CTRouter", "no page for " + uri);
            return false;
        }
    }
}
