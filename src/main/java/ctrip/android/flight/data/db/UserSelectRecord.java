package ctrip.android.flight.data.db;

/**
 * One saved user record of the flight database (FlightUserInfo): the value a page (cache bean) keeps under
 * a key for a user.
 */
public class UserSelectRecord {
    private String userid = "";
    private String cacheBeanName = "";
    private String item_key = "";
    private String item_value = "";

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCacheBeanName() {
        return cacheBeanName;
    }

    public void setCacheBeanName(String cacheBeanName) {
        this.cacheBeanName = cacheBeanName;
    }

    public String getItem_key() {
        return item_key;
    }

    public void setItem_key(String item_key) {
        this.item_key = item_key;
    }

    public String getItem_value() {
        return item_value;
    }

    public void setItem_value(String item_value) {
        this.item_value = item_value;
    }
}
