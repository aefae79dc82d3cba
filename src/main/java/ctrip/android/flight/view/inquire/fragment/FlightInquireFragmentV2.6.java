package ctrip.android.flight.view.inquire.fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.loader.app.LoaderManager;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.android.bus.Bus;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.data.tracelog.FlightLogTracker;
import ctrip.android.flight.data.tracelog.FlightLogTrackerUtil;
import ctrip.android.flight.data.tracelog.FlightTraceLogHelper;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.city.FlightCityModel.CountryEnum;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryBean;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightAnimationUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightSmartTravelManager;
import ctrip.android.flight.util.FlightUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.flight.view.inquire.widget.FlightInquireHotelBindedChoiceView;
import ctrip.android.flight.view.inquire.widget.fadingactionbar.FadingActionBar;
import ctrip.android.flight.view.inquire2.FlightInquireCallback;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 机票搜索首页
 * </p>
 */
public class FlightInquireFragmentV2 extends FlightBaseServiceFragment
        implements View.OnClickListener, LoaderManager.LoaderCallbacks<Object>, FlightInquireCallback, CtripCustomerFragmentCallBack
        , CtripHandleDialogFragmentEvent
        {

    public boolean isGotoCityListOrCalendar = false;//是否跳转过城市或日历
    private View headerView, backgroundView, contentView;//航线切换的header和遮罩
    private FlightInquireBtmFrgmt bottomFragment;//底部Fragment
    private CtripTextView departDateView;//出发日期view
    private ImageView arrowImage, swapIcon, babyIcon;
    private View dateContainer, cityContainer, footerView, bottomDividerView;
    private View bottomBarView, dividerView;
    private TextView tipText, adultCountView, childCountView, backButton;
    private LinearLayout topLayout, bottomLayout;
    private FadingActionBar fadingActionBar;
    protected FlightInquireCacheBean inquireCacheBean;//查询条件
    /**
     * Zero means not captured yet. See noticeRNXContainerParams.
     */
    private int scrollStartY = 0;//活动顶部滑点记录
    private boolean hasDismissedTip = false;
    private boolean hasCheckedRepeat = false;
    /**
     * Remembered international return date.
     */
    private String cachedDate;
    /**
     * Upper bound for any computed return date.
     */
    private Calendar returnCalendar;
    /**
     * Remembered domestic return date.
     */
    private String cacheKey;
    private CtripTextView returnDateView;
    private int dayOffset;
    /**
     * Domestic cabin index is capped at this value minus one.
     */
    private int defaultTabIndex = 2;
    private HashMap<String, Object> cacheParams = new HashMap<>();
    private int filterClassIndex = 0;//筛选舱等索引缓存
    /**
     * Updated by onMultiSwitch and checkTripModeChange. It selects which class list and date cache
     * apply.
     */
    private boolean checkEnabled = true;//当前是否为国内行程
    private ArrayList<FlightFilterSimpleDataModel> departClassList = new ArrayList<>();//国内舱等数据
    private ArrayList<FlightFilterSimpleDataModel> arriveFilterList = new ArrayList<>();//国际舱等数据
    private FlightSmartTravelManager smartTravelManager;//智能行程的manager
    private FlightHomeBottomGuideView bottomGuideView;//底部导航条
    private FlightInquireHotelBindedChoiceView hotelBindedChoiceView;//酒店绑定的view

    private void startSearchFlow(int flightDirection, boolean isOnlyIntl, boolean isAutoAppendRS) {
        // A bound hotel choice takes precedence. When its dialog is shown instead, the search is
        // left to the dialog flow.
        if (hotelBindedChoiceView != null && hotelBindedChoiceView.isWork()) {
            hotelBindedChoiceView.jumpToTargetPage(false);
        } else {
            if (hotelBindedChoiceView != null && hotelBindedChoiceView.isNeedShowDialog(false)) {
                showHotelChoiceDialog(false, flightDirection, isOnlyIntl, isAutoAppendRS);
            } else {
                sendIntlSearch(flightDirection, isOnlyIntl, isAutoAppendRS);
            }
        }
    }

    private void sendIntlSearch(int flightDirection, boolean isOnlyIntl, boolean isAutoAppendRS) {
        if (bottomFragment != null) {
            bottomFragment.onSendGlobalSearch();
        }

        // The pre-search type is recorded before navigating so the list page's log carries it.
        // Clearing pre-search data runs only after the list page call has been made with the bean.
        FlightLogTracker.getInstance().addRecord(
                FlightLogTrackerUtil.getLogTypeAtInquireFragment(inquireCacheBean, isDomesticRoute()),
                "preSearchType", "0");

        gotoIntlRNListPage(flightDirection, isOnlyIntl, isAutoAppendRS);
        clearPreSearchData();
        logMarketingTrace();
    }

    private void gotoIntlRNListPage(int flightDirection, boolean isOnlyIntl, boolean isAutoAppendRS) {

        // The exit trace is stored on the bean before the Bus call so it travels with the search
        // request.
        inquireCacheBean.actionTraceModel.actionTrace = getActionTraceJSONV2(TraceLogTriggerType.EXIT);

        Bus.callData(CtripBaseApplication.getInstance(), "flightOrder/gotoIntlRNListPageWithoutPreSearch",
                new Object[]{inquireCacheBean, flightDirection, isOnlyIntl, isAutoAppendRS, null});
    }

    private void onInlandSearchClick() {
        if (hotelBindedChoiceView != null && hotelBindedChoiceView.isWork()) {
            hotelBindedChoiceView.jumpToTargetPage(true);
        } else {
            if (hotelBindedChoiceView != null && hotelBindedChoiceView.isNeedShowDialog(true)) {
                showSimpleHotelDialog(true);
            } else {
                doInlandSearch();
            }
        }
    }

    private void doInlandSearch() {
        //--- 增加城市为空校验 ---
        if (inquireCacheBean.departCity == null || inquireCacheBean.arriveCity == null) {
            return;
        }
        if (bottomFragment != null) {
            bottomFragment.onSendInlandSearch();
        }

        // A one-way search can be taken over by smart travel. Then no list page opens, pre-search
        // data is not cleared and no marketing trace is logged.
        if (inquireCacheBean.tripType != TripTypeEnum.OW || smartTravelManager == null
                || !smartTravelManager.checkGo2SmartTravel()) {
            gotoInlandRNListPage();
            clearPreSearchData();
            logMarketingTrace();
        }
    }

    private void gotoInlandRNListPage() {
        inquireCacheBean.actionTraceModel.actionTrace = getActionTraceJSONV2(TraceLogTriggerType.EXIT);
        Bus.callData(CtripBaseApplication.getInstance(), "flightOrder/gotoInlandRNListPageWithoutPreSearch",
                new Object[]{inquireCacheBean});
    }

    /**
     * 当前是否处于内陆行程检索Mode
     */
    private boolean isInlandTrip() {
        // Multi-trip counts as domestic only when every segment starts and ends in a domestic
        // city. An empty segment list stays domestic. One-way and round trip in multi-city
        // selection mode use the per-end checks in FlightUtil instead of the single route.
        boolean isInland;
        if (inquireCacheBean.tripType == TripTypeEnum.OW || inquireCacheBean.tripType == TripTypeEnum.RT) {
            isInland = inquireCacheBean.isMultiCitySelMode ? isInlandInMultiMode() : isDomesticRoute();
        } else if (inquireCacheBean.tripType == TripTypeEnum.MT) {
            isInland = true;
            for (MulityFlightSegmentViewModel mulityFlightSegmentViewModel : inquireCacheBean.segmentList) {
                if (!(mulityFlightSegmentViewModel.departCity.cityModel.countryEnum == CountryEnum.Domestic
                        && mulityFlightSegmentViewModel.arriveCity.cityModel.countryEnum == CountryEnum.Domestic)) {
                    isInland = false;
                    break;
                }
            }
        } else {
            isInland = isDomesticRoute();
        }
        return isInland;
    }


    private boolean isDomesticRoute() {
        // departCity and arriveCity must not be null here. Only a missing cityModel is handled,
        // and it yields false.
        FlightCityModel departCityModel = inquireCacheBean.departCity.cityModel;
        FlightCityModel arriveCityModel = inquireCacheBean.arriveCity.cityModel;
        return departCityModel != null && CountryEnum.Domestic.equals(departCityModel.countryEnum)
                && arriveCityModel != null && CountryEnum.Domestic.equals(arriveCityModel.countryEnum);
    }

    /**
     * 多程mode切换时是否属于内陆机票
     */
    private boolean isInlandInMultiMode() {
        return FlightUtil.isDepartInlandInMultiMode(inquireCacheBean)
                && FlightUtil.isArriveInlandInMultiMode(inquireCacheBean);
    }

    /**
     * 复原筛选索引
     */
    private void restoreFilterClassIndex(boolean isDepartCheckEnabled) {
        if (FlightInquireActivity.isFromH5){
            if (isDepartCheckEnabled) {
                FlightFilterSimpleDataModel inquireFilterClassSimpleModel = inquireCacheBean.filterClassSimpleModel;
                for (int i = 0; i < departClassList.size(); i++) {
                    FlightFilterSimpleDataModel it = departClassList.get(i);
                    if (inquireFilterClassSimpleModel.dataValue.equals(it.dataValue)) {
                        filterClassIndex = i;
                        break;
                    }
                }
            } else {
                FlightFilterSimpleDataModel inquireIntFilterClassSimpleModel = inquireCacheBean.intFilterClassSimpleModel;
                for (int i = 0; i < arriveFilterList.size(); i++) {
                    FlightFilterSimpleDataModel it = arriveFilterList.get(i);
                    if (inquireIntFilterClassSimpleModel.dataValue.equals(it.dataValue)) {
                        filterClassIndex = i;
                        break;
                    }
                }
            }
        } else {
            // The cached index is used only when it is an Integer. Otherwise the current
            // filterClassIndex stays.
            Object tmpFilterClassIndex = isDepartCheckEnabled ? cacheParams.get("lastFilterClassSimpleIndex") : cacheParams.get("lastIntFilterClassSimpleIndex");
            if (tmpFilterClassIndex != null && tmpFilterClassIndex instanceof Integer) {
                filterClassIndex = (int) tmpFilterClassIndex;
            }

        }
        // Clamps after restoring: negatives become 0, domestic is capped at defaultTabIndex - 1 (1
        // by default), and international is capped at 3. If no dataValue matches on the H5 path,
        // the previous index is kept before clamping.
        if (filterClassIndex < 0) {
            filterClassIndex = 0;
        } else if (isDepartCheckEnabled) {
            if (filterClassIndex > defaultTabIndex - 1) {
                filterClassIndex = defaultTabIndex - 1;
            }
        } else {
            while (filterClassIndex > 3) {
                filterClassIndex = 3;
            }
        }
    }

    /**
     * 修改仓位后显示TextView
     */
    public void onMultiSwitch() {
        checkEnabled = isInlandTrip();
        String tmpClassSimple = null;
        if (checkEnabled) {
            // The domestic branch applies the filter before reading the label, so a reset index
            // and the displayed name agree.
            filterClassIndex = FlightCommonUtil.getFlightClassIndex(
                    FlightCommonUtil.getLastFilterClassFromRecord(CountryEnum.Domestic),
                    departClassList);
            applyFilterClass(checkEnabled);
            tmpClassSimple = departClassList.get(filterClassIndex).dataName;
        } else {
            filterClassIndex = FlightCommonUtil.getFlightClassIndex(
                    FlightCommonUtil.getLastFilterClassFromRecord(CountryEnum.Global), arriveFilterList);
            tmpClassSimple = arriveFilterList.get(filterClassIndex).dataName;
        }
        updateLayoutVisibility();
        updateMtTipVisibility();
        applyFilterClass(checkEnabled);
        setCabinClassText(tmpClassSimple);
    }

    /**
     * 检测航程方式是否变更
     */
    private void checkTripModeChange() {
        // The return date is recomputed only when the trip flips between domestic and
        // international. Ordinary city changes inside one mode keep the user's chosen return date.
        // The hotel view is re-rendered either way.
        boolean isCheckEnabled = isInlandTrip();
        if (checkEnabled != isCheckEnabled) {
            checkEnabled = isCheckEnabled;
            updateReturnDate(isCheckEnabled);
        }
        renderTripView();
    }

    private void renderTripView() {
        if (hotelBindedChoiceView != null) {
            if (inquireCacheBean != null && inquireCacheBean.arriveCity != null && inquireCacheBean.arriveCity.cityModel != null) {
                hotelBindedChoiceView.render(inquireCacheBean.tripType == TripTypeEnum.MT,
                        inquireCacheBean.arriveCity.cityModel.isCountryOrAreaSearch, inquireCacheBean.isMultiCitySelMode);
            }
        }
    }

    /**
     * 发送城市信息更新消息
     */
    @Override
    public void updateCityInfo() {
        // Nothing is sent while there is no departure date. The navigation flag is cleared only
        // after a message went out, so shouldCheckData reflects the last trip to the city list or
        // calendar.
        if (StringUtil.isNotEmpty(inquireCacheBean.departDate)) {
            String method = "flight_inquire_update_city_info";
            CtripEventCenter.getInstance().sendMessage(method, getTripInfoJSONObjectForMulti(method));
            isGotoCityListOrCalendar = false;
        }
    }


    @Override
    public JSONObject getTripInfoJSONObjectForMulti(String fromMethod) {
        JSONObject object = new JSONObject();
        try {
            object.put("tripType", inquireCacheBean.tripType.getValue());
            object.put("segment",
                    FlightUtil.getSegmentJSONObjectForMulti(inquireCacheBean, isInlandTrip(), false));
            object.put("passengers",
                    FlightTraceLogHelper.getHomePagePassengers(isInlandTrip(), inquireCacheBean));
            object.put("isDepartInland",
                    FlightUtil.isDepartInland(inquireCacheBean));
            object.put("isArriveIntl",
                    FlightUtil.isArriveIntl(inquireCacheBean));
            // When filterClassIndex is outside the class list, "-1" is sent as the cabin value.
            String cartridge;
            if (isInlandTrip()) {
                cartridge = departClassList.size() > filterClassIndex
                        ? departClassList.get(filterClassIndex).dataValue : "-1";
            } else {
                cartridge = arriveFilterList.size() > filterClassIndex
                        ? arriveFilterList.get(filterClassIndex).dataValue : "-1";
            }
            object.put("cartridge", cartridge);

            object.put("shouldCheckData", isGotoCityListOrCalendar);
            object.put("searchHistory", buildSearchHistoryJSON());
            if (!StringUtil.emptyOrNull(inquireCacheBean.pkgBuildId)) {
                object.put("pkgBuildId", inquireCacheBean.pkgBuildId);
            }
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("getTripInfoJsonObjectForMulti", e);
        }

        FlightActionLogUtil.logDevTrace(fromMethod, object.toString());

        return object;
    }

    private JSONArray buildSearchHistoryJSON() {
        JSONArray array = new JSONArray();
        try {
            if (inquireCacheBean.lastSearchHistoryList != null) {
                // At most the five newest history entries are sent.
                for (int i = 0; i < inquireCacheBean.lastSearchHistoryList.size() && i < 5; i++) {
                    FlightInquireSearchHistoryBean bean = inquireCacheBean.lastSearchHistoryList.get(i);
                    JSONObject object = new JSONObject();
                    // A missing cityModel gives empty codes instead of failing the whole list.
                    object.put("dCityCode", bean.getDepartCity().cityModel != null ? bean.getDepartCity().cityModel.cityCode : "");
                    object.put("aCountryCode", bean.getArriveCity().cityModel != null ? bean.getArriveCity().cityModel.countryCodeOrAreaCode : "");
                    object.put("aCityCode", bean.getArriveCity().cityModel != null ? bean.getArriveCity().cityModel.cityCode : "");
                    object.put("departDate", bean.getDepartDate());
                    // No return date is sent for tripType 1.
                    object.put("returnDate", bean.getTripType() != 1 ? bean.getReturnDate() : "");
                    array.put(object);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    @Override
    public void noticeRNXContainerParams() {
        int windowTop;
        // Zero means the start position has not been captured yet, so the first call records it.
        // offsetY is how far the entry has moved up since then: start 800 and now 650 give 150.
        // bottomFragment must be set.
        if (scrollStartY == 0) {
            scrollStartY = bottomFragment.getXEntryYInWindow();
        }
        windowTop = bottomFragment.getXEntryYInWindow();
        int offsetY = scrollStartY - windowTop;
        JSONObject object = new JSONObject();
        try {
            object.put("top", scrollStartY);
            object.put("offsetY", offsetY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CtripEventCenter.getInstance().sendMessage("flight_inquire_on_scroll_end", object);


        String method = "o_flt_xEntry_params";
        FlightActionLogUtil.logDevTrace(method, object.toString());
    }

    /**
     * Keeps one remembered return date per mode: cacheKey for domestic and cachedDate for
     * international. Switching back to a mode restores the date shown there before, rather than
     * recomputing it. The page code is switched here as well, so trace logs follow the mode.
     */
    private void updateReturnDate(boolean isCheckEnabled) {
        if (isCheckEnabled) {
            setPageCode("flight_inland_inquire");
            if (!StringUtil.emptyOrNull(cacheKey)) {
                inquireCacheBean.returnDate = cacheKey;
            } else {
                // The first domestic default is two steps after departure, never later than
                // returnCalendar. For example, departing on the 10th gives a return on the 12th
                // unless returnCalendar is earlier.
                cacheKey = DateUtil.getDateByStep(inquireCacheBean.departDate, 2);
                if (DateUtil.firstCalendarAfterSecondCalendar(DateUtil.getCalendarByDateStr(cacheKey), returnCalendar, 2)) {
                    cacheKey = DateUtil.getCalendarStrBySimpleDateFormat(returnCalendar, 6);
                }
                inquireCacheBean.returnDate = cacheKey;
            }
        } else {
            setPageCode("flight_int_inquire");
            if (!StringUtil.emptyOrNull(cachedDate)) {
                inquireCacheBean.returnDate = cachedDate;
            } else {
                // The international default uses three steps instead of two, with the same cap at
                // returnCalendar.
                cachedDate = DateUtil.getDateByStep(inquireCacheBean.departDate, 3);
                if (DateUtil.firstCalendarAfterSecondCalendar(DateUtil.getCalendarByDateStr(cachedDate), returnCalendar, 2)) {
                    cachedDate = DateUtil.getCalendarStrBySimpleDateFormat(returnCalendar, 6);
                }
                inquireCacheBean.returnDate = cachedDate;
            }
        }
        updateLayoutVisibility();
        updateMtTipVisibility();
        // 校验回程
        if (DateUtil.firstCalendarAfterSecondCalendar(str2Cal(inquireCacheBean.departDate), str2Cal(inquireCacheBean.returnDate), 2)) {
            Calendar coffDateReturn = DateUtil.calculateCalendar(str2Cal(inquireCacheBean.departDate), 5, isCheckEnabled ? 2 : 3);
            if (DateUtil.firstCalendarAfterSecondCalendar(coffDateReturn, returnCalendar, 2)) {
                coffDateReturn = returnCalendar;
            }
            inquireCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(coffDateReturn, 6);
            if (isCheckEnabled) {
                cacheKey = inquireCacheBean.returnDate;
            } else {
                cachedDate = inquireCacheBean.returnDate;
            }
        }
        setDateText(departDateView, inquireCacheBean.departDate);
        if (inquireCacheBean.tripType == TripTypeEnum.RT) {
            setDateText(returnDateView, inquireCacheBean.returnDate);
            updateStayDays(calcStayDays());
        }
    }


    /**
     * Unlike the restore step, a domestic index above 1 falls back to 0 rather than 1. The model
     * is replaced only when the index is inside the list, so an empty list keeps the previous
     * class.
     */
    private void applyFilterClass(Boolean isCheckEnabled) {
        if (isCheckEnabled) {
            if (filterClassIndex > 1) {
                filterClassIndex = 0;
            }
            if (departClassList.size() > filterClassIndex) {
                inquireCacheBean.filterClassSimpleModel = departClassList.get(filterClassIndex);
            }
        } else {
            if (filterClassIndex > 3) {
                filterClassIndex = 3;
            }
            if (arriveFilterList.size() > filterClassIndex) {
                inquireCacheBean.intFilterClassSimpleModel = arriveFilterList.get(filterClassIndex);
            }
        }
    }

    private void showMaskAnimated() {
        // The background is set only for the duration of the animation and removed when it ends.
        backgroundView.setBackgroundResource(1510080810);
        FlightAnimationUtil.getInstance().showViewWithAniListener(returnDateView, 4, 400, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                backgroundView.setBackgroundResource(0);
            }
        });
    }

    private void hideMaskAnimated() {
        backgroundView.setBackgroundResource(1510080810);
        FlightAnimationUtil.getInstance().hideViewWithAniListener(returnDateView, 3, 400, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                backgroundView.setBackgroundResource(0);
            }
        });
    }


    /**
     * switch between layout type
     *
     * @see InquireLayoutType
     */
    private void switchLayoutType(InquireLayoutType layoutType) {
        int animationType, cityContainerVisibility, dateContainerVisibility, headerVisibility, swapIconVisibility;
        if (layoutType == InquireLayoutType.SingleOrReturn) {
            animationType = 3;
            cityContainerVisibility = View.GONE;
            dateContainerVisibility = View.VISIBLE;
            headerVisibility = View.VISIBLE;
            swapIconVisibility = View.GONE;
        } else { // InquireLayoutType.Multi
            animationType = 4;
            cityContainerVisibility = View.VISIBLE;
            dateContainerVisibility = View.GONE;
            headerVisibility = View.GONE;
            swapIconVisibility = View.VISIBLE;
        }
        dateContainer.setVisibility(swapIconVisibility);
        headerView.setVisibility(dateContainerVisibility);
        try {
            // The snapshot height is capped at screen height to bound the bitmap size. If drawing
            // fails, it is logged and the containers still animate.
            int h = Math.min(cityContainer.getMeasuredHeight(), DeviceUtil.getScreenHeight());
            Bitmap bitmap = Bitmap.createBitmap(cityContainer.getMeasuredWidth(), h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            cityContainer.draw(canvas);
            swapIcon.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
            swapIcon.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("FlightInquireFragmentV2", e);
        }
        dateContainer.setVisibility(headerVisibility);
        headerView.setVisibility(cityContainerVisibility);
        FlightAnimationUtil.getInstance().hideView(swapIcon, animationType, 400);
        FlightAnimationUtil.getInstance().showView(cityContainer, animationType, 400);
    }

    private void showSingleButtonDialog(String title, String content, String buttonContent, boolean isCanBeSpaceClicked, boolean isDialogBackeable, String tag) {
        // A null tag becomes empty because the builder and setTag both take it. Dialog callbacks
        // return to this fragment.
        if (tag == null) {
            tag = "";
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialog =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
        dialog.setTag(tag);
        dialog.setDialogContext(content);
        dialog.setBackable(isDialogBackeable);
        dialog.setHasTitle(true);
        dialog.setDialogTitle(title);
        dialog.setSingleText(buttonContent);
        dialog.setSpaceable(isCanBeSpaceClicked);
        CtripDialogExchangeModel exchangeModel = dialog.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModel, this, null);
    }

    public static class FlightSearchParams {
        /**
         * Plain holder. Every field starts as an empty string or zero.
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

    private enum InquireLayoutType {
        SingleOrReturn, Multi
    }

}
