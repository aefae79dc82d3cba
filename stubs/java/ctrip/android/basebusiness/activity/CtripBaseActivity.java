// Stand-in for the host app's base Activity (ctrip.android.basebusiness.activity.CtripBaseActivity): a plain
// support FragmentActivity with the page code the module's pages log under, and the page data it was started with:
// savedInstanceState is the bundle holding "CtripBaseExchangeModel" (the saved state, else the intent's extras; the
// pages pass it on as their fragments' arguments) and mViewData is the CacheBean in it; mExtraData is the intent's
// extras, which the jump filled from the request's extras.
package ctrip.android.basebusiness.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.business.sotp.CtripServerManager;

public class CtripBaseActivity extends FragmentActivity {

    public static final int VERY_INFO = 1;
    public static final int VERY_ERROR = 2;

    public String PageCode = "";
    public Bundle savedInstanceState;
    protected CacheBean mViewData;
    protected Bundle mExtraData;
    /** The host's swipe-to-close of a page; float-layer pages switch it off. */
    protected boolean isSlideSwitch = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState != null ? savedInstanceState
                : getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        Parcelable model = this.savedInstanceState.getParcelable("CtripBaseExchangeModel");
        if (model instanceof CtripPageExchangeModel) {
            mViewData = ((CtripPageExchangeModel) model).getViewData();
        }
        mExtraData = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        super.onCreate(savedInstanceState);
        String code = generatePageCode();
        if (code != null) {
            PageCode = code;
        }
    }

    protected String generatePageCode() {
        return PageCode;
    }

    public void setPageCode(String pageCode) {
        PageCode = pageCode;
    }

    public String getPageCode() {
        return PageCode;
    }

    /** The host's pages go back as the back key goes down (the module's pages send that key to go back). */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void finishCurrentActivity() {
        finish();
    }

    /** Back to the host's home page; this app has none, so the page just closes. */
    public void goHome() {
        finish();
    }

    /** The host's go-home with its target tab; as goHome(). */
    public void goHome(int index) {
        goHome();
    }

    public void handleMessage(Message msg) {
    }

    /** The page's own listeners (BaseServerInterface, new or old name) of the request that opened it (jump first);
     *  CtripServerManager tells them too. None by default. */
    public ArrayList<?> getServerInterfaces(String token) {
        return null;
    }

    private boolean jumpFirstHandedIn;

    /** A page opened before its request was answered (jump first) hands its own listeners to the request. */
    @Override
    protected void onStart() {
        super.onStart();
        String token = getIntent() == null ? null : getIntent().getStringExtra(CtripServerManager.JUMP_FIRST_TOKEN);
        if (!jumpFirstHandedIn && token != null) {
            jumpFirstHandedIn = true;
            CtripServerManager.pageStarted(token, getServerInterfaces(token));
        }
    }

    private final HashMap<String, String> sessionTokens = new HashMap<String, String>();

    /** One live request per session key: the request filed before under the key is cancelled for the new token. */
    public void cancelOtherSession(String sessionKey, String token) {
        String old = sessionTokens.put(sessionKey, token);
        if (old != null && !old.equals(token)) {
            CtripServerManager.cancelToken(old);
        }
    }
}
