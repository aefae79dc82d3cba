/*
 * Caches the search inputs, results and UI state of the international flight list page.
 * saveViewData hands selected state to the next page's bean, branching on its type: another list
 * bean or a detail/search bean. setListViewItem flattens the grouped results in
 * intFlightInforItemListMap into the displayed intFlightInforItemList. It orders groups by key,
 * cuts collapsed groups to their show count and appends an expand/collapse row. The map and
 * expandDropListModelMap must be filled before setListViewItem runs, and
 * getNormalItemAndRecommendItemSize counts real flight rows only in the list it produced.
 */
package ctrip.android.flight.sender.global.bean;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.business.model.FlightLowPriceSubscriptionResultItemInformationModel;
import ctrip.android.flight.business.enumclass.IntlFlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.IntlFlightListSearchV2Request;
import ctrip.android.flight.business.global.model.FlightIntlListTagListInformationModel;
import ctrip.android.flight.business.global.model.FlightRecommendPlanItemInformationModel;
import ctrip.android.flight.business.global.model.FlightRequestIntlExtendInformationModel;
import ctrip.android.flight.pageinfo.DeepCloneUtil;
import ctrip.android.flight.pageinfo.FlightPageTagConstant;
import ctrip.android.flight.sender.common.model.FlightActionTraceModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.sender.common.model.FlightPreSearchViewModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightExpandDropListModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentListViewModel;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.global.FlightIntlTicketType;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.viewmodel.common.model.FlightDialogModel;
import ctrip.android.flight.model.intl.FlightNearByHongKongPromotionViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 国际航班列表缓存对象
 */
