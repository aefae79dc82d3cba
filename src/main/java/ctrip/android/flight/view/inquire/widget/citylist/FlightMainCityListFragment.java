/*
 * Runs a city picker screen as a fragment. onCreate reads the options from the arguments Bundle,
 * and onCreateView builds the layer layout, the search header, the tab bar and the multi-select
 * panel. Tab choices lazily create child list fragments, which are hidden and shown rather than
 * replaced. The inline search fragment is added on first use and reused afterwards. Switching
 * between single and multi select rewrites the same arguments Bundle that later child fragments
 * are created from, then pushes the new mode to the existing children. Every close path ends in
 * the layer callback, which logs the exit and finishes the activity.
 */
package ctrip.android.flight.view.inquire.widget.citylist;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.R;
import ctrip.android.flight.business.model.FlightCityPageDataBoardMusterModel;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.data.session.FlightCityListDataSession;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.common.FlightCityListSender;
import ctrip.android.flight.sotp.FlightSOTPViewCallBack;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightCheckDoubleClick;
import ctrip.android.flight.util.FlightCommonUtil;
import ctrip.android.flight.util.FlightThreadUtil;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.widget.layer.FlightLayerLayout;
import ctrip.android.flight.view.inquire.widget.citylist.hot.FlightHotListFragment;
import ctrip.android.flight.view.inquire.widget.citylist.inland.FlightInlandCityListFragment;
import ctrip.android.flight.view.inquire.widget.citylist.intl.FlightIntlCityListFragment;
import ctrip.android.flight.view.inquire.widget.citylist.multi.CitySearchView;
import ctrip.android.flight.view.inquire.widget.citylist.search.FlightCitySearchFragmentInline;
import ctrip.android.flight.view.inquire.widget.citylist.search.FlightCitySearchTopView;
import ctrip.base.component.CtripBaseFragment;
import ctrip.business.comm.SOTPClient;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlightMainCityListFragment extends CtripBaseFragment implements View.OnClickListener, FlightCityListTabView.TabSelectedListener {
    private FlightLayerLayout layerLayout;
    private ImageButton multiSelectClose;
    private FrameLayout fragmentContainer;
    private TextView titleView;
    private FrameLayout extraContainer;
    private FrameLayout defaultContainer;
    /**
     * Current selection mode. It starts from the arguments and is flipped by the multi-land
     * checkbox through switchToSingleSelect and switchToMultiSelect.
     */
    private boolean isMultiSelect = false;
    private LinearLayout searchEntryLayout;
    private FlightCityListTabView tabView;
    private TextView searchHintView;
    private Bundle arguments;
    /**
     * Initial tab passed to the tab view: 0 opens the inland list, 1 the international list, and
     * any other index the hot list.
     */
    private int cityListType = 0;
    /**
     * Last tab chosen in onTabSelected. logSearchClick reads it to tag the search trace.
     */
    private int currentTab = 0;
    private boolean isDepartCity = true;
    private int tripType = 0;

    private CtripBaseFragment inlandFragment;
    private CtripBaseFragment intlFragment;
    private CtripBaseFragment hotFragment;
    private FlightCitySearchFragmentInline searchFragment;
    private FlightCityModel departCityModel;
    private boolean isIntlAndTripTypeOw = false;
    private String pageSourceType = "";
    private boolean isRequestFromRn = false;
    private String pageTitle = "";
    /**
     * Records why the page is closing, so the layer callback can log it. NULL means no source was
     * recorded yet, and close() resets it to NULL after logging.
     */
    private FlightCityPageGeneralInfo.CloseTypeEnum closeType = FlightCityPageGeneralInfo.CloseTypeEnum.NULL;
    private FlightCityModel selectCityModel;
    /**
     * Cities picked in multi-select mode. It can become null when the arguments hold no list under
     * that key, so every user checks for null or recreates it.
     */
    private ArrayList<FlightCityModel> selectCityModelList = new ArrayList<>();
    private View contentView;
    private CitySearchView searchTopView;
    private View multiSelectPanel;
    private LinearLayout multiSelectContainer;
    private View multiTipView;
    /**
     * Set on a background thread from the shared preference and read by the handler on the main
     * thread, after the message is posted.
     */
    private boolean multiTipsShown = false;
    private FrameLayout searchTopContainer;
    /**
     * Upper limit of selectable cities, handed to the search header when it is first built.
     */
    private int maxSelectNum = 0;
    /**
     * Entry point code from the arguments. The value 2, together with an arrival-city page, turns
     * on the hot-list request.
     */
    private int openSource = 1;
    private View bottomBar;
    private CheckBox multiLandCheck;
    private FrameLayout searchContainer;

    /**
     * Only sets the given Bundle as arguments. All parsing happens later in onCreate.
     */
    public static FlightMainCityListFragment newInstance(Bundle bundle) {
        FlightMainCityListFragment cityListFragment = new FlightMainCityListFragment();
        cityListFragment.setArguments(bundle);
        return cityListFragment;
    }

    // Shows the multi-select panel once the tips flag has been read in the background.
    private static class CityListHandler extends Handler {
        /**
         * Held weakly so a pending message does not keep a destroyed fragment alive; handleMessage
         * returns early once it has been collected.
         */
        private final WeakReference<FlightMainCityListFragment> viewActivityReference;

        public CityListHandler(FlightMainCityListFragment locationTabImpl) {
            viewActivityReference = new WeakReference<>(locationTabImpl);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final FlightMainCityListFragment tab = viewActivityReference.get();
            // If the view has not been inflated yet, the message is dropped and the panel stays
            // hidden.
            if (tab == null || tab.multiSelectPanel == null) {
                return;
            }

            tab.multiSelectPanel.setVisibility(View.VISIBLE);
            if (tab.multiLandCheck != null) {
                // Makes the checkbox match the mode the page was opened with.
                if (tab.isMultiSelect) {
                    tab.multiLandCheck.setChecked(true);
                } else {
                    tab.multiLandCheck.setChecked(false);
                }
            }
            if (tab.multiSelectTrigger != null) {
                // The click listener is attached only here, so the single/multi toggle cannot be
                // used until the background read has finished.
                tab.multiSelectTrigger.setOnClickListener(tab.multiLandClickListener);
            }

            if (tab.multiTipView != null) {
                // The tip is shown only while the preference is still false, and showing it writes
                // true. On later page opens it is therefore hidden.
                if (!tab.multiTipsShown) {
                    tab.multiTipView.setVisibility(View.VISIBLE);
                    FlightShareprefUtil.getIns().putBoolean(FlightShareprefUtil.KEY_CITY_PAGE_MULTI_TIPS_SHOWED, true);
                } else {
                    tab.multiTipView.setVisibility(View.GONE);
                }
            }

            if (tab.multiSelectPanel.getVisibility() == View.VISIBLE) {
                FlightActionLogUtil.logAction("s_flt_app_widgetcitylist_new_multipleland");
            }
        }
    }

    /**
     * Entry view of the multi-select panel. It is looked up in onCreateView and wired by the
     * handler.
     */
    private View multiSelectTrigger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "widget_city_list_new";
        // The same Bundle object is kept and later passed to child fragments and the tab view. The
        // mode switches write into it.
        arguments = getArguments();
        if (arguments != null) {
            cityListType = arguments.getInt("keyCityListType");
            isDepartCity = arguments.getBoolean("keyIsDepartCity");
            departCityModel = (FlightCityModel) arguments.getSerializable("keyDepartCityModel");
            selectCityModel = (FlightCityModel) arguments.getSerializable("keySelectCityModel");
            // This is an unchecked cast. A missing key yields null.
            selectCityModelList = (ArrayList<FlightCityModel>) arguments.getSerializable("keySelectCityModelList");
            tripType = arguments.getInt("keyTripType");
            isIntlAndTripTypeOw = arguments.getBoolean("key_if_intl_and_trip_type_ow_rt");
            pageSourceType = arguments.getString("key_city_page_source_type", "");
            isRequestFromRn = arguments.getBoolean("key_is_request_from_rn", false);
            isMultiSelect = arguments.getBoolean("key_city_page_is_multi_sel", false);
            pageTitle = arguments.getString("key_city_page_title", "");
            maxSelectNum = arguments.getInt("KEY_CITY_MAX_SEL_NUM", 0);
            openSource = arguments.getInt("key_where_is_open");
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("source", openSource);
            FlightActionLogUtil.logDevTrace("main_page_default_city_select", hashMap);
            // The multi-select panel applies only to arrival-city pages not opened from RN, with
            // tripType 1 or 2. Other pages never post the message, so the panel stays GONE.
            if (!isRequestFromRn && !isDepartCity && (tripType == 1 || tripType == 2)) {
                final CityListHandler tmpHandler = new CityListHandler(this);
                // The preference read is moved off the main thread. The result is handed back
                // through the handler, which touches views only on the thread that created it.
                FlightThreadUtil.runOnBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        multiTipsShown = FlightShareprefUtil.getIns().
                                getBoolean(FlightShareprefUtil.KEY_CITY_PAGE_MULTI_TIPS_SHOWED, false);
                        Message message = tmpHandler.obtainMessage();
                        tmpHandler.sendMessage(message);
                    }
                });

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the returned root is attached by the fragment machinery.
        View view = inflater.inflate(R.layout.flight_fragment_city_list_main, null);
        layerLayout = (FlightLayerLayout) view.findViewById(R.id.id_flt_layer_citylist);
        layerLayout.setActionCode("citychoice");
        // All the page widgets live inside the layer layout's content view, not directly under the
        // inflated root.
        contentView = layerLayout.getmContentView();

        closeButton = contentView.findViewById(R.id.flightCityClose);
        titleView = contentView.findViewById(R.id.tvLocationTitle);
        tabView = contentView.findViewById(R.id.flight_city_tab);
        fragmentContainer = contentView.findViewById(R.id.flightFragmentContainer);
        extraContainer = contentView.findViewById(R.id.flightExtraContainer);
        searchEntryLayout = contentView.findViewById(R.id.flightSearchEntryLayout);
        searchEntryLayout.setOnClickListener(this);
        bottomBar = contentView.findViewById(R.id.flightBottomBar);
        searchHintView = contentView.findViewById(R.id.flightSearchHintText);
        searchContainer = contentView.findViewById(R.id.id_fly_city_search_fragment);
        defaultContainer = contentView.findViewById(R.id.flightDefaultMode);
        searchTopContainer = contentView.findViewById(R.id.id_fly_city_searche_container);
        ViewStub stub = contentView.findViewById(R.id.flightCityMultiSelectStub);
        // The stub is inflated at once so the panel's child views can be looked up. The panel is
        // then hidden until the handler decides to show it.
        multiSelectPanel = stub.inflate();
        multiSelectContainer = multiSelectPanel.findViewById(R.id.flight_multi_panel);
        multiLandCheck = multiSelectPanel.findViewById(R.id.flight_multi_land_check);
        multiSelectClose = multiSelectPanel.findViewById(R.id.flight_multi_land_close);
        multiSelectTrigger = multiSelectPanel.findViewById(R.id.flight_multi_land_entrance);
        multiTipView = multiSelectPanel.findViewById(R.id.flight_multi_tips_tip2);
        multiSelectPanel.setVisibility(View.GONE);

        closeButton.setOnClickListener(closeClickListener);

        // Both the panel's close icon and the tip itself flip the tip's visibility.
        multiSelectClose.setOnClickListener(toggleClickListener);
        multiTipView.setOnClickListener(toggleClickListener);

        // Close requests from the close button, the back key or a blank-area tap all end in
        // layerCallback.close().
        layerLayout.setCallBack(layerCallback);

        multiSelectContainer.setBackgroundResource(R.drawable.flight_city_multi_panel_bg);
        multiSelectContainer.setPadding(DeviceUtil.getPixelFromDip(7), DeviceUtil.getPixelFromDip(3), DeviceUtil.getPixelFromDip(7), DeviceUtil.getPixelFromDip(3));
        ViewGroup.LayoutParams lp = multiTipView.getLayoutParams();
        if (lp instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) lp;
            rp.setMargins(0, 0, 0, 0);
        }


        // Runs after the two containers are found and before the tab view is set up. That way
        // searchTopView already exists whenever onTabSelected hands it to a child list as
        // mediator.
        setupSearchTopView();

        tabView.setBundle(arguments);
        tabView.setTabSelectedListener(this);
        tabView.setInitSelectedTab(cityListType);

        // The hot list is requested only for entry point 2 on an arrival-city page.
        if(openSource == 2 && !isDepartCity){
            FlightCityListSender.getInstance().sendHotListService(new FlightSOTPViewCallBack() {
                @Override
                public void onUISuccess(String type, Object responseBean) {
                    List<FlightCityPageDataBoardMusterModel>boardMusterList = FlightCityListDataSession.getInstance().getBoardMusterList();
                    // The source is checked again at response time. The hot tab is added only when
                    // the session returned at least one board entry, and an empty result leaves
                    // the tab bar unchanged.
                    if(!(openSource == 2) || boardMusterList.isEmpty()){
                        return;
                    }
                    tabView.addHotTab();
                    // If the hot tab was already opened, its fragment reloads from the session
                    // data.
                    if(hotFragment != null){
                        ((FlightHotListFragment)hotFragment).refreshData();
                    }
                }

                @Override
                public void onUIFailed(String type, SOTPClient.SOTPError error) {

                }
            });

        }


        // A default title is picked by direction. applyTitle then replaces it with pageTitle from
        // the arguments when that is non-empty.
        titleView.setText(isDepartCity ? "选择出发地" : "选择目的地");
        applyTitle();

        // Changes the hint only in the cases updateSearchHint handles. Otherwise the layout's own
        // hint stays.
        updateSearchHint();
        return view;
    }



    @Override
    public void onTabSelected(int index) {
        if (index == 0) {
            showInlandTab();
            if (inlandFragment == null) {
                // The child is built from the shared arguments. A single/multi switch made before
                // this first visit is therefore already reflected in the Bundle it receives.
                inlandFragment = FlightInlandCityListFragment.newInstance(arguments);
                ((FlightInlandCityListFragment) inlandFragment).setMultiMediator(searchTopView);
                ((FlightInlandCityListFragment) inlandFragment).setLayerLayoutMediator(layerLayout);
                CtripFragmentExchangeController.addFragmentImmediately(getChildFragmentManager(),
                        inlandFragment, fragmentContainer.getId(), inlandFragment.getTagName());
            }
            currentTab = 0;
        } else if (index == 1) {
            showIntlTab();
            if (intlFragment == null) {
                intlFragment = FlightIntlCityListFragment.newInstance(arguments);
                ((FlightIntlCityListFragment) intlFragment).setMultiMediator(searchTopView);
                ((FlightIntlCityListFragment) intlFragment).setLayerLayoutMediator(layerLayout);
                CtripFragmentExchangeController.addFragmentImmediately(getChildFragmentManager(),
                        intlFragment, fragmentContainer.getId(), intlFragment.getTagName());
            }
            currentTab = 1;
        } else {
            showHotTab();
            if (hotFragment == null) {
                hotFragment = FlightHotListFragment.newInstance();
                CtripFragmentExchangeController.addFragmentImmediately(getChildFragmentManager(),
                        hotFragment, fragmentContainer.getId(), hotFragment.getTagName());
            }
            currentTab = 2;
        }

        // bring bottom bar to front after fragment visibility changes
        fragmentContainer.post(new Runnable() {
            @Override
            public void run() {
                bottomBar.bringToFront();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.flightSearchEntryLayout) {
            openSearch();
            logSearchClick();
        }
    }

    private void applyTitle() {
        // A null or empty pageTitle keeps the default direction-based title.
        if (titleView == null || StringUtil.emptyOrNull(pageTitle)) {
            return;
        }
        titleView.setText(pageTitle);
    }

    private void showInlandTab() {
        // Hides the international and hot fragments that exist, shows the inland one and logs a
        // browse trace for it, all in one transaction.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (intlFragment != null) {
            ft.hide(intlFragment);
        }
        if (hotFragment != null) {
            ft.hide(hotFragment);
        }
        if (inlandFragment != null && inlandFragment instanceof FlightInlandCityListFragment) {
            ft.show(inlandFragment);
            ((FlightInlandCityListFragment) inlandFragment).doCommonTrace(departCityModel, FlightBaseServiceFragment.TraceLogTriggerType.BROWSE);
        }
        // Commits even if the host state has already been saved, without throwing. The hide/show
        // state may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    private void showIntlTab() {
        // For the mega page source no hide/show transaction runs here.
        if ("mega".equalsIgnoreCase(pageSourceType)) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (inlandFragment != null) {
            ft.hide(inlandFragment);
        }
        if (hotFragment != null) {
            ft.hide(hotFragment);
        }
        if (intlFragment != null && intlFragment instanceof FlightIntlCityListFragment) {
            ft.show(intlFragment);
            ((FlightIntlCityListFragment) intlFragment).doCommonTrace(departCityModel, FlightBaseServiceFragment.TraceLogTriggerType.BROWSE);
        }
        ft.commitAllowingStateLoss();
    }

    private void showHotTab() {
        // Same pattern as the other two tabs. The hot list logs no browse trace when shown.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (inlandFragment != null) {
            ft.hide(inlandFragment);
        }
        if (intlFragment != null) {
            ft.hide(intlFragment);
        }
        if (hotFragment != null && hotFragment instanceof FlightHotListFragment) {
            ft.show(hotFragment);
        }
        ft.commitAllowingStateLoss();
    }

    private void switchToSingleSelect() {
        // The mode is set before setupSearchTopView, because that method reads isMultiSelect to
        // choose the header mode.
        isMultiSelect = false;
        setupSearchTopView();
        // Clears the selection only when the list holds cities. For example, a list [A, B] becomes
        // empty and selectCityModel becomes null. With an empty list, an earlier single city X is
        // kept and passed on as the last selection.
        if (selectCityModelList != null && selectCityModelList.size() > 0) {
            selectCityModel = null;
            selectCityModelList.clear();
        }
        // The Bundle is updated so child fragments created later start in single mode with the
        // same selection.
        if (arguments != null) {
            arguments.putBoolean("key_city_page_is_multi_sel", false);
            arguments.putSerializable("keySelectCityModel", selectCityModel);
            arguments.putSerializable("keySelectCityModelList", selectCityModelList);
        }

        // Existing children get the header again, their last selection and the mode change. A
        // child not yet created picks the state up from the Bundle instead.
        if (intlFragment != null && intlFragment instanceof FlightIntlCityListFragment) {
            ((FlightIntlCityListFragment) intlFragment).setMultiMediator(searchTopView);
            ((FlightIntlCityListFragment) intlFragment).setLastSelectCityModel(selectCityModel);
            ((FlightIntlCityListFragment) intlFragment).switchSingleSelMode();
        }
        if (inlandFragment != null && inlandFragment instanceof FlightInlandCityListFragment) {
            ((FlightInlandCityListFragment) inlandFragment).setMultiMediator(searchTopView);
            ((FlightInlandCityListFragment) inlandFragment).setLastSelectCityModel(selectCityModel);
            ((FlightInlandCityListFragment) inlandFragment).switchSingleSelMode();
        }
    }

    private void switchToMultiSelect() {
        isMultiSelect = true;
        setupSearchTopView();
        // A single chosen city seeds the multi list. For example, X becomes [clone of X] and
        // selectCityModel becomes null. Switching back to single then clears the list, so X is no
        // longer selected.
        if (selectCityModel != null) {
            if (selectCityModelList == null) {
                selectCityModelList = new ArrayList<>();
            }
            selectCityModelList.clear();
            // A clone is stored, so the list entry and the former single model are separate
            // objects.
            FlightCityModel clone = selectCityModel.clone();
            selectCityModelList.add(clone);
            selectCityModel = null;
        }
        if (arguments != null) {
            arguments.putBoolean("key_city_page_is_multi_sel", true);
            arguments.putSerializable("keySelectCityModel", selectCityModel);
            arguments.putSerializable("keySelectCityModelList", selectCityModelList);
        }

        if (intlFragment != null && intlFragment instanceof FlightIntlCityListFragment) {
            ((FlightIntlCityListFragment) intlFragment).setMultiMediator(searchTopView);
            ((FlightIntlCityListFragment) intlFragment).setLastSelectCityModel(selectCityModel);
            ((FlightIntlCityListFragment) intlFragment).switchMultiSelMode();
        }
        if (inlandFragment != null && inlandFragment instanceof FlightInlandCityListFragment) {
            ((FlightInlandCityListFragment) inlandFragment).setMultiMediator(searchTopView);
            ((FlightInlandCityListFragment) inlandFragment).setLastSelectCityModel(selectCityModel);
            ((FlightInlandCityListFragment) inlandFragment).switchMultiSelMode();
        }
    }

    private void logExitExposure(FlightCityPageGeneralInfo.CloseTypeEnum closeType) {
        // Clears any pending toast before the exit logging. Only the international list has
        // exposure logs to flush.
        FlightCommonUtil.clearSingleToast();
        if (intlFragment != null && intlFragment instanceof FlightIntlCityListFragment) {
            ((FlightIntlCityListFragment) intlFragment).logExposureForIndex();
            ((FlightIntlCityListFragment) intlFragment).logScrollExposureForArea();
        }
        doCommonTraceForExit(closeType);

    }

    /**
     * Stores the caller's close reason so layerCallback.close() logs it instead of the blank-click
     * default. It always returns true, meaning the back key is consumed here.
     */
    public boolean onBackKeyClick(FlightCityPageGeneralInfo.CloseTypeEnum closeType) {
        this.closeType = closeType;
        if (layerLayout != null) {
            layerLayout.closeLayerWithCheck(5);
        }

        return true;
    }

    private void openSearch() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Builds the arguments for a new search fragment. They are used only when one has to be
        // created.
        Bundle tmpBundle = new Bundle();
        tmpBundle.putInt("keyCityListType", cityListType);
        tmpBundle.putInt("keyTripType", tripType);
        tmpBundle.putString("keyDepartCityCode", departCityModel != null ? departCityModel.cityCode : "");
        tmpBundle.putBoolean("key_if_country_or_area_search", isIntlAndTripTypeOw);

        // The location model comes from the inland list when it exists, otherwise from the
        // international list. If neither exists, an empty model is sent.
        FlightCityModel cityModel = new FlightCityModel();
        if (inlandFragment != null && inlandFragment instanceof FlightInlandCityListFragment) {
            cityModel = ((FlightInlandCityListFragment) inlandFragment).getCurrentLocationModel();
        } else if (intlFragment != null && intlFragment instanceof FlightIntlCityListFragment) {
            cityModel = ((FlightIntlCityListFragment) intlFragment).getCurrentLocationModel();
        }


        tmpBundle.putString("key_city_page_source_type", pageSourceType);
        tmpBundle.putSerializable("keyLocationCityModel", cityModel);
        tmpBundle.putBoolean("key_is_request_from_rn", isRequestFromRn);
        tmpBundle.putBoolean("key_is_multi_com_opt", true);

        if (multiTipView != null) {
            multiTipView.setVisibility(View.GONE);
        }
        // A search fragment whose view still exists is made visible again and keeps its original
        // arguments and mediators.
        if (searchFragment != null && searchFragment.getView() != null) {
            searchFragment.setVisible(true);
        } else {
            searchFragment = FlightCitySearchFragmentInline.Companion.newInstance(tmpBundle);
            // Only list fragments that exist at this moment are linked as mediators. A tab opened
            // for the first time afterwards is not linked to this search fragment.
            if (intlFragment != null && intlFragment instanceof FlightIntlCityListFragment) {
                searchFragment.setIntlMediator((FlightIntlCityListFragment) intlFragment);
            }
            if (inlandFragment != null && inlandFragment instanceof FlightInlandCityListFragment) {
                searchFragment.setInlandMediator((FlightInlandCityListFragment) inlandFragment);
            }
            searchFragment.setLayerLayoutMediator(layerLayout);
            CtripFragmentExchangeController.addFragmentImmediately(getChildFragmentManager(),
                    searchFragment, searchContainer.getId(), searchFragment.getTagName());
        }
    }

    private void updateSearchHint() {
        if (searchHintView == null) {
            return;
        }
        // The hint is set for the mega source, or when the country/area search flag is off. With
        // the flag on for other sources, the layout's default hint stays.
        if ("mega".equalsIgnoreCase(pageSourceType) || !isIntlAndTripTypeOw) {
            searchHintView.setText("搜索城市中英文或拼音");
        }
    }

    private View closeButton;
    private ViewGroup.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Repeated taps inside the debounce window are ignored, so only one close is started.
            if (FlightCheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            FlightActionLogUtil.logAction("c_close_citychoice");
            // Set before closing so the layer callback logs the close button as the exit source.
            closeType = FlightCityPageGeneralInfo.CloseTypeEnum.FROM_CLOSE_BUTTON;

            if (layerLayout != null) {
                layerLayout.closeLayerWithCheck(1);
            }
        }
    };

    private void setupSearchTopView() {
        // Both containers exist only after onCreateView. Any earlier call returns without building
        // the header.
        if (searchTopContainer == null
                || defaultContainer == null) {
            return;
        }
        // The header view is built and attached once. Later calls only re-sync its mode with
        // isMultiSelect.
        if (searchTopView == null) {
            searchTopView = new FlightCitySearchTopView(getActivity());
            searchTopView.setMaxSelCityNum(maxSelectNum);
            searchTopContainer.addView((FlightCitySearchTopView) searchTopView);
            ((FlightCitySearchTopView) searchTopView).setOnSearchViewListener(new FlightCitySearchTopView.SearchViewListener() {
                @Override
                public void onInputModeChanged(EditText editText, Button button, boolean isMulti) {
                    // A mode change from the header always opens or shows the search fragment
                    // first. The switch is then forwarded to it, or, when it is not added, the
                    // header resets its own input views.
                    if (editText != null) {
                        openSearch();
                        logSearchClick();

                        if (isMulti) {
                            if (searchFragment != null && searchFragment.isAdded()) {
                                searchFragment.switchMultiMode(editText);
                            } else {
                                ((FlightCitySearchTopView) searchTopView).resetInputViewVisible(false, true);
                            }
                        } else {
                            // Single mode also needs the header button. Without it, the header is
                            // reset instead of switching the search fragment.
                            if (searchFragment != null && searchFragment.isAdded() && button != null) {
                                searchFragment.switchSingleMode(editText, button);
                            } else {
                                ((FlightCitySearchTopView) searchTopView).resetInputViewVisible(false, false);
                            }
                        }
                    }
                }
            });
        }


        // In this flow the search header always replaces the default header.
        searchTopContainer.setVisibility(View.VISIBLE);
        defaultContainer.setVisibility(View.GONE);

        // An added search fragment is wired to the header as its switch listener and switched.
        // Otherwise only the header is switched, with false as the argument. The instanceof checks
        // are needed because searchTopView is typed as CitySearchView.
        if (isMultiSelect && arguments != null) {
            if (searchFragment != null && searchFragment.isAdded() &&
                    searchTopView instanceof FlightCitySearchFragmentInline.OnSwitchListener) {
                searchFragment.setOnSwitchListener((FlightCitySearchFragmentInline.OnSwitchListener) searchTopView);
                searchFragment.switchMultiMode();
            } else {
                if (searchTopView instanceof FlightCitySearchFragmentInline.OnSwitchListener) {
                    ((FlightCitySearchFragmentInline.OnSwitchListener) searchTopView).onSwitchMulti(false);
                }
            }
        } else {
            if (searchFragment != null && searchFragment.isAdded() &&
                    searchTopView instanceof FlightCitySearchFragmentInline.OnSwitchListener) {
                searchFragment.setOnSwitchListener((FlightCitySearchFragmentInline.OnSwitchListener) searchTopView);
                searchFragment.switchSingleMode();
            } else {
                if (searchTopView instanceof FlightCitySearchFragmentInline.OnSwitchListener) {
                    ((FlightCitySearchFragmentInline.OnSwitchListener) searchTopView).onSwitchSingle(false);
                }
            }
        }
    }

    private ViewGroup.OnClickListener toggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (multiTipView != null) {
                // Each click flips the tip between GONE and VISIBLE.
                if (multiTipView.getVisibility() == View.GONE) {
                    multiTipView.setVisibility(View.VISIBLE);
                } else {
                    multiTipView.setVisibility(View.GONE);
                }
            }
        }
    };

    private ViewGroup.OnClickListener multiLandClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (multiLandCheck != null) {
                // The checkbox is toggled here in code, and the matching mode switch follows. A
                // click on the entry view therefore changes both the box and the mode.
                if (multiLandCheck.isChecked()) {
                    multiLandCheck.setChecked(false);
                    switchToSingleSelect();
                } else {
                    multiLandCheck.setChecked(true);
                    switchToMultiSelect();
                }
                FlightActionLogUtil.logAction("c_flt_app_widgetcitylist_new_multipleland");
            }
        }
    };

    private FlightLayerLayout.FlightLayerLayoutCallBack layerCallback = new FlightLayerLayout.FlightLayerLayoutCallBack() {
        @Override
        public boolean interruptBeforeClose(int action) {
            // Returning false never blocks a close.
            return false;
        }

        @Override
        public void close() {
            // No recorded reason means the close began outside the button and back-key paths, so
            // it is logged as a blank-area tap.
            if (closeType == FlightCityPageGeneralInfo.CloseTypeEnum.NULL) {
                closeType = FlightCityPageGeneralInfo.CloseTypeEnum.FROM_BLANK_CLICK;
            }

            logExitExposure(closeType);
            // Reset after logging so a later close is not tagged with a stale reason.
            closeType = FlightCityPageGeneralInfo.CloseTypeEnum.NULL;
            if (getActivity() != null) {
                getActivity().finish();
                // Passing 0 for both animations removes the activity's exit transition.
                getActivity().overridePendingTransition(0, 0);
            }
        }

        @Override
        public boolean dealSubmit() {
            // Returning false means no submit is handled here.
            return false;
        }
    };

    public void doCommonTraceForExit(FlightCityPageGeneralInfo.CloseTypeEnum closeTypeEnum) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The multi flag comes from the checkbox state at exit time, not from isMultiSelect.
            // isconfirm is Y only when the close came from the multi-select confirm.
            jsonObject.put("ismultipleland", multiLandCheck != null && multiLandCheck.isChecked() ? "Y" : "N");
            jsonObject.put("isconfirm", closeTypeEnum != null &&
                    closeTypeEnum == FlightCityPageGeneralInfo.CloseTypeEnum.FROM_MULTI_CLICK ? "Y" : "N");
            FlightActionLogUtil.logTraceOld("o_cty_list_basic", jsonObject);
        } catch (Exception bug) {
            bug.printStackTrace();
        }
    }

    private void logSearchClick() {
        JSONObject jsonObject = new JSONObject();
        try {
            // source is 0 for departure and 1 for arrival. flt is n only for tab 0, so both the
            // international and the hot tab are logged as i.
            jsonObject.put("source", isDepartCity ? 0 : 1);
            jsonObject.put("flt", currentTab == 0 ? "n" : "i");
            FlightActionLogUtil.logTraceOld("o_flt_citysearch_click", jsonObject);
        } catch (Exception bug) {
            bug.printStackTrace();
        }
    }
}
