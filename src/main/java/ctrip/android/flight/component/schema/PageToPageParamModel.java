/*
 * Names one URL parameter and whether a missing value gets logged.
 */
package ctrip.android.flight.component.schema;

/**
 * 跳转到其他页面的参数实体，用于从URL的Map中将要放到某个类的参数
 */
public class PageToPageParamModel {
    public String fromField;//从URL取的字段名
    public boolean required;//是否是必填字段，true:必填
}
