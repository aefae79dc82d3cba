package ctrip.android.flight.view.global.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.sender.global.sender.IntFlightOrderSender;
import ctrip.android.flight.view.common.dispatch.FlightDispatchCallback;
import ctrip.android.flight.view.common.dispatch.FlightDispatchListener;
import ctrip.android.flight.view.common.util.FlightDefaultShareUtil;
import ctrip.android.flight.view.common.util.FlightH5UrlUtil;
import ctrip.android.flight.view.common.util.FlightLogCodes;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightOrderHelper;
import ctrip.android.flight.view.common.util.NameCheckUtil;
import ctrip.android.flight.view.common.view.CouponSelectCallback;
import ctrip.android.flight.view.common.view.FlightIntlDetailInfoLayout;
import ctrip.android.flight.view.common.view.FlightOrderRefundInfoView;
import ctrip.android.flight.view.common.view.FlightPolicyCallback;
import ctrip.android.flight.view.common.view.FlightPriceDetailSubmitView;
import ctrip.android.flight.view.common.widget.AutoExpandListView;
import ctrip.android.flight.view.moduleboot.FlightStaticDataManager;
import ctrip.android.flight.model.db.FlightStaticDataTableModel;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSpaceAndCancelCallBack;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.commonPassenger.OnPassengerOperateInterface;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.handle.PriceType;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

public class GlobalOrderFragmentV2 extends GlobalorderBaseFragment implements View.OnClickListener, FlightDispatchListener, FlightDispatchCallback, FlightPolicyCallback, CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack, ICtripPayCallBack {

