// Stand-in for the host app's ctrip.viewcache.login.LoginCacheBean: data kept for the logged-in user (the pushed
// message list).
package ctrip.viewcache.login;

import java.util.ArrayList;

import ctrip.business.cache.CacheBean;

public class LoginCacheBean extends CacheBean {

    private static final LoginCacheBean instance = new LoginCacheBean();

    public ArrayList messageList = new ArrayList();

    public static LoginCacheBean getInstance() {
        return instance;
    }

    @Override
    public void clean() {
        messageList = new ArrayList();
    }
}
