/*
 * Declares what the inland order page can ask of the X-product layer: member and coupon state,
 * selected packages and their amounts, price and pay detail rows, dispatch conflicts, and dialog
 * callbacks. Coupon binding runs through calcCouponRefCountByPackage, bindCouponWithPackage and
 * notifyCouponStateChange, with clearAllBindCoupon acting on all bindings at once.
 * promiseOnXProductInitFinish accepts work that has to wait for X-product initialisation.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.inland;

import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelV2;
import ctrip.android.flight.viewmodel.inland.model.FlightDispatchDetailXProductModel;
import ctrip.android.flight.viewmodel.inland.model.FlightProductClauseModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface FlightInlandXOrderPageInteractiveInterface {

    boolean isMember();

    boolean isAutoBindCoupon(int packageCode);

    // 检测保险挽留
    boolean notifyInsuranceDetention();

    // 通知乘机人数量变化
    void notifyPassengerChange();

    // 通知当前存在使用车订单
    void notifyUsedUseCarCouponNum();

    ArrayList<Integer> getSelectedPackageList();

    ArrayList<Integer> getSelectedPackageList4Dispatch();

    ArrayList<FlightDispatchDetailXProductModel> getSelectedPackageList4DispatchDetail();

    boolean isHasBuyDelayInsurance();

    boolean isHasBuyUseCarProduct();

    boolean isHasBuyInlandUseCarCoupon();

    HashMap<Integer, Long> getSelectedPackageAmount();

    ArrayList<Integer> getPackageTypeList();

    // 选定优惠券与弹层中的权益包重合
    int calcCouponRefCountByPackage(FlightAdditionalCouponViewModel couponViewModel);

    void bindCouponWithPackage(int packageCode, FlightAdditionalCouponViewModel couponViewModel, boolean isBind);

    void notifyCouponStateChange(FlightAdditionalCouponViewModel couponViewModel);

    long getPackageAmount();

    /**
     * Unlike getPackageAmount, this takes a passenger list as its argument.
     */
    long getTempPackageAmount(ArrayList<CtripPassengerModel> passengers);

    /**
     * Receives the current price detail list and returns a list of the same type; callers should
     * keep the returned value, since the signature allows either the same list or a new one.
     */
    ArrayList<FlightOrderPriceDetailModel> addOrderPackageDetail(ArrayList<FlightOrderPriceDetailModel> priceDetailList, boolean isForPrice);

    void addPayPackageDetail(PayOrderAdditionalDetailInfoModel detailInfo, boolean isForPrice);

    long getNeedInvoicePackageAmount();

    void addPayMemberRightsDetail(PayOrderAdditionalDetailInfoModel detailInfo, boolean isForPrice);

    List<FlightOrderPriceDetailModelV2> addMemberRightsDetail(List<FlightOrderPriceDetailModelV2> priceDetailList, boolean isForPrice);

    /**
     * Returns a String and takes an untyped Object payload, so caller and implementation must
     * agree on both outside the type system.
     */
    String setDispatchConflictXProduct(ArrayList<Integer> packageList, Object data);

    void closeDispatchConflictXProduct();

    void recordCreateOrderXProductInfo();

    void setSubmitViewDesc();

    /**
     * 在保险Fragment创建前调用
     */
    void notifyLogInitState(String tag);

    /**
     * Takes a Runnable that should run after X-product initialisation finishes.
     */
    void promiseOnXProductInitFinish(Runnable task);

    /**
     * 订单创建成功，移除已满员权益
     * @param productCodes
     */
    void removeSoldOutProduct(String[] productCodes);

    void clearAllBindCoupon();

    /**
     * 双按钮弹窗回调
     */
    void onDoubleBtnDialogCallback(boolean isSure, String tag);

    /**
     * Tag-less overload; the tagged form can receive TAG_INLAND_X_DOUBLE_BTN_CONFIRM_DIALOG from
     * FlightInlandXProxyInterface.
     */
    void onDoubleBtnDialogCallback(boolean isSure);

    /**
     * 单按钮弹窗回调
     */
    void onSingleBtnDialogCallback();

    ArrayList<FlightProductClauseModel> parseSelectProductClause();
}
