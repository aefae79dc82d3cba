/*
 * Drives the check-in list screen: it loads the user's check-in flights, shows them through
 * SeatSelectListAdapter, and sends each action on to a passenger check-in, a seat choice, a
 * cancellation, a share or the check-in time chart. loadCheckInList fills listCacheBean through
 * the list sender, and the loading layout's loadOver then calls refreshCheckInList, which copies
 * the flights into checkInList. An empty result switches to requestOtherCheckInRules, which stores
 * the returned guidance model and either shows the time chart or opens FlightInquireActivity.
 * listCacheBean is the shared state: navigation sets its selectedInfoViewModel, sharing reads that
 * selection back, and the chart builders read its guidance model. Dialogs are told apart by tag
 * strings, and the callback methods route them on; the stored cancel pair must be set by
 * handleCancelCheckIn before the positive button of the cancel dialog arrives.
 */
package ctrip.android.flight.view.checkin.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightBookSeatCheckInStatusTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCancelCheckInAuthCodeTypeEnum;
import ctrip.android.flight.business.enumclass.PageFromEnum;
import ctrip.android.flight.business.flight.model.FlightCheckInGuidanceChartNodeInformationModel;
import ctrip.android.flight.business.flight.model.FlightCheckInGuidanceDescriptionContentInformationModel;
import ctrip.android.flight.business.flight.model.FlightCheckinGuidanceModel;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInInfoCacheBean;
import ctrip.android.flight.sender.checkin.bean.FlightCheckInListCacheBean;
import ctrip.android.flight.sender.checkin.bean.FlightSeatChooseCacheBean;
import ctrip.android.flight.sender.checkin.model.FlightCheckInInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.android.flight.sender.checkin.sender.FlightCheckInInfoSender;
import ctrip.android.flight.sender.checkin.sender.FlightCheckInListSender;
import ctrip.android.flight.sender.checkin.sender.FlightSeatChooseSender;
import ctrip.android.flight.view.checkin.FlightCheckInCancelActivity;
import ctrip.android.flight.view.checkin.FlightCheckInPassengerActivity;
import ctrip.android.flight.view.checkin.SeatSelectActivity;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.core.util.CallUtil;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareInterface;
import ctrip.business.share.CTShareModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.ISenderCallBack;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.PageTagConstant;
import ctrip.android.flight.bean.common.FlightCacheBean;

import java.util.ArrayList;

/**
 * Lists the flights that can be checked in online and offers seat selection,
 * cancelling a check-in and the check-in time chart.
 */
public class SeatSelectListFragment extends CtripServiceFragment implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {
    private ListView listView;
    /**
     * Built around this fragment in onCreateView; refreshCheckInList calls notifyDataSetChanged on
     * it after checkInList has been replaced.
     */
    private SeatSelectListAdapter adapter;
    private CtripLoadingLayout loadingLayout;
    private LinearLayout container;
    /**
     * Shared cache of the list screen. onCreate takes it from mViewData, updateListData can
     * replace it, and loadCheckInList creates it when it is missing. refreshCheckInList,
     * requestCheckInRules, goToSeatChoose and buildShareModel use it without a null check, so it
     * has to be set before they run.
     */
    FlightCheckInListCacheBean listCacheBean;
    /**
     * When true and listCacheBean is present, onCreateView shows the cached data and sends no
     * request; updateListData sets it when it has to defer a refresh.
     */
    private boolean loadDirectly;
    /**
     * Holds the last view given to showTimeChartDialog; getCustomerView hands it back when the
     * dialog asks for timeChartTag content.
     */
    private View timeChartView;
    /**
     * Made visible only when refreshCheckInList finds at least one flight.
     */
    private View giftTipView;
    /**
     * These tags name the dialogs. The button callbacks compare the cancel, success and error tags
     * ignoring case, while getCustomerView uses exact equals for the message and chart tags.
     */
    private final String checkinMessageTag = "tag_checkin_message";
    private final String timeChartTag = "tag_checkin_time_chart";
    private final String cancelCheckinTag = "tag_cancel_checkin";
    private final String cancelSuccessTag = "tag_cancel_checkin_success";
    private final String detrErrorTag = "tag_dialog_detr_error";
    /**
     * Replaced by a new ArrayList copy on each refresh, so the fragment holds its own list object
     * rather than the bean's list itself.
     */
    ArrayList<FlightCheckInInformationViewModel> checkInList = new ArrayList<>();
    /**
     * When set in the arguments, onCreate requests the general rules at once with the no-data page
     * origin, before any view exists.
     */
    private boolean needGoConfirm;
    /**
     * Inside FlightInquireActivity the list is requested on view creation only when this is true;
     * updateListData clears it when it defers.
     */
    private boolean needRefresh = false;
    /**
     * Sent on to the passenger page and used to pick the page origin of the general rules request;
     * requestOtherCheckInRules also sets it to true when the current node is the last chart node.
     */
    boolean fromTravelSchedule = false;
    /**
     * Decides whether the server's no-data prompt dialog appears; cleared when an empty list was
     * reached from the travel schedule.
     */
    boolean showNoDataHint = true;
    // flight and passenger of the check-in waiting to be cancelled
    private FlightCheckInInformationViewModel cancelInfoModel;
    FlightCheckInPassengerInformationViewModel cancelPassengerModel;

