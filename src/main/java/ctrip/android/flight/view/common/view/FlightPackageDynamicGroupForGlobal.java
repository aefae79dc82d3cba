/*
 * Builds and drives the international order page's list of add-on packages on top of
 * FlightPackageDynamicGroup, keeping switch states in the host FlightIntlOrderFragment and
 * reporting price changes to a FlightIntlXProductProxy. setArgumentsForIntlGroup must run first,
 * because the insurance and travel-insurance items that refreshInsurance works on are cached from
 * the children present after the base setup. Whenever the passenger list changes, refreshInsurance
 * rewrites each passenger's insurance and travel-insurance purchase flags, updates the items'
 * limit notices and pushes the new totals to the proxy. The detail methods walk the children in
 * view order and turn each switched-on package into price lines for the fill-in page, the pay page
 * and the order trace.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.enumclass.FlightIntlPackageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightPackageLimitModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.view.city.FlightPackageDynamicItemForCheckIn;
import ctrip.android.flight.view.global.fragment.FlightIntlOrderFragment;
import ctrip.android.flight.view.global.manager.FlightIntlXProductProxy;
import ctrip.android.flight.view.global.manager.FlightSwitchRecordManager;
import ctrip.android.flight.view.global.view.FlightIntlXProductMultiLounge;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.view.model.PriceDetailItem;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.fragment.CtripBaseFragmentV2;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 国际机票增值产品组
 */
public class FlightPackageDynamicGroupForGlobal extends FlightPackageDynamicGroup {
    private Bundle arguments;

    //年龄限制类型 DAY代表天 , MONTH代表月 , YEAR代表年
    public static final int DAY = 1, MONTH = 2, YEAR = 3;

    //保险产品模型
    private FlightPackageViewModel insurancePackageViewModel;
    //旅行保险产品模型
    private FlightPackageViewModel travelInsurancePackageViewModel;
    //保险产品
    private FlightPackageDynamicItem insuranceItem;
    //旅行保险产品
    private FlightPackageDynamicItem travelInsuranceItem;

    //提供金额变化监听
    private FlightIntlXProductProxy proxy;

    /**
     * Both constructors only pass through to the base view; the proxy, fragment, packages and
     * passengers are supplied later through setProxy and setArgumentsForIntlGroup.
     */
    public FlightPackageDynamicGroupForGlobal(Context context) {
        super(context);
    }

    public FlightPackageDynamicGroupForGlobal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Until a proxy is set, amount changes from switch toggles and from refreshInsurance are
     * dropped, since amountChangeOnPackageSwitch does nothing with a null proxy.
     */
    public void setProxy(FlightIntlXProductProxy proxy) {
        this.proxy = proxy;
    }

    /**
     * 产品开关发生改变时 ,通知金额变化
     */
    @Override
    protected void amountChangeOnPackageSwitch(long pkgPrice,long needInvoicePrice){
        if(proxy != null){
            proxy.onNativeAmountChanged(pkgPrice,needInvoicePrice);
        }
    }

    /**
     * 验证产品保险策略是否一致
     */
    @Override
    protected boolean isPolicySame() {
        // The answer comes from the shared FlightSwitchRecordManager singleton, so it reflects
        // state recorded there rather than anything held by this group.
        return FlightSwitchRecordManager.getInstance().isPolicySame();
    }

    /**
     * 根据产品标示pkgTypeId获取增值产品开关
     */
    @Override
    protected String getPackageSwitch(int pkgTypeId) {
        // Switch states live in the host order fragment; under any other host the empty string is
        // returned here, and savePackageSwitch likewise keeps nothing.
        if (targetFragment instanceof FlightIntlOrderFragment) {
            return ((FlightIntlOrderFragment) targetFragment).getPackageSwitch(pkgTypeId);
        }
        return "";
    }

    /**
     * 根据产品标示pkgTypeId获取子产品的开关状态
     */
    @Override
    protected String getSubPackageSwitch(int pkgTypeId1, int pkgTypeId2) {
        // Sub-package switches are not tracked by this group: the getter always answers with an
        // empty string and the matching save method stores nothing.
        return "";
    }

