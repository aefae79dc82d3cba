/*
 * Runs the flight search form: one-way, round-trip and multi-segment tabs, city and date pickers,
 * cabin class, passenger counts and child/baby ticket options, all held in one
 * FlightInquireCacheBean (inquireCacheBean) that every handler reads and writes. When the view is
 * created, a background loader restores the last trip type, cities, dates, segments and tax
 * setting from saved records, and onLoadFinished then paints the views and selects the saved tab.
 * A search first classifies the route as domestic or international and checks the city pair. It
 * then either reuses a result held by FlightPreSearchManager or sends a fresh list query that
 * jumps to the inland or global list page. Along the way the fragment loads the top ad, page
 * messages and emergency notices, applies a downloaded theme, and logs action codes and traces.
 */
package ctrip.android.flight.view.inland.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.bootstrap.ThemeInfo;
import ctrip.android.flight.business.enumclass.FlightInlandOperateSourceEnum;
import ctrip.android.flight.business.enumclass.FlightIntlOperateSource;
import ctrip.android.flight.business.enumclass.IntlFlightSortTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.pageinfo.PageInfoConfigReader;
import ctrip.android.flight.sender.common.enumclass.FlightADPageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightPreSearchResultModel;
import ctrip.android.flight.sender.common.model.FlightPreSearchViewModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.sender.common.sender.FlightAdSender;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.common.util.CommFlightUtil;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.sender.global.sender.IntFlightListGoSender;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListGoCacheBean;
import ctrip.android.flight.sender.inland.sender.FlightInquireSender;
import ctrip.android.flight.sender.inland.sender.FlightListGoSender;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightDateUtil;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.adapter.SegmentAdapter;
import ctrip.android.flight.view.animation.FlightAnimationHelper;
import ctrip.android.flight.view.animation.fadingactionbar.FadingActionBar;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.FlightEmergencyNoticeStyle;
import ctrip.android.flight.view.common.trace.FlightInquireJsonBuilder;
import ctrip.android.flight.view.common.widget.FlightHomeBottomGuideView;
import ctrip.android.flight.view.common.advertisement.AdIntentHelper;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.fragment.FlightPassengerTypeSelectFragment;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.util.FlightABTestCache;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightPreSearchManager;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.android.flight.view.common.util.FlightListCartridgeUrls;
import ctrip.android.flight.view.common.util.FlightThemeDrawables;
import ctrip.android.flight.view.common.view.city.FlightCityListActivity;
import ctrip.android.flight.view.common.view.city.page.CityListForFlight;
import ctrip.android.flight.view.common.widget.CtripFlightRadioGroup;
import ctrip.android.flight.view.common.widget.FlightCityChangeView;
import ctrip.android.flight.view.common.widget.FlightTabGroupButton;
import ctrip.android.flight.view.common.widget.ctcalendar.CtripCalendarViewForSingleGlobal;
import ctrip.android.flight.view.common.widget.ctcalendar.CtripCalendarViewForSinglePrice;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarSelectExchangeModelBuilder;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForRoundGlobal;
import ctrip.android.flight.view.common.widget.ctcalendar.FlightCalendarViewForRoundInland;
import ctrip.android.flight.view.global.FlightIntlTicketType;
import ctrip.android.flight.view.global.GlobalListActivityForGo;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.android.flight.view.inland.FlightListActivity;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.android.flight.model.db.FlightStaticDataTableModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.ui.ctcalendar.CtripCalendarManager;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.base.ui.list.CtripDropdownListView;
import ctrip.business.search.CtripSearchIntentionManager;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.util.EnumUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.asynctask.CtripTaskLoader;
import ctrip.foundation.util.BitmapUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as its own loader callback, so the restore work runs off the UI thread, as the click
 * listener for every form control, and as the dialog callback target, so single-button dialogs,
 * the multi-to-single confirmation and the cabin dropdown all report back here.
 */
