/*
 * Decides, for each booking screen, whether to open a React Native advertisement page, and keeps
 * the usage budget for one booking. A single shared instance finds the screen type from the
 * fragment class and runs that screen's checks against the shown count and played time. If the
 * checks pass, PageFactory builds, initialises and opens the page. Pages report plays and
 * durations back through usageListener, which raises the counters that the checks compare with the
 * setting's limits. resetADState drops the instance and the bridge pages, so the next getInstance
 * starts with fresh counters and a setting for the new business type.
 */
package ctrip.android.flight.view.common.advertisement;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXProxyInterface;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.global.fragment.FlightIntlListFragment;
import ctrip.android.flight.view.global.fragment.FlightIntlMiddleFragment;
import ctrip.android.flight.view.global.fragment.FlightIntlOrderFragment;
import ctrip.android.flight.view.inland.fragment.FlightBackTransitionFragment;
import ctrip.android.flight.view.inland.fragment.FlightGoTransitionFragment;
import ctrip.android.flight.view.inland.fragment.FlightListFragment;
import ctrip.android.flight.view.inland.fragment.FlightListFragmentV2ForGo;
import ctrip.android.flight.view.inland.fragment.FlightListFragmentV2ForReturn;
import ctrip.android.flight.view.inland.fragment.FlightOrderFragment;
import ctrip.android.flight.view.inland.fragment.FlightSingleTransitionFragment;
import ctrip.android.flight.view.rn.bridge.RNFlightPageBridge;
import ctrip.business.ubt.CtripActionLogUtil;

import org.json.JSONObject;

public class FlightBookingProcessADController {
	public static final int BUSINESS_TYPE_INLAND = 0;
	public static final int BUSINESS_TYPE_GLOBAL = 1;
	public static String MIDDLE_AD_LOG_KEY = "o_booking_process_ad_log_middle";
	public static String ORDER_AD_LOG_KEY = "o_booking_process_ad_log_order";
	public static String INTL_MIDDLE_AD_LOG_KEY = "o_booking_process_ad_log_intl_middle";
	public static String INTL_ORDER_AD_LOG_KEY = "o_booking_process_ad_log_intl_order";
	private static FlightBookingProcessADController instance;
	/**
	 * Static, so it survives resetADState; ensureADSetting reads it when getInstance next builds
	 * an instance.
	 */
	private static int businessType = BUSINESS_TYPE_INLAND;
	private PageFactory pageFactory;
	private BookingProcessState processState;
	private AdRnPageController adPage;
	private FlightBookingProcessADSetting adSetting;
	/**
	 * Counters for the current booking. They only grow, and they are cleared only when
	 * resetADState discards the instance.
	 */
	private int showCount = 0;
	private long usedDuration = 0;
	private boolean thisBookingHasBuyMember = false;//本次预定是否已经购买了会员.

	/**
	 * Handed to every page PageFactory builds, so all pages of one booking add to the same two
	 * counters.
	 */
	private ADUsageListener usageListener = new ADUsageListener() {
		@Override
		public void recordShow() {
			showCount++;
		}

		@Override
		public void addDuration(long duration) {
			usedDuration += duration;
		}
	};

	private FlightBookingProcessADController() { }

	/**
	 * Creates the instance lazily and loads its setting with the current businessType; later calls
	 * reuse it until resetADState clears it.
	 */
	public static FlightBookingProcessADController getInstance() {
		if (instance == null) {
			instance = new FlightBookingProcessADController();
			instance.pageFactory = new PageFactory();
			instance.ensureADSetting();
		}
		return instance;
	}

