// Stand-in for the host app's WebView entry (ctrip.android.view.h5.CtripH5Manager): opens the H5Container for the
// URL asked for (which shows and records it).
package ctrip.android.view.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ctrip.android.view.h5.view.H5Container;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.base.component.CtripBaseApplication;

public class CtripH5Manager {

    /** True once the container is started for the URL. */
    public static boolean openUrl(Context context, String url, String title) {
        goToH5Container(context, url, title);
        return true;
    }

    public static void openUrl(Context context, String url, String title, boolean hideNavBar) {
        goToH5Container(context, url, title);
    }

    public static void goToH5Container(Context context, String url, String title) {
        if (context == null) {
            context = CtripBaseApplication.getInstance();
        }
        Intent intent = new Intent(context, H5Container.class);
        intent.putExtra(H5Fragment.URL_LOAD, url);
        intent.putExtra(H5Fragment.PAGE_NAME, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goToH5AdvContainer(Context context, String url) {
        goToH5Container(context, url, "");
    }

    public static void goToH5AdvContainer(Context context, String url, String title, String shareData, boolean showTitle, boolean hideBottom, boolean fullScreen) {
        goToH5Container(context, url, title);
    }

    /** HTML text instead of a URL: shown as a data: URL. */
    public static void showHTMLDataInH5Container(Context context, String htmlData, String title) {
        goToH5Container(context, "data:text/html," + htmlData, title);
    }
}
