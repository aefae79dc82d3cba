/*
 * Callback through which the policy list hands a tapped policy to its page.
 */
package ctrip.android.flight.view.adapter;

import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;

/**
 * 舱位列表点了“预订”：把选中的政策交给页面
 */
public interface BPCallBack {
    void onBP(IntlFlightPolicyInfoViewModel policyInfo);
}
