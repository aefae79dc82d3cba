/*
 * Shows a scrolling list whose rows past some leading views each hold two area cards drawn from
 * the card model's list, and keeps their check marks in step with the cities the mediator reports
 * as selected. Setting a mediator loads the card model on a background thread. When that load
 * ends, the adapter is rebuilt, three views found by fixed ids are refreshed, and the mediator may
 * be asked to fetch server data. Taps on cards go back to the mediator. The add, delete and resync
 * calls recolour visible cards and update selectedCityMap. A scroll listener records whether the
 * user scrolled and how far, and logScrollExposure reports both.
 */
package ctrip.android.flight.view.inquire.widget.citylist.intl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.common.widget.layer.FlightLayerInnerListView;
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.RoundParams;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class FlightIntlHotHistoryListView extends FlightLayerInnerListView {

    private Context context;
    private IntlCityListMediator mediator;
    /**
     * Replaced with a new HotAreaGridAdapter on every refreshAdapter call. It stays null until the
     * first refresh, and the public methods that use it return early while it is null.
     */
    private BaseAdapter hotAreaAdapter;

    /**
     * The only assignment in this class is here. The background task's doInBackground and the
     * UI-thread refreshAdapter both call initModel on this same object.
     */
    private FlightIntlHotAreaCityCardModel cardModel = new FlightIntlHotAreaCityCardModel();
    /**
     * Written on the worker thread from initModel's result. Read in onPostExecute to decide
     * whether to ask the mediator for server data.
     */
    private boolean hasAreaData = false;
    /**
     * Set to false in initView and set to true whenever initHolder binds a row from a real list.
     * No shown code sets it back to false after that.
     */
    private boolean showAreaSearch = false;

    /**
     * Keyed by CityListUtil.getCityKey of each entry's city model. refreshMultiSelectView clears
     * it, and the adapter's add and remove helpers fill it and empty it again.
     */
    private HashMap<String, FlightCityModel4CityList> selectedCityMap = new HashMap<>();

    /**
     * Makes the area exposure event fire at most once for each instance of this view.
     */
    private boolean worldEntranceLogged = false;

    // 滚动日志标志位
    private boolean userScrolled = false;
    /**
     * Starts at -1 and stays there until onScroll first runs. After that it is clamped to between
     * 0 and the adapter's entry count.
     */
    private int scrollPosition = -1;

    /**
     * Every constructor ends in initView, so the list is set up the same way whichever inflation
     * path creates it.
     */
    public FlightIntlHotHistoryListView(Context context) {
        super(context);
        initView(context);
    }

    public FlightIntlHotHistoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlightIntlHotHistoryListView(Context context,
                                        AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Each non-null mediator starts a new background load of the card model on the shared
     * AsyncTask thread pool. The adapter is built when that load finishes.
     */
    public void setMediator(IntlCityListMediator mediator) {
        this.mediator = mediator;
        if (this.mediator != null) {
            // The task reads the mediator field when it runs, not when it is started, so it works
            // with whichever mediator was set most recently.
            new HotAreaModelTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private void initView(Context context) {
        setDivider(null);
        this.context = context;
        showAreaSearch = false;
        // Turning off clipping for both children and padding lets row content draw past the list's
        // bounds and into its padding.
        setClipChildren(false);
        setClipToPadding(false);
        initScrollListener();
    }

    /**
     * 初始化滚动监听器
     */
    private void initScrollListener() {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Any change of scroll state sets this flag, including a change back to idle. No
                // shown code clears it, so one scroll is enough for logScrollExposure to report
                // it.
                userScrolled = true;
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 计算滚动位置
                if (firstVisibleItem < 3) {
                    // Counts roughly how many grid entries have been on screen. The first three
                    // list rows are not counted, and every row after them adds two entries. For
                    // example, firstVisibleItem 0 with 5 visible rows gives (5 - 3) * 2 = 4.
                    scrollPosition = (visibleItemCount - (3 - firstVisibleItem)) * 2;
                }
                if (firstVisibleItem >= 3) {
                    // Once the first three rows have scrolled past, every visible row counts as
                    // two entries, and so does every row already scrolled past. For example,
                    // firstVisibleItem 4 with 6 visible rows gives 6 * 2 + 1 * 2 = 14.
                    scrollPosition = visibleItemCount * 2 + (firstVisibleItem - 3) * 2;
                }
                // When fewer than three rows are visible from the top, the count goes negative.
                // For example, 0 and 2 give (2 - 3) * 2 = -2, which becomes 0.
                if (scrollPosition < 0) {
                    scrollPosition = 0;
                }

                // 防止越界
                if (hotAreaAdapter != null && hotAreaAdapter instanceof HotAreaGridAdapter
                        && ((HotAreaGridAdapter) hotAreaAdapter).cityList != null
                        && scrollPosition > ((HotAreaGridAdapter) hotAreaAdapter).cityList.size()) {
                    scrollPosition = ((HotAreaGridAdapter) hotAreaAdapter).cityList.size();
                }
            }
        });
    }

    /**
     * Runs initModel again here, synchronously, with the mediator's current flags and departure
     * code. An empty code is used when no departure city is set. A new adapter then wraps
     * mSpecAreaInfos. setAdapter rebinds every row, so check marks are rebuilt through
     * updateSelectionView.
     */
    private void refreshAdapter() {
        if (mediator == null || cardModel == null) {
            return;
        }
        String departCityCode = mediator.getDepartCityModel() != null ? mediator.getDepartCityModel().cityCode : "";
        cardModel.initModel(mediator.isDepartCity(), mediator.isIntlTripTypeOwRt(), departCityCode, mediator.isMultiSelMode());
        hotAreaAdapter = new HotAreaGridAdapter(getContext(), cardModel.mSpecAreaInfos);
        setAdapter(hotAreaAdapter);
    }

    /**
     * The views found by id are refreshed before the adapter. Passing false forces them into their
     * non-area state whatever the model supports.
     */
    public void processDataAndRefreshForFragment(boolean show) {
        if (show) {
            refreshHeaderCards(cardModel.isDataSupportAreaSearch());
        } else {
            refreshHeaderCards(false);
        }
        refreshAdapter();
    }

    public boolean isShowAreaSearch() {
        return showAreaSearch;
    }

    /**
     * notifyDataSetChanged rebinds the visible rows through updateHolder. That step applies
     * selection again from the mediator's last selected cities.
     */
    public void refreshSingleHotAreaView() {
        if (hotAreaAdapter != null) {
            hotAreaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Compares city keys ignoring case and unchecks every entry that matches. Because
     * setCitySelected only acts on visible rows, an entry that is off screen keeps its place in
     * selectedCityMap.
     */
    public void delOneCity(FlightCityModel city) {
        if (city == null || hotAreaAdapter == null || mediator == null) return;
        if (hotAreaAdapter instanceof HotAreaGridAdapter) {
            String cityKey = CityListUtil.getCityKey(city);
            for (int i = 0; i < ((HotAreaGridAdapter) hotAreaAdapter).cityList.size(); i++) {
                FlightCityModel4CityList area = ((HotAreaGridAdapter) hotAreaAdapter).cityList
                        .get(i);
                if (area == null) continue;
                String currentCityKey = CityListUtil.getCityKey(area.cityModel);
                if (cityKey.equalsIgnoreCase(currentCityKey)) {
                    ((HotAreaGridAdapter) hotAreaAdapter).setCitySelected(area, false);
                }
            }
        }
    }

    /**
     * Only country or area search cities trigger a full resync. Any other city is ignored here.
     */
    public void addOneCity(FlightCityModel city) {
        if (city != null && city.isCountryOrAreaSearch) {
            refreshMultiSelectView();
        }
    }

    /**
     * The map is cleared first and then refilled only through setCitySelected, which skips rows
     * that are off screen. If the mediator lists A and B but only A is visible, the map ends up
     * holding A alone.
     */
    public void refreshMultiSelectView() {
        selectedCityMap.clear();
        if (hotAreaAdapter == null) return;
        if (hotAreaAdapter instanceof HotAreaGridAdapter) {
            if (mediator != null && mediator.getLastSelectCityModels() != null && mediator.getLastSelectCityModels().size() >= 0) {
                ArrayList<FlightCityModel> lastCitySelect = mediator.getLastSelectCityModels();
                // The keys of the last selected cities go into a set, skipping null entries. The
                // membership test below is an exact string match.
                HashSet<String> lastSet = new HashSet<>();
                for (int i = 0; i < lastCitySelect.size(); i++) {
                    FlightCityModel city = lastCitySelect.get(i);
                    if (city == null) continue;
                    String cityKey = CityListUtil.getCityKey(city);
                    lastSet.add(cityKey);
                }
                for (int i = 0; i < ((HotAreaGridAdapter) hotAreaAdapter).cityList.size(); i++) {
                    FlightCityModel4CityList area = ((HotAreaGridAdapter) hotAreaAdapter).cityList
                            .get(i);
                    if (area == null) continue;
                    String currentCityKey = CityListUtil.getCityKey(area.cityModel);
                    if (lastSet.contains(currentCityKey)) {
                        ((HotAreaGridAdapter) hotAreaAdapter).setCitySelected(area, true);
                    } else {
                        ((HotAreaGridAdapter) hotAreaAdapter).setCitySelected(area, false);
                    }
                }
            }
        }
    }

    /**
     * Each of the three views is looked up by a fixed id and used only if it is found and has the
     * expected type, so a missing one is skipped. The history card is updated only when show is
     * true. The hot city card folds when show is true and unfolds otherwise.
     */
    private void refreshHeaderCards(boolean show) {
        View historyCardView = findViewById(1510670345);
        if (historyCardView instanceof FlightIntlLocationHistoryCardView && show) {
            ((FlightIntlLocationHistoryCardView) historyCardView).updateHistoryView(true);
        }
        View hotCityCardView = findViewById(1510670346);
        if (hotCityCardView instanceof FlightIntlHotCityCardView) {
            if (show) {
                ((FlightIntlHotCityCardView) hotCityCardView).foldDataAndRefreshView();
            } else {
                ((FlightIntlHotCityCardView) hotCityCardView).unfoldDataAndRefreshView();
            }
        }
        View areaTitleView = findViewById(1510670347);
        // When shown, the title is set up again with the departure code, or an empty code, but
        // only while a mediator is set. When hidden, it is set to GONE and its world content is
        // still set to false.
        if (areaTitleView instanceof FlightIntlHotAreaTitleView) {
            if (show) {
                areaTitleView.setVisibility(View.VISIBLE);
                if (mediator != null) {
                    String departCityCode = mediator.getDepartCityModel() != null ? mediator.getDepartCityModel().cityCode : "";
                    ((FlightIntlHotAreaTitleView) areaTitleView).initModel(departCityCode);
                    ((FlightIntlHotAreaTitleView) areaTitleView).setWorldContent(false);
                    ((FlightIntlHotAreaTitleView) areaTitleView).setLabelContent();
                }
            } else {
                areaTitleView.setVisibility(View.GONE);
                ((FlightIntlHotAreaTitleView) areaTitleView).setWorldContent(false);
            }
        }
    }

    /**
     * Row p holds entries 2p and 2p + 1 of cityList, in a left cell and a right cell. The adapter
     * is its own click listener for the card images.
     */
    public class HotAreaGridAdapter extends BaseAdapter implements OnClickListener {
        private Context context;
        /**
         * The constructor replaces this initial list with its argument, which may be null.
         * isPlaceholderList treats a null list as a placeholder.
         */
        private ArrayList<FlightCityModel4CityList> cityList = new ArrayList<>();

        HotAreaGridAdapter(Context context, ArrayList<FlightCityModel4CityList> dataList) {
            this.context = context;
            this.cityList = dataList;
        }

        @Override
        public int getCount() {
            // Rounds up half the entry count. For example, 5 entries make 3 rows, and the last row
            // has only its left cell filled.
            return cityList.size() % 2 == 0 ? cityList.size() / 2 : (cityList.size() / 2 + 1);
        }

        public Object getItem(int position) {
            // Returns only the left entry of the row.
            return cityList.get(position * 2);
        }

        public long getItemId(int position) {
            return position * 2;
        }

        /**
         * A freshly inflated row is bound by initHolder and tagged with its holder. A recycled row
         * is bound again by updateHolder, but only if its tag is a ViewHolder.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (convertView == null) {
                view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(1510146071, null);
                ViewHolder holder = new ViewHolder();
                initHolder(holder, view, position);
                view.setTag(holder);
            } else {
                if (convertView.getTag() instanceof ViewHolder) {
                    updateHolder((ViewHolder) convertView.getTag(), position);
                }
            }
            return view;
        }

        private void initHolder(ViewHolder holder, View view, int position) {
            // In this placeholder branch only the two cell references are stored. updateHolder
            // checks the other holder fields for null before it binds anything.
            if (isPlaceholderList(cityList)) {
                holder.firstCell = (FrameLayout) view.findViewById(R.id.f_flight_layout_intl_hot_history_cardview_hotarea_cell_left);
                holder.firstCell.setVisibility(View.GONE);
                holder.secondCell = (FrameLayout) view.findViewById(R.id.f_flight_layout_intl_hot_history_cardview_hotarea_cell_right);
                holder.secondCell.setVisibility(View.GONE);
            } else {
                holder.firstCell = (FrameLayout) view.findViewById(R.id.f_flight_layout_intl_hot_history_cardview_hotarea_cell_left);
                holder.firstCell.setVisibility(View.VISIBLE);

                holder.firstName = (TextView) view.findViewById(R.id.f_flight_layout_intl_hot_history_cardview_hotarea_cell_left_name);
                holder.firstImage = (ImageView) view.findViewById(R.id.f_flight_layout_intl_hot_history_cardview_hotarea_cell_left_img);
                holder.firstCheck = (ImageView) view.findViewById(R.id.f_flight_layout_intl_hot_history_cardview_hotarea_cell_left_check);
                holder.firstDesc = (TextView) view.findViewById(R.id.f_flight_layout_intl_hot_history_cardview_hotarea_cell_left_desc);
                holder.firstLabel = (TextView) view.findViewById(R.id.f_flight_layout_intl_hot_history_cardview_hotarea_cell_left_label);

                holder.secondCell = (FrameLayout) view.findViewById(R.id.f_flight_layout_intl_hot_history_cardview_hotarea_cell_right);
                holder.secondCell.setVisibility(View.VISIBLE);
                holder.secondName = (TextView) view.findViewById(R.id.f_flight_layout_intl_hot_history_cardview_hotarea_cell_right_name);
                holder.secondImage = (ImageView) view.findViewById(R.id.f_flight_layout_intl_hot_history_cardview_hotarea_cell_right_img);
                holder.secondCheck = (ImageView) view.findViewById(R.id.f_flight_layout_intl_hot_history_cardview_hotarea_cell_right_check);
                holder.secondDesc = (TextView) view.findViewById(R.id.f_flight_layout_intl_hot_history_cardview_hotarea_cell_right_desc);
                holder.secondLabel = (TextView) view.findViewById(R.id.f_flight_layout_intl_hot_history_cardview_hotarea_cell_right_label);

                // Hides both check marks and applies the default dim filter. updateSelectionView
                // then decides the final look of each card.
                holder.grayOutImages();

                FlightCityModel4CityList area = cityList.get(position * 2);
                holder.firstName.setText(area.areaName);
                holder.firstDesc.setText(area.areaDes);
                setLabelText(holder.firstLabel, area.label);
                // Images are cached in memory and on disk and decoded as ARGB_8888. A failed load
                // and an empty URL both show the same drawable resource.
                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                builder.cacheInMemory(true)
                        .cacheOnDisk(true).setBitmapConfig(Bitmap.Config.ARGB_8888)
                        .setRoundParams(new RoundParams(12, 0, 0))
                        .showImageOnFail(1510080818).showImageForEmptyUri(1510080818)
                        .setTapToRetryEnabled(false);
                CtripImageLoader.getInstance().displayImage(area.areaImgUrl, holder.firstImage, builder.build());
                // The entry is stored as the image's tag, so onClick can get it back from the
                // tapped view.
                holder.firstImage.setTag(area);
                holder.firstImage.setOnClickListener(this);
                updateSelectionView(area, holder.firstImage, holder.firstCheck);
                // The area exposure event is checked only for the left cell of a newly inflated
                // row, and worldEntranceLogged limits it to one report.
                if (cardModel != null && cardModel.hasAllWorld() && "qsj_sh".equalsIgnoreCase(area.areaCode)) {
                    if (!worldEntranceLogged) {
                        worldEntranceLogged = true;
                        // 海外显示了'全世界'
                        FlightActionLogUtil.logAction("S_Flt_APP_I_Citysearch_HotArea_WorldEntrance");
                    }
                }
                // The right cell is bound only when a second entry exists for this row.
                if (position * 2 + 1 < cityList.size()) {
                    area = cityList.get(position * 2 + 1);
                    holder.secondName.setText(area.areaName);
                    holder.secondDesc.setText(area.areaDes);
                    setLabelText(holder.secondLabel, area.label);
                    builder = new DisplayImageOptions.Builder();
                    builder.cacheInMemory(true)
                            .cacheOnDisk(true).setBitmapConfig(Bitmap.Config.ARGB_8888)
                            .setRoundParams(new RoundParams(12, 0, 0))
                            .showImageOnFail(1510080818).showImageForEmptyUri(1510080818)
                            .setTapToRetryEnabled(false);
                    CtripImageLoader.getInstance().displayImage(area.areaImgUrl, holder.secondImage, builder.build());
                    holder.secondImage.setTag(area);
                    holder.secondImage.setOnClickListener(this);
                    updateSelectionView(area, holder.secondImage, holder.secondCheck);
                } else {
                    // This branch handles the last row of an odd-sized list. For example, with 5
                    // entries, row 2 gives 2 * 2 + 1 = 5, which equals the size. The cell becomes
                    // INVISIBLE, so it keeps its space, and it loses its tag and listener, so a
                    // tap on it does nothing.
                    if (position * 2 + 1 == cityList.size()) {
                        holder.secondCell.setVisibility(View.INVISIBLE);
                        holder.secondName.setText("");
                        holder.secondDesc.setText("");
                        holder.secondImage.setTag(null);
                        holder.secondImage.setOnClickListener(null);
                    }
                }

                showAreaSearch = true;

            }
        }

        private void updateHolder(ViewHolder holder, int position) {
            if (isPlaceholderList(cityList)) {
                holder.firstCell.setVisibility(View.GONE);
                holder.secondCell.setVisibility(View.GONE);
            } else {
                // If this holder was built while the list was a placeholder, it has no text or
                // image views, so the row keeps whatever it showed before.
                if (holder.firstCell == null || holder.firstName == null || holder.firstDesc == null || holder.firstImage == null
                        || holder.secondCell == null || holder.secondName == null || holder.secondDesc == null || holder.secondImage == null) {
                    return;
                }
                holder.firstCell.setVisibility(View.VISIBLE);
                FlightCityModel4CityList area = cityList.get(position * 2);
                holder.firstName.setText(area.areaName);
                holder.firstDesc.setText(area.areaDes);
                holder.grayOutImages();
                setLabelText(holder.firstLabel, area.label);
                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                builder.cacheInMemory(true)
                        .cacheOnDisk(true).setBitmapConfig(Bitmap.Config.ARGB_8888)
                        .setRoundParams(new RoundParams(12, 0, 0))
                        .showImageOnFail(1510080818).showImageForEmptyUri(1510080818)
                        .setTapToRetryEnabled(false);
                CtripImageLoader.getInstance().displayImage(area.areaImgUrl, holder.firstImage, builder.build());
                holder.firstImage.setTag(area);
                holder.firstImage.setOnClickListener(this);
                updateSelectionView(area, holder.firstImage, holder.firstCheck);
                // Made visible again because a recycled row may still have the INVISIBLE right
                // cell it had as the odd last row.
                holder.secondCell.setVisibility(View.VISIBLE);
                if (position * 2 + 1 < cityList.size()) {
                    area = cityList.get(position * 2 + 1);
                    holder.secondName.setText(area.areaName);
                    holder.secondDesc.setText(area.areaDes);
                    setLabelText(holder.secondLabel, area.label);
                    builder = new DisplayImageOptions.Builder();
                    builder.cacheInMemory(true)
                            .cacheOnDisk(true).setBitmapConfig(Bitmap.Config.ARGB_8888)
                            .setRoundParams(new RoundParams(12, 0, 0))
                            .showImageOnFail(1510080818).showImageForEmptyUri(1510080818)
                            .setTapToRetryEnabled(false);
                    CtripImageLoader.getInstance().displayImage(area.areaImgUrl, holder.secondImage, builder.build());
                    holder.secondImage.setTag(area);
                    holder.secondImage.setOnClickListener(this);
                    updateSelectionView(area, holder.secondImage, holder.secondCheck);
                } else {
                    if (position * 2 + 1 == cityList.size()) {
                        holder.secondCell.setVisibility(View.INVISIBLE);
                        holder.secondName.setText("");
                        holder.secondDesc.setText("");
                        holder.secondImage.setTag(null);
                        holder.secondImage.setOnClickListener(null);
                    }
                }
            }
        }

        /**
         * Ignores views without an entry tag and entries with an empty area code. In multi-select
         * mode the city is handed to operateOneCity. Otherwise it is reported as a country
         * selection, and a click event is logged for the matching area code.
         */
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof FlightCityModel4CityList) {
                FlightCityModel4CityList area = (FlightCityModel4CityList) v.getTag();
                if (mediator != null && !StringUtil.emptyOrNull(area.areaCode)) {
                    if (mediator.isMultiSelMode()) {
                        mediator.operateOneCity(area.cityModel, 0);
                    } else {
                        mediator.onCitySelected(area.cityModel, FlightCityPageGeneralInfo.TraceAreaType.Country);
                        if ("qsj_sh".equalsIgnoreCase(area.areaCode)) {
                            // 海外进入到'全世界'
                            FlightActionLogUtil.logAction("C_Flt_APP_I_Citysearch_HotArea_WorldEntrance");
                        }
                    }
                }
            }
        }

        private boolean isPlaceholderList(ArrayList<FlightCityModel4CityList> list) {
            // Because && binds tighter than ||, a list counts as a placeholder when it is null,
            // empty, or a single entry with an empty area code.
            return list == null || list.size() <= 0 || list.size() == 1 && StringUtil.emptyOrNull(list.get(0).areaCode);
        }

        /**
         * With null or empty text the label is set to GONE, so it takes up no space in the cell.
         */
        private void setLabelText(TextView labelTextView, String text) {
            if (labelTextView == null) return;
            if (!StringUtil.emptyOrNull(text)) {
                labelTextView.setText(text);
                labelTextView.setVisibility(View.VISIBLE);
            } else {
                labelTextView.setVisibility(View.GONE);
            }
        }

        /**
         * The first fields belong to the left cell and the second fields to the right cell.
         * setCitySelected picks between them as cell 0 and cell 1.
         */
        private class ViewHolder {
            private FrameLayout firstCell;
            private ImageView firstImage;
            private ImageView firstCheck;
            private TextView firstName;
            private TextView firstDesc;
            private TextView firstLabel;

            private FrameLayout secondCell;
            private ImageView secondImage;
            private ImageView secondCheck;
            private TextView secondName;
            private TextView secondDesc;
            private TextView secondLabel;

            /**
             * Each colour matrix row subtracts 30 from red, green and blue and leaves alpha
             * unchanged, so a channel of 200 becomes 170, and results are clamped at 0. This is
             * the same filter markUnselected uses.
             */
            public void grayOutImages() {
                if (firstImage != null) {
                    ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(new float[]{
                            1, 0, 0, 0, -30,
                            0, 1, 0, 0, -30,
                            0, 0, 1, 0, -30,
                            0, 0, 0, 1, 0}) ;
                    firstImage.setColorFilter(colorFilter);
                }
                if (firstCheck != null) {
                    firstCheck.setVisibility(GONE);
                }
                if (secondImage != null) {
                    ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(new float[]{
                            1, 0, 0, 0, -30,
                            0, 1, 0, 0, -30,
                            0, 0, 1, 0, -30,
                            0, 0, 0, 1, 0}) ;
                    secondImage.setColorFilter(colorFilter);
                }
                if (secondCheck != null) {
                    secondCheck.setVisibility(GONE);
                }
            }
        }

        /**
         * Turns an entry into a list position. The index is the entry's place in the list plus two
         * for each header view, the row is index / 2 and the cell is index % 2. For example, with
         * 1 header, entry 3 gives index 5, which is row 2, right cell. indexOf matches entries by
         * equals.
         */
        private void setCitySelected(FlightCityModel4CityList area, boolean selected) {
            if (area == null) return;
            int index = cityList.indexOf(area) + 2 * getHeaderViewsCount();
            int first = FlightIntlHotHistoryListView.this.getFirstVisiblePosition();
            int end = FlightIntlHotHistoryListView.this.getLastVisiblePosition();
            int row = -1;
            int cell = -1;

            if (index >= 0) {
                row = index / 2;
                cell = index % 2;
            }

            // Tips: 需要在可见区域内
            if (row >= first && row <= end && row > 0 && cell >= 0 && row - first >= 0 ) {
                View view = FlightIntlHotHistoryListView.this.getChildAt(row - first);
                if (view != null && view.getTag() != null && view.getTag() instanceof ViewHolder) {
                    ViewHolder holder = (ViewHolder) view.getTag();

                    if (cell == 0) {
                        if (selected) {
                            markSelected(holder.firstImage, holder.firstCheck);
                            addSelectedCity(area);
                        } else {
                            markUnselected(holder.firstImage, holder.firstCheck);
                            removeSelectedCity(area);
                        }
                    } else if (cell == 1) {
                        if (selected) {
                            markSelected(holder.secondImage, holder.secondCheck);
                            addSelectedCity(area);
                        } else {
                            markUnselected(holder.secondImage, holder.secondCheck);
                            removeSelectedCity(area);
                        }
                    }
                }
            }
        }

        /**
         * Dereferences the mediator without a check, so binding depends on a mediator being set.
         * refreshAdapter only builds the adapter when one is. With no last selected cities the
         * card stays in its default dim state. Otherwise the first match marks and records the
         * entry and stops the loop, and each miss before it marks the card unselected.
         */
        private void updateSelectionView(FlightCityModel4CityList area, ImageView areaImage, ImageView check) {
            if (mediator.getLastSelectCityModels() == null || mediator.getLastSelectCityModels().size() <= 0) return;

            if (areaImage != null && check != null){
                ArrayList<FlightCityModel> lastCitySelect = mediator.getLastSelectCityModels();
                for (int i = 0; i < lastCitySelect.size(); i++) {
                    FlightCityModel city = lastCitySelect.get(i);
                    if (isSameCity(area.cityModel, city)) {
                        markSelected(areaImage, check);
                        addSelectedCity(area);
                        break;
                    } else {
                        markUnselected(areaImage, check);
                    }
                }
            }
        }

        private boolean isSameCity(FlightCityModel cityModel, FlightCityModel lastCity) {
            return CityListUtil.isSameCity(cityModel, lastCity);
        }

        public void markUnselected(ImageView areaImage, ImageView check) {
            if (areaImage != null && check != null) {
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(new float[]{
                        1, 0, 0, 0, -30,
                        0, 1, 0, 0, -30,
                        0, 0, 1, 0, -30,
                        0, 0, 0, 1, 0}) ;
                areaImage.setColorFilter(colorFilter);
                check.setVisibility(GONE);
            }
        }

        /**
         * Subtracts 120 from each colour channel and halves alpha, then shows the check mark. For
         * example, a channel of 200 becomes 80, and an alpha of 255 becomes about 127.
         */
        public void markSelected(ImageView areaImage, ImageView check) {
            if (areaImage != null && check != null) {
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(new float[]{
                        1, 0, 0, 0, -120,
                        0, 1, 0, 0, -120,
                        0, 0, 1, 0, -120,
                        0, 0, 0, 0.5f, 0}) ;
                areaImage.setColorFilter(colorFilter);
                check.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Records the entry under its city key. Any entry already stored under that key is
         * replaced.
         */
        private void addSelectedCity(FlightCityModel4CityList areaInfo) {
            if( areaInfo != null) {
                String cityKey = CityListUtil.getCityKey(areaInfo.cityModel);
                if(selectedCityMap.containsKey(cityKey)) {
                    selectedCityMap.remove(cityKey);
                }
                selectedCityMap.put(cityKey, areaInfo);
            }
        }

        /**
         * Does nothing when the key is not in the map.
         */
        private void removeSelectedCity(FlightCityModel4CityList areaInfo) {
            if (areaInfo != null) {
                String cityKey = CityListUtil.getCityKey(areaInfo.cityModel);
                if (selectedCityMap.containsKey(cityKey)) {
                    selectedCityMap.remove(cityKey);
                }
            }
        }

    }

    // 特色地区卡片模型加载
    private class HotAreaModelTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
        }

        /**
         * Runs initModel on a worker thread and writes the shared cardModel and hasAreaData from
         * off the UI thread. onPostExecute reads both later.
         */
        @Override
        protected Void doInBackground(Void... params) {
            if (mediator != null) {
                String cityCode = mediator.getDepartCityModel() != null ? mediator.getDepartCityModel().cityCode : "";
                hasAreaData = cardModel.initModel(mediator.isDepartCity(), mediator.isIntlTripTypeOwRt(), cityCode, mediator.isMultiSelMode());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The adapter is rebuilt first, then the views found by id. After that, a server
            // request is sent when area data exists and none has been sent yet. A trace is logged
            // only when area search is unsupported, there is no area data and no request has been
            // sent. In any other case nothing more happens.
            refreshAdapter();
            refreshHeaderCards(cardModel.isDataSupportAreaSearch());
            if (mediator != null) {
                if (hasAreaData && !mediator.hasSendSpecHotService()) {
                    // 获取服务端数据
                    mediator.sendHotCityAreaService();
                } else if (!cardModel.isDataSupportAreaSearch() && !hasAreaData && !mediator.hasSendSpecHotService()) {
                    // 不支持特色目的地
                    mediator.logCommonTrace(false);
                }
            }
        }
    }

    /**
     * 记录滚动日志：是否滚动过，以及滚动到第几个
     */
    public void logScrollExposure() {
        // The scrolled event is logged only when the flag is set. The content event is always
        // logged, and it carries -1 if onScroll never ran.
        if (userScrolled) {
            FlightActionLogUtil.logAction("c_flt_app_citysearch_hotrecommend_up");
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("content", scrollPosition);
        FlightActionLogUtil.logAction("c_flt_app_citysearch_hotrecommend_content", map);
    }
}
