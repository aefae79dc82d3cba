/*
 * Runs a slide-in flight filter panel. It clones the filter model from its arguments, chooses tab
 * tags and titles from string-array resources by the global, return-leg, combined-trip and
 * exposed-time flags, and builds a TabHost with one inflated content layout per tag. Content is
 * bound lazily: sendGetFilterService fills only the current tab, once for the first tab in
 * initView and afterwards from the tab-change listener. The list, seek-bar and switch listeners
 * all write into the shared mFilterModel, then call updateResetButton and setTabIsFilter so the
 * reset button and each tab's check image follow the model. Every close path starts hideAnimation,
 * whose end handler dismisses the fragment, and confirm also passes mFilterModel to the parent set
 * through setParentFrgt; onCreate must run before onCreateView because initView reads the model,
 * tab lists and sizes it prepares.
 */
package ctrip.android.flight.view.common.widget.flightfilter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import ctrip.android.basebusiness.ui.text.CtripTextView;
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel;
import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;
import ctrip.android.flight.sender.common.model.FlightFilterWidgetDataModel;
import ctrip.android.flight.view.common.widget.AirlineMultiChoiceListView;
import ctrip.android.flight.view.common.widget.AirlineSingleChoiceListView;
import ctrip.android.flight.view.common.widget.FlightMultiChoiceListView;
import ctrip.android.flight.view.common.widget.FlightRangeSeekBar;
import ctrip.android.flight.view.common.widget.FlightSingleChoiceListView;
import ctrip.android.flight.view.global.fragment.FlightIntlListFragment;
import ctrip.android.flight.view.inland.fragment.FlightListFragment;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.CtripBaseFragment;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Fragment hosting the filter panel. Subclasses can change behaviour through the protected
 * dealWith* hooks, which several listeners call instead of writing mFilterModel directly.
 */
public class FlightFilterFragment extends CtripBaseFragment {
    /**
     * The sliding panel inside the root view. showAnimation runs on it when the view is built and
     * hideAnimation on every close, and the end of hideAnimation dismisses the fragment.
     */
    protected View animationView;
    /**
     * Argument keys are read once in onCreate. The two model keys must be set, because initView
     * and the listeners dereference mFilterModel and filterWidgetDataModel without null checks.
     */
    public static final String KEY_FILTER_MODEL = "KEY_FILTER_MODEL";
    public static final String KEY_FLIGHT_FILTER_WIDGET_TAGLIST = "KEY_FLIGHT_FILTER_WIDGET_TAGLIST";
    public static final String KEY_FLIGHT_FILTER_WIDGET_DATA_MODEL = "KEY_FLIGHT_FILTER_WIDGET_DATA_MODEL";
    public static final String KEY_FLIGHT_FILTER_WIDGET_IS_GLOBAL = "KEY_FLIGHT_FILTER_WIDGET_IS_GLOBAL";
    public static final String KEY_FLIGHT_FILTER_WIDGET_IS_GLOBAL_NEW_VERSION = "KEY_FLIGHT_FILTER_WIDGET_IS_GLOBAL_NEW_VERSION";
    public static final String KEY_FLIGHT_FILTER_WIDGET_IS_INLANDLIST_OW = "KEY_FLIGHT_FILTER_WIDGET_IS_INLANDLIST_OW";
    public static final String KEY_FLIGHT_FILTER_WIDGET_IS_INRETURNPATE = "KEY_FLIGHT_FILTER_WIDGET_IS_INRETURNPATE";
    public static final String KEY_FLIGHT_FILTER_WIDGET_IS_GLOBALCOMB = "KEY_FLIGHT_FILTER_WIDGET_IS_GLOBALCOMB";
    public static final String KEY_FLIGHT_FILTER_WIDGET_PERPAGECODE = "KEY_FLIGHT_FILTER_WIDGET_PERPAGECODE";
    /**
     * These title and city-code keys are used only when isGlobal builds the single-choice airport
     * tab. A missing key makes bundle.getString return null, and that tab calls length() on the
     * city codes, so global callers must supply them whenever that tab can be shown.
     */
    public static final String KEY_FLIGHT_FILTER_GLOBAL_DEPART_AIRPORT_TITLE = "KEY_FLIGHT_FILTER_GLOBAL_DEPART_AIRPORT_TITLE";
    public static final String KEY_FLIGHT_FILTER_GLOBAL_ARRIVE_AIRPORT_TITLE = "KEY_FLIGHT_FILTER_GLOBAL_ARRIVE_AIRPORT_TITLE";
    public static final String KEY_FLIGHT_FILTER_GLOBAL_DEPART_CITYCODE = "KEY_FLIGHT_FILTER_GLOBAL_DEPART_CITYCODE";
    public static final String KEY_FLIGHT_FILTER_GLOBAL_ARRIVE_CITYCODE = "KEY_FLIGHT_FILTER_GLOBAL_ARRIVE_CITYCODE";
    public static final String KEY_FLIGHT_FILTER_EXPOSED_TIME = "KEY_FLIGHT_FILTER_EXPOSED_TIME";
    /**
     * Assigned in onCreateView before initView runs, because initForOneTab and creatTabView
     * inflate through it while the tabs are being added.
     */
    protected LayoutInflater mInflater;
    /**
     * Both animations are loaded in initView with fillAfter set, so the panel stays where the
     * animation ends. Only the hide animation carries the listener that dismisses the fragment.
     */
    private Animation showAnimation;
    private Animation hideAnimation;
    protected TabHost mTabHost;
    /**
     * Mode flags read from the arguments. Together they select PageCode, the tab set, the reset
     * counter used by updateResetButton and the airport titles, and nothing in this class changes
     * them after onCreate.
     */
    private boolean isGlobal;
    protected boolean isInlandList_OW;
    private boolean isInReturnPlate;
    private boolean isGlobalComb;
    protected TabWidget mTabWidget;
    /**
     * Pixel height of one tab row, derived from 50 dp. It sizes each tab indicator and the panel
     * height in resetAnimationViewHeight.
     */
    protected int height;
    /**
     * Row height multiplied by the option count to size the airport list views, so every airport
     * row is laid out without the list needing to scroll on its own.
     */
    protected int listItemHeight;
    protected int titleItemHeight;
    protected int noStopItemHeight;
    /**
     * Page code logged when the hide animation ends, right after the fragment dismisses itself. It
     * comes from the arguments and is null if that key is missing.
     */
    private String perPageCode = "";
    /**
     * Working copy of the filter, cloned in setFilterModel so edits do not reach the caller's
     * model until confirm hands this object on. resetFilters replaces the reference with a new
     * model, so code must read the field each time rather than keep an earlier instance.
     */
    protected FlightFilterModel mFilterModel;
    /**
     * Option lists shown in each tab, stored by reference. The list listeners index into it with
     * the adapter position, so each list here must be the one that tab's list view was given.
     */
    protected FlightFilterWidgetDataModel filterWidgetDataModel;
    private boolean isGlobalNewVersion;
    /**
     * Tab tags in display order. A tag's index here is also the index of its indicator in
     * mTabWidget because tabs are added in the same order, and the listeners rely on that to find
     * a tab's check image.
     */
    protected List<String> tabs_Str = null;
    /**
     * Indicator titles paired by index with tabs_Str. If the two lengths differ, initView adds no
     * tabs at all.
     */
    private List<String> tabTitles;
    private boolean isExposedTime;
    /**
     * Passed to FlightListFragment.onSaveButtonClicked together with the model when the user
     * confirms.
     */
    protected ArrayList<FlightFilterTagViewModel> tagList;
    /**
     * Receiver of the confirm result, set through setParentFrgt. A null parent, or one of any
     * other type, means confirm only closes the panel.
     */
    protected Fragment mParentFrgt;
    protected int mParentFrgtRequestCode;
    /**
     * Enabled only while the counter chosen in updateResetButton reports at least one condition.
     * It has to be bound before the switches get their initial state, because their listeners call
     * updateResetButton.
     */
    protected Button btnReset; // 重置按钮
    /**
     * Set to !isGlobal in onCreate; it decides whether initView shows the hide-share row.
     */
    protected boolean isShowHideShare = false;

    /**
     * Tags that have constants. The other tags are written as literals, and a tag is handled by
     * creatTabView, sendGetFilterService and setTabIsFilter only if it equals an entry of the tag
     * arrays loaded in onCreate.
     */
    protected static final String SENIOR_TYPE_MULTI_AIRLINE = "senior_type_multi_airline";
    protected static final String SENIOR_TYPE_AIRPORT = "senior_type_airport";
    protected static final String SENIOR_TYPE_CLASS = "senior_type_class";
    protected static final String SENIOR_TYPE_MULTI_DEPARTTIME = "senior_type_multi_departtime";//自定义多选起飞时间标签
    protected static final String SENIOR_TYPE_MULTI_CRAFT = "senior_type_multi_craft";//自定义多选机型标签

    /**
     * TabHost asks this factory for a tab's content, passing the tab's tag, so each tag gets the
     * layout chosen in creatTabView.
     */
    protected TabHost.TabContentFactory mTabContentFactory = new TabHost.TabContentFactory() {
        @Override
        public View createTabContent(String tag) {
            // Returns null for a tag that creatTabView does not recognise.
            return creatTabView(tag);
        }
    };
    private TextView cancelButton;
    private TextView confirmButton;
    protected CheckBox noStopSwitch;
    protected CheckBox unincludeTaxSwitch;
    protected CheckBox hideShareSwitch;
    private LinearLayout noStopLayout;
    private LinearLayout unincludeTaxLayout;
    private LinearLayout hideShareLayout;
    /**
     * Shared buffer that sendGetFilterService clears and refills from filterWidgetDataModel each
     * time it binds a list tab, then hands to that tab's list view.
     */
    private ArrayList<FlightFilterSimpleDataModel> currentListData = new ArrayList<>();
    /**
     * Index of the multi-choice stop-city tab, set in initView. It stays -1 when that tag is
     * absent, and initTabStatus then returns without touching any tab.
     */
    private int stopCityTabIndex = -1;
    /**
     * These defaults apply only when there are no arguments; otherwise each field takes whatever
     * getString returns for its key.
     */
    private String departAirportTitle = "";
    private String arriveAirportTitle = "";
    private String departCityCode = "";
    private String arriveCityCode = "";

