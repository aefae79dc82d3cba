/*
 * Keeps one lazily created registry that maps activity ids to their ActivityInfoModel settings.
 */
package ctrip.android.flight.pageinfo;

import java.util.HashMap;

/**
 * Activity配置
 */
public class ActivityInfoConfig {
    private static ActivityInfoConfig activityInfoConfig;

    private HashMap<String, ActivityInfoModel> activityInfos = new HashMap<>();

    public static ActivityInfoConfig getInstance() {
        if (activityInfoConfig == null) {
            activityInfoConfig = new ActivityInfoConfig();
        }
        return activityInfoConfig;
    }

    private ActivityInfoConfig() {
    }

    public void setActivityInfoModel(String id, ActivityInfoModel activityInfoModel) {
        // A second call with the same id replaces the earlier model.
        activityInfos.put(id, activityInfoModel);
    }

    public ActivityInfoModel getActivityInfoModel(String id) {
        // Returns null for an id that was never registered.
        return activityInfos != null ? activityInfos.get(id) : null;
    }

    public int activityCountNum() {
        return activityInfos.size();
    }
}
