/*
 * Contract the inland order page uses to talk to the extra-product module. It covers coupon
 * binding, coupon reference counts and coupon state, passenger changes, selected package lists and
 * amounts, and adding package and member-rights lines to order and pay price details. It also
 * handles conflicts, sold-out products, dialog results, and logging of init and create-order
 * state. Amounts are returned as long values, and the detail methods take an isNeedInvoice flag
 * alongside the separate needs-invoice amount getter.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces;

import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelV2;
import ctrip.android.flight.viewmodel.inland.model.FlightProductClauseModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface FlightInlandXOrderPageInteractiveInterface {
    public void notifyUsedUseCarCouponNum();

    public void notifyPassengerChange();

    public ArrayList<FlightProductClauseModel> parseSelectProductClause();

    public void clearAllBindCoupon();

    /**
     * Receives a Runnable tied to the end of extra-product initialisation; when it runs is up to
     * the implementation.
     */
    public void promiseOnXProductInitFinish(Runnable runnable);

    public void setSubmitViewDesc();

    public boolean isAutoBindCoupon(int productType);

    public boolean isMember();

    public void notifyExcuteDialogResult(String excuteResult, boolean noShowAgain);

    public boolean notifyInsuranceDetention();

    // 记录conflict场景
    public String setDispatchConflictXProduct(ArrayList<Integer> removeIds, Object processType);

    /**
     * Counterpart to setDispatchConflictXProduct; it takes no arguments, so it acts on whatever
     * conflict state the implementation keeps.
     */
    public void closeDispatchConflictXProduct();

    /**
     * Sold-out products arrive as string IDs, while the package lists here use Integer values.
     */
    public void removeSoldOutProduct(String[] soldOutIds);

    public ArrayList<Integer> getPackageTypeList();

    public ArrayList<Integer> getSelectedPackageList();

    long getPackageAmount();

    long getNeedInvoicePackageAmount();

    // 获取选中产品的金额
    public HashMap<Integer, Long> getSelectedPackageAmount();

    // 获取对应乘机人的packageAmount
    long getTempPackageAmount(ArrayList<CtripPassengerModel> passengerModels);

    /**
     * Returns the price-detail list, so callers should use the returned value rather than assume
     * the passed list was changed in place.
     */
    ArrayList<FlightOrderPriceDetailModel> addOrderPackageDetail(ArrayList<FlightOrderPriceDetailModel> priceDetailModels, boolean isNeedInvoice);

    /**
     * Pay-side counterpart of addOrderPackageDetail; it returns nothing, so any effect lands on
     * the passed pay model or other state.
     */
    void addPayPackageDetail(PayOrderAdditionalDetailInfoModel payOrderAdditionalDetailInfoModel, boolean isNeedInvoice);

    List<FlightOrderPriceDetailModelV2> addMemberRightsDetail(List<FlightOrderPriceDetailModelV2> priceDetailModels, boolean isNeedInvoice);

    void addPayMemberRightsDetail(PayOrderAdditionalDetailInfoModel payOrderAdditionalDetailInfoModel, boolean isNeedInvoice);

    public ArrayList<Integer> getSelectedPackageList4Dispatch();

    public int calcCouponRefCountByPackage(FlightAdditionalCouponViewModel addCoupon);

    public void notifyCouponStateChange(FlightAdditionalCouponViewModel addCoupon);

    public boolean isHasBuyUseCarProduct();

    public boolean isHasBuyDelayInsurance();

    public boolean isHasBuyInlandUseCarCoupon();

    //主要记录支持产品类型等
    public void recordCreateOrderXProductInfo();

    public void bindCouponWithPackage(int productType, FlightAdditionalCouponViewModel addCoupon, boolean isFromClickAutoSelect);

    public void notifyLogInitState(String sub);

}