public class IntFlightListBaseCacheBean extends FlightCacheBean {
    /**
     * Overwritten with OW by the constructor, so NULL is never seen on a new instance.
     */
    public TripTypeEnum tripType = TripTypeEnum.NULL;
    public CityModelForFlightCityList inquireDepartCity = new CityModelForFlightCityList(); // 发出查询时的出发城市
    public FlightNearByHongKongPromotionViewModel nearByHongKongModel = new FlightNearByHongKongPromotionViewModel();//港人北上信息
    public String selectJsonParamString = "";//选择的航班JSON化字符串
    /**
     * Also overwritten by the constructor, with INTFLIGHT_PRICE_UP.
     */
    public IntlFlightSortTypeEnum flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP;
    public FlightIntlTicketType intlTicketType = FlightIntlTicketType.ADULT;
    public int adultTicketsCount = 1;//成人票的数量
    public int childTicketsCount = 0;//儿童票的数量
    public int babyTicketsCount = 0;// 婴儿数量
    public int timeline;//响应截止时间
    public String tokenNumber;//响应暗号
    public String ticketPriceTips = "";//顶部文案提示
    public FlightFilterModel intFlightFilterModel = new FlightFilterModel();//国际标签过滤model
    public FlightFilterWidgetDataModel flightFilterWidgetDataModel = new FlightFilterWidgetDataModel();// 国际航班筛选Model
    /**
     * Rebuilt in place by setListViewItem, so it holds section heads and expand/collapse rows as
     * well as flight rows.
     */
    public ArrayList<IntlFlightSegmentListViewModel> intFlightInforItemList = new ArrayList<>();//国际航班单航段列表信息集合（全量）
    public ArrayList<IntlFlightSegmentListViewModel> lastNormalItemList = new ArrayList<>();// 上次查询到的模拟列表数据
    public ArrayList<FlightRecommendPlanItemInformationModel> lastRecommendPlanList = new ArrayList<>(); // 上次查询到的推荐方案数据
    /**
     * Groups of rows keyed by group id, which matches a row's areaType; the map itself is
     * unordered, and setListViewItem sorts the keys.
     */
    public Map<Long, ArrayList<IntlFlightSegmentListViewModel>> intFlightInforItemListMap = new HashMap<>();
    public boolean hasMoreFlight = false;//是否还有更多机票
    public IntlFlightSegmentListViewModel selectFlightModel = new IntlFlightSegmentListViewModel();
    public ArrayList<FlightRequestIntlExtendInformationModel> seatgradeInfoList = new ArrayList<>();
    public int totalCount = 0;
    public IntlFlightListSearchV2Request lastRequest = new IntlFlightListSearchV2Request();//最后一次的请求
    public IntlFlightListSearchV2Request lastSuccessRequest = new IntlFlightListSearchV2Request();//最后一次成功返回的请求
    public boolean isIncludeTax = false;
    public boolean isNearby = false;
    public int mNextRequestTimeInterval = 0;
    public ArrayList<FlightIntlAndInlandLowestPriceModel> mIntlAndInlandLowestPricelist = new ArrayList<>();
    public int mAdultPriceCount = 0, mChildPriceCount = 0, mBabyPriceCount = 0;
    public int totalSegmentNum = 1;         // 总航程数
    public int currentSegmentIndex = 0;     // 当前航程
    public ArrayList<MulityFlightSegmentViewModel> segmentList = new ArrayList<>();      //各航程的具体信息
    public ArrayList<IntlFlightSegmentListViewModel> selectPreSegmentList = new ArrayList<>(); // 已选择的前序航程航班列表
    public String transactionNo = "";   // 国际航班查询上下文标记
    public ArrayList<FlightIntlListTagListInformationModel> flightTagList = new ArrayList<>(); // 航班列表标签
    public FlightActionTraceModel actionTraceModel = new FlightActionTraceModel();// 关键行为TraceModel
    public String gUID = ""; // 航班列表唯一码
    public ArrayList<FlightEmergencyNoticeModel> emergencyNoticeModelList = new ArrayList<>();
    public boolean hasOtherAirport = false;
    public boolean isOtherAirport = false;
    public boolean filterOrSortOperate = false;// 判断是否是排序或筛选操作
    public JSONObject tempTraceForBooking = null; // 传给订单页的调用参数;
    public String resultMessage = "";// 请求回来的内容
    public boolean isSelectOtherDateRecommend = false; // 选择其他日期的推荐列表，用户返回的时候处理。
    public boolean isNeedShowLowPriceSub = false;   //是否显示低价订阅
    public FlightPreSearchViewModel preSearchViewModel = new FlightPreSearchViewModel();//往期搜索结果
    public ArrayList<FlightLowPriceSubscriptionResultItemInformationModel> lowPriceSubList = new ArrayList<>();//低价订阅列表
    public FlightDialogModel dialogModel = new FlightDialogModel(); // 机票通用dialog
    public String schemaGuid = ""; //参数里面的guid
    // 各分组的展开收起状态
    public Map<Long, IntlFlightExpandDropListModel> expandDropListModelMap = new HashMap<>();
    public String tFJson = "";
    public String intlFlightListBottomLoadInfo = ""; // 国际机票列表页底部加载信息

    public boolean isHiddenTicketPriceTips;//是否隐藏底部文案

    public String channelNameToList = "";//    渠道名称
    public String channelLowestPrice = "";//   渠道最低价

    /**
     * Sets the defaults a fresh list page starts with, replacing the field initializers for trip
     * type and sort order.
     */
    public IntFlightListBaseCacheBean() {
        tripType = TripTypeEnum.OW;
        flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP;
    }

