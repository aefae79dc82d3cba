/*
 * Runs a type-ahead search for flight cities and airports and returns the picked entry to a
 * caller-supplied callback. Each edit to the search box cancels any queued search, posts a new one
 * at once and starts a 3-second timeout. The search runnable sends the text through a shared
 * result bean, and the response callback reads that bean to fill the list adapter. The adapter
 * tags and highlights each row. A row click turns the bean's entry into a FlightCityModel, hands
 * it to the callback and writes several trace logs. Fields such as inputCity, inputEmpty,
 * serverRequestTime and traceLog are shared by the watcher, runnables, callbacks and adapter.
 */
package ctrip.android.flight.view.common.view.city.page;

import ctrip.android.flight.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.model.city.FlightCityThinkModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.bean.inland.FlightCityThinkCacheBean;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.view.city.CityListCallback;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerInterfaceNormal;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机票的搜索界面
 */
public class CitySearchForFlightV2 extends FlightBaseServiceFragment implements View.OnClickListener {

	/**
	 * Shows a copy of the list made by setData, while item clicks index thinkCache.thinkResultList
	 * directly, so row positions line up only while both come from the same last response.
	 */
	private ThinkResultAdapter resultAdapter; // ListView适配器

	/**
	 * While this is null, item clicks do nothing at all; set it through setmActionListener before
	 * results can be tapped.
	 */
	private CityListCallback actionListener; // 请用于通信的callback
	private EditText searchEditText; // 输入
	private ImageView clearButton; // 清空输入框
	private TextView cancelButton; // 取消
	private ListView resultListView; // 显示搜索结果的ListView
	private ProgressBar progressBar;
	protected String mHintStr; // 输入框提示信息
	/**
	 * Holds the latest non-empty input with all spaces removed; it is the query sent, the text
	 * highlighted in rows and the InputCity in traces, and keeps its old value after the box is
	 * cleared.
	 */
	private String inputCity; // 用户在输入框中输入的城市名
	/**
	 * Queues searchRunnable and timeoutRunnable; both are removed in onDestroyView so neither runs
	 * after the views are gone.
	 */
	private Handler handler = new Handler(); // 用于发送异步搜索请求
	/**
	 * The same bean is handed to the sender on every search, and the success callback reads
	 * resultMsg and thinkResultList back from it.
	 */
	private FlightCityThinkCacheBean thinkCache = new FlightCityThinkCacheBean();
	/**
	 * Set by the text watcher; when true, a response that arrives late is dropped so a cleared box
	 * does not refill.
	 */
	private boolean inputEmpty; // 输入是否为空
	/**
	 * Reused across responses: each successful load overwrites its keys before logging, and an
	 * item click later sets IsClick to 1 on the same object.
	 */
	private JSONObject traceLog = new JSONObject(); // 日志相关，响应回来填的
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Stamped by searchRunnable just before sending; stays empty until the first search and is
	 * copied into load and click traces.
	 */
	private String serverRequestTime = ""; // 服务请求的时间
	/**
	 * Read from the CITY_LIST_TRIP_TYPE_KEY argument (default 0) and passed with every search
	 * request.
	 */
	public int tripType = 0;

	/**
	 * 获取本Fragment的实例，并将参数带给本Fragment(arg.getString()/getBundle())
	 */
	public static CitySearchForFlightV2 newInstance(Bundle arg) {
		// A null bundle leaves the fragment without arguments, so onCreate skips both reads and
		// mHintStr stays null while tripType stays 0.
		CitySearchForFlightV2 mFragment = new CitySearchForFlightV2();
		if (arg != null) {
			mFragment.setArguments(arg);
		}
		return mFragment;
	}

