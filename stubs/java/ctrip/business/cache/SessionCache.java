// Stand-in for the host's in-memory session (ctrip.business.cache.SessionCache): values kept while the app runs,
// by key, and the user's address book as last downloaded (empty until then).
package ctrip.business.cache;

import java.util.ArrayList;
import java.util.HashMap;

import ctrip.business.login.CtripLoginManager;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.viewmodel.UnReadInfoViewModel;
import ctrip.business.viewmodel.UserInfoViewModel;

public class SessionCache {

    public enum SessionCacheEnum {
        passengerListPageIndex
    }

    private static final SessionCache instance = new SessionCache();
    private final HashMap<SessionCacheEnum, Object> values = new HashMap<SessionCacheEnum, Object>();
    private final ArrayList<CustomerAddressItemModel> addressList = new ArrayList<CustomerAddressItemModel>();
    private final UnReadInfoViewModel unReadInfoViewModel = new UnReadInfoViewModel();

    public static SessionCache getInstance() {
        return instance;
    }

    public synchronized Object get(SessionCacheEnum key) {
        return values.get(key);
    }

    public synchronized void put(SessionCacheEnum key, Object value) {
        values.put(key, value);
    }

    /** The logged-in user (CtripLoginManager's; a blank user when nobody is logged in), under its old package name. */
    public UserInfoViewModel getUserInfoViewModel() {
        ctrip.business.login.UserInfoViewModel user = CtripLoginManager.getUserModel();
        if (user instanceof UserInfoViewModel) {
            return (UserInfoViewModel) user;
        }
        UserInfoViewModel model = new UserInfoViewModel();
        model.userID = user.userID;
        model.userName = user.userName;
        model.mobilephone = user.mobilephone;
        model.birthday = user.birthday;
        model.gender = user.gender;
        model.vipGrade = user.vipGrade;
        return model;
    }

    public ArrayList<CustomerAddressItemModel> getAddressList() {
        return addressList;
    }

    /** The user's unread message counts and received push messages (empty until a message service fills them). */
    public UnReadInfoViewModel getUnReadInfoViewModel() {
        return unReadInfoViewModel;
    }
}
