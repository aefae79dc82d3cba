package ctrip.android.flight.view.inland.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.enumclass.FlightInlandOperateSourceEnum;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.pageinfo.DeepCloneUtil;
import ctrip.android.flight.pageinfo.FlightPageTagConstant;
import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightListItemViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.model.FlightTransitionViewModel;
import ctrip.android.flight.sender.inland.sender.FlightListGoSender;
import ctrip.android.flight.sender.inland.sender.FlightListReturnSender;
import ctrip.android.flight.sender.inland.sender.FlightTransitionSender;
import ctrip.android.flight.util.FlightAnimationUtil;
import ctrip.android.flight.view.adapter.holder.TimeFilterViewHolder;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.util.FlightInlandListSectionHelper;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.widget.FlightBottomFloatListView;
import ctrip.android.flight.view.common.widget.flightfilter.FlightFilterFragmentForInland;
import ctrip.android.flight.view.inland.FlightBackTransitionActivityV2;
import ctrip.android.flight.view.inland.FlightGoTransitionActivityV2;
import ctrip.android.flight.view.inland.FlightListActivity;
import ctrip.android.flight.view.inland.FlightSingleTransitionActivityV2;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 机票列表页对应的Fragment
 */
public class FlightListFragment extends FlightADFragment implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {
    protected FrameLayout catzFrameLayout;
    /**
     * Holds the list state for both go and return lists. The return-list request methods cast it
     * to FlightListReturnCacheBean, so on a return list it must be that subclass.
     */
    protected FlightListBaseCacheBean listCacheBean;
    protected View rootView;
    /**
     * Set to true only after the list-to-detail animation ends and the next page has been
     * requested.
     */
    public boolean isStartGoTransActivity = false;
    protected ArrayList<FlightFilterTagViewModel> tagViewModelArrayList = new ArrayList<FlightFilterTagViewModel>();
    private View bottomBarView, dateSelectContainer, calendarView;
    private LinearLayout contentLayout;
    private View errorView;
    private boolean isReturnTrip;
    private View headerView;
    private RelativeLayout contentLayout2;
    private View headerView2;
    private RelativeLayout headerLayout;
    private FlightSortTypeEnum currentSortType = null;
    //  ——————————————————————————内部控件——————————————————————
    private boolean isInitialized;
    private FlightBottomFloatListView flightFloatListView;
    private CtripLoadingLayout loadingLayout;
    /**
     * Passed to the list-to-detail animation together with the root view.
     */
    private final List<View> childViews = new ArrayList<View>();
    //文本checkView
    private TextView filterTextView;
    //轻筛选View
    private View quickFilterView;
    /**
     * Static, so its value is shared by every instance of this fragment.
     */
    private static boolean clearActivityFlag = false;
    /**
     * Only dateSelectContainer is null-checked here. The other views are used directly, so call
     * this only after they have all been bound.
     */
    private void setViewsEnabled(boolean enable){
        headerView2.setEnabled(enable);
        filterTextView.setEnabled(enable);
        calendarView.setEnabled(enable);
        bottomBarView.setEnabled(enable);
        contentLayout.setEnabled(enable);
        headerLayout.setEnabled(enable);
        if(dateSelectContainer != null){
            dateSelectContainer.setEnabled(enable);
        }
    }
    /**
     * 往返切换往返列表，可以使筛选文案的checkView重新可点击
     */
    private void enableReturnTextView(){
        // Applies only to a round trip while showing the go list. One-way and return lists leave
        // the filter text as it is.
        if(listCacheBean.tripType == TripTypeEnum.RT && !isReturnTrip){
            if(filterTextView != null){
                filterTextView.setEnabled(true);
            }
        }
    }
    //——————————————————————————— Filter过滤排序 —————————————————————————//

