package ctrip.android.flight.view.inland.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.bus.Bus;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXProxyInterface;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightBindHotelUtil;
import ctrip.android.flight.util.FlightCalculatePriceUtil;
import ctrip.android.flight.view.Interface.FlightOrderCallback;
import ctrip.android.flight.view.adapter.FlightOrderPersonAdapter;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.advertisement.FlightOrderBookingProcessADPage;
import ctrip.android.flight.view.common.advertisement.FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.dispatch.FlightDispatchMainFrgt;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.view.common.passenger.FlightInlandPassengerMainFragment;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.inland.FlightListActivity;
import ctrip.android.flight.view.model.FlightTicketTypeEnum;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.flight.viewmodel.FlightPhoneViewModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.CtripBaseFragment;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripSpaceAndCancelCallBack;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * Handles the order-filling page: routes dialog button clicks by tag, steps back to the list or
 * transit pages, and builds the per-ticket price breakdown for payment.
 */
@SuppressLint({"NewApi", "ResourceAsColor"})
public class FlightOrderFragment extends FlightBaseFragmentWithDispatch implements View.OnClickListener, FlightOrderCallback,
						FlightBookingProcessADController.ADMessageListener, FlightDispatchProxyInterface.DispatchListener,
						IFlightOrderFragment,
						CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent,CtripSingleDialogFragmentCallBack,
						CtripSpaceAndCancelCallBack, ICtripPayCallBack {

	protected FlightInlandXProxyInterface mXProxy;

	private static String contactInfoFragmentTag = "contact_info_fragment_tag";
    private View repeatDialogView;

	private FrameLayout headerContainer;
	private FrameLayout contentContainer;
	private FrameLayout footerContainer;
	private DispatchModel dispatchModel;

	protected FlightOrderHotelFragment flightOrderHotelFragment;
	protected FlightInlandPassengerMainFragment flightPassengerFragment;

	private boolean hasCouponChanged = false;

	protected FlightDetailBaseCacheBean detailBean;
	private FlightPhoneViewModel phoneViewModel = new FlightPhoneViewModel();

	private long agreementGrslFee = 0;

	private long orderAmount = 0;

	protected FlightOrderViewModel orderViewModel;
	private boolean hasShownBindHotelAd = false;
	private String bindHotelPataPageSource = "";
	// What to do once the booking ad page closes. Dialog handlers set this when they hide the ad
	// instead of acting at once.
	private WhatBookingNextDoWhenADClose adCloseAction = WhatBookingNextDoWhenADClose.DO_NOTHING;

	@Override
	public void onPositiveBtnClick(String dialogTag) {
		// An empty or null tag returns before anything is logged.
		if (StringUtil.emptyOrNull(dialogTag)) {
			return;
		}
		FlightActionLogUtil.logTraceForUserOpt("c_flt_PositiveBtnClick", PageCode, dialogTag);
		// Most tags are compared ignoring case, but several below use exact equals, so a tag's
		// case matters for those.
		if ("click_tag_for_excute_1".equalsIgnoreCase(dialogTag)) {
			if (getActivity() != null) {
				goHome(0);
			}
		} else if ("click_tag_for_excute_3".equalsIgnoreCase(dialogTag)) {
			return;
		} else if ("click_tag_for_excute_4".equalsIgnoreCase(dialogTag)) {
			if (getActivity() != null) {
				Bus.callData((CtripBaseActivity) getActivity(), "call/goCall", (CtripBaseActivity) getActivity(), (String) Bus.callData(FoundationContextHolder.context, "call/getChannelNumber"), null, PageCode);
			}
		} else if ("click_tag_for_excute_5".equalsIgnoreCase(dialogTag)) {
			// Tags 5, 6 and 9 submit only after the passenger check passes. Tag 9 passes true as
			// the last flag where 5 and 6 pass false.
			if (flightPassengerFragment.checkPersonPrompt(orderViewModel.passengerListV2, true, false, false)) {
				handleSendSubmitOrder();
			}
		} else if ("click_tag_for_excute_6".equalsIgnoreCase(dialogTag)) {
			if (flightPassengerFragment.checkPersonPrompt(this.orderViewModel.passengerListV2, true, false, false)) {
				handleSendSubmitOrder();
			}
		}

		else if ("click_tag_for_excute_7".equalsIgnoreCase(dialogTag)) {
			handleSendSubmitOrder();
		}

		else if ("click_tag_for_fail".equalsIgnoreCase(dialogTag)) {
			if (getActivity() != null) {
				// The call still starts after finish(), since getActivity() stays usable while the
				// activity is finishing.
				getActivity().finish();
				Bus.callData((CtripBaseActivity) getActivity(), "call/goCall", (CtripBaseActivity) getActivity(), (String) Bus.callData(FoundationContextHolder.context, "call/getChannelNumber"), null, PageCode);
			}
		}
		else if (dialogTag.equalsIgnoreCase("error dialog with call"))
		{
			if (getActivity() != null) {
				Bus.callData((CtripBaseActivity) getActivity(), "call/goCall", (CtripBaseActivity) getActivity(),
						(String) Bus.callData(FoundationContextHolder.context, "call/getChannelNumber"), null, PageCode);
			}
		}
		else if("click_tag_conflict_alert".equalsIgnoreCase(dialogTag)) {
			CtripActionLogUtil.logCode("c_reorder_booking");
			showADPageOrSend();
		}
		else if ("click_tag_for_excute_9".equalsIgnoreCase(dialogTag))
		{
			if (flightPassengerFragment.checkPersonPrompt(orderViewModel.passengerListV2, true, false, true)) {
				handleSendSubmitOrder();
			}
		}
		else if ("tag_submit_passenger_num".equalsIgnoreCase(dialogTag))
		{
			ArrayList<CtripPassengerModel> validPassengerList = flightPassengerFragment.getValidPassengerList();
			if(validPassengerList != null)
				checkPassengerTypes(validPassengerList);
		}
		else if ("tag_submit_passenger_noadult".equalsIgnoreCase(dialogTag))
		{
			// Template mode confirms the list directly. Otherwise an over-price message is shown
			// first, and its positive button (TAG_OVER_PRICE_DIALOG) goes on to the passenger and
			// policy checks.
			if(flightPassengerFragment.isAddPersonTemplate()){
				ArrayList<CtripPassengerModel> validPassengerList = flightPassengerFragment.getValidPassengerList();
				if(validPassengerList != null)
					confirmPassengerList(validPassengerList);
			}else{
				String overPriceTotal = checkOverPrice();
				if (StringUtil.emptyOrNull(overPriceTotal)) {
					checkPassengerPolicy();
				} else {
					String message = overPriceTotal;
					showExcute("", message, "继续", "修改", false, false, "TAG_OVER_PRICE_DIALOG");
				}
			}
		}
		else if ("VERIFY_PASSENGER_AIRLINE_TRAIN".equalsIgnoreCase(dialogTag))
		{
			if (getActivity() != null)
			{
				Intent it = new Intent(getActivity(), FlightListActivity.class);
				// SINGLE_TOP with CLEAR_TOP brings back the existing list activity and drops
				// everything above it. The extra asks that list to refresh.
				it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				it.putExtra("KEY_ISNEED_REFRESH", true);
				startActivity(it);
			}
		}
		else if("TAG_OVER_PRICE_DIALOG".equals(dialogTag)){
			if(flightPassengerFragment.isAddPersonTemplate()){
				checkPassengerTypes(orderViewModel.passengerListV2);
			}else{
				if(flightPassengerFragment.checkPassengerList()) {
					checkPassengerPolicy();
				}
			}
		}
		else if ("TAG_X_PRODUCT_SOLD_OUT".equals(dialogTag))
		{
			preGoPaymentOrConfirmPage();
		}
		else if ("FLIGHT_DISPATCH_PACKAGE_ALERT_TAG".equals(dialogTag))
		{
			if(mXProxy != null){
				mXProxy.getLogManager().logConflictSelectResult(true);
			}

			FlightDispatchMainFrgt singleDispatchMainFrgt = getDispatchFragment();
			if(singleDispatchMainFrgt != null){
				singleDispatchMainFrgt.onPopupDispatchInfoPicker();
			}
		}
		else if ("FLIGHT_ERROR_TAG_NO_MORE_SEAT".equals(dialogTag)) {}
		else if ("TAG_ORDER_CHILD_CAN_ONLY_BUY_ADULT".equalsIgnoreCase(dialogTag))
		{
			checkChildAccompany();
		}
		else if ("TAG_NEED_ADULT_DIALOG".equals(dialogTag))
		{
			goNextStepAfterPolicyCheck();
		}
		else if ("FLIGHT_ERROR_TAG_NO_MORE_CHANGE_SEAT_BACK".equals(dialogTag) || "FLIGHT_BIND_HOTEL_EXCEED_COUT".equals(dialogTag)) {}
		else if ("FLIGHT_BIND_HOTEL_POLICY_CLICK_TAG_PATA_ALERT".equalsIgnoreCase(dialogTag)) {
			// The user accepted the changed price, so closing the ad must not trigger the return
			// to the transit page.
			if (FlightBookingProcessADController.getInstance().isADShow()) {
				adCloseAction = WhatBookingNextDoWhenADClose.DO_NOTHING;
			}
			// Refresh order: policy prices, then hotel, passengers and space info, then the
			// sold-out check on the updated prices.
			refreshPataPolicyPrices();
			if (flightOrderHotelFragment != null) {
				flightOrderHotelFragment.refreshHotelUIAndPrice();
			}
			flightPassengerFragment.refreshPassengerDisplay();
			refreshSpaceInfoLayout();
			checkSoldOutProducts();
			FlightActionLogUtil.logCodeForFlightBindHotelPata("c_flyhotelpata_dialog_continue", bindHotelPataPageSource);
		} else if ("TAG_CHILD_AND_BABY_TIPS".equals(dialogTag)) {
			FlightActionLogUtil.logTraceForUserOpt("c_no_selcted_BorC_continue", PageCode, "");
			goNextStepAfterPolicyCheck();
		} else if (dialogTag.startsWith("tag_inland_x_double_btn_confirm_dialog") && this.mXProxy != null) {
			this.mXProxy.onDoubleBtnDialogCallback(true, dialogTag);
		}
	}


	@Override
	public void onNegtiveBtnClick(String dialogTag) {
		if (StringUtil.emptyOrNull(dialogTag)) {
			return;
		}
		FlightActionLogUtil.logTraceForUserOpt("c_flt_NegtiveBtnClick", PageCode, dialogTag);
		if (dialogTag.equalsIgnoreCase("click_tag_for_fail"))
		{
			if (getActivity() != null) {
				getActivity().finish();
			}
		}
		else if (dialogTag.equalsIgnoreCase("click_tag_for_return_fristtrip")) {
			// Goes back to the outbound list only when neither of these checks has already handled
			// the navigation.
			if (!veryZhunGoHome() && !verifyFromH5Jump(false)) {
				//回到去程列表
                returnGoFlightList(false, false);
			}
		} else if (dialogTag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
			// Both refresh variants reload the list. The on-pay variant returns without close.
			if (!this.veryZhunGoHome() && !this.verifyFromH5Jump(true)) {
				returnGoFlightList(true, true);
			}
		} else if (dialogTag.equalsIgnoreCase("CLICK_TAG_FOR_RETURN_FRISTTRIP_REFRESH_ON_PAY")) {
			if (!this.veryZhunGoHome() && !this.verifyFromH5Jump(true)) {
				returnGoFlightList(true, false);
			}
		} else if ("tag_submit_passenger_num".equalsIgnoreCase(dialogTag)) {
			if (!flightPassengerFragment.checkAddingPassenger(true)) {
				scrollToPassengerPosition();
			}
		}
		else if ("VERIFY_PASSENGER_AIRLINE_TRAIN".equalsIgnoreCase(dialogTag))
		{
			// Clearing the stored message lets the user stay and edit without it being shown
			// again.
			this.detailBean.createOrderResponseMsg = "";
		}
		else if ("TAG_X_PRODUCT_SOLD_OUT".equals(dialogTag))
		{
			if (FlightBookingProcessADController.getInstance().isADShow()) {
				((FlightOrderBookingProcessADPage) FlightBookingProcessADController.getInstance().getADPage()).onVisibilityChanged(false);
				adCloseAction = WhatBookingNextDoWhenADClose.DO_NOTHING;
			}
		}
		else if ("FLIGHT_DISPATCH_PACKAGE_ALERT_TAG".equalsIgnoreCase(dialogTag))
		{
			if(mXProxy != null){
				mXProxy.getLogManager().logConflictSelectResult(false);
			}

			closeDispatchConflict();
		}
		else if ("FLIGHT_ERROR_TAG_NO_MORE_SEAT".equals(dialogTag))
		{
			returnGoFlightList(true, true);
		}
		else if("click_tag_conflict_alert".equals(dialogTag)){
			CtripActionLogUtil.logCode("c_reorder_cancel");
		}
		else if ("FLIGHT_ERROR_TAG_NO_MORE_CHANGE_SEAT_BACK".equals(dialogTag)) {
			returnGoFlightList(true, true);
		} else if ("FLIGHT_BIND_HOTEL_EXCEED_COUT".equals(dialogTag)) {
			exitBindHotelTransition(true);
		}
		else if ("FLIGHT_BIND_HOTEL_POLICY_CLICK_TAG_PATA_ALERT".equalsIgnoreCase(dialogTag)) {
			// While the ad page is up, hiding it defers the cancel: the stored action returns to
			// the transit page when the ad closes. Otherwise the cancel runs now.
			if (FlightBookingProcessADController.getInstance().isADShow()) {
				((FlightOrderBookingProcessADPage) FlightBookingProcessADController.getInstance().getADPage()).onVisibilityChanged(false);
				adCloseAction = WhatBookingNextDoWhenADClose.BIND_HOTEL_PRICE_CHANGE_CLOSE_AD_PAGE_AND_RETURN_TRANSITION;
			} else {
				onFlyHotelPataCancel();
			}
		} else if ("TAG_CHILD_AND_BABY_TIPS".equals(dialogTag)) {
			FlightActionLogUtil.logTraceForUserOpt("c_no_selcted_BorC_cancel", PageCode, "");
		} else if (dialogTag.startsWith("tag_inland_x_double_btn_confirm_dialog") && this.mXProxy != null) {
			this.mXProxy.onDoubleBtnDialogCallback(false, dialogTag);
		}
	}

	private void closeDispatchConflict() {
        if(mXProxy != null){
            mXProxy.closeDispatchConflictXProduct();
        }
    }

    @Override
    public void goHome(int intent) {
        // Each navigation helper logs its exit through the proxy, when present, before moving.
        if(mXProxy != null){
            mXProxy.getLogManager().commitHybridInvokeLog("gobackhome");
        }
        super.goHome(intent);
    }

    protected void returnGoFlightList(boolean refresh, boolean close) {
        if(mXProxy != null){
            mXProxy.getLogManager().commitHybridInvokeLog("backgolist");
        }
        FlightUtil.returnGoFlightList(getActivity(), refresh, close);
    }

    protected void returnReturnFlightList(boolean refresh, boolean close) {
        if(mXProxy != null){
            mXProxy.getLogManager().commitHybridInvokeLog("backreturnlist");
        }
        FlightUtil.returnReturnFlightList(getActivity(), refresh, close);
    }

	private void exitBindHotelTransition(boolean refresh) {
		exitTransitionPage(refresh, "");
	}
	
	// Does nothing without a parent fragment, or when the parent is neither transit type.
	// Bind-hotel mode is cleared only for the pata alert tag. exitBindHotelTransition passes "",
	// so it never clears it.
	private void exitTransitionPage(boolean refresh, String tag) {
		if (getParentFrgt() != null) {
			if (getParentFrgt() instanceof FlightSingleTransitionFragment) {
				((FlightSingleTransitionFragment) getParentFrgt()).hidenOrderLayout(true);
				FlightUtil.returnSingleTransition(getActivity(), refresh);
				if (!StringUtil.isEmpty(tag) && tag.equalsIgnoreCase("FLIGHT_BIND_HOTEL_POLICY_CLICK_TAG_PATA_ALERT")) {
					detailBean.isFlightBindHotelMode = false;
				}
			} else if (getParentFrgt() instanceof FlightBackTransitionFragment && detailBean instanceof FlightDetailReturnCacheBean) {
				// A new-style round trip goes to the outbound list with close. Otherwise the
				// selected outbound policy decides between the single and outbound transit pages.
				if (detailBean.isNewRoundTrip) {
					returnGoFlightList(refresh, true);
				} else {
					if(mXProxy != null){
						mXProxy.getLogManager().commitHybridInvokeLog("gotransition");
					}
					if (((FlightDetailReturnCacheBean) detailBean).flightTransitionGoViewModel.selectedPolicyModel.isSingleRecommendRound) {
						FlightUtil.returnSingleTransition(getActivity(), refresh);
					} else {
						FlightUtil.returnGoTransition(getActivity(), refresh);
					}
				}
			}
		}
	}

	@Override
	public View getCustomerView(String dialogTitle) {
		// dialogTitle must not be null, since equalsIgnoreCase is called on it.
		if (dialogTitle.equalsIgnoreCase("GET_DISPATCH_DETAIL")) {
			Context confirmcontext= CtripBaseApplication.getInstance().getApplicationContext();
			FlightMaskFragment flightPhoneReamrk = new FlightMaskFragment(this.getActivity());
			// -1 is MATCH_PARENT for both sides, and gravity 17 is Gravity.CENTER.
			flightPhoneReamrk.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
			flightPhoneReamrk.setGravity(17);
			TextView tv = new TextView(confirmcontext);
			tv.setText(getDispatchDetailContent());
			if (tv != null) {
				flightPhoneReamrk.addPromptValue(tv, true);
				flightPhoneReamrk.setScrollClickToRemove(this.getFragmentManager(), dialogTitle);
				return flightPhoneReamrk;
			}
		}
        else if("TAG_INLAND_REPEAT_DIALOG".equals(dialogTitle)){
            // Returns the stored view as it is. This is null if it was never set.
            return repeatDialogView;
        }
		return null;
	}

	public void showHotelDetailView() {
		if (this.flightOrderHotelFragment != null) {
			this.flightOrderHotelFragment.showHotelDetailView();
		}

	}

	public void showHotelDetailErrorDialog() {
		if (this.flightOrderHotelFragment != null) {
			this.flightOrderHotelFragment.showHotelDetailErrorDialog();
		}

	}

	// Cancels the pending order-page requests, one session token each.
	public void cancelAllOrderSender() {
		cancelOtherSession("SESSION_CHECK_DISPATCH_FEE", "");
		cancelOtherSession("SESSION_SEARCH_ADDITIONAL_COUPON", "");
		cancelOtherSession("SESSION_CHECK_ADDITIONAL_COUPON", "");
		cancelOtherSession("SESSION_SEARCH_SEAT_NUM", "");
		cancelOtherSession("CHECKELIGIBLEDELIVERY", "");
	}

	private void addCtripFragment(FragmentActivity activity, Fragment fragment,
								  CtripBaseFragment ctripFragment, int animatorType) {
		// Adds the fragment into this fragment's own container id, tagged with its tag name.
		CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), ctripFragment, getId(),
				ctripFragment.getTagName());
	}

	protected void setCommonModelPrice(int adultCount, int childCount,
										int babyCount, String currency, PayOrderAdditionalDetailInfoModel priceModel) {
		// The total covers all passengers, so the over-price discount is split evenly per head.
		int totalCount = adultCount + childCount + babyCount;

		long singlePriceGoOver = 0;
		// Guards against division by zero when there are no passengers. The discount then stays 0.
		if (totalCount > 0) {
            long allPriceGoOver = detailBean.mGoOverPrice.priceValue + detailBean.mReturnOverPrice.priceValue;
            // Integer division truncates. For example, 300 outbound plus 100 return over 3
            // passengers gives 133 each.
            singlePriceGoOver = allPriceGoOver / totalCount;
        }

		FlightOrderPersonAdapter personAdapter = flightPassengerFragment.getPersonAdapter();

		// Passengers are grouped by ticket type, and the type depends on the departure date. Each
		// group adds its own lines.
		Map<FlightTicketTypeEnum, ArrayList<CtripPassengerModel>> ticketMap = FlightPersonUtil.getPersonTicketTypeMap(orderViewModel.passengerListV2, detailBean.departDate);
		for (FlightTicketTypeEnum ticketType : ticketMap.keySet()) {
			PayOrderAdditionalDetailInfoModel price = new PayOrderAdditionalDetailInfoModel();
			int ticketCount = ticketMap.get(ticketType).size();

			long hotelFee = 0;
			// The hotel share is added to the ticket price only for bind-hotel policies.
			if (FlightBindHotelUtil.isFlightBindHotelPolicy(detailBean.flightDetailViewModel4Order.selectedGoPolicyModel)) {
				hotelFee = FlightCalculatePriceUtil.getBindedHotelDefaultFeeByTicketType(ticketType, detailBean.flightDetailViewModel4Order.selectedGoPolicyModel);
			}

			price.name = getTicketTypeText(ticketType, -1);

			// The per-head discount applies only when over-price is set, the number limit is 0 and
			// the price limit is met.
			if (detailBean.mIsOverPrice && detailBean.mSatisfyNumLimit == 0
					&& detailBean.mSatisfyPriceLimit) {
				price.remark = "(已优惠)";
				// Each value reads as currency, unit amount, "x", count. For example, unit 500
				// minus 133 for 2 tickets gives currency + "367" + "x2".
				price.value = currency + StringUtil.toDecimalString(hotelFee + personAdapter.getTicketAmount(ticketType) - singlePriceGoOver) + "x" + ticketCount;
			} else {
				price.value = currency + StringUtil.toDecimalString(hotelFee + personAdapter.getTicketAmount(ticketType)) + "x" + ticketCount;
			}

			boolean needShowRemark = orderViewModel.salePolicyModel.isAllowChildTicket();
			// For child ticket types this replaces any "(已优惠)" remark with the child tip, but only
			// when child tickets are allowed.
			if (ticketType == FlightTicketTypeEnum.ChildChangeClassTicket
					|| ticketType == FlightTicketTypeEnum.ChildBuyAdultTicket) {
				if (needShowRemark) {
					price.remark = orderViewModel.salePolicyModel.childBuyAdultPrefPriceTipString;
				}
			}
			// Fixed line order for each type: ticket, airport tax, fuel, then service charge if
			// there is one.
			priceModel.subDetailInfoList.add(price);

			price = new PayOrderAdditionalDetailInfoModel();
			price.name = "机建";
			price.value = currency + StringUtil.toDecimalString(personAdapter.getTaxFee(ticketType)) + "x" + ticketCount;
			priceModel.subDetailInfoList.add(price);

			price = new PayOrderAdditionalDetailInfoModel();
			price.name = "燃油";
			price.value = currency + StringUtil.toDecimalString(personAdapter.getOilFee(ticketType)) + "x" + ticketCount;
			priceModel.subDetailInfoList.add(price);

			// 判断是否有服务费
			long serviceCharge = personAdapter.getServiceCharge(ticketType);
			// A charge of zero or less adds no line. A blank configured name falls back to the
			// default label.
			if (serviceCharge > 0) {
				PayOrderAdditionalDetailInfoModel serviceChargePrice = new PayOrderAdditionalDetailInfoModel();
				serviceChargePrice.name = orderViewModel.serviceChargeName;
				if (StringUtil.emptyOrNull(serviceChargePrice.name)) {
					serviceChargePrice.name = "代收交易处理费";
				}
				serviceChargePrice.value = currency + StringUtil.toDecimalString(serviceCharge) + "x" + ticketCount;
				priceModel.subDetailInfoList.add(serviceChargePrice);
			}
		}
	}
}