	/**
	 * Returns true only when a page was built and opened. processState is stored first because
	 * shouldShowAd branches on it. args go unchanged to both the checks and the page URL, so their
	 * layout depends on the screen.
	 */
	public boolean showADPageIfNeed(@NonNull FlightBaseServiceFragment fragment, @Nullable ADMessageListener messageListener, Object... args) {
		boolean result = false;
		processState = resolveProcessState(fragment);
		if (processState == BookingProcessState.ILLEGAL) {
			return result;
		}
		// Only the inland middle, inland order and international middle screens can pass
		// shouldShowAd. List screens and the international order screen resolve to a state but are
		// never opened here.
		if (shouldShowAd(args)) {
			adPage = pageFactory.createPage(fragment, processState, messageListener, args);
			if (adPage != null) {
				adPage.openPage();
				result = true;
			}
		}
		return result;
	}

	/**
	 * Removes the three RN page business entries by id and nulls the instance, so the counters and
	 * adPage go with it. The argument becomes the business type for the next setting.
	 */
	public void resetADState(int businessType) {
		CtripActionLogUtil.logTrace(MIDDLE_AD_LOG_KEY, "resetADState");
		RNFlightPageBridge.getsInstance().removePageBusiness("flight_rn_20001");
		RNFlightPageBridge.getsInstance().removePageBusiness("flight_rn_20002");
		RNFlightPageBridge.getsInstance().removePageBusiness("flight_rn_20003");
		instance = null;
		FlightBookingProcessADController.businessType = businessType;
	}

	public AdRnPageController getADPage() {
		return adPage;
	}

	public boolean isADShow() {
		// A null page counts as not shown; otherwise the page's own loaded flag decides.
		return adPage == null ? false : adPage.isLoaded();
	}

	public void closeOrderADPage() {
		// Acts only on a loaded inland order page; getPageMethods removes its RN fragment and
		// clears its loaded flag.
		if (isADShow() && adPage instanceof FlightOrderBookingProcessADPage) {
			((FlightOrderBookingProcessADPage) adPage).getPageMethods();
		}
	}

	/**
	 * Ignored when no page is loaded, so callers can send visibility changes at any time.
	 */
	public void notifyADPageVisible(boolean visible) {
		if (isADShow()) {
			adPage.notifyVisible(visible);
		}
	}

	/**
	 * Maps the fragment class to a state, and several list and transition fragment classes share
	 * one state. Any other fragment gives ILLEGAL, which makes showADPageIfNeed return false
	 * without creating a page.
	 */
	private BookingProcessState resolveProcessState(FlightBaseServiceFragment fragment) {
		if (fragment instanceof FlightListFragment || fragment instanceof FlightListFragmentV2ForGo || fragment instanceof FlightListFragmentV2ForReturn) {
			return BookingProcessState.LIST_PAGE;
		} else if (fragment instanceof FlightSingleTransitionFragment || fragment instanceof FlightGoTransitionFragment || fragment instanceof FlightBackTransitionFragment) {
			return BookingProcessState.MIDDLE_PAGE;
		} else if (fragment instanceof FlightOrderFragment) {
			return BookingProcessState.ORDER_PAGE;
		} else if (fragment instanceof FlightIntlListFragment) {
			return BookingProcessState.INTL_LIST_PAGE;
		} else if (fragment instanceof FlightIntlMiddleFragment) {
			return BookingProcessState.INTL_MIDDLE_PAGE;
		} else if (fragment instanceof FlightIntlOrderFragment) {
			return BookingProcessState.INTL_ORDER_PAGE;
		}
		return BookingProcessState.ILLEGAL;
	}

	private boolean shouldShowAd(Object... args) {
		// A loaded page blocks a second one, whatever the screen.
		if (isADShow()) {
			return false;
		}

		boolean result = false;
		if (processState == BookingProcessState.MIDDLE_PAGE) {
			result = shouldShowMiddleAd(args);
		} else if (processState == BookingProcessState.ORDER_PAGE) {
			result = shouldShowOrderAd(args);
		} else if (processState == BookingProcessState.INTL_MIDDLE_PAGE) {
			result = shouldShowIntlMiddleAd(args);
		}

		return result;
	}

