package ctrip.android.flight.view.global.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.android.flight.business.enumclass.QTESendPageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightSubmitPositionViewModel;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPromotionViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.sender.global.sender.IntFlightOrderSender;
import ctrip.android.flight.view.adapter.FlightOrderDataAdapter;
import ctrip.android.flight.view.common.dispatch.DispatchFlightFragment;
import ctrip.android.flight.view.common.dispatch.FlightDispatchCallback;
import ctrip.android.flight.view.common.dispatch.FlightDispatchListener;
import ctrip.android.flight.view.common.passenger.PassengerCacheManager;
import ctrip.android.flight.view.common.util.AgeRangeUtil;
import ctrip.android.flight.view.common.util.FlightLogCodes;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightOrderHelper;
import ctrip.android.flight.view.common.view.FlightPackageDynamicGroupForGlobal;
import ctrip.android.flight.view.common.view.FlightPolicyCallback;
import ctrip.android.flight.view.common.view.UseAdditionalCouponFragment;
import ctrip.android.flight.view.common.widget.AutoExpandListView;
import ctrip.android.flight.view.inland.fragment.DispatchEditDialogButtons;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSpaceAndCancelCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.android.pay.bus.component.CtripPayException;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.ResponseModel;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * Order page for international flights; it builds the create-order request, shows the repeat-order
 * and confirmation dialogs, and starts payment through the pay SDK, which reports back here as the
 * pay callback.
 */
