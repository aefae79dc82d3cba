package ctrip.android.flight.view.global.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
import ctrip.android.flight.business.flight.FlightCommUtil;
import ctrip.android.flight.sender.common.model.FlightGradeViewModel;
import ctrip.android.flight.sender.common.model.FlightRepeatOrderViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightOrderResultCacheBean;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.bean.intl.IntlFlightOrderDetailCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightPromotionViewModel;
import ctrip.android.flight.sender.global.sender.IntFlightOrderResultSender;
import ctrip.android.flight.view.common.dispatch.DispatchFlightFragment;
import ctrip.android.flight.view.common.dispatch.FlightDispatchCallback;
import ctrip.android.flight.view.common.dispatch.FlightDispatchListener;
import ctrip.android.flight.view.common.util.AgeRangeUtil;
import ctrip.android.flight.view.common.util.FlightDialogHelper;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.view.FlightIntlDetailInfoLayout;
import ctrip.android.flight.view.common.view.FlightPolicyCallback;
import ctrip.android.flight.view.common.widget.AutoExpandListView;
import ctrip.android.flight.view.global.GlobalOrderResultActivity;
import ctrip.android.flight.view.global.MyGlobalOrderDetailActivity;
import ctrip.android.flight.view.inland.fragment.DispatchEditDialogButtons;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.flight.viewmodel.QTEInfoModel;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSpaceAndCancelCallBack;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.base.logical.component.widget.CtripDropdownListView;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.PageTagConstant;
import java.util.HashMap;

/**
 * Order-filling page for international flights. Besides view clicks, it receives the pay module's
 * results, the dispatch and policy callbacks and the dialog callbacks, so most state it touches
 * lives on flightOrderDataAdapter.
 */
