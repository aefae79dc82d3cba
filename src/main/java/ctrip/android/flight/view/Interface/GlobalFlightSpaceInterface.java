package ctrip.android.flight.view.Interface;

import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;

/**
 * 舱位列表交互
 */
public interface GlobalFlightSpaceInterface {
    //开发票
    void onClickInvoice(String type);

    //单个子模块导致舱位和基础仓里重新排列组合
    void onClickPosition(IntlFlightPolicyInfoViewModel model, String policySaleTotalPrice);

    //展示舱位语音弹窗
    void onPopPolicyInformation(IntlFlightPolicyInfoViewModel model);

}
