/*
 * Runs a type-ahead search for flight cities, airports, areas and countries inside a sliding
 * layer. Each non-empty edit of the input posts a search request and a 3-second timeout on one
 * Handler; the request fills the shared thinkCache bean, and the success callback hands a copy of
 * its result list to the inner CityThinkAdapter for display. A tap on a row reads the same cache
 * list by position, builds a FlightCityModel and passes it to processSearchItemClick. That method
 * either gives the city to a multi-select mediator or returns it to the host activity as a
 * RESULT_OK intent, and trace logs are written on load, click and exit. Arguments are read in
 * onCreate before onCreateView uses them, and the mediator setters must be called before a tap for
 * multi-select routing to apply.
 */
package ctrip.android.flight.view.inquire.widget.citylist.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.bean.inland.FlightCityThinkCacheBean;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.city.FlightCityThinkModel;
import ctrip.android.flight.sender.common.FlightCommonSender;
import ctrip.android.flight.sotp.FlightSOTPClient;
import ctrip.android.flight.sotp.FlightSOTPViewCallBack;
import ctrip.android.flight.subbundle.interfaces.FlightInterceptTouchEventInterface;
import ctrip.android.flight.util.FlightABTestUtilLocal;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightRNCallCityPageUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.widget.layer.FlightLayerInnerListView;
import ctrip.android.flight.view.common.widget.layer.FlightLayerLayoutMediator;
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;
import ctrip.android.flight.view.inquire.widget.citylist.FlightMainCityListActivity;
import ctrip.android.flight.view.inquire.widget.citylist.inland.InlandCityMediator;
import ctrip.android.flight.view.inquire.widget.citylist.intl.IntlCityListMediator;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.comm.SOTPClient;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * View fields found in onCreateView are set to null again in onDestroyView, so every callback that
 * can outlive the view checks them for null before use.
 */
public class FlightCitySearchFragment extends FlightBaseServiceFragment implements View.OnClickListener {
    protected View mTopSearchContainer;
    protected EditText mInputView;
    protected Button mClearBtn;
    protected TextView mCancelBtn;
    protected FlightLayerInnerListView mListView;
    /**
     * Receives the list view on each touch-down so the enclosing layer knows which child scrolls;
     * when it is null nothing is forwarded.
     */
    private FlightLayerLayoutMediator layerLayoutMediator;
    private ProgressBar loadingProgressBar;

    protected IntlCityListMediator mIntlMediator;
    protected InlandCityMediator mInlandMediator;

    /**
     * Created in setupListView during onCreateView, so it is null before the view exists and the
     * null checks elsewhere guard that window.
     */
    private CityThinkAdapter cityThinkAdapter = null;

    /**
     * Created with the fragment on the creating thread's looper; searchRunnable and
     * timeoutRunnable run on it and are both removed in onDestroyView.
     */
    private Handler handler = new Handler();
    /**
     * Handed to the sender with each request and filled with resultList and resultMsg; the item
     * click listener reads rows from this same list by position, so it must stay aligned with what
     * the adapter shows.
     */
    private FlightCityThinkCacheBean thinkCache = new FlightCityThinkCacheBean();
    /**
     * Reused across loads: each successful load rewrites IsClick to 0 and its other keys, and a
     * row tap sets IsClick to 1 until the next load.
     */
    private JSONObject traceParams = new JSONObject();
    /**
     * Formats the moment each request is sent into serverRequestTime, which goes into both the
     * load trace and the click trace.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String serverRequestTime = "";
    /**
     * Recomputed after each successful load by hasClickableItem and reported as Y or N in the exit
     * trace.
     */
    private boolean isCountryResult = false;

    /**
     * Arguments read in onCreate; missing keys keep these defaults, and the depart code, trip
     * type, source type and search mode are all forwarded with every search request.
     */
    public int tripType = 0;
    private int cityListType = 0;
    private String departCityCode;
    private FlightCityModel locationCityModel;
    private String inputCity;
    private String pageSourceType = "";
    private boolean isRequestFromRn = false;

    /**
     * Set when the field becomes empty so a response arriving after the user cleared the text does
     * not refill the list.
     */
    private boolean inputEmpty;
    /**
     * Token of the most recent request; it is cancelled before each new send, when the timeout
     * fires and when the view is destroyed.
     */
    private String sotpToken = "";
    protected boolean isMultiComOpt = false;

    /**
     * Enables country and area rows to be chosen as results and decides whether updateHint
     * replaces the hint.
     */
    private boolean isCountryOrAreaSearch;

