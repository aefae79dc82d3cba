/*
 * Describes a cache bean class and its field models.
 */
package ctrip.android.flight.pageinfo;

import java.util.ArrayList;
import java.util.HashMap;

public class CachebeanInfoModel {
    public String className;
    public ArrayList<FieldInfoModel> arrayList;
    protected HashMap<String, ArrayList<FieldInfoModel>> hashMap;

    /**
     * Looks up the argument, not the className field, and returns null when the map is unset or
     * has no entry.
     */
    public ArrayList<FieldInfoModel> getAllCopyField(String className) {
        return hashMap != null ? hashMap.get(className) : null;
    }
}
