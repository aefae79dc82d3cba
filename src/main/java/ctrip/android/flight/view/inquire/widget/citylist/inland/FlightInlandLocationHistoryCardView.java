/*
 * Renders the header card of the domestic city list: a grid of location and history cells, an
 * optional history grid, and a nearby-airport grid, each built as rows of fixed-width cells. load
 * stores the mediator, sets padding, derives contentWidth and renders once. doLocation starts
 * locating; its callbacks post back through rootView, set the location state in cardModel, and may
 * send a nearby-airport request that renders again when it returns. Every render goes through
 * updateCityData, which rebuilds cardModel's lists, reports the location to the mediator, decides
 * folding and rebuilds the views. Taps reach onClick through cell tags, and the multi-select
 * refreshes restyle cells already on screen.
 */
package ctrip.android.flight.view.inquire.widget.citylist.inland;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.flight.R;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.common.FlightCommonSender;
import ctrip.android.flight.sotp.FlightSOTPViewCallBack;
import ctrip.android.flight.util.FlightABTestUtilLocal;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.comm.SOTPClient;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * @descripiton 当前城市 + 历史记录
 */
public class FlightInlandLocationHistoryCardView extends FrameLayout implements View.OnClickListener {

    /**
     * Because inflate is given this view as root, it attaches the layout here and returns this
     * view itself. It is also the view through which the location callbacks post their UI work.
     */
    private View rootView;
    private LinearLayout currentCityContainer;//当前城市容器
    private LinearLayout historyCityContainer;//历史记录容器
    private TextView currentTitleText;//当前标题
    private TextView historyTitleText;//历史标题
    private View nearAirportContainer;//附近机场容器
    private LinearLayout nearAirportCityContainer;//附近机场城市容器
    private LayoutInflater layoutInflater;
    /**
     * Mediator supplied by load. Every method that reads it checks for null first, so before load
     * the card renders without selection styling and taps do nothing.
     */
    private InlandCityMediator callback;
    /**
     * Available grid width in pixels: the screen width minus the left and right padding set in
     * load. Each cell width is derived from it, so it must be set before the first render, which
     * load does.
     */
    private int contentWidth;//内容的宽度
    /**
     * Written by the location callback and read by the posted runnable and by
     * requestNearAirportCity. It stays null until the first successful callback, and while it is
     * null requestNearAirportCity returns false.
     */
    private CTGeoAddress geoAddress;
    private CTCtripCity ctripCity;

    /**
     * Set by updateCityData from the list sizes and cleared by the unfold cell. When true, the
     * foldable grid shows only seven cells plus the unfold cell.
     */
    private boolean isFolded = false;//是否折叠，主要针对”当前“下面的是否折叠
    /**
     * Once the user taps the unfold cell this stays true for the life of the view, so later
     * updates never fold again.
     */
    private boolean isUnfolded = false;//是否已被用户点击展开
    /**
     * Holds the lists the views are built from (showCityList, historyCityList,
     * nearAirportCityList) and the location state. processData rebuilds them before each render,
     * and the nearby-airport request fills cityModelFromNearService and nearAirportCityList.
     */
    private FlightInlandLocationHistoryCardModel cardModel = new FlightInlandLocationHistoryCardModel();

    /**
     * 每行显示城市的个数
     */
    public static final int ITEM_NUM_PER_LINE = 4;
    /**
     * 没有侧边索引栏的情况下容器右边留有15DP间距
     */
    public static final int CONTAINER_RIGHT_PADDING = 15;
    /**
     * 有侧边索引栏的情况下容器右边留有20DP间距
     */
    public static final int CONTAINER_RIGHT_PADDING_WITH_SIDE_BAR = 20;
    /**
     * Used both for the left padding and for the width subtraction in load, so the grid width
     * matches the padded area.
     */
    public static final int CONTAINER_LEFT_PADDING = 15;
    /**
     * 折叠时只展示2行
     */
    public static final int UNFOLD_LINE_NUM = 2;
    /**
     * Gap in dp placed before every cell except the first in a row. A row of four has three such
     * gaps, which the cell width formula subtracts.
     */
    public static final int ITEM_MARGIN = 4;//每个Item左边距4
    public static final int ITEM_PADDING = 1;//背景的padding 1
    public static final int MAX_LINE_NUM = 3;
    /**
     * Nearby-airport cells are laid out two per row, so they are about twice as wide as the city
     * cells.
     */
    public static final int NEAR_AIRPORT_ITEM_NUM_PER_LINE = 2;
    /**
     * Row height in dp. Every row in the three grids uses it and adds a 4 dp bottom margin.
     */
    public static final int ITEM_HEIGHT = 36;//各城市的高度

    /**
     * All three constructors inflate the same layout at once, so the containers exist before load
     * or any refresh is called.
     */
    public FlightInlandLocationHistoryCardView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public FlightInlandLocationHistoryCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FlightInlandLocationHistoryCardView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The layout is inflated into this view, so the ids are searched in its own tree; the render
     * methods assume all six views were found.
     */
    private void initViews() {
        layoutInflater = LayoutInflater.from(getContext());
        rootView = layoutInflater.inflate(R.layout.flight_city_header_current_location_history, this);
        currentCityContainer = rootView.findViewById(R.id.flight_city_header_current_city_container);
        nearAirportContainer = rootView.findViewById(R.id.flight_city_header_near_airport_container);
        nearAirportCityContainer = rootView.findViewById(R.id.flight_city_header_near_airport_city_container);
        currentTitleText = rootView.findViewById(R.id.flight_city_header_current_title);
        historyTitleText = rootView.findViewById(R.id.flight_city_header_history_title);
        historyCityContainer = rootView.findViewById(R.id.flight_city_header_history_city_container);
    }

