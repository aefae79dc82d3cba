/*
 * Holds one page parsed from XML: its possibly comma-separated name, type, Android class name,
 * settings, sender, cache bean and URL sections.
 */
package ctrip.android.flight.pageinfo;

public class PageInfoModel{
    public PageInfoModel(String name){
        this.name = name;
    }
    public String name;
    public String type;
    public String classNameStr;
    protected AuthSetting authSetting;
    public PageSenderInfoModel senderInfoModel;
    public CachebeanInfoModel cachebeanInfoModel;
    public URLSInfoModel urlsInfoModel;
    protected ShowSetting showSetting;
}
