/*
 * Builds the tree of price rows shown in a flight order's price breakdown. Each node holds a
 * title, a note, a numeric value with its "¥" display string, a count with its display string,
 * layout flags and a list of child rows. getPriceDetailModelV2Data makes one group node per ticket
 * type among the passengers. fillTicketPriceDetail fills each group from the selected go policy,
 * and for round trips the return policy, then sets the group value to the sum of its child rows.
 * Setters return the same instance so a row can be set up in one chained expression.
 * parseV1PriceDetailModelToV2 converts older rows and carries only their text fields.
 */
package ctrip.android.flight.view.model;

import android.support.annotation.NonNull;

import ctrip.android.flight.business.enumclass.FlightPackageTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.enumclass.XproductOrderPriceDetailTypeEnum;
import ctrip.android.flight.sender.common.model.FlightInlandPromotionViewModel;
import ctrip.android.flight.sender.common.model.FlightPackagePriceModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightBindHotelNoteInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyPriceInfoViewModel;
import ctrip.android.flight.util.FlightBindHotelUtil;
import ctrip.android.flight.util.FlightCalculatePriceUtil;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * value and valueStr are independent: value is what gets summed into a parent row, and valueStr is
 * only displayed. Changing one never updates the other, so callers set both.
 */
public class FlightOrderPriceDetailModelV2 extends ViewModel {
    public static final int COUNT_ERROR = -9999; // 错误的标记number

    //分组标题 或 项目名称
    private String groupingTitle;
    //补充说明
    private String supplementaryInfo;
    //数学计算对应的值
    private long value;
    //分组标题 或 项目名称 对应的value
    private String valueStr;
    //分组标题 或 项目名称对应项目的数量
    private int count;
    //分组标题 或 项目名称  对应项目的count
    private String countStr;
    //是否有子项目
    private boolean hasChildren;
    //是否在项目下面出现虚线
    private boolean showDotLine;
    //是否显示分割线
    private boolean showSplitLine;
    //是否可折叠
    private boolean foldable;
    //子项目集合
    private List<FlightOrderPriceDetailModelV2> childrenList = new ArrayList<>();

    //分组标题 或 项目名称对应的枚举
    public XproductOrderPriceDetailTypeEnum typeEnum;

    /**
     * childrenList is stored as the given reference, and null is accepted. getChildrenList hands
     * back that same list, so callers that add to it change this node directly. appendChild and
     * appendChildrenList create a list when the field is null.
     */
    public FlightOrderPriceDetailModelV2(String groupingTitle, String supplementaryInfo, long value, String valueStr, int count,
                                         String countStr, boolean isFoldable, boolean hasChildren, boolean showDotLine, boolean showSplitLine,
                                         List<FlightOrderPriceDetailModelV2> childrenList) {
        this.groupingTitle = groupingTitle;
        this.supplementaryInfo = supplementaryInfo;
        this.value = value;
        this.valueStr = valueStr;
        this.count = count;
        this.countStr = countStr;
        this.foldable = isFoldable;
        this.hasChildren = hasChildren;
        this.showDotLine = showDotLine;
        this.showSplitLine = showSplitLine;
        this.childrenList = childrenList;
    }

    /**
     * 无参数构造函数, 返回默认初始值
     */
    public FlightOrderPriceDetailModelV2() {
        // Goes through the six-argument constructor, so the row starts with a fresh empty
        // ArrayList and callers can add children to getChildrenList() straight away, as the
        // builders below do.
        this("", "", 0, "¥0", 0, "");
    }

    /**
     * 不含折叠、子项目与分割线标记的构造函数
     */
    public FlightOrderPriceDetailModelV2(String groupingTitle, String supplementaryInfo, long value, String valueStr, int count,
                                         String countStr) {
        // All four layout flags start false and the child list is always a new empty ArrayList, so
        // rows built this way are plain leaf rows until a setter changes them.
        this(groupingTitle, supplementaryInfo, value, valueStr, count, countStr, false, false, false, false, new ArrayList<>());
    }

    public String getGroupingTitle() {
        return groupingTitle;
    }

    public String getSupplementaryInfo() {
        return supplementaryInfo;
    }

    public long getValue() {
        return value;
    }

    public String getValueStr() {
        return valueStr;
    }

    public int getCount() {
        return count;
    }

    public String getCountStr() {
        return countStr;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public boolean isShowDotLine() {
        return showDotLine;
    }

    public boolean isShowSplitLine() {
        return showSplitLine;
    }

    public boolean isFoldable() {
        return foldable;
    }

    public List<FlightOrderPriceDetailModelV2> getChildrenList() {
        return childrenList;
    }

    public FlightOrderPriceDetailModelV2 setGroupingTitle(String groupingTitle) {
        this.groupingTitle = groupingTitle;
        return this;
    }

    public FlightOrderPriceDetailModelV2 setSupplementaryInfo(String supplementaryInfo) {
        this.supplementaryInfo = supplementaryInfo;
        return this;
    }

    /**
     * Only the numeric field changes here; the "¥" string keeps its old value unless setValueStr
     * is also called, as the chain at the end of fillTicketPriceDetail does.
     */
    public FlightOrderPriceDetailModelV2 setValue(long value) {
        this.value = value;
        return this;
    }

    public FlightOrderPriceDetailModelV2 setValueStr(String valueStr) {
        this.valueStr = valueStr;
        return this;
    }

    public FlightOrderPriceDetailModelV2 setCount(int count) {
        this.count = count;
        return this;
    }

    public FlightOrderPriceDetailModelV2 setCountStr(String countStr) {
        this.countStr = countStr;
        return this;
    }

    public FlightOrderPriceDetailModelV2 setIsFoldable(boolean isFoldable) {
        this.foldable = isFoldable;
        return this;
    }

    public FlightOrderPriceDetailModelV2 setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
        return this;
    }

