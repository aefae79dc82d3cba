/*
 * Decides which additional coupons an inland flight order may show, select and bind, and how much
 * each selected coupon actually takes off. A fixed table pairing coupon types with package types
 * drives the filtering, binding, usability and reduction methods, linking X-product coupons to
 * packages the presenter reports. sendCheckCouponRequest validates a coupon, locally when it is
 * already valid or through a server call otherwise, then replaces the single selected coupon in
 * the shared FlightOrderCouponInfoModel. The detail and promotion builders turn that selection
 * into display rows and order data, which recordCreateOrderCouponInfo stores in the
 * FlightInlandXCreateOrderInfoUtil singleton.
 */
package ctrip.android.flight.view.common.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.business.enumclass.FlightInlandOrderPromotionTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionSettingModel;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXOrderPageInteractiveInterface;
import ctrip.android.flight.subbundle.xproduct.util.FlightInlandXCreateOrderInfoUtil;
import ctrip.android.flight.view.common.view.UseAdditionalCouponFragment;
import ctrip.android.flight.view.inland.fragment.FlightOrderFragment;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelV2;
import ctrip.android.flight.viewmodel.common.model.FlightOrderCouponInfoModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each row of the private table below pairs a coupon type with a package type: coupon type 5 goes
 * with packages 10 and 11, type 8 with 9, and type 7 with 20. A coupon type may appear in several
 * rows. Lookups that need every matching package therefore collect all rows, while
 * getXProductTypeByCouponType stops at the first row whose package is in the given list.
 */
public class FlightCouponUtil {

    /**
     * 列表为：  整型数组[couponType,packageType]
     */
    private static int[][] COUPON_PACKAGE_TYPE_MAPPING_INLAND = {
            new int[]{5, 10},new int[]{5, 11},
            new int[]{8, 9},
            new int[]{7, 20}};

    /**
     * Removes each X-product coupon whose type has no table row pairing it with a package in
     * packageTypeList; all other coupons stay. With an empty package list, every X-product coupon
     * goes. Removals are collected first and applied after the loop, because removing from the
     * same list inside a for-each would throw ConcurrentModificationException.
     */
    public static void filterInValidCoupon(ArrayList<Integer> packageTypeList,FlightOrderCouponInfoModel couponInfoModel){
        ArrayList<FlightAdditionalCouponViewModel> removeFlightAdditionalCouponViewModelList = new ArrayList<>();
        for (FlightAdditionalCouponViewModel couponViewModel : couponInfoModel.additionalCouponList) {
            if(couponViewModel.isXProductCoupon()){
                boolean include = false;
                for (Integer packageType : packageTypeList) {
                    if(checkPackageTypeAndCouponType(packageType,couponViewModel.couponType)){
                        include = true;
                        break;
                    }
                }
                if(!include){
                    //半径优惠券不在套餐型补列表中
                    removeFlightAdditionalCouponViewModelList.add(couponViewModel);
                }
            }

        }
        couponInfoModel.additionalCouponList.removeAll(removeFlightAdditionalCouponViewModelList);
        // The backup is reset to a shallow copy of the filtered list, so both lists hold the same
        // coupon objects but later additions to one do not appear in the other.
        couponInfoModel.additionalCouponListBackup = (ArrayList<FlightAdditionalCouponViewModel>) couponInfoModel.additionalCouponList.clone();
    }

    /**
     * 自动绑定附加优惠券（如果半径产品优惠券的价值高于机票优惠券的话）
     */
    public static void pickInlandOrderPackageAndBindCoupon(FlightOrderViewModel model,
                                                          FlightInlandXOrderPageInteractiveInterface packagePresenter,
                                                          final FlightOrderFragment orderFragment,
                                                          Fragment hostFragment,
                                                          FragmentActivity activity,final UseAdditionalCouponFragment.UseCouponFragmentCallBack callBack) {
        // Without a presenter there are no package types to match, so nothing is bound.
        if(packagePresenter == null){
            return;
        }
        FlightOrderCouponInfoModel infoModel = model.flightOrderCouponInfoModel;
        //先找出最优恵的机票优惠券
        FlightAdditionalCouponViewModel bestTicketCoupon = new FlightAdditionalCouponViewModel();
        // Both searches start from a freshly built coupon as the baseline and keep a candidate
        // only when its price is strictly higher, so among equal prices the earliest coupon in the
        // list wins.
        for (FlightAdditionalCouponViewModel couponViewModel : infoModel.additionalCouponList) {
            // Only couponType 1 counts as a ticket coupon here.
            if(couponViewModel.couponType == 1
                    && couponViewModel.priceTypeAmount.priceValue > bestTicketCoupon.priceTypeAmount.priceValue){
                bestTicketCoupon = couponViewModel;
            }
        }
        // ==半径====
        FlightAdditionalCouponViewModel bestXProductCoupon = new FlightAdditionalCouponViewModel();
        for (FlightAdditionalCouponViewModel couponViewModel : infoModel.additionalCouponList) {
            //半径
            if(couponViewModel.isXProductCoupon()
                    && couponViewModel.priceTypeAmount.priceValue > bestXProductCoupon.priceTypeAmount.priceValue){
                bestXProductCoupon = couponViewModel;
            }
        }
        // Auto-binding needs the best X-product coupon to beat the best ticket coupon strictly; on
        // a tie the ticket coupon is kept. The presenter then decides for the package type
        // resolved through the table from its package list, or for type 0 when nothing matches.
        // Example: a ticket coupon of 1500 and a type-5 coupon of 2000, with package 11 in the
        // list, lead to isAutoBindCoupon(11).
        if(bestXProductCoupon.priceTypeAmount.priceValue
                > bestTicketCoupon.priceTypeAmount.priceValue
                && packagePresenter.isAutoBindCoupon(getXProductTypeByCouponType(packagePresenter.getPackageTypeList(),bestXProductCoupon.couponType))){
            // The callback only asks the view to refresh its state; the selection itself is
            // already updated inside sendCheckCouponRequest before the callback runs.
            Runnable callBackTmp = new Runnable() {
                @Override
                public void run() {
                    if(callBack!=null) {
                        //只刷新状态
                        callBack.refreshCouponView(true);
                    }
                }
            };
            // This call passes no unsupported types and no backup list. It skips the type-3 use
            // condition, requires a matching selected package, hides the progress cover and marks
            // the call as automatic, so once the order fragment flags that an order was sent, the
            // request selects nothing. payAmount is 0, which is read only for new coupons with
            // deductionStrategyType 3.
            sendCheckCouponRequest(bestXProductCoupon,null,false,true,
                    hostFragment,activity, model.policyID,1,1,
                    0, packagePresenter.getSelectedPackageList(),packagePresenter.getSelectedPackageAmount(),null,
                    infoModel,callBackTmp,false,true
                    ,orderFragment.isHasSendOrderToNotAutoBindCoupon);
        }
    }

