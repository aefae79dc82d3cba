/*
 * Renders the result screen shown after an international flight order is placed, filling a header,
 * segment dates, total price, per-order rows, a collapsible reminder, optional extra-info lines
 * and emergency notices from an IntFlightOrderResultCacheBean. The host must call
 * setResultCacheBean, and setRootView if row transitions are wanted, before onCreateView runs,
 * because onCreateView looks up every view and then calls bindData only when a bean is already
 * set. bindData runs each bind step in a fixed order, then sets the visibility of the shared
 * containers from what those steps showed. Tapping an order row requests that order's detail and
 * jumps to the detail activity. Tapping the student line opens a custom dialog whose view this
 * fragment supplies through getCustomerView.
 */
package ctrip.android.flight.view.global.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.common.model.OrderInfoViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightOrderResultCacheBean;
import ctrip.android.flight.bean.intl.IntlFlightOrderDetailCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.sender.global.sender.IntFlightOrderResultSender;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.view.FlightOrderResultOrderInfo;
import ctrip.android.flight.view.common.view.FlightOrderResultRootView;
import ctrip.android.flight.view.global.MyGlobalOrderDetailActivity;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Also acts as the callback that gives the dialog manager its custom dialog view; the view is
 * looked up by the tag "STU_DIALOG_TAG".
 */
public class GlobalOrderResultContentFragment extends FlightBaseServiceFragment implements CtripCustomerFragmentCallBack {
    //行程地点区间
    private LinearLayout cityContainer, infoLayout;
    //行程标题
    private TextView departCityText;
    private TextView arriveCityText;
    private ImageView tripTypeIcon;
    //价格文本
    private TextView priceText;
    //优惠文本
    private TextView discountText;
    //行程时间
    private LinearLayout segmentContainer;
    //预定数量
    private LinearLayout orderListContainer;
    private View extraInfoLayout;
    private TextView fanxianText;
    private View bottomDivider;
    private TextView stuInfoText;
    private TextView emergencyNoticeText;
    private View emergencyDivider;
    private View reminderLayout;
    private TextView reminderText;
    private TextView reminderToggle;
    private FlightOrderResultRootView rootView;
    /**
     * Source of all bound data; if it is still null when onCreateView runs, nothing is bound.
     */
    private IntFlightOrderResultCacheBean resultCacheBean;
    /**
     * Built anew on every tap of the student line and read back by getCustomerView, so the dialog
     * always shows the content of the latest tap.
     */
    private View stuDialogView;
    /**
     * Starts true while the reminder text is still single-line, so the first tap on the toggle
     * makes it multi-line and shows the down arrow.
     */
    private boolean reminderExpanded = true;