    @Override
    public void saveViewData(String sender, FlightCacheBean cacheBean) {
        super.saveViewData(sender, cacheBean);
        // List to list, for example moving on to the next segment: only trip type, trace data and
        // the transaction number carry over.
        if (cacheBean instanceof IntFlightListBaseCacheBean) {//继续缓存列表数据
            IntFlightListBaseCacheBean listCacheBean = (IntFlightListBaseCacheBean) cacheBean;
            listCacheBean.tripType = this.tripType;
            // The current trace becomes the target's legacy trace, so the next page keeps this
            // page's trace alongside its own.
            listCacheBean.actionTraceModel.actionTraceLegacy = this.actionTraceModel.actionTrace;
            listCacheBean.actionTraceModel.messageToken = this.actionTraceModel.messageToken;
            listCacheBean.tempTraceForBooking = this.tempTraceForBooking;
            listCacheBean.transactionNo = this.transactionNo;
        } else if (cacheBean instanceof IntlFlightDetailSearchCacheBean) {
            //传递给详情页的数据
            IntlFlightDetailSearchCacheBean detailCacheBean = (IntlFlightDetailSearchCacheBean) cacheBean;
            // Search cities and dates are copied only when the detail page is opened from the
            // outbound or return list tags; other senders leave the detail bean's search fields as
            // they are.
            if (FlightPageTagConstant.intlFlightListGo_intlFlightDetail_intlFlightListGoToDetail.equalsIgnoreCase(sender) ||
                    FlightPageTagConstant.intlFlightListReturn_intlFlightDetail_intlFlightListReturnToDetail.equalsIgnoreCase(sender)) {
                copySearchStateTo(detailCacheBean);
            }
            // A deep clone keeps detail-page edits from reaching this bean's city; if cloning
            // returns null the target keeps its default city.
            Object obj = DeepCloneUtil.cloneObject(this.inquireDepartCity);
            if (obj != null) detailCacheBean.inquireDepartCity = (CityModelForFlightCityList) obj;
            detailCacheBean.tripType = this.tripType;
            detailCacheBean.actionTraceModel.actionTraceLegacy = this.actionTraceModel.actionTrace;
            detailCacheBean.tempTraceForBooking = this.tempTraceForBooking;
            // Shared by reference, not cloned, so later changes to the selected flight are visible
            // from both beans.
            detailCacheBean.listSelectFlightModel = this.selectFlightModel;
            // addAll appends, so anything already in the target's list stays in front of the
            // copied entries.
            detailCacheBean.listSeatgradeInfoList.addAll(this.seatgradeInfoList);
            detailCacheBean.listFlightIntlFilterCondition = this.intFlightFilterModel.flightIntlFilterCondition;
            detailCacheBean.transactionNo = this.transactionNo;
        }
    }

    /**
     * Depart and arrive cities come from the first segment. The return date is the depart date of
     * the last segment, so with one segment it equals the depart date. An empty segment list
     * copies nothing.
     */
    private void copySearchStateTo(IntlFlightDetailSearchCacheBean cacheBean) {
        int size = this.segmentList.size();
        if (size > 0) {
            Object cityObj = DeepCloneUtil.cloneObject(this.segmentList.get(0).departCity.cityModel);
            if (cityObj != null) {
                cacheBean.departCity = (FlightCityModel) cityObj;
            }
            cityObj = DeepCloneUtil.cloneObject(this.segmentList.get(0).arriveCity.cityModel);
            if (cityObj != null) {
                cacheBean.arriveCity = (FlightCityModel) cityObj;
            }
            cacheBean.departDate = this.segmentList.get(0).departDate;
            cacheBean.returnDate = this.segmentList.get(size - 1).departDate;
        }
    }