public class FlightInquireFragmentV2 extends FlightADFragment
	implements
		LoaderManager.LoaderCallbacks<Object>,
		View.OnClickListener,
		CtripCustomerFragmentCallBack,
		CtripHandleDialogFragmentEvent
{
	private View rootView;
	private FadingActionBar fadingActionBar;
	/**
	 * Tab group found in the root layout, outside the scroll view. It mirrors tabSingleOrReturn
	 * inside the scroll view, and the listeners in initRadioGroup keep the two on the same index.
	 */
	public CtripFlightRadioGroup topTabContentView;
	public FlightTabGroupButton tabSingleOrReturn;

	/**
	 * snapshotView is the form area that switchLayoutType draws into a bitmap; snapshotImageView
	 * shows that bitmap while it slides out.
	 */
	private View snapshotView;
	private ImageView snapshotImageView;

	/**
	 * Exactly one of the single/return container and the multi-segment container is made visible
	 * for each tab by switchTripTab.
	 */
	private View singleTripContainer;
	private View multiTripContainer;
	private FlightCityChangeView cityChangeView;
	private View backgroundView;
	private View searchPanelView;
	/**
	 * Most search-panel controls exist as a plain and an Alt copy in the layout. The code writes
	 * both copies together, so whichever copy is shown carries the same value.
	 */
	private LinearLayout adultCountLayout;
	private LinearLayout childCountLayout;
	private TextView adultCountText;
	private TextView childCountText;
	private TextView babyCountText;
	private TextView adultCountTextAlt;
	private TextView childCountTextAlt;
	private TextView babyCountTextAlt;
	private View passengerReminderLayout;
	private View passengerReminderLayoutAlt;
	private View searchPaddingView;
	private View searchPaddingViewAlt;
	private LinearLayout ticketOptionLayout;
	private LinearLayout childOptionLayout;
	private LinearLayout babyOptionLayout;
	private TextView ticketTypeHintText;
	private CtripTextView cabinClassText;
	private CtripTextView cabinClassTextAlt;
	private CtripTextView departDateView;
	private CtripTextView returnDateView;
	private Button searchButton;
	private Button searchButtonAlt;
	private View voiceButton;
	/**
	 * Set true in onLoadFinished. onResume only reselects the tab and reloads the tax flag after
	 * this, because before the loader finishes the cities, dates and trip type are not yet
	 * restored.
	 */
	public boolean mIsLoadFinished = false;
	/**
	 * Raised after a search or a hint tap; the next onResume scrolls the action bar back once and
	 * clears the flag.
	 */
	public boolean needResetScrollPostion = false;
	private FlightInquireBtmFrgmt bottomFragment;
	/**
	 * restoreClassIndex caps the domestic index at this value minus one, so domestic restores land
	 * on index 0 or 1.
	 */
	private int domesticClassMaxIndex = 2;// 国内舱位可选的数量
	/**
	 * Snapshot of the saved search records, filled by updateLastRecords on the loader thread and
	 * read by the restore methods that follow it in loadInBackground.
	 */
	private HashMap<String, Object> recordData = new HashMap<String, Object>();
	/**
	 * One index shared by both cabin lists; which list it points into depends on isDomesticMode or
	 * isDomesticSearch, so it is clamped again whenever the region changes.
	 */
	private int selectedClassIndex = 0;
	/**
	 * Remembers which date field opened the calendar so the single-calendar result in
	 * refreshDateView is written to departure or return.
	 */
	private boolean isDepartDateClick;
	private SegmentAdapter segmentAdapter = new SegmentAdapter();
	private ListView segmentListView;
	/**
	 * Last known domestic/international classification. refreshDomesticState compares it with a
	 * fresh isDomesticSearch to detect a change after a city pick.
	 */
	private boolean isDomesticMode = true;
	/**
	 * Separate remembered return dates per region, so that switching between domestic and
	 * international restores each region's own value; the fallbacks are two steps (domestic) or
	 * three steps (international) after departure.
	 */
	private String domesticReturnDate;
	private String globalReturnDate;
	private ArrayList<FlightFilterSimpleDataModel> domesticClassList = new ArrayList<FlightFilterSimpleDataModel>();
	private ArrayList<FlightFilterSimpleDataModel> globalClassList = new ArrayList<FlightFilterSimpleDataModel>();
	/**
	 * Collects action codes A to G from user edits and may start a background pre-search; both
	 * search paths read its result and then clear it.
	 */
	private FlightPreSearchManager preSearchManager;
	/**
	 * Mirrors the shared-preference key written when the reminder is closed; while true, the
	 * reminder stays hidden and the padding loses its extra top space.
	 */
	private boolean passengerReminderDismissed = false;
	/**
	 * Set from outside through setPassengerDialogShow; the next onResume reopens the passenger
	 * picker once and clears the flag.
	 */
	private boolean passengerDialogShowing = false;
	private BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.Adult;
	public boolean isSelectDepartCity;

	/**
	 * Selectable date window. It is set in updateFlightDate and again on every goCommonCalendar
	 * call, and maxCalendar caps every computed return date.
	 */
	private Calendar minCalendar, maxCalendar;
	public static final String TAG = "FlightInquireFragment";
	public static final String KEY_FLIGHT_INQUIRE_CACHEBEAN = "key_flight_inquire_cachebean";
	public static final String MULITIPLE_TO_SINGLE_TAG = "MULITIPLE_TO_SINGLE_TAG";
	/**
	 * restoreClassIndex caps the international index at this value minus one, that is 3.
	 */
	public static final int mGlobalClassNum = 4;
	/**
	 * The whole form state. It is created or taken from arguments in onCreate, and every view
	 * refresh, search and save goes through it.
	 */
	protected FlightInquireCacheBean inquireCacheBean;
	/**
	 * When false, the child and baby options exclude each other, so choosing one clears the other
	 * in selectTicketType.
	 */
	private boolean supportBothTicketTypes = false;
	private FlightInquireButtonFragment buttonFragment;
	private FlightInquireUseCarHintView useCarHintView;
	/**
	 * The view that the next custom dialog displays; showCustomerDialog stores it and
	 * getCustomerView hands it to the dialog framework.
	 */
	private View customerView;
	/**
	 * When false, setFilterVisibility keeps the child/baby option row and its hint hidden for
	 * every route.
	 */
	private boolean ticketTypeSwitchOn = false;

	// 0单程，1往返，2多程
	private int currentTabIndex = 0;

	/**
	 * Add-segment button; it is hidden once the segment count reaches the configured maximum, both
	 * on tab switch and after adding a segment.
	 */
	public LinearLayout mBtnJourneyPlus;

	/**
	 * Target layout for switchLayoutType's snapshot slide animation.
	 */
	private enum InquireLayoutType
	{
		SingleOrReturn,
		Multi
	}

	/**
	 * Filled through loadTopAd's request and read by bindTopAdView and openTopAd; the empty-string
	 * defaults mean no ad image and no click target.
	 */
	private TopAdInfo topAdInfo = new TopAdInfo();

	public class TopAdInfo
	{
		public String url = "";
		public String imageUrl = "";
		public String adCode = "";
		public int jumpType = 1; // 1是在应用内部打开，2是外部打开
	}

	/**
	 * Layout defaults in pixels. initInquireView overwrites them with the layout's real values,
	 * and onThemeRefresh falls back to them when a theme value is missing or invalid.
	 */
	private int searchTopMarginPx = DeviceInfoUtil.getPixelFromDip(28.0f);
	private int searchBottomMarginPx = DeviceInfoUtil.getPixelFromDip(28.0f);
	private int searchButtonHeightPx = DeviceInfoUtil.getPixelFromDip(48.0f);

	/**
	 * Reacts only to the top-ad request tag. On success it rebinds the top ad views, which now
	 * read the filled topAdInfo; a failure leaves the ad entry hidden.
	 */
	private CtripServerInterfaceNormal adServerCallback = new CtripServerInterfaceNormal() {

		@Override
		public void bussinessSuccess(String tag, ResponseModel responseModel, boolean succeed)
		{
			// The tag is matched with contains, so any tag that includes the request name triggers
			// the rebind.
			if (tag.contains("sendFlightGetInquireTopADInfo"))
			{
				bindTopAdView(rootView.findViewById(R.id.ad_top_layout));
			}
		}

		@Override
		public void bussinessFail(String tag, ResponseModel responseModel, boolean succeed)
		{
			if (tag.contains("sendFlightGetInquireTopADInfo"))
			{

			}
		}
	};

	/**
	 * After the page-message request succeeds, this renders the user level and the notices and
	 * then asks the bottom fragment for its first tips.
	 */
	private CtripServerInterfaceNormal messageServerCallback = new CtripServerInterfaceNormal() {

		@Override
		public void bussinessSuccess(String tag, ResponseModel responseModel, boolean succeed)
		{
			if (tag.contains("sendInquirePageMessageSearch"))
			{
				if (bottomFragment != null)
				{
					bottomFragment.renderUserLevelView(inquireCacheBean.inquirePageMessageModel);
				}

				// ALERT notices open a non-cancelable dialog and TEXT notices go to the bottom
				// fragment; notices with any other style are skipped.
				for (FlightEmergencyNoticeModel noticeModel : inquireCacheBean.inquirePageMessageModel.flightEmergencyNoticeModelList)
				{
					if (noticeModel.style == FlightEmergencyNoticeStyle.ALERT)
					{
						showEmergencyNoticeStrict(noticeModel);
					}
					else if (noticeModel.style == FlightEmergencyNoticeStyle.TEXT)
					{
						showEmergencyNoticeImportance(noticeModel);
					}
				}

				if (bottomFragment != null)
				{
					bottomFragment.showFirstTips();
				}

			}
		}

		@Override
		public void bussinessFail(String tag, ResponseModel responseModel, boolean succeed)
		{
			if (tag.contains("sendInquirePageMessageSearch"))
			{

			}
		}
	};

	/**
	 * Press and release timestamps for the search buttons. A press clears the previous record and
	 * stamps the start, a release stamps the end, and both are keyed by the log type for the
	 * current route.
	 */
	private View.OnTouchListener logTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			switch (event.getActionMasked())
			{
			case MotionEvent.ACTION_DOWN:
				FlightLogTracker.getInstance().clearRecord(FlightLogTraceUtil.getLogTypeAtInquireFragment(inquireCacheBean, isDomesticCities()));
				FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtInquireFragment(inquireCacheBean, isDomesticCities()), "touchBeginTime");
				break;
			case MotionEvent.ACTION_UP:
				FlightLogTracker.getInstance().addTimestampRecord(FlightLogTraceUtil.getLogTypeAtInquireFragment(inquireCacheBean, isDomesticCities()), "touchEndTime");
				break;
			default:
				break;
			}
			// Returns false so the touch is not consumed and the button's click still fires.
			return false;
		}
	};

	/**
	 * str2Cal and cal2Str wrap DateUtil with format code 6, the same code used for every date
	 * string stored in the bean, so values round-trip between the two.
	 */
	public static Calendar str2Cal(String dataStr)
	{
		return DateUtil.getCalendarByDateTimeStr(dataStr);
	}

	public static String cal2Str(Calendar cal)
	{
		return DateUtil.getCalendarStrBySimpleDateFormat(cal, 6);
	}

	/**
	 * Every form control funnels here. The fast-double-click guard drops repeated taps before any
	 * id is checked, so a rapid second tap does not open a calendar twice or send two searches.
	 */
	@Override
	public void onClick(View v)
	{
		if (CheckDoubleClick.isFastDoubleClick())
			return;

		int resId = v.getId();
		if (resId == R.id.flight_depart_date)
		{
			// Round-trip departure taps log a different code from one-way taps.
			if (inquireCacheBean.tripType == TripTypeEnum.RT) {
				CtripActionLogUtil.logCode("c_go_date");
			} else {
				CtripActionLogUtil.logCode("c_date");
			}
			/* 出发日期 */
			isDepartDateClick = true;
			// goCommonCalendar picks a calendar type from the domestic flag and the current trip
			// type.
			goCommonCalendar(isDomesticSearch(), isDepartDateClick);
		}
		else if (resId == R.id.flight_return_date)
		{
			/* 返程日期 */
			CtripActionLogUtil.logCode("c_return_date");
			isDepartDateClick = false;
			goCommonCalendar(isDomesticSearch(), isDepartDateClick);
		}
		else if (resId == R.id.adult_count || resId == R.id.child_count)
		{
			/* 乘客数目 */
			CtripActionLogUtil.logCode("c_passenger_type");
			showPassengerTypeSelect();
		}
		else if (resId == R.id.btn_search || resId == R.id.btn_search_alt)
		{
			/* 点击搜索 */
			CtripActionLogUtil.logCode("c_inquire");

			// Only the primary search button logs the pre-search inquire action; the Alt button
			// skips it.
			if (resId == R.id.btn_search)
			{
				logInquireAction("c_presearch_inquire", isDomesticSearch(), DateUtil.CalendarStrBySimpleDateFormat(inquireCacheBean.departDate, 7),
						inquireCacheBean.tripType == TripTypeEnum.OW ? "" : DateUtil.CalendarStrBySimpleDateFormat(inquireCacheBean.returnDate, 7));
			}

			// inquireFlight can rewrite tripType, for example turning two reversed multi segments
			// into a round trip, so saveLastRecord runs after it and stores the form as it was
			// actually searched.
			inquireFlight();
			logInquirePage();
			logActionTrace(FlightBaseServiceFragment.TraceLogTriggerType.ACTION);

			saveLastRecord(true);// save

			// Makes the next onResume, after returning from the list page, scroll the form back to
			// its top.
			needResetScrollPostion = true;

		}
		else if (resId == R.id.btn_voice)
		{
			/* 点击语音 */
			CtripActionLogUtil.logCode("c_voice");
			// Opens the voice search through the bus only while attached to an activity.
			if (getActivity() != null)
				Bus.callData(getActivity(), "voice/showVoiceFromInquire", 1);
		}
		else if (resId == R.id.cabin_class || resId == R.id.cabin_class_alt)
		{
			/* 舱位等级 */
			CtripActionLogUtil.logCode("c_space");
			showClassDropdown();
		}
		else if (resId == R.id.journeyPlus)
		{
			/* 点击添加航程 */
			CtripActionLogUtil.logCode("c_add_route");
			// A new segment needs the previous segment's arrival city. Without it, a dialog asks
			// for it, naming the segment by a numeral for counts 2 to 5; a count outside 2 to 5
			// leaves the numeral empty.
			int count = inquireCacheBean.segmentList.size();
			if (StringUtil.emptyOrNull(inquireCacheBean.segmentList.get(count - 1).arriveCity.cityModel.cityCode))
			{
				String showStr = "";
				if (count == 2)
					showStr = "二";
				else if (count == 3)
					showStr = "三";
				else if (count == 4)
					showStr = "四";
				else if (count == 5)
					showStr = "五";
				showSingleDialog("", "请完善第" + showStr + "程的到达城市", "知道了", true, true, null);
			}
			else
			{
				// The new segment departs from a clone of the last arrival, has an empty arrival,
				// and is dated getDateByStep(last departure, 3). The list height and the adapter
				// are then refreshed.
				inquireCacheBean.segmentList.add(new MulityFlightSegmentViewModel(inquireCacheBean.segmentList
						.get(inquireCacheBean.segmentList.size() - 1).arriveCity.clone(), new CityModelForFlightCityList(), DateUtil.getDateByStep(
						inquireCacheBean.segmentList.get(inquireCacheBean.segmentList.size() - 1).departDate, 3)));
				refreshMulityListView();
				segmentAdapter.notifyDataSetChanged();
			}
			// 如果超出限制则隐藏‘添加航程’按钮
			int segmentMaxCount = StringUtil.toInt(FlightCommonUtil.getStaticDataByKey("IntlFlightMTRouteLength", "4"));
			if (inquireCacheBean.segmentList.size() >= segmentMaxCount)
			{
				v.setVisibility(View.GONE);
			}

		}
		else if (resId == R.id.child_option || resId == R.id.child_option_alt)
		{
			// The plain and Alt ids both map to the same toggle, so either option layout works.
			selectTicketType(true);
		}
		else if (resId == R.id.baby_option || resId == R.id.baby_option_alt)
		{
			selectTicketType(false);
		}
		else if (resId == R.id.btn_inquire_ticketType_hint)
		{
			CtripActionLogUtil.logCode("c_childbaby_info");
			showChildBabyDescription();
		}
		else if (resId == R.id.back_to_home_button)
		{
			if (getActivity() != null)
			{
				CtripActionLogUtil.logCode("c_back");
				// Back is routed through the activity's onKeyDown so the activity's own back
				// handling runs.
				getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
			}
		}
		else if (resId == R.id.ls_ad)
		{
			openTopAd();
		}
		else if (resId == R.id.passenger_reminder_closebutton)
		{
			passengerReminderLayout.setVisibility(View.GONE);
			passengerReminderLayoutAlt.setVisibility(View.GONE);
			updateBottomPadding(false);
			// Persists the dismissal under the same key initInquireView reads, so the reminder
			// stays hidden on later launches.
			FlightShareprefUtil.getIns().put("key_flight_intl_inquire_passenger_reminder", true, Boolean.class);
			passengerReminderDismissed = true;
		}
	}

	/**
	 * Does nothing while the URL is empty, which is the state before the ad response arrives.
	 */
	private void openTopAd()
	{
		if (!this.topAdInfo.url.isEmpty())
		{
			switch (topAdInfo.jumpType)
			{
			case 2: // 外部打开
			{
				Intent extIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(topAdInfo.url));
				// FLAG_ACTIVITY_NEW_TASK is required because the intent starts from the
				// application context rather than an activity.
				extIntent.setFlags(extIntent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
				CtripBaseApplication.getInstance().startActivity(extIntent);
			}
				break;

			case 1: // 应用内打开
			default:
				// jumpType 1 and any unknown value both open the URL inside the app through
				// AdIntentHelper.
				AdIntentHelper.jumpToUrl(topAdInfo.url, topAdInfo.adCode);
				break;
			}
		}
	}

	/**
	 * Builds the cabin picker from the list that matches isDomesticMode. An empty list leaves
	 * datas null, so the widget gets no items and no line count.
	 */
	private void showClassDropdown()
	{
		CtripDropdownListView widget = new CtripDropdownListView(getActivity());
		// The list is picked by isDomesticMode here, while the item handler below reads from the
		// list chosen by isDomesticSearch.
		ArrayList<FlightFilterSimpleDataModel> mModelList = isDomesticMode ? domesticClassList : globalClassList;
		FlightFilterSimpleDataModel[] datas = null;
		if (mModelList != null && mModelList.size() > 0)
		{
			datas = new FlightFilterSimpleDataModel[mModelList.size()];
			datas = mModelList.toArray(datas);
		}
		widget.setTitleText(FlightUtil.getString(R.string.flight_def_spinner_title_cabin));
		widget.setDatas(datas);
		if (datas != null)
		{
			widget.setShowLines(datas.length);
		}
		widget.setSelected(selectedClassIndex);
		// The dialog shows the widget through getCustomerView; the tag "tag_customer_1" is what
		// the item handler uses to remove it.
		showCustomerDialog(widget, "tag_customer_1", null);
		widget.setOnDropdownItemClickListener(new CtripDropdownListView.OnDropdownItemClickListener() {
			@Override
			public void onDropdownItemClick(int position, Object item)
			{
				// Dismisses the dialog first, then reads the picked label. An index past the list
				// end leaves the label empty.
				CtripFragmentExchangeController.removeFragment(getFragmentManager(), "tag_customer_1");
				selectedClassIndex = position;
				String content = "";
				if (isDomesticSearch())
				{
					if (domesticClassList.size() > selectedClassIndex)
					{
						content = domesticClassList.get(selectedClassIndex).dataName;
						switch (selectedClassIndex)
						{
						default:
							break;
						}
					}
				}
				else
				{
					if (globalClassList.size() > selectedClassIndex)
					{
						content = globalClassList.get(selectedClassIndex).dataName;
						switch (selectedClassIndex)
						{
						default:
							break;
						}
					}
				}
				// Copies the picked model into the bean, persists it as the last class, and labels
				// both cabin views.
				applyClassSelection(isDomesticMode);
				inquireCacheBean.saveLastFilterClassSimpleModelToRecord();
				setClassText(content);
			}
		});
	}

	/** A cabin class picked by its index in the route's class list (the class layer's pick). */
	public void setSelectClassIndex(int index)
	{
		selectedClassIndex = index;
		String content = "";
		// An index beyond the list length leaves the label empty, but the index is still stored
		// and clamped by applyClassSelection.
		ArrayList<FlightFilterSimpleDataModel> classList = isDomesticSearch() ? domesticClassList : globalClassList;
		if (classList.size() > selectedClassIndex)
		{
			content = classList.get(selectedClassIndex).dataName;
		}
		applyClassSelection(isDomesticMode);
		inquireCacheBean.saveLastFilterClassSimpleModelToRecord();
		setClassText(content);
	}

	// 乘客数目的选择
	private void showPassengerTypeSelect()
	{
		// Seeds the picker with the current adult, child and baby counts from the bean and
		// attaches it only when a fragment manager is available.
		FlightPassengerTypeSelectFragment passengerFragment = new FlightPassengerTypeSelectFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(passengerFragment.KEY_ADULT_COUNT, inquireCacheBean.adultTicketsCount);
		bundle.putInt(passengerFragment.KEY_CHILD_COUNT, inquireCacheBean.childTicketsCount);
		bundle.putInt(passengerFragment.KEY_BABY_COUNT, inquireCacheBean.babyTicketsCount);
		passengerFragment.setArguments(bundle);
		if (getFragmentManager() != null)
		{
			// Hands this fragment to the picker as its parent with code 0.
			passengerFragment.setParentFrgt(this, 0);
			CtripFragmentExchangeController.initFragment(getFragmentManager(), passengerFragment, passengerFragment.getTagName());
		}
	}

	/**
	 * Writes the three counts into the bean, then repaints both copies of each count view.
	 */
	public void setPassengerCount(int adultCount, int childCount, int babyCount)
	{
		inquireCacheBean.adultTicketsCount = adultCount;
		inquireCacheBean.childTicketsCount = childCount;
		inquireCacheBean.babyTicketsCount = babyCount;
		refreshPassengerCountViews();
	}

	/**
	 * Counts are turned into text by string concatenation, so an int goes straight to setText
	 * without being read as a resource id.
	 */
	private void refreshPassengerCountViews()
	{
		adultCountText.setText("" + inquireCacheBean.adultTicketsCount);
		adultCountTextAlt.setText("" + inquireCacheBean.adultTicketsCount);
		childCountText.setText("" + inquireCacheBean.childTicketsCount);
		childCountTextAlt.setText("" + inquireCacheBean.childTicketsCount);
		babyCountText.setText("" + inquireCacheBean.babyTicketsCount);
		babyCountTextAlt.setText("" + inquireCacheBean.babyTicketsCount);
	}

	/**
	 * Repaints the city names and the departure date from the bean; the return date is left to the
	 * tab logic.
	 */
	public void setCityViewAndDate()
	{
		cityChangeView.setDepartText(FlightCommonUtil.getCityNameForDisplay(inquireCacheBean.departCity.cityModel));
		cityChangeView.setArriveText(FlightCommonUtil.getCityNameForDisplay(inquireCacheBean.arriveCity.cityModel));
		setDateText(departDateView, inquireCacheBean.departDate);
	}

	/**
	 * Runs the restore steps in the background, and their order matters. updateLastRecords loads
	 * recordData, which the other steps read. Trip type and cities are restored before
	 * updateFlightDate because its maxCalendar and default return date depend on isDomesticSearch.
	 * Segments come after cities and dates because resetSegmentsFromCities falls back to them.
	 * Parsed values from the activity are applied last so they override what was restored.
	 */
	@Override
	public Loader<Object> onCreateLoader(int id, Bundle args)
	{
		return new CtripTaskLoader<Object>(getActivity()) {

			@Override
			public Object loadInBackground(int id)
			{
				updateLastRecords();
				restoreTripType();
				restoreCities();
				updateFlightDate();
				updateMulityFlightSegment();
				updateIncludeTax();
				applyParsedCities();
				return null;
			}
		};
	}

	/**
	 * Replaces recordData with the bean's full record map.
	 */
	public void updateLastRecords()
	{
		recordData = inquireCacheBean.getAllRecordData();
	}

	/**
	 * Runs on the main thread after the restore and turns the restored bean into view state.
	 */
	@Override
	public void onLoadFinished(Loader<Object> loader, Object data)
	{
		logInquirePage();
		mIsLoadFinished = true;
		// The adapter and tab groups are bound only now because they read the restored segment
		// list and trip type.
		initSegmentAdapter();
		initRadioGroup();

		/* detect domestic/global search for change of class dropdown */
		isDomesticMode = isDomesticSearch();
		restoreClassIndex(isDomesticMode);

		String className = "";
		if (isDomesticMode)
		{
			if (domesticClassList.size() > selectedClassIndex)
				className = domesticClassList.get(selectedClassIndex).dataName;
		}
		else
		{
			if (globalClassList.size() > selectedClassIndex)
				className = globalClassList.get(selectedClassIndex).dataName;
		}
		setClassText(className);
		// Re-enables the passenger and ticket-option layouts that bindViewListeners disabled until
		// the restore finished.
		setCityClickable(true);
		// setReturnDateVisible only drives setFilterVisibility: international routes show the
		// passenger counts, domestic routes hide them in favour of the child/baby options.
		setReturnDateVisible(!isDomesticMode);
		refreshPassengerCountViews();
		setCityViewAndDate();
		// Tab selection is posted 200 ms later instead of running inline; it performs clicks on
		// both tab groups.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run()
			{
				selectTabByTripType();
			}
		}, 200L);

		// The static flag is set before the search, so the voice-triggered auto search runs at
		// most once even if the loader finishes again.
		if (FlightInquireActivity.isFromHTCVoice && searchButton != null && searchButtonAlt != null && !FlightInquireActivity.isSearchedForHTCVoice)
		{
			FlightInquireActivity.isSearchedForHTCVoice = true;
			autoSearchHtcVoice();
		}
	}

	@Override
	public void onLoaderReset(Loader<Object> loader)
	{
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
	}

	/**
	 * Takes the form state from arguments when they carry a FlightInquireCacheBean. In that case
	 * FlightInquireActivity.isFromH5 is set, which makes the restore methods keep the bean's own
	 * trip type, cities, dates and class instead of saved records. Otherwise a fresh bean is used.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null)
		{
			// Any other view data, or a missing exchange model, falls through to a new bean.
			CtripPageExchangeModel pageModel = (CtripPageExchangeModel) bundle.getParcelable(KEY_FLIGHT_INQUIRE_CACHEBEAN);
			if (pageModel != null && pageModel.getViewData() != null && pageModel.getViewData() instanceof FlightInquireCacheBean)
			{
				inquireCacheBean = (FlightInquireCacheBean) pageModel.getViewData();
				// This class only ever sets the static flag to true; nothing here resets it.
				FlightInquireActivity.isFromH5 = true;
			}
			else
			{
				inquireCacheBean = new FlightInquireCacheBean();
			}
		}
		else
		{
			inquireCacheBean = new FlightInquireCacheBean();
		}

		// Configurations are loaded before any user action can reach addAction or
		// trySendPreSearch.
		preSearchManager = new FlightPreSearchManager();
		preSearchManager.loadConfigs();

		// Each created fragment gets a new GUID on the bean; sendInlandSearch later copies it into
		// the list cache bean.
		generateGuid();

		fadingActionBar = new FadingActionBar().actionBarBackground(R.drawable.flight_inquire_logo)
				.headerLayout(R.layout.flight_inquire_header).contentLayout(R.layout.flight_inquire_content);
		this.actionTraceCode = "O_FLT_HomePage_Basic";
	}

	/**
	 * The cabin lists are the bean's own list objects, so changes made through either name are
	 * seen by both. Views are built, the restore loader starts, and listeners are bound with the
	 * passenger controls disabled. The ad and message requests then go out, and the theme is
	 * applied last so that it can reach views and the button fragment created above.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Plain reference assignment: the fragment and the bean share the same list instances.
		domesticClassList = inquireCacheBean.flightClassList;
		globalClassList = inquireCacheBean.intFlightClassList;
		initInquireView(inflater);

		// Loader id 101 is initialised and forceLoad starts loadInBackground right away.
		getLoaderManager().initLoader(101, null, this).forceLoad();

		bindViewListeners();
		loadFlightAD(FlightADPageTypeEnum.FLIGHT_INQUIRE_PAGE_B, R.id.flight_inquire_ad_container, inquireCacheBean, true);

		initBottomFragment();
		initButtonFragment();
		initUseCarHint();

		loadTopAd(this.topAdInfo);
		sendInquireMessage(this.inquireCacheBean);

		FlightUtil.startLocationUpdateCacheLngLat();

		// Runs after initButtonFragment because onThemeRefresh forwards the theme to
		// buttonFragment when it is not null.
		onThemeLoad();

		FlightLogTraceUtil.logADPerformTrace("flt_search_wakeup_final", inquireCacheBean.schemaGuid);

		return rootView;
	}

	/**
	 * Inflates the page, binds the top ad area with still-empty ad info (so the ad entry stays
	 * hidden), places the fading action bar content into its wrapper, and looks up every form view
	 * inside the scroll view.
	 */
	private void initInquireView(LayoutInflater inflater)
	{
		rootView = inflater.inflate(R.layout.flight_main_inquire_frgmt_v2, null);
		View topADView = rootView.findViewById(R.id.ad_top_layout);
		// The same binding runs again from adServerCallback once topAdInfo has been filled.
		bindTopAdView(topADView);

		topTabContentView = (CtripFlightRadioGroup) rootView.findViewById(R.id.flight_inquire_top_tab);

		View actionBarContentView = fadingActionBar.createView(inflater);

		FrameLayout actionBarWrapper = (FrameLayout) rootView.findViewById(R.id.flight_inquire_actionbar_wrapper);
		actionBarWrapper.addView(actionBarContentView);
		View scrollView = actionBarContentView.findViewById(R.id.pull_refresh_scrollview);

		CommonUtil.addAnimForAds(scrollView);
		tabSingleOrReturn = (FlightTabGroupButton) scrollView.findViewById(R.id.flight_inquire_tab);

		// The action bar is initialised with both the top ad view and the top tab group, and then
		// bound to the scroll view's tab group.
		fadingActionBar.initActionBar(getActivity(), topADView, topTabContentView);

		fadingActionBar.bindTabView(tabSingleOrReturn);
		snapshotView = scrollView.findViewById(R.id.snapshotView);
		// Drawing cache is enabled on the snapshot view so it can be rendered for the layout
		// switch animation.
		snapshotView.setDrawingCacheEnabled(true);
		snapshotImageView = (ImageView) scrollView.findViewById(R.id.snapshotImageView);

		// 查询条件布局
		singleTripContainer = scrollView.findViewById(R.id.flt_search_container);
		FlightCityChangeView cityLayout = (FlightCityChangeView) scrollView.findViewById(R.id.city_layout);
		cityChangeView = cityLayout;

		bindCityChangeView(cityChangeView);

		backgroundView = scrollView.findViewById(R.id.view_background);
		departDateView = (CtripTextView) scrollView.findViewById(R.id.flight_depart_date);
		returnDateView = (CtripTextView) scrollView.findViewById(R.id.flight_return_date);

		// 添加多程布局
		multiTripContainer = scrollView.findViewById(R.id.flt_multi_inquire_container);
		segmentListView = (ListView) scrollView.findViewById(R.id.multisectionlistView);
		segmentListView.setFocusable(false);

		mBtnJourneyPlus = (LinearLayout) scrollView.findViewById(R.id.journeyPlus);
		mBtnJourneyPlus.setOnClickListener(this);

		searchPanelView = scrollView.findViewById(R.id.flt_search_panel);
		searchButton = (Button) searchPanelView.findViewById(R.id.btn_search);
		searchButton.setOnTouchListener(logTouchListener);
		searchButtonAlt = (Button) searchPanelView.findViewById(R.id.btn_search_alt);
		searchButtonAlt.setOnTouchListener(logTouchListener);
		voiceButton = searchPanelView.findViewById(R.id.btn_voice);

		cabinClassText = (CtripTextView) searchPanelView.findViewById(R.id.cabin_class);
		cabinClassTextAlt = (CtripTextView) searchPanelView.findViewById(R.id.cabin_class_alt);
		adultCountLayout = (LinearLayout) searchPanelView.findViewById(R.id.adult_count);
		childCountLayout = (LinearLayout) searchPanelView.findViewById(R.id.child_count);
		adultCountText = (TextView) searchPanelView.findViewById(R.id.adult_count_text);
		adultCountTextAlt = (TextView) searchPanelView.findViewById(R.id.adult_count_text_alt);
		childCountText = (TextView) searchPanelView.findViewById(R.id.child_count_text);
		childCountTextAlt = (TextView) searchPanelView.findViewById(R.id.child_count_text_alt);
		babyCountText = (TextView) searchPanelView.findViewById(R.id.baby_count_text);
		babyCountTextAlt = (TextView) searchPanelView.findViewById(R.id.baby_count_text_alt);

		// Two remote switches decide the ticket-option layout: whether options appear at all, and
		// whether child and baby may be chosen together.
		ticketTypeSwitchOn = FlightUtil.isInlandTicketTypeSwitch();
		supportBothTicketTypes = FlightUtil.isInlandTicketTypeSupportBothSelect();
		// The two layouts use different child/baby ids, and onClick accepts both pairs.
		if (supportBothTicketTypes)
		{
			ticketOptionLayout = (LinearLayout) searchPanelView.findViewById(R.id.change_mode_layout_china);
			childOptionLayout = (LinearLayout) ticketOptionLayout.findViewById(R.id.child_option);
			babyOptionLayout = (LinearLayout) ticketOptionLayout.findViewById(R.id.baby_option);
		}
		else
		{
			ticketOptionLayout = (LinearLayout) searchPanelView.findViewById(R.id.change_mode_layout);
			childOptionLayout = (LinearLayout) ticketOptionLayout.findViewById(R.id.child_option_alt);
			babyOptionLayout = (LinearLayout) ticketOptionLayout.findViewById(R.id.baby_option_alt);
		}
		// Forced visible here; setFilterVisibility decides the final visibility once the region is
		// known.
		ticketOptionLayout.setVisibility(View.VISIBLE);
		ticketTypeHintText = (TextView) searchPanelView.findViewById(R.id.btn_inquire_ticketType_hint);

		passengerReminderLayout = searchPanelView.findViewById(R.id.flight_inquire_passenger_reminder);
		passengerReminderLayoutAlt = searchPanelView.findViewById(R.id.flight_inquire_passenger_reminder_alt);
		searchPaddingView = searchPanelView.findViewById(R.id.view_bottom_padding);
		searchPaddingViewAlt = searchPanelView.findViewById(R.id.view_bottom_padding_alt);
		// Read from the same preference key that the close button writes.
		passengerReminderDismissed = FlightShareprefUtil.getIns().getPrefs().getBoolean("key_flight_intl_inquire_passenger_reminder", false);

		// 读取默认margin&&height
		ViewGroup.LayoutParams searchButtonParams = searchButton.getLayoutParams();
		// Feeds the layout's own height and padding into the fields, so theme fallbacks later
		// restore these values instead of the 28/48 dp defaults.
		if (searchButtonParams != null)
		{
			updateSearchButtonLayout(searchButtonParams.height, searchPaddingView.getPaddingTop(), searchPaddingView.getPaddingBottom());
		}

		// The close listener is bound only when the reminder is shown.
		if (passengerReminderDismissed)
		{
			passengerReminderLayout.setVisibility(View.GONE);
			passengerReminderLayoutAlt.setVisibility(View.GONE);
			updateBottomPadding(false);
		}
		else
		{
			updateBottomPadding(true);
			passengerReminderLayout.findViewById(R.id.passenger_reminder_closebutton).setOnClickListener(this);
			passengerReminderLayoutAlt.findViewById(R.id.passenger_reminder_closebutton).setOnClickListener(this);
		}
	}

	/**
	 * Binds the remaining click targets. City taps are wired separately in bindCityChangeView.
	 */
	private void bindViewListeners()
	{
		departDateView.setOnClickListener(this);
		returnDateView.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		searchButtonAlt.setOnClickListener(this);
		voiceButton.setOnClickListener(this);
		cabinClassText.setOnClickListener(this);
		cabinClassTextAlt.setOnClickListener(this);
		adultCountLayout.setOnClickListener(this);
		childCountLayout.setOnClickListener(this);
		// Disables the passenger and ticket-option layouts until onLoadFinished has restored the
		// counts they show.
		setCityClickable(false);
		childOptionLayout.setOnClickListener(this);
		babyOptionLayout.setOnClickListener(this);
		ticketTypeHintText.setOnClickListener(this);
	}

	/**
	 * The bottom fragment receives the same bean instance, so its tips, notices and trace data
	 * read the live form state.
	 */
	private void initBottomFragment()
	{
		bottomFragment = new FlightInquireBtmFrgmt();
		// Parent and bean are set before the fragment is attached to the bottom container.
		bottomFragment.setParentFrgmt(this, inquireCacheBean);
		CtripFragmentExchangeController.initFragment(getChildFragmentManager(), bottomFragment, bottomFragment.getTag(), R.id.flight_inquire_bottom_container);
	}

	// 更新查询按钮高度&&边距
	private void updateSearchButtonLayout(int height, int marginTop, int marginBottom)
	{
		// Stores the values as the new fallback for later theme passes, applies the height to both
		// search buttons, then recomputes the padding.
		searchTopMarginPx = marginTop;
		searchBottomMarginPx = marginBottom;
		searchButtonHeightPx = height;
		setViewHeight(searchButton, height);
		setViewHeight(searchButtonAlt, height);
		// 更新底部subview
		updateBottomPadding(!passengerReminderDismissed);
	}

	/**
	 * Top padding is the stored top margin, plus 15.5 dp while the passenger reminder is shown.
	 * For example, with a 28 dp margin the reminder case gets 43.5 dp worth of pixels and the
	 * dismissed case 28 dp. Both padding views get the same values.
	 */
	private void updateBottomPadding(boolean includeReminder)
	{
		int paddingTopToUse = searchTopMarginPx;
		if (includeReminder)
		{
			// The extra space is converted from dip on each call, so it follows the device
			// density.
			paddingTopToUse += DeviceInfoUtil.getPixelFromDip(15.5f);
		}
		searchPaddingView.setPadding(searchPaddingView.getPaddingLeft(), paddingTopToUse, searchPaddingView.getPaddingRight(), searchBottomMarginPx);
		searchPaddingViewAlt.setPadding(searchPaddingViewAlt.getPaddingLeft(), paddingTopToUse, searchPaddingViewAlt.getPaddingRight(), searchBottomMarginPx);
	}

	/**
	 * Views without layout params are left unchanged.
	 */
	private void setViewHeight(View view, int height)
	{
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params != null)
		{
			params.height = height;
			view.setLayoutParams(params);
		}
	}

	// 读取样式
	public void onThemeLoad()
	{
		// Looks for the skin entry keyed "FlightSkin_InquirePageV2" among the static data of table
		// 12; the first match wins.
		FlightStaticDataTableModel themeModel = null;
		// An empty table, or no matching key, leaves the default look unchanged.
		for (FlightStaticDataTableModel model : IncrementDBUtil.getTableFlightStaticData(12))
		{
			if ("FlightSkin_InquirePageV2".equals(model.itemKey))
			{
				themeModel = model;
				break;
			}
		}
		if (themeModel != null)
		{
			ThemeInfo themeInfo = new ThemeInfo();
			themeInfo.readInfoFromJson(themeModel.itemContent);
			// The theme is applied only when its content reports itself available; onThemeRefresh
			// then checks isUsingNow too.
			if (themeInfo.checkIfThemeAvailable())
			{
				onThemeRefresh(themeInfo);
			}
		}
	}

	// 设置样式
	public void onThemeRefresh(final ThemeInfo themeInfo)
	{
		// Each themed part is applied in its own try block, so a failing image or style leaves
		// only that part unthemed and the rest still apply.
		if (themeInfo == null || !themeInfo.isUsingNow())
			return;
		// 城市交换按钮
		boolean success = false;
		// 框内的换乘按钮
		try
		{
			// The same swap-button drawable goes to the city view and to every segment row through
			// the adapter.
			ThemeInfo.ViewStyle vs = themeInfo.getViewStyleById("busBtnRT");
			if (vs != null)
			{
				String rtPath = themeInfo.getLocalThemePath() + vs.imgNormalName;
				Bitmap rtBm = BitmapUtil.getInstance().getScaledBitmapFromFile(rtPath, DeviceInfoUtil.getPixelFromDip(46), DeviceInfoUtil.getPixelFromDip(46));
				if (rtBm != null)
				{
					BitmapDrawable rtDrawable = new BitmapDrawable(rtBm);
					cityChangeView.setButtonInsideBackground(rtDrawable);
					segmentAdapter.setInsideBackground(rtDrawable);
					success = true;
				}
			}
		}
		catch (Exception e)
		{
			LogUtil.e(e.getMessage());
		}
		// 圆圈内的换乘按钮
		try
		{
			ThemeInfo.ViewStyle vs = themeInfo.getViewStyleById("busBtnRTCircle");
			if (vs != null)
			{
				String rtPath = themeInfo.getLocalThemePath() + vs.imgNormalName;
				Bitmap rtBm = BitmapUtil.getInstance().getScaledBitmapFromFile(rtPath, DeviceInfoUtil.getPixelFromDip(46), DeviceInfoUtil.getPixelFromDip(46));
				if (rtBm != null)
				{
					BitmapDrawable rtCircleDrawable = new BitmapDrawable(rtBm);
					cityChangeView.setButtonCircleBackground(rtCircleDrawable);
					segmentAdapter.setCircleBackground(rtCircleDrawable);
					success = true;
				}
			}
		}
		catch (Exception e)
		{
			LogUtil.e(e.getMessage());
		}

		// The segment list is redrawn only when at least one swap drawable was set.
		if (success)
		{
			segmentAdapter.notifyDataSetChanged();
		}

		// 搜索按钮
		try
		{
			// When a themed background is applied to either search button, their text is cleared
			// and the height is recomputed from the image shape.
			final ThemeInfo.ViewStyle vs = themeInfo.getViewStyleById("busBtnSearch");
			boolean applied = false;
			if (vs != null)
			{
				// 背景
				applied |= FlightThemeDrawables.applyThemeStyle(vs, themeInfo, null, null, searchButton);
				applied |= FlightThemeDrawables.applyThemeStyle(vs, themeInfo, null, null, searchButtonAlt);
				// applied is the OR of both apply calls, so the relayout runs if either button
				// took the style.
				if (applied)
				{
					// Text is removed only once the themed background is in place.
					searchButton.setText("");
					searchButtonAlt.setText("");
					// 等按钮测量完成后再计算高度
					searchButton.post(new Runnable() {
						@Override
						public void run()
						{
							// Posted so the button has been measured. Height is the measured width
							// divided by the image aspect ratio: a width of 1000 px and an aspect
							// of 5.0 give 200 px. A zero or negative result throws inside the try
							// and falls back to the stored height below.
							int btnHeightFinal = 0, marginTopFinal = 0, marginBottomFinal = 0;
							try
							{
								// A failing aspect lookup leaves the height at 0, which also
								// triggers the fallback.
								double aspect = FlightThemeDrawables.getImageAspectRatio(vs.imgBackgroundNormalName, themeInfo);
								// A zero measured width gives 0 here, which is rejected by the
								// check below.
								btnHeightFinal = (int) (searchButton.getMeasuredWidth() / aspect);
								if (btnHeightFinal <= 0)
								{
									throw new IllegalArgumentException("Search button height must be positive.");
								}
							}
							catch (Exception e)
							{
								LogUtil.e(e.getMessage());
							}
							// margin
							try
							{
								marginTopFinal = FlightThemeDrawables.dipCodeToPixels(vs.marginTop);
							}
							catch (Exception e)
							{
								LogUtil.e(e.getMessage());
								marginTopFinal = 0; // 不必更新searchTopMarginPx
							}
							try
							{
								marginBottomFinal = FlightThemeDrawables.dipCodeToPixels(vs.marginBottom);
							}
							catch (Exception e)
							{
								LogUtil.e(e.getMessage());
								marginBottomFinal = 0; // 不必更新searchBottomMarginPx
							}
							// 应用布局
							if (btnHeightFinal <= 0)
							{
								// Each missing or non-positive value falls back to the last stored
								// one, so a partial theme changes only what it defines.
								btnHeightFinal = searchButtonHeightPx;
							}
							if (marginTopFinal <= 0)
							{
								marginTopFinal = searchTopMarginPx;
							}
							if (marginBottomFinal <= 0)
							{
								marginBottomFinal = searchBottomMarginPx;
							}
							// Stores the final values as the new fallbacks and reapplies the
							// height and padding.
							updateSearchButtonLayout(btnHeightFinal, marginTopFinal, marginBottomFinal);
						}
					});
				}
			}
		}
		catch (Exception e)
		{
			LogUtil.e(e.getMessage());
		}

		// 儿童、婴儿小图标
		try
		{
			// Each icon style is optional; a missing style leaves that icon at its layout default.
			ImageView image = (ImageView) ticketOptionLayout.findViewById(R.id.child_option_image);
			ThemeInfo.ViewStyle vs = themeInfo.getViewStyleById("busBtnChildren");
			if (vs != null)
			{
				FlightThemeDrawables.applyThemeStyle(vs, themeInfo, image, null, null);
			}
			image = (ImageView) ticketOptionLayout.findViewById(R.id.baby_option_image);
			vs = themeInfo.getViewStyleById("busBtnBaby");
			if (vs != null)
			{
				FlightThemeDrawables.applyThemeStyle(vs, themeInfo, image, null, null);
			}
			image = (ImageView) ticketOptionLayout.findViewById(R.id.ochoose_image);
			vs = themeInfo.getViewStyleById("busBtnOr");
			if (vs != null)
			{
				FlightThemeDrawables.applyThemeStyle(vs, themeInfo, image, null, null);
			}
			image = (ImageView) ticketOptionLayout.findViewById(R.id.child_correct);
			vs = themeInfo.getViewStyleById("busBtnChildren1");
			if (vs != null)
			{
				FlightThemeDrawables.applyThemeStyle(vs, themeInfo, image, null, null);
			}
			image = (ImageView) ticketOptionLayout.findViewById(R.id.baby_correct);
			vs = themeInfo.getViewStyleById("busBtnBaby1");
			if (vs != null)
			{
				FlightThemeDrawables.applyThemeStyle(vs, themeInfo, image, null, null);
			}
		}
		catch (Exception e)
		{
			LogUtil.e(e.getMessage());
		}

		// 按钮们
		if (buttonFragment != null)
		{
			// The button fragment applies the same theme to its own buttons.
			buttonFragment.onThemeRefresh(themeInfo);
		}
	}

	/**
	 * Binds the back button and the ad entry. The entry stays GONE until its image finishes
	 * loading, so an empty URL or a failed load never shows a blank ad.
	 */
	private void bindTopAdView(View topADView)
	{
		View backView = topADView.findViewById(R.id.back_to_home_button);
		backView.setOnClickListener(this);

		final View adEntry = topADView.findViewById(R.id.ls_ad);
		// Hidden on every bind, including the rebind after the ad response, until the image load
		// completes.
		adEntry.setVisibility(View.GONE);
		if (!topAdInfo.imageUrl.isEmpty())
		{
			ImageView topADImageView = (ImageView) topADView.findViewById(R.id.ls_ad_image);
			// The image listener is the only place that reveals the entry.
			ImageLoader.getInstance().displayImage(topAdInfo.imageUrl, topADImageView, null, new ImageLoadingListener() {

				@Override
				public void onLoadingStarted(String uri, View view)
				{

				}

				@Override
				public void onLoadingFailed(String uri, View view, FailReason failReason)
				{

				}

				@Override
				public void onLoadingComplete(String uri, View view, Bitmap completedBitmap)
				{
					// Shown only on a completed load; failed and cancelled loads keep it hidden.
					adEntry.setVisibility(View.VISIBLE);

				}

				@Override
				public void onLoadingCancelled(String uri, View view)
				{

				}
			});
			adEntry.setOnClickListener(this);
			// Dims the entry while pressed; the listener returns false, so the click listener
			// still receives the tap.
			adEntry.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					switch (event.getAction())
					{
					case MotionEvent.ACTION_DOWN:
						adEntry.setAlpha(0.8f);
						break;
					// ACTION_UP falls through to ACTION_CANCEL, so both restore full opacity.
					case MotionEvent.ACTION_UP:

					case MotionEvent.ACTION_CANCEL:
						adEntry.setAlpha(1.0f);
						break;
					default:
						break;
					}
					return false;
				}
			});
		}
	}

	/**
	 * Returns true only when it hid the bottom fragment's visible tip layout, and false when there
	 * was nothing to hide.
	 */
	public boolean removeLayerIfShowing()
	{
		if (bottomFragment != null && bottomFragment.mTipLayout != null && bottomFragment.mTipLayout.getVisibility() == View.VISIBLE)
		{
			bottomFragment.hideTipView();
			return true;
		}
		return false;
	}

	/**
	 * The same TopAdInfo object is handed to the sender; adServerCallback then rebinds the views
	 * that read it.
	 */
	private void loadTopAd(TopAdInfo info)
	{
		// Screen metrics are passed along with the request.
		SenderResultModel resultModel = FlightAdSender.getInstance().sendFlightGetInquireTopADInfo(info, getResources().getDisplayMetrics());
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
		builder.addServerInterface(adServerCallback);
		CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
	}

	/**
	 * Requests page messages for the current bean; messageServerCallback renders them.
	 */
	private void sendInquireMessage(FlightInquireCacheBean bean)
	{
		SenderResultModel resultModel = FlightCommonSender.getIns().sendInquirePageMessageSearch(bean);
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
		builder.addServerInterface(messageServerCallback);
		CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
	}

	/* lifecycle start */
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		// Sends the first-order check when the common util asks for it.
		super.onActivityCreated(savedInstanceState);
		// Checked on every activity creation; the util decides whether the check is due.
		if (FlightCommonUtil.isSendFirstOrderCheck())
			FlightCommonUtil.sendFirstOrderCheck();

		// Without a network the page is still logged, a network trace is sent, and a toast is
		// shown; the form stays usable.
		if (!NetworkStateUtil.checkNetworkState())
		{
			logInquirePage();
			FlightActionLogUtil.LogActionTraceForNetwork(this.actionTraceCode, PageCode, 1);
			CommonUtil.showToast("您的网络未连接，\n请重新设置后再试");
		}

		// 页面配置尚未加载时读取配置文件
		if (PageInfoConfigReader.getInstance().isFinishLoadedConfigXml() == false){
			PageInfoConfigReader.getInstance().readFile(R.raw.flight_page_info_config);
		}
	}

	/**
	 * Refreshes state that may have changed while away: the tab and tax flag (only after the
	 * restore), the cabin class from records, and past dates. It also reopens a pending passenger
	 * picker, resets the scroll, clears passenger and A/B caches, posts the hint check and drains
	 * the deferred runnables before super.onResume.
	 */
	@Override
	public void onResume()
	{
		// Before the loader finishes, the tab and tax flag are left to onLoadFinished.
		if (mIsLoadFinished)
		{
			selectTabByTripType();
			updateIncludeTax();
		}
		// Runs on every resume so a class chosen on another page shows up here.
		restoreClassFromRecord();// 恢复舱位筛选
		// Moves departure dates that are now too early forward.
		adjustDatesToToday();
		// Reopens the picker only once per request because the flag is cleared first.
		if (passengerDialogShowing)
		{
			passengerDialogShowing = false;
			showPassengerTypeSelect();
		}

		// One-shot scroll reset requested by a search or a hint tap.
		if (needResetScrollPostion)
		{
			if (fadingActionBar != null)
			{
				fadingActionBar.resetScrollPosition();
			}

			needResetScrollPostion = false;
		}
		// Passenger list and page-index caches are cleared on every resume.
		FlightPassengerSession.getInstance().clearPassengerListCache();
		FlightPassengerSession.getInstance().clearPassengerPageIndexCache();
		FlightABTestCache.getInstance().clearNonCommonContainer();// clear for nonCommonContainer
		// The hint check is posted to the root view's queue instead of running inline.
		if (rootView != null) {
			rootView.post(new Runnable() {
				@Override
				public void run() {
					showHintIfNeeded();
				}
			});
		}
		// Runs any work queued by postWhenAdded while the fragment was detached.
		runPendingRunnables();
		super.onResume();
	}

	/**
	 * Deferred work that needs the fragment to be added; runPendingRunnables drains it.
	 */
	private ArrayList<Runnable> pendingRunnables = new ArrayList<Runnable>();

	/**
	 * Queues the runnable and runs the whole queue at once if the fragment is already added;
	 * otherwise onResume drains it.
	 */
	private void postWhenAdded(Runnable r)
	{
		pendingRunnables.add(r);
		if (isAdded())
			runPendingRunnables();
	}

	/**
	 * Runs each queued runnable in order, then empties the queue.
	 */
	private void runPendingRunnables()
	{
		for (Runnable r : pendingRunnables)
			r.run();
		// Clearing after the loop means every queued item runs exactly once.
		pendingRunnables.clear();
	}

	/**
	 * Asks the bottom fragment to reset its entry fragment, deferred until the fragment is added.
	 */
	public void requestReloadXEntry()
	{
		postWhenAdded(new Runnable() {
			@Override
			public void run()
			{
				if (bottomFragment != null)
					bottomFragment.resetXEntryFragment();
			}
		});
	}

	/**
	 * Only stores the flag; onResume acts on it.
	 */
	public void setPassengerDialogShow(boolean show)
	{
		passengerDialogShowing = show;
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	/**
	 * Wires the city view's depart, arrive and swap actions.
	 */
	private void bindCityChangeView(final FlightCityChangeView cityChangeView)
	{
		cityChangeView.setDepartListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				/* 出发城市 */
				CtripActionLogUtil.logCode("c_departure_city");
				CityModelForFlightCityList departCity = inquireCacheBean.departCity;
				// Opens the city list with the current city so the list starts on its domestic or
				// international side.
				goCityList(true, departCity);
			}
		});
		cityChangeView.setArriverListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				/* 到达城市 */
				CtripActionLogUtil.logCode("c_arrive_city");
				CityModelForFlightCityList arriveCity = inquireCacheBean.arriveCity;
				goCityList(false, arriveCity);
			}
		});
		// The swap button drives an animation. The bean's cities are swapped at its start with
		// further taps disabled, and the end repaints the names, re-enables taps and records
		// pre-search action "C".
		cityChangeView.setAnimationEndListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation)
			{
				// Taps are blocked for the duration so a second swap cannot start mid-animation.
				cityChangeView.setCLickSwitch(false);
				swapCities();
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// Names are repainted from the already-swapped bean.
				cityChangeView.refreshAnimView();
				cityChangeView.setDepartText(FlightCommonUtil.getCityNameForDisplay(inquireCacheBean.departCity.cityModel));
				cityChangeView.setArriveText(FlightCommonUtil.getCityNameForDisplay(inquireCacheBean.arriveCity.cityModel));

				cityChangeView.setCLickSwitch(true);

				// 交换城市提前查询
				preSearchManager.addAction("C");
				// The return date is logged empty for one-way trips.
				logInquireAction("c_presearch_switch_city", isDomesticSearch(), DateUtil.CalendarStrBySimpleDateFormat(inquireCacheBean.departDate, 7),
						inquireCacheBean.tripType == TripTypeEnum.OW ? "" : DateUtil.CalendarStrBySimpleDateFormat(inquireCacheBean.returnDate, 7));
				// Pre-search may start now that the swapped cities are in the bean.
				preSearchManager.trySendPreSearch(FlightInquireFragmentV2.this, inquireCacheBean);
			}
		});
		// Built after all three listeners are set.
		cityChangeView.buildListener();
	}

	/**
	 * The adapter shares the bean's segment list; its swap callback copies the first segment into
	 * the single/return fields so the two layouts agree.
	 */
	private void initSegmentAdapter()
	{
		segmentAdapter.bindSegments(CtripBaseApplication.getInstance(), inquireCacheBean.segmentList, this);
		// The callback only acts when the list is not empty.
		segmentAdapter.setCallback(new SegmentAdapter.SegmentListener() {
			@Override
			public void onSwapAnimationStart()
			{
				if (inquireCacheBean.segmentList.size() > 0)
				{
					// Cities are cloned; the date string is shared.
					inquireCacheBean.departDate = inquireCacheBean.segmentList.get(0).departDate;
					inquireCacheBean.departCity = inquireCacheBean.segmentList.get(0).departCity.clone();
					inquireCacheBean.arriveCity = inquireCacheBean.segmentList.get(0).arriveCity.clone();
				}
			}
		});
		segmentListView.setAdapter(segmentAdapter);
	}

	// 计算出ListView的高度
	public void refreshMulityListView()
	{
		// Each row counts as 119 dp, so three segments give a list 357 dp tall (converted to
		// pixels), enough for every row to fit.
		int height = segmentAdapter.getCount() * DeviceInfoUtil.getPixelFromDip(119);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
		segmentListView.setLayoutParams(params);
	}

	// ------------------------------------------ SEG TAB
	public void initRadioGroup()
	{
		// top tab
		String[] tabNames = CtripBaseApplication.getInstance().getResources().getStringArray(R.array.flight_inquire_tab);
		// Both tab groups get the same labels from the resource array, so index 0, 1 and 2 mean
		// the same trip type in each.
		tabSingleOrReturn.setTabItemArrayText(Arrays.asList(tabNames));
		tabSingleOrReturn.setOnTabItemSelectedListener(new FlightTabGroupButton.OnTabItemSelectedListener() {
			@Override
			public void onTabItemSelected(final int index)
			{

				// Acts only when neither group already shows this index. The mirrored click posted
				// below then finds its own index equal and does nothing, which stops the two
				// groups from echoing each other.
				if (tabSingleOrReturn.getIndex() != index && topTabContentView.getIndex() != index)
				{
					selectTab(index);

					// The other group is updated on a later message, after this selection
					// completes.
					topTabContentView.post(new Runnable() {
						@Override
						public void run()
						{
							if (topTabContentView != null)
							{
								topTabContentView.setSelectedButton(index);
							}

						}
					});
					// 程序触发的切换不进行提前查询，只针对单程和往返进行提前查询
					if (!tabSingleOrReturn.getIsUsePerformClick())
					{
						if (index == 0 || index == 1)
						{
							// Single tab records pre-search action "A" and round-trip tab records
							// "B", then the manager decides whether to pre-search.
							preSearchManager.addAction(index == 0 ? "A" : "B");
							logInquireAction(index == 0 ? "c_presearch_single_tab" : "c_presearch_return_tab", isDomesticSearch(), DateUtil.CalendarStrBySimpleDateFormat(
									inquireCacheBean.departDate, 7),
									index == 0 ? "" : DateUtil.CalendarStrBySimpleDateFormat(inquireCacheBean.returnDate, 7));
							preSearchManager.trySendPreSearch(FlightInquireFragmentV2.this, inquireCacheBean);
						}
					}
				}
				// Logged on every selection from this group; any index other than 0 logs
				// "flight_round".
				CtripActionLogUtil.logMarketing(index == 0 ? "flight_single" : "flight_round", null);
			}
		});

		topTabContentView.setTabItemArrayText(Arrays.asList(tabNames));
		// Same mirroring as the first group, but selecting here first scrolls the action bar to
		// the top unless the group's index is still -1.
		topTabContentView.setOnTabItemSelectedListener(new CtripFlightRadioGroup.OnTabItemSelectedListener() {
			@Override
			public void onTabItemSelected(final int index)
			{
				// The equality check suppresses the echo from the other group's posted selection.
				if (topTabContentView.getIndex() != index && tabSingleOrReturn.getIndex() != index)
				{
					// A group still at index -1 skips the scroll.
					if (topTabContentView.getIndex() != -1)
					{
						fadingActionBar.scrollToTop();
					}

					selectTab(index);
					tabSingleOrReturn.post(new Runnable() {
						@Override
						public void run()
						{
							tabSingleOrReturn.setSelectedButton(index);
						}
					});

					// Only user clicks on tab 0 or 1 record pre-search actions.
					if (!topTabContentView.getIsUsePerformClick() && (index == 0 || index == 1))
					{
						preSearchManager.addAction(index == 0 ? "A" : "B");
						logInquireAction(index == 0 ? "c_presearch_single_tab" : "c_presearch_return_tab", isDomesticSearch(), DateUtil.CalendarStrBySimpleDateFormat(
								inquireCacheBean.departDate, 7),
								index == 0 ? "" : DateUtil.CalendarStrBySimpleDateFormat(inquireCacheBean.returnDate, 7));
						preSearchManager.trySendPreSearch(FlightInquireFragmentV2.this, inquireCacheBean);
					}
				}
			}
		});
	}

	/**
	 * Clicks the tab that matches the bean's trip type in both groups. For one-way and round trip
	 * it sets the perform-click flag first, so the listeners treat the click as programmatic and
	 * skip pre-search.
	 */
	private void selectTabByTripType()
	{
		if (inquireCacheBean.tripType == TripTypeEnum.OW)
		{
			// Both groups are flagged before either click, so neither listener records a
			// pre-search action.
			tabSingleOrReturn.setIsUsePerformClick(true);
			topTabContentView.setIsUsePerformClick(true);

			tabSingleOrReturn.mRadioButton0.performClick();
			topTabContentView.getRadioButton(0).performClick();
		}
		else if (inquireCacheBean.tripType == TripTypeEnum.RT)
		{
			tabSingleOrReturn.setIsUsePerformClick(true);
			topTabContentView.setIsUsePerformClick(true);

			tabSingleOrReturn.mRadioButton1.performClick();
			topTabContentView.getRadioButton(1).performClick();
		}
		else if (inquireCacheBean.tripType == TripTypeEnum.MT)
		{
			// Multi-segment clicks are not flagged; the listeners only pre-search for index 0 or 1
			// anyway.
			tabSingleOrReturn.mRadioButton2.performClick();
			topTabContentView.getRadioButton(2).performClick();
		}
	}

	/**
	 * Tab clicks always allow the domestic class mode to be restored when leaving multi-segment.
	 */
	private void selectTab(int index)
	{
		switchTripTab(index, true);
	}

	/**
	 * Maps the trip type to a tab index (round trip 1, multi 2, anything else 0) and switches
	 * without any click animation on the tab groups.
	 */
	public void performTabButtonClick()
	{
		int tabIndex = 0;
		switch (inquireCacheBean.tripType)
		{
		case RT:
			tabIndex = 1;
			break;
		case MT:
			tabIndex = 2;
			break;
		default:
			tabIndex = 0;
			break;
		}

		selectTab(tabIndex);
	}

	/**
	 * Applies a tab. Transitions depend on the previous tab (currentTabIndex), so that field is
	 * only updated at the end.
	 */
	private void switchTripTab(int tabIndex, boolean needAdjustCity)
	{
		if (tabIndex == 0)
		{
			/* 单程的时候 */
			singleTripContainer.setVisibility(View.VISIBLE);
			multiTripContainer.setVisibility(View.GONE);
			// Leaving multi-segment for one-way with domestic cities restores the domestic cabin
			// mode, since multi-segment is always treated as international.
			if (currentTabIndex == 2 && needAdjustCity)
			{
				if (isDomesticCities())
				{
					switchDomesticMode(true);
				}
			}
			else if (currentTabIndex == 1)
			{
				// Coming from round trip, any running city-swap animation is cancelled.
				cityChangeView.cancelAnimation();
			}
			inquireCacheBean.tripType = TripTypeEnum.OW;
			// Only a switch from multi-segment plays the layout snapshot slide.
			if (currentTabIndex == 2)
			{
				switchLayoutType(InquireLayoutType.SingleOrReturn);
			}

			setDateText(departDateView, inquireCacheBean.departDate);
			// The return date slides out rather than being hidden instantly.
			animateReturnDateOut();
			cityChangeView.setDepartText(FlightCommonUtil.getCityNameForDisplay(inquireCacheBean.departCity.cityModel));
			cityChangeView.setArriveText(FlightCommonUtil.getCityNameForDisplay(inquireCacheBean.arriveCity.cityModel));

			logInquirePage();// log
			CtripActionLogUtil.logCode("c_one_way");
		}
		else if (tabIndex == 1)
		{
			/* 往返的时候 */
			singleTripContainer.setVisibility(View.VISIBLE);
			multiTripContainer.setVisibility(View.GONE);
			returnDateView.setVisibility(View.VISIBLE);
			// Leaving multi-segment with domestic cities restores domestic class mode. Otherwise,
			// from one-way, the swap animation is cancelled and the return date slides in.
			if (currentTabIndex == 2 && needAdjustCity)
			{
				if (isDomesticCities())
				{
					switchDomesticMode(true);
				}
			}
			else if (currentTabIndex == 0)
			{
				// Coming from one-way, the return field animates in.
				cityChangeView.cancelAnimation();
				animateReturnDateIn();
			}
			inquireCacheBean.tripType = TripTypeEnum.RT;
			if (currentTabIndex == 2)
			{
				switchLayoutType(InquireLayoutType.SingleOrReturn);
			}
			// A departure after the return moves the return to departure plus 2 (domestic) or 3
			// (international) steps through calculateCalendar, capped at maxCalendar.
			if (DateUtil.firstCalendarAfterSecondCalendar(str2Cal(inquireCacheBean.departDate), str2Cal(inquireCacheBean.returnDate), 2))
			{
				Calendar minCalender = DateUtil.calculateCalendar(str2Cal(inquireCacheBean.departDate), 5, isDomesticSearch() ? 2 : 3);
				Calendar cal = minCalender;
				// A moved return date that passes maxCalendar is replaced by maxCalendar itself.
				if (DateUtil.firstCalendarAfterSecondCalendar(minCalender, maxCalendar, 2))
				{
					cal = maxCalendar;
				}
				inquireCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(cal, 6);
			}
			setDateText(departDateView, inquireCacheBean.departDate);
			setDateText(returnDateView, inquireCacheBean.returnDate);

			cityChangeView.setDepartText(FlightCommonUtil.getCityNameForDisplay(inquireCacheBean.departCity.cityModel));
			cityChangeView.setArriveText(FlightCommonUtil.getCityNameForDisplay(inquireCacheBean.arriveCity.cityModel));

			logInquirePage();// log
			CtripActionLogUtil.logCode("c_round");
		}
		else if (tabIndex == 2)
		{
			/* 多程的时候 */
			singleTripContainer.setVisibility(View.GONE);
			multiTripContainer.setVisibility(View.VISIBLE);
			// Both single tabs slide to the multi layout.
			if (currentTabIndex == 0 || currentTabIndex == 1)
			{
				switchLayoutType(InquireLayoutType.Multi);
			}
			// Domestic cities switch the cabin mode to international, because isDomesticSearch is
			// false for every multi-segment search.
			if (isDomesticCities())
			{
				switchDomesticMode(false);
			}
			inquireCacheBean.tripType = TripTypeEnum.MT;
			// 如果超出限制则隐藏‘添加航程’按钮
			int segmentMaxCount = StringUtil.toInt(FlightCommonUtil.getStaticDataByKey("IntlFlightMTRouteLength", "4"));
			// With the default limit of "4", four restored segments hide the add button on
			// entering this tab.
			if (inquireCacheBean.segmentList.size() >= segmentMaxCount)
			{
				mBtnJourneyPlus.setVisibility(View.GONE);
			}
			// The list is resized to the current segment count before the adapter redraws.
			refreshMulityListView();
			segmentAdapter.notifyDataSetChanged();
			logPage("flight_int_inquire");// log
			CtripActionLogUtil.logCode("c_multi");
		}
		// Updated last so the branches above compare against the tab being left.
		currentTabIndex = tabIndex;
	}

	/**
	 * Logs the inland or international page code depending on the current route.
	 */
	private void logInquirePage()
	{
		if (isDomesticSearch())
		{
			logPage("flight_inland_inquire");
		}
		else
		{
			logPage("flight_int_inquire");
		}
	}

	// GUID
	private void generateGuid()
	{
		// A null bean gets no GUID.
		if (inquireCacheBean != null)
		{
			inquireCacheBean.gUID = GUIDGenerator.generate();
		}
	}

	/**
	 * Logs a page view only when the code changes: two calls with "flight_inland_inquire" in a row
	 * log once.
	 */
	private void logPage(String pageCode)
	{
		// PageCode is the inherited current page code and is replaced before logging.
		if (pageCode != null && !PageCode.equals(pageCode))
		{
			PageCode = pageCode;
			CtripActionLogUtil.logPage(pageCode);
		}
	}

	/**
	 * Applies cities, dates and trip type that the activity holds from parsing, overriding the
	 * restored values. Each value is cleared on the activity right after use, so a later restore
	 * does not apply it again.
	 */
	private void applyParsedCities()
	{
		if (getActivity() != null)
		{
			CityModelForFlightCityList departParseCityModel = ((FlightInquireActivity) getActivity()).getParseCity(true);

			// A null parsed city leaves the restored city in place.
			if (departParseCityModel != null)
			{
				setDepartCity(departParseCityModel, "");
				((FlightInquireActivity) getActivity()).setParseCity(true, null);
			}

			CityModelForFlightCityList arriveParseCityModel = ((FlightInquireActivity) getActivity()).getParseCity(false);
			if (arriveParseCityModel != null)
			{
				setArriveCity(arriveParseCityModel, "");
				((FlightInquireActivity) getActivity()).setParseCity(false, null);
			}

			String departDate = ((FlightInquireActivity) getActivity()).getParseDate(true);
			if (!StringUtil.emptyOrNull(departDate))
			{
				inquireCacheBean.departDate = departDate;
				((FlightInquireActivity) getActivity()).setParseDate(true, null);

			}

			String returnDate = ((FlightInquireActivity) getActivity()).getParseDate(false);
			if (!StringUtil.emptyOrNull(returnDate))
			{
				inquireCacheBean.returnDate = returnDate;
				((FlightInquireActivity) getActivity()).setParseDate(false, null);

			}

			// A parsed trip type of 0 means nothing to apply.
			int tripType = ((FlightInquireActivity) getActivity()).getParseTripType();

			// 1 maps to one-way and 2 to round trip. Any other non-zero value is cleared without
			// changing the bean.
			if (tripType != 0)
			{
				if (tripType == 1)
				{
					inquireCacheBean.tripType = TripTypeEnum.OW;
				}
				else if (tripType == 2)
				{
					inquireCacheBean.tripType = TripTypeEnum.RT;
				}
				((FlightInquireActivity) getActivity()).setParseTripType(0);
			}
		}
	}

	// 交换出发与到达城市
	private void swapCities()
	{
		// Both sides are cloned before swapping, so the bean never holds the same city object on
		// both sides.
		CityModelForFlightCityList departCity = inquireCacheBean.departCity.clone();
		CityModelForFlightCityList arriveCity = inquireCacheBean.arriveCity.clone();
		inquireCacheBean.departCity = arriveCity;
		inquireCacheBean.arriveCity = departCity;
	}

	/**
	 * Renders a date field. The fixed placeholder "可选返程" is shown in the 18 style. Any other value
	 * is parsed and shown as a date plus a flag in the 14 style, and an unparseable value leaves
	 * the view unchanged.
	 */
	private void setDateText(CtripTextView dateView, String singleDateStr)
	{
		if (dateView != null)
		{
			// The placeholder is compared by exact string match before any date parsing.
			if (singleDateStr.equals("可选返程"))
			{
				SpannableString value = new SpannableString(singleDateStr);
				value.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_text_size_18), 0, singleDateStr.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				dateView.setText(value);
			}
			else
			{
				// A null calendar from parsing skips the update entirely, including the log call.
				Calendar singleDate = DateUtil.getCalendarByDateTimeStr(singleDateStr);
				if (singleDate != null)
				{
					// The fill-date log is wrapped so a logging failure cannot stop the text
					// update.
					try
					{
						Map<String, Object> tags = new HashMap<String, Object>();
						String formatDate = DateUtil.getCalendarStrBySimpleDateFormat(singleDate, 6);
						tags.put("date", formatDate);
						CtripActionLogUtil.logCode("c_fill_date", tags);
					}
					catch (Exception e)
					{

					}
					SpannableStringBuilder dateBuilder = new SpannableStringBuilder();
					dateBuilder.append(DateUtil.getCalendarStrBySimpleDateFormat(singleDate, 11));
					String dateFlag = "";
					// Domestic searches first try a relative-day label. If that is empty, a
					// holiday name is used, and if that is empty too, the weekday.
					if (isDomesticSearch())
					{
						dateFlag = DateUtil.getFiveDateStrCompareToDay(singleDateStr);
					}
					if (TextUtils.isEmpty(dateFlag))
					{
						dateFlag = DateUtil.getHolidayString(singleDateStr);
						if (TextUtils.isEmpty(dateFlag))
						{
							dateFlag = DateUtil.getShowWeekByCalendar2(singleDate);
						}
					}
					dateBuilder.append(dateFlag);
					// The smaller style covers only the appended flag, computed from its length at
					// the end of the builder.
					dateBuilder.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flight_text_size_14), dateBuilder.length()
							- dateFlag.length(), dateBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					dateView.setText(dateBuilder);
				}
			}

		}
	}

	/**
	 * Starts a search from the current form. One-way and round trip go through the default branch,
	 * and multi-segment is validated segment by segment first.
	 */
	protected void inquireFlight()
	{
		switch (inquireCacheBean.tripType)
		{
		// Also covers any trip type other than MT.
		default:
		{
			FlightCityModel departCity = inquireCacheBean.departCity.cityModel;
			FlightCityModel arriveCity = inquireCacheBean.arriveCity.cityModel;
			// Domestic means both cities are Domestic; a single international end makes the search
			// international.
			boolean isDomesticSearch = (FlightCityModel.CountryEnum.Domestic.equals(departCity.countryEnum) && FlightCityModel.CountryEnum.Domestic
					.equals(arriveCity.countryEnum));
			// A failing city pair stops here without a search or a marketing log.
			if (!checkCityPair(isDomesticSearch))
				break;
			applyClassSelection(isDomesticSearch);
			// Domestic routes go to the inland list; international one-way uses 1 segment and
			// round trip 2.
			if (isDomesticSearch)
				searchInland();
			else
				if (inquireCacheBean.tripType == TripTypeEnum.OW)
					searchGlobalFlights(1);
				else if (inquireCacheBean.tripType == TripTypeEnum.RT)
					searchGlobalFlights(2);
			// Marketing code built as flight_inland_<depart code>.<arrive code> or
			// flight_int_<...>.
			String defineCode = "flight_" + (isDomesticSearch ? "inland" : "int") + "_" + inquireCacheBean.departCity.cityModel.cityCode + "."
					+ inquireCacheBean.arriveCity.cityModel.cityCode;
			CtripActionLogUtil.logMarketing(defineCode, null);
		}
			break;
		// Multi-segment search. An empty list returns without a search.
		case MT:
		{
			// A null or empty segment list ends the search quietly.
			if (inquireCacheBean.segmentList == null || inquireCacheBean.segmentList.isEmpty())
				break;

			int segNum = inquireCacheBean.segmentList.size();
			FlightCityModel departCity, arriveCity;
			// Holds the first city in the counted segments that has no code or cannot be searched
			// without an airport.
			String untrainedCity = "";
			// 去掉最后一段如果没有目的地的话
			if (StringUtil.emptyOrNull(inquireCacheBean.segmentList.get(segNum - 1).arriveCity.cityModel.cityCode)
					&& inquireCacheBean.segmentList.get(segNum - 1).arriveCity.cityModel.cityID == 0)
				--segNum;
			// A trailing segment without an arrival code and with cityID 0 is not counted: three
			// segments whose last one is open give segNum 2.
			boolean isDomesticSearch = true;
			for (int i = 0; i < segNum; ++i)
			{
				departCity = inquireCacheBean.segmentList.get(i).departCity.cityModel;
				arriveCity = inquireCacheBean.segmentList.get(i).arriveCity.cityModel;
				if (!FlightCityModel.CountryEnum.Domestic.equals(departCity.countryEnum))
					if (isDomesticSearch)
						isDomesticSearch = false;
				if (!FlightCityModel.CountryEnum.Domestic.equals(arriveCity.countryEnum))
					if (isDomesticSearch)
						isDomesticSearch = false;
				// Only the first such city is kept, departure checked before arrival.
				if (StringUtil.isEmpty(untrainedCity) && (StringUtil.isEmpty(departCity.cityCode) || departCity.isNoAirportSupportSearch))
				{
					untrainedCity = departCity.cityName;
				}
				if (StringUtil.isEmpty(untrainedCity) && (StringUtil.isEmpty(arriveCity.cityCode) || arriveCity.isNoAirportSupportSearch))
				{
					untrainedCity = arriveCity.cityName;
				}
				// A segment from a city to itself shows a dialog and stops the whole search.
				if (departCity.cityCode.equals(arriveCity.cityCode) && departCity.cityID == arriveCity.cityID)
				{
					showSingleDialog(CtripBaseApplication.getInstance().getString(R.string.tip), "出发和到达不能为同一城市", "", true, true, null);
					return;
				}
			}

			// Three or more segments need every city to have an airport and at least one
			// international city; then all are searched as one international trip.
			if (segNum > 2)
			{
				if (!StringUtil.isEmpty(untrainedCity))
				{
					String content = "城市" + untrainedCity + "无机场不支持多程查询，可选择" + untrainedCity + "的邻近机场查询";
					CommonUtil.showToast(content);
					break;
				}
				if (isDomesticSearch)
				{
					showSingleDialog(CtripBaseApplication.getInstance().getString(R.string.tip), "暂不支持国内多程查询，请至少输入1个国际城市或港澳台城市", "确认", true, true, null);
					break;
				}
				// -------------------- do n-segment inquire
				searchGlobalFlights(segNum);
				break;
			}

			// Two segments that reverse each other (A to B, then B to A) are searched as a round
			// trip; any other pair is searched as a two-segment international trip.
			if (segNum == 2)
			{
				// Uses the city models' equals on both crossings.
				if (inquireCacheBean.segmentList.get(0).departCity.cityModel.equals(inquireCacheBean.segmentList.get(1).arriveCity.cityModel)
						&& inquireCacheBean.segmentList.get(1).departCity.cityModel.equals(inquireCacheBean.segmentList.get(0).arriveCity.cityModel))
				{
					// The trip type stays RT afterwards, so saveLastRecord in onClick records a
					// round trip.
					inquireCacheBean.tripType = TripTypeEnum.RT;
					if (isDomesticSearch)
					{
						// -------------------- do 2-segment return inquire
						inquireCacheBean.departDate = inquireCacheBean.segmentList.get(0).departDate;
						inquireCacheBean.returnDate = inquireCacheBean.segmentList.get(1).departDate;
						inquireCacheBean.departCity = inquireCacheBean.segmentList.get(0).departCity.clone();
						inquireCacheBean.arriveCity = inquireCacheBean.segmentList.get(1).departCity.clone();
						// The first segment's cities and dates are copied into the single fields
						// so checkCityPair and searchInland see them.
						if (checkCityPair(isDomesticSearch))
						{
							// saveFilterClass narrows the index to the domestic list before the
							// inland search.
							saveFilterClass();
							searchInland();
						}
						break;
					}
					else
					{
						// -------------------- do 2-segment return inquire
						inquireCacheBean.departCity = inquireCacheBean.segmentList.get(0).departCity.clone();
						inquireCacheBean.arriveCity = inquireCacheBean.segmentList.get(1).departCity.clone();
						// Passes isRT so fillSegments clones both segments.
						if (checkCityPair(isDomesticSearch))
						{
							// For the international round trip, the cities are synced above for
							// the check; the dates are synced inside fillSegments (isRT true).
							searchGlobalList(segNum, true, false);
						}
						break;
					}
				}
				else
				{
					// Non-reversed pairs face the same airport and domestic checks as longer
					// trips.
					if (!StringUtil.isEmpty(untrainedCity))
					{
						String content = "城市" + untrainedCity + "无机场不支持多程查询，可选择" + untrainedCity + "的邻近机场查询";
						CommonUtil.showToast(content);
						break;
					}
					if (isDomesticSearch)
					{
						showSingleDialog(CtripBaseApplication.getInstance().getString(R.string.tip), "暂不支持国内多程查询，请至少输入1个国际城市或港澳台城市", "确认", true, true, null);
						break;
					}
					// -------------------- do 2-segment inquire
					searchGlobalFlights(segNum);
					break;
				}
			}

			// A single counted segment asks for confirmation instead of searching.
			if (segNum == 1)
			{
				String message1 = "您本次查询的是单程，是否确定继续查询？";
				// The dialog tag routes its negative button to onNegtiveBtnClick, which converts
				// the first segment into a one-way search.
				FlightCommonUtil.showExcute(this, "", message1, "修改行程", "继续查询", false, true, MULITIPLE_TO_SINGLE_TAG);
			}

		}
		}
	}

	/**
	 * Checks the single-trip city pair and returns whether the search may go on. A missing city
	 * fails silently, identical cities show a dialog, two airportless cities show a dialog, and
	 * one airportless city fails with a toast only when the parameter is false. For example, a
	 * domestic call with one airportless city still returns true.
	 */
	private boolean checkCityPair(boolean isInlandRT)
	{
		FlightCityModel departCity = inquireCacheBean.departCity.cityModel;
		FlightCityModel arriveCity = inquireCacheBean.arriveCity.cityModel;
		boolean ret = true;
		// A city counts as missing when it is null, or has an empty code together with a cityID of
		// 0 or less.
		if (departCity == null || arriveCity == null || ((StringUtil.emptyOrNull(departCity.cityCode) && departCity.cityID <= 0))
				|| ((StringUtil.emptyOrNull(arriveCity.cityCode) && arriveCity.cityID <= 0)))
		{
			ret = false;
		}
		else if (departCity.cityID > 0 && arriveCity.cityID > 0 && departCity.cityID == arriveCity.cityID)
		{
			// Same-city detection uses IDs when both are positive, otherwise codes when both are
			// present.
			showSingleDialog(CtripBaseApplication.getInstance().getString(R.string.tip), "出发和到达不能为同一城市", "", true, true, null);
			ret = false;
		}
		else if (!StringUtil.isEmpty(departCity.cityCode) && !StringUtil.isEmpty(arriveCity.cityCode) && departCity.cityCode.equals(arriveCity.cityCode))
		{
			showSingleDialog(CtripBaseApplication.getInstance().getString(R.string.tip), "出发和到达不能为同一城市", "", true, true, null);
			ret = false;
		}
		else if (inquireCacheBean.departCity.cityModel.isNoAirportSupportSearch && inquireCacheBean.arriveCity.cityModel.isNoAirportSupportSearch)
		{
			// Both ends without airports always fail, whatever the parameter.
			String message = "您选择的城市均无机场，建议您预订火车票";
			showSingleDialog(CtripBaseApplication.getInstance().getString(R.string.tip), message, "", true, true, null);
			ret = false;
		}
		else if (inquireCacheBean.departCity.cityModel.isNoAirportSupportSearch || inquireCacheBean.arriveCity.cityModel.isNoAirportSupportSearch)
		{
			String lastWord = "";
			String cityName = "";
			if (inquireCacheBean.departCity.cityModel.isNoAirportSupportSearch)
			{
				cityName = inquireCacheBean.departCity.cityModel.cityName;
				lastWord = "出发城市“" + cityName + "”";
			}
			else if (inquireCacheBean.arriveCity.cityModel.isNoAirportSupportSearch)
			{
				cityName = inquireCacheBean.arriveCity.cityModel.cityName;
				lastWord = "到达城市“" + cityName + "”";
			}
			// The parameter receives the domestic flag from every caller, so domestic routes
			// tolerate one airportless end.
			if (!isInlandRT)
			{
				String content = lastWord + "不支持国际航班预订，可选择" + cityName + "的邻近机场预订";
				CommonUtil.showToast(content);
				ret = false;
			}
		}
		return ret;
	}

	/**
	 * @param segNum
	 *            totalSegmentNum
	 */
	private void searchGlobalFlights(int segNum)
	{
		// Plain international search: segments come from the form for one-way and round trip, or
		// from the segment list for multi-segment.
		searchGlobalList(segNum, false, false);
	}

	/**
	 * Chooses how to open the international list. A pre-search with flights opens it directly, a
	 * pre-search still in flight is joined, and an absent or empty pre-search leads to a fresh
	 * search. The pre-search result and session are cleared afterwards in every case.
	 */
	private void searchGlobalList(int segNum, boolean isRT, boolean isUseOwsegments)
	{
		// Notifies the bottom fragment before any page opens.
		if (bottomFragment != null)
		{
			bottomFragment.onSendGlobalSearch();
		}
		// The current trace is stored on the bean so the list page can carry it.
		inquireCacheBean.actionTraceModel.actionTrace = getActionTrace();

		// Type 2 asks the manager for an international pre-search result.
		FlightPreSearchResultModel preSearchModel = preSearchManager.getPreSearchResult(inquireCacheBean, 2);
		if (preSearchModel != null && preSearchModel.intlListCacheBean != null)
		{
			IntFlightListBaseCacheBean intlListBean = preSearchModel.intlListCacheBean;
			// Flights already fetched: pre-search type "1" is recorded and the list opens without
			// a new request.
			if (intlListBean.intFlightInforItemList.size() > 0)
			{
				FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtInquireFragment(inquireCacheBean, isDomesticCities()), "preSearchType", "1");
				// 优先尝试打开 RN 列表页
				boolean openRNFail = FlightABTestUtilLocal.getIsGoIntlFlightListRNPage() && openGlobalH5List() ? false : true;
				// The RN/H5 page is tried only when the A/B flag is on, and the native list opens
				// when the flag is off or no URL could be built.
				if (openRNFail)
				{
					openGlobalListActivity(intlListBean);
					logPreSearchHit(intlListBean.preSearchViewModel, false);
				}
			}
			else if (!intlListBean.preSearchViewModel.isPreSearchServiceBack)
			{
				// Pre-search not yet back: type "2" is recorded and the page waits on the
				// pre-search's own sender result.
				FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtInquireFragment(inquireCacheBean, isDomesticCities()), "preSearchType", "2");
				// Marks the bean as waiting so the list page knows the request is still pending.
				intlListBean.preSearchViewModel.isPreSearchOntheWay = true;
				// 优先尝试打开 RN 列表页
				boolean openRNFail = FlightABTestUtilLocal.getIsGoIntlFlightListRNPage() && openGlobalH5List() ? false : true;
				if (openRNFail)
				{
					// Reuses the pre-search sender result instead of sending a new request.
					sendGlobalListSearch(intlListBean, preSearchModel.senderResultModel);
					logPreSearchHit(intlListBean.preSearchViewModel, false);
				}
			}
			else
			{
				// Pre-search came back empty: type "0" and a fresh search.
				FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtInquireFragment(inquireCacheBean, isDomesticCities()), "preSearchType", "0");
				sendGlobalSearch(segNum, isRT, isUseOwsegments);
			}
		}
		else
		{
			FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtInquireFragment(inquireCacheBean, isDomesticCities()), "preSearchType", "0");
			sendGlobalSearch(segNum, isRT, isUseOwsegments);
		}
		// Clearing happens after every branch, so a pre-search result is used at most once.
		clearPreSearchResult(preSearchModel, 2);
		clearPreSearchData();
	}

	/**
	 * Opens the native international list with an already filled cache bean, using request code
	 * 28929, the same code as sendGlobalListSearch.
	 */
	private void openGlobalListActivity(IntFlightListBaseCacheBean cacheBean)
	{
		Bundle bundle = new Bundle();
		CtripPageExchangeModel exchangeModel = new CtripPageExchangeModel();
		exchangeModel.setViewData(cacheBean);
		bundle.putParcelable("CtripBaseExchangeModel", exchangeModel);
		Intent intent = new Intent(FoundationContextHolder.context, GlobalListActivityForGo.class);
		intent.putExtras(bundle);
		// Started through the activity so the result returns to it.
		getActivity().startActivityForResult(intent, 28929);
	}

	/**
	 * Builds the international list bean from the form, then tries the RN/H5 page and falls back
	 * to a native request when that is off or fails.
	 */
	private void sendGlobalSearch(int segNum, boolean isRT, boolean isUseOwsegments)
	{
		IntFlightListBaseCacheBean bean = new IntFlightListBaseCacheBean();
		// The bean is filled before the H5 attempt, and fillSegments may sync the single fields
		// from segments, so the H5 parameters read the synced values.
		setIntlListData(bean, segNum, isRT, isUseOwsegments);
		// 优先尝试打开 RN 列表页
		boolean openRNFail = FlightABTestUtilLocal.getIsGoIntlFlightListRNPage() && openGlobalH5List() ? false : true;
		// Native fallback: sends the go-trip request with main-page operate source and jumps to
		// the list with it.
		if (openRNFail)
		{
			SenderResultModel resultModel = IntFlightListGoSender.getInstance().sendIntlFlightSearchGoTrip(bean, FlightIntlOperateSource.MainPage.getValue(), "", "", null);
			sendGlobalListSearch(bean, resultModel);
		}
	}

	/**
	 * Opens the list URL in the H5 container when parameters could be built, and returns whether
	 * it opened.
	 */
	private boolean openGlobalH5List()
	{
		boolean success = false;
		String param = buildGlobalListParams();
		String target = FlightListCartridgeUrls.getBaseListUrl() + param;
		// Requires both a non-empty target and non-empty parameters.
		if (!StringUtil.isEmpty(target) && !StringUtil.isEmpty(param))
		{
			CtripH5Manager.openUrl(getContext(), target, null);
			// The jump log is wrapped so a logging failure does not change the result.
			try
			{
				Map<String, Object> tags = new HashMap<String, Object>();
				tags.put("url", target);
				CtripActionLogUtil.logCode("c_jump_flt_intl", tags);
			}
			catch (Exception e)
			{
			}
			success = true;
		}
		return success;
	}

	/**
	 * Builds the query string for the H5 list. For one adult, psgList before encoding is
	 * [{"psgType":1,"count":1},{"psgType":2,"count":0},{"psgType":3,"count":0}]. The filter
	 * carries one item of type 4 with "dep=<airport>,ari=<airport>". Multi-segment adds a segs
	 * array and tripType=4, round trip adds adate and tripType=2, and one-way sends tripType=1.
	 */
	private String buildGlobalListParams()
	{
		StringBuilder params = new StringBuilder();
		try
		{
			params.append("&isPreSearch=false");
			params.append("&isPreSearchOnTheWay=false");
			// The cabin value is parsed to an int with StringUtil.toInt.
			params.append("&cartridge=" + StringUtil.toInt(inquireCacheBean.intFilterClassSimpleModel.dataValue));
			params.append("&operateSource=" + 1);
			// psgList
			JSONArray psgList = new JSONArray();
			// Passenger types are numbered 1 adult, 2 child, 3 baby in the order they are added.
			JSONObject adult = new JSONObject();
			adult.put("psgType", 1);
			adult.put("count", inquireCacheBean.adultTicketsCount);
			psgList.put(adult);
			JSONObject child = new JSONObject();
			child.put("psgType", 2);
			child.put("count", inquireCacheBean.childTicketsCount);
			psgList.put(child);
			JSONObject baby = new JSONObject();
			baby.put("psgType", 3);
			baby.put("count", inquireCacheBean.babyTicketsCount);
			psgList.put(baby);
			params.append("&psgList=" + FlightUrls.getURLEncode(psgList.toString()));
			// filter
			JSONArray filter = new JSONArray();
			// The airport filter always uses the single-trip cities, even for multi-segment.
			JSONObject airport = new JSONObject();
			airport.put("ItemType", 4);
			String dep = "dep=" + inquireCacheBean.departCity.cityModel.airportCode;
			String ari = "ari=" + inquireCacheBean.arriveCity.cityModel.airportCode;
			airport.put("ItemValue", dep + "," + ari);
			filter.put(airport);
			params.append("&filter=" + FlightUrls.getURLEncode(filter.toString()));
			// Each segment contributes codes, names and its departure date in format 7.
			if (inquireCacheBean.tripType == TripTypeEnum.MT)
			{
				// multi
				JSONArray segs = new JSONArray();
				for (MulityFlightSegmentViewModel seg : inquireCacheBean.segmentList)
				{
					JSONObject segJson = new JSONObject();
					segJson.put("dcode", seg.departCity.cityModel.cityCode);
					segJson.put("acode", seg.arriveCity.cityModel.cityCode);
					segJson.put("dcityName", seg.departCity.cityModel.cityName);
					segJson.put("acityName", seg.arriveCity.cityModel.cityName);
					segJson.put("ddate", DateUtil.CalendarStrBySimpleDateFormat(seg.departDate, 7));
					segs.put(segJson);
				}
				// JSON arrays are URL-encoded; the one-way and round-trip fields below are
				// appended as they are.
				params.append("&segs=" + FlightUrls.getURLEncode(segs.toString()));
				params.append("&tripType=4");
			}
			else
			{
				// ow,rt
				params.append("&dcode=" + inquireCacheBean.departCity.cityModel.cityCode);
				params.append("&acode=" + inquireCacheBean.arriveCity.cityModel.cityCode);
				params.append("&ddate=" + DateUtil.CalendarStrBySimpleDateFormat(inquireCacheBean.departDate, 7));
				params.append("&dcityName=" + inquireCacheBean.departCity.cityModel.cityName);
				params.append("&acityName=" + inquireCacheBean.arriveCity.cityModel.cityName);
				// Round trips add the return date; everything else one-way is tripType 1.
				if (inquireCacheBean.tripType == TripTypeEnum.RT)
				{
					params.append("&adate=" + DateUtil.CalendarStrBySimpleDateFormat(inquireCacheBean.returnDate, 7));
					params.append("&tripType=2");
				}
				else
				{
					params.append("&tripType=1");
				}
			}
		}
		catch (Exception e)
		{
			// An exception is logged and whatever was appended so far is returned.
			FlightLogUtil.logException("FlightIntlListRnPageParamError", e);
		}
		return params.toString();
	}

	/**
	 * Sends the list request and jumps to GlobalListActivityForGo first. The request is cancelable
	 * and returns with code 28929.
	 */
	private void sendGlobalListSearch(IntFlightListBaseCacheBean intlBean, SenderResultModel resultModel)
	{
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
		// setJumpFirst opens the list page before the response arrives, carrying the bean as view
		// data.
		builder.setbIsCancleable(true).setJumpFirst(true).setJumpClass(GlobalListActivityForGo.class).setViewData(intlBean).setbGoBack(true)
				.setRequestCode(28929);
		// Skipped when the fragment is detached.
		if (getActivity() != null)
			CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
	}

	/**
	 * Fills an international list bean. Segments are filled first because the airport filter reads
	 * bean.segmentList at currentSegmentIndex, which must exist.
	 */
	public void setIntlListData(IntFlightListBaseCacheBean bean, int segNum, boolean isRT, boolean isUseOwsegments)
	{
		/* segments */
		fillSegments(bean, segNum, isRT, isUseOwsegments);

		/* booking type, includeTax */
		bean.isIncludeTax = inquireCacheBean.isIncludeTax;
		// The list opens sorted by nonstop, then price ascending.
		bean.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP;

		/* filter aritfact */
		bean.intFlightFilterModel.selectDepartAirport.dataValue = bean.segmentList.get(bean.currentSegmentIndex).departCity.cityModel.airportCode;
		// Airport codes serve as both value and id for the departure and arrival filters.
		bean.intFlightFilterModel.selectDepartAirport.dataID = bean.segmentList.get(bean.currentSegmentIndex).departCity.cityModel.airportCode;
		bean.intFlightFilterModel.selectDepartAirport.dataName = bean.segmentList.get(bean.currentSegmentIndex).departCity.cityModel.airportName;
		bean.intFlightFilterModel.selectArriveAirport.dataValue = bean.segmentList.get(bean.currentSegmentIndex).arriveCity.cityModel.airportCode;
		bean.intFlightFilterModel.selectArriveAirport.dataID = bean.segmentList.get(bean.currentSegmentIndex).arriveCity.cityModel.airportCode;
		bean.intFlightFilterModel.selectArriveAirport.dataName = bean.segmentList.get(bean.currentSegmentIndex).arriveCity.cityModel.airportName;

		// The list bean gets the trip type after fillSegments, which can change the form's single
		// fields but not the trip type.
		bean.tripType = inquireCacheBean.tripType;

		/* passenger */
		bean.intFlightFilterModel.selectIntFlightClass = inquireCacheBean.intFilterClassSimpleModel;
		// Ticket type follows from the passenger counts.
		fillTicketType(bean);

		/* log */
		bean.actionTraceModel.actionTraceLegacy = inquireCacheBean.actionTraceModel.actionTrace;
		bean.actionTraceModel.messageToken = inquireCacheBean.actionTraceModel.messageToken;
		// Pre-search action history and match mode travel with the bean for hit logging.
		bean.preSearchViewModel.preSearchActionListStr = preSearchManager.getActionListString();
		bean.preSearchViewModel.preSearchMatchMode = preSearchManager.getIntlMatchMode();
	}

	/**
	 * Copies segments into the list bean by trip type. Multi-segment clones the first segNum rows.
	 * Round trip either clones the segment list (isRT) or builds an out-and-back pair from the
	 * single fields. One-way uses the first segment or the single fields.
	 */
	private void fillSegments(IntFlightListBaseCacheBean bean, int segNum, boolean isRT, boolean isUseOwsegments)
	{
		// segNum has already excluded a trailing open segment.
		bean.totalSegmentNum = segNum;
		// Multi-segment takes rows in order, so a dropped trailing row is never copied.
		if (inquireCacheBean.tripType == TripTypeEnum.MT)
		{
			for (int i = 0; i < segNum; ++i)
			{
				bean.segmentList.add(inquireCacheBean.segmentList.get(i).clone());
			}
			bean.inquireDepartCity = inquireCacheBean.segmentList.get(0).departCity.clone();
		}
		else if (inquireCacheBean.tripType == TripTypeEnum.RT)
		{
			// The two-segment round trip clones both rows and then copies their dates and cities
			// into the single fields, with the arrival taken from the second row's departure.
			if (isRT)
			{
				for (int i = 0; i < segNum; ++i)
				{
					bean.segmentList.add(inquireCacheBean.segmentList.get(i).clone());
				}
				bean.inquireDepartCity = inquireCacheBean.segmentList.get(0).departCity.clone();

				// Keeps the single fields consistent with what was searched.
				inquireCacheBean.departDate = inquireCacheBean.segmentList.get(0).departDate;
				inquireCacheBean.returnDate = inquireCacheBean.segmentList.get(1).departDate;
				inquireCacheBean.departCity = inquireCacheBean.segmentList.get(0).departCity.clone();
				inquireCacheBean.arriveCity = inquireCacheBean.segmentList.get(1).departCity.clone();
			}
			else
			{
				// From the single fields: A to B on departDate, then B to A on returnDate.
				bean.segmentList.add(new MulityFlightSegmentViewModel(inquireCacheBean.departCity.clone(), inquireCacheBean.arriveCity.clone(),
						inquireCacheBean.departDate));
				bean.segmentList.add(new MulityFlightSegmentViewModel(inquireCacheBean.arriveCity.clone(), inquireCacheBean.departCity.clone(),
						inquireCacheBean.returnDate));
				bean.inquireDepartCity = inquireCacheBean.departCity.clone();
			}
		}
		else if (inquireCacheBean.tripType == TripTypeEnum.OW)
		{
			// Used by the multi-to-single conversion: the first segment becomes the trip and is
			// synced into the single fields.
			if (isUseOwsegments)
			{
				bean.segmentList.add(new MulityFlightSegmentViewModel(inquireCacheBean.segmentList.get(0).departCity.clone(),
						inquireCacheBean.segmentList.get(0).arriveCity.clone(), inquireCacheBean.segmentList.get(0).departDate));
				bean.inquireDepartCity = inquireCacheBean.segmentList.get(0).departCity.clone();

				// Keeps the single fields in line with the searched segment.
				inquireCacheBean.departDate = inquireCacheBean.segmentList.get(0).departDate;
				inquireCacheBean.departCity = inquireCacheBean.segmentList.get(0).departCity.clone();
				inquireCacheBean.arriveCity = inquireCacheBean.segmentList.get(0).arriveCity.clone();
			}
			else
			{
				// Plain one-way: one segment from the single fields.
				bean.segmentList.add(new MulityFlightSegmentViewModel(inquireCacheBean.departCity.clone(), inquireCacheBean.arriveCity.clone(),
						inquireCacheBean.departDate));
				bean.inquireDepartCity = inquireCacheBean.departCity.clone();
			}
		}
	}

	// 根据乘客数量，决定国际的票种
	private void fillTicketType(IntFlightListBaseCacheBean bean)
	{
		// Counts are copied before the type is derived from them.
		bean.adultTicketsCount = inquireCacheBean.adultTicketsCount;
		bean.childTicketsCount = inquireCacheBean.childTicketsCount;
		bean.babyTicketsCount = inquireCacheBean.babyTicketsCount;
		// Adult trips combine with whichever of child and baby are present: 1 adult, 0 children, 1
		// baby gives ADULT_AND_BABY.
		if (bean.adultTicketsCount > 0)
		{
			if (bean.childTicketsCount > 0)
			{
				if (bean.babyTicketsCount > 0)
				{
					bean.intlTicketType = FlightIntlTicketType.ADULT_AND_CHILD_AND_BABY;
				}
				else
				{
					bean.intlTicketType = FlightIntlTicketType.ADULT_AND_CHILD;
				}
			}
			else
			{
				if (bean.babyTicketsCount > 0)
				{
					bean.intlTicketType = FlightIntlTicketType.ADULT_AND_BABY;
				}
				else
				{
					bean.intlTicketType = FlightIntlTicketType.ADULT;
				}
			}
		}
		else
		{
			// No adults: any child gives CHILD, otherwise BABY, even when the baby count is also
			// 0.
			if (bean.childTicketsCount > 0)
			{
				bean.intlTicketType = FlightIntlTicketType.CHILD;
			}
			else
			{
				bean.intlTicketType = FlightIntlTicketType.BABY;
			}
		}
	}

	/*--------------------------国内查询-------------------------------*/
	private void searchInland()
	{
		// Domestic search, mirroring searchGlobalList with the inland pre-search (type 1) and the
		// inland list page.
		if (inquireCacheBean.departCity != null && inquireCacheBean.arriveCity != null)
		{
			if (bottomFragment != null)
				bottomFragment.onSendInlandSearch();
			/* do preSearch - for performance */
			FlightPreSearchResultModel preSearchModel = preSearchManager.getPreSearchResult(inquireCacheBean, 1);
			// Type 1 asks the manager for an inland pre-search result.
			if (preSearchModel != null && preSearchModel.inlandListCacehBean != null)
			{
				FlightListGoCacheBean listCacheBean = preSearchModel.inlandListCacehBean;
				// Flights already present: the list opens at once and the query is then sent again
				// on the same cache bean, marked as a pre-search report with home-page source.
				if (listCacheBean.flightInforItemList != null && listCacheBean.flightInforItemList.size() > 0)
				{
					/** 有航班就跳 */
					FlightLogTracker.getInstance()
							.addRecord(FlightLogTraceUtil.getLogTypeAtInquireFragment(inquireCacheBean, isDomesticCities()), "preSearchType", "1");
					// Opened directly; the extra request below does not jump.
					openInlandListActivity(listCacheBean);
					/** log preSearch hit result */
					logPreSearchHit(listCacheBean.preSearchViewModel, true);
					/** 重新发送查询 */
					listCacheBean.preSearchViewModel.isReportPreSearch = true;
					// The operate source is set just before the repeat request.
					listCacheBean.operateSourceEnum = FlightInlandOperateSourceEnum.HomePage;
					// All request parameters come from the pre-searched cache bean, not from the
					// form.
					FlightListGoSender.getInstance().sendFlightSearchGoTrip(listCacheBean, listCacheBean.tripType,
							listCacheBean.departCity.cityCode, listCacheBean.arriveCity.cityCode, listCacheBean.departCity.cityID, listCacheBean.arriveCity.cityID,
							listCacheBean.departDate, listCacheBean.returnDate, false);
				}
				else
				{
					/** 预查已返回但无航班，发起查询 */
					if (listCacheBean.preSearchViewModel.isPreSearchServiceBack)
					{
						// Pre-search finished without flights, so a fresh inland search is sent.
						FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtInquireFragment(inquireCacheBean, isDomesticCities()), "preSearchType",
								"0");
						sendInlandSearch();
					}
					else
					{
						/** 预查在途，监听等待 */
						FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtInquireFragment(inquireCacheBean, isDomesticCities()), "preSearchType",
								"2");
						// Pre-search still pending: the bean is marked waiting and the jump
						// attaches to its sender result.
						listCacheBean.preSearchViewModel.isPreSearchOntheWay = true;
						sendInlandListResult(listCacheBean, preSearchModel.senderResultModel);
						/** log 预查在途 */
						logPreSearchHit(listCacheBean.preSearchViewModel, true);
					}
				}
			}
			else
			{
				FlightLogTracker.getInstance().addRecord(FlightLogTraceUtil.getLogTypeAtInquireFragment(inquireCacheBean, isDomesticCities()), "preSearchType", "0");
				sendInlandSearch();
			}
			// Runs for every path inside the null check, so the result is consumed once.
			clearPreSearchResult(preSearchModel, 1);
			clearPreSearchData();
		}
	}

	/**
	 * A fresh inland search with a new cache bean carrying the form's GUID and current trace.
	 */
	private void sendInlandSearch()
	{
		FlightListGoCacheBean cacheBean = new FlightListGoCacheBean();
		// The form's GUID links the list request to this page visit.
		cacheBean.gUID = inquireCacheBean.gUID;
		inquireCacheBean.actionTraceModel.actionTrace = getActionTrace();
		// The sender reads the form bean and fills the list bean.
		SenderResultModel resultModel = FlightInquireSender.getInstance().sendFlightSearchGoTrip(inquireCacheBean, cacheBean, null);
		sendInlandListResult(cacheBean, resultModel);
	}

	/**
	 * Jumps to FlightListActivity first with the list bean. The request is cancelable, shows
	 * errors and has no cover.
	 */
	private void sendInlandListResult(FlightListGoCacheBean listCacheBean, SenderResultModel resultModel)
	{
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
		// setJumpFirst opens the list while the request runs.
		builder.setJumpClass(FlightListActivity.class).setJumpFirst(true).setbIsCancleable(true).setbIsShowErrorInfo(true).setbShowCover(false)
				.setViewData(listCacheBean).setbGoBack(true);

		CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
	}

	/**
	 * Opens the inland list directly with an already filled cache bean.
	 */
	private void openInlandListActivity(FlightListBaseCacheBean cacheBean)
	{
		Bundle bundle = new Bundle();
		CtripPageExchangeModel exchangeModel = new CtripPageExchangeModel();
		exchangeModel.setViewData(cacheBean);
		bundle.putParcelable("CtripBaseExchangeModel", exchangeModel);
		Intent intent = new Intent(this.getActivity(), FlightListActivity.class);
		intent.putExtras(bundle);
		getActivity().startActivity(intent);
	}

	/**
	 * Multi-segment is always international; otherwise the city pair decides.
	 */
	private boolean isDomesticSearch()
	{
		boolean isDomestic = false;
		// MT short-circuits before any city is read.
		if (inquireCacheBean.tripType == TripTypeEnum.MT)
		{
			isDomestic = false;
		}
		else
		{
			isDomestic = isDomesticCities();
		}
		return isDomestic;
	}

	/**
	 * True only when both cities' countryEnum is Domestic.
	 */
	private boolean isDomesticCities()
	{

		FlightCityModel departCity = inquireCacheBean.departCity.cityModel;
		FlightCityModel arriveCity = inquireCacheBean.arriveCity.cityModel;
		return (FlightCityModel.CountryEnum.Domestic.equals(departCity.countryEnum) && FlightCityModel.CountryEnum.Domestic.equals(arriveCity.countryEnum));
	}

	/**
	 * Restores the cabin index. H5 launches look up the bean's class value in the matching list,
	 * and other launches read the saved index. The result is clamped to 0..1 for domestic and 0..3
	 * for international: a saved international index of 5 becomes 3, and -2 becomes 0.
	 */
	private void restoreClassIndex(boolean isDomesticMode)
	{
		// Uses the static flag set in onCreate.
		if (FlightInquireActivity.isFromH5)
		{
			if (isDomesticMode)
			{
				FlightFilterSimpleDataModel simpleDataModel = inquireCacheBean.filterClassSimpleModel;
				for (int i = 0; i < domesticClassList.size(); i++)
				{
					FlightFilterSimpleDataModel item = domesticClassList.get(i);
					// No match keeps the previous index, which the clamp below then bounds.
					if (simpleDataModel.dataValue.equals(item.dataValue))
					{
						selectedClassIndex = i;
						break;
					}
				}
			}
			else
			{
				FlightFilterSimpleDataModel intSimpleDataModel = inquireCacheBean.intFilterClassSimpleModel;
				for (int i = 0; i < globalClassList.size(); i++)
				{
					FlightFilterSimpleDataModel item = globalClassList.get(i);
					if (intSimpleDataModel.dataValue.equals(item.dataValue))
					{
						selectedClassIndex = i;
						break;
					}
				}
			}
		}
		else
		{
			// Only an Integer record is used; a missing or differently typed record keeps the
			// current index.
			Object classObj = isDomesticMode ? recordData.get("lastFilterClassSimpleIndex") : recordData.get("lastIntFilterClassSimpleIndex");
			if (classObj != null && classObj instanceof Integer)
			{
				selectedClassIndex = (Integer) classObj;
			}
		}
		// Negative values become 0 before the upper clamp.
		if (selectedClassIndex < 0)
		{
			selectedClassIndex = 0;
		}
		else
		{
			// Domestic caps at domesticClassMaxIndex - 1, international at mGlobalClassNum - 1.
			if (isDomesticMode)
			{
				if (selectedClassIndex > domesticClassMaxIndex - 1)
					selectedClassIndex = domesticClassMaxIndex - 1;
			}
			else
			{
				if (selectedClassIndex > mGlobalClassNum - 1)
					selectedClassIndex = mGlobalClassNum - 1;
			}
		}
	}

	/**
	 * Switches the class list and passenger rows to one region. The index comes from the last
	 * class saved for that region, and the label is read directly from the list at that index.
	 */
	private void switchDomesticMode(boolean isDomestic)
	{
		isDomesticMode = isDomestic;
		String className;
		if (isDomestic)
		{
			/* 国内 */
			FlightCityModel.CountryEnum tmpEnum = FlightCityModel.CountryEnum.Domestic;
			// CommFlightUtil maps the saved class value to its index in the domestic list.
			String lastValue = CommFlightUtil.getLastFilterClassFromRecord(tmpEnum);
			selectedClassIndex = CommFlightUtil.getFlightClassIndex(lastValue, domesticClassList);
			applyClassSelection(isDomesticMode);
			className = domesticClassList.get(selectedClassIndex).dataName;
			// Domestic hides the passenger count rows and shows the child/baby options.
			setReturnDateVisible(false);
		}
		else
		{
			FlightCityModel.CountryEnum tmpEnum = FlightCityModel.CountryEnum.Global;
			String lastValue = CommFlightUtil.getLastFilterClassFromRecord(tmpEnum);
			selectedClassIndex = CommFlightUtil.getFlightClassIndex(lastValue, globalClassList);
			className = globalClassList.get(selectedClassIndex).dataName;
			// International shows the passenger count rows.
			setReturnDateVisible(true);
		}
		// Stores the class model for the region and labels both cabin views.
		applyClassSelection(isDomesticMode);
		setClassText(className);

	}

	/**
	 * Called after a city pick; acts only when the pick changed the domestic/international
	 * classification.
	 */
	private void refreshDomesticState()
	{
		boolean newDomestic = isDomesticSearch();
		// An unchanged classification leaves the dates alone.
		if (isDomesticMode != newDomestic)
		{
			isDomesticMode = newDomestic;
			updateReturnDateByMode(isDomesticMode);
		}
	}

	/**
	 * Restores the return date of the region now in force. A missing one is computed from
	 * departure, capped and remembered, then checked against departure again. Only round trips
	 * repaint the return view.
	 */
	private void updateReturnDateByMode(boolean isDomestic)
	{
		// International return defaults to departure plus 3 steps and domestic to plus 2 (3 - 1).
		int defaultGlobalDateStep = 3;
		logInquirePage();
		if (isDomestic)
		{
			// A remembered value wins over the default.
			if (!StringUtil.emptyOrNull(domesticReturnDate))
			{
				inquireCacheBean.returnDate = domesticReturnDate;
			}
			else
			{
				// Computed with getDateByStep from the current departure.
				domesticReturnDate = DateUtil.getDateByStep(inquireCacheBean.departDate, defaultGlobalDateStep - 1);
				// A default past maxCalendar is replaced by maxCalendar.
				boolean isAfter = DateUtil.firstCalendarAfterSecondCalendar(DateUtil.getCalendarByDateStr(domesticReturnDate), maxCalendar, 2);
				if (isAfter)
				{
					domesticReturnDate = DateUtil.getCalendarStrBySimpleDateFormat(maxCalendar, 6);
				}
				inquireCacheBean.returnDate = domesticReturnDate;
			}
			setReturnDateVisible(false);
		}
		else
		{
			if (!StringUtil.emptyOrNull(globalReturnDate))
			{
				inquireCacheBean.returnDate = globalReturnDate;
			}
			else
			{
				// Same rule for international, 3 steps after departure.
				globalReturnDate = DateUtil.getDateByStep(inquireCacheBean.departDate, defaultGlobalDateStep);
				boolean isAfter = DateUtil.firstCalendarAfterSecondCalendar(DateUtil.getCalendarByDateStr(globalReturnDate), maxCalendar, 2);
				if (isAfter)
				{
					globalReturnDate = DateUtil.getCalendarStrBySimpleDateFormat(maxCalendar, 6);
				}
				inquireCacheBean.returnDate = globalReturnDate;
			}
			setReturnDateVisible(true);
		}

		// 容错处理：出发日期晚于返程日期时重新计算返程日期
		if (DateUtil.firstCalendarAfterSecondCalendar(str2Cal(inquireCacheBean.departDate), str2Cal(inquireCacheBean.returnDate), 2))
		{
			// A departure still after the return moves the return to departure plus 2 or 3 through
			// calculateCalendar, capped, and stores it as that region's remembered value.
			Calendar minCalender = DateUtil.calculateCalendar(str2Cal(inquireCacheBean.departDate), 5, isDomestic ? 2 : defaultGlobalDateStep);
			Calendar cal = minCalender;
			if (DateUtil.firstCalendarAfterSecondCalendar(minCalender, maxCalendar, 2))
			{
				cal = maxCalendar;
			}
			inquireCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(cal, 6);
			// 修改国内或国际最后返程时间
			if (isDomestic)
			{
				domesticReturnDate = inquireCacheBean.returnDate;
			}
			else
			{
				globalReturnDate = inquireCacheBean.returnDate;
			}
		}
		// The departure field is repainted in every case.
		setDateText(departDateView, inquireCacheBean.departDate);
		// One-way forms keep their return view untouched.
		if (inquireCacheBean.tripType == TripTypeEnum.RT)
		{
			setDateText(returnDateView, inquireCacheBean.returnDate);
		}
	}

	/**
	 * The argument applies to the passenger count rows. The child/baby options get the opposite
	 * visibility, but only while ticketTypeSwitchOn; when it is off they stay hidden. The reminder
	 * follows the argument unless it was dismissed.
	 */
	private void setFilterVisibility(int visibility)
	{
		adultCountLayout.setVisibility(visibility);
		childCountLayout.setVisibility(visibility);
		// Options appear exactly when the count rows are hidden.
		if (ticketTypeSwitchOn)
		{
			// Showing the options also refreshes their hint from the current selection.
			if (visibility == View.GONE)
			{
				ticketOptionLayout.setVisibility(View.VISIBLE);
				refreshTicketTypeHint();
			}
			else
			{
				ticketOptionLayout.setVisibility(View.GONE);
				ticketTypeHintText.setVisibility(View.GONE);
			}
		}
		else
		{
			ticketOptionLayout.setVisibility(View.GONE);
			ticketTypeHintText.setVisibility(View.GONE);
		}
		// The reminder's padding follows its visibility so the search button keeps its spacing.
		if (!passengerReminderDismissed)
		{
			passengerReminderLayout.setVisibility(visibility);
			if (visibility == View.GONE)
			{
				updateBottomPadding(false);
			}
			else
			{
				updateBottomPadding(true);
			}
		}
	}

	/**
	 * Routes straight to setFilterVisibility: true shows the passenger count rows, false shows the
	 * ticket options.
	 */
	private void setReturnDateVisible(boolean visible)
	{
		// No view named after the return date is touched here.
		setFilterVisibility(visible ? View.VISIBLE : View.GONE);

	}

	/**
	 * Copies the selected class model into the bean for the region. Domestic indexes above 1 reset
	 * to 0, so 3 becomes 0; international indexes above 3 become 3.
	 */
	private void applyClassSelection(Boolean isDomestic)
	{
		if (isDomestic)
		{
			// Domestic resets an out-of-range index to 0 instead of capping it.
			if (selectedClassIndex > 1)
			{
				selectedClassIndex = 0;
			}
			// Too short a list leaves the bean's previous model.
			if (domesticClassList.size() > selectedClassIndex)
				inquireCacheBean.filterClassSimpleModel = domesticClassList.get(selectedClassIndex);
		}
		else
		{
			// International caps at 3.
			if (selectedClassIndex > 3)
			{
				selectedClassIndex = 3;
			}
			if (globalClassList.size() > selectedClassIndex)
				inquireCacheBean.intFilterClassSimpleModel = globalClassList.get(selectedClassIndex);
		}
	}

	/* animation */
	private void animateReturnDateIn()
	{
		// The card background is drawn only while the slide runs.
		backgroundView.setBackgroundResource(R.drawable.flight_intl_card_background);
		// Slide type 4 over 400 ms; the end callback removes the temporary background.
		FlightAnimationHelper.getInstance().slideIn(returnDateView, 4, 400, new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// Resource 0 clears the background.
				backgroundView.setBackgroundResource(0);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}
		});
	}

	private void animateReturnDateOut()
	{
		backgroundView.setBackgroundResource(R.drawable.flight_intl_card_background);
		// Slide type 3 over 400 ms.
		FlightAnimationHelper.getInstance().slideOut(returnDateView, 3, 400, new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				backgroundView.setBackgroundResource(0);

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}
		});
	}

	// 先显示切换前的布局并截图，再切换到目标布局
	private void switchLayoutType(InquireLayoutType targetLayoutType)
	{
		// Picks which container is visible while the snapshot is taken (the one being left) and
		// which is visible after (the target), plus the slide direction.
		int animationType;
		int singleVisibility;
		int multiVisibility;
		int singleSnapshotVisibility;
		int multiSnapshotVisibility;

		// SingleOrReturn slides with type 3, Multi with type 4.
		if (targetLayoutType == InquireLayoutType.SingleOrReturn)
		{
			animationType = 3;
			singleVisibility = View.VISIBLE;
			multiVisibility = View.GONE;
			singleSnapshotVisibility = View.GONE;
			multiSnapshotVisibility = View.VISIBLE;
		}
		else
		{
			animationType = 4;
			singleVisibility = View.GONE;
			multiVisibility = View.VISIBLE;
			singleSnapshotVisibility = View.VISIBLE;
			multiSnapshotVisibility = View.GONE;
		}
		// Shows the layout being left so the snapshot captures it.
		singleTripContainer.setVisibility(singleSnapshotVisibility);
		multiTripContainer.setVisibility(multiSnapshotVisibility);
		// A zero measured size makes Bitmap.createBitmap throw; the failure is logged and the
		// slide still runs without an image.
		try
		{
			// The bitmap uses the view's measured size, so the view must have been laid out.
			Bitmap bitmap = Bitmap.createBitmap(snapshotView.getMeasuredWidth(), snapshotView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			snapshotView.draw(canvas);
			snapshotImageView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
			snapshotImageView.setVisibility(View.VISIBLE);
		}
		catch (Exception exception)
		{
			// A failure only loses the image; the visibility switch below still happens.
			FlightLogUtil.logException("FlightInquireFragmentV2", exception);
		}
		// Switches to the target layout before animating.
		singleTripContainer.setVisibility(singleVisibility);
		multiTripContainer.setVisibility(multiVisibility);
		// The old image slides out while the real view slides in, both over 400 ms.
		FlightAnimationHelper.getInstance().slideOut(snapshotImageView, animationType, 400);
		FlightAnimationHelper.getInstance().slideIn(snapshotView, animationType, 400);
	}

	// --------------------------------------------------------------------------dialog start
	private void showSingleDialog(String title, String message, String btnText, boolean spaceable, boolean backable, String tag)
	{
		// A null tag becomes "" so the builder always gets a string.
		if (tag == null)
		{
			tag = "";
		}
		CtripDialogType type = CtripDialogType.SINGLE;
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(type, tag);
		builder.setTag(tag);
		builder.setDialogContext(message);
		builder.setBackable(backable);
		// The title row is always enabled, even for an empty title.
		builder.setHasTitle(true);
		builder.setDialogTitle(title);
		builder.setSingleText(btnText);
		builder.setSpaceable(spaceable);
		CtripDialogExchangeModel dialogExchangeModel = builder.creat();
		// This fragment receives the button callbacks.
		CtripDialogManager.showDialogFragment(this.getFragmentManager(), dialogExchangeModel, this, null);
	}

	@Override
	public void onPositiveBtnClick(final String tag)
	{

	}

	/**
	 * Handles only the multi-to-single confirmation, and only when segments exist.
	 */
	@Override
	public void onNegtiveBtnClick(String tag)
	{
		// Converts the first segment into a one-way trip in the single fields before checking it.
		if (MULITIPLE_TO_SINGLE_TAG.equals(tag) && !inquireCacheBean.segmentList.isEmpty())
		{
			inquireCacheBean.tripType = TripTypeEnum.OW;
			inquireCacheBean.departDate = inquireCacheBean.segmentList.get(0).departDate;
			inquireCacheBean.departCity = inquireCacheBean.segmentList.get(0).departCity.clone();
			inquireCacheBean.arriveCity = inquireCacheBean.segmentList.get(0).arriveCity.clone();
			FlightCityModel departCity = inquireCacheBean.segmentList.get(0).departCity.cityModel;
			FlightCityModel arriveCity = inquireCacheBean.segmentList.get(0).arriveCity.cityModel;
			// Domestic only when both first-segment cities are Domestic.
			boolean isDomesticSearch = true;
			if (!FlightCityModel.CountryEnum.Domestic.equals(departCity.countryEnum))
				isDomesticSearch = false;
			if (!FlightCityModel.CountryEnum.Domestic.equals(arriveCity.countryEnum))
				isDomesticSearch = false;
			// A failing pair shows its own dialog or toast and stops.
			if (checkCityPair(isDomesticSearch))
			{
				// Domestic narrows the class index and searches inland; otherwise
				// searchGlobalList(1, false, true) builds its one segment from the first row.
				if (isDomesticSearch)
				{
					saveFilterClass();
					searchInland();
				}
				else
					searchGlobalList(1, false, true);
			}
		}
	}

	/**
	 * Returns the view stored by the last showCustomerDialog, which may be null.
	 */
	@Override
	public View getCustomerView(String tag)
	{
		return customerView;
	}

	// --------------------------------------------------------------------------dialog end

	// --------------------------------------------------------------------------tool
	private void restoreTripType()
	{
		// H5 launches keep the bean's own trip type.
		if (!FlightInquireActivity.isFromH5)
		{
			Object tripTypeObj = recordData.get("lastTripType");
			if (tripTypeObj instanceof String)
			{
				String type = (String) tripTypeObj;
				// The type is stored as a string; an unparseable value falls back to 1.
				int tripType = StringUtil.toInt(type, 1);
				// EnumUtil maps the number to its TripTypeEnum constant.
				inquireCacheBean.tripType = (TripTypeEnum) EnumUtil.getEnumByValue(tripType, TripTypeEnum.class);
			}
		}
	}

	/**
	 * Restores the single-trip cities from the saved record, or from the bean for H5 launches. If
	 * either has no name, it falls back to the located city paired with a default destination, or
	 * to a fixed default pair.
	 */
	private void restoreCities()
	{
		FlightCityModel departCity = new FlightCityModel();
		FlightCityModel arriveCity = new FlightCityModel();
		// Non-FlightCityModel records keep the empty models, which fail the name check below.
		if (!FlightInquireActivity.isFromH5)
		{
			Object departObj = recordData.get("lastDepartCity");
			if (departObj != null && departObj instanceof FlightCityModel)
			{
				departCity = (FlightCityModel) departObj;
			}
			Object arriveObj = recordData.get("lastArriveCity");
			if (arriveObj != null && arriveObj instanceof FlightCityModel)
			{
				arriveCity = (FlightCityModel) arriveObj;
			}
		}
		else
		{
			// H5 launches reuse the bean's models.
			departCity = inquireCacheBean.departCity.cityModel;
			arriveCity = inquireCacheBean.arriveCity.cityModel;
		}
		// Both names must be present; otherwise the default logic runs.
		if (departCity != null && arriveCity != null && !StringUtil.emptyOrNull(departCity.cityName) && !StringUtil.emptyOrNull(arriveCity.cityName))
		{
			CityModelForFlightCityList departCityListObj = new CityModelForFlightCityList();
			CityModelForFlightCityList arriveCityListObj = new CityModelForFlightCityList();
			departCityListObj.cityModel = departCity;
			arriveCityListObj.cityModel = arriveCity;
			inquireCacheBean.departCity = departCityListObj;
			inquireCacheBean.arriveCity = arriveCityListObj;
		}
		else
		{
			// With a located city, it becomes the departure and the arrival is the city named 上海
			// when the location is 北京, else 北京. Each comes from the database or the bean's
			// defaults.
			FlightCityModel locationModel = CityListForFlight.getLocationCityModelByLocation();
			if (locationModel != null)
			{
				// Airport fields are cleared so the search uses the whole city.
				locationModel.airportCode = "";
				locationModel.airportName = "";
				CityModelForFlightCityList departCityListObj = new CityModelForFlightCityList();
				departCityListObj.cityModel = locationModel.clone();
				departCityListObj.isFromPositionLocation = true;
				departCityListObj.cityModel.displayNameForFlight = departCityListObj.cityModel.cityName;
				inquireCacheBean.departCity = departCityListObj;

				// The literal is compared with the located city's name.
				if ("北京".equals(locationModel.cityName))
				{
					CityModelForFlightCityList arriveCityListObj = new CityModelForFlightCityList();
					// Lookup type 2 by name; a null result uses the bean's default model.
					arriveCityListObj.cityModel = FlightDBUtils.getFlightCityModelByStr(2, "上海");
					if (arriveCityListObj.cityModel == null)
					{
						arriveCityListObj.cityModel = inquireCacheBean.getDefaultSHA();
					}
					inquireCacheBean.arriveCity = arriveCityListObj;
				}
				else
				{
					CityModelForFlightCityList arriveCityListObj = new CityModelForFlightCityList();
					arriveCityListObj.cityModel = FlightDBUtils.getFlightCityModelByStr(2, "北京");
					if (arriveCityListObj.cityModel == null)
					{
						arriveCityListObj.cityModel = inquireCacheBean.getDefaultBJS();
					}
					inquireCacheBean.arriveCity = arriveCityListObj;
				}
				// Arrival airport fields are cleared and its display name is set to the city name.
				if (inquireCacheBean.arriveCity != null && inquireCacheBean.arriveCity.cityModel != null)
				{
					inquireCacheBean.arriveCity.cityModel.airportCode = "";
					inquireCacheBean.arriveCity.cityModel.airportName = "";
					inquireCacheBean.arriveCity.cityModel.displayNameForFlight = inquireCacheBean.arriveCity.cityModel.cityName;
				}
			}
			else
			{
				// Without a location, the fixed pair 北京 to 上海 is used with the same fallbacks and
				// cleanup.
				CityModelForFlightCityList departCityListObj = new CityModelForFlightCityList();
				departCityListObj.cityModel = FlightDBUtils.getFlightCityModelByStr(2, "北京");
				if (departCityListObj.cityModel == null)
				{
					departCityListObj.cityModel = inquireCacheBean.getDefaultBJS();
				}
				inquireCacheBean.departCity = departCityListObj;
				if (inquireCacheBean.departCity != null && inquireCacheBean.departCity.cityModel != null)
				{
					inquireCacheBean.departCity.cityModel.airportCode = "";
					inquireCacheBean.departCity.cityModel.airportName = "";
					inquireCacheBean.departCity.cityModel.displayNameForFlight = inquireCacheBean.departCity.cityModel.cityName;
				}

				CityModelForFlightCityList arriveCityListObj = new CityModelForFlightCityList();
				arriveCityListObj.cityModel = FlightDBUtils.getFlightCityModelByStr(2, "上海");
				if (arriveCityListObj.cityModel == null)
				{
					arriveCityListObj.cityModel = inquireCacheBean.getDefaultSHA();
				}
				inquireCacheBean.arriveCity = arriveCityListObj;
				if (inquireCacheBean.arriveCity != null && inquireCacheBean.arriveCity.cityModel != null)
				{
					inquireCacheBean.arriveCity.cityModel.airportCode = "";
					inquireCacheBean.arriveCity.cityModel.airportName = "";
					inquireCacheBean.arriveCity.cityModel.displayNameForFlight = inquireCacheBean.arriveCity.cityModel.cityName;
				}
			}
		}
	}

	/**
	 * Reads the saved multi-segment cities and dates; any record of the wrong type leaves an empty
	 * list, which makes restoreMultiSegments fall back to the single-trip cities.
	 */
	@SuppressWarnings("unchecked")
	public void updateMulityFlightSegment()
	{
		ArrayList<FlightCityModel> departCityList = new ArrayList<FlightCityModel>();
		ArrayList<FlightCityModel> arriveCityList = new ArrayList<FlightCityModel>();
		ArrayList<String> departDateList = new ArrayList<String>();

		// Cast without element checks; only the container type is tested.
		Object departCityObj = recordData.get("lastMulityDepartCity");
		if (departCityObj != null && departCityObj instanceof ArrayList<?>)
		{
			departCityList = (ArrayList<FlightCityModel>) departCityObj;
		}
		Object arriveCityObj = recordData.get("lastMulityArriveCity");
		if (arriveCityObj != null && arriveCityObj instanceof ArrayList<?>)
		{
			arriveCityList = (ArrayList<FlightCityModel>) arriveCityObj;
		}
		Object departDateObj = recordData.get("lastMulityDepartDate");
		if (departDateObj != null && departDateObj instanceof ArrayList<?>)
		{
			departDateList = (ArrayList<String>) departDateObj;
		}

		// Rebuilds the bean's segment list from the three lists.
		restoreMultiSegments(departCityList, arriveCityList, departDateList);
	}

	/**
	 * Rebuilds segments from parallel lists.
	 */
	private void restoreMultiSegments(ArrayList<FlightCityModel> departCityList, ArrayList<FlightCityModel> arriveCityList, ArrayList<String> departDateList)
	{
		int departCitySize = departCityList.size();
		int arriveCitySize = arriveCityList.size();
		int departDateSize = departDateList.size();

		// The old list is cleared first, so every path ends with the new content or the fallback
		// pair.
		inquireCacheBean.segmentList.clear();
		// Valid when both city lists are non-empty, there are as many arrivals as departures or
		// one fewer, and there is one date per departure. For example 3/2/3 is valid, while 3/3/2
		// and 3/1/3 fall back.
		if (departCitySize > 0
				&& arriveCitySize > 0
				&& !((departCitySize != arriveCitySize) && !(departCitySize - 1 == arriveCitySize)) && departDateSize == departCitySize)
		{
			// The loop stops at the configured maximum (default "4").
			int segmentMaxCount = StringUtil.toInt(FlightCommonUtil.getStaticDataByKey("IntlFlightMTRouteLength", "4"));
			for (int i = 0; i < arriveCityList.size() && i < segmentMaxCount; i++)
			{
				CityModelForFlightCityList departCity = new CityModelForFlightCityList();
				CityModelForFlightCityList arriveCity = new CityModelForFlightCityList();
				departCity.cityModel = departCityList.get(i);
				arriveCity.cityModel = arriveCityList.get(i);

				// A null city anywhere discards the partial list and uses the fallback pair.
				if (departCity.cityModel == null || arriveCity.cityModel == null)
				{
					resetSegmentsFromCities();
					return;
				}
				else
				{
					inquireCacheBean.segmentList.add(new MulityFlightSegmentViewModel(departCity, arriveCity, departDateList.get(i)));
				}
			}

			// One missing arrival: the last departure becomes an open final segment with the last
			// date, if within the maximum. For example 3 departures and 2 arrivals give 2 full
			// segments plus one open segment.
			if (departCitySize - 1 == arriveCitySize && departCitySize <= segmentMaxCount)
			{
				// 最后一程只有出发城市时补齐该程
				CityModelForFlightCityList departCity = new CityModelForFlightCityList();
				// The last departure is read directly, apart from the loop.
				departCity.cityModel = departCityList.get(departCitySize - 1);

				if (departCity.cityModel != null)
				{
					CityModelForFlightCityList cityModelForFlightCityList = new CityModelForFlightCityList();
					inquireCacheBean.segmentList.add(new MulityFlightSegmentViewModel(departCity, cityModelForFlightCityList, departDateList
							.get(departDateSize - 1)));
				}
				else
				{
					// A null last departure keeps the full segments built so far.
					return;
				}
			}
		}
		else
		{
			// Invalid list shapes use the two-segment fallback.
			resetSegmentsFromCities();
		}
	}

	/**
	 * Sets the selectable window from today, restores the dates from records (or from the bean for
	 * H5), resolves them against today, and fills an empty return with departure plus 2 (domestic)
	 * or 3 (international), capped at maxCalendar.
	 */
	public void updateFlightDate()
	{
		// maxCalendar depends on isDomesticSearch, so trip type and cities must already be
		// restored.
		minCalendar = DateUtil.getCurrentCalendar();
		maxCalendar = FlightDateUtil.getEndDateForCalendar(isDomesticSearch(), minCalendar);

		String departDate = "";
		String returnDate = "";
		// Non-string records leave the dates empty.
		if (!FlightInquireActivity.isFromH5)
		{
			Object departDateObj = recordData.get("lastDepartDate");
			if (departDateObj != null && departDateObj instanceof String)
			{
				departDate = (String) departDateObj;
			}

			Object returnDateObj = recordData.get("lastReturnDate");
			if (returnDateObj != null && returnDateObj instanceof String)
			{
				returnDate = (String) returnDateObj;
			}
		}
		else
		{
			departDate = inquireCacheBean.departDate;
			returnDate = inquireCacheBean.returnDate;
		}

		// Moves a past departure forward and sets the remembered return dates.
		resolveDepartAndReturn(departDate, returnDate);

		// Only an empty return gets a default here.
		if (StringUtil.emptyOrNull(inquireCacheBean.returnDate))
		{
			if (isDomesticSearch())
			{
				domesticReturnDate = DateUtil.getDateByStep(inquireCacheBean.departDate, 2);
				inquireCacheBean.returnDate = domesticReturnDate;
			}
			else
			{
				globalReturnDate = DateUtil.getDateByStep(inquireCacheBean.departDate, 3);
				inquireCacheBean.returnDate = globalReturnDate;
			}
			// The default is capped at maxCalendar.
			boolean isAfter = DateUtil.firstCalendarAfterSecondCalendar(DateUtil.getCalendarByDateStr(inquireCacheBean.returnDate), maxCalendar, 2);
			if (isAfter)
			{
				inquireCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(maxCalendar, 6);
			}
		}
	}

	/**
	 * A past departure is replaced. If the return is also past, only the departure becomes today
	 * plus one. If the return is today, both become today. If the return is later, the departure
	 * becomes today plus one and the return is kept. A departure of today or later keeps both
	 * dates.
	 */
	private void resolveDepartAndReturn(String departDate, String returnDate)
	{
		Calendar calendar = DateUtil.getCurrentCalendar();
		// compareWithToday returns -1 for earlier, 0 for the same day and 1 for later.
		int compareResult = compareWithToday(departDate);
		// Only a departure before today is changed.
		if (compareResult < 0)
		{
			int returnResult = compareWithToday(returnDate);
			if (returnResult < 0)
			{
				// The return and the remembered return dates keep their earlier values on this
				// path.
				inquireCacheBean.departDate = addDaysToDate(1, calendar);
			}
			else if (returnResult == 0)
			{
				// Departure and return both set to today, and both remembered returns match.
				inquireCacheBean.departDate = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
				domesticReturnDate = globalReturnDate = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
				inquireCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
			}
			else
			{
				// addDaysToDate(1, now) for the departure; the saved return is kept and remembered
				// for both regions.
				inquireCacheBean.departDate = addDaysToDate(1, calendar);
				domesticReturnDate = globalReturnDate = returnDate;
				inquireCacheBean.returnDate = returnDate;
			}
		}
		else
		{
			// Today or later: both saved dates are kept as they are.
			inquireCacheBean.departDate = departDate;
			domesticReturnDate = globalReturnDate = returnDate;
			inquireCacheBean.returnDate = returnDate;
		}
	}

	/**
	 * Returns -1 when before the current date, 1 when after, and 0 otherwise, with both
	 * comparisons at the same granularity code 2.
	 */
	private int compareWithToday(String dateStr)
	{
		int result = 0;
		String today = DateUtil.getCurrentDate();
		// Only if the first comparison fails is the after check tried.
		if (DateUtil.firstDateStrBeforeSecondDateStr(dateStr, today, 2))
		{
			// early
			result = -1;
		}
		else
		{
			// not early
			if (DateUtil.firstDateStrAfterSecondDateStr(dateStr, today, 2))
				result = 1;
		}
		return result;
	}

	/**
	 * Reads the last international list's tax setting into the bean.
	 */
	public void updateIncludeTax()
	{
		inquireCacheBean.isIncludeTax = CommFlightUtil.isLastGlobalListPriceIncludeTax();
	}

	/**
	 * Enables or disables the passenger count layouts and the ticket-option layout; no city view
	 * is touched.
	 */
	private void setCityClickable(boolean clickable)
	{
		adultCountLayout.setEnabled(clickable);
		childCountLayout.setEnabled(clickable);
		ticketOptionLayout.setEnabled(clickable);
	}

	// --------------------------------------------------------------------------tool end

	// -------------------- HTC one voice --------------------

	private void autoSearchHtcVoice()
	{
		// Goes through onClick like a real tap, including the double-click guard, logging and
		// saving.
		searchButton.performClick();
	}

	/**
	 * Fallback segments: departure to arrival on the departure date, then an open segment from the
	 * arrival dated 3 steps later.
	 */
	private void resetSegmentsFromCities()
	{
		// Clears again here because restoreMultiSegments may have added rows before a null city
		// was found.
		inquireCacheBean.segmentList.clear();
		inquireCacheBean.segmentList.add(new MulityFlightSegmentViewModel(inquireCacheBean.departCity.clone(), inquireCacheBean.arriveCity.clone(),
				inquireCacheBean.departDate));
		inquireCacheBean.segmentList.add(new MulityFlightSegmentViewModel(inquireCacheBean.arriveCity.clone(), new CityModelForFlightCityList(), DateUtil
				.getDateByStep(inquireCacheBean.departDate, 3)));
	}

	/**
	 * Stores the given object itself as the departure. A non-empty cityID is looked up in the
	 * world city table and its cityID overwrites the model's.
	 */
	public void setDepartCity(CityModelForFlightCityList cityModel, String cityID)
	{
		if (inquireCacheBean != null)
		{
			inquireCacheBean.departCity = cityModel;
			// An empty ID keeps the model's own cityID.
			if (!StringUtil.emptyOrNull(cityID))
			{
				// Lookup type 3 by the ID string; no match leaves the model as it is.
				FlightCityModel cityModelForID = FlightDBUtils.getWorldFlightCityModelByStr(3, cityID);
				if (cityModelForID != null)
				{
					inquireCacheBean.departCity.cityModel.cityID = cityModelForID.cityID;
				}
			}
		}
	}

	/**
	 * Same as setDepartCity for the arrival.
	 */
	public void setArriveCity(CityModelForFlightCityList cityModel, String cityID)
	{
		if (inquireCacheBean != null)
		{
			inquireCacheBean.arriveCity = cityModel;
			if (!StringUtil.emptyOrNull(cityID))
			{
				FlightCityModel cityModelForID = FlightDBUtils.getWorldFlightCityModelByStr(3, cityID);
				if (cityModelForID != null)
				{
					inquireCacheBean.arriveCity.cityModel.cityID = cityModelForID.cityID;
				}
			}
		}
	}

	/**
	 * Opens the right calendar. Domestic one-way shows a price calendar, domestic round trip shows
	 * the round calendar, and everything else uses the global calendars. The date window is
	 * recalculated on each call.
	 */
	public void goCommonCalendar(boolean isInland, boolean isDepartDate)
	{
		// The window is recomputed from now so a long-open page never offers past days.
		minCalendar = DateUtil.getCurrentCalendar();
		maxCalendar = FlightDateUtil.getEndDateForCalendar(isInland, minCalendar);
		// Months spanned plus one, so a window inside a single month shows one month.
		int totalMonth = DateUtil.getCalenderMonthDuration(minCalendar, maxCalendar) + 1;

		// Domestic one-way sends the lowest-price request with 1 adult and child/baby counts of 1
		// or 0 from the option toggles.
		if (isInland && inquireCacheBean.tripType == TripTypeEnum.OW)
		{
			// The domestic class value is sent with the request.
			SenderResultModel senderResult = FlightCommonSender.getIns().sendSearch90DaysLowestPrice(inquireCacheBean, 1, //
					inquireCacheBean.departCity.cityModel.cityCode, inquireCacheBean.arriveCity.cityModel.cityCode, //
					inquireCacheBean.departCity.cityModel.cityID, inquireCacheBean.arriveCity.cityModel.cityID, //
					false, 1, //
					inquireCacheBean.supportInlandChildTicketType ? 1 : 0, //
					inquireCacheBean.supportInlandBabyTicketType ? 1 : 0, //
					inquireCacheBean.filterClassSimpleModel.dataValue);
			CtripBussinessExchangeModel mCtripBussinessExchangeModel = new CtripBussinessExchangeModel(new CtripBussinessExchangeModel.BussinessSendModelBuilder(
					senderResult).setViewData(inquireCacheBean).setbIsShowErrorInfo(false).setbShowProcess(false).setJumpFirst(false));
			// The price request rides on the calendar model and is sent by the calendar page.
			CtripCalendarModel calendarSelectExchangeModel = new CtripCalendarModel.CalendarSelectExchangeModelBuilder(12292)
					.setCalendarFragment(CtripCalendarViewForSinglePrice.class).setBussinessSendExchangeModel(mCtripBussinessExchangeModel).setmMinDate(minCalendar)
					.setmMaxDate(maxCalendar).setnTotalMonth(totalMonth).setmTitleText(isDepartDate ? "出发日期" : "返程日期").creat();
			// Opened only from a CtripBaseActivity; otherwise nothing happens.
			if (getActivity() != null && getActivity() instanceof CtripBaseActivity)
			{
				CtripCalendarManager.goCalendar(getActivity(), calendarSelectExchangeModel);
				// The activity transition is overridden right after launch.
				getActivity().overridePendingTransition(R.anim.flt_bottom_in_inland, R.anim.flt_bottom_out_inland);
			}
		}
		else if (isInland && inquireCacheBean.tripType == TripTypeEnum.RT)
		{
			CtripCalendarModel calendarSelectExchangeModel;

			// Domestic round trip: counts come from the option toggles, not the passenger count
			// fields.
			FlightCalendarSelectExchangeModelBuilder calendarSelectExchangeModelBuilder = new FlightCalendarSelectExchangeModelBuilder(12293);
			calendarSelectExchangeModelBuilder.setAdultCount(1).setChildCount(inquireCacheBean.supportInlandChildTicketType ? 1 : 0)
					.setBabyCount(inquireCacheBean.supportInlandBabyTicketType ? 1 : 0).setGradeValue(inquireCacheBean.filterClassSimpleModel.dataValue);
			if (isDepartDate)
			{
				calendarSelectExchangeModelBuilder.setIsReturn(false);
			}
			else
			{
				// Picking the return passes the current departure as the selected start.
				calendarSelectExchangeModelBuilder.setIsReturn(true);
				Calendar departSelectCal = DateUtil.getCalendarByDateStr(inquireCacheBean.departDate);
				calendarSelectExchangeModelBuilder.setmDepartSelectedDate(departSelectCal);
			}

			calendarSelectExchangeModel = calendarSelectExchangeModelBuilder.setArriveCityCode(inquireCacheBean.arriveCity.cityModel.cityCode)//
					.setDepartCityCode(inquireCacheBean.departCity.cityModel.cityCode)//
					.setCalendarFragment(FlightCalendarViewForRoundInland.class)//
					.setmMinDate(minCalendar).setmMaxDate(maxCalendar).setnTotalMonth(totalMonth).creat();
			if (getActivity() != null && getActivity() instanceof CtripBaseActivity)
			{
				CtripCalendarManager.goCalendar(getActivity(), calendarSelectExchangeModel);
				getActivity().overridePendingTransition(R.anim.flt_bottom_in_inland, R.anim.flt_bottom_out_inland);
			}
		}
		else
		{
			FlightCalendarSelectExchangeModelBuilder calendarSelectExchangeModelBuilder;
			CtripBussinessExchangeModel mCtripBussinessExchangeModel;

			String departCode = "";
			String arriveCode = "";
			boolean isDepartTimeZone = true; // 是否仅按出发城市时区限制可选日期

			// Multi-segment uses the selected row: later rows cannot start before the previous
			// row's departure and drop the departure-timezone limit, while the first row keeps it.
			if (inquireCacheBean.tripType == TripTypeEnum.MT)
			{
				// 获取选中的索引
				int selectedIndex = segmentAdapter.getSelectedPosition();
				// An out-of-range selected row opens nothing.
				if (selectedIndex >= inquireCacheBean.segmentList.size())
				{
					return;
				}
				else if (selectedIndex > 0)
				{
					// 以前一程的出发日期作为最早可选日期
					Calendar currentCal = str2Cal(inquireCacheBean.segmentList.get(selectedIndex - 1).departDate);
					// The minimum becomes the previous row's departure date.
					minCalendar = currentCal;
					isDepartTimeZone = false;
				}
				else
				{
					isDepartTimeZone = true;
				}

				departCode = inquireCacheBean.segmentList.get(selectedIndex).departCity.cityModel.cityCode;
				// Multi-segment calendars get no arrival code.
				arriveCode = "";
			}
			else
			{
				// Single trips use both city codes and the departure-city timezone limit.
				departCode = inquireCacheBean.departCity.cityModel.cityCode;
				arriveCode = inquireCacheBean.arriveCity.cityModel.cityCode;
				isDepartTimeZone = true;
			}

			// International one-way sends a price request with the real counts, tax flag and
			// international class.
			if (inquireCacheBean.tripType == TripTypeEnum.OW)
			{

				SenderResultModel senderResult = FlightCommonSender.getIns().sendSearch90DaysLowestPrice(inquireCacheBean, 2, //
						inquireCacheBean.departCity.cityModel.cityCode, inquireCacheBean.arriveCity.cityModel.cityCode, //
						inquireCacheBean.departCity.cityModel.cityID, inquireCacheBean.arriveCity.cityModel.cityID,//
						inquireCacheBean.isIncludeTax, inquireCacheBean.adultTicketsCount,//
						inquireCacheBean.childTicketsCount, //
						inquireCacheBean.babyTicketsCount,//
						inquireCacheBean.intFilterClassSimpleModel.dataValue);
				mCtripBussinessExchangeModel = new CtripBussinessExchangeModel(new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResult).setViewData(
						inquireCacheBean).setbIsShowErrorInfo(false).setbShowProcess(false).setJumpFirst(false));
				calendarSelectExchangeModelBuilder = new FlightCalendarSelectExchangeModelBuilder(12292);
				calendarSelectExchangeModelBuilder.setCalendarFragment(CtripCalendarViewForSingleGlobal.class);

			}
			else if (inquireCacheBean.tripType == TripTypeEnum.RT)
			{

				// International round trip uses the round calendar with counts and class, and
				// sends no request.
				calendarSelectExchangeModelBuilder = new FlightCalendarSelectExchangeModelBuilder(12293);
				calendarSelectExchangeModelBuilder.setIsReturn(!isDepartDate).setIncludeTax(inquireCacheBean.isIncludeTax)
						.setAdultCount(inquireCacheBean.adultTicketsCount).setChildCount(inquireCacheBean.childTicketsCount)
						.setBabyCount(inquireCacheBean.babyTicketsCount).setGradeValue(inquireCacheBean.intFilterClassSimpleModel.dataValue);
				if (!isDepartDate)
				{
					Calendar departSelectCal = DateUtil.getCalendarByDateStr(inquireCacheBean.departDate);
					calendarSelectExchangeModelBuilder.setmDepartSelectedDate(departSelectCal);
				}

				calendarSelectExchangeModelBuilder.setCalendarFragment(FlightCalendarViewForRoundGlobal.class);
				// No price request for international round trips.
				mCtripBussinessExchangeModel = null;
			}
			else
			{
				// Multi-segment uses the plain single global calendar.
				calendarSelectExchangeModelBuilder = new FlightCalendarSelectExchangeModelBuilder(12292);
				calendarSelectExchangeModelBuilder.setCalendarFragment(CtripCalendarViewForSingleGlobal.class);
				mCtripBussinessExchangeModel = null;
			}
			// The request model may be null; only one-way passes one.
			calendarSelectExchangeModelBuilder.setBussinessSendExchangeModel(mCtripBussinessExchangeModel);
			calendarSelectExchangeModelBuilder.setmMinDate(minCalendar);
			calendarSelectExchangeModelBuilder.setmMaxDate(maxCalendar);
			calendarSelectExchangeModelBuilder.setnTotalMonth(totalMonth);
			calendarSelectExchangeModelBuilder.setDepartCityCode(departCode);
			calendarSelectExchangeModelBuilder.setArriveCityCode(arriveCode);
			calendarSelectExchangeModelBuilder.setArriveCityCode(arriveCode);
			// True except for multi-segment rows after the first.
			calendarSelectExchangeModelBuilder.setIsOnlyUpToDepartCityTimezone(isDepartTimeZone);
			// Opened only from a CtripBaseActivity.
			if (getActivity() != null && getActivity() instanceof CtripBaseActivity)
			{
				CtripCalendarModel calendarSelectExchangeModel = calendarSelectExchangeModelBuilder.creat();
				CtripCalendarManager.goCalendar(getActivity(), calendarSelectExchangeModel);
				getActivity().overridePendingTransition(R.anim.flt_bottom_in_inland, R.anim.flt_bottom_out_inland);
			}
		}
	}

	/**
	 * Opens the city list on its domestic side (0) when the current city is Domestic, otherwise on
	 * the international side (1).
	 */
	public void goCityList(boolean isFrom, CityModelForFlightCityList cityModel)
	{
		// Reads countryEnum from the city passed in.
		int selLeftCityListType = cityModel.cityModel.countryEnum == FlightCityModel.CountryEnum.Domestic ? 0 : 1;
		goCityList(isFrom, cityModel, selLeftCityListType);
	}

	public void goCityList(boolean isFrom, CityModelForFlightCityList cityModel, int cityListType)
	{
		// Remembered so refreshCityView knows which side the returned city belongs to.
		isSelectDepartCity = isFrom;
		Bundle bundle = new Bundle();
		bundle.putInt("SELECT_CITY_TYPE", 4113);
		bundle.putSerializable("SELECT_CITY_SINGLE", cityModel);
		bundle.putBoolean("SELECT_CITY_TYPE_LEFT", isFrom);
		bundle.putInt("CITY_LIST_TYPE_KEY", cityListType);
		bundle.putInt("CITY_LIST_TRIP_TYPE_KEY", inquireCacheBean.tripType.getValue());
		Intent intent = new Intent(CtripBaseApplication.getInstance(), FlightCityListActivity.class);
		intent.putExtras(bundle);
		// The city list returns with code 4097 through the activity.
		if (getActivity() != null)
			getActivity().startActivityForResult(intent, 4097);

	}

	/**
	 * Shows a custom dialog whose content is the given view, centered at full width with wrapped
	 * height when no params are given.
	 */
	private void showCustomerDialog(View view, String tag, FrameLayout.LayoutParams layoutParams)
	{
		// Default params are applied only when none are passed.
		if (layoutParams == null)
			layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		// Stored for getCustomerView.
		customerView = view;
		if (customerView != null)
			customerView.setLayoutParams(layoutParams);
		CtripDialogType type = CtripDialogType.CUSTOMER;
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(type, tag);
		builder.setTag(tag);
		CtripDialogExchangeModel dialogExchangeModel = builder.creat();
		// This fragment receives the dialog callbacks.
		CtripDialogManager.showDialogFragment(this.getFragmentManager(), dialogExchangeModel, this, (CtripBaseActivity) getActivity());
	}

	/**
	 * Reloads the cabin class saved for the current region and relabels both cabin views.
	 */
	private void restoreClassFromRecord()
	{
		// Returns early before the views exist.
		if (cabinClassText == null || cabinClassTextAlt == null) return;
		// Uses isDomesticMode, the mode last applied to the form.
		if (isDomesticMode)
		{
			FlightCityModel.CountryEnum tmpEnum = FlightCityModel.CountryEnum.Domestic;
			String lastValue = CommFlightUtil.getLastFilterClassFromRecord(tmpEnum);
			selectedClassIndex = CommFlightUtil.getFlightClassIndex(lastValue, domesticClassList);
			applyClassSelection(isDomesticMode);
			setClassText(domesticClassList.get(selectedClassIndex).dataName);
		}
		else
		{
			FlightCityModel.CountryEnum tmpEnum = FlightCityModel.CountryEnum.Global;
			String lastValue = CommFlightUtil.getLastFilterClassFromRecord(tmpEnum);
			selectedClassIndex = CommFlightUtil.getFlightClassIndex(lastValue, globalClassList);
			applyClassSelection(isDomesticMode);
			setClassText(globalClassList.get(selectedClassIndex).dataName);
		}
	}

	/**
	 * Labels both cabin views; the bare "不限" label is replaced with the longer "舱位不限" text.
	 */
	private void setClassText(String className)
	{
		// Only that exact label is replaced.
		if ("不限".equals(className))
		{
			className = "舱位不限";
		}
		cabinClassText.setText(className);
		cabinClassTextAlt.setText(className);
	}

	/**
	 * Narrows the shared index to the domestic list, where a negative index becomes 0 and 1 or
	 * more becomes 1 (an international 3 becomes 1), then stores and persists that class.
	 */
	private void saveFilterClass()
	{
		// Nested ternary: below 0 gives 0, 0 gives 0, 1 or more gives 1.
		int classIndex = selectedClassIndex >= 0 ? (selectedClassIndex >= 1 ? 1 : 0) : 0;
		inquireCacheBean.filterClassSimpleModel = domesticClassList.get(classIndex);
		inquireCacheBean.saveLastFilterClassSimpleModelToRecord();
	}

	/**
	 * After an arrival pick, fills the next segment's departure with a copy of that arrival, but
	 * only when the next segment has a named departure and no arrival yet. For example A→B
	 * followed by C→(empty) becomes A→B, B→(empty).
	 */
	private void fillNextSegmentDeparture(int index)
	{
		int departIndex = index + 1;
		// The last segment has no next one.
		if (departIndex < inquireCacheBean.segmentList.size())
		{
			CityModelForFlightCityList departCity = inquireCacheBean.segmentList.get(departIndex).departCity;
			CityModelForFlightCityList arriveCity = inquireCacheBean.segmentList.get(departIndex).arriveCity;
			// A next segment that already has an arrival keeps its departure.
			if ((departCity != null && arriveCity != null) && (departCity.cityModel != null && !StringUtil.emptyOrNull(departCity.cityModel.cityName))
					&& (arriveCity.cityModel == null || StringUtil.emptyOrNull(arriveCity.cityModel.cityName)))
			{
				CityModelForFlightCityList nextDepartCity = inquireCacheBean.segmentList.get(index).arriveCity.clone();
				inquireCacheBean.segmentList.get(departIndex).departCity = nextDepartCity;
			}
		}
	}

	/**
	 * Applies a city returned from the city list. Multi-segment writes to the adapter's selected
	 * row and side; single trips update the city view and the bean, then recheck the region. A
	 * null city is ignored.
	 */
	public void refreshCityView(CityModelForFlightCityList cityModel, String cityID)
	{
		// Null results leave everything unchanged.
		if (cityModel != null)
			if (inquireCacheBean.tripType == TripTypeEnum.MT)
			{
				// The adapter remembers which row and side were tapped.
				int index = segmentAdapter.getSelectedPosition();
				if (segmentAdapter.isDepartSelected())
				{ // departCity
					// Stored as given, without cloning.
					inquireCacheBean.segmentList.get(index).departCity = cityModel;
					// 第一程变化时同步单程/往返的城市与日期
					if (index == 0)
					{
						inquireCacheBean.departCity = cityModel.clone();
						inquireCacheBean.departDate = inquireCacheBean.segmentList.get(index).departDate;
						inquireCacheBean.arriveCity = inquireCacheBean.segmentList.get(index).arriveCity.clone();
					}
				}
				else
				{ // arriveCity
					inquireCacheBean.segmentList.get(index).arriveCity = cityModel;
					if (index == 0)
					{
						inquireCacheBean.arriveCity = cityModel.clone();
						inquireCacheBean.departDate = inquireCacheBean.segmentList.get(index).departDate;
						inquireCacheBean.departCity = inquireCacheBean.segmentList.get(index).departCity.clone();
					}

					// Only arrival picks prefill the next segment.
					fillNextSegmentDeparture(index);

				}
				segmentAdapter.notifyDataSetChanged();
			}
			else
			{
				// Single trips use isSelectDepartCity, set in goCityList.
				String cityName = FlightCommonUtil.getCityNameForDisplay(cityModel.cityModel);
				if (isSelectDepartCity)
				{
					cityChangeView.setDepartText(cityName);
					setDepartCity(cityModel, cityID);
				}
				else
				{
					cityChangeView.setArriveText(cityName);
					setArriveCity(cityModel, cityID);
				}
				// The region check runs after the city is stored.
				refreshDomesticState();
			}
	}

	/**
	 * Applies a single date from the calendar. Multi-segment writes the selected row and pushes
	 * later rows forward so none starts before the row before it. Single trips write the departure
	 * or the return according to isDepartDateClick.
	 */
	public void refreshDateView(Calendar calendar)
	{
		if (calendar != null)
		{
			// Stored in format 6 like every bean date.
			String calDate = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 6);
			if (inquireCacheBean.tripType == TripTypeEnum.MT)
			{
				// The adapter's selected row is the one the calendar opened for.
				int index = segmentAdapter.getSelectedPosition();
				inquireCacheBean.segmentList.get(index).departDate = calDate;
				// For rows dated 5, 6 and 7, setting row 0 to 8 moves row 1 to 8+3=11 and then row
				// 2 to 14; rows already after their predecessor keep their date.
				if ((inquireCacheBean.segmentList.size() - 1) > index)
				{
					for (int i = index + 1; i < inquireCacheBean.segmentList.size(); i++)
					{
						if (DateUtil.firstDateStrBeforeSecondDateStr(inquireCacheBean.segmentList.get(i).departDate,
								inquireCacheBean.segmentList.get(i - 1).departDate, 2))
						{
							inquireCacheBean.segmentList.get(i).departDate = DateUtil.getDateByStep(inquireCacheBean.segmentList.get(i - 1).departDate, 3);
						}
					}
				}
				// A first-row change is mirrored into the single fields.
				if (index == 0 && inquireCacheBean.segmentList.size() > 0)
				{
					inquireCacheBean.departDate = inquireCacheBean.segmentList.get(index).departDate;
					inquireCacheBean.departCity = inquireCacheBean.segmentList.get(index).departCity.clone();
					inquireCacheBean.arriveCity = inquireCacheBean.segmentList.get(index).arriveCity.clone();
				}
				segmentAdapter.notifyDataSetChanged();
			}
			else
			{
				// A departure pick for a round trip also resets a return that is now earlier, to 2
				// steps after (domestic) or 3 steps after (international).
				if (isDepartDateClick)
				{
					inquireCacheBean.departDate = calDate;
					setDateText(departDateView, cal2Str(calendar));
					if (inquireCacheBean.tripType == TripTypeEnum.RT)
					{
						// Compares the stored return with the new departure.
						boolean isResetReturthDate = DateUtil.firstDateStrBeforeSecondDateStr(inquireCacheBean.returnDate, inquireCacheBean.departDate, 2);
						if (isResetReturthDate)
						{
							if (isDomesticSearch())
							{
								domesticReturnDate = DateUtil.getDateByStep(inquireCacheBean.departDate, 2);
								inquireCacheBean.returnDate = domesticReturnDate;
							}
							else
							{
								globalReturnDate = DateUtil.getDateByStep(inquireCacheBean.departDate, 3);
								inquireCacheBean.returnDate = globalReturnDate;
							}
							setDateText(returnDateView, inquireCacheBean.returnDate);
						}
					}
				}
				else
				{
					// A return pick sets the return and both remembered returns, then switches the
					// form to round trip.
					inquireCacheBean.returnDate = calDate;
					setDateText(returnDateView, cal2Str(calendar));
					// Both regions remember the picked return.
					domesticReturnDate = globalReturnDate = calDate;
					// Picking a return from a one-way form turns it into a round trip.
					inquireCacheBean.tripType = TripTypeEnum.RT;
					// Clicks the round-trip tabs with the programmatic flag, then applies tab 1
					// directly.
					selectTabByTripType();
					selectTab(1);
				}
			}
		}
	}

	/**
	 * Applies a departure and return pair from the round-trip calendar and forces the round-trip
	 * tab.
	 */
	public void refreshDateView(Calendar departCalendar, Calendar arriveCalendar)
	{
		inquireCacheBean.departDate = DateUtil.getCalendarStrBySimpleDateFormat(departCalendar, 6);
		setDateText(departDateView, cal2Str(departCalendar));
		inquireCacheBean.returnDate = DateUtil.getCalendarStrBySimpleDateFormat(arriveCalendar, 6);
		setDateText(returnDateView, cal2Str(arriveCalendar));
		// Always ends as a round trip.
		inquireCacheBean.tripType = TripTypeEnum.RT;
		selectTabByTripType();
		selectTab(1);
	}

	/**
	 * Records pre-search action "D" for a departure pick or "E" for an arrival pick and tries a
	 * pre-search; multi-segment is skipped.
	 */
	public void doPreSearchActionCodebyCity()
	{
		// Multi-segment never pre-searches.
		if (inquireCacheBean.tripType == TripTypeEnum.MT)
			return;
		// 添加预查action，查询action
		preSearchManager.addAction(isSelectDepartCity ? "D" : "E");
		// The return date is logged empty for one-way trips.
		logInquireAction(isSelectDepartCity ? "c_presearch_depart_city" : "c_presearch_arrive_city", isDomesticSearch(),
				DateUtil.CalendarStrBySimpleDateFormat(inquireCacheBean.departDate, 7),
				inquireCacheBean.tripType == TripTypeEnum.OW ? "" : DateUtil.CalendarStrBySimpleDateFormat(inquireCacheBean.returnDate, 7));
		preSearchManager.trySendPreSearch(this, inquireCacheBean);
	}

	/**
	 * Records action "F" for a one-way date pick and tries a pre-search; multi-segment or a null
	 * calendar does nothing.
	 */
	public void doPreSearchActionCodebySingleDate(Calendar calendar)
	{
		if (inquireCacheBean.tripType == TripTypeEnum.MT || calendar == null)
			return;

		// The date is logged in format 7 with an empty return.
		preSearchManager.addAction("F");
		logInquireAction("c_presearch_single_date", isDomesticSearch(), DateUtil.getCalendarStrBySimpleDateFormat(calendar, 7), "");
		preSearchManager.trySendPreSearch(this, inquireCacheBean);
	}

	/**
	 * Records action "G" for a round-trip date pair; needs both calendars.
	 */
	public void doPreSearchActionCodebyRoundDate(Calendar departCal, Calendar returnCal)
	{
		if (inquireCacheBean.tripType == TripTypeEnum.MT || departCal == null || returnCal == null)
			return;

		// Both dates are logged.
		preSearchManager.addAction("G");
		logInquireAction("c_presearch_round_date", isDomesticSearch(), DateUtil.getCalendarStrBySimpleDateFormat(departCal, 7),
				DateUtil.getCalendarStrBySimpleDateFormat(returnCal, 7));
		preSearchManager.trySendPreSearch(this, inquireCacheBean);
	}

	/**
	 * Drops the cached pre-search result of the given type; a null manager does nothing.
	 */
	public void clearPreSearchResult(FlightPreSearchResultModel preSearchResultModel, int preSearchResultType)
	{
		if (preSearchManager != null)
			preSearchManager.removeCachedResult(preSearchResultModel, preSearchResultType);
	}

	/**
	 * Resets the manager's action session.
	 */
	public void clearPreSearchData()
	{
		if (preSearchManager != null)
			preSearchManager.resetSession();
	}

	/**
	 * Logs an action with an inland flag, both city codes and the given dates; missing cities log
	 * an empty code.
	 */
	private void logInquireAction(String actionCode, boolean isInland, String departDate, String returnDate)
	{
		Map<String, Object> tags = new HashMap<>();
		tags.put("isInland", isInland ? 1 : 0);
		// Null-safe for both the city wrapper and its model.
		tags.put("depart_citycode", inquireCacheBean.departCity != null && inquireCacheBean.departCity.cityModel != null ? inquireCacheBean.departCity.cityModel.cityCode
				: "");
		tags.put("arrive_citycode", inquireCacheBean.arriveCity != null && inquireCacheBean.arriveCity.cityModel != null ? inquireCacheBean.arriveCity.cityModel.cityCode
				: "");
		tags.put("depart_date", departDate);
		tags.put("return_date", returnDate);
		CtripActionLogUtil.logCode(actionCode, tags);
	}

	/**
	 * Logs which pre-search path hit, the match mode, the full action path, the inland and waiting
	 * flags, and the form's cities and dates.
	 */
	private void logPreSearchHit(FlightPreSearchViewModel preSearchViewModel, boolean isInland)
	{
		Map<String, Object> tags = new HashMap<>();
		// Action strings are converted to log paths by the manager.
		tags.put("hit_path", preSearchManager.convertToLogPath(preSearchViewModel.preSearchPattern));
		tags.put("match_mode", preSearchViewModel.preSearchMatchMode);
		tags.put("full_path", preSearchManager.convertToLogPath(preSearchViewModel.preSearchActionListStr));
		tags.put("isInland", isInland ? 1 : 0);
		tags.put("isOnWay", preSearchViewModel.isPreSearchOntheWay ? 1 : 0);
		tags.put("depart_citycode", inquireCacheBean.departCity != null && inquireCacheBean.departCity.cityModel != null ? inquireCacheBean.departCity.cityModel.cityCode
				: "");
		tags.put("arrive_citycode", inquireCacheBean.arriveCity != null && inquireCacheBean.arriveCity.cityModel != null ? inquireCacheBean.arriveCity.cityModel.cityCode
				: "");
		tags.put("depart_date", DateUtil.CalendarStrBySimpleDateFormat(inquireCacheBean.departDate, 7));
		tags.put("return_date", inquireCacheBean.tripType == TripTypeEnum.OW ? "" : DateUtil.CalendarStrBySimpleDateFormat(inquireCacheBean.returnDate, 7));
		CtripActionLogUtil.logCode("c_presearch_inquire_hit", tags);
	}

	// 保存查询条件
	public void saveLastRecord(boolean isShowMask)
	{

		// The current time is taken once and used for both the search-intention record and the
		// saved update time.
		Calendar current = DateUtil.getLocalCalendar();
		// Format code 2 for the timestamp string.
		String currentTimeStr = DateUtil.getCalendarStrBySimpleDateFormat(current, 2);

		// 记录用户搜索意向
		if ((inquireCacheBean.tripType == TripTypeEnum.MT) == false && isShowMask == true)
		{
			// Search intention is recorded only for one-way and round trip when isShowMask is
			// true.
			CtripSearchIntentionManager.CtripSearchIntentionItemModel mIntentionModel = new CtripSearchIntentionManager.CtripSearchIntentionItemModel();
			mIntentionModel.bu = "FLIGHT";
			if (isDomesticCities())
			{
				mIntentionModel.channel = "DOM";
			}
			else
			{
				mIntentionModel.channel = "INT";
			}
			// A city code longer than 3 characters sends cityID 0: "SHA" keeps its ID, a
			// four-character code sends "0".
			int tempDepartcity = inquireCacheBean.departCity.cityModel.cityCode.length() > 3 ? 0 : inquireCacheBean.departCity.cityModel.cityID;
			int tempArrivecity = inquireCacheBean.arriveCity.cityModel.cityCode.length() > 3 ? 0 : inquireCacheBean.arriveCity.cityModel.cityID;
			mIntentionModel.fromCity = "" + tempDepartcity;
			mIntentionModel.fromCityName = "" + inquireCacheBean.departCity.cityModel.cityName;
			mIntentionModel.toCity = "" + tempArrivecity;
			mIntentionModel.toCityName = "" + inquireCacheBean.arriveCity.cityModel.cityName;
			// Departure strings of 8 or more characters are split at 4, 6 and 8 and joined with
			// hyphens plus " 00:00:00"; shorter strings leave startTime unset.
			if (inquireCacheBean.departDate.length() >= 8)
			{
				mIntentionModel.startTime = inquireCacheBean.departDate.substring(0, 4) + "-" + inquireCacheBean.departDate.substring(4, 6) + "-"
						+ inquireCacheBean.departDate.substring(6, 8) + " 00:00:00";
			}
			mIntentionModel.updateTime = currentTimeStr;
			mIntentionModel.source = "SELF";

			CtripSearchIntentionManager.UpdateSearchIntentionDatasWithModel(mIntentionModel);
		}
		// Every save stores time, trip type, cities, single dates and multi dates.
		inquireCacheBean.saveLastUpdateTime(currentTimeStr);
		inquireCacheBean.saveLastTripType();
		inquireCacheBean.saveLastDepartAndArriveCityToRecord();
		inquireCacheBean.saveLastDepartDateToRecord();
		inquireCacheBean.saveLastArriveDateToRecord();
		inquireCacheBean.saveLastMulityDepartDateToRecord();
		// International passenger counts are saved only for multi-segment or international routes.
		if (inquireCacheBean.tripType == TripTypeEnum.MT || !isDomesticCities())
		{
			inquireCacheBean.saveLastIntlPassengerCountToRecord();
			inquireCacheBean.saveLastIntlPassengerCountTime();
		}
	}

	/**
	 * Logs a multi-segment edit code by row (0 to 3) and action (0 departure city, 1 arrival city,
	 * 2 date, 3 delete). For example row 2 with action 3 logs "c_third_delete".
	 */
	public void saveGlobalMultiLogCode(int index, int action)
	{
		// Four entries each, so only rows 0 to 3 log anything.
		String[] ms = { "c_first_departcity", "c_second_departcity", "c_third_departcity", "c_fourth_departcity" };
		String[] ns = { "c_first_arrivecity", "c_second_arrivecity", "c_third_arrivecity", "c_fourth_arrivecity" };
		String[] os = { "c_first_date", "c_second_date", "c_third_date", "c_fourth_date" };
		// Rows 0 and 1 have empty delete codes.
		String[] ps = { "", "", "c_third_delete", "c_fourth_delete" };
		try
		{
			String result = "";
			// Out-of-range rows are ignored.
			if (index >= 0 && index < ms.length)
			{
				switch (action)
				{
				case 0:
					result = ms[index];
					break;
				case 1:
					result = ns[index];
					break;
				case 2:
					result = os[index];
					break;
				case 3:
					result = ps[index];
					break;
				// Unknown actions return without logging.
				default:
					return;
				}
				CtripActionLogUtil.logCode(result);
			}
		}
		catch (Exception ignore)
		{
		}
	}

	/**
	 * Stores the located city on the bean.
	 */
	public void setLocationCity(FlightCityModel city)
	{
		inquireCacheBean.locationCity = city;
	}

	/**
	 * general method
	 * 
	 * @param dayStep
	 *            int
	 * @param calendar
	 *            Calendar
	 * @return String
	 */
	private String addDaysToDate(int dayStep, Calendar calendar)
	{
		// calculateCalendar steps the calendar by dayStep; the result is formatted with code 6
		// like every stored date.
		Calendar calTemp = DateUtil.calculateCalendar(calendar, 5, dayStep);
		return DateUtil.getCalendarStrBySimpleDateFormat(calTemp, 6);
	}

	/**
	 * Builds the trace JSON. The plugin is created once and afterwards updated with the current
	 * bean and region, and the bottom fragment adds its own fields. Any exception returns what was
	 * built so far, at worst an empty object.
	 */
	@Override
	public com.alibaba.fastjson.JSONObject getActionTrace()
	{
		com.alibaba.fastjson.JSONObject ret = new com.alibaba.fastjson.JSONObject();
		try
		{
			// First call creates the builder; later calls refresh it only if it is this builder
			// type.
			if (flightLogTracePlugin == null)
			{
				flightLogTracePlugin = new FlightInquireJsonBuilder(inquireCacheBean, isDomesticSearch());
			}
			else if (flightLogTracePlugin instanceof FlightInquireJsonBuilder)
			{
				(((FlightInquireJsonBuilder) flightLogTracePlugin)).updateData(inquireCacheBean, isDomesticSearch());
			}

			// Serialized after the update, so the JSON reflects the current form.
			ret = flightLogTracePlugin.toJson();

			// The bottom fragment may replace the object with an extended one.
			if (bottomFragment != null)
				ret = bottomFragment.addActionTrace(ret);
		}
		catch (Exception e)
		{
			// Errors are printed and swallowed.
			e.printStackTrace();
		}

		return ret;
	}

	/** ***************************************************EmergencyNotice start ********************************************** */

	@Override
	public void showEmergencyNoticeStrict(FlightEmergencyNoticeModel noticeModel)
	{
		// The base class handles the notice first.
		super.showEmergencyNoticeStrict(noticeModel);
		// Not cancelable by tapping outside or by back, since both flags are false.
		showSingleDialog(noticeModel.title, noticeModel.content, noticeModel.buttonText, false, false, null);
	}

	/**
	 * TEXT notices also go to the bottom fragment after the base class.
	 */
	@Override
	public void showEmergencyNoticeImportance(FlightEmergencyNoticeModel noticeModel)
	{
		super.showEmergencyNoticeImportance(noticeModel);
		// Skipped when the bottom fragment is absent.
		if (bottomFragment != null)
		{
			bottomFragment.showEmergencyNoticeImportance(noticeModel);
		}
	}

	/** ***************************************************EmergencyNotice end ********************************************** */

	private void initButtonFragment()
	{
		// The header button fragment; hints anchor to its buttons and theme updates are forwarded
		// to it.
		buttonFragment = new FlightInquireButtonFragment();
		buttonFragment.setParentFragment(this);
		// Added to the header button container with the child fragment manager.
		CtripFragmentExchangeController.initFragment(getChildFragmentManager(), buttonFragment, buttonFragment.getTag(), R.id.flight_header_button_container);
	}

	private void initUseCarHint()
	{
		// One shared hint view whose tag ("POP_assist" or "POP_travel") records which hint it
		// currently shows.
		useCarHintView = (FlightInquireUseCarHintView) rootView.findViewById(R.id.view_car_hint);
		// A hint tap opens the matching target and requests a scroll reset; the close button logs
		// and marks the hint as handled.
		useCarHintView.setHandleClickListener(new FlightInquireUseCarHintView.HintClickListener() {

			@Override
			public void onHintClicked()
			{
				// The assist hint counts as clicked before the service entry opens.
				if (useCarHintView.getTag().equals("POP_assist"))
				{
					assistPopViewHasClicked();
					buttonFragment.go2FlightServices_RN_Entry();
				}
				else if (useCarHintView.getTag().equals("POP_travel"))
				{
					buttonFragment.go2TravelCard();
				}
				// The next onResume scrolls the form back to the top.
				needResetScrollPostion = true;
			}

			@Override
			public void onCloseClicked()
			{
				// Closing counts as clicked for the same preference keys.
				if (useCarHintView.getTag().equals("POP_assist"))
				{
					CtripActionLogUtil.logCode("c_assist_pop_close");
					assistPopViewHasClicked();
				}
				else if (useCarHintView.getTag().equals("POP_travel"))
				{
					CtripActionLogUtil.logCode("c_travel_pop_close");
					travelPopViewHasClicked();
				}
			}
		});
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	/**
	 * Marks the assist hint handled under the key for the hint that was shown: the plain one, or
	 * the order one when there is an untravelled order.
	 */
	public void assistPopViewHasClicked()
	{
		// Matches the branch showHintIfNeeded used.
		if (!inquireCacheBean.hasUnTravel)
		{
			FlightShareprefUtil.getIns().putBoolean(FlightShareprefUtil.KEY_INQUIRE_HINT_HAS_CLICKED, true);
		}
		else
		{
			FlightShareprefUtil.getIns().putBoolean(FlightShareprefUtil.KEY_INQUIRE_ORDER_HINT_HAS_CLICKED, true);
		}
	}

	/**
	 * Marks the travel hint handled, so showTravelHint stops showing it.
	 */
	public void travelPopViewHasClicked()
	{
		FlightShareprefUtil.getIns().putBoolean(FlightShareprefUtil.KEY_INQUIRE_TRAVEL_HINT_HAS_CLICKED, true);
	}

	/**
	 * At most one hint per resume. The travel hint wins when it has text and was not dismissed;
	 * otherwise the untravelled-order or assist hint is tried.
	 */
	private void showHintIfNeeded()
	{
		boolean showedTravelHint = !StringUtil.emptyOrNull(inquireCacheBean.travelBtnPopStr) ? showTravelHint() : false; // 如果无旅行卡 travelBtnPopStr 则为空
		// Falls through when the travel hint was not shown.
		if (!showedTravelHint)
		{
			if (inquireCacheBean.hasUnTravel)
			{
				showUntravelHint();
			}
			else
			{
				showAssistHint();
			}
		}
	}

	/**
	 * Shows the hint anchored to a button when there is text, a hint view and an anchor; the car
	 * icon is cleared.
	 */
	private void showUseCarHint(String text, boolean isLongText, View anchor)
	{
		// Empty text or a missing anchor leaves the hint view unchanged.
		if (!StringUtil.emptyOrNull(text) && useCarHintView != null && anchor != null)
		{
			useCarHintView.bindParentView(buttonFragment, anchor);
			useCarHintView.setVisibility(View.VISIBLE);
			useCarHintView.setText(text);
			useCarHintView.setCarIcon(null);
			// Long hints hide the close button.
			if (isLongText)
			{
				useCarHintView.setCloseBtnGone();
			}
		}
	}

	/**
	 * Shows the assist hint unless its text is unchanged and was already clicked. A changed text
	 * therefore shows again even after a click. Showing stores the text and resets the clicked
	 * flag.
	 */
	private void showAssistHint()
	{
		if (useCarHintView != null)
		{
			String lastTipStr = FlightShareprefUtil.getIns().getString(FlightShareprefUtil.KEY_LAST_INQUIRE_USE_CAR_HINT_CONTNET);
			String tipStr = IncrementDBUtil.getTableFlightStaticDataByKey("FlightHelperTipsContentNoUnTravel");
			Boolean isAssistBtnClicked = FlightShareprefUtil.getIns().getBoolean(FlightShareprefUtil.KEY_INQUIRE_HINT_HAS_CLICKED, false);
			// Equivalent to: text changed, or not clicked yet.
			if ((tipStr.equals(lastTipStr) && !isAssistBtnClicked) || !tipStr.equals(lastTipStr))
			{
				useCarHintView.setTag("POP_assist");
				showUseCarHint(tipStr, false, buttonFragment.flightAssistantButton);
				CtripActionLogUtil.logCode("c_assist_pop_show");
				// Stored so the next resume can tell whether the text changed.
				FlightShareprefUtil.getIns().putString(FlightShareprefUtil.KEY_LAST_INQUIRE_USE_CAR_HINT_CONTNET, tipStr);
				FlightShareprefUtil.getIns().putBoolean(FlightShareprefUtil.KEY_INQUIRE_HINT_HAS_CLICKED, false);
			}
			else
			{
				useCarHintView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Shows the untravelled-order hint unless it was clicked and the stored order-change marker
	 * equals the current one; a new marker shows it again.
	 */
	private void showUntravelHint()
	{
		if (useCarHintView != null && inquireCacheBean != null)
		{
			String lastTipStr = FlightShareprefUtil.getIns().getString(FlightShareprefUtil.KEY_LAST_INQUIRE_UNTRAVEL_ORDER_DATACHANGE);
			String tipStr = IncrementDBUtil.getTableFlightStaticDataByKey("FlightHelperTipsContentUnTravel");
			Boolean isAssistBtnClicked = FlightShareprefUtil.getIns().getBoolean(FlightShareprefUtil.KEY_INQUIRE_ORDER_HINT_HAS_CLICKED, false);
			// Both a click and an unchanged marker are needed to hide it.
			if (isAssistBtnClicked && lastTipStr.equals(inquireCacheBean.orderDataChange))
			{
				useCarHintView.setVisibility(View.GONE);
			}
			else
			{
				useCarHintView.setTag("POP_assist");
				showUseCarHint(tipStr, false, buttonFragment.flightAssistantButton);
				CtripActionLogUtil.logCode("c_assist_pop_show");
				// The current marker is stored and the clicked flag reset after showing.
				FlightShareprefUtil.getIns().putString(FlightShareprefUtil.KEY_LAST_INQUIRE_UNTRAVEL_ORDER_DATACHANGE, inquireCacheBean.orderDataChange);
				FlightShareprefUtil.getIns().putBoolean(FlightShareprefUtil.KEY_INQUIRE_ORDER_HINT_HAS_CLICKED, false);
			}
		}
	}

	/**
	 * Shows the travel hint until it is clicked or closed once, and returns whether it was shown.
	 */
	private boolean showTravelHint()
	{
		boolean hasShowed = false;
		if (useCarHintView != null && inquireCacheBean != null)
		{
			Boolean hasClickTravel = FlightShareprefUtil.getIns().getBoolean(FlightShareprefUtil.KEY_INQUIRE_TRAVEL_HINT_HAS_CLICKED, false);
			// Requires both no earlier click and non-empty text.
			if (!hasClickTravel && !StringUtil.emptyOrNull(inquireCacheBean.travelBtnPopStr))
			{
				useCarHintView.setTag("POP_travel");
				showUseCarHint(inquireCacheBean.travelBtnPopStr, false, buttonFragment.checkInButton);
				CtripActionLogUtil.logCode("c_travel_pop_show");
				hasShowed = true;
			}
			else
			{
				useCarHintView.setVisibility(View.GONE);
			}
		}
		return hasShowed;
	}

	// 切换儿童票/婴儿票的选择
	private void selectTicketType(boolean isSelectChild)
	{
		// Tapping a selected option deselects it. Selecting one clears the other unless both may
		// be selected: with supportBothTicketTypes false, choosing child while baby is on leaves
		// only child.
		if (isSelectChild)
		{
			if (inquireCacheBean.supportInlandChildTicketType)
			{
				setChildSelected(false);
			}
			else
			{
				setChildSelected(true);
				// Exclusive mode clears the baby option after selecting child.
				if (!supportBothTicketTypes)
				{
					setBabySelected(false);
				}
			}
		}
		else
		{
			if (inquireCacheBean.supportInlandBabyTicketType)
			{
				setBabySelected(false);
			}
			else
			{
				setBabySelected(true);
				if (!supportBothTicketTypes)
				{
					setChildSelected(false);
				}
			}
		}
	}

	/**
	 * Logs the choice, stores the flag on the bean, sets the layout's selected state and refreshes
	 * the hint.
	 */
	private void setChildSelected(boolean isSelected)
	{
		if (isSelected)
		{
			CtripActionLogUtil.logCode("c_choose_child");
		}
		else
		{
			CtripActionLogUtil.logCode("c_cancel_child");
		}
		// The bean flag is what the calendars and searches read.
		inquireCacheBean.supportInlandChildTicketType = isSelected;
		childOptionLayout.setSelected(isSelected);
		refreshTicketTypeHint();
	}

	/**
	 * Baby counterpart of setChildSelected.
	 */
	private void setBabySelected(boolean isSelected)
	{
		if (isSelected)
		{
			CtripActionLogUtil.logCode("c_choose_baby");
		}
		else
		{
			CtripActionLogUtil.logCode("c_cancel_baby");
		}
		inquireCacheBean.supportInlandBabyTicketType = isSelected;
		babyOptionLayout.setSelected(isSelected);
		refreshTicketTypeHint();
	}

	/**
	 * Shows the child/baby hint when either option is selected; returns early before the view or
	 * bean exists.
	 */
	private void refreshTicketTypeHint()
	{
		if (ticketTypeHintText == null || inquireCacheBean == null)
		{
			return;
		}
		// Either option on shows the hint.
		if (inquireCacheBean.supportInlandChildTicketType || inquireCacheBean.supportInlandBabyTicketType)
		{
			ticketTypeHintText.setVisibility(View.VISIBLE);
		}
		else
		{
			ticketTypeHintText.setVisibility(View.GONE);
		}
	}

	/**
	 * The page root inflated in initInquireView; null before onCreateView.
	 */
	public View getRootView()
	{
		return rootView;
	}

	/**
	 * Opens the online mask layer for the child/baby description script, only while attached to an
	 * activity.
	 */
	private void showChildBabyDescription()
	{
		if (getActivity() != null)
		{
			// Source type 1 with script key "ChildBabyDescription".
			FlightDynamicFloatModel dynamicModel = new FlightDynamicFloatModel.Builder().setSourceType(1)
					.setScriptKey("ChildBabyDescription").build();

			FlightDynamicFloatUtil.getInstance().showOnlineMaskLayer(getActivity(), dynamicModel);
		}
	}

	/**
	 * Forwards to the button fragment's order list jump when it exists.
	 */
	public void clickMyOrderButton()
	{
		if (buttonFragment != null)
		{
			buttonFragment.jumpToOrderList();
		}
	}

	/**
	 * Moves dates that are no longer bookable. A departure before the date from
	 * DateUtil.getLastDate moves to getNextDate. A departure equal to it moves too, but only for a
	 * domestic departure city.
	 */
	private void adjustDatesToToday()
	{
		// Every comparison below uses this value.
		String today = DateUtil.getLastDate();
		if (inquireCacheBean.tripType == TripTypeEnum.MT)
		{
			boolean needChange = false;
			if (inquireCacheBean.segmentList.size() > 0 && !StringUtil.emptyOrNull(inquireCacheBean.segmentList.get(0).departDate))
			{
				MulityFlightSegmentViewModel firstSegment = inquireCacheBean.segmentList.get(0);
				needChange = DateUtil.firstDateStrBeforeSecondDateStr(firstSegment.departDate, today, 2);
				// Equal dates move only for a domestic first departure city.
				needChange = needChange
						|| (DateUtil.firstDateStrEquleSecondDateStr(firstSegment.departDate, today, 2) && FlightCityModel.CountryEnum.Domestic
								.equals(firstSegment.departCity.cityModel.countryEnum));
				if (needChange)
				{
					String toleday = DateUtil.getNextDate();
					inquireCacheBean.segmentList.get(0).departDate = toleday;
					// Later rows earlier than their predecessor move to 3 steps after it, so the
					// chain stays ordered.
					for (int i = 1; i < inquireCacheBean.segmentList.size(); i++)
					{
						MulityFlightSegmentViewModel lastSegment = inquireCacheBean.segmentList.get(i - 1);
						MulityFlightSegmentViewModel segment = inquireCacheBean.segmentList.get(i);
						if (DateUtil.firstDateStrBeforeSecondDateStr(segment.departDate, lastSegment.departDate, 2))
						{
							segment.departDate = DateUtil.getDateByStep(lastSegment.departDate, 3);
						}
					}
					refreshMulityListView();
					segmentAdapter.notifyDataSetChanged();
				}
			}
		}
		else
		{
			// Single trips apply the same rule to the departure date.
			boolean needChange = DateUtil.firstDateStrBeforeSecondDateStr(inquireCacheBean.departDate, today, 2);
			needChange = needChange
					|| (DateUtil.firstDateStrEquleSecondDateStr(inquireCacheBean.departDate, today, 2) && FlightCityModel.CountryEnum.Domestic
							.equals(inquireCacheBean.departCity.cityModel.countryEnum));
			if (needChange)
			{
				String tomorrow = DateUtil.getNextDate();
				inquireCacheBean.departDate = tomorrow;
				// The return and both remembered returns are reset from the new departure: 2 steps
				// for the return and domestic, 3 for international.
				inquireCacheBean.returnDate = DateUtil.getDateByStep(tomorrow, 2);
				domesticReturnDate = DateUtil.getDateByStep(tomorrow, 2);
				globalReturnDate = DateUtil.getDateByStep(tomorrow, 3);
				setDateText(departDateView, inquireCacheBean.departDate);
				setDateText(returnDateView, inquireCacheBean.returnDate);
			}
		}
	}

	/**
	 * Marks the home page's main view as used (the bottom guide stops); the guide views call it when
	 * their entry is tapped.
	 */
	public void clearGuideViewStatus(FlightHomeBottomGuideView.MainSearchType mainSearchType) {
		// Both the bean and its guide model are checked for null before marking.
		if (inquireCacheBean != null && inquireCacheBean.btmGuideInfoModel != null) {
			inquireCacheBean.btmGuideInfoModel.setClickMainView(true);
		}
	}

	/**
	 * The marketing parameters handed to the widget red-pack view
	 * (view/inquire/widget/FlightInquireRedPackPromotionView). Every field starts as an empty
	 * string or zero, so readers never meet null.
	 */
	public static class FlightSearchParams {
		public String departCityCode = "";
		public String arriveCityCode = "";
		public String departDate = "";
		public String returnDate = "";
		public String fifthText = "";
		public String sixthText = "";
		public String flightNo = "";
		public String eighthText = "";
		public int count = 0;
	}

	/**
	 * The red-pack promotion shown on the inquire page (FlightInquireRedPackPromotionView).
	 */
	public static class RedPackData {
		public String activityId = "";
		public String lottieUrl = "";
		public String posterImageUrl = "";
		public String detailImageUrl = "";
		public String detailJumpUrl = "";
		public String notificationJson = "";
	}

	/**
	 * The inquire page's marketing pop-up as the service gave it (FlightInquireSender.sendFlightInquireMarketingAD).
	 */
	public static class MarketingADModel
	{
		public String iconConfigJson = "";
		public String posterId = "";
		public String posterFile = "";
		public String buttonFile = "";
		public String buttonUrl = "";
		public String notificationJson = "";
		public String jumpChannel = "";
		public String jumpUrl = "";
		public String couponId = "";
	}
}
