// Stand-in for the host app's ctrip.android.basebusiness.db.CTStorage (new name): hands out the key-value storage
// of ctrip.business.database.CTStorage.
package ctrip.android.basebusiness.db;

public class CTStorage {

    public static ctrip.business.database.CTStorage getInstance() {
        return ctrip.business.database.CTStorage.getInstance();
    }
}
