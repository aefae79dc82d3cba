/*
 * Builds a scrollable city picker with three parts: a top bar holding a search entry, a back
 * button and a two-tab switch; a ListView of cities; and an index strip whose touches scroll that
 * list. Callers fill the view through setters (entity, list data, index data, listener, current
 * city, hot-list options) and then call initTopLayout, initIndexLayout and updateListLayout.
 * initTopLayout reads the entity and the area-search flags, so those setters must run first. For
 * business types 4113 and 4114, updateListLayout moves the nearby, history and hot runs out of
 * mListData into side lists. It leaves sentinel rows (cityID -4, -2, -3, plus -6 for the area
 * panel) that the inner CityListAdapter draws as grids from its own copies. Row, cell and
 * area-chip clicks are logged and handed to the CitySearchListener, and a guide overlay remembered
 * in shared preferences is shown over the area panel until dismissed.
 */
package ctrip.android.flight.view.inquire.widget.city;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.utils.ResoucesUtils;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.data.session.FlightCitySelectSession;
import ctrip.android.flight.model.city.AreaInfoModel;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.model.city.CountryOrAreaFullDataModel;
import ctrip.android.flight.model.city.FlightCityListEntity;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.city.FlightCityModel.CountryEnum;
import ctrip.android.flight.sender.common.model.SpecialFunctionCityModel;
import ctrip.android.flight.model.common.NearAirportModel;
import ctrip.android.flight.util.FlightABTestUtilLocal;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.widget.FlightGuideMattingView;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.tab.CtripTabGroupButton;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.util.ListUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the well-place click callback so that chips in the area panel report back through
 * onWellPlaceItemClick, which the adapter registers on every bind of a -6 row.
 */
public class FlightCityView extends LinearLayout implements FlightPlaceRecyclerView.OnWellPlaceItemClickListener {

    /**
     * Filled by initTopLayout. initView only looks it up, so the top bar stays empty until
     * initTopLayout runs.
     */
    private LinearLayout topContainer;
    private LinearLayout indexLayout;
    private ListView listView;
    public View guidePopView;
    /**
     * Created on the first guide display and reused afterwards. Later displays only swap in the
     * content view.
     */
    public PopupWindow guidePopWindow;
    private RelativeLayout searchLayout;
    private View backButton;
    private TextView searchView;
    // 机票用: 国内还是国际
    private FlightCityTabGroupButton tabGroupButton;

    private Activity activity;
    /**
     * Chosen once, on the first updateListLayout call. Later calls reuse it and only push new data
     * and invalidate.
     */
    private BaseAdapter listAdapter;
    /**
     * Supplies the adapter, the row text, the index-to-position mapping and the refresh after a
     * tab switch. It also receives every selection, so most interactive paths do nothing useful
     * while it is null.
     */
    private CitySearchListener actionListener;
    /**
     * With 9, addMoreHotButton keeps hot entries 0 to 7 and moves the rest behind a "更多" cell. For
     * example, 12 hot cities become 8 cities plus the button, which exactly fills three rows of
     * three.
     */
    private int moreHotThreshold = 9;
    /**
     * Extra cities placed at the head of the hot list by buildHotList, ahead of the cities scanned
     * from the hot section, unless they already appear in the shown history.
     */
    private List<CityModelForFlightCityList> insertDataForHot;
    /**
     * Lets a caller disable the "更多" split, so addMoreHotButton leaves the full hot list in place.
     */
    private boolean showMoreHot = true;
    /**
     * Set to true only in the adapter's getView when a -6 area row is bound. Nothing in this class
     * sets it back to false.
     */
    private boolean wellPlaceShowing = false;

    /**
     * Builds the top bar and attaches it to topContainer. It keeps the activity, which the back
     * button needs. It reads listEntity for the layout type, hint, tab texts and default tab, so
     * setmEntity must be called before it. Otherwise the default entity's values are used.
     */
    public void initTopLayout(Activity activity) {
        this.activity = activity;
        // Inflating with the application context and a null parent means the inflated view gets
        // its size only from the LayoutParams passed to addView below.
        View topView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146081, null);

        searchLayout = (RelativeLayout) topView.findViewById(2131624715);
        backButton = searchLayout.findViewById(1510670455);
        backButton.setOnClickListener(clickListener);
        View searchButton = topView.findViewById(1510670457);
        searchButton.setOnClickListener(clickListener);
        searchView = (TextView) topView.findViewById(2131624718);
        tabGroupButton = (FlightCityTabGroupButton) topView.findViewById(1510670458);
        tabGroupButton.setRadioGroupBackground(1510408217);
        tabGroupButton.setAnimViewColor(getResources().getColor(1510408225));
        // Layout type 4097 drops the tab switch and 4098 drops the search button. Any other type
        // keeps both and instead sets a fixed height on topContainer.
        if (listEntity.getmTopLayoutType() == 4097) {
            tabGroupButton.setVisibility(View.GONE);
        } else if (listEntity.getmTopLayoutType() == 4098) {
            searchButton.setVisibility(View.GONE);
        } else {
            // The cast requires topContainer's parent in the inflated root layout to be a
            // RelativeLayout. Any other parent would raise a ClassCastException here.
            RelativeLayout.LayoutParams topLayoutParam = (RelativeLayout.LayoutParams) topContainer.getLayoutParams();
            topLayoutParam.height = (int) getResources().getDimension(2131165775);
        }

        searchView.setHint(listEntity.getmSearchHint());

        // The list order decides the tab indexes: the left text becomes index 0 and the right text
        // becomes index 1, matching the two branches of tabItemListener.
        List<String> arry = new ArrayList<String>();
        arry.add(listEntity.getmLeftText());
        arry.add(listEntity.getmRightText());

