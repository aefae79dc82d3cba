/*
 * Runs a flight city search panel: as the user types it asks a server for matching cities,
 * airports, areas and countries, lists them, and turns a tapped row into a city model for a
 * listener. Each non-empty text change posts a search runnable and a 3000 ms timeout runnable on
 * one handler. The search fills the shared think cache, and the success callback cancels the
 * timeout, copies the cache list into the adapter and logs a load trace. The click listener reads
 * that same cache list by position, picks codes and names from the row or its near-airport model
 * according to its flags, calls the listener, then logs click and exit traces.
 */
package ctrip.android.flight.view.inquire.widget.city;

import ctrip.android.flight.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import ctrip.android.flight.bean.inland.FlightCityThinkCacheBean;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.city.FlightCityThinkModel;
import ctrip.android.flight.sender.common.FlightCommonSender;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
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
 * Fragment that owns the search box, result list, pending requests and trace logging; it handles
 * its own cancel and clear clicks, and rows are only acted on once a listener is set through
 * setmActionListener.
 */
public class CitySearchForFlightV2 extends FlightBaseServiceFragment implements View.OnClickListener {

    private EditText searchEditText;
    private ListView resultListView;
    private ProgressBar loadingBar;
    private ImageView clearView;
    private TextView cancelView;

    /**
     * Runs the search and timeout runnables on the thread that created the fragment; both are
     * removed in onDestroyView so neither fires after the views are nulled.
     */
    private Handler handler = new Handler();
    private CityThinkAdapter adapter;
    /**
     * Read from the arguments in onCreate and passed unchanged to the search sender.
     */
    public int tripType = 0;

    /**
     * Receives the chosen row as a FlightCityModel; while null, item clicks return at once.
     */
    private CitySearchListener actionListener;

    /**
     * Handed to the sender in searchRunnable, which fills it; the success callback and the click
     * listener then read thinkResultList and resultMsg from it.
     */
    private FlightCityThinkCacheBean thinkCache = new FlightCityThinkCacheBean();
    /**
     * Last non-empty input with spaces removed; used for the request, keyword highlighting and
     * every trace.
     */
    private String inputCity;
    protected String mHintStr;
    /**
     * Set by the text watcher so a response that arrives after the box was cleared does not refill
     * the list.
     */
    private boolean isInputEmpty;
    /**
     * Shared by the load trace and the click path: the success callback writes IsClick 0 and the
     * click listener later flips it to 1.
     */
    private JSONObject logJson = new JSONObject();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Time the latest request was sent, stamped by searchRunnable and copied into load and click
     * traces.
     */
    private String requestTime = "";
    /**
     * Recomputed after every successful load and reported as IsCountry by logExit.
     */
    private boolean isCountryResult = false;
    private String departCityCode;
    /**
     * Comes from the arguments; while false, isAreaClickable and isCountryClickable always return
     * false, so area and country rows cannot be selected.
     */
    private boolean isCountryOrAreaSearch;