    /**
     * 保存子产品的开关状态
     */
    @Override
    protected void saveSubPackageSwitch(int pkgTypeId1, int pkgTypeId2, boolean value) {

    }

    /**
     * 保存产品开关状态
     */
    @Override
    protected void savePackageSwitch(int pkgTypeId, boolean value) {
        if (targetFragment instanceof FlightIntlOrderFragment) {
            ((FlightIntlOrderFragment) targetFragment).setPackageSwitch(pkgTypeId, value);
        }
    }

    /**
     * 刷新售卖限制信息
     */
    @Override
    protected void showSellLimitInfo() {
        //保险产品处理逻辑 保险乘机人变化
        refreshInsurance(passengerList);
    }

    /**
     * 显示错误信息
     */
    @Override
    protected void showErrorInfo(String content) {
        // Empty or null text shows nothing, and a dialog appears only when the host is
        // FlightIntlOrderFragment; it has a single "知道了" button.
        if (!StringUtil.emptyOrNull(content)) {
            if (targetFragment instanceof FlightIntlOrderFragment) {
                FlightCommonUtil.showErrorInfo(targetFragment, "", content, "知道了", false, false, "");
            }
        }
    }

    /**
     * 显示关联警告信息
     */
    @Override
    protected void showExcute(String content) {
        // With text and an order-fragment host, a confirm/cancel dialog is shown under the tag
        // relate_alert_dialog; with text but any other host, nothing happens at all.
        if (!StringUtil.emptyOrNull(content)) {
            if (targetFragment instanceof FlightIntlOrderFragment) {
                FlightCommonUtil.showExcute(targetFragment, "", content, "确定", "取消", false, false, "relate_alert_dialog");
            }
        } else {//没有提示信息则直接执行确定
            // Empty text skips the dialog and runs the positive branch at once, as if the user had
            // confirmed, and this happens whatever the host fragment is.
            relatedItemPositive();
        }
    }

