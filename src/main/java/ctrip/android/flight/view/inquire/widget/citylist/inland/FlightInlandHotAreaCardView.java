/*
 * Shows the hot-areas card of the domestic city picker: a title plus a grid of image tiles, three
 * per row, one per area in the card model. load takes the page config, sets the padding and usable
 * width, then runs a background task that fills the model and rebuilds the grid on the UI thread.
 * Each tile keeps its area as its view tag. A tap either toggles that city in multi-select mode or
 * reports it as the chosen city. The selected look is a color matrix on the tile image plus a
 * visible cover, recomputed from the config's last selected cities.
 */
package ctrip.android.flight.view.inquire.widget.citylist.inland;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.RoundParams;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executors;

/**
 * 国内城市选择页：热门地区
 */

public class FlightInlandHotAreaCardView extends LinearLayout implements View.OnClickListener {
    /**
     * All of these except ITEM_NUM_PER_LINE are dp values and pass through getPixelFromDip before
     * use. ITEM_NUM_PER_LINE is a tile count per row.
     */
    public static final int ITEM_NUM_PER_LINE = 3;
    public static final int ITEM_HEIGHT = 72;
    public static final int ITEM_PADDING = 1;
    public static final int CONTAINER_LEFT_PADDING = 15;
    public static final int CONTAINER_RIGHT_PADDING = 15;
    public static final int CONTAINER_RIGHT_PADDING_WITH_SIDE_BAR = 20;

    private Context context;
    private View rootView;
    private LinearLayout cityContainer;
    private ProgressBar loadingBar;
    private TextView titleView;

    private FlightInlandHotAreaCardModel cardModel = new FlightInlandHotAreaCardModel();
    private InlandCityListConfig cityListConfig;
    /**
     * The usable width in pixels, set in load. refreshCityViews depends on it, so load must run
     * first.
     */
    private int containerWidth;

