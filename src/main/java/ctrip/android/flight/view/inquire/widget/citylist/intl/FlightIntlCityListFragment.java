/*
 * A fragment for picking an international city, and the IntlCityListMediator that its child views
 * call back into. It inflates three lists and shows one at a time, switched by onIndexSelected: a
 * hot/history list topped by three header cards, a letter-indexed normal list and an image-card
 * list. Launch options are read from the arguments in onCreate. In single-select mode a picked
 * city is saved to history, returned to the host activity and, when the page was opened from RN,
 * posted over EventBus. In multi-select mode add and delete calls go out to every child view. The
 * fragment also handles location permission, a hot-city service request and trace logging.
 */
package ctrip.android.flight.view.inquire.widget.citylist.intl;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.flight.R;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.common.FlightCityListSender;
import ctrip.android.flight.sotp.FlightSOTPClient;
import ctrip.android.flight.sotp.FlightSOTPViewCallBack;
import ctrip.android.flight.subbundle.interfaces.FlightInterceptTouchEventInterface;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.flight.util.FlightRNCallCityPageUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.widget.layer.FlightLayerLayoutMediator;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityPageGeneralInfo;
import ctrip.android.flight.view.inquire.widget.citylist.FlightMainCityListActivity;
import ctrip.android.flight.view.inquire.widget.citylist.multi.CitySearchView;
import ctrip.base.component.CtripBaseFragment;
import ctrip.base.ui.dialog.location.ILocationPermissionHandler;
import ctrip.base.ui.dialog.location.LocationPermissionHandlerImpl;
import ctrip.business.comm.SOTPClient;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 国际城市列表
 */
public class FlightIntlCityListFragment extends CtripBaseFragment implements IntlCityListMediator {
    private View rootView;
    private FlightIntlIndexScrollView indexScrollView;
    private FlightIntlHotHistoryListView hotHistoryListView;
    private FlightIntlNormalCityListView normalCityListView;
    private FlightIntlImageCardListView imageCardListView;
    private FlightIntlLocationHistoryCardView locationHistoryCardView;
    private FlightIntlHotCityCardView hotCityCardView;
    private FlightIntlHotAreaTitleView hotAreaTitleView;
    /**
     * Must be set before onCreateView, which decides its visibility from the multi-select flag.
     */
    private CitySearchView multiMediator;
    
    /**
     * Set through updateLocation. It is returned with the picked city and compared by reference in
     * the select trace.
     */
    private FlightCityModel currentLocationModel;
    private FlightCityModel lastSelectCityModel;
    private FlightCityModel departCityModel;
    
    private boolean isDepartCity;
    private FlightLayerLayoutMediator layerLayoutMediator;
    
    private View loadingView;
    
    /**
     * Replaced in onCreate by the bundle value, which is null when that key is absent.
     */
    private ArrayList<FlightCityModel> lastSelectCityModels = new ArrayList<>();
    
    private boolean isIntlTripTypeOw = false;

    /**
     * Set to true just before the hot-city request is sent and back to false in onCreate.
     * hasSendSpecHotService reports it.
     */
    private volatile boolean hasSendSpecHotService = false;

    /**
     * Index 0 is the hot/history tab. The trace methods use this value and selectedIndexName to
     * choose what they log.
     */
    private int selectedIndex = 0;

    private String selectedIndexName = "历史/热门";
    /**
     * Holds the last hot-country flag. The first doCommonTrace overload reuses it and the other
     * two overwrite it.
     */
    private boolean showHotCountry = false;
    private String pageSourceType = "";

    /** 是否从RN调起城市选择页面 */
    private boolean isCalledFromRN = false;

    /** 是否是多选模式 */
    private boolean multiSelMode = false;

    /**
     * Cancelled in onDestroyView, so a response that arrives after the view is gone is dropped.
     */
    private String specHotRequestToken = "";

