/*
 * Holds what was found when querying the delivery methods of an order change: support flags for
 * three methods, the order's activity list, display names keyed by type value, and the
 * merge-delivery view model. isDispatchTypeEnable counts the activities plus merge support to
 * decide whether there is a real choice, and getDispatchActivityModel looks up one activity by
 * type.
 */
package ctrip.android.flight.viewmodel;

import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.flight.view.common.util.DispatchActivityModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class DispatchModifyImportModel extends ViewModel {

    // 是不是进入了EMS
    public boolean isSupportedForEMS = false;
    // 邮局自取是不是已经查询过
    public boolean isSuportedForPJS = false;
    // 合并配送是不是已经查询过
    public boolean isSupportedForMRG = false;

    // 订单支持的活动列表
    public ArrayList<DispatchActivityModel> dispatchActivityList = new ArrayList<>();

    /**
     * Keys are the decimal text of a delivery type's getValue, so a type whose value is 3 is
     * stored under "3"; setDipatchTypeNameForKey must be passed keys in the same form.
     */
    private HashMap<String, String> dispatchTypeNameMap = new HashMap<>();

    // 合并配送
    public FlightModifyDispatchMergeViewModel mergeViewModel = new FlightModifyDispatchMergeViewModel();

    public String actvityRemark = "";

    public String getDispatchNameWithType(EFlightDeliveryType type) {
        // Returns null for a type whose name was never set.
        return dispatchTypeNameMap.get("" + type.getValue());
    }

    public void setDipatchTypeNameForKey(String key, String value) {
        dispatchTypeNameMap.put(key, value);
    }

    public boolean isDispatchTypeEnable() {
        // Counts activities plus one when merge is supported and needs at least two: one activity
        // with merge gives 2 and true, one activity alone gives 1 and false.
        return (dispatchActivityList.size() + (isSupportedForMRG ? 1 : 0)) >= 2;
    }


    public DispatchActivityModel getDispatchActivityModel(EFlightDispatchActivityType type) {
        for (DispatchActivityModel model : dispatchActivityList) {
            // The first activity with a matching type wins; with no match a new empty model is
            // returned, never null.
            if (model.activityType == type) {
                return model;
            }
        }
        return new DispatchActivityModel();
    }

    @Override
    public String toString() {
        // Leaves out the name map, the merge model and the remark.
        return "DispatchModifyImportModel{" +
                "isSupportedForEMS=" + isSupportedForEMS +
                ", isSuportedForPJS=" + isSuportedForPJS +
                ", isSupportedForMRG=" + isSupportedForMRG +
                ", dispatchActivityList=" + dispatchActivityList +
                '}';
    }


}
