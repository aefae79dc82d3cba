/*
 * Shows a grid of hot cities, four per row, for the inland city list, first from a cache and then,
 * when the data model asks for it, from a service request. load stores the mediator, sets padding
 * and row width, initialises the data model with the depart flag and departure city code, and
 * starts CacheLoadTask. The task's onPostExecute hides the progress bar, processes and draws the
 * cells, and may send the hot-city request, whose success processes and draws again. Taps go back
 * to the mediator as a single selection or a multi-select operation, and refreshMultiSelectView
 * restyles the cells already drawn from the mediator's selected list. The request token is kept so
 * the request can be cancelled when the view leaves the window.
 */
package ctrip.android.flight.view.inquire.widget.citylist.inland;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.flight.R;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.common.FlightCityListSender;
import ctrip.android.flight.sotp.FlightSOTPClient;
import ctrip.android.flight.sotp.FlightSOTPViewCallBack;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;
import ctrip.business.comm.SOTPClient;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executors;

/**
 * 推荐城市组件
 */

public class FlightInlandHotCityCardView extends FrameLayout implements
        View.OnClickListener {

    private View rootView;
    private LinearLayout cityContainer;
    private TextView emptyView;
    private ProgressBar loadingBar;
    private Context context;

    /**
     * Set by load and null until then, so before load no selection styling is applied and taps are
     * ignored.
     */
    private InlandCityMediator config;
    /**
     * Pixel width of one row: screen width minus the left and right padding. It is set by load and
     * used by refreshCityViews to size the columns.
     */
    private int itemWidth;

    public static final int ITEM_NUM_PER_LINE = 4;
    public static final int MAX_LINE_NUM = 4;
    /**
     * Sizes below are in dip and are converted to pixels where used; FlightInlandIndexCardView
     * reuses the padding, height, margin and item padding values.
     */
    public static final int ITEM_HEIGHT = 36;
    public static final int ITEM_MARGIN = 4;
    public static final int CONTAINER_LEFT_PADDING = 15;
    public static final int CONTAINER_RIGHT_PADDING = 15;
    public static final int CONTAINER_RIGHT_PADDING_WITH_SIDE_BAR = 20;
    public static final int ITEM_PADDING = 1;

    /**
     * Holds the cached and fetched hot cities and the derived showCityList that refreshCityViews
     * draws.
     */
    private FlightInlandHotCityCardModel dataModel = new FlightInlandHotCityCardModel();
    /**
     * Token of the pending hot-city request, replaced on each send and cancelled in
     * onDetachedFromWindow.
     */
    private String requestToken = "";

    public FlightInlandHotCityCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FlightInlandHotCityCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlightInlandHotCityCardView(@NonNull Context context, @Nullable AttributeSet attrs,
                                       @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        // Inflating with this view as the root attaches the layout to this frame, so the views
        // below are looked up inside it.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.flt_hot_list_card, this);
        emptyView = rootView.findViewById(R.id.flight_index_hotcity_empty);
        cityContainer = rootView.findViewById(R.id.flight_City_Container);
        loadingBar = rootView.findViewById(R.id.flight_city_list_loading);
    }

    public void load(final InlandCityMediator model) {
        // A null mediator is ignored and leaves the current state untouched.
        if (model != null) {
            this.config = model;

            // The right padding is wider when the side index bar is shown, so the cells do not run
            // under it.
            setPadding(DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.CONTAINER_LEFT_PADDING), 0, model.isSupportSideIndexBar() ? DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.CONTAINER_RIGHT_PADDING_WITH_SIDE_BAR) : DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.CONTAINER_RIGHT_PADDING), 0);


            // Example at density 3 on a 1080 px screen with the side bar: 1080 - 45 - 60 = 975 px.
            // The row width comes from the screen width, not from the measured width of this view.
            itemWidth = DeviceUtil.getScreenWidth()
                    - DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.CONTAINER_LEFT_PADDING)
                    - (model.isSupportSideIndexBar() ? DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.CONTAINER_RIGHT_PADDING_WITH_SIDE_BAR) : DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.CONTAINER_RIGHT_PADDING));

            // Without a departure city the data model is initialised with an empty code.
            String cityCode = "";
            if (model.getDepartCityModel() != null) {
                cityCode = model.getDepartCityModel().cityCode;
            }

            dataModel.init(model.isDepartCity(), cityCode);

            // Each call makes its own single-thread executor and starts a new cache task on it.
            new CacheLoadTask().executeOnExecutor(Executors.newSingleThreadExecutor());
        }

    }

    /**
     * processData has to run first so that showCityList matches the latest data before the cells
     * are rebuilt. This runs on the main thread, from onPostExecute and from the request callback.
     */
    private void processAndRefresh() {
        dataModel.processData();

        refreshCityViews();
    }


    public void refreshCityViews() {

        // Four columns share three gaps of ITEM_MARGIN. Example: (975 - 3 * 12) / 4 = 234 px, and
        // integer division drops the 3 px left over.
        int columnWidth = (itemWidth - 3 * DeviceInfoUtil.getPixelFromDip(ITEM_MARGIN)) / ITEM_NUM_PER_LINE;
        cityContainer.removeAllViews();
        // With an empty list only the empty view is shown and no rows are built.
        emptyView.setVisibility(dataModel.showCityList.size() == 0 ? VISIBLE : GONE);
        cityContainer.setVisibility(dataModel.showCityList.size() == 0 ? GONE : VISIBLE);
        for (int i = 0; i < dataModel.showCityList.size(); i++) {
            // Items 0, 4, 8 and so on start a new row. The rest are added to the last row created.
            boolean isFirstTime = (i % ITEM_NUM_PER_LINE == 0);

            if (isFirstTime) {
                LinearLayout line = new LinearLayout(getContext());
                line.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.ITEM_HEIGHT)
                );
                lp.bottomMargin = DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.ITEM_MARGIN);
                cityContainer.addView(line, lp);
            }

            // The first item always creates a row, so this holds from then on and only guards
            // getChildAt.
            if (cityContainer.getChildCount() > 0) {
                LinearLayout line = (LinearLayout) cityContainer.getChildAt(cityContainer.getChildCount() - 1);
                View cityView = createCityView(dataModel.showCityList.get(i));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        columnWidth,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                // Only the cells after the first in a row get a left margin, so gaps fall between
                // columns and not at the row start.
                if (!isFirstTime){
                    lp.leftMargin = DeviceInfoUtil.getPixelFromDip(ITEM_MARGIN);
                }
                line.addView(cityView, lp);

            }

        }

    }

    private View createCityView(FlightCityModel4CityList model) {
        TextView cityView = new TextView(getContext());
        cityView.setGravity(Gravity.CENTER);
        cityView.setTextColor(Color.parseColor("#333333"));
        cityView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        cityView.setBackgroundResource(R.drawable.flight_bg_city_item);
        cityView.setPadding(DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.ITEM_PADDING),
                DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.ITEM_PADDING),
                DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.ITEM_PADDING),
                DeviceInfoUtil.getPixelFromDip(FlightInlandHotCityCardView.ITEM_PADDING));
        // The tag carries the list model that onClick and refreshMultiSelectView read back.
        cityView.setTag(model);
        cityView.setOnClickListener(this);

        StringBuilder cityName = new StringBuilder(model.name4Display);
        // A name longer than five characters is broken after its fifth character and drawn in two
        // lines at 12 dip. A seven-character name becomes five characters, a newline and then two
        // characters.
        if (cityName.length() > 5) {
            cityView.setMaxLines(2);
            cityName.insert(5, "\n");
            cityView.setEllipsize(TextUtils.TruncateAt.END);
            cityView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        } else {
            cityView.setMaxLines(1);
            cityView.setEllipsize(TextUtils.TruncateAt.END);
            cityView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }

        cityView.setText(cityName.toString());

        // Selection styling runs last, so it overrides the default background and colour set
        // above.
        applySelectionStyle(model, cityView);

        return cityView;
    }

    private void applySelectionStyle(FlightCityModel4CityList newModel, TextView cityView) {
        // Without a mediator the default style from createCityView stays.
        if (config != null) {
            if (config.getLastSelectCityModel() != null) {
                FlightCityModel lastCityModel = config.getLastSelectCityModel();
                // In the single-selection case a cell counts as selected only when both the city
                // code and the airport code match.
                if (lastCityModel.cityCode.equals(newModel.cityModel.cityCode) && lastCityModel.airportCode.equals(newModel.cityModel.airportCode)) {
                    cityView.setBackgroundResource(R.drawable.flight_bg_city_item_selected);
                    cityView.setTextColor(Color.parseColor("#0086f6"));
                } else {
                    cityView.setBackgroundResource(R.drawable.flight_bg_city_item);
                    cityView.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                // With no selected list, or an empty one, the cell gets the default style.
                if (config.getLastSelectCityModels() != null && config.getLastSelectCityModels().size() > 0) {
                    ArrayList<FlightCityModel> lastCityModels = config.getLastSelectCityModels();
                    // The loop stops at the first match. Each non-match before it resets the cell
                    // to the default style.
                    for (int i = 0; i < lastCityModels.size(); i++) {
                        FlightCityModel lastCityModel = lastCityModels.get(i);
                        if (isSameCity(newModel.cityModel, lastCityModel)) {

                            cityView.setBackgroundResource(R.drawable.flight_bg_city_item_selected_multi);
                            cityView.setTextColor(Color.parseColor("#0086f6"));
                            break;
                        } else {
                            cityView.setBackgroundResource(R.drawable.flight_bg_city_item);
                            cityView.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                } else {
                    cityView.setBackgroundResource(R.drawable.flight_bg_city_item);
                    cityView.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
    }

    private boolean isSameCity(FlightCityModel cityModel, FlightCityModel model) {
        return ctrip.android.flight.view.inquire.widget.citylist.CityListUtil.isSameCity(cityModel, model);
    }

    private void applyMultiSelectStyle(boolean isDelete, TextView cityView, @Nullable View container) {
        // This only acts in multi-select mode. isDelete true applies the multi-selected style and
        // false the default one, to the container when one is given and otherwise to the text
        // view.
        if (cityView != null && config != null && config.isMultiSelMode()) {
            if (isDelete) {
                if (container != null) {
                    container.setBackgroundResource(R.drawable.flight_bg_city_item_selected_multi);
                } else {
                    cityView.setBackgroundResource(R.drawable.flight_bg_city_item_selected_multi);
                }
                cityView.setTextColor(Color.parseColor("#0086f6"));
            } else {
                if (container != null) {
                    container.setBackgroundResource(R.drawable.flight_bg_city_item);
                } else {
                    cityView.setBackgroundResource(R.drawable.flight_bg_city_item);
                }
                cityView.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    /**
     * 移除一个城市
     */
    public void delOneCity(FlightCityModel model) {
        // The argument only gates the refresh. Styling is rebuilt from the mediator's whole
        // selected list, not from this city.
        if (model != null) {
            refreshMultiSelectView();
        }
    }

    /**
     * 添加一个城市
     */
    public void addOneCity(FlightCityModel model) {
        // Same as delOneCity: a non-null city triggers a full restyle from the mediator's selected
        // list.
        if (model != null) {
            refreshMultiSelectView();
        }
    }

    /**
     * 刷新多选界面
     */
    public void refreshMultiSelectView() {
        // City keys of every selected city, so each cell is checked in constant time.
        HashSet<String> hs = new HashSet<String>();
        if (config != null && cityContainer != null) {
            //创建一个集合保存选中状态城市；
            if (config.getLastSelectCityModels() != null && config.getLastSelectCityModels().size() > 0) {
                ArrayList<FlightCityModel> lastAllCityModels = config.getLastSelectCityModels();
                for (int i = 0; i < lastAllCityModels.size(); i++) {
                    FlightCityModel model = lastAllCityModels.get(i);
                    if (model != null) {
                        hs.add(ctrip.android.flight.view.inquire.widget.citylist.CityListUtil.getCityKey(model));
                    }
                }
            }
            // Each cell is first reset to the default style, then set to selected if its key is in
            // the set. Both steps do nothing outside multi-select mode.
            for (int i = 0; i < cityContainer.getChildCount(); i++) {
                View linearlayout = cityContainer.getChildAt(i);
                //找到linearlayout
                if (linearlayout instanceof LinearLayout) {
                    int childCount = ((LinearLayout) linearlayout).getChildCount();
                    for(int j=0;j<childCount;j++) {
                        // 找到控件
                        View cityView = ((LinearLayout) linearlayout).getChildAt(j);
                        Object tag = cityView.getTag();
                        if (tag instanceof FlightCityModel4CityList) {
                            FlightCityModel cityModel = ((FlightCityModel4CityList) tag).cityModel;
                            if (cityView instanceof TextView) {
                                applyMultiSelectStyle(false, (TextView) cityView, null);
                            }
                            if (cityModel != null && hs.contains(ctrip.android.flight.view.inquire.widget.citylist.CityListUtil.getCityKey(cityModel))) {
                                if (cityView instanceof TextView) {
                                    applyMultiSelectStyle(true, (TextView) cityView, null);
                                }
                            }
                        }
                    }
            }
        }
    }

    }

    /**
     * onPreExecute and onPostExecute run on the main thread, and only the cache read runs in the
     * background.
     */
    private class CacheLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            loadingBar.setVisibility(VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dataModel.fetchDataFromCache();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            loadingBar.setVisibility(GONE);
            processAndRefresh();

            // The service request is sent only when the data model flags it after the cache read.
            if (dataModel.isNeedSendService) {
                requestSpecHotCities();
            }
        }
    }

    private void requestSpecHotCities() {
        // A departure city is required, because its code is sent with the request.
        if (config != null && config.getDepartCityModel() != null) {
            // On success the data is processed and the cells are rebuilt. On failure nothing
            // happens, so the cache-based cells stay.
            requestToken = FlightCityListSender.getInstance().sendSpecHotCityListService(dataModel.specifiedHotCityList, config.getDepartCityModel().cityCode, 0, new FlightSOTPViewCallBack() {
                @Override
                public void onUISuccess(String key, Object data) {
                    processAndRefresh();
                }

                @Override
                public void onUIFailed(String key, SOTPClient.SOTPError error) {

                }
            });
        }
    }

    // 热门城市点击
    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof FlightCityModel4CityList) {
            FlightCityModel4CityList model = (FlightCityModel4CityList) tag;
            if (config != null) {
                // When the mediator filters out international cities, global and special-region
                // cities only raise a toast and are not passed on.
                if (config.isFilterGlobal() && (model.cityModel.countryEnum == FlightCityModel.CountryEnum.Global || model.cityModel.countryEnum == FlightCityModel.CountryEnum.SpecialRegion)) {
                    FlightCommonUtil.showSingleToast("暂不支持国际及港澳台城市哦~",0);
                } else {
                    // 多选模式走多选逻辑
                    if (config.isMultiSelMode()){
                        // In multi-select mode the city goes to operateOneCity. Otherwise it is
                        // reported as a single selection from the hot area.
                        config.operateOneCity(model.cityModel,0);
                    } else {
                        config.onCitySelected(model.cityModel, FlightCityPageGeneralInfo.TraceAreaType.Hot);
                    }

                }
            }

        }
    }


    @Override
    protected void onDetachedFromWindow() {
        // Cancels the request tied to requestToken as the view is detached.
        FlightSOTPClient.cancelToken(requestToken);
        super.onDetachedFromWindow();
    }
}
