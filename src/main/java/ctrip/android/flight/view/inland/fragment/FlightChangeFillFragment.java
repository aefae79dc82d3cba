/*
 * Drives the screen where an inland flight ticket change is filled in. It shows the chosen new
 * flight, the change and share fees, the passenger names, a contact phone and an optional invoice
 * section. It then submits the change and, when money is due, hands off to payment. onCreate takes
 * the selected FlightChangeViewModel, the time window and the cache bean from the fragment's extra
 * and view data. onCreateView binds the views, and updateViews fills them from that cache bean,
 * which every later step reads and writes. Submitting runs in order: invoice checks, phone check,
 * booking check, an optional price-difference confirmation, the change-apply request, then either
 * the pay component or the result screen.
 */
package ctrip.android.flight.view.inland.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.sender.common.util.FlightSenderUtil;
import ctrip.android.flight.sender.inland.bean.FlightChangeListCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightChangeResultCacheBean;
import ctrip.android.flight.sender.inland.model.FlightChangeViewModel;
import ctrip.android.flight.sender.inland.sender.FlightChangeListSender;
import ctrip.android.flight.view.common.dispatch.DispatchChangeListener;
import ctrip.android.flight.view.common.dispatch.DispatchDismissListener;
import ctrip.android.flight.view.common.dispatch.DispatchFragmentForChangeTicket;
import ctrip.android.flight.view.common.dispatch.FlightDispatchCallback;
import ctrip.android.flight.view.common.dispatch.FlightDispatchListener;
import ctrip.android.flight.view.common.util.AgeRangeUtil;
import ctrip.android.flight.view.common.util.FlightDialogManager;
import ctrip.android.flight.view.common.util.FlightH5UrlUtil;
import ctrip.android.flight.view.inland.FlightChangeActivity;
import ctrip.android.flight.view.inland.FlightChangeResultActivity;
import ctrip.android.flight.viewmodel.DispatchImportContentModel;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.flight.viewmodel.PassengerTicketInfoViewModel;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.android.pay.bus.component.CtripPayException;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
import ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.android.pay.bus.model.PayOrderAdditionalInfoModel;
import ctrip.base.core.util.CallUtil;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripSettingSwitchBar;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.android.flight.data.db.UserSelectRecord;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.android.personinfo.passenger.PersonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the dispatch, dialog and pay callback interfaces so that several parties report back
 * to this one instance: the invoice fragment, every dialog opened with this fragment as callback,
 * and the pay component. Dialog results are told apart only by their tag strings, so a tag used
 * when a dialog is shown must match the literal compared in the handler methods below.
 */
