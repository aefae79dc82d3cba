// Stand-in for the host app's activity-code table (ctrip.android.activity.helper.ActivityInfoConfig): each page
// class gets a number, by which CtripServerManager.goNext starts it.
package ctrip.android.activity.helper;

import java.util.ArrayList;

public class ActivityInfoConfig {

    private static ActivityInfoConfig instance;
    private final ArrayList<Class<?>> classes = new ArrayList<Class<?>>();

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
}
