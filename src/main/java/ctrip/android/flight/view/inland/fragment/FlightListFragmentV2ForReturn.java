/*
 * Drives the return-leg list of a round-trip search: it shows the chosen outbound flight in a
 * header, loads return flights, and opens the next page for the chosen pair. Alongside the main
 * results it fetches a second result set for the opposite cabin class into the cache bean's temp
 * fields (flightInforItemTempList, flightFilterWidgetDataModelTemp). This lets a class switch in
 * the filter or the tag bar swap lists instead of waiting for a new search. lastFilterFlightClass
 * holds the class the list currently shows, and isFlightClassChanged compares against it.
 * isTempListSendSuccess tells whether the temp set is usable. prepareTempData starts the
 * background fetch, sendReturnList clears the temp state, and pendingTempBean makes sure only the
 * latest fetch's response is applied.
 */
package ctrip.android.flight.view.inland.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.R;
import ctrip.android.flight.data.tracelog.FlightTraceLogHelper;
import ctrip.android.flight.pageinfo.FlightPageTagConstant;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBeanV2;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentTransitionViewModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.sender.inland.sender.FlightListReturnSender;
import ctrip.android.flight.sender.inland.sender.FlightTransitionSender;
import ctrip.android.flight.view.adapter.FlightInlandListAdapter;
import ctrip.android.flight.view.adapter.RoundPriceTagAdapter;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightInlandListSectionHelper;
import ctrip.android.flight.view.common.widget.flightfilter.FlightFilterFragmentForInland;
import ctrip.android.flight.view.inland.FlightBackTransitionActivityV2;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 新回程列表
 *
 */
public class FlightListFragmentV2ForReturn extends FlightListFragment {
    /**
     * Cabin-class dataValue recorded when the filter page opens or the fragment resumes; a null
     * value makes isFlightClassChanged report a change.
     */
    private String lastFilterFlightClass = null;

    /**
     * Cache bean of the latest other-class search; responses for any other bean are ignored.
     */
    private FlightListReturnCacheBeanV2 pendingTempBean = null;