    /**
     * 进入筛选页面
     */
    protected void go2FilterFragment() {
        CtripActionLogUtil.logCode("c_filter");
        // An open quick filter is closed first, so it and the full filter page are never shown
        // together.
        if (quickFilterView != null && quickFilterView.getVisibility() == View.VISIBLE)
            onQuickFilterClosed();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_FLIGHT_FILTER_WIDGET_IS_INLANDLIST_OW",
                listCacheBean.tripType == TripTypeEnum.OW);
        // True only on the return list of a round trip; a one-way list always sends false.
        bundle.putSerializable("KEY_FLIGHT_FILTER_WIDGET_IS_INRETURNPATE", listCacheBean.tripType == TripTypeEnum.RT
                && isReturnTrip);
        bundle.putSerializable("KEY_FILTER_MODEL",
                listCacheBean.flightFilterModel);
        bundle.putSerializable("KEY_FLIGHT_FILTER_WIDGET_DATA_MODEL",
                listCacheBean.flightFilterWidgetDataModel);
        // Only tags with isSelected set are passed on. If none are selected, an empty list is sent
        // rather than nothing.
        if (tagViewModelArrayList != null) {
            ArrayList<FlightFilterTagViewModel> selectedTagViewModels = new ArrayList<>();
            for (FlightFilterTagViewModel model : tagViewModelArrayList) {
                if (model != null && model.isSelected) {
                    selectedTagViewModels.add(model);
                }
            }
            bundle.putSerializable("KEY_FLIGHT_FILTER_WIDGET_TAGLIST", selectedTagViewModels);
        }

        // 构建sectionList
        listCacheBean.preFilterFlightSectionList = FlightInlandListSectionHelper.buildSectionList(listCacheBean, listCacheBean.flightInforItemList, listCacheBean.flightFilterModel, listCacheBean.flightSortType);
        // 当前Section列表中可见的航班数目
        bundle.putInt("KEY_FLIGHT_FILTER_WIDGET_COUNT", FlightInlandListSectionHelper.countVisibleItemsIn(listCacheBean.preFilterFlightSectionList));

