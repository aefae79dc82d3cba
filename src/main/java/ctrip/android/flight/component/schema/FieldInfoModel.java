/*
 * Holds one field's name, parameter type, data grade and modify flag, plus page-to-page models as
 * a list and as a string-keyed map; both collections start null.
 */
package ctrip.android.flight.component.schema;

import java.util.ArrayList;
import java.util.HashMap;

public class FieldInfoModel {
    public String dataGrade;
    public String name;
    public String paramType;
    public HashMap<String, PageToPageInfoModel> hashMap;
    public ArrayList<PageToPageInfoModel> pageToPageInfoModels;
    public boolean modifyPolicy;
}
