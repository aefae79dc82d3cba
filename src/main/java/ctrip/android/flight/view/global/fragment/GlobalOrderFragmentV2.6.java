package ctrip.android.flight.view.global.fragment;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.sender.IntFlightOrderSender;
import ctrip.android.flight.view.adapter.FlightOrderDataAdapter;
import ctrip.android.flight.view.common.dispatch.DispatchFlightFragment;
import ctrip.android.flight.view.common.dispatch.DispatchFragmentForGlobal;
import ctrip.android.flight.view.common.dispatch.FlightDispatchCallback;
import ctrip.android.flight.view.common.dispatch.FlightDispatchListener;
import ctrip.android.flight.view.common.passenger.FlightPassengerUtil;
import ctrip.android.flight.view.common.util.AgeRangeUtil;
import ctrip.android.flight.view.common.util.FlightLogCodes;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightOrderHelper;
import ctrip.android.flight.view.common.util.NameCheckUtil;
import ctrip.android.flight.view.common.view.FlightPackageDynamicGroupForGlobal;
import ctrip.android.flight.view.common.view.FlightPolicyCallback;
import ctrip.android.flight.view.common.widget.CtripFlightPriceSubmitView;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.view.inland.fragment.DispatchEditDialogButtons;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.QTEInfoModel;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSpaceAndCancelCallBack;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.commonPassenger.OnPassengerOperateInterface;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.database.OtherDBUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.android.basebusiness.sotp.models.DataVeryResult;
import ctrip.android.personinfo.passenger.PersonUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class GlobalOrderFragmentV2 extends GlobalorderBaseFragment implements View.OnClickListener, FlightDispatchListener, FlightDispatchCallback, FlightPolicyCallback, CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack, ICtripPayCallBack {
    FlightOrderDataAdapter contentController;
    CtripEditableInfoBar phoneInfoBar;
    CtripEditableInfoBar emailInfoBar;
    FrameLayout containerLayout2;
    TextView noticeTextView2;
    View contactView2;
    private View footerView2;
    CtripEditableInfoBar contactPhoneBar;
    CtripEditableInfoBar contactEmailBar;
    DispatchModel dispatchModel;
    int pendingCount;
    String activityRemark;
    protected FlightPackageDynamicGroupForGlobal packageGroupView;
    FlightOrderHelper dataHelper;
    boolean contactEdited;
    private int maxPassengerCount;
    private CtripPassengerModel currentPassenger;
    private DataVeryResult dataVeryResult;
    private boolean insuranceEnabled;
    private HashMap<String, String> dialogShownMap;
    private OnPassengerOperateInterface passengerOperateListener;
    CtripServerInterfaceNormal priceServerInterface;
    private CompoundButton.OnCheckedChangeListener policyCheckListener;
    private View.OnClickListener clickListener;
    int contactMobileType;

    /**
     * Runs only while pendingCount is below 3. At 0 it sends the sold-out check at once; otherwise
     * it re-posts itself every 3000 ms until pendingCount drops to 0 or reaches 3. The trace is
     * logged on every attempt, retries included.
     */
    public void checkSeatSoldOut2() {
        if (pendingCount < 3) {
            FlightLogTraceManager.getInstance().logTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, FlightLogCodes.getLogCode("11000902"));
            if (pendingCount == 0) {
                // A null cache or quote model ends the attempt for good; no retry is scheduled.
                if (orderCache == null || orderCache.qTEInfoModel == null)
                    return;
                QTEInfoModel qTEInfoModel = orderCache.qTEInfoModel;
                SenderResultModel sendCheckSeatSoldOut = IntFlightOrderSender.getInstance().sendCheckSeatSoldOut(orderCache, qTEInfoModel.qTESnNo);
                // Other sessions under this key are cancelled and only this request's token is
                // kept, so repeated attempts don't race each other.
                cancelOtherSession("SESSION_GET_THREE_QTE", sendCheckSeatSoldOut.getToken());
                CtripBussinessExchangeModel.BussinessSendModelBuilder bussinessSendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendCheckSeatSoldOut);
                bussinessSendModelBuilder.addServerInterface(priceServerInterface);
                CtripBussinessExchangeModel bussinessExchangeModel = bussinessSendModelBuilder.create();
                CtripServerManager.getTargetNow(bussinessExchangeModel, this, (CtripBaseActivityV2) getActivity());
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkSeatSoldOut2();
                    }
                }, 3000);
            }
        }
    }

    private boolean validatePassengerCount() {
        detailContainer.setSelected(false);
        int i = 0;
        if (orderCache.passengerList != null) {
            i = orderCache.passengerList.size();
        }
        if (i < 1) {
            detailContainer.setSelected(true);
            if (StringUtil.emptyOrNull(phoneInfoBar.getEditorText().trim()))
                insuranceContainer.setSelected(true);
            CommonUtil.showToast("请添加登机人");
            return false;
        } else {
            int max = getMaxPassengerCount();
            if (i > max) {
                if (getActivity() != null) {
                    String msg = "对不起，因票量有限，最多只能添加" + max + "名登机人";
                    showSingleDialog(getString(2131299687), msg, "", true, true, "");
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Returns 0 at the first failing check and -1 only when every check passes. Contact fields are
     * written to orderCache only on the -1 path. shouldShowErrorFromStartPage hides most messages,
     * but the duplicate-passenger, duplicate-ID and nationality/age dialogs always show.
     */
    private int validateOrderInput(boolean shouldShowErrorFromStartPage) {
        detailContainer.setSelected(false);
        insuranceContainer.setSelected(false);
        int size = orderCache.passengerList.size();
        if (size < 1) {
            detailContainer.setSelected(true);
            if (StringUtil.emptyOrNull(phoneInfoBar.getEditorText().trim())) {
                insuranceContainer.setSelected(true);

            }
            if (shouldShowErrorFromStartPage)
                CommonUtil.showToast("请添加登机人");
            return 0;
        }

        // Exactly one of three ticket-count rules applies. A policy with child tickets needs an
        // exact adult/child split. A limited-count policy needs size to equal its adult count. Any
        // other policy resets everyone to ticket type 0 and checks the min/max range.
        if (orderCache.policyInfoViewModel.childTicketsCount > 0) {
            // This call also sets each passenger's flightTicketType from age, even when the split
            // matches.
            String msg = getTicketTypeMismatchMessage(orderCache.passengerList);
            if (!StringUtil.emptyOrNull(msg)) {
                if (shouldShowErrorFromStartPage) {
                    if (msg.contains("婴儿")) {
                        showSingleDialog("", msg, "知道了", true, true, "");
                    } else {
                        showExecuteDialog("", msg, "是，重新查询", "不，修改人数", "TAG_ADULT_AND_CHILD_DIALOG", true, true);
                    }
                }
                return 0;
            }
        } else if (orderCache.policyInfoViewModel.mIsLimitCountPro && size != orderCache.policyInfoViewModel.adultTicketsCount) { // 限制预定份数
            String limitCountContent = orderCache.policyInfoViewModel.mLimitCountContent;
            // "{0}" in the policy text is replaced by the passenger count, e.g. 3 passengers gives
            // "...3...".
            showThreeButtonDialog(limitCountContent.replace("{0}", "" + size), "重新查询", new ThreeButtonBtnCallbackListener() {
                @Override
                public void onButtonLeftClick(View v) {
                }

                @Override
                public void onButtonRightClick(View v) {
                }

                @Override
                public void onButtonMiddleClick(View v) {

                }
            }, "", null);
            return 0;
        } else {
            for (CtripPassengerModel passenger : orderCache.passengerList) {
                passenger.passengerExtendModel.flightTicketType = 0;
            }
            String msg = getTicketCountLimitMessage(size);
            if (!StringUtil.emptyOrNull(msg)) {
                if (shouldShowErrorFromStartPage)
                    showSingleDialog("", msg, "知道了", true, true, "");
                return 0;
            }
        }

        if (contactMobileType == 1 && StringUtil.emptyOrNull(phoneInfoBar.getEditorText().trim())) {
            if (getActivity() != null) {
                insuranceContainer.setSelected(true);
                if (shouldShowErrorFromStartPage)
                    CommonUtil.showToast("请输入手机号码");
                CtripInputMethodManager.showSoftInput(phoneInfoBar.getmEditText());
            }
            return 0;
        } else if (contactMobileType == 2 && StringUtil.emptyOrNull(contactPhoneBar.getEditorText().trim())) {
            if (getActivity() != null) {
                insuranceContainer.setSelected(true);
                if (shouldShowErrorFromStartPage)
                    CommonUtil.showToast("请输入手机号码");
                CtripInputMethodManager.showSoftInput(contactPhoneBar.getmEditText());
            }
            return 0;
        }

        int max = getMaxPassengerCount();

        if (size > max) {
            if (getActivity() != null) {
                String msg = "对不起，因票量有限，最多只能添加" + max + "名登机人";
                if (shouldShowErrorFromStartPage)
                    showSingleDialog(getString(2131299687), msg, "", true, true, "");
            }
            return 0;
        }

        if (FlightPassengerUtil.hasDuplicatePassenger(true, orderCache.passengerList)) {
            String msg = CtripBaseApplication.getInstance().getString(R.string.flight_f3_text_duplicate_passenger);
            showSingleDialog(getString(2131299687), msg, "", true, true, "");
            return 0;
        }

        // 相同证件号登机人预定提醒

        if (FlightPassengerUtil.hasDuplicateIdCard(orderCache.passengerList, orderCache.departDate)) {
            String msg = CtripBaseApplication.getInstance().getString(R.string.flight_f3_text_duplicate_id_card);
            showSingleDialog(getString(2131299687), msg, "", true, true, "");
            return 0;
        }

        if (dispatchSwitch.isChecked()) {
            DispatchFlightFragment fragment = (DispatchFlightFragment) getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT");
            // -1 means the dispatch form is valid. Every other id fails the order. Only the one id
            // compared below gets the edit-button dialog tag.
            int messageId = ((DispatchFragmentForGlobal) fragment).getInvalidMessageResId();
            if (messageId != -1) {
                if (shouldShowErrorFromStartPage) {
                    if (messageId == 2131298987) {
                        showSingleDialog(getString(2131299687),
                                getString(messageId), "知道了", true, true, DispatchEditDialogButtons.buttonTag);
                        return 0;
                    }
                    showSingleDialog(getString(2131299687), getString(messageId), "知道了", true, true, null);
                }
                return 0;
            }
        }

        ArrayList<CtripPassengerModel> passengerModels = orderCache.passengerList;

        if (passengerModels == null) {
            return 0;
        }

        if (contactMobileType == 2) {
            if (!NameCheckUtil.isValidEmail(orderCache.contactEmail)) {
                if (getActivity() != null) {
                    insuranceContainer.setSelected(true);
                    if (shouldShowErrorFromStartPage)
                        CommonUtil.showToast(getResources().getString(R.string.gflight_email_address_error));
                    CtripInputMethodManager.showSoftInput(emailInfoBar.getmEditText());
                }
                return 0;
            }
        }

        orderCache.contactEmail = emailInfoBar.getEditorText().trim();
        // Index 0 is the allowed nationalities, 1 the excluded ones, 2 the age ranges. Matching
        // uses String.contains, so it is a substring test.
        String[] strNationRules = getNationalityRules();
        String strNations = strNationRules[0];
        String strNoNations = strNationRules[1];
        String strPriceLimitAge = strNationRules[2];
        for (int i = 0; i < passengerModels.size(); i++) {
            currentPassenger = passengerModels.get(i);
            if (currentPassenger == null) {
                return 0;
            }
            // A non-empty allowed list takes precedence; the excluded list is read only when the
            // allowed list is empty.
            if (!StringUtil.emptyOrNull(strNations)) {
                if (!strNations.contains(currentPassenger.nationality)) {
                    String msg = "该价格不支持" + OtherDBUtil.getNationsModelByNationality(currentPassenger.nationality).nationName + "国籍乘客预订";
                    // When age also fails, the nationality and age texts are merged into one
                    // dialog. Ranges are shown with "|" as "," and "-" as "~", e.g. "12-59|65-80"
                    // becomes "12~59,65~80".
                    if (!StringUtil.emptyOrNull(strPriceLimitAge) && !AgeRangeUtil.isAgeInRange(getPassengerAge(currentPassenger), strPriceLimitAge)) {
                        msg = msg.replace("乘客预订", "且仅限") + strPriceLimitAge.replace("|", ",").replace("-", "~") + "周岁乘客预订";
                    }
                    msg += "。如要预订此航班，请选择其它价格。";
                    showSingleDialog(getString(2131299687), msg, "", true, true, "");
                    return 0;
                }
            } else if (!StringUtil.emptyOrNull(strNoNations) && strNoNations.contains(currentPassenger.nationality)) {
                String msg = "该价格不支持" + OtherDBUtil.getNationsModelByNationality(currentPassenger.nationality).nationName + "国籍乘客预订";
                if (!StringUtil.emptyOrNull(strPriceLimitAge) && !AgeRangeUtil.isAgeInRange(getPassengerAge(currentPassenger), strPriceLimitAge)) {
                    msg = msg.replace("乘客预订", "且仅限") + strPriceLimitAge.replace("|", ",").replace("-", "~") + "周岁乘客预订";
                }
                msg += "。如要预订此航班，请选择其它价格。";
                showSingleDialog(getString(2131299687), msg, "", true, true, "");
                return 0;
            }
            // The age limit is checked again on its own, so a passenger who passes the nationality
            // rules can still fail on age.
            if (!StringUtil.emptyOrNull(strPriceLimitAge) && !AgeRangeUtil.isAgeInRange(getPassengerAge(currentPassenger), strPriceLimitAge)) {
                String msg = "该价格仅限" + strPriceLimitAge.replace("|", ",").replace("-", "~") + "周岁乘客预订。";
                showSingleDialog(getString(2131299687), msg, "", true, true, "");
                return 0;
            }

            String pName = currentPassenger.nameEN;
            dataVeryResult = passengerOperateListener.isFlightPassengerDataValid(GlobalOrderFragmentV2.class.getName(), currentPassenger);
            if (!dataVeryResult.isVarifyPass()) {
                String key = String.valueOf(currentPassenger.inforID);
                if (dataVeryResult.isShouldExcute()) {
                    // The dialog for a passenger is skipped once dialogShownMap holds a non-empty
                    // value under that passenger's inforID. The order fails either way.
                    if (!dialogShownMap.containsKey(key) || (dialogShownMap.containsKey(key) && StringUtil.emptyOrNull(dialogShownMap.get(key)))) {
                        if (shouldShowErrorFromStartPage) {
                            String tip = "登机人" + pName + ":" + getResources().getString(dataVeryResult.getErrorInfo());
                            showExecuteDialog("", tip, "", "", "DIALOG_PASSENGER_ERROR", true, true);
                        }
                    }
                }
                return 0;
            }
            // Bit 2 of the ID flag must be set for the document to be usable for a ticket.
            if ((currentPassenger.idCardChildModel.flag & 2) != 2) {
                String errorMessage = "登机人" + pName + ":证件类型受限不能购买机票，请使用其他证件";
                if (getActivity() != null && shouldShowErrorFromStartPage) {
                    showSingleDialog(getString(2131299687), errorMessage, "", true, true, "");
                }
                return 0;
            }
        }
        // Pairwise check on English names, ignoring case, so "ABC" and "abc" count as the same
        // person.
        for (int i = 0; i < passengerModels.size(); i++) {
            for (int j = i + 1; j < passengerModels.size(); j++) {
                CtripPassengerModel passengerModel = passengerModels.get(i);
                CtripPassengerModel passengerModel1 = passengerModels.get(j);
                if (passengerModel.nameEN.equalsIgnoreCase(passengerModel1.nameEN)) {
                    String message = "登机人姓名有重复，如需预订，请分别为每个登机人下单";
                    if (getActivity() != null && shouldShowErrorFromStartPage) {
                        showSingleDialog(getString(2131299687), message, "", true, true, "");
                    }
                    return 0;
                }
            }
        }
        // Type 1 reads the mobile from phoneInfoBar. Any other type reads contactPhoneBar and
        // stores contactEmailBar's text as contactDistrict.
        if (contactMobileType == 1) {
            if (PersonUtil.isMobileNumber(phoneInfoBar.getEditorText()) == 0) {
                if (getActivity() != null) {
                    insuranceContainer.setSelected(true);
                    if (shouldShowErrorFromStartPage)
                        CommonUtil.showToast("请输入正确的手机号码");
                    CtripInputMethodManager.showSoftInput(phoneInfoBar.getmEditText());
                }
                return 0;
            }
            orderCache.contactMobile = phoneInfoBar.getEditorText().trim();
        } else {
            orderCache.contactDistrict = contactEmailBar.getEditorText().trim();
            orderCache.contactMobile = contactPhoneBar.getEditorText().trim();
        }
        orderCache.contactMobileType = contactMobileType;
        return -1;
    }

    /**
     * Passengers under 12 get ticket type 1 (child) and the rest get 0. Returns "" only on an
     * exact match. For example, a 2 adult + 1 child policy with 1 adult + 2 children selected
     * builds a message with both splits.
     */
    public String getTicketTypeMismatchMessage(ArrayList<CtripPassengerModel> list) {
        int childCount = 0;
        int adultCount = 0;
        for (CtripPassengerModel model : list) {
            if (getPassengerAge(model) < 12) {
                childCount++;
                model.passengerExtendModel.flightTicketType = 1;
            } else {
                adultCount++;
                model.passengerExtendModel.flightTicketType = 0;
            }
        }
        if (adultCount == orderCache.policyInfoViewModel.adultTicketsCount && childCount == orderCache.policyInfoViewModel.childTicketsCount) {
            return "";
        }
        return "当前价格仅限于" + orderCache.policyInfoViewModel.adultTicketsCount + "成人+" + orderCache.policyInfoViewModel.childTicketsCount + "儿童预订，您选择了" + adultCount + "成人+" + childCount + "儿童，无法预订该价格，是否重新查询价格";
    }

    /**
     * Returns "" when the count is allowed. If min equals max, only that exact count is allowed:
     * with min = max = 2, a count of 3 fails. Otherwise counts below min or above max fail.
     */
    public String getTicketCountLimitMessage(int count) {
        String result = "";
        int max = orderCache.policyInfoViewModel.maxTicketCount;
        int min = orderCache.policyInfoViewModel.minTicketCount;
        if (min == max) {
            if (count != max) {
                result = "您已选择" + count + "乘机人,该价格为" + max + "人预订专享";
            }
        } else if (count < min) {
            result = "您已选择" + count + "乘机人,该价格需至少" + min + "人预订";
        } else if (count > max) {
            result = "您已选择" + count + "乘机人,该价格最多支持" + max + "人预订";
        }
        return result;
    }

    /**
     * Comma-joined upper-case English names of passengers without package insurance, e.g.
     * "NAME1,NAME2". Empty when insurance is disabled or everyone is insured.
     */
    final String getUninsuredPassengerNames() {
        String result = "";
        if (insuranceEnabled) {
            for (CtripPassengerModel model : orderCache.passengerList) {
                if (!model.passengerExtendModel.isBuyPackageInsurance) {
                    if (!StringUtil.emptyOrNull(result))
                        result += ",";
                    result += model.nameEN.toUpperCase();
                }
            }
        }
        return result;
    }

    private void bindClickListeners() {
        CtripFlightSimpleSwitch bottomCheck = (CtripFlightSimpleSwitch) rootView.findViewById(R.id.flight_order_switch_rebate);
        bottomCheck.setOnCheckedChangeListener(policyCheckListener);
        View gPolicyView = rootView.findViewById(R.id.flight_order_text_rebate);
        gPolicyView.setOnClickListener(clickListener);
        View policyHelp = rootView.findViewById(R.id.flight_order_ic_help);
        policyHelp.setOnClickListener(clickListener);
        submitButton.setOnClickListener(this);
        // Submitting from the price bar runs the checks with their messages shown.
        priceSubmitView.setOnSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCheckBeforeSubmit(true);
            }
        });
        priceSubmitView.setmPriceDetailListener(new CtripFlightPriceSubmitView.OnSubmitPriceDetailListener() {
            @Override
            public void showDetail() {
                if (orderCache != null) {
                    DetailDialogFragment.show(getFragmentManager(), orderCache);
                }
            }
        });
        ImageButton imBtnSelectContact = (ImageButton) contactView2.findViewById(R.id.global_contact_button);
        imBtnSelectContact.setOnClickListener(this);
    }

    /**
     * Insurance status is refreshed before the passenger views are drawn. The package group then
     * gets the same list.
     */
    private void updatePassengerData(ArrayList<CtripPassengerModel> updatedPassengers, boolean isResume) {
        updateInsuranceStatus();
        showPassengerViews(updatedPassengers);
        // 送积分
        updateRebateView();

        // 配送
        syncDispatchData();

        packageGroupView.updatePassengers(updatedPassengers);

        // 文案和托运行李下拉框
        updateBaggageSwitcher();
    }

    final void updateDispatchFragment() {
        DispatchFlightFragment dispatchFlightFragment = (DispatchFlightFragment) getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT");
        if (dispatchFlightFragment != null) {
            dispatchFlightFragment.refreshDispatchView();
        }
    }

    final void resetDispatchFragment() {
        DispatchFlightFragment dispatchFlightFragment = (DispatchFlightFragment) getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT");
        if (dispatchFlightFragment != null) {
            dispatchFlightFragment.resetDispatchView();
        }
    }

    /**
     * The index is stored as seatFee and the price summary is recomputed from it.
     */
    public void setSelectedIndex(int index) {
        seatFee = index;
        refreshPriceSummary();
    }

    // Capped by the remaining ticket quantity of the selected policy
    private int getMaxPassengerCount() {
        // A null policy leaves the configured maximum unchanged. Otherwise the smaller value wins:
        // a maximum of 9 with quantity 4 gives 4.
        int result = maxPassengerCount;
        IntlFlightPolicyInfoViewModel tmpPolicy = orderCache.policyInfoViewModel;
        if (tmpPolicy != null && tmpPolicy.quantity < result)
            result = tmpPolicy.quantity;
        return result;
    }

}
