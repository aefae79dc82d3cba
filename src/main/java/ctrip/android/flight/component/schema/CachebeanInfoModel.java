/*
 * Holds a class name and field models, both as a list and as lists keyed by string.
 * getAllCopyField returns the list for a key, or null when the map is unset or holds no entry for
 * that key.
 */
package ctrip.android.flight.component.schema;

import java.util.ArrayList;
import java.util.HashMap;

public class CachebeanInfoModel {
    public ArrayList<FieldInfoModel> arrayList;
    protected HashMap<String, ArrayList<FieldInfoModel>> hashMap = null;
    public String className;

    public ArrayList<FieldInfoModel> getAllCopyField(String str) {
        HashMap<String, ArrayList<FieldInfoModel>> hashMap = this.hashMap;
        if (hashMap != null) {
            return hashMap.get(str);
        }
        return null;
    }
}
