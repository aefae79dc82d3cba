/*
 * A package type plus its per-item delivery settings, starting as type 0 with an empty, non-null
 * list.
 */
package ctrip.android.flight.viewmodel.dispatch;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 国内支持的配送方式
 */

public class DispatchPackageSettingModel implements Serializable {
    public int packageType = 0;
    public ArrayList<DispatchPackageSettingItemModel> dispatchPackageSettingItemList = new ArrayList<DispatchPackageSettingItemModel>();
}
