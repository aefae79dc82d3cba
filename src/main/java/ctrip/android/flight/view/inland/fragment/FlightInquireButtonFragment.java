/*
 * Builds the bottom row of flight entry tabs (dynamic, travel card, low-price, assistant, my
 * order), routes each tap to an H5, React Native or login page, and shows unread and "new" badges.
 * Onclick runs all navigation after a fast double-tap guard, and most branches also use the parent
 * fragment, so setParentFragment must be called before taps arrive. The unread counters are static
 * and shared by every instance. A server push-clear request is sent in onCreate, before any view
 * exists, and its success callback redraws the badges. Theme changes that arrive while rootView is
 * null are stored and replayed from onCreateView.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.flight.R;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.bus.Bus;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.bootstrap.ThemeInfo;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.sender.inland.sender.FlightInquireSender;
import ctrip.android.flight.util.FlightCTStorageUtil;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.util.FlightThemeDrawables;
import ctrip.android.reactnative.CRNURL;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseFragment;
import ctrip.business.database.CTStorage;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.orm.DbManage;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FlightInquireButtonFragment extends CtripBaseFragment implements
		View.OnClickListener {
	private View rootView;
	public View flightDynamicButton;
	public View salePriceTicketButton;
	public View checkInButton;
	public View flightAssistantButton;
	private FlightInquireFragmentV2 parentFragment;
	private TextView assistantBadge;
	private TextView dynamicBadge;       // 国内动态 badge
	private TextView checkInBadge;       // 值机 badge
	/**
	 * Static, so the city export in go2FlightServices_RN_Entry runs at most once per process after
	 * it first succeeds; a failed export leaves it false and the next tap retries.
	 */
	private static boolean cityDataLoaded = false;
	// Shared unread counters
	public static int dynamicUnreadCount = 0;
	public static int checkinUnreadCount = 0;

	/**
	 * 在Runnable对象中保存对新皮肤的更新代码，
	 * 在每次onCreateView中将rootView设置完毕后，如果rootView不为空则执行Runnable
	 * 目的是为了解决在后台切换皮肤的时候rootView为空的问题
	 */
	private Runnable pendingThemeRunnable = null;


	/**
	 * With unread dynamic messages the URL gains redirectType=3, joined with "&" if it already has
	 * a query: "x?a=1" with a count of 2 becomes "x?a=1&redirectType=3". An empty URL is passed on
	 * unchanged.
	 */
	private void openFlightDynamicPage() {
		String url = FlightUrls.getFlightDynamicMainUrl();
		// 有未读消息时追加 redirectType=3
		if (!StringUtil.emptyOrNull(url) && dynamicUnreadCount > 0) {
			if (url.contains("?")) {
				url = url + "&redirectType=3";
			} else {
				url = url + "?redirectType=3";
			}
		}
		CtripH5Manager.openUrl(getActivity(), url, null);
	}

	@Override
	public void onClick(View v) {
		// Drops the second of two quick taps, so a page is never opened twice by one double tap.
		if (CheckDoubleClick.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.sale_ticket_btn://特价机票
		{
			CtripActionLogUtil.logCode("c_find_lowprice");
			CtripH5Manager.openUrl(getActivity(),
					"ctrip://wireless/flight_h5_rn_handle?pagetype=muse&initialPage=indexV3",
					"");
			// Tells the parent to reset its scroll position, presumably when this page is shown
			// again.
			this.parentFragment.needResetScrollPostion=true;
			break;
		}
		
		case R.id.flight_assistant_btn://机票助手
		{
			CtripActionLogUtil.logCode("c_assist_rn");
			go2FlightServices_RN_Entry();
			this.parentFragment.needResetScrollPostion=true;
			hideAssistantBadge();
			this.parentFragment.assistPopViewHasClicked();
			break;
		}
		case R.id.fly_dynamic_tab:
		{
			CtripActionLogUtil.logCode("c_dynamic");
			openFlightDynamicPage();
			// 进入动态 H5 后将 badge 清零
			dynamicUnreadCount = 0;
			refreshUnreadBadges();
			this.parentFragment.needResetScrollPostion=true;
			
			break;
		}
		case R.id.checkin_travel_card:			
		{
			CtripActionLogUtil.logCode("c_travel_card");
			go2TravelCard();	
			this.parentFragment.needResetScrollPostion=true;
			break;
		}
		
		case R.id.my_order_tab:
		{
			CtripActionLogUtil.logCode("c_my_order");
			// Unlike the other branches, this one never touches parentFragment.
			openMyOrderOrLogin();
			break;
		}
		
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 清除服务端推送消息
		clearPushMessages();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// Inflated with a null parent, so layout params in the layout's root element are not
		// applied from a container.
		rootView = inflater.inflate(R.layout.flight_inquire_button_fragment,
				null);

		flightDynamicButton = rootView.findViewById(R.id.fly_dynamic_tab);
		checkInButton = rootView.findViewById(R.id.checkin_travel_card);
		salePriceTicketButton = rootView.findViewById(R.id.sale_ticket_btn);
		flightAssistantButton = rootView.findViewById(R.id.flight_assistant_btn);
		assistantBadge = (TextView) rootView.findViewById(R.id.assistant_badge);
		dynamicBadge = (TextView) rootView.findViewById(R.id.dynamic_badge);
		checkInBadge = (TextView) rootView.findViewById(R.id.checkin_badge);

		flightDynamicButton.setOnClickListener(this);
		checkInButton.setOnClickListener(this);
		salePriceTicketButton.setOnClickListener(this);
		flightAssistantButton.setOnClickListener(this);

		// Assistant "new" tag (SharedPreference logic)
		showAssistantBadgeIfNeeded();

		// 我的订单按钮
		View myOrderBtn = rootView.findViewById(R.id.my_order_tab);
		// Wired here rather than with the other four buttons, and made visible in code.
		myOrderBtn.setVisibility(View.VISIBLE);
		myOrderBtn.setOnClickListener(this);

		// 从静态数据表加载tab标题
		updateTabTitles();

		// Must come after rootView is assigned, or a theme stored while the view was absent would
		// be skipped again.
		runPendingThemeRefresh();
		return rootView;
	}

	/** 从IncrementDBUtil读取底部tab标题并更新TextView */
	private void updateTabTitles() {
		// Each title comes from the static data table. An empty or missing value keeps the text
		// from the layout, and a missing TextView is skipped.
		if (rootView == null) return;
		// 动态
		String title = IncrementDBUtil.getTableFlightStaticDataByKey("FlightStatusTabTitle");
		if (!StringUtil.emptyOrNull(title)) {
			TextView tv = (TextView) rootView.findViewById(R.id.flight_fly_dynamic_text);
			if (tv != null) tv.setText(title);
		}
		// 值机
		title = IncrementDBUtil.getTableFlightStaticDataByKey("FlightTravelCard");
		if (!StringUtil.emptyOrNull(title)) {
			TextView tv = (TextView) rootView.findViewById(R.id.flight_checkin_text);
			if (tv != null) tv.setText(title);
		}
		// 特价机票
		title = IncrementDBUtil.getTableFlightStaticDataByKey("FlightLowPriceTabTitle");
		if (!StringUtil.emptyOrNull(title)) {
			TextView tv = (TextView) rootView.findViewById(R.id.flight_sale_ticket_text);
			if (tv != null) tv.setText(title);
		}
		// 机票助手
		title = IncrementDBUtil.getTableFlightStaticDataByKey("FlightHelperTabTitle");
		if (!StringUtil.emptyOrNull(title)) {
			TextView tv = (TextView) rootView.findViewById(R.id.flight_assistant_text);
			if (tv != null) tv.setText(title);
		}
		// 我的订单
		title = IncrementDBUtil.getTableFlightStaticDataByKey("FlightOrderTabTitle");
		if (!StringUtil.emptyOrNull(title)) {
			TextView tv = (TextView) rootView.findViewById(R.id.my_order_text);
			if (tv != null) tv.setText(title);
		}
	}

	private void showAssistantBadgeIfNeeded() {
		// The flag defaults to false, so a fresh install shows the tag; hideAssistantBadge writes
		// true.
		boolean hasSeenAssistant = FlightShareprefUtil.getIns().getPrefs()
				.getBoolean(FlightShareprefUtil.KEY_FLIGHT_ASSISTANT_NEW, false);
		if (!hasSeenAssistant && flightAssistantButton != null) {
			TextView badge = (TextView) flightAssistantButton.findViewById(R.id.assistant_new_tag);
			badge.setVisibility(View.VISIBLE);
		}
	}

	/** Hide assistant "new" tag and persist, called when user clicks assistant button */
	private void hideAssistantBadge() {
		if (flightAssistantButton != null) {
			TextView badge = (TextView) flightAssistantButton.findViewById(R.id.assistant_new_tag);
			// Saves the flag only when the tag was actually visible, so repeat taps do no storage
			// write.
			if (badge != null && badge.getVisibility() == View.VISIBLE) {
				badge.setVisibility(View.GONE);
				FlightShareprefUtil.getIns().put(FlightShareprefUtil.KEY_FLIGHT_ASSISTANT_NEW, true, Boolean.class);
			}
		}
	}


	public void setParentFragment(FlightInquireFragmentV2 parentFragment){
		this.parentFragment=parentFragment;
	}

	// =========== Unread badge refresh ===========

	private void refreshUnreadBadges() {
		// Null checks let this run from the network callback before onCreateView or after the view
		// is gone.
		if (dynamicBadge != null) {
			dynamicBadge.setVisibility(dynamicUnreadCount > 0 ? View.VISIBLE : View.GONE);
		}
		if (checkInBadge != null) {
			checkInBadge.setVisibility(checkinUnreadCount > 0 ? View.VISIBLE : View.GONE);
		}
	}

	// =========== Server-side push message management ===========

	private void clearPushMessages() {
		// Registers this fragment and its activity with the request; the activity is cast to
		// CtripBaseActivity and must be one.
		SenderResultModel sender = FlightInquireSender.getInstance().sendPushMessageClear();
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
			new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
		builder.addServerInterface(new CtripServerInterfaceNormal() {
			@Override
			public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isOneCopy) {
				refreshUnreadBadges();
			}
		});
		CtripServerManager.getTargetNow(builder.create(), this,
			(CtripBaseActivity) getActivity());
	}

	public void go2FlightServices_RN_Entry() {
		// 提前更新国内、国际城市信息存储到Storage
		if (!cityDataLoaded) {
			try {
				ArrayList inlandCityInfos = DbManage.getInstance(DbManage.DBType.DB_Flight)
						.selectListByBindsParams("getFlightCitiesAll", HashMap.class, null);
				CTStorage.getInstance().set("domain_rn_flight_assistant", "key_rn_flight_assistant_city_info",
						FlightCTStorageUtil.convertCityDBMapToString(inlandCityInfos), -1L);

				ArrayList intlCityInfos = DbManage.getInstance(DbManage.DBType.DB_Flight)
						.selectListByBindsParams("getFlightIntlCitiesAll", HashMap.class, null);
				CTStorage.getInstance().set("domain_rn_flight_assistant", "key_rn_flight_assistant_intl_city_info",
						FlightCTStorageUtil.convertIntlCityDBMapToString(intlCityInfos), -1L);
				cityDataLoaded = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The RN page opens even when the city export threw, so it may start without fresh city
		// data.
		String url = FlightUrls.getFlightAssistantRNUrl();
		CRNURL curl = new CRNURL(url);
		Bus.callData(getActivity(), "reactnative/START_CRN_ACTIVITY", curl);
	}
	
	public void go2TravelCard() {
		String url = FlightUrls.getTravelCardUrl();
		// When the parent holds a pop-up string, that pop-up is marked clicked and showPop=CA is
		// added with "?" or "&" as the URL needs; "u" becomes "u?showPop=CA".
		if(!StringUtil.emptyOrNull(parentFragment.inquireCacheBean.travelBtnPopStr)){
			parentFragment.travelPopViewHasClicked();
			url+=url.contains("?")?"&showPop=CA":"?showPop=CA";
		}
		CtripH5Manager.openUrl(getActivity(), url, null);
	}
	
	
	private void runPendingThemeRefresh() {
		// Does nothing until both a view and a stored theme exist.
		if (rootView != null && pendingThemeRunnable != null)
			pendingThemeRunnable.run();
	}
	
	public void onThemeRefresh(final ThemeInfo themeInfo) {
		// Themes not currently in use are ignored and never stored.
		if (!themeInfo.isUsingNow()) {
			return;
		}

		// Both blocks read rootView when the runnable runs, not when it is built; this matters for
		// a stored runnable.
		Runnable r = new Runnable() {
			@Override
			public void run() {

				try {
					// 初始化底部tab栏的UI控件
					final ImageView dynamicIcon = (ImageView) rootView.findViewById(R.id.flight_fly_dynamic_icon);
					final TextView dynamicText = (TextView) rootView.findViewById(R.id.flight_fly_dynamic_text);
					View dynamicTab = rootView.findViewById(R.id.fly_dynamic_tab);

					// Tabs map in order to style ids busBtnBottom1 through busBtnBottom5. One
					// exception here skips the remaining tabs but not the bar block below.
					final ThemeInfo.ViewStyle dynamicStyle = themeInfo.getViewStyleById("busBtnBottom1");
					FlightThemeDrawables.applyThemeStyle(dynamicStyle, themeInfo, dynamicIcon, dynamicText, dynamicTab);


					final ImageView checkinIcon = (ImageView) rootView.findViewById(R.id.flight_checkin_icon);
					final TextView checkinText = (TextView) rootView.findViewById(R.id.flight_checkin_text);
					View checkinTab = rootView.findViewById(R.id.checkin_travel_card);

					final ThemeInfo.ViewStyle checkinStyle = themeInfo.getViewStyleById("busBtnBottom2");
					FlightThemeDrawables.applyThemeStyle(checkinStyle, themeInfo, checkinIcon, checkinText, checkinTab);

					final ImageView saleTicketIcon = (ImageView) rootView.findViewById(R.id.flight_sale_ticket_icon);
					final TextView saleTicketText = (TextView) rootView.findViewById(R.id.flight_sale_ticket_text);
					View saleTicketTab = rootView.findViewById(R.id.sale_ticket_btn);

					final ThemeInfo.ViewStyle saleTicketStyle = themeInfo.getViewStyleById("busBtnBottom3");
                FlightThemeDrawables.applyThemeStyle(saleTicketStyle, themeInfo, saleTicketIcon, saleTicketText, saleTicketTab);

					final ImageView assistIcon = (ImageView) rootView.findViewById(R.id.flight_assistant_icon);
					final TextView assistText = (TextView) rootView.findViewById(R.id.flight_assistant_text);
					View assistTab = rootView.findViewById(R.id.flight_assistant_btn);

					final ThemeInfo.ViewStyle assistStyle = themeInfo.getViewStyleById("busBtnBottom4");
                FlightThemeDrawables.applyThemeStyle(assistStyle, themeInfo, assistIcon, assistText, assistTab);

					// 我的订单按钮主题适配（第5个tab）
					final ImageView orderIcon = (ImageView) rootView.findViewById(R.id.my_order_icon);
					final TextView orderText = (TextView) rootView.findViewById(R.id.my_order_text);
					View orderTab = rootView.findViewById(R.id.my_order_tab);

					final ThemeInfo.ViewStyle orderStyle = themeInfo.getViewStyleById("busBtnBottom5");
					FlightThemeDrawables.applyThemeStyle(orderStyle, themeInfo, orderIcon, orderText, orderTab);
				} catch (Exception e) {
					LogUtil.e(e.getMessage());
				}


				try {
					final View barBottom = rootView.findViewById(R.id.flight_inquire_button_fragment_bottombar_view);

					final ThemeInfo.ViewStyle barStyle = themeInfo.getViewStyleById("busBarBottom");
					FlightThemeDrawables.applyThemeStyle(barStyle, themeInfo, null, null, barBottom);

					// Posted so the bar has been measured and getMeasuredWidth is no longer zero.
					barBottom.post(new Runnable() {
						@Override
						public void run() {
							int height = 0;

							try {
								// The height is the measured width divided by the image ratio: a
								// 1080 px wide bar with ratio 13.5 gets 80 px. If that throws, the
								// style's own height is used, and 80dp is the last fallback when
								// the result is zero or less.
								double hwRatio = FlightThemeDrawables.getImageAspectRatio(barStyle.imgBackgroundNormalName, themeInfo);
								height = (int) (barBottom.getMeasuredWidth() / hwRatio);
							} catch (Exception e) {
								LogUtil.e(e.getMessage());

								// 通过获取设置的高度作为适配值
								try {
									height = FlightThemeDrawables.dipCodeToPixels(barStyle.height);
								} catch (Exception fallbackError) {
									LogUtil.e(fallbackError.getMessage());
								}
							}

							if (height <= 0) {
								// 默认为80dp
								height = DeviceInfoUtil.getPixelFromDip(80);
							}

							setBottomBarHeight(barBottom, height);
						}
					});
				} catch (Exception e) {
					LogUtil.e(e.getMessage());
				}

			}
		};

		// Applies at once when the view exists; otherwise it keeps only the latest theme for
		// runPendingThemeRefresh.
		if (rootView != null) {
			r.run();
		} else {
			pendingThemeRunnable = r;
		}
	}

	private void setBottomBarHeight(View barBottom, int height) {
		ViewGroup.LayoutParams params = barBottom.getLayoutParams();

		// A bar that is not yet attached has no params; then the height is left as it is.
		if (params != null) {
			params.height = height;
			barBottom.setLayoutParams(params);
		}
	}

	private void openMyOrderOrLogin() {
		if (CtripLoginManager.isMemberLogin()) {
			jumpToOrderList();
		} else {
			// Not logged in leads to the login flow only; the order list does not open by itself
			// afterward in this code.
			CtripLoginModel loginModel = new CtripLoginModel.LoginModelBuilder(2).creat();
			CtripLoginManager.goLogin(loginModel, (CtripBaseActivity) getActivity());
		}
	}

	public void jumpToOrderList() {
		Boolean result = false;
		String url = FlightUrls.getMyOrderUrl();
		try {
			// The open result and the URL are logged together, so failed opens can be traced.
			result = CtripH5Manager.openUrl(getActivity(), url, "");
			Map<String, Object> value = new HashMap<String, Object>();
			value.put("result", result);
			value.put("url", url);
			CtripActionLogUtil.logCode("c_ToCheck4OpenUrl", value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns zeros for a null or invisible view. The coordinates are relative to the view's
	 * parent, not the screen, and callers treat a zero edge as "no position".
	 */
	public ViewBounds getViewLocation(View v) {
		ViewBounds bounds = new ViewBounds();
		if (v == null || v.getVisibility() != View.VISIBLE) {
			return bounds;
		}
		int left = v.getLeft();
		int right = v.getRight();
		bounds.left = left;
		bounds.right = right;
		return bounds;
	}

	public static class ViewBounds {
		public int left;
		public int right;
	}
}
