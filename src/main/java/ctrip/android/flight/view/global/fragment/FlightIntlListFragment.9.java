package ctrip.android.flight.view.global.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.R;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.business.enumclass.IntlFlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlSegmentListInformationModel;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentListViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightLowPriceSubscribeUtil;
import ctrip.android.flight.view.adapter.FilterSelectAdapter;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDialogManager;
import ctrip.android.flight.view.common.widget.taglayout.TagLayout;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.viewmodel.common.model.FlightButtonViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightDialogModel;
import ctrip.android.flight.viewmodel.global.enumclass.FlightIntlRecommendType;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogHandleEvent;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.list.CtripBottomRefreshListView;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightIntlListFragment extends FlightADFragment implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {
    private TextView headerText;
    private TagLayout tagLayout;
    LinearLayout containerLayout;
    private CtripBottomRefreshListView listView;
    private FilterSelectAdapter filterTagAdapter;

    private View emergencyNoticeView;
    private TextView backButton;

    public FlightLowPriceSubscribeUtil flightLowPriceSubscribe = new FlightLowPriceSubscribeUtil();

    private IntFlightListBaseCacheBean listCache;
    private IntlFlightDetailSearchCacheBean detailSearchCache;
    private int currentSegmentPosition = 0;
    private ArrayList<FlightFilterTagViewModel> filterTagList = new ArrayList<>();

    private boolean firstResponseReceived = false;
    private boolean isListLoading = false;
    private boolean isFilterApplied = false;
    private float scrollOffset = 0;
    private IntlFlightSortTypeEnum lastSortType = null;
    private PopupWindow directFlightPopup = null;

    private boolean isLowPriceSubscribable = true;

    private boolean headerVisible = false;
    /*移除紧急通知弹窗*/
    private void removeEmergencyNoticeDialog() {
        // Without a fragment manager nothing is removed, and emergencyNoticeView is kept.
        if (getFragmentManager() != null) {
            CtripFragmentExchangeController.removeFragment(getFragmentManager(), "tag_flight_emergency_notice_dialog");
            emergencyNoticeView = null;
        }
    }
    /*紧急通知弹窗的自定义视图*/
    public View getCustomerView(String tag) {
        // The tag must not be null. Any tag other than the emergency notice returns null.
        if (tag.equals("tag_flight_emergency_notice_dialog")) {
            return emergencyNoticeView;
        } else {
            return null;
        }
    }
    private void buildBookingTrace() {
        try {
            JSONObject lastTrace = null;
            // Only later segments extend the stored trace. Segment 0 always starts a fresh object,
            // so choices from an earlier search are not carried into a new booking.
            if (listCache.currentSegmentIndex != 0) {
                lastTrace = listCache.tempTraceForBooking;
            }
            if (lastTrace == null) {
                lastTrace = new JSONObject();
            }
            JSONArray sequenceList = lastTrace.getJSONArray("Sequence");
            if (sequenceList == null) {
                sequenceList = new JSONArray();//已选航班
            }
            JSONObject selectTrace = new JSONObject();

            JSONArray flightNoTrace = new JSONArray();
            JSONArray dateTimeTrace = new JSONArray();

            for (FlightIntlSegmentListInformationModel flightInfo : listCache.selectFlightModel.flightList) {//for循环多段多个航班
                flightNoTrace.add(flightInfo.basicInfoModel.flightNo);
                dateTimeTrace.add(DateUtil.CalendarStrBySimpleDateFormat(flightInfo.dateInfoModel.departDate, 2));
            }
            selectTrace.put("FlightNo", flightNoTrace);
            selectTrace.put("Dtime", dateTimeTrace);
            selectTrace.put("Listproductprice", listCache.selectFlightModel.ticketPrice);
            // The list position counts header rows, so they are subtracted, and 1 is added to make
            // it 1-based. For example, position 3 with 2 headers is logged as 2.
            selectTrace.put("FlightNoSort", currentSegmentPosition + 1 - listView.getHeaderViewsCount());//这个排序用户真正选择的第几个
            selectTrace.put("OrigSort", lastSortType.getDis());// 原排序
            selectTrace.put("Sort", listCache.flightSortType.getDis());// 选择排序

            FlightFilterModel flightFilterModel = listCache.intFlightFilterModel;
            JSONObject condition = new JSONObject();

            // A 0 to 24 range is the unfiltered default. Only a narrowed range is logged, for
            // example "6-12".
            if ((flightFilterModel.departMinTime != 0 || flightFilterModel.departMaxTime != 24)) {
                condition.put("起飞时间", (flightFilterModel.departMinTime + "-" + flightFilterModel.departMaxTime));
            }
            if ((flightFilterModel.arriveMinTime != 0 || flightFilterModel.arriveMaxTime != 24)) {
                condition.put("抵达时间", (flightFilterModel.arriveMinTime + "-" + flightFilterModel.arriveMaxTime));
            }
            if (!StringUtil.emptyOrNull(flightFilterModel.selectDepartAirport.dataValue)) {
                condition.put("出发机场", flightFilterModel.selectDepartAirport.dataName);
            }
            if (!StringUtil.emptyOrNull(flightFilterModel.selectArriveAirport.dataValue)) {
                condition.put("到达机场", flightFilterModel.selectArriveAirport.dataName);
            }
            if (!StringUtil.emptyOrNull(flightFilterModel.selectCraftType.dataValue)) {
                condition.put("机型", flightFilterModel.selectCraftType.dataName);
            }
            // Class values "0" and "4" produce no class entry in the condition.
            if ((!flightFilterModel.selectIntFlightClass.dataValue.equals("0")) && (!flightFilterModel.selectIntFlightClass.dataValue.equals("4"))) {
                condition.put("舱位", flightFilterModel.selectIntFlightClass.dataName);
            }
            if (flightFilterModel.selectAirlineList.size() > 0) {
                JSONArray airLineList = new JSONArray();
                for (FlightFilterSimpleDataModel airLineFilterDataModel : flightFilterModel.selectAirlineList) {
                    airLineList.add(airLineFilterDataModel.dataName);
                }
                condition.put("航空公司", airLineList);
            }
            if (flightFilterModel.selectStopCityList.size() > 0) {
                JSONArray stopCityList = new JSONArray();
                for (FlightFilterSimpleDataModel stopCityFilterDataModel : flightFilterModel.selectStopCityList) {
                    stopCityList.add(stopCityFilterDataModel.dataName);
                }
                condition.put("中转城市", stopCityList);
            }
            // The passenger type with dataID "NOR" produces no entry. Every other type is logged
            // by name.
            if (!flightFilterModel.flightIntlPassengerType.dataID.equals("NOR")) {
                condition.put("乘客资质", flightFilterModel.flightIntlPassengerType.dataName);
            }
            // Unlike the other conditions, the direct-only flag is always written, as "1" or "0".
            condition.put("仅看直飞", flightFilterModel.isOnlySearchDirectFlight ? "1" : "0");
            selectTrace.put("Condition", condition);
            // These keys are always sent with empty values, so every trace has the same set of
            // fields.
            selectTrace.put("AggCode", "");
            selectTrace.put("PriceSort", "");
            selectTrace.put("Xproduct", "");
            selectTrace.put("ProductType", "");
            selectTrace.put("ProductPrice", "");

            // The entry for the current segment is replaced in place: any existing entry at
            // segmentIndex is removed and the new one inserted at the same index. For example,
            // with two entries and segmentIndex 1, entry 1 is swapped and the size stays 2.
            // Segment 0 clears the list, so a new first choice drops all later segments. If
            // segmentIndex is larger than the list size, add throws, and the catch below leaves
            // the trace without this selection.
            int segmentIndex = listCache.currentSegmentIndex;
            if (sequenceList.size() > segmentIndex) {
                sequenceList.remove(segmentIndex);
            }
            if (segmentIndex == 0) {
                sequenceList.clear();
            }
            sequenceList.add(segmentIndex, selectTrace);
            lastTrace.put("Sequence", sequenceList);
            listCache.tempTraceForBooking = lastTrace;
        } catch (Exception e) {
        }
    }


    /*显示直飞弹窗*/
    private void showDirectFlightPopup(final Context context, final CtripBottomRefreshListView listView, final IntFlightListBaseCacheBean intFlightListBaseCacheBean) {
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Before the first layout the list has no children, so the anchor row cannot be
                // found. The work waits for a measured height.
                if (FlightIntlListFragment.this.listView.getMeasuredHeight() > 0) {
                    if (!hasClickedDirectFlightBtn()) {
                        String remarkRoundTripTemp = FlightCommonUtil.getStaticDataByKey("FlightDirectRoutePopRemark706", "");
                        if (StringUtil.emptyOrNull(remarkRoundTripTemp)) {
                            return;
                        }
                        boolean isRoundTrip = false;
                        int indexOfDirectBtn = -1;
                        for (int i = 0; i < intFlightListBaseCacheBean.intFlightInforItemList.size(); i++) {
                            if (intFlightListBaseCacheBean.intFlightInforItemList.get(i).recommendType == FlightIntlRecommendType.OtherDateNearBy) {
                                indexOfDirectBtn = i;
                                isRoundTrip = intFlightListBaseCacheBean.intFlightInforItemList.get(i).directFlightRecommendModel.isRoundTrip;
                                break;
                            }
                        }
                        if (indexOfDirectBtn != -1 && isRoundTrip) {
                            // Any earlier popup is closed first, so at most one is on screen.
                            dismissDirectFlightPopup();
                            // getChildAt counts visible rows, and header views come first. Adding
                            // the header count matches adapter item i while the list shows its top
                            // rows, as at first layout.
                            View anchorView = listView.getChildAt(indexOfDirectBtn + listView.getHeaderViewsCount());
                            TextView textView = (TextView) View.inflate(context, R.layout.direct_flight_popwindow, null);
                            textView.setText(remarkRoundTripTemp);
                            // The popup is built focusable and then set non-focusable, so it does
                            // not take key focus from the list. The transparent background
                            // together with setOutsideTouchable lets a touch outside dismiss it.
                            directFlightPopup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            directFlightPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            directFlightPopup.setOutsideTouchable(true);
                            directFlightPopup.setFocusable(false);

                            // The popup is shown 10dp to the right of the anchor row and 4dp above
                            // its bottom edge.
                            directFlightPopup.showAsDropDown(anchorView, DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(-4));
                        }
                    }
                    // The listener is removed only after a layout with a measured height, so the
                    // popup check runs once for each call of this method.
                    FlightIntlListFragment.this.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /*隐藏直飞弹窗*/
    private void dismissDirectFlightPopup() {
        if (directFlightPopup != null && directFlightPopup.isShowing()) {
            directFlightPopup.dismiss();
            // The reference is cleared only when the popup was showing. A popup that was already
            // closed keeps its reference until the next dismiss.
            directFlightPopup = null;
        }
    }

    /*标记点击过 直飞 按钮*/
    private void saveDirectFlightBtnClicked() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(CtripBaseApplication.getInstance());
        // The flag is written once, and commit writes it synchronously. Later calls only read it.
        if (!settings.getBoolean("hasClickDirFlightBtn", false)) {
            settings.edit().putBoolean("hasClickDirFlightBtn", true).commit();
        }
    }

    /*查询 是否点击过 直飞 按钮*/
    private boolean hasClickedDirectFlightBtn() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(CtripBaseApplication.getInstance());
        return settings.getBoolean("hasClickDirFlightBtn", false);
    }

    private void updateLowPriceSubscribeButton() {
        // Any trip type other than one-way hides the button. A null cache falls through to the
        // one-way branch.
        if (listCache != null && !TripTypeEnum.OW.equals(listCache.tripType)) {
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.VISIBLE);
            // "低价订阅" is shown only when there is no airline attention, subscribing is allowed and
            // isNeedShowLowPriceSub is false. Otherwise "我的订阅" is shown. Both branches log the
            // same trace id with a different label.
            if (!flightLowPriceSubscribe.getAirlineAttention() && isLowPriceSubscribable && !listCache.isNeedShowLowPriceSub) {
                FlightActionLogUtil.logTrace("o_flt_lp_subscribe_show", PageCode, "低价订阅");
                backButton.setText("低价订阅");
                Drawable drawable = getResources().getDrawable(R.drawable.flight_intl_book_subscribe);
                // setCompoundDrawables draws nothing without bounds. This box is 12dp wide and
                // 15dp tall, starting 8dp down.
                drawable.setBounds(0, DeviceInfoUtil.getPixelFromDip(8), DeviceInfoUtil.getPixelFromDip(12), DeviceInfoUtil.getPixelFromDip(23));
                backButton.setCompoundDrawables(null, drawable, null, null);
            } else {
                FlightActionLogUtil.logTrace("o_flt_lp_subscribe_show", PageCode, "我的订阅");
                backButton.setText("我的订阅");
                Drawable drawable = getResources().getDrawable(R.drawable.flight_intl_book_mysubscribe_signed);
                drawable.setBounds(0, DeviceInfoUtil.getPixelFromDip(8), DeviceInfoUtil.getPixelFromDip(12), DeviceInfoUtil.getPixelFromDip(23));
                backButton.setCompoundDrawables(null, drawable, null, null);
            }
        }
    }

    protected void sendGetLowPriceSubscribeList() {
        SenderResultModel senderResultModel = FlightCommonSender.getIns().sendFlightLowPriceSubscriptionListSearchRequest(listCache, 1);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // The request can be cancelled, shows no error text and no loading cover, so the list
        // stays usable while it runs.
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false).setbShowCover(false).addServerInterface(searchCallback);
        CtripBussinessExchangeModel request = builder.create();
        CtripServerManager.getTargetNow(request, this, (CtripBaseActivity) getActivity());
    }

    private String getLowestPriceString() {
        long priceLong = 0;
        long minPrice = 0;
        ArrayList<IntlFlightSegmentListViewModel> intFlightInforItemListTemp = listCache.intFlightInforItemList;
        if (intFlightInforItemListTemp != null && intFlightInforItemListTemp.size() > 0) {
            for (IntlFlightSegmentListViewModel intFlightInforItem : intFlightInforItemListTemp) {
                StringUtil.toLong(intFlightInforItem.ticketPrice);
                if (intFlightInforItem != null && !StringUtil.isEmpty(intFlightInforItem.ticketPrice)
                        && (minPrice > StringUtil.toLong(intFlightInforItem.ticketPrice) || minPrice == 0)) {
                    minPrice = StringUtil.toLong(intFlightInforItem.ticketPrice);
                }
            }
        }
        //结果单位为分，小一级
        priceLong = minPrice * 100;
        if (listCache != null && listCache.mIntlAndInlandLowestPricelist != null && listCache.mIntlAndInlandLowestPricelist.size() > 0) {
            long lowestPriceLong = priceLong;
            for (FlightIntlAndInlandLowestPriceModel flightLowestPriceInfo : listCache.mIntlAndInlandLowestPricelist) {
                if (flightLowestPriceInfo != null) {
                    boolean isOut = listCache.segmentList.get(listCache.currentSegmentIndex).departDate.equalsIgnoreCase(flightLowestPriceInfo.departDate);
                    if (isOut && lowestPriceLong > flightLowestPriceInfo.price.priceValue) {
                        lowestPriceLong = flightLowestPriceInfo.price.priceValue;
                    }
                }
            }
            priceLong = lowestPriceLong;
        }

        // The minimum ticket price is multiplied by 100 into the smaller unit and then compared
        // with priceValue from the lowest-price list entries that share the current segment's
        // depart date. For example, a ticket of "1200" gives 120000, and a same-date entry of
        // 110000 replaces it. If no ticket price was found, the start value is 0, nothing is
        // lower, and null is returned.
        return priceLong == 0 ? null : StringUtil.toDecimalString(priceLong);
    }

    @Override
    public void onLoginSuccess(String targetTag) {
        updateLowPriceSubscribeButton();
        if ("LOGIN_FOR_ATTENTION".equals(targetTag)) {
            FlightActionLogUtil.logTraceForUserOpt("c_lp_subscribe", PageCode, "从列表跳转我的订阅");
            /*跳rn页*/
            FlightLowPriceSubscribeUtil.LowPriceSubscribeInt lpsi = flightLowPriceSubscribe.getmCallBackInt();
            // The native method is registered before navigating, so the page opened next can call
            // back into it.
            if (lpsi != null) {
                lpsi.registerNativeMethodForRN();
            }
            flightLowPriceSubscribe.gotoLowPriceSubscriptionListPage(getActivity());
        }
    }

    private void showBookConfirmDialog(final View itemView, int position) {
        final IntlFlightSegmentListViewModel bookFlightInfoTagModel = (IntlFlightSegmentListViewModel) listView.getItemAtPosition(position);
        final FlightDialogModel dialogModel = listCache.dialogModel;
        // Button texts come from static data, with these literals used when no value is
        // configured. They are set on the shared dialogModel before either dialog style reads
        // them.
        FlightButtonViewModel buttonViewModel_1 = new FlightButtonViewModel(FlightCommonUtil.getStaticDataByKey("ListPagePopButtonCancelName", "取消"));
        dialogModel.setCancelBtn(buttonViewModel_1);
        FlightButtonViewModel buttonViewModel = new FlightButtonViewModel(FlightCommonUtil.getStaticDataByKey("ListPagePopButtonGoOnName", "同意并预订"));
        dialogModel.setConfirmBtn(buttonViewModel);
        // This map is shared by the cancel and confirm logs, so both record the same flight number
        // and depart time.
        final HashMap logParam = new HashMap<>();
        logParam.put("FlightNum", bookFlightInfoTagModel.flightNo);
        logParam.put("DepartureTime", bookFlightInfoTagModel.departDate);
        // Two-button models use a custom layout wired by hand. Otherwise a single-button dialog
        // uses getSingleBtn, and its only action books the flight.
        if (dialogModel.isHasTwoButton()) {
            View customViewTemp = LayoutInflater.from(getActivity()).inflate(R.layout.common_dialog_double_button_header, new FrameLayout(getActivity()), false);
            final TextView leftBtn = customViewTemp.findViewById(R.id.flt_lin_dialog_footer_left);
            final TextView rightBtn = customViewTemp.findViewById(R.id.flt_lin_dialog_footer_right);
            final TextView textTitle = customViewTemp.findViewById(R.id.flt_lin_dialog_header);
            textTitle.setVisibility(View.VISIBLE);
            final TextView textContent = customViewTemp.findViewById(R.id.flt_lin_dialog_content);
            textContent.setVisibility(View.VISIBLE);

            textTitle.setText(dialogModel.getDialogTitle());
            textContent.setText(dialogModel.getDialogContext());

            leftBtn.setText(dialogModel.getCancelBtn().getBtnText());
            rightBtn.setText(dialogModel.getConfirmBtn().getBtnText());
            final CtripBaseDialogFragmentV2 dialog = FlightDialogManager.showCustomViewDialog(this, FlightIntlListFragment.this.getActivity(), customViewTemp, false, true, "");
            leftBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CtripActionLogUtil.logCode("c_super_cancel", logParam); // 取消
                    // showCustomViewDialog may return null, so dismissing is guarded. The booking
                    // call in the confirm handler still runs first.
                    if (dialog != null) {
                        dialog.dismissSelf();
                    }
                }
            });
            rightBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 确定
                    CtripActionLogUtil.logCode("c_super_confirm", logParam);
                    selectFlightItem(itemView, bookFlightInfoTagModel);
                    if (dialog != null) {
                        dialog.dismissSelf();
                    }
                }
            });
        } else {
            FlightDialogManager.showSingle(this, FlightIntlListFragment.this.getActivity(), dialogModel.getDialogTitle(), dialogModel.getDialogContext(), dialogModel.getSingleBtn().getBtnText(), false, true, "", new CtripDialogHandleEvent() {
                @Override
                public void callBack() {
                    // 同意并预定
                    CtripActionLogUtil.logCode("c_super_confirm", logParam);
                    selectFlightItem(itemView, bookFlightInfoTagModel);
                }
            });
        }
    }

    /*低价呈现埋点*/
    private void logCheapLoadTrace() {
        // The cheap_load trace is sent at most once per fragment, only for the first segment, with
        // no token and a non-empty list. If building the log throws, headerVisible stays false and
        // the next call tries again.
        if (listCache != null && listCache.intFlightInforItemList.size() > 0 && listCache.currentSegmentIndex == 0 &&
            StringUtil.emptyOrNull(listCache.tokenNumber) && !headerVisible) {
            try {
                JSONObject log = new JSONObject();
                JSONObject exdata = new JSONObject();
                exdata.put("TF-WS", listCache.tFJson);
                exdata.put("FromCityCode", listCache.segmentList.get(listCache.currentSegmentIndex).departCity.cityModel.cityCode);
                exdata.put("ToCityCode", listCache.segmentList.get(listCache.currentSegmentIndex).arriveCity.cityModel.cityCode);
                log.put("exdata", exdata);
                CtripActionLogUtil.logTrace("cheap_load", log);
                // This flag is set after logging, so a failed attempt does not block a later one.
                headerVisible = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