    /**
     * @param mediator 数据代理
     */
    public void load(InlandCityMediator mediator) {
        // A null mediator leaves the card untouched: no padding is set, no width is computed and
        // nothing renders.
        if (mediator != null) {
            this.callback = mediator;
            // The right padding depends on whether a side index bar is shown. The width below
            // repeats the same choice so the two stay in step.
            setPadding(DeviceInfoUtil.getPixelFromDip(CONTAINER_LEFT_PADDING), 0, callback.isSupportSideIndexBar() ? DeviceInfoUtil.getPixelFromDip(CONTAINER_RIGHT_PADDING_WITH_SIDE_BAR) : DeviceInfoUtil.getPixelFromDip(CONTAINER_RIGHT_PADDING), 0);
            // Worked example: if the screen is 1080 px and getPixelFromDip returns 45 for both
            // paddings, contentWidth is 1080 - 45 - 45 = 990.
            contentWidth = DeviceUtil.getScreenWidth() - DeviceInfoUtil.getPixelFromDip(CONTAINER_LEFT_PADDING)
                    - (callback.isSupportSideIndexBar() ? DeviceInfoUtil.getPixelFromDip(CONTAINER_RIGHT_PADDING_WITH_SIDE_BAR) : DeviceInfoUtil.getPixelFromDip(CONTAINER_RIGHT_PADDING));
            // The model is initialised with the global-filter flag before the first render,
            // because processData in updateCityData works on what init set up.
            cardModel.init(callback.isFilterGlobal());
            callback.checkLocationPermissionWithTimeRestrict();
            // The first render uses the history and whatever location state init produced;
            // location results arrive later through doLocation.
            refreshCityCards();
        }
    }

