/*
 * Runs the domestic city picker page: a list whose header rows are a location and history card, a
 * hot-city card and an index card, followed by indexed city sections, with an optional side index
 * bar. onCreate reads the page settings once from the fragment arguments. onCreateView then builds
 * the cards, hands each of them and the list and side bar this fragment as its mediator, and
 * attaches the cards as list headers, so those views call back here for state and to report taps.
 * In single-select mode a tap is saved to query history, logged, returned to the hosting activity
 * as its result and, when isCalledFromRN is set, posted on the EventBus. In multi-select mode taps
 * are routed through the CitySearchView given to setMultiMediator, and add or delete calls fan out
 * to the card, hot-city and list views.
 */
package ctrip.android.flight.view.inquire.widget.citylist.inland;

import ctrip.android.flight.R;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.ctrip.flight.kmm.shared.business.model.FlightCityPageDataBoardItemModelKMM;

import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.subbundle.interfaces.FlightInterceptTouchEventInterface;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightRNCallCityPageUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.widget.layer.FlightLayerLayoutMediator;
import ctrip.android.flight.view.inquire.widget.citylist.CityListUtil;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;
import ctrip.android.flight.view.inquire.widget.citylist.FlightMainCityListActivity;
import ctrip.android.flight.view.inquire.widget.citylist.multi.CitySearchView;
import ctrip.base.component.CtripBaseFragment;
import ctrip.base.ui.dialog.location.ILocationPermissionHandler;
import ctrip.base.ui.dialog.location.LocationPermissionHandlerImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FlightInlandCityListFragment extends CtripBaseFragment implements InlandCityMediator {

    /**
     * Set from outside; the list and the side bar pass it the view under each touch-down. It stays
     * null until set, and each use checks for null.
     */
    private FlightLayerLayoutMediator layerLayoutMediator;
    private FlightCityModel lastSelectCityModel;
    /**
     * onCreate replaces this with whatever the arguments hold under keySelectCityModelList
     * whenever arguments exist, so after that it is the caller's list, or null if the key is
     * absent.
     */
    private ArrayList<FlightCityModel> lastSelectCityModels = new ArrayList<>();
    private boolean isDepartCity;
    private FlightCityModel departCityModel;

    private View rootView;
    private FlightInlandLocationHistoryCardView locationHistoryCardView;
    private FlightInlandHotCityCardView hotCityCardView;
    private FlightInlandIndexCardView indexCardView;
    private FlightInlandIndexListView indexListView;
    private FlightInlandIndexSideBar indexSideBar;
    /**
     * Must be set before onCreateView if its visibility is to follow the starting mode there;
     * later mode changes reach it through switchMultiSelMode and switchSingleSelMode.
     */
    private CitySearchView multiMediator;
    private boolean isCalledFromRN = false;  // 是否是从RN调用进来的
    private String sourceType = "";
    private FlightCityModel locationCityModel;

    private View backToTopView;
    private boolean isMultiSelMode = false;  // 是否是多选模式
    /**
     * 是否支持索引条
     */
    private boolean isSupportSideIndexBar = true;
    /**
     * Maps side-bar keys to header rows for scrollToIndexSection; the two fixed keys added in
     * onCreateView point at header 0, the location and history card, and header 1, the hot-city
     * card.
     */
    private Map<String,Integer> indexSectionPositions = new HashMap<>();

    public static FlightInlandCityListFragment newInstance(Bundle bundle) {
        FlightInlandCityListFragment fragment = new FlightInlandCityListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setMultiMediator(CitySearchView multiMediator) {
        this.multiMediator = multiMediator;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Absent boolean keys read as false, and a missing source type leaves sourceType null,
            // which isFilterGlobal tolerates because it calls equalsIgnoreCase on the literal.
            lastSelectCityModel = (FlightCityModel) bundle.getSerializable("keySelectCityModel");
            lastSelectCityModels = (ArrayList<FlightCityModel>) bundle.getSerializable("keySelectCityModelList");
            isDepartCity = bundle.getBoolean("keyIsDepartCity");
            departCityModel = (FlightCityModel) bundle.getSerializable("keyDepartCityModel");
            isCalledFromRN = bundle.getBoolean("key_is_request_from_rn",false);
            isMultiSelMode = bundle.getBoolean("key_city_page_is_multi_sel",false);
            this.sourceType = bundle.getString("key_city_page_source_type");
        }
    }

    @Override

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.flight_in_land_citylist_frame, null);
        indexListView = (FlightInlandIndexListView) rootView.findViewById(R.id.flight_inland_index_listView);
        backToTopView = rootView.findViewById(R.id.flight_inland_index_backtotop);
        indexSideBar = (FlightInlandIndexSideBar) rootView.findViewById(R.id.flight_inland_index_sidebar);

        locationHistoryCardView = new FlightInlandLocationHistoryCardView(getActivity());
        hotCityCardView = new FlightInlandHotCityCardView(getActivity());
        indexCardView = new FlightInlandIndexCardView(getActivity());
        // Each card is given this fragment before it joins the list, so it can read mode,
        // selections and direction from it while filling its content.
        locationHistoryCardView.load(this);
        hotCityCardView.load(this);
        indexCardView.load(this);
        indexSideBar.load(this);
        indexListView.load(this);
        // Header order matters: the fixed index keys expect the location and history card at 0 and
        // hot cities at 1, and back-to-top selects the last header, the index card.
        indexListView.addHeaderView(locationHistoryCardView);
        indexListView.addHeaderView(hotCityCardView);
        indexListView.addHeaderView(indexCardView);
        indexSectionPositions.put("\u5386\u53f2", 0);
        indexSectionPositions.put("\u70ed\u95e8", 1);
        // With the side bar shown, the list's own scroll bar is turned off and the scroll listener
        // keeps back-to-top hidden; without it, the scroll bar is shown and the button can appear.
        indexSideBar.setVisibility(isSupportSideIndexBar ? View.VISIBLE : View.GONE);
        indexListView.setVerticalScrollBarEnabled(!isSupportSideIndexBar);
        setupListeners();
        if(multiMediator!=null) {
            if (isMultiSelMode()) {
                multiMediator.setInlandMediator(this);
                multiMediator.setVisibility(true);
            } else {
                multiMediator.setVisibility(false);
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a page-load trace on every resume, not only on the first; the depart model passed
        // in is not read by doCommonTrace.
        doCommonTrace(departCityModel,FlightBaseServiceFragment.TraceLogTriggerType.LOAD);
    }

    private void setupListeners(){
        /* 索引列表滚动监听 */
        indexListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int currIndex, int visibleItemCount, int totalItemCount) {
                // With the side bar the button never shows. Otherwise it shows once the first
                // visible row is past the headers: with 3 headers, a first visible index of 2
                // hides it and 3 shows it.
                if (isSupportSideIndexBar) {
                    backToTopView.setVisibility(View.GONE);
                } else {
                    if (currIndex < indexListView.getHeaderViewsCount()) {
                        backToTopView.setVisibility(View.GONE);
                    } else {
                        backToTopView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        indexListView.setInterceptTouchEvent(new FlightInterceptTouchEventInterface() {
            @Override
            public void actionDown(View currView) {
                //记录点击View
                if (layerLayoutMediator != null) {
                    layerLayoutMediator.setScrollableView(currView);
                }
            }
        });

        /* 返回顶部按钮点击事件 */
        backToTopView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Selecting the last header puts the index card at the top, so back-to-top lands
                // on the index card rather than on row 0.
                if (indexListView.getHeaderViewsCount() > 0) {
                    indexListView.setSelection(indexListView.getHeaderViewsCount() - 1);
                }
            }
        });

        indexSideBar.setInterceptTouchEvent(new FlightInterceptTouchEventInterface() {
            @Override
            public void actionDown(View currView) {
                //记录点击View
                if (layerLayoutMediator != null) {
                    layerLayoutMediator.setScrollableView(currView);
                }
            }
        });
    }

    /**
     * Sets the flag before the refresh calls, so anything those views read back through this
     * mediator already sees multi-select mode.
     */
    public void switchMultiSelMode() {
        isMultiSelMode = true;
        if (multiMediator != null) {
            multiMediator.resetInitFlag();
            multiMediator.setInlandMediator(this);
            multiMediator.setVisibility(true);
        }
        refreshMultiHistoryCity();
        refreshMultiHotCity();
        refreshMultiIndexListView();
    }

    public void switchSingleSelMode() {
        isMultiSelMode = false;
        if (multiMediator != null) {
            multiMediator.setVisibility(false);
        }
        refreshSingleHistoryCity();
        refreshSingleHotCity();
        refreshSingleIndexListView();
    }

    @Override
    public void checkLocationPermissionNoTimeRestrict() {
        // The shared handler receives check type 0 here and 1 in the time-restricted variant
        // below.
        handleLocationPermission(0);
    }

    @Override
    public void checkLocationPermissionWithTimeRestrict() {
        handleLocationPermission(1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to PermissionsDispatcher first. Then, for request code 0, a granted first
        // permission starts locating; an empty result array from a cancelled request is skipped by
        // the length check.
        PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, null);
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationHistoryCardView.doLocation();
            }
        }
    }

    @Override
    public void updateLocation(FlightCityModel cityModel) {
        // Kept for the result bundle, getCurrentLocationModel and the IsCur trace field.
        locationCityModel = cityModel;
    }

    @Override
    public void updateIndex() {
        indexCardView.updateIndex();
        indexSideBar.updateIndex();
    }

    @Override
    public void onIndexSelected(String key) {
        indexListView.scrollToIndexSection(key, indexSectionPositions);
        // After a jump, back-to-top is shown only when there is no side bar, the same rule the
        // scroll listener applies.
        backToTopView.setVisibility(isSupportSideIndexBar ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCitySelected(FlightCityModel cityModel, FlightCityPageGeneralInfo.TraceAreaType traceAreaType) {
        // Only single-select mode acts here; in multi-select mode the call has no effect.
        if (!isMultiSelMode()) {
            // Cities flagged isNoAirportSupportSearch are neither saved to history nor logged, yet
            // they are still returned to the caller below.
            if (cityModel != null && !cityModel.isNoAirportSupportSearch) {
                // History gets its own clone, so clearing the airport code does not alter the
                // model handed back in the result.
                FlightCityModel historyCityModel = cityModel.clone();
                if (historyCityModel != null && FlightCityModel.CountryEnum.Domestic == historyCityModel.countryEnum) {
                    if (!CityListUtil.shouldKeepAirportCode(historyCityModel)) {  // 历史记录不保留机场Code
                        historyCityModel.airportCode = "";
                    }
                }
                FlightDBUtils.insertQueryHistoryOfCity(4136, historyCityModel);
                logCitySelectTrace(cityModel, traceAreaType);
            }
            // The result holds a second clone of the city plus the last located city, which is
            // null if updateLocation was never called.
            if (getActivity() != null && cityModel != null) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                //获取对象克隆
                bundle.putSerializable("keySelectCityModel", cityModel.clone());
                bundle.putSerializable("keyLocationCityModel", locationCityModel);
                intent.putExtras(bundle);
                // The result is set before the close request so it is in place when the activity
                // finishes; closing only happens when the host is FlightMainCityListActivity.
                getActivity().setResult(Activity.RESULT_OK, intent);
                if (getActivity() instanceof FlightMainCityListActivity) {
                    ((FlightMainCityListActivity) getActivity()).closeWithAnimation(FlightCityPageGeneralInfo.CloseTypeEnum.FROM_SINGLE_CLICK);
                }
                notifyRnCitySelected(cityModel);
            }
        }
    }

    /**
     * A city of a topic is picked as a hot city is: the city its code names.
     */
    @Override
    public void onTopicListSelected(FlightCityPageDataBoardItemModelKMM item, int position) {
        // A null item, or a code the lookup cannot resolve, leaves the selection unchanged.
        FlightCityModel cityModel = item == null ? null : FlightDBUtils.getWorldFlightCityModelByStr(3, item.getCode());
        if (cityModel != null) {
            onCitySelected(cityModel, FlightCityPageGeneralInfo.TraceAreaType.Hot);
        }
    }

    public void setLayerLayoutMediator(FlightLayerLayoutMediator layerLayoutMediator) {
        this.layerLayoutMediator = layerLayoutMediator;
    }

    public void setLastSelectCityModel(FlightCityModel lastSelectCityModel) {
        this.lastSelectCityModel = lastSelectCityModel;
    }

    @Override
    public FlightCityModel getLastSelectCityModel() {
        return lastSelectCityModel;
    }

    @Override
    public boolean isDepartCity() {
        return isDepartCity;
    }

    @Override
    public FlightCityModel getDepartCityModel() {
        return departCityModel;
    }


    @Override
    public boolean isFilterGlobal() {
        // True only for a source type equal to "mega" ignoring case; a null or empty source gives
        // false.
        return "mega".equalsIgnoreCase(sourceType);
    }

    @Override
    public ArrayList<FlightCityModel> getLastSelectCityModels() {
        return lastSelectCityModels;
    }

    @Override
    public int operateOneCity(FlightCityModel cityModel) {
        // Delegates with operate type 0.
        return operateOneCity(cityModel, 0);
    }

    @Override
    public boolean isCityEqualsInMultiStatus(FlightCityModel cityModel, FlightCityModel selectedCityModel) {
        // Two cities match when CityListUtil.getCityKey gives equal keys, so models that differ in
        // other fields still count as the same city.
        return genCompareCityKey(cityModel).equals(genCompareCityKey(selectedCityModel));
    }

    @Override
    public String genCompareCityKey(FlightCityModel cityModel) {
        return CityListUtil.getCityKey(cityModel);
    }

    @Override
    public int operateOneCity(FlightCityModel cityViewModel, int operateType) {
        // Returns -1 when there is no search view or no model; otherwise it returns whatever
        // operateCity reports.
        if (multiMediator != null && cityViewModel != null) {
            return multiMediator.operateCity(cityViewModel, operateType);
        } else {
            return -1;
        }
    }

    @Override
    public boolean delOneCity(FlightCityModel cityViewModel) {
        // Returns true for any non-null model, even when some of the views have not been created
        // yet; it returns false only for null.
        boolean result = false;
        if (cityViewModel != null) {
            if (locationHistoryCardView != null) {
                locationHistoryCardView.delOneCity(cityViewModel);
            }
            if (hotCityCardView != null) {
                hotCityCardView.delOneCity(cityViewModel);
            }
            if (indexListView != null) {
                indexListView.delOneCity(cityViewModel);
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean addOneCity(FlightCityModel cityViewModel) {
        // Same contract as delOneCity: true for any non-null model, whichever views exist.
        boolean result = false;
        if (cityViewModel != null) {
            if (locationHistoryCardView != null) {
                locationHistoryCardView.addOneCity(cityViewModel);
            }
            if (hotCityCardView != null) {
                hotCityCardView.addOneCity(cityViewModel);
            }
            if (indexListView != null) {
                indexListView.addOneCity(cityViewModel);
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean isMultiSelMode() {
        return isMultiSelMode;
    }

    public void refreshMultiHistoryCity() {
        // The null checks in these refresh methods let the mode switches run before onCreateView
        // has built the views.
        if (locationHistoryCardView != null) {
            locationHistoryCardView.refreshMultiSelectView();
        }
    }

    public void refreshSingleHistoryCity() {
        if (locationHistoryCardView != null) {
            locationHistoryCardView.refreshCityViews(false);
        }
    }

    public void refreshMultiHotCity() {
        if (hotCityCardView != null) {
            hotCityCardView.refreshMultiSelectView();
        }
    }

    public void refreshSingleHotCity() {
        if (hotCityCardView != null) {
            hotCityCardView.refreshCityViews();
        }
    }

    public void refreshMultiIndexListView() {
        if (indexListView != null) {
            indexListView.refreshMultiSelectView();
        }
    }

    public void refreshSingleIndexListView() {
        if (indexListView != null) {
            indexListView.refreshSingleIndexListView();
        }
    }

    @Override
    public void closeCityActivity() {
        // When another activity hosts this fragment, nothing happens.
        if (getActivity() instanceof FlightMainCityListActivity) {
            ((FlightMainCityListActivity) getActivity()).closeWithAnimation(FlightCityPageGeneralInfo.CloseTypeEnum.FROM_SINGLE_CLICK);
        }
    }

    @Override
    public boolean isCalledFromRN() {
        return isCalledFromRN;
    }

    @Override
    public FlightCityModel getCurrentLocationModel() {
        return locationCityModel;
    }

    @Override
    public boolean isSupportSideIndexBar() {
        return isSupportSideIndexBar;
    }

    private void handleLocationPermission(int permissionCheckType) {
        // Only onPermissionGranted acts, starting location in the history card; the other
        // callbacks only write debug log lines.
        LocationPermissionHandlerImpl.getInstance().handleLocationPermissionWithTimeRestrict(getActivity(),true,
                permissionCheckType, new ILocationPermissionHandler.OnHandleLocationPermissionWithTimeRestrictListener() {

                    @Override
                    public void onWithinTimeRestrict() {
                        Log.d("location_per_inl", "onWithinTimeRestrict");
                    }

                    @Override
                    public void onPermissionGranted() {
                        locationHistoryCardView.doLocation();
                        Log.d("location_per_inl", "onPermissionGranted");
                    }

                    @Override
                    public void onHandled() {
                        Log.d("location_per_inl", "onHandled");
                    }

                    @Override
                    public void onCanceled() {
                        Log.d("location_per_inl", "onCanceled");
                    }
                });
    }

    private void notifyRnCitySelected(FlightCityModel cityViewModel) {
        // Posts only for RN callers; the event's cityModels list holds a single clone of the
        // chosen city, sent on the default EventBus.
        if (cityViewModel != null && isCalledFromRN) {
            FlightRNCallCityPageUtil.FlightOnCitySelectEvent onCitySelectEvent = new FlightRNCallCityPageUtil.FlightOnCitySelectEvent();
            onCitySelectEvent.cityModels.add(cityViewModel.clone());
            EventBus.getDefault().post(onCitySelectEvent);
        }
    }


    /**
     * Log通用---打开大列表时的Log
     * */
    public void doCommonTrace(FlightCityModel selectedCityModel, FlightBaseServiceFragment.TraceLogTriggerType triggerType) {
        // Records the trigger type and the direction (0 for departure, 1 for arrival) with fixed
        // domestic flags. Any exception is caught and printed, so a logging failure never reaches
        // the caller.
        JSONObject jo = new JSONObject();
        try {
            jo.put("TriggerType", triggerType);
            jo.put("Source", isDepartCity ? 0 : 1);//出发 0  到达 1
            jo.put("FlightClass", "N");//国内
            jo.put("TabName", "\u5386\u53f2\u70ed\u95e8");
            jo.put("ShowHotCountry", "N");
            jo.put("isShowCountry", "N");
            FlightActionLogUtil.logTraceOld("o_cty_list_basic", jo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 大列表Log---城市点击Log
     * */
    private void logCitySelectTrace(FlightCityModel cityModel, FlightCityPageGeneralInfo.TraceAreaType traceAreaType) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("TriggerType", FlightBaseServiceFragment.TraceLogTriggerType.ACTION);
            jo.put("FlightClass", cityModel.countryEnum == FlightCityModel.CountryEnum.Domestic ? "N" : "I");
            jo.put("CityCode", cityModel.cityCode);
            jo.put("CityName", cityModel.cityName);
            jo.put("AirPortName", cityModel.airportName);
            jo.put("AirPortCode", cityModel.airportCode);
            // This is a reference comparison: only the instance stored by updateLocation counts,
            // so a clone or a separately loaded model of the same city logs F.
            jo.put("IsCur", (locationCityModel != null && locationCityModel == cityModel) ? "T" : "F");
            // Area codes: History 1, Hot 2, Letter 3, Country 4, and 0 for a null or other type;
            // for example, a tap on the hot-city card, which onTopicListSelected also uses, logs
            // 2.
            int logValue = 0;
            if (traceAreaType != null) {
                switch (traceAreaType) {
                    case History:
                        logValue = 1;
                        break;
                    case Hot:
                        logValue = 2;
                        break;
                    case Letter:
                        logValue = 3;
                        break;
                    case Country:
                        logValue = 4;
                        break;
                    default:
                        break;
                }
            }
            jo.put("Area", logValue);
            jo.put("source", isDepartCity ? 0 : 1);
            jo.put("IsCountry", cityModel.isCountryOrAreaSearch ? "Y" : "N");
            // Reports whether the user has used the side bar, as 1 or 0.
            jo.put("IfUseNavigationBar", indexSideBar.isUsedByUser() ? 1 : 0);
            FlightActionLogUtil.logTraceOld("o_flt_citylist", jo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