    //单选监听器
    private FlightSingleChoiceListView.SingleItemSelectedListener singleChoiceListener = new FlightSingleChoiceListView.SingleItemSelectedListener() {
        // Handles picks in single-choice lists. It finds the current tab, reads the item at the
        // clicked position from the matching filterWidgetDataModel list and stores it in
        // mFilterModel. It then logs the pick and pushes the new choice back into the list view
        // before refreshing the reset button and the tab's check image.
        @Override
        public void onItemSelected(View parent, int position, long id, Object selectedItem) {
            // The current tab tag selects the branch, since the firing list belongs to the tab on
            // screen. Its index in tabs_Str also gives its indicator in mTabWidget.
            String selectedTag = mTabHost.getCurrentTabTag();
            //得到当前选中项对应的img_selected
            int currentTabIndex = tabs_Str.indexOf(selectedTag);
            View selectedView = mTabWidget.getChildAt(currentTabIndex);
            // Check image inside the current tab's indicator, updated by setTabIsFilter at the end
            // of the handler.
            ImageView img_selected = (ImageView) selectedView
                    .findViewById(1510671939);
            //具体处理
            if (selectedTag.equals("senior_type_departtime")) {
                // Single-choice departure time stores the picked slot in selectTime.
                // setTabIsFilter shows the check image when its dataID is not "-1".
                mFilterModel.selectTime = filterWidgetDataModel.timeList.get(position);
                Map<String, String> map = new HashMap<>();
                map.put("content", mFilterModel.selectTime.dataName);
                CtripActionLogUtil.logCode("c_time_item", map);
                // Re-marking the selection and invalidating the adapter makes the list redraw with
                // exactly one chosen row, the one now held in the model.
                if (parent != null && parent instanceof FlightSingleChoiceListView) {
                    ((FlightSingleChoiceListView) parent).setListSelectedItem(mFilterModel.selectTime);
                    BaseAdapter adapter = (BaseAdapter) ((FlightSingleChoiceListView) parent).getAdapter();
                    adapter.notifyDataSetInvalidated();
                }
            } else if (selectedTag.equals("senior_type_stopcity")) {
                // Single-choice stop city. The check image appears when selectStopCity's dataID is
                // not "-1".
                mFilterModel.selectStopCity = filterWidgetDataModel.stopCityList.get(position);
                Map<String, String> map = new HashMap<>();
                map.put("content", mFilterModel.selectStopCity.dataName);
                CtripActionLogUtil.logCode("c_transfer_item", map);
                if (parent != null && parent instanceof FlightSingleChoiceListView) {
                    ((FlightSingleChoiceListView) parent).setListSelectedItem(mFilterModel.selectStopCity);
                    BaseAdapter adapter = (BaseAdapter) ((FlightSingleChoiceListView) parent).getAdapter();
                    adapter.notifyDataSetInvalidated();
                }
            } else if (selectedTag.equals("senior_type_class")) {
                // Cabin class uses a different list and model field per mode. Global writes
                // selectIntFlightClass directly, while the inland path goes through
                // dealWithFlightClass so subclasses can add their own handling.
                if (isGlobal) {
                    mFilterModel.selectIntFlightClass = filterWidgetDataModel.intFlightClassList.get(position);
                    Map<String, String> map = new HashMap<>();
                    map.put("content", mFilterModel.selectIntFlightClass.dataName);
                    CtripActionLogUtil.logCode("c_cabin_item", map);
                    if (parent != null && parent instanceof FlightSingleChoiceListView) {
                        ((FlightSingleChoiceListView) parent).setListSelectedItem(mFilterModel.selectIntFlightClass);
                        BaseAdapter adapter = (BaseAdapter) ((FlightSingleChoiceListView) parent).getAdapter();
                        adapter.notifyDataSetInvalidated();
                    }
                } else {
                    FlightFilterSimpleDataModel model = filterWidgetDataModel.flightClassList.get(position);
                    // A null entry ends the handler before updateResetButton and setTabIsFilter,
                    // so the model and the check image stay as they were.
                    if (model == null) return;
                    dealWithFlightClass(model);
                    Map<String, String> map = new HashMap<>();
                    map.put("content", mFilterModel.selectFlightClass.dataName);
                    CtripActionLogUtil.logCode("c_cabin_item", map);
                    if (parent != null && parent instanceof FlightSingleChoiceListView) {
                        ((FlightSingleChoiceListView) parent).setListSelectedItem(mFilterModel.selectFlightClass);
                        BaseAdapter adapter = (BaseAdapter) ((FlightSingleChoiceListView) parent).getAdapter();
                        adapter.notifyDataSetInvalidated();
                    }
                }
            } else if (selectedTag.equals("senior_type_craft")) {
                // Single-choice aircraft type is stored in selectCraftType and compared with "-1"
                // in setTabIsFilter.
                mFilterModel.selectCraftType = filterWidgetDataModel.craftTypeList.get(position);
                Map<String, String> map = new HashMap<>();
                map.put("content", mFilterModel.selectCraftType.dataName);
                CtripActionLogUtil.logCode("c_airtype_item", map);
                if (parent != null && parent instanceof FlightSingleChoiceListView) {
                    ((FlightSingleChoiceListView) parent).setListSelectedItem(mFilterModel.selectCraftType);
                    BaseAdapter adapter = (BaseAdapter) ((FlightSingleChoiceListView) parent).getAdapter();
                    adapter.notifyDataSetInvalidated();
                }
            } else if (selectedTag.equals("senior_type_airport")) {
                // The airport tab has two single-choice lists that share this listener. The firing
                // list's view id tells departure from arrival, and these are the ids
                // sendGetFilterService used to find the two lists.
                if (parent.getId() == 1510671928) {
                    FlightFilterSimpleDataModel model = filterWidgetDataModel.departAirportList.get(position);
                    if (model == null) return;
                    dealWithDepartAirport(model);
                    Map<String, String> map = new HashMap<>();
                    map.put("content", mFilterModel.selectDepartAirport.dataName);
                    CtripActionLogUtil.logCode("c_departairport_item", map);
                    if (parent != null && parent instanceof FlightSingleChoiceListView) {
                        ((FlightSingleChoiceListView) parent).setListSelectedItem(mFilterModel.selectDepartAirport);
                        BaseAdapter adapter = (BaseAdapter) ((FlightSingleChoiceListView) parent).getAdapter();
                        adapter.notifyDataSetInvalidated();
                    }
                } else if (parent.getId() == 1510671925) {
                    // Arrival branch: like the departure branch, it writes through a dealWith*
                    // hook and skips null entries.
                    FlightFilterSimpleDataModel model = filterWidgetDataModel.arriveAirportList.get(position);
                    if (model == null) return;
                    dealWithArriveAirport(model);
                    Map<String, String> map = new HashMap<>();
                    map.put("content", mFilterModel.selectArriveAirport.dataName);
                    CtripActionLogUtil.logCode("c_arriveairport_item", map);
                    if (parent != null && parent instanceof FlightSingleChoiceListView) {
                        ((FlightSingleChoiceListView) parent).setListSelectedItem(mFilterModel.selectArriveAirport);
                        BaseAdapter adapter = (BaseAdapter) ((FlightSingleChoiceListView) parent).getAdapter();
                        adapter.notifyDataSetInvalidated();
                    }
                }
            } else if (selectedTag.equals("senior_type_changefee")) {
                // The change-fee choice is stored in mFilterModel.changeFee. setTabIsFilter shows
                // the check image when its dataID is not "-1".
                mFilterModel.changeFee = filterWidgetDataModel.changeList.get(position);
                Map<String, String> map = new HashMap<>();
                map.put("content", mFilterModel.changeFee.dataName);
                CtripActionLogUtil.logCode("c_time_item", map);
                if (parent != null && parent instanceof FlightSingleChoiceListView) {
                    ((FlightSingleChoiceListView) parent).setListSelectedItem(mFilterModel.changeFee);
                    BaseAdapter adapter = (BaseAdapter) ((FlightSingleChoiceListView) parent).getAdapter();
                    adapter.notifyDataSetInvalidated();
                }
            } else if (selectedTag.equals("senior_type_passenger")) {
                // Passenger type choice. The check image appears when the chosen dataID differs
                // from "NOR".
                mFilterModel.flightIntlPassengerType = filterWidgetDataModel.flightIntlPassengerTypeList.get(position);
                Map<String, String> map = new HashMap<>();
                map.put("content", mFilterModel.flightIntlPassengerType.dataName);
                CtripActionLogUtil.logCode("c_passenger_item", map);
                if (parent != null && parent instanceof FlightSingleChoiceListView) {
                    ((FlightSingleChoiceListView) parent).setListSelectedItem(mFilterModel.flightIntlPassengerType);
                    BaseAdapter adapter = (BaseAdapter) ((FlightSingleChoiceListView) parent).getAdapter();
                    adapter.notifyDataSetInvalidated();
                }
            }
            // Runs after every branch that did not return early, so the reset button and check
            // image follow the updated model.
            updateResetButton();
            setTabIsFilter(selectedTag, img_selected);
        }
    };
    //多选监听器
    private FlightMultiChoiceListView.OnMultiItemSelectedListener multiChoiceListener = new FlightMultiChoiceListView.OnMultiItemSelectedListener() {
        // Handles taps in multi-choice lists as toggles. An item whose dataValue is empty or null
        // clears the whole selection, an item already present by dataValue is removed, and any
        // other item is appended. With options A (empty value), B and C: tapping B gives [B], C
        // then gives [B, C], B again gives [C], and A gives [].
        @Override
        public void onItemSelected(View parent, int position, long id, Object selectedItem) {
            String selectedTag = mTabHost.getCurrentTabTag();
            int currentTabIndex = tabs_Str.indexOf(selectedTag);
            View selectedView = mTabWidget.getChildAt(currentTabIndex);
            ImageView img_selected = (ImageView) selectedView
                    .findViewById(1510671939);
            // Cabin class is toggled inline on selectFlightClassList, using the same rule as
            // dealWithMultiTime.
            if (selectedTag.equals("senior_type_multi_class")) {
                // Guards against a missing data model, a missing list or a position past the end
                // of the list before indexing.
                if (filterWidgetDataModel == null || filterWidgetDataModel.flightClassList == null || position >= filterWidgetDataModel.flightClassList.size()) {
                    return;
                }
                FlightFilterSimpleDataModel model = filterWidgetDataModel.flightClassList.get(position);
                if (model == null) return;
                if (model != null && StringUtil.emptyOrNull(model.dataValue)) {
                    mFilterModel.selectFlightClassList.clear();
                } else if (isContains(mFilterModel.selectFlightClassList, model)) {
                    remove(mFilterModel.selectFlightClassList, model);
                } else {
                    mFilterModel.selectFlightClassList.add(model);
                }
                Map<String, String> map = new HashMap<>();
                map.put("content", model.dataName);
                CtripActionLogUtil.logCode("c_cabin_item", map);
                // The list view gets the model's own selection list, so its marks match
                // mFilterModel after the toggle.
                if (parent != null && parent instanceof FlightMultiChoiceListView) {
                    ((FlightMultiChoiceListView) parent).setListSelectedItems(mFilterModel.selectFlightClassList);
                    BaseAdapter adapter = (BaseAdapter) ((FlightMultiChoiceListView) parent).getAdapter();
                    adapter.notifyDataSetInvalidated();
                }
            } else if (selectedTag.equals(SENIOR_TYPE_MULTI_CRAFT)) {
                // Aircraft type goes through dealWithMultiCraft, which applies the same toggle
                // rule to selectCraftTypeList.
                if (filterWidgetDataModel == null || filterWidgetDataModel.craftTypeList == null || position >= filterWidgetDataModel.craftTypeList.size()) {
                    return;
                }
                FlightFilterSimpleDataModel model = filterWidgetDataModel.craftTypeList.get(position);
                if (model == null) return;
                dealWithMultiCraft(model);
                Map<String, String> map = new HashMap<>();
                map.put("content", model.dataName);
                CtripActionLogUtil.logCode("c_airtype_item", map);
                if (parent != null && parent instanceof FlightMultiChoiceListView) {
                    ((FlightMultiChoiceListView) parent).setListSelectedItems(mFilterModel.selectCraftTypeList);
                    BaseAdapter adapter = (BaseAdapter) ((FlightMultiChoiceListView) parent).getAdapter();
                    adapter.notifyDataSetInvalidated();
                }
            } else if (selectedTag.equals("senior_type_multi_airport")) {
                // Two multi-choice airport lists share this listener. The firing list's id selects
                // departure or arrival and matches the ids sendGetFilterService looks up for this
                // tab.
                if (parent.getId() == 1510671934) {
                    if (filterWidgetDataModel == null || filterWidgetDataModel.departAirportList == null || position >= filterWidgetDataModel.departAirportList.size()) {
                        return;
                    }
                    FlightFilterSimpleDataModel model = filterWidgetDataModel.departAirportList.get(position);
                    if (model == null) return;
                    if (model != null && StringUtil.emptyOrNull(model.dataValue)) {
                        mFilterModel.selectDepartAirportList.clear();
                    } else if (isContains(mFilterModel.selectDepartAirportList, model)) {
                        remove(mFilterModel.selectDepartAirportList, model);
                    } else {
                        mFilterModel.selectDepartAirportList.add(model);
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("content", model.dataName);
                    CtripActionLogUtil.logCode("c_departairport_item", map);
                    if (parent != null && parent instanceof FlightMultiChoiceListView) {
                        ((FlightMultiChoiceListView) parent).setListSelectedItems(mFilterModel.selectDepartAirportList);
                        BaseAdapter adapter = (BaseAdapter) ((FlightMultiChoiceListView) parent).getAdapter();
                        adapter.notifyDataSetInvalidated();
                    }
                } else if (parent.getId() == 1510671937) {
                    // Arrival list of the multi-choice airport tab, with the same bounds guard and
                    // the same toggle applied to selectArriveAirportList.
                    if (filterWidgetDataModel == null || filterWidgetDataModel.arriveAirportList == null || position >= filterWidgetDataModel.arriveAirportList.size()) {
                        return;
                    }
                    FlightFilterSimpleDataModel model = filterWidgetDataModel.arriveAirportList.get(position);
                    if (model == null) return;
                    if (model != null && StringUtil.emptyOrNull(model.dataValue)) {
                        mFilterModel.selectArriveAirportList.clear();
                    } else if (isContains(mFilterModel.selectArriveAirportList, model)) {
                        remove(mFilterModel.selectArriveAirportList, model);
                    } else {
                        mFilterModel.selectArriveAirportList.add(model);
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("content", model.dataName);
                    CtripActionLogUtil.logCode("c_arriveairport_item", map);
                    if (parent != null && parent instanceof FlightMultiChoiceListView) {
                        ((FlightMultiChoiceListView) parent).setListSelectedItems(mFilterModel.selectArriveAirportList);
                        BaseAdapter adapter = (BaseAdapter) ((FlightMultiChoiceListView) parent).getAdapter();
                        adapter.notifyDataSetInvalidated();
                    }
                }
            } else if (selectedTag.equals(SENIOR_TYPE_MULTI_DEPARTTIME)) {
                // Departure-time toggle goes through dealWithMultiTime and is displayed from
                // selectTimeList.
                if (filterWidgetDataModel == null || filterWidgetDataModel.timeList == null || position >= filterWidgetDataModel.timeList.size()) {
                    return;
                }
                FlightFilterSimpleDataModel model = filterWidgetDataModel.timeList.get(position);
                if (model == null) return;
                dealWithMultiTime(model);
                Map<String, String> map = new HashMap<>();
                map.put("content", model.dataName);
                CtripActionLogUtil.logCode("c_time_item", map);
                if (parent != null && parent instanceof FlightMultiChoiceListView) {
                    ((FlightMultiChoiceListView) parent).setListSelectedItems(mFilterModel.selectTimeList);
                    BaseAdapter adapter = (BaseAdapter) ((FlightMultiChoiceListView) parent).getAdapter();
                    adapter.notifyDataSetInvalidated();
                }
            } else if (selectedTag.equals("senior_type_multi_stopcity")) {
                // Stop-city toggle. A non-empty selectStopCityList also makes initTabStatus show
                // the check image when the tab is re-enabled.
                if (filterWidgetDataModel == null || filterWidgetDataModel.stopCityList == null || position >= filterWidgetDataModel.stopCityList.size()) {
                    return;
                }
                FlightFilterSimpleDataModel model = filterWidgetDataModel.stopCityList.get(position);
                if (model == null) return;
                if (model != null && StringUtil.emptyOrNull(model.dataValue)) {
                    mFilterModel.selectStopCityList.clear();
                } else if (isContains(mFilterModel.selectStopCityList, model)) {
                    remove(mFilterModel.selectStopCityList, model);
                } else {
                    mFilterModel.selectStopCityList.add(model);
                }
                Map<String, String> map = new HashMap<>();
                map.put("content", model.dataName);
                CtripActionLogUtil.logCode("c_transfer_item", map);
                if (parent != null && parent instanceof FlightMultiChoiceListView) {
                    ((FlightMultiChoiceListView) parent).setListSelectedItems(mFilterModel.selectStopCityList);
                    BaseAdapter adapter = (BaseAdapter) ((FlightMultiChoiceListView) parent).getAdapter();
                    adapter.notifyDataSetInvalidated();
                }
            }
            // Both refresh calls run after every branch that did not return early.
            updateResetButton();
            setTabIsFilter(selectedTag, img_selected);
        }
    };

    //单选航空公司监听器
    private AirlineSingleChoiceListView.OnAirlineItemSelectedListener airlineSingleListener =
            new AirlineSingleChoiceListView.OnAirlineItemSelectedListener() {
                // Single-choice airline picks come only from the airline tab, so the tab index is
                // found by its fixed tag rather than by the current tab.
                @Override
                public void onAirlineItemSelected(View parent, int position,
                                                  long id, Object selectedItem) {
                    // The position indexes filterWidgetDataModel.airlineList, the list
                    // sendGetFilterService copied into this view.
                    mFilterModel.selectAirline = filterWidgetDataModel.airlineList.get(position);
                    Map<String, String> map = new HashMap<>();
                    map.put("content", mFilterModel.selectAirline.dataName);
                    CtripActionLogUtil.logCode("c_company_item", map);
                    //得到当前选中项对应的img_selected
                    int currentTabIndex = tabs_Str.indexOf("senior_type_airline");
                    View selectedView = mTabWidget.getChildAt(currentTabIndex);
                    ImageView img_selected = (ImageView) selectedView
                            .findViewById(1510671939);
                    if (parent != null && parent instanceof AirlineSingleChoiceListView) {
                        ((AirlineSingleChoiceListView) parent).setListSelectedItem(mFilterModel.selectAirline);
                        BaseAdapter adapter = (BaseAdapter) ((AirlineSingleChoiceListView) parent).getAdapter();
                        adapter.notifyDataSetInvalidated();
                    }
                    updateResetButton();
                    setTabIsFilter("senior_type_airline", img_selected);
                }
            };
    //多选航空公司监听器
    private AirlineMultiChoiceListView.OnAirlineItemClickedListener airlineMultiListener =
            new AirlineMultiChoiceListView.OnAirlineItemClickedListener() {
                // Multi-choice airline taps are bounds-checked, toggled through
                // dealWithMultiAirline and reflected back into the list from selectAirlineList.
                @Override
                public void onAirlineItemClicked(View parent, int position,
                                                 long id, Object selectedItem) {
                    if (filterWidgetDataModel == null || filterWidgetDataModel.airlineList == null || position >= filterWidgetDataModel.airlineList.size()) {
                        return;
                    }
                    FlightFilterSimpleDataModel model = filterWidgetDataModel.airlineList.get(position);
                    if (model == null) return;
                    //具体处理
                    dealWithMultiAirline(model);
                    Map<String, String> map = new HashMap<>();
                    map.put("content", model.dataName);
                    CtripActionLogUtil.logCode("c_company_item", map);
                    //得到当前选中项对应的img_selected
                    int currentTabIndex = tabs_Str.indexOf(SENIOR_TYPE_MULTI_AIRLINE);
                    View selectedView = mTabWidget.getChildAt(currentTabIndex);
                    ImageView img_selected = (ImageView) selectedView.findViewById(1510671939);
                    if (parent != null && parent instanceof AirlineMultiChoiceListView) {
                        ((AirlineMultiChoiceListView) parent).setListSelectedItems(mFilterModel.selectAirlineList);
                        BaseAdapter adapter = (BaseAdapter) ((AirlineMultiChoiceListView) parent).getAdapter();
                        adapter.notifyDataSetInvalidated();
                    }
                    updateResetButton();
                    setTabIsFilter(SENIOR_TYPE_MULTI_AIRLINE, img_selected);
                }
            };
    /**
     * Shared click handler for the three buttons and the root view. Every branch except reset
     * starts hideAnimation, and the fragment is removed only when that animation ends.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case 1510670705://点击取消
                    CtripActionLogUtil.logCode("c_cancel");
                    // Cancel closes without passing anything back, so the cloned model is dropped.
                    animationView.startAnimation(hideAnimation);
                    break;
                case 1510670706://点击重置
                    CtripActionLogUtil.logCode("c_default");
                    // Reset keeps the panel open and restores the default filters except the two
                    // cities.
                    resetFilters();
                    break;
                case 1510670708://点击保存
                    CtripActionLogUtil.logCode("c_confirm");
                    // The parent is called right after the animation starts and before dismissal,
                    // with the current mFilterModel reference. An inland list parent also receives
                    // tagList; the international list parent gets the model with false as the
                    // second argument.
                    animationView.startAnimation(hideAnimation);
                    if (getParentFrgt() != null) {
                        if (getParentFrgt() instanceof FlightListFragment) {
                            ((FlightListFragment) getParentFrgt()).onSaveButtonClicked(mFilterModel, tagList);
                        } else if (getParentFrgt() instanceof FlightIntlListFragment) {
                            ((FlightIntlListFragment) getParentFrgt()).onSaveButtonClicked(mFilterModel, false);
                        }
                    }
                    break;
                // Any other id, including the root view registered in initView, counts as a tap
                // outside the panel and closes it.
                default:
                    animationView.startAnimation(hideAnimation);
                    break;
            }
        }
    };

    /**
     * Creates the fragment with its arguments. The bundle should carry at least KEY_FILTER_MODEL
     * and KEY_FLIGHT_FILTER_WIDGET_DATA_MODEL, since later code reads both models without null
     * checks.
     */
    public static FlightFilterFragment newInstance(Bundle bundle) {
        FlightFilterFragment fragment = new FlightFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be called before the user confirms for the result to reach a parent. The request code
     * is stored alongside it.
     */
    public void setParentFrgt(Fragment parentFrgt, int requestCode) {
        mParentFrgt = parentFrgt;
        mParentFrgtRequestCode = requestCode;
    }

    private Fragment getParentFrgt() {
        return mParentFrgt;
    }

    /**
     * Reads the arguments, then derives PageCode, the tab tag and title lists and the pixel sizes.
     * initView depends on all of them, so this must run first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The model is cloned here, so edits in the panel do not change the caller's instance.
            setFilterModel((FlightFilterModel) bundle.getSerializable(KEY_FILTER_MODEL));
            setFilterWidgetDataModel((FlightFilterWidgetDataModel) bundle.getSerializable(KEY_FLIGHT_FILTER_WIDGET_DATA_MODEL));
            isGlobal = bundle.getBoolean(KEY_FLIGHT_FILTER_WIDGET_IS_GLOBAL, false);
            isGlobalNewVersion = bundle.getBoolean(KEY_FLIGHT_FILTER_WIDGET_IS_GLOBAL_NEW_VERSION, false);
            isInlandList_OW = bundle.getBoolean(KEY_FLIGHT_FILTER_WIDGET_IS_INLANDLIST_OW, false);
            isInReturnPlate = bundle.getBoolean(KEY_FLIGHT_FILTER_WIDGET_IS_INRETURNPATE, false);
            isGlobalComb = bundle.getBoolean(KEY_FLIGHT_FILTER_WIDGET_IS_GLOBALCOMB, false);
            // getString returns null for a missing key, which overwrites the empty-string defaults
            // on these fields.
            perPageCode = bundle.getString(KEY_FLIGHT_FILTER_WIDGET_PERPAGECODE);
            departAirportTitle = bundle.getString(KEY_FLIGHT_FILTER_GLOBAL_DEPART_AIRPORT_TITLE);
            arriveAirportTitle = bundle.getString(KEY_FLIGHT_FILTER_GLOBAL_ARRIVE_AIRPORT_TITLE);
            departCityCode = bundle.getString(KEY_FLIGHT_FILTER_GLOBAL_DEPART_CITYCODE);
            arriveCityCode = bundle.getString(KEY_FLIGHT_FILTER_GLOBAL_ARRIVE_CITYCODE);
            isExposedTime = bundle.getBoolean(KEY_FLIGHT_FILTER_EXPOSED_TIME, false);
        }
        // PageCode is always set. Once the first three tests fail, the flags are non-global, not
        // one-way and in the return plate, which the fourth test accepts. For example, isGlobal
        // false, isInlandList_OW false and isInReturnPlate false give flight_inland_tofilter.
        if (isGlobal) {
            PageCode = "flight_int_filter";
        } else if (isInlandList_OW) {
            PageCode = "flight_inland_singlefilter";
        } else if (!isInReturnPlate) {
            PageCode = "flight_inland_tofilter";
        } else if (!isInlandList_OW && isInReturnPlate) {
            PageCode = "flight_inland_backfilter";
        }
        // Tab sets: global return and global outbound each choose by whether the departure airport
        // list has entries, outbound also by isGlobalComb, and non-global panels choose by
        // isExposedTime. Each branch loads a tag array and a title array that must have equal
        // lengths for initView to add tabs.
        if (isGlobal && isInReturnPlate) {
            if (filterWidgetDataModel != null && filterWidgetDataModel.departAirportList != null && filterWidgetDataModel.departAirportList.size() > 0) {
                tabs_Str = Arrays.asList(getResources().getStringArray(1510342678));
                tabTitles = Arrays.asList(getResources().getStringArray(1510342677));
            } else {
                tabs_Str = Arrays.asList(getResources().getStringArray(1510342676));
                tabTitles = Arrays.asList(getResources().getStringArray(1510342675));
            }
        } else if (isGlobal && !isInReturnPlate) {
            if (filterWidgetDataModel != null && filterWidgetDataModel.departAirportList != null && filterWidgetDataModel.departAirportList.size() > 0) {
                if (isGlobalComb) {
                    tabs_Str = Arrays.asList(getResources().getStringArray(1510342674));
                    tabTitles = Arrays.asList(getResources().getStringArray(1510342673));
                } else {
                    tabs_Str = Arrays.asList(getResources().getStringArray(1510342671));
                    tabTitles = Arrays.asList(getResources().getStringArray(1510342672));
                }
            } else {
                if (isGlobalComb) {
                    tabs_Str = Arrays.asList(getResources().getStringArray(1510342670));
                    tabTitles = Arrays.asList(getResources().getStringArray(1510342669));
                } else {
                    tabs_Str = Arrays.asList(getResources().getStringArray(1510342668));
                    tabTitles = Arrays.asList(getResources().getStringArray(1510342669));
                }
            }
        } else {
            if (isExposedTime) {
                tabs_Str = Arrays.asList(getResources().getStringArray(1510342667));
                tabTitles = Arrays.asList(getResources().getStringArray(1510342666));
            } else {
                tabs_Str = Arrays.asList(getResources().getStringArray(1510342665));
                tabTitles = Arrays.asList(getResources().getStringArray(1510342679));
            }
        }
        // Only non-global panels show the hide-share row.
        isShowHideShare = !isGlobal;
        // Pixel sizes are computed once here and used later by initView and the tab builders.
        height = DeviceInfoUtil.getPixelFromDip(50);
        // Row, title and direct-only heights come from dimension resources. They are used for the
        // panel height and the airport list sizing.
        listItemHeight = getResources().getDimensionPixelSize(1510473753);
        titleItemHeight = getResources().getDimensionPixelSize(1510473760);
        noStopItemHeight = getResources().getDimensionPixelSize(1510473750);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout parameters are not resolved against
        // the container. mInflater is stored before initView because tab creation inflates through
        // it.
        View fragmentView = inflater.inflate(1510146129, null);
        mInflater = inflater;
        initView(fragmentView);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Toggles a departure-time slot in selectTimeList with the multi-choice rule: an empty
     * dataValue clears the list, a match by dataValue is removed, and anything else is added.
     * Subclasses can override it to change that rule.
     */
    protected void dealWithMultiTime(FlightFilterSimpleDataModel model) {
        if (model != null && StringUtil.emptyOrNull(model.dataValue)) {
            mFilterModel.selectTimeList.clear();
        } else if (isContains(mFilterModel.selectTimeList, model)) {
            remove(mFilterModel.selectTimeList, model);
        } else {
            mFilterModel.selectTimeList.add(model);
        }
    }

    /**
     * Same toggle rule applied to selectAirlineList for the multi-choice airline tab.
     */
    protected void dealWithMultiAirline(FlightFilterSimpleDataModel model) {
        if (model != null && StringUtil.emptyOrNull(model.dataValue)) {
            mFilterModel.selectAirlineList.clear();
        } else if (isContains(mFilterModel.selectAirlineList, model)) {
            remove(mFilterModel.selectAirlineList, model);
        } else {
            mFilterModel.selectAirlineList.add(model);
        }
    }

    /**
     * Same toggle rule applied to selectCraftTypeList for the multi-choice aircraft tab.
     */
    protected void dealWithMultiCraft(FlightFilterSimpleDataModel model) {
        if (model != null && StringUtil.emptyOrNull(model.dataValue)) {
            mFilterModel.selectCraftTypeList.clear();
        } else if (isContains(mFilterModel.selectCraftTypeList, model)) {
            remove(mFilterModel.selectCraftTypeList, model);
        } else {
            mFilterModel.selectCraftTypeList.add(model);
        }
    }

    /**
     * Hook for the single-choice departure airport; the base version only stores it.
     */
    protected void dealWithDepartAirport(FlightFilterSimpleDataModel selectDepartAirport) {
        mFilterModel.selectDepartAirport = selectDepartAirport;
    }

    /**
     * Hook for the single-choice arrival airport; the base version only stores it.
     */
    protected void dealWithArriveAirport(FlightFilterSimpleDataModel selectArriveAirport) {
        mFilterModel.selectArriveAirport = selectArriveAirport;
    }

    /**
     * Hook for the inland single-choice cabin class. The global branch writes selectIntFlightClass
     * without going through it.
     */
    protected void dealWithFlightClass(FlightFilterSimpleDataModel selectFlightClass) {
        mFilterModel.selectFlightClass = selectFlightClass;
    }

    /**
     * Called by noStopListener after the stop-city tab has been updated, so the tab-change
     * listener fired during that update still sees the previous value.
     */
    protected void dealWithNoStopSwitch(boolean isOnlySearchDirectFlight) {
        mFilterModel.isOnlySearchDirectFlight = isOnlySearchDirectFlight;
    }

    /**
     * Stores the unincluded-tax switch state. The row is visible only when isGlobalNewVersion is
     * set.
     */
    protected void dealWithIncludeTaxSwitch(boolean isUnIncludeTax) {
        mFilterModel.isUnIncludeTax = isUnIncludeTax;
    }

    /**
     * Stores the hide-share switch state, which setChecked also restores after a reset.
     */
    protected void dealWithHideShareSwitch(boolean isHideShareFlight) {
        mFilterModel.isHideShareFlight = isHideShareFlight;
    }

    /**
     * 初始化视图
     */
    protected void initView(View view) {
        // Binds the buttons and switches, sizes and animates the panel, builds the tabs and binds
        // the first one. btnReset is bound first because setChecked fires a switch listener
        // whenever the checked state changes, and those listeners call updateResetButton. mTabHost
        // is still null at that point, so noStopListener's null check skips its tab update.
        btnReset = (Button) view.findViewById(1510670706);//重置按钮
        btnReset.setOnClickListener(clickListener);
        cancelButton = (TextView) view.findViewById(1510670705); //取消按钮
        cancelButton.setOnClickListener(clickListener);
        confirmButton = (TextView) view.findViewById(1510670708); //保存按钮
        confirmButton.setOnClickListener(clickListener);//保存确定按钮
        noStopLayout = (LinearLayout) view.findViewById(1510670712);
        noStopSwitch = (CheckBox) view.findViewById(1510670713);
        noStopSwitch.setOnCheckedChangeListener(noStopListener);
        // The direct-only row is always visible, unlike the tax and hide-share rows below.
        noStopLayout.setVisibility(View.VISIBLE);
        noStopSwitch.setChecked(mFilterModel.isOnlySearchDirectFlight);
        unincludeTaxLayout = (LinearLayout) view.findViewById(1510670714);
        unincludeTaxSwitch = (CheckBox) view.findViewById(1510670715);
        unincludeTaxSwitch.setOnCheckedChangeListener(unincludeTaxListener);
        // The tax row is shown only in the new global version, but its switch still takes the
        // model value either way.
        if (isGlobalNewVersion) {
            unincludeTaxLayout.setVisibility(View.VISIBLE);
        } else {
            unincludeTaxLayout.setVisibility(View.GONE);
        }
        unincludeTaxSwitch.setChecked(mFilterModel.isUnIncludeTax);
        hideShareLayout = (LinearLayout) view.findViewById(1510670716);
        hideShareSwitch = (CheckBox) view.findViewById(1510670717);
        hideShareSwitch.setOnCheckedChangeListener(hideShareListener);
        if (!isShowHideShare) {
            hideShareLayout.setVisibility(View.GONE);
        } else {
            hideShareLayout.setVisibility(View.VISIBLE);
        }
        hideShareSwitch.setChecked(mFilterModel.isHideShareFlight);

        // mTabHost is first assigned here, after the switches have been given their initial state.
        mTabHost = (TabHost) view.findViewById(1510670718);
        animationView = view.findViewById(1510670703);
        // A click on the root view falls to the default branch of clickListener and closes the
        // panel.
        view.setOnClickListener(clickListener); //设置当点击FlightFilterView空白处时，即取消FlightFilterView

        //设置FlightFilterView的动画弹出和弹回
        resetAnimationViewHeight();
        // resetAnimationViewHeight has already fixed the height above, so the show animation
        // starts at the panel's final size. fillAfter on both animations keeps the view at each
        // animation's end state instead of snapping back.
        showAnimation = AnimationUtils.loadAnimation(getActivity(), 1510211587);
        showAnimation.setFillAfter(true);
        hideAnimation = AnimationUtils.loadAnimation(getActivity(), 1510211586);
        hideAnimation.setFillAfter(true);
        animationView.startAnimation(showAnimation);

        // Every close path ends here. The fragment dismisses itself when the hide animation
        // finishes and then logs perPageCode as the page.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissSelf();
                CtripActionLogUtil.logPage(perPageCode);
            }
        });

        //设置TabHost
        mTabHost.setup();
        mTabWidget = mTabHost.getTabWidget();//需要在setup()后执行
        // Tabs are added only when both lists exist with equal lengths, pairing title i with tag
        // i.
        if (tabs_Str != null && tabTitles != null && tabs_Str.size() == tabTitles.size()) {
            for (int i = 0; i < tabs_Str.size(); i++) {
                initForOneTab(mTabContentFactory, tabTitles.get(i), tabs_Str.get(i), mTabHost);
            }
        }
        // The tab-change listener is attached after the tabs are added, so it does not run when
        // the first tab becomes current during addTab. That is why initFirstTabStatus sets the
        // first tab's look and its data is bound explicitly below.
        initTabWidgetLayout();
        initFirstTabStatus();
        updateResetButton();
        addTabChangeListener();
        //刚打开筛选界面，加载第一个tab的数据
        if (tabs_Str != null && tabs_Str.size() > 0) {
            // Binds the first tab's content, which the listener did not do.
            sendGetFilterService(tabs_Str.get(0));
        }
        // The stop-city tab starts disabled when direct-only is on or there are no stop cities;
        // stopCityList must be non-null here.
        stopCityTabIndex = tabs_Str.indexOf("senior_type_multi_stopcity");
        if (mFilterModel.isOnlySearchDirectFlight || filterWidgetDataModel.stopCityList.size() == 0) {
            initTabStatus(stopCityTabIndex, false, false);
        }
    }

