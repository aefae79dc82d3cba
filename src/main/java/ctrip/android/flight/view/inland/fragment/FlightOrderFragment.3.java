package ctrip.android.flight.view.inland.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.common.model.FlightRepeatOrderViewModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightOrderVerifyCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXProxyInterface;
import ctrip.android.flight.util.CountryCodeViewProxy;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightBindHotelUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.Interface.FlightOrderCallback;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.dispatch.DispatchTypeUtil;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.view.common.passenger.FlightInlandPassengerMainFragment;
import ctrip.android.flight.view.common.view.FlightOrderRepeatLayout;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.viewmodel.dispatch.DispatchPackageSettingModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripSpaceAndCancelCallBack;
import ctrip.business.pay.bus.CtripPayProxy;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;
import ctrip.business.pay.bus.model.PayCustomTitleModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint({"NewApi", "ResourceAsColor"})
public class FlightOrderFragment extends FlightBaseFragmentWithDispatch implements View.OnClickListener, FlightOrderCallback, FlightBookingProcessADController.ADMessageListener, FlightDispatchProxyInterface.DispatchListener, IFlightOrderFragment, CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack, ICtripPayCallBack {
    private static String contactInfoFragmentTag = "contact_info_fragment_tag";
    private View repeatDialogView;
    private FlightVerifyFragment verifyFragment;
    protected FlightDetailBaseCacheBean detailBean;
    protected CtripFlightSimpleSwitch dispatchSwitcher;
    private FrameLayout hotelContainer;
    protected FlightOrderHotelFragment flightOrderHotelFragment;
    protected FlightInlandPassengerMainFragment flightPassengerFragment;
    private RelativeLayout relativeContainer;
    private CountryCodeViewProxy countryCodeViewProxy;
    protected FlightInlandXProxyInterface mXProxy;
    protected FlightOrderViewModel orderViewModel;
    protected FlightPolicyInfoViewModel selectGoPolicyInfo = null;
    private boolean hasCouponChanged = false;
    private boolean hasLoadedDispatch = false;
    private boolean hasAdultMealForGo = false;
    private boolean hasAdultMealForReturn = false;
    private int goPassengerCount = 0;

    // Returns an empty string for a null or empty date. A trip index other than 1 or 2 gets the
    // date with no leading label.
    private String buildTripDateText(int i, String str) {
        StringBuilder sb = new StringBuilder();
        if (!StringUtil.emptyOrNull(str)) {
            if (i == 1) {
                sb.append("去程：");
            } else if (i == 2) {
                sb.append("返程：");
            }
            sb.append(DateUtil.CalendarStrBySimpleDateFormat(str, 7)).append(DateUtil.getShowWeekByCalendar2(DateUtil.getCalendarByDateStr(str))).append(" ").append(DateUtil.CalendarStrBySimpleDateFormat(str, 13)).append("起飞");
        }
        return sb.toString();
    }

    private void addHotelPayTitles(ArrayList<PayCustomTitleModel> arrayList) {
        if (arrayList != null && this.flightOrderHotelFragment != null && this.flightOrderHotelFragment.selectHotelInfo != null) {
            // For one-way trips the first entry is relabelled, so the list must already hold the
            // flight title before the hotel title is appended.
            if (this.detailBean.tripType == TripTypeEnum.OW) {
                arrayList.get(0).tag = "机票";
            }
            PayCustomTitleModel payCustomTitleModel = new PayCustomTitleModel();
            payCustomTitleModel.tag = "酒店";
            payCustomTitleModel.title = this.flightOrderHotelFragment.selectHotelInfo.getName();
            StringBuilder sb = new StringBuilder();
            // The check-in line is added only when room info and its check-in date exist.
            // Otherwise the hotel title has empty content.
            if (!(this.flightOrderHotelFragment.selectHotelInfo.getRoomInfo() == null || StringUtil.emptyOrNull(this.flightOrderHotelFragment.selectHotelInfo.getRoomInfo().getCheckInDate()))) {
                sb.append("入住时间").append(DateUtil.CalendarStrBySimpleDateFormat(this.flightOrderHotelFragment.selectHotelInfo.getRoomInfo().getCheckInDate(), 7)).append("(").append(FlightBindHotelUtil.getBindedHotelNightCount(this.selectGoPolicyInfo)).append("晚)");
            }
            payCustomTitleModel.content = sb.toString();
            arrayList.add(payCustomTitleModel);
        }
    }