public class FlightChangeFillFragment extends CtripServiceFragment implements View.OnClickListener,
        FlightDispatchListener, FlightDispatchCallback,
        CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack,
        ICtripPayCallBack {
    boolean isFirstShow = true;


    private View titleBar, flightInfoView;
    private CtripLoadingLayout loadingLayout;
    private ImageView airlineLogo;
    private TextView airlineFlightNoText, departAirportText, arriveAirportText, departTimeText, arriveTimeText,
            departDateText, arriveDateText, stopLabelText, planeTypeText;
    /**
     * Holds the phone the user types. submitChange copies it into cacheBean.contactPhone before
     * the apply request. finishWithResult returns it to the caller only when it passes the
     * mobile-number check.
     */
    public EditText contactPhoneEdit;
    private View segmentLayout, flightInfoLayout;
    private LinearLayout additionInfoLayout;
    private TextView stopCityText, passengerNamesText;
    private LinearLayout priceDetailLayout, shareFeeLayout, totalPriceLayout;
    private TextView changePriceText, shareFeeText, totalPriceText;

    private View priceDetailLine, invoiceSwitchLine;
    /**
     * Its label doubles as state. updatePriceViews sets it to "去支付" or "确认改签". submitChange and
     * the change-apply callback both branch on that exact text, so changing a label means changing
     * all three places.
     */
    Button submitButton;
    private TextView insuranceRefundText;
    /**
     * The chosen new flight, read from the "cur_item" extra in onCreate. initSegmentViews
     * dereferences its fields directly, so the extra must be present before onCreateView runs. The
     * booking check, the apply request and goToResult also read it.
     */
    public FlightChangeViewModel changeViewModel;
    private CtripSettingSwitchBar invoiceSwitchBar;
    LinearLayout invoiceLayout;
    TextView invoicePriceText;


    /**
     * Shared state for the whole flow. It is taken from mViewData, or created empty when none was
     * passed. It carries prices, passengers, the dispatch model and request flags; the views read
     * it, and submitChange and showDispatchFragment write into it before the senders use it.
     */
    public FlightChangeListCacheBean cacheBean;
    /**
     * Time window from the extras, passed unchanged to the change-apply sender. The first
     * confirmation of the price-difference dialog sets both to null before resubmitting.
     */
    public Calendar changeStartTime, changeEndTime;
    /**
     * Set from outside this class. onHiddenChanged resets it before navigating, so the jump to the
     * change activity happens at most once per setting.
     */
    public boolean needGoToChangeList = false;
    private CtripInfoBar infoBar;
    /**
     * Invoice title last read back from the dispatch fragment through hideKeyboard. While the
     * invoice switch is on, an empty or null value stops submission with a toast.
     */
    private String selectedInvoiceTitle;
    /**
     * Starts from the "isShowPATADialog" extra and is forced to true once showPriceDiffDialog
     * runs. submitChange forwards it to the change-apply sender.
     */
    private boolean showPataDialog;
    private Calendar pataStartTime, pataEndTime;
    /**
     * Stays false until the first positive click on the price-difference dialog. Only that first
     * click also clears the time windows.
     */
    private boolean pataConfirmed;
    private LinearLayout insuranceRefundLayout;

    /**
     * Receives the error dialogs that showOperationResult opens through FlightDialogManager. The
     * refresh, booking-check-error and class-full tags close the screen through finishWithResult.
     * The order-detail tag returns to the change activity. Any other tag, including
     * "click_tag_returnorderfillinandrefresh", takes no action here.
     */
    CtripSingleDialogFragmentCallBack singleDialogCallBack = new CtripSingleDialogFragmentCallBack() {
        public void onSingleBtnClick(String strTag) {
            if (strTag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
                finishWithResult();
            } else if (strTag.equalsIgnoreCase("click_tag_goorderdetail")) {
                goToFlightChangeActivity();
            } else if (strTag.equalsIgnoreCase("click_tag_returnpaymentpageandrefresh")) {
            } else if ("dialog_booking_check_error".equals(strTag)) {
                finishWithResult();
            } else if ("dialog_classfull_pnr".equals(strTag)) {
                finishWithResult();
            }
        }
    };

    /**
     * Callback for the change-apply request sent by submitChange. Both failure paths show the same
     * dismissable notice with an empty tag, which onSingleBtnClick ignores. Success branches on
     * the submit button label.
     */
    private CtripServerInterfaceNormal changeApplyInterface = new CtripServerInterfaceNormal() {
        public void processUserHaveException(SenderResultModel resultModel) {
            processNormalException();
        }

        // The label was set by updatePriceViews from the fee and passenger state, so this check
        // repeats that decision without recomputing it.
        @Override
        public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            // the submit button reads "去支付" when the change has to be paid
            if ("去支付".equals(submitButton.getText())) {
                startPay();
            } else {
                goToResult();
            }
        }

        public void processNormalException() {
            showSingleDialog("提交发生错误或中断", "请勿重复提交改签申请", "知道了", false, true, "");
        }

        @Override
        public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
            showSingleDialog("提交发生错误或中断", "请勿重复提交改签申请", "知道了", false, true, "");
        }
    };
    /**
     * Callback for the booking check sent by sendBookingCheck. On success, the sign of
     * cacheBean.changeDiffPrice picks the path. A positive diff opens the price-difference dialog
     * with "上涨", and a negative one opens it with "下降". A null or zero diff submits straight away.
     * For example, a diff of 30 makes the user confirm before submitChange runs.
     */
    private CtripServerInterfaceNormal bookingCheckInterface = new CtripServerInterfaceNormal() {
        public void processUserHaveException(SenderResultModel resultModel) {
            processNormalException();
        }

        @Override
        public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            if (cacheBean.changeDiffPrice != null && cacheBean.changeDiffPrice.priceValue > 0) {
                showPriceDiffDialog("上涨");
            } else if (cacheBean.changeDiffPrice != null && cacheBean.changeDiffPrice.priceValue < 0) {
                showPriceDiffDialog("下降");
            } else {
                submitChange();
            }
        }

        public void processNormalException() {
            showSingleDialog("提交发生错误或中断", "请勿重复提交改签申请", "知道了", false, true, "");
        }

        @Override
        public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
            showSingleDialog("提交发生错误或中断", "请勿重复提交改签申请", "知道了", false, true, "");
        }
    };

    private CtripServerInterfaceNormal rebookingConfigInterface = new CtripServerInterfaceNormal() {
        public void processUserHaveException(SenderResultModel resultModel) {
            processNormalException();
        }

        @Override
        public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            updateViews(false);
        }

        public void processNormalException() {
            CommonUtil.showToast("刷新取消");
        }

        @Override
        public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
            CommonUtil.showToast("刷新取消");
        }
    };

    /**
     * Turning the switch on rebuilds the dispatch fragment through initInvoice, then fills the
     * price line with getTotalPrice and shows the container. Turning it off only hides the
     * container. The dispatch fragment and cacheBean.dispatchModel stay as they were, and
     * buildPayAdditionalInfo and submitChange then read the switch state, not the container.
     */
    private CompoundButton.OnCheckedChangeListener invoiceCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                initInvoice();
                invoicePriceText.setText("¥" + getTotalPrice().getPriceValueForDisplay());
                invoiceLayout.setVisibility(View.VISIBLE);
            } else {
                invoiceLayout.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Registered on the dispatch fragment in showDispatchFragment, so the invoice price line is
     * recomputed from getTotalPrice whenever that fragment reports a change.
     */
    private DispatchChangeListener dispatchChangeListener = new DispatchChangeListener() {
        @Override
        public void OnDispatchChange() {
            invoicePriceText.setText("¥" + getTotalPrice().getPriceValueForDisplay());
        }
    };
    /**
     * Hides the invoice container when the dispatch fragment reports that it was dismissed. The
     * switch itself is left checked.
     */
    private DispatchDismissListener dispatchDismissListener = new DispatchDismissListener() {
        @Override
        public void onDispatchDismiss(DispatchFragmentForChangeTicket fragment) {
            invoiceLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Handed to the dispatch fragment in onClick when it still has an address fragment, in place
     * of booking right away.
     */
    private OnAddressOperateInterface addressOperateInterface = new FlightChangeFillAddressListener(this);

    private CtripLoadingCallBackListener loadingCallBackListener = new FlightChangeFillLoadingListener(this);

    /**
     * Handles the positive button of EXCUTE dialogs shown with this fragment as callback. For
     * "click_tag_for_excute_1", a change charged on time whose deadline has passed gets a timeout
     * notice tagged "change_apply_over_time" instead of a submit. For the price-difference dialog,
     * the first confirmation marks it confirmed and nulls all four time fields before submitting.
     * Any later confirmation submits directly.
     */
    public void onPositiveBtnClick(String strTag) {
        if ("click_tag_for_excute_1".equalsIgnoreCase(strTag)) {
            if (cacheBean.isNeedChargeOverTime && isOverTime()) {
                showSingleDialog(CtripBaseApplication.getInstance().getString(R.string.wallet_text_prompt),
                        "超时，请重新选择航班", "", false, false,
                        "change_apply_over_time");
            } else {
                submitChange();
            }
        } else if ("dialog_changetip_pata".equals(strTag)) {
            if (pataConfirmed) {
                submitChange();
            } else {
                pataConfirmed = true;
                pataStartTime = null;
                pataEndTime = null;
                changeStartTime = null;
                changeEndTime = null;
                submitChange();
            }
        }
    }

    /**
     * Only the price-difference dialog reacts to its negative button. It leaves the screen through
     * finishWithResult, returning the current date and dispatch model.
     */
    public void onNegtiveBtnClick(String strTag) {
        if ("dialog_changetip_pata".equals(strTag)) {
            finishWithResult();
        }
    }

    /**
     * Handles single-button dialogs opened with this fragment as callback, including those from
     * showSingleDialog and validatePhone. The timeout, refresh, booking-check-error and class-full
     * tags close the screen with a result, and the order-detail tag returns to the change
     * activity. Other tags only dismiss, such as the empty tag of the submit-error and phone
     * dialogs. The tag must not be null, which showSingleDialog ensures.
     */
    public void onSingleBtnClick(String strTag) {
        if ("change_apply_over_time".equals(strTag)) {
            finishWithResult();
        } else if (strTag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
            finishWithResult();
        } else if (strTag.equalsIgnoreCase("click_tag_goorderdetail")) {
            goToFlightChangeActivity();
        } else if (!strTag.equalsIgnoreCase("click_tag_returnpaymentpageandrefresh")) {
            if ("dialog_booking_check_error".equals(strTag)) {
                finishWithResult();
            } else if ("dialog_classfull_pnr".equals(strTag)) {
                finishWithResult();
            }
        }
    }

    /**
     * Supplies the content of CUSTOMER dialogs opened by showCustomerDialog. Only the
     * "addition_info_layout" tag gets a view; any other tag returns null. The view fills the width
     * and is centred with gravity 17. Both of its links first remove the dialog by that same tag,
     * and the insurance link then opens the FAQ page.
     */
    public View getCustomerView(String strCustomerTag) {
        View lContentView = null;
        if ("addition_info_layout".equals(strCustomerTag)) {
            lContentView = new AdditionInfoView(getActivity(), changeViewModel.refInfoModel);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = 17;
            lContentView.setLayoutParams(params);
            ((AdditionInfoView) lContentView).setClickInterface(new AdditionInfoView.AdditionInfoClickInterface() {
                @Override
                public void clickToShowReminderDetail() {
                    removeFragment("addition_info_layout");
                }

                @Override
                public void clickToShowInsuranceDetail() {
                    removeFragment("addition_info_layout");
                    openFaq();
                }
            });
        }
        return lContentView;
    }

    /**
     * The in-app success callback and the third-party success callback both end in onPayDone. The
     * cancel callbacks and the third-party failure callback take no action, leaving the user on
     * this screen.
     */
    public void ctripPaySuccess(Activity activity, Bundle bundle) {
        onPayDone(bundle);
    }

    /**
     * Maps the pay error code to a flight operation code and lets showOperationResult react. Its
     * return value goes back to the pay component, and is true only for the five codes handled
     * there.
     */
    public boolean ctripPayFailed(Activity activity, Bundle bundle, int errorCode, String errorMsg) {
        return showOperationResult(FlightCommUtil.getFlightOperationCode4Payment(errorCode).getValue(), errorMsg, (FragmentActivity) activity);
    }

    public void ctripPayCancel(Activity activity, int errorCode) {

    }

    public void thirdPaySuccess(Activity activity, Bundle bundle) {
        onPayDone(bundle);
    }

    public void thirdPayFail(Activity activity, Bundle bundle) {

    }

    public void thirdPayCancel(Activity activity, Bundle bundle) {

    }

    /**
     * Three codes open a non-dismissable error dialog whose tag singleDialogCallBack acts on
     * later. Two codes only show the message as a toast. Any other code is left unhandled and
     * returns false. The dialogs are shown on the activity passed in by the pay component.
     */
    private boolean showOperationResult(int resultCode, String message, FragmentActivity activity) {
        boolean operationProcessed = false;
        if (resultCode == FlightOperationCodeEnum.returnFirstTripAndRefresh.getValue()) {
            FlightDialogManager.showErrorInfo(null, activity,
                    CtripBaseApplication.getInstance().getString(R.string.wallet_text_prompt),
                    message, "知道了", false, false,
                    "click_tag_for_return_fristtrip_refresh", singleDialogCallBack);
            operationProcessed = true;
        } else if (resultCode == FlightOperationCodeEnum.popToastAndRetry.getValue()) {
            CommonUtil.showToast(message);
            operationProcessed = true;
        } else if (resultCode == FlightOperationCodeEnum.goOrderDetail.getValue()) {
            FlightDialogManager.showErrorInfo(null, activity,
                    CtripBaseApplication.getInstance().getString(R.string.wallet_text_prompt),
                    message, "查看订单", false, false,
                    "click_tag_goorderdetail", singleDialogCallBack);
            operationProcessed = true;
        } else if (resultCode == FlightOperationCodeEnum.returnOrderFillInAndRefresh.getValue()) {
            FlightDialogManager.showErrorInfo(null, activity,
                    CtripBaseApplication.getInstance().getString(R.string.wallet_text_prompt),
                    message, "知道了", false, false,
                    "click_tag_returnorderfillinandrefresh", singleDialogCallBack);
            operationProcessed = true;
        } else if (resultCode == FlightOperationCodeEnum.returnOrderDetailAndRefresh.getValue()) {
            CommonUtil.showToast(message);
            operationProcessed = true;
        }
        return operationProcessed;
    }

    /**
     * Builds a one-button dialog whose tag comes back to onSingleBtnClick. A null tag becomes an
     * empty string, so the tag comparisons there never see null. The spacing flag sets the
     * builder's spaceable option, and the cancelable flag sets its backable option.
     */
    public void showSingleDialog(String title, String content, String btnText,
                                 boolean spacing, boolean cancelable, String tag) {
        if (tag == null) {
            tag = "";
        }

        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.SINGLE, tag);
        dialogBuilder.setTag(tag);
        dialogBuilder.setDialogContext(content);
        dialogBuilder.setBackable(cancelable);
        dialogBuilder.setDialogTitle(title);
        dialogBuilder.setSingleText(btnText);
        dialogBuilder.setSpaceable(spacing);
        CtripDialogExchangeModel dialogModel = dialogBuilder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), dialogModel, this, null);
    }

    /**
     * Compares the current time in milliseconds with cacheBean.payOverTime. A time exactly at the
     * limit still counts as in time.
     */
    private boolean isOverTime() {
        Calendar calendar = DateUtil.getCurrentCalendar();
        if (calendar.getTimeInMillis() > cacheBean.payOverTime) {
            return true;
        }
        return false;
    }

    /**
     * Returns the current change date and the dispatch model to the caller with result code 1,
     * then finishes the activity. The contact phone is added only when it passes the mobile-number
     * check. The title bar's back button and the closing dialog tags come here; the title bar's
     * close buttons finish without setting a result.
     */
    final void finishWithResult() {
        Intent resultIntent = new Intent();
        Bundle resultData = new Bundle();
        resultData.putSerializable("currChangeDate", cacheBean.currChangeDate);
        resultData.putSerializable("dispatchmodel", cacheBean.dispatchModel);

        if (hasValidPhone()) {
            resultData.putString("contact_phone", contactPhoneEdit.getText().toString());
        }
        resultIntent.putExtras(resultData);
        getActivity().setResult(1, resultIntent);
        getActivity().finish();
    }

    /**
     * Opens the pay component with the bundle from buildPayBundle and this fragment as callback,
     * so the outcome arrives in the ctripPay and thirdPay methods. A CtripPayException from commit
     * is only printed, leaving the user on this screen.
     */
    final void startPay() {
        CtripPayProxy payProxy = CtripPayProxy.initPay(buildPayBundle(), this);
        try {
            payProxy.commit(getActivity());
        } catch (CtripPayException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds invoice flags to the pay bundle only when a dispatch type is set and it is eAirportGet,
     * eExpress or eDelivery; other types add nothing. eExpress also passes its fee truncated to an
     * int. eExpress combined with a GRADE_ACTIVITY activity also marks the invoice as not included
     * in the total price.
     */
    public void putInvoiceArguments(Bundle result) {
        if (cacheBean.dispatchModel == null || null == cacheBean.dispatchModel.selectDispatchType) return;
        boolean isSupportInvoice = false;
        switch (cacheBean.dispatchModel.selectDispatchType) {
            case eAirportGet:
            case eExpress:
            case eDelivery:
                isSupportInvoice = true;
                break;
        }
        if (isSupportInvoice) {
            result.putBoolean("invoice_isneed", true);
            if (cacheBean.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
                result.putInt("invoice_deliveryfee", (int) cacheBean.dispatchModel.selectExpressFee.priceValue);
            }
            if (cacheBean.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress
                    && cacheBean.dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY) {
                result.putBoolean("invoice_include_in_totalprice", false);
            }
        }
    }

    /**
     * Builds the pay title from a trip-type prefix and the city pair. An RT trip from A to B gives
     * "往返\tA-B". The dash is written only when an arrival city exists. An unknown trip type adds
     * no prefix.
     */
    private String buildTripTitle() {
        StringBuilder titleBuilder = new StringBuilder();
        if (TripTypeEnum.RT == cacheBean.tripType) {
            titleBuilder.append("往返\t");
        } else if (TripTypeEnum.OW == cacheBean.tripType) {
            titleBuilder.append("单程\t");
        } else if (TripTypeEnum.MT == cacheBean.tripType) {
            titleBuilder.append("联程\t");
        }
        if (cacheBean.departCity != null) {
            titleBuilder.append(cacheBean.departCity);
        }
        if (cacheBean.arriveCity != null) {
            titleBuilder.append("-");
            titleBuilder.append(cacheBean.arriveCity);
        }
        return titleBuilder.toString();
    }

    /**
     * Copies the list cache into a new result cache bean. It then adds the total price, the chosen
     * flight and the single-space passenger names before moving to the result activity. It runs
     * after an apply that needs no payment, or after payment succeeds.
     */
    final void goToResult() {
        FlightChangeResultCacheBean resultBean = new FlightChangeResultCacheBean();
        cacheBean.saveViewData("", resultBean);
        resultBean.totalPrice = getTotalPrice();
        resultBean.currChangeItem = changeViewModel;
        resultBean.names = buildPassengerNamesSpaced();
        CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(
                FlightChangeResultActivity.class), resultBean, null, this,
                (CtripBaseActivityV2) getActivity());
    }

    /**
     * Shows the per-person difference and the new total, using the same formula as getTotalPrice.
     * For a diff of 30, a change fee of 50, a share fee of 20 and 2 passengers, the text shows 30
     * per person times 2 and a total of (50 + 20) × 2 = 140. It also sets showPataDialog, so the
     * following submitChange reports that the dialog was shown.
     */
    private void showPriceDiffDialog(String priceDiff) {
        showPataDialog = true;
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.EXCUTE, "dialog_changetip_pata");
        String content = "机票差价 " + priceDiff + "￥" + cacheBean.changeDiffPrice.getPriceValueForDisplay() + "/人X"
        + cacheBean.passengerCount
        + "\n" +
        "改签总费用变动至￥"
        + new PriceType((cacheBean.changeTotalPrice.priceValue + cacheBean.feixiangPrice.priceValue) * cacheBean.passengerCount)
        .getPriceValueForDisplay();

        builder.setBackable(false).setSpaceable(false).
                setPostiveText("继续提交").setNegativeText("重新选择").
                setDialogContext(content);
        CtripDialogExchangeModel model = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), model, this,
                (CtripBaseActivityV2) getActivity());
    }

    /**
     * Payment success leads to the same result screen as a change that needs no payment.
     */
    private void onPayDone(Bundle payResult) {
        goToResult();
    }


    /**
     * Collects what the pay component needs: the order id, request id and external number, the
     * allowed pay types, a title, a subtitle and a fee summary. The amount is getTotalPrice
     * truncated to an int. The one isRealTimePay flag drives both the auto-apply-bill key and the
     * real-time-pay key. An order event is logged with this page's code before returning.
     */
    private Bundle buildPayBundle() {
        Bundle payBundle = new Bundle();
        payBundle.putInt("order_businesstype", BasicBusinessTypeEnum.FlightInland.getValue());
        payBundle.putString("order_subtitle", buildPaySubtitle());
        payBundle.putSerializable("order_summary", buildPayAdditionalInfo());
        payBundle.putLong("order_id", cacheBean.orderId);
        payBundle.putString("order_requestid", cacheBean.gUID);
        payBundle.putString("order_external_no", cacheBean.externalNo);
        payBundle.putInt("restrict_paytype", cacheBean.supportPayType);
        payBundle.putInt("restrict_subpaytype", cacheBean.subSupportPayType);
        payBundle.putString("order_title", buildTripTitle());
        payBundle.putInt("order_main_amount", (int) getTotalPrice().priceValue);
        payBundle.putString("order_main_currency", "RMB");
        payBundle.putBoolean("is_autoapplybill", cacheBean.isRealTimePay);
        payBundle.putBoolean("is_realtimepay", cacheBean.isRealTimePay);

        putInvoiceArguments(payBundle);

        HashMap saMap = new HashMap();
        CtripActionLogUtil.logOrder(String.valueOf(cacheBean.orderId), PageCode, saMap);
        return payBundle;
    }

    /**
     * The payment deadline is now plus payExpireSeconds divided by 60 with integer division. For
     * example, 1799 seconds gives 29 minutes, and anything under 60 seconds gives the current
     * time.
     */
    private String buildPaySubtitle() {
        StringBuilder subtitleBuilder = new StringBuilder();
        String departTimeStr = DateUtil.CalendarStrBySimpleDateFormat(changeViewModel.departTime, 5);
        subtitleBuilder.append("出发:")
                .append(departTimeStr + "\n")
                .append("为保证改签成功，请在")
                .append(AgeRangeUtil.formatTimeAfterMinutes(DateUtil.getCurrentCalendar(),
                        cacheBean.payExpireSeconds / 60))
                .append("前完成支付");
        return subtitleBuilder.toString();
    }

    /**
     * Builds four groups for the pay summary: fee details, invoice, passengers and contact phone.
     * A negative change fee adds no fee row, a zero fee is shown as free, and the share fee row
     * appears only above zero. The phone comes from cacheBean.contactPhone, which submitChange set
     * just before the apply request.
     */
    public PayOrderAdditionalInfoModel buildPayAdditionalInfo() {
        String currencyPrefix = getResources().getString(R.string.price_rmb_tag);
        PayOrderAdditionalInfoModel pInfo = new PayOrderAdditionalInfoModel();
        pInfo.detailInfoList = new ArrayList<>();
        PayOrderAdditionalDetailInfoModel dInfo = new PayOrderAdditionalDetailInfoModel();
        dInfo.subDetailInfoList = new ArrayList<>();
        dInfo.name = "费用明细:";
        if (cacheBean.changeTotalPrice.priceValue > 0) {
            PayOrderAdditionalDetailInfoModel subInfo = new PayOrderAdditionalDetailInfoModel();
            subInfo.name = "改签费";
            subInfo.value = currencyPrefix + cacheBean.changeTotalPrice.getPriceValueForDisplay()
                    + "×" + cacheBean.passengerCount;
            dInfo.subDetailInfoList.add(subInfo);

        } else if (cacheBean.changeTotalPrice.priceValue == 0) {
            PayOrderAdditionalDetailInfoModel subInfo = new PayOrderAdditionalDetailInfoModel();
            subInfo.name = "改签费";
            subInfo.value = "免费";
            dInfo.subDetailInfoList.add(subInfo);
        }
        if (cacheBean.feixiangPrice.priceValue > 0) {
            PayOrderAdditionalDetailInfoModel subInfo = new PayOrderAdditionalDetailInfoModel();
            subInfo.name = "飞享金";
            subInfo.value = currencyPrefix + cacheBean.feixiangPrice.getPriceValueForDisplay()
                    + "×" + cacheBean.passengerCount;
            dInfo.subDetailInfoList.add(subInfo);
        }
        pInfo.detailInfoList.add(dInfo);
        dInfo = new PayOrderAdditionalDetailInfoModel();
        dInfo.subDetailInfoList = new ArrayList<>();
        dInfo.name = "改签发票";
        String tempName = "不需要";
        // The switch is tested first, so with the switch off the dispatch model is not read. A
        // real dispatch type shows its display name; otherwise the row reads "不需要".
        if (invoiceSwitchBar.isSwitchChecked()
                && cacheBean.dispatchModel.selectDispatchType != EFlightDeliveryType.NULL
                && cacheBean.dispatchModel.selectDispatchType != EFlightDeliveryType.eNotNeedExpenseAccount) {
            tempName = cacheBean.dispatchModel.selectDispatchType.getDis();
        }
        PayOrderAdditionalDetailInfoModel subInfo = new PayOrderAdditionalDetailInfoModel();
        subInfo.name = tempName;
        subInfo.value = "";
        subInfo.remark = "";
        dInfo.subDetailInfoList.add(subInfo);
        if (invoiceSwitchBar.isSwitchChecked()
                && cacheBean.dispatchModel.selectDispatchType != EFlightDeliveryType.NULL
                && cacheBean.dispatchModel.selectDispatchType != EFlightDeliveryType.eNotNeedExpenseAccount) {
            subInfo = new PayOrderAdditionalDetailInfoModel();
            subInfo.name = "地址";
            subInfo.value = "";

            String addressText = "";
            // eDelivery uses the post address and eExpress uses the EMS address; any other type
            // leaves the remark empty. Province, city, district and street are joined with no
            // separator.
            if (cacheBean.dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery) {
                CustomerAddressItemModel addressModel = cacheBean.dispatchModel.selectPostAddressModel;
                addressText = addressModel.provinceName
                        + addressModel.cityName
                        + addressModel.cantonName
                        + addressModel.address;
            } else if (cacheBean.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
                CustomerAddressItemModel addressModel = cacheBean.dispatchModel.selectEMSAddressModel;
                addressText = addressModel.provinceName
                        + addressModel.cityName
                        + addressModel.cantonName
                        + addressModel.address;
            }
            subInfo.remark = addressText;
            dInfo.subDetailInfoList.add(subInfo);
        }
        pInfo.detailInfoList.add(dInfo);

        dInfo = new PayOrderAdditionalDetailInfoModel();
        dInfo.subDetailInfoList = new ArrayList<>();
        dInfo.name = "改签人";
        // Adds one name-only row per list entry. passengerCount serves only as a gate, so the
        // number of rows follows the list size.
        if (cacheBean.passengerCount > 0 && cacheBean.passengers != null) {
            for (PassengerTicketInfoViewModel passenger : cacheBean.passengers) {
                subInfo = new PayOrderAdditionalDetailInfoModel();
                subInfo.name = passenger.passengerName;
                subInfo.value = "";
                dInfo.subDetailInfoList.add(subInfo);
            }
        }
        pInfo.detailInfoList.add(dInfo);

        dInfo = new PayOrderAdditionalDetailInfoModel();
        dInfo.subDetailInfoList = new ArrayList<>();
        dInfo.name = "联系手机";
        subInfo = new PayOrderAdditionalDetailInfoModel();
        subInfo.name = cacheBean.contactPhone;
        subInfo.value = "";
        dInfo.subDetailInfoList.add(subInfo);
        pInfo.detailInfoList.add(dInfo);

        return pInfo;
    }

    /**
     * Copies the typed phone into the cache, then adjusts two flags before sending the
     * change-apply request with the current time window. It sets rebookMode to 2 when the button
     * reads "确认改签", and reimbursementType to 3 when the invoice switch is off. Once
     * reimbursementType is 3, updateInvoiceSwitch hides the switch on the next resume or refresh.
     */
    final void submitChange() {
        cacheBean.contactPhone = contactPhoneEdit.getText().toString();
        if ("确认改签".equals(submitButton.getText())) {
            cacheBean.rebookMode = 2;
        }
        if (!invoiceSwitchBar.isSwitchChecked()) {
            cacheBean.reimbursementType = 3;
        }
        SenderResultModel laSenderResultModel = FlightChangeListSender.getIns().sendChangeApplyService(cacheBean,
                changeViewModel, changeStartTime, changeEndTime, showPataDialog);
        // Cancels other sessions under "TAG_SERVICE" in favour of this request's token. The
        // request then runs under a cover that the user cannot cancel.
        cancelOtherSession("TAG_SERVICE", laSenderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                laSenderResultModel);

        builder.setbShowCover(true).setbIsCancleable(false).addServerInterface(changeApplyInterface);
        CtripServerManager.getTargetNow(builder.create(), this,
                (CtripBaseActivityV2) getActivity());
    }

    /**
     * Routes clicks by view id. loadingLayout also registers this fragment as its dial and refresh
     * listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.change_submit) {
            CtripActionLogUtil.logCode("c_submit");
            // With the invoice switch on, submission needs a non-empty invoice title and a
            // dispatch that validates to -1. Any other validation result shows the address toast.
            // The title is read fresh from the dispatch fragment when one exists; otherwise the
            // value kept from showDispatchFragment is checked. If the fragment still has an
            // address fragment, the address callback is bound and booking waits.
            if (invoiceSwitchBar.isSwitchChecked()) {
                if (getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT") instanceof DispatchFragmentForChangeTicket) {
                    selectedInvoiceTitle = ((DispatchFragmentForChangeTicket) getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT")).hideKeyboard();
                }
                if (StringUtil.emptyOrNull(selectedInvoiceTitle)) {
                    // Duration 0 is the short toast length, and gravity 17 centres the toast.
                    Toast toast = Toast.makeText(getActivity(), "发票抬头不能为空", 0);
                    toast.setGravity(17, 0, 0);
                    toast.show();
                } else if (getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT") instanceof DispatchFragmentForChangeTicket) {
                    DispatchFragmentForChangeTicket lFragment = (DispatchFragmentForChangeTicket) getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT");
                    if (lFragment.validateDispatch() != -1) {
                        Toast toast = Toast.makeText(getActivity(), "配送地址不能为空", 0);
                        toast.setGravity(17, 0, 0);
                        toast.show();
                    } else {
                        if (lFragment.hasAddressFragment()) {
                            lFragment.bindAddressCallback(addressOperateInterface);
                        } else {
                            checkAndBook();
                        }
                    }
                }
            } else {
                checkAndBook();
            }
        } else if (id == R.id.addtion_info_layout) {
            CtripActionLogUtil.logCode("c_refund");
            showCustomerDialog("addition_info_layout");
        } else if (id == R.id.flight_seperator) {
            CtripActionLogUtil.logCode("c_fail_phone");
            // Dials the number from ChannelManageUtil, logging under this page's code.
            CallUtil.makeCall((CtripBaseActivityV2) getActivity(), ChannelManageUtil.getTelNumberStr(), null,
                    PageCode);
        } else if (id == R.id.txt_refresh) {
            CtripActionLogUtil.logCode("c_fail_refresh");
            refreshRebookingConfig();
        }
    }

    /**
     * Re-requests the rebooking configuration for the current flight. loadingLayout is its only
     * server interface, so the result is reported to the loading layout.
     */
    private void refreshRebookingConfig() {
        SenderResultModel laSenderResultModel = FlightChangeListSender.getIns().sendRebookingConfig(cacheBean,
                changeViewModel);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                laSenderResultModel);
        builder.addServerInterface(loadingLayout);
        CtripServerManager.getTargetNow(builder.create(), this,
                (CtripBaseActivityV2) getActivity());
    }

    /**
     * Returns a new list holding only loadingLayout, for any tag.
     */
    public ArrayList<BaseServerInterface> getServerInterfaces(String tag) {
        ArrayList<BaseServerInterface> result = new ArrayList<>();
        result.add(loadingLayout);
        return result;
    }

    /**
     * The phone is checked first, so an invalid number shows its dialog and no booking check is
     * sent.
     */
    final void checkAndBook() {
        if (validatePhone()) {
            sendBookingCheck();
        }
    }

    /**
     * Checks the chosen product and policy before the apply request. Unlike the apply request, the
     * user may cancel this one. Its outcome lands in bookingCheckInterface.
     */
    private void sendBookingCheck() {
        SenderResultModel sr = FlightChangeListSender.getIns().sendBookingCheckService(cacheBean,
                changeViewModel.productId,
                changeViewModel.policyId,
                3);
        CtripBussinessExchangeModel.BussinessSendModelBuilder bd = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sr);
        CtripBussinessExchangeModel exM = bd.setbShowCover(true).setbIsCancleable(true).addServerInterface(
                bookingCheckInterface).create();
        CtripServerManager.getTargetNow(exM, this, (CtripBaseActivityV2) getActivity());
    }

    @Override
    public void onDispatchSelected(DispatchModel dispatchModel) {

    }

    @Override
    public void onTargetChanged() {

    }

    /**
     * Asks the attached dispatch fragment to redraw its address. It does nothing when no fragment
     * is attached under "DISPATCH_FRAGMENT", for example before the invoice section was first
     * opened.
     */
    final void refreshDispatch() {
        DispatchFragmentForChangeTicket lFragment = (DispatchFragmentForChangeTicket) getChildFragmentManager()
                .findFragmentByTag("DISPATCH_FRAGMENT");
        if (lFragment != null) {
            lFragment.refreshAddressDisplay();
        }
    }


    /**
     * Reads the chosen flight, the time window and the price-difference flag from the extra data
     * when present. It adopts the view data as the shared cache bean, creating an empty one when
     * none was passed. Both must be in place before onCreateView renders from them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mExtraData != null) {
            changeViewModel = (FlightChangeViewModel) mExtraData.getSerializable("cur_item");
            changeStartTime = (Calendar) mExtraData.getSerializable("changeStartTime");
            changeEndTime = (Calendar) mExtraData.getSerializable("changeEndTime");
            showPataDialog = mExtraData.getBoolean("isShowPATADialog");
        }
        cacheBean = (FlightChangeListCacheBean) mViewData;
        if (cacheBean == null) {
            cacheBean = new FlightChangeListCacheBean();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The page code is used for action logging, the phone call, the order log and the dispatch
        // fragment's invoice title list.
        PageCode = "flight_inland_endorse_check";
        View view = inflater.inflate(R.layout.flight_change_fill_layout, null);
        titleBar = view.findViewById(R.id.flight_change_titlebar);
        initTitleBar();
        flightInfoView = view.findViewById(R.id.flightinfoview);

        priceDetailLayout = (LinearLayout) view.findViewById(R.id.change_price_detail_layout);
        passengerNamesText = (TextView) view.findViewById(R.id.change_passenger_names);
        invoiceSwitchBar = (CtripSettingSwitchBar) view.findViewById(R.id.change_ticket_invoice_need);
        invoiceSwitchBar.setOnCheckdChangeListener(invoiceCheckedChangeListener);
        invoiceSwitchBar.setValueGravity(0);
        invoiceSwitchLine = view.findViewById(R.id.change_ticket_invoice_need_line);
        invoiceLayout = (LinearLayout) view.findViewById(R.id.change_ticket_need_invoice_layout);
        invoicePriceText = (TextView) invoiceLayout.findViewById(R.id.change_ticket_invoice_price_value);
        contactPhoneEdit = (EditText) view.findViewById(R.id.change_contact_phone_edit);
        // Limits the phone field to 11 characters.
        contactPhoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        submitButton = (Button) view.findViewById(R.id.change_submit);
        submitButton.setOnClickListener(this);
        loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.flight_change_loadinglayout);
        loadingLayout.setCallBackListener(loadingCallBackListener);
        loadingLayout.setDailClickListener(this);
        loadingLayout.setRefreashClickListener(this);
        loadingLayout.removeProcess();
        insuranceRefundLayout = (LinearLayout) view.findViewById(R.id.insurance_refund_info);
        insuranceRefundText = (TextView) view.findViewById(R.id.insurance_refund_text);

        // The first fill skips the invoice switch because onResume, which the fragment lifecycle
        // calls after onCreateView, applies it.
        updateViews(true);
        return view;
    }

    /**
     * Re-renders the flight card, names, prices, phone and refund note from cacheBean and
     * changeViewModel. A call with false also reapplies the invoice switch.
     */
    void updateViews(boolean initial) {
        submitButton.setVisibility(View.VISIBLE);
        initSegmentViews();
        updatePassengerNames();
        updatePriceViews();
        fillContactPhone();
        updateInsuranceRefund();
        if (!initial) {
            updateInvoiceSwitch();
        }
    }

    /**
     * Shown only for adult tickets with a positive refund fee. The amount is the fee times the
     * number of passenger entries, so a fee of 30 with 3 passengers gives 90.
     */
    private void updateInsuranceRefund() {
        if (cacheBean.insuranceRefundFee <= 0 || (BasicPassengerTypeEnum.Adult != cacheBean.ticketType)) {
            insuranceRefundLayout.setVisibility(View.GONE);
        } else {
            insuranceRefundLayout.setVisibility(View.VISIBLE);
            insuranceRefundText.setText("改签成功后,退票险￥"
                    + StringUtil.toDecimalString(cacheBean.insuranceRefundFee * cacheBean.passengers.size())
                    + "将全额退还到您的支付账户内");
        }
    }

    /**
     * Consumes needGoToChangeList on any hidden-state change, clearing it before navigating.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (needGoToChangeList) {
            needGoToChangeList = false;
            goToFlightChangeActivity();
        }
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP brings an existing FlightChangeActivity back to the top
     * and closes the activities above it. This activity is then finished as well.
     */
    final void goToFlightChangeActivity() {
        Intent changeIntent = new Intent(getActivity(), FlightChangeActivity.class);
        changeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        changeIntent.putExtra("", 2);
        startActivity(changeIntent);
        getActivity().finish();
    }

    /**
     * Runs on every resume, so the switch visibility and its saved checked state are reapplied
     * whenever the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateInvoiceSwitch();
    }

    /**
     * The back button returns through finishWithResult, so the caller gets the date and dispatch
     * model. Both close buttons are hidden and would finish without a result. The customer service
     * button opens the FAQ page.
     */
    private void initTitleBar() {
        setTitleText();
        View closeBtnView = titleBar.findViewById(R.id.common_titleview_btn_close);
        closeBtnView.setVisibility(View.GONE);
        titleBar.findViewById(R.id.common_titleview_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithResult();
            }
        });
        closeBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        View btnCloseSimple = titleBar
                .findViewById(R.id.common_titleview_btn_close_simple);
        btnCloseSimple.setVisibility(View.GONE);
        btnCloseSimple.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        final View viewCustomerService = titleBar
                .findViewById(R.id.common_titleview_btn_customer_service);
        viewCustomerService.setVisibility(View.VISIBLE);
        viewCustomerService.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openFaq();
            }
        });
    }

    /**
     * Opens the FAQ URL from FlightH5UrlUtil in the H5 container.
     */
    final void openFaq() {
        String faqUrl = FlightH5UrlUtil.getFaqUrl();
        CtripH5Manager.goToH5AdvContainer(getActivity(), faqUrl, "常见问题",
                null, true, false, false);
    }

    private void setTitleText() {
        TextView titleText = (TextView) titleBar.findViewById(R.id.common_titleview_txt);
        titleText.setText("改签申请");
    }


    /**
     * Looks up the flight card views and fills them from changeViewModel. Airport and terminal
     * names are joined and wrapped by autoLineFeed with 6 as its width argument. Dates show month
     * and day plus the weekday. The stop label and city appear only when a stop city name is
     * present.
     */
    private void initSegmentViews() {
        airlineLogo = (ImageView) flightInfoView.findViewById(R.id.flight_airline);
        segmentLayout = flightInfoView.findViewById(R.id.segment_layout);
        flightInfoLayout = flightInfoView.findViewById(R.id.flight_info_layout);

        airlineLogo = (ImageView) flightInfoView.findViewById(R.id.flight_airline);
        airlineFlightNoText = (TextView) flightInfoView.findViewById(R.id.airline_flightno);

        departAirportText = (TextView) flightInfoView.findViewById(R.id.suffix);
        arriveAirportText = (TextView) flightInfoView.findViewById(R.id.suffix_arr);
        departTimeText = (TextView) flightInfoView.findViewById(R.id.departure_time);
        arriveTimeText = (TextView) flightInfoView.findViewById(R.id.arrive_time);
        departDateText = (TextView) flightInfoView.findViewById(R.id.departure_date);
        arriveDateText = (TextView) flightInfoView.findViewById(R.id.arrive_date);

        stopLabelText = (TextView) flightInfoView.findViewById(R.id.overmiddle);
        stopCityText = (TextView) flightInfoView.findViewById(R.id.stop_city);

        planeTypeText = (TextView) flightInfoView.findViewById(R.id.flight_plane_type);
        additionInfoLayout = (LinearLayout) flightInfoView.findViewById(R.id.addtion_info_layout);
        additionInfoLayout.setOnClickListener(this);
        AgeRangeUtil.loadImage("FlightSegmentCard", airlineLogo, changeViewModel.airlineLogoUrl);
        airlineFlightNoText.setText(changeViewModel.airlineSName + changeViewModel.flightNo);
        planeTypeText.setText(FlightSenderUtil.getClassGradeName(changeViewModel.classGrade));
        departAirportText.setText(StringUtil.autoLineFeed(changeViewModel.departSName + changeViewModel.departTerminalSName,
                6));
        arriveAirportText.setText(StringUtil.autoLineFeed(changeViewModel.arriveSName + changeViewModel.arriveTerminalSName,
                6));
        departTimeText.setText(DateUtil.getTimeStrFromDateString(changeViewModel.departTime));
        arriveTimeText.setText(DateUtil.getTimeStrFromDateString(changeViewModel.arriveTime));
        departDateText.setText(FlightCommUtil.getMMDDFromDateString(changeViewModel.departTime)
                + " " + DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(changeViewModel.departTime)));
        arriveDateText.setText(FlightCommUtil.getMMDDFromDateString(changeViewModel.arriveTime)
                + " " + DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(changeViewModel.arriveTime)));

        if (!StringUtil.emptyOrNull(changeViewModel.stopCityName)) {
            stopLabelText.setVisibility(View.VISIBLE);
            stopCityText.setVisibility(View.VISIBLE);
            stopCityText.setText(changeViewModel.stopCityName);
        } else {
            stopLabelText.setVisibility(View.GONE);
            stopCityText.setVisibility(View.GONE);
        }
    }

    private void updatePassengerNames() {
        passengerNamesText.setText(buildPassengerNames());
    }

    /**
     * Puts two spaces before each name and trims the ends, so "A" and "B" give "A  B". It iterates
     * cacheBean.passengers directly, so the list must be non-null.
     */
    private String buildPassengerNames() {
        StringBuilder builder = new StringBuilder();
        Iterator<PassengerTicketInfoViewModel> iterator = cacheBean.passengers
                .iterator();

        while (iterator.hasNext()) {
            builder.append("  ").append(iterator.next().passengerName);
        }
        return builder.toString().trim();
    }

    /**
     * Joins the names with single spaces and cuts the trailing one. "A" and "B" give "A B"; a null
     * or empty list gives an empty string.
     */
    private String buildPassengerNamesSpaced() {
        StringBuilder builder = new StringBuilder();
        Iterator<PassengerTicketInfoViewModel> iterator;
        if (cacheBean.passengers != null) {
            iterator = cacheBean.passengers.iterator();

            while (iterator.hasNext()) {
                builder.append(iterator.next().passengerName).append(" ");
            }
        }
        String result = builder.toString();
        return result.length() == 0 ? result : result.substring(0, result.length() - 1);
    }

    /**
     * Picks the price rows and the submit label from the sign of changeTotalPrice. A negative fee
     * means pending: both rows read "待确认" and the button reads "确认改签". A zero fee shows as free,
     * and the total row appears only when the share fee is positive. A positive fee shows the fee
     * times the count, then the total. In the paid cases the label is "去支付" only for non-baby
     * tickets where canChangePay holds.
     */
    private void updatePriceViews() {
        shareFeeLayout = (LinearLayout) priceDetailLayout.findViewById(R.id.change_ctrip_share_fee_layout);
        totalPriceLayout = (LinearLayout) priceDetailLayout.findViewById(R.id.change_totoal_price_layout);
        changePriceText = (TextView) priceDetailLayout
                .findViewById(R.id.change_price_value_text);
        shareFeeText = (TextView) priceDetailLayout
                .findViewById(R.id.change_ctrip_share_fee_value_text);
        totalPriceText = (TextView) priceDetailLayout
                .findViewById(R.id.change_totoal_price_value_text);
        priceDetailLine = priceDetailLayout.findViewById(R.id.change_price_detail_line);

        String hint = "";

        if (cacheBean.changeTotalPrice.priceValue < 0) {
            hint = "待确认";
            changePriceText.setText(hint);
            changePriceText.setTextAppearance(getActivity(), R.style.flightOrderInlandTxT04);
            totalPriceLayout.setVisibility(View.VISIBLE);
            priceDetailLine.setVisibility(View.VISIBLE);
            hint = "待确认";
            totalPriceText.setText(hint);
            totalPriceText.setTextAppearance(getActivity(), R.style.flightOrderInlandTxT47);
            submitButton.setText("确认改签");

        } else if (cacheBean.changeTotalPrice.priceValue == 0) {
            hint = "免费";
            changePriceText.setText(hint);
            changePriceText.setTextAppearance(getActivity(), R.style.flightOrderInlandTxT04);
            if (cacheBean.feixiangPrice.priceValue > 0) {
                totalPriceLayout.setVisibility(View.VISIBLE);
                priceDetailLine.setVisibility(View.VISIBLE);
                hint = getActivity().getString(
                        R.string.price_rmb_tag) + getTotalPrice().getPriceValueForDisplay();
                totalPriceText.setText(hint);
                totalPriceText.setTextAppearance(getActivity(), R.style.flightOrderInlandTxT54);
                if (BasicPassengerTypeEnum.Baby == cacheBean.ticketType) {
                    submitButton.setText("确认改签");
                } else {
                    if(canChangePay()){
                        submitButton.setText("去支付");
                    }else{
                        submitButton.setText("确认改签");
                    }
                }
            } else {
                totalPriceLayout.setVisibility(View.GONE);
                priceDetailLine.setVisibility(View.GONE);
                submitButton.setText("确认改签");
            }
        } else {
            totalPriceLayout.setVisibility(View.VISIBLE);
            priceDetailLine.setVisibility(View.VISIBLE);
            hint = getActivity().getString(R.string.price_rmb_tag)
                    + cacheBean.changeTotalPrice.getPriceValueForDisplay()
                    + "×" + cacheBean.passengerCount + "人";
            changePriceText.setText(hint);
            changePriceText.setTextAppearance(getActivity(), R.style.flightOrderInlandTxT0401);
            hint = getActivity().getString(
                    R.string.price_rmb_tag) + getTotalPrice().getPriceValueForDisplay();
            totalPriceText.setText(hint);
            totalPriceText.setTextAppearance(getActivity(), R.style.flightOrderInlandTxT54);
            if (BasicPassengerTypeEnum.Baby == cacheBean.ticketType) {
                submitButton.setText("确认改签");
            } else {
                if(canChangePay()){
                    submitButton.setText("去支付");
                }else{
                    submitButton.setText("确认改签");
                }
            }
        }
        // The share fee row is set apart from the sign cases. With a fee of 20 and 2 passengers,
        // it shows the currency tag, 20 in display form, "×2" and "人".
        if (cacheBean.feixiangPrice.priceValue > 0) {
            shareFeeLayout.setVisibility(View.VISIBLE);
            hint = getActivity().getString(
                    R.string.price_rmb_tag)
                    + cacheBean.feixiangPrice.getPriceValueForDisplay()
                    + "×" + cacheBean.passengerCount + "人";
            shareFeeText.setText(hint);
        } else {
            shareFeeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the switch, its divider and the container in three cases: reimbursementType is 3, the
     * change fee is negative, or the fee is zero and the share fee is zero or below. Otherwise it
     * shows the switch and restores the saved checked state from loadInvoiceSwitchState. It hides
     * the container when that state is off.
     */
    private void updateInvoiceSwitch() {
        if (cacheBean.reimbursementType == 3) {
            invoiceSwitchBar.setVisibility(View.GONE);
            invoiceSwitchLine.setVisibility(View.GONE);
            invoiceLayout.setVisibility(View.GONE);
        } else {
            if (cacheBean.changeTotalPrice.priceValue < 0) {
                invoiceSwitchBar.setVisibility(View.GONE);
                invoiceSwitchLine.setVisibility(View.GONE);
                invoiceLayout.setVisibility(View.GONE);
            } else {
                if (cacheBean.changeTotalPrice.priceValue == 0
                        && (cacheBean.feixiangPrice.priceValue <= 0)) {
                    invoiceSwitchBar.setVisibility(View.GONE);
                    invoiceSwitchLine.setVisibility(View.GONE);
                    invoiceLayout.setVisibility(View.GONE);
                } else {
                    invoiceSwitchBar.setVisibility(View.VISIBLE);
                    invoiceSwitchLine.setVisibility(View.VISIBLE);
                    invoiceSwitchBar.setSwitchChecked(loadInvoiceSwitchState());
                    if (!invoiceSwitchBar.isSwitchChecked()) {
                        invoiceLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    // true only when every passenger of a rebookMode 1 change can pay for it
    private boolean canChangePay(){
        boolean canChange = false;
        // With a rebookMode other than 1, or an empty passenger list, the result stays false. The
        // loop stops at the first passenger who cannot pay, so the flags true, false, true end at
        // the second entry with false.
        if(cacheBean.rebookMode==1){
            for(PassengerTicketInfoViewModel passenger : cacheBean.passengers){
                canChange = passenger.canChangePay;
                if(!canChange){
                    break;
                }
            }
        }
        return canChange;
    }

    /**
     * Reads the saved switch flag for the current user id. Only the exact string "true" turns the
     * switch on. Any exception while reading the value, such as a missing record, counts as off.
     */
    private boolean loadInvoiceSwitchState() {
        UserSelectRecord lItem = FlightDBUtils.getUserInfoByKey(getUserId(),
                "FlightChangeFillCacheBean",
                "isSwitchChecked");
        String lFlag = null;
        try {
            lFlag = lItem.getItem_value();
        } catch (Exception e) {
            lFlag = null;
        }
        if ("true".equals(lFlag)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the name of the first passenger marked selected, or an empty string. The loop runs
     * to the end, but the flag stops later selected passengers from overwriting the first match.
     */
    private String getSelectedPassengerName() {
        String passengerName = "";
        boolean flag = false;
        Iterator<PassengerTicketInfoViewModel> iterator = cacheBean.passengers.iterator();

        PassengerTicketInfoViewModel passengerInfo;
        while (iterator.hasNext()) {
            passengerInfo = iterator.next();
            if (!flag && passengerInfo.isSelected) {
                flag = true;
                passengerName = passengerInfo.passengerName;
            }
        }

        return passengerName;
    }

    /**
     * Chooses the title that seeds the dispatch fragment. The title already in
     * cacheBean.dispatchModel wins, then the last saved title, then the first selected passenger's
     * name.
     */
    final void initInvoice() {
        String invoiceTitle = getLastInvoiceTitle();
        if (StringUtil.emptyOrNull(cacheBean.dispatchModel.invoiceInfoViewModel.mergeTitleModel.invoiceTitle)) {
            if (StringUtil.emptyOrNull(invoiceTitle)) {
                showDispatchFragment(true, this.getSelectedPassengerName());
            } else {
                showDispatchFragment(true, invoiceTitle);
            }
        } else {
            showDispatchFragment(true, cacheBean.dispatchModel.invoiceInfoViewModel.mergeTitleModel.invoiceTitle);
        }
    }

    /**
     * Computes (change fee + share fee) × passenger count; for example, (50 + 20) × 2 = 140. A
     * missing price, or a count of zero or less, gives 0.
     */
    final PriceType getTotalPrice() {
        if (cacheBean.changeTotalPrice == null) {
            return new PriceType(0);
        }
        if (cacheBean.feixiangPrice == null) {
            return new PriceType(0);
        }
        if (cacheBean.passengerCount <= 0) {
            return new PriceType(0);
        }
        return new PriceType((cacheBean.changeTotalPrice.priceValue + cacheBean.feixiangPrice.priceValue) * cacheBean.passengerCount);
    }


    /**
     * Returns null when no user id is known. getLastInvoiceTitle then falls back to an empty
     * title.
     */
    public static HashMap<String, String> loadUserInfoMap(String pageName) {
        String userId = getUserId();
        if (StringUtil.emptyOrNull(userId)) {
            return null;
        }

        return OtherDBUtil.getUserInfoPageMap(userId, pageName);
    }

    /**
     * Gives an empty title when there is no saved map or no "lastInvoiceTitle" key. It also gives
     * an empty title when the saved value is the marker checked below.
     */
    public String getLastInvoiceTitle() {
        HashMap<String, String> lastData = loadUserInfoMap("FlightOrderCacheBean");
        String lastInvoiceTitle;
        if (lastData == null) {
            lastInvoiceTitle = "";
        } else {
            lastInvoiceTitle = "";
            if (lastData.containsKey("lastInvoiceTitle")) {
                lastInvoiceTitle = lastData.get("lastInvoiceTitle");
                // This fixed marker stands for an empty saved title, so it is mapped back to an
                // empty string.
                if ("TiTlEeMpTy_123".equals(lastInvoiceTitle)) {
                    lastInvoiceTitle = "";
                }
            }
        }
        return lastInvoiceTitle;
    }

    /**
     * All non-member logins share one fixed id string, so their saved invoice data lives under
     * that key. Members use the stored user id.
     */
    public static String getUserId() {
        boolean isNonMember = ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin;
        return isNonMember ? "Ctrip&NonMember%Record" : BusinessController.getAttribute(CacheKeyEnum.user_id);
    }

    /**
     * Builds a new eExpress dispatch model with the given title. The EMS address is seeded from
     * cacheBean's own address fields first, or else from the previous dispatch model's EMS
     * address. The fragment gets this fragment as target and the dispatch and dismiss listeners.
     * Afterwards cacheBean.dispatchModel is replaced by the fragment's model, which
     * buildPayAdditionalInfo, putInvoiceArguments and onAddressChanged read.
     */
    private void showDispatchFragment(boolean invoiced, String lastInvoiceTitle) {
        Bundle dispatchBundle = new Bundle();

        DispatchModel dispatchModel = new DispatchModel();
        dispatchModel.invoiceInfoViewModel.mergeTitleModel.invoiceTitle = lastInvoiceTitle;

        if (!StringUtil.emptyOrNull(cacheBean.address)) {
            dispatchModel.selectEMSAddressModel.provinceName = cacheBean.provinceName;
            dispatchModel.selectEMSAddressModel.cityName = cacheBean.cityName;
            dispatchModel.selectEMSAddressModel.cantonName = cacheBean.cantonName;
            dispatchModel.selectEMSAddressModel.address = cacheBean.address;
            dispatchModel.selectEMSAddressModel.mobilephone = cacheBean.mobilephone;
            dispatchModel.selectEMSAddressModel.postCode = cacheBean.postCode;
            dispatchModel.selectEMSAddressModel.recipient = cacheBean.recipient;
            // inforID 1 is the id that onAddressChanged matches, so an edited address is copied
            // back only for the address seeded here.
            dispatchModel.selectEMSAddressModel.inforID = 1;
        } else if (!StringUtil.emptyOrNull(cacheBean.dispatchModel.selectEMSAddressModel.address)) {
            dispatchModel.selectEMSAddressModel.provinceName = cacheBean.dispatchModel.selectEMSAddressModel.provinceName;
            dispatchModel.selectEMSAddressModel.cityName = cacheBean.dispatchModel.selectEMSAddressModel.cityName;
            dispatchModel.selectEMSAddressModel.cantonName = cacheBean.dispatchModel.selectEMSAddressModel.cantonName;
            dispatchModel.selectEMSAddressModel.address = cacheBean.dispatchModel.selectEMSAddressModel.address;
            dispatchModel.selectEMSAddressModel.mobilephone = cacheBean.dispatchModel.selectEMSAddressModel.mobilephone;
            dispatchModel.selectEMSAddressModel.postCode = cacheBean.dispatchModel.selectEMSAddressModel.postCode;
            dispatchModel.selectEMSAddressModel.recipient = cacheBean.dispatchModel.selectEMSAddressModel.recipient;
            dispatchModel.selectEMSAddressModel.inforID = 1;
        }

        dispatchModel.selectDispatchType = EFlightDeliveryType.eExpress;
        dispatchBundle.putSerializable("DISPATCH_MODEL", dispatchModel);
        dispatchBundle.putString("DEPART_DATE_TIME", "");
        dispatchBundle.putString("ARRIVE_DATE_TIME", "");
        dispatchBundle.putString("RETURN_ARRIVE_DATE_TIME", "");
        dispatchBundle.putString("DEPART_CITY_NAME", "");
        dispatchBundle.putBoolean("SUPPORT_INVOICE", true);
        dispatchBundle.putSerializable("DISPATCH_IMPORT_CONTENT_MODEL", new DispatchImportContentModel());
        dispatchBundle.putSerializable("AUTO_POPUP_DISPATCHTYPE", true);
        DispatchFragmentForChangeTicket lTempFragment = DispatchFragmentForChangeTicket.newInstance(dispatchBundle);
        lTempFragment.setHintText("");
        lTempFragment.setTargetFragment(this, 0);
        lTempFragment.showInvoiceTitleList(PageCode);
        lTempFragment.setDataListener(dispatchChangeListener);
        // Removing first keeps a single fragment under the tag when the switch is turned on again.
        // The tag lookups in onClick and refreshDispatch then find only the new one.
        CtripFragmentExchangeController.removeFragment(getChildFragmentManager(), "DISPATCH_FRAGMENT");
        CtripFragmentExchangeController.addFragmentImmediately(getChildFragmentManager(), lTempFragment,
                R.id.change_ticket_need_invoice_layout, "DISPATCH_FRAGMENT");
        lTempFragment.setChangeListener(dispatchDismissListener);
        infoBar = lTempFragment.getAddressBar();
        // Takes the fragment's current title right away, so a submit made straight after opening
        // already has a title to check.
        selectedInvoiceTitle = lTempFragment.hideKeyboard();
        cacheBean.dispatchModel = lTempFragment.applyPendingActivity();
        // Passes the total price truncated to an int, the title and the reimbursement type to the
        // fragment's dispatch bars.
        lTempFragment.updateDispatchBars((int) getTotalPrice().priceValue, lastInvoiceTitle, cacheBean.reimbursementType);
    }

    /**
     * Puts the cached phone into the field and moves the cursor to its end.
     */
    public void fillContactPhone() {
        contactPhoneEdit.setText(cacheBean.contactPhone);
        contactPhoneEdit.setSelection(contactPhoneEdit.getText().length());
    }

    /**
     * A non-zero result from isMobileNumber counts as valid. Otherwise a single-button dialog with
     * an empty tag shows the error, and onSingleBtnClick ignores its click.
     */
    private boolean validatePhone() {
        String alertMsg;
        boolean isValid;
        if (PersonUtil.isMobileNumber(contactPhoneEdit
                .getText().toString()) != 0) {
            alertMsg = "";
            isValid = true;
        } else {
            alertMsg = CtripBaseApplication.getInstance().getString(R.string.flight_f3_text_phone_num_error);
            isValid = false;
        }
        if (!isValid) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder lBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                    CtripDialogType.SINGLE, "");
            lBuilder.setDialogContext(alertMsg).setSingleText("确定");
            CtripDialogManager.showDialogFragment(getActivity().getSupportFragmentManager(), lBuilder.creat(), this,
                    (CtripBaseActivityV2) getActivity());
        }
        return isValid;
    }

    /**
     * Applies the same test as validatePhone without the dialog, for finishWithResult, where no
     * prompt is shown.
     */
    public boolean hasValidPhone() {
        String phoneNumber = contactPhoneEdit.getText().toString();
        boolean hasValidPhone;
        if (PersonUtil.isMobileNumber(phoneNumber) != 0) {
            hasValidPhone = true;
        } else {
            hasValidPhone = false;
        }
        return hasValidPhone;
    }

    /**
     * Opens a CUSTOMER dialog whose content getCustomerView supplies for the same tag.
     */
    private void showCustomerDialog(String strTag) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.CUSTOMER, strTag);
        builder.setTag(strTag);
        CtripDialogExchangeModel dialogModel = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), dialogModel, this,
                (CtripBaseActivityV2) getActivity());
    }

    /**
     * Removes the fragment with this tag from the activity's support fragment manager.
     */
    final void removeFragment(String tag) {
        CtripFragmentExchangeController.removeFragment(getActivity().getSupportFragmentManager(), tag);
    }

    /**
     * The bundle becomes the fragment's arguments.
     */
    public static FlightChangeFillFragment newInstance(Bundle extra) {
        FlightChangeFillFragment fragment = new FlightChangeFillFragment();
        fragment.setArguments(extra);
        return fragment;
    }

    /**
     * Copies an edited address into the cache only when its id matches the one seeded in
     * showDispatchFragment. A clone of the model is stored, not the model itself.
     */
    @Override
    public void onAddressChanged(int id, CustomerAddressItemModel model) {
        if (cacheBean.dispatchModel.selectEMSAddressModel.inforID == id) {
            cacheBean.dispatchModel.selectEMSAddressModel = model.clone();
        }
    }
}