    public FlightOrderPriceDetailModelV2 setShowDotLine(boolean showDotLine) {
        this.showDotLine = showDotLine;
        return this;
    }

    public FlightOrderPriceDetailModelV2 setShowSplitLine(boolean showSplitLine) {
        this.showSplitLine = showSplitLine;
        return this;
    }

    public FlightOrderPriceDetailModelV2 setChildrenList(List<FlightOrderPriceDetailModelV2> childrenList) {
        this.childrenList = childrenList;
        return this;
    }

    public FlightOrderPriceDetailModelV2 setXproductOrderPriceDetailTypeEnum(XproductOrderPriceDetailTypeEnum typeEnum) {
        this.typeEnum = typeEnum;
        return this;
    }

    public FlightOrderPriceDetailModelV2 appendChild(FlightOrderPriceDetailModelV2 priceDetailModel) {
        // Lazily creates the list, because the full constructor and setChildrenList may have
        // stored null.
        if (childrenList == null) {
            childrenList = new ArrayList<>();
        }
        childrenList.add(priceDetailModel);
        return this;
    }


    public FlightOrderPriceDetailModelV2 appendChildrenList(List<FlightOrderPriceDetailModelV2> priceDetailModel) {
        // Existing children are kept and the new ones go after them, in their list order.
        if (childrenList != null) {
            childrenList.addAll(priceDetailModel);
        } else {
            childrenList = new ArrayList<>();
            if (priceDetailModel != null) {
                childrenList.addAll(priceDetailModel);
            }
        }
        return this;
    }


    /**
     * Returns one group row per ticket type that has at least one passenger, in the key iteration
     * order of the map from FlightPersonUtil. Each group's children hold per-person amounts, and
     * the group value is their sum for one person; it is not multiplied by the passenger count.
     */
    public static List<FlightOrderPriceDetailModelV2> getPriceDetailModelV2Data(FlightDetailBaseCacheBean cacheBean, ArrayList<CtripPassengerModel> passengerViewModelList) {
        List<FlightOrderPriceDetailModelV2> modelList = new ArrayList<>();
        // Passengers are bucketed by ticket type using the departure date, so the same passenger
        // list can yield different groups for different dates.
        Map<FlightTicketTypeEnum, ArrayList<CtripPassengerModel>> personTicketTypeMap = FlightPersonUtil.getPersonTicketTypeMap(passengerViewModelList, cacheBean.departDate);
        Set<FlightTicketTypeEnum> ticketType = personTicketTypeMap.keySet();
        int adultCount = FlightUtil.getTicketNum(passengerViewModelList, 0) + FlightUtil.getTicketNum(passengerViewModelList, 4);
        int childCount = FlightUtil.getTicketNum(passengerViewModelList, 1);
        int babyCount = FlightUtil.getTicketNum(passengerViewModelList, 2);
        // allCount is used only as the divisor that spreads the order-level discount evenly over
        // every passenger, across all groups.
        int allCount = adultCount + childCount + babyCount;
        for (FlightTicketTypeEnum type : ticketType) {
            ArrayList<CtripPassengerModel> tempList = personTicketTypeMap.get(type);
            // Skips null or empty buckets, so no group row with a zero count is produced.
            if (tempList != null && tempList.size() > 0) {
                FlightOrderPriceDetailModelV2 priceDetail = new FlightOrderPriceDetailModelV2();
                // The count string reflects how many passengers share this ticket type, while each
                // child row says "×1人" because it holds a single person's amount.
                priceDetail.setCount(tempList.size()).setCountStr("×" + tempList.size() + "人").setHasChildren(true).setShowDotLine(true);
                fillTicketPriceDetail(priceDetail, cacheBean, allCount, type);
                modelList.add(priceDetail);
            }
        }
        return modelList;
    }

    /**
     * Only the label, info, value string and count string are copied. The numeric value and count
     * stay 0 and the flags stay false, so converted rows add nothing when summed. Null entries are
     * skipped, and null or empty input gives an empty list.
     */
    public static List<FlightOrderPriceDetailModelV2> parseV1PriceDetailModelToV2(List<FlightOrderPriceDetailModel> priceDetailModelList) {
        List<FlightOrderPriceDetailModelV2> modelV2List = new ArrayList<>();
        if (priceDetailModelList != null && priceDetailModelList.size() > 0) {
            for (FlightOrderPriceDetailModel oldModel : priceDetailModelList
            ) {
                if (oldModel != null) {
                    FlightOrderPriceDetailModelV2 temp = new FlightOrderPriceDetailModelV2();
                    temp.setGroupingTitle(oldModel.labelStr)
                            .setSupplementaryInfo(oldModel.infoStr)
                            .setValueStr(oldModel.valueStr)
                            .setCountStr(oldModel.countStr);
                    modelV2List.add(temp);
                }
            }
        }
        return modelV2List;
    }


