package ctrip.android.flight.view.inland.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import ctrip.android.flight.business.enumclass.ChangedPriceTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.PataPriceViewModel;
import ctrip.android.flight.sender.inland.model.PataPriceViewModel.PataTypeEnum;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCalculatePriceUtil;
import ctrip.android.flight.view.Interface.FlightOrderCallback;
import ctrip.android.flight.view.adapter.FlightOrderPersonAdapter;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController.ADMessageListener;
import ctrip.android.flight.view.common.advertisement.FlightOrderBookingProcessADPage;
import ctrip.android.flight.view.common.advertisement.FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface.DispatchListener;
import ctrip.android.flight.view.common.passenger.FlightInlandPassengerMainFragment;
import ctrip.android.flight.view.common.util.FlightDialogManager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripSpaceAndCancelCallBack;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;
import ctrip.foundation.util.StringUtil;
import java.util.List;

@SuppressLint({"NewApi", "ResourceAsColor"})
public class FlightOrderFragment extends FlightBaseFragmentWithDispatch 
		implements OnClickListener,FlightOrderCallback,ADMessageListener,DispatchListener,IFlightOrderFragment,
		CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent,CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack,ICtripPayCallBack {

	private static String contactInfoFragmentTag = "contact_info_fragment_tag";

	protected FlightPolicyInfoViewModel selectGoPolicyInfo = null;
	protected FlightPolicyInfoViewModel selectReturnPolicyInfo = null;

	private boolean hasShownBindHotelAd = false;
	private boolean hasShownAllAd = false;
	private long storedValue = 0;
	private long orderAmount = 0;//订单总金额
	private boolean hasCouponChanged = false;
	private boolean hasLoadedDispatch = false;
	private String storedText = "";

	protected FlightDetailBaseCacheBean detailBean;

	//广告页关闭后需要执行的操作
	private WhatBookingNextDoWhenADClose adCloseAction = WhatBookingNextDoWhenADClose.DO_NOTHING;

	protected FlightInlandPassengerMainFragment flightPassengerFragment;
	protected FlightOrderViewModel orderViewModel;
	private RelativeLayout relativeContainer;

	private void showPriceChangeDialog() {
		// The throwaway FrameLayout lets the root's layout params be resolved. attachToRoot is
		// false, so the view stays unattached until the dialog takes it.
		View contentView = LayoutInflater.from(getActivity()).inflate(1510146311, new FrameLayout(getActivity()), false);
		ImageView titleIconImageView = (ImageView) contentView.findViewById(1510671861);
		TextView titleTextView = (TextView) contentView.findViewById(1510671854);
		TextView descTextView = (TextView) contentView.findViewById(1510671855);
		ImageView descIconImageView = (ImageView) contentView.findViewById(1510671856);
		TextView priceTextView = (TextView) contentView.findViewById(1510671857);
		TextView recalculatePriceTextView = (TextView) contentView.findViewById(1510671858);
		Button confirmButton = (Button) contentView.findViewById(1510671859);
		Button cancelButton = (Button) contentView.findViewById(1510671860);
		final ImageView closeButton = (ImageView)contentView.findViewById(1510671862);

		// The dialog is created before its views are filled. The branches below edit these same
		// view objects.
		final CtripBaseDialogFragmentV2 fragment = FlightDialogManager.showCustomViewDialog(this, this.getActivity(), contentView, false, false, "");
		int count;

		final String priceSuffix = getResources().getString(1510539265);
		long decreasePrice;
		long increasePrice;
		// Both sides go through getPriceByYuan before comparing. Any two raw amounts that convert
		// to the same value take the no-change path. orderAmount must be in the same unit as
		// payPrice.priceValue.
		long realPayPrice = FlightUtil.getPriceByYuan(detailBean.payPrice.priceValue);
		long orderAmountByYuan = FlightUtil.getPriceByYuan(orderAmount);
		if (realPayPrice == orderAmountByYuan) {				//无涨降价
			// With no price change, the passenger list, space info and sold-out check refresh
			// straight away, the same as the confirm button does.
			flightPassengerFragment.refreshPassengerDisplay();
			refreshSpaceInfoLayout();
			checkSoldOutProducts();
		} else if ((increasePrice = realPayPrice - orderAmountByYuan) > 0) {	//涨价
			// 展示涨价层
			titleIconImageView.setImageResource(1510081036);
			titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			titleTextView.setText("航班涨价了");

			//X分钟前
			int minutes = (int) (Math.random() * 16) + 15;
			String dynamicTime = getResources().getString(1510539651);
			count = dynamicTime.indexOf("%d");
			// The span covers only the digits substituted for "%d". For example, with "%d" at
			// index 4 and minutes = 27, it spans 4..6. This holds only if nothing before "%d" in
			// the template changes length when formatted.
			int tempLength = String.valueOf(minutes).length() + count;
			SpannableString spannableString = new SpannableString(String.format(dynamicTime, minutes));
			spannableString.setSpan(new TextAppearanceSpan(getContext(), 1510605027), count, tempLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //拼接后的动态时间
			descTextView.setText(spannableString);
			descIconImageView.setVisibility(View.VISIBLE);

			spannableString = new SpannableString(priceSuffix + realPayPrice);
			// The split at index 1 styles priceSuffix apart from the amount, which only lines up
			// while priceSuffix is exactly one character.
			spannableString.setSpan(new TextAppearanceSpan(getContext(), 1510605027), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new TextAppearanceSpan(getContext(), 1510605028), 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			priceTextView.setText(spannableString);

			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("原订单").append(priceSuffix).append(orderAmountByYuan);
			recalculatePriceTextView.setText(stringBuilder);
			// setFlags replaces the paint's whole flag set with strike-through alone.
			recalculatePriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

			confirmButton.setText("锁定价格立即订");
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setText("搜索其它航班");
			closeButton.setVisibility(View.GONE);
			FlightActionLogUtil.logCodeForCommonAction("c_pata_rise_dialog_show");
		} else {														//降价
			// 展示降价层
			titleIconImageView.setImageResource(1510081039);
			titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			titleTextView.setText("航班降价了");
			titleTextView.getPaint().setFakeBoldText(true);

			descTextView.setText(getResources().getString(1510539652));
			descIconImageView.setVisibility(View.GONE);
			// In the drop layout the roles swap. priceTextView holds fixed text, and the amount
			// goes into recalculatePriceTextView.
			priceTextView.setTextColor(Color.parseColor("#333333"));
			priceTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			priceTextView.setText("降了");
			decreasePrice = orderAmountByYuan - realPayPrice;
			SpannableString spannableString2 = new SpannableString(priceSuffix + decreasePrice);
			spannableString2.setSpan(new TextAppearanceSpan(getContext(), 1510605027), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString2.setSpan(new TextAppearanceSpan(getContext(), 1510605028), 1, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			recalculatePriceTextView.setText(spannableString2);

			confirmButton.setText("赶紧订");
			cancelButton.setVisibility(View.GONE);
			closeButton.setVisibility(View.VISIBLE);
			FlightActionLogUtil.logCodeForCommonAction("c_pata_cut_dialog_show");
		}

		confirmButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Confirming while the ad page is open clears the pending action, so closing the
				// ad afterwards does nothing further.
				if(FlightBookingProcessADController.getInstance().isADShow()) {
					adCloseAction = WhatBookingNextDoWhenADClose.DO_NOTHING;
				}
				flightPassengerFragment.refreshPassengerDisplay();
				refreshSpaceInfoLayout();
				checkSoldOutProducts();
				FlightActionLogUtil.logCodeForCommonAction("c_pata_dialog_continue");
				if (fragment != null) {
					fragment.dismiss();
				}
			}
		});
		
		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				if(FlightBookingProcessADController.getInstance().isADShow()) {
					// The ad page is assumed to be a FlightOrderBookingProcessADPage. The return
					// to the flight list is left to adCloseAction, not done here.
					FlightOrderBookingProcessADPage adPage = (FlightOrderBookingProcessADPage) FlightBookingProcessADController.getInstance().getADPage();
					adPage.closeAdPage(false);
					adCloseAction = WhatBookingNextDoWhenADClose.FLIGHT_PRICE_CHANGE_CLOSE_AD_PAGE_AND_GO_FLIGHT_LIST;
				} else {
					onPataDialogCancel();
				}
				if (fragment != null) {
					fragment.dismiss();
				}
			}
		});

		// This repeats the cancel behaviour. Only one of the two is visible: cancel in the rise
		// layout, close in the drop layout.
		closeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				if(FlightBookingProcessADController.getInstance().isADShow()) {
					FlightOrderBookingProcessADPage adPage = (FlightOrderBookingProcessADPage) FlightBookingProcessADController.getInstance().getADPage();
					adPage.closeAdPage(false);
					adCloseAction = WhatBookingNextDoWhenADClose.FLIGHT_PRICE_CHANGE_CLOSE_AD_PAGE_AND_GO_FLIGHT_LIST;
				} else {
					onPataDialogCancel();
				}
				if (fragment != null) {
					fragment.dismiss();
				}
			}
		});
	}

	// This runs only in bind-hotel mode with a non-empty pata list. Entries with segmentNo 1
	// update the go policy and 2 the return policy. Any other segmentNo, or a null policy, is
	// ignored.
	private void refreshPataPolicyPrices() {
		if (detailBean.isFlightBindHotelMode && orderViewModel.pataPriceModel != null && orderViewModel.pataPriceModel.pataPriceList != null && !orderViewModel.pataPriceModel.pataPriceList.isEmpty()) {
			List<PataPriceViewModel> flightPataPriceList = orderViewModel.pataPriceModel.getPataPriceListByType(PataTypeEnum.PATA_FOR_FLIGHT);
			List<PataPriceViewModel> hotelPataPriceList = orderViewModel.pataPriceModel.getPataPriceListByType(PataTypeEnum.PATA_FOR_BINDED_HOTEL);
			if (detailBean.isNewRoundTrip) {
				//新往返：判断航班涨价/降价所涉及的舱位
				for (PataPriceViewModel flightPataPriceModel: flightPataPriceList) {
					if (flightPataPriceModel.segmentNo == 1 && selectGoPolicyInfo != null) {
						// originalTicketPrice takes the changedPrice object itself. ticketPrice is
						// recomputed from it for this policy.
						selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = flightPataPriceModel.changedPrice;
						selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectGoPolicyInfo, flightPataPriceModel.changedPrice);
					} else if (flightPataPriceModel.segmentNo == 2 && selectReturnPolicyInfo != null) {
						selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = flightPataPriceModel.changedPrice;
						selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectReturnPolicyInfo, flightPataPriceModel.changedPrice);
					}
				}
				//刷新酒店价格
				for (PataPriceViewModel hotelPataPriceModel: hotelPataPriceList) {
					if (hotelPataPriceModel.segmentNo == 1 && selectGoPolicyInfo != null) {
						selectGoPolicyInfo.flightBindHotelInfoViewModel.setPataChangedPrice(hotelPataPriceModel.changedPrice);
					} else if (hotelPataPriceModel.segmentNo == 2 && selectReturnPolicyInfo != null) {
						selectReturnPolicyInfo.flightBindHotelInfoViewModel.setPataChangedPrice(hotelPataPriceModel.changedPrice);
					}
				}
				//更新中转舱位的价格
				if (detailBean instanceof FlightDetailReturnCacheBean && selectGoPolicyInfo != null && selectReturnPolicyInfo != null) {
					long selectedHotelFee = FlightCalculatePriceUtil.getBindedHotelFeeInMiddle(selectGoPolicyInfo, selectReturnPolicyInfo);
					FlightDetailReturnCacheBean returnCacheBean = (FlightDetailReturnCacheBean) detailBean;
					FlightPolicyInfoViewModel transitionReturnPolicyInfoViewModel = returnCacheBean.flightTransitionReturnViewModel.selectedPolicyModel;
					transitionReturnPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue = selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue + selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue + selectedHotelFee;
					transitionReturnPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue = selectedHotelFee + selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue + selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue;
				}
			} else {
				//普通联程，往返
				//然后判断航班涨价/降价所涉及的舱位
				for (PataPriceViewModel flightPataPriceModel: flightPataPriceList) {
					if (flightPataPriceModel.segmentNo == 1 && selectGoPolicyInfo != null) {
						selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = flightPataPriceModel.changedPrice;
						selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectGoPolicyInfo, flightPataPriceModel.changedPrice);
					} else if (flightPataPriceModel.segmentNo == 2 && selectReturnPolicyInfo != null) {
						selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice = flightPataPriceModel.changedPrice;
						selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice = FlightUtil.getChangedPolicyPrice(selectReturnPolicyInfo, flightPataPriceModel.changedPrice);
					}
				}
				//刷新酒店价格
				for (PataPriceViewModel hotelPataPriceModel: hotelPataPriceList) {
					if (hotelPataPriceModel.segmentNo == 1 && selectGoPolicyInfo != null) {
						selectGoPolicyInfo.flightBindHotelInfoViewModel.setPataChangedPrice(hotelPataPriceModel.changedPrice);
					} else if (hotelPataPriceModel.segmentNo == 2 && selectReturnPolicyInfo != null) {
						selectReturnPolicyInfo.flightBindHotelInfoViewModel.setPataChangedPrice(hotelPataPriceModel.changedPrice);
					}
				}
				//更新中转舱位的价格*普通往返、联程
				if (detailBean instanceof FlightDetailGoCacheBean && selectGoPolicyInfo != null) {
					long selectedHotelFee = FlightCalculatePriceUtil.getBindedHotelFeeInMiddle(selectGoPolicyInfo);
					FlightDetailGoCacheBean goCacheBean = (FlightDetailGoCacheBean) detailBean;
					FlightPolicyInfoViewModel transitionGoPolicyInfoViewModel = goCacheBean.flightTransitionGoViewModel.selectedPolicyModel;
					transitionGoPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue = selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue + selectedHotelFee;
					transitionGoPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue = selectedHotelFee + selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue;
				} else if (detailBean instanceof FlightDetailReturnCacheBean && selectReturnPolicyInfo != null) {
					long selectedHotelFee = FlightCalculatePriceUtil.getBindedHotelFeeInMiddle(selectReturnPolicyInfo);
					FlightDetailReturnCacheBean returnCacheBean = (FlightDetailReturnCacheBean) detailBean;
					FlightPolicyInfoViewModel transitionReturnPolicyInfoViewModel = returnCacheBean.flightTransitionReturnViewModel.selectedPolicyModel;
					transitionReturnPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue = selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue + selectedHotelFee;
					transitionReturnPolicyInfoViewModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue = selectedHotelFee + selectReturnPolicyInfo.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue;
				}
			}

			FlightOrderPersonAdapter adapter = flightPassengerFragment.getPersonAdapter();
			// The adapter is re-armed with the updated policies so passenger rows price from them.
			// It is skipped if the adapter does not exist yet.
			if (adapter != null) {
				adapter.setArgument(flightPassengerFragment, orderViewModel.passengerListV2, selectGoPolicyInfo, selectReturnPolicyInfo, TripTypeEnum.RT.equals(detailBean.tripType), detailBean.departDate,
					orderViewModel.salePolicyModel, orderViewModel.availableTickets, detailBean);
			}
		}
	}

	//获取Pata金额层的文本文案
	private String buildPataPriceText() {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		if (detailBean.isFlightBindHotelMode && orderViewModel.pataPriceModel != null && orderViewModel.pataPriceModel.pataPriceList != null && !orderViewModel.pataPriceModel.pataPriceList.isEmpty()) {
			List<PataPriceViewModel> flightPataPriceList = orderViewModel.pataPriceModel.getPataPriceListByType(PataTypeEnum.PATA_FOR_FLIGHT);
			List<PataPriceViewModel> hotelPataPriceList = orderViewModel.pataPriceModel.getPataPriceListByType(PataTypeEnum.PATA_FOR_BINDED_HOTEL);
			//航班pata差值
			long flightPataPriceChangeTotal = 0;
			// Order matters here. refreshPataPolicyPrices overwrites the go policy's
			// originalTicketPrice with the segment 1 changedPrice. If that has already run, the
			// difference below is taken against the new price instead of the booked one.
			for (PataPriceViewModel pataPriceViewModel: flightPataPriceList) {
				if (ChangedPriceTypeEnum.UP.equals(pataPriceViewModel.changedPriceType)) {
				} else if (ChangedPriceTypeEnum.DOWN.equals(pataPriceViewModel.changedPriceType)){
				}
				flightPataPriceChangeTotal += pataPriceViewModel.changedPrice.priceValue;
			}
			if (flightPataPriceChangeTotal != 0 && selectGoPolicyInfo != null) {
				// The flight difference is the sum of changedPrice across all flight entries minus
				// the go policy's original fare. For example, 900 - 850 gives 50. A zero sum or a
				// missing go policy forces it to 0.
				flightPataPriceChangeTotal -= selectGoPolicyInfo.flightPolicyPriceModel.adultPriceModel.originalTicketPrice.priceValue;
			} else {
				flightPataPriceChangeTotal = 0;
			}
			//酒店pata差值
			long hotelPataPriceChangeTotal = 0;
			for (PataPriceViewModel pataPriceViewModel: hotelPataPriceList) {
				if (ChangedPriceTypeEnum.UP.equals(pataPriceViewModel.changedPriceType)) {
				} else if (ChangedPriceTypeEnum.DOWN.equals(pataPriceViewModel.changedPriceType)){
				}
				hotelPataPriceChangeTotal += pataPriceViewModel.changedPrice.priceValue;
			}
			if (hotelPataPriceChangeTotal != 0 && selectGoPolicyInfo != null) {
				// The hotel difference is measured against the go policy's selected hotel fee
				// only, even when the list holds segment 2 entries.
				hotelPataPriceChangeTotal -= selectGoPolicyInfo.getBindedHotelSelectFee();
			} else {
				hotelPataPriceChangeTotal = 0;
			}

            long realPayPriceNum = detailBean.payPrice.priceValue;
            PriceType realPayPrice = new PriceType(realPayPriceNum);

			// The second template is used only when both differences are non-zero and cancel out
			// exactly, for example a flight change of +50 and a hotel change of -50. Every other
			// case shows the order amount next to the current pay price.
			if (flightPataPriceChangeTotal + hotelPataPriceChangeTotal != 0 || flightPataPriceChangeTotal == 0 || hotelPataPriceChangeTotal == 0) {
				// orderAmount is formatted raw through toDecimalString, while the pay price uses
				// PriceType's display form.
				builder.append(CtripBaseApplication.getInstance().getString(1510539322, "" + StringUtil.toDecimalString(orderAmount), realPayPrice.getPriceValueForDisplay()));
			} else {
				builder.append(CtripBaseApplication.getInstance().getString(1510539323, realPayPrice.getPriceValueForDisplay()));
			}
		}
		return builder.toString();
	}

}
