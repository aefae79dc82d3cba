// Stand-in for the host app's page data base class (ctrip.android.basebusiness.pagedata.CacheBean): the data one
// page hands to the next.
package ctrip.android.basebusiness.pagedata;

import java.io.Serializable;

public class CacheBean implements Serializable {

    /** Resets the bean's data; pages override it. */
    public void clean() {
    }
}