    /**
     * Fills the selected-outbound header from flightSegmentListForGo, using the first segment for
     * date, weekday, departure time, flight number and airline.
     */
    @Override
    protected void renderRoundTripSelectGoSegment() {

        // Only the V2 return cache carries outbound segments; with any other bean, or with no
        // segments, the header is left as it is.
        if (!(this.listCacheBean instanceof FlightListReturnCacheBeanV2)) {
            return;
        }
        FlightListReturnCacheBeanV2 listCache = (FlightListReturnCacheBeanV2) this.listCacheBean;
        if (listCache.flightSegmentListForGo == null || listCache.flightSegmentListForGo.isEmpty()) {
            return;
        }

        FlightSegmentTransitionViewModel segmentTransitionViewModel = listCache.flightSegmentListForGo.get(0);

        String departureDate4Display = segmentTransitionViewModel.departureDate4Display;
        String departureWeek4Display = segmentTransitionViewModel.departureWeek4Display;
        String departureTime4Display = segmentTransitionViewModel.departureTime4Display;
        String arrivalTime4Display = segmentTransitionViewModel.arrivalTime4Display;
        // For a connecting outbound, the time range ends at the second segment's arrival and the
        // flight number gets a "等" suffix.
        if (listCache.flightSegmentListForGo.size() > 1) {
            arrivalTime4Display = listCache.flightSegmentListForGo.get(1).arrivalTime4Display;
        }
        String flightNo = segmentTransitionViewModel.flightNo;
        String airline4Display = segmentTransitionViewModel.airlineName4Display;


        if (listCache.flightSegmentListForGo.size() > 1) {
            flightNo = segmentTransitionViewModel.flightNo + "等";
        }

        RelativeLayout selectedGoContentLayout = (RelativeLayout) rootView.findViewById(R.id.select_go_layout_id);
        TextView selectedGoDateTextView = (TextView) selectedGoContentLayout
            .findViewById(R.id.select_date_text_id);
        TextView selectedAdditionalDateTextView = (TextView) selectedGoContentLayout
                .findViewById(R.id.select_additional_date_text_id);
        TextView selectedGoFlightTimeTextView = (TextView) selectedGoContentLayout
                .findViewById(R.id.select_flight_time_text_id);
        TextView selectedGoFlightNoTextView = (TextView) selectedGoContentLayout
                .findViewById(R.id.select_flight_no_text_id);
        TextView selectedGoFlightCompanyTextView = (TextView) selectedGoContentLayout
                .findViewById(R.id.select_flight_company_text_id);
        selectedGoContentLayout.setVisibility(View.VISIBLE);

        selectedGoDateTextView.setText(departureDate4Display + " (" + departureWeek4Display + ")");
        selectedGoFlightTimeTextView.setText(departureTime4Display + "-" + arrivalTime4Display);
        selectedGoFlightNoTextView.setText(flightNo);
        selectedGoFlightCompanyTextView.setText(airline4Display);

        // The day offset compares the first segment's departure with the last segment's arrival,
        // using only the first 8 characters of each.
        String startDate = segmentTransitionViewModel.departDateTime;
        String endDate = segmentTransitionViewModel.arriveDateTime;
        if (listCache.flightSegmentListForGo.size() > 1) {
            endDate = listCache.flightSegmentListForGo.get(listCache.flightSegmentListForGo.size() - 1).arriveDateTime;
        }

        // Example: if the last arrival is one calendar day after departure, calcTwoDate returns 1
        // and "(+1天)" is shown. A zero or negative difference hides the label. If either value is
        // empty or shorter than 8 characters, the label keeps its previous visibility.
        if (!StringUtil.emptyOrNull(startDate) && !StringUtil.emptyOrNull(endDate) && startDate.length() >= 8 && endDate.length() >= 8) {
            startDate = startDate.substring(0, 8);
            endDate = endDate.substring(0, 8);
            int strDiff = DateUtil.calcTwoDate(startDate, endDate);
            if (strDiff > 0) {
                selectedAdditionalDateTextView.setVisibility(View.VISIBLE);
                selectedAdditionalDateTextView.setText("(+" + strDiff + "天)");
            } else {
                selectedAdditionalDateTextView.setVisibility(View.GONE);
            }
        }

        // Header clicks are handled by this fragment's onClick.
        selectedGoContentLayout.setOnClickListener(this);
    }

    /**
     * A refresh re-sends the existing V2 bean. A new search passes the cities, both dates and the
     * selected outbound item's arrival time.
     */
    @Override
    protected SenderResultModel getSenderModelForReturnList(boolean isRefresh) {
        if (listCacheBean instanceof FlightListReturnCacheBeanV2) {
            return isRefresh ? FlightListReturnSender.getInstance().sendFlightListRefreshReturnTrip((FlightListReturnCacheBeanV2) listCacheBean) :
                    FlightListReturnSender.getInstance().sendFlightSearchReturnTripV2((FlightListReturnCacheBeanV2) listCacheBean,
                            listCacheBean.departCity.cityCode,
                            listCacheBean.arriveCity.cityCode,
                            listCacheBean.departDate,
                            listCacheBean.returnDate,
                            ((FlightListReturnCacheBeanV2)listCacheBean).selectGoListItem.getArriveTime(),
                            null);
        }
        // Any bean that is not V2 yields no sender model.
        return null;
    }

    /**
     * Records the class before the filter opens, so changes made inside it are measured against
     * what the list shows now.
     */
    @Override
    protected void go2FilterFragment() {
        lastFilterFlightClass = listCacheBean.flightFilterModel.selectFlightClass.dataValue;
        super.go2FilterFragment();
    }

    /**
     * Same capture on resume, guarded against a missing bean or filter model.
     */
    @Override
    public void onResume() {
        if (this.listCacheBean != null && listCacheBean.flightFilterModel != null) {
            lastFilterFlightClass = listCacheBean.flightFilterModel.selectFlightClass.dataValue;
        }
        super.onResume();
    }

    @Override
    protected FlightInlandListAdapter createListAdapter() {
        return new RoundPriceTagAdapter();
    }