    /**
     * The bundle is read back in onCreate under the key_is_* boolean keys; missing keys default to
     * false.
     */
    public static SeatSelectListFragment newInstance(Bundle bundle) {
        SeatSelectListFragment fragment = new SeatSelectListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments none of the flags are read, and listCacheBean stays unset until a load
        // or updateListData supplies it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            loadDirectly = bundle.getBoolean("key_is_load_directly", false);
            needRefresh = bundle.getBoolean("key_is_need_refresh", false);
            fromTravelSchedule = bundle.getBoolean("key_is_from_travel_schedule", false);
            needGoConfirm = bundle.getBoolean("key_is_need_go_confirm", false);
            if (needGoConfirm) {
                // Sent only when getActivity returns an activity, as requestOtherCheckInRules
                // checks that before starting the request.
                requestOtherCheckInRules(false);
            }
            // mViewData comes from the base fragment; the instanceof test already rejects null, so
            // the cache bean is taken only when the passed data has the right type.
            if (mViewData != null && mViewData instanceof FlightCheckInListCacheBean) {
                listCacheBean = (FlightCheckInListCacheBean) mViewData;
                LogUtil.d("dev__" + listCacheBean.orderId);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // PageCode is later used as the session key in loadCheckInList and as the page code passed
        // to the phone call.
        PageCode= "flight_checkin_list";
        View view = inflater.inflate(R.layout.flight_seat_select_list_layout, null);
        CtripTitleView titleView = (CtripTitleView) view.findViewById(R.id.seat_select_title);
        titleView.setOnTitleClickListener(new CtripTitleView.CtripTitleViewClickListener() {
            @Override
            public void bottomMenuViewClick() {
                getActivity().onBackPressed();
            }

            @Override
            public void leftViewClick() {
                getActivity().onBackPressed();
            }

            @Override
            public void rightViewClick() {
                // The chart needs the guidance model, which only the rules requests store, so the
                // right title button does nothing until one of them has succeeded.
                if (listCacheBean == null || listCacheBean.flightCheckInGuidanceModel == null) {
                    return;
                }
                showCheckInTimeChart(listCacheBean.flightCheckInGuidanceModel.nodePosition);
            }
        });
        listView = (ListView) view.findViewById(R.id.seat_select_list);
        loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.seat_select_list_loading);
        // The container is looked up inside the loading layout; loadCheckInList hides it and
        // refreshCheckInList or a failed load shows it again.
        this.container = (LinearLayout) loadingLayout.findViewById(R.id.seat_select_container);
        giftTipView = view.findViewById(R.id.rlGiftTip);
        TextView textView = (TextView) view.findViewById(R.id.tvGiftTip);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCustomerDialog();
            }
        });
        // loadOver on this listener is where a finished list request lands, because
        // loadCheckInList registers the loading layout as the request's server interface.
        loadingLayout.setCallBackListener(loadingCallBackListener);
        // Refresh and dial clicks come back to onClick, which tells them apart by view id.
        loadingLayout.setRefreashClickListener(this);
        loadingLayout.setDailClickListener(this);

        adapter = new SeatSelectListAdapter(this);
        listView.setAdapter(adapter);
        // data already handed over: show it without a new request
        if (loadDirectly && listCacheBean != null) {
            loadingLayout.removeProcess();
            refreshCheckInList();
        } else if (getActivity() != null && getActivity() instanceof FlightInquireActivity) {
            if (needRefresh) {
                loadCheckInList();
            }
        } else {
            loadCheckInList();
        }
        return view;
    }

    // Shows the loaded list; with no flights the general check-in rules are requested instead
    protected void refreshCheckInList() {
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        // Needs listCacheBean to be set. The copy is shallow, so the flight models themselves are
        // still shared with the bean.
        checkInList = new ArrayList<>(listCacheBean.checkInInformationList);
        if (checkInList.size() == 0) {
            // The flag picks the page origin: from the travel schedule only the time chart is
            // shown, otherwise the inquire page opens, with an optional prompt first.
            requestOtherCheckInRules(fromTravelSchedule);
            if (fromTravelSchedule) {
                showNoDataHint = false;
            }
        } else {
            giftTipView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            // Scrolls back to the first row after each refresh.
            listView.setSelection(0);
        }
    }

    private void startCancelCheckIn(FlightCheckInInformationViewModel infoViewModel) {
        goToPassengerActivity(true, infoViewModel);
    }

    private void startPassengerCheckIn(FlightCheckInInformationViewModel infoViewModel) {
        goToPassengerActivity(false, infoViewModel);
    }


    /* Opens the passenger page, either to check in or to cancel a check-in */
    private void goToPassengerActivity(boolean isCancelCheckin, FlightCheckInInformationViewModel infoViewModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_checkin_flightmodel", infoViewModel);
        // The selection is stored on the shared bean as well as in the bundle, because
        // buildShareModel later reads selectedInfoViewModel from the bean.
        listCacheBean.selectedInfoViewModel = infoViewModel;
        bundle.putBoolean("key_is_from_travel_schedule", fromTravelSchedule);
        bundle.putBoolean("key_is_cancel_checkin", isCancelCheckin);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
        builder.setExtraData(bundle).setRequestCode(38184);
        CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(FlightCheckInPassengerActivity.class), listCacheBean, builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * The dialog can't be closed with back or by tapping outside it; its button reaches
     * onSingleBtnClick with the given tag, which reloads the list only for cancelSuccessTag and
     * detrErrorTag.
     */
    void showSingleDialog(String message, String tag) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder creatBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
        creatBuilder.setBackable(false).setSpaceable(false).setDialogContext(message);
        CtripDialogManager.showDialogFragment(getFragmentManager(), creatBuilder.creat(), this, null);
    }

    /**
     * Unlike the single dialog, this one can be closed with back or by tapping outside; its
     * content comes from getCustomerView under checkinMessageTag.
     */
    final void showCustomerDialog() {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder creatBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, checkinMessageTag);
        creatBuilder.setBackable(true).setSpaceable(true);
        CtripDialogManager.showDialogFragment(getFragmentManager(), creatBuilder.creat(), this, null);
    }

    /**
     * Content of the custom dialogs: the check-in message or the time chart.
     */
    public View getCustomerView(String mTag) {
        View contentView = null;
        if (mTag.equals(checkinMessageTag)) {
            contentView = View.inflate(getActivity(), R.layout.flight_seat_select_list_pump_layout, null);
            TextView textView = (TextView) contentView.findViewById(R.id.pump_dialog_content);
            textView.setText(listCacheBean.checkinMessage);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing reads listCacheBean.selectedInfoViewModel, so a flight must have
                    // been selected before this click or the share model cannot be built.
                    CTShareModel shareModel = buildShareModel(CTShare.CTShareType.CTShareTypeWeixinFriend);
                    CTShareInterface.getServiceInstance().showShare(getActivity(), shareModel, shareListener, false);
                }
            });
            contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (mTag.equals(timeChartTag)) {
            contentView = timeChartView;
        }
        return contentView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click on back_layout dials the channel's phone number, and a click on title_text
        // retries the list request; any other id is ignored.
        if (id == R.id.back_layout) {
            CallUtil.makeCall((CtripBaseActivityV2) getActivity(), ChannelManageUtil.getTelNumberStr(), null, this.PageCode);

        } else if (id == R.id.title_text) {
            loadCheckInList();
        }
    }

    @Override
    public void onPositiveBtnClick(String mTag) {
        // Confirming the cancel dialog submits the cancellation for the flight and passenger
        // stored by handleCancelCheckIn, then reports the outcome through showCancelResult on
        // success or error.
        if (cancelCheckinTag.equalsIgnoreCase(mTag)) {
            Context context = CtripBaseApplication.getInstance();
            SenderResultModel model = FlightCheckInListSender.getInstance().sendlightCheckInCancelSubmit(listCacheBean, cancelInfoModel, cancelPassengerModel, "");
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model);
            builder.setbIsCancleable(true).setbIsShowErrorInfo(true).setbShowCover(true).setbShowProcess(true).setProcessText(context.getString(R.string.flight_checkin_canceling)).addServerInterface(new ISenderCallBack() {
                @Override
                public void onSuccess(Runnable runnable, SenderResultModel senderResultModel) {
                    showCancelResult(true);
                }

                @Override
                public void onError(Runnable runnable, SenderResultModel senderResultModel) {
                    showCancelResult(false);
                }
            });
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
        }
    }

    @Override
    public void onNegtiveBtnClick(String mTag) {
        // Declining does nothing here; the stored cancel pair stays in place until the next
        // handleCancelCheckIn overwrites it.
        if (cancelCheckinTag.equalsIgnoreCase(mTag)) {

        }
    }

    @Override
    public void onSingleBtnClick(String mTag) {
        // After a successful cancel, or after the error dialog, the list is requested again so
        // that it shows the current state.
        if (cancelSuccessTag.equalsIgnoreCase(mTag)) {
            loadCheckInList();
        } else if (detrErrorTag.equalsIgnoreCase(mTag)) {
            loadCheckInList();
        }
    }

    /**
     * A null cacheBean keeps the current bean. With canUpdate false nothing is redrawn:
     * loadDirectly is set and needRefresh is cleared, so the next onCreateView shows the stored
     * bean without a request, for example when the host passes data before the view exists.
     */
    public void updateListData(FlightCheckInListCacheBean cacheBean, boolean canUpdate) {
        if (cacheBean != null) {
            listCacheBean = cacheBean;
        }
        if (canUpdate) {
            refreshCheckInList();
        } else {
            needRefresh = false;
            loadDirectly = true;
        }
    }

    /**
     * Requests the list of flights that can be checked in.
     */
    public void loadCheckInList() {
        // Hidden during the request; loadOver shows it again after either success or failure.
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        // The bean is created only on the first load; later loads reuse it, so any selection
        // stored on it is kept.
        if (listCacheBean == null) {
            listCacheBean = new FlightCheckInListCacheBean();
        }
        SenderResultModel resultModel = FlightCheckInListSender.getInstance().sendFlightCheckInSearch(listCacheBean);
        // The new request's token goes to cancelOtherSession together with the page code before
        // the request itself is started.
        cancelOtherSession(PageCode, resultModel.getToken());

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // The loading layout is registered for the result, which ends in
        // loadingCallBackListener.loadOver; error info is shown and the user can cancel the
        // request.
        builder.setbIsCancleable(true).addServerInterface(loadingLayout).setbIsShowErrorInfo(true);
        // No activity is passed here, unlike the other requests of this fragment.
        CtripServerManager.getTargetNow(builder.create(), this, null);
    }

    private CtripLoadingCallBackListener loadingCallBackListener = new CtripLoadingCallBackListener() {
        @Override
        public void loadOver(boolean isSucess, boolean isEmpty, boolean isAuthentication) {
            // Only the success flag matters. The empty and authentication flags are not read, so
            // an empty success still goes through refreshCheckInList and its no-flight branch.
            if (isSucess) {
                refreshCheckInList();
            } else if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Shows whether cancelling the check-in succeeded.
     */
    public void showCancelResult(boolean success) {
        // On success the single-button dialog is tagged cancelSuccessTag, so pressing it reloads
        // the list; on failure only a toast appears and the list stays as it was.
        Context context = CtripBaseApplication.getInstance();
        if (success) {
            String message = context.getString(R.string.flight_checkin_canceled_alert);
            StringBuilder builder = new StringBuilder(message);
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder creatBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, cancelSuccessTag);
            creatBuilder.setBackable(false).setSpaceable(true).setDialogContext(builder.toString()).
                    setSingleText(getString(R.string.flight_checkin_single_text));
            showDialogFragment(creatBuilder.creat());
        } else {
            CommonUtil.showToast(CtripBaseApplication.getInstance().getString(R.string.flight_checkin_cancel_fail));
        }
    }

    /**
     * Requests the general check-in rules when there is no flight to check in.
     */
    private void requestOtherCheckInRules(boolean isFromTravelSchedule) {

        // A new info cache bean is made for each call; its page origin is captured by the success
        // callback below.
        final FlightCheckInInfoCacheBean cacheBean = new FlightCheckInInfoCacheBean();
        cacheBean.pageFrom = isFromTravelSchedule ? PageFromEnum.PAGE_FROM_OTHER : PageFromEnum.PAGE_FROM_NODATA;
        SenderResultModel model = FlightCheckInInfoSender.getInstance().sendOtherFlightCheckInRulesSearch(cacheBean);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model);
        builder.setbIsShowErrorInfo(true).setbShowCover(true).setbShowProcess(true).setJumpFirst(false).addServerInterface(new ISenderCallBack() {
            @Override
            public void onSuccess(Runnable runnable, SenderResultModel senderResultModel) {
                if (senderResultModel != null) {
                    if (senderResultModel.getReturnObject() instanceof FlightCheckinGuidanceModel) {
                        FlightCheckinGuidanceModel checkInGuidanceModel = (FlightCheckinGuidanceModel) senderResultModel.getReturnObject();
                        if (listCacheBean != null) {
                            listCacheBean.flightCheckInGuidanceModel = checkInGuidanceModel;
                        }
                        // When the chart is empty nothing else happens, although the guidance
                        // model has already been stored on listCacheBean.
                        if (checkInGuidanceModel.guidanceChartIsEmpty(checkInGuidanceModel)) {
                            return;
                        }
                        // opened from another page: only the time chart is shown
                        if (cacheBean.pageFrom == PageFromEnum.PAGE_FROM_OTHER) {
                            showCheckInTimeChart(checkInGuidanceModel.nodePosition);
                            return;
                        }
                        FlightCheckInListCacheBean inquireCacheBean = new FlightCheckInListCacheBean();
                        if (showNoDataHint) {
                            // The dialog tag is the server's noDataForceGroup value, so
                            // onSingleBtnClick reloads the list only if that value matches one of
                            // its own tags.
                            showSingleDialog(checkInGuidanceModel.noDataPromptMessage, checkInGuidanceModel.noDataForceGroup);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("key_is_load_directly", false);
                        int position = checkInGuidanceModel.nodePosition;
                        int size = checkInGuidanceModel.chartNodeList.size();
                        // The inquire page is asked to refresh only when the current node is the
                        // last one; for example, with 4 chart nodes a nodePosition of 3 sets the
                        // flag and a nodePosition of 1 does not.
                        if (position == size - 1) {
                            bundle.putBoolean("key_is_need_refresh", true);
                            // This also makes later no-flight results of this fragment request the
                            // rules with the other-page origin.
                            fromTravelSchedule = true;
                        }
                        // The inquire page gets a new empty list cache bean, not the current
                        // listCacheBean.
                        goToActivity(bundle, FlightInquireActivity.class, inquireCacheBean);
                    }
                }
            }

            // Failures take no action here; the builder's show-error flag governs what the user
            // sees.
            @Override
            public void onError(Runnable runnable, SenderResultModel senderResultModel) {

            }
        });
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Requests the check-in rules for one passenger of the flight.
     */
    private void selectPassengerForCancel(FlightCheckInInformationViewModel infoViewModel, FlightCheckInPassengerInformationViewModel passengerModel) {
        // A null passenger gives an empty list rather than a list holding null.
        ArrayList<FlightCheckInPassengerInformationViewModel> tempList = new ArrayList<>();
        if (passengerModel != null) {
            tempList.add(passengerModel);
        }
        requestCheckInRules(infoViewModel, tempList);
    }

    /**
     * Requests the check-in rules of the selected flight and passengers.
     */
    public void requestCheckInRules(FlightCheckInInformationViewModel infoViewModel, ArrayList<FlightCheckInPassengerInformationViewModel> passengersModel) {
        // The page origin is set to the list page. The selection is written to listCacheBean, and
        // the cache bean is saved under the list-to-info page tag before the request is sent.
        final FlightCheckInInfoCacheBean cacheBean = new FlightCheckInInfoCacheBean();
        cacheBean.pageFrom = PageFromEnum.PAGE_FROM_LIST;
        listCacheBean.selectedInfoViewModel = infoViewModel;
        listCacheBean.selectedPassengerModelList = passengersModel;
        listCacheBean.saveViewData(PageTagConstant.flightCheckInList_flightCheckInInfo_flightCheckInListToInfo, cacheBean);
        SenderResultModel model = FlightCheckInInfoSender.getInstance().sendCtripFlightCheckInRulesSearch(cacheBean, infoViewModel);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model);
        builder.setbIsShowErrorInfo(true).setbShowCover(true).setbShowProcess(true).setJumpFirst(false).addServerInterface(new ISenderCallBack() {
            @Override
            public void onSuccess(Runnable runnable, SenderResultModel senderResultModel) {
                if (senderResultModel != null) {
                    if (senderResultModel.getReturnObject() instanceof FlightCheckinGuidanceModel) {
                        FlightCheckinGuidanceModel checkInGuidanceModel = (FlightCheckinGuidanceModel) senderResultModel.getReturnObject();
                        listCacheBean.flightCheckInGuidanceModel = checkInGuidanceModel;
                        if (checkInGuidanceModel.guidanceChartIsEmpty(checkInGuidanceModel)) {
                            return;
                        }

                        // Both flags must be true for anything to happen; otherwise the stored
                        // guidance model is the only effect.
                        if (checkInGuidanceModel.isSupportCheckin && checkInGuidanceModel.isSelectedPassengerStillValid) {
                            // a misplaced or invalid passenger has to choose the seat again
                            if (checkInGuidanceModel.selectedPassengerIsMisplaced == true || !checkInGuidanceModel.selectedPassengerStatusValid) {
                                goToSeatChoose(listCacheBean.selectedInfoViewModel);
                            } else {
                                startPassengerCheckIn(listCacheBean.selectedInfoViewModel);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Runnable runnable, SenderResultModel senderResultModel) {

            }
        });
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    final void goToActivity(Bundle bundle, Class<?> c, FlightCacheBean cacheBean) {
        // No request is made, so an empty SenderResultModel carries only the extra bundle and the
        // request code into goNext.
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(new SenderResultModel());
        builder.setExtraData(bundle).setRequestCode(26505);
        CtripBussinessExchangeModel model = builder.create();
        CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(c), cacheBean, model, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Requests the seat map of the flight and opens seat selection.
     */
    final void goToSeatChoose(FlightCheckInInformationViewModel infoViewModel) {
        // Needs a non-null flight, since its order id and flight number go into the seat map
        // request.
        FlightSeatChooseCacheBean cacheBean = new FlightSeatChooseCacheBean();
        listCacheBean.selectedInfoViewModel = infoViewModel;
        // The seat cache bean is saved under the info-to-seat page tag and is also set as the view
        // data of the jump.
        listCacheBean.saveViewData(PageTagConstant.flightCheckInInfo_flightSeatChoose_flightCheckInInfoToSeatChoose, cacheBean);
        SenderResultModel model = FlightSeatChooseSender.getInstance().sendFlightCraftMapSearch(cacheBean, infoViewModel.orderId, infoViewModel.flightNo);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model);
        // jumpFirst is true, with SeatSelectActivity's code as the jump target; unlike the rule
        // requests, no fragment is passed to getTargetNow.
        builder.setbIsCancleable(true).setJumpFirst(true).setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(SeatSelectActivity.class)).setViewData(cacheBean).setRequestCode(26505);
        CtripServerManager.getTargetNow(builder.create(), null, (CtripBaseActivityV2) getActivity());
    }

    /* Cancels directly after confirmation, or opens the cancel page when an auth code is needed */
    final void handleCancelCheckIn(FlightCheckInInformationViewModel infoViewModel, FlightCheckInPassengerInformationViewModel passengerModel) {
        // Auth types other than the three handled here do nothing.
        FlightCancelCheckInAuthCodeTypeEnum authCodeType = infoViewModel.authType;
        if (authCodeType == FlightCancelCheckInAuthCodeTypeEnum.NoAuthCode) {
            // The stored pair is what onPositiveBtnClick submits once the user confirms.
            cancelInfoModel = infoViewModel;
            cancelPassengerModel = passengerModel;
            Context context = CtripBaseApplication.getInstance();
            // The passenger name is formatted into the default text; passengerModel has to be
            // non-null for this.
            String message = context.getString(R.string.flight_checkin_cancel_checkin_alert, passengerModel.passengerName);
            // A non-empty server prompt replaces the default text entirely.
            if (!StringUtil.emptyOrNull(infoViewModel.promptMessage)) {
                message = infoViewModel.promptMessage;
            }
            StringBuilder builder = new StringBuilder(message);
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder creatBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, cancelCheckinTag);
            creatBuilder.setBackable(false).setSpaceable(true).setNegativeText(context.getString(R.string.flight_checkin_cancel_close)).setPostiveText(context.getString(R.string.flight_checkin_cancel_yes)).setDialogContext(builder.toString());
            showDialogFragment(creatBuilder.creat());
        } else if (authCodeType == FlightCancelCheckInAuthCodeTypeEnum.OldAuthCode || authCodeType == FlightCancelCheckInAuthCodeTypeEnum.NewAuthCode) {
            // The cancel page gets its own cache bean holding the single selected passenger;
            // checkInInformationList is assigned by reference, so it is the same list object as
            // the one in listCacheBean.
            FlightCheckInListCacheBean cancelCacheBean = new FlightCheckInListCacheBean();
            cancelCacheBean.selectedInfoViewModel = infoViewModel;
            ArrayList<FlightCheckInPassengerInformationViewModel> tempList = new ArrayList<>();
            tempList.add(passengerModel);
            cancelCacheBean.selectedPassengerModelList = tempList;
            cancelCacheBean.checkInInformationList = listCacheBean.checkInInformationList;

            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(new SenderResultModel());
            builder.setRequestCode(38183);
            CtripBussinessExchangeModel model = builder.create();
            CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(FlightCheckInCancelActivity.class), cancelCacheBean, model, this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Only passengers whose bookStatus is SupportCheckIn are counted. Names and seats are joined
     * with a separator character, and substring(0, length - 1) drops the trailing one. For
     * example, two such passengers with seats 12A and 12B give seats "12A", separator, "12B". More
     * than one passenger uses the format with names, exactly one uses the format without names,
     * and none returns "".
     */
    private String buildCheckInDescription(FlightCheckInInformationViewModel infoViewModel) {
        if (infoViewModel != null && infoViewModel.passengerList != null) {
            StringBuilder nameBuilder = new StringBuilder();
            StringBuilder seatBuider = new StringBuilder();
            int count = 0;
            for (FlightCheckInPassengerInformationViewModel item : infoViewModel.passengerList) {
                if (item.bookStatus == FlightBookSeatCheckInStatusTypeEnum.SupportCheckIn) {
                    nameBuilder.append(item.passengerName).append("\u3001");
                    seatBuider.append(item.seatNumber).append("\u3001");
                    count++;
                }
            }
            if (count > 1) {
                // The last %s in each format is filled with "", so the text ends right after the
                // fixed wording.
                return String.format("%s\u5df2\u7ecf\u7528Tripmate\u5ba2\u6237\u7aef\u6210\u529f\u5b8c\u6210\u503c\u673a\u5566\uff0c\u822a\u73ed\u53f7%s\uff0c\u5ea7\u4f4d\u53f7\u5206\u522b\u662f%s\uff0c\u4e0d\u60f3\u6392\u957f\u961f\u7b49\u503c\u673a\uff1f\u5feb\u4e0b\u8f7d\u5ba2\u6237\u7aef%s", nameBuilder.substring(0, nameBuilder.length() - 1), infoViewModel.flightNo, seatBuider.substring(0, seatBuider.length() - 1), "");
            }
            if (count == 1) {
                return String.format("\u6211\u5df2\u7ecf\u7528Tripmate\u5ba2\u6237\u7aef\u6210\u529f\u5b8c\u6210\u503c\u673a\u5566\uff0c\u822a\u73ed\u53f7%s\uff0c\u5ea7\u4f4d\u53f7\u662f%s\uff0c\u4e0d\u60f3\u6392\u957f\u961f\u7b49\u503c\u673a\uff1f\u5feb\u4e0b\u8f7d\u5ba2\u6237\u7aef%s", infoViewModel.flightNo, seatBuider.substring(0, seatBuider.length() - 1), "");
            }
        }
        return "";
    }

    /**
     * Builds the content to share for the given channel.
     *
     * @param shareType
     * @return
     */
    CTShareModel buildShareModel(CTShare.CTShareType shareType) {
        // Returns null if no resources are available, or if the share type has no case in the
        // switch.
        CTShareModel model = null;
        Resources mResources = CtripBaseApplication.getInstance().getResources();
        if (mResources != null) {
            // The title is the airline name followed directly by the flight number, with no
            // separator.
            String title = listCacheBean.selectedInfoViewModel.airlineName + listCacheBean.selectedInfoViewModel.flightNo;
            String description = buildCheckInDescription(listCacheBean.selectedInfoViewModel);
            String targetUrl = "http://share.example/m/c271";
            // The bitmap is built before the switch, so it is made even for the share type that
            // does not use it.
            Bitmap image = createShareBitmap(buildPassengerSeatText(listCacheBean.selectedInfoViewModel));
            switch (shareType) {
                case CTShareTypeSinaWeibo:
                    model = new CTShareModel(title, description, targetUrl, image);
                    break;
                case CTShareTypeWeixinFriend:
                    model = new CTShareModel(title, description, targetUrl, image);
                    break;
                case CTShareTypeWeixinCircle:

                    // This share type gets the link appended to the description and empty strings
                    // in place of the separate link and image.
                    model = new CTShareModel(title, description + targetUrl, "", "");
                    break;
                case CTShareTypeQQ:
                    model = new CTShareModel(title, description, targetUrl, image);
                    break;
                case CTShareTypeQQZone:
                    model = new CTShareModel(title, description, targetUrl, image);
                    break;
                case CTShareTypeSMS:
                    model = new CTShareModel(title, description, targetUrl, image);
                    break;
                case CTShareTypeCopy:
                    model = new CTShareModel(title, description, targetUrl, image);
                    break;
                case CTShareTypeEmail:
                    model = new CTShareModel(title, description, targetUrl, image);
                    break;
                case CTShareTypeOSMore:
                    model = new CTShareModel(title, description, targetUrl, image);
                    break;
            }
        }
        return model;
    }

    /**
     * Draws the text white on a filled square 60 dp wide. Text containing "\r\n" is laid out small
     * and left-aligned from the top; any other text, including "", is large, centred horizontally
     * and placed near the vertical middle.
     */
    private Bitmap createShareBitmap(String content) {
        int size = DeviceInfoUtil.getPixelFromDip(60);
        Bitmap emptyBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);

        int top, left;
        Layout.Alignment alignment;
        if (content.contains("\r\n")) {
            // several lines: small text from the top left
            textPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(10));
            alignment = Layout.Alignment.ALIGN_NORMAL;
            top = 0;

            left = DeviceInfoUtil.getPixelFromDip(3);
        } else {
            // single seat: large text centred vertically
            textPaint.setTextSize(DeviceInfoUtil.getPixelFromDip(18));

            alignment = Layout.Alignment.ALIGN_CENTER;
            // ascent is negative, so bottom minus ascent is the positive height of one line.
            int heightOfContent = (int) (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().ascent);
            // For example, with a 180 px bitmap and a 54 px line height, top is 90 - 27 = 63.
            top = size / 2 - heightOfContent / 2;
            left = 0;
        }
        textPaint.setAntiAlias(true);
        // The layout width equals the bitmap width, so long text wraps inside the square, with no
        // extra line spacing.
        StaticLayout layout = new StaticLayout(content, textPaint, size, alignment, 1.0F, 0.0F, true);
        Canvas bitCanvas = new Canvas(emptyBitmap);
        // save and restore keep the translate from staying on the canvas after the layout has been
        // drawn.
        bitCanvas.save();
        bitCanvas.drawColor(0xff81c412);

        bitCanvas.translate((float) left, (float) top);
        layout.draw(bitCanvas);
        bitCanvas.restore();
        return emptyBitmap;
    }

    /**
     * Each SupportCheckIn passenger adds a "name: seat\r\n" line. For one passenger only the seat
     * part is kept: from "P1: 12A\r\n" the index of ": " is 2, so substring(3, 7) gives " 12A"
     * with its leading space. For more passengers the last line break is dropped, and the
     * remaining breaks make createShareBitmap choose the multi-line layout.
     */
    private String buildPassengerSeatText(FlightCheckInInformationViewModel infoViewModel) {
        String result = "";
        if (infoViewModel != null && infoViewModel.passengerList != null) {
            StringBuilder builder = new StringBuilder();
            int count = 0;
            for (int i = 0; i < infoViewModel.passengerList.size(); i++) {
                FlightCheckInPassengerInformationViewModel item = infoViewModel.passengerList.get(i);
                if (item.bookStatus == FlightBookSeatCheckInStatusTypeEnum.SupportCheckIn) {
                    builder.append(item.passengerName).append(": ");
                    builder.append(item.seatNumber).append("\r\n");
                    count++;
                }
            }
            if (count == 1) {
                // only the seat number for a single passenger
                int index = builder.indexOf(": ");
                result = builder.substring(index + 1, builder.length() - "\r\n".length());
            } else if (count > 1) {
                result = builder.substring(0, builder.length() - "\r\n".length());
            }
        }
        return result;
    }

    /* Shows the check-in time chart with the current time at the given node */
    private void showCheckInTimeChart(int nodePosition) {
        // Nothing is shown when the fragment is detached from its activity.
        if (getActivity() != null) {
            View promptView = getActivity().getLayoutInflater().inflate(R.layout.flight_checkin_explain_prompt_layout, null);
            LinearLayout promptLayout = (LinearLayout) promptView.findViewById(R.id.flight_checkin_prompt_layout);
            promptLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // consume clicks on the content so the dialog stays open
                }
            });
            // Both fill methods read listCacheBean's guidance model; the tag passed below equals
            // timeChartTag, which is how getCustomerView finds the view.
            fillTimeChart(promptLayout, nodePosition);
            fillExplainList(promptLayout);
            showTimeChartDialog(promptView, "tag_checkin_time_chart");
        }
    }

    /**
     * Fills the time chart nodes and marks the current time.
     *
     * @param promptLayout
     */
    private void fillTimeChart(LinearLayout promptLayout, int nodePosition) {
        if (promptLayout != null) {
            Resources resources = CtripBaseApplication.getInstance().getResources();
            LinearLayout timeChartLayout = (LinearLayout) promptLayout.findViewById(R.id.flight_checkin_chart_layout);
            // The layout is cleared first, so rows from a previous fill are removed before new
            // ones are added.
            timeChartLayout.removeAllViewsInLayout();
            if (listCacheBean != null && listCacheBean.flightCheckInGuidanceModel != null) {
                ArrayList<FlightCheckInGuidanceChartNodeInformationModel> chartList = listCacheBean.flightCheckInGuidanceModel.chartNodeList;
                for (int i = 0; i < chartList.size(); i++) {
                    View item = getActivity().getLayoutInflater().inflate(R.layout.flight_checkin_prompt_chart_item, null);
                    ImageView topLine = (ImageView) item.findViewById(R.id.top_line);
                    ImageView clockIcon = (ImageView) item.findViewById(R.id.clock_icon);
                    ImageView clockLine = (ImageView) item.findViewById(R.id.clock_line);
                    TextView title = (TextView) item.findViewById(R.id.clock_title);
                    TextView content = (TextView) item.findViewById(R.id.clock_content);
                    FlightCheckInGuidanceChartNodeInformationModel nodeModel = chartList.get(i);
                    if (i == 0) {
                        topLine.setVisibility(View.INVISIBLE);
                    } else {
                        topLine.setVisibility(View.VISIBLE);
                    }
                    clockIcon.setImageResource(R.drawable.flight_pic_floating_point_720);
                    title.setTextColor(resources.getColor(2131558816));
                    if (i == chartList.size() - 1) {
                        clockLine.setVisibility(View.INVISIBLE);
                    } else {
                        clockLine.setVisibility(View.VISIBLE);
                    }
                    title.setText(nodeModel.title);
                    content.setText(nodeModel.subTitle);
                    timeChartLayout.addView(item);
                }
            }
            // highlighted node for the current time
            if (nodePosition != -1) {
                View item = getActivity().getLayoutInflater().inflate(R.layout.flight_checkin_prompt_chart_item, null);
                ImageView clockIcon = (ImageView) item.findViewById(R.id.clock_icon);
                ImageView clockLine = (ImageView) item.findViewById(R.id.clock_line);
                TextView title = (TextView) item.findViewById(R.id.clock_title);
                clockIcon.setImageResource(R.drawable.flight_pic_floating_point_hightlight_720);
                title.setTextColor(resources.getColor(2131558816));
                title.setTextAppearance(getActivity(), 2131165938);
                title.setBackgroundResource(R.drawable.flight_pic_floating_bg);
                title.setText("\u5f53\u524d\u65f6\u95f4");
                title.setPadding(DeviceInfoUtil.getPixelFromDip(20), 0, DeviceInfoUtil.getPixelFromDip(20), 0);
                // The index counts the node rows already added, so the highlight sits before the
                // node that was at that position.
                timeChartLayout.addView(item, nodePosition);

            }
        }
    }

    /**
     * Fills the explanation title and lines.
     *
     * @param promptLayout
     */
    private void fillExplainList(LinearLayout promptLayout) {
        if (promptLayout != null) {
            TextView title = (TextView) promptLayout.findViewById(R.id.flight_checkin_explain_title);
            LinearLayout explainLayout = (LinearLayout) promptLayout.findViewById(R.id.flight_checkin_explain_layout);
            explainLayout.removeAllViewsInLayout();
            if (listCacheBean != null && listCacheBean.flightCheckInGuidanceModel != null) {
                title.setText(listCacheBean.flightCheckInGuidanceModel.descriptionInfoModel.title);
                ArrayList<FlightCheckInGuidanceDescriptionContentInformationModel> contentList = listCacheBean.flightCheckInGuidanceModel.descriptionInfoModel.contentList;
                for (int i = 0; i < contentList.size(); i++) {
                    View contentView = getActivity().getLayoutInflater().inflate(R.layout.flight_checkin_prompt_explain_item, null);
                    TextView content = (TextView) contentView.findViewById(R.id.explain_content);
                    FlightCheckInGuidanceDescriptionContentInformationModel contentModel = contentList.get(i);
                    if (contentModel != null) {
                        content.setText(contentModel.content);
                    }
                    explainLayout.addView(contentView);
                }
            }
        }
    }

    // Shows the view as a full-screen custom dialog; a click on it hides it
    private void showTimeChartDialog(View view, final String tag) {
        // Stored so that getCustomerView can return it when the dialog asks for its content.
        timeChartView = view;
        if (timeChartView != null) {
            timeChartView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the chart view hides it with GONE instead of going through a
                    // dialog button; clicks on the inner prompt layout are consumed before they
                    // reach it.
                    if (timeChartView != null && timeChartView.getVisibility() == View.VISIBLE) {
                        timeChartView.setVisibility(View.GONE);
                    }
                }
            });
            // Full-size FrameLayout parameters with centre gravity make the chart fill the dialog.
            timeChartView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag);
            builder.setTag(tag).setBackable(true).setSpaceable(true);
            CtripDialogExchangeModel model = builder.creat();
            CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivityV2) getActivity());
        }
    }


    /**
     * The share service asks this listener for content per share type, and each request is
     * answered by buildShareModel from the current selection.
     */
    CTShare.CTShareDataSourceListener shareListener = new CTShare.CTShareDataSourceListener() {

        @Override
        public CTShareModel getShareModel(CTShare.CTShareType shareType) {
            return buildShareModel(shareType);
        }
    };


}
