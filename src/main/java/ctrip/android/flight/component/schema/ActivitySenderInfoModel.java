/*
 * Holds sender class and method names, both empty by default, and parameter models as a plain list
 * and as lists grouped by string key; both collections start null.
 */
package ctrip.android.flight.component.schema;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivitySenderInfoModel {
    public String senderMethod = "";
    public String senderClassName = "";
    public ArrayList<SenderParamInfoModel> arrayList;
    public HashMap<String, ArrayList<SenderParamInfoModel>> hashMap;
}