public class GlobalOrderFragmentV2 extends GlobalorderBaseFragment implements View.OnClickListener,
		FlightDispatchListener, FlightDispatchCallback, FlightPolicyCallback,
		CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack,
		CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack, ICtripPayCallBack {

	private View repeatDialogView;
	private View commonDialogView;
	private int payAttemptCount;
	private ImageView promiseImageView;
	private TextView priceTextView;
	private OnAddressOperateInterface addressOperateCallback;

	IntlFlightDetailSearchCacheBean searchCacheBean;

	FlightOrderHelper dataHelper;
	RelativeLayout bottomBarLayout;
	ScrollView orderScrollView;
	FlightOrderDataAdapter contentController;
	AutoExpandListView policyListView;
	boolean hasPendingRequest;
	boolean isCouponUsed;
	CtripLoadingLayout loadingLayout;
	FrameLayout containerLayout2;
	View contentView;
	protected FlightPackageDynamicGroupForGlobal packageGroupView;

	private CtripServerInterfaceNormal refundServerInterface;

	// Shows the repeat-order dialog with a check button and a pay button.
	public void showRepeatDialog(String content, String cancelButtonText,
	                             String payButtonText) {
		// Kept in a field because the dialog is shown only by tag and type; this view is not
		// passed to showDialogFragment.
		repeatDialogView = View.inflate(getActivity(), R.layout.flight_repeat_dialog_layout, null);
		FrameLayout.LayoutParams dialogLp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialogLp.gravity = Gravity.BOTTOM;
		repeatDialogView.setLayoutParams(dialogLp);

		TextView contentTextView = (TextView) repeatDialogView
				.findViewById(R.id.flight_repeat_dialog_content);
		TextView cancelTextView = (TextView) repeatDialogView
				.findViewById(R.id.flight_repeat_dialog_check);
		TextView payTextView = (TextView) repeatDialogView
				.findViewById(R.id.flight_repeat_dialog_go_pay);

		// content
		if (StringUtil.emptyOrNull(content)) {
			contentTextView.setVisibility(View.GONE);
		} else {
			contentTextView.setText(content);
		}

		// cancel button
		if (StringUtil.emptyOrNull(cancelButtonText)) {
			cancelTextView.setVisibility(View.GONE);
		} else {
			cancelTextView.setText(cancelButtonText);
			cancelTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The check button dismisses the dialog and submits the order again.
					CtripDialogManager.dismissDialogFragment(GlobalOrderFragmentV2.this);
					onPageReset();
				}
			});
		}

		// pay button
		if (StringUtil.emptyOrNull(payButtonText)) {
			payTextView.setVisibility(View.GONE);
		} else {
			payTextView.setText(payButtonText);
			payTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CtripDialogManager.dismissDialogFragment(GlobalOrderFragmentV2.this);
					startPayment();
				}
			});
		}

		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.CUSTOMER, "tag_repeat_dialog");
		dialogExchangeModelBuilder.setHasTitle(false).setBackable(true).setSpaceable(true);
		CtripDialogExchangeModel dialogExchangeModel = dialogExchangeModelBuilder.creat();
		// Nothing is shown when the fragment is not attached.
		if (getFragmentManager() != null) {
			CtripDialogManager.showDialogFragment(getFragmentManager(), dialogExchangeModel, this,
					(CtripBaseActivityV2) getActivity());
		}
	}

	// This renders the generic confirmation dialog with up to three actions.
	public void showThreeButtonDialog(String content,
			String onBtnText, View.OnClickListener onBtnClickListener,
			String twoButtonText, View.OnClickListener twoBtnClickListener) {
		commonDialogView = View.inflate(getActivity(), R.layout.flight_alert_three_btn_layout, null);
		FrameLayout.LayoutParams dialogLp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialogLp.gravity = Gravity.BOTTOM;
		commonDialogView.setLayoutParams(dialogLp);

		TextView contentTextView = (TextView) commonDialogView
				.findViewById(R.id.text_content);
		TextView oneButton = (TextView) commonDialogView.findViewById(R.id.btn_one);
		TextView twoButton = (TextView) commonDialogView.findViewById(R.id.btn_two);
		TextView cancleButton = (TextView) commonDialogView.findViewById(R.id.btn_cancle);

		// content
		if (StringUtil.emptyOrNull(content)) {
			contentTextView.setVisibility(View.GONE);
		} else {
			contentTextView.setText(content);
		}

		if (StringUtil.emptyOrNull(onBtnText)) {
			oneButton.setVisibility(View.GONE);
		} else {
			oneButton.setText(onBtnText);
			oneButton.setOnClickListener(onBtnClickListener);
		}

		if (StringUtil.emptyOrNull(twoButtonText)) {
			twoButton.setVisibility(View.GONE);
		} else {
			twoButton.setText(twoButtonText);
			twoButton.setOnClickListener(twoBtnClickListener);
		}

		// Cancel is always visible and only dismisses; the given listeners do not dismiss the
		// dialog themselves.
		cancleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CtripDialogManager.dismissDialogFragment(GlobalOrderFragmentV2.this);
			}
		});

		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.CUSTOMER, "tag_custom_common_dialog");
		builder.setHasTitle(false).setBackable(true).setSpaceable(true);
		CtripDialogExchangeModel model = builder.creat();
		if (getFragmentManager() != null) {
			CtripDialogManager.showDialogFragment(getFragmentManager(), model, this,
					(CtripBaseActivityV2) getActivity());
		}
	}

	// Shows a single-button dialog; the button text is set only when given.
	public void showSingleDialog(String title, String content,
	                             String buttonText, boolean isSpaceable, boolean isBackable, String tag) {
		// Nothing is shown when detached from an activity.
		if (getActivity() != null) {
			CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
					CtripDialogType.SINGLE,tag)
					.setDialogTitle(title).setDialogContext(content)
					.setSpaceable(isSpaceable).setBackable(isBackable);
			if (!StringUtil.emptyOrNull(buttonText)) {
				builder.setSingleText(buttonText);
			}
			CtripDialogExchangeModel model = builder.creat();
			CtripDialogManager.showDialogFragment(getFragmentManager(), model, this,
					(CtripBaseActivityV2) getActivity());
		}
	}

	// This opens the passenger selector or the first passenger editor when no passengers exist.
	public void checkPassengers(boolean isFromPhoneContact) {
		// With no cached passengers, the editor opens on a new blank passenger.
		if (PassengerCacheManager.getInstance().getPassengerList().size() > 0) {
			openPersonList(isFromPhoneContact);
		} else {
			openPassengerEditor(isFromPhoneContact, true, new CtripPassengerModel());

		}
	}

	/**
	 * open available coupon page
	 */
	// This opens the coupon list and receives the user's select/cancel coupon result.
	public void showAdditionalCouponPage() {
		CtripActionLogUtil.logCode("c_coupon");
		Bundle arguments = new Bundle();
		// Each key is added only when its value exists.
		if (this.orderCache.additionalCouponList != null) {
			arguments.putSerializable("couponList",
					this.orderCache.additionalCouponList);
		}
		if (this.orderCache.selectedAdditionalCoupon != null) {
			arguments.putString("selectedCouponCode",
					this.orderCache.selectedAdditionalCoupon.couponCode);
		}

		if (lastCouponCode != null) {
			arguments.putString("lastCouponCode", lastCouponCode);
		}
		arguments.putInt("pageType", 2);
		UseAdditionalCouponFragment couponFragment = UseAdditionalCouponFragment
				.newInstance(arguments);
		// Set as target fragment with request code 0 and as the coupon callback, so the selection
		// comes back to this page.
		couponFragment.setTargetFragment(this, 0);
		couponFragment.setCouponCallback(this);
		CtripFragmentExchangeController.addFragment(getFragmentManager(),
				couponFragment, "TAG_FROM_GLOBAL_ORDER");
	}

	/**
	 * calculate price
	 */
	// This calculates total or per-person price based on international trip-type multipliers.
	private int calculatePrice(String title, BasicActivityInfoViewModel.CalculateType calcType,
			PriceType promotionPrice, int passengerCount, TripTypeEnum tripType) {
		PriceType priceType = new PriceType();
		if (calcType == BasicActivityInfoViewModel.CalculateType.UnitPriceCalc) {
			// Stays 0 for any other trip type, so the unit price comes out as 0.
			int multiplier = 0;
			if (tripType == TripTypeEnum.OW) {
				multiplier = 1;
			} else if (tripType == TripTypeEnum.RT) {
				multiplier = 2;
			} else if (tripType == TripTypeEnum.MT) {
				multiplier = searchCacheBean.segmentList.size();
			}
			// The unit price counts once per leg and once per passenger, e.g. RT with 50 per unit
			// and 3 passengers gives 2 * 50 * 3 = 300; MT uses the number of segments.
			priceType.priceValue = multiplier * promotionPrice.priceValue * passengerCount;
			// A non-positive unit result becomes 0; the OrderCalc branch returns the price
			// unchanged.
			return priceType.priceValue > 0 ? priceType.priceValue : 0;
		} else if (calcType == BasicActivityInfoViewModel.CalculateType.OrderCalc) {
			return promotionPrice.priceValue;
		} else {
			return 0;
		}
	}

	// Total price minus the selected additional coupon and the selected promotion.
	private int calculateFinalPrice() {
		int finalPrice = totalPrice;
		if (orderCache.selectedAdditionalCoupon != null
				&& orderCache.selectedAdditionalCoupon.couponType == 1) {
			if (orderCache.selectedAdditionalCoupon.deductionType == 1) {
				// deducted once per passenger
				if (canDeductPerPassenger()) {
					// Per-passenger deduction, e.g. total 1000, coupon 20 and 3 passengers give
					// 1000 - 60 = 940; nothing is deducted when canDeductPerPassenger() is false.
					finalPrice -= orderCache.selectedAdditionalCoupon.priceTypeAmount.priceValue
							* orderCache.passengerList.size();
				}
			} else {
				finalPrice -= orderCache.selectedAdditionalCoupon.priceTypeAmount.priceValue;
			}
		}
		// The selected promotion is subtracted after the coupon.
		return selectedPromotion != null ? finalPrice - selectedPromotion.promotionPrice.priceValue : finalPrice;
	}

	// Builds a route label from the trip type and the cities of each segment.
	private String buildRouteDescription() {
		StringBuilder stringBuilder = new StringBuilder();
		// Multi-trip lists every segment as departure-arrival, comma-separated except after the
		// last, e.g. "A-B,C-D".
		if (TripTypeEnum.MT == orderCache.tripType) {
			stringBuilder.append("多程\t");
			// Each segment list must hold at least one flight; its first departure and last
			// arrival bound the leg.
			for(ArrayList<IntlFlightSegmentDetailViewModel> segList : searchCacheBean.segmentList){
				stringBuilder.append(segList.get(0).departCityName);
				stringBuilder.append("-");
				if(searchCacheBean.segmentList.indexOf(segList) == searchCacheBean.segmentList.size() - 1){
					stringBuilder.append(segList.get(segList.size()-1).arriveCityName);
				} else {
					stringBuilder.append(segList.get(segList.size()-1).arriveCityName
							+ ",");
				}
			}
		} else {
			if (TripTypeEnum.RT == orderCache.tripType) {
				stringBuilder.append("往返\t");
			} else if(TripTypeEnum.OW == orderCache.tripType) {
				stringBuilder.append("单程\t");
			}
			// Other trip types use only the first segment list, so RT shows a single outbound city
			// pair.
			ArrayList<IntlFlightSegmentDetailViewModel> list = searchCacheBean.segmentList.get(0);
			stringBuilder.append(list.get(0).departCityName)
					.append("-")
					.append(list.get(list.size() - 1).arriveCityName);
		}
		return stringBuilder.toString();
	}

	// Builds the text with departure (and return) date and the payment deadline.
	private String buildDepartureText() {
		StringBuilder toDateStringBuilder = new StringBuilder();
		String departureStr = "";
		// Returns an empty string when there are no segments.
		if (this.searchCacheBean.segmentList != null
				&& this.searchCacheBean.segmentList.size() != 0) {
			departureStr = DateUtil.CalendarStrBySimpleDateFormat(
					this.searchCacheBean.segmentList.get(0).get(0).departDateTime, 5);
			toDateStringBuilder.append("出发:").append(departureStr);
			// The return date is added only for RT with a non-empty second segment list.
			if (orderCache.tripType == TripTypeEnum.RT
					&& searchCacheBean.segmentList.size() > 1
					&& searchCacheBean.segmentList.get(1).size() > 0) {
				IntlFlightSegmentDetailViewModel backSegmentDetail = searchCacheBean.segmentList
						.get(1).get(0);
				if (backSegmentDetail != null) {
					String backDateStr = DateUtil.CalendarStrBySimpleDateFormat(
							backSegmentDetail.departDateTime, 5);
					toDateStringBuilder.append("  返回:").append(backDateStr);
				}
			}
			toDateStringBuilder
					.append("\n")
					.append("为保证出票，请在")
					.append(AgeRangeUtil
							.formatDeadline(DateUtil.getCurrentCalendar(),
									orderCache.flightOrderPaymentInfoModel.payExpired))
					.append("前完成支付");
			departureStr = toDateStringBuilder.toString();
		}
		return departureStr;
	}


	// Requests the saved airline passenger cards, then continues with passenger selection.
	public void requestPassengerCardList() {
		// The card list is requested only when the cache already holds cards; otherwise passenger
		// selection opens at once.
		if (orderCache.airlinePassengerCardList != null
				&& !orderCache.airlinePassengerCardList.isEmpty()) {
			SenderResultModel resultModel = IntFlightOrderSender
					.getInstance()
					.sendPersonAirlinePassengerCardList(0);
			CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
					resultModel);
			builder.setbShowCover(true).addServerInterface(
					new CtripServerInterfaceNormal() {
						@Override
						public void bussinessSuccess(SenderResultModel senderResultModel,
								ResponseModel responseModel, boolean isFromCache) {
							checkPassengers(false);
						}
					});
			// When detached from an activity nothing is sent, and passenger selection does not
			// open.
			if (getActivity() == null) {
				return;
			}
			CtripServerManager.getTargetNow(builder.create(), this,
					(CtripBaseActivityV2) getActivity());
		} else {
			checkPassengers(false);
		}
	}

	/**
	 * Sums the Rebate promotions for one passenger type and multiplies by the person count, e.g.
	 * adult rebates 10 and 5 with 2 adults give 30; a null or empty list gives 0.
	 */
	public int calculateRebateTotal(int personCount, IntlFlightPolicyInfoViewModel sourcePolicyModel,
			BasicPassengerTypeEnum passengerType) {
		int rebateTotal = 0;
		if (sourcePolicyModel.flightPromotionList != null
				&& sourcePolicyModel.flightPromotionList.size() > 0) {
			rebateTotal = 0;
			for (IntlFlightPromotionViewModel promotionModel : sourcePolicyModel.flightPromotionList) {
				if (promotionModel.promotionType == FlightIntlPromotionDetailTypeEnum.Rebate) {
					if(passengerType == promotionModel.passengerType)
						rebateTotal += promotionModel.promotionPrice.priceValue;
				}
			}
		}
		return rebateTotal * personCount;
	}

	final void updateRebateView() {
		int adultRebate;
		String rebateValue;
		// Hidden while a request is pending or when coupons cannot be used.
		if (!hasPendingRequest && orderCache.flightCouponInfoModel.isCanUseCoupon) {
			// With children, adult and child counts come from the policy ticket counts; otherwise
			// every passenger in the list is counted as an adult.
			if(orderCache.policyInfoViewModel.childTicketsCount > 0) {
				adultRebate = calculateRebateTotal(orderCache.policyInfoViewModel.adultTicketsCount,
						orderCache.policyInfoViewModel, BasicPassengerTypeEnum.Adult);
				int child = calculateRebateTotal(orderCache.policyInfoViewModel.childTicketsCount,
						orderCache.policyInfoViewModel, BasicPassengerTypeEnum.Child);
				rebateValue = StringUtil.toDecimalString(adultRebate + child);
				orderCache.childFlightCouponInfoModel.usedCouponBalance.priceValue = child;
			} else {
				adultRebate = calculateRebateTotal(orderCache.passengerList.size(),
						orderCache.policyInfoViewModel, BasicPassengerTypeEnum.Adult);
				rebateValue = StringUtil.toDecimalString(adultRebate);
			}
			// The adult rebate is stored on the main coupon model; the child rebate was stored on
			// the child model above.
			orderCache.flightCouponInfoModel.usedCouponBalance.priceValue = adultRebate;
			couponParentLayout.setVisibility(View.VISIBLE);
			TextView rebateTextView = (TextView) couponParentLayout.findViewById(R.id.flight_order_text_rebate_value);
			rebateTextView.setText("返现￥" + rebateValue);
		} else {
			couponParentLayout.setVisibility(View.GONE);
		}
		// Runs in both branches so the divider follows the coupon row's visibility.
		refreshCouponDivider();
	}

	// Validates the order input; with dispatch chosen, saves the address first, else drops the dispatch data.
	final void handleDispatch() {
		// Continues only when validateOrderInput returns -1; any other result does nothing here.
		if (validateOrderInput(true) == -1) {
			if (baggageSwitch.isChecked()) {
				DispatchFlightFragment dispatchFragment = (DispatchFlightFragment) getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT");
				// When the address must be saved, the order is not submitted here; that path runs
				// through addressOperateCallback.
				if (dispatchFragment.needSaveAddress()) {
					dispatchFragment.saveAddress(addressOperateCallback);
				} else {
					onPageReset();
				}
			} else {
				// Without dispatch, the dispatch data and its child fragment are dropped before
				// submitting, so none of it goes with the order.
				orderCache.dispatchModel = new DispatchModel();
				CtripFragmentExchangeController.removeFragment(getChildFragmentManager(),
						"DISPATCH_FRAGMENT");
				onPageReset();
			}
		}
	}

	/**
	 * 再次询价的方法
	 */
	// This starts QTE revalidation of the current order.
	public void sendQteSearch() {
		FlightLogTraceManager.getInstance()
				.appendLog(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
						FlightLogCodes.build("11000902"));
		SenderResultModel senderResultModel = IntFlightOrderSender.getInstance()
				.sendQTESearch(orderCache,
						orderCache.qTEInfoModel.qTESnNo, QTESendPageTypeEnum.ORDERPAGE,policyInfo);
		// Cancels any earlier session under the same key before this request is sent, so only the
		// latest QTE reply is handled.
		cancelOtherSession("SESSION_QTE",senderResultModel.getToken());
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				senderResultModel);
		// Unlike the create and repeat-check requests, server errors are not shown automatically
		// here.
		builder.setbIsCancleable(false).setbIsShowErrorInfo(false)
				.setJumpFirst(false).setbShowCover(true)
				.setProcessText("提交中…");
		CtripBussinessExchangeModel sendModel = builder.create();
		// Results of this request, the repeat check and the create request all go to
		// refundServerInterface.
		sendModel.addServerInterface(refundServerInterface);
		CtripServerManager.getTargetNow(sendModel, this,
				(CtripBaseActivityV2) getActivity());
	}

	//This routes payment cancellation to validate the latest order or repeat order status.
	private void handleCancelPayment() {
		// After a cancelled payment the order is revalidated by QTE with operate type 1; otherwise
		// the repeat-order check runs.
		if (orderCache.mPayCancel) {
			orderCache.mOperateType = 1;
			sendQteSearch();
		} else {
			sendRepeatOrderCheck();
		}
	}

	//This checks whether the same order is already being processed before allowing another submission.
	private void sendRepeatOrderCheck() {
		FlightLogTraceManager.getInstance()
				.appendLog(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
						FlightLogCodes.build("13001201"));
		SenderResultModel senderResultModel = IntFlightOrderSender.getInstance().sendCheckRepeatOrder(orderCache);
		cancelOtherSession("SESSION_REPEATORDER",senderResultModel.getToken());
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				senderResultModel);
		builder.setbIsCancleable(false).setbIsShowErrorInfo(true)
				.setJumpFirst(false).setbShowCover(true)
				.setProcessText("查询中…");
		CtripBussinessExchangeModel model = builder.create();
		model.addServerInterface(refundServerInterface);
		CtripServerManager.getTargetNow(model, this,
				(CtripBaseActivityV2) getActivity());
	}

	/**
	 * create order
	 */
	// This builds the global create-order request from selected flights and user inputs.
	@Override
	protected void onPageReset() {
		FlightLogTraceManager
				.getInstance()
				.appendLog(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
						FlightLogCodes.build("11000502"));
		orderCache.flightCouponInfoModel.isUsedCoupon = isCouponUsed;
		// A coupon restriction on the passengers and departure date overrides the user's choice.
		if (DispatchEditDialogButtons.isCouponRestricted(orderCache.passengerList,
			orderCache.departDate)) {
			orderCache.flightCouponInfoModel.isUsedCoupon = false;
		}

		PriceType totalPriceType = new PriceType();
		totalPriceType.priceValue = totalPrice;

		if(orderCache.locationInfo == null) {
			orderCache.locationInfo = new FlightSubmitPositionViewModel();
		}

		// Coordinates are written only when a cached fix exists; otherwise the previous or default
		// values in locationInfo are sent.
		if (CTLocationUtil.getCachedCoordinate() != null) {
			orderCache.locationInfo.latitude = (float) CTLocationUtil.getCachedLatitude();
			orderCache.locationInfo.longitude = (float) CTLocationUtil.getCachedLongitude();
		}

		long orderId = 0L;
		if (orderCache.flightOrderResultInfoModel.orderInfoViewModelList.size() > 0) {
			orderId = orderCache.flightOrderResultInfoModel.orderInfoViewModelList.get(0).orderID;
		}
		// Cleared before refilling so a second submit does not append the same segments twice.
		orderCache.flightOrderResultInfoModel.intFlightSegmentList.clear();
		orderCache.flightOrderResultInfoModel.intFlightSegmentList
				.addAll(searchCacheBean.segmentList);
		// Must run before sendCreateOrder so the package selection is in the order cache when the
		// request is built.
		packageGroupView.commitSelection();
		// orderId is 0 when no order exists yet; otherwise the first existing order's ID is
		// passed, so a resubmit after a repeat check or a cancelled payment refers to that order.
		SenderResultModel senderResultModel = IntFlightOrderSender.getInstance()
				.sendCreateOrder(orderCache, totalPriceType, orderId);
		cancelOtherSession("SESSION_CREATE",senderResultModel.getToken());
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				senderResultModel);
		builder.setbIsCancleable(false).setbIsShowErrorInfo(true)
				.setJumpFirst(false).setbShowCover(true)
				.setProcessText("提交中…");
		CtripBussinessExchangeModel model = builder.create();
		model.addServerInterface(refundServerInterface);
		CtripServerManager.getTargetNow(model, this,
				(CtripBaseActivityV2) getActivity());

		// The pay status is reset only after the create request has been queued.
		orderCache.resetPayStatus();
	}

	/**
	 * pay order
	 */
	// This launches the payment SDK using the bundle created from the newly created order.
	final void startPayment() {
		CtripPayProxy ctripPayProxy = CtripPayProxy.initPay(createPayBundle(), this);
		try {
			// Counted before commit, so an attempt that throws is still counted.
			payAttemptCount++;
			ctripPayProxy.commit(getActivity());
		}
		catch (CtripPayException e)
		{
			e.printStackTrace();
		}
	}
}
