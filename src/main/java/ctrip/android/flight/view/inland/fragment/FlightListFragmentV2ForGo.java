/*
 * Drives the outbound leg of a domestic round-trip flight list. Besides the main search, it runs a
 * second outbound search for the opposite cabin class and keeps the results in the temp list and
 * temp widget fields of listCacheBean. lastFlightClassValue is the class shown when the page
 * resumed or the filter opened, and it is how a class change is detected. On a committed class
 * change, or a click on a type 7 tag, the temp and current data are swapped, so switching back
 * needs no new request. pendingTempBean makes sure only the newest background response is used,
 * and picking a flight starts the return-leg search.
 */
package ctrip.android.flight.view.inland.fragment;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.enumclass.FlightInlandOperateSourceEnum;
import ctrip.android.flight.pageinfo.DeepCloneUtil;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBeanV2;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.sender.inland.sender.FlightListGoSender;
import ctrip.android.flight.sender.inland.sender.FlightListReturnSender;
import ctrip.android.flight.view.adapter.FlightInlandListAdapter;
import ctrip.android.flight.view.adapter.RoundPriceTagAdapter;
import ctrip.android.flight.view.common.util.FlightInlandListSectionHelper;
import ctrip.android.flight.view.common.widget.flightfilter.FlightFilterFragmentForInland;
import ctrip.android.flight.view.inland.FlightListActivityForReturn;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 国内往返去程列表页
 */

public class FlightListFragmentV2ForGo extends FlightListFragment {

    /**
     * Baseline flight class for isFlightClassChanged; while it is null, every filter edit counts
     * as a class change.
     */
    private String lastFlightClassValue = null;

    /**
     * Cache bean of the latest other-class search; responses for any other bean are ignored.
     */
    private FlightListBaseCacheBean pendingTempBean = null;

    /**
     * Builds a new return-leg cache bean from this page's search state and the selected outbound
     * item, then sends the return search. CtripServerManager is asked to jump to
     * FlightListActivityForReturn with that bean as view data, showing errors on failure. If a
     * city clone returns null, that field is left as the new bean created it.
     */
    @Override
    protected void goNextPage(FlightInlandItemInformationModel model) {
        final FlightListReturnCacheBeanV2 cacheBean = new FlightListReturnCacheBeanV2();
        cacheBean.isNewRoundTrip = listCacheBean.isNewRoundTrip;
        cacheBean.gUID = listCacheBean.gUID;
        cacheBean.tripType = listCacheBean.tripType;
        Object departCity = DeepCloneUtil.cloneObject(listCacheBean.departCity);
        if (departCity != null) {
            cacheBean.departCity = (FlightCityModel) departCity;
        }
        Object arriveCity = DeepCloneUtil.cloneObject(listCacheBean.arriveCity);
        if (arriveCity != null) {
            cacheBean.arriveCity = (FlightCityModel) arriveCity;
        }
        cacheBean.departDate = listCacheBean.departDate;
        cacheBean.returnDate = listCacheBean.returnDate;
        cacheBean.flightFilterModel = new FlightFilterModel();
        // Only the selected class carries into the return leg's new filter model; the full
        // outbound filter is kept separately in goFilterModel.
        cacheBean.flightFilterModel.selectFlightClass = (FlightFilterSimpleDataModel) listCacheBean.flightFilterModel.selectFlightClass.clone();
        cacheBean.transactionNo = listCacheBean.transactionNo;
        cacheBean.locationCity = listCacheBean.locationCity;
        cacheBean.filterReturnFlightNo = listCacheBean.filterReturnFlightNo;
        cacheBean.supportInlandChildTicketType = listCacheBean.supportInlandChildTicketType;
        cacheBean.supportInlandBabyTicketType = listCacheBean.supportInlandBabyTicketType;
        cacheBean.tempTraceForBooking = listCacheBean.tempTraceForBooking;
        cacheBean.selectGoListItem = listCacheBean.selectedInforItemModel.clone();
        cacheBean.goFilterModel = listCacheBean.flightFilterModel.clone();
        // The action trace is refreshed on this page's bean first, so the return bean receives the
        // current trace as its legacy trace.
        listCacheBean.actionTraceModel.actionTrace = getActionTrace();
        cacheBean.actionTraceModel.actionTraceLegacy = listCacheBean.actionTraceModel.actionTrace;
        cacheBean.actionTraceModel.messageToken = listCacheBean.actionTraceModel.messageToken;
        // Segments come from the cloned selected item, not from listCacheBean.
        cacheBean.flightSegmentListForGo = FlightDetailBaseSender.getFlightSegmentListWithSelectFlightForGo(cacheBean.selectGoListItem);
        cacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.ListPageInquire;
        // The chosen outbound flight's arrival time is passed along with the route and both dates.
        SenderResultModel send = FlightListReturnSender.getInstance().sendFlightSearchReturnTripV2(cacheBean,
                listCacheBean.departCity.cityCode, listCacheBean.arriveCity.cityCode, listCacheBean.departDate, listCacheBean.returnDate,
                listCacheBean.selectedInforItemModel.getArriveTime(), null);
        BussinessSendModelBuilder bussinessSendModelBuilder = new BussinessSendModelBuilder(send);
        bussinessSendModelBuilder.setJumpClass(FlightListActivityForReturn.class)
                .setJumpFirst(true)
                .setViewData(cacheBean)
                .setbIsShowErrorInfo(true);
        CtripBussinessExchangeModel bussinessExchangeModel = bussinessSendModelBuilder.create();
        CtripServerManager.getTargetNow(bussinessExchangeModel, this, (CtripBaseActivity) getActivity());
    }

