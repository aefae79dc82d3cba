/*
 * Renders the result screen of an inland flight order from a FlightOrderResultCacheBean, which has
 * to be set before onCreateView for anything to be filled. refreshViews builds one card per group
 * of orders, then fills the reminder, cashback, privilege, rob-ticket note, agreement promotion
 * and emergency notice, and last shows dividers based on which of those texts became visible.
 * Orders are split by segment number only for round trips with more than two orders; otherwise all
 * of them go into one card. Every card rebinds the shared card view fields, so card data must be
 * written while that card is the newest one. Tapping an order row requests that order's detail and
 * opens the detail activity.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.ui.svg.SVGImageView;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightTrainSectionInformationModel;
import ctrip.android.flight.sender.common.model.OrderInfoViewModel;
import ctrip.android.flight.sender.inland.bean.FlightOrderDetailCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightOrderResultCacheBean;
import ctrip.android.flight.sender.inland.enumclass.FlightInlandSegmentType;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.sender.FlightOrderResultSender;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.view.FlightOrderResultOrderInfo;
import ctrip.android.flight.view.common.view.FlightOrderResultRootView;
import ctrip.android.flight.view.inland.FlightOrderDetailActivity;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.handle.PriceType;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The base service fragment supplies the emergency-notice flow and session cancelling that this
 * class relies on.
 */
public class FlightOrderResultContentFragment extends FlightBaseServiceFragment {

    // 头部
    private LinearLayout headerLayout;
    /**
     * These card fields, down to hotelDescriptionText, are reassigned by inflateSegmentView for
     * every card, so after buildSegmentViews they point at the views of the last card inflated.
     */
    private TextView departCityText;
    private TextView arriveCityText;
    private ImageView tripTypeImage;

    // 往返
    private TextView returnLabelText;

    private TextView goSegmentText;
    private View returnRowView;
    private TextView returnSegmentText;

    /**
     * 价格
     **/
    private TextView priceText;

    /**
     * 价格说明
     **/
    private TextView priceNoteText;

    // 乘客订单列表。
    private LinearLayout passengerListLayout;
    // 中间的分格线，多程时隐藏。
    private View separatorView;

    // 会员协议价和LOGO
    private RelativeLayout promotionLayout;

    private FlightOrderResultRootView rootView;
    // 行程和价格合集。
    private LinearLayout segmentContainer;
    // 应急通知
    private TextView emergencyNoticeText;
    // 应急通知下面的分格线
    private View emergencyNoticeDivider;

    // 底部，安全提醒，返现，会员特权
    private View reminderLayout;
    private TextView reminderText;
    private TextView expandButton;
    private TextView cashbackText;
    private View firstDivider;
    private TextView privilegeText;
    private View privilegeDivider;

    private TextView robTicketNoteText;
    private View bottomDivider;
    // 根布局。
    private LinearLayout rootLayout;
    // 酒店
    private LinearLayout hotelLayout;
    private TextView hotelLabelText;
    private TextView hotelNameText;
    private TextView hotelDescriptionText;

    /**
     * Read and flipped by the reminder expand button: while true, the next tap makes the reminder
     * multi-line with the up arrow; while false, it collapses it to one line with the down arrow.
     */
    private boolean expanded = true;