    /**
     * Appends child rows to targetModel in a fixed order: ticket, then packages and free gifts,
     * then tax, then fuel, then an optional service-charge row. It then sets the group title,
     * label, value and value string from the sum. Trip types other than one-way and round trip
     * leave targetModel unchanged.
     */
    private static void fillTicketPriceDetail(FlightOrderPriceDetailModelV2 targetModel, FlightDetailBaseCacheBean cacheBean, int allCount, FlightTicketTypeEnum ftte) {
        if (targetModel == null || cacheBean == null) {
            return;
        }

        // Both branches read the go policy; the return policy is read only for round trips, and
        // its amounts are added to the go amounts field by field.
        if (cacheBean.tripType == TripTypeEnum.OW || cacheBean.tripType == TripTypeEnum.RT) {// 单程 或 往返
            FlightPolicyInfoViewModel goPolicyModel = cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel;
            FlightPolicyPriceInfoViewModel goPolicyInfoModel = goPolicyModel.flightPolicyPriceModel;
            FlightPolicyPriceInfoViewModel returnPolicyInfoModel = null;
            String ticketName = "";
            String label = "";
            long ticketPrice = 0, fuelAmount = 0, taxAmount = 0, serviceCharge = 0;

            if (cacheBean.tripType == TripTypeEnum.RT) {
                returnPolicyInfoModel = cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel.flightPolicyPriceModel;
            }

            // Each ticket type picks which price model supplies each amount. For example,
            // ChildBuyAdultTicket takes the ticket price from the adult model but the tax and fuel
            // from that model's child-specific fields. Types that take another category's model
            // get the "（优惠价）" label.
            switch (ftte) {
                case AdultBuyAdultTicket:
                    ticketName = "成人";
                    label = "";
                    ticketPrice = goPolicyInfoModel.adultPriceModel.ticketPrice.priceValue;
                    taxAmount = goPolicyInfoModel.adultPriceModel.taxPrice.priceValue;
                    fuelAmount = goPolicyInfoModel.adultPriceModel.fuelChargePrice.priceValue;
                    serviceCharge = goPolicyInfoModel.adultPriceModel.serviceCharge.priceValue;
                    if (cacheBean.tripType == TripTypeEnum.RT) {
                        ticketPrice += returnPolicyInfoModel.adultPriceModel.ticketPrice.priceValue;
                        taxAmount += returnPolicyInfoModel.adultPriceModel.taxPrice.priceValue;
                        fuelAmount += returnPolicyInfoModel.adultPriceModel.fuelChargePrice.priceValue;
                        serviceCharge += returnPolicyInfoModel.adultPriceModel.serviceCharge.priceValue;
                    }
                    break;
                case ChildChangeClassTicket:
                    ticketName = "儿童";
                    label = "（优惠价）";
                    ticketPrice = goPolicyInfoModel.childChangeClassPriceModel.ticketPrice.priceValue;
                    taxAmount = goPolicyInfoModel.childChangeClassPriceModel.applyChildTax.priceValue;
                    fuelAmount = goPolicyInfoModel.childChangeClassPriceModel.applyChildOilFee.priceValue;
                    serviceCharge = goPolicyInfoModel.childChangeClassPriceModel.serviceCharge.priceValue;
                    if (cacheBean.tripType == TripTypeEnum.RT) {
                        ticketPrice += returnPolicyInfoModel.childChangeClassPriceModel.ticketPrice.priceValue;
                        taxAmount += returnPolicyInfoModel.childChangeClassPriceModel.applyChildTax.priceValue;
                        fuelAmount += returnPolicyInfoModel.childChangeClassPriceModel.applyChildOilFee.priceValue;
                        serviceCharge += returnPolicyInfoModel.childChangeClassPriceModel.serviceCharge.priceValue;
                    }
                    break;
                case ChildBuyAdultTicket:
                    ticketName = "儿童";
                    label = "（优惠价）";
                    ticketPrice = goPolicyInfoModel.adultPriceModel.ticketPrice.priceValue;
                    taxAmount = goPolicyInfoModel.adultPriceModel.applyChildTax.priceValue;
                    fuelAmount = goPolicyInfoModel.adultPriceModel.applyChildOilFee.priceValue;
                    serviceCharge = goPolicyInfoModel.adultPriceModel.serviceCharge.priceValue;
                    if (cacheBean.tripType == TripTypeEnum.RT) {
                        ticketPrice += returnPolicyInfoModel.adultPriceModel.ticketPrice.priceValue;
                        taxAmount += returnPolicyInfoModel.adultPriceModel.applyChildTax.priceValue;
                        fuelAmount += returnPolicyInfoModel.adultPriceModel.applyChildOilFee.priceValue;
                        serviceCharge += returnPolicyInfoModel.adultPriceModel.serviceCharge.priceValue;
                    }
                    break;
                case ChildBuyChildTicket:
                    ticketName = "儿童";
                    label = "";
                    ticketPrice = goPolicyInfoModel.childPriceModel.ticketPrice.priceValue;
                    taxAmount = goPolicyInfoModel.childPriceModel.taxPrice.priceValue;
                    fuelAmount = goPolicyInfoModel.childPriceModel.fuelChargePrice.priceValue;
                    serviceCharge = goPolicyInfoModel.childPriceModel.serviceCharge.priceValue;
                    if (cacheBean.tripType == TripTypeEnum.RT) {
                        ticketPrice += returnPolicyInfoModel.childPriceModel.ticketPrice.priceValue;
                        taxAmount += returnPolicyInfoModel.childPriceModel.taxPrice.priceValue;
                        fuelAmount += returnPolicyInfoModel.childPriceModel.fuelChargePrice.priceValue;
                        serviceCharge += returnPolicyInfoModel.childPriceModel.serviceCharge.priceValue;
                    }
                    break;
                case BabyBuyBabyTicket:
                    ticketName = "婴儿";
                    label = "";
                    ticketPrice = goPolicyInfoModel.babyPriceModel.ticketPrice.priceValue;
                    taxAmount = goPolicyInfoModel.babyPriceModel.taxPrice.priceValue;
                    fuelAmount = goPolicyInfoModel.babyPriceModel.fuelChargePrice.priceValue;
                    serviceCharge = goPolicyInfoModel.babyPriceModel.serviceCharge.priceValue;
                    if (cacheBean.tripType == TripTypeEnum.RT) {
                        ticketPrice += returnPolicyInfoModel.babyPriceModel.ticketPrice.priceValue;
                        taxAmount += returnPolicyInfoModel.babyPriceModel.taxPrice.priceValue;
                        fuelAmount += returnPolicyInfoModel.babyPriceModel.fuelChargePrice.priceValue;
                        serviceCharge += returnPolicyInfoModel.babyPriceModel.serviceCharge.priceValue;
                    }
                    break;
                case BabyBuyChildTicket:
                    ticketName = "婴儿";
                    label = "";
                    ticketPrice = goPolicyInfoModel.childPriceModel.ticketPrice.priceValue;
                    taxAmount = goPolicyInfoModel.childPriceModel.applyBabyTax.priceValue;
                    fuelAmount = goPolicyInfoModel.childPriceModel.applyBabyOilFee.priceValue;
                    serviceCharge = goPolicyInfoModel.childPriceModel.serviceCharge.priceValue;
                    if (cacheBean.tripType == TripTypeEnum.RT) {
                        ticketPrice += returnPolicyInfoModel.childPriceModel.ticketPrice.priceValue;
                        taxAmount += returnPolicyInfoModel.childPriceModel.applyBabyTax.priceValue;
                        fuelAmount += returnPolicyInfoModel.childPriceModel.applyBabyOilFee.priceValue;
                        serviceCharge += returnPolicyInfoModel.childPriceModel.serviceCharge.priceValue;
                    }
                    break;
                case BabyBuyAdultTicket:
                    ticketName = "婴儿";
                    label = "（优惠价）";
                    ticketPrice = goPolicyInfoModel.adultPriceModel.ticketPrice.priceValue;
                    taxAmount = goPolicyInfoModel.adultPriceModel.applyBabyTax.priceValue;
                    fuelAmount = goPolicyInfoModel.adultPriceModel.applyBabyOilFee.priceValue;
                    serviceCharge = goPolicyInfoModel.adultPriceModel.serviceCharge.priceValue;
                    if (cacheBean.tripType == TripTypeEnum.RT) {
                        ticketPrice += returnPolicyInfoModel.adultPriceModel.ticketPrice.priceValue;
                        taxAmount += returnPolicyInfoModel.adultPriceModel.applyBabyTax.priceValue;
                        fuelAmount += returnPolicyInfoModel.adultPriceModel.applyBabyOilFee.priceValue;
                        serviceCharge += returnPolicyInfoModel.adultPriceModel.serviceCharge.priceValue;
                    }
                    break;
            }
            //绑定酒店时, 机票价格加上默认套餐价格
            if (FlightBindHotelUtil.isFlightBindHotelPolicy(cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel)) {
                // The bound-hotel default fee is added into the ticket row itself rather than
                // shown as a separate row. Only the go policy is checked.
                ticketPrice += FlightCalculatePriceUtil.getBindedHotelDefaultFeeByTicketType(ftte, cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel);
            }
            //拼接火车票组合价格
            if((cacheBean.isAirlineTrainSpec||cacheBean.isAirlineTrainNormal)&&ftte == FlightTicketTypeEnum.AdultBuyAdultTicket&&cacheBean.trainTicketPrice!=null){
                // The train price is added only to the adult-buys-adult group, so other groups
                // show no train component.
                ticketPrice += cacheBean.trainTicketPrice.priceValue;
            }
            // Integer division truncates, and on round trips each leg is divided separately.
            // Example: go over-price 1000 and return 500 with allCount 3 gives 333 + 166 = 499.
            long onDeal = 0;//每人平均的优惠价格
            // Guards the division; with no counted passengers the discount stays 0.
            if (allCount > 0) {
                if (cacheBean.tripType == TripTypeEnum.RT) {
                    onDeal = cacheBean.mGoOverPrice.priceValue / allCount + cacheBean.mReturnOverPrice.priceValue / allCount;
                } else {
                    onDeal = cacheBean.mGoOverPrice.priceValue / allCount;
                }
            }

            String ticketTypeTitle;
            boolean isSingleTicket = false;
            // Title choice: bound-hotel mode on the adult group uses the hotel note text,
            // air-train combos use their own title, and everything else is a plain ticket. Only
            // that last case sets isSingleTicket, which later allows the free-package note.
            if (cacheBean.isFlightBindHotelMode && ftte == FlightTicketTypeEnum.AdultBuyAdultTicket) {
                ticketTypeTitle = FlightBindHotelUtil.getFlightBindHotelNoteContentByNoteType(FlightBindHotelNoteInfoViewModel.HotelNoteInfoType.LABEL_PRICE_INFO_BAR, goPolicyModel);
            } else if (cacheBean.isAirlineTrainSpec || cacheBean.isAirlineTrainNormal) {
                ticketTypeTitle = "空铁组合";
            } else {
                ticketTypeTitle = "机票";
                isSingleTicket = true;
            }
            String discountContent = "";
            // A positive per-person discount is taken off the ticket row only, and it is marked as
            // already discounted. The bound-hotel tag is used only when there is no such discount.
            if (onDeal > 0) {
                ticketPrice -= onDeal;
                discountContent = "(已优惠)";
            }
            //绑定模式下显示优惠金额标签
            else if (cacheBean.isFlightBindHotelMode) {
                // The tag is wrapped in parentheses only when the text is non-empty; otherwise
                // discountContent stays empty.
                String temp = cacheBean.getDiscountAmountText(FlightBindHotelNoteInfoViewModel.HotelNoteInfoType.DISCOUNT_AMOUNT_TAG);
                if (!StringUtil.emptyOrNull(temp)) {
                    discountContent = "(" + temp + ")";
                }
            }

            // Every leaf row has count 1 and "×1人", because amounts are per person. A row's value
            // may be 0, for example when tax is absent.
            FlightOrderPriceDetailModelV2 ticketPriceDetailModel = new FlightOrderPriceDetailModelV2(ticketTypeTitle, discountContent, ticketPrice, "¥" + StringUtil.toDecimalString(ticketPrice), 1, "×1人");
            FlightOrderPriceDetailModelV2 taxPriceDetailModel = new FlightOrderPriceDetailModelV2("机建", "", taxAmount, "¥" + StringUtil.toDecimalString(taxAmount), 1, "×1人");
            FlightOrderPriceDetailModelV2 fuelPriceDetailModel = new FlightOrderPriceDetailModelV2("燃油", "", fuelAmount, "¥" + StringUtil.toDecimalString(fuelAmount), 1, "×1人");
            // For round trips where FlightCommonUtil.isTransition returns false for the go and
            // return segment lists, the tax and fuel rows are marked as covering two legs.
            if (cacheBean.tripType == TripTypeEnum.RT && !FlightCommonUtil.isTransition(cacheBean.flightDetailViewModel4Order.flightSegmentListForGo, cacheBean.flightDetailViewModel4Order.flightSegmentListForReturn)) {
                taxPriceDetailModel.setSupplementaryInfo("（共2程）");
                fuelPriceDetailModel.setSupplementaryInfo("（共2程）");
            }
            // The ticket row must be added first: fillFreeActivityDetails may put its note on
            // child 0, which relies on this row being at index 0.
            targetModel.getChildrenList().add(ticketPriceDetailModel);
            //设置机票和对应的套餐
            fillPackageDetails(targetModel, cacheBean, ftte, isSingleTicket);
            // Tax and fuel come after the package rows, so package rows sit directly under the
            // ticket row.
            targetModel.getChildrenList().add(taxPriceDetailModel);
            targetModel.getChildrenList().add(fuelPriceDetailModel);

            // The service-charge row appears only when the summed charge is positive. Zero or
            // negative totals are left out of both the rows and the sum.
            if (serviceCharge > 0) {
                String title = cacheBean.flightOrderViewModel.serviceChargeName;
                // Falls back to a fixed title when the order model gives no name.
                if (StringUtil.emptyOrNull(title)) {
                    title = "代收交易处理费";
                }
                FlightOrderPriceDetailModelV2 serviceChargeDetailModel = new FlightOrderPriceDetailModelV2(title, "", serviceCharge, "¥" + StringUtil.toDecimalString(serviceCharge), 1, "×1人");
                targetModel.getChildrenList().add(serviceChargeDetailModel);
            }

            // Sums every child including package and zero-value gift rows, and treats null
            // children as 0. Example: ticket 800, package 30, tax 50, fuel 0, service 10 gives
            // 890.
            long sumPrice = 0;
            for (FlightOrderPriceDetailModelV2 model : targetModel.getChildrenList()
            ) {
                sumPrice += (model != null ? model.getValue() : 0);
            }
            // The group keeps the count and flags set by the caller. Only its title, label and
            // value fields are overwritten here.
            targetModel.setGroupingTitle(ticketName)
                    .setSupplementaryInfo(label)
                    .setValue(sumPrice)
                    .setValueStr("¥" + StringUtil.toDecimalString(sumPrice));
        }
    }