    LayoutInflater inflater;
    AutoExpandListView policyListView;
    RelativeLayout bottomBarLayout;
    ScrollView orderScrollView;
    IntlFlightDetailSearchCacheBean searchCacheBean;
    private TextView priceTextView;
    View contentView;
    CtripLoadingLayout loadingLayout;
    LinearLayout containerLayout;
    private LinearLayout contactContainer;
    private FlightIntlDetailInfoLayout detailInfoLayout;
    private View footerView3;
    private View contactView;
    private View footerView2;
    private LinearLayout attributeLayout;
    private TextView childTicketTipView;
    View rootView;
    View contentView2;
    FrameLayout containerLayout2;
    private ImageView arrowImage;
    private View detailView;
    FlightOrderHelper dataHelper;
    protected View segmentInfoView;
    private int maxPassengerCount;
    String callPhoneNumber;
    private OnPassengerOperateInterface passengerOperateListener;
    private CtripLoadingCallBackListener loadingCallBackListener;
    private CtripServerInterfaceNormal payServerInterface;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The page code is set before any view work in this method.
        PageCode = "flight_int_middle";
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.flight_global_transition_layout, null);
        searchCacheBean = (IntlFlightDetailSearchCacheBean) mViewData;
        // With no view data, an empty bean is used so later reads still have a bean to read from.
        if (mViewData == null) {
            searchCacheBean = new IntlFlightDetailSearchCacheBean();
        }
        loadingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.global_detail_loading_content);
        loadingLayout.setCallBackListener(loadingCallBackListener);
        detailLayout = (LinearLayout) rootView.findViewById(R.id.segment_and_reminder_info_layout);
        segmentInfoView = inflater.inflate(R.layout.flight_segment_and_reminder_info_layout, null);
        contactContainer = (LinearLayout) segmentInfoView.findViewById(R.id.segment_detail_layout);
        detailInfoLayout = (FlightIntlDetailInfoLayout) segmentInfoView.findViewById(R.id.flight_detail_info_layout);
        detailLayout.addView(segmentInfoView);
        orderScrollView = (ScrollView) rootView.findViewById(R.id.order_scrollview);
        orderScrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        policyListView = (AutoExpandListView) rootView.findViewById(R.id.spacelistview);
        policyListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                policyListView.setExpanded(true);
            }
        });
        // The child ticket tip is added as a non-selectable header only when child tickets were
        // searched. Width -1 fills the parent, and the height is 34dp in pixels.
        if (searchCacheBean.childTicketsCount > 0) {
            childTicketTipView = new TextView(getActivity());
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(-1, DeviceInfoUtil.getPixelFromDip(34.0F));
            childTicketTipView.setLayoutParams(layoutParams);
            childTicketTipView.setBackgroundResource(R.drawable.flight_list_bg_normal_a70);
            childTicketTipView.setTextAppearance(getActivity(), 2131165852);
            childTicketTipView.setGravity(Gravity.CENTER);
            policyListView.addHeaderView(childTicketTipView, null, false);
        }
        bottomBarLayout = (RelativeLayout) rootView.findViewById(R.id.order_bottom_layout);
        priceSubmitView = (FlightPriceDetailSubmitView) rootView.findViewById(R.id.order_submit_view);
        priceSubmitView.setPriceDetailClickable(false);

        dataHelper = new FlightOrderHelper(CtripBaseApplication.getInstance());
        contentView = rootView.findViewById(R.id.title_global_order_prepare);
        contentView.setBackgroundResource(2131558781);
        priceTextView = (TextView) rootView.findViewById(R.id.order_submit_txt);
        footerView3 = rootView.findViewById(R.id.order_submit_center_m);
        contactView = rootView.findViewById(R.id.order_submit_center_r);
        // These views are hidden but keep their click listeners, so making them visible again
        // restores their handling.
        contactView.setVisibility(View.GONE);
        footerView2 = rootView.findViewById(R.id.order_submit_center_l);
        footerView2.setVisibility(View.GONE);
        arrowImage = (ImageView) rootView.findViewById(R.id.common_titleview_btn_customer_service);
        arrowImage.setVisibility(View.GONE);
        arrowImage.setOnClickListener(this);
        // Until a cabin is chosen, the bottom button reads as cabin selection and the price detail
        // is not clickable.
        priceTextView.setText("选择舱位");
        footerView3.setOnClickListener(this);
        contactView.setOnClickListener(this);
        containerLayout = (LinearLayout) rootView.findViewById(R.id.order_content_layout);
        attributeLayout = (LinearLayout) rootView.findViewById(R.id.order_gift_tips);
        initShareButton();
        // initShareButton() must run before this check, because it is what sets detailView. With
        // more than two segments the share button is hidden and detailView is cleared. Otherwise
        // it is clickable only when at least one policy exists, since without a policy
        // buildShareModel returns a blank model.
        if (detailView != null) {
            int segmentCount = searchCacheBean.segmentList.size();
            if (segmentCount > 2) {
                detailView.setVisibility(View.GONE);
                detailView = null;
            } else {
                detailView.setClickable(searchCacheBean.flightPolicyInfoList.size() > 0);
            }
        }

        // Both trace points are stamped at the same moment, when the view is built.
        FlightLogTraceManager.getInstance().addTracePoint(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY,"jumpFinishTime");
        FlightLogTraceManager.getInstance().addTracePoint(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY,"pageEndTime");
        ArrayList<FlightStaticDataTableModel> tableMaxPassenger = FlightStaticDataManager.getStaticDataList(3);
        try {
            // Only the presence of the MaxPsgers key is checked here; the value is read again
            // through getStaticDataValue. A zero, negative or unparsable value, or any exception
            // (including a null list), leaves maxPassengerCount unchanged.
            for (FlightStaticDataTableModel model : tableMaxPassenger) {
                if ("MaxPsgers".equals(model.itemKey)) {
                    int passengercount = Integer.parseInt(FlightStaticDataManager.getStaticDataValue("MaxPsgers"));
                    if (passengercount > 0)
                        maxPassengerCount = passengercount;
                }
            }
        } catch (Exception ex) {
        }
        callPhoneNumber = ChannelManageUtil.getTelNumberStr();
        return rootView;
    }

    private void initShareButton() {
        if (contentView != null && rootView != null) {
            View shareView = contentView.findViewById(R.id.common_titleview_btn_share);
            shareView.setVisibility(View.VISIBLE);
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Always builds the model with the email share type, whatever channel is
                    // picked afterwards.
                    FlightDefaultShareUtil.share(getActivity(), "J027", buildShareModel(CTShare.CTShareType.CTShareTypeEmail));
                }
            });
            detailView = shareView;
        }
    }

    private CTShareModel buildShareModel(CTShare.CTShareType shareType) {
        int segmentCount = searchCacheBean.segmentList.size();
        CTShareModel shareModel;
        // Sharing covers one or two segments only. The times come from the first and last flight
        // of the first leg. One segment is shared as one-way with an empty return day, and two as
        // a round trip. Any other count, or an empty first leg, yields a blank model.
        if (segmentCount > 0 && segmentCount <= 2 && searchCacheBean.segmentList.get(0).size() > 0) {
            ArrayList<IntlFlightSegmentDetailViewModel> intlFlightSegmentDetailViewModels = searchCacheBean.segmentList.get(0);
            IntlFlightSegmentDetailViewModel firstSegment = intlFlightSegmentDetailViewModels.get(0);
            IntlFlightSegmentDetailViewModel lastSegment = intlFlightSegmentDetailViewModels.get(intlFlightSegmentDetailViewModels.size() - 1);
            String departDate = firstSegment.departureTime4Display;
            String arriveDate = lastSegment.arrivalTime4Display;
            if (segmentCount == 1) {
                shareModel = createShareModel(shareType, searchCacheBean, searchCacheBean.departCity, searchCacheBean.arriveCity, departDate, arriveDate, searchCacheBean.departDate, "");
            } else {
                shareModel = createShareModel(shareType, searchCacheBean, searchCacheBean.departCity, searchCacheBean.arriveCity, departDate, arriveDate, searchCacheBean.departDate, searchCacheBean.returnDate);
            }
        } else {
            shareModel = new CTShareModel("", "", "", "");
        }
        return shareModel;
    }

    protected CTShareModel createShareModel(CTShare.CTShareType shareType, IntlFlightDetailSearchCacheBean dataCache, CityModel departCity, CityModel arriCity, String departDate, String arriveDate, String departDay, String returnDay) {
        // Round trip is decided only by a non-empty returnDay, not by the segment count.
        boolean isReturn = !StringUtil.emptyOrNull(returnDay);
        IntlFlightPolicyInfoViewModel bestPolicy = null;
        PriceType lowPrice = new PriceType();
        // Picks the policy with the lowest ticket plus tax. Ties keep the earlier policy because
        // the comparison is strict. Example: 1000+200=1200 beats 900+350=1250, so the first policy
        // wins. lowPrice is only meaningful once bestPolicy is set.
        for (IntlFlightPolicyInfoViewModel policy : dataCache.flightPolicyInfoList) {
            if (bestPolicy != null) {
                if (policy.ticketPrice.priceValue + policy.taxPrice.priceValue < lowPrice.priceValue) {
                    lowPrice.priceValue = policy.ticketPrice.priceValue + policy.taxPrice.priceValue;
                    bestPolicy = policy;
                }
            } else {
                lowPrice.priceValue = policy.ticketPrice.priceValue + policy.taxPrice.priceValue;
                bestPolicy = policy;
            }
        }
        CTShareModel shareModel;
        // A blank model is returned when there is no policy or the fragment is detached, because
        // getResources() below needs an attached activity.
        if (bestPolicy == null || getActivity() == null) {
            shareModel = new CTShareModel("", "", "", "");
        } else {
            String priceString = "￥" + lowPrice.getPriceValueForDisplay();
            String departCityName = departCity.cityName;
            String arriCityName = arriCity.cityName;
            String title;
            // Email gets full city names and the price in the title. Other share types truncate
            // each city name to 4 counted characters and leave the price out of the title.
            if (shareType == CTShare.CTShareType.CTShareTypeEmail) {
                title = String.format(isReturn ? "%1$s->%2$s的往返航班（最低含税价%3$s起）" : "%1$s->%2$s的航班（最低含税价%3$s起）", departCityName, arriCityName, priceString);
            } else {
                title = String.format(isReturn ? "我正在预订%1$s->%2$s的往返航班" : "我正在预订%1$s->%2$s的航班", truncateText(departCityName, 4), truncateText(arriCityName, 4));
            }
            String description;
            String segmentFlightNo = "";
            String departAirportName;
            String arriveAirportName;
            // Airport names come from the first and last flight of the first leg. The flight
            // number is taken from the first flight and is used only in the one-way link.
            if (!dataCache.segmentList.isEmpty() && !dataCache.segmentList.get(0).isEmpty()) {
                ArrayList<IntlFlightSegmentDetailViewModel> segmentViewModels = dataCache.segmentList.get(0);
                departAirportName = segmentViewModels.get(0).departureAirport4Display;
                arriveAirportName = segmentViewModels.get(segmentViewModels.size() - 1).arrivalAirport4Display;
                segmentFlightNo = segmentViewModels.get(0).flightNo;
            } else {
                departAirportName = "";
                arriveAirportName = "";
            }
            if (shareType == CTShare.CTShareType.CTShareTypeEmail) {
                description = isReturn ? String.format("我正在星途出行预订%1$s->%2$s的往返航班，" + "最低含税价只要%3$s起，赶快来瞧瞧吧！", departAirportName, arriveAirportName, priceString) : String.format("我正在星途出行预订%1$s-->%2$s，%3$s->%4$s的航班，" + "最低含税价只要%5$s起，赶快来瞧瞧吧！", departDate, arriveDate, departAirportName, arriveAirportName, priceString);
            } else {
                String shortDepartAirportName = truncateText(departAirportName, 4);
                String shortArriveAirportName = truncateText(arriveAirportName, 4);
                description = isReturn ? String.format("%1$s->%2$s往返，航班最低含税价只要%3$s起，" + "赶快来瞧瞧吧！", shortDepartAirportName, shortArriveAirportName, priceString) : String.format("%1$s-->%2$s，%3$s-->%4$s，航班最低含税价只要%5$s起，" + "赶快来瞧瞧吧！", departDate, arriveDate, shortDepartAirportName, shortArriveAirportName, priceString);
            }
            Bitmap bigLogo = BitmapFactory.decodeResource(getResources(), R.drawable.flight_logo_share_ctrip);
            bigLogo = withWhiteBackground(bigLogo);
            String pageLink;
            if (isReturn) {
                pageLink = FlightH5UrlUtil.buildRoundTripShareUrl(departCity.cityNameEn, arriCity.cityNameEn, departCity.cityCode, arriCity.cityCode, DateUtil.getCalendarByDateStr(departDay), DateUtil.getCalendarByDateStr(returnDay));
            } else {
                pageLink = FlightH5UrlUtil.buildOneWayShareUrl(departCity.cityNameEn, arriCity.cityNameEn, departCity.cityCode, arriCity.cityCode, DateUtil.getCalendarByDateStr(departDay), segmentFlightNo);
            }

            shareModel = new CTShareModel(title, description, pageLink, bigLogo);
        }
        return shareModel;
    }


    private String truncateText(String text, int leftCount) {
        // Null or empty text gives "".
        if (!StringUtil.emptyOrNull(text)) {
            StringBuilder returnBuilder = new StringBuilder();
            int count = 0;
            // Only characters matching char type 1 count toward leftCount; other characters are
            // copied without counting. Copying stops at the leftCount-th counted character. The
            // ellipsis is added only if more text follows. Example with leftCount 4: six counted
            // characters give the first four plus "…", and exactly four give the text unchanged.
            for (int index = 0; index < text.length(); index++) {
                String letter = "" + text.charAt(index);
                returnBuilder.append(letter);
                if (NameCheckUtil.matchesCharType(letter, 1)) {
                    count += 1;
                }
                if (count >= leftCount) {
                    if (index != text.length() - 1) {
                        returnBuilder.append("…");
                    }
                    break;
                }
            }
            return returnBuilder.toString();
        }
        return "";
    }

    private Bitmap withWhiteBackground(Bitmap bitmap) {
        Bitmap result = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The logo is drawn over a white fill of the same size and config, so transparent
            // pixels come out white. A null bitmap gives null.
            result = Bitmap.createBitmap(width, height, bitmap.getConfig());
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            canvas.drawRect(0, 0, width, height, paint);
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        return result;
    }

    @Override
    public OnPassengerOperateInterface getPassengerCallBackByTag(String tag) {
        return passengerOperateListener;
    }

    public void requestQte() {

        FlightLogTraceManager.getInstance().addTracePoint(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, FlightLogCodes.getTraceValue("11001101"));

        SenderResultModel fetchLogisticssenderResultModel = IntFlightOrderSender.getInstance().sendGetQTENo(orderCache,
                orderCache.policyInfoViewModel);
        // Cancels any earlier session registered under this name and keeps only this token, so a
        // newer request supersedes an older one of the same kind.
        cancelOtherSession("SESSION_GET_QTE", fetchLogisticssenderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                fetchLogisticssenderResultModel);
        builder.addServerInterface(payServerInterface);
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 获取高端服务列表
     */
    public void requestAddValueService() {
        SenderResultModel fetchLogisticssenderResultModel = IntFlightOrderSender.getInstance().sendGetAddValueList(orderCache);
        // Same session rule as requestQte: a new add-value request supersedes the previous one.
        cancelOtherSession("SESSION_ADD_VALUE_SERVICE", fetchLogisticssenderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                fetchLogisticssenderResultModel);
        builder.addServerInterface(payServerInterface);
        CtripServerManager.getTargetNow(builder.create(), this,
                (CtripBaseActivityV2) getActivity());
    }

    /**
     * 动态获取可用额外优惠券列表
     */
    public void requestAdditionalCoupons() {

        FlightLogTraceManager.getInstance().addTracePoint(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, FlightLogCodes.getTraceValue("13002301"));

        SenderResultModel fetchLogisticssenderResultModel = IntFlightOrderSender.getInstance().sendGetAdditionalCouponList(orderCache);
        // A new coupon list request supersedes any pending one.
        cancelOtherSession("SESSION_SEARCH_ADDITIONAL_COUPON", fetchLogisticssenderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                fetchLogisticssenderResultModel);
        builder.addServerInterface(payServerInterface);
        CtripServerManager.getTargetNow(builder.create(), this,
                (CtripBaseActivityV2) getActivity());

    }

    /**
     * 选中额外优惠券
     *
     * @param couponInfo 选中的优惠券
     * @param selectedCouponIndex 选中的优惠券在列表中的位置
     * @param couponSelectCallback 选择结束后的回调
     */
    @Override
    public void selectAdditionalCoupon(final FlightAdditionalCouponViewModel couponInfo, int selectedCouponIndex, final CouponSelectCallback couponSelectCallback) {
        if (couponInfo.isValid) {
            orderCache.selectedAdditionalCoupon = couponInfo;
            // 选中的优惠券移动到列表前面
            if (selectedCouponIndex != 0) {
                orderCache.additionalCouponList.remove(selectedCouponIndex);
                orderCache.additionalCouponList.add(0, couponInfo);
            }
            // The callback fires before refreshCouponView(), so the caller finishes before the
            // coupon view is redrawn.
            if (couponSelectCallback != null) {
                couponSelectCallback.onSelectFinish();
            }

            refreshCouponView();
        } else {
            // 优惠券未校验时先向服务端校验
            SenderResultModel senderResultModel = IntFlightOrderSender.getInstance().sendCheckAdditionalCoupon(orderCache, couponInfo, selectedCouponIndex);
            cancelOtherSession("SESSION_CHECK_ADDITIONAL_COUPON", senderResultModel.getToken());
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                    senderResultModel);
            builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setProcessText("").setbShowCover(true);
            builder.addServerInterface(new CtripServerInterfaceNormal() {

                // The callback is called on error as well as on update, so the caller is always
                // told the selection ended.
                @Override
                public void onError(SenderResultModel resultModel) {
                    if (couponSelectCallback != null) {
                        couponSelectCallback.onSelectFinish();
                    }
                }

                @Override
                public void onUpdate(SenderResultModel resultModel) {
                    // The coupon is selected only when the response carries no error code.
                    if (StringUtil.emptyOrNull(resultModel.getErrCode())) {
                        orderCache.selectedAdditionalCoupon = couponInfo;
                        refreshCouponView();
                    }
                    if (couponSelectCallback != null) {
                        couponSelectCallback.onSelectFinish();
                    }
                }
            });
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
        }

    }

    @Override
    public void clearAdditionalCoupon() {
        orderCache.selectedAdditionalCoupon = null;
        refreshCouponView();
    }

    @Override
    public void setSelectedCouponCode(String selectCouponCode) {

        selectedCouponCode = selectCouponCode;
    }

    @Override
    public void onOrderDataReady() {
        // Removes the loading state before showing the refund dialog.
        loadingLayout.removeProcess();
        CtripActionLogUtil.logCode("c_refund");
        showRefundDialog(orderCache.policyInfoViewModel, orderCache.getTourActivityModel(), false);
        refundInfoView.setClickInterface(new FlightOrderRefundInfoView.ClickInterface() {
            @Override
            public void clickInfo() {
                // The insurance refund dialog is shown only when the policy has at least one
                // insurance entry.
                if (orderCache.policyInfoViewModel.insuranceList != null && orderCache.policyInfoViewModel.insuranceList.size() > 0) {
                    showInsuranceRefundDialog(orderCache.policyInfoViewModel, false);
                }
            }
        });
    }
}