    /**
     * Source of every value shown; while refreshViews runs, its flightOrderResultInfoModel, city
     * models and fee prices are dereferenced directly, so they must be non-null.
     */
    private FlightOrderResultCacheBean resultCacheBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.flight_inland_order_result_fragment, null);
        rootLayout = (LinearLayout) rootView;
        segmentContainer = (LinearLayout) rootView.findViewById(R.id.segment_container);
        separatorView = rootView.findViewById(R.id.result_middle_separator);
        headerLayout = (LinearLayout) rootView.findViewById(R.id.result_head_layout);

        promotionLayout = (RelativeLayout) rootView.findViewById(R.id.flight_order_result_member_promotion);

        reminderLayout = rootView.findViewById(R.id.gOrderResultReminderLayout);
        reminderText = (TextView) rootView.findViewById(R.id.gOrderResultReminderText);
        expandButton = (TextView) rootView.findViewById(R.id.tEpandButton);
        cashbackText = (TextView) rootView.findViewById(R.id.gOrderResultCashbackInfo);
        firstDivider = rootView.findViewById(R.id.order_result_first_divider);

        privilegeText = (TextView) rootView.findViewById(R.id.gOrderResultPrivilegeInfo);
        privilegeDivider = rootView.findViewById(R.id.order_result_privilege_divider);

        emergencyNoticeText = (TextView) rootView.findViewById(R.id.order_result_emergency_text);
        emergencyNoticeDivider = rootView.findViewById(R.id.order_result_emergency_divider);

        robTicketNoteText = (TextView) rootView.findViewById(R.id.gOrderResultRobTicketInfo);
        bottomDivider = rootView.findViewById(R.id.order_result_bottom_divider);

        // Content is filled only here; a bean passed in after the view exists is stored but not
        // drawn.
        if (resultCacheBean != null) {
            refreshViews();
        }
        return rootView;
    }

    /**
     * Only stores the bean, with no redraw, so it must be called before the view is created.
     */
    public void setResultCacheBean(FlightOrderResultCacheBean resultCacheBean) {
        this.resultCacheBean = resultCacheBean;
    }

    /**
     * Segment cards come first, and the divider checks come last because they read the visibility
     * that the show methods have just set. Dividers are only ever made visible here, never hidden
     * again.
     */
    private void refreshViews() {
        // 渲染标题、乘客、价格区
        buildSegmentViews();
        showReminder();
        showCashback();
        showPrivilege();
        showRobTicketNote();
        renderAgreementPromotiomView();
        showEmergencyNotice(resultCacheBean.flightOrderResultInfoModel.emergencyNoticeModelList);

        // 设置分割线
        if (reminderText.getVisibility() == View.VISIBLE && (cashbackText.getVisibility() == View.VISIBLE || robTicketNoteText.getVisibility() == View.VISIBLE)) {
            // For example, a reminder with a rob-ticket note and no cashback still gets this first
            // divider.
            firstDivider.setVisibility(View.VISIBLE);
        }

        // The privilege divider needs some text above it: either the reminder or the cashback,
        // together with visible privilege text.
        if ((reminderText.getVisibility() == View.VISIBLE || cashbackText.getVisibility() == View.VISIBLE) && privilegeText.getVisibility() == View.VISIBLE) {
            privilegeDivider.setVisibility(View.VISIBLE);
        }

        // The bottom divider appears only when the rob-ticket note and the cashback are both
        // shown.
        if (robTicketNoteText.getVisibility() == View.VISIBLE && cashbackText.getVisibility() == View.VISIBLE) {
            bottomDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the rob-ticket note text when it is non-empty and hides the view otherwise.
     */
    private void showRobTicketNote() {
        if (!StringUtil.emptyOrNull(resultCacheBean.flightOrderResultInfoModel.robTicketNoteInfo)) {
            robTicketNoteText.setVisibility(View.VISIBLE);
            robTicketNoteText.setText(resultCacheBean.flightOrderResultInfoModel.robTicketNoteInfo);
        } else {
            robTicketNoteText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the member agreement block only when both the logo URL and the label text are present
     * and its logo and info views exist. The arrow and the click handler are added only when a
     * description URL is also present.
     */
    public void renderAgreementPromotiomView() {
        if (StringUtil.emptyOrNull(resultCacheBean.flightOrderResultInfoModel.agreementGRSLFlightLogoUrl)
                || StringUtil.emptyOrNull(resultCacheBean.flightOrderResultInfoModel.agreementGRSLLabelContent)
                || promotionLayout == null) {
            promotionLayout.setVisibility(View.GONE);
            return;
        }

        ImageView logoImg = (ImageView) promotionLayout.findViewById(R.id.flight_order_confirm_member_promotion_logo);
        TextView info = (TextView) promotionLayout.findViewById(R.id.flight_order_confirm_member_promotion_info);
        if (logoImg == null || info == null) {
            promotionLayout.setVisibility(View.GONE);
            return;
        }
        // The logo loads asynchronously through the image loader, and the label is set right away.
        promotionLayout.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(resultCacheBean.flightOrderResultInfoModel.agreementGRSLFlightLogoUrl, logoImg);
        info.setText(resultCacheBean.flightOrderResultInfoModel.agreementGRSLLabelContent);

        // If the arrow view is missing, the block stays visible with its logo and label but gets
        // no click handler.
        SVGImageView arrowImg = (SVGImageView) promotionLayout.findViewById(R.id.flight_order_confirm_member_promotion_arrow);
        if (arrowImg == null) {
            return;
        }

        final String agreementDesUrl = resultCacheBean.flightOrderResultInfoModel.agreementGRSLDesUrl;
        if (StringUtil.emptyOrNull(agreementDesUrl)) {
            arrowImg.setVisibility(View.GONE);
            return;
        }
        arrowImg.setVisibility(View.VISIBLE);
        // A click opens the description URL as an H5 page and logs the click under that URL.
        promotionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripH5Manager.openUrl(getActivity(), agreementDesUrl, null);
                FlightActionLogUtil.logCodeForAgreementGRSLToDetail("c_click_memberToFlight", agreementDesUrl);
            }
        });

    }

    /**
     * Draws one card per entry of the sorted group map, in ascending segment order. One group,
     * with key 0 or with a single segment number, uses the combined one-way or round-trip layout;
     * several groups get one card per leg.
     */
    private void buildSegmentViews() {
        Map<Integer, ArrayList<OrderInfoViewModel>> orderGroup = groupOrdersBySegment();

        Set<Integer> segments = orderGroup.keySet();
        for (Integer segment : segments) {
            // The card is inflated, which rebinds the card fields, before the empty check; a
            // skipped group's card is never added to the container.
            View segmentView = inflateSegmentView();
            ArrayList<OrderInfoViewModel> orders = orderGroup.get(segment);
            if (orders == null || orders.size() <= 0) {
                continue;
            }
            String departCity;
            String arriveCity;
            // With one group, the header shows the whole trip: the city pair, the combined icon,
            // both dates, and the server's order total.
            if (segments.size() == 1) {
                // 只有一组订单。
                departCity = resultCacheBean.departCity.cityName;
                arriveCity = resultCacheBean.arriveCity.cityName;

                tripTypeImage.setImageResource(resultCacheBean.tripType == TripTypeEnum.OW ? R.drawable.flight_trip_type_go : R.drawable.result_round_trip);
                // 显示去程日期，往返时同时显示返程日期
                showSingleSegment();
                if (resultCacheBean.flightOrderResultInfoModel != null) {
                    // isSingle is true here, so foreign-card and gift-card fees are added to the
                    // total.
                    showPrice(resultCacheBean.flightOrderResultInfoModel.orderTotalAmount, true);
                }
                addPassengerViews(false, orders);
                // The chosen hotel is shown only for one-way trips.
                if (resultCacheBean.selectedHotelInfoViewModel != null && resultCacheBean.tripType == TripTypeEnum.OW) {
                    hotelLabelText.setVisibility(View.VISIBLE);
                    hotelLayout.setVisibility(View.VISIBLE);
                    hotelNameText.setText(resultCacheBean.selectedHotelInfoViewModel.getName());
                    hotelDescriptionText.setText(resultCacheBean.selectedHotelInfoViewModel.getHotelDescriptionForResult());
                }
            } else {
                // 往返。
                if (segment == FlightInlandSegmentType.SEGMENT_ONE.getValue()) {
                    departCity = resultCacheBean.departCity.cityName;
                    arriveCity = resultCacheBean.arriveCity.cityName;
                } else {
                    departCity = resultCacheBean.arriveCity.cityName;
                    arriveCity = resultCacheBean.departCity.cityName;
                }
                tripTypeImage.setImageResource(R.drawable.flight_trip_type_go);
                separatorView.setVisibility(View.GONE);
                // Each leg card uses the single-segment header background, and the middle
                // separator is hidden.
                headerLayout.setBackgroundResource(R.drawable.flight_result_header_single_segment_bg);
                // 标题。
                if (segment == FlightInlandSegmentType.SEGMENT_ONE.getValue()) {
                    // Only the first segment of each leg's list is shown, and both legs write into
                    // goSegmentText because each card has its own copy.
                    List<FlightSegmentBaseViewModel> goSegments = resultCacheBean.flightOrderResultInfoModel.flightSegmentListForGo;
                    if (goSegments != null && !goSegments.isEmpty()) {
                        goSegmentText.setText(formatSegmentText(goSegments.get(0)));
                    }
                } else {
                    List<FlightSegmentBaseViewModel> returnSegments = resultCacheBean.flightOrderResultInfoModel.flightSegmentListForReturn;
                    if (returnSegments != null && !returnSegments.isEmpty()) {
                        goSegmentText.setText(formatSegmentText(returnSegments.get(0)));
                    }
                }
                // 累加本程订单总价。
                PriceType orderTotalAmount = new PriceType();
                // Sums the raw priceValue of every order in this leg, in PriceType units; for
                // example, orders of 120000 and 80000 give 200000 before display formatting.
                for (OrderInfoViewModel orderInfo : orders) {
                    orderTotalAmount.priceValue += orderInfo.price.priceValue;
                }


                // 仅第一程加上附加费
                boolean isSingle = segment == FlightInlandSegmentType.SEGMENT_ONE.getValue();
                // Only segment one gets the fees, so they are charged once across the cards
                // instead of once per leg.
                showPrice(orderTotalAmount.getPriceValueForDisplay(), isSingle);
                addPassengerViews(true, orders);
                if (segments.size() > 1) {
                    rootLayout.setBackgroundResource(2131558657);
                } else {
                    // 往返，但是只有一程。
                    rootLayout.setBackgroundResource(R.drawable.flight_result_header_single_segment_bg);
                }

            }
            // The city texts are written after the branch so both layouts share this step.
            departCityText.setText(departCity);
            arriveCityText.setText(arriveCity);

            // 将 segment 间加入间距。
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only the segment-two card gets 5dp of top and bottom margin, which separates it from
            // the cards around it.
            if (segment == FlightInlandSegmentType.SEGMENT_TWO.getValue()) {
                layoutParams.topMargin = DeviceInfoUtil.getPixelFromDip(5);
                layoutParams.bottomMargin = DeviceInfoUtil.getPixelFromDip(5);
            }
            segmentContainer.addView(segmentView, layoutParams);
        }
    }

    /**
     * Fills the go date from the first go segment and, for round trips, shows the return row only
     * when return segments exist. Nothing is written when the go list is empty.
     */
    private void showSingleSegment() {
        List<FlightSegmentBaseViewModel> goSegments = resultCacheBean.flightOrderResultInfoModel.flightSegmentListForGo;
        if (goSegments != null && goSegments.size() > 0) {
            FlightSegmentBaseViewModel flightSegment = goSegments.get(0);
            String formattedValue = formatSegmentText(flightSegment);
            goSegmentText.setText(formattedValue);
            if (resultCacheBean.tripType == TripTypeEnum.RT) {
                List<FlightSegmentBaseViewModel> returnSegments = resultCacheBean.flightOrderResultInfoModel.flightSegmentListForReturn;
                if (returnSegments != null && !returnSegments.isEmpty()) {
                    returnLabelText.setVisibility(View.VISIBLE);
                    returnRowView.setVisibility(View.VISIBLE);
                    String returnDisplay = formatSegmentText(returnSegments.get(0));
                    returnSegmentText.setText(returnDisplay);
                }
            }
        }
    }

    /**
     * Returns an empty string for a null segment; otherwise it fills the segment display resource
     * with month, day, weekday and time.
     */
    private String formatSegmentText(FlightSegmentBaseViewModel segment) {
        String format = "";
        if (segment != null) {
            // These display values come from the server by default. The train override below
            // replaces them when a one-way air-rail trip starts with the train.
            String departWeek4Display = segment.departureWeek4Display;
            String departTime4Display = segment.departureTime4Display;
            String departDate4Display = segment.departureDate4Display;

            // 单程穿插 航班 + 火车
            if (resultCacheBean.tripType == TripTypeEnum.OW &&
                    resultCacheBean.isAirlineTrain &&
                    !segment.isFlightFirst &&
                    segment.trainInfoModel != null &&
                    segment.trainInfoModel.trainSectionList != null &&
                    segment.trainInfoModel.trainSectionList.size() > 0
            ) {
                // The first train section's departDate is the source for all three replacements,
                // and the override applies only when that date is non-empty.
                FlightTrainSectionInformationModel sectionInfo = segment.trainInfoModel.trainSectionList.get(0);
                if (sectionInfo != null && !StringUtil.emptyOrNull(sectionInfo.departDate)) {

                    departDate4Display = FlightCommUtil.getMMDDFromDateString(sectionInfo.departDate);
                    departWeek4Display = DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(sectionInfo.departDate));
                    departTime4Display = DateUtil.getTimeStrFromDateString(sectionInfo.departDate);
                }
            }

            // A month-dash-day value splits into month and day; a value with no dash becomes the
            // month, with an empty day.
            String[] parts = departDate4Display.split("-");
            String month = parts.length > 0 ? parts[0] : "";
            String day = parts.length > 1 ? parts[1] : "";

            // The application context's resources are used, so formatting does not depend on the
            // fragment being attached.
            format = CtripBaseApplication.getInstance().getString(R.string.order_result_segment_display,
                    month,
                    day,
                    departWeek4Display,
                    departTime4Display);
        }
        return format;
    }

    /**
     * 设置价格，需要时加上附加费
     *
     * @param priceValue 价格
     * @param isSingle   true 表示加上附加费
     */
    private void showPrice(String priceValue, boolean isSingle) {
        priceNoteText.setVisibility(View.GONE);
        // 加上附加费
        long countFee = resultCacheBean.foreignCardFee.priceValue + resultCacheBean.lipinkaFee.priceValue;
        // Fees are added only for the fee-bearing card, a non-empty price and a positive combined
        // fee; otherwise the string is shown unchanged.
        if (isSingle && !priceValue.isEmpty() && countFee > 0) {
            float fltPriceValue = StringUtil.toFloat(priceValue);
            // The price is scaled to hundredths before the fee is added: "1200" with 500 in fees
            // gives 120500, and StringUtil.toDecimalString then formats that. The int cast drops
            // any fraction.
            int intPriceValue = (int) (fltPriceValue * 100.0f + countFee);
            priceValue = StringUtil.toDecimalString(intPriceValue);
        }
        priceValue = "￥" + priceValue;
        // Span ranges depend on the prefix length: the symbol style covers the first character,
        // and the price style covers the rest.
        SpannableStringBuilder style = new SpannableStringBuilder(priceValue);
        style.setSpan(new TextAppearanceSpan(getActivity(), R.style.flight_result_rmb_symbol), 0, ("￥").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new TextAppearanceSpan(getActivity(), R.style.flight_result_price), ("￥").length(), priceValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceText.setText(style);
    }

    /**
     * Adds one order row per order to the current card's passenger list; isRoundTrip is true for
     * per-leg cards.
     */
    private void addPassengerViews(boolean isRoundTrip, ArrayList<OrderInfoViewModel> orderInfoModels) {
        LayoutInflater inflater = (LayoutInflater) CtripBaseApplication.getInstance().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        boolean isAllAdult = false;
        // The all-adult check runs only for the combined round-trip card with at least two orders.
        // It ends true only when every order is an adult order, and any other type stops it at
        // false.
        if (!isRoundTrip && orderInfoModels.size() >= 2 && resultCacheBean.tripType == TripTypeEnum.RT) {
            // 判断是否全部为成人订单
            for (OrderInfoViewModel orderInfoViewModel : orderInfoModels) {
                if (orderInfoViewModel.orderType != BasicPassengerTypeEnum.Adult) {
                    isAllAdult = false;
                    break;
                }
                isAllAdult = true;
            }
        }

        for (int i = 0; i < orderInfoModels.size(); i++) {
            final OrderInfoViewModel orderInfo = orderInfoModels.get(i);
            // Each row is inflated from the application context and initialized before binding,
            // because bindPassengerInfo writes to the row's child views.
            final FlightOrderResultOrderInfo orderInfoLayout = (FlightOrderResultOrderInfo) inflater.inflate(R.layout.flight_inland_orderresult_order, null);
            orderInfoLayout.initView();
            bindPassengerInfo(orderInfoLayout, orderInfo, isAllAdult);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            passengerListLayout.addView(orderInfoLayout, layoutParams);
            // Every row except the last shows its divider, so a single order has none.
            if (i != orderInfoModels.size() - 1) {
                // 多人订单显示分割线。
                orderInfoLayout.divider.setVisibility(View.VISIBLE);
            }

            // A row is registered for root transitions only if setRootView ran before the refresh;
            // later calls do not register rows that already exist.
            if (rootView != null) {
                rootView.addTransitionListener(orderInfoLayout);
            }
        }
    }

    /**
     * Null rows or orders are ignored. When all orders are adult, the type text becomes the go-leg
     * or return-leg label, with segmentNo 1 meaning go; otherwise it shows the order's own
     * description.
     */
    private void bindPassengerInfo(FlightOrderResultOrderInfo orderInfoLayout, final OrderInfoViewModel orderInfo, boolean isAllAdult) {
        if (orderInfoLayout == null || orderInfo == null) {
            return;
        }
        orderInfoLayout.passengerAmount.setText(orderInfo.passengerCount + "人");
        if (isAllAdult) {
            orderInfoLayout.passengerType.setText(orderInfo.segmentNo == 1 ? "去程" : "返程");
        } else {
            orderInfoLayout.passengerType.setText(orderInfo.orderDescription);
        }
        orderInfoLayout.orderId.setText(orderInfo.orderID + "");

        // Each row captures its own order, so a tap logs the click and requests that order's
        // detail.
        orderInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_item");
                requestOrderDetail(orderInfo.orderID);
            }
        });
    }

    /**
     * The reminder shows only when it is non-empty; its label prefix is stripped and the rest is
     * appended to the text the view already holds. It starts as one line ending in an ellipsis,
     * and the expand button switches it.
     */
    private void showReminder() {
        String reminder = resultCacheBean.flightOrderResultInfoModel.reminder;
        if (!StringUtil.emptyOrNull(reminder)) {
            reminderLayout.setVisibility(View.VISIBLE);
            reminderText.setSingleLine(true);
            reminderText.setEllipsize(TextUtils.TruncateAt.END);
            reminderText.append(reminder.replace("安全提醒：", ""));
            expandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Drawable drawable;
                    // The arrow drawable is swapped at the same time as the line mode, so the icon
                    // matches the next action.
                    if (expanded) {
                        drawable = getResources().getDrawable(R.drawable.flight_inland_order_result_exapnd_up);
                        expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        reminderText.setSingleLine(false);
                    } else {
                        drawable = getResources().getDrawable(R.drawable.flight_inland_order_result_exapnd_down);
                        expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        reminderText.setSingleLine(true);
                    }
                    expanded = !expanded;
                }
            });
        }
    }

    private void showCashback() {
        // Cashback shows only when the flag is set and cartridge content 2 is non-empty; otherwise
        // the view keeps its layout visibility.
        if (resultCacheBean.flightOrderResultInfoModel.hasFanxian) {
            String cashbackInfo = resultCacheBean.flightOrderResultInfoModel.getCartridgeContent(2);
            if (!StringUtil.emptyOrNull(cashbackInfo)) {
                cashbackText.setVisibility(View.VISIBLE);
                cashbackText.setText(cashbackInfo);
            }
        }
    }

    private void showPrivilege() {
        // Privilege text shows only when it is non-empty and is never hidden here.
        if (!StringUtil.emptyOrNull(resultCacheBean.flightOrderResultInfoModel.userLevelPrivilegeContent)) {
            privilegeText.setVisibility(View.VISIBLE);
            privilegeText.setText(resultCacheBean.flightOrderResultInfoModel.userLevelPrivilegeContent);
        }
    }

    /**
     * Sends the order-detail request with an empty detail bean for the sender to fill, and sets
     * the request up so that the detail activity receives that bean.
     */
    private void requestOrderDetail(long orderID) {
        // 缓存跟发送器
        FlightOrderDetailCacheBean cacheBean = new FlightOrderDetailCacheBean();
        // The sender result supplies the token used to cancel the earlier request and to build the
        // exchange model.
        SenderResultModel senderResultModel = FlightOrderResultSender.getInstance().sendGetFlightOrderDetail(cacheBean, orderID);

        // 取消上一次Session
        String sessionName = "SESSION_CANCEL_ORDER_DETAIL";
        String sessionToken = senderResultModel.getToken();
        // Cancels any other session under this name, so quick taps on different rows leave only
        // the latest detail request running.
        cancelOtherSession(sessionName, sessionToken);

        // 构造宿主目标Activity、列表数据等参数
        CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // The request can be cancelled, shows server errors, shows no cover, and targets
        // FlightOrderDetailActivity with cacheBean as its view data.
        modelBuilder.setbIsCancleable(true).setbIsShowErrorInfo(true).setJumpFirst(true).setbShowCover(false)
                .setJumpClass(FlightOrderDetailActivity.class).setViewData(cacheBean).setbGoBack(true);

        // 发送请求和回调结果的封装模型类。
        CtripBussinessExchangeModel model = modelBuilder.create();
        // The host activity is cast to CtripBaseActivity, so this fragment must live inside one.
        CtripServerManager.getTargetNow(model, this, (CtripBaseActivity) getActivity());
    }

    /**
     * Must be called before the refresh for order rows to be registered as transition listeners.
     */
    public void setRootView(FlightOrderResultRootView rootView) {
        this.rootView = rootView;
    }

    @Override
    public void showEmergencyNoticeNormal(FlightEmergencyNoticeModel emergencyNoticeModel) {
        super.showEmergencyNoticeNormal(emergencyNoticeModel);
        // The leading "i" is a placeholder character that the ImageSpan below draws over.
        SpannableString spannableString = new SpannableString("i " + emergencyNoticeModel.title + emergencyNoticeModel.content);
        Drawable drawable = getResources().getDrawable(R.drawable.flight_inland_list_emergency_notice);
        drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(10));
        ImageSpan imageSpan = new ImageSpan(drawable,
                ImageSpan.ALIGN_BASELINE);
        // The span covers only the first character and sits on the text baseline.
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        emergencyNoticeText.setText(spannableString);
        emergencyNoticeText.setVisibility(View.VISIBLE);
        emergencyNoticeDivider.setVisibility(View.VISIBLE);
    }

    /**
     * 按segment分组排序。
     */
    private Map<Integer, ArrayList<OrderInfoViewModel>> groupOrdersBySegment() {
        // 用于 segment 分组渲染。
        TreeMap<Integer, ArrayList<OrderInfoViewModel>> orderGroup = new TreeMap<>();
        // 订单
        ArrayList<OrderInfoViewModel> orderInfoModels = resultCacheBean.flightOrderResultInfoModel.orderInfoViewModelList;

        // Only round trips with more than two orders are grouped by segmentNo; one-way trips and
        // round trips with at most two orders go under key 0, giving a single combined card. For
        // example, four round-trip orders, two per leg, give keys 1 and 2.
        if (resultCacheBean.tripType == TripTypeEnum.RT && orderInfoModels.size() > 2) {
            // 按 segmentNo 给订单分组。并排序

            for (OrderInfoViewModel orderInfoModel : orderInfoModels) {
                // The first order seen for a segment creates its list, and later orders for that
                // segment append to it in their original order.
                if (orderGroup.containsKey(orderInfoModel.segmentNo)) {
                    int segment = orderInfoModel.segmentNo;
                    ArrayList<OrderInfoViewModel> orders = orderGroup.get(segment);
                    orders.add(orderInfoModel);
                } else {
                    ArrayList<OrderInfoViewModel> orders = new ArrayList<>();
                    orders.add(orderInfoModel);
                    orderGroup.put(orderInfoModel.segmentNo, orders);
                }
            }
        } else {
            // 单程或订单不超过两个, 放在同一组。
            orderGroup.put(0, orderInfoModels);
        }
        // 排序，按segment
        return sortSegments(orderGroup);
    }

    /**
     * Copies the groups into a TreeMap ordered by ascending segment number, so card order follows
     * segment order.
     */
    private Map<Integer, ArrayList<OrderInfoViewModel>> sortSegments(Map<Integer, ArrayList<OrderInfoViewModel>> origin) {
        Map<Integer, ArrayList<OrderInfoViewModel>> output = null;
        if (origin != null && !origin.isEmpty()) {
            output = new TreeMap<>(new Comparator() {
                @Override
                public int compare(Object o, Object t1) {
                    return compareSegmentNo((Integer) o, (Integer) t1);
                }

                public int compareSegmentNo(Integer one, Integer two) {
                    return one - two;
                }
            });
            output.putAll(origin);
        } else {
            // Null or empty input gives an empty map, and buildSegmentViews then draws no cards.
            output = new HashMap<>();
        }
        return output;
    }

    // 加载单个行程卡片，并绑定其中的控件。
    private View inflateSegmentView() {
        // Inflates a new card from the application context and rebinds every card field to its
        // child views; callers write card data only after this call.
        View segmentView = View.inflate(CtripBaseApplication.getInstance(), 1510146304, null);
        departCityText = (TextView) segmentView.findViewById(1510671025);
        arriveCityText = (TextView) segmentView.findViewById(1510671027);
        tripTypeImage = (ImageView) segmentView.findViewById(1510671026);
        returnLabelText = (TextView) segmentView.findViewById(1510670946);
        goSegmentText = (TextView) segmentView.findViewById(1510670465);
        returnRowView = segmentView.findViewById(1510671752);
        returnSegmentText = (TextView) segmentView.findViewById(1510671754);
        priceText = (TextView) segmentView.findViewById(1510671029);
        priceNoteText = (TextView) segmentView.findViewById(1510671030);
        passengerListLayout = (LinearLayout) segmentView.findViewById(1510671755);
        hotelLabelText = (TextView) segmentView.findViewById(1510671751);
        hotelLayout = (LinearLayout) segmentView.findViewById(1510671639);
        hotelNameText = (TextView) segmentView.findViewById(1510671640);
        hotelDescriptionText = (TextView) segmentView.findViewById(1510671641);
        return segmentView;
    }
}