    /**
     * 填充套餐信息
     *
     * @param targetModel
     * @param cacheBean
     * @param ftte
     */
    private static void fillPackageDetails(FlightOrderPriceDetailModelV2 targetModel, FlightDetailBaseCacheBean cacheBean, FlightTicketTypeEnum ftte, boolean isSingle) {
        // Package rows are merged by packageType across the two legs: one row per selected go
        // package, with the price of any matching selected return package added in. Return
        // packages left unmatched get their own rows, and free gift rows follow.
        if (targetModel == null || cacheBean == null) {
            return;
        }
        // Round trips also read the return policy; for other trips returnPolicyModel stays null
        // and only go packages count.
        FlightPolicyInfoViewModel goPolicyModel = cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel;
        FlightPolicyInfoViewModel returnPolicyModel = null;
        if (cacheBean.tripType == TripTypeEnum.RT) {
            returnPolicyModel = cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel;
        }
        List<FlightPackageViewModel> goPkgList = getPackageList(goPolicyModel, ftte);
        // A separate copy is filled so that removing merged items below changes only this local
        // list, not the policy's own package list.
        List<FlightPackageViewModel> returnPkgList = new ArrayList<>();
        if (returnPolicyModel != null) {
            returnPkgList.addAll(getPackageList(returnPolicyModel, ftte));
        }
        //去程与返程同类型的套餐合并显示, 价格相加
        //去程套餐判断
        if (goPkgList.size() > 0) {
            // A go package merges with every selected return package of the same type, not just
            // the first one.
            for (FlightPackageViewModel pkgItem : goPkgList
            ) {
                // Unselected or null packages produce no row.
                if (null == pkgItem || !pkgItem.isSelectBuy) {
                    continue;
                }
                // Baby-ticket groups hide the lounge package; the return loop applies the same
                // check to its own items.
                if (pkgItem.isInlandMidPageLounge && ftte == FlightTicketTypeEnum.BabyBuyBabyTicket) {//如果是婴儿票的国内机票附赠的候机休息室，不显示
                    continue;
                }
                FlightPackagePriceModel priceModel = getPackagePriceModel(pkgItem, ftte);
                long pkgPrice = priceModel.price.priceValue;
                long pkgCount = priceModel.minCount;
                // A package's amount is its unit price times minCount, both read from the price
                // model chosen for this ticket type. Example: price 20 and minCount 2 gives 40.
                long allPkgPrice = pkgPrice * pkgCount;
                //查找返程套餐中是否包含同类型
                if (returnPkgList.size() > 0) {
                    Iterator<FlightPackageViewModel> iterator = returnPkgList.iterator();
                    while (iterator.hasNext()) {
                        FlightPackageViewModel next = iterator.next();
                        // Only selected return packages are merged; unselected ones of the same
                        // type stay in the list and are skipped by the return loop.
                        if (null != next && next.isSelectBuy && next.packageType == pkgItem.packageType) {
                            FlightPackagePriceModel priceModelReturn = getPackagePriceModel(next, ftte);
                            allPkgPrice += priceModelReturn.price.priceValue * priceModelReturn.minCount;
                            // Removing the matched item stops the return loop from showing it a
                            // second time.
                            iterator.remove();
                        }
                    }
                }
                String discount = "";
                // A merged row shows only the go package's old-price message.
                if (!StringUtil.emptyOrNull(pkgItem.packageOldPriceMsg)) {
                    discount = "(" + pkgItem.packageOldPriceMsg + ")";
                }
                // Every package row shows "×1份" even when minCount is above 1, because the
                // multiplied total is already in the value.
                FlightOrderPriceDetailModelV2 pkgPriceDetailModel = new FlightOrderPriceDetailModelV2(pkgItem.packageName, discount, allPkgPrice, "¥" + StringUtil.toDecimalString(allPkgPrice), 1, "×1份");
                targetModel.getChildrenList().add(pkgPriceDetailModel);
            }
        }

        //返程套餐判断
        if (returnPkgList.size() > 0) {
            // These are only the return packages that no go package of the same type absorbed.
            for (FlightPackageViewModel pkgItem : returnPkgList
            ) {
                if (null == pkgItem || !pkgItem.isSelectBuy) {
                    continue;
                }
                if (pkgItem.isInlandMidPageLounge && ftte == FlightTicketTypeEnum.BabyBuyBabyTicket) {//如果是婴儿票的国内机票附赠的候机休息室，不显示
                    continue;
                }
                FlightPackagePriceModel priceModel = getPackagePriceModel(pkgItem, ftte);
                long pkgPrice = priceModel.price.priceValue;
                long pkgCount = priceModel.minCount;
                long allPkgPrice = pkgPrice * pkgCount;
                String discount = "";
                if (!StringUtil.emptyOrNull(pkgItem.packageOldPriceMsg)) {
                    discount = "(" + pkgItem.packageOldPriceMsg + ")";
                }
                FlightOrderPriceDetailModelV2 pkgPriceDetailModel = new FlightOrderPriceDetailModelV2(pkgItem.packageName, discount, allPkgPrice, "¥" + StringUtil.toDecimalString(allPkgPrice), 1, "×1份");
                targetModel.getChildrenList().add(pkgPriceDetailModel);
            }
        }

        //绑定了赠送活动时, 在价格明细中展示赠送的套餐
        if(goPolicyModel != null){
            // Free gifts are handled once per leg, so a round trip can add gift rows from both
            // policies.
            fillFreeActivityDetails(targetModel, goPolicyModel, ftte, isSingle);
        }
        // The return policy may also replace the note written on child 0 for the go policy.
        if(returnPolicyModel != null){
            fillFreeActivityDetails(targetModel, returnPolicyModel, ftte, isSingle);
        }
    }

