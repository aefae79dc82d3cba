/*
 * Holds URL configurations. PageInfoUtil looks up hashMap by page tag and falls back to the empty
 * key.
 */
package ctrip.android.flight.component.schema;

import java.util.ArrayList;
import java.util.HashMap;

public class URLSInfoModel {
    public ArrayList<URLInfoModel> arrayList = new ArrayList<URLInfoModel>();
    public HashMap<String, URLInfoModel> hashMap = new HashMap<String, URLInfoModel>();
}
