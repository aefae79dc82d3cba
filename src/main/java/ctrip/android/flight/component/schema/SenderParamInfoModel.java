/*
 * Describes one method parameter: its class name, its name, and its copy rules keyed by
 * "url"+bussinessTag.
 */
package ctrip.android.flight.component.schema;

import java.util.ArrayList;
import java.util.HashMap;

public class SenderParamInfoModel  {
    public String paramType;
    public String name;
    public ArrayList<PageToPageInfoModel> pageToPageInfoModels;
    public HashMap<String, PageToPageInfoModel> hashMap;

}
