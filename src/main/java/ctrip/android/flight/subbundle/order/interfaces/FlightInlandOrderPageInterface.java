/*
 * Contract the inland order page fulfils so other order components can drive booking. It covers
 * pre-booking and booking checks, error and sold-out dialogs, floating layers, passenger and
 * coupon refreshes, package-switch effects, and the steps that restart or continue order
 * submission. TAG holds the page class's fully qualified name as a plain string.
 */
package ctrip.android.flight.subbundle.order.interfaces;

import ctrip.android.flight.view.common.advertisement.FlightOrderBookingProcessADPage;

public interface FlightInlandOrderPageInterface {

    /**
     * 应该传 FlightOrderFragment.class.getName()
     */
    String TAG = "ctrip.android.flight.order.inland.fragment.FlightOrderFragment";

    /**
     * 执行下单前置校验
     */
    boolean performPreBookingCheck();


    /**
     * 执行下单校验
     */
    boolean performBookingCheck(int checkType, int errorID, int proID, int fID, boolean checkADError);

    /**
     * 设置行程单信息
     */
    void setTravelNote();

    /**
     * 更新明治产品融合逻辑
     */
    void updatePackageField();

    /**
     * 显示查看浮层
     */
    void showDescFloatingLayer(int stageNum, String productType, String CCGroupID);

    /**
     * 舱位已满时的弹框
     */
    void showCannotBookingDialog(boolean orderType, boolean isLowStageMember);

    /**
     * 获取预订流程广告点击交互类型
     */
    FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose getWhatNextDoWhenADClosed();

    /**
     * 重新点击提交订单步骤2
     */
    void reGoSubmitOrderStep2();

    /**
     * 刷新乘机人页面
     */
    void notifyPassengerFragmentRefreshOrderAmount();

    /**
     * 重新开始下单
     */
    void restartToOrder();

    /**
     * 乘机人手机号错误，自动跳转到错误
     */
    void handlePassengerPhoneNumInvalidScroll(int errorCode);

    /**
     * 显示错误信息弹框
     */
    void showErrorInfo(String title, String message, String errorCode, boolean useFrameWorkcover, boolean hideLoading, String errorType);

    /**
     * 开始下单第二阶段
     */
    void handleSendSubmitOrder();

    /**
     * Signals that the confirm fragment was created; it is paired with
     * notifyConfirmFragmentDestroy below.
     */
    void notifyConfirmFragmentCreate();

    void notifyConfirmFragmentDestroy();

    /**
     * 刷新订单额外的优惠券
     */
    void refreshAdditionalCouponView();

    /**
     * 切换航信会员注册模式
     */
    void renderMemberRegFrgmt();

    /**
     * 获取乘机人状态值：是否处于录入航信会员信息的模式
     */
    boolean isInAirlineMemberRegMode();

    /**
     * Takes the used and agency amounts as long values when a package switch changes the order
     * amount.
     */
    void amountChangeOnPackageSwitch(long usedAmount, long agencyAmount);

    /**
     * 切换超值套餐之后，重置超值套餐的配送方式的判定
     */
    void resetDispatchTypeIfConflictWithPackage();

    /**
     * Returns the page's OrderCommInterface, through which the submit text, submit fields and
     * price detail state are set.
     */
    FlightInlandTransitionPageInterface.OrderCommInterface getmOrderCommInterface();

    void showExcute(String key, CharSequence value, String leftButton, String rightButton, boolean isGo, boolean switchPackage, String bookingKey);

    void showAlertForSoldOutProduct(String productName);
}
