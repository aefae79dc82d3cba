/*
 * Describes one field: name, data grade, modify flag, parameter type and its page-to-page entries
 * as a map and a list.
 */
package ctrip.android.flight.pageinfo;

import java.util.ArrayList;
import java.util.HashMap;

public class FieldInfoModel {
    public String name;
    public String dataGrade;
    public boolean modifyPolicy;
    public String paramType;
    public HashMap<String, PageToPageInfoModel> hashMap;
    public ArrayList<PageToPageInfoModel> pageToPageInfoModels;
}
