/*
 * Holds one passenger's order details as strings, each starting empty, and serialises a list of
 * them into a JSON array text with one object per passenger.
 */
package ctrip.android.flight.view.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VfOrderInfoModel {

    public String name;    // 姓名
    public String phone;    // 手机号
    public String idtype = "";    //证件类型
    public String id = "";    // 证件号
    public String fnumber = "";    // 航班号
    public String fdate = "";    // 航班日期
    public String depcode = "";    // 出发机场
    public String arrcode = "";    // 到达机场
    public String ticket = "";   // 电子票号

    public VfOrderInfoModel() {
        name = "";
        phone = "";
        idtype = "";
        id = "";
        fnumber = "";
        fdate = "";
        depcode = "";
        arrcode = "";
        ticket = "";
    }

    /**
     * Each JSON key equals the field name it carries.
     */
    public JSONObject toJSONObject() {
        HashMap<String, Object> mapInfo = new HashMap<String, Object>();
        mapInfo.put("name", name);
        mapInfo.put("phone", phone);
        mapInfo.put("idtype", idtype);
        mapInfo.put("id", id);
        mapInfo.put("fnumber", fnumber);
        mapInfo.put("fdate", fdate);
        mapInfo.put("depcode", depcode);
        mapInfo.put("arrcode", arrcode);
        mapInfo.put("ticket", ticket);
        return new JSONObject(mapInfo);
    }

    /**
     * A null or empty list gives null rather than "[]"; null entries are skipped, so a list
     * holding only nulls gives "[]".
     */
    public static String personsToString(ArrayList<VfOrderInfoModel> persons) {

        if (persons == null || persons.size() == 0) {
            return null;
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (VfOrderInfoModel person : persons) {
            if (person != null) {
                list.add(person.toJSONObject());
            }
        }
        return new JSONArray(list).toString();
    }
}
