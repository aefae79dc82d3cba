/*
 * Builds the rows of an order price breakdown: one row per passenger ticket type showing that
 * type's unit fare, then a subtotal row whose children list tax and fuel per type, service charges
 * and at most one package row. getPriceDetailModelV3Data groups the passengers by ticket type and
 * calls addTicketPriceDetail once per group. That call fills the type row, appends rows to the
 * subtotal and calls addPackageItems, which adds bought and free package rows to a package
 * container shared across the groups. The static maxPackageCount is written inside addPackageItems
 * and read afterwards by getPriceDetailModelV3Data, so it carries a package limit from one step to
 * the next. parseV1PriceDetailModelToV3 copies the text of older rows into this row shape.
 */
package ctrip.android.flight.view.model;

import android.support.annotation.NonNull;

import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.common.model.FlightPackagePriceModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightBindHotelNoteInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyPriceInfoViewModel;
import ctrip.android.flight.util.FlightBindHotelUtil;
import ctrip.android.flight.util.FlightCalculatePriceUtil;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightOrderPriceDetailUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FlightOrderPriceDetailModelV3 extends FlightOrderPriceDetailModelVX {

    /**
     * Defaults to empty texts, zero value and count, and a "¥0" value label.
     */
    public FlightOrderPriceDetailModelV3() {
        this("", "", 0, "¥0", 0, "");
    }

    public FlightOrderPriceDetailModelV3(String groupingTitle, String supplementaryInfo, long value, String valueStr, int count, String countStr) {
        // Each instance gets its own new child list, so rows built this way never share children.
        this(groupingTitle, supplementaryInfo, value, valueStr, count, countStr, false, false,false,new ArrayList<>());
    }

    /**
     * Keeps the given list itself, so a caller that passes a list shares it with this row.
     */
    public FlightOrderPriceDetailModelV3(String groupingTitle, String supplementaryInfo, long value, String valueStr, int count, String countStr,
                                        boolean hasChildren, boolean showDotLine,boolean showSplitLine, List<FlightOrderPriceDetailModelVX> childrenList) {
        this.groupingTitle = groupingTitle;
        this.supplementaryInfo = supplementaryInfo;
        this.value = value;
        this.valueStr = valueStr;
        this.count = count;
        this.countStr = countStr;
        this.hasChildren = hasChildren;
        this.showDotLine = showDotLine;
        this.showSplitLine = showSplitLine;
        this.childrenList = childrenList;
    }

    //条件具体根据后台判断，这里会提供
    private static int maxPackageCount = 1;

    /**
     * Returns the ticket-type rows in map iteration order, with the subtotal row last.
     * baseBusiness is dereferenced for departDate before any null check.
     */
    public static List<FlightOrderPriceDetailModelVX> getPriceDetailModelV3Data(FlightDetailBaseCacheBean baseBusiness, ArrayList<CtripPassengerModel> orderPassengerList) {
        List<FlightOrderPriceDetailModelVX> result = new ArrayList<>();
        //用于记录不同类型，票的总和 小计
        FlightOrderPriceDetailModelVX moneyTotal = new FlightOrderPriceDetailModelV3();
        //服务包明细的容器
        FlightOrderPriceDetailModelVX parent = new FlightOrderPriceDetailModelV3();
        moneyTotal.setGroupingTitle("机建及其他服务").setHasChildren(true).setShowDotLine(true);
        Map<FlightTicketTypeEnum, ArrayList<CtripPassengerModel>> ticketMap = FlightPersonUtil.getPersonTicketTypeMap(orderPassengerList, baseBusiness.departDate);
        Set<FlightTicketTypeEnum> keys = ticketMap.keySet();
        // Total from FlightUtil.getTicketNum over four codes. It splits the one-way reduction per
        // ticket and sets the package row's count.
        int ticketSum = FlightUtil.getTicketNum(orderPassengerList, 0) +
                FlightUtil.getTicketNum(orderPassengerList, 4) +
                FlightUtil.getTicketNum(orderPassengerList, 1) +
                FlightUtil.getTicketNum(orderPassengerList, 2);
        Iterator<FlightTicketTypeEnum> iter = keys.iterator();
        while (iter.hasNext()) {
            FlightTicketTypeEnum key = iter.next();
            ArrayList<CtripPassengerModel> person = ticketMap.get(key);
            // Null or empty groups add no row, so that type adds no tax row to the subtotal
            // either.
            if (person != null && person.size() > 0) {
                FlightOrderPriceDetailModelV3 detail = new FlightOrderPriceDetailModelV3();
                detail.setCount(person.size()).setCountStr("×" + person.size() + "人").setShowDotLine(true);
                // Besides filling detail, this appends to moneyTotal's children, raises its value
                // and adds package rows to parent.
                addTicketPriceDetail(detail, moneyTotal, baseBusiness, ticketSum, key, person.size(), parent);
                result.add(detail);
            }
        }
        // Only the container's first row is shown. Its count label is replaced by the ticket total
        // because each type's call wrote only its own head count.
        if (parent.getChildrenList().size() > 0) {
            //只显示一次，份数不超过最多可购份数
            if (maxPackageCount > 1 && ticketSum > maxPackageCount) {
                ticketSum = maxPackageCount;
            }
            parent.getChildrenList().get(0).setCountStr("×" + ticketSum + "人");
            if (ticketSum >= maxPackageCount) {
            }
            // The package row goes after every tax and service row in the subtotal.
            moneyTotal.getChildrenList().add(parent.getChildrenList().get(0));
        }
        long total = moneyTotal.getValue();
        // parent holds only the first package's price, so the subtotal adds that price times the
        // capped ticketSum. Subtotal 300, package 20, 5 tickets capped to 2 gives 340. With no
        // packages, parent's value stays 0.
        moneyTotal.setValue(ticketSum * parent.getValue() + total).setValueStr("¥" + StringUtil.toDecimalString(moneyTotal.getValue()));
        result.add(moneyTotal);
        return result;
    }

    /**
     * Copies only the label, info, value text and count text, so the numeric value and count stay
     * 0. A null list or null entries are skipped, and an empty list is returned rather than null.
     */
    public static List<FlightOrderPriceDetailModelV3> parseV1PriceDetailModelToV3(List<FlightOrderPriceDetailModel> v1Model) {
        List<FlightOrderPriceDetailModelV3> v3Models = new ArrayList<>();
        if (v1Model != null && v1Model.size() > 0) {
            for (FlightOrderPriceDetailModel floatModel : v1Model) {
                if (floatModel != null) {
                    FlightOrderPriceDetailModelV3 detailModelV3 = new FlightOrderPriceDetailModelV3();
                    detailModelV3.setGroupingTitle(floatModel.labelStr).setSupplementaryInfo(floatModel.infoStr).setValueStr(floatModel.valueStr).setCountStr(floatModel.countStr);
                    v3Models.add(detailModelV3);
                }
            }
        }
        return v3Models;
    }

    /**
     * 增加特定票类型的价格明细
     */
    private static void addTicketPriceDetail(FlightOrderPriceDetailModelVX detail,
                                            FlightOrderPriceDetailModelVX moneyTotal,
                                            FlightDetailBaseCacheBean baseBusiness,
                                            int ticketSum,
                                            FlightTicketTypeEnum key,
                                            int personSize, FlightOrderPriceDetailModelVX parent) {

        // The caller still adds detail to the result after these returns, so such a row carries
        // only its count.
        if (detail == null || baseBusiness == null) {
            return;
        }
        // Only one-way and round trips are priced; other trip types contribute nothing to the
        // subtotal.
        if (baseBusiness.tripType != TripTypeEnum.OW && baseBusiness.tripType != TripTypeEnum.RT) {
            return;
        }

        // The outbound policy supplies the price for both trip types. A null anywhere in this
        // chain throws NullPointerException.
        FlightPolicyPriceInfoViewModel item = baseBusiness.flightDetailViewModel4Order.selectedGoPolicyModel.flightPolicyPriceModel;
        long ticketPrice = 0; // 单价票
        long tax = 0; // 单价税费
        long oilFee = 0; // 单价燃油费
        long serviceCharge = 0; //单价服务费

        String infoStr = "";
        String valueStr = "";
        String titleStr = "";

        // For the discounted child and baby types, and for babies on a child fare, the ticket
        // price comes from the fare being bought, but tax and fuel come from the applyChild or
        // applyBaby fields. Any other key leaves all four amounts at 0 and the titles empty.
        switch (key) {
            case AdultBuyAdultTicket:
                ticketPrice = item.adultPriceModel.ticketPrice.priceValue;
                tax = item.adultPriceModel.taxPrice.priceValue;
                oilFee = item.adultPriceModel.fuelChargePrice.priceValue;
                serviceCharge = item.adultPriceModel.serviceCharge.priceValue;
                valueStr = "成人";
                titleStr = "成人机票";
                infoStr = "";
                break;
            case ChildBuyAdultTicket:
                ticketPrice = item.adultPriceModel.ticketPrice.priceValue;
                tax = item.adultPriceModel.applyChildTax.priceValue;
                oilFee = item.adultPriceModel.applyChildOilFee.priceValue;
                serviceCharge = item.adultPriceModel.serviceCharge.priceValue;
                valueStr = "儿童";
                titleStr = "儿童机票";
                infoStr = "（优惠价）";
                break;
            case ChildBuyChildTicket:
                ticketPrice = item.childPriceModel.ticketPrice.priceValue;
                tax = item.childPriceModel.taxPrice.priceValue;
                oilFee = item.childPriceModel.fuelChargePrice.priceValue;
                serviceCharge = item.childPriceModel.serviceCharge.priceValue;
                valueStr = "儿童";
                titleStr = "儿童机票";
                infoStr = "";
                break;
            case ChildChangeClassTicket:
                ticketPrice = item.childChangeClassPriceModel.ticketPrice.priceValue;
                tax = item.childChangeClassPriceModel.applyChildTax.priceValue;
                oilFee = item.childChangeClassPriceModel.applyChildOilFee.priceValue;
                serviceCharge = item.childChangeClassPriceModel.serviceCharge.priceValue;
                valueStr = "儿童";
                titleStr = "儿童机票";
                infoStr = "（优惠价）";
                break;
            case BabyBuyAdultTicket:
                ticketPrice = item.adultPriceModel.ticketPrice.priceValue;
                tax = item.adultPriceModel.applyBabyTax.priceValue;
                oilFee = item.adultPriceModel.applyBabyOilFee.priceValue;
                serviceCharge = item.adultPriceModel.serviceCharge.priceValue;
                valueStr = "婴儿";
                titleStr = "婴儿机票";
                infoStr = "（优惠价）";
                break;
            case BabyBuyChildTicket:
                ticketPrice = item.childPriceModel.ticketPrice.priceValue;
                tax = item.childPriceModel.applyBabyTax.priceValue;
                oilFee = item.childPriceModel.applyBabyOilFee.priceValue;
                serviceCharge = item.childPriceModel.serviceCharge.priceValue;
                valueStr = "婴儿";
                titleStr = "婴儿机票";
                infoStr = "";
                break;
            case BabyBuyBabyTicket:
                ticketPrice = item.babyPriceModel.ticketPrice.priceValue;
                tax = item.babyPriceModel.taxPrice.priceValue;
                oilFee = item.babyPriceModel.fuelChargePrice.priceValue;
                serviceCharge = item.babyPriceModel.serviceCharge.priceValue;
                valueStr = "婴儿";
                titleStr = "婴儿机票";
                infoStr = "";
                break;
            default:
                break;
        }

        // The double fee is added to the long price through compound assignment, which truncates
        // toward zero: 100 plus 50.7 gives 150.
        if (FlightBindHotelUtil.isFlightBindHotelPolicy(baseBusiness.flightDetailViewModel4Order.selectedGoPolicyModel)) {
            double hotelFee = FlightCalculatePriceUtil.getBindedHotelDefaultFeeByTicketType(key, baseBusiness.flightDetailViewModel4Order.selectedGoPolicyModel);
            ticketPrice += hotelFee;
        }

        if (baseBusiness.isAirlineTrainSpec || baseBusiness.isAirlineTrainNormal) {
            // The train fare is added to adult rows only.
            if (key == FlightTicketTypeEnum.AdultBuyAdultTicket && baseBusiness.trainTicketPrice != null) {
                ticketPrice += baseBusiness.trainTicketPrice.priceValue;
            }
        }

        String discountStr = "";
        long feeDiffPrice = 0; // 价格差值
        boolean isShowFreePackage = true; //是否需要显示填充内容区域，航+酒特殊逻辑
        // Integer division drops the remainder: a reduction of 100 over 3 tickets gives 33 each.
        // On round trips the reduction stays 0.
        if (ticketSum > 0 && baseBusiness.tripType == TripTypeEnum.OW) {
            //单程减免费用均摊到每张票
            feeDiffPrice = baseBusiness.mGoOverPrice.priceValue / ticketSum;
        }

        // Hotel mode renames only the adult row. Otherwise train mode renames every type row, and
        // both cases hide the free-package note.
        if (baseBusiness.isFlightBindHotelMode && key == FlightTicketTypeEnum.AdultBuyAdultTicket) {
            titleStr = titleStr + "+酒店";
            isShowFreePackage = false;
        } else if (baseBusiness.isAirlineTrainSpec || baseBusiness.isAirlineTrainNormal) {
            isShowFreePackage = false;
            titleStr = "空铁组合";
        }


        // A positive per-ticket reduction lowers the unit fare shown in the type row.
        if (feeDiffPrice > 0) {
            ticketPrice = ticketPrice - feeDiffPrice;
        } else {
            if (baseBusiness.isFlightBindHotelMode) {
                discountStr = baseBusiness.getDiscountAmountText(FlightBindHotelNoteInfoViewModel.HotelNoteInfoType.DISCOUNT_AMOUNT_TAG);
                if (!StringUtil.emptyOrNull(discountStr)) {
                    discountStr = "(" + discountStr + ")";
                }
            }

        }

        // The value is the per-person tax plus fuel times the head count, while the label shows
        // the per-person amount. With tax 50, fuel 20 and 3 people, the value is 210 and the label
        // reads ¥70 ×3人.
        FlightOrderPriceDetailModelV3 sleepModel = new FlightOrderPriceDetailModelV3(valueStr + "机建+燃油",
                "", (tax + oilFee) * personSize, "¥" + StringUtil.toDecimalString(tax + oilFee),
                1, "×" + personSize + "人");
        sleepModel.setCountStr("×" + personSize + "人");
        moneyTotal.getChildrenList().add(sleepModel);

        // Package rows go to the shared container, not to moneyTotal. They are added once per
        // ticket type, so the container can hold several rows.
        addPackageItems(parent, baseBusiness, key, isShowFreePackage, personSize);

        // Shown once with ×1人. The subtotal update below adds only the tax-and-fuel row's value,
        // so this row does not change moneyTotal's value.
        if (serviceCharge > 0) {
            String serviceChargeName = baseBusiness.flightOrderViewModel.serviceChargeName;
            serviceChargeName = StringUtil.emptyOrNull(serviceChargeName) ? "代收交易处理费" : serviceChargeName;
            FlightOrderPriceDetailModelV3 tmp = new FlightOrderPriceDetailModelV3(serviceChargeName,
                    "", serviceCharge, "¥" + StringUtil.toDecimalString(serviceCharge),
                    1, "×1人");
            moneyTotal.getChildrenList().add(tmp);
        }

        // The subtotal accumulates across calls, and its label is reformatted each time.
        moneyTotal.setValue(sleepModel.getValue() + moneyTotal.getValue()).setValueStr("¥" + StringUtil.toDecimalString(moneyTotal.getValue()));
        // The value is the adjusted unit fare, not multiplied by the head count.
        detail.setGroupingTitle(titleStr).setSupplementaryInfo(infoStr)
                .setValue(ticketPrice).setValueStr("¥" + StringUtil.toDecimalString(ticketPrice));
    }


    /**
     * Set when a bought package has an old-price message. Being static, it holds the last such
     * text across calls.
     */
    private static String maxCountTip;
    /**
     * 增加服务包明细
     */
    private static void addPackageItems(FlightOrderPriceDetailModelVX detail, FlightDetailBaseCacheBean detailBase,
                                        FlightTicketTypeEnum ticketType, boolean isShowFreePackage, int personNum) {
        String supplementaryInfo = "";
        if (detail == null || detailBase == null) {
            return;
        }
        FlightPolicyInfoViewModel goPolicy = detailBase.flightDetailViewModel4Order.selectedGoPolicyModel;
        List<FlightPackageViewModel> packageViewModelList = FlightOrderPriceDetailUtil.getFlightPackageViewModelList(goPolicy, ticketType);
        if (packageViewModelList.size() > 0) {
            for (FlightPackageViewModel packageViewModel : packageViewModelList) {
                if (packageViewModel != null && packageViewModel.isSelectBuy) {
                    // the inland mid-page lounge package cannot be bought for babies
                    if (packageViewModel.isInlandMidPageLounge && ticketType == FlightTicketTypeEnum.BabyBuyBabyTicket) {
                        continue;
                    }
                    FlightPackagePriceModel packagePriceModel = FlightOrderPriceDetailUtil.getPackagePrice(packageViewModel, ticketType);
                    // Every bought package overwrites the shared limit, so the last one processed
                    // decides the cap.
                    maxPackageCount = packagePriceModel.maxCount;
                    long pkgPrice = packagePriceModel.price.priceValue;
                    // The shown price is the minimum count times the unit price: a minimum of 2 at
                    // 15 gives 30.
                    long newPrice = packagePriceModel.minCount * pkgPrice;
                    supplementaryInfo = "";
                    if (!StringUtil.emptyOrNull(packageViewModel.packageOldPriceMsg)) {
                        supplementaryInfo = "(" + packageViewModel.packageOldPriceMsg + ")";
                        maxCountTip = "(" + packageViewModel.packageOldPriceMsg + ",最多可购" + maxPackageCount + "份)";
                    }

                    FlightOrderPriceDetailModelV3 pkgDetailModel = new FlightOrderPriceDetailModelV3(
                            packageViewModel.packageName,
                            supplementaryInfo,
                            newPrice, "¥" + StringUtil.toDecimalString(newPrice),
                            1, "×" + personNum + "人");

                    detail.getChildrenList().add(pkgDetailModel);
                    // Set only for the container's first row, so it holds the price of the row
                    // that is shown.
                    if (detail.getChildrenList().size() == 1) {
                        // The container's value is read back as the per-ticket package price in
                        // getPriceDetailModelV3Data.
                        detail.setValue(newPrice);
                    }
                }
            }
        }

        // Free rows are added even when nothing was bought. In that case a ¥0 free row can become
        // the container's first child, and the container's value stays 0.
        if (goPolicy != null) {
            addFreeActivityItems(detail, goPolicy, ticketType, isShowFreePackage);
        }
    }

    /**
     * 增加赠送服务类活动展示项目
     * @param detail 明细容器
     * @param freePolicy 当前正在处理的政策
     * @param ticketType 当前正在处理的票种类型
     */
    private static void addFreeActivityItems(@NonNull FlightOrderPriceDetailModelVX detail,
                                             @NonNull FlightPolicyInfoViewModel freePolicy, @NonNull FlightTicketTypeEnum ticketType,
                                             boolean isShowFreePackage) {
        // Only free-activity policies with a non-empty package list add anything.
        if (!freePolicy.tagInfoModel.isFreeActivity || freePolicy.freeActivityPackageList.isEmpty()) {
            return;
        }

        String freePackageContentExceptAdultFirst = "";
        for (FlightPackageViewModel item : freePolicy.freeActivityPackageList) {
            if (FlightOrderPriceDetailUtil.isShowFreePackageItem(item, freePolicy)) {
                // By-order packages add one ×1份 row, and only when isContainAdultPrice is set.
                // Other packages add a row counted by this type's minimum and skip a minimum of 0.
                if (item.pkgAmountCalcType == FlightPackageViewModel.PkgAmountCalcType.ByOrder) {
                    if (item.isContainAdultPrice) {
                        FlightOrderPriceDetailModelV3 packageDetailV3 = new FlightOrderPriceDetailModelV3(
                                item.packageName,
                                "",
                                0, "¥0",
                                1, "×1份");
                        detail.getChildrenList().add(packageDetailV3);
                    }
                } else {
                    int minPersonCount = FlightOrderPriceDetailUtil.getPackagePrice(item, ticketType).minCount;
                    if (minPersonCount > 0) {
                        FlightOrderPriceDetailModelV3 packageDetailV3 = new FlightOrderPriceDetailModelV3(
                                item.packageName,
                                "",
                                0, "¥0",
                                minPersonCount, "×" + minPersonCount + "份");
                        detail.getChildrenList().add(packageDetailV3);
                    }
                }
            } else if (isShowFreePackage  && (ticketType == FlightTicketTypeEnum.AdultBuyAdultTicket || ticketType == FlightTicketTypeEnum.ChildBuyAdultTicket)
                    && StringUtil.emptyOrNull(freePackageContentExceptAdultFirst) && !detail.getChildrenList().isEmpty()) {
                // Only the first note is kept. It comes from an item that is not shown, on an
                // adult-fare type, and is taken only once the container already has rows.
                freePackageContentExceptAdultFirst = item.freePackageContentInPriceDetail;
            }
        }

        if (!StringUtil.emptyOrNull(freePackageContentExceptAdultFirst)) {
            // The note attaches to the container's first row, which may have been added by an
            // earlier ticket type.
            detail.getChildrenList().get(0).setSupplementaryInfo("(" + freePackageContentExceptAdultFirst + ")");
        }
    }
}