    /**
     * Factory that attaches the bundle only when it is non-null, so onCreate's argument reads are
     * skipped for a null bundle.
     */
    public static CitySearchForFlightV2 newInstance(Bundle args) {
        CitySearchForFlightV2 fragment = new CitySearchForFlightV2();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_widget_city_cancle:
                CtripActionLogUtil.logCode("c_cancel");
                dismissSelf();
                break;
            case R.id.iv_widget_city_clear:
                searchEditText.setText("");
                adapter.updateItems(null);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These two codes are the page and trace identifiers passed to every log call below.
        PageCode = "widget_city_search";
        actionTraceCode = "O_FLT_Citysearch";
        if (getArguments() != null) {
            mHintStr = getArguments().getString("hintStr", CtripBaseApplication.getInstance().getString(R.string.flight_city_search_hintofinputtxt));
            tripType = getArguments().getInt("CITY_LIST_TRIP_TYPE_KEY", 0);
            departCityCode = getArguments().getString("SELECT_DEPART_CITY_CODE", "");
            isCountryOrAreaSearch = getArguments().getBoolean("IF_COUNTRY_OR_AREA_SEARCH", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flight_widget_city_serch, null);
        searchEditText = (EditText) view.findViewById(R.id.et_widget_city_search);
        loadingBar = (ProgressBar) view.findViewById(R.id.pb_widget_city_search);
        clearView = (ImageView) view.findViewById(R.id.iv_widget_city_clear);
        cancelView = (TextView) view.findViewById(R.id.tv_widget_city_cancle);
        resultListView = (ListView) view.findViewById(R.id.lv_widget_city_result);
        adapter = new CityThinkAdapter();
        resultListView.setAdapter(adapter);
        searchEditText.setHint(mHintStr);
        cancelView.setText(CtripBaseApplication.getInstance().getString(R.string.flight_city_select_cancel));
        cancelView.setOnClickListener(this);
        clearView.setOnClickListener(this);
        resultListView.setOnScrollListener(mOnScrollListener);
        resultListView.setOnItemClickListener(itemClickListener);
        searchEditText.addTextChangedListener(mTextWatcher);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null && view.getAnimation() != null) {
            view.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    showKeyboard();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboard();
    }

    @Override
    public void onDestroyView() {
        CtripInputMethodManager.hideSoftInput(searchEditText);
        handler.removeCallbacks(searchRunnable);
        handler.removeCallbacks(timeoutRunnable);
        if (clearView != null) {
            clearView = null;
        }
        if (searchEditText != null) {
            searchEditText = null;
        }
        if (resultListView != null) {
            resultListView = null;
        }
        if (loadingBar != null) {
            loadingBar = null;
        }
        if (cancelView != null) {
            cancelView = null;
        }
        super.onDestroyView();
    }

    /**
     * Receives the result of the request sent by searchRunnable; the data itself is read from
     * thinkCache, not from the response model.
     */
    private CtripServerInterfaceNormal serverCallback = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCoreData) {
            // A response, success or failure, always cancels the pending timeout so its toast does
            // not appear.
            handler.removeCallbacks(timeoutRunnable);
            // The box was cleared after this request went out, so the result is dropped and the
            // emptied list stays empty.
            if (isInputEmpty) {
                return;
            }
            // A non-empty server message is shown as a toast and the previously shown rows stay on
            // screen.
            if (!StringUtil.emptyOrNull(thinkCache.resultMsg)) {
                CommonUtil.showToast(thinkCache.resultMsg);
                return;
            }
            if (thinkCache.thinkResultList == null) {
                thinkCache.thinkResultList = new ArrayList<>();
            }
            logJson.put("IsClick", 0);
            logJson.put("ServerRequestTime", requestTime);
            logJson.put("InputCity", inputCity);
            logJson.put("TriggerType", TraceLogTriggerType.LOAD);
            // An empty result becomes a single placeholder row carrying the no-result text; the
            // click listener, getView and hasDividerMargin all recognise this row by comparing
            // cityName with the same string.
            if (thinkCache.thinkResultList.isEmpty()) {
                FlightCityThinkModel model = new FlightCityThinkModel();
                model.cityName = CtripBaseApplication.getInstance().getString(R.string.flight_city_search_noresulttxt);
                thinkCache.thinkResultList.add(model);
                logJson.put("HasResult", 0);
            } else {
                logJson.put("HasResult", 1);
            }
            CtripActionLogUtil.logTrace(actionTraceCode, logJson);
            if (resultListView != null) {
                resultListView.setVisibility(View.VISIBLE);
            }
            if (adapter != null) {
                adapter.updateItems(thinkCache.thinkResultList);
                adapter.notifyDataSetChanged();
            }
            // Stored for logExit: true when any row is an area or country that can be selected.
            isCountryResult = hasClickableItem(thinkCache.thinkResultList);
        }