    /**
     * 填充免费赠送套餐信息
     * @param detailV2ViewModel detail容器
     * @param policyViewModel  关联套餐列表
     * @param ticketTypeEnum   购票类型
     * @param isSingle         是否为单独的机票
     */
    private static void fillFreeActivityDetails(@NonNull FlightOrderPriceDetailModelV2 detailV2ViewModel, @NonNull FlightPolicyInfoViewModel policyViewModel,@NonNull FlightTicketTypeEnum ticketTypeEnum, boolean isSingle){
        // Does nothing unless the policy is tagged as a free activity and has gift packages.
        if(!policyViewModel.tagInfoModel.isFreeActivity || policyViewModel.freeActivityPackageList.isEmpty())
            return;
        // Holds the first usable note text; it stays empty when no package supplies one.
        String freePackageTime1stActive = ""; //赠送套餐在价格明细中的说明
        for (FlightPackageViewModel freePackage : policyViewModel.freeActivityPackageList) {
            // Gifts whose promotion says to show them become zero-priced rows; the rest can only
            // supply the note.
            if(isPromotionShowFreePackage(freePackage, policyViewModel)){
                // Per-order gifts are shown once with count 1, and only if the package carries an
                // adult price. The ticket type is not checked on this branch.
                if(freePackage.pkgAmountCalcType == FlightPackageViewModel.PkgAmountCalcType.ByOrder){//按照订单计算的套餐
                    //包含成人价格的套餐才进行显示
                    if(freePackage.isContainAdultPrice) {
                        FlightOrderPriceDetailModelV2 freeActivityDetailModel = new FlightOrderPriceDetailModelV2(freePackage.packageName, "", 0, "¥0", 1, "×1份");
                        detailV2ViewModel.getChildrenList().add(freeActivityDetailModel);
                    }
                }else{//按照旅客数量乘上数量
                    // Per-passenger gifts take their count from the price model for this ticket
                    // type. Example: minCount 2 gives "×2份", while 0 adds no row.
                    int freeCount = getPackagePriceModel(freePackage, ticketTypeEnum).minCount;
                    if(freeCount > 0) {
                        FlightOrderPriceDetailModelV2 freeActivityDetailModel = new FlightOrderPriceDetailModelV2(freePackage.packageName, "", 0, "¥0", freeCount, "×" + freeCount + "份");
                        detailV2ViewModel.getChildrenList().add(freeActivityDetailModel);
                    }
                }
            }else if(isSingle && (ticketTypeEnum == FlightTicketTypeEnum.AdultBuyAdultTicket || ticketTypeEnum == FlightTicketTypeEnum.ChildBuyAdultTicket)){
                // The note is taken only for plain-ticket groups of adult or child-buys-adult
                // type, and only while no earlier package supplied one. If a package's text is
                // empty, the next package is tried.
                if(StringUtil.emptyOrNull(freePackageTime1stActive) && !detailV2ViewModel.getChildrenList().isEmpty()){
                    freePackageTime1stActive = freePackage.freePackageContentInPriceDetail;
                }
            }
        }
        //说明显示在第一个子项目上
        if(!StringUtil.emptyOrNull(freePackageTime1stActive)){
            // Index 0 is the ticket row added before fillPackageDetails, so this replaces that
            // row's discount note, such as "(已优惠)".
            detailV2ViewModel.getChildrenList().get(0).setSupplementaryInfo("(" + freePackageTime1stActive + ")");
        }
    }