    @Override
    public void onResume() {
        // Resets the baseline to the class currently applied whenever the page becomes visible
        // again.
        if (listCacheBean != null && listCacheBean.flightFilterModel != null) {
            lastFlightClassValue = listCacheBean.flightFilterModel.selectFlightClass.dataValue;
        }
        super.onResume();
    }

    @Override
    protected void go2FilterFragment() {
        // Baseline is taken right before the filter opens, so edits inside it are compared against
        // the class shown at that moment.
        lastFlightClassValue = listCacheBean.flightFilterModel.selectFlightClass.dataValue;
        super.go2FilterFragment();
    }

    /**
     * A class change with no background result ready sends a covered search whose success callback
     * replays applyFilterResult. Any other edit is previewed at once from the temp data (class
     * changed) or the current data.
     */
    @Override
    public void onFilterItemChange(final FlightFilterModel flightFilterModel, final ArrayList<FlightFilterTagViewModel> viewArrayList) {
        boolean flightClassChange = isFlightClassChanged(flightFilterModel);
        if (flightClassChange && !listCacheBean.isTempListSendSuccess) {
            sendGoTripSearch(true, flightFilterModel, viewArrayList, null);
        } else {
            applyFilterResult(flightClassChange, flightFilterModel, viewArrayList);
        }
    }

    /**
     * Recomputes the filter preview without committing anything. With a class change it reads the
     * temp list and temp widget data, otherwise the current ones. A true result from
     * autoDeleteTagList stops the method before sections are rebuilt.
     */
    private void applyFilterResult(boolean flightClassChange, final FlightFilterModel flightFilterModel,
                                   final ArrayList<FlightFilterTagViewModel> viewArrayList) {
        ArrayList<FlightInlandItemInformationModel> currentList = flightClassChange ? listCacheBean.flightInforItemTempList
                : listCacheBean.flightInforItemList;
        if (autoDeleteTagList(flightClassChange ? listCacheBean.flightFilterWidgetDataModelTemp : listCacheBean.flightFilterWidgetDataModel,
                viewArrayList, true)) {
            return;
        }
        listCacheBean.preFilterFlightSectionList = FlightInlandListSectionHelper.buildSectionList(listCacheBean,
                currentList, flightFilterModel, listCacheBean.flightSortType);
        // This method is also reached from the search callback, when the fragment may no longer be
        // attached; in that case only the section list is updated.
        if (getFragmentManager() == null) {
            return;
        }
        Fragment fragment = getFragmentManager().findFragmentByTag(FlightFilterFragmentForInland.class
                .getName());
        // Only an open FlightFilterFragmentForInland found under its class name gets the new
        // count, widget data and refresh.
        if (fragment == null || !(fragment instanceof FlightFilterFragmentForInland)) {
            return;
        }
        ((FlightFilterFragmentForInland) fragment).setTotalCount(FlightInlandListSectionHelper
                .countVisibleItemsIn(listCacheBean.preFilterFlightSectionList), true);
        ((FlightFilterFragmentForInland) fragment).setFlightFilterWidgetDataModel(
                flightClassChange ? listCacheBean.flightFilterWidgetDataModelTemp : listCacheBean.flightFilterWidgetDataModel
        );
        ((FlightFilterFragmentForInland) fragment).refreshFilterView();
    }