    /**
     * Returns the first package type, in table order, that pairs with couponType and is present in
     * packageTypeList, or 0 when none does. Example: couponType 5 with list [11] skips row {5,10}
     * because 10 is absent, and returns 11; couponType 6 returns 0.
     */
    public static int getXProductTypeByCouponType(ArrayList<Integer> packageTypeList,int couponType) {
        int packageTypeFinal=0;
        for (int i = 0; i < COUPON_PACKAGE_TYPE_MAPPING_INLAND.length; i++) {
            if(COUPON_PACKAGE_TYPE_MAPPING_INLAND[i][0] == couponType){
                int packageType = COUPON_PACKAGE_TYPE_MAPPING_INLAND[i][1];
                if(packageTypeList.contains(packageType)){
                    packageTypeFinal = packageType;
                    break;
                }
            }
        }
        return packageTypeFinal;
    }

    /**
     * 检查优惠券类型和套餐型类型关联
     */
    public static boolean checkPackageTypeAndCouponType(int packageType,int couponType){
        // True only when an exact row exists: packageType 10 with couponType 5 gives true, while
        // packageType 9 with couponType 5 gives false because type 5 pairs only with 10 and 11.
        boolean exist = false;
        for (int i = 0; i < COUPON_PACKAGE_TYPE_MAPPING_INLAND.length; i++) {
            if(COUPON_PACKAGE_TYPE_MAPPING_INLAND[i][0] == couponType
               &&COUPON_PACKAGE_TYPE_MAPPING_INLAND[i][1] == packageType){
                exist = true;
                break;
            }
        }
        return exist;
    }
    /**
     * 可否使用的时候供使用
     */
    public static boolean canCouponUse4Confirm(FlightAdditionalCouponViewModel couponViewModel){
        // Only couponType 3 passes; null and every other type fail, which the useCondition branch
        // of checkCouponUseCondition relies on.
        return couponViewModel != null && couponViewModel.couponType == 3;
    }

    /**
     * Coupons that are not X-product coupons are always usable. An X-product coupon is usable when
     * some package in packageTypeList pairs with its type and does not have a zero amount in
     * packageAmountMatched. With a null map the amount check passes, so any pairing package is
     * enough. Example: type 8 with list [9] and map {9: 0} gives false; map {9: 4500} gives true.
     */
    public static boolean isCanUseXProductCoupon(FlightAdditionalCouponViewModel flightAdditionalCouponViewModel
                                                 , ArrayList<Integer> packageTypeList
                                                 , Map<Integer,Long> packageAmountMatched){
        if(flightAdditionalCouponViewModel.isXProductCoupon()){
            //需要被勾选
            for (Integer integer : packageTypeList) {
                if(checkPackageTypeAndCouponType(integer,flightAdditionalCouponViewModel.couponType)
                        && !isSelectedPackagePriceZero(packageAmountMatched,integer)){
                    //已经勾选
                    return true;
                }
            }
            return false;
        }else {
            return true;
        }
    }

    public static boolean isSelectedPackagePriceZero(Map<Integer,Long> packageAmountMatched,Integer integer){
        // A null map means no amounts are known, so nothing counts as zero-priced.
        return packageAmountMatched!=null&&packageAmountMatched.get(integer)==0;
    }

    /**
     * 有任一0元，就返回true
     */
    public static boolean isSelectedPackagePriceZero(Map<Integer,Long> packageAmountMatched
                        , ArrayList<Integer> packageTypeList
                        , FlightAdditionalCouponViewModel flightAdditionalCouponViewModel){
        // Scans every package instead of stopping at the first hit; the result is true when any
        // package that pairs with the coupon's type has a zero amount.
        boolean hasZero = false;
        for (Integer integer : packageTypeList) {
            if(isSelectedPackagePriceZero(packageAmountMatched,integer)
                    && checkPackageTypeAndCouponType(integer,flightAdditionalCouponViewModel.couponType)){
                hasZero = true;
            }
        }
        return hasZero;
    }
    /**
     * 获取优惠券名称
     */
    public static String getCouponName(FlightAdditionalCouponViewModel couponViewModel){
        // Type 6 and unknown types share the same generic name, so the type cannot be recovered
        // from the text.
        switch (couponViewModel.couponType){
            case 1:
                return "机票优惠券";
            case 2:
                return "机＋铁优惠券";
            case 3:
                return "接送机优惠券";
            case 4:
                return "WIFI优惠券";
            case 5:
                return "休息室优惠券";
            case 6:
                return "优惠券";
            case 7:
                return "停车场优惠券";
            case 8:
                return "安检通道优惠券";
            default:
                return "优惠券";
        }
    }
    /**
     * 简化App端语意，统一称呼对应xxx产品
     */
    public static String getXCouponServiceName(FlightAdditionalCouponViewModel couponViewModel){
        // Only the X-product types 5, 7 and 8 get a specific name; the text is inserted into the
        // select-first toast in checkCouponUseCondition.
        switch (couponViewModel.couponType){
            case 5:
                return "休息室产品";
            case 7:
                return "停车场产品";
            case 8:
                return "安检通道产品";
            default:
                return "对应产品";
        }
    }