    /*当前卡片区域的定位类***********************************************************************/
    public void doLocation() {
        //设置定位中的状态
        cardModel.setLocationStartCityModel();
        //刷新UI，定位中的状态
        refreshCityCards();
        //重新定位
        CTLocationManager.getInstance(getContext()).startLocating(15000, new CTLocationListener() {
            // Stores both results in the view's fields first, so the posted runnable and
            // requestNearAirportCity read the same address and city. The traces are written only
            // for non-null values.
            public void onLocationGeoAddressAndCtripCity(CTGeoAddress address, CTCtripCity city) {
                FlightInlandLocationHistoryCardView.this.geoAddress = address;
                FlightInlandLocationHistoryCardView.this.ctripCity = city;
                if (FlightInlandLocationHistoryCardView.this.geoAddress != null) {
                    FlightActionLogUtil.logDevTrace("o_flight_location_success", FlightInlandLocationHistoryCardView.this.geoAddress.toString());
                }
                if (FlightInlandLocationHistoryCardView.this.ctripCity != null) {
                    FlightActionLogUtil.logDevTrace("o_flight_location_ctrip_city", FlightInlandLocationHistoryCardView.this.ctripCity.toString());
                }
                //切回主线程刷新UI
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                      // Chooses the location state in priority order. A city model resolved by
                      // CityListUtil from the location wins. Next comes a fixed province name
                      // whose model resolves by province. Next, an address outside the domestic
                      // area hides the location cell. Otherwise a nearby-airport request is tried,
                      // and if none is sent the state becomes failed.
                      FlightCityModel cityModelByGeo =CityListUtil.getCityModelByLocation();
                        if (cityModelByGeo != null) {
                            cardModel.setLocationSuccessCityModel(cityModelByGeo);
                            // The request runs asynchronously. refreshCityCards below renders the
                            // success state now, and the request's callback renders again when it
                            // returns.
                            requestNearAirportCity();
                        } else if (geoAddress != null && "香港".equals(geoAddress.province) && CityListUtil.getCityModelByProvince(geoAddress.province) != null) {
                            FlightCityModel cityModel = CityListUtil.getCityModelByProvince(geoAddress.province);
                            cardModel.setLocationSuccessCityModel(cityModel);
                            requestNearAirportCity();
                        } else if (geoAddress != null && !CTLocationUtil.isDemosticLocation(geoAddress.coordinate)) {
                            cardModel.setLocationHiddenCityModel();//隐藏海外定位
                        } else if (!requestNearAirportCity()) {
                            cardModel.setLocationFailCityModel();//未发起附近机场请求
                        }
                        // Runs after every branch, including the hidden case, so the card always
                        // reflects the newly chosen state.
                        refreshCityCards();
                    }
                };
                // View.post runs the runnable on the view's UI thread, which is where the card
                // model and views are touched.
                if (rootView != null) {
                    rootView.post(runnable);
                }
            }

            // A failure keeps geoAddress and ctripCity from any earlier success, but the card
            // shows only the failed state, whose cell restarts location when tapped.
            public void onLocationFail(CTLocation.CTLocationFailType failType) {
                FlightActionLogUtil.logDevTrace("o_flight_location_failed","location_failed_callback");
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        cardModel.setLocationFailCityModel();
                        refreshCityCards();
                    }
                };
                if (rootView != null) {
                    rootView.post(runnable);
                }
            }
        }, true);

    }

    /**
     * 向服务端请求机场城市信息，返回是否发起了请求
     */
    private boolean requestNearAirportCity() {
        // Both the address and the Ctrip city are needed. Without either, no request is sent and
        // the caller falls back to the failed state.
        boolean hasGeoAddressLegal = geoAddress != null && ctripCity != null;
        if (!hasGeoAddressLegal) {
            return false;
        }
        // The address city name is the default. When the Ctrip city has at least one entity, the
        // first entity's name, id and code replace it; otherwise id and code stay empty strings.
        String cityName = geoAddress.city;
        String cityId = "";
        String cityCode = "";
        if (ctripCity.CityEntities.size() > 0) {
            cityName = ctripCity.CityEntities.get(0).CityName;
            cityId = ctripCity.CityEntities.get(0).CityID;
            cityCode = ctripCity.CityEntities.get(0).CityCode;
        }
        // An empty name after that choice stops the request, and the method reports that none was
        // sent.
        if (StringUtil.emptyOrNull(cityName)) {
            return false;
        }
        // One trailing 市 character is dropped, so a three-character name ending in it becomes two
        // characters. The trimmed name is what the DB lookups and the built models use.
        if (cityName.endsWith("市")) {
            cityName = cityName.substring(0, cityName.length() - 1);
        }
        final String name = cityName;
        // The request is sent when this A/B flag is on, or when the city is unknown locally.
        boolean cityNearAirportNew = FlightABTestUtilLocal.isCityNearAirportNew();
        // True only when the name, the code and the id are all absent according to
        // FlightDBUtils.isContainCity, each checked with its own first argument. This marks the
        // city as service-only rather than local.
        final boolean isFromSOTP = !FlightDBUtils.isContainCity(3, name)
                && !FlightDBUtils.isContainCity(2, cityCode)
                && !FlightDBUtils.isContainCity(4, cityId);
        boolean hasDataFromZX = cityNearAirportNew || isFromSOTP;
        if (hasDataFromZX) {
            // An empty or non-numeric cityId makes Integer.valueOf throw NumberFormatException.
            // The exception is caught, so the id sent is 0.
            int id = 0;
            try {
                id = Integer.valueOf(cityId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final NearAirportCityHandler callBack = new NearAirportCityHandler();//请求的附近城市信息
            // The sender receives cardModel's cityModelFromNearService and nearAirportCityList
            // together with the handler. The callbacks read those fields afterwards to build the
            // location model.
            FlightCommonSender.getIns().sendNearAirportService(geoAddress, cardModel.cityModelFromNearService, id, callBack, cardModel.nearAirportCityList, new FlightSOTPViewCallBack() {
                @Override
                public void onUISuccess(String tag, Object object) {
                    // The near-service layout is used only when the city is known locally and the
                    // handler reports a legal nearby city. A service-only city always renders in
                    // the normal layout.
                    cardModel.setLocationSuccessCityModel(CityListUtil.buildNearServiceCityModel(name, ctripCity, cardModel.cityModelFromNearService, cardModel.nearAirportCityList, isFromSOTP));
                    updateCityData(!isFromSOTP && callBack.hasLegalNearCity());
                }

                @Override
                public void onUIFailed(String tag, SOTPClient.SOTPError error) {
                    // On failure the model is built from local data, and the near-service layout
                    // is still chosen whenever the city is known locally.
                    cardModel.setLocationSuccessCityModel(CityListUtil.buildLocalCityModel(name, ctripCity, cardModel.nearAirportCityList, isFromSOTP));
                    updateCityData(!isFromSOTP);
                }
            });
            // True means a request is in flight, so the caller must not set the failed state.
            return true;
        }
        return false;
    }


    /**
     * 刷新所有城市的UI
     */
    private void refreshCityCards() {
        // A plain refresh always uses the normal layout; only the nearby-airport callbacks pass
        // true.
        updateCityData(false);
    }

    private void updateCityData(boolean isFromNearService) {
        // processData must run first, because the fold decision and all three grids read the lists
        // it rebuilds.
        cardModel.processData(isFromNearService);
        if (callback != null) {
            //实时更新定位数据
            callback.updateLocation(cardModel.getLocationCityModel());
        }
        //超过两行且未被展开时折叠
        if (isFromNearService) {
            // In near-service mode the current grid is never folded; the fold applies to the
            // history grid instead. Worked example: 9 history cities exceed 4 × 2 = 8, so the
            // history shows 7 cities and the unfold cell. With exactly 8, nothing folds.
            isFolded = cardModel.historyCityList.size() > (ITEM_NUM_PER_LINE * UNFOLD_LINE_NUM) && !isUnfolded;//历史的折叠规则也是展示两行+一个折叠符号
        } else {
            // The same threshold applies to the current/history grid: 9 or more cells fold to 7
            // plus the unfold cell, unless the user has already unfolded.
            isFolded = cardModel.showCityList.size() > (ITEM_NUM_PER_LINE * UNFOLD_LINE_NUM) && !isUnfolded;//折叠规则,两行都满了，就折叠
        }
        refreshCityViews(isFromNearService);
    }


    /**
     * 刷新所有View卡片
     */
    public void refreshCityViews(boolean isFromNearService) {
        // Visibility and top padding are reset here because the end of this method may have hidden
        // them on an earlier render that had no cells.
        currentTitleText.setVisibility(VISIBLE);
        currentTitleText.setPadding(0, DeviceInfoUtil.getPixelFromDip(16), 0, 0);
        currentCityContainer.setVisibility(VISIBLE);
        // Worked example: with contentWidth 990 and getPixelFromDip(ITEM_MARGIN) returning 12,
        // width is (990 - 12 × 3) / 4 = 954 / 4 = 238 after integer division, so a few pixels may
        // stay unused on the right.
        int width = (contentWidth - DeviceInfoUtil.getPixelFromDip(ITEM_MARGIN) * (ITEM_NUM_PER_LINE - 1)) / ITEM_NUM_PER_LINE;
        currentCityContainer.removeAllViews();
        // Both grids are cleared here. refreshHistoryCityViews adds rows without clearing, so it
        // relies on this step to avoid duplicates; in the normal layout the history grid therefore
        // ends up empty.
        historyCityContainer.removeAllViews();
        // Near-service mode shows every cell. Otherwise a folded grid shows seven cells, so the
        // eighth slot of the second row can hold the unfold cell.
        int showItemLength = isFromNearService ? cardModel.showCityList.size() : isFolded ? (UNFOLD_LINE_NUM * ITEM_NUM_PER_LINE - 1/*最后一格留给展开按钮*/) : cardModel.showCityList.size();
        for (int index = 0; index < showItemLength; index++) {
            //先加行
            boolean isOpenNewLine = index % ITEM_NUM_PER_LINE == 0;
            LinearLayout currentLineLayout;
            //如果是新的一行，创建一个新的horizontal的linearLayout ，然后在其中添加item
            if (isOpenNewLine) {
                LinearLayout lineLayout = new LinearLayout(getContext());
                lineLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(ITEM_HEIGHT));
                lineLayoutParams.bottomMargin = DeviceInfoUtil.getPixelFromDip(4);//加行间距
                currentCityContainer.addView(lineLayout, lineLayoutParams);
            }
            // Always true from index 0 on, since that index opens the first row. A null entry is
            // skipped but still counts toward the index, which leaves its slot empty.
            if (currentCityContainer.getChildCount() > 0) {
                currentLineLayout = (LinearLayout) currentCityContainer.getChildAt(currentCityContainer.getChildCount() - 1);
                FlightCityModel4CityList cityModel4CityList = cardModel.showCityList.get(index);
                if (cityModel4CityList != null) {
                    View itemView;
                    if (isFromNearService) {
                        // In near-service mode the first cell of each row (indices 0, 4, ...) is a
                        // city cell, and the other three use the nearby-airport cell layout.
                        itemView = isOpenNewLine ? createCityItemView(cityModel4CityList) : createNearAirportItemView(cityModel4CityList);
                    } else {
                        itemView = createCityItemView(cityModel4CityList);
                    }
                    LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT);
                    if (!isOpenNewLine) {
                        itemParams.leftMargin = DeviceInfoUtil.getPixelFromDip(ITEM_MARGIN);
                    }
                    currentLineLayout.addView(itemView, itemParams);
                }
            }
        }
        //补可能出现的展开折叠假的view,并且当前显示的折叠的状态
        if (isFolded && !isFromNearService) {
            if (currentCityContainer.getChildCount() > 0) {
                LinearLayout currentLineLayout = (LinearLayout) currentCityContainer.getChildAt(currentCityContainer.getChildCount() - 1);
                View unfoldView = createUnfoldButton(false);
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT);
                itemParams.leftMargin = DeviceInfoUtil.getPixelFromDip(ITEM_MARGIN);
                currentLineLayout.addView(unfoldView, itemParams);
            }
        }
        // The two layouts update different companion sections: near-service mode renders the
        // history grid, and the normal layout renders the nearby-airport grid.
        if (isFromNearService) {
            currentTitleText.setText("当前/附近");
            refreshHistoryCityViews();//刷新历史
        } else {
            currentTitleText.setText("当前/历史");
            refreshNearAirportViews();//刷新附近机场
        }
        // Hiding happens after the title text is set, so an empty grid leaves both the title and
        // the container gone while the text is ready for the next render.
        if (showItemLength <= 0) {
            currentTitleText.setVisibility(GONE);
            currentTitleText.setPadding(0, 0, 0, 0);
            currentCityContainer.setVisibility(GONE);
        }
    }

    /**
     * 刷新历史城市
     */
    private void refreshHistoryCityViews() {
        // Same cell width as the current grid: four cells per row.
        int itemWidth = (contentWidth - DeviceInfoUtil.getPixelFromDip(ITEM_MARGIN) * (ITEM_NUM_PER_LINE - 1)) / ITEM_NUM_PER_LINE;
        // When folded, seven history cells are shown and the eighth slot holds the unfold cell.
        // For this mode, updateCityData sets isFolded only when there are more than eight history
        // entries.
        int showItemLength = isFolded ? UNFOLD_LINE_NUM * ITEM_NUM_PER_LINE - 1 : cardModel.historyCityList.size();//因为出现了折叠，所以历史的展示也有改变
        // With no cells to show, both the title and the grid are hidden; otherwise both are made
        // visible again.
        if (showItemLength == 0) {
            historyTitleText.setVisibility(GONE);
            historyCityContainer.setVisibility(GONE);
        } else {
            historyTitleText.setVisibility(VISIBLE);
            historyCityContainer.setVisibility(VISIBLE);
        }
        for (int index = 0; index < showItemLength; index++) {
            //先加行
            boolean isOpenNewLine = index == ITEM_NUM_PER_LINE * (index / ITEM_NUM_PER_LINE);
            LinearLayout currentLineLayout;
            //如果是新的一行，创建一个新的horizontal的linearLayout ，然后在其中添加item
            if (isOpenNewLine) {
                LinearLayout lineLayout = new LinearLayout(getContext());
                lineLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(ITEM_HEIGHT));
                lineLayoutParams.bottomMargin = DeviceInfoUtil.getPixelFromDip(4);//加行间距
                historyCityContainer.addView(lineLayout, lineLayoutParams);
            }
            if (historyCityContainer.getChildCount() > 0) {
                currentLineLayout = (LinearLayout) historyCityContainer.getChildAt(historyCityContainer.getChildCount() - 1);
                FlightCityModel4CityList cityModel4CityList = cardModel.historyCityList.get(index);
                if (cityModel4CityList != null) {
                    View itemView = createCityItemView(cityModel4CityList);
                    LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemWidth, LayoutParams.MATCH_PARENT);
                    if (!isOpenNewLine) {
                        itemParams.leftMargin = DeviceInfoUtil.getPixelFromDip(ITEM_MARGIN);
                    }
                    currentLineLayout.addView(itemView, itemParams);
                }
            }
        }
        //补可能出现的展开折叠假的view,并且当前显示的折叠的状态
        if (isFolded) {
            if (historyCityContainer.getChildCount() > 0) {
                LinearLayout currentLineLayout = (LinearLayout) historyCityContainer.getChildAt(historyCityContainer.getChildCount() - 1);
                View unfoldView = createUnfoldButton(true);
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemWidth, LayoutParams.MATCH_PARENT);
                itemParams.leftMargin = DeviceInfoUtil.getPixelFromDip(ITEM_MARGIN);
                currentLineLayout.addView(unfoldView, itemParams);
            }
        }


    }

    /**
     * 刷新附近机场
     */
    private void refreshNearAirportViews() {
        // The section is shown only when the list has entries. An empty list hides it and leaves
        // any old rows in place, but invisible.
        if (cardModel.nearAirportCityList.size() > 0) {
            nearAirportContainer.setVisibility(VISIBLE);
            // Worked example: with contentWidth 990 and a 12 px gap, each of the two cells is (990
            // - 12) / 2 = 489 px.
            int itemWidth = (contentWidth - DeviceInfoUtil.getPixelFromDip(ITEM_MARGIN) * (NEAR_AIRPORT_ITEM_NUM_PER_LINE - 1)) / NEAR_AIRPORT_ITEM_NUM_PER_LINE;
            nearAirportCityContainer.removeAllViews();
            for (int index = 0; index < cardModel.nearAirportCityList.size(); index++) {
                //先加行
                boolean isOpenNewLine = index % NEAR_AIRPORT_ITEM_NUM_PER_LINE == 0;
                if (isOpenNewLine) {
                    LinearLayout lineLayout = new LinearLayout(getContext());
                    lineLayout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(ITEM_HEIGHT));
                    lineLayoutParams.bottomMargin = DeviceInfoUtil.getPixelFromDip(4);//加行间距
                    nearAirportCityContainer.addView(lineLayout, lineLayoutParams);
                }
                if (nearAirportCityContainer.getChildCount() > 0) {
                    LinearLayout currentLineLayout = (LinearLayout) nearAirportCityContainer.getChildAt(nearAirportCityContainer.getChildCount() - 1);
                    FlightCityModel4CityList cityModel4CityList = cardModel.nearAirportCityList.get(index);
                    if (cityModel4CityList != null) {
                        View itemView = createNearAirportItemView(cityModel4CityList);
                        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemWidth, LayoutParams.MATCH_PARENT);
                        if (!isOpenNewLine) {
                            itemParams.leftMargin = DeviceInfoUtil.getPixelFromDip(ITEM_MARGIN);
                        }
                        currentLineLayout.addView(itemView, itemParams);
                    }
                }
            }
        } else {
            nearAirportContainer.setVisibility(GONE);
        }
    }

    /**
     * A tap only flips the flags and re-renders from the current lists, without calling
     * processData; isUnfolded then keeps updateCityData from folding again. The flag passed in
     * selects which layout the re-render uses.
     */
    private View createUnfoldButton(final boolean isFromNearService) {
        View foldView = layoutInflater.inflate(R.layout.flight_city_button_unfold_item, null);
        foldView.setPadding(DeviceInfoUtil.getPixelFromDip(ITEM_PADDING), DeviceInfoUtil.getPixelFromDip(ITEM_PADDING), DeviceInfoUtil.getPixelFromDip(ITEM_PADDING), DeviceInfoUtil.getPixelFromDip(ITEM_PADDING));
        foldView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isFolded = false;
                isUnfolded = true;//展开的高于折叠
                refreshCityViews(isFromNearService);
            }
        });
        return foldView;

    }

    /**
     * 根据城市数据创建城市的view
     */
    private View createCityItemView(FlightCityModel4CityList cityModel4CityList) {
        // Location-state entries get the inflated icon-and-title layout with the entry's
        // locationResId; all other types get a plain TextView styled in code. Both carry the entry
        // as their tag, which onClick and the multi-select refreshes read back.
        switch (cityModel4CityList.type) {
            case Location_Disable:
            case Location_Start:
            case Location_Success:
            case Location_Fail:
                View cityItemLayout = layoutInflater.inflate(R.layout.flight_city_location_item, null);
                cityItemLayout.setPadding(DeviceInfoUtil.getPixelFromDip(ITEM_PADDING), DeviceInfoUtil.getPixelFromDip(ITEM_PADDING), DeviceInfoUtil.getPixelFromDip(ITEM_PADDING), DeviceInfoUtil.getPixelFromDip(ITEM_PADDING));
                ImageView imageView = cityItemLayout.findViewById(R.id.flight_city_location_img);
                imageView.setImageResource(cityModel4CityList.locationResId);
                TextView cityName = cityItemLayout.findViewById(R.id.flight_city_location_title);
                cityName.setText(cityModel4CityList.getName4Display());
                cityItemLayout.setTag(cityModel4CityList);//tag弄一下
                cityItemLayout.setOnClickListener(this);
                // The whole cell is passed, so the selection background goes on the cell while the
                // text colour goes on the title.
                updateCityItemState(cityModel4CityList, cityName, cityItemLayout);
                return cityItemLayout;
            default:
                TextView defaultCityNameView = new TextView(getContext());
                setCityNameText(defaultCityNameView, cityModel4CityList.getName4Display());
                defaultCityNameView.setTag(cityModel4CityList);//tag弄一下
                defaultCityNameView.setOnClickListener(this);
                updateCityItemState(cityModel4CityList, defaultCityNameView, null);
                return defaultCityNameView;
        }
    }

    /**
     * 单选时按上次选中的城市显示选中或非选中状态
     * 多选时按城市是否在多选集合里面显示状态
     */
    private void updateCityItemState(FlightCityModel4CityList cityModel4CityList, TextView cityNameView, View cityItemView) {
        // Selection comes from the mediator. A single last-selected model takes precedence, then
        // the multi-select list; with neither, the cell gets the unselected style. Without a
        // mediator nothing is styled.
        if (callback != null) {
            if (callback.getLastSelectCityModel() != null) {
                FlightCityModel selectedCityModel = callback.getLastSelectCityModel();
                // A match needs the city code, airport code, country or area code and country or
                // area name all to be equal, so the same city with a different airport stays
                // unselected.
                if (selectedCityModel.cityCode.equals(cityModel4CityList.cityModel.cityCode) && selectedCityModel.airportCode.equals(cityModel4CityList.cityModel.airportCode) && selectedCityModel.countryCodeOrAreaCode.equals(cityModel4CityList.cityModel.countryCodeOrAreaCode) && selectedCityModel.countryNameOrAreaName.equals(cityModel4CityList.cityModel.countryNameOrAreaName)) {
                    //单选模式下选中
                    if (cityItemView != null) {
                        cityItemView.setBackgroundResource(R.drawable.flight_city_item_background_zhuhong);
                        cityNameView.setTextColor(Color.parseColor("#0086f6"));
                    } else {
                        cityNameView.setBackgroundResource(R.drawable.flight_city_item_background_zhuhong);
                        cityNameView.setTextColor(Color.parseColor("#0086f6"));
                    }
                } else {
                    //单选模式下非选中
                    if (cityItemView != null) {
                        cityItemView.setBackgroundResource(R.drawable.flight_city_item_background_hui);
                        cityNameView.setTextColor(Color.parseColor("#333333"));
                    } else {
                        cityNameView.setBackgroundResource(R.drawable.flight_city_item_background_hui);
                        cityNameView.setTextColor(Color.parseColor("#333333"));
                    }
                }
            } else if (callback.getLastSelectCityModels() != null && callback.getLastSelectCityModels().size() > 0) {
                ArrayList<FlightCityModel> selectCityModels = callback.getLastSelectCityModels();
                // Each non-matching entry applies the unselected style, and the first match
                // applies the selected style and stops the loop. The cell therefore ends selected
                // exactly when some entry matches under CityListUtil.isSameCity.
                for (int index = 0; index < selectCityModels.size(); index++) {
                    FlightCityModel flightCityModel = selectCityModels.get(index);
                    if (isSameCity(cityModel4CityList.cityModel, flightCityModel)) {
                        if (cityItemView != null) {
                            cityItemView.setBackgroundResource(R.drawable.flight_city_item_background_zhuhong_w);
                        } else {
                            cityNameView.setBackgroundResource(R.drawable.flight_city_item_background_zhuhong_w);
                        }
                        cityNameView.setTextColor(Color.parseColor("#0086f6"));
                        break;
                    } else {
                        if (cityItemView != null) {
                            cityItemView.setBackgroundResource(R.drawable.flight_city_item_background_hui);
                        } else {
                            cityNameView.setBackgroundResource(R.drawable.flight_city_item_background_hui);
                        }
                        cityNameView.setTextColor(Color.parseColor("#333333"));
                    }
                }
            } else {
                //单选模式下非选中
                if (cityItemView != null) {
                    cityItemView.setBackgroundResource(R.drawable.flight_city_item_background_hui);
                    cityNameView.setTextColor(Color.parseColor("#333333"));
                } else {
                    cityNameView.setBackgroundResource(R.drawable.flight_city_item_background_hui);
                    cityNameView.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
    }

    private boolean isSameCity(FlightCityModel cityModel1, FlightCityModel cityModel2) {
        return CityListUtil.isSameCity(cityModel1, cityModel2);
    }

    /*多选模式下刷新城市的选中状态*/
    private void updateMultiSelectState(boolean isSelect, TextView cityNameView, View cityItemView) {
        // Acts only in multi-select mode. With a container view, the background goes on the
        // container and the text colour on the name; otherwise both go on the name view.
        if (cityNameView != null && callback != null && callback.isMultiSelMode()) {
            if (isSelect) {
                //多选模式下选中
                if (cityItemView != null) {
                    cityItemView.setBackgroundResource(R.drawable.flight_city_item_background_zhuhong_w);
                } else {
                    cityNameView.setBackgroundResource(R.drawable.flight_city_item_background_zhuhong_w);
                }
                cityNameView.setTextColor(Color.parseColor("#0086f6"));
            } else {
                //多选模式下非选中
                if (cityItemView != null) {
                    cityItemView.setBackgroundResource(R.drawable.flight_city_item_background_hui);
                } else {
                    cityNameView.setBackgroundResource(R.drawable.flight_city_item_background_hui);
                }
                cityNameView.setTextColor(Color.parseColor("#333333"));
            }
        }
    }


    /**
     * 删除一个城市后刷新多选状态
     */
    public void delOneCity(FlightCityModel cityModel) {
        // The city is not used beyond the null check; the refresh rereads the whole selection from
        // the mediator.
        if (cityModel != null) {
            refreshMultiSelectView();
        }
    }

    /**
     * 增加一个城市后刷新多选状态
     */
    public void addOneCity(FlightCityModel cityModel) {
        if (cityModel != null) {
            refreshMultiSelectView();
        }
    }

    /**
     * Restyles the cells already on screen in all three grids without rebuilding them. It cannot
     * add or remove cells, and it does not rerun processData.
     */
    public void refreshMultiSelectView() {
        refreshCurrentMultiSelect();
        refreshNearAirportMultiSelect();
        refreshHistoryMultiSelect();

    }

    private void refreshCurrentMultiSelect() {
        // Keys come from CityListUtil.getCityKey, so cells are matched to the selection by that
        // key rather than by object identity.
        HashSet<String> cityCodeSet = new HashSet<>();//当前选中的城市集合
        if (callback == null || currentCityContainer == null) {
            return;
        }
        if (callback.getLastSelectCityModels() != null && callback.getLastSelectCityModels().size() > 0) {
            ArrayList<FlightCityModel> selectCityModels = callback.getLastSelectCityModels();
            for (int index = 0; index < selectCityModels.size(); index++) {
                FlightCityModel currentCity = selectCityModels.get(index);
                if (currentCity != null) {
                    cityCodeSet.add(CityListUtil.getCityKey(currentCity));
                }
            }
        }
        //找到当前顶部的城市view，然后更新选中选态
        //更新当前卡片的view
        for (int index = 0; index < currentCityContainer.getChildCount(); index++) {
            View lineView = currentCityContainer.getChildAt(index);
            if (lineView instanceof LinearLayout) {
                int childCount = ((LinearLayout) lineView).getChildCount();
                for (int cIndex = 0; cIndex < childCount; cIndex++) {
                    View cityItemView = ((LinearLayout) lineView).getChildAt(cIndex);
                    if (cityItemView.getTag() instanceof FlightCityModel4CityList) {
                        FlightCityModel cityModel = ((FlightCityModel4CityList) cityItemView.getTag()).cityModel;
                        if (cityItemView instanceof TextView) {
                            updateMultiSelectState(false, (TextView) cityItemView, null);
                        } else if (cityItemView instanceof LinearLayout) {
                            LinearLayout linearLayout = (LinearLayout) cityItemView;
                            // A LinearLayout cell is treated as the inflated location cell, whose
                            // name view is taken to be its second child. Cells not shaped that way
                            // are left alone.
                            if (linearLayout.getChildCount() > 1 && linearLayout.getChildAt(1) instanceof TextView) {
                                updateMultiSelectState(false, (TextView) linearLayout.getChildAt(1), cityItemView);
                            }
                        }
                        if (cityModel != null && cityCodeSet.contains(CityListUtil.getCityKey(cityModel))) {
                            if (cityItemView instanceof TextView) {
                                updateMultiSelectState(true, (TextView) cityItemView, null);
                            } else if (cityItemView instanceof LinearLayout) {
                                LinearLayout linearLayout = (LinearLayout) cityItemView;
                                if (linearLayout.getChildCount() > 1 && linearLayout.getChildAt(1) instanceof TextView) {
                                    updateMultiSelectState(true, (TextView) linearLayout.getChildAt(1), cityItemView);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void refreshHistoryMultiSelect() {
        HashSet<String> cityCodeSet = new HashSet<>();
        if (callback == null || historyCityContainer == null) {
            return;
        }
        ArrayList<FlightCityModel> selectCityModels = callback.getLastSelectCityModels();
        if (selectCityModels != null) {
            for (FlightCityModel currentCity : selectCityModels) {
                if (currentCity != null) {
                    cityCodeSet.add(CityListUtil.getCityKey(currentCity));
                }
            }
        }
        //更新历史卡片的view
        for (int index = 0; index < historyCityContainer.getChildCount(); index++) {
            View lineView = historyCityContainer.getChildAt(index);
            if (lineView instanceof LinearLayout) {
                int childCount = ((LinearLayout) lineView).getChildCount();
                for (int cIndex = 0; cIndex < childCount; cIndex++) {
                    View cityItemView = ((LinearLayout) lineView).getChildAt(cIndex);
                    if (cityItemView.getTag() instanceof FlightCityModel4CityList) {
                        FlightCityModel cityModel = ((FlightCityModel4CityList) cityItemView.getTag()).cityModel;
                        // Unlike the other two refreshes, this one computes the state once and
                        // applies it in a single call per cell.
                        boolean isSelect = cityModel != null && cityCodeSet.contains(CityListUtil.getCityKey(cityModel));
                        if (cityItemView instanceof TextView) {
                            updateMultiSelectState(isSelect, (TextView) cityItemView, null);
                        } else if (cityItemView instanceof LinearLayout) {
                            LinearLayout linearLayout = (LinearLayout) cityItemView;
                            if (linearLayout.getChildCount() > 1 && linearLayout.getChildAt(1) instanceof TextView) {
                                updateMultiSelectState(isSelect, (TextView) linearLayout.getChildAt(1), cityItemView);
                            }
                        }
                    }
                }
            }
        }
    }

    private void refreshNearAirportMultiSelect() {
        HashSet<String> cityCodeSet = new HashSet<>();
        if (callback == null || nearAirportCityContainer == null) {
            return;
        }
        if (callback.getLastSelectCityModels() != null && callback.getLastSelectCityModels().size() > 0) {
            ArrayList<FlightCityModel> selectCityModels = callback.getLastSelectCityModels();
            for (int index = 0; index < selectCityModels.size(); index++) {
                FlightCityModel currentCity = selectCityModels.get(index);
                if (currentCity != null) {
                    cityCodeSet.add(CityListUtil.getCityKey(currentCity));
                }
            }
        }
        //更新附近卡片的view
        for (int index = 0; index < nearAirportCityContainer.getChildCount(); index++) {
            View lineView = nearAirportCityContainer.getChildAt(index);
            if (lineView instanceof LinearLayout) {
                int childCount = ((LinearLayout) lineView).getChildCount();
                for (int cIndex = 0; cIndex < childCount; cIndex++) {
                    View cityItemView = ((LinearLayout) lineView).getChildAt(cIndex);
                    if (cityItemView.getTag() instanceof FlightCityModel4CityList) {
                        FlightCityModel cityModel = ((FlightCityModel4CityList) cityItemView.getTag()).cityModel;
                        if (cityItemView instanceof TextView) {
                            updateMultiSelectState(false, (TextView) cityItemView, null);
                        } else if (cityItemView instanceof RelativeLayout) {

                            RelativeLayout relativeLayout = (RelativeLayout) cityItemView;
                            if (relativeLayout.getChildCount() > 1 && relativeLayout.getChildAt(1) instanceof TextView) {
                                updateMultiSelectState(false, (TextView) relativeLayout.getChildAt(1), cityItemView);
                            }
                        }
                        if (cityModel != null && cityCodeSet.contains(CityListUtil.getCityKey(cityModel))) {
                            if (cityItemView instanceof TextView) {
                                updateMultiSelectState(true, (TextView) cityItemView, null);
                            } else if (cityItemView instanceof RelativeLayout) {
                                RelativeLayout relativeLayout = (RelativeLayout) cityItemView;
                                if (relativeLayout.getChildCount() > 1 && relativeLayout.getChildAt(1) instanceof TextView) {
                                    updateMultiSelectState(true, (TextView) relativeLayout.getChildAt(1), cityItemView);
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds a cell with the airport name and a distance label. The entry is stored as the tag so
     * taps and multi-select refreshes can find it.
     */
    private View createNearAirportItemView(FlightCityModel4CityList cityModel4CityList) {
        View lineView = layoutInflater.inflate(R.layout.flight_city_header_near_airport, null);
        TextView nameText = lineView.findViewById(R.id.flight_city_airport_name);
        TextView distanceText = lineView.findViewById(R.id.flight_city_distance);
        nameText.setText(cityModel4CityList.name4Display);
        if (!StringUtil.emptyOrNull(cityModel4CityList.distance)) {
            // A distance of "0" shows nothing, and any other non-empty value is wrapped in the km
            // label, so "12" yields a label ending in "12km".
            distanceText.setText("0".equals(cityModel4CityList.distance) ? "" : "距当前" + cityModel4CityList.distance + "km");
        } else {
            distanceText.setText("");
        }
        lineView.setTag(cityModel4CityList);//tag弄一下
        lineView.setOnClickListener(this);
        updateCityItemState(cityModel4CityList, nameText, lineView);
        return lineView;
    }

    private void setCityNameText(TextView cityNameView, String cityName) {
        // An empty name or a null view returns before any styling, so such a cell keeps TextView
        // defaults apart from what updateCityItemState sets afterwards.
        if (StringUtil.emptyOrNull(cityName) || cityNameView == null) {
            return;
        }
        cityNameView.setGravity(Gravity.CENTER);//textGravity
        cityNameView.setTextColor(Color.parseColor("#333333"));
        cityNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        cityNameView.setBackgroundResource(R.drawable.flight_city_item_background_hui);
        cityNameView.setPadding(DeviceInfoUtil.getPixelFromDip(ITEM_PADDING), DeviceInfoUtil.getPixelFromDip(ITEM_PADDING), DeviceInfoUtil.getPixelFromDip(ITEM_PADDING), DeviceInfoUtil.getPixelFromDip(ITEM_PADDING));
        StringBuilder builder = new StringBuilder(cityName);
        // Worked example: a seven-character name gets a line break after its fifth character,
        // giving a five-character line and a two-character line at 12 dp. Names of five characters
        // or fewer stay on one line at 15 dp.
        if (builder.length() > 5/*如果Name长度超过5的长度，五个字符显示一行，剩下的显示另一行*/) {
            cityNameView.setMaxLines(2);
            builder.insert(5, "\n");
            cityNameView.setEllipsize(TextUtils.TruncateAt.END);//中间阶段超长尾部加省略号
            cityNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        } else {
            cityNameView.setMaxLines(1);
            cityNameView.setEllipsize(TextUtils.TruncateAt.END);
            cityNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }
        cityNameView.setText(builder.toString());
    }

    @Override
    public void onClick(View v) {
        // The tag set when the cell was built decides the action. The unfold cell has its own
        // listener, so only city and location cells arrive here.
        FlightCityModel4CityList cityModel4CityList = (FlightCityModel4CityList) v.getTag();
        if (callback != null) {
            switch (cityModel4CityList.type) {
                case Location_Disable:
                    //打开定位权限
                    callback.checkLocationPermissionNoTimeRestrict();
                    break;
                // A failed-location cell restarts location, which first shows the in-progress
                // state.
                case Location_Fail:
                    //重新定位
                    doLocation();
                    break;
                // Taps on the in-progress cell are ignored.
                case Location_Start:
                    break;
                default:
                    //选择了城市
                    /*过滤全球，以及港澳台，提示“暂不支持国际及港澳台城市哦~”*/
                    if (callback.isFilterGlobal() && (cityModel4CityList.cityModel.countryEnum == FlightCityModel.CountryEnum.Global || cityModel4CityList.cityModel.countryEnum == FlightCityModel.CountryEnum.SpecialRegion)) {
                        FlightCommonUtil.showSingleToast("暂不支持国际及港澳台城市哦~", Toast.LENGTH_SHORT);
                    } else {
                        // Multi-select mode toggles the city through operateOneCity. Otherwise the
                        // choice is reported with the History trace area, whichever grid the
                        // tapped cell belongs to.
                        if (callback.isMultiSelMode()) {
                            callback.operateOneCity(cityModel4CityList.cityModel, 0);
                        } else {
                            callback.onCitySelected(cityModel4CityList.cityModel, FlightCityPageGeneralInfo.TraceAreaType.History);
                        }
                    }
            }
        }
    }
}