    /**
     * Panel height is the title row, plus at least five tab rows, plus the direct-only row. With a
     * 150 px row height, 4 tabs give title + 750 + noStop and 7 tabs give title + 1050 + noStop.
     */
    protected void resetAnimationViewHeight() {
        ViewGroup.LayoutParams layoutParams = animationView.getLayoutParams();
        if (tabs_Str.size() <= 5) {
            layoutParams.height = titleItemHeight + height * 5;
        } else {
            layoutParams.height = titleItemHeight + height * tabs_Str.size();
        }
        layoutParams.height = layoutParams.height + noStopItemHeight;
        animationView.setLayoutParams(layoutParams);
    }

    /**
     * Close path for code outside the fragment. It uses the same hide animation, so the fragment
     * dismisses when that animation finishes.
     */
    public void exitFragment() {
        animationView.startAnimation(hideAnimation);
    }

    /**
     * Adds one tab. The indicator is inflated, titled and given its check image state from the
     * current model. The tab's tag is tabValue, which getCurrentTabTag later returns and the
     * content factory receives.
     */
    protected void initForOneTab(TabHost.TabContentFactory tabContentFactory,
                                 String tabTitle, String tabValue, TabHost tabHost) {
        // 设置每个Tab的指示器（Indicator）
        View selectedView = mInflater.inflate(1510146333, null);
        TextView tabTextView = (TextView) selectedView.findViewById(1510671938);
        tabTextView.setText(tabTitle);
        ImageView imgView = (ImageView) selectedView.findViewById(1510671939);
        // The check image is set from mFilterModel when the tab is created, so filters passed in
        // already show their marks.
        setTabIsFilter(tabValue, imgView);
        // 设置每个Tab相关
        TabHost.TabSpec spec = tabHost.newTabSpec(tabValue)
                .setContent(tabContentFactory)
                .setIndicator(selectedView);
        tabHost.addTab(spec);
    }

