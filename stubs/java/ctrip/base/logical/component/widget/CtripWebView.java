// Stand-in for the host app's ctrip.base.logical.component.widget.CtripWebView: a WebView with JavaScript on.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CtripWebView extends WebView {

    public CtripWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public CtripWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
