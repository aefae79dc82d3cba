/*
 * Shows international city choices as a scrolling list in which each entry is a titled group of
 * cities laid out in rows of three tappable cells, with an optional leading row that pairs a wide
 * country cell with one city. Loading starts in setDataSourceIndex: the model is initialised on a
 * shared background thread, then processed on the UI thread, handed to the inner adapter and
 * traced. The adapter builds rows once per new item view and rebinds them on every getView,
 * tagging each city TextView with its model so clicks and selection updates can find it again.
 * Selection state lives in the mediator, while selectedViews caches the on-screen TextViews
 * currently styled as chosen so delOneCity can unstyle one without a rebind. setMediator must be
 * called before setDataSourceIndex, or the load is skipped.
 */
package ctrip.android.flight.view.inquire.widget.citylist.intl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.R;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.widget.layer.FlightLayerInnerListView;
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;
import ctrip.android.flight.view.inquire.widget.citylist.intl.FlightIntlNormalCityModel.CityGroup;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FlightIntlNormalCityListView extends FlightLayerInnerListView {
  /**
   * One single-thread executor shared by every instance, so model initialisation from all lists
   * runs one job at a time in submission order.
   */
  private static ExecutorService executor = Executors.newSingleThreadExecutor();
  private CityListAdapter adapter;
  private IntlCityListMediator mediator;
  /**
   * Holds the grouped city data; init runs on the executor thread, while processData,
   * resetNormalCityData and reads of mNormalCityList happen on the UI thread.
   */
  private FlightIntlNormalCityModel normalCityModel = new FlightIntlNormalCityModel();
  /**
   * Set by refreshView from the loaded groups and also forced to true by bindCountryRow whenever a
   * country cell is bound; reported in the list trace.
   */
  private boolean hasShowArea = false;
  /**
   * Tab index of the loaded data, -1 until the first load; values 9 and 10 mark clicked cities as
   * operating cities and trigger the extra action log.
   */
  private int dataSourceIndex = -1;
  /**
   * Maps a key from CityListUtil.getCityKey to the TextView that currently shows that city in the
   * selected style; cleared by refreshView and refreshMultiSelectView before views are restyled.
   */
  private HashMap<String, View> selectedViews = new HashMap<>();

  /**
   * Every constructor routes through setupAdapter, so the adapter exists before any data is set.
   */
  public FlightIntlNormalCityListView(Context context) {
    super(context);
    setupAdapter(context);
  }

  public FlightIntlNormalCityListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupAdapter(context);
  }

  public FlightIntlNormalCityListView(
      Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setupAdapter(context);
  }


  /**
   * Returns without loading if no mediator was set. The background step stores the index and calls
   * init with the mediator's depart flag, trip type and depart city code, or an empty string when
   * there is no depart city; post then runs processData, the view refresh and the load trace on
   * the UI thread in that order.
   */
  public void setDataSourceIndex(final int dataSourceIndex, final String tabName) {
    if (mediator == null || executor == null) {
      return;
    }
    executor.execute(new Runnable() {
      @Override
      public void run() {
        FlightIntlNormalCityListView.this.dataSourceIndex = dataSourceIndex;
        normalCityModel.init(dataSourceIndex, tabName, mediator.isDepartCity(), mediator.isIntlTripTypeOwRt(),
            mediator.getDepartCityModel() == null ? "" : mediator.getDepartCityModel().cityCode);
        post(new Runnable() {
          @Override
          public void run() {
            normalCityModel.processData();
            refreshView();
            doCommonTrace(FlightBaseServiceFragment.TraceLogTriggerType.LOAD, tabName);
          }
        });
      }
    });
  }


  /**
   * Must be set before setDataSourceIndex; the adapter also reads it during every bind for
   * selection state and on each click.
   */
  public void setMediator(IntlCityListMediator mediator) {
    this.mediator = mediator;
  }

  /**
   * Undoes the selected style of one city if its TextView is cached; a city whose view is off
   * screen or not cached is left to highlightSelectedCity when its row is next bound.
   * setSelectedStyle ignores the call unless the mediator is in multi-select mode, but the cache
   * entry is removed either way.
   */
  public void delOneCity(FlightCityModel cityModel) {
    if (cityModel == null || selectedViews.size() <= 0) {
      return;
    }
    String cityKey = CityListUtil.getCityKey(cityModel);
    if (selectedViews.containsKey(cityKey)) {
      View view = selectedViews.get(cityKey);
      if (view instanceof TextView && adapter != null) {
        adapter.setSelectedStyle(false, (TextView) view);
      }
      selectedViews.remove(cityKey);
    }
  }


  /**
   * Ignores the call while the list is hidden; otherwise the selection style of every on-screen
   * cell is recomputed rather than styling only the new city.
   */
  public void addOneCity(FlightCityModel cityModel) {
    if (cityModel == null || this.getVisibility() != VISIBLE) {
      return;
    }
    refreshMultiSelectView();
  }


  /**
   * Rebuilds the cache from scratch: the keys of the mediator's selected cities go into a set,
   * then every visible city of every group is restyled as selected or unselected.
   * updateSelectedViews only touches groups whose rows are on screen, so off-screen groups get
   * their style from highlightSelectedCity when bound.
   */
  public void refreshMultiSelectView() {
    selectedViews.clear();
    if (adapter == null || mediator == null || mediator.getLastSelectCityModels() == null
        || mediator.getLastSelectCityModels().size() < 0) {
      return;
    }
    ArrayList<FlightCityModel> lastSelectedCities = mediator.getLastSelectCityModels();
    // Keys are collected first so each membership check below is a hash lookup rather than a scan
    // of the selected list.
    HashSet<String> lastSelectedCityKeys = new HashSet<>();
    for (int i = 0; i < lastSelectedCities.size(); i++) {
      FlightCityModel cityModel = lastSelectedCities.get(i);
      if (cityModel != null) {
        lastSelectedCityKeys.add(CityListUtil.getCityKey(cityModel));
      }
    }
    for (int j = 0; j < adapter.items.size(); j++) {
      CityGroup group = adapter.items.get(j);
      if (group == null || group.visibleCities == null || group.visibleCities.size() <= 0) {
        continue;
      }
      for (int k = 0; k < group.visibleCities.size(); k++) {
        FlightCityModel4CityList cityModel4CityList = group.visibleCities.get(k);
        if (cityModel4CityList != null
            && lastSelectedCityKeys.contains(CityListUtil.getCityKey(cityModel4CityList.cityModel))) {
          adapter.updateSelectedViews(group, cityModel4CityList, true);
        } else { //delete unSelect style
          adapter.updateSelectedViews(group, cityModel4CityList, false);
        }
      }
    }
  }

  //---------------------------------------------------------------------------------------------
  //--------------------------------------自定义的排版布局部分--------------------------------------
  //---------------------------------------------------------------------------------------------

  private void setupAdapter(Context context) {
    // Removes dividers between groups and attaches the adapter once per view instance.
    setDivider(null);
    adapter = new CityListAdapter(context);
    setAdapter(adapter);
  }

  /**
   * Clears the cache first because cached TextViews may be recycled for other cities, then swaps
   * in the model's group list, redraws, scrolls back to the first position and recomputes
   * hasShowArea from the new groups.
   */
  public void refreshView() {
    if (adapter == null || selectedViews == null) {
      return;
    }
    selectedViews.clear();
    adapter.setItems(normalCityModel.mNormalCityList);
    adapter.notifyDataSetChanged();
    setSelection(0);
    hasShowArea = hasAreaItem(normalCityModel.mNormalCityList);
  }

  public boolean hasShowAreaInNormalCity() {
    return hasShowArea;
  }

  /**
   * Builds the list trace payload: Source is 0 for a departure-city list and 1 otherwise,
   * including when no mediator is set; FlightClass is fixed to "I", the tab name arrives through
   * isCommonlyCity, and isShowCountry reflects hasShowArea at call time. Any failure while
   * building or logging is only printed.
   */
  public void doCommonTrace(FlightBaseServiceFragment.TraceLogTriggerType triggerType, String isCommonlyCity) {
    JSONObject root = new JSONObject();
    try {
      root.put("TriggerType", triggerType);
      root.put("Source", mediator != null && mediator.isDepartCity() ? 0 : 1);
      root.put("FlightClass", "I");
      root.put("TabName", isCommonlyCity);
      root.put("ShowHotCountry", "N");
      root.put("isShowCountry", hasShowArea ? "Y" : "N");

      FlightActionLogUtil.logTraceOld("o_cty_list_basic", root);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Returns true as soon as any group's first visible city has Area type; a null or empty list
   * gives false, and an exception while scanning is logged and also yields false.
   */
  private boolean hasAreaItem(ArrayList<CityGroup> cityGroupList) {
    try {
      if (cityGroupList == null || cityGroupList.size() <= 0) {
        return false;
      }
      for (int i = 0; i < cityGroupList.size(); i++) {
        CityGroup cityGroup = cityGroupList.get(i);
        if (cityGroup != null && cityGroup.visibleCities != null && cityGroup.visibleCities.size() > 0) {
          FlightCityModel4CityList city = cityGroup.visibleCities.get(0);
          if (city.type == FlightCityModel4CityList.CityType.Area) {
            return true;
          }
        }
      }
    } catch (Exception ex) {
      FlightExceptionLogUtil.logException("hasCountryForTrace", ex);

    }
    return false;
  }

  /**
   * A later view for the same key replaces the earlier one, so the cache keeps at most one view
   * per city.
   */
  private void cacheSelectedView(FlightCityModel cityModel, View view) {
    String cityKey = CityListUtil.getCityKey(cityModel);
    if (selectedViews.containsKey(cityKey)) {
      selectedViews.remove(cityKey);
    }
    selectedViews.put(cityKey, view);
  }


  /**
   * Logs the operating-city action only for data source indexes 9 and 10, the same values onClick
   * checks.
   */
  private void trackOperatingCity() {
    if (dataSourceIndex == 9 || dataSourceIndex == 10) {
      FlightActionLogUtil.logAction("C_Flt_APP_I_Citysearch_list_operatingcity");
    }
  }


  /**
   * Adapter whose every item is a CityGroup; it also serves as the click listener for all city and
   * country TextViews, reading the clicked city back from the view's tag.
   */
  private class CityListAdapter extends BaseAdapter implements View.OnClickListener {

    private ArrayList<CityGroup> items = new ArrayList<CityGroup>();
    private Context context;

    CityListAdapter(Context context) {
      this.context = context;
    }

    /**
     * Keeps the caller's list reference as is; refreshView calls notifyDataSetChanged right after.
     */
    public void setItems(ArrayList<CityGroup> items) {
      this.items = items;
    }

    @Override
    public int getCount() {
      return items.size();
    }

    @Override
    public Object getItem(int position) {
      // An out-of-range position yields an empty CityGroup instead of throwing, so callers can
      // read its fields without a bounds check.
      return position < items.size() ? items.get(position) : new CityGroup();
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    /**
     * In rowsContainer, child 0 is the country row and children 1 and up are rows of three city
     * cells; in area groups one later row may end in a more button.
     */
    private class ViewHolder {

      private TextView nameView;
      private TextView labelView;
      private LinearLayout rowsContainer;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // New views are inflated with the application context and no parent, then get rows built for
      // this first group; recycled views only gain rows when the new group needs more, since rows
      // are never removed here.
      ViewHolder holder;
      if (convertView == null) {
        convertView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(
            R.layout.item_flight_world_new_city_list_item, null);
        holder = new ViewHolder();
        initHolder(holder, convertView, position);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
        ensureRowCount(holder, position);
      }
      bindItem(holder, position);
      return convertView;
    }

    // 用于补齐单元格子
    private void ensureRowCount(ViewHolder holder, int position) {
      // Compares the needed city rows with the existing ones, leaving out the country row at index
      // 0. Example: a recycled view with 3 city rows (4 children) bound to a group of 13 cities
      // needs 5 rows, so 2 are added; surplus rows are hidden later by bindCityCells.
      CityGroup group = (CityGroup) getItem(position);
      if (group.visibleCities != null) {
        int rowCount = getRowCount(group);
        int rows = holder.rowsContainer.getChildCount() - 1;
        int diff = rowCount - rows;
        if (diff > 0) {
          addRows(diff, holder);
        }
      }
    }


    private void initHolder(ViewHolder holder, View convertView, int position) {
      holder.nameView = (TextView) convertView.findViewById(R.id.tv_flight_new_item_city_name);
      holder.labelView = (TextView) convertView.findViewById(R.id.tv_flight_new_item_city_label);
      holder.rowsContainer = (LinearLayout) convertView.findViewById(R.id.ll_city_container);
      // A group with null visibleCities gets no rows at all, so the bind steps later see zero
      // children and return early. The country row is added first so city rows start at index 1.
      CityGroup group = (CityGroup) getItem(position);
      if (group.visibleCities != null) {
        int rowCount = getRowCount(group);
        addCountryRow(holder);
        addRows(rowCount, holder);
      }
    }

    private void addRows(int newRows, ViewHolder holder) {
      // Each row is 36dp high with 3dp above and 4dp below and holds exactly three city cells;
      // cells after the first get a 6dp left gap.
      int itemWidth = getItemWidth();
      for (int i = 0; i < newRows; i++) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            DeviceUtil.getPixelFromDip(36));
        rowLp.topMargin = DeviceInfoUtil.getPixelFromDip(3);
        rowLp.bottomMargin = DeviceInfoUtil.getPixelFromDip(4);
        holder.rowsContainer.addView(row, rowLp);

        for (int j = 0; j < 3; j++) {
          View cityView = createCityCell();
          LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
              LayoutParams.MATCH_PARENT, 1);
          // When a screen-based width is available each cell gets that fixed width with no weight;
          // otherwise the three cells share the row equally by weight 1.
          if (itemWidth > 0) {
            lp.width = itemWidth;
            lp.height = LayoutParams.MATCH_PARENT;
            lp.weight = 0f;
          }
          if (j > 0) {
            lp.leftMargin = DeviceInfoUtil.getPixelFromDip(6);
          }
          row.setClipChildren(false);
          row.addView(cityView, lp);
        }
      }
    }

    private int getItemWidth() {
      // Splits the screen width left after 88dp and 30dp of other space into three cells separated
      // by two 6dp gaps. Example at density 3 on a 1080px screen: 1080 - 264 - 90 = 726, then (726
      // - 36) / 3 = 230px per cell. Returns 0 when nothing is left or measuring throws, and
      // callers then fall back to weights.
      int itemWidth = 0;
      try {
        int totalWidth = DeviceUtil.getScreenWidth() - DeviceInfoUtil.getPixelFromDip(88) - DeviceInfoUtil.getPixelFromDip(30);
        if (totalWidth > 0) {
          itemWidth = (totalWidth - DeviceInfoUtil.getPixelFromDip(6) * 2) / 3;
        }
      } catch (Exception ex) {
        FlightExceptionLogUtil.logException("getItemWidth", ex);
      }
      return itemWidth;

    }

    private void addCountryRow(ViewHolder holder) {
      // Builds the country row: a country cell two cells wide plus one city cell, so its edges
      // line up with the three-cell rows below.
      int itemWidth = getItemWidth();
      LinearLayout row = new LinearLayout(context);
      row.setOrientation(LinearLayout.HORIZONTAL);
      LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
          DeviceUtil.getPixelFromDip(36));
      rowLp.topMargin = DeviceInfoUtil.getPixelFromDip(3);
      rowLp.bottomMargin = DeviceInfoUtil.getPixelFromDip(4);
      holder.rowsContainer.addView(row, rowLp);
      // 国家
      View cell0 = createCountryCell();
      LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(0,
          LayoutParams.MATCH_PARENT, 2);
      if (itemWidth > 0) {
        // Two cell widths plus the 6dp gap that would sit between them, e.g. 230 * 2 + 18 = 478px
        // at density 3.
        lp0.width = itemWidth * 2 + DeviceInfoUtil.getPixelFromDip(6);
        lp0.height = LayoutParams.MATCH_PARENT;
        lp0.weight = 0f;
      }
      row.setClipChildren(false);
      row.addView(cell0, lp0);
      // 城市
      View cell1 = createCityCell();
      LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0,
          LayoutParams.MATCH_PARENT, 1);
      if (itemWidth > 0) {
        lp1.width = itemWidth;
        lp1.height = LayoutParams.MATCH_PARENT;
        lp1.weight = 0f;
      }
      lp1.leftMargin = DeviceInfoUtil.getPixelFromDip(6);
      row.setClipChildren(false);
      row.addView(cell1, lp1);
      // Starts hidden; bindCountryRow shows it only for groups whose first city is an area.
      row.setVisibility(GONE);
    }

    // 使用FrameLayout才能让文本一半展示在外部，一半在内部显示
    private View createCityCell() {
      // The returned frame is tagged TAG_CITY and holds the name text at child 0 and a hidden
      // label badge at child 1, the layout the bind methods check before writing.
      TextView cell = new TextView(context);
      styleCityText(cell);
      return wrapInCityFrame(cell);
    }

    /**
     * 创建国家
     */
    private View createCountryCell() {
      // Built like a city cell, but the frame is tagged TAG_COUNTRY and its badge at child 1
      // always shows a fixed text.
      TextView cell = new TextView(context);
      styleCityText(cell);
      return wrapInCountryFrame(cell);
    }


    /**
     * Drops the third child of a row, which callers use to remove a more button, and appends a
     * fresh city cell. The new cell uses weight 1 and a 6dp gap rather than the fixed width from
     * getItemWidth, and is filled by the next bindItem.
     */
    private void replaceLastCell(LinearLayout row) {
      if (row == null) {
        return;
      }
      row.removeViewAt(2);
      View cell = createCityCell();
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
          LayoutParams.MATCH_PARENT, 1);
      lp.leftMargin = DeviceInfoUtil.getPixelFromDip(6);
      row.addView(cell, lp);
    }

    private void styleCityText(TextView textView) {
      // Default look for a freshly created cell; bindCityName and highlightSelectedCity overwrite
      // these values on each bind.
      textView.setGravity(Gravity.CENTER);
      textView.setTextColor(Color.parseColor("#333333"));
      textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
      textView.setBackgroundResource(R.drawable.bg_flight_intl_city_normal_tag);
      textView.setPadding(DeviceInfoUtil.getPixelFromDip(0.5f), DeviceInfoUtil.getPixelFromDip(1),
          DeviceInfoUtil.getPixelFromDip(0.5f), DeviceInfoUtil.getPixelFromDip(1));
      textView.setMaxLines(1);
      textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    private void bindCityName(FrameLayout cityCell, final TextView textView, String text) {
      // Empty text or a missing view hides the cell when the frame exists and leaves its tag and
      // listener as they are. Names longer than five characters break after the fifth and shrink
      // to 12dp on up to two lines, e.g. a seven-character name becomes five characters, a newline
      // and two characters; shorter names stay on one line at 15dp. Background and colour are
      // reset here, so the selection style must be applied after this call, as the callers do.
      if (cityCell == null || textView == null || StringUtil.emptyOrNull(text)) {
        if (cityCell != null) {
          cityCell.setVisibility(GONE);
        }
        return;
      }
      cityCell.setVisibility(View.VISIBLE);

      textView.setGravity(Gravity.CENTER);
      textView.setTextColor(Color.parseColor("#333333"));
      textView.setBackgroundResource(R.drawable.bg_flight_intl_city_normal_tag);
      textView.setPadding(DeviceInfoUtil.getPixelFromDip(0.5f), DeviceInfoUtil.getPixelFromDip(1),
          DeviceInfoUtil.getPixelFromDip(0.5f), DeviceInfoUtil.getPixelFromDip(1));
      StringBuilder sb = new StringBuilder(text);
      if (sb.length() > 5) {
        textView.setMaxLines(2);
        sb.insert(5, "\n");
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
      } else {
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
      }
      textView.setText(sb.toString());
    }

    private void bindItem(final ViewHolder holder, int position) {
      // Order matters: more buttons from an earlier bind are turned back into city cells first,
      // then the country row and the city rows are bound, and only then is a new more button
      // placed. childCount is read once before these steps and passed to each of them.
      CityGroup group = (CityGroup) getItem(position);
      if (group == null || holder == null) {
        return;
      }
      holder.nameView.setText(group.title);
      setTextOrHide(holder.labelView, group.label);

      int childCount = holder.rowsContainer.getChildCount();
      removeMoreButtons(holder, childCount);

      boolean isAreaItem = isAreaItem(group);
      // 处理国家
      boolean dataChange = bindCountryRow(holder, group, childCount, isAreaItem);
      // 处理城市
      bindCityCells(holder, group, childCount, isAreaItem);
      // 处理更多
      bindCityRows(holder, position, group, childCount, dataChange);
    }

    /**
     * Shows the text when it is non-empty, otherwise hides the view entirely.
     */
    private void setTextOrHide(TextView textView, String text) {
      if (textView == null) {
        return;
      }
      if (!StringUtil.emptyOrNull(text)) {
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
      } else {
        textView.setVisibility(View.GONE);
      }
    }

    private void bindCityRows(ViewHolder holder, int position, CityGroup group, int childCount, boolean dataChange) {
      // Applies only to area groups whose view has the country row plus at least three city rows.
      // The more button goes into child 2 when the country cell was just bound and into child 3
      // otherwise, replacing that row's third cell; a row that does not hold exactly three
      // children is left alone.
      if (childCount <= 0 || !group.isAreaGroup) {
        return;
      }
      if (holder.rowsContainer.getChildCount() < 4) {
        return;
      }
      LinearLayout lastRow = (LinearLayout)
          holder.rowsContainer.getChildAt(dataChange ? 2 : 3);
      if (lastRow.getChildCount() != 3) {
        return;
      }
      lastRow.removeViewAt(lastRow.getChildCount() - 1);
      View more = createMoreButton(position, lastRow);
      LinearLayout.LayoutParams moreLp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
      moreLp.leftMargin = DeviceInfoUtil.getPixelFromDip(6);
      lastRow.addView(more, moreLp);
    }

    /**
     * 填充城市
     */
    private void bindCityCells(ViewHolder holder, CityGroup group, int childCount, boolean isAreaItem) {
      if (childCount <= 0) {
        return;
      }
      // Walks the city rows from index 1, making each visible before binding; childCount is the
      // row count read before binding began.
      for (int i = 1; i < childCount; i++) {
        int invisible = 0;
        LinearLayout row = (LinearLayout) holder.rowsContainer.getChildAt(i);
        row.setVisibility(View.VISIBLE);
        for (int j = 0; j < 3; j++) {

          // In area groups the first visible city sits in the country cell and the second in the
          // city cell beside it, so city rows start at list index 2: i*3 + j - 1 gives 2, 3, 4 for
          // row 1 and 5, 6, 7 for row 2. For other groups (i-1)*3 + j maps row 1 to 0, 1, 2.
          int cityIndex = isAreaItem ? i * 3 + j - 1 : (i - 1) * 3 + j;
          View child = row.getChildAt(j);
          if (cityIndex <= group.visibleCities.size() - 1) {
            FlightCityModel4CityList city = group.visibleCities.get(cityIndex);
            if (city == null) {
              continue;
            }
            // Only frames tagged TAG_CITY with a text at child 0 and a badge at child 1 are bound;
            // anything else, such as a more button, is skipped and keeps its current content.
            if (!(child instanceof FrameLayout) || child.getTag() == null
                || !"TAG_CITY".equalsIgnoreCase(child.getTag().toString())) {
              continue;
            }
            FrameLayout cityCell = (FrameLayout) child;
            if (cityCell.getChildCount() < 2) {
              continue;
            }
            View cityView = cityCell.getChildAt(0);
            View labelView = cityCell.getChildAt(1);
            if (!(cityView instanceof TextView) || !(labelView instanceof TextView)) {
              continue;
            }
            TextView cityText = (TextView) cityView;
            cityCell.setVisibility(VISIBLE);
            bindCityName(cityCell, cityText, city.name4Display);
            // The model stored in the tag is what onClick and updateSelectedViews read back.
            cityText.setTag(city);
            cityText.setOnClickListener(this);
            highlightSelectedCity(group, cityIndex, cityText);
            if (!StringUtil.emptyOrNull(city.label)) {
              ((TextView) labelView).setText(city.label);
              labelView.setVisibility(VISIBLE);
            } else {
              labelView.setVisibility(GONE);
            }
          } else {
            // Cells past the end of the list turn INVISIBLE rather than GONE so the remaining
            // cells keep their column positions, and they lose their tag and listener so a tap
            // does nothing; a row whose three cells are all past the end is hidden completely.
            child.setVisibility(View.INVISIBLE);
            invisible++;
            if (!(child instanceof FrameLayout) || child.getTag() == null
                || !"TAG_CITY".equalsIgnoreCase(child.getTag().toString())) {
              continue;
            }
            FrameLayout cityCell = (FrameLayout) child;
            if (cityCell.getChildCount() < 1) {
              continue;
            }
            View cityView = cityCell.getChildAt(0);
            if (!(cityView instanceof TextView)) {
              continue;
            }
            TextView cityText = (TextView) cityView;
            cityText.setTag(null);
            cityText.setOnClickListener(null);
          }
        }

        if (invisible == 3) {
          row.setVisibility(View.GONE);
        }
      }
    }

    private boolean bindCountryRow(ViewHolder holder, CityGroup group, int childCount, boolean isAreaItem) {
      // For area groups, binds the first visible city into the wide country cell and the second
      // into the city cell beside it, clearing tag and listener from either cell that has no data;
      // for other groups the whole country row is hidden. Returns true only when a country
      // TextView was actually bound, which bindCityRows uses to pick the row for the more button.
      boolean countryDataChange = false;
      if (childCount <= 0) {
        return countryDataChange;
      }
      if (isAreaItem) {
        LinearLayout row = (LinearLayout) holder.rowsContainer.getChildAt(0);
        row.setVisibility(View.VISIBLE);
        if (row.getChildCount() < 2) {
          return false;
        }
        View stateCell = row.getChildAt(0);
        View cityCell = row.getChildAt(1);

        if (stateCell instanceof FrameLayout && stateCell.getTag() != null
            && "TAG_COUNTRY".equalsIgnoreCase(stateCell.getTag().toString())) {
          FrameLayout stateFrame = (FrameLayout) stateCell;
          if (group.visibleCities != null && group.visibleCities.size() > 0) {
            FlightCityModel4CityList state = group.visibleCities.get(0);
            stateFrame.setVisibility(VISIBLE);
            if (stateFrame.getChildCount() > 0) {
              View stateChild = stateFrame.getChildAt(0);
              if (stateChild instanceof TextView) {
                TextView stateView = (TextView) stateChild;
                stateView.setTag(state);
                stateView.setOnClickListener(this);
                bindCityName(stateFrame, stateView, state.name4Display);
                highlightSelectedCity(group, 0, stateView);
                // Binding an area cell also flags the list as showing areas, independently of the
                // value refreshView computed.
                hasShowArea = true;
                countryDataChange = true;

              }
            }
          } else {
            stateFrame.setVisibility(View.GONE);
            if (stateFrame.getChildCount() > 0) {
              View stateChild = stateFrame.getChildAt(0);
              if (stateChild instanceof TextView) {
                TextView stateView = (TextView) stateChild;
                stateView.setTag(null);
                stateView.setOnClickListener(null);
              }
            }
            countryDataChange = false;
          }
        }

        if (cityCell instanceof FrameLayout && cityCell.getTag() != null
            && "TAG_CITY".equalsIgnoreCase(cityCell.getTag().toString())) {
          FrameLayout cityFrame = (FrameLayout) cityCell;
          if (group.visibleCities != null && group.visibleCities.size() > 1) {
            FlightCityModel4CityList city = group.visibleCities.get(1);
            cityFrame.setVisibility(VISIBLE);
            // A city frame without its badge child ends the method early but keeps the country
            // result already computed.
            if (cityFrame.getChildCount() < 2) {
              return countryDataChange;
            }
            View cityNameChild = cityFrame.getChildAt(0);
            View tagChild = cityFrame.getChildAt(1);
            if (cityNameChild instanceof TextView && tagChild instanceof TextView) {
              TextView stateView = (TextView) cityNameChild;
              stateView.setTag(city);
              stateView.setOnClickListener(this);
              bindCityName(cityFrame, (TextView) cityNameChild, city.name4Display);
              highlightSelectedCity(group, 1, (TextView) cityNameChild);
              if (!StringUtil.emptyOrNull(city.label)) {
                ((TextView) tagChild).setText(city.label);
                tagChild.setVisibility(VISIBLE);
              } else {
                tagChild.setVisibility(GONE);
              }
            }
          } else {
            cityFrame.setVisibility(View.GONE);
            if (cityFrame.getChildCount() > 0) {
              View cityNameChild = cityFrame.getChildAt(0);
              if (cityNameChild instanceof TextView) {
                TextView stateView = (TextView) cityNameChild;
                stateView.setTag(null);
                stateView.setOnClickListener(null);
              }
            }
          }
        }
      } else {
        LinearLayout row = (LinearLayout) holder.rowsContainer.getChildAt(0);
        row.setVisibility(View.GONE);
      }
      return countryDataChange;
    }

    private void removeMoreButtons(ViewHolder holder, int childCount) {
      // Removes the more buttons that bindCityRows can place at the end of child 2 or child 3;
      // they are recognised as non-FrameLayout views carrying an Integer tag, the position set by
      // createMoreButton.
      if (childCount < 4) {
        return;
      }
      LinearLayout firstRow = (LinearLayout) holder.rowsContainer.getChildAt(2);
      if (firstRow != null && firstRow.getChildCount() == 3) {
        View thirdCity = firstRow.getChildAt(2);
        if (!(thirdCity instanceof FrameLayout) && thirdCity.getTag() instanceof Integer) {
          replaceLastCell(firstRow);
        }
      }
      LinearLayout secondRow = (LinearLayout) holder.rowsContainer.getChildAt(3);
      if (secondRow != null && secondRow.getChildCount() == 3) {
        View thirdCity = secondRow.getChildAt(2);
        if (!(thirdCity instanceof FrameLayout) && thirdCity.getTag() instanceof Integer) {
          replaceLastCell(secondRow);
        }
      }
    }

    private boolean isAreaItem(CityGroup group) {
      // An item counts as an area item when its first visible city has Area type; a missing or
      // empty list gives false.
      if (group != null && group.visibleCities != null && group.visibleCities.size() > 0) {
        FlightCityModel4CityList city = group.visibleCities.get(0);
        return city.type == FlightCityModel4CityList.CityType.Area;
      }
      return false;
    }


    private void highlightSelectedCity(CityGroup cityGroup, int cityPosition, final TextView textView) {
      // The single selection from getLastSelectCityModel takes priority: the cell is highlighted
      // only if city code, airport code, country or area code and country or area name all match.
      // Otherwise, with a multi-selection, the cell is highlighted and cached on the first
      // matching city, and with no selection the normal style is applied. The position must index
      // an existing visible city, or nothing changes.
      if (cityGroup == null || textView == null || mediator == null
          || cityPosition >= cityGroup.visibleCities.size()) {
        return;
      }
      if (mediator.getLastSelectCityModel() != null) {
        FlightCityModel lastCity = mediator.getLastSelectCityModel();
        if (lastCity.cityCode.equals(cityGroup.visibleCities.get(cityPosition).cityModel.cityCode)
            && lastCity.airportCode.equals(cityGroup.visibleCities.get(cityPosition).cityModel.airportCode)
            && lastCity.countryCodeOrAreaCode.equals(cityGroup.visibleCities.get(cityPosition).cityModel.countryCodeOrAreaCode)
            && lastCity.countryNameOrAreaName.equals(cityGroup.visibleCities.get(cityPosition).cityModel.countryNameOrAreaName)) {
          textView.setBackgroundResource(R.drawable.bg_flight_border_title_line);
          textView.setTextColor(Color.parseColor("#0086f6"));
        } else {
          textView.setBackgroundResource(R.drawable.bg_flight_intl_city_normal_tag);
          textView.setTextColor(Color.parseColor("#333333"));
        }
      } else if (mediator.getLastSelectCityModels() != null && mediator.getLastSelectCityModels().size() > 0) {
        ArrayList<FlightCityModel> lastMultiCities = mediator.getLastSelectCityModels();
        // Each non-matching entry resets the style before the loop moves on, so the cell ends
        // selected only if some entry matched and broke out.
        for (int j = 0; j < lastMultiCities.size(); j++) {
          FlightCityModel lastCity = lastMultiCities.get(j);
          if (isSameCity(cityGroup.visibleCities.get(cityPosition).cityModel, lastCity)) {
            textView.setBackgroundResource(R.drawable.bg_flight_border_title_line_blue);
            textView.setTextColor(Color.parseColor("#0086f6"));
            cacheSelectedView(lastCity, textView);
            break;
          } else {
            textView.setBackgroundResource(R.drawable.bg_flight_intl_city_normal_tag);
            textView.setTextColor(Color.parseColor("#333333"));
          }
        }
      } else {
        textView.setBackgroundResource(R.drawable.bg_flight_intl_city_normal_tag);
        textView.setTextColor(Color.parseColor("#333333"));
      }
    }


    private boolean isSameCity(FlightCityModel city1, FlightCityModel city2) {
      return CityListUtil.isSameCity(city1, city2);
    }

    private void setSelectedStyle(boolean select, TextView textView) {
      // Does nothing outside multi-select mode, so delOneCity and updateSelectedViews leave
      // single-select styles untouched.
      if (textView == null || mediator == null || !mediator.isMultiSelMode()) {
        return;
      }
      if (select) {
        textView.setBackgroundResource(R.drawable.bg_flight_border_title_line_blue);
        textView.setTextColor(Color.parseColor("#0086f6"));
      } else {
        textView.setBackgroundResource(R.drawable.bg_flight_intl_city_normal_tag);
        textView.setTextColor(Color.parseColor("#333333"));
      }

    }


    private void updateSelectedViews(CityGroup responseGroup, FlightCityModel4CityList selectedCity, boolean select) {
      // Turns the group's index into a ListView position by adding the header views and returns if
      // that row is off screen, since only attached children can be restyled. It then scans every
      // cell of that row for a TextView tagged with the same city, styles the first one found and,
      // when selecting, caches it.
      if (responseGroup == null || selectedCity == null || items == null || items.size() <= 0) {
        return;
      }
       int positionInAdapter = items.indexOf(responseGroup) + getHeaderViewsCount();
       int visibleStartPosition = getFirstVisiblePosition();
       int visibleEndPosition = getLastVisiblePosition();
       if (positionInAdapter < visibleStartPosition || positionInAdapter > visibleEndPosition) {
        return;
      }
       if (positionInAdapter < 0) {
        return;
      }
       // Example: a group at index 4 with one header view is list position 5; with first visible
       // position 3, its view is child 2.
       int childPosition = positionInAdapter - visibleStartPosition;
       if (childPosition < 0) {
        return;
      }

       View childRoot = getChildAt(childPosition);
       if (childRoot == null || childRoot.getTag() == null || !(childRoot.getTag() instanceof ViewHolder)) {
        return;
      }
       ViewHolder holder = (ViewHolder) childRoot.getTag();
       if (holder.rowsContainer == null || holder.rowsContainer.getChildCount() <= 0) {
        return;
      }
       int rowContainCount = holder.rowsContainer.getChildCount();

      boolean hasUpdate = false;
       for (int j = 0; j < rowContainCount; j++) {
        View rowItem = holder.rowsContainer.getChildAt(j);
        if (rowItem == null || !(rowItem instanceof LinearLayout) || ((LinearLayout) rowItem).getChildCount() <= 0) {
          continue;
        }
        LinearLayout rowItems = (LinearLayout) rowItem;
        int cityCountInRow = rowItems.getChildCount();
        for (int i = 0; i < cityCountInRow; i++) {
          View child = rowItems.getChildAt(i);
          if (child == null || !(child instanceof FrameLayout)) {
            continue;
          }
          FrameLayout cityCell = (FrameLayout) child;
          if (cityCell.getChildCount() <= 0) {
            continue;
          }
          View cityChild = cityCell.getChildAt(0);
          if (!(cityChild instanceof TextView)) {
            continue;
          }
          TextView cityText = (TextView) cityChild;
          if (!(cityText.getTag() instanceof FlightCityModel4CityList)) {
            continue;
          }
          FlightCityModel4CityList cityModel = (FlightCityModel4CityList) cityText.getTag();
          if (CityListUtil.isSameCity(selectedCity.cityModel, cityModel.cityModel)) {
            hasUpdate = true;
            setSelectedStyle(select, cityText);
            if (select) {
              cacheSelectedView(cityModel.cityModel, cityText);
            }
            break;
          }
        }
        if (hasUpdate) {
          break;
        }
      }

    }


    private int getRowCount(CityGroup group) {
      // Area groups always reserve three city rows regardless of size; other groups need one row
      // per three cities rounded up, e.g. 7 cities need 3 rows and 6 need 2.
      int rowCount = 0;
      if (group != null) {
        int cityCount = group.visibleCities.size();
        if (group.isAreaGroup) {
          rowCount = 3;
        } else {
          rowCount = cityCount % 3 == 0 ? cityCount / 3 : cityCount / 3 + 1;
        }
      }
      return rowCount;
    }

    private View createMoreButton(final int position, final LinearLayout lastRow) {
      // The position in the tag lets removeMoreButtons recognise the button. A tap resets that
      // group's data in the model through resetNormalCityData, puts a city cell back in place of
      // the button and redraws the whole list so the group is bound again.
      View view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(
          R.layout.container_flight_intl_city_list_item_more, null);
      view.setPadding(DeviceInfoUtil.getPixelFromDip(0.5f), DeviceInfoUtil.getPixelFromDip(1),
          DeviceInfoUtil.getPixelFromDip(0.5f), DeviceInfoUtil.getPixelFromDip(1));
      view.setTag(position);
      view.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (v.getTag() instanceof Integer && adapter != null) {
            int clickPosition = (int) v.getTag();
            normalCityModel.resetNormalCityData(clickPosition);
            if (lastRow != null && lastRow.getChildCount() == 3) {
              replaceLastCell(lastRow);
            }
            adapter.notifyDataSetChanged();
          }
        }
      });
      return view;
    }


    private View wrapInCountryFrame(TextView text) {
      // The country text fills a 36dp frame, and the 14dp badge is laid over its start edge with a
      // -6dp top margin so it rises above the cell's top.
      FrameLayout frameLayout = new FrameLayout(getContext());
      frameLayout.setTag("TAG_COUNTRY");
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
          LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(36));
      frameLayout.addView(text, params);
      TextView flag = new TextView(getContext());
      styleCountryLabel(flag);
      flag.setText("国家");
      flag.setPadding(DeviceInfoUtil.getPixelFromDip(3), 0, DeviceInfoUtil.getPixelFromDip(3), 0);
      FrameLayout.LayoutParams flagParams = new FrameLayout.LayoutParams(
          LayoutParams.WRAP_CONTENT, DeviceInfoUtil.getPixelFromDip(14));
      flagParams.setMargins(0, DeviceInfoUtil.getPixelFromDip(-6), 0, 0);
      flagParams.gravity = Gravity.START;
      frameLayout.addView(flag, flagParams);
      return frameLayout;
    }


    private View wrapInCityFrame(TextView text) {
      // Same structure as the country frame, but the badge starts empty and hidden; the bind
      // methods show it only when the city has a label.
      FrameLayout frameLayout = new FrameLayout(getContext());
      frameLayout.setTag("TAG_CITY");
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
          LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(36));
      frameLayout.addView(text, params);
      TextView label = new TextView(getContext());
      styleCityLabel(label);
      label.setText("");
      label.setVisibility(View.GONE);
      label.setPadding(DeviceInfoUtil.getPixelFromDip(3), 0, DeviceInfoUtil.getPixelFromDip(3), 0);
      FrameLayout.LayoutParams flagParams = new FrameLayout.LayoutParams(
          LayoutParams.WRAP_CONTENT, DeviceInfoUtil.getPixelFromDip(14));
      flagParams.setMargins(0, DeviceInfoUtil.getPixelFromDip(-6), 0, 0);
      flagParams.gravity = Gravity.START;
      frameLayout.addView(label, flagParams);
      return frameLayout;
    }

    private void styleCountryLabel(TextView countryLabel) {
      // Badge style for country frames; styleCityLabel differs only in its background.
      countryLabel.setGravity(Gravity.CENTER);
      countryLabel.setTextColor(Color.parseColor("#ffffffff"));
      countryLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
      countryLabel.setBackgroundResource(R.drawable.bg_flight_intl_city_list_country);
      countryLabel.setMaxLines(1);
      countryLabel.setEllipsize(TextUtils.TruncateAt.END);
    }

    private void styleCityLabel(TextView cityflag) {
      cityflag.setGravity(Gravity.CENTER);
      cityflag.setTextColor(Color.parseColor("#ffffffff"));
      cityflag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
      cityflag.setBackgroundResource(R.drawable.bg_flight_intl_city_list_location);
      cityflag.setMaxLines(1);
      cityflag.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onClick(View v) {
      // Only TextViews tagged with a city model react, and cleared cells have no tag. With a
      // mediator, cities from data sources 9 and 10 are flagged before being passed on;
      // multi-select mode hands the city to operateOneCity with 0, single-select reports it with
      // the Letter trace area, and then the operating-city action is logged.
      if (v.getTag() instanceof FlightCityModel4CityList) {
        FlightCityModel4CityList chosen = (FlightCityModel4CityList) v.getTag();
        if (mediator != null) {
          if (dataSourceIndex == 9 || dataSourceIndex == 10) {
            chosen.cityModel.isOperateCity = true; // 9和10两个tab为运营城市
          }
          if (mediator.isMultiSelMode()) {
            mediator.operateOneCity(chosen.cityModel, 0);
          } else {
            mediator.onCitySelected(chosen.cityModel, FlightCityPageGeneralInfo.TraceAreaType.Letter);
          }
          trackOperatingCity();
        }
      }
    }
  }
}