    public static void bindInlandXProductCoupon(FlightOrderCouponInfoModel mFlightOrderCouponInfoModel, FlightInlandXOrderPageInteractiveInterface packagePresenter, boolean isOrderFragmentSelectCoupon) {
        if(mFlightOrderCouponInfoModel == null) {
            return;
        }
        if(packagePresenter == null){
            return;
        }
        // When this is not triggered by a selection on the order page, the presenter is first told
        // of a null coupon and then of each selected X-product coupon, so its coupon state is
        // rebuilt from the current selection.
        if(!isOrderFragmentSelectCoupon) {
            //订单页产品选择券时，不需要执行此操作
            packagePresenter.notifyCouponStateChange(null);
        }
        if(mFlightOrderCouponInfoModel.selectedCouponList != null && mFlightOrderCouponInfoModel.selectedCouponList.size() > 0) {
            for (FlightAdditionalCouponViewModel flightAdditionalCouponViewModel : mFlightOrderCouponInfoModel.selectedCouponList) {

                if (flightAdditionalCouponViewModel.isXProductCoupon()) {
                    // The package type comes from the presenter's package list and is 0 when no
                    // row matches; binding still runs with that value.
                    int packageTypeCurrent = getXProductTypeByCouponType(packagePresenter.getPackageTypeList(),flightAdditionalCouponViewModel.couponType);
                    if(!isOrderFragmentSelectCoupon) {
                        packagePresenter.notifyCouponStateChange(flightAdditionalCouponViewModel);
                    }
                    packagePresenter.bindCouponWithPackage(packageTypeCurrent,flightAdditionalCouponViewModel,false);
                }
            }
        }
    }

    /**
     * Converts an amount in hundredths to a decimal string by exact BigDecimal division, which
     * always terminates for a divisor of 100: 12345 gives "123.45", 150 gives "1.5" and 1000 gives
     * "10", with no trailing zeros added.
     */
    public static String getPriceValueForDisplay(long priceValue) {
        BigDecimal priceValueBD = new BigDecimal(priceValue);
        priceValueBD = priceValueBD.divide(new BigDecimal(100));
        return priceValueBD.toString();
    }

    /**
     * 根据套餐价格，计算截流产品优惠券实际立减的金额
     */
    public static long calculateReduceAmount(FlightInlandXOrderPageInteractiveInterface packagePresenter,FlightAdditionalCouponViewModel couponViewModel){
        if(couponViewModel == null || packagePresenter == null) {
            return 0;
        }
        long reduceAmount = 0;
        //不是立减类优惠券
        if(couponViewModel.couponTypeID != 1){
            return 0;
        }
        //截流产品优惠券
        if(couponViewModel.isXProductCoupon()) {
            //需要针对套餐型类型
            Set<Integer> packageTypeMatchedSet = new HashSet<>();
            // Every package type paired with the coupon type is collected, because one coupon type
            // may cover several packages.
            for (int i = 0; i < COUPON_PACKAGE_TYPE_MAPPING_INLAND.length; i++) {
                if (COUPON_PACKAGE_TYPE_MAPPING_INLAND[i][0] == couponViewModel.couponType) {
                    //需要匹配的
                    packageTypeMatchedSet.add(COUPON_PACKAGE_TYPE_MAPPING_INLAND[i][1]);
                }
            }

            // The reduction is the sum of the selected amounts for those packages, capped at the
            // coupon's face value, so it exceeds neither the coupon's value nor what the packages
            // cost. Example: type 5 with face value 3000 and selected {10: 2000, 11: 1500} sums to
            // 3500 and is capped at 3000; with only {10: 2000} it is 2000.
            for (Map.Entry<Integer, Long> entry : packagePresenter.getSelectedPackageAmount().entrySet()) {
                if (packageTypeMatchedSet.contains(entry.getKey())) {
                    reduceAmount += entry.getValue();
                }
            }
            //套餐价格累加改变了机票优惠券实际立减金额，防溢出
            if (reduceAmount > couponViewModel.priceTypeAmount.priceValue) {
                reduceAmount = couponViewModel.priceTypeAmount.priceValue;
            }
        }else{
            //机票优惠券
            reduceAmount = couponViewModel.priceTypeAmount.priceValue;
        }

        return reduceAmount;
    }

    /**
     * 获取指定类型优惠券总立减金额
     */
    public static long calculateCouponTotalReduceAmountByType(int couponTypeID,FlightInlandXOrderPageInteractiveInterface packagePresenter,FlightOrderCouponInfoModel couponInfoModel) {
        // Returns 0 for a missing model, an empty selection or a missing presenter. Otherwise it
        // adds the per-coupon reduction of each selected coupon whose couponTypeID equals the
        // argument and whose face value is positive.
        if (couponInfoModel == null
                || couponInfoModel.selectedCouponList == null
                || couponInfoModel.selectedCouponList.isEmpty()
                || packagePresenter == null) {
            return 0;
        }
        long totalAmount = 0;
        for (FlightAdditionalCouponViewModel couponViewModel : couponInfoModel.selectedCouponList) {
            if(couponViewModel.couponTypeID == couponTypeID && couponViewModel.priceTypeAmount.priceValue > 0) {
                totalAmount += calculateCouponItemReduceAmount(packagePresenter, couponViewModel);
            }
        }
        return totalAmount;
    }