    /**
     * 获取机票绑定的套餐集合
     *
     * @param policyModel 套餐服务model
     * @param ftte        套餐票类型
     */
    private static List<FlightPackageViewModel> getPackageList(FlightPolicyInfoViewModel policyModel, FlightTicketTypeEnum ftte) {
        // Always returns a new list, and an empty one for a null policy, so callers can change it
        // without touching the policy.
        List<FlightPackageViewModel> packageList = new ArrayList<>();
        if (policyModel != null) {
            // When the packages count as bound for this ticket type, every binding package is
            // included; otherwise only travel coupons count, and only for adult-priced ticket
            // types.
            if (isPackageBound(policyModel, ftte)) {
                packageList.addAll(policyModel.bindingPackageModelList);//捆绑
            } else if (policyModel.tagInfoModel.isTravelPackage && isAdultTicketType(ftte)) {//成人票价的旅游券
                for (FlightPackageViewModel viewModel : policyModel.bindingPackageModelList) {
                    // Matches on the enum's int value, because packageType is compared against
                    // getValue().
                    if (viewModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_TRAVELCOUPON.getValue()) {
                        packageList.add(viewModel);
                    }
                }
            }
        }
        return packageList;
    }


    /**
     * 获取不同类型的套餐价格model
     */
    private static FlightPackagePriceModel getPackagePriceModel(FlightPackageViewModel pkgModel, FlightTicketTypeEnum ftte) {
        // Adult-priced ticket types always use the adult package price. Child and baby types use
        // their own price when the package has one, and fall back to the adult price otherwise.
        FlightPackagePriceModel priceModel = null;
        switch (ftte) {
            case AdultBuyAdultTicket:
                priceModel = pkgModel.adultPrice;
                break;
            case ChildChangeClassTicket:
                priceModel = pkgModel.adultPrice;
                break;
            case ChildBuyAdultTicket:
                priceModel = pkgModel.adultPrice;
                break;
            case ChildBuyChildTicket:
                // Both child-price cases use isContainChildPrice, so a baby on a child ticket gets
                // the child package price when there is one.
                priceModel = pkgModel.isContainChildPrice ? pkgModel.childPrice : pkgModel.adultPrice;
                break;
            case BabyBuyBabyTicket:
                priceModel = pkgModel.isContainBabyPrice ? pkgModel.babyPrice : pkgModel.adultPrice;
                break;
            case BabyBuyAdultTicket:
                priceModel = pkgModel.adultPrice;
                break;
            case BabyBuyChildTicket:
                priceModel = pkgModel.isContainChildPrice ? pkgModel.childPrice : pkgModel.adultPrice;
                break;
        }
        // Returns null for any ticket type not listed in the switch.
        return priceModel;
    }