    // 设置每个Tab的内容
    protected View creatTabView(String tag) {
        // Maps a tag to its content layout: the single-choice list tags share one layout, the
        // multi-choice list tags share another, and an unknown tag gives null. Tags sharing a
        // layout share the view ids that sendGetFilterService and resetFilters look up.
        View mResultView = null;
        if (tag.equals("senior_type_departtime") || tag.equals("senior_type_class") || tag.equals("senior_type_craft")
                || tag.equals("senior_type_stopcity") || tag.equals("senior_type_changefee") || tag.equals("senior_type_passenger")) {
            mResultView = mInflater.inflate(1510146332, null);
        } else if (tag.equals(SENIOR_TYPE_AIRPORT)) {
            mResultView = mInflater.inflate(1510146328, null);
        } else if (tag.equals("senior_type_airline")) {
            mResultView = mInflater.inflate(1510146327, null);
        } else if (tag.equals("senior_type_time") || tag.equals("senior_type_inlandcomb_departtime") || tag.equals("senior_type_globalcomb_departtime")) {
            mResultView = mInflater.inflate(1510146334, null);
        } else if (tag.equals(SENIOR_TYPE_MULTI_AIRLINE)) {
            mResultView = mInflater.inflate(1510146329, null);
        } else if (tag.equals("senior_type_multi_airport")) {
            mResultView = mInflater.inflate(1510146330, null);
        } else if (tag.equals("senior_type_multi_class") || tag.equals(SENIOR_TYPE_MULTI_CRAFT) || tag.equals(SENIOR_TYPE_MULTI_DEPARTTIME) || tag.equals("senior_type_multi_stopcity")) {
            mResultView = mInflater.inflate(1510146331, null);
        }

        return mResultView;
    }

    /**
     * 设置TabWidget的布局
     */
    protected void initTabWidgetLayout() {
        // Gives every indicator full width and the row height. One LayoutParams instance is shared
        // by all of them.
        if (mTabWidget != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
            for (int i = 0; i < mTabWidget.getChildCount(); i++) {
                mTabWidget.getChildAt(i).setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 初始化第一个tab
     */
    protected void initFirstTabStatus() {
        // The tab-change listener does not run for the first tab, so its cover view is hidden and
        // its background set here to the selected look.
        if (mTabWidget.getChildCount() > 0) {
            View initView = mTabWidget.getChildAt(0);
            View coverView = initView.findViewById(1510670620);
            coverView.setVisibility(View.GONE);
            initView.setBackgroundColor(getResources().getColor(2131558686));
        }
    }

    /**
     * 经停城市筛选项选中状态变化时，改变筛选项的可见和不可见状态
     */
    protected void initTabStatus(int stopCityTabIndex, boolean flag, boolean isResetImg) {
        // Enables or disables the stop-city tab at the given index. Enabling (flag true) clears
        // the cover and background only when isResetImg is set, shows the check image if stop
        // cities are selected and restores the text style. Disabling shows the cover, applies the
        // dim background and style and hides the check image; in both cases clickability follows
        // flag.
        if (mTabWidget != null) {
            int length = mTabWidget.getChildCount();
            // A negative index, such as -1 when no stop-city tab exists, leaves every tab
            // unchanged.
            if (stopCityTabIndex < 0 || stopCityTabIndex > length) {
                return;
            }
            View initView = mTabWidget.getChildAt(stopCityTabIndex);
            CtripTextView indicatorView = (CtripTextView) initView.findViewById(1510671938);
            View coverView = initView.findViewById(1510670620);
            if (flag) {
                if (isResetImg) {
                    coverView.setVisibility(View.GONE);
                    initView.setBackgroundColor(getResources().getColor(2131558686));
                }
                if (mFilterModel.selectStopCityList.size() > 0) {
                    ImageView img_selected = (ImageView) initView.findViewById(1510671939);
                    img_selected.setVisibility(View.VISIBLE);
                }
                indicatorView.setTextAppearance(CtripBaseApplication.getInstance(), 1510604807);
            } else {
                coverView.setVisibility(View.VISIBLE);
                initView.setBackgroundColor(getResources().getColor(2131558555));
                indicatorView.setTextAppearance(CtripBaseApplication.getInstance(), 1510605004);
                ImageView img_selected = (ImageView) initView.findViewById(1510671939);
                img_selected.setVisibility(View.INVISIBLE);
            }
            // A disabled stop-city tab cannot be clicked, so it cannot be opened while direct-only
            // is on.
            initView.setClickable(flag);
        }
    }

    /**
     * 给TabHost设置监听器
     */
    protected void addTabChangeListener() {
        // After logging which tab was opened, the listener repaints every tab. Check images are
        // recomputed, and the stop-city tab stays disabled while direct-only is on or there are no
        // stop cities. The current tab is bound and highlighted, and the others are dimmed.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String selectedTag) {
                // Single- and multi-choice variants of a tab share one log code.
                if (selectedTag.equals("senior_type_class") || selectedTag.equals("senior_type_multi_class")) {
                    CtripActionLogUtil.logCode("c_cabin");
                } else if (selectedTag.equals("senior_type_craft") || selectedTag.equals("senior_type_multi_craft")) {
                    CtripActionLogUtil.logCode("c_airplane_type");
                } else if (selectedTag.equals("senior_type_airport") || selectedTag.equals("senior_type_multi_airport")) {
                    CtripActionLogUtil.logCode("c_airport");
                } else if (selectedTag.equals("senior_type_departtime") || selectedTag.equals("senior_type_inlandcomb_departtime") || selectedTag.equals("senior_type_time") || selectedTag.equals("senior_type_globalcomb_departtime")
                        || selectedTag.equals("senior_type_multi_departtime")) {
                    CtripActionLogUtil.logCode("c_time");
                } else if (selectedTag.equals("senior_type_airline") || selectedTag.equals("senior_type_multi_airline")) {
                    CtripActionLogUtil.logCode("c_company");
                } else if (selectedTag.equals("senior_type_stopcity") || selectedTag.equals("senior_type_multi_stopcity")) {
                    CtripActionLogUtil.logCode("c_transfer");
                } else if (selectedTag.equals("senior_type_changefee")) {
                    CtripActionLogUtil.logCode("c_change_fee");
                } else if (selectedTag.equals("senior_type_passenger")) {
                    CtripActionLogUtil.logCode("c_passenger");
                }
                // Walks all indicators, so changing one tab also refreshes every check image from
                // the model.
                int length = mTabWidget.getChildCount();
                int currentTab = mTabHost.getCurrentTab();
                for (int tempIdx = 0; tempIdx < length; tempIdx++) {
                    View tempView = mTabWidget.getChildAt(tempIdx);
                    View coverView = tempView.findViewById(1510670620);
                    CtripTextView indicatorView = (CtripTextView) tempView.findViewById(1510671938);
                    ImageView imgView = (ImageView) tempView.findViewById(1510671939);
                    // tabs_Str is indexed with the indicator index, which relies on both being in
                    // the same order.
                    String tempTag = tabs_Str.get(tempIdx);
                    setTabIsFilter(tempTag, imgView);
                    // This test comes first, so a disabled stop-city tab keeps its disabled look
                    // even if it is the current tab.
                    if ((mFilterModel.isOnlySearchDirectFlight || filterWidgetDataModel.stopCityList.size() == 0) && tempIdx == stopCityTabIndex) {
                        initTabStatus(stopCityTabIndex, false, false);
                    } else if (tempIdx == currentTab) {// 得到当前选中的tab，加载数据，改变背景颜色
                        // The current tab is rebound on each visit, so its widgets reflect
                        // mFilterModel as it is now, including after a reset made on another tab.
                        sendGetFilterService(tempTag);
                        coverView.setVisibility(View.GONE);
                        indicatorView.setTextAppearance(CtripBaseApplication.getInstance(), 2131428809);
                        tempView.setBackgroundColor(getResources().getColor(2131558686));
                    } else {
                        // Content views are looked up by tab index, and a single-choice list found
                        // there is scrolled back to its first row.
                        View view = mTabHost.getTabContentView().getChildAt(tempIdx);
                        if (view instanceof FlightSingleChoiceListView) {
                            ((FlightSingleChoiceListView) view).setSelection(0);
                        }
                        // Non-current tabs are dimmed by showing their cover view.
                        coverView.setVisibility(View.VISIBLE);
                        indicatorView.setTextAppearance(CtripBaseApplication.getInstance(), 1510604807);
                        tempView.setBackgroundColor(getResources().getColor(2131558555));
                    }
                }
            }
        });
    }