    @Override
    public View getCustomerView(String fragmentTag) {
        // Only the student dialog tag gets a view; any other tag gets null.
        if ("STU_DIALOG_TAG".equals(fragmentTag)) {
            return stuDialogView;
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so no container LayoutParams are applied at
        // inflate time.
        View view = inflater.inflate(R.layout.fragment_global_order_result_content, null);
        segmentContainer = (LinearLayout) view.findViewById(R.id.segment_container);
        //多程行程城市
        cityContainer = (LinearLayout) view.findViewById(R.id.flight_order_result_city_container);
        infoLayout = (LinearLayout) view.findViewById(R.id.flight_order_result_flight_info);

        //头部区域，起飞城市
        departCityText = (TextView) view.findViewById(R.id.tv_flight_order_result_flight_dep);
        //头部区域，降落城市
        arriveCityText = (TextView) view.findViewById(R.id.tv_flight_order_result_flight_arr);
        //航班航程类型
        tripTypeIcon = (ImageView) view.findViewById(R.id.iv_flight_seg_item_trip_icon);

        priceText = (TextView) view.findViewById(R.id.order_result_price);
        discountText = (TextView) view.findViewById(R.id.order_result_discount_flag);

        orderListContainer = (LinearLayout) view.findViewById(R.id.flight_order_list_info);

        //安全提醒
        reminderLayout = view.findViewById(R.id.global_flight_order_result_reminder_layout);
        reminderText = (TextView) view.findViewById(R.id.global_flight_order_result_reminder_text);
        reminderToggle = (TextView) view.findViewById(R.id.global_flight_order_result_reminder_toggle);
        extraInfoLayout = view.findViewById(R.id.global_flight_order_result_extra_info);
        fanxianText = (TextView) view.findViewById(R.id.tv_result_fanxian_info);
        //底部线， 只有在安全提醒可收起以及扩展信息都展示时显示
        bottomDivider = view.findViewById(R.id.global_flight_order_result_extra_divider);
        //紧急通知
        emergencyNoticeText = (TextView) view.findViewById(R.id.flight_order_result_emergency_notice);
        //紧急通知DIVIDER
        emergencyDivider = view.findViewById(R.id.global_flight_order_result_emergency_divider);
        stuInfoText = (TextView) view.findViewById(R.id.tv_result_student_info);
        // A bean set after this point is never bound, because binding happens only here.
        if (resultCacheBean != null) {
            bindData();
        }
        return view;
    }

    public void setResultCacheBean(IntFlightOrderResultCacheBean bean) {
        this.resultCacheBean = bean;
    }

    private void bindData() {
        bindRouteCities();
        bindSegments();
        bindPrice();
        bindOrderList();
        bindReminder();
        bindFanxian();
        bindStuInfo();
        //紧急通知放在最后
        showEmergencyNotice(resultCacheBean.flightOrderResultInfoModel.emergencyNoticeModelList);
        // The extra-info block is hidden only when both of its lines stayed GONE. Each bind step
        // makes its line VISIBLE only when it has content.
        if (fanxianText.getVisibility() == View.GONE && stuInfoText.getVisibility() == View.GONE) {
            extraInfoLayout.setVisibility(View.GONE);
        }

        // The divider is shown only when the reminder toggle and the extra-info block are both
        // visible. These checks must come after the bind steps, since they read the visibility
        // those steps set.
        if (reminderToggle.getVisibility() == View.VISIBLE && extraInfoLayout.getVisibility() == View.VISIBLE){
            bottomDivider.setVisibility(View.VISIBLE);
        }
    }

    private void bindRouteCities() {
        // Outer list holds one entry per journey segment; each inner list holds that segment's
        // flight legs in order, so index 0 is where it departs and the last index is where it
        // arrives.
        ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> segments = resultCacheBean.flightOrderResultInfoModel.intFlightSegmentList;
        switch (resultCacheBean.tripType) {
            // Multi-trip shows a chain of city items instead of the depart/arrive pair. With two
            // or more segments the chain is first departure city, "...", last arrival city. With a
            // single segment the list stays empty and no items are added.
            case MT:
                if (segments != null && segments.size() > 0) {
                    cityContainer.removeAllViews();
                    ArrayList<String> cityList = new ArrayList<>();

                    if (segments.size() > 1) {
                        // Only the departure city goes through formatCityName; the arrival city is
                        // added unwrapped.
                        cityList.add(formatCityName(segments.get(0).get(0).departCityName));
                        cityList.add("...");
                        ArrayList<IntlFlightSegmentDetailViewModel> lastSegment = segments.get(segments.size() - 1);
                        cityList.add(lastSegment.get(lastSegment.size() - 1).arriveCityName);
                    }

                    for (int i = 0; i < cityList.size(); i++) {
                        addCityItem(i, cityList, cityContainer);
                    }
                }
                break;
            case OW:
            case RT:
                //始发点
                if (segments.size() > 0) {
                    ArrayList<IntlFlightSegmentDetailViewModel> segment = segments.get(0);
                    if (segment.size() > 0) {
                        departCityText.setText(formatCityName(segment.get(0).departCityName));
                        arriveCityText.setText(segment.get(segment.size() - 1).arriveCityName);
                    }
                }
                // One-way gets the single-direction icon; round trip gets the return icon.
                tripTypeIcon.setImageResource(resultCacheBean.tripType == TripTypeEnum.OW ? R.drawable.global_seg_item_icon_item : R.drawable.global_seg_item_icon_return);
                break;
        }

    }

    private String formatCityName(String cityName) {
        // Wraps names longer than five characters after the fifth. For example "ABCDEFG" becomes
        // "ABCDE\nFG". A null name throws here, so callers must pass non-null names.
        if (cityName.length() > 5) {
            cityName = cityName.substring(0, 5) + "\n" + cityName.substring(5, cityName.length());
        }
        return cityName;
    }

    private void addCityItem(int position, ArrayList<String> list, ViewGroup container) {
        // Inflates with the application context, not the activity's, so the item is not tied to
        // the activity theme.
        LayoutInflater infl = (LayoutInflater) CtripBaseApplication.getInstance().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout cityItem = (LinearLayout) infl.inflate(R.layout.flight_order_result_city_item, null);
        ((TextView) cityItem.findViewById(R.id.tv_flight_order_result_city)).setText(list.get(position));
        // The last item has no trailing arrow, so the chain reads A → ... → B.
        if (position == list.size() - 1) {
            cityItem.findViewById(R.id.flight_order_result_arrow).setVisibility(View.GONE);
        }
        container.addView(cityItem, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void bindSegments() {
        ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> segments = resultCacheBean.flightOrderResultInfoModel.intFlightSegmentList;
        if (segments == null || segments.size() <= 0)
            return;

        LayoutInflater infl = (LayoutInflater) CtripBaseApplication.getInstance().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Each segment that has at least one leg gets one row, and the row shows the departure
        // time of its first leg. Segments with no legs are skipped.
        for (ArrayList<IntlFlightSegmentDetailViewModel> childSegments : segments) {
            if (childSegments.size() < 1) {
                continue;
            }
            RelativeLayout segmentItemLayout = (RelativeLayout) infl
                    .inflate(R.layout.flight_order_result_segment_item, null);

            // Index numbers appear only for more than two segments. The number comes from indexOf,
            // which matches by equals, so two equal segment lists would both show the first one's
            // position.
            if (segments.size() > 2) {
                TextView segmentIndexText = (TextView) segmentItemLayout
                        .findViewById(R.id.tv_flight_segment_order_result_item_index);

                segmentIndexText.setVisibility(View.VISIBLE);
                segmentIndexText.setText(("" + (segments.indexOf(childSegments) + 1)));
            }

            TextView segmentText = (TextView) segmentItemLayout
                    .findViewById(R.id.tv_flight_segment_order_result_segment_item_desc);
            segmentText.setText(formatSegmentDate(childSegments.get(0)));

            segmentContainer.addView(segmentItemLayout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // One-way stops after the first row is added, so any further segments in the list are
            // never shown.
            if (resultCacheBean.tripType == TripTypeEnum.OW)
                break;
        }
    }

    private String formatSegmentDate(IntlFlightSegmentDetailViewModel segment) {
        String formatedTime = "";
        if (segment != null) {
            // Expects month and day as the first two dash-separated parts. For example "03-15"
            // gives month "03" and day "15". Parts that are missing become empty strings.
            String[] components = segment.departureDate4Display.split("-");
            String month = components.length > 0 ? components[0] : "";
            String day = components.length > 1 ? components[1] : "";

            // Month, day, weekday and time are placed in order into the four arguments of the
            // formatter string resource.
            formatedTime = CtripBaseApplication.getInstance().getString(R.string.intl_flight_segment_date_formatter,
                    month, day, segment.departWeek4Display, segment.departureTime4Display);
        }
        return formatedTime;
    }

    private void bindPrice() {
        String price = "";
        // A null result model leaves price empty, so the text becomes just the currency sign.
        if (resultCacheBean.flightOrderResultInfoModel != null) {
            price = resultCacheBean.flightOrderResultInfoModel.orderTotalAmount;
        }
        discountText.setVisibility(View.GONE);
        // Fees are added only when the price is non-empty and the two fee values sum to more than
        // zero. The amount is scaled by 100 so it matches the fee values. For example "100.5" with
        // fees 200 and 0 gives 10050 + 200 = 10250, which StringUtil.toDecimalString then formats.
        // The int cast drops any fractional hundredths.
        if (!price.isEmpty() && resultCacheBean.foreignCardFee.priceValue + resultCacheBean.lipinkaFee
                .priceValue > 0) {
            price = StringUtil.toDecimalString((int) (StringUtil.toFloat(price) * 100.0F + resultCacheBean.foreignCardFee
                    .priceValue + resultCacheBean.lipinkaFee.priceValue));
        }
        price = "￥" + price;
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(price);
        // The currency sign and the digits get separate text styles. The spans cover [0,1) and
        // [1,end), so the whole string is styled.
        strBuilder.setSpan(new TextAppearanceSpan(getActivity(), R.style.flight_send_result_price_total_tag),
                0, "￥".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        strBuilder.setSpan(new TextAppearanceSpan(getActivity(), R.style.flight_send_result_price_total_detail),
                "￥".length(), price.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceText.setText(strBuilder);
    }

    private void bindOrderList() {
        // Orders are added in list order. The list has no null check, so it must be present
        // whenever the bean is bound.
        ArrayList<OrderInfoViewModel> orderList = resultCacheBean.flightOrderResultInfoModel.orderInfoViewModelList;
        LayoutInflater inflater = (LayoutInflater) CtripBaseApplication.getInstance().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams layoutParams;
        for (int i = 0; i < orderList.size(); i++) {
            final OrderInfoViewModel model = orderList.get(i);
            FlightOrderResultOrderInfo orderItem = (FlightOrderResultOrderInfo) inflater.inflate(R.layout.flight_order_result_order_item, null);
            orderItem.initView();
            bindOrderInfo(orderItem, model);
            // Each row is 44dip tall and fills the width.
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(44.0F));
            orderListContainer.addView(orderItem, layoutParams);
            // A 1px divider goes after every row except the last, so n rows get n-1 dividers.
            if (i != orderList.size() - 1) {
                View divider = new View(getContext());
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                divider.setBackgroundColor(Color.parseColor("#e4e4e9"));
                orderListContainer.addView(divider, layoutParams);
            }

            // A row is registered for root-view transitions only if setRootView was called before
            // binding.
            if (rootView != null) {
                rootView.addTransitionListener(orderItem);
            }

        }
    }

    private void bindOrderInfo(FlightOrderResultOrderInfo orderItem, final OrderInfoViewModel model) {
        // The passenger count is shown followed by a fixed suffix character.
        orderItem.passengerAmount.setText(model.passengerCount + "人");
        orderItem.passengerType.setText(model.orderDescription);
        if (model != null) {
            orderItem.orderId.setText(model.orderID + "");
            // A tap logs the "c_item" action code and then loads the detail for this row's order
            // ID. The model is final so the listener can capture it.
            orderItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CtripActionLogUtil.logCode("c_item");
                    requestOrderDetail(model.orderID);
                }
            });
        }

    }

    private void bindReminder() {
        // The reminder block appears only for a non-empty string; otherwise it keeps the
        // visibility set in the layout.
        final String tips = resultCacheBean.flightOrderResultInfoModel.reminder;
        if (!StringUtil.emptyOrNull(tips)) {
            reminderLayout.setVisibility(View.VISIBLE);
            reminderText.setSingleLine(true);
            reminderText.setEllipsize(TextUtils.TruncateAt.END);
            // Appends to whatever text the view already has, after removing the fixed label prefix
            // from the tip.
            reminderText.append(tips.replace("安全提醒：", ""));
            reminderToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles between single-line ellipsized text with the up arrow and full
                    // multi-line text with the down arrow. The flag is flipped after the views are
                    // updated.
                    if(reminderExpanded){
                        Drawable drawable= getResources().getDrawable(R.drawable.icon_arrow_down);
                        reminderToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        reminderText.setSingleLine(false);
                    } else {
                        Drawable drawable= getResources().getDrawable(R.drawable.icon_arrow_up);
                        reminderToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        reminderText.setSingleLine(true);
                    }

                    reminderExpanded = !reminderExpanded;
                }
            });
        }
    }

    private void bindFanxian() {
        // The line is shown only when the flag is set and the content at index 1 is non-empty;
        // otherwise it stays GONE and may let bindData hide the extra-info block.
        if (resultCacheBean.flightOrderResultInfoModel.hasFanxian) {
            String content = resultCacheBean.flightOrderResultInfoModel.getIntlCartridgeContent(1);
            if (!StringUtil.emptyOrNull(content)) {
                fanxianText.setVisibility(View.VISIBLE);
                fanxianText.setText(content);
            }
        }

    }


    private void bindStuInfo() {
        if (StringUtil.emptyOrNull(resultCacheBean.flightOrderResultInfoModel.mStuInfo)) {
            return;
        }
        // mStuInfo is pipe-separated: part 0 is the inline label, part 1 the dialog title, part 2
        // the dialog body. Fewer than three parts leaves the line hidden.
        String[] stuInfoContent = resultCacheBean.flightOrderResultInfoModel.mStuInfo.split("\\|");
        if (stuInfoContent.length > 2) {
            stuInfoText.setVisibility(View.VISIBLE);
            // A space and a two-character suffix are added after the label, and that suffix is
            // then replaced by the arrow image.
            SpannableString title = new SpannableString(stuInfoContent[0] + " " + "提示");

            Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_right_grey_small);

            // The image span draws nothing unless the drawable has bounds, so they are set here to
            // 13dip square.
            drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(13.0F),
                    DeviceInfoUtil.getPixelFromDip(13.0F));
            // The span covers the last two characters, which are exactly the added suffix, so the
            // arrow stands in for that text.
            title.setSpan(new ImageSpan(drawable), title.length() - 2, title.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stuInfoText.setText(title);

            final String[] data = stuInfoContent;
            stuInfoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No dialog is built if the fragment has already been detached, since the
                    // inflater needs the activity.
                    if (getActivity() != null) {
                        stuDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.flight_global_order_student_discount, null);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        stuDialogView.setLayoutParams(layoutParams);
                        // Tapping anywhere on the full-size dialog view closes it by removing the
                        // fragment with the same tag used to show it.
                        stuDialogView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (getFragmentManager() != null) {
                                    CtripFragmentExchangeController.removeFragment(getFragmentManager(), "STU_DIALOG_TAG");
                                }
                            }
                        });
                        TextView dialogTitle = (TextView) stuDialogView.findViewById(R.id.flight_order_result_stu_dialog_title);
                        TextView dialogContent = (TextView) stuDialogView.findViewById(R.id.flight_order_result_stu_dialog_content);
                        dialogTitle.setText(data[1]);
                        dialogContent.setText(data[2]);
                        // A CUSTOMER dialog with this tag makes the dialog manager call
                        // getCustomerView on this fragment, which returns the stuDialogView
                        // assigned above.
                        CtripDialogExchangeModel dialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER,
                                "STU_DIALOG_TAG").setHasTitle(false).setBackable(true).setSpaceable(true).creat();
                        if (getFragmentManager() != null) {
                            // The activity must be a CtripBaseActivity, because the cast here
                            // would fail otherwise.
                            CtripDialogManager.showDialogFragment(getFragmentManager(), dialogExchangeModel, GlobalOrderResultContentFragment.this, (CtripBaseActivity) getActivity());                        }
                    }
                }
            });
        }
    }


    private void requestOrderDetail(long orderId) {
        // The sender fills this empty bean with the response. The same bean is then handed to the
        // detail activity as its view data.
        IntlFlightOrderDetailCacheBean cacheBean = new IntlFlightOrderDetailCacheBean();
        SenderResultModel senderResultModel = IntFlightOrderResultSender.getInstance().
                sendGetIntlFlightOrderDetail(cacheBean, orderId);
        // Passes the new request's token under a fixed key, so that repeated taps on order rows
        // are tracked as one order-detail session.
        cancelOtherSession("SESSION_CANCEL_ORDER_DETAIL", senderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // The request can be cancelled and shows its own error information. It shows no cover and
        // opens MyGlobalOrderDetailActivity, with the option to go back.
        builder.setbIsCancleable(true).
                setbIsShowErrorInfo(true).
                setJumpFirst(true).
                setbShowCover(false).
                setJumpClass(MyGlobalOrderDetailActivity.class).
                setViewData(cacheBean).
                setbGoBack(true);
        // The request is dispatched at once, with this fragment as the callback.
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
    }

    public void setRootView(FlightOrderResultRootView rootView) {
        this.rootView = rootView;
    }

    /**
     * Runs for each normal notice, after the base class has handled it.
     */
    @Override
    public void showEmergencyNoticeNormal(FlightEmergencyNoticeModel messageModel) {
        super.showEmergencyNoticeNormal(messageModel);
        // The leading "i" is only a placeholder for the icon, and the space keeps the icon apart
        // from the text. Title and content are joined with no separator.
        SpannableString title = new SpannableString("i " + messageModel.title + messageModel.content);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_info);
        drawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(12.0F),
                DeviceInfoUtil.getPixelFromDip(12.0F));
        // Replaces index 0 (the "i") with a 12dip info icon. The notice text and its divider
        // become visible only once a notice arrives.
        title.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        emergencyNoticeText.setText(title);
        emergencyNoticeText.setVisibility(View.VISIBLE);
        emergencyDivider.setVisibility(View.VISIBLE);
    }
}
