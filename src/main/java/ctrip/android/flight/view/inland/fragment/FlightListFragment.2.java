package ctrip.android.flight.view.inland.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.nineoldandroids.view.ViewHelper;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightInlandOperateSourceEnum;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;
import ctrip.android.flight.sender.common.util.CommFlightUtil;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightTransportCityViewModel;
import ctrip.android.flight.sender.inland.sender.FlightListGoSender;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightDateUtil;
import ctrip.android.flight.view.adapter.FilterTagAdapter;
import ctrip.android.flight.view.adapter.FlightInlandListAdapter;
import ctrip.android.flight.view.animation.FlightAnimationHelper;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.util.FlightInlandListSectionHelper;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.view.FlightCommonDateSwitchView;
import ctrip.android.flight.view.common.view.FlightDateSelectCardViewGroup;
import ctrip.android.flight.view.common.view.ShadowView;
import ctrip.android.flight.view.common.widget.FlightBottomFloatListView;
import ctrip.android.flight.view.common.widget.taglayout.TagLayout;
import ctrip.android.flight.view.inland.view.FlightListExposedTimeFilterView;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.list.CtripBottomFloatListView;
import ctrip.base.ui.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.enumclass.IEnum;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class FlightListFragment extends FlightADFragment implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack
{
    private static final boolean isHoneycombOrLater = Build.VERSION.SDK_INT >= 11;

    protected FlightListBaseCacheBean listCacheBean;
    private FlightInlandListAdapter listAdapter;
    private FlightBottomFloatListView flightFloatListView;
    private boolean isRequesting;
    
    // 会话头部视图
    private View headerView2;
    
    private View headerView;
    // 标注是否是返程列表页面
    private boolean isReturnTrip;
    
    private View couponHintView;
    
    // 舱位专区以及它内部的片段
    protected FrameLayout catzFrameLayout;
    protected FlightCatzFragment flightCatzFragment;
    
    private static boolean clearActivityFlag = false;
    
    // 日期卡片
    private FlightDateSelectCardViewGroup departDateCard, returnDateCard;
    
    // 日期卡片需要的视图
    private View dateSelectContainer;
    
    private LinearLayout dateCardLayout;
    
    private View bottomView;
    
    private LinearLayout bottomLayout;
    
    //  日期切换视图
    private FlightCommonDateSwitchView dateSwitchView;
    
    private CtripLoadingLayout loadingLayout;
    
    private View emptyView;
    private View errorView;
    private View emptyView2;
    
    private CtripBottomFloatListView bottomFloatListView;
    private final List<View> childViews = new ArrayList();
    private boolean isAnimationIdle = true;
    
    private List<FlightTransportCityViewModel> transportCityList = new ArrayList();

    private boolean footerVisible = false;
    
    private int currentIndex = 0;
    
    private ImageView backImageView;
    
    private TextView backCityText;
    
    protected LinearLayout sortGroupLayout;
    
    
    // 日期卡片标题
    private TextView dateCardTitle;
    
    private View contentView;
    
    
    // 顶部筛选标签
    protected ArrayList<FlightFilterTagViewModel> tagViewModelArrayList = new ArrayList<>();
    protected FilterTagAdapter topFilterAdapter;

    
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener()
    {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount)
        {
            // Any scroll callback, including the one fired by the first layout, turns off item
            // animation from then on.
            if (listAdapter != null)
            {
                listAdapter.disableAnimation();
            }
        }
        
    };
    
    private FlightListType listType = FlightListType.FLIGHTLIST; 
    
    public enum FlightListType implements IEnum{
        FLIGHTLIST(0),
        ITINERARYFLIGHTLIST(1),
        APPLYFLIGHTLIST(2);
        private int value;
        
        private FlightListType(int value){
            this.value = value;
        }

        @Override
        public int getValue()
        {
            return value;
        }

        public void setValue(int value)
        {
        }
    }
    
    private boolean hasPriceRequestFailed = false, isDataLoaded = false;
    private RelativeLayout contentLayout2;
    private View comfortSortLayout;
    
    private CtripLoadingCallBackListener loadingCallBackListener = new CtripLoadingCallBackListener()
    {
        @Override
        public void businessSuccess(String tag, ResponseModel responseModel, boolean clickRefresh)
        {
        	FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(listCacheBean, true), "fillViewModelFinishTime");
            isDataLoaded = true;
            // Tags containing "sendInquireReturnListPrice" belong to the return price request.
            // Every other tag is treated as the list search itself.
            if (tag.contains("sendInquireReturnListPrice")) {
                hasPriceRequestFailed = false;
                loadingLayout.showProcess();
                showRecommendSection();
            } else {
                // The pre-search was still in flight and has now come back. A full go-trip search
                // is sent again, marked as a HomePage operation with isReportPreSearch set, while
                // the list is still built from the data that just arrived.
                if (listCacheBean != null && listCacheBean.preSearchViewModel != null
                        && listCacheBean.preSearchViewModel.isPreSearchService
                        && listCacheBean.preSearchViewModel.isPreSearchOntheWay
                        && listCacheBean.preSearchViewModel.isPreSearchServiceBack) {
                    listCacheBean.preSearchViewModel.isReportPreSearch = true;
                    listCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.HomePage;
                    FlightListGoSender.getInstance().sendFlightSearchGoTrip(listCacheBean,
                            listCacheBean.tripType, listCacheBean.departCity.cityCode,
                            listCacheBean.arriveCity.cityCode, listCacheBean.departCity.cityID,
                            listCacheBean.arriveCity.cityID, listCacheBean.departDate,
                            listCacheBean.returnDate, false);
                }
                setupListAfterLoad();
            }
            showEmergencyNotice(listCacheBean.emergencyNoticeModelList);
            refreshCouponHint();
        }

        @Override
        public void businessFail(String tag, ResponseModel responseModel, boolean clickRefresh) {
            if (tag.contains("sendInquireReturnListPrice")) {
                // A failed price request only sets this flag and re-enables the return text. The
                // list and its error views stay as they are.
                hasPriceRequestFailed = true;
                enableReturnTextView();
                logActionTrace();
            } else if (listCacheBean != null && listCacheBean.preSearchViewModel != null
                    && listCacheBean.preSearchViewModel.isPreSearchService
                    && listCacheBean.preSearchViewModel.isPreSearchOntheWay
                    && listCacheBean.preSearchViewModel.isPreSearchServiceBack) {
                listCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.HomePage;
                FlightActionLogUtil.logTrace("o_flt_preSearchOntheWay_resend", PageCode, "");
                sendListSearch(false);
            } else {
                isRequesting = false;
                dateSelectContainer.setVisibility(View.GONE);
                refreshPartProcessView(1);// 列表网络失败处理
                // Error code 90001 opens the no-network dialog. Its tag is "click_tag_for_fail"
                // only when the failure came from a refresh click, so the dialog callback can tell
                // the two cases apart.
                if (responseModel != null && responseModel.getErrorCode() == 90001) {
                    CtripDialogExchangeModel ctripDialogExchangeModel =
                            new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                                    CtripDialogType.EXCUTE, //
                                    clickRefresh ? "click_tag_for_fail" : null //
                            ).setBackable(false).setSpaceable(false).creat();
                    CtripServerManager.showNoNetworkDialogFragment(getFragmentManager(),
                            ctripDialogExchangeModel, FlightListFragment.this, null);
                }
                enableReturnTextView();
                logActionTrace();
            }
        }
        
        @Override
        public void businessCancel(String tag, ResponseModel responseModel) {
        }
    };
    
    private TagLayout.ItemClickListener tagItemClickListener= new TagLayout.ItemClickListener() {
        @Override
        public void onItemClick(int index) {
            // Taps on indexes past the end of the tag list are ignored.
            if(tagViewModelArrayList != null && tagViewModelArrayList.size() > index) {
                FlightFilterTagViewModel tagViewModel = tagViewModelArrayList.get(index);
                dealWithTagClick(tagViewModel);
            }
        }
    };
    
    // 当前设置的排序方式
    private FlightSortTypeEnum currentSortType = null;
    
    @Override
    public void onSingleBtnClick(String tag)
    {
        // Only the flight-session dialog tag leads back to the go flight list.
        if (tag.equals("tag_flight_session")) {
            FlightUtil.returnGoFlightList(getActivity(), true, false);
        }
    }
    
    // 设置日期切换栏的当前最低价
    private void updateCurrentLowestPrice() {
        // A missing or zero lowest price is not pushed, so the date switch keeps the last price it
        // showed.
        if (dateSwitchView == null || listCacheBean.currentLowestPrice == null || listCacheBean.currentLowestPrice.priceValue == 0) {
            return; // 价格为0不及时刷新
        }
        dateSwitchView.setCurrentPriceAlone(listCacheBean.currentLowestPrice);
    }
    
    // 新往返模式下刷新当前最低价
    protected void resetLowestPriceLocal(boolean isRefresh) {
        // The lowest price is only refreshed locally in the new round-trip mode.
        if (listCacheBean == null || !listCacheBean.isNewRoundTrip) {
            return;
        }
        updateCurrentLowestPrice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only the outbound page of a round trip resets the saved last-search list mode. The
        // return page leaves it unchanged.
        if (listCacheBean != null && listCacheBean.tripType == TripTypeEnum.RT && !isReturnTrip) {
            CommFlightUtil.saveLastSearchListMode(false);
        }

        dismissEmergencyNotice();
        logExternalChannel();
    }

    private void logExternalChannel() {
        if (listCacheBean == null || StringUtil.emptyOrNull(listCacheBean.channelNameToList)) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("channel", listCacheBean.channelNameToList);
        hashMap.put("lowest_price", listCacheBean.currentLowestPrice.getPriceValueForDisplay());
        hashMap.put("channel_price", listCacheBean.channelLowestPrice);
        CtripActionLogUtil.logCode("external_channel", hashMap);
        // The channel name is cleared after logging, so the external-channel event is recorded at
        // most once per search even if the fragment is destroyed again.
        listCacheBean.channelNameToList = "";// 只记录一次
    }
    
    /**
     * The outbound and return lists use different tags, so both fragments can exist side by side.
     */
    public static String getTagName(boolean isReturnTrip){
        String tagName;
        if (isReturnTrip) {
            tagName = "FlightListFragment_return";
        } else {
            tagName = "FlightListFragment";
        }
        return tagName;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {   
        // The static flag is reset before super.onCreate, so any code that runs during super sees
        // it as false.
        clearActivityFlag = false;
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing or null "flight_list_type" argument falls back to FLIGHTLIST. With no
            // arguments at all, the field keeps its default.
            listType = (FlightListType) getArguments().getSerializable("flight_list_type");
            if (listType == null) {
                listType = FlightListType.FLIGHTLIST;
            }
        }
        
        actionTraceCode = "O_FLT_List_Basic";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 播放消失动画
        playSessionAnimation(500);
        
    }

    // 播放会话消失动画
    private void playSessionAnimation(int duration)
    {
        final FlightSession session = FlightSession.getInstance();
        if (session.hasMemoryModel() && rootView != null) {
            // The shadow view gets the snapshot bitmap's size and the stored x/y as margins, so it
            // sits over the same spot the session snapshot was taken from before fading out.
            View sessionDismissView = rootView.findViewById(R.id.flight_session_dismissed);
            final ShadowView shadowView = (ShadowView) sessionDismissView;

            shadowView.setVisibility(View.VISIBLE);
            Bitmap sessionBitmap = session.memoryModel.getSessionBitmap();

            FrameLayout.LayoutParams bitmapLayoutParams = (FrameLayout.LayoutParams) shadowView
                    .getLayoutParams();
            bitmapLayoutParams.width = sessionBitmap.getWidth();
            bitmapLayoutParams.height = sessionBitmap.getHeight();
            bitmapLayoutParams.leftMargin = session.memoryModel.x;
            bitmapLayoutParams.topMargin = session.memoryModel.y;

            shadowView.setBackgroundDrawable(new BitmapDrawable(getResources(), sessionBitmap));
            shadowView.requestLayout();

            // The vertical offset is the stored y minus the measured height of headerView2. This
            // is why the animation is started from onActivityCreated, after onCreateView has
            // created headerView2.
            FlightAnimationHelper.getInstance().fadeOut(
                    shadowView,
                    2,
                    duration,
                    session.memoryModel.y - headerView2.getMeasuredHeight(),
                    true,
                    new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        // The background is cleared and the memory model dropped when the
                        // animation ends, so the snapshot is neither held nor replayed on the next
                        // call.
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            shadowView.setBackgroundResource(0);
                            shadowView.setVisibility(View.GONE);
                            session.clearMemoryModel();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
        }
    }

 	
 	protected View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // No view is created without an activity or without mViewData.
        if (getActivity() == null)
        {
            return null;
        }

        
        if (mViewData != null) {   
            
            listCacheBean = (FlightListBaseCacheBean) mViewData;
            
            // A return cache bean marks this as the return page. For the outbound page, PageCode
            // is set only for OW and RT; any other trip type keeps the existing PageCode.
            if (listCacheBean instanceof FlightListReturnCacheBean) {
                isReturnTrip = true;
                PageCode = "flight_inland_backlist";
            } else {
                isReturnTrip = false;
                if (listCacheBean.tripType.equals(TripTypeEnum.OW)) {
                    PageCode = "flight_inland_singlelist";
                } else if (listCacheBean.tripType.equals(TripTypeEnum.RT)){
                    PageCode = "flight_inland_tolist";
                }
            }
            
            rootView = inflater.inflate(R.layout.v_destination_detail_root_with_loading, null);
            emptyView = rootView.findViewById(R.id.no_data);
            
            headerView2 = rootView.findViewById(R.id.list_02a_session);
           
            bindHeaderView(headerView2);

            initSortBar(rootView);
            
            comfortSortLayout= rootView.findViewById(R.id.flight_list_filter_panel_layout);
            
            
            
            // Despite its name, errorView holds the top filter tag container, and calendarIcon is
            // that container's close button.
            errorView = rootView.findViewById(R.id.top_filter_container);
            quickFilterLayout = (TagLayout) rootView.findViewById(R.id.flt_filter_tag_layout);
            topFilterAdapter = new FilterTagAdapter(rootView.getContext(), tagViewModelArrayList);
            quickFilterLayout.setAdapter(topFilterAdapter);
            quickFilterLayout.setItemClickListener(tagItemClickListener);
            tagTitleView = (TextView)rootView.findViewById(R.id.top_filter_title);
            calendarIcon = (ImageView) errorView.findViewById(R.id.calendar_img);
            calendarIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CtripActionLogUtil.logCode("c_filtertag_close");
                    errorView.setVisibility(View.GONE);
                }
            });
            
            
            
            
            flightFloatListView = (FlightBottomFloatListView) rootView.findViewById(R.id.list_02e_main_container_1a);
            
            // Exceptions reported by the list view close this fragment.
            flightFloatListView.setExceptionListener(new FlightBottomFloatListView.ExceptionListener() {
               @Override
               public void onException(Exception e) {
                   dismissSelf();
               }

            });
            flightFloatListView.setOnTouchListener(touchListener);
            
            flightFloatListView.setOnItemClickListener(itemClickListener);
            flightFloatListView.setOnScrollListener(scrollListener);
            
            loadingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.list_02d_main_loading);
            loadingLayout.setCallBackListener(loadingCallBackListener);
            // 点击拨打电话回调
            loadingLayout.setDailClickListener(this);
            // 点击刷新回调
            loadingLayout.setRefreashClickListener(this);
            // 日期显示
            dateSwitchView = (FlightCommonDateSwitchView) rootView.findViewById(R.id.list_02h_date_switch);
            
            Calendar calendar = FlightDateUtil.getEndDateForCalendar(true, DateUtil.getCurrentCalendar());
            // The outbound date range starts today. The return date range starts at the depart
            // date, and the date switch is left uninitialised when that date is empty. Both ranges
            // end at the calendar end date computed from today.
            if ( !isReturnTrip) {
                String startDate = DateUtil.getCurrentDate();
                dateSwitchView.initData(listCacheBean.departDate, startDate, DateUtil.getDateString(calendar), true);
            } else {        
                String fromDate = listCacheBean.departDate;
                if (!StringUtil.emptyOrNull(fromDate)) {
                    dateSwitchView.initData(listCacheBean.returnDate, fromDate, DateUtil.getDateString(calendar), true);
                }
            }
            dateSwitchView.setOnDateClickListener(dateSwitchListener);
            dateSwitchView.setOnPopUpDateClickListener(calendarListener);
            
            // Views stay disabled until the list data has loaded.
            setViewsEnabled(false);
            renderVoiceText();
            
            comfortSortLayout.setVisibility(View.VISIBLE);
            dateSelectContainer = rootView.findViewById(R.id.list_root_background);
            
            departDateCard = (FlightDateSelectCardViewGroup) dateSelectContainer.findViewById(R.id.go_date_select_view);
            returnDateCard = (FlightDateSelectCardViewGroup) dateSelectContainer.findViewById(R.id.back_date_select_view);
            dateCardLayout = (LinearLayout) dateSelectContainer.findViewById(R.id.date_card_content);
            
            dateCardTitle = (TextView) dateSelectContainer.findViewById(R.id.tv_date_header);
            
            bottomLayout = (LinearLayout) dateSelectContainer.findViewById(R.id.bottomLayout);
            
            if (isSingleRecommendRound()) {
                dateSwitchView.setVisibility(View.GONE);
            }
            
            couponHintView = rootView.findViewById(R.id.coupon_hint_layout);
            catzFrameLayout = (FrameLayout) rootView.findViewById(R.id.container_catz);
            
            emptyView2 = rootView.findViewById(R.id.list_02b_loadmore_footer);
            
            // These fields alias views created earlier: the float list itself and the sort bar
            // from initSortBar.
            bottomFloatListView = flightFloatListView;
            bottomView = sortGroupLayout;
            
            // 列表按该视图的高度下移
            emptyView2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                public void onGlobalLayout() {
                    // The list is offset by the footer's current height, or by 0 while the footer
                    // is GONE. For example, a visible footer 120 px tall moves the list down 120
                    // px, and hiding it moves the list back.
                    int footerY = emptyView2.getVisibility() == View.GONE ? 0 : emptyView2.getHeight();

                    // The offset is only applied while isAnimationIdle is true, so a layout pass
                    // during an animation does not overwrite the animated position.
                    if (isAnimationIdle)
                    {
                        // Before API 11 translation is unavailable, so the list is pushed down by
                        // top padding; the padding path is also used in single-recommend round
                        // mode. Otherwise the nineoldandroids helper moves the list by translation
                        // without changing its padding.
                        if ( !isHoneycombOrLater || isSingleRecommendRound()) {
                            flightFloatListView.setPadding(0, footerY, 0, 0);
                        } else {
                            ViewHelper.setTranslationY(flightFloatListView, footerY);
                        }
                    }
                    
            }
            });
            
           
            // Low-price subscription is only requested and set up for one-way trips.
            if (listCacheBean.tripType == TripTypeEnum.OW) {
                sendGetLowPriceSubscribeList();
                initLowPriceSubscribe();
            }

            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtFlightSender(listCacheBean, true), "jumpFinishTime");
            resetGuid();
            // A pre-search that finished before this page opened (service on, no longer on the
            // way) means the data is already cached. The loading process is removed and the list
            // is built right away instead of waiting for the loading callback.
            if(listCacheBean.preSearchViewModel.isPreSearchService && !listCacheBean.preSearchViewModel.isPreSearchOntheWay) {
                isDataLoaded = true;
                loadingLayout.removeProcess();
                setupListAfterLoad();
            }
            addLayoutTraceListener();
            
            return rootView;
            
        }else {
            return null;           
        }
        
    }


	private ImageView calendarIcon;

	private TagLayout quickFilterLayout;

	private TextView tagTitleView;

	private FlightListExposedTimeFilterView.TimeFilterClickListener exposedTimeClickListener = 
            new FlightListExposedTimeFilterView.TimeFilterClickListener() {
        @Override
        public void onTimeFilterClick(int index) {
            
            showExposedTimeFilterAnimation();
            
            // The chosen exposed time comes from exposedTimeList by index. The section list is
            // then rebuilt with the current filter and sort type, so refreshList shows the
            // filtered result.
            listCacheBean.flightFilterModel.selectExposedTime =
                    listCacheBean.flightFilterWidgetDataModel.exposedTimeList.get(index);
            
            listCacheBean.flightSectionList =
                    FlightInlandListSectionHelper.buildSectionList(listCacheBean,
                            listCacheBean.flightInforItemList,
                            listCacheBean.flightFilterModel,
                            listCacheBean.flightSortType);
            
            refreshList(true);
        }
     };

    
    /**
     * Empty depart or arrive city names are filled from the first flight in the list. The header
     * is rebound only when something was filled, and an empty or null list changes nothing.
     */
    private void fillEmptyCityInfo() {
        if (listCacheBean == null
                || listCacheBean.flightInforItemList == null
                || listCacheBean.flightInforItemList.isEmpty()) {
            return;
        }

        FlightInlandItemInformationModel itemModel = listCacheBean.flightInforItemList.get(0);
        boolean hasFilledDepartCity = false;
        if (StringUtil.isEmpty(listCacheBean.departCity.cityName)) {
            hasFilledDepartCity = true;
            listCacheBean.departCity.cityCode = itemModel.departCityModel.cityCode;
            listCacheBean.departCity.cityName = itemModel.departCityModel.cityName;
        }

        boolean hasFilledArriveCity = false;
        if (StringUtil.isEmpty(listCacheBean.arriveCity.cityName)) {
            hasFilledArriveCity = true;
            listCacheBean.arriveCity.cityCode = itemModel.getArriveCityModel().cityCode;
            listCacheBean.arriveCity.cityName = itemModel.getArriveCityModel().cityName;
        }

        // 刷新头部
        if (hasFilledDepartCity || hasFilledArriveCity) {
            bindHeaderView(headerView2);
        }
    }
    
    /**
     * Fresh data clears the user filter and sort flags. City info is filled before the list and
     * header are built, so they show the filled names.
     */
    private void setupListAfterLoad() {
        listCacheBean.isFilteredByUser = false;
        listCacheBean.isSortedByUser = false;
        fillEmptyCityInfo();

        // Whether the footer is visible is decided by the transport view before the list is set
        // up.
        footerVisible = renderTransportView();
        setupNormalListView();
        // The wake-up trace is logged once and the guid then cleared, so a later reload does not
        // log it again.
        if(!StringUtil.emptyOrNull(listCacheBean.schemaGuid)) {
        	FlightLogTraceUtil.logADPerformTrace("flt_inland_list_wakeup_final", listCacheBean.schemaGuid);
        	listCacheBean.schemaGuid = "";
        }
        
        logActionTrace();
        prepareTempData();
        refreshTopFilterTags();

        resetLowestPriceLocal(false);
        // 展示舱位专区
        showCatzFragment();
        
        if(listCacheBean.isNeedShowLowPriceSub) {
            updateLowPriceSubscribe();
        }
        if (listCacheBean.emergencyNoticeModelList.size() > 0) {
            showEmergencyNotice(listCacheBean.emergencyNoticeModelList);
        }
    }
    
    /**
     * The CATZ fragment is created once and afterwards only re-rendered. The container is hidden
     * when CATZ is not supported or there is no cache bean.
     */
    private void showCatzFragment(){
        if (listCacheBean != null && listCacheBean.isSupportCATZ) {
            // 显示舱位专区
            catzFrameLayout.setVisibility(View.VISIBLE);
            if(flightCatzFragment == null){
                flightCatzFragment = FlightCatzFragment.newInstance(listCacheBean.isRegisteredCATZ, PageCode);
                CtripFragmentExchangeController.initFragment(getChildFragmentManager(), flightCatzFragment, flightCatzFragment.getTag(), R.id.container_catz);
            } else {
                flightCatzFragment.render();
            }
            flightCatzFragment.logTraceForShowCatz();
        }else{
            catzFrameLayout.setVisibility(View.GONE);
        }
    }


    private FlightFilterSimpleDataModel departAirportFilter = null;
    private FlightFilterSimpleDataModel arriveAirportFilter = null;
}