    /**
     * Builds a detail bean holding both legs: outbound segments from selectGoListItem and return
     * segments from selectedInforItemModel, plus guid and message token. It then requests
     * transition info. On success the server manager opens FlightBackTransitionActivityV2 with
     * this bean and shows server errors. It does nothing for a non-V2 bean.
     */
    @Override
    protected void goNextPage(FlightInlandItemInformationModel selectItem) {
        if (listCacheBean instanceof FlightListReturnCacheBeanV2) {
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY, "serviceStartTime");
            listCacheBean.actionTraceModel.actionTrace = getActionTrace();
            FlightDetailReturnCacheBean flightDetailReturnCacheBean = new FlightDetailReturnCacheBean();
            flightDetailReturnCacheBean.isNewRoundTrip = listCacheBean.isNewRoundTrip;
            flightDetailReturnCacheBean.flightTransitionReturnViewModel.flightSortType = listCacheBean.flightSortType;
            // saveViewData runs first, under this page-transition tag. The segment lists, guid and
            // token are then assigned onto the bean.
            listCacheBean.saveViewData(FlightPageTagConstant.flightListReturn_flightDetailReturn_flightListReturnToDetailReturn, flightDetailReturnCacheBean);
            flightDetailReturnCacheBean.flightTransitionGoViewModel.flightSegmentList = FlightDetailBaseSender
                    .getFlightSegmentListWithSelectFlight(((FlightListReturnCacheBeanV2) listCacheBean).selectGoListItem);
            flightDetailReturnCacheBean.flightTransitionReturnViewModel.flightSegmentList = FlightDetailBaseSender
                    .getFlightSegmentListWithSelectFlight(listCacheBean.selectedInforItemModel);
            flightDetailReturnCacheBean.gUID = listCacheBean.gUID;
            flightDetailReturnCacheBean.actionTraceModel.messageToken = listCacheBean.actionTraceModel.messageToken;
            SenderResultModel senderResultModel = FlightTransitionSender.getInstance()
                    .sendGetTransitionInfoForNewRoundTrip(flightDetailReturnCacheBean, (FlightListReturnCacheBeanV2) listCacheBean);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.
                    BussinessSendModelBuilder(senderResultModel);
            builder.setJumpClass(FlightBackTransitionActivityV2.class).setJumpFirst(true).setViewData(flightDetailReturnCacheBean)
                    .setbIsShowErrorInfo(true);
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
        }
    }

    @Override
    protected void refreshPartProcessView(int processStatus) {
        // Only status 2 with a selected class whose dataID is "9" is remapped. Any other status,
        // or a missing filter chain, reaches the base class unchanged.
        if (processStatus == 2 && listCacheBean != null && listCacheBean.flightFilterModel != null
                && listCacheBean.flightFilterModel.selectFlightClass != null
                && listCacheBean.flightFilterModel.selectFlightClass.dataID.equals("9")) {
            // 公务舱/头等舱且状态为 2 时，改用状态 3
            processStatus = 3;
        }
        super.refreshPartProcessView(processStatus);
    }

    @Override
    protected void popupLowPriceCommonCalendar(Calendar departCalendar, Calendar returnCalendar, int clickType, Calendar currentCalendar,
                                               String title) {
        // The return list uses the return-trip variant of the low-price calendar with the same
        // arguments.
        popupLowPriceReturnCommonCalendar (departCalendar, returnCalendar, clickType, currentCalendar, title);
    }

    /**
     * Empty on purpose for this list: no lower-flights request is sent, whatever isFromSoldOut is.
     */
    @Override
    protected void sendGetLowerFlights(boolean isFromSoldOut) {
    }

    /**
     * Example: the list shows class A and the user picks B. If the B results are not loaded yet, a
     * covered fetch is sent and its success handler runs refreshFilteredResult(true, ...) later.
     * If they are loaded, the preview uses the temp lists at once. An unchanged class previews
     * from the main lists.
     */
    @Override
    public void onFilterItemChange(FlightFilterModel filterModel, ArrayList<FlightFilterTagViewModel> tagViewModelArrayList) {
        boolean isFlightClassChanged = isFlightClassChanged(filterModel);
        if (isFlightClassChanged && !listCacheBean.isTempListSendSuccess) {
            sendFilterSearchRequest(true, filterModel, tagViewModelArrayList, null);
        } else {
            refreshFilteredResult(isFlightClassChanged, filterModel, tagViewModelArrayList);
        }
    }

    /**
     * Updates only the open filter page's count and options; the displayed list is not changed
     * here. It picks the temp or main items and widget data depending on whether the class
     * changed.
     */
    private void refreshFilteredResult(boolean isFlightClassChanged, FlightFilterModel filterModel,
                                       ArrayList<FlightFilterTagViewModel> tagViewModelArrayList) {
        ArrayList<FlightInlandItemInformationModel> flightInlandItemInformationModelArrayList = isFlightClassChanged
                ? listCacheBean.flightInforItemTempList
                : listCacheBean.flightInforItemList;
        FlightFilterWidgetDataModel filterWidgetDataModel = isFlightClassChanged
                ? listCacheBean.flightFilterWidgetDataModelTemp
                : listCacheBean.flightFilterWidgetDataModel;
        // When autoDeleteTagList reports true, the section rebuild and the filter-page update are
        // both skipped.
        boolean hasTagFilteredToEmpty = autoDeleteTagList(filterWidgetDataModel, tagViewModelArrayList, true);
        if (!hasTagFilteredToEmpty) {
            listCacheBean.preFilterFlightSectionList = FlightInlandListSectionHelper.buildSectionList(listCacheBean,
                    flightInlandItemInformationModelArrayList,
                    filterModel, listCacheBean.flightSortType);
            if (getFragmentManager() != null) {
                // The filter page is looked up by its class name as the tag; if it is not present,
                // only preFilterFlightSectionList is updated.
                Fragment fragment = getFragmentManager().findFragmentByTag(FlightFilterFragmentForInland.class.getName());
                if (fragment != null && (fragment instanceof FlightFilterFragmentForInland)) {
                    ((FlightFilterFragmentForInland) fragment).setTotalCount(
                            FlightInlandListSectionHelper.countVisibleItemsIn(listCacheBean.preFilterFlightSectionList), true);
                    ((FlightFilterFragmentForInland) fragment)
                            .setFlightFilterWidgetDataModel(isFlightClassChanged
                                    ? listCacheBean.flightFilterWidgetDataModelTemp
                                    : listCacheBean.flightFilterWidgetDataModel);
                    ((FlightFilterFragmentForInland) fragment).refreshFilterView();
                }
            }
        }
    }

    /**
     * Example: last value "9" and filter value "9" give false (case is ignored), so the main lists
     * are used. A null last value always gives true.
     */
    private boolean  isFlightClassChanged(FlightFilterModel filterModel) {
        // 判断是否真的修改了舱位类型（相对于上次筛选）
        return lastFilterFlightClass == null
                || !lastFilterFlightClass.equalsIgnoreCase(filterModel.selectFlightClass.dataValue);
    }

    @Override
    public void onSaveButtonClicked(FlightFilterModel filterModel, ArrayList<FlightFilterTagViewModel> tagViewModelArrayList) {
        // On a class change the filter is applied only if the opposite-class set is loaded.
        // Otherwise a toast is shown and the base save is skipped, so the list stays as it was.
        if (isFlightClassChanged(filterModel)) {
            if (!listCacheBean.isTempListSendSuccess) {
                Toast.makeText(getActivity(), "筛选失败，请重试", Toast.LENGTH_LONG).show();
                return;
            }
            // Swaps items and widget data so the loaded class becomes the main set, and the former
            // main set becomes temp, ready for a switch back.
            fillEmptyCityInfo();
            setupListAfterLoad();
        }
        super.onSaveButtonClicked(filterModel, tagViewModelArrayList);
    }

    /**
     * Swaps the contents of flightInforItemList and flightInforItemTempList through clones while
     * keeping both list objects. Calling it twice restores the original order. It does nothing if
     * either list is null.
     */
    private void fillEmptyCityInfo() {
        if (listCacheBean != null && listCacheBean.flightInforItemList != null &&
                listCacheBean.flightInforItemTempList != null) {
            // The main items are copied out first, because the main list is cleared before it is
            // refilled from the temp list.
            ArrayList<FlightInlandItemInformationModel> originalList = new ArrayList<>();
            for (FlightInlandItemInformationModel inlandItemInformationModel: listCacheBean.flightInforItemList) {
                originalList.add(inlandItemInformationModel.clone());
            }
            listCacheBean.flightInforItemList.clear();
            for (FlightInlandItemInformationModel inlandItemInformationModel: listCacheBean.flightInforItemTempList) {
                listCacheBean.flightInforItemList.add(inlandItemInformationModel.clone());
            }
            listCacheBean.flightInforItemTempList.clear();
            listCacheBean.flightInforItemTempList.addAll(originalList);
        }
    }

    /**
     * Swaps the main and temp widget data models through clones; both must be non-null or nothing
     * changes.
     */
    private void setupListAfterLoad() {
        if (listCacheBean != null && listCacheBean.flightFilterWidgetDataModel != null &&
                listCacheBean.flightFilterWidgetDataModelTemp != null) {
            FlightFilterWidgetDataModel tmp = listCacheBean.flightFilterWidgetDataModel.clone();
            listCacheBean.flightFilterWidgetDataModel = listCacheBean.flightFilterWidgetDataModelTemp.clone();
            listCacheBean.flightFilterWidgetDataModelTemp = tmp;
        }
    }

    @Override
    protected void dealWithTagClick(FlightFilterTagViewModel viewModel) {
        // Tag type 7 is handled like a class switch. If the opposite-class set is not loaded, a
        // covered fetch is sent with this tag. Its success handler calls this method again with
        // isTempListSendSuccess set, which takes the else branch.
        if (viewModel.type == 7 && !listCacheBean.isTempListSendSuccess) {
            sendFilterSearchRequest(true, null, null, viewModel);
        } else {
            if (viewModel.type == 7) {
                // Swaps lists and widget data first, so the tag cleanup and the base click
                // handling work on the newly active class.
                fillEmptyCityInfo();
                setupListAfterLoad();
                // The empty loop body is intended; autoDeleteTagList does the work and is called
                // until it returns false.
                while (autoDeleteTagList(listCacheBean.flightFilterWidgetDataModel, tagViewModelArrayList, false)) {
                }
                topFilterAdapter.setTags((tagViewModelArrayList));
            }
            super.dealWithTagClick(viewModel);
        }
    }

    @Override
    protected void prepareTempData() {
        // After the base preparation, starts a background opposite-class fetch with no cover and
        // no filter or tag context. On success it only stores the temp data.
        super.prepareTempData();
        sendFilterSearchRequest(false, null, null, null);
    }

    @Override
    protected void sendReturnList(boolean isFromSoldOutPage) {
        // Clears the temp state before a new return search. Setting pendingTempBean to null makes
        // any in-flight opposite-class response fail the identity check, so it is dropped.
        listCacheBean.flightInforItemTempList.clear();
        listCacheBean.flightFilterWidgetDataModelTemp = new FlightFilterWidgetDataModel();
        listCacheBean.isTempListSendSuccess = false;
        pendingTempBean = null;
        super.sendReturnList(isFromSoldOutPage);
    }

    private void sendFilterSearchRequest(final boolean showCover, final FlightFilterModel filterModel,
                                         final ArrayList<FlightFilterTagViewModel> tagViewModelArrayList, final FlightFilterTagViewModel viewModel) {
        // The copied bean has its class flipped and becomes the one response the callbacks accept.
        final FlightListReturnCacheBeanV2 returnCacheBean = copyToReturnCacheBean(listCacheBean);
        pendingTempBean = returnCacheBean;
        // The search is sent with a trailing true flag and no error display; the caller chooses
        // whether a cover is shown.
        SenderResultModel senderResultModel = FlightListReturnSender.getInstance()
                .sendFlightSearchReturnTripV2(returnCacheBean,
                        returnCacheBean.departCity.cityCode,
                        returnCacheBean.arriveCity.cityCode,
                        returnCacheBean.departDate,
                        returnCacheBean.returnDate,
                        returnCacheBean.selectGoListItem.getArriveTime(),
                        null,
                        true);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false)
                .setbShowCover(showCover)
                .addServerInterface(new CtripServerInterfaceNormal() {
                    @Override
                    public void bussinessSuccess(String methodId, ResponseModel responseModel, boolean isFromCache) {
                        // Acts only for this method's response and only while this copy is still
                        // pending. A newer request or a reset turns the callback into a no-op.
                        if (methodId.contains("sendFlightSearchReturnTripV2") && returnCacheBean == pendingTempBean) {
                            // The copy's results become the temp set; the main list and widget
                            // data stay untouched.
                            listCacheBean.flightFilterWidgetDataModelTemp = returnCacheBean.flightFilterWidgetDataModel;
                            listCacheBean.flightInforItemTempList = returnCacheBean.flightInforItemList;
                            // Example: main lowest 800 and copy lowest 650 gives 650; a copy price
                            // of 0 is ignored.
                            if (returnCacheBean.currentLowestPrice.priceValue > 0 &&
                                    (listCacheBean.currentLowestPrice.priceValue > returnCacheBean.currentLowestPrice.priceValue)){
                                listCacheBean.currentLowestPrice = returnCacheBean.currentLowestPrice;
                            }
                            resetLowestPriceLocal(true);
                            // Marked loaded before the UI action resumes, because the re-entered
                            // dealWithTagClick branches on this flag.
                            listCacheBean.isTempListSendSuccess = true;
                            // Background fetches stop here. Covered ones resume either the filter
                            // preview or the tag click that started them.
                            if (showCover) {
                                if (viewModel == null) {
                                    refreshFilteredResult(true, filterModel, tagViewModelArrayList);
                                } else {
                                    dealWithTagClick(viewModel);
                                }
                            }
                        }
                    }

                    @Override
                    public void bussinessFail(String methodId, ResponseModel responseModel, boolean isFromCache) {
                        if (methodId.contains("sendFlightSearchReturnTripV2") && returnCacheBean == pendingTempBean) {
                            // On failure the temp set is emptied and marked not loaded. A later
                            // filter save on a class change then shows its own toast.
                            listCacheBean.flightFilterWidgetDataModelTemp = new FlightFilterWidgetDataModel();
                            listCacheBean.flightInforItemTempList.clear();
                            listCacheBean.isTempListSendSuccess = false;
                            // The toast appears here only for covered requests started by a tag
                            // click.
                            if (showCover && viewModel != null) {
                                Toast.makeText(getActivity(), "筛选失败，请重试", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());

    }

    /**
     * Creates a new bean with the input's search parameters. Cities, location city and filter
     * model are cloned, and the low-price map is copied. The action trace, extend info and
     * outbound fields are the same objects as in the input.
     */
    private FlightListReturnCacheBeanV2 copyToReturnCacheBean(FlightListBaseCacheBean inputBean) {
        FlightListReturnCacheBeanV2 returnBean = new FlightListReturnCacheBeanV2();
        returnBean.tripType = inputBean.tripType;
        returnBean.departCity = inputBean.departCity.clone();
        returnBean.arriveCity = inputBean.arriveCity.clone();
        returnBean.departDate = inputBean.departDate;
        returnBean.returnDate = inputBean.returnDate;
        returnBean.nearFlag = inputBean.nearFlag;
        returnBean.extendInfo = inputBean.extendInfo;
        if (inputBean.locationCity != null) {
            returnBean.locationCity = inputBean.locationCity.clone();
        }
        returnBean.flightFilterModel = inputBean.flightFilterModel.clone();
        if (returnBean.flightFilterModel != null && returnBean.flightFilterModel.selectFlightClass != null) {
            // Flips the class: dataID "9" becomes the economical model, and anything else becomes
            // a new "9" model, so the request always targets the class not currently shown.
            if (returnBean.flightFilterModel.selectFlightClass.dataID.equals("9")) {
                returnBean.flightFilterModel.selectFlightClass = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();
            } else {
                FlightFilterSimpleDataModel civilFlightSimpleDataModel = new FlightFilterSimpleDataModel();
                civilFlightSimpleDataModel.dataID = "9";
                civilFlightSimpleDataModel.dataName = "公务舱/头等舱";
                civilFlightSimpleDataModel.dataValue = "9";
                returnBean.flightFilterModel.selectFlightClass = civilFlightSimpleDataModel;
            }
        }

        returnBean.transactionNo = inputBean.transactionNo;
        returnBean.actionTraceModel = inputBean.actionTraceModel;
        returnBean.isFromSoldOut = inputBean.isFromSoldOut;

        returnBean.supportInlandChildTicketType = inputBean.supportInlandChildTicketType;
        returnBean.supportInlandBabyTicketType = inputBean.supportInlandBabyTicketType;
        returnBean.localLowPriceMap = new HashMap<>(inputBean.localLowPriceMap);
        // Outbound transition data and the selected outbound item exist only on a V2 input.
        if (inputBean instanceof FlightListReturnCacheBeanV2) {
            returnBean.flightTransitionGoViewModel = ((FlightListReturnCacheBeanV2) inputBean).flightTransitionGoViewModel;
            returnBean.selectGoListItem = ((FlightListReturnCacheBeanV2) inputBean).selectGoListItem;
        }
        returnBean.isNewRoundTrip = inputBean.isNewRoundTrip;
        returnBean.operateSourceEnum = inputBean.operateSourceEnum;
        return returnBean;
    }

    /**
     * Adds outbound details to the first "Sequence" entry of the base trace: a recommendation
     * marker, recommended class, price, an empty tax and product tags. The base trace is returned
     * unchanged when the bean is not V2, has no outbound item or productId, or the sequence is
     * empty. Exceptions are printed and the trace is returned as far as it was filled.
     */
    @Override
    public JSONObject getActionTrace(){
        JSONObject actionTrace = super.getActionTrace();
        try {
            if (listCacheBean != null && listCacheBean instanceof FlightListReturnCacheBeanV2) {
                FlightListReturnCacheBeanV2 listReturnCacheBeanV2 = (FlightListReturnCacheBeanV2)listCacheBean;
                if (listReturnCacheBeanV2.selectGoListItem == null || listReturnCacheBeanV2.selectGoListItem.productId.isEmpty() ) {
                    return actionTrace;
                }
                JSONArray sequence = actionTrace.getJSONArray("Sequence");
                if (sequence != null && sequence.size() > 0) {
                    JSONObject goObject = sequence.getJSONObject(0);
                    // "中转" is set only when the item is recommended (single or multiple) and
                    // transit-preferential; otherwise the value is empty.
                    goObject.put("RecommendProduct",
                            (listReturnCacheBeanV2.selectGoListItem != null
                                    && (listReturnCacheBeanV2.selectGoListItem.isRecommend || listReturnCacheBeanV2.selectGoListItem.isMultRecommend)
                                    && listReturnCacheBeanV2.selectGoListItem.isTransitPreferential)
                                    ? "中转" : "");
                    JSONArray recommendClass = new JSONArray();
                    if (listReturnCacheBeanV2.selectGoListItem != null && !listReturnCacheBeanV2.selectGoListItem.recommendNote.isEmpty()) {
                        JSONObject item = new JSONObject();
                        // Example: "a;b;c" gives Type "b" and Price "c". "a;b" adds nothing,
                        // leaving RecommendClass an empty array.
                        String[] splitString = listReturnCacheBeanV2.selectGoListItem.recommendNote.split(";");
                        if (splitString.length >= 3) {
                            item.put("Type",splitString[1]);
                            item.put("Price",splitString[2]);
                            recommendClass.add(item);
                        }
                    }
                    goObject.put("RecommendClass",recommendClass);
                    goObject.put("Price",listReturnCacheBeanV2.selectGoListItem.defaultSubItemModel.totalPrice.getPriceValueForDisplay());
                    goObject.put("Tax","");
                    goObject.put("ProductTags",FlightTraceLogHelper.getListProductTags(listReturnCacheBeanV2.selectGoListItem.areaSettingList,
                            listReturnCacheBeanV2.selectGoListItem.defaultSubItemModel));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return actionTrace;
    }
}
