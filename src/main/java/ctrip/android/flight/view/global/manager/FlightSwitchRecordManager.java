/*
 * Keeps one process-wide record of the last order page's product, policy and flights. init builds
 * a key from the order cache, compares it with the key stored on the previous call, and then
 * stores the new key. isPolicySame and getSwitchRecordFlag both report that comparison, so init
 * must run before either is read. The travel ticket model is stored and returned as given, and
 * init does not touch it.
 */
package ctrip.android.flight.view.global.manager;

import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.viewmodel.global.FlightTravelTicketViewModel;

import java.util.ArrayList;

/**
 * 国际填写页打包开关的记录：记住上一次填写页的航班及政策，再次进入同一航班同一政策时，
 * 打包沿用上次保存的开关，否则用默认开关。
 */
public class FlightSwitchRecordManager {
    private static FlightSwitchRecordManager sInstance = null;

    /**
     * This is null until the first init with a non-null bean, so that first comparison always
     * yields false.
     */
    private String lastPolicyKey = null;
    private boolean policySame = false;
    // 上一次填写页的通港票选择，同一航班再次进入时恢复
    private FlightTravelTicketViewModel travelTicketViewModel = null;

    public static FlightSwitchRecordManager getInstance() {
        if (sInstance == null) {
            sInstance = new FlightSwitchRecordManager();
        }
        return sInstance;
    }

    /**
     * 记录当前订单的航班及政策，并与上一次记录的比较
     */
    public void init(IntFlightOrderCacheBean orderCacheBean) {
        // A null bean clears the flag but keeps the stored key, so a later matching order still
        // compares against the older key.
        if (orderCacheBean == null) {
            policySame = false;
            return;
        }
        // For example, productID 7, policyID 9 and one leg with flights X1 and X2 departing on D
        // build the key 7|9|X1@D,X2@D,.
        String policyKey = buildPolicyKey(orderCacheBean);
        policySame = policyKey.equals(lastPolicyKey);
        lastPolicyKey = policyKey;
    }

    private String buildPolicyKey(IntFlightOrderCacheBean orderCacheBean) {
        StringBuilder key = new StringBuilder();
        if (orderCacheBean.policyInfoViewModel != null) {
            key.append(orderCacheBean.policyInfoViewModel.productID).append('|')
                    .append(orderCacheBean.policyInfoViewModel.policyID);
        }
        for (ArrayList<IntlFlightSegmentDetailViewModel> flights : orderCacheBean.segmentList) {
            // Each leg opens with a separator so that flights in different legs don't run
            // together.
            key.append('|');
            for (IntlFlightSegmentDetailViewModel flight : flights) {
                key.append(flight.flightNo).append('@').append(flight.departureDate4Display).append(',');
            }
        }
        return key.toString();
    }

    /**
     * 本次填写页与上一次是否同一航班、同一政策
     */
    public boolean isPolicySame() {
        return policySame;
    }

    /**
     * 告知H5打包是否沿用上次记录的开关
     */
    public boolean getSwitchRecordFlag() {
        return policySame;
    }

    public FlightTravelTicketViewModel getTravelTicketViewModel() {
        return travelTicketViewModel;
    }

    public void setTravelTicketViewModel(FlightTravelTicketViewModel travelTicketViewModel) {
        this.travelTicketViewModel = travelTicketViewModel;
    }
}
