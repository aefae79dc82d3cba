/*
 * Holds one activity's id, set by the constructor, and a type that starts empty. Its sender, auth,
 * show and URL settings stay null until code assigns them.
 */
package ctrip.android.flight.component.schema;

public class ActivityInfoModel {
    public String className = "";
    public ActivitySenderInfoModel senderInfoModel;
    public AuthSetting authSetting;
    public String id;
    public ShowSetting showSetting;
    public String type;
    public URLSInfoModel urlsInfoModel;

    public ActivityInfoModel(String str) {
        this.id = "";
        this.type = "";
        this.id = str;
        this.type = "";
    }
}
