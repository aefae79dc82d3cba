package ctrip.android.flight.view.inquire.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.RecyclerView;
import ctrip.android.basebusiness.db.CTStorage;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.component.adapter.FlightInquireListAdapter;
import ctrip.android.flight.component.adapter.FlightSegmentAdapter;
import ctrip.android.flight.component.manager.FlightComponentManager;
import ctrip.android.flight.component.manager.FlightComponentManagerImpl;
import ctrip.android.flight.constants.FlightActionCodeConstant;
import ctrip.android.flight.data.prediction.data.PredictionCore;
import ctrip.android.flight.data.prediction.model.PredictionInquirePageDataHolder;
import ctrip.android.flight.data.tracelog.FlightLogTracker;
import ctrip.android.flight.data.tracelog.FlightLogTrackerUtil;
import ctrip.android.flight.data.tracelog.FlightTraceLogHelper;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.FlightEmergencyNoticeStyle;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryBean;
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryManager;
import ctrip.android.flight.sotp.FlightSOTPViewCallBack;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightMultiSearchCheckUtil;
import ctrip.android.flight.util.FlightPromiseRemarkManager;
import ctrip.android.flight.util.FlightSmartTravelManager;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.android.flight.util.FlightUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView;
import ctrip.android.flight.view.inquire.widget.FlightInquireCityChangeView;
import ctrip.android.flight.view.inquire.widget.FlightInquireHotelBindedChoiceView;
import ctrip.android.flight.view.inquire.widget.FlightInquireRedPackPromotionView;
import ctrip.android.flight.view.inquire.widget.FlightInquireSecondScreenTopCardView;
import ctrip.android.flight.view.inquire.widget.FlightInquireStayNoticeView;
import ctrip.android.flight.view.inquire.widget.FlightInquireTabGroup;
import ctrip.android.flight.view.inquire.widget.fadingactionbar.FadingActionBar;
import ctrip.android.flight.view.inquire2.FlightInquireCallback;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.ui.sidetoolbox.CTSideToolBoxConfig;
import ctrip.business.comm.SOTPClient;
import ctrip.business.util.CheckDoubleClick;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class FlightInquireFragmentV2 extends FlightBaseServiceFragment implements
        View.OnClickListener,
        LoaderManager.LoaderCallbacks<Object>,
        FlightInquireCallback,
        CtripCustomerFragmentCallBack,
        CtripHandleDialogFragmentEvent {

    // ===== Static constants =====
    public static final String KEY_FLIGHT_INQUIRE_CACHEBEAN = "key_flight_inquire_cachebean";
    public static final String MULITIPLE_TO_SINGLE_TAG = "MULITIPLE_TO_SINGLE_TAG";
    public static final String TAG = "FlightInquireFragment";
    public static final int mGlobalClassNum = 4;

    /**
     * Static, so the value is shared by every instance of this fragment within the process and
     * outlives fragment recreation.
     */
    private static boolean firstLaunch = true;

    private ListView flightListView;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private TextView adultCountView;
    private TextView childCountView;
    private TextView babyLabelText;
    private View dividerView;
    private View bottomDividerView;
    private ImageView swapIcon;
    private ImageView arrowImage;
    private TextView tripTypeText;
    private TextView titleText;
    private FlightInquireRedPackPromotionView redPackPromotionView;
    private CTSideToolBoxConfig sideToolBoxConfig;
    private FlightInquireHotelBindedChoiceView hotelBindedChoiceView;
    private FlightInquireSecondScreenTopCardView secondScreenTopCard;
    private View footerView;
    private View bannerView;
    private FlightComponentManager classTypeManager;
    private FlightInquireButtonFragment buttonFragment;
    private boolean hasPendingTrip;
    private FadingActionBar fadingActionBar;
    private FlightInquireBtmFrgmt bottomFragment;
    private FlightSmartTravelManager smartTravelManager;
    private int cityPageSelectIndex;
    private int dayOffset;
    private int viewOffset;
    private View contentView;
    private ViewGroup bottomContainer;
    private RecyclerView recyclerView;
    private FlightInquireListAdapter listAdapter;
    private FrameLayout flightContainer;
    private View backgroundView;
    private View backButton;
    private TextView tipText;
    private View cityContainer;
    private FlightHomeBottomGuideView bottomGuideView;
    private View dateContainerView;
    private String fromPage;
    protected FlightInquireCacheBean inquireCacheBean;
    public boolean isSelectDepartCity;
    private String fromParam;
    private ScrollView scrollView;
    private View dateContainer;
    public LinearLayout mBtnJourneyPlus;
    private CtripTextView departDateView;
    private CtripTextView arriveDateView;
    private TextView classTypeText;
    private Button searchButton;
    private View headerView;
    protected FrameLayout rootContainer;
    private CtripTextView returnDateView;
    public FlightInquireStayNoticeView stayNoticeView;
    private Calendar departCalendar;
    public FlightInquireTabGroup tabSingleOrReturn;
    private Calendar returnCalendar;
    private View bottomView;
    private ImageView iconImage;
    private View maskView;
    private FlightInquireCityChangeView cityChangeView;
    private View emptyView;
    private boolean hasCheckedRepeat = false;
    private boolean isDepartDateFixed = false;
    public boolean mIsLoadFinished = false;
    public int lastSelCityPosition = -1;
    public boolean needResetScrollPostion = false;
    private int defaultTabIndex = 2;
    private HashMap<String, Object> cacheParams = new HashMap<>();
    private int filterClassIndex = 0;
    private FlightSegmentAdapter segmentAdapter = new FlightSegmentAdapter();
    private boolean checkEnabled = true;
    private ArrayList<FlightFilterSimpleDataModel> departClassList = new ArrayList<>();
    private ArrayList<FlightFilterSimpleDataModel> arriveFilterList = new ArrayList<>();
    private boolean hasDismissedTip = false;
    private boolean isCityChanged = false;
    private boolean isDialogShowing = false;
    private boolean hasShownChildBabyTip = true;
    private int currentTripTypeIndex = 0;
    private FlightSearchParams adParams = new FlightSearchParams();
    private int scrollStartY = 0;
    private String holidayInfo = "";
    private boolean isIntlPackageDownloaded = false;
    private long lastMarketingTime = 0L;
    private long fragmentOnCreateDuration = 0L;
    private long lastMessageTime = 0L;
    private long lastRecordTime = 0L;
    private long lastLoadTime = 0L;
    private long lastRenderTime = 0L;
    private long lastClickTime = 0L;
    private long initViewDuration = 0L;
    private long initBottomFrgmtsDuration = 0L;
    private FlightPromiseRemarkManager promiseRemarkManager = new FlightPromiseRemarkManager();
    private FlightSOTPViewCallBack sotpCallback = new FlightSOTPViewCallBack() {

        @Override
        public void onUISuccess(String key, Object data) {
            // Keys are matched by substring. The red pack promotion is shown on both success and
            // failure of the marketing request.
            if (key.contains("sendFlightInquireMarketingAD")) {
                showRedPackPromotion();
            } else if (key.contains("sendInquirePageMessageSearch")) {
                // Only ALERT and TEXT notices are shown; other styles are skipped. This expects
                // inquirePageMessageModel and its list to be non-null once the request succeeds.
                for (FlightEmergencyNoticeModel emergencyModel : inquireCacheBean.inquirePageMessageModel.flightEmergencyNoticeModelList) {
                    if (emergencyModel.style == FlightEmergencyNoticeStyle.ALERT) {
                        showEmergencyNoticeStrict(emergencyModel);
                    } else if (emergencyModel.style == FlightEmergencyNoticeStyle.TEXT) {
                        showEmergencyNoticeImportance(emergencyModel);
                    }
                }
            }
        }

        @Override
        public void onUIFailed(String key, SOTPClient.SOTPError error) {
            if (key.contains("sendFlightInquireMarketingAD")) {
                showRedPackPromotion();
            }
        }
    };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Passing an empty tip with needRefresh true only refreshes the tip view;
                    // showFlightTip never stores a blank or refreshing tip.
                    showFlightTip("", true);

                    // The record is cleared first so each gesture starts a fresh timing record
                    // before touchBeginTime is stamped.
                    FlightLogTracker.getInstance().clearRecord(FlightLogTrackerUtil.getLogTypeAtInquireFragment(inquireCacheBean, isDomesticRoute()));
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTrackerUtil.getLogTypeAtInquireFragment(inquireCacheBean, isDomesticRoute()), "touchBeginTime");
                    break;
                case MotionEvent.ACTION_UP:
                    FlightLogTracker.getInstance().addTimestampRecord(FlightLogTrackerUtil.getLogTypeAtInquireFragment(inquireCacheBean, isDomesticRoute()), "touchEndTime");
                    break;
                default:
                    break;
            }

            // Returning false leaves the event unconsumed, so child views still receive their
            // clicks and scrolls.
            return false;
        }
    };
    private ArrayList<Runnable> pendingRunnables = new ArrayList<>();
    public boolean isGotoCityListOrCalendar = false;
    private View.OnClickListener inversionYesListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FlightMultiSearchCheckUtil.setCheckInversion(false);
            sortSegments();
            FlightActionLogUtil.logDevTrace("inversion_dialog_click_yes", "");
        }
    };
    private View.OnClickListener inversionNoListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Declining clears both the inversion and the repeat flags before validating the legs
            // again. Accepting clears only the inversion flag and sorts instead.
            FlightMultiSearchCheckUtil.setCheckInversion(false);
            FlightMultiSearchCheckUtil.setCheckRepeat(false);
            validateMultiSegments();
            FlightActionLogUtil.logDevTrace("inversion_dialog_click_no", "");
        }
    };
    private boolean isInlandListPreloaded = false;
    private boolean isEnzoPreloaded = false;
    private boolean hasLoggedPage = false;
    private boolean hasRequestedAd = false;
    private boolean hasShownGuide = false;
    private FlightSOTPViewCallBack floorSOTPCallback = new FlightSOTPViewCallBack() {
        @Override
        public void onUISuccess(String key, Object data) {
            // Renders only when the model, its second floor and the guide info are all present;
            // otherwise a success does nothing.
            if (inquireCacheBean != null && inquireCacheBean.secondFloorModel != null && inquireCacheBean.btmGuideInfoModel != null) {
                inquireCacheBean.secondFloorModel.renderView(fadingActionBar, inquireCacheBean.btmGuideInfoModel);
            }
        }

        @Override
        public void onUIFailed(String key, SOTPClient.SOTPError error) {

            // Runs off the main thread, and refreshActionBarState() is called from that background
            // thread as well.
            FlightThreadUtil.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    if (promiseRemarkManager != null) {
                        promiseRemarkManager.initData();
                        refreshActionBarState();
                    }

                }
            });
        }
    };

    public static Calendar str2Cal(String strDate)
    {
        return DateUtil.getCalendarByDateTimeStr(strDate);
    }

    public static String cal2Str(Calendar c)
    {
        // Format code 6 is passed through to DateUtil unchanged; str2Cal parses with DateUtil's
        // date-time parser.
        return DateUtil.getCalendarStrBySimpleDateFormat(c, 6);
    }

    @Override
    public void onClick(View v) {
        // Drops the whole click when it follows the previous one too quickly, so a double tap
        // cannot open two calendars or start two searches.
        if (CheckDoubleClick.isFastDoubleClick())
        {
            return;
        }
        int viewId = v.getId();

        if (viewId == R.id.flight_intl_inquire_date_to) {
            if (inquireCacheBean.tripType == TripTypeEnum.RT) {
                FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_go_date);
            } else {
                FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_flight_date);
            }
            if (stayNoticeView != null) {
                // The notice view is marked with action state 1 before it is closed, and the
                // calendar opens afterwards.
                stayNoticeView.actionState = 1;
            }
            closeStayNoticeView();

            // true while the depart date is being picked, false for the return date
            hasPendingTrip = true;
            goCommonCalendar(isInlandTrip(), hasPendingTrip);
            if (contentView != null) {
                // The content view stays hidden while the calendar is open.
                contentView.setVisibility(View.GONE);
            }

        } else if (viewId == R.id.flight_intl_inquire_date_back) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_return_date);
            if (stayNoticeView != null) {
                stayNoticeView.actionState = 1;
            }
            closeStayNoticeView();
            hasPendingTrip = false;
            goCommonCalendar(isInlandTrip(), hasPendingTrip);
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
        } else if (viewId == R.id.flight_intl_inquire_passenger) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_passenger_type);
            clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.PASSENGER);
            showPassengerSelector();

        } else if (viewId == R.id.flight_inquire_search_btn) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_flight_inquire, FlightTraceLogHelper.getInquireTraceParams(inquireCacheBean, departClassList, arriveFilterList, filterClassIndex, isInlandTrip()));
            clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.SEARCH);
            // Multi-trip searches skip onInquire(). It is also skipped while the manager has not
            // been created yet.
            if (inquireCacheBean.tripType != TripTypeEnum.MT && classTypeManager != null) {
                classTypeManager.onInquire();
            }
            // Reset before inquireFlight() runs, so a search from this button does not carry an
            // earlier smart travel source.
            inquireCacheBean.smartTravelSource = -1;
            inquireFlight();
            logInquirePage();
            logActionTraceV2(FlightBaseServiceFragment.TraceLogTriggerType.ACTION);
            // The last record is saved before the history and prediction data are updated, all
            // after the search has been sent.
            saveLastRecord(true);
            needResetScrollPostion = true;
            CTStorage.getInstance().remove("flight_rn_domain_delivery_receipt", "flight_rn_delivery_receipt_moment_switch_value");
            updatePredictionUserData();
            saveSearchHistory();

        } else if (viewId == R.id.flight_inquire_space) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_flight_space);
            clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.CARTRIDGE);
            closeStayNoticeView();
            showClassTypeSelector();
        } else if (viewId == R.id.flight_inquire_voice) {
            FlightActionLogUtil.logAction("c_voice");
            // The voice entry is opened only while the fragment is attached to an activity.
            if (getActivity() != null)
                Bus.callData(getActivity(), "voice/showVoiceFromInquire", 1);
        } else if (viewId == R.id.flight_inquire_add_trip_leg) {//添加航段
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_add_route);
            int segmentSize = inquireCacheBean.segmentList.size();
            // The last leg must have an arrival city before another leg is added. The list must be
            // non-empty here, since index size - 1 is read. The dialog names that leg by
            // segmentSize, which is its 1-based number: with three legs it reports leg 3.
            if (StringUtil.emptyOrNull(inquireCacheBean.segmentList.get(segmentSize - 1).arriveCity.cityModel.cityCode)) {
                showSingleButtonDialog("", "请完善第" + segmentSize + "程的到达城市", "知道了", true, true, null);
            } else {
                // The new leg departs from a clone of the previous arrival, so editing one leg
                // does not change the other. Its arrival starts empty and its date is the previous
                // leg's depart date moved by getDateByStep(..., 3). The --segmentSize only moves
                // the index to the last leg; segmentSize no longer matches the list size after
                // this.
                inquireCacheBean.segmentList.add(
                        new MulityFlightSegmentViewModel(
                                inquireCacheBean.segmentList.get(segmentSize - 1).arriveCity.clone(),
                                new CityModelForFlightCityList(),
                                DateUtil.getDateByStep(inquireCacheBean.segmentList.get(--segmentSize).departDate, 3)));
                refreshMulityListView();
                segmentAdapter.notifyDataSetChanged();

            }

            // The leg limit comes from static data, with 4 as the default. This check also runs
            // after the dialog branch, so the add button is hidden whenever the list is already at
            // the limit. With the default, adding the 4th leg hides it.
            int maxSegmentCount = StringUtil.toInt(FlightCommonUtil.getStaticDataByKey("IntlFlightMTRouteLength", "4"));
            if (inquireCacheBean.segmentList.size() >= maxSegmentCount) {
                v.setVisibility(View.GONE);
            }

        } else if (viewId == R.id.flight_intl_inquire_back_btn) {
            onBackKeyPressed();
        } else if (viewId == R.id.v_floor_notification_bar) {
            onEmptyAction();
        } else if (viewId == R.id.flight_local_tip_close) {
            // dividerView must already be bound. Dismissing the tip also saves the rule and sets
            // hasDismissedTip so it is not shown again.
            dividerView.setVisibility(View.GONE);
            refreshInquireView(false);
            FlightUtil.saveLocalRecordRule(true);
            hasDismissedTip = true;
        } else if (viewId == R.id.flight_intl_first_class_cabin_type) {
            applyTicketSelection(true);
            clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.PASSENGER);
        } else if (viewId == R.id.flight_intl_business_class_cabin_type) {
            applyTicketSelection(false);
            clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType.PASSENGER);
        } else if (viewId == R.id.flight_intl_inquire_child_baby_info) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_childbaby_info);
            openChildBabyDescription();
        } else if (viewId == R.id.flight_departure_date_arrow) {
            FlightActionLogUtil.logAction("c_multi_trip_info");
            openMultiTripInfoLayer();
        }
    }

    private void saveSearchHistory() {
        // History is kept only for one-way and round trips; multi-trip searches are never
        // recorded. The return date is stored only for round trips and is an empty string
        // otherwise.
        if (inquireCacheBean.tripType == TripTypeEnum.OW || inquireCacheBean.tripType == TripTypeEnum.RT) {
            // In multi-city mode each arrival city is added as its own entry, and the list is
            // recorded once after all are added.
            if (inquireCacheBean.isMultiCitySelMode) {
                for (FlightCityModel cityModel : inquireCacheBean.arriveMultiCities) {
                    CityModelForFlightCityList arriveCity = new CityModelForFlightCityList();
                    arriveCity.cityModel = cityModel;
                    FlightInquireSearchHistoryBean historyBean = new FlightInquireSearchHistoryBean(inquireCacheBean.tripType.getValue(), inquireCacheBean.departCity, arriveCity, inquireCacheBean.departDate, inquireCacheBean.tripType == TripTypeEnum.RT ? inquireCacheBean.returnDate : "");
                    FlightInquireSearchHistoryManager.Companion.addSearchHistory(historyBean, inquireCacheBean.lastSearchHistoryList);
                }
                FlightInquireSearchHistoryManager.Companion.recordSearchHistory(inquireCacheBean.lastSearchHistoryList);
            } else {
                FlightInquireSearchHistoryBean historyBean = new FlightInquireSearchHistoryBean(inquireCacheBean.tripType.getValue(), inquireCacheBean.departCity, inquireCacheBean.arriveCity, inquireCacheBean.departDate, inquireCacheBean.tripType == TripTypeEnum.RT ? inquireCacheBean.returnDate : "");
                FlightInquireSearchHistoryManager.Companion.recordSearchHistory(historyBean, inquireCacheBean.lastSearchHistoryList);
            }

        }

    }

    /**
     * Returns without touching the tip for a null bean, for an inland trip that is not one-way or
     * round trip, or for an international multi-trip unless needRefresh is set. It also returns in
     * multi-city mode, for a country or area arrival, during smart travel, or while a hotel
     * binding is active.
     */
    private void showFlightTip(String currentTip, boolean needRefresh) {
        if (inquireCacheBean == null) {
            return;
        }
        boolean isInlandTrip = isInlandTrip();
        if (isInlandTrip) {
            if (inquireCacheBean.tripType != TripTypeEnum.OW && inquireCacheBean.tripType != TripTypeEnum.RT)
                return;
        } else {
            if (inquireCacheBean.tripType == TripTypeEnum.MT && !needRefresh)
                return;
        }
        if (inquireCacheBean.isMultiCitySelMode) return;
        if (inquireCacheBean.arriveCity.cityModel.isCountryOrAreaSearch) return;
        if (smartTravelManager != null && smartTravelManager.isGotoSmartTravel()) return;
        if (hotelBindedChoiceView != null && hotelBindedChoiceView.isWork()) return;
        // The manager is created lazily here, so it stays null until a tip is first shown. Code
        // that uses it elsewhere checks for null.
        if (classTypeManager == null) {
            classTypeManager = new FlightComponentManagerImpl();
            classTypeManager.init();
        }
        // A tip is stored only when it is non-blank and no refresh is asked for; refresh calls
        // keep the current tip.
        if (StringUtil.isNotBlank(currentTip) && !needRefresh) {
            classTypeManager.setTip(currentTip);
        }
        classTypeManager.refresh(isInlandTrip, inquireCacheBean, needRefresh);
    }

    private void updatePredictionUserData() {
        PredictionInquirePageDataHolder model = new PredictionInquirePageDataHolder();
        model.supportInlandChildTicketType = inquireCacheBean.supportInlandChildTicketType;
        model.supportInlandBabyTicketType = inquireCacheBean.supportInlandBabyTicketType;

        model.intlAdultTicketsCount = inquireCacheBean.adultTicketsCount;
        model.intlChildTicketsCount = inquireCacheBean.childTicketsCount;
        model.intlBabyTicketsCount = inquireCacheBean.babyTicketsCount;
        // International ticket-type support is always reported as false, while the counts come
        // from the same bean fields for inland and international trips.
        model.supportIntlAdultTicketType = false;
        model.supportIntlChildTicketType = false;
        model.supportIntlBabyTicketType = false;

        model.isSelectHotel = (hotelBindedChoiceView != null && hotelBindedChoiceView.isWork());
        model.departDate = inquireCacheBean.departDate;
        model.departCityCode = inquireCacheBean.departCity.cityModel.cityCode;
        model.arriveCityCode = inquireCacheBean.arriveCity.cityModel.cityCode;
        PredictionCore.updateInquirePageUserData(isInlandTrip(), model);

    }

    // ===== Button action handlers =====

    private void onBackKeyPressed() {
        if (getActivity() != null) {
            FlightActionLogUtil.logCodeForPrediction(FlightActionCodeConstant.c_back);
            // Key code 4 is KeyEvent.KEYCODE_BACK; it is sent with a null event and only while the
            // fragment is attached.
            getActivity().onKeyDown(4, null);
        }
    }

    private void onEmptyAction() {
    }

    private void showClassTypeSelector() {
        ArrayList<String> titles = new ArrayList<>();
        // checkEnabled chooses which list supplies the titles. A null or empty list yields an
        // empty title list, not an error.
        if (checkEnabled) {
            if (departClassList != null && departClassList.size() > 0) {
                for (FlightFilterSimpleDataModel m : departClassList) {
                    titles.add(m.toString());
                }
            }
        } else {
            if (arriveFilterList != null && arriveFilterList.size() > 0) {
                for (FlightFilterSimpleDataModel m : arriveFilterList) {
                    titles.add(m.toString());
                }
            }
        }
        FlightInquireClassTypeSelectFragment f = new FlightInquireClassTypeSelectFragment();
        Bundle b = new Bundle();
        b.putStringArrayList("key_class_type_names", titles);
        // The current index is passed so the selector can open on the present choice.
        b.putInt("key_class_type_index", filterClassIndex);
        f.setArguments(b);
        if (getFragmentManager() != null) {
            f.setParentFrgt(this, 0);
            CtripFragmentExchangeController.initFragment(getFragmentManager(), f, FlightInquireClassTypeSelectFragment.class.getName());
        }
    }

    public void setSelectClassIndex(int filterClassIndex) {
        this.filterClassIndex = filterClassIndex;
        String cabinText = "";
        int index = this.filterClassIndex;

        // Here the list is chosen by trip type, not by checkEnabled. The index must be
        // non-negative; an index past the end leaves the cabin text empty.
        if (isInlandTrip()) {
            if (departClassList.size() > index) {
                cabinText = departClassList.get(index).dataName;
            }
        } else {
            if (arriveFilterList.size() > index) {
                cabinText = arriveFilterList.get(index).dataName;
            }
        }

        refreshInquireView(checkEnabled);
        // The filter record is saved after the view refresh, and the cabin text is set last.
        inquireCacheBean.saveLastFilterClassSimpleModelToRecord();

        setCabinClassText(cabinText);
    }

    // ===== Passenger selector =====

    private void showPassengerSelector() {
        Bundle args = new Bundle();
        args.putInt("KEY_ADULT_COUNT", inquireCacheBean.adultTicketsCount);
        args.putInt("KEY_CHILD_COUNT", inquireCacheBean.childTicketsCount);
        args.putInt("KEY_BABY_COUNT", inquireCacheBean.babyTicketsCount);
        FlightInquirePassengerTypeSelectFragmentV2 f = FlightInquirePassengerTypeSelectFragmentV2.newInstance(args);
        if (getFragmentManager() != null) {
            f.setParentFrgt(this);
            f.setParentFrgtRequestCode(0);
            CtripFragmentExchangeController.initFragment(getFragmentManager(), f, f.getTagName());
        }
    }

    public void setPassengerCount(int adult, int child, int baby) {
        inquireCacheBean.adultTicketsCount = adult;
        inquireCacheBean.childTicketsCount = child;
        inquireCacheBean.babyTicketsCount = baby;
        refreshPassengerCountViews();
    }

    private void refreshPassengerCountViews() {
        // Counts are turned into strings first because setText(int) would treat the number as a
        // resource id.
        adultCountView.setText(inquireCacheBean.adultTicketsCount + "");
        childCountView.setText(inquireCacheBean.childTicketsCount + "");
        babyLabelText.setText(inquireCacheBean.babyTicketsCount + "");
    }

    // ===== Simple parameter holder =====

    public static class FlightSearchParams {
        /**
         * Every field starts as an empty string or zero, so readers never meet null.
         */
        public String departCityCode = "";
        public String arriveCityCode = "";
        public String departDate = "";
        public String returnDate = "";
        public String fifthText = "";
        public String sixthText = "";
        public String flightNo = "";
        public String eighthText = "";
        public int count = 0;
    }

}
