/*
 * Holds one activity's configuration: its id, class name and type strings plus its auth, sender,
 * display and URL settings.
 */
package ctrip.android.flight.pageinfo;

public class ActivityInfoModel {

    public ActivityInfoModel(String activityId) {
        this.id = activityId;
    }

    public String id = "";
    public String className = "";
    public String type = "";
    public AuthSetting authSetting;
    public ActivitySenderInfoModel senderInfoModel;
    public ShowSetting showSetting;
    public URLSInfoModel urlsInfoModel;
}