    /**
     * Null arguments leave the fragment without arguments, so onCreate keeps every field at its
     * default.
     */
    public static FlightCitySearchFragment newInstance(Bundle args){
        FlightCitySearchFragment fragment = new FlightCitySearchFragment();
        if(args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * If this mediator reports multi-select mode, a chosen city is handed to it instead of closing
     * the activity.
     */
    public void setIntlMediator(IntlCityListMediator mediator) {
        mIntlMediator = mediator;
    }

    public void setInlandMediator(InlandCityMediator mediator) {
        mInlandMediator = mediator;
    }

    /**
     * Optional; when absent the list's touch-down is not forwarded anywhere.
     */
    public void setLayerLayoutMediator(FlightLayerLayoutMediator mediator) {
        layerLayoutMediator = mediator;
    }

    /**
     * Matches the clicked id against the ids used to find the cancel and clear buttons in
     * onCreateView; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == 2131296595) {
            FlightActionLogUtil.logAction("c_flight_cancel");
            dismissSelf();
        } else if(viewId == 2131296684) {
            cleanInput();
        }
    }

    /**
     * setText("") runs the text watcher's empty branch synchronously, which cancels the pending
     * session and hides the clear button; the adapter is also cleared here directly.
     */
    protected void cleanInput() {
        mInputView.setText("");
        if(cityThinkAdapter != null) {
            cityThinkAdapter.setThinkResults(null);
            cityThinkAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // actionTraceCode is the key used by every load, click and network trace in this fragment.
        super.onCreate(savedInstanceState);
        PageCode = "widget_city_search";
        actionTraceCode = "o_flt_citysearch";
        // Without arguments all of these stay at 0, empty string or false, and locationCityModel
        // stays null, which is then passed back unchanged in result intents.
        if(getArguments() != null) {
            cityListType = getArguments().getInt("keyCityListType", 0);
            tripType = getArguments().getInt("keyTripType", 0);
            departCityCode = getArguments().getString("keyDepartCityCode", "");
            isCountryOrAreaSearch = getArguments().getBoolean("key_if_country_or_area_search", false);
            locationCityModel = (FlightCityModel) getArguments().getSerializable("keyLocationCityModel");
            pageSourceType = getArguments().getString("key_city_page_source_type", "");
            isRequestFromRn = getArguments().getBoolean("key_is_request_from_rn", false);
            isMultiComOpt = getArguments().getBoolean("key_is_multi_com_opt", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from the container are applied to the
        // root.
        View view = inflater.inflate(1510146079, null);

        mTopSearchContainer = view.findViewById(1510670483);
        mInputView = view.findViewById(2131296442);
        loadingProgressBar = view.findViewById(2131298136);
        mClearBtn = view.findViewById(2131296684);
        mCancelBtn = view.findViewById(2131296595);
        mListView = view.findViewById(2131296441);

        mCancelBtn.setText(CtripBaseApplication.getInstance().getString(2131755128));
        mCancelBtn.setOnClickListener(this);
        mClearBtn.setOnClickListener(this);
        // The watcher drives all searching; nothing is requested until the text changes.
        mInputView.addTextChangedListener(mTextWatcher);
        setupListView();
        // Must run after mInputView is found and after onCreate has read pageSourceType and
        // isCountryOrAreaSearch.
        updateHint();

        return view;
    }
    
    /**
     * When the root view has an enter animation, the soft keyboard is toggled only once that
     * animation ends, so it does not appear mid-slide.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(view != null && view.getAnimation() != null) {
            view.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    switchSoftInput();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Toggles the soft keyboard and focuses the input every time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        switchSoftInput();
    }

    @Override
    public void onDestroyView() {
        // Teardown order matters: the keyboard is hidden while mInputView is still set, the
        // request is cancelled and both runnables are removed so neither fires against the view
        // fields nulled just below.
        CtripInputMethodManager.hideSoftInput(mInputView);
        FlightSOTPClient.cancelToken(sotpToken);
        handler.removeCallbacks(searchRunnable);
        handler.removeCallbacks(timeoutRunnable);
        if(mClearBtn != null) {
            mClearBtn = null;
        }
        if(mInputView != null) {
            mInputView = null;
        }
        if(mListView != null) {
            mListView = null;
        }
        if(loadingProgressBar != null) {
            loadingProgressBar = null;
        }
        if(mCancelBtn != null) {
            mCancelBtn = null;
        }
        super.onDestroyView();
    }

    /**
     * Wires the adapter, keyboard-hiding scroll listener, tap handler and touch forwarding onto
     * the inner list; it relies on mListView having just been found.
     */
    private void setupListView() {
        cityThinkAdapter = new CityThinkAdapter();
        mListView.setAdapter(cityThinkAdapter);
        mListView.setOnScrollListener(mOnScrollListener);
        mListView.setOnItemClickListener(itemClickListener);
        // On each touch-down the list hands itself to the layer mediator as the view that
        // currently scrolls.
        mListView.setInterceptTouchEvent(new FlightInterceptTouchEventInterface() {
            @Override
            public void actionDown(View view) {
                if(layerLayoutMediator != null) {
                    layerLayoutMediator.setScrollableView(view);
                }
            }
        });
    }

    /**
     * toggleSoftInput flips the keyboard state (shows it when hidden, hides it when shown unless
     * forced), then the input takes focus so typing goes there.
     */
    public void switchSoftInput() {
        InputMethodManager imm;
        if (getActivity() != null) {
            imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        if(mInputView != null) {
            mInputView.requestFocus();
        }
    }

    /**
     * True only in country/area search mode for an area row marked clickable that has both a code
     * and a name; otherwise such rows are treated like ordinary entries.
     */
    private boolean isAreaClickable(FlightCityThinkModel thinkModel) {
        return isCountryOrAreaSearch && thinkModel != null && thinkModel.isArea && thinkModel.isSupportClick
                && !StringUtil.emptyOrNull(thinkModel.areaCode) && !StringUtil.emptyOrNull(thinkModel.areaName);
    }

    /**
     * Same rule as isAreaClickable but for country rows, requiring country code and country name.
     */
    private boolean isCountryClickable(FlightCityThinkModel thinkModel) {
        return isCountryOrAreaSearch && thinkModel != null && thinkModel.isCountryRecomCity && thinkModel.isSupportClick
                && !StringUtil.emptyOrNull(thinkModel.countryCode) && !StringUtil.emptyOrNull(thinkModel.countryName);
    }

    /**
     * Returns at the first row that is a clickable area or country; a null or empty list gives
     * false.
     */
    private boolean hasClickableItem(List<FlightCityThinkModel> thinkModels) {
        boolean hasClickableItem = false;

        if(thinkModels != null && thinkModels.size() > 0) {
            for (int i = 0; i < thinkModels.size(); i++) {
                FlightCityThinkModel thinkModel = thinkModels.get(i);
                if (thinkModel != null && (isAreaClickable(thinkModel) || isCountryClickable(thinkModel))) {
                    hasClickableItem = true;
                    break;
                }
            }
        }

        return hasClickableItem;
    }

    /**
     * A model whose cityID is -1 is ignored; the click listener builds models with 0 or the row's
     * id. Multi-select mode is checked first, then country/area results, then plain city results.
     */
    public void processSearchItemClick(FlightCityModel selectCityModel){
        if (selectCityModel != null && -1 != selectCityModel.cityID) {
            if (isMultiMode()) {
                finishFragmentForMultiSelect(selectCityModel);
            } else {
                if (selectCityModel.isCountryOrAreaSearch) {
                    finishActivityForCountryOrAreaSearch(selectCityModel);
                } else {
                    finishActivity(selectCityModel);
                }
            }
        }
    }

    /**
     * True when either mediator is present and in multi-select mode.
     */
    protected boolean isMultiMode() {
        return ((mIntlMediator != null && mIntlMediator.isMultiSelMode())
                || (mInlandMediator != null && mInlandMediator.isMultiSelMode()));
    }

    /**
     * The international mediator wins when both are set. A city already in the mediator's last
     * selection just closes the search; otherwise operateOneCity is called with 1 and the search
     * closes only for a result of 0 or more, so a negative result keeps it open.
     */
    protected void finishFragmentForMultiSelect(@NonNull FlightCityModel cityModel) {
        if (mIntlMediator != null && cityModel != null) {
            if (containsOneCity(mIntlMediator.getLastSelectCityModels(), cityModel)) {
                // 已经选择过的城市，退出
                dismissSelf();
            } else {
                int ret = mIntlMediator.operateOneCity(cityModel, 1);
                // 选择城市，成功退出
                if (ret >= 0) {
                    dismissSelf();
                }
            }
        } else if (mInlandMediator != null && cityModel != null) {
            if (containsOneCity(mInlandMediator.getLastSelectCityModels(), cityModel)) {
                // 已经选择过的城市，退出
                dismissSelf();
            } else {
                int ret = mInlandMediator.operateOneCity(cityModel, 1);
                // 选择城市，成功退出
                if (ret >= 0) {
                    dismissSelf();
                }
            }
        }
    }

    /**
     * Compares with CityListUtil.isSameCity; a null or empty list, or a null city, gives false.
     */
    protected boolean containsOneCity(List<FlightCityModel> cityModels, @NonNull FlightCityModel cityModel) {
        if (cityModels != null && cityModels.size() > 0 && cityModel != null) {
            for (FlightCityModel model : cityModels) {
                if(CityListUtil.isSameCity(model, cityModel)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the choice through the city list session, then returns it under keySelectCityModel
     * with the location under keyLocationCityModel. The activity is closed only when it is a
     * FlightMainCityListActivity; any other host just has its result set.
     */
    protected void finishActivityForCountryOrAreaSearch(FlightCityModel selectCityModel) {
        FlightCityListDataSession.getInstance().saveCountryOrAreaInfoToDB(selectCityModel);
        if (selectCityModel != null && getActivity() != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("keySelectCityModel", selectCityModel.clone());
            bundle.putSerializable("keyLocationCityModel", locationCityModel);
            intent.putExtras(bundle);
            getActivity().setResult(Activity.RESULT_OK, intent);
            if (getActivity() instanceof FlightMainCityListActivity) {
                ((FlightMainCityListActivity) getActivity()).
                        closeWithAnimation(FlightCityPageGeneralInfo.CloseTypeEnum.FROM_POI_CLICK);
            }
        }
    }

    /**
     * Enriches the chosen city before returning it: looks up a missing id, records query history,
     * copies daylight-saving data. A clone, tmpModel, carries the values written to history while
     * selectCityModel is what gets returned. Rows marked isNoAirportSupportSearch skip all
     * enrichment.
     */
    protected void finishActivity(FlightCityModel selectCityModel) {
        if (selectCityModel != null && !selectCityModel.isNoAirportSupportSearch) {
            FlightCityModel tmpModel = selectCityModel.clone();
            // 如果没有ID标示 直接扔到数据库查下ID，再返回
            if (tmpModel.cityID == 0) {
                // Reached when the row gave no id, as for nearby-airport rows; without an airport
                // code the world table is searched by city code alone.
                FlightCityModel cityModel = null;
                if (StringUtil.emptyOrNull(tmpModel.airportCode)) {
                    cityModel = FlightDBUtils.getWorldFlightCityModelByStr(3, tmpModel.cityCode);
                } else {
                    // 先搜机场，没搜到，在搜城市
                    if ((cityModel = FlightDBUtils.getWorldFlightCityModelByStr(4, tmpModel.airportCode)) == null) {
                        // The airport-code lookup found nothing, so the international table is
                        // tried by city code; a hit copies only its id onto selectCityModel and
                        // then uses selectCityModel itself as the source below, so its names are
                        // kept. A miss records history with id 0.
                        cityModel = FlightDBUtils.getIntlFlightCityModelByStr(3, tmpModel.cityCode);
                        if (cityModel != null) {
                            selectCityModel.cityID = cityModel.cityID;
                            cityModel = selectCityModel;
                        } else {
                            tmpModel.cityID = 0;
                            FlightDBUtils.insertQueryHistoryOfCity(4136, tmpModel);
                        }
                    }
                }

                // Takes id and name from the looked-up record for the returned model, and id,
                // code, name and airport code for the history copy.
                if (cityModel != null) {
                    selectCityModel.cityID = cityModel.cityID;
                    selectCityModel.cityName = cityModel.cityName;
                    tmpModel.cityID = cityModel.cityID;
                    tmpModel.cityCode = cityModel.cityCode;
                    tmpModel.cityName = cityModel.cityName;
                    tmpModel.airportCode = cityModel.airportCode;
                }
            }

            // A domestic city whose airport code fails hasValidAirportCode is recorded with a
            // blank airport code.
            if(FlightCityModel.CountryEnum.Domestic == tmpModel.countryEnum
                    && !CityListUtil.hasValidAirportCode(tmpModel)){
                tmpModel.airportCode = "";
            }

            // History is written when the city has an id and a code, or its code is longer than 3
            // characters, and, for codes longer than 3, no international record matches code plus
            // airport. Example: id 12, code of length 3, inserted with no lookup; id 0, code of
            // length 4, inserted only if the lookup returns null.
            if (((tmpModel.cityID > 0 && !StringUtil.isEmpty(tmpModel.cityCode)) || tmpModel.cityCode.length() > 3)
                    && (tmpModel.cityCode.length() > 3 ? FlightDBUtils.getIntlFlightCityModelByStr(tmpModel.cityCode, tmpModel.airportCode) : null) == null) {
                FlightDBUtils.insertQueryHistoryOfCity(4136, tmpModel);
            }

            // 补充夏令时数据
            FlightCityModel4CityList tmpModel4List = FlightCityListDataSession.getInstance().getIntlCityByCode(selectCityModel.cityCode);
            // The session lookup uses the city code; when nothing is found the daylight-saving and
            // GMT offset fields keep their current values.
            if(tmpModel4List != null){
                selectCityModel.dstStartTime = tmpModel4List.cityModel.dstStartTime;
                selectCityModel.dstEndTime = tmpModel4List.cityModel.dstEndTime;
                selectCityModel.dstVariation = tmpModel4List.cityModel.dstVariation;
                selectCityModel.gmtUtcVariation = tmpModel4List.cityModel.gmtUtcVariation;
            }

        }

        // Unlike finishActivityForCountryOrAreaSearch, the location goes under
        // key_city_location_data; the activity closes only if it is a FlightMainCityListActivity.
        if (selectCityModel != null && getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("keySelectCityModel", selectCityModel.clone());
            intent.putExtra("key_city_location_data", locationCityModel);
            getActivity().setResult(Activity.RESULT_OK, intent);
            if (getActivity() instanceof FlightMainCityListActivity) {
                ((FlightMainCityListActivity) getActivity())
                        .closeWithAnimation(FlightCityPageGeneralInfo.CloseTypeEnum.FROM_POI_CLICK);
            }

            // Runs after the result is set, so a page opened from RN also gets the event.
            notifyCitySelected(selectCityModel);
        }
    }

    /**
     * Posts a single-city select event on the default EventBus only when the page was opened from
     * RN; otherwise the result intent is the only channel.
     */
    private void notifyCitySelected( FlightCityModel selectCityModel){
        if(selectCityModel != null && isRequestFromRn){
            FlightRNCallCityPageUtil.FlightOnCitySelectEvent event = new FlightRNCallCityPageUtil.FlightOnCitySelectEvent();
            event.cityModels.add(selectCityModel.clone());
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Sets a row's text. With the flag on and some input typed, the whole text gets a base
     * appearance and each match of the input gets a highlight appearance; otherwise plain 17dp
     * grey text is used. The flag passed in is the row's isDefaultStyle.
     */
    private void setHighlightedText(TextView tv, String rawText, boolean isHit) {
        if(isHit && !StringUtil.emptyOrNull(inputCity)){
            SpannableStringBuilder spannedString = new SpannableStringBuilder(rawText);
            spannedString.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(),
                    1510604894), 0, rawText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            try {
                // The lowercased input is compiled as a regular expression and each match gets a
                // span as long as the input. Example: input "bj" on "BJS Beijing" finds no
                // lowercase match, while the uppercase pass below highlights characters 0 to 2.
                Pattern pattern = Pattern.compile(inputCity.toLowerCase());
                Matcher matcher = pattern.matcher(rawText);
                while (matcher.find()) {
                    int cur = matcher.start();
                    if (cur > -1) {
                        spannedString.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(),
                                1510604998), cur, cur + inputCity.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                String inputUpper = inputCity.toUpperCase();
                // The uppercase pass is skipped when both case forms are equal, as for Chinese or
                // digits, so the same spans are not added twice; any exception while highlighting
                // is caught and the row still gets its text.
                if (!inputCity.toLowerCase().equals(inputUpper)) {
                    Pattern pattern2 = Pattern.compile(inputUpper);
                    Matcher matcher2 = pattern2.matcher(rawText);
                    while (matcher2.find()) {
                        int cur = matcher2.start();
                        if (cur > -1) {
                            spannedString.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(),
                                    1510604998), cur, cur + inputCity.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv.setText(spannedString);
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tv.setTextColor(Color.parseColor("#FF999999"));
            tv.setText(rawText);
        }

        // Under this test flag any compound drawables are removed, because a recycled row may
        // still carry the hot icon that setItemText places.
        if(FlightABTestUtilLocal.isCityNearAirportNew()){
            Drawable [] relativeDrawables = tv.getCompoundDrawablesRelative();
            if(relativeDrawables.length != 0){
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
            }
        }
    }

    /**
     * Logs one click trace for the chosen row: domestic or international class, typed text,
     * selected code and name (country/area values when that mode is on), POI data, airport,
     * request time, search type and click positions; any exception while building it is caught and
     * printed.
     */
    public void doActionTrace(FlightCityThinkModel thinkModel, FlightCityModel selectCityModel) {
        JSONObject date = new JSONObject();
        try {
            date.put("TriggerType", TraceLogTriggerType.ACTION);
            date.put("FlightClass", selectCityModel.countryEnum == FlightCityModel.CountryEnum.Domestic ? "N" : "I");
            date.put("InputCity", inputCity);
            date.put("CityCode", selectCityModel.isCountryOrAreaSearch ? selectCityModel.countryCodeOrAreaCode : selectCityModel.cityCode);
            date.put("CityName", selectCityModel.isCountryOrAreaSearch ? selectCityModel.countryNameOrAreaName : selectCityModel.cityName);
            date.put("POIid", thinkModel.traceDadaModel.poiId);
            date.put("POIType", thinkModel.traceDadaModel.poiType);
            date.put("HasResult", 1);
            date.put("AirPortCode", selectCityModel.airportCode);
            date.put("AirPortName", selectCityModel.airportName);
            date.put("Country", thinkModel.countryName);
            //邻近机场所在城市与当前城市不同时，记录第一层数据
            if(!TextUtils.isEmpty(thinkModel.nearAirportModel.cityName)
                    && !thinkModel.nearAirportModel.cityName.equals(thinkModel.cityName)){
                // Added only when the row's nearby-airport city has a name that differs from the
                // row's own city, so the trace also carries the first-level city.
                JSONObject node = new JSONObject();
                node.put("Country", thinkModel.countryName);
                node.put("CityCode", thinkModel.cityCode);
                node.put("CityName", thinkModel.cityName);
                date.put("FirstNode", node);
            }
            date.put("IsClick", 1);
            date.put("IsCountry", selectCityModel.isCountryOrAreaSearch ? "Y" : "N");
            date.put("ServerRequestTime", serverRequestTime);
            date.put("searchtype", thinkModel.traceDadaModel.getPoiTypeNew());
            putClickNumbers(date, thinkModel);
            FlightActionLogUtil.logTraceOld(actionTraceCode, date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Written once after each handled row tap, recording whether the last loaded list held a
     * clickable country or area.
     */
    private void logExitTrace() {
        JSONObject date = new JSONObject();
        try {
            date.put("TriggerType", TraceLogTriggerType.EXIT);
            date.put("IsCountry", isCountryResult ? "Y" : "N");
            FlightActionLogUtil.logTraceOld("o_city_expose", date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the cached list counting every row (second) and every first-level row, meaning level 1
     * and not a hidden-city nearby airport. Example: rows L1 A, L2 a1, L2 a2, L1 B with a2 tapped
     * give ClickNum_first 1, ClickNum_second 3, TotalNum_second 4, TotalNum 2.
     */
    private void putClickNumbers(JSONObject date, FlightCityThinkModel thinkModel) {
        int numberOfSecond = 0;
        int numberOfFirst = 0;
        for (FlightCityThinkModel model : thinkCache.thinkResultList) {
            numberOfSecond++;
            if (model.levelID == 1 && (!model.isNearAirport || model.isShowCityName)) {
                numberOfFirst++;
            }
            // The tapped row is found by identity, so it must be the same object that sits in
            // thinkCache; its counts are taken at that point in the loop.
            if (model == thinkModel) {
                if (thinkModel.levelID == 1 && (!model.isNearAirport || model.isShowCityName)) {
                    date.put("ClickNum_first", numberOfFirst);
                } else {
                    date.put("ClickNum_first", numberOfFirst);
                    date.put("ClickNum_second", numberOfSecond);
                }
            }
        }
        // Totals are written after the full pass, so they cover every row, not just those up to
        // the tapped one.
        date.put("TotalNum_second", numberOfSecond);
        date.put("TotalNum", numberOfFirst);
    }

    /**
     * Changes the hint only for the mega source or when country/area search is off; otherwise the
     * layout's own hint stays.
     */
    private void updateHint() {
        if (mInputView == null) {
            return;
        }
        if ("mega".equalsIgnoreCase(pageSourceType) || !isCountryOrAreaSearch) {
            mInputView.setHint("搜索城市中英文或拼音");
        }
    }

    /**
     * Receives the result of the request sent by searchRunnable; thinkCache has already been
     * filled when onUISuccess runs.
     */
    private FlightSOTPViewCallBack sotpCallBack = new FlightSOTPViewCallBack() {
        @Override
        public void onUISuccess(String key, Object object) {
            // Removed first so the timeout toast cannot follow a successful response.
            handler.removeCallbacks(timeoutRunnable);
            // If the field was cleared meanwhile the response is dropped, leaving the empty list
            // the watcher set.
            if(!inputEmpty) {
                // A server message is shown as a toast and the list is left as it was.
                if (!StringUtil.emptyOrNull(thinkCache.resultMsg)) {
                    CommonUtil.showToast(thinkCache.resultMsg);
                } else {
                    if (thinkCache.thinkResultList == null) {
                        thinkCache.thinkResultList = new ArrayList<>();
                    }
                    traceParams.put("IsClick", 0);
                    traceParams.put("ServerRequestTime", serverRequestTime);
                    traceParams.put("InputCity", inputCity);
                    traceParams.put("TriggerType", TraceLogTriggerType.LOAD);

                    // An empty result gets a single placeholder row flagged isNoResult; it is
                    // added to thinkCache itself so tap positions still match, and the adapter
                    // draws it as a no-result line that taps ignore.
                    if (thinkCache.thinkResultList.isEmpty()) {
                        FlightCityThinkModel thinkModel = new FlightCityThinkModel();
                        thinkModel.isNoResult = true;
                        thinkCache.thinkResultList.add(thinkModel);
                        traceParams.put("HasResult", 0);
                    } else {
                        traceParams.put("HasResult", 1);
                    }
                    FlightActionLogUtil.logTraceOld(actionTraceCode, traceParams);

                    if (mListView != null) {
                        mListView.setVisibility(View.VISIBLE);
                        searchListVisibleChange(true);
                    }

                    if(cityThinkAdapter != null) {
                        cityThinkAdapter.setThinkResults(thinkCache.thinkResultList);
                        cityThinkAdapter.notifyDataSetChanged();
                    }
                    // Computed after the adapter gets its copy, so it describes exactly the rows
                    // on screen.
                    isCountryResult = hasClickableItem(thinkCache.thinkResultList);
                }
            }
        }

        // Hides the list on every failure and picks a toast and log by cause: no network, error
        // 90001 (handled the same as no network), error 90003 (network trace level 3, same as a
        // timeout), any other code, or a missing error object. Nothing runs once the view is gone.
        @Override
        public void onUIFailed(String errorcode, SOTPClient.SOTPError sotpError) {
            handler.removeCallbacks(timeoutRunnable);
            if (mListView != null) {
                if (!NetworkStateUtil.checkNetworkState()) {
                    mListView.setVisibility(View.GONE);
                    FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode, PageCode, 1);
                    CommonUtil.showToast("您的网络未连接，\n请重新设置后再试");
                } else if (sotpError != null) {
                    if (sotpError.errorCode == 90001) {
                        mListView.setVisibility(View.GONE);
                        FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode, PageCode, 1);
                        CommonUtil.showToast("您的网络未连接，\n请重新设置后再试");
                    } else if (sotpError.errorCode == 90003) {
                        mListView.setVisibility(View.GONE);
                        FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode, PageCode, 3);
                        CommonUtil.showToast("抱歉，查询未成功，请重新尝试一下");
                    } else {
                        mListView.setVisibility(View.GONE);
                        FlightActionLogUtil.logDevTrace("poi_ui_failed", sotpError.errorCode + " " + sotpError.errorInfo);
                        CommonUtil.showToast("抱歉，查询未成功，请重新尝试一下");
                    }
                } else {
                    mListView.setVisibility(View.GONE);
                    FlightActionLogUtil.logDevTrace("poi_ui_failed", "sotpError is null");
                    CommonUtil.showToast("抱歉，查询未成功，请重新尝试一下");
                }
                searchListVisibleChange(false);
            }
        }
    };

    /**
     * Hides the keyboard as soon as the user drags or flings the list, so results are not hidden
     * behind it.
     */
    public AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if(scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
                CtripInputMethodManager.hideSoftInput(mInputView);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    /**
     * Empty hook for subclasses, called with true when results are shown and false when the list
     * is cleared or a request fails.
     */
    protected void searchListVisibleChange(boolean isVisible){

    }

    protected TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Empty text cancels the "tag_service" session, hides the clear button and shows an empty
        // list. Any other text records inputCity and schedules a fresh search plus a 3000 ms
        // timeout, removing any pending ones first so only one of each is queued.
        @Override
        public void afterTextChanged(Editable s) {
            String inputStr = s.toString();
            if("".equals(inputStr)){
                inputEmpty = true;
                cancelOtherSession("tag_service", "");
                if(mClearBtn != null) {
                    mClearBtn.setVisibility(View.GONE);
                }
                if(mListView != null) {
                    mListView.setVisibility(View.VISIBLE);
                }
                if(cityThinkAdapter != null) {
                    cityThinkAdapter.setThinkResults(null);
                    cityThinkAdapter.notifyDataSetChanged();
                }
                searchListVisibleChange(false);
            }else {
                inputEmpty = false;
                if(mClearBtn != null) {
                    mClearBtn.setVisibility(View.VISIBLE);
                }
                inputCity = inputStr;
                if(handler != null) {
                    //请求之前先取消上次的请求计时，保证只存在一个超时
                    handler.removeCallbacks(searchRunnable);
                    handler.removeCallbacks(timeoutRunnable);
                    // Posted rather than run directly, so it runs on the next loop pass. Example:
                    // typing two letters quickly removes the first pending search if it has not
                    // run; if it has, the second run cancels its token.
                    handler.post(searchRunnable);
                    //发起网络请求时开启超时，超时后提示用户
                    handler.postDelayed(timeoutRunnable, 3000);
                }
            }
        }
    };

    /**
     * Draws each suggestion row from its own copy of the results. Rows carry a type tag (city,
     * area, country, attraction, province, airport, nearby), optional indentation for second-level
     * and nearby-airport rows, and highlighting of the typed text.
     */
    class CityThinkAdapter extends BaseAdapter {

        private List<FlightCityThinkModel> thinkResults;
        /**
         * The four names checked by appendProvinceIfDomestic, where province and city share a
         * name.
         */
        private ArrayList<String> capitalCities = new ArrayList<>();
        /**
         * Paddings in pixels converted from 2, 10 and 12 dip once per adapter.
         */
        private int smallPadding = DeviceInfoUtil.getPixelFromDip(2f);
        private int mediumPadding = DeviceInfoUtil.getPixelFromDip(10f);
        private int largePadding = DeviceInfoUtil.getPixelFromDip(12f);

        {
            capitalCities.add("北京");
            capitalCities.add("天津");
            capitalCities.add("上海");
            capitalCities.add("重庆");
        }

        CityThinkAdapter() {

        }

        /**
         * Null becomes an empty list, and the entries are copied into a new ArrayList, so later
         * changes to the cache list do not reach the adapter until the next call.
         */
        public void setThinkResults(List<FlightCityThinkModel> thinkResults) {
            if(thinkResults == null){
                thinkResults = new ArrayList<>();
            }
            this.thinkResults = new ArrayList<>(thinkResults);
        }

        @Override
        public int getCount() {
            // Null-safe so the list can be attached before any results exist.
            return thinkResults != null ? thinkResults.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return thinkResults.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep earlier visibility, margins and padding, so each row first resets
            // the shared views before its branch adjusts them.
            View view = convertView;

            if (view == null) {
                view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146083, null);
            }

            View leftMarginView = view.findViewById(1510670493);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)leftMarginView.getLayoutParams();
            // Base margin: no left indent and a 1-pixel bottom gap; indented rows later replace
            // the left value.
            params.setMargins(0, 0, 0, 1);//int left,int top,int right,int bottom
            leftMarginView.setLayoutParams(params);

            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(1510670487);
            TextView city1 = (TextView) view.findViewById(1510670495);
            city1.setVisibility(View.VISIBLE);
            TextView city2 = (TextView) view.findViewById(1510670489);
            city2.setVisibility(View.VISIBLE);
            TextView city3 = (TextView) view.findViewById(1510670494);
            TextView city1FromAirport = (TextView) view.findViewById(1510670488);
            TextView noResult = (TextView) view.findViewById(2131297744);
            noResult.setVisibility(View.GONE);

            // A null row leaves the recycled view's other contents as they were.
            FlightCityThinkModel thinkModel = thinkResults.get(position);
            if (thinkModel != null) {
                String departSuffix;

                // The cityPEName part is shown in ASCII brackets at the end of every row type.
                if (StringUtil.emptyOrNull(thinkModel.cityPEName)) {
                    departSuffix = "";

                } else {
                    departSuffix = "(" + thinkModel.cityPEName + ")";
                }
                // isHit selects setItemText (indented rows) over setHighlightedText;
                // isDefaultStyle becomes the highlight flag passed to either.
                boolean isDefaultStyle = true;
                boolean isHit = false;
                StringBuilder itemText = new StringBuilder();
                // Only the first matching flag picks the row's text order and tag, so a row
                // flagged both isNoAirportSupportSearch and isArea is drawn as a city.
                if (thinkModel.isNoAirportSupportSearch) {
                    appendCityName(itemText, thinkModel);
                    appendAliasName(itemText, thinkModel);
                    appendDisplayName(itemText, thinkModel);
                    appendProvinceIfDomestic(itemText, thinkModel);
                    appendCountryIfNotDomestic(itemText, thinkModel);
                    appendCityCode(itemText, thinkModel);
                    itemText.append(departSuffix);
                    city2.setText("城市");
                } else if (thinkModel.isArea) {
                    appendAreaName(itemText, thinkModel);
                    appendAliasName(itemText, thinkModel);
                    appendDisplayName(itemText, thinkModel);
                    itemText.append(departSuffix);
                    city2.setText("区域");
                } else if (thinkModel.isCountryRecomCity) {
                    appendCountryName(itemText, thinkModel);
                    appendAliasName(itemText, thinkModel);
                    appendDisplayName(itemText, thinkModel);
                    itemText.append(departSuffix);
                    city2.setText("国家");
                } else if (thinkModel.isAttractions) {
                    appendCityName(itemText, thinkModel);
                    appendAliasName(itemText, thinkModel);
                    appendDisplayName(itemText, thinkModel);
                    appendCountryName(itemText, thinkModel);
                    itemText.append(departSuffix);
                    city2.setText("景点");
                } else if (thinkModel.isProvinceRecomCity) {
                    appendProvinceName(itemText, thinkModel);
                    appendAliasName(itemText, thinkModel);
                    appendDisplayName(itemText, thinkModel);
                    appendCountryName(itemText, thinkModel);
                    itemText.append(departSuffix);

                    city2.setText("省/州");
                } else if (thinkModel.isNoAirportCity) {
                    appendCityName(itemText, thinkModel);
                    appendAliasName(itemText, thinkModel);
                    appendDisplayName(itemText, thinkModel);
                    appendProvinceIfDomestic(itemText, thinkModel);
                    appendCountryIfNotDomestic(itemText, thinkModel);
                    appendCityCode(itemText, thinkModel);
                    itemText.append(departSuffix);
                    city2.setText("城市");
                } else if (thinkModel.isHasAirportCity) {
                    appendCityName(itemText, thinkModel);
                    appendAliasName(itemText, thinkModel);
                    appendDisplayName(itemText, thinkModel);
                    appendProvinceIfDomestic(itemText, thinkModel);
                    appendCountryIfNotDomestic(itemText, thinkModel);
                    appendCityCode(itemText, thinkModel);
                    itemText.append(departSuffix);
                    city2.setText("城市");
                } else if (thinkModel.isSearchAirport) {
                    appendCityName(itemText, thinkModel);
                    appendAliasName(itemText, thinkModel);
                    appendAirportName(itemText, thinkModel);
                    appendDisplayName(itemText, thinkModel);
                    appendCountryName(itemText, thinkModel);
                    appendAirportCode(itemText, thinkModel);
                    itemText.append(departSuffix);
                    city2.setText("机场");
                } else if (thinkModel.isAggregateCity) {
                    appendCityName(itemText, thinkModel);
                    appendAliasName(itemText, thinkModel);
                    appendDisplayName(itemText, thinkModel);
                    appendCountryName(itemText, thinkModel);
                    itemText.append(departSuffix);
                    city2.setText("周边");
                } else if (thinkModel.isSingleAirportCity) {
                    appendCityName(itemText, thinkModel);
                    appendAliasName(itemText, thinkModel);
                    appendDisplayName(itemText, thinkModel);
                    appendAirportName(itemText, thinkModel);
                    appendProvinceIfDomestic(itemText, thinkModel);
                    appendCountryIfNotDomestic(itemText, thinkModel);
                    appendCityCode(itemText, thinkModel);
                    itemText.append(departSuffix);
                    city2.setText("城市");
                } else {
                    appendCityName(itemText, thinkModel);
                    appendAliasName(itemText, thinkModel);
                    appendDisplayName(itemText, thinkModel);
                    appendProvinceIfDomestic(itemText, thinkModel);
                    appendCountryIfNotDomestic(itemText, thinkModel);
                    appendCityCode(itemText, thinkModel);
                    itemText.append(departSuffix);
                    city2.setText("城市");
                }

                // Default paddings; the compact 10-dip vertical padding is applied below only for
                // some rows.
                city2.setPadding(smallPadding, 0, smallPadding, 0);
                relativeLayout.setPadding(largePadding, largePadding, 0, largePadding);

                //处理机场样式逻辑
                if (thinkModel.isNearAirport) {
                    // A nearby airport without its city name is indented 50dip, shows the nearby
                    // tag instead of the type tag, and replaces the text with the nearby airport's
                    // city, airport, display name and code.
                    if(!thinkModel.isShowCityName){
                        city2.setVisibility(View.INVISIBLE);
                        params.setMargins(DeviceInfoUtil.getPixelFromDip(50f), 0, 0, 1);//int left,int top,int right,int bottom
                        leftMarginView.setLayoutParams(params);

                        city3.setVisibility(View.VISIBLE);
                        city3.setText("邻近");

                        itemText.delete(0, itemText.length());
                        itemText.append(thinkModel.nearAirportModel.cityName).append(" ")
                                .append(thinkModel.nearAirportModel.airportName).append(" ").append(thinkModel.nearAirportModel.displayName).append(" ")
                                .append(thinkModel.nearAirportModel.airportCode);

                        // A distance of "0" hides the distance label; otherwise, e.g. "35", shows
                        // "35KM".
                        if (!"0".equals(thinkModel.nearAirportModel.distance)) {
                            city1FromAirport.setVisibility(View.VISIBLE);
                            city1FromAirport.setText(thinkModel.nearAirportModel.distance + "KM");
                        } else {
                            city1FromAirport.setVisibility(View.GONE);
                        }

                        isHit = true;
                    }else {
                        city2.setVisibility(View.VISIBLE);
                        city3.setVisibility(View.GONE);
                        city1FromAirport.setVisibility(View.GONE);
                        // Rows of these kinds are drawn compact and in plain grey because their
                        // isDefaultStyle is cleared.
                        if (thinkModel.isAttractions || thinkModel.isCountryRecomCity || thinkModel.isProvinceRecomCity ||
                                (thinkModel.isNoAirportCity && !thinkModel.isNoAirportSupportSearch)) {
                            isDefaultStyle = false;
                            relativeLayout.setPadding(largePadding, mediumPadding, 0, mediumPadding);
                        }
                    }
                } else if (!thinkModel.isNoResult) {
                    // Second-level rows are indented and move the type tag text into city3,
                    // leaving city2 invisible so the text column keeps its position.
                    if(thinkModel.levelID == 2){
                        city2.setVisibility(View.INVISIBLE);
                        params.setMargins(DeviceInfoUtil.getPixelFromDip(50f), 0, 0, 1);//int left,int top,int right,int bottom
                        leftMarginView.setLayoutParams(params);

                        city3.setVisibility(View.VISIBLE);
                        // Copies the tag text set by the branch chain above, so second-level rows
                        // keep their type label.
                        city3.setText(city2.getText());

                        city1FromAirport.setVisibility(View.GONE);

                        isHit = true;
                    }else {
                        if (thinkModel.isAttractions || thinkModel.isCountryRecomCity || thinkModel.isProvinceRecomCity) {
                            isDefaultStyle = false;
                            relativeLayout.setPadding(largePadding, mediumPadding, 0, mediumPadding);
                        }
                        city2.setVisibility(View.VISIBLE);
                        city3.setVisibility(View.GONE);
                        city1FromAirport.setVisibility(View.GONE);
                    }
                } else {
                    // Placeholder row: only the no-result text is shown.
                    city2.setVisibility(View.GONE);
                    city3.setVisibility(View.GONE);
                    city1FromAirport.setVisibility(View.GONE);

                    city1.setVisibility(View.GONE);
                    noResult.setVisibility(View.VISIBLE);
                }
                //让国家、区域可点击
                if ((thinkModel.isArea && thinkModel.isSupportClick)
                        || (thinkModel.isCountryRecomCity && thinkModel.isSupportClick)) {
                    // Clickable areas and countries always use the normal highlighted style,
                    // overriding the nearby and second-level choices above.
                    isDefaultStyle = true;
                    isHit = false;
                }

                // The hot icon appears only when the nearby-airport model's hotTag equals 1.
                if(isHit){
                    setItemText(city1, itemText.toString(), isDefaultStyle, thinkModel.nearAirportModel.hotTag == 1);
                }else {
                    setHighlightedText(city1, itemText.toString(), isDefaultStyle);
                }
            }

            //accessibility
            if(view != null && getContext() != null) {
                // Uses a formatted resource with the 1-based position, e.g. position 0 reads as
                // item 1.
                view.setContentDescription(getContext().getString(1510539730, position + 1));
            }
            return view;
        }

        /*****************开始　拼接详细信息用的一些方法******************/
        private void appendAliasName(StringBuilder itemText, FlightCityThinkModel thinkModel){
            // Drops one trailing space so the alias sits against the previous part in full-width
            // brackets: "上海 " with alias "申" becomes "上海（申） ". Text of length 1 or less is left
            // untouched.
            if (!StringUtil.emptyOrNull(thinkModel.cityAliasName)) {
                if(itemText != null){
                    if(itemText.length() > 1 && itemText.toString().endsWith(" ")) {
                        itemText.deleteCharAt(itemText.length() - 1);
                    }
                    itemText.append("（").append(thinkModel.cityAliasName).append("）").append(" ");
                }
            }

        }

        private void appendCityName(StringBuilder itemText, FlightCityThinkModel thinkModel){
            // Second-level rows show the city name only when isShowLevel2City is set; all other
            // levels always show it when it is non-empty.
            if((thinkModel.levelID == 2 && thinkModel.levelID == 2 && thinkModel.isShowLevel2City) || thinkModel.levelID != 2) {
                if (!StringUtil.emptyOrNull(thinkModel.cityName)) {
                    itemText.append(thinkModel.cityName).append(" ");
                }
            }
        }

        private void appendProvinceName(StringBuilder itemText, FlightCityThinkModel thinkModel){
            if (!StringUtil.emptyOrNull(thinkModel.provinceName)) {
                itemText.append(thinkModel.provinceName).append(" ");
            }
        }

        /**
         * Domestic first-level rows only. The province is skipped only when it is one of the four
         * listed names and equals the city name: "北京" in "北京" is skipped, "苏州" in "江苏" is
         * appended.
         */
        private void appendProvinceIfDomestic(StringBuilder itemText, FlightCityThinkModel thinkModel){
            if ((thinkModel.countryEnum == FlightCityModel.CountryEnum.Domestic) && (thinkModel.levelID == 1)) {
                if(!capitalCities.contains(thinkModel.provinceName) || !(thinkModel.cityName.equalsIgnoreCase(thinkModel.provinceName))){
                    if (!StringUtil.emptyOrNull(thinkModel.provinceName)) {
                        itemText.append(thinkModel.provinceName).append(" ");
                    }
                }
            }
        }

        private void appendDisplayName(StringBuilder itemText, FlightCityThinkModel thinkModel){
            if (!StringUtil.emptyOrNull(thinkModel.displayName)) {
                itemText.append(thinkModel.displayName).append(" ");
            }
        }

        private void appendCountryName(StringBuilder itemText, FlightCityThinkModel thinkModel){
            if (!StringUtil.emptyOrNull(thinkModel.countryName)) {
                itemText.append(thinkModel.countryName).append(" ");
            }
        }

        /**
         * Exact complement of the domestic first-level test, so each row gets either the province
         * or the country from these two helpers, never both.
         */
        private void appendCountryIfNotDomestic(StringBuilder itemText, FlightCityThinkModel thinkModel){
            if (!((thinkModel.countryEnum == FlightCityModel.CountryEnum.Domestic) && (thinkModel.levelID == 1))) {
                if (!StringUtil.emptyOrNull(thinkModel.countryName)) {
                    itemText.append(thinkModel.countryName).append(" ");
                }
            }
        }

        /**
         * The code is appended only when StringUtil.isNumString returns 0 for it.
         */
        private void appendCityCode(StringBuilder itemText, FlightCityThinkModel thinkModel){
            if (!StringUtil.emptyOrNull(thinkModel.cityCode)) {
                if (StringUtil.isNumString(thinkModel.cityCode) == 0) {
                    itemText.append(thinkModel.cityCode).append(" ");
                }
            }
        }

        private void appendAreaName(StringBuilder itemText, FlightCityThinkModel thinkModel){
            if (!StringUtil.emptyOrNull(thinkModel.areaName)) {
                itemText.append(thinkModel.areaName).append(" ");
            }
        }

        private void appendAirportName(StringBuilder itemText, FlightCityThinkModel thinkModel){
            if (!StringUtil.emptyOrNull(thinkModel.airportName)) {
                itemText.append(thinkModel.airportName).append(" ");
            }
        }

        private void appendAirportCode(StringBuilder itemText, FlightCityThinkModel thinkModel){
            if (!StringUtil.emptyOrNull(thinkModel.airportCode)) {
                itemText.append(thinkModel.airportCode).append(" ");
            }
        }
        /*****************结束　拼接详细信息用的一些方法******************/


        /**
         * 邻近机场及二级条目使用这个方法给控件设置数据
         *
         * @param tv        显示内容的控件
         * @param rawText   要显示的内容
         * @param isHit     是否需要高亮处理
         * @param isHotFlag 是否需要显示 “热”标志
         */
        private void setItemText(TextView tv, String rawText, boolean isHit, boolean isHotFlag) {
            // Mirrors setHighlightedText with different base and highlight appearances, used for
            // nearby-airport and second-level rows.
            if(isHit && !StringUtil.emptyOrNull(inputCity)){
                SpannableStringBuilder spannedString = new SpannableStringBuilder(rawText);
                spannedString.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(),
                        1510604940), 0, rawText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                try {
                    // Same two-pass lowercase and uppercase matching as setHighlightedText; any
                    // exception is caught and the spanned text is still set.
                    Pattern pattern = Pattern.compile(inputCity.toLowerCase());
                    Matcher matcher = pattern.matcher(rawText);
                    while (matcher.find()) {
                        int cur = matcher.start();
                        if (cur > -1) {
                            spannedString.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(),
                                    1510604997), cur, cur + inputCity.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }

                    String inputUpper = inputCity.toUpperCase();
                    if (!inputCity.toLowerCase().equals(inputUpper)) {
                        Pattern pattern2 = Pattern.compile(inputUpper);
                        Matcher matcher2 = pattern2.matcher(rawText);
                        while (matcher2.find()) {
                            int cur = matcher2.start();
                            if (cur > -1) {
                                spannedString.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(),
                                        1510604997), cur, cur + inputCity.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv.setText(spannedString);
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tv.setTextColor(Color.parseColor("#FF999999"));
                tv.setText(rawText);
            }

            // Under the test flag the end drawable is always reset, to the hot icon or to none, so
            // recycled rows do not keep a stale icon; without an activity the drawable is left
            // alone.
            if (FlightABTestUtilLocal.isCityNearAirportNew()) {
                FragmentActivity context = getActivity();
                if (context == null)
                    return;

                final Drawable drawableHot = isHotFlag
                        ? ContextCompat.getDrawable(context, 1510080782)
                        : null;
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableHot, null);
            }
        }

    }

    /**
     * Each run replaces the previous request: it stamps the send time, cancels the old token and
     * keeps the new token returned by the sender.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            serverRequestTime = dateFormat.format(new Date());
            //取消之前的SOTP请求
            FlightSOTPClient.cancelToken(sotpToken);
            // thinkCache is passed in to be filled and sotpCallBack receives the outcome;
            // inputCity holds the latest text at run time.
            sotpToken = FlightCommonSender.getIns().sendFlightCitySearchServiceSOTP(thinkCache, inputCity, tripType, departCityCode, pageSourceType, isCountryOrAreaSearch, sotpCallBack);
        }
    };

    /**
     * Fires 3 s after a search is posted unless a success or failure callback removed it first; it
     * cancels the current token and shows a retry toast but leaves the list as it is.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            FlightSOTPClient.cancelToken(sotpToken);
            FlightActionLogUtil.LogActionTraceForNetwork(actionTraceCode, PageCode, 3);
            CommonUtil.showToast("抱歉，查询未成功，请重新尝试一下");
        }
    };


    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Bounds are checked against the cache list that the adapter copied on the same load,
            // so positions match.
            if (position < thinkCache.thinkResultList.size()) {
                FlightCityThinkModel cityThinkModel = thinkCache.thinkResultList.get(position);
                // The no-result placeholder does nothing on tap.
                if(!cityThinkModel.isNoResult){
                    String selectCityCode = "", selectCountryOrAreaCode = "", selectCountryOrAreaName = "";
                    String selectCityName = "", selectAirportCode = "", selectAirportName = "", selectDisplayNameForFlights = "";
                    int selectCityModelID = 0;
                    String firstNearCityCode = "";
                    String firstNearCityName = "";
                    boolean isNoAirportSupportSearch = false;
                    boolean isCountryOrAreaSearch = false;
                    FlightCityModel.CountryEnum countryEnum = FlightCityModel.CountryEnum.Domestic;

                    if(cityThinkModel.isNearAirport) {
                        // Hidden-city nearby-airport rows select the nearby airport and its city;
                        // the id stays 0, so finishActivity looks it up.
                        if(!cityThinkModel.isShowCityName){
                            selectCityCode = cityThinkModel.nearAirportModel.cityCode;
                            selectAirportCode = cityThinkModel.nearAirportModel.airportCode;
                            selectCityName = cityThinkModel.nearAirportModel.cityName;
                            selectAirportName = cityThinkModel.nearAirportModel.airportName;

                            countryEnum = cityThinkModel.nearAirportModel.countryEnum;
                            selectDisplayNameForFlights = FlightCommonUtil.correctCityDisplayName(selectCityName, selectAirportName, selectAirportCode);
                        }else {
                            if(cityThinkModel.isNoAirportSupportSearch){//发起搜索 针对有搜索标地
                                // Searchable no-airport rows take the first nearby airport's city
                                // from the row after this one and keep the row's own city as the
                                // selection.
                                FlightCityThinkModel cityThinkModel1 = thinkCache.thinkResultList.get(position+1);
                                firstNearCityCode = cityThinkModel1.nearAirportModel.cityCode;
                                firstNearCityName = cityThinkModel1.nearAirportModel.cityName;
                                isNoAirportSupportSearch = cityThinkModel.isNoAirportSupportSearch;
                                selectCityCode = cityThinkModel.cityCode;
                                selectCityModelID = cityThinkModel.cityId;
                                selectAirportCode = cityThinkModel.airportCode;
                                selectCityName = cityThinkModel.cityName;
                                countryEnum = cityThinkModel.countryEnum;
                                selectDisplayNameForFlights = FlightCommonUtil.correctCityDisplayName(cityThinkModel.cityName, cityThinkModel.airportName, cityThinkModel.airportCode);
                            }else {
                                if(isAreaClickable(cityThinkModel)){
                                    selectCountryOrAreaCode = cityThinkModel.areaCode;
                                    selectCountryOrAreaName = cityThinkModel.areaName;
                                    isCountryOrAreaSearch = true;
                                } else if(isCountryClickable(cityThinkModel)){
                                    selectCountryOrAreaCode = cityThinkModel.countryCode;
                                    selectCountryOrAreaName = cityThinkModel.countryName;
                                    isCountryOrAreaSearch = true;
                                }else {
                                    // Non-clickable country, province, attraction and no-airport
                                    // rows return here without selecting or logging.
                                    if(cityThinkModel.isCountryRecomCity ||
                                            cityThinkModel.isProvinceRecomCity ||
                                            cityThinkModel.isAttractions ||
                                            cityThinkModel.isNoAirportCity){
                                        return;
                                    }
                                    // Rows whose own city has an airport select themselves;
                                    // otherwise the nearby airport's data is selected.
                                    if(cityThinkModel.isHasAirportAndHasNearAirport){
                                        selectCityCode = cityThinkModel.cityCode;
                                        selectCityModelID = cityThinkModel.cityId;
                                        selectAirportCode = cityThinkModel.airportCode;
                                        selectCityName = cityThinkModel.cityName;
                                        selectAirportName = cityThinkModel.airportName;
                                        countryEnum = cityThinkModel.countryEnum;

                                        // Single-airport cities show just the city name; others
                                        // get a display name built from city, airport name and
                                        // code.
                                        if(cityThinkModel.isSingleAirportCity){
                                            selectDisplayNameForFlights = cityThinkModel.cityName;
                                        }else {
                                            selectDisplayNameForFlights = FlightCommonUtil.correctCityDisplayName(selectCityName, selectAirportName, selectAirportCode);
                                        }
                                    }else {
                                        selectCityCode = cityThinkModel.nearAirportModel.cityCode;
                                        selectAirportCode = cityThinkModel.nearAirportModel.airportCode;
                                        selectCityName = cityThinkModel.nearAirportModel.cityName;
                                        selectAirportName = cityThinkModel.nearAirportModel.airportName;

                                        countryEnum = cityThinkModel.nearAirportModel.countryEnum;
                                        selectDisplayNameForFlights = FlightCommonUtil.correctCityDisplayName(selectCityName, selectAirportName, selectAirportCode);
                                    }
                                }
                            }
                        }
                    }else {
                        // For ordinary rows a clickable area or country sets the country/area
                        // fields, and the city fields below are filled from the row too.
                        if(isAreaClickable(cityThinkModel)){
                            selectCountryOrAreaCode = cityThinkModel.areaCode;
                            selectCountryOrAreaName = cityThinkModel.areaName;
                            isCountryOrAreaSearch = true;
                        } else if(isCountryClickable(cityThinkModel)){
                            selectCountryOrAreaCode = cityThinkModel.countryCode;
                            selectCountryOrAreaName = cityThinkModel.countryName;
                            isCountryOrAreaSearch = true;
                        }else {
                            if(cityThinkModel.isCountryRecomCity ||
                                    cityThinkModel.isProvinceRecomCity ||
                                    cityThinkModel.isAttractions ||
                                    cityThinkModel.isNoAirportCity){
                                return;
                            }
                        }

                        // Reached for every ordinary row not returned above, including the
                        // country/area ones.
                        selectCityCode = cityThinkModel.cityCode;
                        selectCityModelID = cityThinkModel.cityId;
                        selectAirportCode = cityThinkModel.airportCode;
                        selectCityName = cityThinkModel.cityName;
                        selectAirportName = cityThinkModel.airportName;
                        countryEnum = cityThinkModel.countryEnum;

                        if(cityThinkModel.isSingleAirportCity){
                            selectDisplayNameForFlights = cityThinkModel.cityName;
                        }else {
                            selectDisplayNameForFlights = FlightCommonUtil.correctCityDisplayName(selectCityName, selectAirportName, selectAirportCode);
                        }
                    }

                    // The model carries both the city fields and the country/area fields; which
                    // one is used is decided by isCountryOrAreaSearch in processSearchItemClick.
                    FlightCityModel selectCityModel = new FlightCityModel();
                    selectCityModel.cityName = selectCityName;
                    selectCityModel.cityCode = selectCityCode;
                    selectCityModel.cityID = selectCityModelID;
                    selectCityModel.countryEnum = countryEnum;
                    selectCityModel.airportCode = selectAirportCode;
                    selectCityModel.airportName = selectAirportName;
                    selectCityModel.displayNameForFlight = selectDisplayNameForFlights;
                    selectCityModel.firstNearAirportCityCode = firstNearCityCode;
                    selectCityModel.firstNearAirportCityName = firstNearCityName;
                    selectCityModel.isNoAirportSupportSearch = isNoAirportSupportSearch;
                    selectCityModel.countryCodeOrAreaCode = selectCountryOrAreaCode;
                    selectCityModel.countryNameOrAreaName = selectCountryOrAreaName;
                    selectCityModel.isCountryOrAreaSearch = isCountryOrAreaSearch;
                    // Country/area selections are always marked Global, whatever the row's own
                    // country type.
                    if(selectCityModel.isCountryOrAreaSearch){
                        selectCityModel.countryEnum = FlightCityModel.CountryEnum.Global;
                    }

                    // Routing happens before the logs below, and those logs are written even when
                    // processSearchItemClick ignores the model.
                    processSearchItemClick(selectCityModel);

                    HashMap<String, Object> paramsClick = new HashMap<>();
                    paramsClick.put("CityName", selectCityModel.cityName);
                    paramsClick.put("AirPortCode", selectCityModel.airportCode);
                    FlightActionLogUtil.logAction("c_item", paramsClick);

                    doActionTrace(cityThinkModel, selectCityModel);
                    // Stays 1 until the next successful load rewrites it to 0.
                    traceParams.put("IsClick", 1);

                    // isInland is 1 for Domestic and 0 otherwise, read after the Global override
                    // above.
                    Map<String, Object> map = new HashMap<>();
                    map.put("isInland", selectCityModel.countryEnum ==
                            FlightCityModel.CountryEnum.Domestic ? 1:0);
                    map.put("cityName", selectCityModel.cityName);
                    FlightActionLogUtil.logAction("c_flight_city_list_click_search", map);

                    // Every handled tap ends with the exit trace, using isCountryResult from the
                    // last load.
                    logExitTrace();
                }
            }
        }
    };
}
