package ctrip.android.flight.view.inland.fragment;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.common.model.FLightADSearchExtensionModel;
import ctrip.android.flight.business.enumclass.FlightInlandOperateSourceEnum;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.common.enumclass.FlightADPageTypeEnum;
import ctrip.android.flight.sender.common.util.CommFlightUtil;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightInlandListSectionTypeEnum;
import ctrip.android.flight.sender.inland.model.FlightInlandListSectionViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.model.FlightTransitionViewModel;
import ctrip.android.flight.sender.inland.model.FlightTransportCityViewModel;
import ctrip.android.flight.sender.inland.model.FlightTransportFlagViewModel;
import ctrip.android.flight.sender.inland.sender.FlightListBaseSender;
import ctrip.android.flight.sender.inland.sender.FlightListGoSender;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightAnimationUtil;
import ctrip.android.flight.util.FlightLowPriceSubscribeUtil;
import ctrip.android.flight.view.adapter.FlightInlandListAdapter;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.util.FlightInlandListSectionHelper;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightUserSpiritUtil;
import ctrip.android.flight.view.common.view.FlightCommonDateSwitchView;
import ctrip.android.flight.view.common.widget.FlightBottomFloatListView;
import ctrip.android.flight.view.inland.view.FlightTransportView;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.list.CtripBottomFloatListView;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.util.ListUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlightListFragment extends FlightADFragment implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {
    private static boolean clearActivityFlag = false;
    private boolean isRequesting;
    private boolean isInitialized;
    private boolean filterRefresh;
    private FlightInlandListAdapter listAdapter;
    private boolean isReturnTrip;
    private View dateSelectContainer;
    private TextView filterTextView;
    private boolean hasVoiceText;
    private View comfortSortLayout;
    private TextView goCityText;
    private TextView backCityText;
    private ImageView backImageView;
    private RelativeLayout headerLayout;
    protected FlightListBaseCacheBean listCacheBean;
    private View titleView;
    private LinearLayout tipLayout;
    private FlightBottomFloatListView flightFloatListView;
    private CtripBottomFloatListView bottomFloatListView;
    private View listContainer;
    protected View rootView;
    private View maskView;
    private FlightCommonDateSwitchView dateSwitchView;
    private CtripLoadingLayout loadingLayout;
    private RelativeLayout contentLayout2;
    private FlightTransportView transportView;
    private FlightListBaseCacheBean previousCacheBean;
    private final List<View> childViews = new ArrayList<>();
    public boolean isStartGoTransActivity = false;
    private boolean isAnimationIdle = true;
    private List<FlightTransportCityViewModel> transportCityList = new ArrayList<>();
    public FlightLowPriceSubscribeUtil flightLowPriceSubscribe = new FlightLowPriceSubscribeUtil();
    private boolean footerVisible = false;
    /**
     * Every scroll event is forwarded to the adapter; scroll-state changes are ignored.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (listAdapter != null) {
                listAdapter.onListScroll();
            }
        }
    };
    private boolean firstRender = true;
    private boolean hasLowPriceSub = false;
    /**
     * Defaults for the selected-flight filter; onResume puts these same values back.
     */
    private String filterKey = "-1";
    private String filterValue = "";
    private boolean isLowPriceSubSuccess = true;
    private HashMap<String, String> extraParams = new HashMap<>();
    /**
     * Returning false leaves the touch unconsumed, so click listeners on the same views still
     * fire.
     */
    private View.OnTouchListener touchListener2 = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return false;
        }
    };

    protected void setupNormalListView() {
        this.flightFloatListView.setVisibility(0);
        if (isSingleRecommendRound()) {
            this.dateSelectContainer.setVisibility(0);
        }
        // The comfort sort entry is shown only for one-way trips.
        if (this.listCacheBean.tripType.equals(TripTypeEnum.OW)) {
            this.comfortSortLayout.setVisibility(0);
        }
        // The go-list ad is loaded only on the outbound list, never on the return list.
        if (!this.isReturnTrip) {
            ArrayList<FLightADSearchExtensionModel> extensionList = new ArrayList<>();
            FLightADSearchExtensionModel extensionModel = new FLightADSearchExtensionModel();
            extensionModel.segmentID = 1;
            extensionModel.dCityCode = this.listCacheBean.departCity.cityCode;
            extensionModel.aCityCode = this.listCacheBean.arriveCity.cityCode;
            extensionList.add(extensionModel);
            loadFlightAD(FlightADPageTypeEnum.FLIGHT_INLAND_GO_LIST, 1510670913, this.listCacheBean, false);
        }
        renderListView();
        bindSortViews();
        updateQuickFilter();
    }

    private void renderListView() {
        if (getActivity() == null) {
            return;
        }
        this.tipLayout.setVisibility(8);
        // Forces ascending price sort, saves it as the last sort type, rebuilds the sections and
        // clears hasLowPriceSub. It then returns before the adapter binding, footer, time filter
        // and lower-fare request below.
        if (this.hasLowPriceSub) {
            this.listCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_UP;
            applySortType(this.listCacheBean.flightSortType);
            CommFlightUtil.saveLastInlandSortTypeToRecord(this.listCacheBean.flightSortType);
            this.listCacheBean.flightSectionList = FlightInlandListSectionHelper.buildSectionList(this.listCacheBean, this.listCacheBean.flightInforItemList, this.listCacheBean.flightFilterModel, this.listCacheBean.flightSortType);
            refreshList(this.listCacheBean.flightInforItemList.size() > 0);
            this.hasLowPriceSub = false;
            this.listCacheBean.mIntlAndInlandLowestPricelist = FlightInlandListSectionHelper.syncLowestPrices(this.listCacheBean.localLowPriceMap, this.listCacheBean.mIntlAndInlandLowestPricelist, this.listCacheBean.departDate);
            this.dateSwitchView.setLowestPriceList(this.listCacheBean.mIntlAndInlandLowestPricelist);
            return;
        }
        // The adapter is built once; every later render reuses it and marks it as not the first
        // load.
        if (this.listAdapter == null) {
            this.listAdapter = createListAdapter();
            this.listAdapter.setCacheBean(this.listCacheBean);
            this.flightFloatListView.setAdapter(this.listAdapter);
            this.listAdapter.setTouchListener(this.touchListener2);
            this.listAdapter.setTimeFilterListener(this.exposedTimeFilterListener);
        } else {
            this.listAdapter.setFirstLoad(false);
        }
        bindListAdapter();
        FlightUserSpiritUtil.getInstance().markHistoryHits(this.listCacheBean.tripType, this.listCacheBean.flightSectionList);
        this.listAdapter.setSectionList(this.listCacheBean.flightSectionList);
        this.listAdapter.setTagMap(this.extraParams);
        setViewsEnabled(true);
        // The empty state is shown only when no item is visible and there are no transport cities.
        // One state covers items that exist but are all hidden; the other covers a search that
        // returned nothing, and only that one logs the no-result code.
        if ((FlightInlandListSectionHelper.countVisibleItemsIn(this.listCacheBean.flightSectionList) == 0) && ((this.listCacheBean.flightTransportCityList == null) || (this.listCacheBean.flightTransportCityList.size() < 1))) {
            if (this.listCacheBean.flightInforItemList.size() > 0) {
                refreshPartProcessView(3);
            } else {
                refreshPartProcessView(2);
                CtripActionLogUtil.logCode("c_no_searchResult");
            }
            resetFilterBtn();
        } else {
            // Applies the current sort and resets the filter button only on the first render with
            // visible results. Later renders keep whatever the user chose.
            if (this.firstRender) {
                this.firstRender = false;
                applyCurrentSort();
                resetFilterBtn();
            }
            refreshPartProcessView(4);
        }
        if ((this.isReturnTrip) && (this.listCacheBean.isReturnXHangTeHui)) {
            updateXHangTeHuiTip();
        }
        clearPendingState();
        updateFooterView();
        initExposedTimeFilter();
        sendGetLowerFlights(this.isReturnTrip);
        // This stores into isRequesting, so every full render ends with isRequesting false.
        setNeedRefreshFlag(false);
    }

    public void setNeedRefreshFlag(boolean needRefresh) {
        this.isRequesting = needRefresh;
    }

    public void setIsFromSoldOut(boolean isFromSoldOut) {
        if (this.listCacheBean != null) {
            this.listCacheBean.isFromSoldOut = isFromSoldOut;
        }
    }

    public void clearFromSoldOut() {
        if (this.listCacheBean != null) {
            this.listCacheBean.isFromSoldOut = false;
        }
    }

    /**
     * Stored in isInitialized, which onResume uses once to choose sendReturnList over
     * sendListSearch and then clears.
     */
    public void setIsReturnRefreshFlag(boolean returnRefresh) {
        this.isInitialized = returnRefresh;
    }

    public void setFilterRefreshFlag(boolean filterRefresh) {
        this.filterRefresh = filterRefresh;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onFragmentOnResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set by renderVoiceText. The list is rendered once on the next start, and the flag is
        // then cleared so later starts skip this.
        if (this.hasVoiceText) {
            if (this.loadingLayout != null) {
                this.loadingLayout.removeProcess();
            }
            renderListView();
            this.hasVoiceText = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("-lifecycle-onResume---iSReturn==" + this.isReturnTrip);
        if (this.extraParams != null) {
            this.extraParams.clear();
        }
        this.actionTraceCode = "O_FLT_List_Basic";
        FlightLogTracker.getInstance().addViewStatusRecord("pageResumeTime");
        // The flag is static and shared by every instance, so any list fragment that resumes while
        // it is set finishes its activity. The rest of onResume still runs afterwards.
        if (clearActivityFlag) {
            getActivity().finish();
        }
        FlightAnimationUtil.clearInlandListAnimItems(this.childViews);
        this.isAnimationIdle = true;
        this.isStartGoTransActivity = false;
        // Resets the selected-flight filter to its defaults ("-1" and an empty value) before
        // searching again, so the new list is not pre-filtered.
        if (getRecommendShown()) {
            this.isRequesting = false;
            this.filterKey = "-1";
            this.filterValue = "";
            if (this.listAdapter != null) {
                this.listAdapter.setSelectedFlightNos(this.filterKey, this.filterValue);
            }
            this.listCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.InternalJump;
            if (this.isInitialized) {
                sendReturnList(false);
            } else {
                sendListSearch(false);
            }
            this.isInitialized = false;
        }
        // One-shot flag: the last filter state is restored on the first resume after it is set.
        if (this.filterRefresh) {
            this.filterRefresh = false;
            restoreLastFilterState();
        }
        if (this.listAdapter != null) {
            this.listAdapter.notifyDataSetChanged();
        }
        // The sold-out mark lasts only until the next resume, after any request above has been
        // started.
        clearFromSoldOut();
    }

    /**
     * The tag is not used; only the loading layout receives server callbacks.
     */
    public ArrayList<BaseServerInterface> getServerInterfaces(String tag) {
        ArrayList<BaseServerInterface> serverInterfaces = new ArrayList<>();
        serverInterfaces.add(this.loadingLayout);
        return serverInterfaces;
    }

    public void onFragmentOnResume() {
        updateLowPriceSubscribe();
        isHidden();
    }

    /**
     * Removing the footer first keeps it from being added twice. It comes back only when the
     * filter model exists, no inland "any" filter is selected and footerVisible is set.
     */
    private void updateFooterView() {
        if (this.transportView != null) {
            this.flightFloatListView.removeFooterView(this.transportView);
            if ((this.listCacheBean != null) && (this.listCacheBean.flightFilterModel != null) && (!this.listCacheBean.flightFilterModel.isSelectedInlandAny()) && (this.footerVisible)) {
                this.flightFloatListView.addFooterViewAboveBottomBar(this.transportView);
            }
        }
    }

    /**
     * Refills a list owned by this fragment from a clone of the cache bean's transport cities.
     * Returns true only when the view exists and at least one city was copied.
     */
    private boolean renderTransportView() {
        if (this.transportCityList == null) {
            this.transportCityList = new ArrayList<>();
        } else {
            this.transportCityList.clear();
        }
        this.transportCityList.addAll(ListUtil.cloneViewModelList(this.listCacheBean.flightTransportCityList));
        // The transport view is created lazily, once, and only when both the list view and the
        // activity are present.
        if ((this.transportView == null) && (this.flightFloatListView != null) && (getActivity() != null)) {
            this.transportView = new FlightTransportView(getActivity());
            this.transportView.setOnTransportCitySelectCallback(this.transportCitySelectCallback);
            this.transportView.setOnTransportHandleCallback(this.transportHandleCallback);
        }
        boolean rendered;
        if ((this.transportView != null) && (this.transportCityList != null) && (this.transportCityList.size() != 0)) {
            this.transportView.setTransportCityList(this.transportCityList);
            this.transportView.renderView();
            rendered = true;
        } else {
            rendered = false;
        }
        return rendered;
    }

    private void sendTransportSearch(FlightTransportCityViewModel transportCity) {
        this.transportHandleCallback.onTransportSearchStart(transportCity);
        // previousCacheBean is reused between searches. The current itinerary is saved into it and
        // the chosen city is applied before the request is built from it.
        if (this.previousCacheBean == null) {
            this.previousCacheBean = new FlightListBaseCacheBean();
        }
        this.listCacheBean.saveViewItineraryData(this.previousCacheBean);
        this.previousCacheBean.flightTransportFlagViewModel.addTransportStatus();
        this.previousCacheBean.flightTransportFlagViewModel.resetTransportCity(transportCity);
        SenderResultModel senderResult = FlightListGoSender.getInstance().sendFlightSearchForMoreTransport(this.previousCacheBean, this.previousCacheBean.tripType, this.previousCacheBean.departCity.cityCode, this.previousCacheBean.arriveCity.cityCode, this.previousCacheBean.departDate);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult);
        // The request can be cancelled, shows no error text and no cover. Its results go only to
        // transportServerInterface, not the loading layout.
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false).setbShowCover(false).addServerInterface(this.transportServerInterface);
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
    }

    private void applyTransportCity(FlightTransportCityViewModel transportCity) {
        // Works from previousCacheBean, which sendTransportSearch filled, and appends to
        // listCacheBean. If no Section_Transit section exists, transitList stays an empty list, so
        // no transit section is added.
        ArrayList<FlightInlandItemInformationModel> flightInforItemList = this.previousCacheBean.flightInforItemList;
        ArrayList<FlightInlandItemInformationModel> transitList = new ArrayList<>();
        for (FlightInlandListSectionViewModel section : this.previousCacheBean.flightSectionList) {
            if (section.sectionTypeEnum == FlightInlandListSectionTypeEnum.Section_Transit) {
                transitList = section.flightList;
                break;
            }
        }
        int transitCount;
        boolean success;
        // Success needs at least one earlier item. With no items, transitCount stays 0 even if a
        // transit section existed, and the finish callback gets false for both flags.
        if ((flightInforItemList != null) && (flightInforItemList.size() != 0) && (transitList != null)) {
            transitCount = transitList.size();
            int itemIndex = 0;
            for (FlightInlandItemInformationModel item : flightInforItemList) {
                item.flightTransportFlagViewModel.resetTransportCity(transportCity);
                // Indexes start at 0 separately for the main list and the transit list, so two
                // items can share an index.
                item.flightTransportFlagViewModel.addTransportStatus(itemIndex);
                item.isFirstItinerary = false;
                itemIndex++;
            }
            int transitIndex = 0;
            for (FlightInlandItemInformationModel item : transitList) {
                item.flightTransportFlagViewModel.resetTransportCity(transportCity);
                item.flightTransportFlagViewModel.addTransportStatus(transitIndex);
                item.isFirstItinerary = false;
                transitIndex++;
            }
            // ArrayList.clone is shallow, so the appended items are the same objects as in
            // previousCacheBean, already carrying the transport city and per-item index set in the
            // loops above.
            this.listCacheBean.flightInforItemList.addAll((ArrayList) flightInforItemList.clone());
            FlightListBaseSender.getInstance().resetAirlineCompanyFilterData(this.listCacheBean, this.listCacheBean.flightInforItemList);
            success = true;
        } else {
            transitCount = 0;
            success = false;
        }
        if (transitCount > 0) {
            FlightTransportFlagViewModel transportFlag = transitList.get(0).flightTransportFlagViewModel;
            // The section title uses the first transport city name of the first transit item, or
            // an empty name when that flag or its list is missing.
            String transportCityName = (transportFlag != null) && (transportFlag.transportCityViewModelList != null) && (transportFlag.transportCityViewModelList.size() > 0)
                    ? transportFlag.transportCityViewModelList.get(0).transportCityName : "";
            String sectionTitle = CtripBaseApplication.getInstance().getApplicationContext().getResources().getString(1510539358, transportCityName);
            FlightInlandListSectionHelper.addSection(this.listCacheBean.flightSectionList, FlightInlandListSectionTypeEnum.Section_Transit_From_City, sectionTitle, transitList, this.listCacheBean.sectionTitleMap);
            this.listAdapter.resetSectionState();
            this.listAdapter.setSectionList(this.listCacheBean.flightSectionList);
        }
        this.transportHandleCallback.onTransportSearchFinish(transportCity, success, transitCount > 0);
    }

    private void bindHeaderView(View headerView) {
        if (headerView != null) {
            View clickView = headerView.findViewById(2131624497);
            this.filterTextView = ((TextView) headerView.findViewById(1510670607));
            clickView.setOnClickListener(this);
            this.filterTextView.setOnClickListener(this);
            this.filterTextView.setOnTouchListener(this.touchListener2);
            updateLowPriceSubscribe();
            this.goCityText = ((TextView) headerView.findViewById(1510670599));
            this.backCityText = ((TextView) headerView.findViewById(1510670601));
            this.backImageView = ((ImageView) headerView.findViewById(1510670600));
            if (TripTypeEnum.RT.equals(this.listCacheBean.tripType)) {
                this.goCityText.setVisibility(0);
                this.backCityText.setVisibility(0);
                this.backImageView.setVisibility(0);
                String fromCityName;
                if (this.isReturnTrip) {
                    fromCityName = this.listCacheBean.arriveCity.cityName;
                } else {
                    fromCityName = this.listCacheBean.departCity.cityName;
                }
                String toCityName;
                if (this.isReturnTrip) {
                    toCityName = this.listCacheBean.departCity.cityName;
                } else {
                    toCityName = this.listCacheBean.arriveCity.cityName;
                }
                // Shorten long city names so both fit in the title
                if (fromCityName.length() + toCityName.length() > 8) {
                    // Names are cut only when together they exceed eight characters, and then only
                    // a name longer than four. For names of 5 and 4 characters, the first becomes
                    // 3 characters plus "..." and the second is kept. Two 4-character names stay
                    // whole.
                    if (fromCityName.length() > 4) {
                        fromCityName = fromCityName.substring(0, 3) + "...";
                    }
                    if (toCityName.length() > 4) {
                        toCityName = toCityName.substring(0, 3) + "...";
                    }
                }
                String title = (this.isReturnTrip ? "选返程: " : "选去程: ") + fromCityName;
                this.goCityText.setText(title);
                this.backCityText.setText(toCityName);
                this.backImageView.setBackgroundResource(1510080881);
                if (this.isReturnTrip) {
                    renderRoundTripSelectGoSegment();
                }
            } else {
                // Outside round trips the two city labels swap order on the return list.
                this.goCityText.setVisibility(0);
                this.backCityText.setVisibility(0);
                this.backImageView.setVisibility(0);
                this.goCityText.setText(this.isReturnTrip ? this.listCacheBean.arriveCity.cityName : this.listCacheBean.departCity.cityName);
                this.backCityText.setText(this.isReturnTrip ? this.listCacheBean.departCity.cityName : this.listCacheBean.arriveCity.cityName);
                this.backImageView.setBackgroundResource(1510080881);
            }
        }
    }

    protected void renderRoundTripSelectGoSegment() {
        // The cast assumes the cache bean is a FlightListReturnCacheBean, or it throws
        // ClassCastException; bindHeaderView calls this only for a round trip while isReturnTrip
        // is set.
        FlightTransitionViewModel goTransition = ((FlightListReturnCacheBean) this.listCacheBean).flightTransitionGoViewModel;
        if ((goTransition.flightSegmentList != null) && (!goTransition.flightSegmentList.isEmpty())) {
            FlightSegmentBaseViewModel firstSegment = goTransition.flightSegmentList.get(0);
            this.contentLayout2 = ((RelativeLayout) this.rootView.findViewById(1510671454));
            TextView dateText = (TextView) this.contentLayout2.findViewById(1510671060);
            TextView dayOffsetText = (TextView) this.contentLayout2.findViewById(1510671062);
            TextView timeText = (TextView) this.contentLayout2.findViewById(1510671061);
            TextView flightNoText = (TextView) this.contentLayout2.findViewById(1510671064);
            TextView airlineText = (TextView) this.contentLayout2.findViewById(1510671063);
            String departureDate4Display = firstSegment.departureDate4Display;
            String departureWeek4Display = firstSegment.departureWeek4Display;
            String departureTime4Display = firstSegment.departureTime4Display;
            String arrivalTime4Display = firstSegment.arrivalTime4Display;
            // With more than one segment, the shown time ends at the second segment's arrival,
            // while the day offset below uses the last segment's arrival.
            String lastArrivalTime = goTransition.flightSegmentList.size() > 1
                    ? goTransition.flightSegmentList.get(1).arrivalTime4Display : arrivalTime4Display;
            String flightNo = firstSegment.flightNo;
            String airlineName4Display = firstSegment.airlineName4Display;
            // "等" is appended to the first flight number whenever there is more than one segment.
            String flightNoDisplay = goTransition.flightSegmentList.size() > 1 ? flightNo + "等" : flightNo;
            this.contentLayout2.setVisibility(0);
            dateText.setText(departureDate4Display + " (" + departureWeek4Display + ")");
            timeText.setText(departureTime4Display + "-" + lastArrivalTime);
            flightNoText.setText(flightNoDisplay);
            airlineText.setText(airlineName4Display);
            String departDateTime = firstSegment.departDateTime;
            String arriveDateTime;
            if (goTransition.flightSegmentList.size() > 1) {
                arriveDateTime = goTransition.flightSegmentList.get(goTransition.flightSegmentList.size() - 1).arriveDateTime;
            } else {
                arriveDateTime = firstSegment.arriveDateTime;
            }
            if (!StringUtil.emptyOrNull(departDateTime) && !StringUtil.emptyOrNull(arriveDateTime)
                    && departDateTime.length() >= 8 && arriveDateTime.length() >= 8) {
                int dayOffset = DateUtil.calcTwoDate(departDateTime.substring(0, 8), arriveDateTime.substring(0, 8));
                // A positive offset of 1 shows "(+1天)"; zero or negative hides the label.
                if (dayOffset > 0) {
                    dayOffsetText.setVisibility(0);
                    dayOffsetText.setText("(+" + dayOffset + "天)");
                } else {
                    dayOffsetText.setVisibility(8);
                }
            }
            this.contentLayout2.setOnClickListener(this);
        }
    }

    private void clearPendingState() {
    }

    private void updateLowPriceSubscribe() {
        // Only one-way trips show the subscription entry, and only after the header has bound
        // filterTextView while attached to an activity.
        if ((this.listCacheBean == null) || (this.listCacheBean.tripType != TripTypeEnum.OW) || (this.filterTextView == null) || (getActivity() == null)) {
            return;
        }
        this.filterTextView.setVisibility(0);
        Drawable drawable;
        // The subscribe label needs no airline attention, a successful last subscription, and
        // isNeedShowLowPriceSub false. Any other case shows the "my subscriptions" label, with a
        // log trace that tells logged-in members apart from guests.
        if (!this.flightLowPriceSubscribe.getAirlineAttention() && this.isLowPriceSubSuccess && !this.listCacheBean.isNeedShowLowPriceSub) {
            FlightActionLogUtil.logTrace("o_flt_lp_subscribe_show", PageCode, "低价订阅");
            this.filterTextView.setText("低价订阅");
            drawable = getResources().getDrawable(1510080852);
        } else {
            if (!CtripLoginManager.isMemberLogin()) {
                FlightActionLogUtil.logTrace("o_flt_lp_subscribe_show", PageCode, "会员未登录展示我的订阅");
            } else {
                FlightActionLogUtil.logTrace("o_flt_lp_subscribe_show", PageCode, "我的订阅");
            }
            this.filterTextView.setText("我的订阅");
            drawable = getResources().getDrawable(1510080860);
        }
        // The bounds span 0 to 12dp across and 8dp to 23dp down, so the icon is 12dp wide, 15dp
        // tall and drawn 8dp below the top.
        drawable.setBounds(0, DeviceInfoUtil.getPixelFromDip(8.0F), DeviceInfoUtil.getPixelFromDip(12.0F), DeviceInfoUtil.getPixelFromDip(23.0F));
        this.filterTextView.setCompoundDrawables(null, drawable, null, null);
    }

    private void renderVoiceText() {
        TextView voiceTextView = (TextView) this.rootView.findViewById(1510671453);
        if (StringUtil.emptyOrNull(this.listCacheBean.textFromVoice)) {
            voiceTextView.setVisibility(8);
            ((View) voiceTextView.getParent()).setVisibility(8);
            return;
        }
        this.hasVoiceText = true;
        ((View) voiceTextView.getParent()).setVisibility(0);
        voiceTextView.setVisibility(0);
        voiceTextView.setText("\"" + this.listCacheBean.textFromVoice + "\"");
        // Clearing the voice text makes it show only once; the next call hides the label and its
        // parent.
        this.listCacheBean.textFromVoice = "";
    }

    public void clearTransactionNo() {
        this.listCacheBean.transactionNo = "";
    }

    public void loadLowestPrice(boolean refresh) {
        // Leaves the date switch untouched when there are no lowest prices or the view is not yet
        // bound.
        if ((this.listCacheBean.mIntlAndInlandLowestPricelist == null) || (this.listCacheBean.mIntlAndInlandLowestPricelist.size() < 1) || (this.dateSwitchView == null)) {
            return;
        }
        this.dateSwitchView.setLowestPriceList(this.listCacheBean.mIntlAndInlandLowestPricelist);
    }
}