    /**
     * 获取单张优惠券立减金额
     */
    public static long calculateCouponItemReduceAmount(FlightInlandXOrderPageInteractiveInterface packagePresenter, FlightAdditionalCouponViewModel couponViewModel) {
        // Uses the same reduction rule as calculateReduceAmount but does not check couponTypeID,
        // so callers filter by type themselves: the V2 and pay builders pass only type-1 coupons,
        // and the total passes whichever type it was asked for.
        if (couponViewModel == null || packagePresenter == null) {
            return 0;
        }
        long reduceAmount = 0;
        long couponAmount = couponViewModel.priceTypeAmount.priceValue;
        //截流产品优惠券
        if(couponViewModel.isXProductCoupon()) {
            //需要针对套餐型类型
            Set<Integer> packageTypeMatchedSet = new HashSet<>();
            for (int i = 0; i < COUPON_PACKAGE_TYPE_MAPPING_INLAND.length; i++) {
                if (COUPON_PACKAGE_TYPE_MAPPING_INLAND[i][0] == couponViewModel.couponType) {
                    //需要匹配的
                    packageTypeMatchedSet.add(COUPON_PACKAGE_TYPE_MAPPING_INLAND[i][1]);
                }
            }

            for (Map.Entry<Integer, Long> entry : packagePresenter.getSelectedPackageAmount().entrySet()) {
                if (packageTypeMatchedSet.contains(entry.getKey())) {
                    reduceAmount += entry.getValue();
                }
            }
            //套餐价格累加改变了机票优惠券实际立减金额，防溢出
            if (reduceAmount > couponViewModel.priceTypeAmount.priceValue) {
                reduceAmount = couponViewModel.priceTypeAmount.priceValue;
            }
        }else{
            //机票优惠券
            reduceAmount = couponAmount;
        }

        return reduceAmount;
    }

    /**
     * 映射优惠券类型到促销category，未知类型为0
     */
    public static int getPromotionNewCategoryByCouponType(int couponType) {
        // Types 1, 3, 5, 7 and 8 map to categories 1 through 5 in that order; every other type,
        // including 2, 4 and 6, maps to 0.
        int category = 0;
        switch (couponType) {
            case 1: //机票优惠券
                category = 1;
                break;
            case 3: //接送机优惠券
                category = 2;
                break;
            case 5: //休息室优惠券
                category = 3;
                break;
            case 7: //停车场优惠券
                category = 4;
                break;
            case 8: //安检通道优惠券
                category = 5;
                break;
            default:
                category = 0;
                break;
        }
        return category;
    }

    public static void sendCheckCouponRequest(@NonNull final FlightAdditionalCouponViewModel couponViewModel
            ,@Nullable final ArrayList<Integer> unSupportCouponTypeList,final boolean useCondition,final boolean checkXProductTypeCount
            , final Fragment currentFragment, final FragmentActivity activity, String policyID,int getPolicyModel
            , int mWorkModel, final long payAmount, final ArrayList<Integer> packageTypeList
            , final Map<Integer,Long> selectedPackageAmount
            , @Nullable final ArrayList<FlightAdditionalCouponViewModel> inlandAdditionalCouponBackupList
            , final FlightOrderCouponInfoModel couponInfoModel
            , @Nullable final Runnable callBack, boolean showProcess, final boolean canAutoUse,final boolean isHasSendOrderToNotAutoBindCoupon) {

        // The usage event is logged before any check, so it is recorded even when the coupon is
        // later rejected.
        CtripActionLogUtil.logCode(couponViewModel.isNew ? "c_use_new" : "c_use_exist");

        //验证过的券不需要验证直接使用
        if (couponViewModel.isValid ) {
            // Coupons already marked valid skip the server. For an automatic pick, once the order
            // fragment reports that an order was sent, nothing is selected, so a late auto-bind
            // cannot change the selection.
            boolean notUse = canAutoUse&&isHasSendOrderToNotAutoBindCoupon;
            if(notUse){
                return;
            }
            //校验优惠券使用条件
            if(checkCouponUseCondition(couponViewModel,unSupportCouponTypeList
                    , packageTypeList,checkXProductTypeCount,useCondition,selectedPackageAmount)) {
                // The selection is kept to one coupon: the first entry is unmarked and the list
                // cleared before the new coupon is marked used and added. The callback runs after
                // the toast.
                if (couponInfoModel.selectedCouponList.size() > 0) {
                    couponInfoModel.selectedCouponList.get(0).isUse = false;
                    couponInfoModel.selectedCouponList.clear();
                }
                couponViewModel.isUse = true;
                couponInfoModel.selectedCouponList.add(couponViewModel);
                CommonUtil.showToast("验证成功");
                if(callBack != null) {
                    callBack.run();
                }
            }

        } else {
            // Coupons that are not yet valid are checked by a server request built from the policy
            // ID and the two mode arguments; showProcess controls both the progress indicator and
            // the cover.
            SenderResultModel senderResultModel = FlightCommonSender.getIns().sendCheckAdditionalCoupon(couponViewModel,policyID,getPolicyModel,mWorkModel);
            CtripBussinessExchangeModel.BussinessSendModelBuilder mBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            mBuilder.setbIsShowErrorInfo(true).setJumpFirst(false)
                    .setbShowProcess(showProcess).setProcessText("").setbShowCover(showProcess);
            mBuilder.addServerInterface(new CtripServerInterfaceNormal() {
                @Override
                public void bussinessFail(String s, ResponseModel responseModel, boolean b) {
                    // Every failure except error code 90001 shows the server's error text; 90001
                    // fails silently.
                    if (responseModel.getErrorCode() != 90001) {
                        CommonUtil.showToast(responseModel.getErrorInfo());
                    }
                }

                @Override
                public void bussinessSuccess(String s, ResponseModel responseModel, boolean b) {
                    // The automatic-pick guard is checked again here because the order may have
                    // been sent while the request was in flight.
                    boolean notUse = canAutoUse&&isHasSendOrderToNotAutoBindCoupon;
                    if(notUse){
                        return;
                    }

                    // A non-empty errorMessage on the coupon model counts as a rejection: it is
                    // shown and the coupon is not selected.
                    if (!TextUtils.isEmpty(couponViewModel.errorMessage)) {
                        CommonUtil.showToast(couponViewModel.errorMessage);
                    } else {
                        //满减才需要判断
                        if (couponViewModel.isNew && couponViewModel.deductionStrategyType == 3) {
                            FlightCommonUtil.setSatisfyAmount(couponViewModel, payAmount);
                            if (!couponViewModel.isSatisfy) {
                                CommonUtil.showToast("当前机票价格不可使用该优惠券");
                                return;
                            }
                        }
                        //校验优惠券使用条件
                        if(checkCouponUseCondition(couponViewModel,unSupportCouponTypeList
                                , packageTypeList,checkXProductTypeCount,useCondition,selectedPackageAmount)){
                            if (couponInfoModel.selectedCouponList.size() > 0) {
                                couponInfoModel.selectedCouponList.get(0).isUse = false;
                                couponInfoModel.selectedCouponList.clear();
                            }
                            couponViewModel.isUse = true;
                            couponInfoModel.selectedCouponList.add(couponViewModel);
                            // A new coupon becomes a stored coupon once selected and is appended
                            // to the caller's backup list and to the model's backup, so both
                            // include it; either list is skipped when null.
                            if (couponViewModel.isNew) {
                                //true: 新券，false：存量券
                                couponViewModel.isNew = false;
                                if(inlandAdditionalCouponBackupList != null) {
                                    inlandAdditionalCouponBackupList.add(couponViewModel);
                                }
                                if(couponInfoModel.additionalCouponListBackup != null) {
                                    couponInfoModel.additionalCouponListBackup.add(couponViewModel);
                                }
                            }
                            CommonUtil.showToast("验证成功");
                            if(callBack != null) {
                                callBack.run();
                            }
                        }
                    }
                }
            });
            // The request is tied to the given fragment and activity. Selection happens only in
            // the success callback, so the caller sees no change when this method returns.
            CtripServerManager.getTargetNow(mBuilder.create(), currentFragment, activity);
        }
    }