	@Override
	public void onClick(View view) {
		// One listener serves both buttons, so the view id picks the action; other ids are
		// ignored.
		int i = view.getId();
		if (i == R.id.flight_citysearch_cancel_tv) {
			CtripActionLogUtil.logCode("c_cancel");
			dismissSelf();

		} else if (i == R.id.flight_citysearch_clear_iv) {
			// Clearing the text also fires mTextWatcher's empty branch, which cancels the session
			// and empties the list as well.
			searchEditText.setText("");
			resultAdapter.setData(null);
			resultAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.PageCode = "widget_city_search"; // 用于日志
		actionTraceCode = "O_FLT_Citysearch";// 用于新版日志
		if (getArguments() != null) {
			// Falls back to the app's default search-hint string when the hintStr key is absent.
			mHintStr = getArguments().getString("hintStr", CtripBaseApplication.getInstance().getString(R.string.flight_citylist_search_hint_text)); // 默认输入提示
			tripType = getArguments().getInt("CITY_LIST_TRIP_TYPE_KEY", 0);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's layout_ attributes from the layout file are
		// not applied against the container.
		View inflate = inflater.inflate(R.layout.v2_flight_city_think, null);
		searchEditText = (EditText) inflate.findViewById(R.id.flight_citysearch_search_edit);
		progressBar = (ProgressBar) inflate.findViewById(R.id.flight_citysearch_loading_pb);
		clearButton = (ImageView) inflate.findViewById(R.id.flight_citysearch_clear_iv);
		cancelButton = (TextView) inflate.findViewById(R.id.flight_citysearch_cancel_tv);
		resultListView = (ListView) inflate.findViewById(R.id.flight_citysearch_result_listview);
		resultAdapter = new ThinkResultAdapter();
		resultListView.setAdapter(resultAdapter);

		searchEditText.setHint(mHintStr);
		// The button is labelled from the ok_uppercase string, but a click on it still goes to
		// onClick and dismisses the fragment.
		cancelButton.setText(CtripBaseApplication.getInstance().getString(R.string.ok_uppercase));
		cancelButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		resultListView.setOnScrollListener(mOnScrollListener);
		resultListView.setOnItemClickListener(itemClickListener);
		// The watcher is added last, after the adapter exists, because any text change calls
		// resultAdapter right away.
		searchEditText.addTextChangedListener(mTextWatcher);
		return inflate;
	}

	/**
	 * Called immediately after onCreateView() has returned, and fragment's
	 * view hierarchy has been created. It can be used to do final
	 * initialization once these pieces are in place, such as retrieving
	 * views or restoring state. It is also useful for
	 * fragments that use setRetainInstance(boolean) to retain their UI state
	 * across Activity re-creation (such as from a configuration change). 
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Without an enter animation there is nothing to wait for, and the keyboard is shown only
		// from onResume.
		if (view == null || view.getAnimation() == null) {
			return;
		}
		// Delayed until the fragment rises.
		view.getAnimation().setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Showing the keyboard at the end of the rise animation keeps it from opening
				// while the page is still moving.
				showKeyboard();
			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
		showKeyboard();
	}

	@Override
	public void onDestroyView() {
		// Removing both runnables stops a queued search or a pending timeout toast from running
		// against views that are being torn down.
		CtripInputMethodManager.hideSoftInput(searchEditText);
		handler.removeCallbacks(searchRunnable);
		handler.removeCallbacks(timeoutRunnable);
		super.onDestroyView();
	}

	public void setmActionListener(CityListCallback mActionListener) {
		this.actionListener = mActionListener;
	}

	/**
	 * Renders result rows from a private list and reads the outer inputCity to highlight the typed
	 * text inside each row.
	 */
	class ThinkResultAdapter extends BaseAdapter {

		private List<FlightCityThinkModel> thinkList;
		/**
		 * Padding values are converted from dip to pixels once, when the adapter is created.
		 */
		private int smallPadding = DeviceInfoUtil.getPixelFromDip(2);
		private int mediumPadding = DeviceInfoUtil.getPixelFromDip(10);
		private int largePadding = DeviceInfoUtil.getPixelFromDip(12);

		/**
		 * A null list becomes an empty one; the copy means later changes to the caller's list do
		 * not show up until the next setData call.
		 */
		public void setData(List<FlightCityThinkModel> data) {
			if (data == null) {
				data = new ArrayList<FlightCityThinkModel>();
			}
			this.thinkList = new ArrayList<FlightCityThinkModel>(data);
		}

		@Override
		public int getCount() {
			// Before the first setData the list is null, so the count is 0 and getView is never
			// asked for a row.
			return thinkList != null ? thinkList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return thinkList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows keep the state of an earlier item, so every path below resets divider
			// margin, background, padding and visibility.
			if (convertView == null) {
				convertView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.v2_flight_city_think_result_switch, null);
			}
			View divider = convertView.findViewById(R.id.item_divider);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
			// The divider starts with no indent; hasDividerMargin may later set a 50dp left margin
			// for this position.
			layoutParams.setMargins(0, 0, 0, 0);
			divider.setLayoutParams(layoutParams);

			RelativeLayout text = (RelativeLayout) convertView.findViewById(R.id.item);
			TextView contentTxt = (TextView) convertView.findViewById(R.id.item_name);
			TextView tagTxt = (TextView) convertView.findViewById(R.id.item_tag);
			ImageView arrowImg = (ImageView) convertView.findViewById(R.id.item_arrow);
			TextView nearAirportTxt = (TextView) convertView.findViewById(R.id.nearAirportTxt);
			TextView nearAirportDistanceTxt = (TextView) convertView.findViewById(R.id.nearAirportDistance);
			FlightCityThinkModel item = thinkList.get(position);
			if (item != null) {
				String matchStr;
				String otherStr = "";

				String countryName;
				// countryName wraps cityPEName in parentheses, so "X" becomes "(X)"; it stays
				// empty when cityPEName is null or empty.
				if (StringUtil.emptyOrNull(item.cityPEName)) {
					countryName = "";
				} else {
					countryName = "(" + item.cityPEName + ")";
				}
				// Only the first true flag in this chain applies, in the order shown. matchStr is
				// the whole row text and otherStr is the trailing part given the secondary style.
				// For cityName A, displayName B, countryName C, cityCode D and an empty
				// cityPEName, this gives matchStr "A B C D " and otherStr "C D ", with the
				// trailing spaces kept.
				if (item.isNoAirportSupportSearch) {
					matchStr = (item.cityName + " " + item.displayName + " " + item.countryName + " " + item.cityCode) + " " + countryName;
					otherStr = item.countryName + " " + item.cityCode + " " + countryName;
					tagTxt.setText("城市");
					tagTxt.setBackgroundResource(R.drawable.bg_search_tag_city);
				} else if (item.isCountryRecomCity) {
					matchStr = item.countryName + " " + item.displayName + " " + countryName;
					otherStr = countryName;
					tagTxt.setBackgroundResource(R.drawable.bg_search_tag_country);
					tagTxt.setText("国家");
				} else if (item.isAttractions) {
					matchStr = (item.cityName + " " + item.displayName + " " + item.countryName) + " " + countryName;
					otherStr = item.countryName + " " + countryName;
					tagTxt.setBackgroundResource(R.drawable.bg_search_tag_scenic_spot);
					tagTxt.setText("景点");
				} else if (item.isProvinceRecomCity) {
					matchStr = item.provinceName + " " + item.displayName + " " + item.countryName + " " + countryName;
					otherStr = item.countryName + " " + countryName;
					tagTxt.setBackgroundResource(R.drawable.bg_search_tag_province);
					tagTxt.setText("省/州");
				} else if (item.isNoAirportCity) { // 新增类型的搜索结果，没有机场的城市
					matchStr = (item.cityName + " " + item.displayName + " " + item.countryName + " " + item.cityCode) + " " + countryName;
					otherStr = item.countryName + " " + item.cityCode + " " + countryName;
					tagTxt.setText("城市");
					tagTxt.setBackgroundResource(R.drawable.bg_search_tag_city);
				} else if (item.isHasAirportCity) { // 新增类型的搜索结果，有机场的城市
					matchStr = (item.cityName + " " + item.displayName + " " + item.countryName + " " + item.cityCode) + " " + countryName;
					otherStr = item.countryName + " " + item.cityCode + " " + countryName;
					tagTxt.setText("城市");
					tagTxt.setBackgroundResource(R.drawable.bg_search_tag_city);
				} else if (item.isSearchAirport) {// 机场
					// Airport rows also carry airportName and airportCode, so a typed airport code
					// can be highlighted.
					matchStr = item.cityName + " " + item.airportName + " " + item.displayName + " " + item.countryName + " " + item.airportCode + " " + countryName;
					otherStr = item.countryName + " " + item.airportCode + " " + countryName;
					tagTxt.setBackgroundResource(R.drawable.bg_search_tag_airport);
					tagTxt.setText("机场");
				} else if (item.isAggregateCity) { // 新增类型的聚合城市
					matchStr = item.cityName + " " + item.displayName + " " + item.countryName + " " + countryName;
					otherStr = item.countryName + " " + countryName;
					tagTxt.setText("周边");
					tagTxt.setBackgroundResource(R.drawable.bg_search_tag_aggregate);
				} else {
					matchStr = item.cityName + " " + item.displayName + " " + item.countryName + " " + item.cityCode + " " + countryName;
					otherStr = item.countryName + " " + item.cityCode + " " + countryName;
					tagTxt.setText("城市");
					tagTxt.setBackgroundResource(R.drawable.bg_search_tag_city);
				}

				// These are the defaults; the branches below may swap the row background and use
				// medium vertical padding.
				tagTxt.setPadding(smallPadding, 0, smallPadding, 0);
				text.setBackgroundResource(R.drawable.flight_citysearch_result_item_selector);
				text.setPadding(largePadding, largePadding, 0, largePadding);
				// Near-airport rows come in two forms. When isShowCityName is set, the row is a
				// city header with a tag. Otherwise it is an airport line whose text is rebuilt
				// from nearAirportModel.
				if (item.isNearAirport) { // 是否是附近机场
					if (item.isShowCityName) {// 是否显示城市名，显示城市名否则显示机场名
						tagTxt.setVisibility(View.VISIBLE);
						arrowImg.setVisibility(View.GONE);
						nearAirportTxt.setVisibility(View.GONE);
						nearAirportDistanceTxt.setVisibility(View.GONE);
						// Header rows of the kinds that item clicks ignore get the container
						// background and medium padding.
						if (item.isAttractions || item.isCountryRecomCity || item.isProvinceRecomCity) {
							text.setBackgroundResource(R.drawable.flight_container_bg_selector);
							text.setPadding(largePadding, mediumPadding, 0, mediumPadding);
						} else if (item.isNoAirportCity && !item.isNoAirportSupportSearch) {
							text.setBackgroundResource(R.drawable.flight_container_bg_selector);
							text.setPadding(largePadding, mediumPadding, 0, mediumPadding);
						}
					} else {
						tagTxt.setVisibility(View.INVISIBLE);
						// When hasDividerMargin returns true, the divider is indented 50dp so
						// consecutive airport lines look grouped.
						if (hasDividerMargin(thinkList, position)) {
							layoutParams.setMargins(DeviceInfoUtil.getPixelFromDip(50.f), 0, 0, 0);
							divider.setLayoutParams(layoutParams);
						}
						arrowImg.setVisibility(View.GONE);
						nearAirportTxt.setVisibility(View.VISIBLE);
						matchStr = item.nearAirportModel.cityName + " " + item.nearAirportModel.airportName + " " + item.nearAirportModel.displayName + " " + item.nearAirportModel.airportCode;
						otherStr = item.nearAirportModel.airportCode;
						// Only the exact string "0" hides the distance; a distance of "35" shows
						// as "35KM".
						if (!"0".equals(item.nearAirportModel.distance)) {// 附近机场不显示距离0公里
							nearAirportDistanceTxt.setVisibility(View.VISIBLE);
							nearAirportDistanceTxt.setText(item.nearAirportModel.distance + "KM");
						} else {
							nearAirportDistanceTxt.setVisibility(View.GONE);
						}
					}
				} else {
					// This matches the placeholder row that bussinessSuccess adds when there are
					// no results; that row shows only its text, with tag, arrow and distance
					// hidden.
					if (!item.cityName.equals(CtripBaseApplication.getInstance().getString(R.string.flightquery_recom_none_result))) {// 不是一行文字提示无结果的文字
						// Rows with levelID 2 hide their tag with INVISIBLE rather than GONE, so
						// it still takes space and the text stays aligned with the other rows.
						if (item.levelID == 2) { // 是否是机场
							tagTxt.setVisibility(View.INVISIBLE);
							arrowImg.setVisibility(View.VISIBLE);
							if (hasDividerMargin(thinkList, position)) {
								layoutParams.setMargins(DeviceInfoUtil.getPixelFromDip(50.f), 0, 0, 0);
								divider.setLayoutParams(layoutParams);
							}
							nearAirportTxt.setVisibility(View.GONE);
							nearAirportDistanceTxt.setVisibility(View.GONE);
						} else {
							if (item.isAttractions || item.isCountryRecomCity || item.isProvinceRecomCity) {
								text.setBackgroundResource(R.drawable.flight_container_bg_selector);
								text.setPadding(largePadding, mediumPadding, 0, mediumPadding);
							}
							tagTxt.setVisibility(View.VISIBLE);
							arrowImg.setVisibility(View.GONE);
							nearAirportTxt.setVisibility(View.GONE);
							nearAirportDistanceTxt.setVisibility(View.GONE);
						}

					} else {
						tagTxt.setVisibility(View.GONE);
						arrowImg.setVisibility(View.GONE);
						nearAirportTxt.setVisibility(View.GONE);
						nearAirportDistanceTxt.setVisibility(View.GONE);
					}
				}
				this.highlightMatch(contentTxt, matchStr, otherStr, R.style.flight_citysearch_match_normal, R.style.flight_citysearch_match_match, R.style.flight_citysearch_match_highlight);
			}
			return convertView;
		}

		/**
		 * Adds three spans in turn: the normal style over the whole text, the match style over the
		 * first occurrence of otherStr, then the highlight over the first occurrence of the input.
		 * The input is looked up in lowercase first and then uppercase, so mixed-case text in a
		 * row is found only in one of those forms. For matchStr "A B C D " and input "b", the
		 * lowercase search fails, "B" is found at 2 and characters 2 to 3 are highlighted. An
		 * empty otherStr gives index 0 and a zero-length span.
		 */
		private void highlightMatch(TextView txt, String matchStr, String otherStr, int normalStyleId, int matchStyleId, int highlightStyleId) {
			int otherIndex = matchStr.indexOf(otherStr);
			int inputIndex = matchStr.indexOf(inputCity.toLowerCase());
			if (inputIndex == -1) {
				inputIndex = matchStr.indexOf(inputCity.toUpperCase());
			}
			SpannableStringBuilder text = new SpannableStringBuilder(matchStr);
			text.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), normalStyleId), 0, matchStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			if (otherIndex > -1) {
				text.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), matchStyleId), otherIndex, otherIndex + otherStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			if (inputIndex > -1) {
				text.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), highlightStyleId), inputIndex, inputIndex + inputCity.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			txt.setText(text);
		}

	}

	/**
	 * 判断当前item的底部分割线是否显示，如果显示则根据当前item类型设置是否显示margin（缩进）
	 */
	public boolean hasDividerMargin(List<FlightCityThinkModel> thinkList, int currentPosition) {
		// Empty or out-of-range positions return false, which also ensures currentPosition + 1
		// exists in the checks below.
		if (thinkList == null || thinkList.size() == 0 || thinkList.size() <= currentPosition) {
			return false;
		}

		if (currentPosition == thinkList.size() - 1) { // 最后一个显示整行的分割线
			return false;
		}

		// An airport row followed by a levelID 1 row keeps a full-width divider.
		if (thinkList.get(currentPosition).levelID == 2 && thinkList.get(currentPosition + 1).levelID == 1) { // 机场后面接城市时不缩进
			return false;
		}

		// 附近机场与城市脚标的设置
		if (!thinkList.get(currentPosition).isShowCityName) {
			FlightCityThinkModel next = thinkList.get(currentPosition + 1);
			if (next.isShowCityName) { // 该条目是附近机场最后一个item
				return false;
			} else if (!next.isShowCityName) { // 该条目是非附近机场item
				if (next.isNearAirport) {
					return true;
				} else if (next.levelID == 1) {
					if (next.cityName.equals(CtripBaseApplication.getInstance().getString(R.string.flightquery_recom_none_result))) {
						return true;
					} else {
						return false;
					}
				} else {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Builds one click trace for the chosen row. FlightClass is "N" for domestic and "I"
	 * otherwise. A FirstNode object is added when the near-airport city is non-empty and differs
	 * from the row's city, which records the searched city behind that airport. Any exception,
	 * including a null traceDadaModel or nearAirportModel, is caught and printed, so the caller's
	 * click flow continues.
	 */
	public void doActionTrace(FlightCityThinkModel item, FlightCityModel selectedModel) {
		JSONObject object = new JSONObject();
		try {
			// 搜索城市获得的附近机场
			object.put("TriggerType", TraceLogTriggerType.ACTION);
			object.put("FlightClass", selectedModel.countryEnum == FlightCityModel.CountryEnum.Domestic ? "N" : "I");
			object.put("InputCity", inputCity);
			object.put("CityCode", selectedModel.cityCode);
			object.put("CityName", selectedModel.cityName);
			object.put("POIid", item.traceDadaModel.poiId);
			object.put("POIType", item.traceDadaModel.poiType);
			object.put("HasResult", 1);

			// 记录所选的机场
			object.put("AirPortCode", selectedModel.airportCode);
			object.put("AirPortName", selectedModel.airportName);
			object.put("Country", item.countryName);
			if (!TextUtils.isEmpty(item.nearAirportModel.cityName) && !item.nearAirportModel.cityName.equals(item.cityName)) {
				JSONObject object2 = new JSONObject();
				object2.put("Country", item.countryName);
				object2.put("CityCode", item.cityCode);
				object2.put("CityName", item.cityName);
				object.put("FirstNode", object2);
			}
			object.put("IsClick", 1);
			object.put("ServerRequestTime", serverRequestTime);

			CtripActionLogUtil.logTrace(actionTraceCode, object);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// The keyboard hides only while the user drags or flings the list, not when scrolling
			// settles to idle.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
				CtripInputMethodManager.hideSoftInput(searchEditText);
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
	};

	protected TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable text) {
			// All spaces are removed before the check, so "a b" is searched as "ab" and input made
			// only of spaces counts as empty.
			String content = text.toString().replace(" ", "");
			if ("".equals(content)) {
				inputEmpty = true;
				// The empty branch cancels under "tag_service", while searches and timeouts use
				// the "citySearch" tag.
				cancelOtherSession("tag_service", "");
				clearButton.setVisibility(View.GONE);
				resultListView.setVisibility(View.VISIBLE);
				resultAdapter.setData(null);
				resultAdapter.notifyDataSetChanged();
			} else {
				inputEmpty = false;
				clearButton.setVisibility(View.VISIBLE);
				inputCity = content;
				// Each keystroke drops any queued search and timeout, posts the new search for the
				// next loop turn and restarts the 3000 ms timeout window.
				handler.removeCallbacks(searchRunnable);
				handler.removeCallbacks(timeoutRunnable);
				handler.post(searchRunnable);
				handler.postDelayed(timeoutRunnable, 3000);
			}
		}
	};

	/**
	 * Forces the keyboard open and then focuses the box so typed text goes there; getActivity()
	 * must be non-null when this runs.
	 */
	private void showKeyboard() {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
		searchEditText.requestFocus();
	}

	private CtripServerInterfaceNormal searchCallback = new CtripServerInterfaceNormal() {

		@Override
		public void bussinessSuccess(String headInfo, ResponseModel responseModel, boolean isFromCache) {
			// A reply of either kind cancels the pending timeout toast.
			handler.removeCallbacks(timeoutRunnable);
			if (inputEmpty) {
				return;
			}
			// A non-empty resultMsg is shown as a toast and the old list stays on screen
			// unchanged.
			if (!StringUtil.emptyOrNull(thinkCache.resultMsg)) {
				CommonUtil.showToast(thinkCache.resultMsg);
				return;
			}
			if (null == thinkCache.thinkResultList) {
				thinkCache.thinkResultList = new ArrayList<FlightCityThinkModel>();
			}

			traceLog.put("IsClick", 0);
			traceLog.put("ServerRequestTime", serverRequestTime);
			traceLog.put("InputCity", inputCity);
			traceLog.put("TriggerType", FlightBaseServiceFragment.TraceLogTriggerType.LOAD);

			// An empty result becomes one placeholder row whose cityName is the no-result string;
			// getView, hasDividerMargin and the click listener all recognise it by that text.
			if (thinkCache.thinkResultList.isEmpty()) {
				FlightCityThinkModel model = new FlightCityThinkModel();
				model.cityName = CtripBaseApplication.getInstance().getString(R.string.flightquery_recom_none_result);
				thinkCache.thinkResultList.add(model);

				traceLog.put("HasResult", 0);
			} else {
				traceLog.put("HasResult", 1);
			}

			// Logs the load trace before the list is refreshed, with HasResult set to 0 or 1 from
			// the check above.
			CtripActionLogUtil.logTrace(actionTraceCode, traceLog);

			resultListView.setVisibility(View.VISIBLE);
			resultAdapter.setData(thinkCache.thinkResultList);
			resultAdapter.notifyDataSetChanged();
		}

		@Override
		public void bussinessFail(String headInfo, ResponseModel responseModel, boolean isFromCache) {
			// Without a network the list is hidden and the log code is 1. With a network, error
			// 90001 is handled the same way and 90003 logs 3 with the retry toast. Any other code,
			// or a null responseModel, only cancels the timeout and leaves the list as it was.
			handler.removeCallbacks(timeoutRunnable);
			if (!NetworkStateUtil.checkNetworkState()) {
				resultListView.setVisibility(View.GONE);
				FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode, PageCode, 1);
				CommonUtil.showToast("您的网络未连接，\n请重新设置后再试");
			} else if (responseModel != null) {
				if (responseModel.getErrorCode() == 90001) {
					resultListView.setVisibility(View.GONE);
					FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode, PageCode, 1);
					CommonUtil.showToast("您的网络未连接，\n请重新设置后再试");
				} else if (responseModel.getErrorCode() == 90003) {
					resultListView.setVisibility(View.GONE);
					FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode, PageCode, 3);
					CommonUtil.showToast("抱歉，查询未成功，请重新尝试一下");
				}
			}
		}
	};

	/**
	 * Runs once per posted search: it stamps the request time, sends through the shared thinkCache
	 * and registers searchCallback for the reply.
	 */
	private Runnable searchRunnable = new Runnable() {

		@Override
		public void run() {
			this.setServerRequestTime();
			SenderResultModel sendModel = FlightCommonSender.getIns().sendFlightCitySearchService(thinkCache, inputCity, tripType);
			// The new request's token is passed under the "citySearch" tag, the same tag the
			// timeout cancels with an empty token.
			cancelOtherSession("citySearch", sendModel.getToken());
			CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendModel);
			builder.addServerInterface(searchCallback);
			// The host activity is cast to CtripBaseActivity, so this fragment must sit in such an
			// activity or the cast throws.
			CtripServerManager.getTargetNow(builder.create(), CitySearchForFlightV2.this, (CtripBaseActivity) getActivity());
		}

		private void setServerRequestTime() {
			serverRequestTime = dateFormat.format(new Date());
		}

	};

	/**
	 * Runs 3 seconds after the last search was posted unless a success or failure reply removes it
	 * first; it then cancels the session, logs code 3 and shows the retry toast.
	 */
	private Runnable timeoutRunnable = new Runnable() {

		@Override
		public void run() {
			cancelOtherSession("citySearch", "");
			FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode, PageCode, 3);
			CommonUtil.showToast("抱歉，查询未成功，请重新尝试一下");
		}
	};

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Clicks are dropped when no callback is set or when the position is past the end of
			// thinkCache's list.
			if (actionListener != null && position < thinkCache.thinkResultList.size()) {
				FlightCityThinkModel model = thinkCache.thinkResultList.get(position);
				if (model.cityName.equals(CtripBaseApplication.getInstance().getString(R.string.flightquery_recom_none_result))) {
					return;
				}

				String departCityCode = "";
				String departCityName = "";
				String departAirPortCode = "";
				String departAirPortName = "";
				String aggregateCityCode = "";
				String firstNearAirportCityCode = "";
				String firstNearAirportCityName = "";
				boolean isNoAirportSupportSearch = false;
				int cityID = 0;
				String displayName = "";
				FlightCityModel.CountryEnum cityFlightTripType = FlightCityModel.CountryEnum.Domestic;
				// Country, province, attraction and no-airport rows return here without a callback
				// or logs. The other rows take their city and airport from either the row or its
				// nearAirportModel.
				if (model.isNearAirport) {// 附近机场
					if (!model.isShowCityName) { // 显示机场
						departCityCode = model.nearAirportModel.cityCode;
						departAirPortCode = model.nearAirportModel.airportCode;
						departCityName = model.nearAirportModel.cityName;
						departAirPortName = model.nearAirportModel.airportName;
						cityFlightTripType = model.nearAirportModel.countryEnum;
						// The display name adds the city only when the airport name lacks it. City
						// X with airport "X Intl" gives "X Intl"; with airport "Y" it gives "XY".
						if (!model.nearAirportModel.airportName.contains(model.nearAirportModel.cityName)) {
							displayName = model.nearAirportModel.cityName + model.nearAirportModel.airportName;
						} else {
							displayName = model.nearAirportModel.airportName;
						}
					} else { // 无机场城市
						if (model.isNoAirportSupportSearch) {// 无机城市 附近机场区-无机场定位城市
							// A searchable no-airport city reads the next row for the first nearby
							// airport, so such a header is expected to be followed by a row with a
							// nearAirportModel.
							FlightCityThinkModel model2 = thinkCache.thinkResultList.get(position + 1);
							firstNearAirportCityCode = model2.nearAirportModel.cityCode;
							firstNearAirportCityName = model2.nearAirportModel.cityName;
							departCityCode = model.cityCode;
							isNoAirportSupportSearch = model.isNoAirportSupportSearch;
							departAirPortCode = model.airportCode;
							cityID = model.cityId;
							departCityName = model.cityName;
							cityFlightTripType = model.countryEnum;
							if (!model.airportName.contains(model.cityName)) {
								displayName = model.cityName + model.airportName;
							} else {
								displayName = model.airportName;
							}
						} else if (model.isCountryRecomCity) { // 国家推荐城市
							return;
						} else if (model.isProvinceRecomCity) { // 省份推荐城市
							return;
						} else if (model.isAttractions) { // 景点
							return;
						} else if (model.isNoAirportCity) { // 新增的没有机场的城市
							return;
						} else if (model.isHasAirportAndHasNearAirport) {
							departCityCode = model.cityCode;
							cityID = model.cityId;
							departAirPortCode = model.airportCode;
							departCityName = model.cityName;
							departAirPortName = model.airportName;
							cityFlightTripType = model.countryEnum;
							if (!model.airportName.contains(model.cityName)) {
								displayName = model.cityName + model.airportName;
							} else {
								displayName = model.airportName;
							}
						} else {
							departCityCode = model.nearAirportModel.cityCode;
							departAirPortCode = model.nearAirportModel.airportCode;
							departCityName = model.nearAirportModel.cityName;
							departAirPortName = model.nearAirportModel.airportName;
							cityFlightTripType = model.nearAirportModel.countryEnum;
							if (!model.nearAirportModel.airportName.contains(model.nearAirportModel.cityName)) {
								displayName = model.nearAirportModel.cityName + model.nearAirportModel.airportName;
							} else {
								displayName = model.nearAirportModel.airportName;
							}
						}
					}
				} else {
					if (model.isCountryRecomCity) { // 国家推荐城市
						return;
					} else if (model.isProvinceRecomCity) { // 省份推荐城市
						return;
					} else if (model.isAttractions) { // 景点
						return;
					} else if (model.isNoAirportCity) { // 新增的没有机场的城市
						return;
					} else {
						departCityCode = model.cityCode;
						cityID = model.cityId;
						departAirPortCode = model.airportCode;
						departCityName = model.cityName;
						departAirPortName = model.airportName;
						cityFlightTripType = model.countryEnum;
						if (!model.airportName.contains(model.cityName)) {
							displayName = model.cityName + model.airportName;
						} else {
							displayName = model.airportName;
						}
						// A city code longer than three characters also sends cityCodeForAggregate
						// to the callback; otherwise aggregateCityCode stays empty.
						if (departCityCode.length() > 3) {// 搜索城市
							aggregateCityCode = model.cityCodeForAggregate;

						}
					}
				}

				FlightCityModel selectedModel = new FlightCityModel();
				selectedModel.cityName = departCityName;
				selectedModel.cityCode = departCityCode;
				selectedModel.cityID = cityID;
				selectedModel.countryEnum = cityFlightTripType;
				selectedModel.airportCode = departAirPortCode;
				selectedModel.airportName = departAirPortName;
				// The isPEK flag is true only for airport code "TPE" and decides how
				// correctCityDisplayName adjusts the display name.
				boolean isPEK = "TPE".equals(selectedModel.airportCode);
				selectedModel.displayNameForFlight = FlightCommonUtil.correctCityDisplayName(isPEK, displayName);
				selectedModel.firstNearAirportCityCode = firstNearAirportCityCode;
				selectedModel.firstNearAirportCityName = firstNearAirportCityName;
				selectedModel.isNoAirportSupportSearch = isNoAirportSupportSearch;

				// The callback runs before any of the click logs are written.
				actionListener.processSearchItemClick(selectedModel, aggregateCityCode);

				Map<String, Object> map = new HashMap<String, Object>();
				map.put("CityName", selectedModel.cityName);
				map.put("AirPortCode", selectedModel.airportCode);
				CtripActionLogUtil.logCode("c_item", map);

				doActionTrace(model, selectedModel);

				// This only marks the shared traceLog object; it is not logged again here.
				traceLog.put("IsClick", 1);

				Map<String, Object> nearMap = new HashMap<String, Object>();
				// isInland is 1 for domestic and 0 otherwise; the default is Domestic when no
				// branch sets the country.
				nearMap.put("isInland", selectedModel.countryEnum == FlightCityModel.CountryEnum.Domestic ? 1 : 0);
				nearMap.put("cityName", selectedModel.cityName);
				CtripActionLogUtil.logCode("c_flight_city_list_click_search", nearMap);
			}
		}
	};
}
