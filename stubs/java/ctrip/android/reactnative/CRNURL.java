// Stand-in for the host's React Native page address (ctrip.android.reactnative.CRNURL): the URL string and the
// module it names (query parameter CRNModuleName).
package ctrip.android.reactnative;

import android.net.Uri;

public class CRNURL {

    public String urlStr;

    public CRNURL(String urlStr) {
        this.urlStr = urlStr == null ? "" : urlStr;
    }

    public String getModuleName() {
        String name = Uri.parse(urlStr).getQueryParameter("CRNModuleName");
        return name == null ? "" : name;
    }

    @Override
    public String toString() {
        return urlStr;
    }
}
