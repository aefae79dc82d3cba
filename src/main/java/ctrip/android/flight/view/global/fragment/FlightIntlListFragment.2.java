package ctrip.android.flight.view.global.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.bus.Bus;
import ctrip.android.flight.business.enumclass.FlightIntlOperateSource;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.sender.global.bean.TrafficType;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentListViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightTrainRecommendModel;
import ctrip.android.flight.util.FlightLowPriceSubscribeUtil;
import ctrip.android.flight.view.adapter.SegmentListAdapter;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.global.enumclass.FlightIntlRecommendType;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.list.CtripBottomRefreshListView;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 国际机票航班列表Fragment。
 */
public class FlightIntlListFragment extends FlightADFragment
        implements View.OnClickListener,
        CtripCustomerFragmentCallBack,
        CtripHandleDialogFragmentEvent,
        CtripSingleDialogFragmentCallBack {

    private LinearLayout bottomLayout;
    private boolean isLoading;
    private TextView noInfoTipText;
    LinearLayout containerLayout;
    RNFlightNativeMethod rnNativeMethod;
    private IntlFlightDetailSearchCacheBean detailSearchCache;
    private CtripLoadingLayout loadingLayout;
    private CtripBottomRefreshListView listView;
    private SegmentListAdapter adapter;
    private IntFlightListBaseCacheBean listCache;
    public FlightLowPriceSubscribeUtil flightLowPriceSubscribe = new FlightLowPriceSubscribeUtil();
    boolean autoLoad = true;
    private String selectedFlightNums = "";
    private boolean hasError = false;
    private int operateSource = -1;
    private int currentSegmentPosition = 0;

    public static FlightIntlListFragment newInstance(Bundle args) {
        FlightIntlListFragment instance = new FlightIntlListFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * The loading flag and filters are reset on every failure. The error view replaces the list
     * only when no results are shown, so earlier results stay visible.
     */
    private void showRequestError(ResponseModel result) {
        isLoading = false;

        updateFilterEnabled(true);
        finishProgressAnimation();
        animateOutBottomBarWithToast();

        if (listCache.intFlightInforItemList.isEmpty()) {
            this.loadingLayout.removeProcess();
            this.loadingLayout.showErrorInfo(result);
        }
    }

    /**
     * Handles a tap on a list row. An expired session shows a dialog and stops here, and a fast
     * repeat tap is dropped, so no state below changes in either case.
     */
    private void handleItemClick(View view, int position) {
        if (FlightSession.getInstance().isTimeOut()) {
            FlightCommonUtil.showErrorInfo(FlightIntlListFragment.this,
                    "", getResources().getString(1510539487),
                    "确认", false, false, "tag_flight_session");
            return;
        } else if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        IntlFlightSegmentListViewModel selectFlightModel =
                (IntlFlightSegmentListViewModel) this.listView.getItemAtPosition(position);
        // Null positions and section headers cannot be selected.
        if (selectFlightModel == null || selectFlightModel.isSectionHead) return;

        // When the trace type is the outbound list, the return-leg record is cleared and
        // restamped, so its touch times start from this tap.
        if (FlightLogTraceUtil.getLogTypeAtFlightSender(listCache, false)
                == FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_FOR_GO_KEY) {
            FlightLogTracker.getInstance().clearRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_FOR_RETURN_KEY);
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_FOR_RETURN_KEY, "touchBeginTime");
            FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_FOR_RETURN_KEY, "touchEndTime");
        }

        // Kept for captureAndOpenDetail, which animates out every row except this position.
        currentSegmentPosition = position;

        listCache.selectFlightModel = selectFlightModel;
        buildBookingTrace();

        // This must run before any branch below changes selectedFlightNums. The restore loop finds
        // the previous selection by the old value.
        highlightSelectedItem(this.listView, view, selectFlightModel);

        if (selectFlightModel.recommendType != FlightIntlRecommendType.Null) {
            selectSegment(selectFlightModel);
            CtripActionLogUtil.logCode("c_near_item");
        } else if (selectFlightModel.hasOtherAirport) {
            // Nearby-airport search: both airport filters are reset to "-1"/"不限"/"" so the new
            // query is not limited to one airport.
            operateSource = FlightIntlOperateSource.NEARBY.getValue();

            // 去周边机场查
            listCache.isOtherAirport = true;
            listCache.intFlightFilterModel.selectDepartAirport.dataID = "-1";
            listCache.intFlightFilterModel.selectDepartAirport.dataName = "不限";
            listCache.intFlightFilterModel.selectDepartAirport.dataValue = "";
            listCache.intFlightFilterModel.selectArriveAirport.dataID = "-1";
            listCache.intFlightFilterModel.selectArriveAirport.dataName = "不限";
            listCache.intFlightFilterModel.selectArriveAirport.dataValue = "";
            updateFilterIndicator(listCache.intFlightFilterModel);
            // A round trip assumes segmentList holds at least two entries. The return leg's
            // airport codes and names are cleared too.
            if (listCache.tripType == TripTypeEnum.RT) {
                listCache.segmentList.get(1).departCity.cityModel.airportCode = "";
                listCache.segmentList.get(1).departCity.cityModel.airportName = "";
                listCache.segmentList.get(1).arriveCity.cityModel.airportCode = "";
                listCache.segmentList.get(1).arriveCity.cityModel.airportName = "";
            }
            updateTitleText();
            searchFlights("");
        } else if (selectFlightModel.isSuperFlightDialogShow) {// 超级特价航班
            selectedFlightNums = selectFlightModel.flightNums;
            HashMap<String, Object> logMap = new HashMap<>();
            logMap.put("FlightNum", selectFlightModel.flightNo);
            logMap.put("DepartureTime", selectFlightModel.departDate);
            CtripActionLogUtil.logCode("c_super_float", logMap);

            showBookConfirmDialog(view, position);
        } else if (selectFlightModel.isExpandDropModel) {// 点击显示更多
            // Without this guard, the get() below would return null for an area type that has no
            // entry.
            if (!listCache.expandDropListModelMap.containsKey(selectFlightModel.areaType)) return;

            HashMap<String, Object> highValue = new HashMap<>();
            // Logs the state before the toggle: 1 means the group was expanded and is now being
            // collapsed.
            highValue.put("type", selectFlightModel.expandDropListModel.isExpand ? 1 : 0);
            CtripActionLogUtil.logCode("c_list_show_more", highValue);

            listCache.expandDropListModelMap.get(selectFlightModel.areaType).isExpand =
                    !selectFlightModel.expandDropListModel.isExpand;
            // The flat item list is rebuilt from the toggled state before the adapter gets it.
            // Otherwise the rows would not match.
            listCache.setListViewItem();
            adapter.updateData(listCache.intFlightInforItemList, listCache.flightTagList);

            // 如果是展开更多产品
            if (selectFlightModel.expandDropListModel.isExpand) {
                // Scrolls only when dropPos is inside the rebuilt list. It lands one row above so
                // the row before the new items stays visible, e.g. dropPos 5 selects 4. dropPos 0
                // stays at 0 instead of -1.
                if (selectFlightModel.expandDropListModel.dropPos <
                        listCache.intFlightInforItemList.size()) {
                    if (selectFlightModel.expandDropListModel.dropPos > 0) {
                        listView.setSelection(selectFlightModel.expandDropListModel.dropPos - 1);
                    } else {
                        listView.setSelection(selectFlightModel.expandDropListModel.dropPos);
                    }
                }
            }
        } else {
            // 点击机票列表
            HashMap<String, Object> highValue = new HashMap<>();
            highValue.put("flightNo", selectFlightModel.flightNo);
            highValue.put("flightNums", selectFlightModel.flightNums);
            highValue.put("productId", selectFlightModel.productID);
            highValue.put("policyId", selectFlightModel.policyID);
            CtripActionLogUtil.logCode("c_item", highValue);

            selectFlightItem(view, selectFlightModel);
        }
    }

    /**
     * Highlights the recommendation by its flight numbers, then opens the train page for
     * flight-train items and the nearby list for all other types.
     */
    private void selectSegment(IntlFlightSegmentListViewModel selectFlightModel) {
        selectedFlightNums = selectFlightModel.flightNums;
        adapter.setHighlightFlightNums(selectedFlightNums);

        if (selectFlightModel.recommendType == FlightIntlRecommendType.FlightTrainRecommend) {
            openTrainRecommend(selectFlightModel.flightTrainRecommendModel);
        } else {
            openNearbyList(selectFlightModel);
        }
    }

    /**
     * Builds the request for the flight-train page. Any exception while building or opening is
     * only printed, but the native method below is still registered.
     */
    private void openTrainRecommend(IntlFlightTrainRecommendModel model) {
        try {
            JSONObject mainJsonObject = new JSONObject();
            //请求参数requestParam
            JSONObject requestParam = new JSONObject();
            requestParam.put("TripType", listCache.tripType.getValue());
            // Segment numbers are 1-based here, e.g. currentSegmentIndex 0 is sent as 1.
            requestParam.put("TripSegmentNo", listCache.currentSegmentIndex + 1);
            requestParam.put("TripSegmentNo", listCache.intFlightFilterModel.selectIntFlightClass.dataValue);
            //航程信息SegmentList(s)
            JSONArray segmentListArray = new JSONArray();
            for (int i = 0; i < listCache.segmentList.size(); i++) {
                MulityFlightSegmentViewModel currentSegment = listCache.segmentList.get(i);
                JSONObject segment = new JSONObject();
                // Each leg gets SegmentNo i + 1 in list order.
                segment.put("SegmentNo", i + 1);
                segment.put("DepartCityCode", currentSegment.departCity.cityModel.cityCode);
                segment.put("ArriveCityCode", currentSegment.arriveCity.cityModel.cityCode);
                segment.put("DepartDate", DateUtil.CalendarStrBySimpleDateFormat(currentSegment.departDate, 2));

                segmentListArray.put(segment);
            }
            //乘客信息PassengerList(s)
            JSONArray passengerListArray = new JSONArray();
            JSONObject passenger1 = new JSONObject();
            // Passenger types 1, 2 and 3 carry the adult, child and baby counts. All three are
            // always sent, even with a count of zero.
            passenger1.put("PassengerType", 1);
            passenger1.put("Passengercount", listCache.adultTicketsCount);
            passengerListArray.put(passenger1);
            JSONObject passenger2 = new JSONObject();
            passenger2.put("PassengerType", 2);
            passenger2.put("Passengercount", listCache.childTicketsCount);
            passengerListArray.put(passenger2);
            JSONObject passenger3 = new JSONObject();
            passenger3.put("PassengerType", 3);
            passenger3.put("Passengercount", listCache.babyTicketsCount);
            passengerListArray.put(passenger3);
            //参数ParamsList(s)
            JSONArray paramsListArray = new JSONArray();
            JSONObject paramsObj0 = new JSONObject();
            // Param types 1, 2 and 3 carry transactionNo, gUID and the model's inquireParam, in
            // that order.
            paramsObj0.put("ParamType", 1);
            paramsObj0.put("ParamValue", listCache.transactionNo);
            paramsListArray.put(paramsObj0);
            JSONObject paramsObj1 = new JSONObject();
            paramsObj1.put("ParamType", 2);
            paramsObj1.put("ParamValue", listCache.gUID);
            paramsListArray.put(paramsObj1);
            JSONObject paramsObj2 = new JSONObject();
            paramsObj2.put("ParamType", 3);
            paramsObj2.put("ParamValue", model.inquireParam);
            paramsListArray.put(paramsObj2);
            //封装
            requestParam.put("SegmentList", segmentListArray);
            requestParam.put("PassengerList", passengerListArray);
            requestParam.put("ParamsList", paramsListArray);
            mainJsonObject.put("requestParam", requestParam);

            JSONObject departModel = new JSONObject();
            // currentSegmentIndex must be a valid index into segmentList.
            MulityFlightSegmentViewModel currentSegment =
                    listCache.segmentList.get(listCache.currentSegmentIndex);
            departModel.put("cityCode", currentSegment.departCity.cityModel.cityCode);
            departModel.put("cityName", currentSegment.departCity.cityModel.cityName);
            mainJsonObject.put("departModel", departModel);


            JSONObject arriveModel = new JSONObject();
            arriveModel.put("cityCode", currentSegment.arriveCity.cityModel.cityCode);
            arriveModel.put("cityName", currentSegment.arriveCity.cityModel.cityName);
            mainJsonObject.put("arriveModel", arriveModel);

            mainJsonObject.put("rawDepartCityModel", JSON.toJSON(currentSegment.departCity));
            mainJsonObject.put("rawArriveCityModel", JSON.toJSON(currentSegment.arriveCity));
            mainJsonObject.put("departDate", DateUtil.CalendarStrBySimpleDateFormat(currentSegment.departDate, 14));

            String requestUrl = FlightUrls.getIntlFlightAirlineTrainRNUrl(mainJsonObject);
            CtripH5Manager.openUrl(getContext(), requestUrl, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registered only once per fragment. Later calls reuse the same handler for
        // "intGoMiddlePage".
        if (null == rnNativeMethod) {
            rnNativeMethod = new RNFlightNativeMethod() {
                @Override
                public void execute(JSONObject params, Callback callback) {
                    try {
                        // Navigation errors are only printed. The callback is never invoked.
                        FlightCommonUtil.goIntlMiddlePage(FlightIntlListFragment.this.getActivity(), TrafficType.FLIGHT_TRAIN, params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            registerNativeMethod4RN("intGoMiddlePage", rnNativeMethod);
        }
    }

    /**
     * More legs remain when totalSegmentNum > currentSegmentIndex + 1. For example, with 2 legs,
     * index 0 goes on to the next leg and index 1 opens the detail page.
     */
    private void selectFlightItem(View view, IntlFlightSegmentListViewModel item) {
        if (listCache.totalSegmentNum > (listCache.currentSegmentIndex + 1)) { // 多程，且不是最后一段
            selectedFlightNums = item.flightNums;
            adapter.setHighlightFlightNums(selectedFlightNums);
            captureAndOpenDetail(view, item);
        } else {
            selectedFlightNums = item.flightNums;
            adapter.setHighlightFlightNums(selectedFlightNums);
            openDetailWithTransition(view, item);
        }
    }

    /**
     * Only visible rows are scanned. getChildAt takes an index relative to the first visible
     * child, hence pos - start.
     */
    private void highlightSelectedItem(CtripBottomRefreshListView listView, View view, IntlFlightSegmentListViewModel item) {
        // 高亮设置
        int pos, start, end;
        start = listView.getFirstVisiblePosition();
        end = listView.getLastVisiblePosition();
        int topBottomSpace = DeviceInfoUtil.getPixelFromDip(5.0F); // 上下间距：5dp
        int verticalSpace = DeviceInfoUtil.getPixelFromDip(13.0F); // 纵向间距：13dp
        int horizontalSpace = DeviceInfoUtil.getPixelFromDip(17.0F); // 横向间距：17dp
        // 先把之前选中的条目恢复为普通样式
        for (pos = start; pos <= end; pos++) {
            IntlFlightSegmentListViewModel selected = (IntlFlightSegmentListViewModel) listView.getItemAtPosition(pos);
            // An empty selectedFlightNums means there is nothing to restore. The loop stops at the
            // first row that matches.
            if (selected != null && !StringUtil.emptyOrNull(selectedFlightNums) &&
                    selectedFlightNums.equals(selected.flightNums)) {
                View highlightView = listView.getChildAt(pos - start);
                if (highlightView != null) {
                    RelativeLayout backgroundLayout = (RelativeLayout) highlightView.findViewById(1510671259);
                    if (null != backgroundLayout) {
                        if (selected.isItemBorderHighLight) {
                            backgroundLayout.setBackgroundResource(1510080927);
                            TextView issueTagView = (TextView) highlightView.findViewById(1510671270);
                            issueTagView.setBackgroundResource(1510080530);
                            issueTagView.setPadding(horizontalSpace, topBottomSpace, horizontalSpace, 0);
                        } else {
                            backgroundLayout.setBackgroundResource(1510080960);
                            adapter.updateCheckedBackground(highlightView.findViewById(1510671260), 1510080960);
                        }
                        // Padding is set again after the background change, because a new
                        // background drawable can replace the view's padding.
                        backgroundLayout.setPadding(horizontalSpace, verticalSpace, horizontalSpace, verticalSpace);
                    } else if (selected.recommendType != FlightIntlRecommendType.OtherDateNearBy) {
                        highlightView.setBackgroundResource(1510080960);
                    }
                    View labelView = highlightView.findViewById(1510671279);
                    if (labelView != null) {
                        // The label goes back to opaque white when a row is unselected.
                        labelView.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    }
                }
                break;
            } else if (selected != null && selected.recommendType == FlightIntlRecommendType.MultiCommonNearBy) {
                ViewGroup nearbyView = (ViewGroup) listView.getChildAt(pos - start);
                if (nearbyRecommendHolder != null) {
                    nearbyRecommendHolder.refreshHighlight(null, nearbyView);
                }
            }
        }
        RelativeLayout backgroundLayout = (RelativeLayout) view.findViewById(1510671259);
        if (null != backgroundLayout) {
            if (item.isItemBorderHighLight) {
                backgroundLayout.setBackgroundResource(1510080928);
                TextView issueTagView = (TextView) view.findViewById(1510671270);
                issueTagView.setBackgroundResource(1510080531);
                // The tag gets no bottom padding: 17dp at the sides and 5dp on top.
                issueTagView.setPadding(horizontalSpace, topBottomSpace, horizontalSpace, 0);
            } else {
                backgroundLayout.setBackgroundResource(1510080929);
                adapter.updateCheckedBackground(view.findViewById(1510671260), 1510080929);
            }
            backgroundLayout.setPadding(horizontalSpace, verticalSpace, horizontalSpace, verticalSpace);
        } else if (item.recommendType != FlightIntlRecommendType.OtherDateNearBy) {
            view.setBackgroundResource(1510080929);
        }
        View labelView = view.findViewById(1510671279);
        if (labelView != null) {
            // The selected row's label gets the highlight color argb(255, 255, 254, 236).
            labelView.setBackgroundColor(Color.argb(255, 255, 254, 236));
        }
    }

    /**
     * Waits the 300 ms of the row animation before taking the snapshot, so the other rows have
     * already left.
     */
    private void captureAndOpenDetail(final View view, final IntlFlightSegmentListViewModel item) {
        // 截取当前屏幕快照
        int animDuration = 300; // 动画时长
        animateOtherItemsOut(listView, currentSegmentPosition, animDuration);
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have detached during the delay. The snapshot is skipped then,
                // but goToNextSegment still runs.
                if (getActivity() != null) {
                    int[] xy = FlightCommonUtil.getLocationInFragment(getActivity(), FlightIntlListFragment.this, view);
                    view.setDrawingCacheEnabled(true);
                    // The bitmap is copied before the drawing cache is disabled, because disabling
                    // it discards the cached bitmap.
                    Bitmap cacheBitmap = Bitmap.createBitmap(view.getDrawingCache());
                    view.setDrawingCacheEnabled(false);
                    // Saved together with its position in the fragment so the next screen can
                    // place it at the same spot.
                    FlightSession.getInstance().memoryModel.setSessionBitmap(cacheBitmap, xy[0], xy[1]);
                }

                goToNextSegment(item);

                if (getActivity() != null) {
                    // Turns off the default activity transition so the snapshot hand-off is what
                    // the user sees.
                    getActivity().overridePendingTransition(0, 0);
                }
            }
        }, animDuration);
    }

    @Override
    public void onClick(View v) {
        // The double-click guard applies to every id below.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        int id = v.getId();
        if (id == 1510670893 || id == 1510670892 || id == 1510670894 || id == 1510670899
                || id == 1510670901 || id == 1510670904 || id == 1510670907) {
            handleViewClick(v);
        } else if (id == 2131624497) {
            CtripActionLogUtil.logCode("c_back");

            pressBack();
        } else if (id == 2131624503) {
            CtripActionLogUtil.logCode("c_back_home");

            goHome(0);
        } else if (id == 2131623969) {
            CtripActionLogUtil.logCode("c_contact_ctrip");

            // The service number is fetched through the Bus and passed to the dial call. Nothing
            // happens once the activity is gone.
            if (getActivity() != null)
                Bus.callData((CtripBaseActivity) getActivity(), "call/goCall",
                        (CtripBaseActivity) getActivity(),
                        (String) Bus.callData(FoundationContextHolder.context, "call/getChannelNumber"),
                        null, null);
        } else if (id == 2131623972) {
            CtripActionLogUtil.logCode("c_retry");

            refreshFlightList();
        } else if (id == 1510670607) {
            CtripActionLogUtil.logCode("c_low_price_subscription");

            // The current leg's date is set before the subscription flow reads the member status.
            flightLowPriceSubscribe.setDepartDate(listCache.segmentList.get(listCache.currentSegmentIndex).departDate);
            flightLowPriceSubscribe.handleDiffMemberStatus(listCache.isNeedShowLowPriceSub);
        } else if (id == 1510670897) {
            CtripActionLogUtil.logCode("c_only_direct_pop_close");

            // Hides the direct-flight tip and records that it was closed.
            bottomLayout.setVisibility(View.GONE);
            FlightIntlUtil.closeGlobalListFilterOnlyDirectPop();
        }
    }

    private void setOnlySearchDirectFlight(boolean isOnlySearchDirectFlight) {
        listCache.intFlightFilterModel.isOnlySearchDirectFlight = isOnlySearchDirectFlight;
    }

    /**
     * 当前航段的出发/到达城市名为空时，用列表第一条数据填充，并刷新标题
     */
    private void fillMissingCities() {
        // Fills only empty city names, each with code and name from the first result. The title is
        // redrawn only when something changed. currentSegmentIndex must be in range.
        if (listCache == null || listCache.segmentList == null || listCache.segmentList.isEmpty())
            return;

        MulityFlightSegmentViewModel currentSegment =
                listCache.segmentList.get(listCache.currentSegmentIndex);
        if (currentSegment == null ||
                listCache.intFlightInforItemList == null || listCache.intFlightInforItemList.isEmpty())
            return;

        IntlFlightSegmentListViewModel segmentListViewModel = listCache.intFlightInforItemList.get(0);
        FlightCityModel departCity = currentSegment.departCity.cityModel;
        boolean needUpdate1 = StringUtil.isEmpty(departCity.cityName);
        if (needUpdate1) {
            departCity.cityCode = segmentListViewModel.departCityCode;
            departCity.cityName = segmentListViewModel.departCityName;
        }
        FlightCityModel arriveCity = currentSegment.arriveCity.cityModel;
        boolean needUpdate2 = StringUtil.isEmpty(arriveCity.cityName);
        if (needUpdate2) {
            arriveCity.cityCode = segmentListViewModel.arriveCityCode;
            arriveCity.cityName = segmentListViewModel.arriveCityName;
        }
        if (needUpdate1 || needUpdate2) {
            updateTitleText();
        }
    }
}
