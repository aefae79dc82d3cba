/*
 * Builds a city picker: a top bar with a search field and two tabs, a ListView of city rows, and a
 * side index bar that jumps the list to a section. Callers set the entity, list data, index data
 * and callback, then call initTopLayout, initIndexLayout and updateListLayout. For two business
 * types, updateListLayout rewrites mListData in place, folding the nearby, history and hot
 * sections into placeholder rows with cityID -4, -2 and -3, and gives copies of the lists to the
 * adapter. The inner adapter draws placeholders as grids of clickable cells, -1 rows as section
 * headers and the rest as single rows; each choice is logged and passed to the CityListCallback,
 * which also supplies row positions, row text and refreshes.
 */
package ctrip.android.flight.view.common.view.city;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.utils.ResoucesUtils;
import ctrip.android.flight.data.session.FlightCitySelectSession;
import ctrip.android.flight.model.common.NearAirportModel;
import ctrip.android.flight.sender.common.model.SpecialFunctionCityModel;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.viewmodel.citylist.FlightCityListEntity;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.tab.CtripTabGroupButton;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.util.ListUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightCityView extends LinearLayout {

    /**
     * Wraps one PopupWindow around an inflated view. The window is built once in the constructor
     * and can then be shown and dismissed many times; showPopupWindow reuses one instance until
     * closePopupWindow drops it.
     */
    public class CityPopupWindow {
        private View popupView;
        private PopupWindow popupWindow;
        private TextView popupText;

        public CityPopupWindow(int animationStyle) {
            initPopup(animationStyle);
        }

        /**
         * Wrap-content sizing makes the window as large as the inflated view. An animationStyle of
         * -1 keeps the window's default animation; any other value is passed through unchanged.
         */
        private void initPopup(int animationStyle) {
            popupView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(
                    1510146082, null);
            popupText = (TextView) popupView.findViewById(1510670529);
            popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // The background is a fully transparent color drawable, so the window draws nothing
            // outside its content view while still having a background set.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            if (animationStyle != -1)
                popupWindow.setAnimationStyle(animationStyle);
        }

        /**
         * Places the popup relative to the screen position of v. Only the vertical position uses
         * the anchor's screen location; the horizontal position comes from offsetX alone.
         */
        public void showAt(View v, int offsetX, int offsetY) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);

            int[] popupLocation = new int[2];
            popupLocation[0] = location[0] + offsetX;
            popupLocation[1] = location[1] + offsetY;
            // x ends up 180dp left of offsetX (minus 200dp, plus 20dp), measured from the screen's
            // left edge because of LEFT|TOP gravity. For example, at density 3 with offsetX 900
            // px, x is 900 - 600 + 60 = 360 px.
            int fixedOffsetX = offsetX - DeviceInfoUtil.getPixelFromDip(200);
            popupWindow.showAtLocation(v, Gravity.LEFT | Gravity.TOP, fixedOffsetX + DeviceInfoUtil.getPixelFromDip(20), popupLocation[1]);
            // Tapping anywhere in the popup closes it. The listener is set again on each show and
            // replaces the previous one.
            if (popupView != null) {
                popupView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }

        /**
         * Does nothing when the window is already hidden, so callers can call it before every
         * show.
         */
        public void dismiss() {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    private LinearLayout contentLayout;
    private LinearLayout indexLayout;
    private ListView listView;
    private TextView searchView;
    private RelativeLayout topLayout;

    private BaseAdapter adapter;

    private View backView;

    /**
     * Created lazily by showPopupWindow and set back to null by closePopupWindow.
     */
    private CityPopupWindow popupWindow = null;

    /**
     * Set by initTopLayout. The back button sends a back key to it, and the adapter uses it as the
     * context for near-airport text styles.
     */
    private Activity hostActivity;

    /**
     * Starts as a default entity, so initTopLayout and the listeners can read it before
     * setmEntity. setmEntity replaces the reference, and the tab listener writes the tab type back
     * into it.
     */
    private FlightCityListEntity listEntity = new FlightCityListEntity();

    /**
     * Rows currently shown. updateListLayout edits this list in place, and the item click handler
     * looks rows up here by ListView position, so it has to match the adapter's copy.
     */
    public ArrayList<CityModelForFlightCityList> mListData = new ArrayList();

    private CityListCallback actionListener;

    /**
     * Location city. removeCurrentFromHot drops it from the hot grid, and doActionTrace marks a
     * selection as current only when it is this same cityModel instance.
     */
    protected CityModelForFlightCityList mCurrentLocation;

    /**
     * Rebuilt on each updateListLayout pass from the rows under the nearby header. The adapter
     * receives it as its historyList.
     */
    private ArrayList<CityModelForFlightCityList> nearbyCities = new ArrayList();

    /**
     * Rebuilt on each pass from the rows under the history or current header. The adapter receives
     * it as its specialList, and collectHotCities filters hot cities against it.
     */
    private ArrayList<CityModelForFlightCityList> historyCities = new ArrayList();

    /**
     * Cities removed from the history list before that list is used to filter hot cities.
     */
    private ArrayList<CityModelForFlightCityList> moreHistoryCitiesForHot = new ArrayList();

    private ArrayList<CityModelForFlightCityList> hotCities = new ArrayList();

    /**
     * Extra hot cities placed ahead of the hot rows found in mListData, unless they appear in the
     * filtered history.
     */
    private List<CityModelForFlightCityList> insertDataForHot;

    private FlightCityTabGroupButton tabGroupButton;

    /**
     * City the user picked earlier. Its city and airport codes mark selected grid cells and fill
     * currentIndexs.
     */
    private CityModelForFlightCityList currentModel;

    protected List<String> mIndexData = new ArrayList();

    /**
     * Positions in mListData whose city and airport codes match currentModel. The adapter shows
     * its indicator on these rows.
     */
    private List<Integer> currentIndexs = new ArrayList();

    /**
     * Number of hot cities collected before the location city is removed. getHotCityOffsetIndex
     * reads it.
     */
    private int hotCityCount = 0;

    /**
     * Upper bound on hot grid cells. The default of -1 keeps all of them.
     */
    private int maxHotCitySize = -1;

    /**
     * Every constructor inflates and wires the same view tree through initViews. The top bar is
     * added only later, by initTopLayout.
     */
    public FlightCityView(Context context) {
        super(context);
        initViews();
    }

    public FlightCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FlightCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Call this after setmEntity, because it reads the entity's top layout type, search hint, tab
     * texts and tab type. Both the search field and the right button start a search through the
     * callback, and the back button sends a back key to the activity.
     */
    public void initTopLayout(Activity activity) {
        hostActivity = activity;
        View topView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146081, null);
        topLayout = (RelativeLayout) topView.findViewById(2131624484);
        backView = topLayout.findViewById(1510670524);
        backView.setOnClickListener(clickListener);
        View rightButton = topView.findViewById(1510670526);
        rightButton.setOnClickListener(clickListener);
        searchView = (TextView) topView.findViewById(2131624487);
        tabGroupButton = (FlightCityTabGroupButton) topView.findViewById(1510670527);
        tabGroupButton.setRadioGroupBackground(1510408214);
        tabGroupButton.setAnimViewColor(this.getResources().getColor(1510408222));
        // Type 4097 hides the tabs and type 4098 hides the right button. Any other type keeps both
        // and sets the content area's height from a dimension resource.
        if (listEntity.getmTopLayoutType() == 4097) {
            tabGroupButton.setVisibility(GONE);
        } else if (listEntity.getmTopLayoutType() == 4098) {
            rightButton.setVisibility(GONE);
        } else {
            // The cast requires contentLayout to sit in a RelativeLayout in the inflated layout;
            // only its height is changed.
            RelativeLayout.LayoutParams searchLayoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            searchLayoutParams.height = (int) this.getResources().getDimension(2131165752);
        }
        searchView.setHint(listEntity.getmSearchHint());
        // Texts go in tab order: the left text is tab 0 and the right text is tab 1, which matches
        // the positions the tab listener handles.
        List<String> strings = new ArrayList<>();
        strings.add(listEntity.getmLeftText());
        strings.add(listEntity.getmRightText());
        tabGroupButton.setTabItemArrayText(strings);
        tabGroupButton.setRadioButtonTextStyle(1510605020);
        searchView.requestFocus();
        searchView.setOnClickListener(this.clickListener);
        tabGroupButton.setOnTabItemSelectedListener(tabSelectedListener);
        // Any earlier top bar is removed first, so calling this again replaces the bar instead of
        // stacking a second one.
        contentLayout.removeAllViews();
        contentLayout.addView(topView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The tab listener is already attached. If setting the default tab notifies it, the
        // listener sees the tab type already stored and does nothing.
        tabGroupButton.setDefaultTab(listEntity.getmTabType() == 8193 ? 0 : 1);
    }

    /**
     * Needs initTopLayout to have run, since it measures topLayout, searchView and backView. An
     * open popup is dismissed and shown again at the new position rather than rebuilt.
     */
    public void showPopupWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        } else {
            popupWindow = new CityPopupWindow(2131427974);
        }
        // The x offset is the right edge of the search field plus the back button's width, and
        // showAt then moves it 180dp left. The y offset puts the popup just under the search
        // field.
        popupWindow.showAt(topLayout, (int) (searchView.getX() + searchView.getWidth() + backView.getWidth()), (int) (searchView.getY() + searchView.getHeight()));
    }

    public void closePopupWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Dropping the instance means the next showPopupWindow builds a new window.
            popupWindow = null;
        }
    }

    /**
     * Adds one centered TextView per index entry, in order. With no index data the bar is simply
     * left empty.
     */
    public void initIndexLayout() {
        // Zero height with weight 1 makes all entries share the bar's height equally. The
        // mTouchListener position maths relies on this equal split; one params object is reused
        // for every entry.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F);
        indexLayout.removeAllViews();
        if (mIndexData.size() > 0) {
            int size = mIndexData.size();
            for (int i = 0; i < size; i++) {
                TextView tv = new TextView(CtripBaseApplication.getInstance());
                tv.setText(mIndexData.get(i));
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#148cd6"));
                tv.setTextSize(getResources().getDimension(2131165200));
                tv.setLayoutParams(layoutParams);
                indexLayout.addView(tv);
            }
        }
    }

    /**
     * For business types 4113 and 4114 this first folds the nearby, history and hot sections into
     * one grid row each and recomputes currentIndexs. For every type it then pushes the lists to
     * the adapter. Every row needs a cityModel with a non-null cityName, because the section walks
     * call contains on it.
     */
    public void updateListLayout() {
        if (listEntity.getmBusinessType() == 4113 || listEntity.getmBusinessType() == 4114) {
            // Collapse the nearby section into a single grid row
            nearbyCities.clear();
            // Trace: [nearby header, a, b, history header, c] gives nearbyCities [a, b] and
            // no1index 1. Removing a and b leaves [nearby header, history header, c], and the -4
            // placeholder goes in at 1.
            int no1index = -1;
            for (int i = 0; i < mListData.size(); i++) {
                CityModelForFlightCityList cityListModel = mListData.get(i);
                if (cityListModel.cityModel.cityName.contains("\u90bb\u8fd1")) {
                    no1index = i + 1;
                } else if (no1index != -1 && i > no1index - 1) {
                    if (cityListModel.cityModel.cityName.contains("\u5386\u53f2") ||
                            cityListModel.cityModel.cityName.contains("\u5f53\u524d") ||
                            cityListModel.cityModel.cityName.contains("\u70ed\u95e8")) {
                        break;
                    }
                    nearbyCities.add(cityListModel);
                }
            }

            // Rows are removed only after the walk, so the walk's indices stay valid. The
            // placeholder lands right after the header because every removed row came after it.
            if (nearbyCities.size() > 0) {
                for (CityModelForFlightCityList city : nearbyCities) {
                    mListData.remove(city);
                }
                CityModelForFlightCityList nearbyModel = new CityModelForFlightCityList();
                nearbyModel.cityModel = new FlightCityModel();
                // cityID -4 marks the placeholder. The adapter draws it as a two-column grid of
                // the nearby cities.
                nearbyModel.cityModel.cityID = -4;
                mListData.add(no1index, nearbyModel);
            }

            // Collapse the history/current section into a single grid row
            historyCities.clear();
            int historyIndex = -1;
            for (int rowIndex = 0; rowIndex < mListData.size(); rowIndex++) {
                CityModelForFlightCityList cityListModel = mListData.get(rowIndex);
                // Each history or current header moves historyIndex, and rows between two such
                // headers are still collected. The walk ends at the hot header.
                if (cityListModel.cityModel.cityName.contains("\u5386\u53f2") ||
                        cityListModel.cityModel.cityName.contains("\u5f53\u524d"))
                    historyIndex = rowIndex + 1;
                else if (historyIndex != -1 && rowIndex > historyIndex - 1) {

                    if (cityListModel.cityModel.cityName.contains("\u70ed\u95e8"))
                        break;
                    historyCities.add(cityListModel);
                }
            }
            if (historyCities.size() > 0) {
                for (CityModelForFlightCityList city : historyCities) {
                    mListData.remove(city);
                }
                CityModelForFlightCityList historyModel = new CityModelForFlightCityList();
                historyModel.cityModel = new FlightCityModel();
                // cityID -2 makes the adapter draw a three-column grid of these history cities.
                historyModel.cityModel.cityID = -2;
                mListData.add(historyIndex, historyModel);
            }
            int hotIndex = -1;
            // Refills hotCities and returns the row index just after the hot header, or -1 when
            // there is no hot header.
            hotIndex = collectHotCities(hotIndex);

            if (hotCities.size() > 0) {
                for (CityModelForFlightCityList city : hotCities) {
                    mListData.remove(city);
                }

                // Counted before the location city is removed, so hotCityCount can be one larger
                // than the grid.
                hotCityCount = hotCities.size();
                removeCurrentFromHot();
                CityModelForFlightCityList hotModel = new CityModelForFlightCityList();
                hotModel.cityModel = new FlightCityModel();
                hotModel.cityModel.cityID = -3;
                // Without a hot header no grid row is added, even when hotCities was filled from
                // insertDataForHot.
                if (hotIndex != -1)
                    mListData.add(hotIndex, hotModel);
            }
            // Runs after all folding, so the positions match the final rows. When currentModel is
            // null, the previous currentIndexs is kept.
            if (currentModel != null) {
                List<Integer> indexs = new ArrayList<>();
                for (int index = 0; index < mListData.size(); index++) {
                    FlightCityModel model = mListData.get(index).cityModel;
                    if (model != null) {
                        if (currentModel != null
                                && currentModel.cityModel != null
                                && currentModel.cityModel.cityCode.equals(model.cityCode)
                                && currentModel.cityModel.airportCode.equals(model.airportCode)) {
                            indexs.add(index);
                        }
                    }
                }
                currentIndexs = indexs;
            }
        }
        // The first call picks the callback's adapter, or the built-in one when there is no
        // callback, and attaches it. Later calls reuse that adapter.
        if (adapter == null) {
            adapter = (actionListener != null) ? actionListener.getListAdapter() : (getmAdapter());
            // Only the built-in adapter receives the folded lists. An adapter from the callback
            // gets only the attach or the invalidation.
            if (adapter instanceof CityListAdapter)
                ((CityListAdapter) adapter).setData(mListData, nearbyCities, historyCities, hotCities);
            listView.setAdapter(adapter);
        } else {
            if (adapter instanceof CityListAdapter)
                ((CityListAdapter) adapter).setData(mListData, nearbyCities, historyCities, hotCities);
            // Invalidation makes the ListView drop its current row views and ask the adapter for
            // all of them again.
            adapter.notifyDataSetInvalidated();
        }
    }

    /**
     * Builds hotCities from three sources in order: insertDataForHot, the rows under the hot
     * header, then, for tab type 8193, extra airports of multi-airport cities. It then trims the
     * result to maxHotCitySize. Rows it decides to drop are removed from mListData.
     */
    private int collectHotCities(int hotIndex) {
        hotCities.clear();
        // The history list, minus any city also in moreHistoryCitiesForHot, is what hot cities are
        // checked against. A city in both lists can therefore still appear as a hot city.
        ArrayList<CityModelForFlightCityList> filterHistoryList = removeCitiesFromList(historyCities, moreHistoryCitiesForHot);
        if (insertDataForHot != null) {
            for (CityModelForFlightCityList c : insertDataForHot) {
                if (!containsCity(c.cityModel, filterHistoryList)) {
                    hotCities.add(c);
                }
            }
        }
        List<CityModelForFlightCityList> removes = new ArrayList<>();
        // Scans for the hot header. Every row after it is a candidate until the walk stops.
        for (int rowIndex = 0; rowIndex < mListData.size(); rowIndex++) {
            CityModelForFlightCityList cityListModel = mListData.get(rowIndex);
            if (cityListModel.cityModel.cityName.contains("\u70ed\u95e8"))
                hotIndex = rowIndex + 1;
            else if (hotIndex != -1 && rowIndex > hotIndex - 1) {
                // A row whose name contains an upper-case A or B ends the hot section.
                if (cityListModel.cityModel.cityName.contains("A")
                        || cityListModel.cityModel.cityName.contains("B"))
                    break;
                // A row goes into the grid only if it is not in the filtered history and the limit
                // is not yet reached. Inserted cities count toward that limit.
                if (!containsCity(cityListModel.cityModel, filterHistoryList)
                        && (maxHotCitySize == -1 || hotCities.size() < maxHotCitySize)) {
                    hotCities.add(cityListModel);
                } else {
                    // A skipped row with no airport code is removed from mListData altogether. A
                    // skipped row that has an airport code stays as an ordinary row.
                    if (StringUtil.isEmpty(cityListModel.cityModel.airportCode))
                        removes.add(cityListModel);
                }
            }
        }
        // Only for tab type 8193: expands hot cities with airports from the session's city list
        // 4135.
        if (listEntity != null && listEntity.getmTabType() == 8193) {
            ArrayList<CityModelForFlightCityList> multipleAirportList = FlightCitySelectSession.getInstance().getCityList(
                    4135);
            handleMultipleAirportForHot(filterHistoryList, multipleAirportList);
        }

        // A negative size means no limit
        while (maxHotCitySize >= 0 && hotCities.size() > maxHotCitySize) {
            // Trims from the end, so cities at the front are kept first. For example, with
            // maxHotCitySize 6 and 8 entries the last two go; those without an airport code also
            // leave mListData, the rest stay as ordinary rows.
            int end = hotCities.size() - 1;
            if (StringUtil.isEmpty(hotCities.get(end).cityModel.airportCode))
                removes.add(hotCities.get(end));
            hotCities.remove(end);
        }
        // All removed rows lie after the hot header, so the returned hotIndex still points just
        // past the header.
        mListData.removeAll(removes);
        return hotIndex;
    }

    public void setSelection(int position) {
        listView.setSelection(position);
    }

    /**
     * Set this before initTopLayout. The reference itself is kept, so the tab listener's changes
     * show up in the caller's entity.
     */
    public void setmEntity(FlightCityListEntity listEntity) {
        this.listEntity = listEntity;
    }

    /**
     * Keeps the caller's list. updateListLayout then edits that same list in place.
     */
    public void setmListData(ArrayList<CityModelForFlightCityList> mListData) {
        this.mListData = mListData;
    }

    public void setmIndexData(List<String> mIndexData) {
        this.mIndexData = mIndexData;
    }

    /**
     * Overwritten by updateListLayout whenever currentModel is set.
     */
    public void setmCurrentIndexs(List<Integer> indexs) {
        this.currentIndexs = indexs;
    }

    /**
     * The callback supplies the adapter, row text, index positions and refreshes, and receives
     * clicks. The built-in adapter needs it for every ordinary row's text.
     */
    public void setmActionListener(CityListCallback actionListener) {
        this.actionListener = actionListener;
    }

    public TextView getmSearchView() {
        return searchView;
    }

    public void setCurrentModel(CityModelForFlightCityList model) {
        this.currentModel = model;
    }

    public void setCurrentLocation(CityModelForFlightCityList mCurrentLocation) {
        this.mCurrentLocation = mCurrentLocation;
    }

    /**
     * Returns targetList without the entries whose city and airport codes match an entry in
     * compareList, ignoring case. A null target gives a new empty list.
     */
    public ArrayList<CityModelForFlightCityList> removeCitiesFromList(ArrayList<CityModelForFlightCityList> targetList, ArrayList<CityModelForFlightCityList> compareList) {
        ArrayList<CityModelForFlightCityList> resultList = new ArrayList();
        if (targetList == null) {
            resultList = new ArrayList();
        } else {
            if (compareList != null) {
                resultList.addAll(targetList);
                ArrayList<CityModelForFlightCityList> removeList = new ArrayList();
                for (CityModelForFlightCityList c : targetList) {
                    if (containsCity(c.cityModel, compareList)) {
                        removeList.add(c);
                    }
                }
                resultList.removeAll(removeList);
            } else {
                // With no compare list the target itself is returned, not a copy. Callers that
                // change the result also change the source.
                resultList = targetList;
            }
        }

        return resultList;

    }

    /**
     * Removes the first hot city whose city and airport codes match the location city exactly,
     * case included. Nothing is removed when there is no location.
     */
    private void removeCurrentFromHot() {
        CityModelForFlightCityList target = null;
        if (mCurrentLocation != null) {
            for (CityModelForFlightCityList model : hotCities) {
                if (model.cityModel.cityCode.equals(mCurrentLocation.cityModel.cityCode) && model.cityModel.airportCode.equals(mCurrentLocation.cityModel.airportCode)) {
                    target = model;
                    break;
                }
            }
            if (target != null) {
                hotCities.remove(target);
            }
        }
    }

    /**
     * True when any entry matches both codes, ignoring case. A null model or null list gives
     * false. Every entry needs non-null codes.
     */
    private boolean containsCity(FlightCityModel cityModel, ArrayList<CityModelForFlightCityList> cityList) {
        if (cityModel == null || cityList == null) {
            return false;
        } else {
            boolean exists = false;
            for (CityModelForFlightCityList c : cityList) {
                if (c.cityModel.cityCode.equalsIgnoreCase(cityModel.cityCode) &&
                        c.cityModel.airportCode.equalsIgnoreCase(cityModel.airportCode)) {
                    exists = true;
                    break;
                }
            }
            return exists;
        }
    }

    /**
     * Returns hotCityCount - 1 while hot cities exist, otherwise 0. For example, 9 collected
     * cities with the location city then removed leaves 8 in the grid, and this returns 8.
     */
    public int getHotCityOffsetIndex() {
        if (hotCities != null && hotCities.size() > 0) {
            if (hotCityCount > 0) {
                return hotCityCount - 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Handles the search field, the right button and the back button. A fast repeat click is
     * ignored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Logged on every click, before the double-click filter, and for the back button as
            // well.
            CtripActionLogUtil.logCode("c_input_field");
            if (!CheckDoubleClick.isFastDoubleClick()) {
                if (v.getId() == 2131624487 || v.getId() == 1510670526) {
                    if (actionListener != null) {
                        actionListener.processSearchViewClick();
                    }
                } else if (v.getId() == 1510670524) {
                    CtripActionLogUtil.logCode("c_back");
                    if (hostActivity != null) {
                        // Sends a back key with a null event, so the host's onKeyDown must not
                        // read the event.
                        hostActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                    }
                }
            }
        }
    };

    /**
     * Scrolls the list to the section of the touched index entry.
     */
    protected View.OnTouchListener mTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_DOWN: {
                    if (mIndexData.size() > 0) {
                        int h = v.getHeight();
                        if (h <= 0) {
                            // Not laid out yet: estimate the height of the index bar
                            h = (int) getIndexLayoutHeight();
                        }

                        // h / size is integer division, done before the float conversion. For
                        // example, h 1000 with 27 entries gives a step of 37, and a touch at y 500
                        // maps to entry 13.
                        float height = h / mIndexData.size();
                        float startY = event.getY();
                        int position = (int) (startY / height);
                        // Touches above or below the bar clamp to the first or last entry.
                        if (position >= mIndexData.size()) {
                            position = mIndexData.size() - 1;
                        } else if (position < 0) {
                            position = 0;
                        }
                        if (actionListener != null) {
                            int index = actionListener.getPosByTouchIndex(position);
                            // The callback turns the index entry into a list position. A negative
                            // answer scrolls to the top.
                            listView.setSelection(index >= 0 ? index : 0);
                        }

                    }

                }
                break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            // Returning true keeps the index bar receiving the gesture's move events.
            return true;
        }
    };

    /**
     * Handles taps on ordinary rows only; the adapter disables headers and grid rows.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // ListView position is used directly as an index into mListData, so the list must have
            // no header views and must match the adapter's rows.
            FlightCityModel cityModel = mListData.get(position).cityModel;
            HashMap<String, String> extraData = new HashMap<>();
            if (cityModel != null) {
                extraData.put("CityName", cityModel.cityName);
                extraData.put("AirPortCode", cityModel.airportCode);
            }
            CtripActionLogUtil.logCode("c_item", extraData);
            if (cityModel != null) {
                CtripActionLogUtil.logTrace("o_widget_city_selected", "city: " + cityModel.cityName);
                // Type -1 logs Area 3 in the trace.
                doActionTrace(cityModel, -1);
            }
            if (cityModel != null) {
                String key = "c_flight_city_list_click_index";
                logCityClick(key, cityModel.countryEnum == FlightCityModel.CountryEnum.Domestic, cityModel.cityName);
            }
            if (actionListener != null) {
                actionListener.processListItemClick(mListData.get(position));
            }

        }
    };

    protected AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    /**
     * Switching tabs stores 8193 for tab 0 or 8194 for tab 1, asks the callback to rebuild, and
     * scrolls to the top. Tapping the tab already stored does nothing.
     */
    private CtripTabGroupButton.OnTabItemSelectedListener tabSelectedListener = new CtripTabGroupButton.OnTabItemSelectedListener() {

        @Override
        public void onTabItemClicked(int position) {
            if (position == 0) {
                if (listEntity.getmTabType() != 8193) {
                    listEntity.setmTabType(8193);
                    // Without a callback the tab type still changes, but nothing is redrawn.
                    if (actionListener != null) {
                        actionListener.refreshLayout();
                        listView.setSelection(0);
                    }
                }
            } else if (position == 1) {
                if (listEntity.getmTabType() != 8194) {
                    listEntity.setmTabType(8194);
                    if (actionListener != null) {
                        actionListener.refreshLayout();
                        listView.setSelection(0);
                    }
                }
            }

        }
    };

    /**
     * Draws the list from copies of the four lists passed to setData. Rows with cityID -3, -2 and
     * -4 become grids, -1 rows become headers, current or located cities become a single cell, and
     * all others are plain rows.
     */
    class CityListAdapter extends BaseAdapter {
        private List<CityModelForFlightCityList> displayList = new ArrayList<CityModelForFlightCityList>();
        private List<CityModelForFlightCityList> historyList = new ArrayList<CityModelForFlightCityList>();
        private List<CityModelForFlightCityList> specialList = new ArrayList<CityModelForFlightCityList>();
        private List<CityModelForFlightCityList> hotList = new ArrayList<CityModelForFlightCityList>();
        /**
         * Parallel id lists: entry i in each list is the cell, its flag image and its text for
         * column i of a grid row.
         */
        private ArrayList<Integer> cityNameViewIds = new ArrayList<Integer>();
        private ArrayList<Integer> flagViewIds;
        private ArrayList<Integer> textViewIds;

        CityListAdapter() {
            cityNameViewIds.add(1510670513);
            cityNameViewIds.add(1510670516);
            cityNameViewIds.add(1510670519);
            flagViewIds = new ArrayList<Integer>();
            flagViewIds.add(1510670514);
            flagViewIds.add(1510670517);
            flagViewIds.add(1510670520);
            textViewIds = new ArrayList<Integer>();
            textViewIds.add(1510670515);
            textViewIds.add(1510670518);
            textViewIds.add(1510670521);
        }

        /**
         * The clicked cell's tag carries its model, and cells without such a tag ignore clicks.
         * type is the grid's cityID, or -5 for the current-city row; it picks the log key and the
         * trace area.
         */
        private void bindItemClick(View view, final int type) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() instanceof CityModelForFlightCityList) {
                        CityModelForFlightCityList data = (CityModelForFlightCityList) v.getTag();
                        FlightCityModel cityModel = data.cityModel;
                        HashMap<String, String> extraData = new HashMap<>();
                        if (cityModel != null) {
                            extraData.put("CityName", cityModel.cityName);
                            extraData.put("AirPortCode", cityModel.airportCode);
                        }
                        CtripActionLogUtil.logCode("c_item", extraData);
                        if (cityModel != null) {
                            CtripActionLogUtil.logTrace("o_widget_city_selected", "city: " + cityModel.cityName);
                            doActionTrace(cityModel, type);
                        }
                        if (cityModel != null) {
                            String key = "c_flight_city_list_click_history";
                            // Only hot cells use the hot key; history, nearby and current-city
                            // cells all log with the history key.
                            if (type == -3) {
                                key = "c_flight_city_list_click_hot";
                            }
                            logCityClick(key, cityModel.countryEnum == FlightCityModel.CountryEnum.Domestic, cityModel.cityName);
                        }
                        if (actionListener != null)
                            actionListener.processListItemClick(data);
                    }
                }
            });
        }

        /**
         * Shows the airport name, with the distance and a fixed suffix on a second line, each part
         * in its own text style. When distance is "0", no second line is added.
         */
        private void setNearAirportText(TextView textView, NearAirportModel nearAirportModel, int nameColorId, int distanceColorId) {
            String nearAirport = nearAirportModel.displayName;
            String distance = "0".equals(nearAirportModel.distance) ? "" : ("\n" + nearAirportModel.distance + "\u516c\u91cc");
            nearAirport = nearAirport + distance;
            SpannableStringBuilder builder = new SpannableStringBuilder(nearAirport);
            builder.setSpan(new TextAppearanceSpan(hostActivity, nameColorId), 0, nearAirportModel.displayName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new TextAppearanceSpan(hostActivity, distanceColorId), nearAirportModel.displayName.length(), nearAirport.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        }

        /**
         * updateListLayout passes the nearby, history and hot lists in that order. So historyList
         * holds the nearby cities drawn by the -4 row, and specialList holds the history cities
         * drawn by the -2 row.
         */
        public void setData(List<CityModelForFlightCityList> displayList, List<CityModelForFlightCityList> historyList, List<CityModelForFlightCityList> specialList, List<CityModelForFlightCityList> hotList) {
            this.displayList = new ArrayList<CityModelForFlightCityList>(displayList);
            this.historyList = new ArrayList<CityModelForFlightCityList>(historyList);
            this.specialList = new ArrayList<CityModelForFlightCityList>(specialList);
            this.hotList = new ArrayList<CityModelForFlightCityList>(hotList);
        }

        /**
         * Picks the row form from the row's cityID and flags. Grid, header and current-city rows
         * are always built fresh, so only plain rows reuse a recycled view.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CityListViewHolder holder;
            View item = convertView;
            // A recycled grid, header or current-city view carries no holder tag, so holder can be
            // null here. The plain-row branch checks for that and inflates again.
            if (item == null) {
                item = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146077, null);
                holder = new CityListViewHolder();
                bindViewHolder(holder, item);
                item.setTag(holder);
            } else {
                holder = (CityListViewHolder) item.getTag();
            }
            CityModelForFlightCityList model = displayList.get(position);

            // The number of rows is the hot count divided by 3, rounded up. For example, 7 hot
            // cities give 3 rows, and in the last row the cells for indices 7 and 8 are invisible,
            // keeping the columns aligned.
            if (-3 == model.cityModel.cityID) {
                int mount;
                if (hotList.size() % 3 == 0) {
                    mount = hotList.size() / 3;
                } else {
                    mount = hotList.size() / 3 + 1;
                }
                LinearLayout layout = new LinearLayout(getContext());
                item = layout;
                layout.setOrientation(LinearLayout.VERTICAL);
                for (int j = 0; j < mount; j++) {
                    View view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146079, null);
                    // The first grid row has no top padding and later rows get 10dp, which spaces
                    // the rows without a gap under the header.
                    view.setPadding(DeviceInfoUtil.getPixelFromDip(10), j == 0 ? 0 : DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(32), 0);
                    for (int i = 0; i < 3; i++) {
                        View subView = view.findViewById(cityNameViewIds.get(i));
                        TextView nameTextView = (TextView) subView.findViewById(textViewIds.get(i));
                        int index = j * 3 + i;
                        if (index < hotList.size()) {
                            subView.setVisibility(View.VISIBLE);
                            CityModelForFlightCityList cityModelForFlightCityList = hotList.get(index);
                            FlightCityModel cityModel = cityModelForFlightCityList.cityModel;
                            String cityName = FlightCommonUtil.getCityNameForDisplay(cityModel, false);
                            // Names longer than 5 characters get -8 px top padding to move the
                            // text up.
                            if (cityName.length() > 5) {
                                nameTextView.setPadding(0, -8, 0, 0);
                            }
                            nameTextView.setText(cityName);
                            subView.setTag(cityModelForFlightCityList);
                            bindItemClick(subView, -3);
                            // A cell shows as selected when its city and airport codes equal
                            // currentModel's exactly, case included.
                            if (currentModel != null
                                    && currentModel.cityModel != null
                                    && currentModel.cityModel.cityCode.equals(cityModel.cityCode)
                                    && currentModel.cityModel.airportCode.equals(cityModel.airportCode)
                                    ) {
                                nameTextView.setSelected(true);
                            } else {
                                nameTextView.setSelected(false);
                            }
                        } else {
                            subView.setVisibility(View.INVISIBLE);
                        }
                    }
                    layout.addView(view);
                }

            } else if (-2 == model.cityModel.cityID) {
                // Same three-column layout as the hot grid, filled from specialList.
                int spl;
                if (specialList.size() % 3 == 0) {
                    spl = specialList.size() / 3;
                } else {
                    spl = specialList.size() / 3 + 1;
                }
                LinearLayout layout = new LinearLayout(getContext());
                item = layout;
                layout.setOrientation(LinearLayout.VERTICAL);
                for (int j = 0; j < spl; j++) {
                    View view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146079, null);
                    view.setPadding(DeviceInfoUtil.getPixelFromDip(10), j == 0 ? 0 : DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(32), 0);
                    for (int i = 0; i < 3; i++) {
                        View subView = view.findViewById(cityNameViewIds.get(i));

                        ImageView flagView = (ImageView) subView.findViewById(flagViewIds.get(i));
                        TextView nameTextView = (TextView) subView.findViewById(textViewIds.get(i));

                        int index = j * 3 + i;
                        if (index < specialList.size()) {
                            subView.setVisibility(View.VISIBLE);
                            CityModelForFlightCityList cityModelForFlightCityList = specialList.get(index);
                            // Only SpecialFunctionCityModel entries with type 1 get the right-hand
                            // close icon and 4dp spacing. Other cells get icon id 0, which clears
                            // any icon.
                            boolean canDelete = cityModelForFlightCityList instanceof SpecialFunctionCityModel
                                    && ((SpecialFunctionCityModel) cityModelForFlightCityList).type == 1;
                            FlightCityModel cityModel = cityModelForFlightCityList.cityModel;
                            String cityName = FlightCommonUtil.getCityNameForDisplay(cityModel, false);
                            if (cityName.length() > 5) {
                                nameTextView.setPadding(0, -8, 0, 0);
                            }
                            nameTextView.setText(cityName);
                            subView.setTag(cityModelForFlightCityList);
                            int closeIconId = canDelete ? 1510080655 : 0;
                            nameTextView.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(canDelete ? 4 : 0));
                            nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, closeIconId, 0);
                            bindItemClick(subView, -2);
                            if (currentModel != null
                                    && currentModel.cityModel != null
                                    && currentModel.cityModel.cityCode.equals(cityModel.cityCode)
                                    && currentModel.cityModel.airportCode.equals(cityModel.airportCode)
                                    ) {
                                nameTextView.setSelected(true);
                            } else {
                                nameTextView.setSelected(false);
                            }
                            // The location flag is shown only on the first cell, and only when
                            // that entry came from positioning.
                            if (index == 0 && cityModelForFlightCityList.isFromPositionLocation) {
                                flagView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            subView.setVisibility(View.INVISIBLE);
                        }
                    }
                    layout.addView(view);
                }
            } else if (-4 == model.cityModel.cityID) {
                int spl;
                if (historyList.size() % 2 == 0) {
                    spl = historyList.size() / 2;
                } else {
                    spl = historyList.size() / 2 + 1;
                }
                LinearLayout layout = new LinearLayout(getContext());
                item = layout;
                layout.setOrientation(LinearLayout.VERTICAL);
                for (int j = 0; j < spl; j++) {
                    View view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146078, null);
                    view.setPadding(DeviceInfoUtil.getPixelFromDip(10), j == 0 ? 0 : DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(32), 0);
                    for (int i = 0; i < 2; i++) {
                        View subView = view.findViewById(cityNameViewIds.get(i));
                        ImageView flagView = (ImageView) subView.findViewById(flagViewIds.get(i));
                        TextView nameTextView = (TextView) subView.findViewById(textViewIds.get(i));
                        int index = j * 2 + i;
                        if (index < historyList.size()) {
                            CityModelForFlightCityList cityModelForFlightCityList = historyList.get(index);
                            subView.setVisibility(View.VISIBLE);
                            FlightCityModel cityModel = cityModelForFlightCityList.cityModel;
                            String cityName = FlightCommonUtil.getCityNameForDisplay(cityModel, false);
                            if (cityName.length() > 5) {
                                nameTextView.setPadding(0, -8, 0, 0);
                            }
                            nameTextView.setText(cityName);
                            subView.setTag(cityModelForFlightCityList);
                            bindItemClick(subView, -4);
                            if (currentModel != null
                                    && currentModel.cityModel != null
                                    && currentModel.cityModel.cityCode.equals(cityModel.cityCode)
                                    && currentModel.cityModel.airportCode.equals(cityModel.airportCode)
                                    ) {
                                // Near-airport entries get the two-part text instead of the
                                // selected state. The name style differs between the current city
                                // and other cities, while the distance style is the same.
                                if (cityModelForFlightCityList instanceof NearAirportModel) {
                                    setNearAirportText(nameTextView, (NearAirportModel) cityModelForFlightCityList, 2131428799, 1510605018);
                                } else {
                                    nameTextView.setSelected(true);
                                }
                            } else {
                                if (historyList.get(index) instanceof NearAirportModel) {
                                    setNearAirportText(nameTextView, (NearAirportModel) cityModelForFlightCityList, 2131428809, 1510605018);
                                } else {
                                    nameTextView.setSelected(false);
                                }
                            }
                            if (index == 0 && historyList.get(index).isFromPositionLocation) {
                                flagView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            subView.setVisibility(View.INVISIBLE);
                        }
                    }
                    layout.addView(view);
                }
            } else if (model.cityModel.isCurrentCity || model.isFromPositionLocation) {
                item = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146079, null);
                for (int i = 0; i < 3; i++) {
                    View subView = item.findViewById(cityNameViewIds.get(i));
                    ImageView flagView = (ImageView) subView.findViewById(flagViewIds.get(i));
                    TextView nameTextView = (TextView) subView.findViewById(textViewIds.get(i));
                    if (i == 0) {
                        subView.setVisibility(View.VISIBLE);
                        flagView.setVisibility(View.VISIBLE);
                        FlightCityModel cityModel = model.cityModel;
                        String cityName = FlightCommonUtil.getCityNameForDisplay(cityModel, false);
                        if (cityName.length() > 5) {
                            nameTextView.setPadding(0, -8, 0, 0);
                        }
                        nameTextView.setText(cityName);
                        subView.setTag(model);
                        bindItemClick(subView, -5);
                        if (currentModel != null
                                && currentModel.cityModel != null
                                && currentModel.cityModel.cityCode.equals(cityModel.cityCode)
                                && currentModel.cityModel.airportCode.equals(cityModel.airportCode)) {
                            nameTextView.setSelected(true);
                        } else {
                            nameTextView.setSelected(false);
                        }
                    } else {
                        subView.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // Header row with the divider hidden. The arrow shows only when the name is longer
                // than one character, so a single letter such as "A" gets none.
                if (-1 == model.cityModel.cityID) {
                    item = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146080, null);
                    View divide = item.findViewById(2131624492);
                    TextView description = (TextView) item.findViewById(2131624491);
                    View arrow = item.findViewById(1510670522);
                    divide.setVisibility(View.GONE);
                    description.setText(displayList.get(position).cityModel.cityName);
                    if (displayList.get(position).cityModel.cityName.length() > 1) {
                        arrow.setVisibility(View.VISIBLE);
                    } else {
                        arrow.setVisibility(View.GONE);
                    }

                } else {
                    // Covers a recycled view from a grid, header or current-city row, which has no
                    // holder tag.
                    if (holder == null) {
                        item = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146077, null);
                        holder = new CityListViewHolder();
                        bindViewHolder(holder, item);
                        item.setTag(holder);
                    }

                    // A near-airport row right under a plain header gets no top padding, and other
                    // near-airport rows get 10dp. It is drawn as a 37dp card without a divider.
                    if (model instanceof NearAirportModel) {
                        if (position < getCount() && position - 1 > -1) {
                            final CityModelForFlightCityList topTmpModel = displayList.get(position - 1);
                            if (topTmpModel != null && !(topTmpModel instanceof NearAirportModel) && -1 == topTmpModel.cityModel.cityID) {
                                item.setPadding(DeviceInfoUtil.getPixelFromDip(10), 0, DeviceInfoUtil.getPixelFromDip(32), 0);
                            } else {
                                item.setPadding(DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(32), 0);
                            }
                        }

                        holder.divider.setVisibility(View.GONE);
                        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(37));
                        holder.container.setBackgroundResource(2130838074);
                        holder.container.setLayoutParams(params);
                        holder.container.setPadding(DeviceInfoUtil.getPixelFromDip(10), 0, 0, 0);
                    } else {
                        // Padding is reset because a recycled view may still carry near-airport
                        // padding.
                        item.setPadding(0, 0, 0, 0);
                        // The divider is hidden when the next row is a header, so no line sits
                        // above the next section.
                        if (position + 1 < getCount()) {
                            final CityModelForFlightCityList tmpModel = displayList.get(position + 1);
                            if (tmpModel != null && -1 == tmpModel.cityModel.cityID) {
                                holder.divider.setVisibility(View.GONE);
                            } else {
                                holder.divider.setVisibility(View.VISIBLE);
                            }
                        }
                        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(50));
                        holder.container.setLayoutParams(params);
                        holder.container.setBackgroundResource(2130838555);
                        holder.container.setPadding(DeviceInfoUtil.getPixelFromDip(10), 0, 0, 0);
                    }


                    // Text comes from the callback, so the built-in adapter needs actionListener
                    // set before any plain row is drawn.
                    holder.nameView.setText(actionListener.getShowTextByPos(position));
                    // Shows the indicator on rows that updateListLayout found matching the current
                    // city.
                    if (currentIndexs != null && currentIndexs.contains(position)) {
                        holder.indicator.setVisibility(View.VISIBLE);
                    } else {
                        holder.indicator.setVisibility(View.GONE);
                    }
                }

            }
            return item;
        }

        class CityListViewHolder {
            public TextView nameView;
            public ImageView indicator;
            public View divider;
            public View container;
        }

        /**
         * Looks up the plain-row views once per inflation, so recycled rows can skip findViewById.
         */
        private void bindViewHolder(CityListViewHolder holder, View item) {
            holder.nameView = (TextView) item.findViewById(2131624491);
            holder.indicator = (ImageView) item.findViewById(2131624493);
            holder.divider = item.findViewById(2131624492);
            holder.container = item.findViewById(1510670512);
        }

        @Override
        public int getCount() {
            return displayList != null ? displayList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null only when the list is empty. A position out of range still throws.
            return (displayList != null && !displayList.isEmpty()) ? displayList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            final FlightCityModel m = displayList.get(position).cityModel;
            // Header rows (-1) and the -2, -3 and -4 grids are disabled for list clicks, because their
            // cells handle clicks themselves through bindItemClick. A row with a null model is
            // also disabled.
            return m != null ? -1 != m.cityID && -2 != m.cityID && -3 != m.cityID && -4 != m.cityID : false;
        }


    }

    /**
     * Creates the built-in adapter once and stores it in the same field that updateListLayout
     * checks.
     */
    public BaseAdapter getmAdapter() {
        if (adapter == null) {
            adapter = new CityListAdapter();
        }
        return adapter;
    }

    /**
     * Inflates the root layout with the content area, list and index bar. contentLayout is empty
     * until initTopLayout adds the top bar.
     */
    private void initViews() {
        View view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146074, null);
        contentLayout = (LinearLayout) view.findViewById(2131624484);
        indexLayout = (LinearLayout) view.findViewById(2131624384);
        listView = (ListView) view.findViewById(2131624383);
        listView.setOnScrollListener(mScrollListener);
        listView.setOnItemClickListener(itemClickListener);
        indexLayout.setOnTouchListener(mTouchListener);
        this.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Estimates the index bar height when it is not laid out yet: window height minus the status
     * bar, one fixed bar and one or two tab heights. For example, 1920 - 72 - 150 - 132 = 1566, or
     * 1434 for type 4099, which subtracts two tab heights.
     */
    private float getIndexLayoutHeight() {
        int tabNum = listEntity.getmTopLayoutType() == 4099 ? 2 : 1;
        return DeviceUtil.getWindowHeight() - ResoucesUtils.getStatusBarHeight() -
                getResources().getDimension(2131165881) - tabNum * getResources().getDimension(2131165751);
    }

    /**
     * Sends one trace per selection with the city, its airport, whether it is the location city
     * and the screen area it came from.
     */
    public void doActionTrace(FlightCityModel model, int type) {
        JSONObject data = new JSONObject();
        try {
            data.put("TriggerType", FlightBaseServiceFragment.TraceLogTriggerType.ACTION);
            data.put("FlightClass", model.countryEnum == FlightCityModel.CountryEnum.Domestic ? "N" : "I");
            data.put("CityCode", model.cityCode);
            data.put("CityName", model.cityName);
            data.put("AirPortName", model.airportName);
            data.put("AirPortCode", model.airportCode);
            // IsCur compares instances, not codes, so an equal copy of the location city logs "F".
            data.put("IsCur", mCurrentLocation != null
                    && mCurrentLocation.cityModel == model ? "T" : "F");
            // -2 (history grid) maps to Area 1 and -3 (hot grid) to Area 2. List rows (-1), nearby
            // cells (-4) and the current-city cell (-5) keep Area 3.
            int area = 3;
            switch (type) {
                case -2:
                    area = 1;
                    break;
                case -3:
                    area = 2;
                    break;
                default:
                    break;
            }
            data.put("Area", area);
            CtripActionLogUtil.logTrace("O_FLT_CityList", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the click under the given key with isInland 1 for domestic cities and 0 otherwise.
     */
    private void logCityClick(String key, boolean isDomestic, String cityName) {
        Map<String, Object> map = new HashMap<String, Object>();
        int isInland = 0;
        if (isDomestic) {
            isInland = 1;
        }
        map.put("isInland", isInland);
        map.put("cityName", cityName);
        CtripActionLogUtil.logCode(key, map);
    }

    /**
     * Takes effect on the next updateListLayout. A null list makes the full history list filter
     * hot cities.
     */
    public void setMoreHistoryDataForHot(ArrayList<CityModelForFlightCityList> datas) {
        moreHistoryCitiesForHot = datas;
    }

    /**
     * Takes effect on the next updateListLayout. Any negative value means no limit.
     */
    public void setMaxHotCitySize(int size) {
        maxHotCitySize = size;
    }

    /**
     * Takes effect on the next updateListLayout, where these cities lead the hot grid.
     */
    public void setInsertDataForHot(List<CityModelForFlightCityList> datas) {
        insertDataForHot = datas;
    }

    /**
     * For each hot city, inserts its other airports from multipleList right after it. Then, for
     * each history entry without an airport code, prepends its airports to hotCities. In both
     * cases airports already in the history list are left out.
     */
    public void handleMultipleAirportForHot(ArrayList<CityModelForFlightCityList> historyList, ArrayList<CityModelForFlightCityList> multipleList) {
        if (multipleList == null || multipleList.isEmpty()) {
            return;
        }
        // Loops over a copy because insertCitiesAfter adds to hotCities while the loop runs.
        ArrayList<CityModelForFlightCityList> clonedList = (ArrayList<CityModelForFlightCityList>) (ArrayList) ListUtil.cloneList(hotCities);
        ArrayList<CityModelForFlightCityList> filteredList;
        for (CityModelForFlightCityList m : clonedList) {
            filteredList = FlightCommonUtil.getMultipleAirportByCityCode(m.cityModel.cityCode, multipleList);
            filteredList = removeCitiesFromList(filteredList, historyList);
            if (filteredList != null && !filteredList.isEmpty()) {
                insertCitiesAfter(m.cityModel.cityCode, hotCities, filteredList);
            }
        }

        // Each city-level history entry pushes its airports to the front. For example, two such
        // entries with airports [x] and [y, z] give [y, z, x, ...].
        for (CityModelForFlightCityList m : historyList) {
            if (StringUtil.isEmpty(m.cityModel.airportCode)) {
                filteredList = FlightCommonUtil.getMultipleAirportByCityCode(m.cityModel.cityCode, multipleList);
                filteredList = removeCitiesFromList(filteredList, historyList);
                if (filteredList != null && !filteredList.isEmpty()) {
                    hotCities.addAll(0, filteredList);
                }
            }
        }
    }


    /**
     * Inserts all of inserts right after the first entry whose city code matches, ignoring case.
     * Only the first match is used.
     */
    private boolean insertCitiesAfter(String cityCode, ArrayList<CityModelForFlightCityList> srcCities, ArrayList<CityModelForFlightCityList> inserts) {
        boolean isSuccessed = false;
        if (!StringUtil.isEmpty(cityCode) && srcCities != null && !srcCities.isEmpty() && inserts != null && !inserts.isEmpty()) {
            for (int i = 0; i < srcCities.size(); i++) {
                if (cityCode.equalsIgnoreCase(srcCities.get(i).cityModel.cityCode)) {
                    srcCities.addAll(i + 1, inserts);
                    break;
                }
            }
            // Returns true whenever the inputs are non-empty, whether or not a matching city was
            // found.
            isSuccessed = true;
        }
        return isSuccessed;
    }
}
