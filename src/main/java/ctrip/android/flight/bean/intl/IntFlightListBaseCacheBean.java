/*
 * Holds the search inputs, results and UI state of the international flight list as public fields
 * on a FlightCacheBean. The constructor sets a one-way trip and a price-ascending sort.
 * saveViewData copies a few booking and tracing fields straight into another
 * IntFlightListBaseCacheBean, and passes any other target bean to a bus save route.
 * setListViewItem rebuilds the flat list from the per-area map, adding one expand/collapse row to
 * each area that has more normal flights than its show count. getLastFlightSortType picks the
 * starting sort from a stored preference when an A/B switch is on.
 */
package ctrip.android.flight.bean.intl;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.bus.Bus;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.business.model.FlightLowPriceSubscriptionResultItemInformationModel;
import ctrip.android.flight.business.enumclass.IntlFlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.IntlFlightListSearchV2Request;
import ctrip.android.flight.business.global.model.FlightIntlListTagListInformationModel;
import ctrip.android.flight.business.global.model.FlightRecommendPlanItemInformationModel;
import ctrip.android.flight.business.global.model.FlightRequestIntlExtendInformationModel;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.sender.common.model.FlightActionTraceModel;
import ctrip.android.flight.viewmodel.common.model.FlightDialogModel;
import ctrip.android.flight.model.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.sender.common.model.FlightPreSearchViewModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.intl.FlightIntlRecommendType;
import ctrip.android.flight.model.intl.FlightIntlTicketType;
import ctrip.android.flight.model.intl.FlightNearByHongKongPromotionViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightExpandDropListModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentListViewModel;
import ctrip.android.flight.subbundle.biztype.FlightCommonOrderBizType;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class IntFlightListBaseCacheBean extends FlightCacheBean {
    /**
     * Starts as NULL, but the constructor always replaces it with OW.
     */
    public TripTypeEnum tripType = TripTypeEnum.NULL;

    public CityModelForFlightCityList inquireDepartCity = new CityModelForFlightCityList();
    public FlightNearByHongKongPromotionViewModel nearByHongKongModel = new FlightNearByHongKongPromotionViewModel();
    public String selectJsonParamString = "";

    /**
     * The constructor replaces this initial value with INTFLIGHT_PRICE_UP, so a new bean sorts by
     * price ascending, not by this value.
     */
    public IntlFlightSortTypeEnum flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP;

    public FlightIntlTicketType intlTicketType = FlightIntlTicketType.ADULT;

    /**
     * Passenger counts start at one adult, with no children and no infants.
     */
    public int adultTicketsCount = 1;
    public int childTicketsCount = 0;
    public int babyTicketsCount = 0;
    public String ticketPriceTips = "";
    public FlightFilterModel intFlightFilterModel = new FlightFilterModel();
    public FlightFilterWidgetDataModel flightFilterWidgetDataModel = new FlightFilterWidgetDataModel();
    /**
     * The flat list that setListViewItem rebuilds. Its contents are replaced in place, so any
     * holder of this same list object sees the new rows.
     */
    public ArrayList<IntlFlightSegmentListViewModel> intFlightInforItemList = new ArrayList<>();
    public boolean isPreSearchHasResult = false;
    public ArrayList<IntlFlightSegmentListViewModel> lastNormalItemList = new ArrayList<>();
    public ArrayList<FlightRecommendPlanItemInformationModel> lastRecommendPlanList = new ArrayList<>();
    /**
     * Groups result rows by area type. setListViewItem reads the keys in ascending numeric order,
     * whatever order the map was filled in.
     */
    public Map<Long, ArrayList<IntlFlightSegmentListViewModel>> intFlightInforItemListMap = new HashMap<>();
    public boolean hasMoreFlight = false;
    public IntlFlightSegmentListViewModel selectFlightModel = new IntlFlightSegmentListViewModel();

    public ArrayList<FlightRequestIntlExtendInformationModel> seatgradeInfoList = new ArrayList<>();
    public int totalCount = 0;
    public IntlFlightListSearchV2Request lastRequest = new IntlFlightListSearchV2Request();
    public IntlFlightListSearchV2Request lastSuccessRequest = new IntlFlightListSearchV2Request();
    public boolean isIncludeTax = false;
    public boolean isNearby = false;

    public boolean isEverDateChanged = false;

    public IntlFlightSegmentListViewModel preListSelectRecommend = new IntlFlightSegmentListViewModel();
    public int timeline = 0;
    public String tokenNumber = "";
    public int mNextRequestTimeInterval = 0;
    public ArrayList<FlightIntlAndInlandLowestPriceModel> mIntlAndInlandLowestPricelist = new ArrayList<>();
    public int mAdultPriceCount = 0;
    public int mChildPriceCount = 0;
    public int mBabyPriceCount = 0;
    public int totalSegmentNum = 1;
    public int currentSegmentIndex = 0;
    public ArrayList<MulityFlightSegmentViewModel> segmentList = new ArrayList<>();
    public ArrayList<IntlFlightSegmentListViewModel> selectPreSegmentList = new ArrayList<>();
    public String transactionNo = "";
    public ArrayList<FlightIntlListTagListInformationModel> flightTagList = new ArrayList<>();
    public FlightActionTraceModel actionTraceModel = new FlightActionTraceModel();
    public String gUID = "";
    public ArrayList<FlightEmergencyNoticeModel> emergencyNoticeModelList = new ArrayList<>();
    public boolean hasOtherAirport = false;
    public boolean isOtherAirport = false;
    public boolean filterOrSortOperate = false;
    public JSONObject tempTraceForBooking = null;
    public String resultMessage = "";
    public boolean isSelectOtherDateRecommend = false;
    public boolean isNeedShowLowPriceSub = false;
    public FlightPreSearchViewModel preSearchViewModel = new FlightPreSearchViewModel();
    public ArrayList<FlightLowPriceSubscriptionResultItemInformationModel> lowPriceSubList = new ArrayList<>();

    public FlightDialogModel dialogModel = new FlightDialogModel();

    public String schemaGuid = "";

    /**
     * Holds expand/collapse settings per area type, using the same keys as
     * intFlightInforItemListMap. Areas without an entry are never collapsed.
     */
    public Map<Long, IntlFlightExpandDropListModel> expandDropListModelMap = new HashMap<>();

    public String tFJson = "";

    public String intlFlightListBottomLoadInfo = "";
    public String subChannel = "";
    public PriceType lowestPriceForCalander = new PriceType();

    public String channelNameToList = "";

    public String channelLowestPrice = "";

    /**
     * Starts at -1 rather than 0.
     */
    public int flightNoSort = -1;

    public boolean lowPriceSubIsVaildDate = true;

    /**
     * Field initializers run first, so these assignments override the defaults declared on
     * tripType and flightSortType.
     */
    public IntFlightListBaseCacheBean() {
        tripType = TripTypeEnum.OW;
        flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP;
    }

    @Override
    public void saveViewData(String orderID, FlightCacheBean bus) {
        super.saveViewData(orderID, bus);
        // If the target is also an international list bean, a small set of fields is copied
        // directly. For any other target, the bus route does the conversion.
        if (bus instanceof IntFlightListBaseCacheBean) {
            IntFlightListBaseCacheBean baseListBean = (IntFlightListBaseCacheBean) bus;
            baseListBean.tripType = this.tripType;
            // The source's actionTrace goes into the target's actionTraceLegacy field, not into
            // actionTrace. messageToken is copied under the same name.
            baseListBean.actionTraceModel.actionTraceLegacy = this.actionTraceModel.actionTrace;
            baseListBean.actionTraceModel.messageToken = this.actionTraceModel.messageToken;
            // Shares the same JSONObject reference with the target rather than copying it.
            baseListBean.tempTraceForBooking = this.tempTraceForBooking;
            baseListBean.transactionNo = this.transactionNo;
            baseListBean.subChannel = this.subChannel;
        } else {
            // The save type names the target bean type for the bus handler. A null context and the
            // order ID are passed along with both beans.
            Bus.callData(null, "flightOrder/saveViewData", FlightCommonOrderBizType.SaveType.IntFlightListBaseCacheBean_To_IntFlightDetailSearchCacheBean, this, bus, orderID);
        }
    }

    /**
     * 遍历整个map，将数据按照areaType进行排序后重新赋值给intFlightInforItemList
     */
    public void setListViewItem() {
        // Collects the rows area by area. It is copied into intFlightInforItemList only at the
        // end.
        ArrayList<IntlFlightSegmentListViewModel> sortArray = new ArrayList<>();

        // Copying into a TreeMap orders the areas by ascending key and leaves the original HashMap
        // untouched.
        TreeMap<Long, ArrayList<IntlFlightSegmentListViewModel>> treeMap = new TreeMap<>(intFlightInforItemListMap);

        for (Map.Entry<Long, ArrayList<IntlFlightSegmentListViewModel>> entry : treeMap.entrySet()) {
            long areaType = entry.getKey();
            ArrayList<IntlFlightSegmentListViewModel> value = entry.getValue();
            IntlFlightExpandDropListModel dropListModel = null;
            // Finds the expand/drop settings for this area by scanning for an equal key. If none
            // is found, dropListModel stays null and the whole area is added unchanged.
            for (Map.Entry<Long, IntlFlightExpandDropListModel> dropEntry : expandDropListModelMap.entrySet()) {
                if (areaType == dropEntry.getKey().longValue()) {
                    dropListModel = dropEntry.getValue();
                    break;
                }
            }
            if (dropListModel != null) {
                // Counts only normal flights, meaning rows with no recommend type that are not
                // section headers. Recommended rows and headers never count toward the limit.
                int count = 0;
                for (IntlFlightSegmentListViewModel item : value) {
                    if (item.recommendType == FlightIntlRecommendType.Null && !item.isSectionHead) {
                        count++;
                    }
                }

                // Collapsing applies only when the show count is positive and smaller than the
                // number of normal flights. With a show count of 0, or of 3 with exactly 3
                // flights, every row is added and no extra row is inserted.
                if (dropListModel.showCount > 0 && dropListModel.showCount < count) {
                    if (!dropListModel.isExpand) {
                        // index counts the normal flights seen so far, including the current row.
                        int index = 0;
                        for (IntlFlightSegmentListViewModel item : value) {
                            if (item.recommendType == FlightIntlRecommendType.Null && !item.isSectionHead) {
                                index++;
                            }
                            // Example with showCount 2 and rows [header, A, B, recommended, C, D].
                            // index runs 0, 1, 2, 2, then reaches 3 at C and the loop breaks. So
                            // the header, A, B and the recommended row are kept. Rows after the
                            // last shown flight stay in until the next normal flight.
                            if (index < dropListModel.showCount + 1) {
                                sortArray.add(item);
                            } else {
                                break;
                            }
                        }
                    } else {
                        // When expanded, every row is shown and the toggle row goes after the last
                        // one.
                        sortArray.addAll(value);
                    }
                    // A synthetic row that carries the toggle text and state for this area.
                    // getNormalItemAndRecommendItemSize skips it because isExpandDropModel is set.
                    IntlFlightSegmentListViewModel dropModel = new IntlFlightSegmentListViewModel();
                    dropModel.areaType = areaType;
                    dropModel.isExpandDropModel = true;
                    dropModel.expandDropListModel.isExpand = dropListModel.isExpand;
                    dropModel.expandDropListModel.expandListStr = dropListModel.expandListStr;
                    dropModel.expandDropListModel.dropListStr = dropListModel.dropListStr;
                    // The current size is the index in the flat list where the toggle row is about
                    // to go. Only the position for the current state is updated; the other keeps
                    // its earlier value.
                    if (dropListModel.isExpand) {
                        dropListModel.expandPos = sortArray.size();
                    } else {
                        dropListModel.dropPos = sortArray.size();
                    }
                    // Both positions are copied onto the row, so it carries the expanded and the
                    // collapsed index alike.
                    dropModel.expandDropListModel.dropPos = dropListModel.dropPos;
                    dropModel.expandDropListModel.expandPos = dropListModel.expandPos;
                    sortArray.add(dropModel);
                } else {
                    sortArray.addAll(value);
                }
            } else {
                sortArray.addAll(value);
            }
        }
        // Clearing and refilling, instead of assigning a new list, keeps the same list object
        // referenced by this field.
        intFlightInforItemList.clear();
        intFlightInforItemList.addAll(sortArray);
    }

    /**
     * Returns the number of rows that are neither section headers nor expand/drop rows. Normal and
     * recommended flights both count, and hidden collapsed rows are not included.
     */
    public int getNormalItemAndRecommendItemSize() {
        int count = 0;
        for (IntlFlightSegmentListViewModel item : intFlightInforItemList) {
            if (!item.isSectionHead && !item.isExpandDropModel) {
                count++;
            }
        }
        return count;
    }

    public IntlFlightSortTypeEnum getLastFlightSortType() {
        // This default is returned when the A/B switch is off, or when the stored value matches
        // none of the eight checked sort values.
        IntlFlightSortTypeEnum ifsteNull = IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP;
        if (FlightABTestUtilLocal.isUseLastFlightSortType()) {
            // Reads the sort value stored under "LASTFLIGHTSORTTYPE" and compares it with each
            // enum constant's getValue() in turn.
            int lastSort = FlightShareprefUtil.getIns().getInt("LASTFLIGHTSORTTYPE");
            if (lastSort == IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP.getValue()) {
                ifsteNull = IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP;
            } else if (lastSort == IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP.getValue()) {
                ifsteNull = IntlFlightSortTypeEnum.INTFLIGHT_PRICE_UP;
            } else if (lastSort == IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_UP.getValue()) {
                ifsteNull = IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_UP;
            } else if (lastSort == IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_UP.getValue()) {
                ifsteNull = IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_UP;
            } else if (lastSort == IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_DOWN.getValue()) {
                ifsteNull = IntlFlightSortTypeEnum.INTFLIGHT_DEPART_TIME_DOWN;
            } else if (lastSort == IntlFlightSortTypeEnum.INTFLIGHT_ARRIVE_TIME_UP.getValue()) {
                ifsteNull = IntlFlightSortTypeEnum.INTFLIGHT_ARRIVE_TIME_UP;
            } else if (lastSort == IntlFlightSortTypeEnum.INTFLIGHT_ARRIVE_TIME_DOWN.getValue()) {
                ifsteNull = IntlFlightSortTypeEnum.INTFLIGHT_ARRIVE_TIME_DOWN;
            } else if (lastSort == IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_DOWN.getValue()) {
                ifsteNull = IntlFlightSortTypeEnum.INTFLIGHT_JOURNEY_TIME_DOWN;
            }
        }
        return ifsteNull;
    }
}
