/*
 * Describes one copy rule: its kind, through copyType defaulting to "copyValue", and the URL
 * fields it reads.
 */
package ctrip.android.flight.component.schema;

import java.util.ArrayList;

public class PageToPageInfoModel{
    public ArrayList<PageToPageParamModel> arrayList;
    public String copyType="copyValue";
    public boolean required;
    public String fromPage;
    public String businessTag;

}