        tabGroupButton.setTabItemArrayText(arry);
        tabGroupButton.setRadioButtonTextStyle(1510605050);
        searchView.requestFocus();
        searchView.setOnClickListener(clickListener);
        tabGroupButton.setOnTabItemSelectedListener(tabItemListener);
        // Clearing first means that calling this method again replaces the bar instead of stacking
        // a second copy under the first.
        topContainer.removeAllViews();
        topContainer.addView(topView, new LayoutParams(-1, -1));
        // Uses the same mapping as tabItemListener: tab type 8193 selects index 0, and any other
        // value selects index 1.
        tabGroupButton.setDefaultTab(listEntity.getmTabType() == 8193 ? 0 : 1);
        // The version B test runs only when both flags are already true, so
        // setIfDataSupportAreaSearch and setCityListType must be called before this method for the
        // area panel to be possible.
        if (ifDataSupportAreaSearch && cityListTypeFlag) {
            countryAreaSearchVersionB = FlightABTestUtilLocal.isSupportCountryOrAreaSearchVersionB();
        }
    }

    /**
     * A small reusable popup anchored near the search bar. Tapping its own content closes it, and
     * outside touches are allowed.
     */
    public class FlightCityPopup {

        private View popupView;

        private PopupWindow popupWindow;

        private TextView titleView;

        public FlightCityPopup(int style) {
            super();
            init(style);
        }

        /**
         * Style -1 means no animation style is set. Any other value is passed straight to
         * setAnimationStyle.
         */
        private void init(int style) {
            Context context = CtripBaseApplication.getInstance();
            popupView = LayoutInflater.from(context).inflate(1510146082, null);
            titleView = (TextView) popupView.findViewById(1510670460);
            popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // Giving the window a background drawable together with setOutsideTouchable lets
            // touches outside the popup dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // -1 表示不设置动画
            if (style != -1) {
                popupWindow.setAnimationStyle(style);
            }
        }


        /**
         * The vertical position is the anchor's screen y plus y. The horizontal position ignores
         * the anchor's screen x and is x minus 180dp, because 200dp is subtracted and 20dp added
         * back. For example, at 3 pixels per dp with x = 900, the popup's left edge lands at 900 -
         * 600 + 60 = 360 px.
         */
        public void show(View view, int x, int y) {
            int[] Loc = new int[2];
            view.getLocationOnScreen(Loc);
            int[] location = new int[2];
            location[0] = Loc[0] + x;
            location[1] = Loc[1] + y;
            int width = x - DeviceInfoUtil.getPixelFromDip(200);
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, width + DeviceInfoUtil.getPixelFromDip(20),
                    location[1]);
            // A fresh click listener is attached on every show, replacing the previous one, so
            // each tap on the content dismisses the current window.
            if (popupView != null) {
                popupView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }

        public void dismiss() {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Holds at most one popup. showPopupWindow reuses it, and closePopupWindow drops it so that
     * the next show builds a new one.
     */
    private FlightCityPopup popup = null;

    /**
     * Reuses an existing popup after dismissing it, so that only one is ever on screen. The anchor
     * point is the right edge of the search text plus the back button's width, at the bottom of
     * the search text. For example, a search view at x = 120 with width 700, beside a 100 px back
     * button, gives rightX = 920.
     */
    public void showPopupWindow() {
        if (popup != null) {
            popup.dismiss();
        } else {
            popup = new FlightCityPopup(2131428118);
        }
        int rightX = (int) (searchView.getX() + searchView.getWidth() + backButton.getWidth());
        int rightY = (int) (searchView.getY() + searchView.getHeight());
        popup.show(searchLayout, rightX, rightY);
    }

    public void closePopupWindow() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    /**
     * Rebuilds the index strip from mIndexData. It must be called after setmIndexData and again
     * whenever the index data changes.
     */
    public void initIndexLayout() {
        // Height 0 with weight 1 gives every entry an equal share of the strip's height.
        // mTouchListener relies on this when it maps a touch y to an entry by dividing the height
        // evenly.
        LayoutParams layoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
        indexLayout.removeAllViews();
        if (mIndexData.size() > 0) {
            int size = mIndexData.size();
            for (int i = 0; i < size; i++) {
                TextView indexItem = new TextView(CtripBaseApplication.getInstance());
                indexItem.setText(mIndexData.get(i));
                indexItem.setGravity(Gravity.CENTER);
                indexItem.setTextColor(Color.parseColor("#148cd6"));
                indexItem.setTextSize(getResources().getDimension(2131165200));
                indexItem.setLayoutParams(layoutParam);
                indexLayout.addView(indexItem);
            }
        }
    }

    /**
     * Regroups mListData in place and then hands it to the adapter. Because setmListData stores
     * the caller's list without copying, the caller's list is changed as well. Only business types
     * 4113 and 4114 are regrouped; any other type goes straight to the adapter step.
     */
    public void updateListLayout() {
        if (listEntity.getmBusinessType() == 4113
                || listEntity.getmBusinessType() == 4114) {
            // 邻近机场收到一行中显示 (cityID -4)
            nearbyList.clear();
            // index1 becomes the position just after the last row whose name contains "邻近". Rows
            // after it are collected until one contains "历史" or "热门". For example, [邻近, N1, N2,
            // 历史, H1] gives index1 = 1 and nearbyList [N1, N2].
            int index1 = -1;
            for (int i=0;i<mListData.size(); i++) {
                CityModelForFlightCityList cityItem = mListData.get(i);
                if (cityItem.cityModel.cityName.contains("邻近")) {
                    index1 = i + 1;
                } else {
                    if(index1 != -1 && i > index1 - 1){
                        if(cityItem.cityModel.cityName.contains("历史") || cityItem.cityModel.cityName.contains("热门")) {
                            break;
                        } else {
                            nearbyList.add(cityItem);
                        }
                    }
                }
            }
            // Removing by object drops the first equal entry for each collected row. The -4 row is
            // then inserted where the run began. The example above becomes [邻近, -4, 历史, H1].
            if(nearbyList.size() > 0) {
                for(CityModelForFlightCityList item:nearbyList) {
                    mListData.remove(item);
                }
                if(index1 > -1) {
                    CityModelForFlightCityList nearbyItem = new CityModelForFlightCityList();
                    nearbyItem.cityModel = new FlightCityModel();
                    nearbyItem.cityModel.cityID = -4;
                    mListData.add(index1, nearbyItem);
                }
            }
            // index2 becomes the position after the last row containing "历史" or named exactly
            // "当前定位". Collection stops at the first row containing "热门", so the history run is the
            // gap between those markers.
            int index2 = -1;
            // 历史城市收到一行中显示 (cityID -2)
            historyList.clear();
            for ( int i = 0; i < mListData.size(); i++) {
                CityModelForFlightCityList cityItem = mListData.get(i);
                if (cityItem.cityModel.cityName.contains("历史") || cityItem.cityModel.cityName.equals("当前定位")) {
                    index2 = i + 1;
                } else {
                    if(index2 != -1 && i > index2 -1){
                        if(cityItem.cityModel.cityName.contains("热门")) {
                            break;
                        } else {
                            historyList.add(cityItem);
                        }
                    }
                }
            }
            if(historyList.size() > 0) {
                for(CityModelForFlightCityList item:historyList) {
                    mListData.remove(item);
                }
                if(index2 > -1) {
                    CityModelForFlightCityList historyItem = new CityModelForFlightCityList();
                    historyItem.cityModel = new FlightCityModel();
                    historyItem.cityModel.cityID = -2;
                    // add at an index beyond size() throws IndexOutOfBoundsException, so the
                    // history row is skipped when the computed slot falls past the end of the
                    // list.
                    if (index2 <= mListData.size()) {
                        mListData.add(index2, historyItem);
                    }
                }
            }
            // 热门城市收到一行中显示 (cityID -3)
            int index3 = buildHotList(-1);
            if (hotList.size() > 0) {
                for(CityModelForFlightCityList item: hotList) {
                    mListData.remove(item);
                }
                // Records the hot count before the current location is removed and the "更多" split
                // is applied. getHotCityOffsetIndex reads it unless the session supplies its own
                // original size.
                hotCityOffset = hotList.size();
                // The current location is taken out first, so moreHotThreshold applies to the
                // cities that actually remain.
                removeCurrentLocationFromHot();
                addMoreHotButton();
                if (index3 > -1 ) {
                    CityModelForFlightCityList nearbyItem = new CityModelForFlightCityList();
                    nearbyItem.cityModel = new FlightCityModel();
                    nearbyItem.cityModel.cityID = -3;
                    mListData.add(index3, nearbyItem);
                }
            }

            // 全球/地区精选 (cityID -6)
            if (isCountryAreaSearchActive() && FlightCitySelectSession.getInstance().isCountryOrAreaDataValid()) {
                CityModelForFlightCityList cityForWorld = new CityModelForFlightCityList();
                cityForWorld.cityModel = new FlightCityModel();
                cityForWorld.cityModel.cityID = -6;
                int indexForGlobal = 0;
                if (index3 > -1) {
                    indexForGlobal = index3 + 1;
                } else if (index2 > -1) {
                    indexForGlobal = index2 + 1;
                } else if (index1 > -1) {
                    indexForGlobal = index1 + 1;
                }
                mListData.add(indexForGlobal, cityForWorld);
            }

            // Recomputes every position whose city and airport codes both match the current city.
            // The adapter uses these positions to show the arrow. When currentModel is null, the
            // list from setmCurrentIndexs or the previous pass is kept.
            if (currentModel != null) {
                List<Integer> m_currentIndexes = new ArrayList<Integer>();
                for (int i = 0; i < mListData.size(); i++) {
                    CityModelForFlightCityList cityItem = mListData.get(i);
                    FlightCityModel targetCity = cityItem.cityModel;
                    if (targetCity != null && currentModel.cityModel != null
                            && currentModel.cityModel.cityCode.equals(targetCity.cityCode)
                            && currentModel.cityModel.airportCode.equals(targetCity.airportCode)) {
                        m_currentIndexes.add(i);
                    }
                }
                currentIndexes = m_currentIndexes;
            }
        }

        // On the first call, an adapter supplied by the listener wins over the built-in
        // CityListAdapter. Only a CityListAdapter receives the side lists, because it keeps its
        // own copies of them.
        if (listAdapter == null) {
            listAdapter = (actionListener != null ? actionListener.getListAdapter(): getmAdapter());
            if(listAdapter instanceof CityListAdapter) {
                ((CityListAdapter) listAdapter).updateData(mListData, nearbyList, historyList, hotList, countryOrAreaData);
            }
            listView.setAdapter(listAdapter);
        } else {
            if(listAdapter instanceof CityListAdapter) {
                ((CityListAdapter) listAdapter).updateData(mListData, nearbyList, historyList, hotList, countryOrAreaData);
            }
            // Later calls push fresh copies into the existing adapter and mark its old views as
            // stale instead of creating a new adapter.
            listAdapter.notifyDataSetInvalidated();
        }
        // The guide check runs on every update, so the overlay keeps being offered until the
        // preference flag is set.
        showGuideIfNeeded();
    }

    /**
     * Posting to the list defers the work until after the list has laid out its rows. That way
     * getWellPlaceView can return the area panel if a -6 row has been bound; when none has been
     * bound, showGuide receives null and does nothing.
     */
    private void showGuideIfNeeded() {
        boolean skipWellPlace = FlightShareprefUtil.getIns().getBoolean(FlightShareprefUtil.KEY_FLIGHT_COUNTRY_AREA_SEARCH_GUIDE, false);
        if (!skipWellPlace && listView != null) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    if(listAdapter != null && listAdapter instanceof CityListAdapter) {
                        showGuide(((CityListAdapter) listAdapter).getWellPlaceView());
                    }

                }
            });
        }
    }

    /**
     * Area search applies only when version B is on and the tab type is 8194, the value set by tab
     * index 1.
     */
    private boolean isCountryAreaSearchActive() {
        return countryAreaSearchVersionB && listEntity.getmTabType() == 8194;
    }

    /**
     * Trip type 4 is excluded, so the "更多" split is never applied for it, even while area search
     * is active.
     */
    private boolean isCountryAreaTrip() {
        return isCountryAreaSearchActive() && tripType != 4;
    }


    /**
     * 热门机场添加更多按钮
     */

    private void addMoreHotButton() {
        // Cleared first so that a second call does not append the same overflow twice.
        moreHotList.clear();

        // The loop starts at threshold - 1 and so keeps one slot free for the button. A hot list
        // of 8 or fewer moves nothing, but the button is still appended.
        if (isCountryAreaTrip() && showMoreHot) {
            for (int i = moreHotThreshold - 1; i < hotList.size(); i++) {
                moreHotList.add(hotList.get(i));
            }
            // removeAll drops every entry equal to a moved one, so a city listed twice disappears
            // from hotList completely.
            hotList.removeAll(moreHotList);
            SpecialFunctionCityModel functionCityModel = new SpecialFunctionCityModel();
            functionCityModel.label = "更多";
            // The label is copied into the cell's cityName, and the grid renderer uses that field
            // for the cell text.
            functionCityModel.cityModel.cityName = functionCityModel.label;
            functionCityModel.type = SpecialFunctionCityModel.EType.MORE_BIN_HOT;
            hotList.add(functionCityModel);
        }
    }

    public boolean isShowWellPlace() {
        return wellPlaceShowing;
    }

    /**
     * Expands the hot list behind the "更多" button. It removes the last SpecialFunctionCityModel
     * found when scanning from the end, appends the held-back cities, and empties moreHotList. The
     * adapter keeps the copy it got in updateData, so the change appears only after the data is
     * passed to the adapter again.
     */
    public void fillHotDataMore() {
        ArrayList<CityModelForFlightCityList> deleteList = new ArrayList<>();
        for (int index = hotList.size() - 1; index >= 0; index--) {
            if (hotList.get(index) instanceof SpecialFunctionCityModel) {
                deleteList.add(hotList.get(index));
                break;
            }
        }
        hotList.removeAll(deleteList);
        hotList.addAll(moreHotList);
        moreHotList.clear();
    }

    /**
     * Checked by addMoreHotButton on the next updateListLayout pass, so a change here takes effect
     * only when the layout is rebuilt.
     */
    public void setCouldShowMoreBtnHot(boolean couldShow) {
        showMoreHot = couldShow;
    }


    /**
     * Fills hotList and marks rows for deletion from mListData. Cities shown in the history
     * (historyList minus moreHistoryData) are excluded. insertDataForHot entries come first,
     * followed by rows after the last "热门" marker, up to the first row whose name contains "A" or
     * "B". Returns the position after the marker, or the incoming index when there is no marker.
     */
    private int buildHotList(int index) {
        hotList.clear();
        ArrayList<CityModelForFlightCityList> tempList = removeCitiesFromList(historyList, moreHistoryData);
        if (insertDataForHot != null) {
            for (CityModelForFlightCityList city : insertDataForHot) {
                if (!containsCity(city.cityModel, tempList)) {
                    hotList.add(city);
                }
            }
        }
        List<CityModelForFlightCityList> needDeleteList = new ArrayList<>();
        for (int i = 0; i < mListData.size(); i++) {
            CityModelForFlightCityList cityItem = mListData.get(i);
            if (cityItem.cityModel.cityName.contains("热门")) {
                index = i + 1;
            } else {
                if (index != -1 && i > index - 1) {
                    if (cityItem.cityModel.cityName.contains("A") || cityItem.cityModel.cityName.contains("B")) {
                        break;
                    } else {
                        if (!containsCity(cityItem.cityModel, tempList)) {
                            // When a cap is set, rows beyond it, and rows excluded above, are
                            // marked for deletion only if they have no airportCode. Rows that
                            // carry an airport code stay in mListData. For example, with a cap of
                            // 6 and 7 eligible rows, the 7th is dropped from the list only if its
                            // airportCode is empty.
                            if (maxHotCitySize == -1 || hotList.size() < maxHotCitySize) {
                                hotList.add(cityItem);
                            } else {
                                if (StringUtil.isEmpty(cityItem.cityModel.airportCode)) {
                                    needDeleteList.add(cityItem);
                                }
                            }
                        } else {
                            if (StringUtil.isEmpty(cityItem.cityModel.airportCode)) {
                                needDeleteList.add(cityItem);
                            }
                        }
                    }
                }
            }
        }
        // Tab type 8193 also expands multi-airport cities, using the session's list for key 4135.
        if (listEntity != null && listEntity.getmTabType() == 8193) {
            ArrayList<CityModelForFlightCityList> multip_list = FlightCitySelectSession.getInstance().getCityList(4135);
            handleMultipleAirportForHot(tempList, multip_list);
        }
        // maxHotCitySize 为 -1 时不限制数量
        while (maxHotCitySize != -1 && hotList.size() > maxHotCitySize) {
            int last = hotList.size() - 1;
            if (StringUtil.isEmpty(hotList.get(last).cityModel.airportCode))
                needDeleteList.add(hotList.get(last));
            hotList.remove(last);
        }
        // Removal happens in one pass after the scan, so the positions used during the scan stay
        // valid.
        mListData.removeAll(needDeleteList);
        return index;
    }

    public void setSelection(int position) {
        listView.setSelection(position);
    }

    /**
     * Must be called before initTopLayout and updateListLayout, which both read the entity.
     */
    public void setmEntity(FlightCityListEntity mEntity) {
        this.listEntity = mEntity;
    }

    /**
     * Stores the reference without copying. updateListLayout later removes and inserts rows in
     * this same list.
     */
    public void setmListData(ArrayList<CityModelForFlightCityList> mListData) {
        this.mListData = mListData;
    }

    public void setmIndexData(List<String> mIndexData) {
        this.mIndexData = mIndexData;
    }

    /**
     * Replaced by updateListLayout whenever a current model is set, so this value matters only
     * when currentModel is null.
     */
    public void setmCurrentIndexs(List<Integer> mCurrentIndexs) {
        this.currentIndexes = mCurrentIndexs;
    }

    public void setmActionListener(CitySearchListener mActionListener) {
        this.actionListener = mActionListener;
    }

    public TextView getmSearchView() {
        return searchView;
    }

    public void setCurrentModel(CityModelForFlightCityList mCurrentModel) {
        this.currentModel = mCurrentModel;
    }

    public void setCurrentLocation(CityModelForFlightCityList mCurrentLocation) {
        this.mCurrentLocation = mCurrentLocation;
    }

    public void setWellChosePlaceData(CountryOrAreaFullDataModel data) {
        this.countryOrAreaData = data;
    }

    public void setIfDataSupportAreaSearch(boolean ifDataSupportAreaSearch) {
        this.ifDataSupportAreaSearch = ifDataSupportAreaSearch;
    }

    /**
     * Any non-zero flag turns area search eligibility on. initTopLayout reads it, so it must be
     * set before that call.
     */
    public void setCityListType(int flag) {
        this.cityListTypeFlag = (flag != 0);
    }

    /**
     * Trip type 4 blocks the "更多" split (see isCountryAreaTrip).
     */
    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    /**
     * Shared by the search text, the search button and the back button. The input-field event is
     * logged for every click, including back and ignored double-clicks. Back is forwarded as a
     * KEYCODE_BACK onKeyDown with a null event, and only after initTopLayout has stored the
     * activity.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logCode("c_input_field");
            if (!CheckDoubleClick.isFastDoubleClick()) {
                if (v.getId() == 2131624718 || v.getId() == 1510670457) {

                    if (actionListener != null) {
                        actionListener.processSearchViewClick();
                    }
                } else if (v.getId() == 1510670455) {
                    CtripActionLogUtil.logCode("c_back");
                    if (activity != null) {
                        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                    }
                }
            }
        }
    };

    /**
     * Acts only when the tab actually changes. Tab 0 sets type 8193 and turns version B off, and
     * tab 1 sets type 8194 and asks the A/B switch again; in both cases the version B flag changes
     * only when the data supports area search. The tab type is stored even without a listener, but
     * the refresh and the jump to the top need one.
     */
    private CtripTabGroupButton.OnTabItemSelectedListener tabItemListener = new CtripTabGroupButton
            .OnTabItemSelectedListener() {

        @Override
        public void onTabItemClicked(int index) {
            if (index == 0) {
                if (listEntity.getmTabType() != 8193) {
                    listEntity.setmTabType(8193);
                    if (actionListener != null) {
                        if (ifDataSupportAreaSearch) {
                            countryAreaSearchVersionB = false;
                        }
                        actionListener.refreshLayout();
                        listView.setSelection(0);
                    }
                }
            } else if (index == 1) {
                if (listEntity.getmTabType() != 8194) {
                    listEntity.setmTabType(8194);
                    if (actionListener != null) {
                        if (ifDataSupportAreaSearch) {
                            countryAreaSearchVersionB = FlightABTestUtilLocal.isSupportCountryOrAreaSearchVersionB();
                        }
                        actionListener.refreshLayout();
                        listView.setSelection(0);
                    }
                }
            }
        }
    };

    /**
     * Handles taps on plain list rows. The position indexes mListData, which relies on that list
     * matching the copy the adapter received at the last update. The trace uses type -1, which
     * doActionTrace records as Area 3.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            FlightCityModel cityModel = mListData.get(position).cityModel;
            HashMap<String, Object> map = new HashMap<>();
            if (cityModel != null) {
                map.put("CityName", cityModel.cityName);
                map.put("AirPortCode", cityModel.airportCode);
            }
            CtripActionLogUtil.logCode("c_item", map);

            if (cityModel != null) {
                CtripActionLogUtil.logTrace("o_widget_city_selected", "city: " + cityModel.cityName);
                doActionTrace(cityModel, -1);
            }

            if(cityModel != null) {
                logFlightCityClick("c_flight_city_list_click_index", cityModel.countryEnum == CountryEnum.Domestic, cityModel.cityName);
            }

            if (actionListener != null) {
                actionListener.processListItemClick(mListData.get(position));
            }
        }
    };

    // 右侧定位index的touch事件
    protected View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            switch (event.getAction()) {
                // 当用户按下或滑动时
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    if (mIndexData.size() > 0) {
                        // 获得当前用户触碰的index索引
                        int level = mIndexData.size();
                        if (level > 0) {
                            int height = v.getHeight();
                            // Before layout the view height is 0, so an estimate derived from the
                            // window size is used instead.
                            int indexLength = height > 0 ? height : (int) getIndexLayoutHeight();
                            int current = (int) (event.getY() / (indexLength / level));
                            // 防止数组越界
                            if (current >= mIndexData.size()) {
                                current = mIndexData.size() - 1;
                            } else if (current < 0) {
                                current = 0;
                            }

                            if (actionListener != null) {
                                int pos_listview = actionListener.getPosByTouchIndex(current);
                                // A negative position from the listener falls back to the top of
                                // the list.
                                listView.setSelection((pos_listview >= 0) ? pos_listview : 0);
                            }
                        }
                    }
                    break;
            }
            // Returning true consumes every event, including up and cancel, so the strip never
            // passes touches to views below it.
            return true;
        }
    };

    /**
     * Side lists filled by updateListLayout. They hold the rows that were pulled out of mListData
     * and are drawn as grids under the -4, -2 and -3 sentinels.
     */
    private ArrayList<CityModelForFlightCityList> nearbyList = new ArrayList<>();
    private ArrayList<CityModelForFlightCityList> historyList = new ArrayList<>();
    /**
     * Replaced through setMoreHistoryDataForHot. Cities listed here are left out of the history
     * exclusion that buildHotList applies to the hot list.
     */
    private ArrayList<CityModelForFlightCityList> moreHistoryData = new ArrayList<>();
    private ArrayList<CityModelForFlightCityList> hotList = new ArrayList<>();
    /**
     * Hot cities held back behind the "更多" cell until fillHotDataMore appends them.
     */
    private ArrayList<CityModelForFlightCityList> moreHotList = new ArrayList<>();

    /**
     * Draws mListData rows using snapshots taken in updateData. View type 1 is the area panel, and
     * type 0 covers plain rows, titles, the current-location row and the three grid rows.
     */
    class CityListAdapter extends BaseAdapter {
        private List<CityModelForFlightCityList> cityList = new ArrayList<>();
        private List<CityModelForFlightCityList> nearbyData = new ArrayList<>();
        private List<CityModelForFlightCityList> historyData = new ArrayList<>();
        private List<CityModelForFlightCityList> hotData = new ArrayList<>();
        private CountryOrAreaFullDataModel countryAreaData = new CountryOrAreaFullDataModel();

        /**
         * cellIds, iconIds and textIds are parallel: column j of a grid row uses the j-th id from
         * each list.
         */
        private ArrayList<Integer> cellIds = new ArrayList<Integer>();

        private ArrayList<Integer> iconIds;

        private ArrayList<Integer> textIds;

        class CityItemHolder {
            public TextView titleText;

            public ImageView arrow;

            public View divider;

            public View container;
        }

        CityListAdapter() {
            cellIds.add(1510670444);
            cellIds.add(1510670447);
            cellIds.add(1510670450);
            iconIds = new ArrayList<>();
            iconIds.add(1510670445);
            iconIds.add(1510670448);
            iconIds.add(1510670451);
            textIds = new ArrayList<>();
            textIds.add(1510670446);
            textIds.add(1510670449);
            textIds.add(1510670452);
        }

        /**
         * The type is passed to doActionTrace and also selects the click event code. -3 logs the
         * hot code, and every other type, including nearby (-4) and current location (-5), logs
         * the history code.
         */
        private void bindItemClick(View column, int type) {
            column.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (v.getTag() instanceof CityModelForFlightCityList) {
                        CityModelForFlightCityList mItem = (CityModelForFlightCityList) v.getTag();

                        FlightCityModel cityModel = mItem.cityModel;
                        HashMap<String, Object> map = new HashMap<>();
                        if (cityModel != null) {
                            map.put("CityName", cityModel.cityName);
                            map.put("AirPortCode", cityModel.airportCode);
                        }
                        CtripActionLogUtil.logCode("c_item", map);

                        if (cityModel != null) {
                            CtripActionLogUtil.logTrace("o_widget_city_selected", "city: " + cityModel.cityName);
                            doActionTrace(cityModel, type);
                        }

                        if(cityModel != null) {
                            String code = (type == -3)?"c_flight_city_list_click_hot":"c_flight_city_list_click_history";
                            logFlightCityClick(code, cityModel.countryEnum == CountryEnum.Domestic, cityModel.cityName);
                        }

                        if (actionListener != null) {
                            actionListener.processListItemClick(mItem);
                        }
                    }
                }
            });
        }

        /**
         * Builds a two-style label of displayName plus, unless the distance is "0", a new line
         * with the distance in 公里. For example, "X" with distance "35" becomes "X\n35公里", with the
         * title style over [0,1) and the detail style over the rest. With distance "0" the detail
         * span covers an empty range.
         */
        private void setNearAirportText(TextView view, NearAirportModel model, int titleTypeface, int detailsTypeface) {
            String text = model.displayName + ("0".equals(model.distance) ? "" : "\n" + model.distance + "公里");
            SpannableStringBuilder styledText = new SpannableStringBuilder(text);
            TextAppearanceSpan titleSpan = new TextAppearanceSpan(activity, titleTypeface);
            styledText.setSpan(titleSpan, 0, model.displayName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextAppearanceSpan detailsSpan = new TextAppearanceSpan(activity, detailsTypeface);
            styledText.setSpan(detailsSpan, model.displayName.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(styledText);
        }


        /**
         * The lists are copied, so later edits to the view's lists do not reach the adapter until
         * the next call. The area data is kept by reference.
         */
        public void updateData(List<CityModelForFlightCityList> cityList, List<CityModelForFlightCityList> nearbyData,
                               List<CityModelForFlightCityList> historyData, List<CityModelForFlightCityList> hotData, CountryOrAreaFullDataModel areaFullDataModel) {
            this.cityList = new ArrayList<>(cityList);
            this.nearbyData = new ArrayList<>(nearbyData);
            this.historyData = new ArrayList<>(historyData);
            this.hotData = new ArrayList<>(hotData);
            this.countryAreaData = areaFullDataModel;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * A -6 row gets type 1 only while area search is active and the session's area data is
         * valid. Otherwise it is type 0 and is drawn by the plain-row branch.
         */
        @Override
        public int getItemViewType(int position) {
            CityModelForFlightCityList cityItem = cityList.get(position);

            if (isCountryAreaSearchActive() && FlightCitySelectSession.getInstance().isCountryOrAreaDataValid() && -6 == cityItem.cityModel.cityID) {
                return 1;
            } else {
                return 0;
            }
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            switch (getItemViewType(position)) {
                // 全球/地区精选
                case 1: {
                    // initDatas runs only when the panel is first created, but resetDatas and
                    // listener registration run on every bind. The last bound holder is kept for
                    // the guide overlay.
                    WellPlaceHolder wellPlaceHolder;
                    if (convertView != null && convertView.getTag() instanceof WellPlaceHolder) {
                        wellPlaceHolder = (WellPlaceHolder) convertView.getTag();
                    } else {
                        wellPlaceHolder = new WellPlaceHolder();
                        wellPlaceHolder.create();
                        wellPlaceHolder.placeView.initDatas(countryAreaData);
                        convertView = wellPlaceHolder.placeView;
                        convertView.setTag(wellPlaceHolder);
                    }
                    wellPlaceHolder.placeView.regiestListener(FlightCityView.this);
                    wellPlaceHolder.placeView.resetDatas(countryAreaData);
                    wellPlaceShowing = true;
                    this.wellPlaceHolder = wellPlaceHolder;
                }
                break;
                case 0: {
                    // A holder view is prepared first, but the grid, current-location and title
                    // branches build fresh views and discard it. Only plain rows reuse
                    // convertView.
                    CityItemHolder cityItemHolder;
                    if (convertView != null && convertView.getTag() instanceof CityItemHolder) {
                        cityItemHolder = (CityItemHolder) convertView.getTag();
                    } else {
                        convertView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(
                                1510146077, null);
                        cityItemHolder = new CityItemHolder();
                        initHolder(cityItemHolder, convertView);
                        convertView.setTag(cityItemHolder);
                    }

                    CityModelForFlightCityList item = cityList.get(position);
                    if (-3 == item.cityModel.cityID) {
                        // The row count is the ceiling of size / 3. For example, 8 hot cities give
                        // 3 rows, and the last row shows 2 cells with the third cell invisible.
                        int line = hotData.size() % 3 == 0 ? (hotData.size() / 3) : (hotData.size() / 3 + 1);
                        LinearLayout wrapper = new LinearLayout(getContext());
                        wrapper.setOrientation(LinearLayout.VERTICAL);
                        convertView = wrapper;
                        for (int i = 0; i < line; i++) {
                            View row = LayoutInflater.from(CtripBaseApplication.getInstance())
                                    .inflate(1510146079, null);
                            // The first row gets no top padding, so the grid starts flush with the
                            // row above it.
                            row.setPadding(DeviceInfoUtil.getPixelFromDip(10), i == 0 ? 0 : DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(32), 0);
                            for (int j = 0; j < 3; j++) {
                                View columnLayout = row.findViewById(cellIds.get(j));
                                TextView textView = (TextView) columnLayout.findViewById(textIds.get(j));
                                int pos = i * 3 + j;
                                if (pos < hotData.size()) {
                                    columnLayout.setVisibility(View.VISIBLE);
                                    CityModelForFlightCityList citylist = hotData.get(pos);
                                    // The "更多" cell gets a trailing drawable with a 4dp gap, and
                                    // ordinary cells get neither.
                                    boolean isMoreBtn = citylist instanceof SpecialFunctionCityModel && ((SpecialFunctionCityModel) citylist).type == SpecialFunctionCityModel.EType.MORE_BIN_HOT;
                                    FlightCityModel city = hotData.get(pos).cityModel;
                                    String cityName = FlightCommonUtil.getCityNameForDisplay(city, false);
                                    // Names longer than 5 characters get a -8 top padding. The
                                    // view is freshly inflated, so the padding never carries over
                                    // to another row.
                                    if (cityName.length() > 5)
                                        textView.setPadding(0, -8, 0, 0);
                                    textView.setText(cityName);
                                    columnLayout.setTag(citylist);

                                    int drawableId = isMoreBtn ? 1510080596 : 0;
                                    textView.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip
                                            (isMoreBtn ? 4 : 0));
                                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);

                                    bindItemClick(columnLayout, -3);
                                    // Highlights the cell whose city and airport codes both match
                                    // the current city.
                                    if (currentModel != null && currentModel.cityModel != null &&
                                            currentModel.cityModel.cityCode.equals(city.cityCode) && currentModel
                                            .cityModel.airportCode.equals(city.airportCode)) {
                                        textView.setSelected(true);
                                    } else {
                                        textView.setSelected(false);
                                    }
                                } else {
                                    columnLayout.setVisibility(View.INVISIBLE);
                                }
                            }
                            wrapper.addView(row);
                        }
                    } else if (-2 == item.cityModel.cityID) {
                        // Same three-column grid as the hot rows. Area entries with an empty
                        // display name fall back to their area name.
                        int line = historyData.size() % 3 == 0 ? (historyData.size() / 3) : (historyData.size() / 3 + 1);
                        LinearLayout wrapper = new LinearLayout(getContext());
                        wrapper.setOrientation(LinearLayout.VERTICAL);
                        convertView = wrapper;
                        for (int i = 0; i < line; i++) {
                            View row = LayoutInflater.from(CtripBaseApplication.getInstance())
                                    .inflate(1510146079, null);
                            row.setPadding(DeviceInfoUtil.getPixelFromDip(10), i == 0 ? 0 : DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(32), 0);
                            for (int j = 0; j < 3; j++) {
                                View columnLayout = row.findViewById(cellIds.get(j));
                                ImageView imageView = (ImageView) columnLayout.findViewById(iconIds.get(j));
                                TextView textView = (TextView) columnLayout.findViewById(textIds.get(j));
                                int pos = i * 3 + j;
                                if (pos < historyData.size()) {
                                    columnLayout.setVisibility(View.VISIBLE);
                                    CityModelForFlightCityList citylist = historyData.get(pos);
                                    boolean isMoreBtn = citylist instanceof SpecialFunctionCityModel && ((SpecialFunctionCityModel) citylist).type == SpecialFunctionCityModel.EType.MORE_BIN_HISTORY;
                                    FlightCityModel city = citylist.cityModel;
                                    String cityName = FlightCommonUtil.getCityNameForDisplay(city, false);
                                    if (StringUtil.emptyOrNull(cityName) && city != null && city.isCountryOrAreaSearch) {
                                        cityName = city.countryNameOrAreaName;
                                    }
                                    if (cityName.length() > 5)
                                        textView.setPadding(0, -8, 0, 0);
                                    textView.setText(cityName);
                                    columnLayout.setTag(citylist);

                                    int drawableId = isMoreBtn ? 1510080596 : 0;
                                    textView.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip
                                            (isMoreBtn ? 4 : 0));
                                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);

                                    bindItemClick(columnLayout, -2);
                                    // History entries also compare the area code and area name, so
                                    // an area pick and a city pick with the same city and airport
                                    // codes are not both highlighted.
                                    if (currentModel != null && currentModel.cityModel != null &&
                                            currentModel.cityModel.cityCode.equals(city.cityCode) && currentModel
                                            .cityModel.airportCode.equals(city.airportCode) && currentModel.cityModel.countryCodeOrAreaCode.equals(city.countryCodeOrAreaCode)
                                            && currentModel.cityModel.countryNameOrAreaName.equals(city.countryNameOrAreaName)) {
                                        textView.setSelected(true);
                                    } else {
                                        textView.setSelected(false);
                                    }
                                    // The location icon is shown only on the first cell, and only
                                    // when that entry came from positioning.
                                    if (pos == 0 && citylist.isFromPositionLocation) {
                                        imageView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    columnLayout.setVisibility(View.INVISIBLE);
                                }
                            }
                            wrapper.addView(row);
                        }
                    } else if (-4 == item.cityModel.cityID) {
                        // 邻近机场，两列显示
                        int line = nearbyData.size() % 2 == 0 ? (nearbyData.size() / 2) : (nearbyData.size() / 2 + 1);
                        LinearLayout wrapper = new LinearLayout(getContext());
                        wrapper.setOrientation(LinearLayout.VERTICAL);
                        convertView = wrapper;
                        for (int i = 0; i < line; i++) {
                            View row = LayoutInflater.from(CtripBaseApplication.getInstance())
                                    .inflate(1510146078, null);
                            row.setPadding(DeviceInfoUtil.getPixelFromDip(10), i == 0 ? 0 : DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(32), 0);
                            for (int j = 0; j < 2; j++) {
                                View columnLayout = row.findViewById(cellIds.get(j));
                                ImageView imageView = (ImageView) columnLayout.findViewById(iconIds.get(j));
                                TextView textView = (TextView) columnLayout.findViewById(textIds.get(j));
                                int pos = i * 2 + j;
                                if (pos < nearbyData.size()) {
                                    CityModelForFlightCityList citylist = nearbyData.get(pos);
                                    columnLayout.setVisibility(View.VISIBLE);
                                    FlightCityModel city = citylist.cityModel;
                                    String cityName = FlightCommonUtil.getCityNameForDisplay(city, false);
                                    if (cityName.length() > 5)
                                        textView.setPadding(0, -8, 0, 0);
                                    textView.setText(cityName);
                                    columnLayout.setTag(citylist);

                                    bindItemClick(columnLayout, -4);
                                    if (currentModel != null && currentModel.cityModel != null &&
                                            currentModel.cityModel.cityCode.equals(city.cityCode) && currentModel
                                            .cityModel.airportCode.equals(city.airportCode)) {
                                        // NearAirportModel entries show the name and distance
                                        // label, with a different title appearance when selected.
                                        // Other nearby entries just toggle the selected state.
                                        if (citylist instanceof NearAirportModel) {
                                            setNearAirportText(textView, (NearAirportModel) citylist, 2131428945, 1510605048);
                                        } else {
                                            textView.setSelected(true);
                                        }
                                    } else {
                                        if (nearbyData.get(i * 2 + j) instanceof NearAirportModel) {
                                            setNearAirportText(textView, (NearAirportModel) citylist, 2131428955, 1510605048);
                                        } else {
                                            textView.setSelected(false);
                                        }
                                    }
                                    if (pos == 0 && nearbyData.get(i * 2 + j).isFromPositionLocation) {
                                        imageView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    columnLayout.setVisibility(View.INVISIBLE);
                                }
                            }
                            wrapper.addView(row);
                        }

                    } else if (item.cityModel.isCurrentCity || item.isFromPositionLocation) {
                        View row = LayoutInflater.from(CtripBaseApplication.getInstance())
                                .inflate(1510146079, null);
                        convertView = row;
                        for (int j = 0; j < 3; j++) {
                            View columnLayout = row.findViewById(cellIds.get(j));
                            ImageView imageView = (ImageView) columnLayout.findViewById(iconIds.get(j));
                            TextView textView = (TextView) columnLayout.findViewById(textIds.get(j));
                            if (j == 0) {
                                columnLayout.setVisibility(View.VISIBLE);
                                imageView.setVisibility(View.VISIBLE);
                                FlightCityModel city = item.cityModel;
                                String cityName = FlightCommonUtil.getCityNameForDisplay(city, false);
                                if (cityName.length() > 5)
                                    textView.setPadding(0, -8, 0, 0);
                                textView.setText(cityName);
                                columnLayout.setTag(item);

                                bindItemClick(columnLayout, -5);
                                if (currentModel != null && currentModel.cityModel != null &&
                                        currentModel.cityModel.cityCode.equals(city.cityCode) && currentModel
                                        .cityModel.airportCode.equals(city.airportCode)) {
                                    textView.setSelected(true);
                                } else {
                                    textView.setSelected(false);
                                }
                            } else {
                                columnLayout.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else if (-1 == item.cityModel.cityID) {
                        View titleView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146080, null);
                        View titleDivider = titleView.findViewById(2131624723);
                        TextView titleTextView = (TextView) titleView.findViewById(2131624722);
                        View containerView = titleView.findViewById(1510670453);
                        convertView = titleView;
                        titleDivider.setVisibility(View.GONE);
                        titleTextView.setText(cityList.get(position).cityModel.cityName);
                        if (cityList.get(position).cityModel.cityName.length() > 1) {
                            containerView.setVisibility(View.VISIBLE);
                        } else {
                            containerView.setVisibility(View.GONE);
                        }

                    } else {

                        if (cityItemHolder == null) {
                            convertView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(
                                    1510146077, null);
                            cityItemHolder = new CityItemHolder();
                            initHolder(cityItemHolder, convertView);
                            convertView.setTag(cityItemHolder);
                        }

                        // Near-airport rows are compact at 37dp. Their top padding is 0 directly
                        // under a -1 title row and 10dp otherwise.
                        if (item instanceof NearAirportModel) {
                            if (position < getCount() && position - 1 > -1) {
                                CityModelForFlightCityList previous = cityList.get(position - 1);
                                if (previous != null && !(previous instanceof NearAirportModel) && previous.cityModel.cityID == -1) {
                                    convertView.setPadding(DeviceInfoUtil.getPixelFromDip(10), 0,
                                            DeviceInfoUtil.getPixelFromDip(32), 0);
                                } else {
                                    convertView.setPadding(DeviceInfoUtil.getPixelFromDip(10), DeviceInfoUtil.getPixelFromDip(10),
                                            DeviceInfoUtil.getPixelFromDip(32), 0);
                                }
                            }
                            cityItemHolder.divider.setVisibility(View.GONE);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(37));
                            cityItemHolder.container.setBackgroundResource(2130838142);
                            cityItemHolder.container.setLayoutParams(params);
                            cityItemHolder.container.setPadding(DeviceInfoUtil.getPixelFromDip(10), 0, 0, 0);
                        } else {
                            // Plain rows are 50dp high. The divider is hidden when the next row is
                            // a -1 title, so no line sits right above a title.
                            convertView.setPadding(0, 0, 0, 0);
                            if (position + 1 < getCount()) {
                                CityModelForFlightCityList pre = cityList.get(position + 1);
                                if (pre != null && pre.cityModel.cityID == -1) {
                                    cityItemHolder.divider.setVisibility(View.GONE);
                                } else {
                                    cityItemHolder.divider.setVisibility(View.VISIBLE);
                                }
                            }
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(50));
                            cityItemHolder.container.setLayoutParams(params);
                            cityItemHolder.container.setBackgroundResource(2130838647);
                            cityItemHolder.container.setPadding(DeviceInfoUtil.getPixelFromDip(10), 0, 0, 0);
                        }
                        // The row text comes from the listener, not from the model, so a plain row
                        // cannot be drawn without an actionListener.
                        cityItemHolder.titleText.setText(actionListener.getShowTextByPos(position));
                        if (currentIndexes != null && currentIndexes.contains(position)) {
                            cityItemHolder.arrow.setVisibility(View.VISIBLE);
                        } else {
                            cityItemHolder.arrow.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            }
            return convertView;
        }

        private void initHolder(CityItemHolder holder, View convertView) {
            holder.titleText = (TextView) convertView.findViewById(2131624722);
            holder.arrow = (ImageView) convertView.findViewById(2131624724);
            holder.divider = convertView.findViewById(2131624723);
            holder.container = convertView.findViewById(1510670443);
        }

        /**
         * Title and grid rows (-1, -2, -3) are disabled, so the list's item click never fires for
         * them. Their cells take clicks through bindItemClick instead. Rows without a cityModel
         * are disabled too.
         */
        @Override
        public boolean isEnabled(int position) {
            CityModelForFlightCityList city = cityList.get(position);
            FlightCityModel cityModel = city.cityModel;
            if (cityModel != null) {
                return -1 != cityModel.cityID &&
                        -2 != cityModel.cityID &&
                        -3 != cityModel.cityID;
            }
            return false;
        }

        @Override
        public int getCount() {
            return cityList != null ? cityList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return cityList == null || cityList.isEmpty() ? null : cityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The last area panel bound by getView. The guide dismiss handlers set it back to null.
         */
        private WellPlaceHolder wellPlaceHolder;

        public View getWellPlaceView() {
            return wellPlaceHolder == null ? null : wellPlaceHolder.placeView;
        }

        class WellPlaceHolder {
            public FlightWellChosenPlaceView placeView;

            public void create() {
                placeView = new FlightWellChosenPlaceView(FlightCityView.this.getContext());
            }
        }
    }

    /**
     * Estimates the strip height when the view has not been measured. It takes the window height
     * minus the status bar and one fixed dimension, then subtracts one top-bar line, or two for
     * layout type 4099.
     */
    private float getIndexLayoutHeight() {
        int topLayoutLine = listEntity.getmTopLayoutType() == 4099 ? 2 : 1;
        return DeviceUtil.getWindowHeight() - ResoucesUtils.getStatusBarHeight() - getResources().getDimension(2131165949)
                - topLayoutLine * getResources().getDimension(2131165774);
    }

    /**
     * Used to drop the current location from the hot list and to set IsCur in traces. IsCur
     * compares by reference, not by codes.
     */
    protected CityModelForFlightCityList mCurrentLocation;

    public ArrayList<CityModelForFlightCityList> mListData = new ArrayList<CityModelForFlightCityList>();

    /**
     * All three constructors run initView, so the list, the index strip and their listeners exist
     * before any setter is called.
     */
    public FlightCityView(Context context) {
        super(context);
        initView();
    }

    public FlightCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FlightCityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Creates the built-in adapter lazily and stores it in listAdapter, which updateListLayout
     * then keeps using.
     */
    public BaseAdapter getmAdapter() {
        if(listAdapter == null) {
            listAdapter = new CityListAdapter();
        }
        return listAdapter;
    }

    private CityModelForFlightCityList currentModel;

    protected List<String> mIndexData = new ArrayList<String>();

    private CountryOrAreaFullDataModel countryOrAreaData;

    protected AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * Inflates the root layout into this LinearLayout and wires the list and strip listeners. The
     * top bar container stays empty until initTopLayout fills it.
     */
    private void initView() {
        View cityView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146074,
                null);
        topContainer = (LinearLayout) cityView.findViewById(2131624715);
        indexLayout = (LinearLayout) cityView.findViewById(2131624604);
        listView = (ListView) cityView.findViewById(2131624603);
        listView.setOnScrollListener(mScrollListener);
        listView.setOnItemClickListener(itemClickListener);
        indexLayout.setOnTouchListener(mTouchListener);

        LayoutParams cityParam = new LayoutParams(-1, -1);
        addView(cityView, cityParam);
    }

    /**
     * -1 means no cap. buildHotList also treats -1 as unlimited when trimming.
     */
    private int maxHotCitySize = -1;

    /**
     * Starts as an empty entity so reads before setmEntity do not fail on a null reference.
     */
    private FlightCityListEntity listEntity = new FlightCityListEntity();

    /**
     * Sends an O_FLT_CityList trace. Area is 1 for history (-2), 2 for hot (-3), 4 for the area
     * panel (-6) and 3 for anything else. For area panel clicks, and for history entries that are
     * area picks, the city code and name are replaced by the area code and name and IsCountry
     * becomes "Y". Any exception is only printed.
     */
    public void doActionTrace(FlightCityModel city, int cityViewType) {
        JSONObject object = new JSONObject();
        try {
            object.put("TriggerType", FlightBaseServiceFragment.TraceLogTriggerType.ACTION);
            object.put("FlightClass", (city.countryEnum == FlightCityModel.CountryEnum.Domestic ? "N" : "I"));
            object.put("CityCode", city.cityCode);
            object.put("CityName", city.cityName);
            object.put("AirPortName", city.airportName);
            object.put("AirPortCode", city.airportCode);
            object.put("IsCur", (mCurrentLocation != null && mCurrentLocation.cityModel == city) ? "T" : "F");
            int area = 1;
            boolean isCountry = false;
            switch (cityViewType) {
                case -2:
                    if (city.isCountryOrAreaSearch) {
                        isCountry = true;
                        object.put("CityCode", city.countryCodeOrAreaCode);
                        object.put("CityName", city.countryNameOrAreaName);
                    }
                    break;
                case -3:
                    area = 2;
                    break;
                case -6:
                    isCountry = true;
                    object.put("CityCode", city.countryCodeOrAreaCode);
                    object.put("CityName", city.countryNameOrAreaName);
                    area = 4;
                    break;
                default:
                    area = 3;
            }
            object.put("Area", area);
            object.put("IsCountry", isCountry ? "Y" : "N");
            CtripActionLogUtil.logTrace("O_FLT_CityList", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 打点方法
    private void logFlightCityClick(String eventCode, boolean isInland, String cityName) {
        Map<String, Object> logData = new HashMap<>();
        logData.put("isInland", isInland?1:0);
        logData.put("cityName", cityName);
        CtripActionLogUtil.logCode(eventCode, logData);
    }


    /**
     * Stores the reference without copying. buildHotList subtracts these cities from historyList
     * before using the history as its exclusion list.
     */
    public void setMoreHistoryDataForHot(ArrayList<CityModelForFlightCityList> moreHistoryData) {
        this.moreHistoryData = moreHistoryData;
    }

    public void setMaxHotCitySize(int maxSize) {
        this.maxHotCitySize = maxSize;
    }

    /**
     * Decides whether the area panel and the "更多" split can appear. It is set in initTopLayout and
     * updated by tab switches.
     */
    private boolean countryAreaSearchVersionB = false;
    private boolean ifDataSupportAreaSearch = false;
    private boolean cityListTypeFlag = false;

    private int tripType;

    /**
     * Set from the hot list size during updateListLayout. getHotCityOffsetIndex replaces it with
     * the session's size when that size is non-zero.
     */
    private int hotCityOffset = 0;

    private List<Integer> currentIndexes = new ArrayList<Integer>();

    public void setInsertDataForHot(List<CityModelForFlightCityList> insertDataForHot) {
        this.insertDataForHot = insertDataForHot;
    }

    /**
     * 把多机场城市下属的机场插入热门列表
     * @param historyList 需排除的城市
     * @param multip_list 多机场数据
     */
    public void handleMultipleAirportForHot(ArrayList<CityModelForFlightCityList> historyList, ArrayList<CityModelForFlightCityList> multip_list) {
        if (multip_list == null || multip_list.isEmpty())
            return;

        ArrayList<CityModelForFlightCityList> listForHot_Compli = (ArrayList<CityModelForFlightCityList>) ListUtil.cloneList(hotList);

        for (CityModelForFlightCityList city : listForHot_Compli) {

            ArrayList<CityModelForFlightCityList> tempList = FlightCommonUtil.getMultipleAirportByCityCode(city.cityModel.cityCode, multip_list);
            //将最近选择列表与插入的城市对比，过滤出不相同的城市
            ArrayList<CityModelForFlightCityList> distincityList = removeCitiesFromList(tempList, historyList);
            //插入多机场到相应的城市
            if (distincityList == null || distincityList.isEmpty()) {
                continue;
            } else {
                insertMultipleAirports(city.cityModel.cityCode, hotList, distincityList);

            }
        }

        for (CityModelForFlightCityList city : historyList) {
            if (StringUtil.isEmpty(city.cityModel.airportCode)) {
                ArrayList<CityModelForFlightCityList> allMultiList = FlightCommonUtil.getMultipleAirportByCityCode(city.cityModel.cityCode, multip_list);
                //防止多机场生成的城市同历史记录城市重复
                ArrayList<CityModelForFlightCityList> outList = removeCitiesFromList(allMultiList, historyList);
                if (outList == null || outList.isEmpty())
                    continue;
                hotList.addAll(0, outList);
            }
        }

    }


    /**
     * 将一整个城市列表插入城市列表中的城市的下面
     * @param cityCodeForSearchView  插入cityCode的城市中
     * @param searchViewCityList 城市列表
     * @param insertList 待插入的城市
     */

    private boolean insertMultipleAirports(String cityCodeForSearchView, ArrayList<CityModelForFlightCityList> searchViewCityList, ArrayList<CityModelForFlightCityList> insertList) {

        // Returns false only for null or empty input. It returns true even when no city code
        // matched and nothing was inserted.
        if (StringUtil.isEmpty(cityCodeForSearchView) || searchViewCityList == null || searchViewCityList.isEmpty() || insertList == null || insertList.isEmpty())
            return false;

        for (int i = 0; i < searchViewCityList.size(); i++) {
            // The case-insensitive match inserts after the first matching city only. For example,
            // airports B1 and B2 for city B in [A, B, C] give [A, B, B1, B2, C].
            if (cityCodeForSearchView.equalsIgnoreCase(searchViewCityList.get(i).cityModel.cityCode)) {
                searchViewCityList.addAll(i + 1, insertList);
                break;
            }
        }

        return true;
    }


    /**
     * 从 sourceList 中去掉 willRemoveList 中已有的城市，返回新列表
     * @param sourceList 源列表
     * @param willRemoveList 要去掉的城市
     */
    public ArrayList<CityModelForFlightCityList> removeCitiesFromList(ArrayList<CityModelForFlightCityList> sourceList, ArrayList<CityModelForFlightCityList> willRemoveList) {
        if (sourceList == null) {
            sourceList = new ArrayList<>();
            return sourceList;
        }
        if (willRemoveList == null)
            return sourceList;
        else {
            ArrayList<CityModelForFlightCityList> copyList = new ArrayList<>();
            copyList.addAll(sourceList);
            ArrayList<CityModelForFlightCityList> removeList = new ArrayList<>();
            for (CityModelForFlightCityList willRemoveCity : sourceList) {
                if (containsCity(willRemoveCity.cityModel, willRemoveList)) {
                    removeList.add(willRemoveCity);
                }
            }
            copyList.removeAll(removeList);
            return copyList;
        }
    }

    /**
     * Removes only the first hot entry whose codes equal the current location's. Unlike
     * containsCity, this comparison is case-sensitive.
     */
    private void removeCurrentLocationFromHot() {
        CityModelForFlightCityList holder = null;
        if (mCurrentLocation != null) {
            for (CityModelForFlightCityList city : hotList) {
                if (city.cityModel.cityCode.equals(mCurrentLocation.cityModel.cityCode)
                        && city.cityModel.airportCode.equals(mCurrentLocation.cityModel.airportCode)) {
                    holder = city;
                    break;
                }
            }
            if (holder != null) {
                hotList.remove(holder);
            }
        }
    }


    /**
     * Returns true when any entry matches both codes, ignoring case. A null city or list counts as
     * not contained.
     */
    private boolean containsCity(FlightCityModel targetCity, ArrayList<CityModelForFlightCityList> cityList) {
        if (targetCity == null || cityList == null)
            return false;
        for (CityModelForFlightCityList cm : cityList) {
            if (cm.cityModel.cityCode.equalsIgnoreCase(targetCity.cityCode) && cm.cityModel.airportCode.equalsIgnoreCase(targetCity.airportCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A non-zero original size from the session replaces the stored offset. The result is offset -
     * 1 when hot cities exist and the offset is positive, otherwise 0; for example, an offset of 9
     * gives 8.
     */
    public int getHotCityOffsetIndex(int tripType) {
        int originHotDataSize = FlightCitySelectSession.getInstance().getOriginHotDataSize(tripType);
        if (originHotDataSize != 0) {
            hotCityOffset = originHotDataSize;
        }

        return (hotList != null && hotList.size() > 0 && hotCityOffset > 0) ? hotCityOffset - 1 : 0;
    }

    /**
     * Turns an area chip click into a Global list item carrying the area code and name, and sends
     * it to the listener like any other selection. A null model is ignored.
     */
    @Override
    public void onWellPlaceItemClick(View view, AreaInfoModel model) {
        if (model != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("areaName", model.areaName);
            map.put("areaCode", model.areaCode);
            map.put("areaType", model.areaType);
            CtripActionLogUtil.logTrace("dev_country_and_area_click_item", map);
            CityModelForFlightCityList cityItem = new CityModelForFlightCityList();
            cityItem.cityModel.isCountryOrAreaSearch = true;
            cityItem.cityModel.countryCodeOrAreaCode = model.areaCode;
            cityItem.cityModel.countryNameOrAreaName = model.areaName;
            cityItem.cityModel.countryEnum = CountryEnum.Global;

            if (actionListener != null) {
                actionListener.processListItemClick(cityItem);
            }
        }

    }

    /**
     * Inflates the overlay once and repositions it on every call, then shows it full screen. If
     * anything fails, the preference flag is set, so the guide is not attempted again.
     */
    private void showGuide(final View view) {
        try {
            if (view != null) {
                if (guidePopView == null) {
                    guidePopView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146085, null,false);
                }
                positionGuide(view, guidePopView);
                if(guidePopWindow ==null){
                    guidePopWindow = new PopupWindow(guidePopView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                }else {
                    guidePopWindow.setContentView(guidePopView);
                }
                guidePopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        } catch (Exception e) {
            LogUtil.d("ssa_show_country_guide_" + e.getMessage());
            FlightShareprefUtil.getIns().putBoolean(FlightShareprefUtil.KEY_FLIGHT_COUNTRY_AREA_SEARCH_GUIDE, true);
        }
    }

    /**
     * Cuts a window in the matting view around the panel. The vertical values are screen
     * coordinates minus the status bar, with 5dp side insets. The picture is placed 60dp above the
     * window and the button 10dp below it. For example, a panel at screen y 900 and 400 px high,
     * with a 75 px status bar and 3 pixels per dp, gives a window from 840 to 1225, a picture top
     * of 660 and a button top of 1255.
     */
    private void positionGuide(View view, View guidePopView){
        if(view == null || guidePopView == null)
            return;
        FlightGuideMattingView guideMattingView =(FlightGuideMattingView) guidePopView.findViewById(1510670480);
        ImageView guideImage = (ImageView) guidePopView.findViewById(1510670482) ;
        ImageButton guideBtn = (ImageButton) guidePopView.findViewById(1510670481);

        RectF clearPostion = new  RectF();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int statusBarHeight = DeviceUtil.getStatusBarHeight(CtripBaseApplication.getInstance());
        clearPostion.left = DeviceUtil.getPixelFromDip(5);
        clearPostion.top = location[1] -statusBarHeight + DeviceUtil.getPixelFromDip(5);
        clearPostion.right = DeviceUtil.getWindowWidth() - clearPostion.left ;
        clearPostion.bottom = location[1] -statusBarHeight + view.getHeight() ;
        LogUtil.d("ssa__viewLocation_"+clearPostion.left+"_"+clearPostion.right +"_"+clearPostion.top +
        "_"+clearPostion.bottom);
        int knowTop = (int)clearPostion.bottom  + DeviceUtil.getPixelFromDip(10) ;
        int imageTop = (int)clearPostion.top - DeviceUtil.getPixelFromDip(60);
        guideMattingView.setClearPosition(clearPostion);
        RelativeLayout.LayoutParams imagPram = (RelativeLayout.LayoutParams)guideImage.getLayoutParams();
        imagPram.setMargins(0, imageTop, 0, 0);
        guideImage.setLayoutParams(imagPram);
        guideImage.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams buttonPram = (RelativeLayout.LayoutParams)guideBtn.getLayoutParams();
        buttonPram.setMargins(0,knowTop,0,0);
        guideBtn.setLayoutParams(buttonPram);
        guideBtn.setVisibility(View.VISIBLE);

        // Dismissing clears the adapter's panel reference and sets the preference flag, so
        // showGuideIfNeeded stops offering the guide.
        guideBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (guidePopWindow != null)
                    guidePopWindow.dismiss();
                if(listAdapter != null && listAdapter instanceof CityListAdapter)
                    ((CityListAdapter) listAdapter).wellPlaceHolder = null;
                FlightShareprefUtil.getIns().putBoolean(FlightShareprefUtil.KEY_FLIGHT_COUNTRY_AREA_SEARCH_GUIDE, true);
            }
        });

        // 按钮落在屏幕外时，点击整个遮罩关闭
        if(knowTop < statusBarHeight || knowTop > DeviceUtil.getWindowHeight() -statusBarHeight){
            // For example, with a 75 px status bar and a 2340 px window, any button top below 75
            // or above 2265 makes the whole overlay dismiss on tap.
            guidePopView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (guidePopWindow != null)
                        guidePopWindow.dismiss();
                    if(listAdapter != null && listAdapter instanceof CityListAdapter)
                        ((CityListAdapter) listAdapter).wellPlaceHolder = null;
                    FlightShareprefUtil.getIns().putBoolean(FlightShareprefUtil.KEY_FLIGHT_COUNTRY_AREA_SEARCH_GUIDE, true);
                }
            });
        }
    }

}