	private boolean shouldShowIntlMiddleAd(Object... args) {
		// Expected layout is args[0] the policy model and args[1] a Boolean flag, with at least
		// three entries. Fewer entries are logged and refused.
		if (args == null || args.length < 3) {
			logADResult(INTL_MIDDLE_AD_LOG_KEY, false, "native 参数错误");
			return false;
		}

		// Unboxed directly, so args[1] must be a non-null Boolean.
		boolean isLvMama = (Boolean) args[1];
		if (isLvMama) {
			logADResult(INTL_MIDDLE_AD_LOG_KEY, false, "旅行家");
			return false;
		}

		//对象为空
		IntlFlightPolicyInfoViewModel policyInfoViewModel = (IntlFlightPolicyInfoViewModel) args[0];
		// A null policy model is refused without a log entry, unlike the other refusals.
		if (policyInfoViewModel == null) {
			return false;
		}

		//字段为空.
		if (TextUtils.isEmpty(policyInfoViewModel.adPageParamStrFromMiddle)) {
			logADResult(INTL_MIDDLE_AD_LOG_KEY, false, "adParamString null");
			return false;
		}

		//次数或时长超限.
		if (showCount >= adSetting.getPlayTotalCount() || usedDuration >= adSetting.getPlayTotalTimeMs()) {
			logADResult(INTL_MIDDLE_AD_LOG_KEY, false, "次数或时长超限");
			return false;
		}

		logADResult(INTL_MIDDLE_AD_LOG_KEY, true, "");
		return true;
	}

	/**
	 * Same checks as the international variant, but args[0] is the inland policy model and entries
	 * go to the middle log key.
	 */
	private boolean shouldShowMiddleAd(Object... args) {
		if (args == null || args.length < 3) {
			logADResult(MIDDLE_AD_LOG_KEY, false, "native 参数错误");
			return false;
		}

		boolean isLvMama = (Boolean) args[1];
		if (isLvMama) {
			logADResult(MIDDLE_AD_LOG_KEY, false, "旅行家");
			return false;
		}

		//对象为空
		FlightPolicyInfoViewModel policyInfoViewModel = (FlightPolicyInfoViewModel) args[0];
		if (policyInfoViewModel == null) {
			return false;
		}

		//字段为空.
		if (TextUtils.isEmpty(policyInfoViewModel.adPageParamStrFromMiddle)) {
			logADResult(MIDDLE_AD_LOG_KEY, false, "adParamString null");
			return false;
		}

		//次数或时长超限.
		if (showCount >= adSetting.getPlayTotalCount() || usedDuration >= adSetting.getPlayTotalTimeMs()) {
			logADResult(MIDDLE_AD_LOG_KEY, false, "次数或时长超限");
			return false;
		}

		logADResult(MIDDLE_AD_LOG_KEY, true, "");
		return true;

	}

	private boolean shouldShowOrderAd(Object... args) {
		// Layout for the order screen: args[0] is the X-product proxy, which may be null; args[1]
		// is the order model; args[2] is the flight detail, which the page URL reads later.
		if (args == null || args.length < 3) {
			logADResult(ORDER_AD_LOG_KEY, false, "native 参数错误");
			return false;
		}

		// orderViewModel is dereferenced below without a null check, so args[1] must be set.
		FlightInlandXProxyInterface xProxyInterface = (FlightInlandXProxyInterface) args[0];
		FlightOrderViewModel orderViewModel = (FlightOrderViewModel) args[1];

		//服务标记位为false
		if (!orderViewModel.isRecommendBookingProcessAd) {
			logADResult(ORDER_AD_LOG_KEY, false, "202服务262144字段false");
			return false;

		}

		//本身就是旅行家，或者购买了会员：
		if (xProxyInterface != null && xProxyInterface.isMember()) {
			logADResult(ORDER_AD_LOG_KEY, false, "旅行家或已购买旅行家");
			return false;
		}

		//如果购买了X产品,则不展示广告.
		if (orderViewModel.isBookingProcessADCareOrderPageX && xProxyInterface != null && xProxyInterface.getPackageAmount() > 0) {
			logADResult(ORDER_AD_LOG_KEY, false, "购买了X产品");
			return false;
		}

		//字段为空.
		if (TextUtils.isEmpty(orderViewModel.adParamString)) {
			logADResult(ORDER_AD_LOG_KEY, false, "adParamString null");
			return false;
		}

		//字段为空.
		if (TextUtils.isEmpty(orderViewModel.memberRightsParamString)) {
			logADResult(ORDER_AD_LOG_KEY, false, "memberRightsParamString null");
			return false;
		}

		//次数或时长超限.
		if (showCount >= adSetting.getPlayTotalCount() || usedDuration >= adSetting.getPlayTotalTimeMs()) {
			logADResult(ORDER_AD_LOG_KEY, false, "次数或时长超限");
			return false;
		}

		logADResult(ORDER_AD_LOG_KEY, true, "");
		return true;

	}