public class GlobalOrderFragmentV2 extends GlobalorderBaseFragment
		implements View.OnClickListener, FlightDispatchListener,
		FlightDispatchCallback, FlightPolicyCallback,
		CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack,
		CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack,
		ICtripPayCallBack {

	private ImageView promiseImageView;
	AutoExpandListView policyListView;
	RelativeLayout bottomBarLayout;

	IntlFlightDetailSearchCacheBean searchCacheBean;

	CtripLoadingLayout loadingLayout;
	LinearLayout containerLayout;
	private LinearLayout contactContainer;
	private FlightIntlDetailInfoLayout detailInfoLayout;
	private View segmentDetailView;
	private View footerView3;
	private LinearLayout attributeLayout;

	CtripEditableInfoBar phoneInfoBar;
	CtripEditableInfoBar contactPhoneBar;

	FrameLayout containerLayout2;

	boolean contactEdited;

	public boolean isBookingFlow;

	int scrollPosition;

	/**
	 * This count and payFailedCount are reported together in logOrderTrace, and only when this
	 * count is above zero.
	 */
	private int payAttemptCount;// 支付总次数
	private int payFailedCount;// 支付失败次数

	CtripSingleDialogFragmentCallBack singleDialogCallBack;

	/**
	 * One-based phone type. Dropdown position 0 maps to type 1. Type 1 routes a loaded number to
	 * phoneInfoBar and any other type routes it to contactPhoneBar.
	 */
	int contactMobileType;

	/**
	 * 抽取组装pay模块所需Bundle代码片段
	 */
	private Bundle createPayBundle() {
		// Builds the Bundle handed to the pay module. hasInvoice starts false, so the invoice keys
		// are added only for the dispatch types matched below.
		boolean hasInvoice = false;
		Bundle orderBundle = new Bundle();
		// Only the first order's id is sent. With an empty list, order_id is left out entirely.
		if (!flightOrderDataAdapter.flightOrderResultInfoModel.orderInfoViewModelList.isEmpty())
			orderBundle.putLong("order_id",
					flightOrderDataAdapter.flightOrderResultInfoModel.orderInfoViewModelList.get(0).orderID);
		orderBundle.putInt("order_businesstype",
				BasicBusinessTypeEnum.FlightInternational.getValue());
		orderBundle.putString("order_requestid", flightOrderDataAdapter.flightOrderResultInfoModel.guid);
		orderBundle.putString("order_title", buildRouteDescription());
		orderBundle.putString("order_subtitle", buildDepartureText());
		orderBundle.putSerializable("order_summary", buildAdditionalInfo());
		orderBundle.putInt("restrict_paytype",
				flightOrderDataAdapter.supportPaymentInfoModel.supportPayType);
		orderBundle
				.putInt("restrict_subpaytype", flightOrderDataAdapter.supportPaymentInfoModel.subSupportPayType);
		orderBundle.putString("order_external_no",
				flightOrderDataAdapter.flightOrderPaymentInfoModel.externalNo);

		// Amount goes as an int from calculateRemainingPrice, and the currency is always RMB.
		orderBundle.putInt("order_main_amount", calculateRemainingPrice());
		orderBundle.putString("order_main_currency", "RMB");

		orderBundle.putInt("is_cardrisk",
				flightOrderDataAdapter.flightOrderPaymentInfoModel.isOpenPayRiskFlag ? 1 : 0);
		orderBundle.putInt("is_autoapplybill",
				flightOrderDataAdapter.flightOrderPaymentInfoModel.isOpenRealTimePay ? 1 : 0);
		orderBundle.putInt("is_realtimepay",
				flightOrderDataAdapter.flightOrderPaymentInfoModel.isOpenRealTimePay ? 1 : 0);
		// Card lists arrive separated by ';' and the pay module gets them separated by ',', e.g.
		// "A;B" becomes "A,B".
		orderBundle.putString("restric_payway_blacklist",
				flightOrderDataAdapter.supportPaymentInfoModel.blackCardTypes.replaceAll(";", ","));
		orderBundle.putString("restric_payway_whiteList",
				flightOrderDataAdapter.supportPaymentInfoModel.whiteCardTypes.replaceAll(";", ","));
		orderBundle.putString("restric_cardnumsegmentlist",
				flightOrderDataAdapter.supportPaymentInfoModel.cardNumSegmentList);
		// Delivery, airport pickup and express need an invoice. Any other dispatch type, or no
		// dispatch model, leaves the invoice keys unset.
		if (flightOrderDataAdapter.dispatchModel != null && flightOrderDataAdapter.dispatchModel.selectDispatchType != null) {
			switch (flightOrderDataAdapter.dispatchModel.selectDispatchType) {
				case eDelivery:// 派送
				case eAirportGet:// 机场自取
				case eExpress:// 邮寄
					hasInvoice = true;
					break;
				default:
					break;
			}
			if (hasInvoice) {
				orderBundle.putInt("invoice_isneed", 1);
				// Only express carries a delivery fee.
				if (flightOrderDataAdapter.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress)// 邮寄
					orderBundle.putInt("invoice_deliveryfee",
							flightOrderDataAdapter.dispatchModel.selectExpressFee.priceValue);
				// Express with a grade activity marks the fee as not included in the total price.
				if (flightOrderDataAdapter.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress
						&& flightOrderDataAdapter.dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY)// 会员免活动
					orderBundle.putInt("invoice_include_in_totalprice", 0);
			}
		}

		// The first promotion with ID -99 supplies activity_key and activity_maxcount. Later
		// matches are ignored.
		for (IntlFlightPromotionViewModel promotionInfo : flightOrderDataAdapter.policyInfoViewModel.flightPromotionList) {
			if (promotionInfo.promotionID == -99) {
				orderBundle.putString("activity_key", promotionInfo.tourCode);
				orderBundle.putInt("activity_maxcount",
						promotionInfo.canUseTimes);
				break;
			}
		}

		// This runs after the promotion loop on purpose. An applicable additional coupon
		// overwrites activity_key and activity_maxcount, with the key sent as the promotion ID in
		// text form, e.g. 123 becomes "123".
		if (flightOrderDataAdapter.supportAdditionalCoupon
				&& flightOrderDataAdapter.selectedAdditionalCoupon != null
				&& flightOrderDataAdapter.supportPaymentInfoModel != null
				&& flightOrderDataAdapter.supportPaymentInfoModel.maxUseCount > 0) {
			orderBundle.putString("activity_key", ""
					+ flightOrderDataAdapter.selectedAdditionalCoupon.promotionID);
			orderBundle.putInt("activity_maxcount", flightOrderDataAdapter.supportPaymentInfoModel.maxUseCount);
		}

		return orderBundle;
	}

	/**
	 * 统一跳转到支付结果页 逻辑
	 */
	public void goToOrderResult(Bundle extraData) {
		// Fills the result cache bean from the adapter, stores it under the order-to-result page
		// tag, then navigates to GlobalOrderResultActivity last, after the trace fields are set.
		boolean isNeddInvoice = false;
		DispatchEditDialogButtons.preparePassengerList(flightOrderDataAdapter.passengerList);
		IntFlightOrderResultCacheBean viewModel = new IntFlightOrderResultCacheBean();
		viewModel.personList = flightOrderDataAdapter.passengerList;
		viewModel.policyInfoViewModel = flightOrderDataAdapter.policyInfoViewModel;
		viewModel.foreignCardFee.priceValue = extraData.getInt("foreign_card_fee");
		flightOrderDataAdapter.actionTraceModel.actionTrace = buildActionTrace();

		JSONObject insuranceTrace = buildInsuranceTrace();
		// 设置全球行继承
		flightOrderDataAdapter.actionTraceModel.extraTraceLegacy = insuranceTrace;

		flightOrderDataAdapter.saveViewData(PageTagConstant.intlFlightOrder_intlFlightResult_intlFlightOrderToResult,
				viewModel);
		if (extraData != null) {
			int paytype = extraData.getInt("select_pay_type");
			// Bit 1 of the pay type decides this branch, e.g. 3 & 1 == 1 enters it and 2 & 1 == 0
			// skips it. In that case the coupon is hidden and the amount returned by the pay
			// module becomes the displayed total.
			if ((paytype & 1) == 1) {
				viewModel.flightOrderResultInfoModel.hasCoupon = false;
				PriceType remainderAmount = new PriceType();
				remainderAmount.priceValue = extraData.getInt("order_main_amount");
				viewModel.flightOrderResultInfoModel.orderTotalAmount = remainderAmount.getPriceValueForDisplay();
				if ((extraData.getInt("is_need_delivery") & 0) == 0) {
					isNeddInvoice = true;
				} else {
					isNeddInvoice = false;
				}
				if (isNeddInvoice) {
					if (flightOrderDataAdapter != null && flightOrderDataAdapter.dispatchModel != null) {
						flightOrderDataAdapter.dispatchModel.selectDispatchType = EFlightDeliveryType.eNotNeedExpenseAccount;
					}
				}
			}

		}
		CtripServerManager
				.goNext(ActivityInfoConfig.getInstance().getActivityCode(
						GlobalOrderResultActivity.class), viewModel, null, this,
						(CtripBaseActivityV2) getActivity());

	}

	@Override
	public void ctripPaySuccess(Activity host, Bundle args) {
		// AgeRangeUtil hears about success or failure only when a promotion model is present.
		// Success and third-party success follow the same path.
		if (promotionModel != null) {
			AgeRangeUtil.onPaySuccess();
		}
		goToOrderResult(args);

	}

	@Override
	public boolean ctripPayFailed(Activity host, Bundle args, int errorCode,
										String message) {
		// The pay error code is mapped to an operation code. The return value tells whether this
		// fragment showed its own dialog.
		int operationValue = FlightCommUtil.getFlightOperationCode4Payment(errorCode).getValue();
		boolean showTag = false;
		flightOrderDataAdapter.mPayFailed = true;
		showTag = handlePayFailure(operationValue, message, (FragmentActivity) host);
		return showTag;
	}

	@Override
	public void ctripPayCancel(Activity host, int errorCode) {
		// Only error code 1 counts as a failed attempt, but every cancel marks the adapter as
		// pay-failed.
		if (errorCode == 1) {
			payFailedCount++;
		}
		flightOrderDataAdapter.mPayFailed = true;
	}

	@Override
	public void thirdPaySuccess(Activity host, Bundle args) {
		if (promotionModel != null) {
			AgeRangeUtil.onPaySuccess();
		}
		goToOrderResult(args);
	}

	@Override
	public void thirdPayFail(Activity host, Bundle args) {
		if (promotionModel != null) {
			AgeRangeUtil.onPayFailure();
		}
		flightOrderDataAdapter.mPayFailed = true;
	}

	@Override
	public void thirdPayCancel(Activity host, Bundle args) {
		if (promotionModel != null) {
			AgeRangeUtil.onPayFailure();
		}
		flightOrderDataAdapter.mPayFailed = true;
	}

	private boolean handlePayFailure(int operationValue, String msg,
										   FragmentActivity host) {
		boolean showTag = false;
		// goOrderDetail gets the order-detail dialog. The two refresh codes share the rebook
		// dialog. Any other code shows nothing and returns false. Button clicks arrive through
		// singleDialogCallBack, tagged by the strings passed here.
		if (operationValue == FlightOperationCodeEnum.goOrderDetail.getValue()) {
			FlightDialogHelper.showSingleDialog(null, host, "提示信息", msg, "查看订单",
					false, false, "CLICK_TAG_GOORDERDETAIL",
					singleDialogCallBack);
			showTag = true;
		} else if (operationValue == FlightOperationCodeEnum.returnFirstTripAndRefresh
				.getValue()
				|| operationValue == FlightOperationCodeEnum.returnOrderDetailAndRefresh
				.getValue()) {
			FlightDialogHelper.showSingleDialog(null, host, "提示信息", msg, "重新预订",
					false, false, "CLICK_TAG_GOLIST", singleDialogCallBack);
			showTag = true;
		}
		return showTag;
	}

	/**
	 * 订单详情加载方法
	 */
	private void loadOrderDetail(long orderId) {
		IntlFlightOrderDetailCacheBean detailModel = new IntlFlightOrderDetailCacheBean();
		SenderResultModel resultModel = IntFlightOrderResultSender.getInstance()
				.sendGetIntlFlightOrderDetail(detailModel, orderId);
		this.cancelOtherSession("SESSION_CANCEL_ORDER_DETAIL",
				resultModel.getToken());
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				resultModel);
		String orderDetailCode = ActivityInfoConfig.getInstance()
				.getActivityCode(MyGlobalOrderDetailActivity.class);
		Bundle b = new Bundle();
		// Tells the detail page it was opened from the order page.
		b.putBoolean("isFromOrder", true);
		builder.setbIsCancleable(true).setbIsShowErrorInfo(true)
				.setJumpFirst(true).setbShowCover(false)
				.setJumpCode(orderDetailCode).setViewData(detailModel)
				.setbGoBack(true).setExtraData(b);
		CtripServerManager.getTargetNow(builder.create(), this,
				(CtripBaseActivityV2) getActivity());

	}

	public void continueAfterCheck() {

		enterOrderPage();

	}

	public void checkRepeatOrder() {
		FlightRepeatOrderViewModel repeatOrderViewModel = flightOrderDataAdapter.repeatInfoModel;

		// A null model or a duplicateType of zero or below means no duplicate, so the flow goes
		// straight to the QTE search.
		if (repeatOrderViewModel == null || repeatOrderViewModel.duplicateType <= 0) {
			this.sendQteSearch();
			return;
		}
		if (repeatOrderViewModel.duplicateType == 1) {
			this.showExecuteDialog(
					"重复订单提醒",
					repeatOrderViewModel.repeatMsg,
					CtripBaseApplication.getInstance().getString(
							2131296521),
					CtripBaseApplication.getInstance().getString(
							R.string.flight_f3_btn_order), "DIALOG_TAG_REPEAT_ERROR1", false,
					false);
		} else if (repeatOrderViewModel.duplicateType == 2) {
			// Type 2 needs exactly two prompt buttons. Any other count ends the flow here with no
			// dialog and no search.
			if (repeatOrderViewModel.promptButtonList.size() != 2)
				return;
			this.showRepeatDialog(repeatOrderViewModel.repeatMsg,
					repeatOrderViewModel.promptButtonList.get(0).buttonText,
					repeatOrderViewModel.promptButtonList.get(1).buttonText);
		}
	}

	public void checkSeatSoldOut() {
		QTEInfoModel qtei = flightOrderDataAdapter.qTEInfoModel;
		// A null QTE model or a seat still on sale shows nothing.
		if (qtei != null && qtei.isSeatSoldOut) {
			this.showSingleDialog(getString(2131299687),
					"很抱歉，您预订的价格舱位已经售完，请重新选择", "确认 ", false,
					false, "DIALOG_TAG_THREE_ERROR");
		}

	}

	private void loadPromiseImage() {
		String promiseUrl = flightOrderDataAdapter.promiseImageUrl;
		// An empty or null URL leaves the image view as it was.
		if (!StringUtil.emptyOrNull(promiseUrl)) {
			com.ctrip.android.asyncimageloader.core.DisplayImageOptions.Builder builder = new com.ctrip.android.asyncimageloader.core.DisplayImageOptions.Builder();
			builder.bitmapConfig(Bitmap.Config.ARGB_8888).cacheInMemory(true)
					.cacheOnDisc(true);
			DispatchEditDialogButtons.displayImage(promiseImageView, promiseUrl,
					builder.build(), true);
		}

	}

	public void showPromiseDetailDialog() {
		String imageUrl = flightOrderDataAdapter.promiseDetailImageUrl;
		int w = CtripAppController.getWindowWidth();
		int h = CtripAppController.getWindowHeight();
		int orgWidth = 640;
		int orgHeight = 640;
		// The shorter window side is scaled against a 720-wide baseline. For example, a 1080x1920
		// window gives scale 1.5 and a 960x960 image.
		int nativeWidth = (w > h) ? h : w;//固定大小图片都使用小的边
		double scale = nativeWidth / 720.0;
		int width = (int) (orgWidth * scale);
		int height = (int) (orgHeight * scale);
		if (!StringUtil.emptyOrNull(imageUrl)) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
			params.gravity = Gravity.CENTER;
			LayoutInflater inflater = (LayoutInflater) CtripBaseApplication
					.getInstance().getApplicationContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View promiseDetail = inflater.inflate(
					R.layout.flight_promise_big, null);
			ImageView promiseImageView = (ImageView) promiseDetail
					.findViewById(R.id.big_promise);
			DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
			options.cacheInMemory(true).cacheOnDisc(true)
					.bitmapConfig(Bitmap.Config.ARGB_8888)
					.showImageOnLoading(2130838947)
					.showImageOnFail(2130838945);
			ImageLoader.getInstance().displayImage(imageUrl, promiseImageView,
					options.build());
			promiseDetail.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// This tag has to match the one passed to showCustomDialog below, or the
					// dialog will not close on tap.
					hideDialogFragment("Tag_custom_dialog_1", false);

				}
			});
			showCustomDialog(promiseDetail, "Tag_custom_dialog_1",
					params);
		}

	}


	private void updatePassengerTip() {
		// 儿童票提示
		if (flightOrderDataAdapter.policyInfoViewModel.childTicketsCount > 0) {
			this.subtitleText.setVisibility(View.VISIBLE);
			this.titleText.setVisibility(View.GONE);
			this.subtitleText.setText(getResources().getString(
					R.string.flight_global_add_person_type,
					flightOrderDataAdapter.policyInfoViewModel.adultTicketsCount,
					flightOrderDataAdapter.policyInfoViewModel.childTicketsCount));
		}
		// 学生票
		else if (!StringUtil.emptyOrNull(this.searchCacheBean.selectedPolicyInfoViewModel.mStuAuthInfo)) {
			this.titleText.setVisibility(View.VISIBLE);
			this.subtitleText.setVisibility(View.GONE);
			titleText.setCompoundDrawablePadding(DeviceInfoUtil
					.getPixelFromDip(6.0F));
			titleText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showStuWebIntroDialog(flightOrderDataAdapter, true);
				}
			});

		}
		// 成人
		else {
			this.titleText.setVisibility(View.GONE);
			this.subtitleText.setVisibility(View.VISIBLE);
			if (flightOrderDataAdapter.policyInfoViewModel.mIsLimitCountPro && !StringUtil.emptyOrNull(flightOrderDataAdapter.policyInfoViewModel.mLimitCountInfo)) {
				this.subtitleText.setText(flightOrderDataAdapter.policyInfoViewModel.mLimitCountInfo);
			} else {
				// min 1 and max 9 asks for the adult count. min 2 and max 4 gives "限2-4人". Equal
				// bounds, or min above max, give "限<min>人".
				if (flightOrderDataAdapter.policyInfoViewModel.minTicketCount <= 1 && flightOrderDataAdapter.policyInfoViewModel.maxTicketCount >= 9) {
					this.subtitleText.setText("请添加" + flightOrderDataAdapter.policyInfoViewModel.adultTicketsCount + "个成人");
				} else if (flightOrderDataAdapter.policyInfoViewModel.minTicketCount < flightOrderDataAdapter.policyInfoViewModel.maxTicketCount) {
					this.subtitleText.setText("限" + flightOrderDataAdapter.policyInfoViewModel.minTicketCount + "-" + flightOrderDataAdapter.policyInfoViewModel.maxTicketCount + "人");
				} else {
					this.subtitleText.setText("限" + flightOrderDataAdapter.policyInfoViewModel.minTicketCount + "人");
				}
			}
		}
	}

	private void showTelNumberTypeDialog() {
		CtripDropdownListView ctripDropdownListView = new CtripDropdownListView(
				getActivity());
		String[] data = getResources().getStringArray(
				R.array.global_telnumber_type);
		final String display[] = getResources().getStringArray(
				R.array.global_telnumber_type_display);
		ctripDropdownListView
				.setTitleText(DispatchEditDialogButtons.getString(R.string.gflight_order_telnumber_type));
		ctripDropdownListView.setDatas(data);
		ctripDropdownListView.setShowLines(data.length);
		// Converts the one-based type back to a zero-based list position.
		ctripDropdownListView.setSelected(contactMobileType - 1);
		showCustomDialog(ctripDropdownListView,
				"TAG_CUSTOMER_1", null);
		ctripDropdownListView
				.setOnDropdownItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
											long id) {
						// Same tag as showCustomDialog above.
						hideDialogFragment("TAG_CUSTOMER_1", false);
						String curType = DispatchEditDialogButtons
								.formatString(R.string.gflight_order_telnumber_type,
										display[position]);
						phoneInfoBar.setTitleText(curType);
						int newContactMobileType = position + 1;
						// Picking the current type again keeps the typed number. A new type clears
						// the editor.
						if (newContactMobileType == contactMobileType) {
							return;
						}
						contactMobileType = newContactMobileType;
						phoneInfoBar.setEditorText("");

					}
				});

	}

	public boolean hasDispatchSelected() {
		// Once contactEdited is true it stays true and the dispatch fragment is not asked again.
		// Without that fragment, the value stays false.
		if (!contactEdited) {
			DispatchFlightFragment dispatchFlightFragment = (DispatchFlightFragment) getChildFragmentManager()
					.findFragmentByTag("DISPATCH_FRAGMENT");
			if (dispatchFlightFragment != null) {
				contactEdited = dispatchFlightFragment.hasClicked();
			}
		}
		return contactEdited;
	}

	@Override
	protected void onContactLoadFailed(String phoneNumber) {
		if (contactMobileType == 1) {
			phoneInfoBar.setEditorText(phoneNumber);
		} else {
			contactPhoneBar.setEditorText(phoneNumber);
		}
	}

	/**
	 * 中间页提交埋点
	 *
	 */
	private void logMiddlePageTrace() {
		// Without search data nothing is logged. All errors below are swallowed so that tracing
		// never interrupts the page.
		if (searchCacheBean == null) {
			return;
		}

		try {
			HashMap<String, Object> eventTraceMap = new HashMap<String, Object>();
			eventTraceMap
					.put("departcity", searchCacheBean.departCity.cityCode);
			eventTraceMap.put("arrivecity", searchCacheBean.arriveCity.cityCode);
			StringBuffer airlineSB = new StringBuffer();
			StringBuffer airportSB = null;

			if (airlineSB.length() > 0) {
				airlineSB.deleteCharAt(airlineSB.length() - 1);
			}
			eventTraceMap.put(
					"airline",
					null == airportSB ? airlineSB.toString() : airlineSB
							.toString() + "," + airportSB.toString());

			StringBuffer airportCodeSB = new StringBuffer();
			if (airportCodeSB.length() > 0) {
				airportCodeSB.deleteCharAt(airportCodeSB.length() - 1);
			}
			eventTraceMap.put(
					"ariport",
					null == airportSB ? airportCodeSB.toString()
							: airportCodeSB.toString() + ","
							+ airportSB.toString());

			// Entries from the list page are added after the city keys and replace any entry with
			// the same key.
			eventTraceMap.putAll(searchCacheBean.traceMapFromListCacheBean);

			StringBuffer gradeSB = new StringBuffer();
			for (FlightGradeViewModel flightGrade : searchCacheBean.selectedPolicyInfoViewModel.flightGradeList) {
				// Grades are joined by commas and the trailing one is removed, e.g. "Y,C," becomes
				// "Y,C".
				gradeSB.append(flightGrade.classGrade4Display).append(",");
			}
			if (gradeSB.length() > 0) {
				gradeSB.deleteCharAt(gradeSB.length() - 1);
			}

			eventTraceMap.put("choiceclasslevel", gradeSB.toString());
			// scrollPosition is zero-based and is logged one-based.
			eventTraceMap.put("choiceclassnumber", scrollPosition + 1);
			eventTraceMap.put("choiceproductcategories",
					searchCacheBean.selectedPolicyInfoViewModel.flightClass4OrderDisplay);
			CtripActionLogUtil.logTrace("o_fltintl_middle", eventTraceMap);
		} catch (Exception e) {
		}
	}

	/**
	 * 下单埋点
	 */
	private void logBookingTrace() {
		try {
			// A null base map logs nothing and leaves the adapter's traceMap unchanged.
			HashMap<String, Object> eventTraceMap = super.buildTraceMap();
			if (eventTraceMap != null) {
				eventTraceMap.put("choiceclassnumber", scrollPosition + 1);
				eventTraceMap.put("choiceproductcategories",
						searchCacheBean.selectedPolicyInfoViewModel.flightClass4OrderDisplay);
				eventTraceMap.put("isreimburse", baggageSwitch.isChecked());
				eventTraceMap.put("postarrangement",
						flightOrderDataAdapter.dispatchModel.selectDispatchType.getDis());
				eventTraceMap.put("isinput", flightOrderDataAdapter.selectedAdditionalCoupon != null);

				CtripActionLogUtil.logTrace("o_fltintl_booking", eventTraceMap);

				// The adapter keeps the booking map after it has been logged.
				flightOrderDataAdapter.traceMap = eventTraceMap;
			}

		} catch (Exception e) {
		}

	}

	@Override
	public void saveTraceLog() {
		// The booking flow and the middle page log different events.
		if (isBookingFlow) {

			logBookingTrace();
		} else {

			this.logMiddlePageTrace();
		}
	}

	public void logOrderTrace(boolean isBookingFlow) {
		if (isBookingFlow) {
			logBookingTrace();
		} else {
			this.logMiddlePageTrace();
		}
		// The page trace is logged before both stored trace keys are removed.
		FlightLogTraceManager
				.getInstance()
				.removeTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY);
		FlightLogTraceManager
				.getInstance()
				.removeTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY);
		if (payAttemptCount > 0) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("payTotalCount", payAttemptCount);
			map.put("payFailedCount", payFailedCount);
			CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_PAY_COUNT_KEY.getKey(), map);
		}

	}

}