    /**
     * The bundle is kept as the fragment's arguments and is read back in onCreate.
     */
    public static FlightIntlCityListFragment newInstance(Bundle bundle) {
        FlightIntlCityListFragment fragment = new FlightIntlCityListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setMultiMediator(CitySearchView multiMediator){
        this.multiMediator = multiMediator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every launch field keeps its default, so there is no previous
        // selection, no depart city and single-select mode.
        Bundle bundle = getArguments();
        if (bundle != null) {
            lastSelectCityModel = (FlightCityModel)bundle.getSerializable("keySelectCityModel");
            lastSelectCityModels = (ArrayList<FlightCityModel>)bundle.getSerializable("keySelectCityModelList");
            isDepartCity = bundle.getBoolean("keyIsDepartCity");
            departCityModel = (FlightCityModel)bundle.getSerializable("keyDepartCityModel");
            isIntlTripTypeOw = bundle.getBoolean("key_if_intl_and_trip_type_ow_rt");
            pageSourceType = bundle.getString("key_city_page_source_type", "");
            isCalledFromRN = bundle.getBoolean("key_is_request_from_rn", false);
            multiSelMode = bundle.getBoolean("key_city_page_is_multi_sel", false);
            this.hasSendSpecHotService = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent. The loading view stays visible until a child view calls
        // hideLoadingView.
        rootView = inflater.inflate(R.layout.flight_intl_city_list_fm, null);
        loadingView = rootView.findViewById(R.id.flight_intl_citylist_loading_view);
        showLoadingView();

        indexScrollView = (FlightIntlIndexScrollView) rootView.findViewById(R.id.flight_intl_index_view);

        // The three header cards are made in code and added in order: location/history, hot city,
        // then a hot-area title that starts hidden.
        locationHistoryCardView = new FlightIntlLocationHistoryCardView(getActivity());
        locationHistoryCardView.setId(R.id.card_location_history_view);

        hotCityCardView = new FlightIntlHotCityCardView(getActivity());
        hotCityCardView.setId(R.id.card_hot_city_view);

        hotAreaTitleView = new FlightIntlHotAreaTitleView(getActivity());
        hotAreaTitleView.setId(R.id.area_title_view);
        hotAreaTitleView.setVisibility(View.GONE);

        // The hot/history list starts visible and the other two lists start hidden. This matches
        // selectedIndex starting at 0.
        hotHistoryListView = (FlightIntlHotHistoryListView) rootView.findViewById(R.id.flight_intl_hot_list_view);
        if (hotHistoryListView != null) {
            hotHistoryListView.addHeaderView(locationHistoryCardView);
            hotHistoryListView.addHeaderView(hotCityCardView);
            hotHistoryListView.addHeaderView(hotAreaTitleView);
            hotHistoryListView.setVisibility(View.VISIBLE);
            hotHistoryListView.setMediator(this);
            hotAreaTitleView.setMediator(this);
        }

        normalCityListView = (FlightIntlNormalCityListView) rootView.findViewById(R.id.flight_intl_normal_city_list_view);
        if (normalCityListView != null) {
            normalCityListView.setVisibility(View.GONE);
            normalCityListView.setMediator(this);
        }

        if (indexScrollView != null) {
            indexScrollView.setMediator(this);
        }

        locationHistoryCardView.setMediator(this);
        hotCityCardView.setMediator(this);

        imageCardListView = (FlightIntlImageCardListView) rootView.findViewById(R.id.flight_intl_card_list_view);
        imageCardListView.setVisibility(View.GONE);
        imageCardListView.setMediator(this);

        // multi-select mode comes from the arguments, so the search view is shown and linked only
        // when the page opens in multi-select mode.
        if(multiMediator != null){
            if(isMultiSelMode()){
                multiMediator.setIntlMediator(this);
                multiMediator.setVisibility(true);
            }else {
                multiMediator.setVisibility(false);
            }
        }

        setupInterceptTouchEvents();

        return rootView;
    }

    // 为所有子视图设置统一的拦截触摸事件监听器
    private void setupInterceptTouchEvents() {
        indexScrollView.setInterceptTouchEvent(interceptTouchListener);
        hotHistoryListView.setInterceptTouchEvent(interceptTouchListener);
        imageCardListView.setInterceptTouchEvent(interceptTouchListener);
        normalCityListView.setInterceptTouchEvent(interceptTouchListener);
    }

    /**
     * resetInitFlag is called before the search view is linked again. Each of the five views is
     * then redrawn for multi-select.
     */
    public void switchMultiSelMode(){
        multiSelMode = true;
        if(multiMediator != null){
            multiMediator.resetInitFlag();
            multiMediator.setIntlMediator(this);
            multiMediator.setVisibility(true);
        }
        refreshMultiHistoryCity();
        refreshMultiHotArea();
        refreshMultiHotCity();
        refreshMultiImageCardView();
        refreshMultiNormalCityList();
    }

    /**
     * The search view is hidden but stays linked. Each view is redrawn for single-select.
     */
    public void switchSingleSelMode(){
        multiSelMode = false;
        if(multiMediator != null){
            multiMediator.setVisibility(false);
        }
        refreshSingleHistoryCity();
        refreshSingleHotArea();
        refreshSingleHotCity();
        refreshSingleImageCardView();
        refreshSingleNormalCityList();
    }

    @Override
    public void checkLocationPermissionNoTimeRestrict() {
        // Request code 0 is the only code for which onRequestPermissionsResult starts locating.
        requestLocationPermission(0);
    }

    @Override
    public void checkLocationPermissionWithTimeRestrict() {
        requestLocationPermission(1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, null);
        // Locating starts only when request code 0 is granted. Code 1 starts locating only through
        // the handler's onPermissionGranted callback.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationHistoryCardView.doLocation();
        }
    }


    @Override
    public void updateLocation(FlightCityModel model) {
        this.currentLocationModel = model;
    }

    @Override
    public void onIndexSelected(int selectd, String name, int dataSource) {
        this.selectedIndex = selectd;
        this.selectedIndexName = name;
        if (selectd == 0) {
            hotHistoryListView.setVisibility(View.VISIBLE);
            normalCityListView.setVisibility(View.GONE);
            imageCardListView.setVisibility(View.GONE);
            doCommonTrace(FlightBaseServiceFragment.TraceLogTriggerType.LOAD);
        } else {
            if (dataSource == 0) {
                normalCityListView.setDataSourceIndex(selectd, name);
                normalCityListView.setVisibility(View.VISIBLE);
                hotHistoryListView.setVisibility(View.GONE);
                imageCardListView.setVisibility(View.GONE);
            } else if (dataSource == 1) {  //Image
                imageCardListView.setDataSourceIndex(selectd, name);
                imageCardListView.setVisibility(View.VISIBLE);
                normalCityListView.setVisibility(View.GONE);
                hotHistoryListView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCitySelected(FlightCityModel model, FlightCityPageGeneralInfo.TraceAreaType traceAreaType) {
        if(!isMultiSelMode()) {
            if(model != null) {
                if (!model.isNoAirportSupportSearch && !model.isWorldSearch) {
                    if (model.isCountryOrAreaSearch) {
                        FlightCityListDataSession.getInstance().saveCountryOrAreaInfoToDB(model);
                    } else {
                        FlightDBUtils.insertQueryHistoryOfCity(4136, model);
                    }
                }
            }
            if (getActivity() != null && model != null) {
                Intent intent = new Intent();
                // A clone goes into the result, so later changes to the model on screen do not
                // reach the caller.
                intent.putExtra("keySelectCityModel", model.clone());
                intent.putExtra("keyLocationCityModel", currentLocationModel);
                getActivity().setResult(Activity.RESULT_OK, intent);
                if (getActivity() instanceof FlightMainCityListActivity) {
                    ((FlightMainCityListActivity) getActivity()).closeWithAnimation(FlightCityPageGeneralInfo.CloseTypeEnum.FROM_SINGLE_CLICK);
                }
                // These run after the close request, and they see the original model, not the
                // clone.
                sendCitySelectToRn(model);
                logCitySelectTrace(model, traceAreaType);
            }
        }
    }

    public void setLayerLayoutMediator(FlightLayerLayoutMediator mediator) {
        this.layerLayoutMediator = mediator;
    }

    public void setLastSelectCityModel(FlightCityModel model) {
        this.lastSelectCityModel = model;
    }

    @Override
    public FlightCityModel getLastSelectCityModel() {
        return this.lastSelectCityModel;
    }
    
    @Override
    public ArrayList<FlightCityModel> getLastSelectCityModels() {
        return lastSelectCityModels;
    }
    
    @Override
    public boolean isDepartCity() {
        return isDepartCity;
    }

    @Override
    public boolean isIntlTripTypeOwRt() {
        return this.isIntlTripTypeOw;
    }

    @Override
    public FlightCityModel getDepartCityModel() {
        return departCityModel;
    }



    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendHotCityAreaService() {
        requestSpecHotCityList();
    }

    @Override
    public boolean hasSendSpecHotService() {
        return this.hasSendSpecHotService;
    }

    @Override
    public int operateOneCity(FlightCityModel cityModel, int operateType) {
       // Returns -1 when no search view is linked or the city is null. Otherwise it returns the
       // search view's own result.
       return multiMediator != null && cityModel != null ? multiMediator.operateCity(cityModel, operateType) : -1;
    }

    @Override
    public boolean delOneCity(FlightCityModel cityModel) {
        // Sends the delete to each child view that exists. The result is true for any non-null
        // city, whatever the views do.
        boolean isOperateSuccess = false;
        if(cityModel != null) {
            if (hotCityCardView != null) {
                hotCityCardView.delOneCity(cityModel);
            }
            if (locationHistoryCardView != null) {
                locationHistoryCardView.delOneCity(cityModel);
            }
            if (normalCityListView != null) {
                normalCityListView.delOneCity(cityModel);
            }
            if (hotHistoryListView != null) {
                hotHistoryListView.delOneCity(cityModel);
            }
            if (imageCardListView != null) {
                imageCardListView.delOneCity(cityModel);
            }
            isOperateSuccess = true;
        }
        return isOperateSuccess;
    }
    @Override
    public boolean addOneCity(FlightCityModel cityModel) {
        // Mirrors delOneCity: each existing view gets the city, and the result is true for any
        // non-null city.
        boolean isOperateSuccess = false;
        if(cityModel != null) {
            if (hotCityCardView != null) {
                hotCityCardView.addOneCity(cityModel);
            }
            if (locationHistoryCardView != null) {
                locationHistoryCardView.addOneCity(cityModel);
            }
            if (normalCityListView != null) {
                normalCityListView.addOneCity(cityModel);
            }
            if (hotHistoryListView != null) {
                hotHistoryListView.addOneCity(cityModel);
            }
            if (imageCardListView != null) {
                imageCardListView.addOneCity(cityModel);
            }
            isOperateSuccess = true;
        }
        return isOperateSuccess;
    }

    @Override
    public boolean isMultiSelMode() {
        return multiSelMode;
    }
    /**
     * Each part of the screen has a multi-select and a single-select redraw. The switch methods
     * call all five of one kind.
     */
    public void refreshMultiHotCity(){
        if(hotCityCardView != null){
            hotCityCardView.refreshMultiSelectView();
        }
    }
    public void refreshSingleHotCity() {
       if(hotCityCardView != null){
           hotCityCardView.refreshCityView();
       }
    }

    public void refreshMultiHistoryCity(){
        if(locationHistoryCardView != null){
            locationHistoryCardView.refreshMultiSelectView();
        }
    }
    public void refreshSingleHistoryCity() {
        if(locationHistoryCardView != null){
            locationHistoryCardView.refreshCityView();
        }
    }

    public void refreshMultiHotArea(){
        if(hotHistoryListView != null){
            hotHistoryListView.refreshMultiSelectView();
        }
    }
    public void refreshSingleHotArea() {
        if(hotHistoryListView != null){
            hotHistoryListView.refreshSingleHotAreaView();
        }
    }

    public void refreshMultiNormalCityList(){
        if(normalCityListView != null){
            normalCityListView.refreshMultiSelectView();
        }
    }
    public void refreshSingleNormalCityList() {
        if(normalCityListView != null){
            normalCityListView.refreshView();
        }
    }

    public void refreshMultiImageCardView(){
        if(imageCardListView != null){
            imageCardListView.refreshMultiSelectView();
        }
    }
    public void refreshSingleImageCardView() {
        if(imageCardListView != null){
            imageCardListView.refreshSingleImageCardView();
        }
    }

    @Override
    public void closeCityActivity() {
        if (getActivity() instanceof FlightMainCityListActivity) {
            ((FlightMainCityListActivity) getActivity()).closeWithAnimation(FlightCityPageGeneralInfo.CloseTypeEnum.FROM_SINGLE_CLICK);
        }
    }

    @Override
    public void logCommonTrace(boolean isShowAreaIntl) {
        // Goes through the overload that stores the flag in showHotCountry.
        doCommonTrace(departCityModel, FlightBaseServiceFragment.TraceLogTriggerType.LOAD, isShowAreaIntl);
    }

    @Override
    public boolean isCalledFromRN() {
        return this.isCalledFromRN;
    }

    @Override
    public void onDestroyView() {
        // The pending hot-city request is cancelled before the view is torn down, so its callbacks
        // do not touch the views.
        FlightSOTPClient.cancelToken(specHotRequestToken);
        super.onDestroyView();
    }

    @Override
    public FlightCityModel getCurrentLocationModel() {
        return currentLocationModel;
    }



    private void requestLocationPermission(int requestCode) {
        // The request code decides how onRequestPermissionsResult reacts: 0 has no time limit and
        // 1 has one.
        LocationPermissionHandlerImpl.getInstance().handleLocationPermissionWithTimeRestrict(getActivity(), true, requestCode,
                new ILocationPermissionHandler.OnHandleLocationPermissionWithTimeRestrictListener() {
                    @Override
                    public void onWithinTimeRestrict() {
                        Log.d("location_per_int", "onWithinTimeRestrict");
                    }

                    @Override
                    public void onPermissionGranted() {
                        // Starts locating when the handler reports permission already or newly
                        // granted.
                        locationHistoryCardView.doLocation();
                        Log.d("location_per_int", "onPermissionGranted");
                    }

                    @Override
                    public void onHandled() {
                        Log.d("location_per_int", "onHandled");
                    }

                    @Override
                    public void onCanceled() {
                        Log.d("location_per_int", "onCanceled");
                    }
                });
    }

    private void requestSpecHotCityList() {
        // Sent only when there is a depart city. The flag is set before the send, so
        // hasSendSpecHotService is true even while the call is pending.
        if (getDepartCityModel() != null) {
            this.hasSendSpecHotService = true;
            specHotRequestToken = FlightCityListSender.getInstance()
                    .sendSpecHotCityListService(new ArrayList<>(), getDepartCityModel().cityCode, 1
                            , new FlightSOTPViewCallBack() {
                        @Override
                        public void onUISuccess(String sotpServiceCode, Object responseModel) {
                            // On success the hot-city card and the hot/history list are rebuilt
                            // from the new data. On failure only the list is refreshed, with
                            // false.
                            if (hotCityCardView != null) {
                                hotCityCardView.processDataAndRefreshCityViews();
                            }
                            if (hotHistoryListView != null) {
                                hotHistoryListView.processDataAndRefreshForFragment(true);
                            }
                        }

                        @Override
                        public void onUIFailed(String sotpServiceCode, SOTPClient.SOTPError sotpError) {
                            if (hotHistoryListView != null) {
                                hotHistoryListView.processDataAndRefreshForFragment(false);
                            }
                        }
                    });
        }
    }

    private void sendCitySelectToRn(FlightCityModel model){
        // Only pages opened from RN post the event. It carries a single clone of the picked city.
        if (model != null && isCalledFromRN) {
            FlightRNCallCityPageUtil.FlightOnCitySelectEvent eventData = new FlightRNCallCityPageUtil.FlightOnCitySelectEvent();
            eventData.cityModels.add(model.clone());
            EventBus.getDefault().post(eventData);
        }
    }

    public void doCommonTrace(FlightBaseServiceFragment.TraceLogTriggerType triggerType) {
        // Load trace for the hot/history tab. TabName is fixed and ShowHotCountry uses the last
        // stored flag. isShowCountry depends on history areas only when index 0 is selected.
        JSONObject traceMap = new JSONObject();
        try {

            traceMap.put("TriggerType", triggerType);
            traceMap.put("Source", isDepartCity ? 0 : 1);
            traceMap.put("FlightClass", "I");
            traceMap.put("TabName", "历史/热门");
            traceMap.put("ShowHotCountry", showHotCountry ? "Y" : "N");

            if (selectedIndex == 0 && locationHistoryCardView != null) {
                traceMap.put("isShowCountry", locationHistoryCardView.hasAreaInHistory() ? "Y" : "N");
            } else {
                traceMap.put("isShowCountry", "N");
            }
            FlightActionLogUtil.logTraceOld("o_cty_list_basic", traceMap);
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("doCommonTrace1", e);
        }
    }

    public void doCommonTrace(FlightCityModel cityModel, FlightBaseServiceFragment.TraceLogTriggerType triggerType, boolean isShowAreaIntl) {
        JSONObject traceMap = new JSONObject();
        try {
            // Stores the flag first, so later calls to the one-argument overload report the same
            // value.
            showHotCountry = isShowAreaIntl;
            traceMap.put("TriggerType", triggerType);
            traceMap.put("Source", isDepartCity ? 0 : 1);
            traceMap.put("FlightClass", "I");
            traceMap.put("TabName", "历史/热门");
            traceMap.put("ShowHotCountry", showHotCountry ? "Y" : "N");

            if (selectedIndex == 0 && locationHistoryCardView != null) {
                traceMap.put("isShowCountry", locationHistoryCardView.hasAreaInHistory() ? "Y" : "N");
            } else {
                traceMap.put("isShowCountry", "N");
            }
            FlightActionLogUtil.logTraceOld("o_cty_list_basic", traceMap);
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("doCommonTrace2", e);
        }
    }

    public void doCommonTrace(FlightCityModel cityModel, FlightBaseServiceFragment.TraceLogTriggerType triggerType) {
        JSONObject traceMap = new JSONObject();
        try {
            // Reads the flag from the hot/history list, or false when there is none. For indexes
            // above 0, ShowHotCountry is always N, and isShowCountry comes from the normal list
            // instead of the history card.
            showHotCountry = hotHistoryListView != null ? hotHistoryListView.isShowAreaSearch() : false;

            traceMap.put("TriggerType", triggerType);
            traceMap.put("Source", isDepartCity ? 0 : 1);
            traceMap.put("FlightClass", "I");
            traceMap.put("TabName", selectedIndexName);
            if (selectedIndex == 0) {
                traceMap.put("ShowHotCountry", showHotCountry ? "Y" : "N");
            } else {
                traceMap.put("ShowHotCountry", "N");
            }
            if (selectedIndex == 0 && locationHistoryCardView != null) {
                traceMap.put("isShowCountry", locationHistoryCardView.hasAreaInHistory() ? "Y" : "N");
            } else if (selectedIndex > 0 && normalCityListView != null) {
                traceMap.put("isShowCountry", normalCityListView.hasShowAreaInNormalCity() ? "Y" : "N");
            } else {
                traceMap.put("isShowCountry", "N");
            }
            FlightActionLogUtil.logTraceOld("o_cty_list_basic", traceMap);
        } catch (Exception e) {
            FlightExceptionLogUtil.logException("doCommonTrace3", e);
        }
    }

    private void logCitySelectTrace(FlightCityModel model, FlightCityPageGeneralInfo.TraceAreaType traceAreaType) {
        // Any exception while building or sending this trace is printed and not thrown, so
        // selection goes on.
        JSONObject traceMap = new JSONObject();
        try {
            traceMap.put("TriggerType", FlightBaseServiceFragment.TraceLogTriggerType.ACTION);
            traceMap.put("FlightClass", (model.countryEnum == FlightCityModel.CountryEnum.Domestic) ? "N" : "I");
            traceMap.put("CityCode", model.cityCode);
            traceMap.put("CityName", model.cityName);
            traceMap.put("AirPortName", model.airportName);
            traceMap.put("AirPortCode", model.airportCode);
            // Compared by reference, so T only when the picked object is the stored location model
            // itself.
            traceMap.put("IsCur", (currentLocationModel != null && currentLocationModel == model) ? "T" : "F");

            int traceArea = 0;
            // Maps the area to a number: History 1, Hot 2, Letter 3, Country 4, and 0 for null or
            // any other type. For example, a hot-city pick logs Area 2.
            if (traceAreaType != null) {
                switch (traceAreaType) {
                    case History:
                        traceArea = 1;
                        break;
                    case Hot:
                        traceArea = 2;
                        break;
                    case Letter:
                        traceArea = 3;
                        break;
                    case Country:
                        traceArea = 4;
                        break;
                }
            }

            traceMap.put("Area", traceArea);
            traceMap.put("source", isDepartCity ? 0 : 1);
            traceMap.put("IsCountry", model.isCountryOrAreaSearch ? "Y" : "N");
            FlightActionLogUtil.logTraceOld("o_flt_citylist", traceMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 拦截触摸事件监听器

    private FlightInterceptTouchEventInterface interceptTouchListener = new FlightInterceptTouchEventInterface() {
        @Override
        public void actionDown(View scrollableView) {
            // 设置当前可滚动的View
            if (layerLayoutMediator != null) {
                layerLayoutMediator.setScrollableView(scrollableView);
            }
        }
    };

    public void logExposureForIndex() {
        // Exposure logging is skipped when the view is missing.
        if (indexScrollView != null) {
            indexScrollView.logExposure();
        }
    }

    public void logScrollExposureForArea() {
        if (hotHistoryListView != null) {
            hotHistoryListView.logScrollExposure();
        }
    }
}
