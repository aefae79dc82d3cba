// Stand-in for the host's ctrip.business.viewmodel.UserSelectRecord: one saved user choice (key and value).
package ctrip.business.viewmodel;

public class UserSelectRecord {

    private String item_key = "";
    private String item_value = "";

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
