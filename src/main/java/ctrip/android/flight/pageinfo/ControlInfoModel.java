package ctrip.android.flight.pageinfo;

/**
 * 描述页面上控件信息的model
 */
public class ControlInfoModel {
    /**
     * 控件对应的class name
     */
    public String className;
}