    /**
     * Builds the display list group by group; realItem collects rows so the shared list is swapped
     * only once, at the end.
     */
    public void setListViewItem() {
        ArrayList<IntlFlightSegmentListViewModel> realItem = new ArrayList<>();
        // Copying into a TreeMap orders the groups by ascending key, e.g. keys 3, 1, 2 are emitted
        // as 1, 2, 3.
        Map<Long, ArrayList<IntlFlightSegmentListViewModel>> tempMap = new TreeMap<>(intFlightInforItemListMap);
        for (Map.Entry<Long, ArrayList<IntlFlightSegmentListViewModel>> longArrayListEntry : tempMap.entrySet()) {
            long key = longArrayListEntry.getKey();
            ArrayList<IntlFlightSegmentListViewModel> itemList = longArrayListEntry.getValue();
            IntlFlightExpandDropListModel expandDropListModel = null;
            // Linear scan for the group's toggle state; a group with no entry is shown in full.
            for (Map.Entry<Long, IntlFlightExpandDropListModel> entry : expandDropListModelMap.entrySet()) {
                if (key == entry.getKey()) {
                    expandDropListModel = entry.getValue();
                    break;
                }
            }
            if (expandDropListModel != null) {
                // Counts only flight rows, since section heads do not count toward showCount.
                int normalCount = 0;
                for (IntlFlightSegmentListViewModel value : itemList) {
                    if (!value.isSectionHead) {
                        normalCount++;
                    }
                }
                // A toggle row is added only when showCount is positive and the group has more
                // flight rows than that; otherwise the whole group is shown with no toggle.
                if (expandDropListModel.showCount > 0 && expandDropListModel.showCount < normalCount) { // 大于0,说明需要收起，且当前组别数量大于收起数量
                    // When collapsed, rows are taken until the flight-row count passes showCount.
                    // With showCount 2 and rows [head, a, b, c], head (count 0), a (1) and b (2)
                    // pass the "< 3" check and c (3) stops the loop.
                    if (!expandDropListModel.isExpand) {
                        normalCount = 0;
                        for (IntlFlightSegmentListViewModel viewModel : itemList) {
                            if (!viewModel.isSectionHead) {
                                normalCount++;
                            }
                            if (normalCount < expandDropListModel.showCount + 1) { // 包含组别头部
                                realItem.add(viewModel);
                            } else {
                                break;
                            }
                        }
                    } else {
                        realItem.addAll(itemList);
                    }
                    // A synthetic row tagged with the group key via areaType, placed after the
                    // group so the adapter can show the expand or collapse button.
                    IntlFlightSegmentListViewModel viewModel = new IntlFlightSegmentListViewModel();
                    viewModel.areaType = key;
                    viewModel.isExpandDropModel = true;
                    viewModel.expandDropListModel.isExpand = expandDropListModel.isExpand;
                    viewModel.expandDropListModel.expandListStr = expandDropListModel.expandListStr;
                    viewModel.expandDropListModel.dropListStr = expandDropListModel.dropListStr;
                    // realItem.size() before the add is the toggle row's own index. It is stored
                    // as expandPos or dropPos for the current state, and the other position keeps
                    // its value from the previous run.
                    if (expandDropListModel.isExpand) {
                        expandDropListModel.expandPos = realItem.size();
                        viewModel.expandDropListModel.expandPos = expandDropListModel.expandPos;
                        viewModel.expandDropListModel.dropPos = expandDropListModel.dropPos;
                    } else {
                        expandDropListModel.dropPos = realItem.size();
                        viewModel.expandDropListModel.dropPos = expandDropListModel.dropPos;
                        viewModel.expandDropListModel.expandPos = expandDropListModel.expandPos;
                    }
                    realItem.add(viewModel);
                } else {
                    realItem.addAll(itemList);
                }
            } else {
                realItem.addAll(itemList);
            }
        }
        // Clear plus addAll replaces the contents but keeps the same list instance that other code
        // may hold.
        intFlightInforItemList.clear();
        intFlightInforItemList.addAll(realItem);
    }

    /**
     * 获取列表中共有多少可用的模拟item或者推荐item（排除section和收起展开按钮）
     */
    public int getNormalItemAndRecommendItemSize() {
        // Section heads and expand/collapse rows are skipped; for [head, a, b, toggle] the result
        // is 2.
        int num = 0;
        for (IntlFlightSegmentListViewModel item : intFlightInforItemList) {
            if (!item.isSectionHead && !item.isExpandDropModel) {
                num++;
            }
        }
        return num;
    }
}
