package ctrip.android.flight.view.inland.fragment;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.model.inland.FlightInlandListViewTypeEnum;
import ctrip.android.flight.sender.inland.model.FlightRecommendReturnPriceViewModel;
import ctrip.android.flight.sender.inland.model.FlightTransportCityViewModel;
import ctrip.android.flight.util.FlightDateUtil;
import ctrip.android.flight.util.FlightLowPriceSubscribeUtil;
import ctrip.android.flight.view.adapter.FilterTagAdapter;
import ctrip.android.flight.view.adapter.FlightInlandListAdapter;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.util.FlightInlandListSectionHelper;
import ctrip.android.flight.view.common.view.FlightCommonDateSwitchView;
import ctrip.android.flight.view.common.view.FlightDateSelectCardViewGroup;
import ctrip.android.flight.view.common.widget.FlightBottomFloatListView;
import ctrip.android.flight.view.common.widget.taglayout.TagLayout;
import ctrip.android.flight.view.inland.view.FlightTransportView;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.list.CtripBottomFloatListView;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.enumclass.IEnum;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class FlightListFragment extends FlightADFragment implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {

    public static final String TAG = "FlightListFragment";
    public static final String TAG_FOR_RETURN = "FlightListFragment_return";
    public static final String FLIGHT_LIST_TYPE = "flight_list_type";
    public static final String TAG_QUICK_FILTER_DIRECT = "direct";
    public static final String TAG_QUICK_FILTER_AIRPORT = "airport";
    /**
     * True on API level 11 and above.
     */
    private static final boolean isHoneycombOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    protected View rootView;
    /**
     * Static, so the flag is shared by every instance of this fragment and outlives any single
     * one.
     */
    private static boolean clearActivityFlag = false;
    protected FilterTagAdapter topFilterAdapter;
    private View headerView;
    private View dateSelectContainer;
    private FlightDateSelectCardViewGroup departDateCard;
    private FlightDateSelectCardViewGroup returnDateCard;
    private LinearLayout dateCardLayout;
    private LinearLayout bottomLayout;
    private int rowCount;
    private View emptyView;
    private View errorView;
    private TextView tagTitleView;
    private TextView filterTextView;
    private boolean hasVoiceText;
    private View couponHintView;
    private View clickedView;
    private int clickedPosition;
    private FlightInlandItemInformationModel clickedItem;
    private View quickFilterView;
    protected FrameLayout catzFrameLayout;
    private View contentView;
    private View headerView2;
    protected FlightListBaseCacheBean listCacheBean;
    private View bottomBarView;
    private LinearLayout contentLayout;
    private FlightBottomFloatListView flightFloatListView;
    private View bottomView;
    private CtripLoadingLayout loadingLayout;
    private RelativeLayout headerLayout;
    private final List<View> viewList = new ArrayList<>();

    private boolean isRequesting;
    private boolean isInitialized;
    private boolean filterRefresh;
    private RelativeLayout contentLayout2;
    private boolean isReturnTrip;
    private FlightInlandListAdapter listAdapter;
    protected ArrayList<FlightFilterTagViewModel> tagViewModelArrayList = new ArrayList<>();
    protected LinearLayout sortGroupLayout;
    private int filterIndex = 0;
    private FlightSortTypeEnum currentSortType = null;
    private boolean isAnimationIdle = true;
    private FlightCommonDateSwitchView dateSwitchView;
    private CtripBottomFloatListView bottomFloatListView;
    private ImageView backImageView, calendarIcon;
    private TextView goCityText, backCityText, dateCardTitle;
    private List<FlightTransportCityViewModel> transportCityList = new ArrayList<FlightTransportCityViewModel>();
    private FlightRecommendReturnPriceViewModel recommendPriceModel;
    public FlightLowPriceSubscribeUtil flightLowPriceSubscribe = new FlightLowPriceSubscribeUtil();
    protected FlightCatzFragment flightCatzFragment;
    private FlightTransportView transportView;
    private View calendarView;

    private FlightListBaseCacheBean previousCacheBean;
    private TagLayout quickFilterLayout;
    private View emptyView2;
    private boolean footerVisible = false;
    /**
     * Any scroll callback turns off the adapter's item animation.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int state) {
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (listAdapter != null) {
                listAdapter.disableAnimation();
            }
        }
    };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        private float lastY = 0;
        private float downY = 0;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Both anchors reset on touch-down, so direction is measured per gesture.
                    downY = lastY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float curY = motionEvent.getY();

                    // Report the move direction once both the step and the total distance pass their thresholds
                    if ((curY - lastY) < -10 && (curY - downY) < -20) {
                        onScrollDelta(-1);
                    } else if ((curY - lastY) > 10 && (curY - downY) > 20) {
                        onScrollDelta(1);
                    }

                    lastY = curY;
                    break;
            }

            // Returning false leaves the event unconsumed, so the list still scrolls normally.
            return false;
        }
    };

    /**
     * Lists open as the plain flight list unless the type is changed.
     */
    private FlightListType listType = FlightListType.FLIGHTLIST;
    public boolean isStartGoTransActivity = false;

    private CtripServerInterfaceNormal mBusinessCallback = new CtripServerInterfaceNormal() {

        public void bussinessSuccess(String serviceCode, ResponseModel responseModel, boolean isFromCache) {
            // Service codes are matched by substring, so any code containing these names takes the
            // branch.
            if (serviceCode.contains("sendFlightSearchReturnTrip") || serviceCode.contains("sendFlightSearchGo")) {
                isRequesting = false;
            } else if (serviceCode.contains("sendSearchLatelyNinetyLowerFlightsReturn")
                    || serviceCode.contains("sendSearchLatelyNinetyLowerFlightsGo")) {
                // Lowest-price loading continues the same way whether the request succeeded or
                // failed.
                loadLowestPrice(true);
            } else if (serviceCode.contains("sendSearch90DaysLowestPrice") || serviceCode.contains("sendSearch90DaysLowestPriceReturn")) {
                loadLowestPrice(true);
            } else if (serviceCode.contains("sendFlightLowPriceSubscriptionListSearchRequest")) {
                isLowPriceSubSuccess = true;
                // The subscription list is copied from the cache bean only on success. On failure,
                // the previous list in the helper stays as it was.
                flightLowPriceSubscribe.setLowPriceSubList(listCacheBean.lowPriceSubList);
                updateLowPriceSubscribe();
            }
        }

        public void bussinessFail(String serviceCode, ResponseModel responseModel, boolean isFromCache) {
            if (serviceCode.contains("sendFlightSearchReturnTrip") || serviceCode.contains("sendFlightSearchGo")) {
                // Clearing the flag on failure as well as success keeps a failed search from
                // blocking the next one.
                isRequesting = false;
            } else if (serviceCode.contains("sendSearchLatelyNinetyLowerFlightsReturn")
                    || serviceCode.contains("sendSearchLatelyNinetyLowerFlightsGo")) {
                loadLowestPrice(true);
            } else if (serviceCode.contains("sendSearch90DaysLowestPrice") || serviceCode.contains("sendSearch90DaysLowestPriceReturn")) {
                loadLowestPrice(true);
            } else if (serviceCode.contains("sendFlightLowPriceSubscriptionListSearchRequest")) {
                isLowPriceSubSuccess = false;
                CtripActionLogUtil.logTrace("o_lp_data_loadFail", null);
                updateLowPriceSubscribe();
            }
        }
    };
    /**
     * The click is logged before the more-dates child view is added.
     */
    private View.OnClickListener moreDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logCode("c_recommend_moredate");
            addChildView("RECOMMEND_ROUND_MORE_DATE");
        }
    };
    private FlightCommonDateSwitchView.OnDateClickListener dateSwitchListener = new FlightCommonDateSwitchView.OnDateClickListener() {

        @Override
        public void onDateSelected(String date) {
            // Only the leg being shown takes the picked date; the other leg keeps its stored date.
            listCacheBean.departDate = !isReturnTrip ? date : listCacheBean.departDate;
            listCacheBean.returnDate = isReturnTrip ? date : listCacheBean.returnDate;
            searchWithDates(listCacheBean.departDate, listCacheBean.returnDate);
        }

        @Override
        public void onDateSelected(String date, boolean normalType) {
            // Only the non-normal selection type is handled here; a normal-type pick changes no
            // dates and starts no search.
            if (normalType)
                return;
            listCacheBean.departDate = !isReturnTrip ? date : listCacheBean.departDate;
            listCacheBean.returnDate = isReturnTrip ? date : listCacheBean.returnDate;

            if (!isReturnTrip) {
                Calendar returnDate = DateUtil.getCalendarByDateStr(listCacheBean.returnDate);
                if (DateUtil.firstCalendarAfterSecondCalendar(DateUtil.getCalendarByDateStr(date), returnDate, 2)) {
                    // When the new depart date falls after the current return date, the return
                    // date moves to two days after departure. If that would pass the end of the
                    // bookable range, the return date is set to the range end instead. For
                    // example, with return on the 10th and depart moved to the 12th, return
                    // becomes the 14th.
                    Calendar afterDate = DateUtil.calculateCalendar(DateUtil.getCalendarByDateStr(date), Calendar.DATE, 2);
                    returnDate = FlightDateUtil.getEndDateForCalendar(true, DateUtil.getCurrentCalendar());
                    if (!DateUtil.firstCalendarAfterSecondCalendar(afterDate, returnDate, 2)) {
                        returnDate = afterDate;
                    }
                }
                // This runs whenever the outbound date changes, so the return date is rewritten in
                // the date-string format even if it was not moved.
                listCacheBean.returnDate = DateUtil.getDateString(returnDate);
            }
            searchWithDates(listCacheBean.departDate, listCacheBean.returnDate);
        }
    };

    private FlightCommonDateSwitchView.OnPopUpDateClickListener calendarListener = new FlightCommonDateSwitchView.OnPopUpDateClickListener() {
        @Override
        public void onPopUpDateSelected(Calendar start, Calendar end, int offset, Calendar dateSelected, String dateType) {
            // The transaction number is cleared before the calendar opens.
            clearTransactionNo();

            String plCity = "";
            // The route label is reversed for the return leg, so it always reads from the leg's
            // departure to its arrival.
            if (isReturnTrip) {
                plCity = listCacheBean.arriveCity.cityName + "-" + listCacheBean.departCity.cityName;
            } else {
                plCity = listCacheBean.departCity.cityName + "-" + listCacheBean.arriveCity.cityName;
            }
            popupLowPriceCommonCalendar(start, end, offset, dateSelected, plCity);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Object adapterItem = adapterView.getItemAtPosition(position);
            if (adapterItem != null && adapterItem instanceof FlightInlandItemInformationModel) {
                // filterIndex and the click log are updated before the view-type check, so empty
                // and exposed-time rows also change them.
                filterIndex = FlightInlandListSectionHelper.countVisibleItemsUpTo(position, listCacheBean.flightSectionList);
                CtripActionLogUtil.logCode("c_item");
                FlightInlandItemInformationModel flightContentModel = (FlightInlandItemInformationModel) adapterItem;
                if (flightContentModel == null || flightContentModel.viewTypeEnum == FlightInlandListViewTypeEnum.ItemView_Empty
                        || flightContentModel.viewTypeEnum == FlightInlandListViewTypeEnum.ItemView_ExposedTime) {
                    return;
                }

                if (flightContentModel.isAirBus) {
                    FlightCityModel departCity = new FlightCityModel();
                    FlightCityModel arriveCity = new FlightCityModel();
                    adjustBusCities(flightContentModel, departCity, arriveCity);

                    String flightBusURL = FlightUrls.getFlightBusUrl(departCity.cityCode, arriveCity.cityCode, departCity.cityID, arriveCity.cityID,
                            departCity.cityName, arriveCity.cityName, DateUtil.getCalendarStrBySimpleDateFormat(
                                    DateUtil.getCalendarByDateStr(listCacheBean.departDate), 7), listCacheBean.transactionNo, listCacheBean.flightBusUrl);
                    CtripH5Manager.goToH5Container(getActivity(), flightBusURL, "空巴特惠");
                } else if (flightContentModel.isCtripAirTrain || flightContentModel.isAirlineAirTrain) {
                    FlightCityModel departCity = new FlightCityModel();
                    FlightCityModel arriveCity = new FlightCityModel();
                    adjustTrainCities(flightContentModel, departCity, arriveCity);

                    // A failure while building the JSON or URL is only printed. The selected
                    // flight numbers below are still recorded.
                    try {
                        JSONObject rnInfo = new JSONObject();
                        JSONObject departCityJson = new JSONObject();
                        departCityJson.put("cityCode", departCity.cityCode);
                        departCityJson.put("cityName", departCity.cityName);
                        departCityJson.put("cityID", departCity.cityID);
                        rnInfo.put("departModel", departCityJson);

                        JSONObject arriveCityJson = new JSONObject();
                        arriveCityJson.put("cityCode", arriveCity.cityCode);
                        arriveCityJson.put("cityName", arriveCity.cityName);
                        arriveCityJson.put("cityID", arriveCity.cityID);
                        rnInfo.put("arriveModel", arriveCityJson);

                        rnInfo.put("rawDepartCityModel", JSON.toJSONString(listCacheBean.departCity));
                        rnInfo.put("rawArriveCityModel", JSON.toJSONString(listCacheBean.arriveCity));
                        rnInfo.put("transactionNo", listCacheBean.transactionNo);
                        rnInfo.put("departDate", DateUtil.getCalendarStrBySimpleDateFormat(
                                DateUtil.getCalendarByDateStr(listCacheBean.departDate), 16));
                        String flightAirlineTrainUrl = FlightUrls.getFlightAirlineTrainRNUrl(rnInfo);
                        CtripH5Manager.openUrl(getContext(), flightAirlineTrainUrl, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (flightContentModel.isRecommendTrain) {
                    // Nothing opens without a train URL or while the fragment is detached from its
                    // activity.
                    if (!StringUtil.isEmpty(listCacheBean.recommendTrainUrl) && getActivity() != null)
                        CtripH5Manager.openUrl(getContext(), listCacheBean.recommendTrainUrl, "");
                } else if (flightContentModel.isNearRecommend) {
                    searchNearRecommend(flightContentModel);
                } else {
                    handleItemClick(flightContentModel, false, view, position);
                    refreshRecommend();
                }
                // This is reached by every branch except the early return, so bus, train and
                // recommend rows also become the selected flight.
                filterKey = flightContentModel.flightNo;
                filterValue = flightContentModel.flightNoSecond;
                if (listAdapter != null)
                    listAdapter.setSelectedFlightNos(filterKey, filterValue);
            }
        }
    };
    private FlightTransportView.TransportHandleCallback transportListener = new FlightTransportView.TransportHandleCallback() {

        @Override
        public void onLoading(FlightTransportCityViewModel startLoadingModel) {
            if (transportView != null)
                transportView.showLoadingView(startLoadingModel);
            // The scroll waits 150 ms and then runs for 400 ms. It targets the row after all
            // visible flight items, so the transport section comes into view 45 px below the top.
            flightFloatListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    flightFloatListView.smoothScrollToPositionFromTop(FlightInlandListSectionHelper.countVisibleItemsIn(listCacheBean.flightSectionList), -45, 400);
                }
            }, 150);
            // Views stay disabled until onResult or onCityRemoved turns them back on.
            setViewsEnabled(false);
        }

        @Override
        public void onResult(FlightTransportCityViewModel startLoadingViewModel, boolean isCachedData, boolean validDataFound) {
            if (transportView != null)
                transportView.showResultView(startLoadingViewModel, isCachedData, validDataFound);
            setViewsEnabled(true);
        }

        @Override
        public void onCityRemoved(FlightTransportCityViewModel cityToRemove) {
            transportView.showFailView();
            setViewsEnabled(true);
        }
    };
    /**
     * This callback works on moreTransportCity, so that field must be set before the request is
     * sent.
     */
    private CtripServerInterfaceNormal transportCallback = new CtripServerInterfaceNormal() {

        public void bussinessSuccess(String serviceCode, ResponseModel responseModel, boolean isFromCache) {
            if (serviceCode.contains("sendFlightSearchForMoreTransport")) {
                applyTransportCity(moreTransportCity);
            }
        }

        public void bussinessFail(String serviceCode, ResponseModel responseModel, boolean isFromCache) {
            if (serviceCode.contains("sendFlightSearchForMoreTransport")) {
                // A failed transport search goes through the same path as a removed city: it shows
                // the fail view and re-enables the views.
                transportListener.onCityRemoved(moreTransportCity);
            }
        }
    };
    private FlightTransportView.TransportCitySelectCallback transportCityListener = new FlightTransportView.TransportCitySelectCallback() {
        @Override
        public void onCitySelected(FlightTransportCityViewModel city) {
            if (city != null) {
                HashMap map = new HashMap();
                map.put("stopCity", city.transportCityName);
                map.put("departCity", city.departCityName);
                map.put("arriveCity", city.arriveCityName);
                CtripActionLogUtil.logCode("c_mortrans", map);
                // The field keeps the most recently selected city; the response callback reads it
                // instead of receiving the city.
                moreTransportCity = city;
                sendTransportSearch(moreTransportCity);
            }

        }
    };
    private FlightTransportCityViewModel moreTransportCity;
    private View comfortSortLayout;
    private boolean isDataLoaded = false;
    private HashMap<String, String> extraParams = new HashMap<>();
    /**
     * Never consumes touches, so events pass on to the view's normal handling.
     */
    private View.OnTouchListener passThroughTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            return false;
        }
    };

    /**
     * getValue returns 0, 1 or 2 for the three list kinds; setValue does not change it.
     */
    public enum FlightListType implements IEnum {
        FLIGHTLIST(0),
        ITINERARYFLIGHTLIST(1),
        APPLYFLIGHTLIST(2);

        private int value;

        private FlightListType(int type) {
            this.value = type;
        }

        public void setValue(int value) {
        }

        @Override
        public int getValue() {
            return this.value;
        }
    }

    public static final String FLGHT_LOGIN_FOR_ORDER_CREATE = "LOGIN_FOR_ORDER_CREATE";
    public static final String FLGHT_LOGIN_FOR_ATTENTION = "LOGIN_FOR_ATTENTION";
    public static final String FLGHT_LOGIN_FOR_HUIXUAN = "LOGIN_FOR_HUIXUAN";
    private boolean firstRender = true;

    private boolean hasLowPriceSub = false;
    /**
     * These hold the flight numbers of the last clicked row and are passed to the adapter to mark
     * it as selected.
     */
    private String filterKey = "-1";
    private String filterValue = "";
    /**
     * The page starts in the normal state (PAGE_STATUS_REQUEST_NORMAL).
     */
    private int pageStatus = 4;

    private boolean hasPriceRequestFailed = false;
    private boolean isLowPriceSubSuccess = true;

    /**
     * Page state codes stored in pageStatus.
     */
    protected static final int PAGE_STATUS_REQUEST_FAILED = 1;
    protected static final int PAGE_STATUS_REQUEST_EMPTY_DATA = 2;
    protected static final int PAGE_STATUS_REQUEST_FILTER_EMPTY_DATA = 3;
    protected static final int PAGE_STATUS_REQUEST_NORMAL = 4;
}
