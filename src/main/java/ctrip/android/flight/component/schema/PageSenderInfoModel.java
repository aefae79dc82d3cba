/*
 * Holds a class name, a method name and the configuration for each of that method's parameters.
 */
package ctrip.android.flight.component.schema;

import java.util.ArrayList;
import java.util.HashMap;

public class PageSenderInfoModel  {
    public String className;
    public String methodName;
    public ArrayList<SenderParamInfoModel> arrayList;
    protected HashMap<String,ArrayList<SenderParamInfoModel> > hashMap;

}