    private boolean isFlightClassChanged(FlightFilterModel filterModel) {
        // Case-insensitive comparison of dataValue. Example: baseline "9" with selection "9" gives
        // false; baseline "9" with any other value gives true.
        return lastFlightClassValue == null || !lastFlightClassValue.equalsIgnoreCase(filterModel.selectFlightClass.dataValue);
    }

    /**
     * On a class change, saving needs the background result. Without it a toast appears and super
     * is skipped, so nothing is applied. With it, temp items and widget data are swapped into the
     * current fields before super runs, and the previous class's data stays in the temp fields.
     */
    @Override
    public void onSaveButtonClicked(FlightFilterModel flightFilterModel, ArrayList<FlightFilterTagViewModel> viewArrayList) {
        boolean flightClassChange = isFlightClassChanged(flightFilterModel);
        if (flightClassChange) {
            if (!listCacheBean.isTempListSendSuccess) {
                Toast.makeText(getActivity(), "筛选失败，请重试", Toast.LENGTH_LONG).show();
                return;
            }
            fillEmptyCityInfo();
            setupListAfterLoad();
        }
        super.onSaveButtonClicked(flightFilterModel, viewArrayList);
    }

    // swaps the current and the temp flight item lists
    private void fillEmptyCityInfo() {
        // If either list is missing, nothing is swapped.
        if (listCacheBean == null || listCacheBean.flightInforItemList == null || listCacheBean.flightInforItemTempList == null) {
            return;
        }
        // Current items are cloned aside before the clear. Both list objects stay the same
        // instances held by listCacheBean; only their contents trade places.
        ArrayList<FlightInlandItemInformationModel> source = new ArrayList<>();
        for (FlightInlandItemInformationModel model : listCacheBean.flightInforItemList) {
            source.add(model.clone());
        }
        listCacheBean.flightInforItemList.clear();
        for (FlightInlandItemInformationModel model : listCacheBean.flightInforItemTempList) {
            listCacheBean.flightInforItemList.add(model.clone());
        }
        listCacheBean.flightInforItemTempList.clear();
        listCacheBean.flightInforItemTempList.addAll(source);
    }

    // swaps the current and the temp filter widget data
    private void setupListAfterLoad() {
        // If either widget model is missing, the widget data stays as it was.
        if (listCacheBean == null || listCacheBean.flightFilterWidgetDataModel == null || listCacheBean.flightFilterWidgetDataModelTemp == null) {
            return;
        }
        // Both sides are cloned, so after the swap the two fields hold separate objects.
        FlightFilterWidgetDataModel temp = listCacheBean.flightFilterWidgetDataModel.clone();
        listCacheBean.flightFilterWidgetDataModel = listCacheBean.flightFilterWidgetDataModelTemp.clone();
        listCacheBean.flightFilterWidgetDataModelTemp = temp;
    }

    @Override
    protected void dealWithTagClick(FlightFilterTagViewModel viewModel) {
        // For a type 7 tag with no background result, the click is deferred: the covered search's
        // success callback calls this method again with the same tag. By then
        // isTempListSendSuccess is true, so the swap branch runs.
        if (viewModel.type == 7 && !listCacheBean.isTempListSendSuccess) {
            sendGoTripSearch(true, null, null, viewModel);
        } else {
            if (viewModel.type == 7) {
                fillEmptyCityInfo();
                setupListAfterLoad();
                while (autoDeleteTagList(listCacheBean.flightFilterWidgetDataModel, tagViewModelArrayList, false));
                topFilterAdapter.setTags(tagViewModelArrayList);
            }
            super.dealWithTagClick(viewModel);
        }
    }

    @Override
    protected void prepareTempData() {
        // After the base preparation, starts an uncovered background search for the opposite
        // class, so it can be ready before the user changes class.
        super.prepareTempData();
        sendGoTripSearch(false, null, null, null);
    }

