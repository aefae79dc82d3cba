/*
 * H5 fragment that reads a script and a title text from its arguments. After every page finish it
 * sets the center title to that text. If the script is non-empty it also runs the script in the
 * page and logs the result.
 */
package ctrip.android.flight.component.hybrid.h5.container;

import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import ctrip.android.view.h5.view.H5Fragment;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

public class FlightInjectH5Fragment extends H5Fragment {

    public final static String INJECTJS_NAME   = "INJECTJS_NAME";//injectJS
    public final static String LOADED_FINISHED_NAME = "LOADED_FINISHED_NAME";

    private String injectJS = "";
    private String loadedFinishedName = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments != null){
            injectJS = arguments.getString(INJECTJS_NAME);
            // Missing keys give null; a null title still reaches setText on each page finish.
            loadedFinishedName = arguments.getString(LOADED_FINISHED_NAME);
        }
    }

    @Override
    public void onPageFinishedForSubClass(WebView webView, String url) {
        super.onPageFinishedForSubClass(webView, url);
        // Posted to the UI thread because mCenterTitle is a view.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on every page finish, so navigation inside the web view resets the title
                // each time.
                mCenterTitle.setText(loadedFinishedName);
            }
        });

        if(StringUtil.isNotEmpty(injectJS)){
            LogUtil.d("hybrid injectsCript","js = "+injectJS);
            // The script runs after every finished page, and the callback receives its result as a
            // JSON-encoded string.
            webView.evaluateJavascript(injectJS, new ValueCallback() {
                @Override
                public void onReceiveValue(Object o) {
                    String value = (String)o;
                    logEvaluateResult(value);
                }

                public void logEvaluateResult(String result)
                {
                    LogUtil.e("hybrid injectsCript:"+result);
                }
            });
        }
    }



}