    /**
     * 该优惠券是否可以使用
     * @return true:可以使用 
     */
    private static boolean checkCouponUseCondition(@NonNull final FlightAdditionalCouponViewModel couponViewModel
            ,@Nullable final ArrayList<Integer> unSupportCouponTypeList
            , ArrayList<Integer> packageTypeList, boolean checkXProductTypeCount,boolean useCondition,Map<Integer,Long> selectedPackageAmount) {
        // Checks run in a fixed order and stop at the first failure, which shows its own toast.
        // The first check covers an X-product coupon without a usable selected package, when
        // checkXProductTypeCount is set. The second covers the type-3 condition, when useCondition
        // is set. The last covers the unsupported-type list. Example: a type-7 coupon with package
        // 20 absent from packageTypeList fails the first check, and the toast names its service.
        boolean canUse = false;
        if(couponViewModel.isXProductCoupon()  && checkXProductTypeCount && !isCanUseXProductCoupon(couponViewModel,packageTypeList,selectedPackageAmount)){
            CommonUtil.showToast(String.format("请先选择%s再来用券哦~",getXCouponServiceName(couponViewModel)));
        } else if (useCondition && !canCouponUse4Confirm(couponViewModel)) {
            CommonUtil.showToast("未满足优惠券使用条件，无法使用");
        } else if(unSupportCouponTypeList!=null && unSupportCouponTypeList.contains(couponViewModel.couponType)){
            CommonUtil.showToast("请先选择接送机服务再来用券哦");
        } else {
            canUse = true;
        }
        return canUse;
    }

    /***
     * 返回创建订单时的优惠券促销数据
     */
    public static List<FlightInlandPromotionSettingModel> getAdditionalCouponCreateOrderModel(FlightDetailBaseCacheBean inlandQueryParams) {
        List<FlightInlandPromotionSettingModel> promotionList = new ArrayList<FlightInlandPromotionSettingModel>();
        // Promotions are built only when the detail bean supports additional coupons and a
        // selection exists; otherwise an empty list is returned, never null.
        if (inlandQueryParams.supportAdditionalCoupon &&
                inlandQueryParams.flightOrderViewModel.flightOrderCouponInfoModel != null &&
                inlandQueryParams.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList != null
                && !inlandQueryParams.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList.isEmpty()) {
            for (FlightAdditionalCouponViewModel flightAdditionalCouponViewModel :  inlandQueryParams.flightOrderViewModel.flightOrderCouponInfoModel.selectedCouponList) {
                // A coupon is sent only when it has a non-empty extension and isSatisfy is set;
                // the extension is carried into extendInformation.
                if(flightAdditionalCouponViewModel!=null && !StringUtil.emptyOrNull(flightAdditionalCouponViewModel.extension) && flightAdditionalCouponViewModel.isSatisfy) {
                    FlightInlandPromotionSettingModel promotionSettingModel = new FlightInlandPromotionSettingModel();
                    promotionSettingModel.promotionType = FlightInlandOrderPromotionTypeEnum.AdditionalCoupon;
                    promotionSettingModel.promotionNewType = 8;
                    // price refers to the coupon's own PriceType object, not a new one.
                    promotionSettingModel.price = flightAdditionalCouponViewModel.priceTypeAmount;
                    promotionSettingModel.count = 1;//优惠券只有1份的概念
                    // The amount is face value times a count fixed at 1, so a coupon worth 2000
                    // gives amount 2000; the package-capped reduction is not used here.
                    promotionSettingModel.amount = new PriceType(promotionSettingModel.price.priceValue * promotionSettingModel.count);
                    promotionSettingModel.extendInformation = flightAdditionalCouponViewModel.extension;
                    promotionSettingModel.promotionNewCategory = getPromotionNewCategoryByCouponType(flightAdditionalCouponViewModel.couponType);
                    promotionList.add(promotionSettingModel);
                }
            }
        }

        return promotionList;
    }