    /**
     * 当前价格数据源 是否为捆绑套餐价格
     */
    private static boolean isPackageBound(FlightPolicyInfoViewModel policyModel, FlightTicketTypeEnum ftte) {
        // Returns false unless the policy's tag reports a selected package.
        boolean result = false;
        if (policyModel != null && policyModel.tagInfoModel.isSelectPackage()) {
            switch (ftte) {
                case ChildChangeClassTicket:
                case ChildBuyAdultTicket:
                case ChildBuyChildTicket:
                case BabyBuyBabyTicket:
                case BabyBuyChildTicket:
                case BabyBuyAdultTicket:
                    // For child and baby types: one bound package means not bound. Multiple
                    // packages defer to the policy's transition-package flag. Any other tag setup
                    // counts as bound.
                    if (policyModel.tagInfoModel.isBindOnePkg) {// 捆绑一个套餐
                        result = false;
                    } else if (policyModel.tagInfoModel.isMultiplePackage) {// 捆绑 多个套餐
                        result = policyModel.isChildBabyBuyTransitionPackage;
                    } else {
                        result = true;
                    }
                    break;
                case AdultBuyAdultTicket:
                // Adult tickets and any type not listed count as bound whenever a package is
                // selected.
                default:
                    result = true;
                    break;
            }
        }
        return result;
    }