        @Override
        public void bussinessFail(String tag, ResponseModel responseModel, boolean isCoreData) {
            handler.removeCallbacks(timeoutRunnable);
            if (!NetworkStateUtil.checkNetworkState()) {
                // 移除联想列表
                if (resultListView != null) {
                    resultListView.setVisibility(View.GONE);
                }
                FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode, PageCode, 1);
                CommonUtil.showToast("您的网络未连接，\n请重新设置后再试");
            } else if (responseModel != null) {
                if (responseModel.getErrorCode() == 90001) {
                    // 移除联想列表
                    if (resultListView != null) {
                        resultListView.setVisibility(View.GONE);
                    }
                    FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode, PageCode, 1);
                    CommonUtil.showToast("您的网络未连接，\n请重新设置后再试");
                } else if (responseModel.getErrorCode() == 90003) {
                    // 移除联想列表
                    if (resultListView != null) {
                        resultListView.setVisibility(View.GONE);
                    }
                    FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode, PageCode, 3);
                    CommonUtil.showToast("抱歉，查询未成功，请重新尝试一下");
                }
            }
        }
    };
    /**
     * Hides the keyboard when the user drags or flings the list, leaving idle scroll states alone.
     */
    public AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING)
                CtripInputMethodManager.hideSoftInput(searchEditText);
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
        public void afterTextChanged(Editable s) {
            // Spaces anywhere are removed, so " bei jing " is searched as "beijing" and a box
            // holding only spaces counts as empty.
            String city = s.toString().replace(" ", "");
            if ("".equals(city)) {
                // Empty input cancels the outstanding session, hides the clear button and shows an
                // empty list.
                isInputEmpty = true;
                cancelOtherSession("tag_service", "");
                if (clearView != null) {
                    clearView.setVisibility(View.GONE);
                }
                if (resultListView != null) {
                    resultListView.setVisibility(View.VISIBLE);
                }
                if (adapter != null) {
                    adapter.updateItems(null);
                    adapter.notifyDataSetChanged();
                }
            } else {
                isInputEmpty = false;

                if (clearView != null) {
                    clearView.setVisibility(View.VISIBLE);
                }
                inputCity = city;
                // Removing before posting keeps at most one search and one timeout queued; the
                // search runs on the next loop pass and the timeout is restarted 3000 ms after the
                // latest keystroke.
                handler.removeCallbacks(searchRunnable);
                handler.removeCallbacks(timeoutRunnable);
                handler.post(searchRunnable);
                handler.postDelayed(timeoutRunnable, 3000);
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        // Maps the tapped row to a FlightCityModel: near-airport rows take their codes either from
        // nearAirportModel or from the row itself, selectable areas and countries become
        // country-or-area searches, and recommendation, attraction and airport-less rows are
        // ignored.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (actionListener == null)
                return;
            // Guards against a position beyond the cached list.
            if (position >= thinkCache.thinkResultList.size())
                return;
            FlightCityThinkModel model = thinkCache.thinkResultList.get(position);
            // The no-result placeholder added by the success callback is not selectable.
            if (model.cityName.equals(CtripBaseApplication.getInstance().getString(R.string.flight_city_search_noresulttxt)))
                return;
            // Stays Domestic unless a branch copies a country type; country-or-area selections are
            // forced to Global further down.
            FlightCityModel.CountryEnum countryEnum = FlightCityModel.CountryEnum.Domestic;
            String cityCode;
            int cityID;
            String airportCode;
            String cityName;
            String airportName;
            String displayName;
            String firstNearAirportCityCode = "";
            String firstNearAirportCityName = "";
            boolean isNoAirportSupportSearch = false;
            String countryOrAreaCode = "";
            String countryOrAreaName = "";
            // This local shadows the field of the same name and only marks whether this click
            // produced a country or area selection.
            boolean isCountryOrAreaSearch = false;
            String showName = "";
            if (model.isNearAirport) {
                // A plain near-airport row (not a city heading) uses the airport's own city and
                // codes, and cityID is 0 because nearAirportModel supplies none.
                if (!model.isShowCityName) {
                    cityCode = model.nearAirportModel.cityCode;
                    airportCode = model.nearAirportModel.airportCode;
                    cityName = model.nearAirportModel.cityName;
                    airportName = model.nearAirportModel.airportName;
                    countryEnum = model.nearAirportModel.countryEnum;
                    // The display name avoids repeating the city: city "A" with airport "A Intl"
                    // gives "A Intl", while airport "B Field" gives "AB Field".
                    if (!model.nearAirportModel.airportName.contains(model.nearAirportModel.cityName)) {
                        displayName = model.nearAirportModel.cityName + model.nearAirportModel.airportName;
                    } else {
                        displayName = model.nearAirportModel.airportName;
                    }
                    cityID = 0;
                } else {
                    // A city heading without its own airport but usable for search records the
                    // first near airport from the following row, which the list places directly
                    // after it; airportName is left empty.
                    if (model.isNoAirportSupportSearch) {
                        FlightCityThinkModel nextModel = thinkCache.thinkResultList.get(position + 1);//下一个model是nearAirport
                        firstNearAirportCityCode = nextModel.nearAirportModel.cityCode;
                        firstNearAirportCityName = nextModel.nearAirportModel.cityName;

                        isNoAirportSupportSearch = model.isNoAirportSupportSearch;
                        cityCode = model.cityCode;
                        cityID = model.cityId;
                        airportCode = model.airportCode;
                        cityName = model.cityName;
                        countryEnum = model.countryEnum;
                        if (!model.airportName.contains(model.cityName)) {
                            displayName = model.cityName + model.airportName;
                        } else {
                            displayName = model.airportName;
                        }
                        airportName = "";
                    } else {
                        // A selectable area or country heading clears every city and airport field
                        // and carries only its code and name.
                        if (isAreaClickable(model)) {
                            countryOrAreaCode = model.areaCode;
                            countryOrAreaName = model.areaName;
                            isCountryOrAreaSearch = true;
                            cityCode = "";
                            cityID = 0;
                            airportCode = "";
                            cityName = "";
                            airportName = "";
                            displayName = "";
                        } else if (isCountryClickable(model)) {
                            countryOrAreaCode = model.countryCode;
                            countryOrAreaName = model.countryName;
                            isCountryOrAreaSearch = true;
                            cityCode = "";
                            cityID = 0;
                            airportCode = "";
                            cityName = "";
                            airportName = "";
                            displayName = "";
                        } else {
                            // Recommended cities, attractions and airport-less city headings
                            // produce no selection.
                            if (model.isCountryRecomCity || model.isProvinceRecomCity
                                    || model.isAttractions || model.isNoAirportCity)
                                return;
                            // A city that has both its own airport and near airports uses its own
                            // fields; otherwise the nearAirportModel's are used with cityID 0.
                            if (model.isHasAirportAndHasNearAirport) {
                                cityCode = model.cityCode;
                                cityID = model.cityId;
                                airportCode = model.airportCode;
                                cityName = model.cityName;
                                airportName = model.airportName;
                                countryEnum = model.countryEnum;
                                if (!model.airportName.contains(model.cityName)) {
                                    displayName = model.cityName + model.airportName;
                                } else {
                                    displayName = model.airportName;
                                }
                            } else {
                                cityCode = model.nearAirportModel.cityCode;
                                airportCode = model.nearAirportModel.airportCode;
                                cityName = model.nearAirportModel.cityName;
                                airportName = model.nearAirportModel.airportName;
                                countryEnum = model.nearAirportModel.countryEnum;
                                if (!model.nearAirportModel.airportName.contains(model.nearAirportModel.cityName)) {
                                    displayName = model.nearAirportModel.cityName + model.nearAirportModel.airportName;
                                } else {
                                    displayName = model.nearAirportModel.airportName;
                                }
                                cityID = 0;
                            }
                        }
                    }
                }
            } else {
                // Outside the near-airport case, a selectable area or country still copies the
                // row's city fields below, unlike the near-airport branch which clears them.
                if (isAreaClickable(model)) {
                    countryOrAreaCode = model.areaCode;
                    countryOrAreaName = model.areaName;
                    isCountryOrAreaSearch = true;
                } else if (isCountryClickable(model)) {
                    countryOrAreaCode = model.countryCode;
                    countryOrAreaName = model.countryName;
                    isCountryOrAreaSearch = true;
                } else {
                    if (model.isCountryRecomCity || model.isProvinceRecomCity
                            || model.isAttractions || model.isNoAirportCity)
                        return;
                }

                cityCode = model.cityCode;
                cityID = model.cityId;
                airportCode = model.airportCode;
                cityName = model.cityName;
                airportName = model.airportName;
                countryEnum = model.countryEnum;
                if (!model.airportName.contains(model.cityName)) {
                    displayName = model.cityName + model.airportName;
                } else {
                    displayName = model.airportName;
                }
            }
            // Gathers the chosen fields into the model passed to the listener; the display name is
            // adjusted by correctCityDisplayName, which is told whether the airport code is "TPE".
            FlightCityModel bestModel = new FlightCityModel();
            bestModel.cityName = cityName;
            bestModel.cityCode = cityCode;
            bestModel.cityID = cityID;
            bestModel.countryEnum = countryEnum;
            bestModel.airportCode = airportCode;
            bestModel.airportName = airportName;
            bestModel.displayNameForFlight = FlightCommonUtil.correctCityDisplayName("TPE".equals(bestModel.airportCode), displayName);
            bestModel.firstNearAirportCityCode = firstNearAirportCityCode;
            bestModel.firstNearAirportCityName = firstNearAirportCityName;
            bestModel.isNoAirportSupportSearch = isNoAirportSupportSearch;
            bestModel.countryCodeOrAreaCode = countryOrAreaCode;
            bestModel.countryNameOrAreaName = countryOrAreaName;
            bestModel.isCountryOrAreaSearch = isCountryOrAreaSearch;
            if (bestModel.isCountryOrAreaSearch) {
                bestModel.countryEnum = FlightCityModel.CountryEnum.Global;
            }
            // The listener runs before any logging, so the traces below reflect the model it
            // received.
            actionListener.processSearchItemClick(bestModel, showName);
            HashMap<String, String> map = new HashMap<>();
            map.put("CityName", bestModel.cityName);
            map.put("AirPortCode", bestModel.airportCode);
            CtripActionLogUtil.logCode("c_item", map);
            doActionTrace(model, bestModel);
            logJson.put("IsClick", 1);
            Map<String, Object> clickLogMap = new HashMap<>();
            // isInland is 1 only for Domestic; a country-or-area selection always logs 0 because
            // it was set to Global.
            clickLogMap.put("isInland", bestModel.countryEnum == FlightCityModel.CountryEnum.Domestic ? 1 : 0);
            clickLogMap.put("cityName", bestModel.cityName);
            CtripActionLogUtil.logCode("c_flight_city_list_click_search", clickLogMap);
            // Each successful selection ends with the exit trace.
            logExit();
        }
    };

    /**
     * Stamps the request time, lets the sender build the request around thinkCache and the current
     * input, passes the new token to cancelOtherSession under the "citySearch" tag, then sends it
     * with serverCallback as its handler.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            requestTime = dateFormat.format(new Date());
            SenderResultModel resultModel = FlightCommonSender.getIns().sendFlightCitySearchService(thinkCache, inputCity, tripType, departCityCode, isCountryOrAreaSearch);
            cancelOtherSession("citySearch", resultModel.getToken());
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                    resultModel);
            builder.addServerInterface(serverCallback);
            CtripServerManager.getTargetNow(builder.create(), CitySearchForFlightV2.this, (CtripBaseActivity) getActivity());
        }
    };

    /**
     * Fires 3000 ms after the latest search was posted unless a callback removed it; it cancels
     * the "citySearch" session, logs a failure trace and shows the retry toast.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            cancelOtherSession("citySearch", "");
            FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode, PageCode, 3);
            CommonUtil.showToast("抱歉，查询未成功，请重新尝试一下");
        }
    };

    /**
     * Toggles the soft input and focuses the search box; getActivity() and searchEditText must
     * both be non-null when it runs.
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        searchEditText.requestFocus();
    }

    /**
     * Renders the suggestion rows; each row gets a type label, background, padding, an optional
     * left indent and a highlighted summary line.
     */
    class CityThinkAdapter extends BaseAdapter {
        private List<FlightCityThinkModel> items;
        /**
         * Pixel values converted once from 2, 10 and 12 dip.
         */
        private int smallPadding;
        private int mediumPadding;
        private int largePadding;

        public CityThinkAdapter() {
            super();
            smallPadding = DeviceInfoUtil.getPixelFromDip(2);
            mediumPadding = DeviceInfoUtil.getPixelFromDip(10);
            largePadding = DeviceInfoUtil.getPixelFromDip(12);
        }

        /**
         * Copies the given list so the adapter's rows change only on the next update; null becomes
         * an empty list.
         */
        public void updateItems(List<FlightCityThinkModel> itemsView) {
            List<FlightCityThinkModel> thinkViews = itemsView == null ? new ArrayList<>() : itemsView;
            items = new ArrayList<>(thinkViews);
        }

        @Override
        public int getCount() {
            // Returns 0 before the first update, when items is still null.
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every call below resets the margin, background, padding and
            // each child's visibility instead of relying on the reused view's state.
            if (convertView == null) {
                convertView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(
                        R.layout.flight_widget_city_serch_item, null);
            }

            View rightView = convertView.findViewById(R.id.linearLayout);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rightView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            rightView.setLayoutParams(layoutParams);
            RelativeLayout relative = (RelativeLayout) convertView
                    .findViewById(R.id.rl_widget_city_list_parent);
            TextView headInfo = (TextView) convertView
                    .findViewById(R.id.tv_widget_city_list_headinfo);
            TextView type = (TextView) convertView.findViewById(R.id.tv_widget_city_list_type);
            ImageView airplaneIcon = (ImageView) convertView.findViewById(R.id.iv_widget_city_list_airplane);
            TextView airportNameText = (TextView) convertView
                    .findViewById(R.id.tv_widget_city_list_airportname);
            TextView distance = (TextView) convertView.findViewById(R.id.tv_widget_city_list_distance);

            FlightCityThinkModel info = items.get(position);
            if (info != null) {
                String headStr;
                String scope;
                // The extra name is wrapped in parentheses, or is empty when missing.
                String peName = StringUtil.emptyOrNull(info.cityPEName) ? "" : "(" + info.cityPEName + ")";
                // The first matching flag picks the label, background and text; order matters, so
                // a row flagged both as area and country is shown as an area. For city "X",
                // display "D", country "C", code "XXX" and no extra name, headStr is "X D C XXX "
                // and scope is "C XXX ".
                if (info.isNoAirportSupportSearch) {//智能拉起列表，无机场
                    headStr = info.cityName + " " + info.displayName + " "
                            + info.countryName + " " + info.cityCode + " " + peName;
                    scope = info.countryName + " " + info.cityCode + " " + peName;
                    type.setText("城市");
                    type.setBackgroundResource(R.drawable.flight_bg_widget_city_list_city);
                } else if (info.isArea) {//区域
                    headStr = info.areaName + " " + info.displayName + " " + peName;
                    scope = peName;
                    type.setText("区域");
                    type.setBackgroundResource(R.drawable.flight_bg_widget_city_list_area);
                } else if (info.isCountryRecomCity) {//国家
                    headStr = info.countryName + " " + info.displayName + " " + peName;
                    scope = peName;
                    type.setText("国家");
                    type.setBackgroundResource(R.drawable.flight_bg_widget_city_list_area);
                } else if (info.isAttractions) {//景点
                    headStr = info.cityName + " " + info.displayName + " " + info.countryName + " " + peName;
                    scope = info.countryName + " " + peName;
                    type.setText("景点");
                    type.setBackgroundResource(R.drawable.flight_bg_widget_city_list_attractions);
                } else if (info.isProvinceRecomCity) {//省份，州
                    headStr = info.provinceName + " " + info.displayName + " " + info.countryName + " " + peName;
                    scope = info.countryName + " " + peName;
                    type.setText("省/州");
                    type.setBackgroundResource(1510080644);
                } else if (info.isNoAirportCity) {//无机场城市
                    headStr = info.cityName + " " + info.displayName + " "
                            + info.countryName + " " + info.cityCode + " " + peName;
                    scope = info.countryName + " " + info.cityCode + " " + peName;
                    type.setText("城市");
                    type.setBackgroundResource(R.drawable.flight_bg_widget_city_list_city);
                } else if (info.isHasAirportCity) {//有机场城市
                    headStr = info.cityName + " " + info.displayName + " "
                            + info.countryName + " " + info.cityCode + " " + peName;
                    scope = info.countryName + " " + info.cityCode + " " + peName;
                    type.setText("城市");
                    type.setBackgroundResource(R.drawable.flight_bg_widget_city_list_city);
                } else if (info.isSearchAirport) {//搜索机场
                    headStr = info.cityName + " " + info.airportName + " " + info.displayName + " "
                            + info.countryName + " " + info.airportCode + " " + peName;
                    scope = info.countryName + " " + info.airportCode + " " + peName;
                    type.setText("机场");
                    type.setBackgroundResource(R.drawable.flight_bg_widget_city_list_airport);
                } else if (info.isAggregateCity) {//周边
                    headStr = info.cityName + " " + info.displayName + " "
                            + info.countryName + " " + peName;
                    scope = info.countryName + " " + peName;
                    type.setText("周边");
                    type.setBackgroundResource(R.drawable.flight_bg_widget_city_list_search_city);
                } else {
                    headStr = info.cityName + " " + info.displayName + " "
                            + info.countryName + " " + info.cityCode + " " + peName;
                    scope = info.countryName + " " + info.cityCode + " " + peName;
                    type.setText("城市");
                    type.setBackgroundResource(R.drawable.flight_bg_widget_city_list_city);
                }
                type.setPadding(smallPadding, 0, smallPadding, 0);

                // 设置背景样式
                relative.setBackgroundResource(R.drawable.flight_bg_widget_city_list_selecter);

                // Default padding is large on the left, top and bottom with none on the right;
                // heavy rows below switch the top and bottom to medium.
                relative.setPadding(largePadding, largePadding, 0, largePadding);

                int marginLeft = 0;
                // Near-airport rows: a city heading shows its type label, while an airport row
                // keeps the label's space (INVISIBLE), shows the airport name, may be indented 50
                // dp, and replaces the summary text with its airport's fields.
                if (info.isNearAirport) {
                    if (info.isShowCityName) {

                        type.setVisibility(View.VISIBLE);
                        airplaneIcon.setVisibility(View.GONE);
                        airportNameText.setVisibility(View.GONE);
                        distance.setVisibility(View.GONE);
                        //景点，国家，省份，无机场城市使用加重背景
                        if (info.isAttractions || info.isCountryRecomCity || info.isProvinceRecomCity || (info.isNoAirportCity && !info.isNoAirportSupportSearch)) {
                            relative.setBackgroundResource(R.drawable.flight_bg_widget_city_list_heavy_selecter);
                            relative.setPadding(largePadding, mediumPadding, 0, mediumPadding);
                        }
                    } else {
                        type.setVisibility(View.INVISIBLE);
                        if (hasDividerMargin(items, position)) {
                            marginLeft = 50;
                            layoutParams.setMargins(DeviceInfoUtil.getPixelFromDip(marginLeft), 0, 0, 0);
                            rightView.setLayoutParams(layoutParams);
                        }
                        airplaneIcon.setVisibility(View.GONE);
                        airportNameText.setVisibility(View.VISIBLE);
                        headStr = info.nearAirportModel.cityName + " " + info.nearAirportModel.airportName + " "
                                + info.nearAirportModel.displayName + " " + info.nearAirportModel.airportCode;
                        scope = info.nearAirportModel.airportCode;
                        // A distance of "0" hides the field; any other value such as "12" is shown
                        // as "12KM".
                        if (!"0".equals(info.nearAirportModel.distance)) {
                            distance.setVisibility(View.VISIBLE);
                            distance.setText(info.nearAirportModel.distance + "KM");
                        } else {
                            distance.setVisibility(View.GONE);
                        }

                    }
                } else {
                    if (!info.cityName.equals(CtripBaseApplication.getInstance().getString(R.string.flight_city_search_noresulttxt))) {
                        // Level 2 rows are airports under a city: the airplane icon replaces the
                        // label and they may be indented like near airports.
                        if (info.levelID == 2) {
                            type.setVisibility(View.INVISIBLE);
                            airplaneIcon.setVisibility(View.VISIBLE);
                            if (hasDividerMargin(items, position)) {
                                marginLeft = 50;
                                layoutParams.setMargins(DeviceInfoUtil.getPixelFromDip(marginLeft), 0, 0, 0);
                                rightView.setLayoutParams(layoutParams);
                            }
                            airportNameText.setVisibility(View.GONE);
                            distance.setVisibility(View.GONE);
                        } else {
                            //景点，国家，省份使用加重背景
                            if (info.isAttractions || info.isCountryRecomCity || info.isProvinceRecomCity) {
                                relative.setBackgroundResource(R.drawable.flight_bg_widget_city_list_heavy_selecter);
                                relative.setPadding(largePadding, mediumPadding, 0, mediumPadding);
                            }
                            type.setVisibility(View.VISIBLE);
                            airplaneIcon.setVisibility(View.GONE);
                            airportNameText.setVisibility(View.GONE);
                            distance.setVisibility(View.GONE);
                        }
                    } else {
                        // The no-result placeholder hides the label, icon, airport name and
                        // distance, leaving only its text.
                        type.setVisibility(View.GONE);
                        airplaneIcon.setVisibility(View.GONE);
                        airportNameText.setVisibility(View.GONE);
                        distance.setVisibility(View.GONE);
                    }
                }
                // Selectable areas and countries return to the normal selector, overriding the
                // heavy background set above for country rows, while their medium padding stays.
                if ((info.isArea && info.isSupportClick) || (info.isCountryRecomCity && info.isSupportClick)) {
                    relative.setBackgroundResource(R.drawable.flight_bg_widget_city_list_selecter);
                }
                highlightKeyword(headInfo, headStr, scope, R.style.widget_city_search_tipstextstyle,
                        R.style.widget_city_search_tipshighlightstyle33, R.style.widget_city_search_tipshighlightstyle2);
            }
            return convertView;
        }

        /**
         * Applies the default style to the whole text, then the scope style at the first
         * occurrence of scope, then the highlight style at the first occurrence of the input in
         * lower case or, failing that, upper case; later spans sit on top of earlier ones. Input
         * "bj" matches "bj" or "BJ" but not "Bj", and an empty scope matches at 0 giving a
         * zero-length span.
         */
        private void highlightKeyword(TextView textView, String target, String scope, int defaultStyle, int scopeStyle, int highlightStyle) {
            int index = target.indexOf(scope);
            int inputIndex = target.indexOf(inputCity.toLowerCase());
            if (inputIndex == -1) {
                inputIndex = target.indexOf(inputCity.toUpperCase());
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder(target);

            ssb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), defaultStyle), 0,
                    target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (index > -1) {
                ssb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), scopeStyle), index,
                        index + scope.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (inputIndex > -1) {
                ssb.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), highlightStyle), inputIndex,
                        inputIndex + inputCity.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(ssb);
        }
    }

    /**
     * Must be called before rows are tapped; until then clicks are ignored.
     */
    public void setmActionListener(CitySearchListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * isCountryOrAreaSearch需要为true
     */
    private boolean isAreaClickable(FlightCityThinkModel info) {
        if (!isCountryOrAreaSearch || info == null) {
            return false;
        }
        boolean isAreaClickable = info.isArea
                && info.isSupportClick
                && !StringUtil.emptyOrNull(info.areaCode)
                && !StringUtil.emptyOrNull(info.areaName);
        return isAreaClickable;
    }

    /**
     * isCountryOrAreaSearch需要为true
     */
    private boolean isCountryClickable(FlightCityThinkModel info) {
        if (!isCountryOrAreaSearch || info == null) {
            return false;
        }
        boolean isAreaClickable = info.isCountryRecomCity
                && info.isSupportClick
                && !StringUtil.emptyOrNull(info.countryCode)
                && !StringUtil.emptyOrNull(info.countryName);
        return isAreaClickable;
    }

    /**
     * 列表是否有可点击的国家或者区域
     */
    private boolean hasClickableItem(List<FlightCityThinkModel> data) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                FlightCityThinkModel info = data.get(i);
                if (info != null && (isAreaClickable(info) || isCountryClickable(info))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 机场上面的空白
     */
    public boolean hasDividerMargin(List<FlightCityThinkModel> models, int curPosition) {
        if (models == null || models.size() == 0 || models.size() <= curPosition) {
            return false;
        }
        if (curPosition == models.size() - 1) {
            return false;
        }
        //机场，但是有城市
        if ((models.get(curPosition).levelID == 2) && (models.get(curPosition + 1).levelID == 1)) {
            return false;
        }
        if (!models.get(curPosition).isShowCityName) {
            FlightCityThinkModel model = models.get(curPosition + 1);
            if (model.isShowCityName) {
                return false;
            } else {
                if (model.isShowCityName) {
                    return false;
                }
                return model.isNearAirport || model.levelID != 1 || model.cityName.equals(CtripBaseApplication.getInstance().getString(R.string.flight_city_search_noresulttxt));
            }
        } else {
            return false;
        }
    }

    /**
     * Builds the click trace in a local JSON object that shadows the shared field; codes and names
     * come from the country-or-area fields when that search was chosen, otherwise from the city
     * fields, and any exception while filling it is printed and the trace is skipped.
     */
    public void doActionTrace(FlightCityThinkModel originModel, FlightCityModel bestModel) {
        JSONObject logJson = new JSONObject();
        try {
            logJson.put("TriggerType", TraceLogTriggerType.ACTION);
            logJson.put("FlightClass", bestModel.countryEnum == FlightCityModel.CountryEnum.Domestic ? "N" : "I");
            logJson.put("InputCity", inputCity);
            if (bestModel.isCountryOrAreaSearch) {
                logJson.put("CityCode", bestModel.countryCodeOrAreaCode);
            } else {
                logJson.put("CityCode", bestModel.cityCode);
            }
            if (bestModel.isCountryOrAreaSearch) {
                logJson.put("CityName", bestModel.countryNameOrAreaName);
            } else {
                logJson.put("CityName", bestModel.cityName);
            }
            logJson.put("POIid", originModel.traceDadaModel.poiId);
            logJson.put("POIType", originModel.traceDadaModel.poiType);
            logJson.put("HasResult", 1);
            logJson.put("AirPortCode", bestModel.airportCode);
            logJson.put("AirPortName", bestModel.airportName);
            logJson.put("Country", originModel.countryName);
            // FirstNode is added only when the row's near-airport city differs from the row's own
            // city, recording the row's country, code and name.
            if (!TextUtils.isEmpty(originModel.nearAirportModel.cityName)
                    && !originModel.nearAirportModel.cityName.equals(originModel.cityName)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Country", originModel.countryName);
                jsonObject.put("CityCode", originModel.cityCode);
                jsonObject.put("CityName", originModel.cityName);
                logJson.put("FirstNode", jsonObject);
            }
            logJson.put("IsClick", 1);
            logJson.put("IsCountry", bestModel.isCountryOrAreaSearch ? "Y" : "N");
            logJson.put("ServerRequestTime", requestTime);
            fillClickNumbers(logJson, originModel);
            CtripActionLogUtil.logTrace(actionTraceCode, logJson);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the exit trace with whether the last result held a selectable area or country.
     */
    private void logExit() {
        JSONObject json = new JSONObject();
        try {
            json.put("TriggerType", TraceLogTriggerType.EXIT);
            json.put("IsCountry", isCountryResult ? "Y" : "N");
            CtripActionLogUtil.logTrace("o_city_expose", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the cached rows counting 1-based positions and first-level cities (level 1
     * non-near-airport rows, or level 1 near-airport headings showing a city name). At the clicked
     * row, matched by identity, it writes the city count so far, and for other rows also the
     * position. Rows [city L1, airport L2, city L1] with the airport clicked give ClickNum_first
     * 1, ClickNum_second 2, TotalNum_second 3 and TotalNum 2.
     */
    private void fillClickNumbers(JSONObject logJson, FlightCityThinkModel clickModel) {
        int position = 0;//列表中的位置
        int inlandCityCount = 0;//一级城市个数
        for (FlightCityThinkModel originModel : thinkCache.thinkResultList) {
            position++;
            if (originModel.levelID == 1 && !originModel.isNearAirport) {//城市model
                inlandCityCount++;
            } else if (originModel.levelID == 1 && originModel.isShowCityName && originModel.isNearAirport) {
                //这里也算一个一级城市
                inlandCityCount++;
            }
            if (originModel == clickModel) {
                if (clickModel.levelID == 1 && !originModel.isNearAirport) {
                    logJson.put("ClickNum_first", inlandCityCount);
                } else if (clickModel.levelID == 1 && originModel.isNearAirport && originModel.isShowCityName) {
                    logJson.put("ClickNum_first", inlandCityCount);
                } else {
                    logJson.put("ClickNum_first", inlandCityCount);
                    logJson.put("ClickNum_second", position);
                }
            }
        }
        // Written after the loop, so the totals cover the whole list even when the clicked row
        // came earlier.
        logJson.put("TotalNum_second", position);
        logJson.put("TotalNum", inlandCityCount);
    }
}