    /***
     * 根据优惠券获取积木盒价格明细-立减部分
     */
    public static List<FlightOrderPriceDetailModel> getAdditionalCouponPriceDetail(FlightInlandXOrderPageInteractiveInterface packagePresenter,FlightOrderCouponInfoModel couponInfoModel,boolean isHasPackageSelected) {
        List<FlightOrderPriceDetailModel> flightOrderPriceDetailModelList = new ArrayList<>();

        // When a package is selected, the list previously stored in the
        // FlightInlandXCreateOrderInfoUtil singleton is returned as is; otherwise rows are built
        // from the current selection.
        if(isHasPackageSelected) {
            //订单页勾选了XProduct才传递（券需要勾选套餐类型相关的才算使用）
            flightOrderPriceDetailModelList = FlightInlandXCreateOrderInfoUtil.getInstance().getCouponPriceDetailList();
        } else {
            if (couponInfoModel.selectedCouponList != null && couponInfoModel.selectedCouponList.size() > 0) {
                for (FlightAdditionalCouponViewModel couponViewModel : couponInfoModel.selectedCouponList) {
                    // Only direct-reduction coupons (couponTypeID 1) with a positive face value
                    // get a row.
                    if(couponViewModel == null || couponViewModel.couponTypeID != 1
                            || couponViewModel.priceTypeAmount.priceValue <= 0) {
                        continue;
                    }
                    // Ticket coupons show their face value. X-product coupons show the
                    // package-capped reduction from calculateReduceAmount under their type name.
                    // Example: a type-5 coupon worth 3000, against 2000 of selected packages,
                    // shows "-¥20".
                    if (!couponViewModel.isXProductCoupon()) {
                        //机票券
                        StringBuilder subTotal = new StringBuilder();
                        subTotal.append("-")
                                .append("¥")
                                .append(couponViewModel.priceTypeAmount.getPriceValueForDisplay());

                        FlightOrderPriceDetailModel flightOrderPriceDetailModel = new FlightOrderPriceDetailModel();
                        flightOrderPriceDetailModel.labelStr = "优惠立减";
                        flightOrderPriceDetailModel.valueStr = subTotal.toString();
                        flightOrderPriceDetailModel.countStr = "×1份";
                        flightOrderPriceDetailModel.type = 2;
                        flightOrderPriceDetailModelList.add(flightOrderPriceDetailModel);
                    }else{
                        //XProduct券，从实际抵扣金额中查询
                        long reduceAmount = calculateReduceAmount(packagePresenter,couponViewModel);
                        StringBuilder subTotal = new StringBuilder();
                        subTotal.append("-")
                                .append("¥")
                                .append(getPriceValueForDisplay(reduceAmount));

                        FlightOrderPriceDetailModel flightOrderPriceDetailModel = new FlightOrderPriceDetailModel();
                        flightOrderPriceDetailModel.labelStr = getCouponName(couponViewModel) + "立减";
                        flightOrderPriceDetailModel.valueStr = subTotal.toString();
                        flightOrderPriceDetailModel.countStr = "×1份";
                        flightOrderPriceDetailModel.type = 2;
                        flightOrderPriceDetailModelList.add(flightOrderPriceDetailModel);
                    }
                }
            }
        }
        return flightOrderPriceDetailModelList;
    }