    private void startPayment() {
        // The payment bundle is built before commit. An exception from commit is printed and not
        // passed on, so the caller gets no failure signal.
        CtripPayProxy ctripPayProxy = CtripPayProxy.initPay(buildPayBundle(), this);
        try {
            this.goPassengerCount++;
            ctripPayProxy.commit(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkRepeatOrder() {
        FlightActionLogUtil.logTrace("o_flt_checkRepeatOrderFinish", this.PageCode, "重复订单校验完成，继续预定");
        FlightRepeatOrderViewModel flightRepeatOrderViewModel = this.detailBean.repeatInfoModel;
        // A missing repeat model or a duplicateType of zero or below counts as no duplicate, and
        // booking proceeds straight to the advertisement page or to sending.
        if (flightRepeatOrderViewModel == null || flightRepeatOrderViewModel.duplicateType <= 0) {
            showADPageOrSend();
        } else {
            handleRepeatOrderResult(flightRepeatOrderViewModel);
        }
    }

    // Dispatches on duplicateType 1 to 6. Any other value shows nothing and does not continue the
    // booking. Type 2 shows a dialog only when exactly two buttons are supplied, and type 3 only
    // when there is at least one. Otherwise the flow stops silently.
    private void handleRepeatOrderResult(final FlightRepeatOrderViewModel flightRepeatOrderViewModel) {
        FlightActionLogUtil.logTrace("o_flt_handleRepeatOrderResult", this.PageCode, "处理有重复订单回调逻辑, duplicateType = " + flightRepeatOrderViewModel.duplicateType);
        if (flightRepeatOrderViewModel.duplicateType == 1) {
            Context instance = CtripBaseApplication.getInstance();
            showExcute("", instance.getString(R.string.flight_repeat_order_tip, flightRepeatOrderViewModel.repeatMsg), getNextStepLabel(), instance.getString(R.string.gotoflight_reschedule), false, false, "click_tag_conflict_alert");
        } else if (flightRepeatOrderViewModel.duplicateType == 2) {
            if (flightRepeatOrderViewModel.promptButtonList.size() == 2) {
                showRepeatDialog(flightRepeatOrderViewModel.repeatMsg, flightRepeatOrderViewModel.promptButtonList.get(0).buttonText, flightRepeatOrderViewModel.promptButtonList.get(1).buttonText);
            }
        } else if (flightRepeatOrderViewModel.duplicateType == 3) {
            if (flightRepeatOrderViewModel.promptButtonList.size() > 0) {
                showErrorInfo("", flightRepeatOrderViewModel.repeatMsg, flightRepeatOrderViewModel.promptButtonList.get(0).buttonText, false, false, "TAG_FULLY_REPEAT_ORDER_DIALOG");
            }
        } else if (flightRepeatOrderViewModel.duplicateType == 4 || flightRepeatOrderViewModel.duplicateType == 5 || flightRepeatOrderViewModel.duplicateType == 6) {
            showRepeatOrderLayout(flightRepeatOrderViewModel);
        }
    }

    // Each button is hidden when its label is empty, so a dialog may show with one button or none.
    // Both handlers close the dialog by the same tag it was shown under.
    public void showRepeatDialog(String str, String str2, String str3) {
        this.repeatDialogView = View.inflate(getActivity(), R.layout.flight_handle_dialog_repeat, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 80;
        this.repeatDialogView.setLayoutParams(layoutParams);
        TextView textView2 = (TextView) this.repeatDialogView.findViewById(R.id.flight_hanle_dialog_show_content);
        TextView textView3 = (TextView) this.repeatDialogView.findViewById(R.id.flight_hanle_dialog_left_btn);
        TextView textView4 = (TextView) this.repeatDialogView.findViewById(R.id.flight_hanle_dialog_right_btn);
        if (StringUtil.emptyOrNull(str)) {
            textView2.setVisibility(8);
        } else {
            textView2.setText(str);
        }
        if (StringUtil.emptyOrNull(str2)) {
            textView3.setVisibility(8);
        } else {
            textView3.setText(str2);
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CtripActionLogUtil.logCode("c_reorder_show");
                    // Opens only the first duplicate order. An absent or empty list skips straight
                    // to closing.
                    if (!(FlightOrderFragment.this.detailBean.repeatInfoModel.duplicateOrderIDList == null || FlightOrderFragment.this.detailBean.repeatInfoModel.duplicateOrderIDList.isEmpty())) {
                        FlightOrderFragment.this.showTimedDialog(FlightOrderFragment.this.detailBean.repeatInfoModel.duplicateOrderIDList.get(0).orderID);
                    }
                    if (FlightOrderFragment.this.getFragmentManager() != null) {
                        CtripFragmentExchangeController.removeFragment(FlightOrderFragment.this.getFragmentManager(), "TAG_INLAND_REPEAT_DIALOG");
                    }
                }
            });
        }
        if (StringUtil.emptyOrNull(str3)) {
            textView4.setVisibility(8);
        } else {
            textView4.setText(str3);
            textView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CtripActionLogUtil.logCode("c_reorder_continue");
                    // Both continue paths set mOperateType to 4 before resubmitting, so the send
                    // step sees the same value whichever path was taken.
                    FlightOrderFragment.this.detailBean.mOperateType = 4;
                    FlightOrderFragment.this.showADPageOrSend();
                    if (FlightOrderFragment.this.getFragmentManager() != null) {
                        CtripFragmentExchangeController.removeFragment(FlightOrderFragment.this.getFragmentManager(), "TAG_INLAND_REPEAT_DIALOG");
                    }
                }
            });
        }
        // The tag must match the one the button handlers remove. Back and tapping outside also
        // dismiss the dialog.
        CtripDialogExchangeModel creat = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "TAG_INLAND_REPEAT_DIALOG").setHasTitle(false).setBackable(true).setSpaceable(true).creat();
        if (getFragmentManager() != null) {
            CtripDialogManager.showDialogFragment(getFragmentManager(), creat, this, (CtripBaseActivity) getActivity());
        }
    }

    private void showRepeatOrderLayout(final FlightRepeatOrderViewModel flightRepeatOrderViewModel) {
        // Needs an attached activity to build the layout; without one nothing is shown.
        if (getActivity() != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("type", Integer.valueOf(flightRepeatOrderViewModel.duplicateType));
            hashMap.put("content", flightRepeatOrderViewModel.repeatMsg);
            CtripActionLogUtil.logCode("c_reorder_show", hashMap);
            FlightOrderRepeatLayout flightOrderRepeatLayout = new FlightOrderRepeatLayout(getActivity());
            flightOrderRepeatLayout.renderView(flightRepeatOrderViewModel, new FlightOrderRepeatLayout.OrderRepeatListener() {
                @Override
                public void onContinueClicked() {
                    HashMap hashMap = new HashMap();
                    hashMap.put("content", flightRepeatOrderViewModel.btnContent + flightRepeatOrderViewModel.btnSubContent);
                    CtripActionLogUtil.logCode("c_reorder_next", hashMap);
                    // Set before the overlay is removed and the booking resent, matching the
                    // dialog's continue path.
                    FlightOrderFragment.this.detailBean.mOperateType = 4;
                    FlightOrderFragment.this.removeChildView("TAG_INLAND_REPEAT_DIALOG");
                    FlightOrderFragment.this.showADPageOrSend();
                }

                @Override
                public void onOrderItemClicked(long j) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("orderid", Long.valueOf(j));
                    CtripActionLogUtil.logCode("c_reorder_detail", hashMap);
                    FlightOrderFragment.this.showTimedDialog(j);
                }

                @Override
                public void onModifyClicked() {
                    CtripActionLogUtil.logCode("c_reorder_blank");
                    // Clears the repeat token and closes the overlay without resubmitting.
                    FlightOrderFragment.this.detailBean.repeatInfoModel.hashToken = "";
                    FlightOrderFragment.this.removeChildView("TAG_INLAND_REPEAT_DIALOG");
                }

                @Override
                public void onBackToModifyClicked(int i) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("content", flightRepeatOrderViewModel.btnBackToModify);
                    // Flag 0 closes the overlay, 1 returns to the outbound list and 2 to the
                    // return list. Other values only log, without the flag.
                    if (i == 0) {
                        hashMap.put("flag", Integer.valueOf(i));
                        FlightOrderFragment.this.removeChildView("TAG_INLAND_REPEAT_DIALOG");
                    } else if (i == 1) {
                        hashMap.put("flag", Integer.valueOf(i));
                        FlightOrderFragment.this.returnGoFlightList(true, false);
                    } else if (i == 2) {
                        hashMap.put("flag", Integer.valueOf(i));
                        FlightOrderFragment.this.returnReturnFlightList(true, false);
                    }
                    CtripActionLogUtil.logCode("c_reorder_golist", hashMap);
                }
            });
            // The layout replaces repeatDialogView and fills its parent, and it is added under the
            // same tag the dialog uses. The listener removes it by that tag.
            this.repeatDialogView = flightOrderRepeatLayout;
            this.repeatDialogView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            addChildView("TAG_INLAND_REPEAT_DIALOG", true);
        }
    }

    private void submitOrder() {
        showADPageOrSend();
    }

    @Override
    public boolean performPreBookingCheck() {
        boolean hasAvailSeatForFlightCabinCount = true;
        if (this.orderViewModel.checkSeatResultViewModel.hasCheckSeatResult) {
            if (this.orderViewModel.checkSeatResultViewModel.availSeatCount == 0) {
                handleErrorInfo(getNoSeatMsg(), getGoBackRefreshTag());
                hasAvailSeatForFlightCabinCount = false;
            } else if (this.detailBean.isFlightBindHotelMode && this.orderViewModel.checkSeatResultViewModel.availableBindedHotelRoomCount == 0) {
                handleErrorInfo(this.orderViewModel.salePolicyModel.flightBindHotelRoomCheckOverBook, "FLIGHT_BIND_HOTEL_OVERBOOKING");
                hasAvailSeatForFlightCabinCount = false;
            }
        }
        return hasAvailSeatForFlightCabinCount;
    }

    @Override
    public boolean performBookingCheck(int i, int i2, int i3, int i4, boolean z) {
        // Short-circuits, so the hotel room check runs only when the cabin check passes. At most
        // one of the two raises a dialog.
        return performBookingCheckForFlightCabinCount(i, i2, i3, z) && performBookingCheckForBindedHotelRoomCount(i4);
    }

    // A negative count from the seat check means no limit applies and the check passes. Only zero
    // blocks outright. The checks run in order (seats, then the ticket cap, then change seats),
    // and the first failure shows its own dialog and returns false.
    public boolean performBookingCheckForFlightCabinCount(int i, int i2, int i3, boolean z) {
        if (!this.orderViewModel.checkSeatResultViewModel.hasCheckSeatResult) {
            return true;
        }
        if (this.orderViewModel.checkSeatResultViewModel.availSeatCount < 0) {
            return true;
        }
        if (this.orderViewModel.checkSeatResultViewModel.availSeatCount == 0) {
            handleErrorInfo(getNoSeatMsg(), getGoBackRefreshTag());
            return false;
        }
        int availSeatCount = this.orderViewModel.checkSeatResultViewModel.availSeatCount;
        // Example: with availSeatCount 3 and i 5, the template has "[ChildCanBookAdultCount]"
        // replaced by "3" and the user may continue or rebook.
        if (i > availSeatCount) {
            showExcute("", this.orderViewModel.salePolicyModel.childBuyAdultCheckClass2.replace("[ChildCanBookAdultCount]", availSeatCount + ""), "继续", "重订", false, false, "FLIGHT_ERROR_TAG_NO_MORE_SEAT");
            return false;
        }
        int maxTicketCount = this.orderViewModel.salePolicyModel.maxTicketCount;
        if (i2 > maxTicketCount) {
            // When i2 equals i, the message caps passengers in total; otherwise it caps adults.
            handleErrorInfo(i2 == i ? "您预订的价格规定不能多于" + maxTicketCount + "人，更多乘机人请分开预订" : "您预订的价格规定不能多于" + maxTicketCount + "成人，更多乘机人请分开预订", "FLIGHT_ERROR_TAG_DO_NOT_ALLOW_MORE_SEAT");
            return false;
        }
        int availChangeSeatCount = this.orderViewModel.checkSeatResultViewModel.availChangeSeatCount;
        // A negative availChangeSeatCount, or an i3 within it, needs no further check.
        if (availChangeSeatCount < 0 || i3 <= availChangeSeatCount) {
            return true;
        }
        if (!this.orderViewModel.salePolicyModel.isAllowChildTicket()) {
            if (z) {
                handleErrorInfo(this.orderViewModel.salePolicyModel.childBuyAdultCheckClass4.replace("[ChildCanBookAdultCount]", availChangeSeatCount + ""), "FLIGHT_ERROR_TAG_NO_MORE_CHANGE_SEAT_BACK");
                FlightActionLogUtil.logCodeForPreBookingCheck("c_soldout_dialog_show", "book_check_4_changeclass");
            } else {
                showExcute("", this.orderViewModel.salePolicyModel.childBuyAdultCheckClass3.replace("[ChildCanBookAdultCount]", availChangeSeatCount + ""), "继续", "重订", false, false, "FLIGHT_ERROR_TAG_NO_MORE_CHANGE_SEAT_BACK");
            }
            // When child tickets are allowed, the dialog is left to the passenger fragment, but
            // only if it exists and z is set. Otherwise the check passes.
            return false;
        } else if (this.flightPassengerFragment == null || !z) {
            return true;
        } else {
            this.flightPassengerFragment.handleChildBuyAdultCheck(availChangeSeatCount, i3);
            return false;
        }
    }

    // Passes outside bind-hotel mode, without a seat check result, after the bound hotel has
    // changed, or when the room count is negative. A count of zero blocks; a positive count must
    // cover i rooms.
    public boolean performBookingCheckForBindedHotelRoomCount(int i) {
        if (this.detailBean.isFlightBindHotelMode) {
            if (!this.orderViewModel.checkSeatResultViewModel.hasCheckSeatResult) {
                return true;
            }
            if (FlightBindHotelUtil.isBindedHotelChanged(this.detailBean.flightDetailViewModel4Order.selectedGoPolicyModel)) {
                return true;
            }
            if (this.orderViewModel.checkSeatResultViewModel.availableBindedHotelRoomCount < 0) {
                return true;
            }
            if (this.orderViewModel.checkSeatResultViewModel.availableBindedHotelRoomCount == 0) {
                handleErrorInfo(this.orderViewModel.salePolicyModel.flightBindHotelRoomCheckOverBook, "FLIGHT_BIND_HOTEL_OVERBOOKING");
                FlightActionLogUtil.logCodeForPreBookingCheck("c_soldout_dialog_show", "book_check_4_hotel");
                return false;
            } else if (this.orderViewModel.checkSeatResultViewModel.availableBindedHotelRoomCount >= i) {
                return true;
            } else {
                // Example: with 2 rooms available and i of 3, "[CanBookRoomCount]" becomes "2".
                showExcute("", this.orderViewModel.salePolicyModel.flightBindHotelRoomCheckExceedLimit.replace("[CanBookRoomCount]", this.orderViewModel.checkSeatResultViewModel.availableBindedHotelRoomCount + ""), "继续", "重订", false, false, "FLIGHT_BIND_HOTEL_EXCEED_COUT");
                return false;
            }
        }
        return true;
    }

    private void showVerifyFragment() {
        // Dismisses any earlier verify dialog first, so at most one is shown and the listener
        // always reads the current instance.
        if (this.verifyFragment != null) {
            this.verifyFragment.dismissSelf();
            this.verifyFragment = null;
        }
        Bundle bundle = new Bundle();
        FlightOrderVerifyCacheBean flightOrderVerifyCacheBean = new FlightOrderVerifyCacheBean();
        flightOrderVerifyCacheBean.phoneNum = this.orderViewModel.contactMobile;
        CtripPageExchangeModel ctripPageExchangeModel = new CtripPageExchangeModel();
        ctripPageExchangeModel.setViewData(flightOrderVerifyCacheBean);
        bundle.putParcelable("CtripBaseExchangeModel", ctripPageExchangeModel);
        this.verifyFragment = new FlightVerifyFragment();
        this.verifyFragment.setArguments(bundle);
        this.verifyFragment.setGoSendClickListener(new FlightVerifyFragment.OnGoSendClickListener() {
            @Override
            public void onGoSendClick() {
                // The entered code is stored on the detail bean before resending, so the send step
                // picks it up.
                FlightOrderFragment.this.detailBean.checkCode = FlightOrderFragment.this.verifyFragment.getVerifyCode();
                FlightOrderFragment.this.showADPageOrSend();
            }
        });
        this.verifyFragment.show(getChildFragmentManager(), "FlightVerifyFragment");
    }

    @Override
    public void onDispatchPickerClosed() {
        // Only the verdict matters here, so no list is collected.
        if (!checkDispatchPackages((ArrayList<Integer>) null)) {
            closeDispatchConflict();
        }
    }

    // Returns true when the dispatch switch is off or nothing is selected. The loop keeps going
    // after the first incompatible package so that every offending ID lands in arrayList. Pass
    // null when only the result is wanted.
    private boolean checkDispatchPackages(@Nullable ArrayList<Integer> arrayList) {
        boolean compatible = true;
        if (dispatchSwitcher.isChecked()) {
            ArrayList<Integer> selectedPackageList = mXProxy != null ? mXProxy.getSelectedPackageList() : null;
            ArrayList<DispatchPackageSettingModel> arrayList2 = this.orderViewModel.dispatchPackageSettingModelList;
            int convertDispatchType2Int = DispatchTypeUtil.convertDispatchType2Int(this.orderViewModel.dispatchModel.selectDispatchType);
            if (selectedPackageList != null) {
                for (Integer num : selectedPackageList) {
                    if (!FlightCommUtil.isPackageDispatchCompatible(num.intValue(), convertDispatchType2Int, arrayList2)) {
                        compatible = false;
                        if (arrayList != null) {
                            arrayList.add(num);
                        }
                    }
                }
            }
        }
        return compatible;
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // The dispatcher sees the result first. Request code 1 then goes on to contact picking.
        super.onRequestPermissionsResult(i, strArr, iArr);
        PermissionsDispatcher.onRequestPermissionsResult(i, strArr, iArr, null);
        if (i == 1) {
            pickContactPhone();
        }
    }
}