    /**
     * 国际设置参数
     */
    public void setArgumentsForIntlGroup(CtripBaseFragmentV2 fragment, List<FlightPackageViewModel> packageList, ArrayList<CtripPassengerModel> passengerList,
                                         String departDateTime, ArrayList<String> pkgTypeIdList, FlightPackageDynamicItem.PackageItemListener listener) {
        //设置增值产品的参数
        super.setItemClick(listener);
        // The scans below read the children present once this call returns; the items they cache
        // are what refreshInsurance later works on.
        super.setArguments(fragment, packageList, passengerList, departDateTime, pkgTypeIdList);

        //遍历保险产品
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FlightPackageDynamicItem) {
                FlightPackageDynamicItem item = (FlightPackageDynamicItem) getChildAt(i);
                // Either Insurance or Insurance40 counts as the insurance item, and the break
                // keeps only the first such child; if none matches, the cached fields keep
                // whatever they held before.
                if (item.getPackageType() == FlightIntlPackageTypeEnum.Insurance.getValue() || item.getPackageType() == FlightIntlPackageTypeEnum.Insurance40.getValue()) {
                    insurancePackageViewModel = item.getPackageViewModel();
                    insuranceItem = item;
                    break;
                }
            }
        }
        //遍历旅行保险
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FlightPackageDynamicItem) {
                FlightPackageDynamicItem item = (FlightPackageDynamicItem) getChildAt(i);
                // Same scan for the first IntlTravelInsurance child, cached separately because its
                // passengers are also filtered by age limits in refreshInsurance.
                if (item.getPackageType() == FlightIntlPackageTypeEnum.IntlTravelInsurance.getValue()) {
                    travelInsurancePackageViewModel = item.getPackageViewModel();
                    travelInsuranceItem = item;
                    break;
                }
            }
        }
    }


    /**
     * 保险乘机人变化
     */
    public void refreshInsurance(ArrayList<CtripPassengerModel> passengerList) {
        // A null list changes nothing: no flags are rewritten and no amount is reported.
        if (null == passengerList) {
            return;
        }
        // The base-class update for the new passengers runs before any of the flags below are set.
        super.updatePackageForSubClass(passengerList);
        //刷新保险
        if (null != insuranceItem && null != insurancePackageViewModel) {
            // Every passenger gets isBuyInsurance rewritten: true only when the insurance switch
            // is on and the model accepts that passenger at the departure date, so with the switch
            // off all flags are cleared on this refresh.
            for (CtripPassengerModel passengerModel : passengerList) {
                //如果开关打开而且可以购买保险，保险乘机人为true；否则为false
                if (insuranceItem.getSwitchChecked() && insuranceItem.getPackageViewModel().isPkgCanBuy(passengerModel, departDateTime)) {
                    passengerModel.passengerExtendModel.isBuyInsurance = true;
                } else {
                    passengerModel.passengerExtendModel.isBuyInsurance = false;
                }
            }
            insuranceItem.resetSellLimitInfo();
        }
        //刷新旅行保险
        if (null != travelInsuranceItem && null != travelInsurancePackageViewModel) {
            // The filter also rewrites each passenger's isBuyTravelInsurance and may set the tip
            // text, so it has to run before the tips are read below.
            ArrayList<CtripPassengerModel> travelInsurancePassengerList = filterPassengersByLimit(passengerList, travelInsurancePackageViewModel.limitList);
            // Only when at least one passenger fell outside the limit does the item get the
            // shorter list; it then shows travelInsuranceTips if switched on and clears the notice
            // if off. Example: three passengers, one aged 92 under a year limit ending at 90,
            // gives a list of two and the notice.
            if (passengerList.size() > travelInsurancePassengerList.size()) {
                travelInsuranceItem.updatePassengers(travelInsurancePassengerList);
                if (!travelInsuranceItem.getSwitchChecked()) {
                    travelInsuranceItem.resetSellLimitInfo();
                } else {
                    travelInsuranceItem.setSellLimitInfo(travelInsuranceItem.getPackageViewModel().travelInsuranceTips);
                }
            } else {
                // When nobody was filtered out, the item's passenger list is left as it was and
                // only the notice is cleared.
                travelInsuranceItem.resetSellLimitInfo();
            }
        }

        // Totals are read after all flags are rewritten and are pushed to the proxy even when no
        // switch changed.
        amountChangeOnPackageSwitch(getPackageAmount(),getNeedInvoicePackageAmount());
    }

    /**
     * Returns the passengers inside the first limit entry, in their original order, and sets
     * isBuyTravelInsurance on every source passenger as a side effect; it reads
     * travelInsuranceItem, so it is only reached once that item is cached.
     */
    private ArrayList<CtripPassengerModel> filterPassengersByLimit(ArrayList<CtripPassengerModel> sourcePassengers, ArrayList<FlightPackageLimitModel> limitList) {
        ArrayList<CtripPassengerModel> temp = new ArrayList<>();
        if (limitList != null && limitList.size() > 0) {
            // Only the first limit entry is applied; any further entries are ignored. A null or
            // empty list keeps every passenger and sets each flag from the switch state.
            FlightPackageLimitModel limitInformationModel = limitList.get(0);
            for (CtripPassengerModel passengerModel : sourcePassengers) {
                int startlimittype = 0;
                int endlimittype = 0;
                // Each bound is measured in its own unit, age at departDateTime in days, months or
                // years, matching the DAY, MONTH and YEAR codes; a type code other than 1, 2 or 3
                // leaves that value at 0.
                if (1 == limitInformationModel.startLimitType)//根据天
                {
                    startlimittype = FlightPersonUtil.getAgeForDay(passengerModel, departDateTime);
                } else if (2 == limitInformationModel.startLimitType) {  //根据月
                    startlimittype = FlightCommonUtil.getAgeForMonth(passengerModel, departDateTime);
                } else if (3 == limitInformationModel.startLimitType) {  //根据年
                    startlimittype = FlightPersonUtil.getAge(passengerModel, departDateTime);
                }

                if (1 == limitInformationModel.endLimitType) {//根据天
                    endlimittype = FlightPersonUtil.getAgeForDay(passengerModel, departDateTime);
                } else if (2 == limitInformationModel.endLimitType) { //根据月
                    endlimittype = FlightCommonUtil.getAgeForMonth(passengerModel, departDateTime);
                } else if (3 == limitInformationModel.endLimitType) { //根据年
                    endlimittype = FlightPersonUtil.getAge(passengerModel, departDateTime);
                }
                //是否在年龄限制范围内
                boolean isRuleOutPerson = startlimittype >= StringUtil.toInt(limitInformationModel.startLimit) && endlimittype < StringUtil.toInt(limitInformationModel.endLimit);
                // The lower bound is inclusive and the upper exclusive: with start type 3 and
                // limit "0", end type 3 and limit "90", a passenger aged 89 is kept and one aged
                // 90 is not. Kept passengers get the flag only when the switch is on and
                // isPkgCanBuy agrees.
                if (isRuleOutPerson) {
                    temp.add(passengerModel);
                    //如果开关打开而且可以购买保险，保险乘机人为true；否则为false
                    if (travelInsuranceItem.getSwitchChecked() && travelInsuranceItem.getPackageViewModel().isPkgCanBuy(passengerModel, departDateTime)) {
                        passengerModel.passengerExtendModel.isBuyTravelInsurance = true;
                    } else {
                        passengerModel.passengerExtendModel.isBuyTravelInsurance = false;
                    }
                } else {
                    // An excluded passenger never gets the travel-insurance flag, and the model's
                    // tip text is replaced with a fixed message that refreshInsurance shows while
                    // the switch is on.
                    passengerModel.passengerExtendModel.isBuyTravelInsurance = false;
                    travelInsuranceItem.getPackageViewModel().travelInsuranceTips = "该险种仅限90岁以下的乘机人购买";
                }

            }
        } else {
            for (CtripPassengerModel passengerModel : sourcePassengers) {
                temp.add(passengerModel);
                passengerModel.passengerExtendModel.isBuyTravelInsurance = travelInsuranceItem.getSwitchChecked() && travelInsuranceItem.getPackageViewModel().isPkgCanBuy(passengerModel, departDateTime);
            }
        }
        return temp;
    }

    /**
     * 为详情费用列表中添加内容
     */
    @Override
    public void addPaymentDetail(PayOrderAdditionalDetailInfoModel orderDescModel) {
        // Children are visited in view order, so lines come out in the order the packages are
        // displayed; a lounge child builds its own lines and never reaches the generic branch.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FlightIntlXProductMultiLounge) {
                FlightIntlXProductMultiLounge packageItem = (FlightIntlXProductMultiLounge) getChildAt(i);
                packageItem.addPaymentDetail(orderDescModel);
            } else if (getChildAt(i) instanceof FlightPackageDynamicItem) {
                // A line is added only when the switch is on, the buy count is positive and the
                // model exists.
                FlightPackageDynamicItem packageItem = (FlightPackageDynamicItem) getChildAt(i);
                //开关为选中状态，并且数量不为0、数据不为空，才会显示
                if (packageItem.getSwitchChecked() && packageItem.getPackageBuyCount() > 0 && packageItem.getPackageViewModel() != null) {
                    // Per-order price: the adult price total times minCount, followed by the buy
                    // count. Example: getTotalAdultPrice 30, minCount 2 and a count of 3 give the
                    // amount 60 with "x3份".
                    if (packageItem.getPackageViewModel().pkgAmountCalcType == FlightPackageViewModel.PkgAmountCalcType.ByOrder) {//按订单
                        PayOrderAdditionalDetailInfoModel orderDetailNameModel = new PayOrderAdditionalDetailInfoModel();
                        long totalAmount = packageItem.getPackageViewModel().getTotalAdultPrice() * packageItem.getPackageViewModel().adultPrice.minCount;

                        orderDetailNameModel.name = packageItem.getPackageViewModel().packageName;
                        orderDetailNameModel.value = "￥" + StringUtil.toDecimalString(totalAmount) + "x" + packageItem.getPackageBuyCount() + "份";

                        orderDescModel.subDetailInfoList.add(orderDetailNameModel);
                    } else if (packageItem.getPackageViewModel().pkgAmountCalcType == FlightPackageViewModel.PkgAmountCalcType.ByDay) {//按天
                        PayOrderAdditionalDetailInfoModel orderDetailNameModel = new PayOrderAdditionalDetailInfoModel();
                        // Per-day price: the daily price times minCount less promotionUnit.
                        // Example: priceValue 50, minCount 5 and promotionUnit 1 give 200, again
                        // followed by the buy count.
                        long totalAmount = packageItem.getPackageViewModel().adultPrice.price.priceValue * (packageItem.getPackageViewModel().adultPrice.minCount - packageItem.getPackageViewModel().adultPrice.promotionUnit);

                        orderDetailNameModel.name = packageItem.getPackageViewModel().packageName;
                        orderDetailNameModel.value = "￥" + StringUtil.toDecimalString(totalAmount) + "x" + packageItem.getPackageBuyCount() + "份";

                        orderDescModel.subDetailInfoList.add(orderDetailNameModel);
                    } else {//按乘机人
                        // Per-passenger pricing groups the item's passengers by price: one line
                        // per distinct amount, named by getOrderDetailName and carrying how many
                        // passengers pay that amount.
                        Map<Long, Integer> priceWithCountMap = packageItem.getPackageViewModel().getPriceWithCountMap(packageItem.passengerList, departDateTime);
                        for (Map.Entry<Long, Integer> item : priceWithCountMap.entrySet()) {
                            PayOrderAdditionalDetailInfoModel orderDetailNameModel = new PayOrderAdditionalDetailInfoModel();
                            Long totalAmount = item.getKey();
                            Integer count = item.getValue();

                            orderDetailNameModel.name = packageItem.getPackageViewModel().getOrderDetailName(totalAmount);
                            orderDetailNameModel.value = "￥" + StringUtil.toDecimalString(totalAmount) + "x" + count + "份";

                            orderDescModel.subDetailInfoList.add(orderDetailNameModel);
                        }
                    }
                }
            }
        }
    }

    /**
     * 添加产品信息
     */
    @Override
    public ArrayList<FlightOrderPriceDetailModel> addPackageDetail(ArrayList<FlightOrderPriceDetailModel> list) {
        // Same walk and same three pricing rules as addPaymentDetail, but producing
        // FlightOrderPriceDetailModel rows; the passed list is appended to and then returned.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FlightIntlXProductMultiLounge) {
                FlightIntlXProductMultiLounge packageItem = (FlightIntlXProductMultiLounge) getChildAt(i);
                packageItem.addPackageDetail(list);
            } else if (getChildAt(i) instanceof FlightPackageDynamicItem) {
                FlightPackageDynamicItem packageItem = (FlightPackageDynamicItem) getChildAt(i);
                //开关为选中状态，并且数量不为0，才会显示
                if (packageItem.getSwitchChecked() && packageItem.getPackageBuyCount() > 0) {
                    FlightPackageViewModel packageViewModel = packageItem.getPackageViewModel();
                    if (packageViewModel != null) {
                        if (packageViewModel.pkgAmountCalcType == FlightPackageViewModel.PkgAmountCalcType.ByOrder) {//按订单
                            StringBuilder priceName = new StringBuilder();
                            priceName.append("￥").append(StringUtil.toDecimalString(packageViewModel.getTotalAdultPrice() * packageViewModel.adultPrice.minCount));
                            // Each row keeps the name, the amount text and the count text apart,
                            // which setPriceDetailItems copies into title, priceText and
                            // countText.
                            list.add(generatePriceDetailModel(packageViewModel.packageName, priceName.toString(), "x" + packageItem.getPackageBuyCount() + "份", 2));
                        } else if (packageViewModel.pkgAmountCalcType == FlightPackageViewModel.PkgAmountCalcType.ByDay) {//按天
                            StringBuilder priceName = new StringBuilder();
                            priceName.append("￥").append(StringUtil.toDecimalString((packageViewModel.adultPrice.price.priceValue * (packageViewModel.adultPrice.minCount - packageViewModel.adultPrice.promotionUnit))));
                            list.add(generatePriceDetailModel(packageViewModel.packageName, priceName.toString(), "x" + packageItem.getPackageBuyCount() + "份", 2));
                        } else {//按乘机人
                            Map<Long, Integer> priceWithCountMap = packageViewModel.getPriceWithCountMap(packageItem.passengerList, departDateTime);
                            for (Map.Entry<Long, Integer> item : priceWithCountMap.entrySet()) {
                                StringBuilder priceName = new StringBuilder();
                                Long totalAmount = item.getKey();
                                Integer count = item.getValue();
                                priceName.append("￥").append(StringUtil.toDecimalString(totalAmount));
                                list.add(generatePriceDetailModel(packageViewModel.getOrderDetailName(totalAmount), priceName.toString(), "x" + count + "份", 2));
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    @Override
    protected void addPackageItem(FlightPackageViewModel packageModel) {
        // Null models add nothing. A check-in model takes precedence over the lounge case, and a
        // lounge model is used only when its multi-lounge data is valid; otherwise it goes to the
        // base builder like any other package.
        if (packageModel != null) {
            //值机产品
            if (packageModel.isGlobalCheckIn) {
                // Check-in rows are built on the host fragment's activity, while lounge rows below
                // are built on the application context.
                FlightPackageDynamicItemForCheckIn packageItem = new FlightPackageDynamicItemForCheckIn(targetFragment.getActivity());
                packageItem.setItemClick(flightPackageDynamicItemClick);
                packageItem.setArguments(targetFragment, this, packageModel, passengerList, departDateTime, isInland, pkgTypeIdList);
                this.addView(packageItem, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                //如果是最后一个，就没有分割线
                if (flightPackageList.indexOf(packageModel) == flightPackageList.size() - 1)
                    packageItem.setDividerVisibility(false);
            }
            //融合产品
            else if (packageModel.isGlobalLounge && packageModel.flightIntlMultiLoungeModel.isValid()) {
                // As with check-in rows, the divider is hidden when this model is the last entry
                // of flightPackageList; indexOf finds the first equal entry.
                FlightIntlXProductMultiLounge packageItem = new FlightIntlXProductMultiLounge(CtripBaseApplication.getInstance());
                packageItem.setItemClick(flightPackageDynamicItemClick);
                packageItem.setArguments(targetFragment, this, packageModel, passengerList, departDateTime, isInland, pkgTypeIdList);
                this.addView(packageItem, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                //如果是最后一个，就没有分割线
                if (flightPackageList.indexOf(packageModel) == flightPackageList.size() - 1)
                    packageItem.setDividerVisibility(false);
            } else {
                super.addPackageItem(packageModel);
            }
        }
    }

    /**
     * 刷新分割线
     */
    public void refreshItemsDivider() {
        // Only a check-in row at the end is handled: when it is GONE the row above becomes the
        // last visible one and loses its divider, and when it is shown that row gets its divider
        // back. Call it after the check-in row's visibility changes.
        int realChildCount = getChildCount();
        //最后一个是值机产品时，重新设置前一个产品的分割线
        if (getChildAt(realChildCount - 1) instanceof FlightPackageDynamicItemForCheckIn) {
            FlightPackageDynamicItemForCheckIn packageItem = (FlightPackageDynamicItemForCheckIn) getChildAt(realChildCount - 1);
            // The row above is cast to FlightPackageDynamicItem, so it has to be such an item;
            // with a single child, getChildAt(-1) returns null and nothing changes.
            FlightPackageDynamicItem belowPackageItem = (FlightPackageDynamicItem) getChildAt(realChildCount - 2);

            if (packageItem != null && belowPackageItem != null) {
                if (packageItem.getVisibility() == GONE) {//值机产品隐藏时，前一个产品是最后一个，不显示分割线
                    belowPackageItem.setDividerVisibility(false);
                } else {//值机产品显示时，前一个产品显示分割线
                    belowPackageItem.setDividerVisibility(true);
                }
            }
        }
    }

    /**
     * 获取指定产品的信息
     */
    @Nullable
    public FlightIntlXProductProxy.ProductInfo queryProductInfo(String pkgId, List<CtripPassengerModel> totalPassengerList) {
        // Null arguments, or no child whose package type matches, give null.
        if (pkgId == null || totalPassengerList == null) return null;

        for (int i = 0, length = getChildCount(); i < length; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof FlightPackageDynamicItem) {
                FlightPackageDynamicItem item = (FlightPackageDynamicItem) childAt;
                // pkgId is compared with the package type as text, so type 12 matches "12" but not
                // "012".
                if (("" + item.getPackageType()).equals(pkgId)) {
                    FlightIntlXProductProxy.ProductInfo info = new FlightIntlXProductProxy.ProductInfo();
                    FlightPackageViewModel viewModel = item.getPackageViewModel();
                    info.isSelected = viewModel.isSelectBuy;
                    info.packageName = viewModel.packageName;
                    //选中乘机人列表
                    info.validPassengerList = item.querySelectedPassengerList();
                    info.preposeNonDiscountAlert = viewModel.preposeNonDiscountAlert;
                    //是否有乘机人不在可购买范围内
                    info.hasLimitedPsg = item.getSwitchChecked() && info.validPassengerList.size() != totalPassengerList.size();
                    info.detailShortName = viewModel.preposeShortName;
                    return info;
                }
            }
        }
        return null;
    }

    /** The fill-in page's arguments for the group ("days": how many days the trip lasts). */
    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /** Adds the chosen packages' rows (as addPackageDetail builds them) to the fill-in page's price detail. */
    public void setPriceDetailItems(ArrayList<PriceDetailItem> detailList) {
        // The rows come from a fresh list built by addPackageDetail, so rows already in detailList
        // stay and the package rows are added after them.
        for (FlightOrderPriceDetailModel model : addPackageDetail(new ArrayList<FlightOrderPriceDetailModel>())) {
            PriceDetailItem item = new PriceDetailItem();
            item.type = model.type;
            item.title = model.labelStr;
            item.priceText = model.valueStr;
            item.countText = model.countStr;
            detailList.add(item);
        }
    }

    /** Adds the chosen packages' lines (as addPaymentDetail builds them) to the pay page's detail. */
    public void appendPackageDetailInfo(ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel orderDescModel) {
        // Lines are first built in the business-layer pay model that addPaymentDetail fills, then
        // copied field by field (name, value, remark) into the pay-layer model of the same name
        // and appended after any lines already there.
        PayOrderAdditionalDetailInfoModel lines = new PayOrderAdditionalDetailInfoModel();
        addPaymentDetail(lines);
        for (PayOrderAdditionalDetailInfoModel line : lines.subDetailInfoList) {
            ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel detail = new ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel();
            detail.name = line.name;
            detail.value = line.value;
            detail.remark = line.remark;
            orderDescModel.subDetailInfoList.add(detail);
        }
    }

    /** The packages switched on, for the order trace: type and name of each. */
    public JSONArray getSelectedPackages() {
        JSONArray selected = new JSONArray();
        for (int i = 0; i < getChildCount(); i++) {
            // Only the switch and a non-null model matter here; unlike the detail methods, a zero
            // buy count does not leave a package out. With nothing switched on, the array is
            // empty.
            if (getChildAt(i) instanceof FlightPackageDynamicItem) {
                FlightPackageDynamicItem packageItem = (FlightPackageDynamicItem) getChildAt(i);
                if (packageItem.getSwitchChecked() && packageItem.getPackageViewModel() != null) {
                    JSONObject packageJson = new JSONObject();
                    packageJson.put("PackageType", packageItem.getPackageViewModel().packageType);
                    packageJson.put("PackageName", packageItem.getPackageViewModel().packageName);
                    selected.add(packageJson);
                }
            }
        }
        return selected;
    }
}