    /***
     * 根据优惠券获取积木盒价格明细-立减部分
     *
     * @return v2
     */
    public static List<FlightOrderPriceDetailModelV2> getAdditionalCouponPriceDetailV2(FlightInlandXOrderPageInteractiveInterface packagePresenter, FlightOrderCouponInfoModel couponInfoModel, boolean isHasPackageSelected) {
        List<FlightOrderPriceDetailModelV2> flightOrderPriceDetailModelList = new ArrayList<>();

        if(isHasPackageSelected) {
            //订单页勾选了XProduct才传递（券需要勾选套餐类型相关的才算使用）
            flightOrderPriceDetailModelList = FlightInlandXCreateOrderInfoUtil.getInstance().getCouponPriceDetailListV2();
        } else {
            // Rows are built only from type-1 coupons with a positive face value; if none remain,
            // the empty list is returned.
            List<FlightAdditionalCouponViewModel> couponViewModels = getAdditionalCouponByType(1, couponInfoModel.selectedCouponList);
            List<FlightAdditionalCouponViewModel> couponsAvailable = getAdditionalCoupon4AvailablePrice(couponViewModels);
            if (couponsAvailable == null || couponsAvailable.isEmpty()) {
                return flightOrderPriceDetailModelList;
            }
            // The prefix text comes from a string resource and is used for both the child rows and
            // the total.
            String rmbChar = CtripBaseApplication.getInstance().getString(1510539264);
            FlightOrderPriceDetailModelV2 parentModel = new FlightOrderPriceDetailModelV2();
            StringBuilder subTotal = new StringBuilder();
            // One coupon gives a single parent row titled with its display name and no children.
            // Several coupons give a parent with the generic label, one child row per coupon, and
            // the sum in the parent. Example: a ticket coupon of 1000 and an X-product coupon
            // reducing 500 give two children and a parent total of 1500.
            boolean isSingleCoupon = (couponsAvailable.size() == 1);
            String parentLabelStr = "优惠券立减";
            long couponAmount = 0;
            for (FlightAdditionalCouponViewModel couponViewModel : couponsAvailable) {
                long reduceAmount = 0;
                if (couponViewModel.isXProductCoupon()) {
                    //XProduct券，从实际抵扣金额中查询
                    reduceAmount = calculateCouponItemReduceAmount(packagePresenter,couponViewModel);
                } else {
                    //机票优惠券
                    reduceAmount = couponViewModel.priceTypeAmount.priceValue;
                }
                couponAmount += reduceAmount;
                if(isSingleCoupon) {
                    parentLabelStr = couponViewModel.getCouponDisplayName();
                } else {
                    String childLabelStr = couponViewModel.getCouponDisplayName();
                    StringBuilder childSubTotal = new StringBuilder();
                    childSubTotal.append("-")
                            .append(rmbChar)
                            .append(StringUtil.toDecimalString(reduceAmount));
                    FlightOrderPriceDetailModelV2 childPriceDetailModel = new FlightOrderPriceDetailModelV2();
                    childPriceDetailModel.setGroupingTitle(childLabelStr)
                            .setValueStr(childSubTotal.toString());
                    parentModel.getChildrenList().add(childPriceDetailModel);
                }
            }
            // The parent total is formatted with StringUtil.toDecimalString, while the V1 rows use
            // getPriceValueForDisplay.
            subTotal.append("-").append(rmbChar).append(StringUtil.toDecimalString(couponAmount));
            parentModel.setGroupingTitle(parentLabelStr)
                    .setValueStr(subTotal.toString())
                    .setHasChildren(!isSingleCoupon)
                    .setShowSplitLine(true);
            flightOrderPriceDetailModelList.add(parentModel);
        }
        return flightOrderPriceDetailModelList;
    }

    /***
     * 获取截流产品优惠价格
     */
    public static List<PayOrderAdditionalDetailInfoModel> getAdditionalCouponPayDetail(FlightInlandXOrderPageInteractiveInterface packagePresenter,FlightOrderCouponInfoModel couponInfoModel,boolean isHasPackageSelected) {
        List<PayOrderAdditionalDetailInfoModel> payOrderAdditionalDetailInfoModelList = new ArrayList<>();

        // As in the other builders, the selected-package path returns the list stored in the
        // singleton.
        if(isHasPackageSelected) {
            //订单页勾选了XProduct才传递（券需要勾选套餐类型相关的才算使用）
            payOrderAdditionalDetailInfoModelList = FlightInlandXCreateOrderInfoUtil.getInstance().getCouponPayDetailList();
        } else {
            //使用类目为立减的优惠券
            List<FlightAdditionalCouponViewModel> couponViewModels = getAdditionalCouponByType(1, couponInfoModel.selectedCouponList);
            //价格大于零的列表
            List<FlightAdditionalCouponViewModel> couponsAvailable = getAdditionalCoupon4AvailablePrice(couponViewModels);
            if (couponsAvailable == null || couponsAvailable.isEmpty()) {
                return payOrderAdditionalDetailInfoModelList;
            }
            // Each coupon becomes one pay-detail row: X-product coupons show the capped reduction,
            // and other coupons show their face value.
            for (FlightAdditionalCouponViewModel couponViewModel : couponsAvailable) {
                String rmbChar = CtripBaseApplication.getInstance().getString(1510539264);
                PayOrderAdditionalDetailInfoModel model = new PayOrderAdditionalDetailInfoModel();
                model.name = couponViewModel.getCouponDisplayName();
                StringBuilder subValueTotal = new StringBuilder();
                subValueTotal.append("-")
                        .append(rmbChar)
                        .append(couponViewModel.isXProductCoupon()? getPriceValueForDisplay(calculateCouponItemReduceAmount(packagePresenter, couponViewModel)) : couponViewModel.priceTypeAmount.getPriceValueForDisplay());
                model.value = subValueTotal.toString();
                payOrderAdditionalDetailInfoModelList.add(model);
            }
        }

        return payOrderAdditionalDetailInfoModelList;
    }

    /***
     * 获取支付页优惠券明细--展示优惠卡
     */
    public static List<PayOrderAdditionalDetailInfoModel> getAdditionalCouponPayDetailOther(FlightOrderCouponInfoModel couponInfoModel) {
        // Lists coupons whose couponTypeID is 2 as generic rows, with the coupon's display name as
        // the remark. The value is the resource prefix plus the face value, or the literal "1"
        // when there is no positive price. A missing model or an empty selection gives an empty
        // list, not null.
        List<PayOrderAdditionalDetailInfoModel> payResultDiscountModels = null;
        if (couponInfoModel!=null && couponInfoModel.selectedCouponList != null && !couponInfoModel.selectedCouponList.isEmpty()) {
            payResultDiscountModels = new ArrayList<>();
            //使用类目为其它优惠的优惠券（展示优惠卡）
            List<FlightAdditionalCouponViewModel> couponViewModels = getAdditionalCouponByType(2, couponInfoModel.selectedCouponList);
            for (FlightAdditionalCouponViewModel couponViewModel : couponViewModels) {
                PayOrderAdditionalDetailInfoModel payAdditionalDetailInfoModel = new PayOrderAdditionalDetailInfoModel();
                payAdditionalDetailInfoModel.name = "优惠券";
                if (couponViewModel.priceTypeAmount != null && couponViewModel.priceTypeAmount.priceValue > 0) {
                    String price = CtripBaseApplication.getInstance().getString(1510539264) + couponViewModel.priceTypeAmount.getPriceValueForDisplay();
                    payAdditionalDetailInfoModel.value = price;
                } else {
                    payAdditionalDetailInfoModel.value = "1";
                }
                payAdditionalDetailInfoModel.remark = couponViewModel.displayName;
                payResultDiscountModels.add(payAdditionalDetailInfoModel);
            }
        } else {
            payResultDiscountModels = new ArrayList<>();
        }
        return payResultDiscountModels;
    }

