/*
 * Keeps one lazily created registry that maps string keys to ActivityInfoModel. Setting a key that
 * already exists replaces the earlier model, and getActivityInfoModel returns null for an unknown
 * key.
 */
package ctrip.android.flight.component.schema;

import java.util.HashMap;

public class ActivityInfoConfig {
    private static ActivityInfoConfig activityInfoConfig;
    private HashMap<String, ActivityInfoModel> activityInfos;

    private ActivityInfoConfig() {
        this.activityInfos = null;
        this.activityInfos = new HashMap<>();
    }

    public static ActivityInfoConfig getInstance() {
        if (activityInfoConfig == null) {
            activityInfoConfig = new ActivityInfoConfig();
        }
        return activityInfoConfig;
    }

    public void setActivityInfoModel(String str, ActivityInfoModel activityInfoModel) {
        this.activityInfos.put(str, activityInfoModel);
    }

    public ActivityInfoModel getActivityInfoModel(String str) {
        HashMap<String, ActivityInfoModel> hashMap = this.activityInfos;
        if (hashMap != null) {
            return hashMap.get(str);
        }
        return null;
    }

    /**
     * Counts distinct keys; a replaced entry does not raise the count.
     */
    public int activityCountNum() {
        return this.activityInfos.size();
    }
}