    /**
     * 初始化tab的加载数据
     */
    protected void sendGetFilterService(String newTab) {
        // Binds data into the current tab's content view for the given tag. It reads
        // mTabHost.getCurrentView, so it must be called with the tag of the tab that is current.
        // Each branch finds its views by the ids of the layout creatTabView inflated for that tag,
        // loads the options from filterWidgetDataModel, marks the model's selection and attaches
        // the matching listener.
        View contentView = mTabHost.getCurrentView();
        if (contentView != null) {
            // Global panels list intFlightClassList and mark selectIntFlightClass; others list
            // flightClassList and mark selectFlightClass.
            if (newTab.equals(SENIOR_TYPE_CLASS)) {
                FlightSingleChoiceListView listView = (FlightSingleChoiceListView) contentView.findViewById(1510671925);
                currentListData.clear();
                if (isGlobal) {
                    currentListData.addAll(filterWidgetDataModel.intFlightClassList);
                    listView.setVisibility(View.VISIBLE);
                    listView.setListData(currentListData);
                    listView.setListSelectedItem(mFilterModel.selectIntFlightClass);
                } else {
                    currentListData.addAll(filterWidgetDataModel.flightClassList);
                    listView.setVisibility(View.VISIBLE);
                    listView.setListData(currentListData);
                    listView.setListSelectedItem(mFilterModel.selectFlightClass);
                }
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
                listView.setOnSingleItemSelectedListener(singleChoiceListener);
            } else if (newTab.equals("senior_type_stopcity")) {
                FlightSingleChoiceListView listView = (FlightSingleChoiceListView) contentView.findViewById(1510671925);
                currentListData.clear();
                currentListData.addAll(filterWidgetDataModel.stopCityList);
                listView.setVisibility(View.VISIBLE);
                listView.setListData(currentListData);
                listView.setListSelectedItem(mFilterModel.selectStopCity);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
                listView.setOnSingleItemSelectedListener(singleChoiceListener);
            } else if (newTab.equals(SENIOR_TYPE_AIRPORT)) {
                // The airport tab has a departure part and an arrival part. Each part is shown
                // only when its list has more than one airport, since a single airport leaves
                // nothing to choose.
                View mDepartLayout = contentView.findViewById(1510671926);
                View mArriveLayout = contentView.findViewById(1510671929);
                FlightSingleChoiceListView mDepartListView = (FlightSingleChoiceListView) mDepartLayout.findViewById(1510671928);
                FlightSingleChoiceListView mArriveListView = (FlightSingleChoiceListView) mArriveLayout.findViewById(1510671925);
                //始发机场
                int departSize = filterWidgetDataModel.departAirportList.size();
                if (departSize > 1) {
                    mDepartLayout.setVisibility(View.VISIBLE);
                    TextView tv_depart_title = (TextView) mDepartLayout.findViewById(1510671927);
                    if (isGlobal) {
                        // Global titles join the airport title, the word for airport when the city
                        // code is longer than three characters, and a take-off word, or a
                        // take-off-and-landing word for combined trips. A 4-character code gets
                        // the airport word and a 3-character one does not.
                        tv_depart_title.setText(departAirportTitle + (departCityCode.length() > 3 ? "机场" : "") + (isGlobalComb ? "起降" : "起飞"));
                    } else {
                        // Inland titles use the city name from the option data followed by the
                        // take-off word.
                        tv_depart_title.setText(filterWidgetDataModel.departCityName + "起飞");
                    }
                    mDepartListView.setListData(filterWidgetDataModel.departAirportList);
                    mDepartListView.setListSelectedItem(mFilterModel.selectDepartAirport);

                    ViewGroup.LayoutParams layoutParams = mDepartListView.getLayoutParams();
                    // Sizing the list to hold all its rows avoids inner scrolling: 3 airports with
                    // a 120 px row give a 360 px list.
                    layoutParams.height = listItemHeight * departSize;
                    mDepartListView.setLayoutParams(layoutParams);

                    BaseAdapter adapter = (BaseAdapter) mDepartListView.getAdapter();
                    adapter.notifyDataSetInvalidated();
                    mDepartListView.setOnSingleItemSelectedListener(singleChoiceListener);
                } else {
                    // 只有一项时隐藏机场布局
                    mDepartLayout.setVisibility(View.GONE);
                }
                //到达机场
                int arrivalSize = filterWidgetDataModel.arriveAirportList.size();
                // The arrival part follows the same rule and stays hidden unless there are at
                // least two airports.
                if (arrivalSize > 1) {
                    mArriveLayout.setVisibility(View.VISIBLE);
                    TextView tv_arrive_title = (TextView) mArriveLayout.findViewById(1510671930);
                    if (isGlobal) {
                        // The arrival title uses the landing word, or the take-off-and-landing
                        // word for combined trips.
                        tv_arrive_title.setText(arriveAirportTitle + (arriveCityCode.length() > 3 ? "机场" : "") + (isGlobalComb ? "起降" : "降落"));
                    } else {
                        tv_arrive_title.setText(filterWidgetDataModel.arriveCityName + "降落");
                    }
                    mArriveListView.setListData(filterWidgetDataModel.arriveAirportList);
                    mArriveListView.setListSelectedItem(mFilterModel.selectArriveAirport);

                    ViewGroup.LayoutParams layoutParams = mArriveListView.getLayoutParams();
                    layoutParams.height = listItemHeight * arrivalSize;
                    mArriveListView.setLayoutParams(layoutParams);

                    BaseAdapter adapter = (BaseAdapter) mArriveListView.getAdapter();
                    adapter.notifyDataSetInvalidated();
                    mArriveListView.setOnSingleItemSelectedListener(singleChoiceListener);
                } else {
                    // 只有一项时隐藏机场布局
                    mArriveLayout.setVisibility(View.GONE);
                }
            } else if (newTab.equals("senior_type_airline")) {
                AirlineSingleChoiceListView listView = (AirlineSingleChoiceListView) contentView.findViewById(1510671925);
                currentListData.clear();
                currentListData.addAll(filterWidgetDataModel.airlineList);
                listView.setVisibility(View.VISIBLE);
                listView.setListData(currentListData);
                listView.setListSelectedItem(mFilterModel.selectAirline);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
                // The single-choice airline list has its own listener type, so it gets
                // airlineSingleListener instead of singleChoiceListener.
                listView.setOnAirlineItemSelectedListener(airlineSingleListener);
            } else if (newTab.equals("senior_type_craft")) {
                FlightSingleChoiceListView listView = (FlightSingleChoiceListView) contentView.findViewById(1510671925);
                currentListData.clear();
                currentListData.addAll(filterWidgetDataModel.craftTypeList);
                listView.setVisibility(View.VISIBLE);
                listView.setListData(currentListData);
                listView.setListSelectedItem(mFilterModel.selectCraftType);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
                listView.setOnSingleItemSelectedListener(singleChoiceListener);
            } else if (newTab.equals("senior_type_departtime")) {
                FlightSingleChoiceListView listView = (FlightSingleChoiceListView) contentView.findViewById(1510671925);
                currentListData.clear();
                currentListData.addAll(filterWidgetDataModel.timeList);
                listView.setVisibility(View.VISIBLE);
                listView.setListData(currentListData);
                listView.setListSelectedItem(mFilterModel.selectTime);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
                listView.setOnSingleItemSelectedListener(singleChoiceListener);
            } else if (newTab.equals("senior_type_time")) {
                LinearLayout choiceLayout = (LinearLayout) contentView
                        .findViewById(1510671940);
                choiceLayout.removeAllViewsInLayout();
                CtripBaseApplication context = CtripBaseApplication.getInstance();
                TextView departTime = new TextView(context);
                departTime.setTextAppearance(context, 2131428520);
                departTime.setText(1510539392);
                LinearLayout.LayoutParams departtIimeParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                departtIimeParams.setMargins(DeviceInfoUtil.getPixelFromDip(5), 0, 0, 0);
                choiceLayout.addView(departTime, departtIimeParams);
                // Hours range from 0 to 24, with 2 passed as the minimum span, and the model's
                // current values set the thumbs.
                FlightRangeSeekBar<Integer> departSeekBar = new FlightRangeSeekBar<>(0, 24, context);
                departSeekBar.setMinDurationValue(2);
                departSeekBar.setSelectedMinValue(mFilterModel.departMinTime);
                departSeekBar.setSelectedMaxValue(mFilterModel.departMaxTime);

                // Dragging writes the range straight into the model, then refreshes the reset
                // button and this tab's check image, found through the tag's index in tabs_Str.
                departSeekBar.setOnRangeSeekBarChangeListener(new FlightRangeSeekBar.RangeChangeListener<Integer>() {
                    @Override
                    public void onRangeSeekBarValuesChanged(FlightRangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                        mFilterModel.departMinTime = minValue;
                        mFilterModel.departMaxTime = maxValue;
                        // 统计起飞时间项点击
                        CtripActionLogUtil.logCode("c_departtime_item");

                        int selectedIdx = tabs_Str.indexOf("senior_type_time");
                        View selectedView = mTabWidget.getChildAt(selectedIdx);
                        ImageView img_selected = (ImageView) selectedView
                                .findViewById(1510671939);

                        updateResetButton();
                        setTabIsFilter("senior_type_time", img_selected);
                    }
                });
                FlightRangeSeekBar.ValueFormatter<Integer> departFormatter = new FlightRangeSeekBar.ValueFormatter<Integer>() {
                    @Override
                    public String format(Integer value) {
                        // Formats an hour with two digits: 7 becomes 07:00 and 18 becomes 18:00.
                        return value < 10 ? "0" + value + ":00" : value + ":00";
                    }
                };
                departSeekBar.setOnRangeSeekBarTextFormatListener(departFormatter);

                LinearLayout.LayoutParams rangeDepartParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rangeDepartParams.setMargins(0, DeviceInfoUtil.getPixelFromDip(10), 0, 0);
                choiceLayout.addView(departSeekBar, rangeDepartParams);

                TextView arriveTime = new TextView(context);
                arriveTime.setTextAppearance(context, 2131428520);
                arriveTime.setText(1510539391);
                LinearLayout.LayoutParams arriveTimeParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                arriveTimeParams.setMargins(DeviceInfoUtil.getPixelFromDip(5), DeviceInfoUtil.getPixelFromDip(12), 0, 0);
                choiceLayout.addView(arriveTime, arriveTimeParams);

                // The arrival bar mirrors the departure bar but reads and writes arriveMinTime and
                // arriveMaxTime.
                FlightRangeSeekBar<Integer> arriveSeekBar = new FlightRangeSeekBar<>(0, 24, context);
                arriveSeekBar.setMinDurationValue(2);
                arriveSeekBar.setSelectedMinValue(mFilterModel.arriveMinTime);
                arriveSeekBar.setSelectedMaxValue(mFilterModel.arriveMaxTime);

                arriveSeekBar.setOnRangeSeekBarChangeListener(new FlightRangeSeekBar.RangeChangeListener<Integer>() {
                    @Override
                    public void onRangeSeekBarValuesChanged(FlightRangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                        mFilterModel.arriveMinTime = minValue;
                        mFilterModel.arriveMaxTime = maxValue;
                        // 统计抵达时间项点击
                        CtripActionLogUtil.logCode("c_arrivetime_item");
                        int selectedIdx = tabs_Str.indexOf("senior_type_time");
                        View selectedView = mTabWidget.getChildAt(selectedIdx);
                        ImageView img_selected = (ImageView) selectedView
                                .findViewById(1510671939);
                        updateResetButton();
                        setTabIsFilter("senior_type_time", img_selected);
                    }
                });
                FlightRangeSeekBar.ValueFormatter<Integer> arriveFormatter = new FlightRangeSeekBar.ValueFormatter<Integer>() {
                    @Override
                    public String format(Integer value) {
                        return value < 10 ? "0" + value + ":00" : value + ":00";
                    }
                };
                arriveSeekBar.setOnRangeSeekBarTextFormatListener(arriveFormatter);

                LinearLayout.LayoutParams rangeArriveParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rangeArriveParams.setMargins(0, DeviceInfoUtil.getPixelFromDip(10), 0, 0);
                choiceLayout.addView(arriveSeekBar, rangeArriveParams);

            } else if (newTab.equals("senior_type_globalcomb_departtime")) {
                // 国际联程
                LinearLayout choiceLayout = (LinearLayout) contentView.findViewById(1510671940);
                // Builds four time bars for a combined global trip: outbound departure and
                // arrival, then return departure and arrival. The children end up as 0 title, 1
                // line, 2 label, 3 bar, 4 label, 5 bar, 6 line, 7 title, 8 line, 9 label, 10 bar,
                // 11 label, 12 bar. That is why resetFilters requires 13 children and reads
                // indices 3, 5, 10 and 12.
                choiceLayout.removeAllViewsInLayout();
                // Without both cities the container is left empty, since the titles need both city
                // names.
                if (mFilterModel.departCity == null || mFilterModel.arriveCity == null) return;
                CtripBaseApplication context = CtripBaseApplication.getInstance();
                // 去程
                String departTitle = "去程 " + mFilterModel.departCity.cityName + "-" + mFilterModel.arriveCity.cityName;
                SpannableStringBuilder departeTitleBuilder = new SpannableStringBuilder(departTitle);
                if (!StringUtil.emptyOrNull(departTitle.toString())) {
                    // Splits the title at its first space, so the leg label and the route get
                    // different text appearances. For a two-character label followed by a space,
                    // the spans cover 0 to 2 and 2 to the end.
                    int index = departTitle.indexOf(" ");
                    if (index != -1) {
                        departeTitleBuilder.setSpan(new TextAppearanceSpan(context, 2131428516), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        departeTitleBuilder.setSpan(new TextAppearanceSpan(context, 2131428520), index, departTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                TextView companyPanelText = new TextView(context);
                companyPanelText.setText(departeTitleBuilder);
                LinearLayout.LayoutParams companeyTimeParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                companeyTimeParams.setMargins(DeviceInfoUtil.getPixelFromDip(5), 0, 0, 0);
                choiceLayout.addView(companyPanelText, companeyTimeParams);

                View lineView = new View(context);
                lineView.setBackgroundColor(getResources().getColor(2131558676));
                LinearLayout.LayoutParams lineViewParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(1));
                lineViewParams.setMargins(0, DeviceInfoUtil.getPixelFromDip(10), 0, 0);
                choiceLayout.addView(lineView, lineViewParams);
                // 始发起飞时间标题
                TextView departTime = new TextView(context);
                departTime.setTextAppearance(context, 2131428520);
                departTime.setText(mFilterModel.departCity.cityName + "起飞");
                LinearLayout.LayoutParams departtIimeParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                departtIimeParams.setMargins(DeviceInfoUtil.getPixelFromDip(5), DeviceInfoUtil.getPixelFromDip(10), 0, 0);
                choiceLayout.addView(departTime, departtIimeParams);
                // 控制条
                FlightRangeSeekBar<Integer> departSeekBar = new FlightRangeSeekBar<>(0, 24, context);
                departSeekBar.setMinDurationValue(2);
                departSeekBar.setSelectedMinValue(mFilterModel.departMinTime);
                departSeekBar.setSelectedMaxValue(mFilterModel.departMaxTime);

                departSeekBar.setOnRangeSeekBarChangeListener(new FlightRangeSeekBar.RangeChangeListener<Integer>() {
                    @Override
                    public void onRangeSeekBarValuesChanged(FlightRangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                        mFilterModel.departMinTime = minValue;
                        mFilterModel.departMaxTime = maxValue;
                        // 统计起飞时间项点击
                        CtripActionLogUtil.logCode("c_departtime_item");

                        int selectedIdx = tabs_Str.indexOf("senior_type_globalcomb_departtime");
                        View selectedView = mTabWidget.getChildAt(selectedIdx);
                        ImageView img_selected = (ImageView) selectedView
                                .findViewById(1510671939);
                        updateResetButton();
                        setTabIsFilter("senior_type_globalcomb_departtime", img_selected);
                    }
                });
                FlightRangeSeekBar.ValueFormatter<Integer> departFormatter = new FlightRangeSeekBar.ValueFormatter<Integer>() {
                    @Override
                    public String format(Integer value) {
                        return value < 10 ? "0" + value + ":00" : value + ":00";
                    }
                };
                departSeekBar.setOnRangeSeekBarTextFormatListener(departFormatter);

                LinearLayout.LayoutParams rangeDepartParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rangeDepartParams.setMargins(0, DeviceInfoUtil.getPixelFromDip(10), 0, 0);
                choiceLayout.addView(departSeekBar, rangeDepartParams);
                // 送达时间标题
                TextView arriveTime = new TextView(context);
                arriveTime.setTextAppearance(context, 2131428520);
                arriveTime.setText(mFilterModel.arriveCity.cityName + "抵达");
                LinearLayout.LayoutParams arriveTimeParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                arriveTimeParams.setMargins(DeviceInfoUtil.getPixelFromDip(5), DeviceInfoUtil.getPixelFromDip(12), 0, 0);
                choiceLayout.addView(arriveTime, arriveTimeParams);
                // 控制条
                FlightRangeSeekBar<Integer> arriveSeekBar = new FlightRangeSeekBar<>(0, 24, context);
                arriveSeekBar.setMinDurationValue(2);
                arriveSeekBar.setSelectedMinValue(mFilterModel.arriveMinTime);
                arriveSeekBar.setSelectedMaxValue(mFilterModel.arriveMaxTime);

                arriveSeekBar.setOnRangeSeekBarChangeListener(new FlightRangeSeekBar.RangeChangeListener<Integer>() {
                    @Override
                    public void onRangeSeekBarValuesChanged(FlightRangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                        mFilterModel.arriveMinTime = minValue;
                        mFilterModel.arriveMaxTime = maxValue;
                        // 统计抵达时间项点击
                        CtripActionLogUtil.logCode("c_arrivetime_item");
                        int selectedIdx = tabs_Str.indexOf("senior_type_globalcomb_departtime");
                        View selectedView = mTabWidget.getChildAt(selectedIdx);
                        ImageView img_selected = (ImageView) selectedView
                                .findViewById(1510671939);
                        updateResetButton();
                        setTabIsFilter("senior_type_globalcomb_departtime", img_selected);
                    }
                });
                FlightRangeSeekBar.ValueFormatter<Integer> arriveFormatter = new FlightRangeSeekBar.ValueFormatter<Integer>() {
                    @Override
                    public String format(Integer value) {
                        return value < 10 ? "0" + value + ":00" : value + ":00";
                    }
                };
                arriveSeekBar.setOnRangeSeekBarTextFormatListener(arriveFormatter);

                LinearLayout.LayoutParams rangeArriveParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rangeArriveParams.setMargins(0, DeviceInfoUtil.getPixelFromDip(10), 0, 0);
                choiceLayout.addView(arriveSeekBar, rangeArriveParams);

                // 分割线
                View lineView2 = new View(context);
                lineView2.setBackgroundColor(getResources().getColor(2131558676));
                LinearLayout.LayoutParams lineView2Params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(1));
                lineView2Params.setMargins(0, DeviceInfoUtil.getPixelFromDip(10), 0, 0);
                choiceLayout.addView(lineView2, lineView2Params);
                // 返程
                String rdepartTitle = "返程 " + mFilterModel.arriveCity.cityName + "-" + mFilterModel.departCity.cityName;
                SpannableStringBuilder rdeparteTitleBuilder = new SpannableStringBuilder(rdepartTitle);
                if (!StringUtil.emptyOrNull(rdepartTitle.toString())) {
                    int index = rdepartTitle.indexOf(" ");
                    if (index != -1) {
                        rdeparteTitleBuilder.setSpan(new TextAppearanceSpan(context, 2131428516), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        rdeparteTitleBuilder.setSpan(new TextAppearanceSpan(context, 2131428520), index, rdepartTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                TextView rcompanyPanelText = new TextView(context);
                rcompanyPanelText.setText(rdeparteTitleBuilder);
                LinearLayout.LayoutParams rcompaneyTimeParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rcompaneyTimeParams.setMargins(DeviceInfoUtil.getPixelFromDip(5), DeviceInfoUtil.getPixelFromDip(10), 0, 0);
                choiceLayout.addView(rcompanyPanelText, rcompaneyTimeParams);

                View lineView3 = new View(context);
                lineView3.setBackgroundColor(getResources().getColor(2131558676));
                LinearLayout.LayoutParams lineView3Params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(1));
                lineView3Params.setMargins(0, DeviceInfoUtil.getPixelFromDip(10), 0, 0);
                choiceLayout.addView(lineView3, lineView3Params);
                // 返程始发起飞时间标题
                TextView rdepartTime = new TextView(context);
                rdepartTime.setTextAppearance(context, 2131428520);
                // The return leg starts from the arrival city, so its labels swap the cities and
                // its bars use the *2 fields.
                rdepartTime.setText(mFilterModel.arriveCity.cityName + "起飞");
                LinearLayout.LayoutParams rdepartTimeParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rdepartTimeParams.setMargins(DeviceInfoUtil.getPixelFromDip(5), DeviceInfoUtil.getPixelFromDip(10), 0, 0);
                choiceLayout.addView(rdepartTime, rdepartTimeParams);
                // 返程控制条
                FlightRangeSeekBar<Integer> departSeekBar2 = new FlightRangeSeekBar<>(0, 24, context);
                departSeekBar2.setMinDurationValue(2);
                // The return departure bar reads and writes departMinTime2 and departMaxTime2.
                departSeekBar2.setSelectedMinValue(mFilterModel.departMinTime2);
                departSeekBar2.setSelectedMaxValue(mFilterModel.departMaxTime2);

                departSeekBar2.setOnRangeSeekBarChangeListener(new FlightRangeSeekBar.RangeChangeListener<Integer>() {
                    @Override
                    public void onRangeSeekBarValuesChanged(FlightRangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                        mFilterModel.departMinTime2 = minValue;
                        mFilterModel.departMaxTime2 = maxValue;
                        // 统计起飞时间项点击
                        CtripActionLogUtil.logCode("c_departtime_item");
                        View selectedView = mTabWidget.getChildAt(tabs_Str.indexOf("senior_type_globalcomb_departtime"));
                        ImageView img_selected = (ImageView) selectedView
                                .findViewById(1510671939);
                        updateResetButton();
                        setTabIsFilter("senior_type_globalcomb_departtime", img_selected);
                    }
                });
                FlightRangeSeekBar.ValueFormatter<Integer> departFormatter2 = new FlightRangeSeekBar.ValueFormatter<Integer>() {
                    @Override
                    public String format(Integer value) {
                        return value < 10 ? "0" + value + ":00" : value + ":00";
                    }
                };
                departSeekBar2.setOnRangeSeekBarTextFormatListener(departFormatter2);

                LinearLayout.LayoutParams rangeDepartParams2 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rangeDepartParams2.setMargins(0, DeviceInfoUtil.getPixelFromDip(10), 0, 0);
                choiceLayout.addView(departSeekBar2, rangeDepartParams2);
                // 返程送达时间标题
                TextView arriveTime2 = new TextView(context);
                arriveTime2.setTextAppearance(context, 2131428520);
                arriveTime2.setText(mFilterModel.departCity.cityName + "抵达");
                LinearLayout.LayoutParams arriveTimeParams2 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                arriveTimeParams2.setMargins(DeviceInfoUtil.getPixelFromDip(5), DeviceInfoUtil.getPixelFromDip(12), 0, 0);
                choiceLayout.addView(arriveTime2, arriveTimeParams2);
                // 返程控制条
                FlightRangeSeekBar<Integer> arriveSeekBar2 = new FlightRangeSeekBar<>(0, 24, context);
                arriveSeekBar2.setMinDurationValue(2);
                // The return arrival bar uses arriveMinTime2 and arriveMaxTime2, and
                // setTabIsFilter checks all eight bounds for this tab.
                arriveSeekBar2.setSelectedMinValue(mFilterModel.arriveMinTime2);
                arriveSeekBar2.setSelectedMaxValue(mFilterModel.arriveMaxTime2);

                arriveSeekBar2.setOnRangeSeekBarChangeListener(new FlightRangeSeekBar.RangeChangeListener<Integer>() {
                    @Override
                    public void onRangeSeekBarValuesChanged(FlightRangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                        mFilterModel.arriveMinTime2 = minValue;
                        mFilterModel.arriveMaxTime2 = maxValue;
                        // 统计抵达时间项点击
                        CtripActionLogUtil.logCode("c_arrivetime_item");
                        View selectedView = mTabWidget.getChildAt(tabs_Str.indexOf("senior_type_globalcomb_departtime"));
                        ImageView img_selected = (ImageView) selectedView
                                .findViewById(1510671939);
                        updateResetButton();
                        setTabIsFilter("senior_type_globalcomb_departtime", img_selected);
                    }
                });
                FlightRangeSeekBar.ValueFormatter<Integer> arriveFormatter2 = new FlightRangeSeekBar.ValueFormatter<Integer>() {
                    @Override
                    public String format(Integer value) {
                        return value < 10 ? "0" + value + ":00" : value + ":00";
                    }
                };
                arriveSeekBar2.setOnRangeSeekBarTextFormatListener(arriveFormatter2);

                LinearLayout.LayoutParams rangeArriveParams2 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rangeArriveParams2.setMargins(0, DeviceInfoUtil.getPixelFromDip(10), 0, 0);
                choiceLayout.addView(arriveSeekBar2, rangeArriveParams2);
            } else if (newTab.equals("senior_type_inlandcomb_departtime")) {
                // 国内联程
                LinearLayout choiceLayout = (LinearLayout) contentView.findViewById(1510671940);
                // Builds one bar per leg for a combined inland trip, each under a route label and
                // a divider, and logs leg-specific codes when they move. The children end up as 0
                // label, 1 line, 2 bar, 3 label, 4 line, 5 bar, and resetFilters reads indices 2
                // and 5.
                choiceLayout.removeAllViewsInLayout();
                CtripBaseApplication context = CtripBaseApplication.getInstance();
                //始发航段
                TextView companyPanelText = new TextView(context);
                companyPanelText.setTextAppearance(context, 2131428525);
                // Route labels are filled only when both cities exist; otherwise the label stays
                // empty but the bars are still added.
                if (mFilterModel.departCity != null && mFilterModel.arriveCity != null) {
                    companyPanelText.setText(mFilterModel.departCity.cityName + "到" + mFilterModel.arriveCity.cityName);
                }
                LinearLayout.LayoutParams companeyTimeParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                companeyTimeParams.setMargins(DeviceInfoUtil.getPixelFromDip(5), 0, 0, 0);
                choiceLayout.addView(companyPanelText, companeyTimeParams);

                View lineView = new View(context);
                lineView.setBackgroundColor(getResources().getColor(2131558676));
                LinearLayout.LayoutParams lineViewParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(1));
                lineViewParams.setMargins(0, DeviceInfoUtil.getPixelFromDip(10), 0, 0);
                choiceLayout.addView(lineView, lineViewParams);
                // 控制条
                FlightRangeSeekBar<Integer> departSeekBar = new FlightRangeSeekBar<>(0, 24, context);
                departSeekBar.setMinDurationValue(2);
                departSeekBar.setSelectedMinValue(mFilterModel.departMinTime);
                departSeekBar.setSelectedMaxValue(mFilterModel.departMaxTime);

                departSeekBar.setOnRangeSeekBarChangeListener(new FlightRangeSeekBar.RangeChangeListener<Integer>() {
                    @Override
                    public void onRangeSeekBarValuesChanged(FlightRangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                        mFilterModel.departMinTime = minValue;
                        mFilterModel.departMaxTime = maxValue;
                        // 统计起飞时间项点击
                        CtripActionLogUtil.logCode("c_gotime_item");
                        View selectedView = mTabWidget.getChildAt(tabs_Str.indexOf("senior_type_inlandcomb_departtime"));
                        ImageView img_selected = (ImageView) selectedView
                                .findViewById(1510671939);
                        updateResetButton();
                        setTabIsFilter("senior_type_inlandcomb_departtime", img_selected);
                    }
                });
                FlightRangeSeekBar.ValueFormatter<Integer> departFormatter = new FlightRangeSeekBar.ValueFormatter<Integer>() {
                    @Override
                    public String format(Integer value) {
                        return value < 10 ? "0" + value + ":00" : value + ":00";
                    }
                };
                departSeekBar.setOnRangeSeekBarTextFormatListener(departFormatter);

                LinearLayout.LayoutParams rangeDepartParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rangeDepartParams.setMargins(0, DeviceInfoUtil.getPixelFromDip(10), 0, 0);
                choiceLayout.addView(departSeekBar, rangeDepartParams);
                //返程航段标题
                TextView rcompanyPanelText = new TextView(context);
                rcompanyPanelText.setTextAppearance(context, 2131428525);
                if (mFilterModel.departCity != null && mFilterModel.arriveCity != null) {
                    rcompanyPanelText.setText(mFilterModel.arriveCity.cityName + "到" + mFilterModel.departCity.cityName);
                }
                LinearLayout.LayoutParams rcompanyPanelParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rcompanyPanelParams.setMargins(DeviceInfoUtil.getPixelFromDip(5), DeviceInfoUtil.getPixelFromDip(12), 0, 0);
                choiceLayout.addView(rcompanyPanelText, rcompanyPanelParams);

                View lineView2 = new View(context);
                lineView2.setBackgroundColor(getResources().getColor(2131558676));
                LinearLayout.LayoutParams lineView2Params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(1));
                lineView2Params.setMargins(0, DeviceInfoUtil.getPixelFromDip(10), 0, 0);
                choiceLayout.addView(lineView2, lineView2Params);

                // The second-leg bar reads and writes arriveMinTime and arriveMaxTime, which this
                // tab uses for the return leg.
                FlightRangeSeekBar<Integer> arriveSeekBar = new FlightRangeSeekBar<>(0, 24, context);
                arriveSeekBar.setMinDurationValue(2);
                arriveSeekBar.setSelectedMinValue(mFilterModel.arriveMinTime);
                arriveSeekBar.setSelectedMaxValue(mFilterModel.arriveMaxTime);

                arriveSeekBar.setOnRangeSeekBarChangeListener(new FlightRangeSeekBar.RangeChangeListener<Integer>() {
                    @Override
                    public void onRangeSeekBarValuesChanged(FlightRangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                        mFilterModel.arriveMinTime = minValue;
                        mFilterModel.arriveMaxTime = maxValue;
                        // 统计抵达时间项点击
                        CtripActionLogUtil.logCode("c_backtime_item");
                        View selectedView = mTabWidget.getChildAt(tabs_Str.indexOf("senior_type_inlandcomb_departtime"));
                        ImageView img_selected = (ImageView) selectedView
                                .findViewById(1510671939);
                        updateResetButton();
                        setTabIsFilter("senior_type_inlandcomb_departtime", img_selected);
                    }
                });
                FlightRangeSeekBar.ValueFormatter<Integer> arriveFormatter = new FlightRangeSeekBar.ValueFormatter<Integer>() {
                    @Override
                    public String format(Integer value) {
                        return value < 10 ? "0" + value + ":00" : value + ":00";
                    }
                };
                arriveSeekBar.setOnRangeSeekBarTextFormatListener(arriveFormatter);

                LinearLayout.LayoutParams rangeArriveParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rangeArriveParams.setMargins(0, DeviceInfoUtil.getPixelFromDip(10), 0, 0);
                choiceLayout.addView(arriveSeekBar, rangeArriveParams);
            } else if (newTab.equals("senior_type_multi_airport")) {
                View mDepartLayout = contentView.findViewById(1510671932);
                View mArriveLayout = contentView.findViewById(1510671935);
                FlightMultiChoiceListView mDepartListView = (FlightMultiChoiceListView) mDepartLayout
                        .findViewById(1510671934);
                FlightMultiChoiceListView mArriveListView = (FlightMultiChoiceListView) mArriveLayout
                        .findViewById(1510671937);
                //始发机场
                int departSize = filterWidgetDataModel.departAirportList.size();
                if (departSize > 1) {
                    mDepartLayout.setVisibility(View.VISIBLE);
                    TextView tv_depart_title = (TextView) mDepartLayout.findViewById(1510671933);
                    tv_depart_title.setText(filterWidgetDataModel.departCityName + "起飞");
                    mDepartListView.setListData(filterWidgetDataModel.departAirportList);
                    mDepartListView.setListSelectedItems(mFilterModel.selectDepartAirportList);

                    ViewGroup.LayoutParams layoutParams = mDepartListView.getLayoutParams();
                    // Height is the row count times listItemHeight, as for the single-choice
                    // airport lists.
                    layoutParams.height = departSize * listItemHeight;
                    mDepartListView.setLayoutParams(layoutParams);

                    BaseAdapter adapter = (BaseAdapter) mDepartListView.getAdapter();
                    adapter.notifyDataSetInvalidated();
                    mDepartListView.setOnMultiItemSelectedListener(multiChoiceListener);
                } else {
                    // 只有一项时隐藏机场布局
                    mDepartLayout.setVisibility(View.GONE);
                }
                //到达机场
                int arriveSize = filterWidgetDataModel.arriveAirportList.size();
                if (arriveSize > 1) {
                    mArriveLayout.setVisibility(View.VISIBLE);
                    TextView tv_arrive_title = (TextView) mArriveLayout.findViewById(1510671936);
                    tv_arrive_title.setText(filterWidgetDataModel.arriveCityName + "降落");
                    mArriveListView.setListData(filterWidgetDataModel.arriveAirportList);
                    mArriveListView.setListSelectedItems(mFilterModel.selectArriveAirportList);

                    ViewGroup.LayoutParams layoutParams = mArriveListView.getLayoutParams();
                    layoutParams.height = arriveSize * listItemHeight;
                    mArriveListView.setLayoutParams(layoutParams);

                    BaseAdapter adapter = (BaseAdapter) mArriveListView.getAdapter();
                    adapter.notifyDataSetInvalidated();
                    mArriveListView.setOnMultiItemSelectedListener(multiChoiceListener);
                } else {
                    // 只有一项时隐藏机场布局
                    mArriveLayout.setVisibility(View.GONE);
                }
            } else if (newTab.equals(SENIOR_TYPE_MULTI_CRAFT)) {
                // The remaining list tabs follow one pattern: refill currentListData from the
                // matching option list, mark the model's current selection and attach the single-
                // or multi-choice listener.
                FlightMultiChoiceListView listView = (FlightMultiChoiceListView) contentView
                        .findViewById(1510671931);
                currentListData.clear();
                currentListData.addAll(filterWidgetDataModel.craftTypeList);
                listView.setVisibility(View.VISIBLE);
                listView.setListData(currentListData);
                listView.setListSelectedItems(mFilterModel.selectCraftTypeList);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
                listView.setOnMultiItemSelectedListener(multiChoiceListener);
            } else if (newTab.equals("senior_type_multi_class")) {
                FlightMultiChoiceListView listView = (FlightMultiChoiceListView) contentView
                        .findViewById(1510671931);
                currentListData.clear();
                currentListData.addAll(filterWidgetDataModel.flightClassList);
                listView.setVisibility(View.VISIBLE);
                listView.setListData(currentListData);
                listView.setListSelectedItems(mFilterModel.selectFlightClassList);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
                listView.setOnMultiItemSelectedListener(multiChoiceListener);
            } else if (newTab.equals(SENIOR_TYPE_MULTI_AIRLINE)) {
                // The multi-choice airline list uses its own list type and a click listener rather
                // than the shared multi-choice one.
                AirlineMultiChoiceListView listView = (AirlineMultiChoiceListView) contentView
                        .findViewById(1510671931);
                currentListData.clear();
                currentListData.addAll(filterWidgetDataModel.airlineList);
                listView.setVisibility(View.VISIBLE);
                listView.setListData(currentListData);
                listView.setListSelectedItems(mFilterModel.selectAirlineList);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
                listView.setOnAirlineItemClickedListener(airlineMultiListener);
            } else if (newTab.equals("senior_type_changefee")) {
                FlightSingleChoiceListView listView = (FlightSingleChoiceListView) contentView
                        .findViewById(1510671925);
                currentListData.clear();
                currentListData.addAll(filterWidgetDataModel.changeList);
                listView.setVisibility(View.VISIBLE);
                listView.setListData(currentListData);
                listView.setListSelectedItem(mFilterModel.changeFee);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
                listView.setOnSingleItemSelectedListener(singleChoiceListener);
            } else if (newTab.equals(SENIOR_TYPE_MULTI_DEPARTTIME)) {
                FlightMultiChoiceListView listView = (FlightMultiChoiceListView) contentView
                        .findViewById(1510671931);
                currentListData.clear();
                currentListData.addAll(filterWidgetDataModel.timeList);
                listView.setVisibility(View.VISIBLE);
                listView.setListData(currentListData);
                listView.setListSelectedItems(mFilterModel.selectTimeList);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
                listView.setOnMultiItemSelectedListener(multiChoiceListener);
            } else if (newTab.equals("senior_type_multi_stopcity")) {
                FlightMultiChoiceListView listView = (FlightMultiChoiceListView) contentView
                        .findViewById(1510671931);
                currentListData.clear();
                currentListData.addAll(filterWidgetDataModel.stopCityList);
                listView.setVisibility(View.VISIBLE);
                listView.setListData(currentListData);
                listView.setListSelectedItems(mFilterModel.selectStopCityList);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
                listView.setOnMultiItemSelectedListener(multiChoiceListener);
            } else if (newTab.equals("senior_type_passenger")) {
                FlightSingleChoiceListView listView = (FlightSingleChoiceListView) contentView
                        .findViewById(1510671925);
                currentListData.clear();
                currentListData.addAll(filterWidgetDataModel.flightIntlPassengerTypeList);
                listView.setVisibility(View.VISIBLE);
                listView.setListData(currentListData);
                listView.setListSelectedItem(mFilterModel.flightIntlPassengerType);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
                listView.setOnSingleItemSelectedListener(singleChoiceListener);
            }
        }
    }

    /**
     * set FilterModel
     */
    private void setFilterModel(FlightFilterModel mFilterModel) {
        // Clones a non-null model; a null argument leaves mFilterModel unset.
        if (mFilterModel != null) {
            this.mFilterModel = mFilterModel.clone();
        }
    }

    /**
     * set FilterWidgetDataModel
     */
    private void setFilterWidgetDataModel(FlightFilterWidgetDataModel filterWidgetDataModel) {
        // Stores the option data by reference without copying it.
        this.filterWidgetDataModel = filterWidgetDataModel;
    }

    /**
     * 恢复默认设置，重置筛选条件（保留出发地和目的地）
     */
    private void resetFilters() {
        //重置model
        FlightCityModel departCity = mFilterModel.departCity;
        // resetFilters swaps in a fresh default model that keeps only the departure and arrival
        // cities. It re-marks the current tab's widgets, resets the three switches and hides every
        // check image, and other tabs pick up the defaults when sendGetFilterService rebinds them
        // on their next visit. setTabIsFilter dereferences the single-choice fields, so a new
        // FlightFilterModel must give them non-null defaults.
        FlightCityModel arriveCity = mFilterModel.arriveCity;
        // This is a new object rather than a cleared old one, so any reference taken before the
        // reset keeps the old choices.
        mFilterModel = new FlightFilterModel();//出发地 目的地会保留
        mFilterModel.departCity = departCity;
        mFilterModel.arriveCity = arriveCity;
        //重置布局
        View contentView = mTabHost.getCurrentView();
        String tabTag = mTabHost.getCurrentTabTag();
        if (contentView != null) {
            if (tabTag.equals("senior_type_class")) {//重置舱等
                // Only the current tab's widgets are re-marked; other tabs' content keeps its old
                // marks until it is rebound.
                FlightSingleChoiceListView listView = (FlightSingleChoiceListView) contentView.findViewById(1510671925);
                if (isGlobal) {
                    listView.setListSelectedItem(mFilterModel.selectIntFlightClass);
                } else {
                    listView.setListSelectedItem(mFilterModel.selectFlightClass);
                }
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
            } else if (tabTag.equals("senior_type_airport")) {//重置机场
                FlightSingleChoiceListView mDepartListView = (FlightSingleChoiceListView) contentView.findViewById(1510671928);
                FlightSingleChoiceListView mArriveListView = (FlightSingleChoiceListView) contentView.findViewById(1510671925);
                // Airport lists are touched only when they were shown, which matches the
                // more-than-one rule in sendGetFilterService.
                if (filterWidgetDataModel.departAirportList.size() > 1) {
                    mDepartListView.setListSelectedItem(mFilterModel.selectDepartAirport);
                    BaseAdapter adapter = (BaseAdapter) mDepartListView.getAdapter();
                    adapter.notifyDataSetInvalidated();
                }
                if (filterWidgetDataModel.arriveAirportList.size() > 1) {
                    mArriveListView.setListSelectedItem(mFilterModel.selectArriveAirport);
                    BaseAdapter adapter = (BaseAdapter) mArriveListView.getAdapter();
                    adapter.notifyDataSetInvalidated();
                }
            } else if (tabTag.equals("senior_type_airline")) {//重置航空公司
                AirlineSingleChoiceListView listView = (AirlineSingleChoiceListView) contentView.findViewById(1510671925);
                listView.setListSelectedItem(mFilterModel.selectAirline);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
            } else if (tabTag.equals("senior_type_craft")) {//重置机型
                FlightSingleChoiceListView listView = (FlightSingleChoiceListView) contentView.findViewById(1510671925);
                listView.setListSelectedItem(mFilterModel.selectCraftType);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
            } else if (tabTag.equals("senior_type_stopcity")) {//重置经停城市
                FlightSingleChoiceListView listView = (FlightSingleChoiceListView) contentView.findViewById(1510671925);
                listView.setListSelectedItem(mFilterModel.selectStopCity);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
            } else if (tabTag.equals("senior_type_departtime")) {//重置起飞时间
                FlightSingleChoiceListView listView = (FlightSingleChoiceListView) contentView.findViewById(1510671925);
                listView.setListSelectedItem(mFilterModel.selectTime);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
            } else if (tabTag.equals("senior_type_time")) {
                LinearLayout timeLayout = (LinearLayout) contentView.findViewById(1510671940);
                // Indices 1 and 3 are the two bars sendGetFilterService added for this tab.
                if (timeLayout != null && timeLayout.getChildCount() >= 4) {
                    FlightRangeSeekBar departSeekBar = (FlightRangeSeekBar) timeLayout.getChildAt(1);
                    if (departSeekBar != null) {
                        departSeekBar.setSelectedMinValue(mFilterModel.departMinTime);
                        departSeekBar.setSelectedMaxValue(mFilterModel.departMaxTime);
                    }
                    FlightRangeSeekBar arriveSeekBar = (FlightRangeSeekBar) timeLayout.getChildAt(3);
                    if (arriveSeekBar != null) {
                        arriveSeekBar.setSelectedMinValue(mFilterModel.arriveMinTime);
                        arriveSeekBar.setSelectedMaxValue(mFilterModel.arriveMaxTime);
                    }
                }
            } else if (tabTag.equals("senior_type_globalcomb_departtime")) {
                LinearLayout timeLayout = (LinearLayout) contentView.findViewById(1510671940);
                // Indices 3, 5, 10 and 12 are the four bars of the combined global layout built in
                // sendGetFilterService.
                if (timeLayout != null && timeLayout.getChildCount() >= 13) {
                    FlightRangeSeekBar departSeekBar = (FlightRangeSeekBar) timeLayout.getChildAt(3);
                    if (departSeekBar != null) {
                        departSeekBar.setSelectedMinValue(mFilterModel.departMinTime);
                        departSeekBar.setSelectedMaxValue(mFilterModel.departMaxTime);
                    }
                    FlightRangeSeekBar arriveSeekBar = (FlightRangeSeekBar) timeLayout.getChildAt(5);
                    if (arriveSeekBar != null) {
                        arriveSeekBar.setSelectedMinValue(mFilterModel.arriveMinTime);
                        arriveSeekBar.setSelectedMaxValue(mFilterModel.arriveMaxTime);
                    }
                    FlightRangeSeekBar rdepartSeekBar = (FlightRangeSeekBar) timeLayout.getChildAt(10);
                    if (rdepartSeekBar != null) {
                        rdepartSeekBar.setSelectedMinValue(mFilterModel.departMinTime2);
                        rdepartSeekBar.setSelectedMaxValue(mFilterModel.departMaxTime2);
                    }
                    FlightRangeSeekBar rarriveSeekBar = (FlightRangeSeekBar) timeLayout.getChildAt(12);
                    if (rarriveSeekBar != null) {
                        rarriveSeekBar.setSelectedMinValue(mFilterModel.arriveMinTime2);
                        rarriveSeekBar.setSelectedMaxValue(mFilterModel.arriveMaxTime2);
                    }
                }
            } else if (tabTag.equals("senior_type_inlandcomb_departtime")) {
                LinearLayout timeLayout = (LinearLayout) contentView.findViewById(1510671940);
                // Indices 2 and 5 are the two leg bars of the combined inland layout.
                if (timeLayout != null && timeLayout.getChildCount() >= 4) {
                    FlightRangeSeekBar departSeekBar = (FlightRangeSeekBar) timeLayout.getChildAt(2);
                    if (departSeekBar != null) {
                        departSeekBar.setSelectedMinValue(mFilterModel.departMinTime);
                        departSeekBar.setSelectedMaxValue(mFilterModel.departMaxTime);
                    }
                    FlightRangeSeekBar arriveSeekBar = (FlightRangeSeekBar) timeLayout.getChildAt(5);
                    if (arriveSeekBar != null) {
                        arriveSeekBar.setSelectedMinValue(mFilterModel.arriveMinTime);
                        arriveSeekBar.setSelectedMaxValue(mFilterModel.arriveMaxTime);
                    }
                }
            } else if (tabTag.equals("senior_type_multi_airport")) {
                FlightMultiChoiceListView mDepartListView = (FlightMultiChoiceListView) contentView.findViewById(1510671934);
                FlightMultiChoiceListView mArriveListView = (FlightMultiChoiceListView) contentView.findViewById(1510671937);
                if (filterWidgetDataModel.departAirportList.size() > 1) {
                    mDepartListView.setListSelectedItems(mFilterModel.selectDepartAirportList);
                    BaseAdapter adapter = (BaseAdapter) mDepartListView.getAdapter();
                    adapter.notifyDataSetInvalidated();
                }
                if (filterWidgetDataModel.arriveAirportList.size() > 1) {
                    mArriveListView.setListSelectedItems(mFilterModel.selectArriveAirportList);
                    BaseAdapter adapter = (BaseAdapter) mArriveListView.getAdapter();
                    adapter.notifyDataSetInvalidated();
                }
            } else if (tabTag.equals(SENIOR_TYPE_MULTI_CRAFT)) {//重置机型
                FlightMultiChoiceListView listView = (FlightMultiChoiceListView) contentView.findViewById(1510671931);
                listView.setListSelectedItems(mFilterModel.selectCraftTypeList);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
            } else if (tabTag.equals("senior_type_multi_class")) {//重置舱等
                FlightMultiChoiceListView listView = (FlightMultiChoiceListView) contentView.findViewById(1510671931);
                listView.setListSelectedItems(mFilterModel.selectFlightClassList);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
            } else if (tabTag.equals(SENIOR_TYPE_MULTI_AIRLINE)) {
                AirlineMultiChoiceListView listView = (AirlineMultiChoiceListView) contentView.findViewById(1510671931);
                listView.setListSelectedItems(mFilterModel.selectAirlineList);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
            } else if (tabTag.equals("senior_type_changefee")) {//重置退改签
                FlightSingleChoiceListView listView = (FlightSingleChoiceListView) contentView.findViewById(1510671925);
                listView.setListSelectedItem(mFilterModel.changeFee);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
            } else if (tabTag.equals(SENIOR_TYPE_MULTI_DEPARTTIME)) {//重置起飞时间
                FlightMultiChoiceListView listView = (FlightMultiChoiceListView) contentView.findViewById(1510671931);
                listView.setListSelectedItems(mFilterModel.selectTimeList);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
            } else if (tabTag.equals("senior_type_multi_stopcity")) {
                FlightMultiChoiceListView listView = (FlightMultiChoiceListView) contentView.findViewById(1510671931);
                listView.setListSelectedItems(mFilterModel.selectStopCityList);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
            } else if (tabTag.equals("senior_type_passenger")) {
                FlightSingleChoiceListView listView = (FlightSingleChoiceListView) contentView.findViewById(1510671925);
                listView.setListSelectedItem(mFilterModel.flightIntlPassengerType);
                BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
                adapter.notifyDataSetInvalidated();
            }
            // Setting a switch fires its listener only when the checked state changes. The
            // listener then writes the same default into the model and updates the reset button
            // again.
            if (noStopSwitch != null) {
                noStopSwitch.setChecked(mFilterModel.isOnlySearchDirectFlight);
            }
            if (unincludeTaxSwitch != null) {
                unincludeTaxSwitch.setChecked(mFilterModel.isUnIncludeTax);
            }
            if (hideShareSwitch != null) {
                hideShareSwitch.setChecked(mFilterModel.isHideShareFlight);
            }
            //重置tab标题下方的勾勾
            for (int tempIdx = 0; tempIdx < mTabWidget.getChildCount(); tempIdx++) {
                // Every check image is hidden because every filter is back at its default.
                View tempView = mTabWidget.getChildAt(tempIdx);
                ImageView imgView = (ImageView) tempView.findViewById(1510671939);
                imgView.setVisibility(View.INVISIBLE);
            }
            //更新重置按钮Enable状态
            updateResetButton();
        }
    }

    /**
     * 更新底部重置按钮是否可用状态
     */
    private void updateResetButton() {
        // Picks the condition counter by mode, testing isGlobalComb first, so a combined trip uses
        // its own counter even when isGlobal is also set. Any count above zero enables the button
        // and gives it the enabled text style.
        int hasCondition = 0;
        if (isGlobalComb) {
            hasCondition = mFilterModel.getGlobalCombinatFilterConditionNum();
        } else if (isGlobal && isInReturnPlate) {
            hasCondition = mFilterModel.getGlobalReturnFilterConditionNum();
        } else if (isGlobal && !isInReturnPlate) {
            hasCondition = mFilterModel.getGlobalGoFilterConditionNum();
        } else {
            // All other panels use the general counter.
            hasCondition = mFilterModel.getFilterConditionNum();
        }
        if (hasCondition > 0) {
            btnReset.setEnabled(true);
            btnReset.setTextAppearance(CtripBaseApplication.getInstance(), 2131428497);
        } else {
            btnReset.setEnabled(false);
            btnReset.setTextAppearance(CtripBaseApplication.getInstance(), 2131428495);
        }
    }

    /**
     * 设置筛选项的勾勾的显示
     */
    protected void setTabIsFilter(String newTab, ImageView imgView) {
        // Sets one tab's check image from the model, making it visible when that tab's filter
        // differs from its default. Single-choice tabs compare the chosen id or value with a
        // default marker, time tabs compare with the full 0 to 24 range, and multi-choice tabs
        // test for a non-empty list. The single-choice fields must be non-null.
        int imgVisibility = View.INVISIBLE;
        // Global cabin class counts as unfiltered for dataValue "0" or "4", and inland cabin class
        // for dataID "0" or "-1".
        if (newTab.equals(SENIOR_TYPE_CLASS)) {
            if (isGlobal) {
                if (!mFilterModel.selectIntFlightClass.dataValue.equals("0")
                        && !mFilterModel.selectIntFlightClass.dataValue.equals("4")) {
                    imgVisibility = View.VISIBLE;
                }
            } else {
                if (!mFilterModel.selectFlightClass.dataID.equals("0") &&
                        !mFilterModel.selectFlightClass.dataID.equals("-1")) {
                    imgVisibility = View.VISIBLE;
                }
            }
        } else if (newTab.equals("senior_type_airline")) {
            if (!mFilterModel.selectAirline.dataID.equals("-1")) {
                imgVisibility = View.VISIBLE;
            }
        } else if (newTab.equals(SENIOR_TYPE_AIRPORT)) {
            // The check shows when either airport has a non-empty dataValue.
            if (!StringUtil.emptyOrNull(mFilterModel.selectDepartAirport.dataValue)
                    || !StringUtil.emptyOrNull(mFilterModel.selectArriveAirport.dataValue)) {
                imgVisibility = View.VISIBLE;
            }
        } else if (newTab.equals("senior_type_craft")) {
            if (!mFilterModel.selectCraftType.dataID.equals("-1")) {
                imgVisibility = View.VISIBLE;
            }
        } else if (newTab.equals("senior_type_departtime")) {
            if (!mFilterModel.selectTime.dataID.equals("-1")) {
                imgVisibility = View.VISIBLE;
            }
        } else if (newTab.equals("senior_type_time") || newTab.equals("senior_type_inlandcomb_departtime")) {
            // Moving any bound away from 0 or 24 shows the check; a departure range of 6 to 24 is
            // enough.
            if (mFilterModel.departMinTime != 0 || mFilterModel.departMaxTime != 24
                    || mFilterModel.arriveMinTime != 0 || mFilterModel.arriveMaxTime != 24) {
                imgVisibility = View.VISIBLE;
            }
        } else if (newTab.equals("senior_type_globalcomb_departtime")) {
            if (mFilterModel.departMinTime != 0 || mFilterModel.departMaxTime != 24
                    || mFilterModel.arriveMinTime != 0 || mFilterModel.arriveMaxTime != 24
                    || mFilterModel.departMinTime2 != 0 || mFilterModel.departMaxTime2 != 24
                    || mFilterModel.arriveMinTime2 != 0 || mFilterModel.arriveMaxTime2 != 24) {
                imgVisibility = View.VISIBLE;
            }
        } else if (newTab.equals(SENIOR_TYPE_MULTI_AIRLINE)) {
            if (mFilterModel.selectAirlineList != null && mFilterModel.selectAirlineList.size() > 0) {
                imgVisibility = View.VISIBLE;
            }
        } else if (newTab.equals("senior_type_multi_airport")) {
            if ((mFilterModel.selectDepartAirportList != null && mFilterModel.selectDepartAirportList.size() > 0)
                    || (mFilterModel.selectArriveAirportList != null && mFilterModel.selectArriveAirportList.size() > 0)) {
                imgVisibility = View.VISIBLE;
            }
        } else if (newTab.equals("senior_type_multi_class")) {
            if (mFilterModel.selectFlightClassList != null && mFilterModel.selectFlightClassList.size() > 0) {
                imgVisibility = View.VISIBLE;
            }
        } else if (newTab.equals(SENIOR_TYPE_MULTI_CRAFT)) {
            if (mFilterModel.selectCraftTypeList != null && mFilterModel.selectCraftTypeList.size() > 0) {
                imgVisibility = View.VISIBLE;
            }
        } else if (newTab.equals("senior_type_stopcity")) {
            if (!mFilterModel.selectStopCity.dataID.equals("-1")) {
                imgVisibility = View.VISIBLE;
            }
        } else if (newTab.equals("senior_type_changefee")) {
            if (!mFilterModel.changeFee.dataID.equals("-1")) {
                imgVisibility = View.VISIBLE;
            }
        } else if (newTab.equals(SENIOR_TYPE_MULTI_DEPARTTIME)) {
            if (mFilterModel.selectTimeList != null && mFilterModel.selectTimeList.size() > 0) {
                imgVisibility = View.VISIBLE;
            }
        } else if (newTab.equals("senior_type_multi_stopcity")) {
            if (mFilterModel.selectStopCityList != null && mFilterModel.selectStopCityList.size() > 0) {
                imgVisibility = View.VISIBLE;
            }
        } else if (newTab.equals("senior_type_passenger")) {
            // The passenger tab treats "NOR" as its default.
            if (!mFilterModel.flightIntlPassengerType.dataID.equals("NOR")) {
                imgVisibility = View.VISIBLE;
            }
        }
        // Tags not handled above leave the image invisible.
        imgView.setVisibility(imgVisibility);
    }

    /**
     * 只看直飞开关监听
     */
    private CompoundButton.OnCheckedChangeListener noStopListener =
            new CompoundButton.OnCheckedChangeListener() {
                // Direct-only switch: it updates the stop-city tab first, then stores the value
                // and refreshes the reset button.
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Ignores callbacks from any other button.
                    if (noStopSwitch == null || !noStopSwitch.equals(compoundButton)) {
                        return;
                    }
                    if (isChecked) {
                        CtripActionLogUtil.logCode("c_open_direct");
                    } else {
                        CtripActionLogUtil.logCode("c_close_direct");
                    }
                    //1.更新经停城市tab
                    if (filterWidgetDataModel.stopCityList.size() > 0 && mTabHost != null && tabs_Str != null) {
                        // The stop-city tab is touched only when there are stop cities and the tab
                        // host exists; mTabHost is null while initView sets the initial checked
                        // state.
                        int currentTab = mTabHost.getCurrentTab();
                        // If the stop-city tab is on screen, tab 0 is made current first. That
                        // fires the tab-change listener while the model still holds the old value,
                        // and initTabStatus then gives the stop-city tab its final state, with its
                        // cover and background reset.
                        if ("senior_type_multi_stopcity".equals(tabs_Str.get(currentTab))) {
                            mTabHost.setCurrentTab(0);
                            // Turning direct-only on disables the stop-city tab, and turning it
                            // off enables it.
                            initTabStatus(stopCityTabIndex, !isChecked, true);
                        } else {
                            initTabStatus(stopCityTabIndex, !isChecked, false);
                        }
                    }
                    //2.更新switch状态
                    dealWithNoStopSwitch(isChecked);
                    //3.更新按钮状态
                    updateResetButton();
                }
            };
    /**
     * 是否展示不含税机票
     */
    private CompoundButton.OnCheckedChangeListener unincludeTaxListener =
            new CompoundButton.OnCheckedChangeListener() {
                // Tax switch: it ignores other buttons, logs the change, stores the state and
                // refreshes the reset button.
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (unincludeTaxSwitch == null || !unincludeTaxSwitch.equals(compoundButton)) {
                        return;
                    }
                    if (isChecked) {
                        CtripActionLogUtil.logCode("c_open_uninclude_tax");
                    } else {
                        CtripActionLogUtil.logCode("c_close_uninclude_tax");
                    }
                    //1.更新switch状态
                    dealWithIncludeTaxSwitch(isChecked);
                    //2.更新按钮状态
                    updateResetButton();
                }
            };
    /**
     * 是否隐藏共享航班
     */
    private CompoundButton.OnCheckedChangeListener hideShareListener =
            new CompoundButton.OnCheckedChangeListener() {
                // Hide-share switch: it logs the change, stores the state through
                // dealWithHideShareSwitch and refreshes the reset button.
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        CtripActionLogUtil.logCode("c_open_hideshare");
                    } else {
                        CtripActionLogUtil.logCode("c_close_hideshare");
                    }
                    //1.更新switch状态
                    dealWithHideShareSwitch(isChecked);
                    //2.更新按钮状态
                    updateResetButton();
                }
            };

    /**
     * 判断model是否在list中了
     */
    protected boolean isContains(ArrayList<FlightFilterSimpleDataModel> list, FlightFilterSimpleDataModel model) {
        // Membership is by dataValue, not identity: an option with the same dataValue counts as
        // present. A null list or model gives false, and list entries must have a non-null
        // dataValue.
        if (list == null || model == null) {
            return false;
        }
        Iterator<FlightFilterSimpleDataModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            FlightFilterSimpleDataModel tmpModel = iterator.next();
            //以dataValue作为判断条件
            if (tmpModel.dataValue.equals(model.dataValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从list中移除model
     */
    protected void remove(ArrayList<FlightFilterSimpleDataModel> list, FlightFilterSimpleDataModel model) {
        // Removes the first entry whose dataValue equals the model's. The toggles add an item only
        // when isContains finds no match, and stopping after the first removal keeps the loop
        // index valid.
        if (list == null || model == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            FlightFilterSimpleDataModel tmpModel = list.get(i);
            //以dataValue作为判断条件
            if (tmpModel.dataValue.equals(model.dataValue)) {
                list.remove(i);
                break;
            }
        }
    }
}
