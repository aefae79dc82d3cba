package ctrip.android.flight.view.inland.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightInlandOperateSourceEnum;
import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBeanV2;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightTransportCityViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightDateUtil;
import ctrip.android.flight.view.adapter.FilterTagAdapter;
import ctrip.android.flight.view.adapter.FlightInlandListAdapter;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.trace.FlightListTraceBuilder;
import ctrip.android.flight.view.common.util.FlightDialogManager;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.android.flight.view.common.util.FlightInlandListSectionHelper;
import ctrip.android.flight.view.common.view.FlightCommonDateSwitchView;
import ctrip.android.flight.view.common.widget.FlightBottomFloatListView;
import ctrip.android.flight.view.common.widget.ctcalendar.CtripCalendarViewForLowPriceReturn;
import ctrip.android.flight.view.common.widget.ctcalendar.CtripCalendarViewForSingleNinety;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarSelectExchangeModelBuilder;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCrossCalendarForInland;
import ctrip.android.flight.view.inland.view.FlightTransportView;
import ctrip.android.flight.viewmodel.common.model.FlightButtonViewModel;
import ctrip.android.flight.viewmodel.common.model.FlightDialogModel;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.ctcalendar.CtripCalendarManager;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class FlightListFragment extends FlightADFragment implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {

    /**
     * Static, so the flag is shared by all instances. In this class it is only ever set to true,
     * and only when the result status is nonzero.
     */
    private static boolean clearActivityFlag = false;
    private boolean filterRefresh;

    private boolean isInitialized;
    private FlightInlandListAdapter listAdapter;
    private View headerView;
    private boolean isReturnTrip;
    private int listStatus;
    private View clickedView;
    private int clickedPosition;
    private FlightInlandItemInformationModel clickedItem;
    /**
     * 紧急通知浮层View
     **/
    private View contentView;
    /**
     * 列表页缓存数据
     */
    protected FlightListBaseCacheBean listCacheBean;
    private LinearLayout contentLayout;
    private FlightBottomFloatListView flightFloatListView;
    protected View rootView;
    protected FilterTagAdapter topFilterAdapter;
    private FlightCommonDateSwitchView dateSwitchView;
    private FlightTransportView transportView;
    private List<FlightTransportCityViewModel> transportCityList = new ArrayList<>();
    private boolean footerVisible = false;
    /**
     * 是否打开过低价日历
     */
    private boolean hasLowPriceSub = false;
    /**
     * Starts at 4, the same state searchWithDates restores. State 2 suppresses the emergency
     * banner.
     */
    private int partProcessState = 4;
    /**
     * 为真时在下一次布局完成后上报渲染耗时
     */
    private boolean isDataLoaded = false;

    /**
     * 额外参数
     */
    private HashMap<String, String> extraParams = new HashMap<>();

    /**
     * 显示弹框：有两个按钮时使用自定义布局，否则显示单按钮弹框
     */
    private void showFlightDialog(String tag, final FlightDialogModel model, boolean spaceable, boolean backable) {
        // A null model shows nothing.
        if (model == null) {
            return;
        }
        // A null tag becomes "" before it is passed to the dialog builder.
        tag = tag == null ? "" : tag;
        // The two-button path requires non-null cancel and confirm buttons. The single-button path
        // requires a single button.
        if (model.isHasTwoButton()) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.flight_common_dialog_view_dialog_style, new FrameLayout(getActivity()), false);
            final TextView cancelText = (TextView) v.findViewById(R.id.text_dialog_cancel);
            TextView confirmText = (TextView) v.findViewById(R.id.text_dialog_confirm);
            TextView titletv = (TextView) v.findViewById(R.id.lb_flight_dialog_common_title);
            TextView dialogcontentTv = (TextView) v.findViewById(R.id.cancel_content_text);
            TextView cancelTxt = (TextView) v.findViewById(R.id.lb_flight_dialog_common_cancel);
            if (StringUtil.emptyOrNull(model.getDialogTitle())) {
                titletv.setVisibility(View.GONE);
            } else {
                titletv.setVisibility(View.VISIBLE);
                titletv.setText(model.getDialogTitle());
            }
            if (StringUtil.emptyOrNull(model.getDialogContext())) {
                dialogcontentTv.setVisibility(View.GONE);
            } else {
                dialogcontentTv.setVisibility(View.VISIBLE);
                dialogcontentTv.setText(model.getDialogContext());
            }
            if (StringUtil.emptyOrNull(model.getDialogSubContext())) {
                cancelTxt.setVisibility(View.GONE);
            } else {
                cancelTxt.setVisibility(View.VISIBLE);
                cancelTxt.setText(model.getDialogSubContext());
            }
            cancelText.setText(model.getCancelBtn().getBtnText());
            confirmText.setText(model.getConfirmBtn().getBtnText());
            // The dialog may be null, so both click handlers check it before dismissing.
            final CtripBaseDialogFragmentV2 dialog = FlightDialogManager.showCustomViewDialog(this, getActivity(), v, false, true, "");
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //UBT--用户操作
                    FlightActionLogUtil.logTraceForUserOpt("c_super_flight_choose", PageCode, "");
                    if (dialog != null) {
                        dialog.dismissSelf();
                    }
                }
            });
            confirmText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismissSelf();
                    }
                    //UBT--用户操作
                    FlightActionLogUtil.logTraceForUserOpt("c_super_flight_aggre", PageCode, "");
                    // The action type is read from listCacheBean.superFlightDialogModel, not from
                    // the model argument. TYPE_STAY keeps the user on the list.
                    FlightButtonViewModel.BtnActionType type = listCacheBean.superFlightDialogModel.getConfirmBtn().getActionType();
                    switch (type) {
                        case TYPE_STAY:
                            break;
                        default:
                            // Opens the detail page only for the item last clicked.
                            // clickedPosition defaults to 0, so it passes unless it was set to a
                            // negative value.
                            if (clickedItem != null && clickedView != null && clickedPosition >= 0) {
                                startTransitionToDetail(clickedItem, clickedView, clickedPosition);
                            }
                            break;
                    }
                }
            });
        } else {
            // Honors spaceable and backable, which the two-button path ignores.
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
            builder.setDialogTitle(model.getDialogTitle()).setDialogContext(model.getDialogContext())
                    .setDialogSubContext(model.getDialogSubContext()).setSingleText(model.getSingleBtn().getBtnText())
                    .setHasTitle(true).setSpaceable(spaceable).setBackable(backable);
            CtripDialogExchangeModel dataModel = builder.creat();
            CtripDialogManager.showDialogFragment(getFragmentManager(), dataModel, this, null);
        }
    }

    /**
     * Runs a new search for the given dates. The old transaction number and rows are cleared first
     * so stale results are not shown while loading.
     */
    private void searchWithDates(String go, String back) {
        clearTransactionNo();
        refreshPartProcessView(4);
        if (listAdapter != null) {
            listAdapter.clearData();
        }
        // The dates and source must be written to the cache before the sender runs. The search is
        // flagged as coming from the list page.
        listCacheBean.returnDate = back;
        listCacheBean.departDate = go;
        listCacheBean.isRecommendFirst = true;
        listCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.ListPageInquire;
        // A round trip goes through the return-list request, and everything else through the
        // one-way search.
        if (isReturnTrip) {
            sendReturnList(false);
        } else {
            sendListSearch(false);
        }
    }

    /**
     * Assumes rootView has already been inflated.
     */
    private void hideEmergencyNoticeTitle() {
        ((TextView) rootView.findViewById(R.id.emergency_notice)).setVisibility(View.GONE);
    }

    protected void popupRoundTripCalendar() {
        Calendar maxDate = FlightDateUtil.getEndDateForCalendar(true, DateUtil.getCurrentCalendar());
        // 出发日历最小日期
        Calendar departMinCalendar = DateUtil.getCalendarByDateStr(listCacheBean.departDate);
        long departDaysBetween = FlightDateUtil.getDaysBetween2Calendar(maxDate, departMinCalendar);
        // 距离最大日期不足15天时前移
        if (departDaysBetween < 15) {
            // Moves the depart minimum back so the calendar opens at least 15 days before maxDate.
            // For example, with maxDate 365 days from today and a depart date on day 360, the gap
            // is 5, so the date moves by 5 - 15 = -10 to day 350.
            departMinCalendar.add(Calendar.DAY_OF_MONTH, (int) (departDaysBetween - 15));
        }
        // 再前移15天，不早于今天
        long maxDays = FlightDateUtil.getDaysBetween2Calendar(departMinCalendar, DateUtil.getCurrentCalendar());
        if (maxDays >= 15) {
            departMinCalendar.add(Calendar.DAY_OF_MONTH, -15);
        } else {
            departMinCalendar = DateUtil.getCurrentCalendar();
        }

        // 返程日历最小日期
        Calendar arrivalMinCalendar = DateUtil.getCalendarByDateStr(listCacheBean.returnDate);
        long arrivalDaysBetween = FlightDateUtil.getDaysBetween2Calendar(maxDate, arrivalMinCalendar);
        if (arrivalDaysBetween < 15) {
            arrivalMinCalendar.add(Calendar.DAY_OF_MONTH, (int) (arrivalDaysBetween - 15));
        }
        long maxArrivalDays = FlightDateUtil.getDaysBetween2Calendar(arrivalMinCalendar, DateUtil.getCurrentCalendar());
        if (maxArrivalDays >= 15) {
            arrivalMinCalendar.add(Calendar.DAY_OF_MONTH, -15);
        } else {
            arrivalMinCalendar = DateUtil.getCurrentCalendar();
        }

        FlightCalendarSelectExchangeModelBuilder builder = new FlightCalendarSelectExchangeModelBuilder();
        // The selected dates are parsed again because Calendar.add changed the min-date instances
        // in place. Reusing those would move the highlighted dates too.
        builder.setDepartMinDate(departMinCalendar).setReturnMinDate(arrivalMinCalendar)
                .setmDepartSelectedDate(DateUtil.getCalendarByDateStr(listCacheBean.departDate))
                .setmReturnSelectedDate(DateUtil.getCalendarByDateStr(listCacheBean.returnDate));
        // Both cities and the selected class must be set in the cache.
        builder.setDepartCityCode(listCacheBean.departCity.cityCode);
        builder.setArriveCityCode(listCacheBean.arriveCity.cityCode);
        builder.setDepartCityId(listCacheBean.departCity.cityID);
        builder.setArriveCityId(listCacheBean.arriveCity.cityID);
        builder.setDepartText(listCacheBean.departCity.cityName);
        builder.setmArriveCityText(listCacheBean.arriveCity.cityName);
        builder.setGradeValue(listCacheBean.flightFilterModel.selectFlightClass.dataValue);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_CtripCalendarModel", builder.creat());
        final FlightCrossCalendarForInland flightCalendarDialog = new FlightCrossCalendarForInland();
        flightCalendarDialog.setArguments(bundle);
        flightCalendarDialog.setFlightCrossCalendarListener(new FlightCrossCalendarForInland.CalendarDoubleSelectListener() {
            @Override
            public void onDateDoubleSelected(Calendar departCalendar, Calendar arrivalCalendar) {
                // Applies the chosen dates first, then closes the calendar.
                onCalendarDoubleSelected(departCalendar, arrivalCalendar);
                flightCalendarDialog.dismissSelf();
            }
        });
        // Added over android.R.id.content under this tag, with empty enter and exit animations.
        CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), flightCalendarDialog,
                android.R.id.content, "tagFlightCrossCalendarForInland", 0, R.anim.v_fragment_empty_animation, R.anim.v_fragment_empty_animation, 0);
    }

    /**
     * 请求90天低价后打开单程低价日历
     */
    protected void popupLowPriceCommonCalendar(Calendar minDate, Calendar maxDate, int totalMonth, Calendar selectedDate, String tagTitle) {
        // Set before the request, so it records the attempt to open the calendar even if no
        // activity is available.
        this.hasLowPriceSub = true;
        // One adult is always sent. Child and baby counts are 1 only when the cache says those
        // ticket types are supported. adultSize is passed in two argument positions.
        int adultSize = 1;
        int childSieze = listCacheBean.supportInlandChildTicketType ? 1 : 0;
        int babySize = listCacheBean.supportInlandBabyTicketType ? 1 : 0;
        String grade = listCacheBean.flightFilterModel.selectFlightClass.dataValue;
        SenderResultModel senderModel = FlightCommonSender.getIns().sendSearch90DaysLowestPrice(listCacheBean, adultSize, listCacheBean.departCity.cityCode, listCacheBean.arriveCity.cityCode,
                listCacheBean.departCity.cityID, listCacheBean.arriveCity.cityID,
                false, adultSize, childSieze, babySize, grade);
        CtripBussinessExchangeModel model = new CtripBussinessExchangeModel(new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel).setViewData(listCacheBean));
        if (getActivity() != null && getActivity() instanceof CtripBaseActivity) {

            // Uses the same calendar code, 12292, as the round-trip low-price calendar.
            CtripCalendarModel calendarModel = new CtripCalendarModel.CalendarSelectExchangeModelBuilder(12292)
                    .setCalendarFragment(CtripCalendarViewForSingleNinety.class)
                    .setBussinessSendExchangeModel(model)
                    .setmMinDate(minDate).setmMaxDate(maxDate)
                    .setbIsLeft(true)
                    .setbCanChooseSameDay(true)
                    .setmSelectedDate(selectedDate)
                    .setnTotalMonth(totalMonth)
                    .setmTitleText(tagTitle)
                    .creat();
            if (getActivity() != null && getActivity() instanceof CtripBaseActivity) {
                CtripCalendarManager.goCalendar(getActivity(), calendarModel);
                // Called right after starting the calendar so that it slides in from the bottom.
                getActivity().overridePendingTransition(R.anim.view_bottom_in, R.anim.view_bottom_hide);
            }
        }
    }

    /**
     * 打开往返低价日历
     */
    protected void popupLowPriceReturnCommonCalendar(Calendar minDate, Calendar maxDate, int totalMonth, Calendar selectedDate, String tagTitle) {
        // Unlike the one-way variant, no price request is attached to this calendar.
        this.hasLowPriceSub = true;
        if (getActivity() != null && getActivity() instanceof CtripBaseActivity) {
            CtripCalendarModel calendarModel = new CtripCalendarModel.CalendarSelectExchangeModelBuilder(12292)
                    .setCalendarFragment(CtripCalendarViewForLowPriceReturn.class)
                    .setmMinDate(minDate).setmMaxDate(maxDate)
                    .setbIsLeft(true)
                    .setbCanChooseSameDay(true)
                    .setmSelectedDate(selectedDate)
                    .setnTotalMonth(totalMonth)
                    .setmTitleText(tagTitle)
                    .creat();
            if (getActivity() != null && getActivity() instanceof CtripBaseActivity) {
                CtripCalendarManager.goCalendar(getActivity(), calendarModel);
                getActivity().overridePendingTransition(R.anim.view_bottom_in, R.anim.view_bottom_hide);
            }
        }
    }

    @Override
    public View getCustomerView(String tag) {
        View view = null;
        // Returns the view for the given dialog tag, or null for an unknown tag or a detached
        // activity.
        if (tag.equals("RECOMMEND_ROUND_MORE_DATE")) {
            if (getActivity() != null) {

                FlightMaskFragment tempContent = new FlightMaskFragment(getActivity());
                view = tempContent;
                tempContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                tempContent.setGravity(Gravity.CENTER);
                tempContent.setLayoutPadding(0, 100, DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 2.0F), 0);
                LinearLayout recommendLayout = createRecommendLayout();

                tempContent.addPromptValue(recommendLayout, true);
                tempContent.setScrollClickToRemove(getFragmentManager(), tag);
            }
        } else if (tag.equals("tag_flight_emergency_notice_dialog")) {
            // This is null once the notice has been dismissed.
            return contentView;
        } else if ("tag_segment_info".equals(tag) && getActivity() != null) {
            //去程航段信息浮层
            FlightDetailMaskView maskView = new FlightDetailMaskView(getActivity());
            maskView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            maskView.setGravity(Gravity.CENTER);
            maskView.setOnClickeOutSpaceListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The double-click guard keeps a fast double tap from removing the overlay
                    // twice.
                    if (!CheckDoubleClick.isFastDoubleClick()) {
                        removeChildView("tag_segment_info");
                    }
                }
            });
            // The V2 cache is checked before FlightListReturnCacheBean. Any other cache type
            // returns null, since view is still unset here.
            if (listCacheBean instanceof FlightListReturnCacheBeanV2) {
                maskView.renderView(false, true, -1, ((FlightListReturnCacheBeanV2) listCacheBean).flightSegmentListForGo);
            } else if (listCacheBean instanceof FlightListReturnCacheBean) {
                maskView.renderView(false, true, -1, ((FlightListReturnCacheBean) listCacheBean).flightTransitionGoViewModel.flightSegmentList);
            } else {
                return view;
            }
            view = maskView;
        }
        return view;
    }

    public boolean isNoResultTag() {
        // Any nonzero resultStatus counts as "no result".
        return listCacheBean.resultStatus != 0;
    }

    public void setClearActivity() {
        if (listCacheBean.resultStatus != 0) {
            clearActivityFlag = true;
        }
    }

    public boolean isSingleRecommendRound() {
        // True only for a return-type cache, on the return trip, with isSingleRecommendRound set.
        return listCacheBean instanceof FlightListReturnCacheBean ? isReturnTrip ? ((FlightListReturnCacheBean) listCacheBean).isSingleRecommendRound : false : false;
    }

    public void addChildView(String pageTag) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder
                builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, pageTag);
        builder.setTag(pageTag).setBackable(true).setSpaceable(true);
        CtripDialogExchangeModel dataModel = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), dataModel, this, (CtripBaseActivity) getActivity());
    }

    public void removeChildView(String pageTag) {
        CtripFragmentExchangeController.removeFragment(getFragmentManager(), pageTag);
    }

    /**
     * 返程X航特惠列表是否为空
     */
    public boolean isXFltListEmpty() {
        // True only on the return leg of the X-deal list when no section item is visible.
        return isReturnTrip && listCacheBean.isReturnXHangTeHui && FlightInlandListSectionHelper.countVisibleItemsIn(listCacheBean.flightSectionList) == 0;
    }

    private void bindListAdapter() {
        //默认绑定adapter
        flightFloatListView.setAdapter(listAdapter);
        // Animation is enabled only after the adapter is attached.
        listAdapter.enableAnimation();
    }

    private void resetGuid() {
        if (listCacheBean != null) {
            // Each call replaces the GUID. A null cache is skipped.
            listCacheBean.gUID = GUIDGenerator.generate();
        }
    }

    /**
     * 列表布局完成后上报一次渲染耗时记录
     */
    private void addLayoutTraceListener() {
        flightFloatListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //view渲染完成后统计
                if (FlightListFragment.this.isDataLoaded && FlightLogTracker.getInstance().isLogTraceOpen()) {
                    // Clearing the flag first makes each load report at most once.
                    FlightListFragment.this.isDataLoaded = false;
                    FlightLogTranceTypeEnum logTypeEnum = FlightLogTraceUtil.getLogTypeAtFlightSender(listCacheBean, true);
                    FlightLogTracker.getInstance().addTimestampRecord(logTypeEnum, "viewReloadFinishTime");
                    FlightLogTracker.getInstance().addRecord(logTypeEnum, FlightLogTraceUtil.createInlandListExtraParams(listCacheBean));
                    FlightLogTracker.getInstance().sendRecord(logTypeEnum);
                }
            }
        });
    }

    @Override
    public com.alibaba.fastjson.JSONObject getActionTrace() {
        // No cache means no trace.
        if (FlightListFragment.this.listCacheBean == null) return null;
        // The builder is created once, then reset with the current fields on every call so the
        // trace reflects the latest state. A plugin of another type is returned unchanged.
        if (flightLogTracePlugin == null) {
            flightLogTracePlugin = new FlightListTraceBuilder(this.listCacheBean, this.transportCityList,
                    this.isReturnTrip, this.listCacheBean.flightSectionList, dateSwitchView, this.listAdapter, this.extraParams);
        } else if (flightLogTracePlugin instanceof FlightListTraceBuilder) {
            ((FlightListTraceBuilder) flightLogTracePlugin).reset(this.listCacheBean, this.transportCityList,
                    this.isReturnTrip, this.listCacheBean.flightSectionList, dateSwitchView, this.listAdapter, this.extraParams);
        }
        return flightLogTracePlugin.toJson();
    }

    @Override
    public void showEmergencyNoticeStrict(FlightEmergencyNoticeModel emergencyNotice) {
        // contentView must be built before the dialog is shown. getCustomerView hands it out for
        // the "tag_flight_emergency_notice_dialog" tag.
        super.showEmergencyNoticeStrict(emergencyNotice);
        contentView = View.inflate(getActivity(), R.layout.flight_emergency_notice_view, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        contentView.setLayoutParams(layoutParams);
        TextView title = (TextView) contentView.findViewById(R.id.emergency_title);
        TextView content = (TextView) contentView.findViewById(R.id.emergency_content);
        TextView search = (TextView) contentView.findViewById(R.id.emergency_search);
        title.setText(emergencyNotice.title);
        content.setText(emergencyNotice.content);
        search.setText(emergencyNotice.buttonText);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissEmergencyNotice();
            }
        });
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "tag_flight_emergency_notice_dialog");
        // Not backable and not spaceable, so only the button closes this notice.
        builder.setHasTitle(false).setBackable(false).setSpaceable(false);
        CtripDialogExchangeModel model = builder.creat();
        // Without a fragment manager no dialog appears, but contentView is still kept.
        if (getFragmentManager() != null) {
            CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivity) getActivity());
        }
    }

    @Override
    public void showEmergencyNoticeImportance(FlightEmergencyNoticeModel emergencyNoticeModel) {
        super.showEmergencyNoticeImportance(emergencyNoticeModel);
        // In state 2 the banner is left exactly as it was, even when the model is null.
        if (partProcessState == 2) return;
        TextView emergencyTitle = (TextView) rootView.findViewById(R.id.emergency_notice);
        if (emergencyNoticeModel == null) {
            emergencyTitle.setVisibility(View.GONE);
        } else {
            emergencyTitle.setVisibility(View.VISIBLE);
            // Title and content are joined with no separator.
            emergencyTitle.setText(emergencyNoticeModel.title + emergencyNoticeModel.content);
        }
    }

    private void dismissEmergencyNotice() {
        if (getFragmentManager() != null) {
            CtripFragmentExchangeController.removeFragment(getFragmentManager(), "tag_flight_emergency_notice_dialog");
            // contentView is cleared only when the fragment manager exists.
            contentView = null;
        }
    }

    //点击 uncheck and check logic
    protected void dealWithTagClick(FlightFilterTagViewModel tagModel) {
        // A null tag is ignored. Otherwise the selection toggles, and the event is logged with the
        // tag name before the state changes.
        if (tagModel != null) {
            HashMap map = new HashMap<>();
            map.put("content", tagModel.name);
            if (tagModel.isSelected) {
                //取消Tag事件
                CtripActionLogUtil.logCode("c_filtertag_uncheck", map);
                tagModel.isSelected = false;
                unCheckTagInListTop(tagModel);
            } else {
                CtripActionLogUtil.logCode("c_filtertag_check", map);
                tagModel.isSelected = true;
                addTagInFilter(tagModel);
            }
            topFilterAdapter.notifyDataSetChanged();
            // 按筛选条件重建列表分组
            listCacheBean.flightSectionList = FlightInlandListSectionHelper.
                    buildSectionList(listCacheBean, listCacheBean.flightInforItemList, listCacheBean.flightFilterModel, listCacheBean.flightSortType);
            refreshList(true);
            refreshTopFilterView();
            resetFilterBtn();
            //当筛选点击时 隐藏经转提示
            if (transportView != null) {
                transportView.hideTransportTipView();
            }
        }
    }

}