    /**
     * Empty override; this page sends no lower-price search.
     */
    @Override
    protected void sendGetLowerFlights(boolean isNonStop) {
    }

    @Override
    protected void sendListSearch(boolean changeSearchTimes) {
        // A new main search invalidates the background result. Clearing in place keeps the list
        // instance, and the flag is reset so the next class change sends a fresh search.
        listCacheBean.flightInforItemTempList.clear();
        listCacheBean.flightFilterWidgetDataModelTemp = new FlightFilterWidgetDataModel();
        listCacheBean.isTempListSendSuccess = false;
        // Nulling the pending bean makes any still-running background response fail the identity
        // check in its callback.
        pendingTempBean = null;
        super.sendListSearch(changeSearchTimes);
    }

    /**
     * Sends an outbound search on a copy of the search conditions with the opposite class.
     * tempSend true means the user is waiting, so the cover is shown and the deferred action is
     * replayed on success. A null viewModel replays the filter preview; otherwise it replays the
     * tag click. The request is cancelable, and server errors are not shown by the framework.
     */
    private void sendGoTripSearch(final boolean tempSend, final FlightFilterModel flightFilterModel,
                                  final ArrayList<FlightFilterTagViewModel> viewArrayList,
                                  final FlightFilterTagViewModel viewModel) {
        final FlightListBaseCacheBean baseBean = toGoCacheBean(listCacheBean);
        // Marks this request as the newest; any later call replaces it, so a slower earlier
        // response is discarded.
        pendingTempBean = baseBean;
        SenderResultModel send = FlightListGoSender.getInstance().sendFlightSearchGoTrip(baseBean,
                baseBean.tripType, baseBean.departCity.cityCode, baseBean.arriveCity.cityCode,
                baseBean.departCity.cityID, baseBean.arriveCity.cityID, baseBean.departDate,
                baseBean.returnDate, false, null, true);
        BussinessSendModelBuilder bussinessSendModelBuilder = new BussinessSendModelBuilder(send);
        bussinessSendModelBuilder.setbIsCancleable(true).setbIsShowErrorInfo(false).setbShowCover(tempSend)
                .addServerInterface(new CtripServerInterfaceNormal() {
                    @Override
                    public void bussinessSuccess(String sOTPFlag, ResponseModel resultModel, boolean showDialog) {
                        // A response is used only if its flag names this search and it belongs to
                        // the newest request.
                        if (sOTPFlag.contains("sendFlightSearchGoTrip") && baseBean == pendingTempBean) {
                            // The sender filled its results into baseBean, and they are adopted by
                            // reference as the temp data.
                            listCacheBean.flightFilterWidgetDataModelTemp = baseBean.flightFilterWidgetDataModel;
                            listCacheBean.flightInforItemTempList = baseBean.flightInforItemList;
                            // The lowest price is replaced only by a positive, lower value.
                            // Example: current 800 and temp 650 adopts 650; temp 0 or 900 keeps
                            // 800.
                            if (baseBean.currentLowestPrice.priceValue > 0
                                    && listCacheBean.currentLowestPrice.priceValue > baseBean.currentLowestPrice.priceValue) {
                                listCacheBean.currentLowestPrice = baseBean.currentLowestPrice;
                            }
                            // Runs for every accepted response, whether or not the price changed.
                            resetLowestPriceLocal(true);
                            // Set before the replay, so the replayed dealWithTagClick takes the
                            // swap branch instead of sending again.
                            listCacheBean.isTempListSendSuccess = true;
                            if (tempSend) {
                                if (viewModel == null) {
                                    applyFilterResult(true, flightFilterModel, viewArrayList);
                                } else {
                                    dealWithTagClick(viewModel);
                                }
                            }
                        }
                    }

                    @Override
                    public void bussinessFail(String sOTPFlag, ResponseModel resultModel, boolean showDialog) {
                        // A failed newest request empties the temp state, so the next class change
                        // or type 7 tag click sends a covered search again.
                        if (sOTPFlag.contains("sendFlightSearchGoTrip") && baseBean == pendingTempBean) {
                            listCacheBean.flightFilterWidgetDataModelTemp = new FlightFilterWidgetDataModel();
                            listCacheBean.flightInforItemTempList.clear();
                            listCacheBean.isTempListSendSuccess = false;
                            // Only a deferred tag click gets a toast; failures of a deferred
                            // filter preview or of the background search from prepareTempData are
                            // silent.
                            if (tempSend && viewModel != null) {
                                Toast.makeText(getActivity(), "筛选失败，请重试", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
        CtripBussinessExchangeModel bussinessExchangeModel = bussinessSendModelBuilder.create();
        CtripServerManager.getTargetNow(bussinessExchangeModel, this, (CtripBaseActivity) getActivity());
    }

    // copies the search conditions with the other cabin class selected
    private FlightListGoCacheBean toGoCacheBean(FlightListBaseCacheBean cacheBean) {
        // Cities and location city are cloned; the filter model is cloned before its class is
        // flipped, so this page's selection is untouched.
        FlightListGoCacheBean goCacheBean = new FlightListGoCacheBean();
        goCacheBean.tripType = cacheBean.tripType;
        goCacheBean.departCity = cacheBean.departCity.clone();
        goCacheBean.arriveCity = cacheBean.arriveCity.clone();
        goCacheBean.departDate = cacheBean.departDate;
        goCacheBean.returnDate = cacheBean.returnDate;
        goCacheBean.nearFlag = cacheBean.nearFlag;
        goCacheBean.extendInfo = cacheBean.extendInfo;
        if (cacheBean.locationCity != null) {
            goCacheBean.locationCity = cacheBean.locationCity.clone();
        }
        goCacheBean.flightFilterModel = cacheBean.flightFilterModel.clone();
        if (goCacheBean.flightFilterModel != null && goCacheBean.flightFilterModel.selectFlightClass != null) {
            // Flip rule: a dataID of "9" becomes the model from getEconomicalSimpleDataModel, and
            // any other value becomes a new model with dataID and dataValue "9". If the filter
            // model or its class is null, the copy keeps what clone returned.
            if (goCacheBean.flightFilterModel.selectFlightClass.dataID.equals("9")) {
                goCacheBean.flightFilterModel.selectFlightClass = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();
            } else {
                FlightFilterSimpleDataModel simpleDataModel = new FlightFilterSimpleDataModel();
                simpleDataModel.dataID = "9";
                simpleDataModel.dataName = "公务舱/头等舱";
                simpleDataModel.dataValue = "9";
                goCacheBean.flightFilterModel.selectFlightClass = simpleDataModel;
            }
        }
        goCacheBean.transactionNo = cacheBean.transactionNo;
        // The same actionTraceModel object is shared by both beans, not copied.
        goCacheBean.actionTraceModel = cacheBean.actionTraceModel;
        goCacheBean.isFromSoldOut = cacheBean.isFromSoldOut;
        goCacheBean.supportInlandChildTicketType = cacheBean.supportInlandChildTicketType;
        goCacheBean.supportInlandBabyTicketType = cacheBean.supportInlandBabyTicketType;
        // New map with the same entries, so entries added or removed for the background search
        // don't reach this page's map; the values themselves are shared.
        goCacheBean.localLowPriceMap = new HashMap<>(cacheBean.localLowPriceMap);
        goCacheBean.operateSourceEnum = cacheBean.operateSourceEnum;
        return goCacheBean;
    }

    @Override
    protected FlightInlandListAdapter createListAdapter() {
        // Rows on this page use RoundPriceTagAdapter.
        return new RoundPriceTagAdapter();
    }

    @Override
    protected void refreshPartProcessView(int percentage) {
        // When the selected class has dataID "9", a progress value of 2 is passed up as 3; every
        // other value goes up unchanged.
        if (percentage == 2 && listCacheBean != null && listCacheBean.flightFilterModel != null
                && listCacheBean.flightFilterModel.selectFlightClass != null
                && listCacheBean.flightFilterModel.selectFlightClass.dataID.equals("9")) {
            percentage = 3;
        }
        super.refreshPartProcessView(percentage);
    }

    @Override
    protected void popupLowPriceCommonCalendar(Calendar today, Calendar startDate, int tripType, Calendar arriveDate, String lowerLimit) {
        // All arguments are ignored; this page always opens the round-trip calendar instead of the
        // low-price one.
        popupRoundTripCalendar();
    }


}
