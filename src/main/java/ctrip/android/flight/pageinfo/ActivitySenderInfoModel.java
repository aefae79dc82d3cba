/*
 * Names a sender class and method and lists its parameter descriptions, also grouped by string
 * key.
 */
package ctrip.android.flight.pageinfo;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivitySenderInfoModel {
     public String senderClassName = "";
     public String senderMethod = "";
     public ArrayList<SenderParamInfoModel> arrayList;
     public HashMap<String, ArrayList<SenderParamInfoModel>> hashMap;
}