    /***
     * 获取对应类型优惠券
     */
    public static List<FlightAdditionalCouponViewModel> getAdditionalCouponByType(int type, List<FlightAdditionalCouponViewModel> couponViewModels) {
        // Never returns null; null entries are skipped and input order is kept.
        List<FlightAdditionalCouponViewModel> couponViewModelList = null;
        if (couponViewModels != null && !couponViewModels.isEmpty()) {
            couponViewModelList = new ArrayList<>();
            for (FlightAdditionalCouponViewModel couponViewModel : couponViewModels) {
                if (couponViewModel != null && couponViewModel.couponTypeID == type) {
                    couponViewModelList.add(couponViewModel);
                }
            }
        } else {
            couponViewModelList = new ArrayList<>();
        }
        return couponViewModelList;
    }

    /***
     * 获取价格大于0的优惠券
     */
    public static List<FlightAdditionalCouponViewModel> getAdditionalCoupon4AvailablePrice(List<FlightAdditionalCouponViewModel> couponViewModels) {
        // Keeps entries with a non-null price and a positive value, in input order; never returns
        // null.
        List<FlightAdditionalCouponViewModel> couponViewModelList = null;
        if (couponViewModels != null && !couponViewModels.isEmpty()) {
            couponViewModelList = new ArrayList<>();
            for (FlightAdditionalCouponViewModel couponViewModel : couponViewModels) {
                if (couponViewModel != null && couponViewModel.priceTypeAmount != null && couponViewModel.priceTypeAmount.priceValue > 0) {
                    couponViewModelList.add(couponViewModel);
                }
            }
        } else {
            couponViewModelList = new ArrayList<>();
        }
        return couponViewModelList;
    }

    /**
     * 保存创建订单时的信息
     */
    public static void recordCreateOrderCouponInfo(FlightInlandXOrderPageInteractiveInterface packagePresenter
                , FlightDetailBaseCacheBean inlandQueryParams, FlightOrderCouponInfoModel couponInfoModel) {
        if(couponInfoModel == null){
            return;
        }
        long couponAmount = 0;
        // The stored total sums calculateReduceAmount over every selected coupon, so coupons whose
        // couponTypeID is not 1 add 0.
        if (couponInfoModel.selectedCouponList != null && couponInfoModel.selectedCouponList.size() > 0) {
            for (FlightAdditionalCouponViewModel couponViewModel : couponInfoModel.selectedCouponList) {
                //优惠券最终产生的实际抵扣的金额
                couponAmount += calculateReduceAmount(packagePresenter,couponViewModel);
            }
        }
        FlightInlandXCreateOrderInfoUtil.getInstance().setCouponAmount(couponAmount);
        // The detail builders are called with isHasPackageSelected false so that they build from
        // the coupons rather than return the singleton lists this method is writing.
        FlightInlandXCreateOrderInfoUtil.getInstance().setCouponPriceDetailListV2(getAdditionalCouponPriceDetailV2(packagePresenter,couponInfoModel,false));
        FlightInlandXCreateOrderInfoUtil.getInstance().setCouponPayDetailList(getAdditionalCouponPayDetail(packagePresenter,couponInfoModel,false));
        FlightInlandXCreateOrderInfoUtil.getInstance().setPromotionModelList(getAdditionalCouponCreateOrderModel(inlandQueryParams));
    }

    /**
     * 根据优惠券编码获取优惠券实体
     */
    public static FlightAdditionalCouponViewModel getFlightAdditionalCouponViewModel(String couponCode, List<FlightAdditionalCouponViewModel> couponList) {
        // Returns the first coupon whose couponCode equals the given code, skipping null entries;
        // an empty code, a null or empty list, or no match gives null.
        if (!StringUtil.emptyOrNull(couponCode)
                && couponList != null
                && couponList.size() > 0) {
            for(FlightAdditionalCouponViewModel flightAdditionalCouponViewModel : couponList) {
                if(flightAdditionalCouponViewModel != null
                        && couponCode.equals(flightAdditionalCouponViewModel.couponCode)) {
                    return flightAdditionalCouponViewModel;
                }
            }
        }
        return null;

    }

    /**
     * 是否有半径产品优惠券或用车优惠券
     */
    public static boolean isHasXProductAndUseCarCoupon(FlightOrderViewModel flightOrderViewModel) {
        // True when the coupon list contains any X-product coupon or the model's hasUseCarCoupon
        // flag is set; a null order model gives false. The scan stops at the first X-product
        // coupon.
        if(flightOrderViewModel != null) {
            FlightOrderCouponInfoModel flightOrderCouponInfoModel = flightOrderViewModel.flightOrderCouponInfoModel;
            boolean hasXProduct = false;
            boolean hasUseCarCoupon = false;
            for(FlightAdditionalCouponViewModel flightAdditionalCouponViewModel : flightOrderCouponInfoModel.additionalCouponList) {
                if(flightAdditionalCouponViewModel.isXProductCoupon()) {
                    //判断是否有半径产品，有的话直接跳出循环即可
                    hasXProduct = true;
                    break;
                }
            }

            hasUseCarCoupon = flightOrderCouponInfoModel.hasUseCarCoupon;

            return hasUseCarCoupon || hasXProduct;
        }
        return false;
    }


}
