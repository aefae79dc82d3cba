/*
 * Runs the React Native advertisement page on the inland order screen. buildUrl packs into the
 * page URL the order model's parameter strings, the remaining play time, the ad setting and all
 * flight segments. The RN page calls back through two named bridge methods. One forwards an
 * ad-finishing message once. The other records usage, notes whether an X product was bought and,
 * unless booking goes on to payment, removes the page. getPageMethods does that removal and
 * unregisters the page id from the bridge.
 */
package ctrip.android.flight.view.common.advertisement;

import android.text.TextUtils;

import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.sender.inland.model.FlightDetailViewModel;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightSegmentBaseViewModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.inland.fragment.FlightOrderFragment;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.view.rn.bridge.RNFlightPageBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FlightOrderBookingProcessADPage extends AdRnPageController {

	/**
	 * Each flag lets its bridge callback act once per page, even if the RN side calls it again.
	 */
	private boolean adFinished = false;
	private boolean closeHandled = false;
	/**
	 * Reported by the order fragment; the close callback compares it only with JUMP_PAYMENT_PAGE.
	 */
	public enum WhatBookingNextDoWhenADClose {
		DO_NOTHING,
		JUMP_PAYMENT_PAGE,
		SHOW_ERROR_DIALOG,
		BIND_HOTEL_PRICE_CHANGE_CLOSE_AD_PAGE_AND_RETURN_TRANSITION,
		FLIGHT_PRICE_CHANGE_CLOSE_AD_PAGE_AND_GO_FLIGHT_LIST
	}

	private RNFlightNativeMethod adWillFinishMethod = new RNFlightNativeMethod() {
		@Override
		public void execute(JSONObject json, Callback callback) {
			if (!adFinished) {
				adFinished = true;
				pageListener.handleADMessage("ad_will_finish");
				FlightActionLogUtil.logTraceForCommonAction(FlightBookingProcessADController.ORDER_AD_LOG_KEY, "ad_will_finish");
			}
		}
	};

	private RNFlightNativeMethod closeAdPageMethod = new RNFlightNativeMethod() {
		@Override
		public void execute(JSONObject json, Callback callback) {
			if (closeHandled) {
				return;
			}
			closeHandled = true;

			// All three values are optional in the JSON. A missing duration adds nothing, and only
			// an explicit true isAdFinished counts as a show.
			final String buyXProductInfo = FlightCommUtil.getFromJSON(json,"buyXProductInfo",String.class);
			final Boolean isAdFinished = FlightCommUtil.getFromJSON(json,"isAdFinished",Boolean.class);
			final Long duration  = FlightCommUtil.getFromJSON(json, "duration", Long.class);
			if (usageListener != null) {
				if (duration != null) {
					usageListener.addDuration(duration);
				}
				if (isAdFinished != null && isAdFinished) {
					usageListener.recordShow();
				}
			}
			// A non-empty buyXProductInfo marks the booking as having bought membership; an empty
			// or missing one clears the flag.
			FlightBookingProcessADController.getInstance().setThisBookingHasBuyMember(!TextUtils.isEmpty(buyXProductInfo));
			// serviceFragment is cast to FlightOrderFragment, so this page must be initialised
			// with an order fragment, as the ORDER_PAGE mapping does.
			WhatBookingNextDoWhenADClose what = ((FlightOrderFragment)serviceFragment).getWhatNextDoWhenADClosed();
			// When the next step is the payment page, the RN fragment is left in place; every
			// other outcome removes it here before the listener runs.
			if (what != WhatBookingNextDoWhenADClose.JUMP_PAYMENT_PAGE) {
				getPageMethods();
			}
			if (pageListener != null) {
				pageListener.handleADMessage("close_ad_page", isAdFinished, buyXProductInfo);
			}
		}
	};

	@Override
	String getPageId() {
		return "flight_rn_20003";
	}

	@Override
	String buildUrl(long remainingDuration, Object... args) {
		JSONObject json = new JSONObject();
		// With fewer than three args the JSON stays empty and the URL carries no parameters.
		if (args != null && args.length >= 3) {
			FlightOrderViewModel orderViewModel = (FlightOrderViewModel) args[1];
			FlightDetailViewModel detail = (FlightDetailViewModel) args[2];
			FlightCommUtil.putToJSON(json, "pageTag", pageId);
			FlightCommUtil.putToJSON(json, "adParamString",orderViewModel.adParamString);
			FlightCommUtil.putToJSON(json, "memberParamString",orderViewModel.memberRightsParamString);
			FlightCommUtil.putToJSON(json, "adRemainingDuration", remainingDuration);
			// Sends the setting's JSON as a string, or null when the controller has no setting.
			FlightCommUtil.putToJSON(json, "adIncrementSetting", FlightBookingProcessADController.getInstance().getADSetting() != null ? FlightBookingProcessADController.getInstance().getADSetting().getAdSetting().toString() : null);
			FlightCommUtil.putToJSON(json, "flightDetailArray", buildFlightDetailArray(detail));
		}
		return FlightUrls.getOrderADPageRNUrl(json);
	}

	@Override
	protected void release() {
		super.release();
		if (pageListener != null) pageListener.handleADMessage("rn_load_fail");
	}

	@Override
	public void onVisibilityChanged(boolean isSuccessful) {
		JSONObject json = new JSONObject();
		FlightCommUtil.putToJSON(json, "isSuccessful", isSuccessful);
		CtripEventCenter.getInstance().sendMessage(pageId + "/notify_create_order_result",json);
		FlightActionLogUtil.logTraceForCommonAction(FlightBookingProcessADController.ORDER_AD_LOG_KEY, "notify_create_order_result " + isSuccessful);
	}

	@Override
	Map<String, RNFlightNativeMethod> getBusinessMethods() {
		Map<String, RNFlightNativeMethod> business = new HashMap<>();
		business.put("ad_will_finish", adWillFinishMethod);
		business.put("close_ad_page", closeAdPageMethod);
		return business;
	}

	/**
	 * State is reset even when no fragment was attached, so isADShow turns false and the bridge
	 * forgets this page id.
	 */
	public void getPageMethods() {
		if (rnFragment != null && serviceFragment != null) {
			CtripFragmentExchangeController.removeFragment(serviceFragment.getFragmentManager(), rnFragment);
			FlightActionLogUtil.logTraceForCommonAction(FlightBookingProcessADController.ORDER_AD_LOG_KEY, "close_ad_page");
		}
		rnFragment = null;
		loaded = false;
		RNFlightPageBridge.getsInstance().removePageBusiness(pageId);
	}

	/**
	 * Go segments come before return segments. Null lists are skipped, and a null detail yields an
	 * empty string.
	 */
	private String buildFlightDetailArray(FlightDetailViewModel detail) {
		if (detail == null) {
			return "";
		}
		List<FlightSegmentBaseViewModel> list = new ArrayList<>();
		if (detail.flightSegmentListForGo != null) {
			list.addAll(detail.flightSegmentListForGo);
		}
		if (detail.flightSegmentListForReturn != null) {
			list.addAll(detail.flightSegmentListForReturn);
		}
		return segmentsToJson(list);
	}
}
