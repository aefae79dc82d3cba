/*
 * Shows the outcome of an inland flight change from a FlightChangeResultCacheBean passed in as
 * view data. The screen covers the result message, the route, the new flight's departure and
 * details, the change fee, a row of workflow steps, the order number and any related orders.
 * onCreateView builds all of it in one pass. onClick is shared by the order rows, the
 * continue-change row and the finish button, and ignores fast repeated clicks. It either opens
 * order detail through jumpToOrderDetail, which sends an order-detail request and routes to
 * FlightOrderDetailActivity, or returns to FlightChangeActivity with single-top and clear-top
 * flags. Related-order rows carry their order model as a view tag, so the shared handler knows
 * which order was tapped.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
import ctrip.android.flight.business.flight.model.RelevanceOrderInformationModel;
import ctrip.android.flight.business.flightCommon.model.WorkflowInformationModel;
import ctrip.android.flight.sender.common.util.FlightSenderUtil;
import ctrip.android.flight.sender.inland.bean.FlightChangeResultCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightOrderDetailCacheBean;
import ctrip.android.flight.sender.inland.sender.FlightOrderDetailSender;
import ctrip.android.flight.view.common.util.FlightH5UrlUtil;
import ctrip.android.flight.view.inland.FlightChangeActivity;
import ctrip.android.flight.view.inland.FlightOrderDetailActivity;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.CtripWebView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;

import java.util.HashMap;
import java.util.Map;

public class FlightChangeResultFragment extends CtripServiceFragment implements View.OnClickListener {

    /**
     * Set from mViewData, or replaced by an empty bean when none was given. onCreateView still
     * reads currChangeItem and totalPrice without null checks, so the caller must fill them.
     */
    private FlightChangeResultCacheBean cacheBean;
    /**
     * Parent layout that addWorkflowItems fills with one view per workflow step.
     */
    private LinearLayout workFlowLayout;
    /**
     * Holds one inflated row per non-null related order.
     */
    private LinearLayout relativeOrderContainer;
    /**
     * Whole related-orders section, hidden when there is no row to show.
     */
    private View relativeOrderLayout;
    /**
     * Made visible only when workflow steps exist.
     */
    private View webViewLayout;
    private CtripWebView webView;

    // 客服
    private CtripTitleView.SimpleTitleClickListener titleClickListener = new CtripTitleView.SimpleTitleClickListener(){
        @Override
        public void onButtonClick(View view) {
            CtripActionLogUtil.logCode("c_customer_service");
            String userHotlineHtml = FlightH5UrlUtil.getCustomerServiceUrl();
            CtripH5Manager.goToH5Container(getActivity(), userHotlineHtml, "");
        }
    };
    /**
     * Wired to this fragment's onClick, which handles it through the finish branch.
     */
    private Button finishButton;

    public static FlightChangeResultFragment newInstance(Bundle bundle) {
        FlightChangeResultFragment fragment = new FlightChangeResultFragment();
        // The bundle is passed on as given, even when it is null.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // When CheckDoubleClick reports a fast repeat, the whole click is dropped, so one tap
        // cannot start two navigations.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            if (view.getId() == R.id.change_order_adult_layout) {
                CtripActionLogUtil.logCode("c_adult_detail");
                jumpToOrderDetail(cacheBean.orderId);
            } else if (view.getId() == R.id.change_child_order_layout) {
                // The tag is set by bindRelativeOrders. A row without a tag does nothing.
                RelevanceOrderInformationModel relevanceOrderInformationModel = (RelevanceOrderInformationModel) view.getTag();
                if (relevanceOrderInformationModel != null) {
                    // Builds the log title: "关联" gets "的儿童" for a child order, "的婴儿" for an infant
                    // order, and nothing for an adult order. Any other type stays as "关联".
                    String relativeOrder = "关联";
                    if (relevanceOrderInformationModel.orderType == BasicPassengerTypeEnum.Child) {
                        relativeOrder += "的儿童";
                    } else if (relevanceOrderInformationModel.orderType == BasicPassengerTypeEnum.Adult) {
                        relativeOrder += "";
                    } else if (relevanceOrderInformationModel.orderType == BasicPassengerTypeEnum.Baby) {
                        relativeOrder += "的婴儿";
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("title", relativeOrder);
                    CtripActionLogUtil.logCode("c_related_order", map);
                    jumpToOrderDetail(relevanceOrderInformationModel.orderId);
                }
            } else if (view.getId() == R.id.change_continue_layout) {
                CtripActionLogUtil.logCode("c_change_continue");
                // Carries the changed item, the names and the segment id back to
                // FlightChangeActivity. With CLEAR_TOP and SINGLE_TOP, a running instance in the
                // task has the activities above it closed and receives this intent instead of
                // being recreated.
                Intent intent = new Intent(getActivity(), FlightChangeActivity.class);
                intent.putExtra("item", cacheBean.currChangeItem);
                intent.putExtra("names", cacheBean.names);
                intent.putExtra("segmentId", cacheBean.segmentId);
                intent.putExtra("", 4);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else if (view.getId() == R.id.finish_btn) {
                CtripActionLogUtil.logCode("c_finish");
                // Uses the same flags without order data, then also finishes the activity hosting
                // this fragment.
                Intent intent = new Intent(getActivity(), FlightChangeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("", 2);
                startActivity(intent);
                getActivity().finish();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_inland_endorse_result";
        cacheBean = (FlightChangeResultCacheBean) mViewData;
        if (cacheBean == null) {
            cacheBean = new FlightChangeResultCacheBean();
        }

        // Inflated with no parent, so the root's own layout params are not resolved against the
        // container.
        View changeResultView = inflater.inflate(R.layout.flight_change_result_fragment, null);
        TextView changeTip = (TextView)changeResultView.findViewById(R.id.change_tip);
        TextView changeInfo = (TextView)changeResultView.findViewById(R.id.change_info);
        TextView changeInfoRemark1 = (TextView)changeResultView.findViewById(R.id.change_info_remark1);
        TextView changeInfoRemark2 = (TextView)changeResultView.findViewById(R.id.change_info_remark2);
        TextView changePrice = (TextView)changeResultView.findViewById(R.id.change_price);
        TextView changeCurrency = (TextView)changeResultView.findViewById(R.id.change_currency);
        View changeContinueLayout = changeResultView.findViewById(R.id.change_continue_layout);

        relativeOrderContainer = (LinearLayout)changeResultView.findViewById(R.id.change_order_child_container);
        relativeOrderLayout = changeResultView.findViewById(R.id.change_order_child);
        webView = (CtripWebView)changeResultView.findViewById(R.id.carwebview);
        webViewLayout = changeResultView.findViewById(R.id.webview_layout);
        workFlowLayout = (LinearLayout)changeResultView.findViewById(R.id.work_flow);
        View adultOrderLayout = changeResultView.findViewById(R.id.change_order_adult_layout);
        adultOrderLayout.setVisibility(View.GONE);
        TextView adultOrderNumber = (TextView)changeResultView.findViewById(R.id.change_order_adult);
        CtripTitleView titleView = (CtripTitleView) changeResultView.findViewById(R.id.flight_change_titlebar);
        finishButton = (Button)changeResultView.findViewById(R.id.finish_btn);

        // Labels the order by ticket type: child, adult or infant. Any other type leaves the label
        // empty. For example, an adult ticket with orderId 123 shows "成人订单：123".
        String ticketTypeStr = "";
        if (cacheBean.ticketType == BasicPassengerTypeEnum.Child) {
            ticketTypeStr = "儿童";
        } else if (cacheBean.ticketType == BasicPassengerTypeEnum.Adult) {
            ticketTypeStr = "成人";
        } else if (cacheBean.ticketType == BasicPassengerTypeEnum.Baby) {
            ticketTypeStr = "婴儿";
        }
        adultOrderNumber.setText(ticketTypeStr + "订单：" + cacheBean.orderId);

        // Runs before the texts are set. When steps exist, it also makes webViewLayout visible.
        addWorkflowItems(workFlowLayout);
        changeTip.setText(cacheBean.resultMessage);
        changeInfo.setText(cacheBean.departCity + " - " + cacheBean.arriveCity);
        // All three parts come from the same departTime string: the date in DateUtil's format, the
        // weekday in parentheses, and the time, followed by "起飞".
        changeInfoRemark1.setText(DateUtil.CalendarStrBySimpleDateFormat(cacheBean.currChangeItem.departTime, 7)
                 + " (" + DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(cacheBean.currChangeItem.departTime)) + ") "
                 + DateUtil.getTimeStrFromDateString(cacheBean.currChangeItem.departTime)
                 + " 起飞");
        // The airline short name and the flight number are joined with no space, then the craft
        // description and the class grade name follow, separated by " | ".
        changeInfoRemark2.setText(cacheBean.currChangeItem.airlineSName + cacheBean.currChangeItem.flightNo
                            + " | " + cacheBean.currChangeItem.craftDesc
                            + " | " + FlightSenderUtil.getClassGradeName(cacheBean.currChangeItem.classGrade));
        // 如果改签费用为负，显示“待确认”
        if (cacheBean.totalPrice.priceValue < 0) {
            // Both non-positive cases clear the currency so only the word shows, in the gray
            // style.
            changeCurrency.setText("");
            changePrice.setText("待确认");
            changePrice.setTextAppearance(getActivity(), R.style.FtFlightLargeTextGray);
            // 如果改签费为0，显示“免费”
        } else if (cacheBean.totalPrice.priceValue == 0) {
            changeCurrency.setText("");
            changePrice.setText("免费");
            changePrice.setTextAppearance(getActivity(), R.style.FtFlightLargeTextGray);
        } else {
            // Only a positive fee shows a number, taken from the display string and shown in the
            // orange style. changeCurrency is not touched in this branch.
            changePrice.setText(cacheBean.totalPrice.getPriceValueForDisplay());
            changePrice.setTextAppearance(getActivity(), R.style.FtFlightLargeTextOrange);
        }

        // The continue-change row shows only when isShowContinueChange is set. Its listener is
        // attached either way.
        changeContinueLayout.setVisibility(cacheBean.isShowContinueChange ? View.VISIBLE : View.GONE);
        changeContinueLayout.setOnClickListener(this);
        adultOrderLayout.setOnClickListener(this);
        titleView.setOnTitleClickListener(titleClickListener);
        finishButton.setOnClickListener(this);
        // Runs last, because it needs relativeOrderContainer and relativeOrderLayout already
        // looked up into fields.
        bindRelativeOrders();
        return changeResultView;
    }

    /**
     * Adds one clickable row per non-null related order and tags each row with its order for
     * onClick. The section is hidden when the list is null, empty or holds only nulls. For
     * example, [null, childOrder] yields one row, "关联的儿童订单：<id>". The container is cleared first,
     * so binding again does not duplicate rows.
     */
    private void bindRelativeOrders() {
        if (cacheBean.relativeOrders != null && !cacheBean.relativeOrders.isEmpty()) {
            relativeOrderContainer.removeAllViews();
            boolean isShowRelevant = false;
            for (RelevanceOrderInformationModel orderInfo : cacheBean.relativeOrders) {
                if (orderInfo != null) {
                    isShowRelevant = true;
                    // Inflates with the application instance's inflater and no parent.
                    View item = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.flight_change_result_order_item, null);
                    TextView info = (TextView)item.findViewById(R.id.change_info_1);
                    String temp = "关联";
                    if (orderInfo.orderType == BasicPassengerTypeEnum.Child) {
                        temp += "的儿童";
                    } else if (orderInfo.orderType == BasicPassengerTypeEnum.Adult) {
                        temp += "";
                    } else if (orderInfo.orderType == BasicPassengerTypeEnum.Baby) {
                        temp += "的婴儿";
                    }
                    info.setText(temp + "订单：" + orderInfo.orderId);
                    View layout = item.findViewById(R.id.change_child_order_layout);
                    layout.setTag(orderInfo);
                    layout.setOnClickListener(this);
                    relativeOrderContainer.addView(item);
                }
            }
            if (!isShowRelevant) {
                relativeOrderLayout.setVisibility(View.GONE);
            }
        } else {
            relativeOrderLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a fresh detail bean (this local shadows the field) and builds the order-detail
     * request for orderId. The request is wrapped as a jump-first business model aimed at
     * FlightOrderDetailActivity, with single-top and clear-top flags and extras asking for a
     * refresh of that orderId. getTargetNow then runs it with this fragment and the host activity.
     * The host activity must be a CtripBaseActivityV2, or the cast fails.
     */
    private void jumpToOrderDetail(long orderId) {
        FlightOrderDetailCacheBean cacheBean = new FlightOrderDetailCacheBean();
        SenderResultModel senderResultModel = FlightOrderDetailSender.getInstance().sendGetFlightOrderDetail(cacheBean, orderId, "");
        CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_ISNEED_REFRESH", true);
        bundle.putLong("orderId", orderId);
        modelBuilder.setViewData(cacheBean).setJumpFirst(true)
                .setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(FlightOrderDetailActivity.class))
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setExtraData(bundle);
        CtripServerManager.getTargetNow(modelBuilder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Adds one step view per workflow model. Highlighted steps keep the layout's icon and use blue
     * text. Other steps get the not-done icon and gray text. Nothing happens when the list is null
     * or empty.
     */
    private void addWorkflowItems(LinearLayout layout) {
        if (null != cacheBean.workflowInfoList && cacheBean.workflowInfoList.size() > 0) {
            webViewLayout.setVisibility(View.VISIBLE);
            for (WorkflowInformationModel model : cacheBean.workflowInfoList) {
                View workFlowView = getActivity().getLayoutInflater().inflate(R.layout.flight_change_ticket_assignment_status, null);
                ImageView statusIV = (ImageView) workFlowView.findViewById(R.id.ph_change_step_ico);
                if (model.isHighlight) {
                    TextView processInfo = (TextView) workFlowView.findViewById(R.id.ph_work_step_text);
                    processInfo.setText(model.workflowName);
                    processInfo.setTextAppearance(getActivity(), R.style.FtFlightSearchPickupFilterBlueTxt);
                } else {
                    statusIV.setBackgroundResource(R.drawable.flight_ico_success_icon_no);
                    TextView processInfo = (TextView) workFlowView.findViewById(R.id.ph_work_step_text);
                    processInfo.setText(model.workflowName);
                    processInfo.setTextAppearance(getActivity(), R.style.FtFlightSearchPickupFilterGrayTxt);
                }
                // Hides the trailing arrow when the model's indexOf position equals size - 1. For
                // example, with three distinct steps, only the third loses its arrow.
                if (cacheBean.workflowInfoList.indexOf(model) == (cacheBean.workflowInfoList.size() - 1)) {
                    ImageView arrow = (ImageView) workFlowView.findViewById(R.id.ph_change_right_arrow);
                    arrow.setVisibility(View.GONE);
                }
                layout.addView(workFlowView);
            }
        }
    }
}
