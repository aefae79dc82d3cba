// Stand-in for the host app's activity-code table (ctrip.android.activity.helper.ActivityInfoConfig): each page
// class gets a number, by which CtripServerManager.goNext starts it; and the page-info entries a bundle's page config
// files under their page names (the URL dispatcher's ctrip://wireless/<page> names).
package ctrip.android.activity.helper;

import java.util.ArrayList;
import java.util.HashMap;

import ctrip.android.flight.pageinfo.ActivityInfoModel;

public class ActivityInfoConfig {

    private static ActivityInfoConfig instance;
    private final ArrayList<Class<?>> classes = new ArrayList<Class<?>>();
    private final HashMap<String, ActivityInfoModel> activityInfoModels = new HashMap<String, ActivityInfoModel>();

    public static synchronized ActivityInfoConfig getInstance() {
        if (instance == null) {
            instance = new ActivityInfoConfig();
        }
        return instance;
    }

    public synchronized int getActivityCode(Class<?> activityClass) {
        int index = classes.indexOf(activityClass);
        if (index < 0) {
            classes.add(activityClass);
            index = classes.size() - 1;
        }
        return index + 1;
    }

    public synchronized Class<?> getActivityClass(int activityCode) {
        return activityCode >= 1 && activityCode <= classes.size() ? classes.get(activityCode - 1) : null;
    }

    public synchronized void setActivityInfoModel(String pageName, ActivityInfoModel model) {
        activityInfoModels.put(pageName, model);
    }

    public synchronized ActivityInfoModel getActivityInfoModel(String pageName) {
        return pageName == null ? null : activityInfoModels.get(pageName);
    }

    public synchronized int activityCountNum() {
        return activityInfoModels.size();
    }
}
