/*
 * Holds display settings as strings; each one starts empty.
 */
package ctrip.android.flight.component.schema;

public class ShowSetting {
    public String isLocading="";
    public String isShowCancel="";
    public String isGoBackAfterCancel="";
    public String isShowErrorInfo="";
    public String  animateType="";
}
