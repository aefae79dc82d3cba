package ctrip.android.flight.view.inland.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.ui.CtripEditableInfoBar;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyTagViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.sender.inland.sender.FlightListGoSender;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXProxyInterface;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.Interface.FlightOrderCallback;
import ctrip.android.flight.view.adapter.FlightOrderPersonAdapter;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.dispatch.DispatchTypeUtil;
import ctrip.android.flight.view.common.dispatch.DispatchUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.dispatch.FlightDispatchMainFrgt;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.view.common.passenger.FlightInlandPassengerMainFragment;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.FlightPhoneViewModel;
import ctrip.android.flight.viewmodel.FlightUseDefaultPsgerConditionModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripSpaceAndCancelCallBack;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

@SuppressLint({"NewApi", "ResourceAsColor"})
public class FlightOrderFragment extends FlightBaseFragmentWithDispatch implements
        View.OnClickListener,
        FlightOrderCallback,
        FlightBookingProcessADController.ADMessageListener,
        FlightDispatchProxyInterface.DispatchListener, IFlightOrderFragment, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack, ICtripPayCallBack {

    protected FlightDetailBaseCacheBean detailBean;

    protected FlightOrderViewModel orderViewModel;

    private DispatchModel dispatchModel;

    public boolean hasSetupDispatch = false;

    public void sendAdditionalCouponListSearch() {
        if (flightOrderBtmFragment != null) {
            flightOrderBtmFragment.sendAdditionalCouponListSearch();
        }
    }

    public void sendDeliverySearch() {
        FlightDetailGoCacheBean goDetailCacheBean;
        // Only a go-trip cache bean can drive the delivery search. A null detailBean, or any other
        // bean type, returns without sending anything.
        if (detailBean != null && detailBean instanceof ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean) {
            goDetailCacheBean = (ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean) detailBean;
        } else {
            return;
        }
        SenderResultModel srm = FlightListGoSender.getInstance().sendDeliverySearchWithGoCacheBeanWithCity(goDetailCacheBean);
        // Called before the request is sent, with this request's token and the same fixed key
        // every time. Repeated delivery searches therefore share one named session.
        cancelOtherSession("send_Delivery_Search", srm.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                srm);
        builder.addServerInterface(serverInterface);
        // The request goes out only while the fragment is attached. The host activity must be a
        // CtripBaseActivity or the cast throws.
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
        }
    }

    private void initDispatchSettings() {

        // Called before the support checks below, which read dispatchModel and
        // dispatchImportContentModel.
        orderViewModel.getExtraDispatchInfo();

        boolean isSupportLastDispatchType = DispatchTypeUtil.isSupportLastDispatchType(orderViewModel.dispatchModel, orderViewModel.dispatchImportContentModel);
        boolean isSupportLastDispatchActivity = DispatchTypeUtil.isSupportLastDispatchActivity(orderViewModel.dispatchModel, orderViewModel.dispatchImportContentModel);
        boolean isSupportDispatchAddress = DispatchTypeUtil.isSupportLastAddress(orderViewModel.dispatchModel);
        // If any one of the three "last used" checks fails, the whole remembered dispatch model is
        // replaced, not just the failing part.
        if (!isSupportLastDispatchType || !isSupportLastDispatchActivity || !isSupportDispatchAddress) {
            orderViewModel.dispatchModel = new DispatchModel();
        }

        // The default type is applied only on an auto-popup pass. That flag is set when the user
        // confirms "click_tag_returnorderfillinandrefresh".
        if (isAutoPopupDispatch) {
            DispatchTypeUtil.setDefaultDispatchType(orderViewModel.dispatchModel, orderViewModel.dispatchImportContentModel);
        }

        // Must follow the reset and the default-type step, because the date is derived from the
        // final delivery type.
        orderViewModel.dispatchModel.selectedDispatchDate = DispatchUtil.genDispatchDateByDeliveryType(orderViewModel.dispatchImportContentModel, orderViewModel.dispatchModel);

        if (DispatchTypeUtil.isSupportDispatch(orderViewModel.dispatchImportContentModel)) {
            setSwitchEnable(true);
            // The switch starts off when the invoice button is closed or the type is
            // eNotNeedExpenseAccount. Otherwise it is checked, so dispatchSwitcher must already
            // exist here.
            if (detailBean.isCloseInvoiceBtn || orderViewModel.dispatchModel.selectDispatchType == EFlightDeliveryType.eNotNeedExpenseAccount) {
                isDispatchDefaultOpen = false;
            } else {
                CtripActionLogUtil.logCode("c_defaultopen_delivery");
                isDispatchDefaultOpen = true;
                dispatchSwitcher.setChecked(true);
            }
        } else {
            setSwitchEnable(false);
            isDispatchDefaultOpen = false;
        }

        // Set at the end on every path, including when dispatch is unsupported. It means settings
        // ran, not that dispatch is on.
        hasSetupDispatch = true;
    }

    private FrameLayout hotelContainer;

    protected FlightOrderBtmFragment flightOrderBtmFragment;

    protected FlightInlandPassengerMainFragment flightPassengerFragment;

    protected CtripFlightSimpleSwitch dispatchSwitcher;
    private CtripEditableInfoBar editableInfoBar;

    private static String contactInfoFragmentTag = "contact_info_fragment_tag";
    private FlightContactInfoFragment contactInfoFragment;

    protected FlightInlandXProxyInterface mXProxy;

    //region 手机号
    private FlightPhoneViewModel phoneViewModel = new FlightPhoneViewModel();
    //endregion

    private boolean hasCouponChanged = false;

    private boolean isSubmitting = false;

    private boolean isOrderCreated = false;
    private boolean isDispatchDefaultOpen = false;
    private boolean isAutoPopupDispatch = false;
    private boolean hasPendingFlag = false;

    // Runs on each passenger change. The coupon list is refreshed before the package field.
    private FlightOrderPersonAdapter.OnPassengerChangeListener passengerChangeListener = new FlightOrderPersonAdapter.OnPassengerChangeListener() {
        @Override
        public void onPassengerChange() {
            updateSelectedCouponList();

            updatePackageField();
        }
    };

    public void saveLastPassenger() {
        if (detailBean != null) {
            detailBean.savePassenger();
            saveDefaultPassengerCondition();
        }
    }

    // Unlike buildRouteTitle, this reads departCity and arriveCity without null checks. Both must
    // be set whenever passengers are saved.
    private void saveDefaultPassengerCondition() {
        FlightUseDefaultPsgerConditionModel model =
                new FlightUseDefaultPsgerConditionModel(detailBean.departCity.cityCode, detailBean.arriveCity.cityCode);
        FlightSession.getInstance().savePsgerConditionModel(model);
    }

    //region 手机号记忆功能
    private void saveContactAndPassenger() {
        // The contact is saved only when the editable info bar exists. With hasPendingFlag the
        // contact comes from contactInfoFragment, which must then be non-null. Otherwise the typed
        // phone number and country code are used.
        if (editableInfoBar != null) {
            if (hasPendingFlag) {
                contactInfoFragment.getContactInfo(orderViewModel);
            } else {
                orderViewModel.contactMobile = phoneViewModel.getPhoneNumber();
                updateCountryCode();
            }

            // Runs after the contact fields are written, so the record holds the current contact.
            detailBean.saveToRecordByContactPhone();

        }
        // Passengers are saved even when there is no info bar.
        saveLastPassenger();
    }
    //endregion

    @Override
    public boolean onSaveUserRecord() {
        // Records are saved only when the base class did not pop up anything and an order was
        // created. The base class's result is returned unchanged.
        boolean isPopup = super.onSaveUserRecord();
        if (!isPopup) {
            if (isOrderCreated) {
                saveContactAndPassenger();
            }
        }
        return isPopup;
    }

    // Builds trip type, spaces, then cities. For RT from 上海 to 北京 the result is "往返    上海-北京". An
    // unknown trip type adds no prefix, and a missing depart city yields "-北京".
    private String buildRouteTitle() {
        StringBuilder routeTextB = new StringBuilder();
        if (TripTypeEnum.RT == detailBean.tripType) {
            routeTextB.append("往返    ");
        } else if (TripTypeEnum.OW == detailBean.tripType) {
            routeTextB.append("单程    ");
        } else if (TripTypeEnum.MT == detailBean.tripType) {
            routeTextB.append("联程    ");
        }

        FlightCityModel departCM = detailBean.departCity;
        if (departCM != null) {
            routeTextB.append(departCM.cityName);
        }

        FlightCityModel arriveCM = detailBean.arriveCity;
        if (arriveCM != null) {
            routeTextB.append("-").append(arriveCM.cityName);
        }

        return (routeTextB.toString());
    }

    // Returns null here. A null or empty value makes buildDepartTimeText use the first go
    // segment's depart time.
    protected String getPayPageDepartTime() {
        return null;
    }

    private String buildDepartTimeText() {
        String departTime = null;
        String returnTime = null;

        FlightPolicyTagViewModel goSelfPagePolicy = null;
        FlightPolicyTagViewModel returnSelfPagePolicy = null;

        FlightSegmentBaseViewModel firstGoSegment = null;
        FlightSegmentBaseViewModel firstReturnSegment = null;

        // OW assumes a FlightDetailGoCacheBean and RT a FlightDetailReturnCacheBean. Any other
        // trip type, such as MT, leaves segments and policies null, so the text is empty.
        if (detailBean.tripType == TripTypeEnum.OW) {
            FlightDetailGoCacheBean goCacheBean = (FlightDetailGoCacheBean) detailBean;
            firstGoSegment = goCacheBean.flightDetailViewModel4Order.getGoFirstSegment();
            goSelfPagePolicy = goCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel;
        } else if (detailBean.tripType == TripTypeEnum.RT) {
            FlightDetailReturnCacheBean returnCacheBean = (FlightDetailReturnCacheBean) detailBean;
            firstGoSegment = returnCacheBean.flightDetailViewModel4Order.getGoFirstSegment();
            goSelfPagePolicy = returnCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel.tagInfoModel;

            firstReturnSegment = returnCacheBean.flightDetailViewModel4Order.getReturnFirstSegment();
            returnSelfPagePolicy = returnCacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel.tagInfoModel;
        }

        StringBuilder sb = new StringBuilder();
        if (firstGoSegment != null) {
            String payPageDepartTime = getPayPageDepartTime();
            departTime = DateUtil.CalendarStrBySimpleDateFormat(
                    TextUtils.isEmpty(payPageDepartTime) ? firstGoSegment.departDateTime : payPageDepartTime, 5);
            sb.append("出发:").append(departTime);
        }

        // The return time is shown only when both the return segment and its policy exist.
        if (firstReturnSegment != null && returnSelfPagePolicy != null) {
            returnTime = DateUtil.CalendarStrBySimpleDateFormat(firstReturnSegment.departDateTime, 5);
            sb.append("  返回:").append(returnTime);
        }

        // The pay deadline line is shown only when a go policy exists and is not in waiting. It
        // always starts with a newline, even when no depart line was written.
        if (goSelfPagePolicy != null && !goSelfPagePolicy.isInWaiting) {
            String expiredTimeStr = FlightCommonUtil.suggestLastPayTime(
                    DateUtil.getCurrentCalendar(), detailBean.flightOrderPaymentInfoModel.payExpired);

            sb.append("\n").append("请在")
                    .append(expiredTimeStr)
                    .append("前完成支付，以免耽误出行");

        }
        return sb.toString();
    }

    private String getNextStepLabel() {
        return "下一步";
    }

    // 统一的dialog显示接口
    public void showExcuteWithSubContent(String title, CharSequence content, CharSequence subContent, String positiveStr, String negativeStr, boolean showCancelCross, boolean isbackable, final String tag) {
        // A null tag becomes "", so the builder and its callbacks never see null.
        String realTag;
        if (null == tag) {
            realTag = "";
        } else {
            realTag = tag;
        }

        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.EXCUTE, realTag);
        // There is no separate title field. A non-empty title is joined to the content with a
        // newline. With an empty title, content must not be null.
        if (!(StringUtil.emptyOrNull(title))) {
            builder.setDialogContext(title + "\n" + content);
        } else {
            builder.setDialogContext(content.toString());
        }
        // The sub content is set only when it is non-empty. showExcute passes "", so its dialogs
        // never have one.
        if (subContent != null && StringUtil.isNotEmpty(subContent.toString())) {
            builder.setDialogSubContext(subContent);
        }
        builder.setTag(realTag);
        builder.setBackable(isbackable);
        builder.setPostiveText(positiveStr);
        builder.setNegativeText(negativeStr);
        builder.setSpaceable(showCancelCross);
        CtripDialogExchangeModel model = builder.creat();
        // When the fragment is detached the dialog is silently skipped. Button events come back to
        // this fragment.
        if (getFragmentManager() != null) {
            CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, null);
        }

    }

    public void showExcute(String title, CharSequence content, String positiveStr, String negativeStr, boolean showCancelCross, boolean isbackable, final String tag) {
        FlightActionLogUtil.logTrace("o_flt_show_dialog", PageCode, "tag:" + tag + "\n" + content);
        showExcuteWithSubContent(title, content, "", positiveStr, negativeStr, showCancelCross, isbackable, tag);
    }

    public void showErrorInfo(String title, String content, String singleBtn, boolean isShowCross, boolean isbackable, final String tag) {
        String realTag;
        if (null == tag) {
            realTag = "";
        } else {
            realTag = tag;
        }
        // The "tag:" prefix is logged only for a non-empty tag.
        FlightActionLogUtil.logTrace("o_flt_showErrorInfo", PageCode, StringUtil.isEmpty(realTag) ? content : ("tag:" + realTag + "\n" + content));
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.SINGLE, realTag);
        builder.setTag(realTag);
        builder.setDialogContext(content);
        builder.setBackable(isbackable);
        builder.setDialogTitle(title);
        builder.setSingleText(singleBtn);
        builder.setSpaceable(isShowCross);
        CtripDialogExchangeModel model = builder.creat();
        if (getFragmentManager() != null) {
            CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, null);
        }
    }

    //region CtripCustomerFragmentCallBack 添加子页面
    public void addChildView(String tag) {
        addChildView(tag, true);
    }

    public void addChildView(String tag, boolean isbackable) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.CUSTOMER, tag);
        // One flag drives both back-key dismissal and the cancel cross.
        builder.setTag(tag).setBackable(isbackable).setSpaceable(isbackable);
        CtripDialogExchangeModel model = builder.creat();
        if (getFragmentManager() != null) {
            CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivity) getActivity());
        }
    }

    public void removeChildView(String tag) {
        CtripFragmentExchangeController.removeFragment(getFragmentManager(), tag);
    }
    //endregion

    //region CtripHandleDialogFragmentEvent
    public void onSingleBtnClick(String tag) {
        // Null or empty tags are ignored. Tags are compared case-insensitively, except
        // "tag_inland_x_single_btn_confirm_dialog", which uses equals.
        if (StringUtil.emptyOrNull(tag))
            return;
        if ("click_tag_2".equalsIgnoreCase(tag)) {
            // The go list is reopened only if neither check handles the jump. Short-circuiting
            // means verifyFromH5Jump is not called when veryZhunGoHome returns true.
            if (!veryZhunGoHome() && !verifyFromH5Jump(false))
                returnGoFlightList(false, false);
        } else if ("click_tag_3".equalsIgnoreCase(tag)) {
            CtripInputMethodManager.showSoftInput(editableInfoBar.getmEditText());
        } else if ("click_tag_4".equalsIgnoreCase(tag)) {
            if (getActivity() != null) {
                getActivity().finish();
            }

        } else if (tag.equalsIgnoreCase("click_tag_for_fail")) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
        else if (tag.equalsIgnoreCase("click_tag_for_action_code_1") || tag.equalsIgnoreCase("click_tag_for_not_supoort_child")
                || tag.equalsIgnoreCase("click_tag_ticket_not_enough") || tag.equalsIgnoreCase("click_tag_submit_error_1")
                || tag.equalsIgnoreCase("click_tag_submit_error_2") || tag.equalsIgnoreCase("click_tag_for_modify_class_full")) {
        } else if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip")) {
            if (!veryZhunGoHome() && !verifyFromH5Jump(false))
                returnGoFlightList(false, false);
        } else if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
            if (!veryZhunGoHome() && !verifyFromH5Jump(true)) {
                returnGoFlightList(true, true);
                FlightActionLogUtil.logCodeForPreBookingCheck("c_soldout_dialog_confirm", "book_check_4_go");
            }
        } else if (tag.equalsIgnoreCase("CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY")) {
            if (!veryZhunGoHome() && !verifyFromH5Jump(true))
                returnGoFlightList(true, false);
        } else if (tag.equalsIgnoreCase("click_tag_name_error") || tag.equalsIgnoreCase("click_tag_input_nessasery")) {
        } else if (tag.equalsIgnoreCase("click_tag_returnorderfillinandrefresh")) {
            // The order matters. The switch is turned off and the dispatch child removed, then
            // auto-popup is set before the combined search is resent. This way
            // initDispatchSettings applies the default type on that pass.
            dispatchSwitcher.setChecked(false);
            CtripFragmentExchangeController.removeFragment(getChildFragmentManager(), "DISPATCH_FRAGMENT");
            isAutoPopupDispatch = true;
            sendCombineSearchOrder();
        } else if (tag.equalsIgnoreCase("click_tag_returnpaymentpageandrefresh")) {
            if (getActivity() != null) {
            }
        } else if (tag.equalsIgnoreCase("click_tag_goorderdetail")) {
            showOrderDialog(false);
        } else if (tag.equalsIgnoreCase("tag_submit_passenger_error")) {
            if (!flightPassengerFragment.checkAddingPassenger(false)) {
                scrollToPassengerPosition();
            }
        } else if (tag.equalsIgnoreCase(FlightUtil.DISPATCH_MOBILE_DIALOG_ERROR)) {
            openDispatchAddressEdit();
        } else if (tag.equalsIgnoreCase("relate_alert_single")) {
            setActivate();
        } else if (tag.equalsIgnoreCase("TAG_AIRLINE_TRAIN_PASNUM_LIMIT")) {
        } else if (tag.equalsIgnoreCase("click_tag_for_create_order_fail_to_list_refresh")) {
            if (!veryZhunGoHome() && !verifyFromH5Jump(true))
                returnGoFlightList(true, true);
        } else if (tag.equalsIgnoreCase("click_tag_for_create_order_fail_to_middle_refresh")
                || tag.equalsIgnoreCase("CLICK_TAG_FOR_CREATE_ORDER_FAIL_TO_MIDDLE_REFRESH_IN_BIND_HOTEL_MODEL")) {
            if (!veryZhunGoHome() && !verifyFromH5Jump(true)) {
                exitBindHotelTransition(true);
                FlightActionLogUtil.logCodeForCreateOrderBookingCheck("c_soldout_dialog_confirm", "");
            }
        } else if (tag.equalsIgnoreCase("TAG_OVER_PRICE_DIALOG")) {
            CtripActionLogUtil.logCode("c_dialog_sf");
            refreshDispatchAfterFavorite();
        }
        else if (tag.equalsIgnoreCase("TAG_FULLY_REPEAT_ORDER_DIALOG")) {
            // Nothing happens when there is no duplicate order. Only the first duplicate's order
            // ID is used.
            if (detailBean.repeatInfoModel.duplicateOrderIDList == null || detailBean.repeatInfoModel.duplicateOrderIDList.isEmpty()) {
                return;
            }
            isForeignMobile(detailBean.repeatInfoModel.duplicateOrderIDList.get(0).orderID);
        }
        else if(tag.equalsIgnoreCase("tag_use_car_dispatch_conflict")){
            FlightDispatchMainFrgt dispatchMainFrgt = getDispatchFragment();
            if(dispatchMainFrgt != null){
                dispatchMainFrgt.onPopupDispatchInfoPicker();
            }
        }
        else if (tag.equalsIgnoreCase("click_tag_for_return_refresh")) {
            // Only the H5 check is made here, not veryZhunGoHome. RT trips go back to the return
            // list and all others to the go list.
            if (verifyFromH5Jump(true)) {
                return;
            }
            if (detailBean.tripType == TripTypeEnum.RT) {
                returnReturnFlightList(true, true);
            } else {
                returnGoFlightList(true, true);
            }
            FlightActionLogUtil.logCodeForPreBookingCheck("c_soldout_dialog_confirm", "book_check_4_return");
        } else if (tag.equalsIgnoreCase("FLIGHT_ERROR_TAG_NO_MORE_CHANGE_SEAT_BACK")) {
            // Goes straight back to a refreshed go list without the home or H5 checks.
            returnGoFlightList(true, true);
            FlightActionLogUtil.logCodeForPreBookingCheck("c_soldout_dialog_confirm", "book_check_4_changeclass");
        } else if (tag.equalsIgnoreCase("FLIGHT_BIND_HOTEL_OVERBOOKING")) {
            // Leaves the bind-hotel flow directly, without the home or H5 checks.
            exitBindHotelTransition(true);
            FlightActionLogUtil.logCodeForPreBookingCheck("c_soldout_dialog_confirm", "book_check_4_hotel");
        } else if ("tag_inland_x_single_btn_confirm_dialog".equals(tag)){
            if(mXProxy != null) {
                mXProxy.onSingleBtnDialogCallback();
            }
        }
    }
    //endregion
}