        bundle.putString("KEY_FLIGHT_FILTER_WIDGET_PERPAGECODE", PageCode);
        // flightFilterModel is used without a null check, both here and when building the sections
        // above.
        bundle.putBoolean("KEY_FLIGHT_FILTER_EXPOSED_TIME", listCacheBean.flightFilterModel.isSelectedExposedTime());
        FlightFilterFragmentForInland fragment = FlightFilterFragmentForInland.newInstance(bundle);
        fragment.setParentFrgt(this, 0);
        // With no fragment manager, as when detached, the filter page is not opened, though it has
        // already been created.
        if (getFragmentManager() != null) {
            CtripFragmentExchangeController.initFragment(getFragmentManager(),
                    fragment, FlightFilterFragmentForInland.class.getName());
        }
    }


    /**
     * 跳转到登录页面
     */
    private void goLoginPage(String loginSource) {
        CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(2, loginSource).creat(), (CtripBaseActivity) getActivity());
    }

    /**
     * 列表跳转到中间页
     */
    private void startTransitionToDetail(final FlightInlandItemInformationModel model, final View view, final int position) {
        // After the session times out, a dialog is shown instead of navigating, and
        // selectedInforItemModel is left unchanged.
        if (FlightSession.getInstance().isTimeOut()) {
            showSingleDialog("", getResources().getString(1510539487), "确认", false, false, "tag_flight_session");
        } else {
            // Stored before the login check, so the chosen flight stays selected even when the
            // user is sent to log in.
            listCacheBean.selectedInforItemModel = model;
            // Flights with isHxFlight need a member login first; the transition animation does not
            // run in that case.
            if (model != null && model.isHxFlight && !CtripLoginManager.isMemberLogin()) {
                goLoginPage("LOGIN_FOR_HUIXUAN");
            } else {
                FlightAnimationUtil.inlandList2Transition(this, rootView, position,
                        300, new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                DisplayMetrics outMetrics = new DisplayMetrics();
                                // The animation may end after the fragment has left its activity.
                                // In that case nothing is captured and no page is requested.
                                if (getActivity() != null) {
                                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                                    int fullHeight = outMetrics.heightPixels;
                                    int heightUI = getView().getMeasuredHeight();
                                    // 屏幕高度与页面高度之差
                                    int bottomHeight = fullHeight - heightUI;
                                    int location[] = new int[2];
                                    view.getLocationInWindow(location);
                                    int x = location[0];
                                    int y = location[1] - bottomHeight;
                                    // The drawing cache exists only while enabled. The bitmap is
                                    // copied before it is disabled again below, so the stored
                                    // snapshot outlives the cache.
                                    view.setDrawingCacheEnabled(true);
                                    Bitmap cache = view.getDrawingCache();
                                    if (cache != null) {
                                        Bitmap bitmap = Bitmap.createBitmap(cache);
                                        FlightSession.getInstance().memoryModel.setSessionBitmap(bitmap, x, y);
                                    }
                                    view.setDrawingCacheEnabled(false);
                                    goNextPage(model);
                                    // Passing 0, 0 suppresses the default activity transition,
                                    // since the list animation has already run.
                                    getActivity().overridePendingTransition(0, 0);
                                    isStartGoTransActivity = true;
                                }
                            }
                        }, childViews);
            }
        }
    }


    /**
     * Protected so subclasses can change what happens after the animation; by default it sends the
     * detail request.
     */
    protected void goNextPage(FlightInlandItemInformationModel infoModel) {
        sendDetailTransition(infoModel);
    }

    /**
     * 发中间页请求
     */
    private void sendDetailTransition(FlightInlandItemInformationModel infoModel) {
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY, "serviceStartTime");
        // 构建request阶段trace
        listCacheBean.actionTraceModel.actionTrace = getActionTrace();

        CtripBussinessExchangeModel.BussinessSendModelBuilder cmModelBuilder;
        // 发送request
        if (TripTypeEnum.OW.equals(listCacheBean.tripType)) {
            FlightDetailGoCacheBean viewData = new FlightDetailGoCacheBean();
            
            // 是否从常用历史航段进入
            viewData.isSelectFrequencyHistorySegment = infoModel.isFrequencyHistory;
            
            viewData.gUID = listCacheBean.gUID;
            viewData.actionTraceModel.messageToken = listCacheBean.actionTraceModel.messageToken;
            viewData.flightTransitionGoViewModel.flightSortType = listCacheBean.flightSortType;

            // Reset only on the one-way path.
            listCacheBean.selectedInforItemModel4Itenerary = new FlightListItemViewModel();
            listCacheBean.saveViewData(FlightPageTagConstant.flightListSingle_flightDetailSingle_flightListSingleToDetailSingle, viewData);
            SenderResultModel senderModel = FlightTransitionSender.getInstance().sendGetTransitionInfo(viewData,
                    listCacheBean.tripType, listCacheBean.selectedInforItemModel, false);
            cmModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
            cmModelBuilder.setJumpClass(FlightSingleTransitionActivityV2.class).setJumpFirst(true)
                    .setViewData(viewData).setbIsShowErrorInfo(true);
            // selectedInforItemModel must be non-null here. Only non-direct flights get request
            // code 4168.
            if (!listCacheBean.selectedInforItemModel.isDirectFlight) {
                cmModelBuilder.setRequestCode(4168);
            }
            logExternalChannel();
        } else if (!isReturnTrip) {
            FlightDetailGoCacheBean viewData = new FlightDetailGoCacheBean();
            viewData.flightTransitionGoViewModel.flightSortType = listCacheBean.flightSortType;

            listCacheBean.saveViewData(FlightPageTagConstant.flightListGo_flightDetailGo_flightListGoToDetailGo, viewData);
            viewData.gUID = listCacheBean.gUID;
            viewData.actionTraceModel.messageToken = listCacheBean.actionTraceModel.messageToken;

            SenderResultModel senderModel = FlightTransitionSender.getInstance().sendGetTransitionInfo(viewData, listCacheBean.tripType,
                    listCacheBean.selectedInforItemModel, false);
            cmModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
            // Unlike the other two branches, the go list request can be cancelled, shows no cover
            // and sets go-back.
            cmModelBuilder.setbIsCancleable(true).setbIsShowErrorInfo(true).setbShowCover(false)
                    .setViewData(viewData).setJumpFirst(true)
                    .setJumpClass(FlightGoTransitionActivityV2.class).setbGoBack(true);
        } else {
            FlightDetailReturnCacheBean viewData = new FlightDetailReturnCacheBean();
            viewData.flightTransitionReturnViewModel.flightSortType = listCacheBean.flightSortType;
            boolean isSingleRecommendRound = isSingleRecommendRound();
            listCacheBean.saveViewData(FlightPageTagConstant.flightListReturn_flightDetailReturn_flightListReturnToDetailReturn, viewData);
            viewData.gUID = listCacheBean.gUID;
            viewData.actionTraceModel.messageToken = listCacheBean.actionTraceModel.messageToken;
            SenderResultModel senderModel = FlightTransitionSender.getInstance().sendGetTransitionInfo(viewData, listCacheBean.tripType,
                    listCacheBean.selectedInforItemModel, listCacheBean.isReturnXHangTeHui ? true : isSingleRecommendRound);
            cmModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
            cmModelBuilder.setJumpClass(FlightBackTransitionActivityV2.class).setJumpFirst(true)
                    .setViewData(viewData).setbIsShowErrorInfo(true);
        }
        // This fragment is the callback for the response to whichever request was built above.
        CtripServerManager.getTargetNow(cmModelBuilder.create(), this, (CtripBaseActivity) getActivity());
    }


    //————————————————————————————————— 返回程列表相关 ————————————————————//

    /**
     * 发送返回程请求
     */
    protected void sendReturnList(boolean isFromRefresh) {
        // The notice title is hidden and the pre-search model reset even when no request is sent
        // below.
        hideEmergencyNoticeTitle();
        SenderResultModel senderResultModel = getSenderModelForReturnList(isFromRefresh);
        // 重置预创建订单内容
        listCacheBean.preSearchViewModel.resetDefault();

        catzFrameLayout.setVisibility(View.GONE);
        // 发送request
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder;
        // A null model means the go segment list was empty. Then nothing is sent and the views
        // stay enabled.
        if (senderResultModel != null) {
            // cancel go session
            cancelOtherSession("FlightListFragment_return", senderResultModel.getToken());
            // 发送后进行的操作
            setViewsEnabled(false);
            // The time filter in the header only stops taking clicks while it is visible.
            if (headerView != null && headerView.getVisibility() == View.VISIBLE){
                TimeFilterViewHolder timeFilterViewHolder = new TimeFilterViewHolder(headerView);
                timeFilterViewHolder.timeFilterView.setEnableClick(false);
            }
            builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            builder.setbIsCancleable(true).setbIsShowErrorInfo(false).setbShowCover(false)
                    .addServerInterface(loadingLayout);
            // INVISIBLE rather than GONE keeps the list's space while the loading layout reports
            // progress.
            flightFloatListView.setVisibility(View.INVISIBLE);
            // dateSelectContainer is used without the null check that setViewsEnabled applies to
            // it.
            if (isSingleRecommendRound()) {
                dateSelectContainer.setVisibility(View.VISIBLE);
            }
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
        }
    }
    /**
     * 构造返回程请求
     */
    protected SenderResultModel getSenderModelForReturnList(boolean isFromRefresh) {
        SenderResultModel resultModel = null;
        // Throws ClassCastException if the cache bean is not a return-list bean.
        FlightTransitionViewModel tempModel = ((FlightListReturnCacheBean) listCacheBean).flightTransitionGoViewModel;
        // An empty segment list yields null, and the caller then skips the request.
        if (tempModel.flightSegmentList.size() > 0) {
            FlightSegmentBaseViewModel baseViewModel = tempModel.flightSegmentList
                    .get(0);
            resultModel = isFromRefresh ? FlightListReturnSender.getInstance().sendFlightListRefreshReturnTrip((FlightListReturnCacheBean) listCacheBean)
                    : FlightListReturnSender.getInstance().sendFlightSearchReturnTrip((FlightListReturnCacheBean) listCacheBean,
                    listCacheBean.departCity.cityCode, listCacheBean.arriveCity.cityCode,
                    listCacheBean.departDate,
                    listCacheBean.returnDate, baseViewModel.arriveDateTime, null);
        }
        return resultModel;
    }

    //——————————————————————————————— 去程列表相关 ————————————————————————//

    /**
     * 发送列表查询请求
     */
    protected void sendListSearch(boolean isFromRefresh) {
        hideEmergencyNoticeTitle();
        // The lowest price is cleared before each new go search.
        listCacheBean.currentLowestPrice = new PriceType();
        // 重置预创建订单内容
        listCacheBean.preSearchViewModel.resetDefault();

        // 重置热区
        catzFrameLayout.setVisibility(View.GONE);
        // 构建request
        SenderResultModel senderModel = isFromRefresh ? FlightListGoSender.getInstance().sendFlightListRefreshGoTrip(listCacheBean)
                : FlightListGoSender.getInstance().sendFlightSearchGoTrip(listCacheBean,
                listCacheBean.tripType,
                listCacheBean.departCity.cityCode, listCacheBean.arriveCity.cityCode,
                listCacheBean.departCity.cityID, listCacheBean.arriveCity.cityID,
                listCacheBean.departDate, listCacheBean.returnDate, false);
        // cancel session
        cancelOtherSession("FlightListFragment", senderModel.getToken());
        // 发送后进行的操作
        setViewsEnabled(false);
        // A visible error view from an earlier failure is hidden before the new search.
        if(errorView != null && errorView.getVisibility() == View.VISIBLE){
            errorView.setVisibility(View.GONE);
        }
        if(headerView != null && headerView.getVisibility() == View.VISIBLE){
            TimeFilterViewHolder timeFilterViewHolder = new TimeFilterViewHolder(headerView);
            timeFilterViewHolder.timeFilterView.setEnableClick(false);
        }
        // 发送request
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                senderModel);
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false)
                .setbShowCover(false).addServerInterface(loadingLayout);
        flightFloatListView.setVisibility(View.INVISIBLE);
        CtripServerManager.getTargetNow(builder.create(), this,
                (CtripBaseActivity) getActivity());
    }
    //  ——————————————————————————— 机票列表页相关设计功能 ————————————————
    /**
     * 处理特推点击事件
     */
    private void searchNearRecommend(FlightInlandItemInformationModel infoModel) {
        // A null model is ignored.
        if (infoModel != null) {
            FlightListGoCacheBean tempBean = new FlightListGoCacheBean();
            tempBean.isFromNearRecommend = true;
            tempBean.isNewRoundTrip = listCacheBean.isNewRoundTrip;
            tempBean.gUID = listCacheBean.gUID;
            tempBean.tripType = listCacheBean.tripType;
            // If the city code lookup finds nothing, the current list's city is deep-cloned
            // instead. If that clone also fails, the field stays null.
            tempBean.departCity = FlightDBUtils.getFlightCityModelByStr(3, infoModel.departCityModel.cityCode);
            tempBean.arriveCity = FlightDBUtils.getFlightCityModelByStr(3, infoModel.arriveCityModel.cityCode);
            if (tempBean.departCity == null) {
                Object cloneObj = DeepCloneUtil.cloneObject(listCacheBean.departCity);
                if (cloneObj != null) {
                    tempBean.departCity = (FlightCityModel) cloneObj;
                }
            }
            if (tempBean.arriveCity == null) {
                Object cloneObj = DeepCloneUtil.cloneObject(listCacheBean.arriveCity);
                if (cloneObj != null) {
                    tempBean.arriveCity = (FlightCityModel) cloneObj;
                }
            }
            tempBean.departDate = listCacheBean.departDate;
            tempBean.returnDate = listCacheBean.returnDate;
            tempBean.nearRecommendProductId = infoModel.productId;
            // The original city names come from the current list, not from the recommended flight.
            tempBean.nearRecommendOriginDepartCityName = listCacheBean.departCity.cityName;
            tempBean.nearRecommendOriginArriveCityName = listCacheBean.arriveCity.cityName;

            tempBean.transactionNo = listCacheBean.transactionNo;
            tempBean.locationCity = listCacheBean.locationCity;
            tempBean.filterReturnFlightNo = listCacheBean.filterReturnFlightNo;
            tempBean.supportInlandChildTicketType = listCacheBean.supportInlandChildTicketType;
            tempBean.supportInlandBabyTicketType = listCacheBean.supportInlandBabyTicketType;
            tempBean.tempTraceForBooking = listCacheBean.tempTraceForBooking;
            // 构建request阶段trace
            listCacheBean.actionTraceModel.actionTrace = getActionTrace();
            // Copies the trace refreshed on the line above, so the order of these two lines
            // matters.
            tempBean.actionTraceModel.actionTraceLegacy = listCacheBean.actionTraceModel.actionTrace; /*获取产品老代码actionTrace*/
            tempBean.actionTraceModel.messageToken = listCacheBean.actionTraceModel.messageToken;
            tempBean.operateSourceEnum = FlightInlandOperateSourceEnum.Nearby;
            // City IDs are sent as 0, and only the recommended flight's city codes identify the
            // route.
            SenderResultModel senderModel = FlightListGoSender.getInstance().sendFlightSearchGoTrip(tempBean, tempBean.tripType,
                    infoModel.departCityModel.cityCode, infoModel.arriveCityModel.cityCode,
                    0, 0, tempBean.departDate, tempBean.returnDate, false);
            CtripBussinessExchangeModel.BussinessSendModelBuilder cmModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                    senderModel);
            // Opens a new list activity with tempBean, leaving this fragment's cache bean
            // untouched.
            cmModelBuilder.setJumpClass(FlightListActivity.class).setJumpFirst(true).setViewData(tempBean)
                    .setbIsShowErrorInfo(true);
            CtripServerManager.getTargetNow(cmModelBuilder.create(), this, (CtripBaseActivity) getActivity());
        }

    }
    /**
     * 获取机票更便宜日期
     *
     * @param isFromRefresh 是否是刷新请求
     */
    protected void sendGetLowerFlights(boolean isFromRefresh) {
        // 构建request
        SenderResultModel senderModel = FlightCommonSender.getIns().sendSearch90DaysLowestPrice(listCacheBean,
                1, listCacheBean.departCity.cityCode, listCacheBean.arriveCity.cityCode,
                listCacheBean.departCity.cityID, listCacheBean.arriveCity.cityID, false, 1,
                listCacheBean.supportInlandChildTicketType ? 1 : 0,
                listCacheBean.supportInlandBabyTicketType ? 1 : 0,
                listCacheBean.flightFilterModel.selectFlightClass.dataValue);
        // 发送request
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                senderModel);
        // Progress is reported to searchCallback rather than loadingLayout, so the list's loading
        // view is not driven by this request.
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false)
                .setbShowCover(false).addServerInterface(searchCallback);

        CtripServerManager.getTargetNow(builder.create(), this,
                (CtripBaseActivity) getActivity());
    }
    /**
     * 获取低价订阅航班列表
     */
    protected void sendGetLowPriceSubscribeList() {
        // 构建request
        SenderResultModel senderModel = FlightCommonSender.getIns().sendFlightLowPriceSubscriptionListSearchRequest(listCacheBean,
                1);
        // Sent only when building the request produced no error info; otherwise nothing is sent
        // and nothing is shown.
        if (StringUtil.emptyOrNull(senderModel.getErrorInfo())) {
            // 发送request
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                    senderModel);
            builder.setbIsCancleable(true).setbIsShowErrorInfo(false)
                    .setbShowCover(false).addServerInterface(searchCallback);

            CtripServerManager.getTargetNow(builder.create(), this,
                    (CtripBaseActivity) getActivity());
        }

    }
}
