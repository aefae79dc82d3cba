package ctrip.android.flight.view.global.fragment;

import ctrip.android.flight.R;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.enumclass.FlightIntlOperateSource;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.model.FlightGradeListInformationModel;
import ctrip.android.flight.business.global.model.FlightRequestIntlExtendInformationModel;
import ctrip.android.flight.pageinfo.FlightPageTagConstant;
import ctrip.android.flight.sender.common.util.CommFlightUtil;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentListViewModel;
import ctrip.android.flight.sender.global.sender.IntFlightDetailSearchSender;
import ctrip.android.flight.sender.global.sender.IntFlightListGoSender;
import ctrip.android.flight.view.adapter.SegmentListAdapter;
import ctrip.android.flight.view.animation.FlightAnimationHelper;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.view.FlightCommonDateSwitchView;
import ctrip.android.flight.view.global.GlobalFlightTransitionActivity;
import ctrip.android.flight.view.global.GlobalListActivityForGo;
import ctrip.android.flight.view.global.GlobalListActivityForReturn;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.global.FlightNearByHongKongPromotionViewModel;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.list.CtripBottomRefreshListView;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FlightIntlListFragment extends FlightADFragment implements View.OnClickListener,
        CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {

    boolean autoLoad = true;
    boolean autoRefreshEnabled = true;
    private boolean isLoading;
    private View anchorView;
    private String selectedFlightNums = "";
    private SparseArray<String> fragmentTagMap = new SparseArray<>();
    private String activityTag;
    private boolean directPopDismissed = false;
    private boolean hasError = false;
    private boolean hasDataFromOtherPage = false;
    private boolean autoScrollOnRefresh = true;
    /**
     * 操作来源
     */
    private int operateSource = -1;
    private int currentSegmentPosition = 0;
    private boolean firstResponseReceived = false;
    private int savedListPosition;
    // 机票缓存
    private IntFlightListBaseCacheBean listCache;
    private IntlFlightDetailSearchCacheBean detailSearchCache;
    // 控件
    private CtripLoadingLayout loadingLayout;
    private LinearLayout bottomLayout;
    private CtripBottomRefreshListView listView;
    private ProgressBar loadingProgressBar;
    private FlightCommonDateSwitchView dateSwitchView;
    private ViewGroup contentContainer;
    LinearLayout containerLayout;
    // 适配器
    private SegmentListAdapter adapter;

    private boolean adHasLoaded = false;

    /**
     * 动画过程中需要渐隐的View
     */
    private List<View> animatedViews = new ArrayList<>();
    private View headerView;
    private View bottomView;

    /**
     * 联程：跳转到下一程
     */
    private void goToNextSegment(IntlFlightSegmentListViewModel clickData) {
        //组装缓存
        IntFlightListBaseCacheBean nextCache = new IntFlightListBaseCacheBean();
        nextCache.isIncludeTax = listCache.isIncludeTax;
        //记录埋点
        listCache.actionTraceModel.actionTrace = getActionTrace();
        listCache.saveViewData(FlightPageTagConstant.intlFlightListGo_intlFlightListReturn_intlFlightListGoToListReturn, nextCache);
        nextCache.totalSegmentNum = listCache.totalSegmentNum;
        nextCache.intlTicketType = listCache.intlTicketType;
        nextCache.adultTicketsCount = listCache.adultTicketsCount;
        nextCache.childTicketsCount = listCache.childTicketsCount;
        nextCache.babyTicketsCount = listCache.babyTicketsCount;
        //保存所有的多程信息
        nextCache.segmentList = listCache.segmentList;
        nextCache.totalSegmentNum = listCache.totalSegmentNum;
        // The next page's segment index is one past this page's. For example, picking on segment 0
        // yields 1, which takes the activity branch below.
        nextCache.currentSegmentIndex = listCache.currentSegmentIndex + 1;
        nextCache.selectJsonParamString = clickData.paramJsonString;

        //已选的各程加上本程所选航班
        for(IntlFlightSegmentListViewModel vm : listCache.selectPreSegmentList){
            nextCache.selectPreSegmentList.add(vm);
        }
        nextCache.selectPreSegmentList.add(listCache.selectFlightModel);

        // This must run after segmentList and currentSegmentIndex are set, because the airports
        // are read from segmentList at that index.
        copyFilterIntoCacheBean(nextCache);

        SenderResultModel senderResultModel = IntFlightListGoSender.getInstance().sendIntlFlightSearchGoTrip(
                nextCache,
                FlightIntlOperateSource.ListPageInquire.getValue(),
                "",
                "sendIntlFlightSearchReturnTrip",
                null);

        // Other sessions under activityTag are cancelled only while isLoading is false. The new
        // request's token is kept.
        if(!isLoading){
            cancelOtherSession(activityTag,senderResultModel.getToken());
        }

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);

        Bundle bundle = new Bundle();
        CtripPageExchangeModel sendModel = new CtripPageExchangeModel();
        sendModel.setViewData(nextCache);
        bundle.putParcelable("CtripBaseExchangeModel", sendModel);
        bundle.putParcelable("CtripBussinessExchangeModel", builder);

        FlightIntlListFragment fragment = new FlightIntlListFragment();
        fragment.setArguments(bundle);
        // Leaving segment 0 makes the next index 1, so that page opens in a separate
        // GlobalListActivityForReturn. Later segments are stacked as fragments over
        // android.R.id.content in the current activity.
        if (nextCache.currentSegmentIndex == 1) {
            if (getActivity() != null) {
                builder.setbIsCancleable(true).setJumpFirst(true).setJumpClass(GlobalListActivityForReturn.class)
                        .setViewData(nextCache)
                        .setbGoBack(true);
                CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
            }

        } else {
            // A segment index with no recorded tag falls back to an empty tag.
            String tag = fragmentTagMap.get(nextCache.currentSegmentIndex);
            if (tag == null) {
                tag = "";
            }
            CtripFragmentExchangeController.addFragment(getFragmentManager(), fragment, android.R.id.content, tag, 0, 0,
                    2130968601, 2130968602);
        }
    }

    /**
     * Carries sort and filter choices over to the next segment by reference. The depart and arrive
     * airports are not inherited; they come from the segment at nextCache.currentSegmentIndex.
     * segmentList must have an entry at that index.
     */
    private void copyFilterIntoCacheBean(IntFlightListBaseCacheBean nextCache){
        //到下一程后，排序与筛选条件继承上一程
        nextCache.flightSortType = listCache.flightSortType;
        nextCache.intFlightFilterModel.selectIntFlightClass = listCache.intFlightFilterModel.selectIntFlightClass;
        nextCache.intFlightFilterModel.selectAirlineList = listCache.intFlightFilterModel.selectAirlineList;
        nextCache.intFlightFilterModel.selectCraftType = listCache.intFlightFilterModel.selectCraftType;
        nextCache.intFlightFilterModel.flightIntlFilterCondition = listCache.intFlightFilterModel.flightIntlFilterCondition;
        nextCache.intFlightFilterModel.flightIntlPassengerType = listCache.intFlightFilterModel.flightIntlPassengerType;
        nextCache.intFlightFilterModel.isOnlySearchDirectFlight = listCache.intFlightFilterModel.isOnlySearchDirectFlight;
        //下一程的出发、到达机场取自多程信息中对应的一程
        nextCache.intFlightFilterModel.selectDepartAirport.dataValue = nextCache.segmentList.get(nextCache.currentSegmentIndex).departCity.cityModel.airportCode;
        nextCache.intFlightFilterModel.selectDepartAirport.dataID = nextCache.segmentList.get(nextCache.currentSegmentIndex).departCity.cityModel.airportCode;
        nextCache.intFlightFilterModel.selectDepartAirport.dataName = nextCache.segmentList.get(nextCache.currentSegmentIndex).departCity.cityModel.airportName;
        nextCache.intFlightFilterModel.selectArriveAirport.dataValue  = nextCache.segmentList.get(nextCache.currentSegmentIndex).arriveCity.cityModel.airportCode;
        nextCache.intFlightFilterModel.selectArriveAirport.dataID = nextCache.segmentList.get(nextCache.currentSegmentIndex).arriveCity.cityModel.airportCode;
        nextCache.intFlightFilterModel.selectArriveAirport.dataName = nextCache.segmentList.get(nextCache.currentSegmentIndex).arriveCity.cityModel.airportName;

    }

    /**
     * Rebuilds seatgradeInfoList from scratch. Each grade becomes one entry with key 1 and value
     * flightNo + ";" + class grade value. Earlier segments come first, then the current flight.
     * For example, two earlier segments with one grade each plus a current flight with two grades
     * gives four entries.
     */
    private void openFlightDetail(IntlFlightSegmentListViewModel clickData) {
        //汇总已选各程及当前航班的舱位信息
        listCache.seatgradeInfoList.clear();
        for (IntlFlightSegmentListViewModel vm : listCache.selectPreSegmentList) {
            for (FlightGradeListInformationModel gm : vm.gradesList) {
                FlightRequestIntlExtendInformationModel extendInfoModel = new FlightRequestIntlExtendInformationModel();
                extendInfoModel.extendKey = 1;
                extendInfoModel.extendValue += gm.flightNo + ";" + gm.classGrade.getValue();
                listCache.seatgradeInfoList.add(extendInfoModel);
            }
        }

        for (FlightGradeListInformationModel gm : listCache.selectFlightModel.gradesList) {
            FlightRequestIntlExtendInformationModel extendInfoModel = new FlightRequestIntlExtendInformationModel();
            extendInfoModel.extendKey = 1;
            extendInfoModel.extendValue += gm.flightNo + ";" + gm.classGrade.getValue();
            listCache.seatgradeInfoList.add(extendInfoModel);
        }

        detailSearchCache = new IntlFlightDetailSearchCacheBean();
        // Only "STU" sets passenger type 2; any other value leaves the default. dataValue must not
        // be null here.
        if (listCache.intFlightFilterModel.flightIntlPassengerType.dataValue.equals("STU")) {
            detailSearchCache.mPassengerType = 2;
        }
        detailSearchCache.traceMapFromListCacheBean.put("arrangement", listCache.flightSortType.getDis());
        // Logged 1-based, so position 0 is recorded as 1.
        detailSearchCache.traceMapFromListCacheBean.put("airlinernumber", currentSegmentPosition + 1);

        detailSearchCache.intlTicketType = listCache.intlTicketType;
        detailSearchCache.adultTicketsCount = listCache.adultTicketsCount;
        detailSearchCache.childTicketsCount = listCache.childTicketsCount;
        detailSearchCache.babyTicketsCount = listCache.babyTicketsCount;
        detailSearchCache.transactionNo = listCache.transactionNo;
        detailSearchCache.gUID = listCache.gUID;
        detailSearchCache.paramJsonString = clickData.paramJsonString;
        // Multi-segment searches save under the return-list-to-detail page tag. Single-segment
        // searches use the go-list tag.
        if (listCache.totalSegmentNum > 1) {
            listCache.saveViewData(FlightPageTagConstant.intlFlightListReturn_intlFlightDetail_intlFlightListReturnToDetail, detailSearchCache);
        } else {
            listCache.saveViewData(FlightPageTagConstant.intlFlightListGo_intlFlightDetail_intlFlightListGoToDetail, detailSearchCache);
        }

        if(isMultiCityRoundTrip()){
            detailSearchCache.tripType = TripTypeEnum.MT;
        }
        SenderResultModel senderResultModel = IntFlightDetailSearchSender.getInstance().sendIntFlightDetail(
                detailSearchCache,
                listCache.selectFlightModel.policyID,
                listCache.selectFlightModel.productID
        );

        if(!isLoading){
            cancelOtherSession(activityTag,senderResultModel.getToken());
        }
        // The request token travels with the cache handed to the transition page.
        detailSearchCache.senderResultToken = senderResultModel.getToken();
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setbIsCancleable(true).setbIsShowErrorInfo(true).setJumpFirst(true).setbShowCover(false).setJumpClass(GlobalFlightTransitionActivity.class)
                .setViewData(detailSearchCache)
                .setbGoBack(true);

        CtripBussinessExchangeModel sendExchange = builder.create();
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(sendExchange, this, (CtripBaseActivity) getActivity());
        }
        hasDataFromOtherPage = true;

    }

    /**
     * 往返行程中，本程与上一程的城市不是互为起降时按多程处理
     */
    private boolean isMultiCityRoundTrip(){
        if(listCache.tripType != TripTypeEnum.RT)   return false;
        String lastDepartCode = "";
        String lastArriveCode = "";
        String firstDepartCode = listCache.selectFlightModel.departCityCode;
        String firstArriveCode = listCache.selectFlightModel.arriveCityCode;
        int sgmNum = listCache.selectPreSegmentList.size();
        if(sgmNum > 0){
            lastDepartCode = listCache.selectPreSegmentList.get(sgmNum - 1).departCityCode;
            lastArriveCode = listCache.selectPreSegmentList.get(sgmNum - 1).arriveCityCode;
        }
        if(StringUtil.emptyOrNull(firstDepartCode) || StringUtil.emptyOrNull(firstArriveCode)
                || StringUtil.emptyOrNull(lastDepartCode) || StringUtil.emptyOrNull(lastArriveCode)){
            return false;
        }
        if(firstDepartCode.equalsIgnoreCase(lastArriveCode)
                && firstArriveCode.equalsIgnoreCase(lastDepartCode)){
            return false;
        }else{
            return true;
        }

    }

    private void searchFlights(String responseMethod) {
        searchFlightList(responseMethod, false);
    }

    /**
     * List data is cleared and the adapter rebound before the progress view shows, so stale rows
     * never appear during the search. isFilterSort only decides whether the overlay fades out or
     * the bottom bar is hidden.
     */
    private void searchFlightList(String responseMethod, boolean isFilterSort) {
        listCache.preSearchViewModel.isPreSearchService = false;
        clearListData();
        bindAdapter();
        adapter.updateData(listCache.intFlightInforItemList, listCache.flightTagList);
        loadingLayout.hideError();
        loadingLayout.showProcess();
        listView.setVisibility(View.GONE);
        if(isFilterSort) {
            fadeOutOverlay();
        }else{
            bottomLayout.setVisibility(View.GONE);
        }
        animateInBottomBar();
        updateBottomLoadInfo(0);
        clearSearchState();
        // Each new search starts with an empty promotion model.
        listCache.nearByHongKongModel = new FlightNearByHongKongPromotionViewModel();
        SenderResultModel senderResultModel = IntFlightListGoSender.getInstance().sendIntlFlightSearchGoTrip(listCache, operateSource, "", responseMethod, null);
        // This path always cancels other sessions, whatever isLoading is.
        cancelOtherSession(activityTag,senderResultModel.getToken());
        //设置筛选状态为不可用
        updateFilterEnabled(false);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.addServerInterface(searchCallback);
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());

        }
    }

    /**
     * Unlike searchFlightList, this keeps the current list data and adapter. operateSource is
     * forced to ListPageInquire.
     */
    private void refreshFlightList() {
        listCache.preSearchViewModel.isPreSearchService = false;
        loadingLayout.hideError();
        loadingLayout.showProcess();
        listView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        animateInBottomBar();
        updateBottomLoadInfo(0);
        operateSource = FlightIntlOperateSource.ListPageInquire.getValue();
        SenderResultModel senderResultModel = IntFlightListGoSender.getInstance().sendIntFlightListRefresh(listCache, operateSource);

        //设置筛选状态为不可用
        updateFilterEnabled(false);
        cancelOtherSession(activityTag,senderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.addServerInterface(searchCallback);
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
        }

    }

    /**
     * Sends nothing when the cache reports no more flights; it only marks the list as fully
     * loaded.
     */
    private void loadMoreFlights() {
        if (listCache.hasMoreFlight) {
            listCache.preSearchViewModel.isPreSearchService = false;
            SenderResultModel senderResultModel = IntFlightListGoSender.getInstance().sendSearchIntFlightListMore(listCache);

            //设置筛选状态为不可用
            updateFilterEnabled(false);
            cancelOtherSession(activityTag,senderResultModel.getToken());

            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            builder.addServerInterface(searchCallback);
            if (getActivity() != null) {
                CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
            }
        } else {
            listView.onAllLoaded();
        }
    }

    /**
     * The 300 ms delay equals the startOffset given to animateOtherItemsOut, so the capture and
     * navigation wait for the fade to start.
     */
    private void openDetailWithTransition(final View anchorView, final IntlFlightSegmentListViewModel flightFliterModel) {
        listCache.actionTraceModel.actionTrace = getActionTrace();
        // 机票国际列表页到中间页 记录航班点击事件
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY, "touchBeginTime");
        FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY, "touchEndTime");
        logExternalChannel();
        animateOtherItemsOut(listView, currentSegmentPosition, 300);
        listView.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The fragment may have been detached during the delay; in that case nothing is
                // captured and no navigation happens.
                if (getActivity() != null) {
                    int[] tmpLoc = FlightCommonUtil.getLocationInFragment(getActivity(), FlightIntlListFragment.this, anchorView);
                    // The drawing cache is enabled only while the clicked row's image is copied,
                    // then disabled again.
                    anchorView.setDrawingCacheEnabled(true);
                    //截取被点击条目的图像，供转场页使用
                    Bitmap bitmap = Bitmap.createBitmap(anchorView.getDrawingCache());

                    anchorView.setDrawingCacheEnabled(false);

                    FlightSession.getInstance().memoryModel.setSessionBitmap(bitmap,
                            tmpLoc[0], tmpLoc[1]);

                    openFlightDetail(flightFliterModel);
                    // Turns off the default window animation; the transition page uses the stored
                    // bitmap and its location instead.
                    getActivity().overridePendingTransition(0, 0);
                }
            }

        }, 300);
    }

    /**
     * Visible positions map to child indexes as position minus the first visible position. For
     * example, with first visible 5 and clickIdx 7, children 0 and 1 fade with mode 2, child 2
     * (the clicked row) is left alone, and later children fade with mode 1. Every faded view is
     * recorded in animatedViews.
     */
    private void animateOtherItemsOut(AdapterView<?> listview, int clickIdx, int startOffset) {
        int firstPosition = listview.getFirstVisiblePosition();
        int lastPosition = listview.getLastVisiblePosition();

        int adapterViewIdx;
        for (int i = firstPosition; i <= lastPosition; i++) {
            adapterViewIdx = i - firstPosition;
            View curView = listview.getChildAt(adapterViewIdx);
            if (i < clickIdx) {
                FlightAnimationHelper.getInstance().fadeOut(curView,
                        2, startOffset, 200, true);
                animatedViews.add(curView);
            } else if (i > clickIdx) {
                FlightAnimationHelper.getInstance().fadeOut(curView,
                        1, startOffset, 200, true);
                animatedViews.add(curView);
            }
        }

        // One alpha animation is shared by header and footer. setFillAfter keeps them invisible
        // after 200 ms.
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0f);
        anim.setFillAfter(true);
        anim.setDuration(200);

        if (headerView.getVisibility() == View.VISIBLE) {
            headerView.startAnimation(anim);
            animatedViews.add(headerView);
        }

        if (bottomView.getVisibility() == View.VISIBLE) {
            bottomView.startAnimation(anim);
            animatedViews.add(bottomView);
        }
    }

    /**
     * 仅有成人时，更新价格提示文案
     */
    private void updateTicketPriceTips() {
        if (listCache.isIncludeTax) {//含税价下
            if (listCache.childTicketsCount == 0
                    && listCache.babyTicketsCount == 0
                    && !StringUtil.emptyOrNull(listCache.ticketPriceTips)) {
                listCache.ticketPriceTips = "以下价格为\"" + listCache.adultTicketsCount + "成人\"的人均含税价";
            }
        } else {//不含税价下
            if (listCache.childTicketsCount == 0
                    && listCache.babyTicketsCount == 0
                    && !StringUtil.emptyOrNull(listCache.ticketPriceTips)) {
                listCache.ticketPriceTips = "以下价格为\"" + listCache.adultTicketsCount + "成人\"的人均票价";
            }
        }
    }

    /**
     * A null model is ignored. The new filter model replaces the old one by reference, and a new
     * search is started afterwards.
     */
    public void onSaveButtonClicked(FlightFilterModel msg, boolean lastSetUnIncludeTax) {
        if (msg != null) {
            // 舱位类型改变时保存本次的舱位类型
            if (!listCache.intFlightFilterModel.selectIntFlightClass.dataValue
                    .equals(msg.selectIntFlightClass.dataValue)) {
                CommFlightUtil.saveLastFilterClassToRecord(msg.selectIntFlightClass,
                        FlightCityModel.CountryEnum.Global);
            }

            listCache.intFlightFilterModel = msg;
            // 保存价格模式
            if (hasError) {
                listCache.isIncludeTax = !msg.isUnIncludeTax;
                CommFlightUtil.saveLastGlobalListPriceIncludeTaxMode(listCache.isIncludeTax);
                updateTicketPriceTips();
            }
            updateFilterIndicator(msg);
            refreshTopFilterTags();
            // Reset so the coming response is handled as the first one.
            firstResponseReceived = false;
            updateTitleText();
            operateSource = FlightIntlOperateSource.Fliter.getValue();
            // 重新查询，设置筛选条件为true
            listCache.filterOrSortOperate = true;
            searchFlightList("sendIntlFlightSearchGoTripFilter", lastSetUnIncludeTax);
        }
    }

    /**
     * Segment 0 must be hosted by GlobalListActivityForGo and later segments by
     * GlobalListActivityForReturn; any other host makes the cast throw ClassCastException.
     */
    private void finishCurrentActivity() {
        if (listCache.currentSegmentIndex == 0) {
            ((GlobalListActivityForGo) getActivity()).finishCurrentActivity();
        } else {
            ((GlobalListActivityForReturn) getActivity()).finishCurrentActivity();
        }
    }
}