	/**
	 * Builds and initialises the setting once per instance; the count and time limits used above
	 * come from it.
	 */
	private void ensureADSetting() {
		if (adSetting == null) {
			adSetting = new FlightBookingProcessADSetting(businessType);
			adSetting.initSetting();
		}
	}

	public boolean isThisBookingHasBuyMember() {
		return thisBookingHasBuyMember;
	}

	public void setThisBookingHasBuyMember(boolean thisBookingHasBuyMember) {
		this.thisBookingHasBuyMember = thisBookingHasBuyMember;
	}

	/**
	 * Builds the page for a state and wires it up: init with the fragment and message listener,
	 * then the URL parameters with the remaining time, then the controller's usage listener.
	 * ILLEGAL gives null.
	 */
	public static class PageFactory {
		public AdRnPageController createPage(FlightBaseServiceFragment fragment, BookingProcessState state, ADMessageListener messageListener, Object... args) {
			AdRnPageController page = null;
			switch (state) {
			case LIST_PAGE:
				page = new FlightListBookingProcessADPage();
				break;
			case MIDDLE_PAGE:
				page = new FlightMiddleBookingProcessADPage();
				break;
			case ORDER_PAGE:
				page = new FlightOrderBookingProcessADPage();
				break;
			case INTL_LIST_PAGE:
				page = new FlightIntlListBookingProcessADPage();
				break;
			case INTL_MIDDLE_PAGE:
				page = new FlightIntlMiddleBookingProcessADPage();
				break;
			case INTL_ORDER_PAGE:
				page = new FlightIntlOrderBookingProcessADPage();
				break;
			default:
				break;
			}
			if (page != null) {
				page.init(fragment, messageListener);
				page.setUrlParams(getRemainingDuration(), args);
				page.setListener(getInstance().usageListener);
			}
			return page;
		}

		/**
		 * Total allowed play time minus the time already used; for example, 30000 ms allowed and
		 * 12000 ms used gives 18000. It goes through getInstance, so it creates an instance if
		 * none exists.
		 */
		private long getRemainingDuration() {
			return getInstance().adSetting.getPlayTotalTimeMs() - getInstance().usedDuration;
		}
	}

	public enum BookingProcessState {
		ILLEGAL,
		LIST_PAGE,
		MIDDLE_PAGE,
		ORDER_PAGE,
		INTL_LIST_PAGE,
		INTL_MIDDLE_PAGE,
		INTL_ORDER_PAGE
	}

	/**
	 * Implemented by the controller; pages call it to report a completed show and the milliseconds
	 * played.
	 */
	public interface ADUsageListener {
		void recordShow();

		void addDuration(long duration);
	}

	public interface ADMessageListener {
		void handleADMessage(String command, Object... args);
	}
	public FlightBookingProcessADSetting getADSetting() {
		return adSetting;
	}

	/**
	 * Logs a JSON object with isShowAd and msg under the given key, once for each decision.
	 */
	private void logADResult(String tag, boolean isShowAd, String msg) {
		JSONObject object = new JSONObject();
		FlightCommUtil.putToJSON(object, "isShowAd", isShowAd);
		FlightCommUtil.putToJSON(object, "msg", msg);
		CtripActionLogUtil.logTrace(tag, object);
	}
}