    /**
     * True for the four ticket types priced from the adult model, matching the adult-price cases
     * in getPackagePriceModel. False for the three child- or baby-priced types.
     */
    private static boolean isAdultTicketType(FlightTicketTypeEnum ftte) {
        boolean result = false;
        switch (ftte) {
            case AdultBuyAdultTicket:
            case ChildChangeClassTicket:
            case ChildBuyAdultTicket:
            case BabyBuyAdultTicket:
                result = true;
                break;
            case ChildBuyChildTicket:
            case BabyBuyBabyTicket:
            case BabyBuyChildTicket:
                result = false;
                break;
        }
        return result;
    }

    /**
     * 通过PolicyViewModel中的PromotionIndex获取对应的PromotionViewModel
     * 判断是否展示赠送价格，如果展示赠送价格，则FlightOrderPriceDetailModelV2中展示即可
     * @param freePackage 免费赠送comboViewModel
     * @param policyViewModel 含有赠券信息的PolicyViewModel
     * @return 是否展示赠送套餐
     */
    private static boolean isPromotionShowFreePackage(@NonNull FlightPackageViewModel freePackage, @NonNull FlightPolicyInfoViewModel policyViewModel){
        // No promotions means no free package row is shown.
        if(policyViewModel.flightPromotionList == null || policyViewModel.flightPromotionList.size() <= 0){//没有促销信息
            return false;
        }

        // Only the first promotion whose type equals the package's promotionIndex decides; later
        // matches are ignored.
        for (FlightInlandPromotionViewModel promotionViewModel: policyViewModel.flightPromotionList) {
            // The match's isShowFreePackage flag is returned directly; with no match the result is
            // false.
            if(freePackage.promotionIndex == promotionViewModel.promotionType){
                return promotionViewModel.isShowFreePackage;
            }
        }
        return false;
    }
}