    public FlightInlandHotAreaCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FlightInlandHotAreaCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlightInlandHotAreaCardView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context c) {
        this.context = c;
        setOrientation(VERTICAL);
        // Passing this as the parent attaches the inflated layout directly to this view.
        rootView = LayoutInflater.from(c).inflate(1510146060, this);
        titleView = rootView.findViewById(1510670387);
        titleView.setText("热门地区");
        cityContainer = rootView.findViewById(1510670389);
        loadingBar = rootView.findViewById(1510670390);
    }

    public void load(InlandCityListConfig cityListConfig) {
        if (cityListConfig == null)
            return;
        this.cityListConfig = cityListConfig;
        // The top padding of 12 is given in raw pixels. The side paddings are dp converted to
        // pixels, with a wider right side when the side index bar is shown.
        setPadding(DeviceInfoUtil.getPixelFromDip(CONTAINER_LEFT_PADDING), 12, cityListConfig.isSupportSideIndexBar() ?
                DeviceInfoUtil.getPixelFromDip(CONTAINER_RIGHT_PADDING_WITH_SIDE_BAR) :
                DeviceInfoUtil.getPixelFromDip(CONTAINER_RIGHT_PADDING), 0);
        // For example, on a 1080 px screen at density 3 with the side bar: 1080 − 45 − 60 = 975
        // px.
        containerWidth = DeviceUtil.getScreenWidth() - DeviceInfoUtil.getPixelFromDip(CONTAINER_LEFT_PADDING) -
                (cityListConfig.isSupportSideIndexBar() ?
                        DeviceInfoUtil.getPixelFromDip(CONTAINER_RIGHT_PADDING_WITH_SIDE_BAR) :
                        DeviceInfoUtil.getPixelFromDip(CONTAINER_RIGHT_PADDING));
        cardModel.init(cityListConfig.isDepartCity());
        // Each load starts a new single-thread executor for the task.
        new LoadHotAreaTask().executeOnExecutor(Executors.newSingleThreadExecutor());
    }

    public void refreshCityViews() {
        // The container width minus two 8 dp gaps, split over three tiles. With 975 px at density
        // 3: (975 − 24·2) / 3 = 309 px per tile.
        int itemWith = (containerWidth - DeviceInfoUtil.getPixelFromDip(ITEM_PADDING * 8) * 2) / ITEM_NUM_PER_LINE;
        // The grid is rebuilt from scratch, so earlier tiles and their selected looks are
        // discarded.
        cityContainer.removeAllViews();
        // An empty list hides both the title and the grid.
        titleView.setVisibility(cardModel.defaultHotAreaList.size() == 0 ? GONE : VISIBLE);
        cityContainer.setVisibility(cardModel.defaultHotAreaList.size() == 0 ? GONE : VISIBLE);
        for (int i = 0; i < cardModel.defaultHotAreaList.size(); i++) {
            // Indexes 0, 3, 6 and so on start a new 72 dp row with an 8 dp bottom margin.
            boolean isLeft = i % ITEM_NUM_PER_LINE == 0;
            if (isLeft) {
                LinearLayout itemLayout = new LinearLayout(getContext());
                itemLayout.setOrientation(HORIZONTAL);
                LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(ITEM_HEIGHT));
                params.bottomMargin = DeviceInfoUtil.getPixelFromDip(ITEM_PADDING * 8);
                cityContainer.addView(itemLayout, params);
            }
            // After a row has been created this always holds; the tile goes into the last row.
            if (cityContainer.getChildCount() > 0) {
                LinearLayout itemLayout = (LinearLayout) cityContainer.getChildAt(cityContainer.getChildCount() - 1);
                View itemView = createCityView(cardModel.defaultHotAreaList.get(i));
                LinearLayout.LayoutParams params = new LayoutParams(itemWith, ViewGroup.LayoutParams.MATCH_PARENT);
                // Only the second and third tiles of a row get the 8 dp left margin, which matches
                // the two gaps taken out of the width above.
                if (!isLeft) {
                    params.leftMargin = DeviceInfoUtil.getPixelFromDip(ITEM_PADDING * 8);
                }
                itemLayout.addView(itemView, params);
            }
        }
    }

    private View createCityView(FlightCityModel4CityList city) {
        // No parent is given here; the caller supplies the layout params when it adds the tile.
        View view = LayoutInflater.from(getContext()).inflate(1510146058, null);
        TextView cityName = view.findViewById(1510670382);
        ImageView cityImage = view.findViewById(1510670381);
        ImageView ivCover = view.findViewById(1510670383);
        cityName.setText(city.areaName);
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // Images are cached in memory and on disk with rounded corners. The same fallback image is
        // shown when loading fails or the URL is empty.
        DisplayImageOptions options =
                builder.cacheInMemory(true).cacheOnDisk(true).setBitmapConfig(Bitmap.Config.ARGB_8888).
                        setRoundParams(new RoundParams(12.0F, 0.0F, 0)).
                        showImageOnFail(1510080822).
                        showImageForEmptyUri(1510080822).
                        setTapToRetryEnabled(false).build();
        CtripImageLoader.getInstance().displayImage(city.areaImgUrl, cityImage, options);
        view.setTag(city);
        view.setOnClickListener(this);
        applySelectedState(city, cityImage, ivCover);
        return view;
    }

    /**
     * Walks the config's last selected cities in order. The first match gives the selected look
     * and stops. Each non-match before it sets the gray look, so an unmatched tile ends gray. With
     * no selections the tile keeps its inflated look. For example, with selections [A, B] the tile
     * for B is grayed at A, then set to selected at B.
     */
    private void applySelectedState(FlightCityModel4CityList studentTo, ImageView image, ImageView cover) {
        if (cityListConfig.getLastSelectCityModels() != null && cityListConfig.getLastSelectCityModels().size() > 0
                && image != null && cover != null) {
            ArrayList<FlightCityModel> list = cityListConfig.getLastSelectCityModels();
            for (int i = 0; i < list.size(); i++) {
                FlightCityModel goCity = list.get(i);
                if (goCity instanceof FlightCityModel) {
                    if (cityListConfig.isCityEqualsInMultiStatus(studentTo.cityModel, goCity)) {
                        addSelBackground(image, cover);
                        showSelected(studentTo);
                        return;
                    } else {
                        addGrayBackground(image, cover);
                    }
                }
            }
        }
    }

    /**
     * Sets one tile to the selected or the gray look. A null view or item is ignored.
     */
    private void updateCityState(boolean sel, FlightCityModel4CityList item, View view) {
        if (view == null || item == null)
            return;
        ImageView cityImage = view.findViewById(1510670381);
        ImageView ivCover = view.findViewById(1510670383);
        if (sel) {
            addSelBackground(cityImage, ivCover);
            showSelected(item);
        } else {
            addGrayBackground(cityImage, ivCover);
            showUnselected(item);
        }
    }

    public void addGrayBackground(ImageView iconView, ImageView coverView) {
        if (iconView == null || coverView == null)
            return;
        // Lowers each RGB channel by 30 and keeps alpha, and hides the cover.
        float[] colorTransform = {1, 0, 0, 0, -30,
                0, 1, 0, 0, -30,
                0, 0, 1, 0, -30,
                0, 0, 0, 1, 0};
        iconView.setColorFilter(new ColorMatrixColorFilter(colorTransform));
        coverView.setVisibility(GONE);
    }

    public void addSelBackground(ImageView iconView, ImageView coverView) {
        if (iconView == null || coverView == null)
            return;
        // Lowers each RGB channel by 120 and halves alpha, and shows the cover on top of the
        // image.
        float[] colorTransform = {1, 0, 0, 0, -120,
                0, 1, 0, 0, -120,
                0, 0, 1, 0, -120,
                0, 0, 0, 0.5f, 0};
        iconView.setColorFilter(new ColorMatrixColorFilter(colorTransform));
        coverView.setVisibility(VISIBLE);
    }

    /**
     * The city itself is not used; any non-null call re-derives every tile's state from the
     * config's selections.
     */
    public void delOneCity(FlightCityModel oneCity) {
        if (oneCity == null)
            return;
        refreshMultiSelectView();
    }

    public void addOneCity(FlightCityModel oneCity) {
        if (oneCity == null)
            return;
        refreshMultiSelectView();
    }

    /**
     * Collects a comparison key for each selected city through genCompareCityKey, then visits
     * every tile in every row. Tiles whose key is in the set get the selected look, and all other
     * tiles get gray. Unlike applySelectedState, this grays every tile when nothing is selected.
     * It does nothing before load has set the config.
     */
    public void refreshMultiSelectView() {
        HashSet<String> hasCityCodeListTransfer = new HashSet<>();
        if (cityListConfig != null && cityContainer != null) {
            if (cityListConfig.getLastSelectCityModels() != null && cityListConfig.getLastSelectCityModels().size() > 0) {
                ArrayList<FlightCityModel> cityList = cityListConfig.getLastSelectCityModels();
                for (int i = 0; i < cityList.size(); i++) {
                    FlightCityModel goCity = cityList.get(i);
                    if (goCity instanceof FlightCityModel) {
                        FlightCityModel cityModel = goCity;
                        if (cityModel != null) {
                            hasCityCodeListTransfer.add(cityListConfig.genCompareCityKey(cityModel));
                        }
                    }
                }
            }
            for (int i = 0; i < cityContainer.getChildCount(); i++) {
                View view = cityContainer.getChildAt(i);
                // Each direct child of the container is one row built by refreshCityViews.
                if (view instanceof LinearLayout) {
                    LinearLayout itemLinear = (LinearLayout) view;
                    int count = itemLinear.getChildCount();
                    for (int j = 0; j < count; j++) {
                        View cityView = itemLinear.getChildAt(j);
                        if (cityView.getTag() instanceof FlightCityModel4CityList) {
                            FlightCityModel cityModel = ((FlightCityModel4CityList) cityView.getTag()).cityModel;
                            if (cityModel != null && hasCityCodeListTransfer.contains(cityListConfig.genCompareCityKey(cityModel))) {
                                updateCityState(true, (FlightCityModel4CityList) cityView.getTag(), cityView);
                            } else {
                                updateCityState(false, (FlightCityModel4CityList) cityView.getTag(), cityView);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (!(v.getTag() instanceof FlightCityModel4CityList)) {
            return;
        }
        FlightCityModel4CityList city = (FlightCityModel4CityList) v.getTag();
        // Areas with an empty areaCode ignore taps.
        if (cityListConfig != null && !StringUtil.emptyOrNull(city.areaCode)) {
            if (cityListConfig.isMultiSelMode()) {
                cityListConfig.operateOneCity(city.cityModel);
            } else {
                cityListConfig.onCitySelected(city.cityModel, FlightCityPageGeneralInfo.TraceAreaType.Hot);
            }
        }
    }

    private void showSelected(FlightCityModel4CityList city) {

    }

    private void showUnselected(FlightCityModel4CityList city) {

    }

    /**
     * onPreExecute shows the loading bar on the UI thread. doInBackground fills the model off the
     * UI thread. onPostExecute hides the bar and builds the tiles back on the UI thread.
     */
    private class LoadHotAreaTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            loadingBar.setVisibility(VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            cardModel.processData();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            loadingBar.setVisibility(GONE);
            refreshCityViews();
        }
    }
}
