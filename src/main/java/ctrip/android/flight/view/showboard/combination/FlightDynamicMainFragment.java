/*
 * Runs a flight-status screen with three tabs: a city search, a flight-number search and a
 * followed-flights list. onCreateView wires the title buttons, the loading layout and the tabs,
 * then loadData starts a followed-flights search through the loading layout. The search callbacks
 * reveal the tabs and pick the first one: the followed tab if any flights came back, otherwise the
 * tab saved in the local database. The fields currentTab, loadFailed, dataReady and resumed carry
 * state between the callbacks, tab clicks and the public methods that the host calls.
 */
package ctrip.android.flight.view.showboard.combination;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.data.db.UserSelectRecord;
import ctrip.android.flight.model.city.CityModelForFlightCityList;
import ctrip.android.flight.sender.board.bean.FlightDynamicSearchCacheBean;
import ctrip.android.flight.sender.board.model.AttentionFlightViewModel;
import ctrip.android.flight.sender.board.sender.FlightDynamicSearchSender;
import ctrip.android.flight.view.showboard.fragment.FlightDynamicFocusListFragment;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.base.core.util.CallUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripFragmentTabHost;
import ctrip.base.logical.component.widget.CtripTabGroupButton;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.LogUtil;
import ctrip.sender.SenderResultModel;
import ctrip.android.flight.util.FlightSaveRecordUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FlightDynamicMainFragment extends CtripServiceFragment implements CtripExcuteDialogFragmentCallBack, CtripTabGroupButton.OnTabItemSelectedListener {
    public CtripFragmentTabHost tabHost;
    CtripLoadingLayout loadingLayout;
    CtripTabGroupButton tabGroupButton;
    View refreshButton;
    /**
     * Tab index: 0 is the city search, 1 the flight-number search, 2 the followed list. It starts
     * at 0, so an early selectTab(0) does nothing.
     */
    int currentTab = 0;
    /**
     * Set when the search fails. While it is set, refreshFollowList does nothing, until the user
     * clicks a different tab.
     */
    boolean loadFailed = false;
    /**
     * Set true by every search outcome: success, failure or cancel.
     */
    public boolean dataReady = false;
    private OnClickListener navClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (CheckDoubleClick.isFastDoubleClick()) return;
            int id = v.getId();
            if (id == R.id.title_home) {
                CtripActionLogUtil.logCode("c_home");
                goHome(0);

            } else if (id == R.id.title_back) {
                CtripActionLogUtil.logCode("c_back");
                goBack();
            } else if (id == R.id.txtTitle) {
                CtripActionLogUtil.logCode("c_refresh");
                refreshFollowList();
            }
        }
    };
    private CtripLoadingCallBackListener loadingCallback = new CtripLoadingCallBackListener() {
        @Override
        public void businessSuccess(String token, ResponseModel model, boolean fromTransmit) {
            // The tabs are revealed even while paused, but the choice of tab is skipped unless the
            // fragment is resumed.
            dataReady = true;
            tabHost.setVisibility(View.VISIBLE);
            if (!resumed) return;
            // With followed flights the followed tab is set directly instead of through selectTab.
            // No refresh is requested and the tab is not saved; the fetched list is handed
            // straight to the child fragment.
            if (attentionFlights != null && attentionFlights.size() > 0) {
                tabHost.setCurrentTabByTag("SHOW_BOARD_FOLLOW");
                currentTab = 2;
                tabGroupButton.setDefaultTab(2);
                refreshButton.setVisibility(View.VISIBLE);
                FlightDynamicFocusListFragment follow = (FlightDynamicFocusListFragment) getChildFragmentManager().findFragmentByTag("SHOW_BOARD_FOLLOW");
                if (follow != null)
                    follow.setAttentionFlights(attentionFlights);
                return;
            }

            // With no followed flights the saved tab is restored. For example, a stored "1" opens
            // the flight-number tab; a stored 0 leaves the city tab showing, because currentTab is
            // already 0.
            final int tab = loadSavedTab();
            tabGroupButton.setDefaultTab(tab);
            selectTab(tab);
        }

        @Override
        public void businessFail(String token, ResponseModel model, boolean fromTransmit) {
            dataReady = true;
            tabHost.setVisibility(View.VISIBLE);
            if (!resumed) return;
            // On failure the progress and error views are cleared so the city tab shows instead of
            // an error screen.
            loadingLayout.removeProcess();
            loadingLayout.hideError();
            loadFailed = true;
            tabGroupButton.setDefaultTab(0);
            selectTab(0);
        }

        @Override
        public void businessCancel(String token, ResponseModel model) {
            // A cancelled search only reveals the tabs; no tab is chosen.
            dataReady = true;
            tabHost.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Toggled by onResume and onPause so that callbacks arriving in the background do not switch
     * tabs.
     */
    boolean resumed = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_board_main";
        View root = inflater.inflate(R.layout.flight_dynamic_main_fragment, null);
        bindViews(root);
        // bindViews must run first: loadData registers loadingLayout and hides tabHost, both of
        // which are assigned there.
        loadData();
        return root;
    }

    private OnClickListener retryClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            reload();
        }
    };

    final void reload() {
        loadData();
    }

    private void bindViews(View root) {
        root.findViewById(R.id.title_home).setOnClickListener(navClickListener);
        root.findViewById(R.id.title_back).setOnClickListener(navClickListener);
        refreshButton = root.findViewById(R.id.txtTitle);
        refreshButton.setOnClickListener(navClickListener);

        loadingLayout = (CtripLoadingLayout) root.findViewById(R.id.main_loadinglayout);
        loadingLayout.setCallBackListener(loadingCallback);
        loadingLayout.setRefreashClickListener(retryClickListener);

        tabHost = (CtripFragmentTabHost) root.findViewById(R.id.showboard_tabhost);
        // Kept hidden until one of the search callbacks shows it.
        tabHost.setVisibility(View.GONE);
        // Adds the tabs in a fixed order. Their tags are the keys later used with
        // findFragmentByTag and setCurrentTabByTag.
        for (int i = 0; i < 3; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("tag", "**" + i + "**");
            if (i == 0) {
                // Only the city tab gets the cached search bean, and only when mViewData is that
                // type, wrapped in a page exchange model.
                if (mViewData != null && mViewData instanceof FlightDynamicSearchCacheBean) {
                    CtripPageExchangeModel exchange = new CtripPageExchangeModel();
                    exchange.setViewData(mViewData);
                    bundle.putParcelable("KEY_FLIGHT_DYNAMIC_CACHEBEAN", exchange);
                }
                tabHost.addTab("INQUIRE_BY_CITY", FlightDymicInquireCityFrgmt.class, bundle);
            } else if (i == 1) {
                tabHost.addTab("INQUIRE_BY_CODE", FlightDymicInquireCodeFrgmt.class, bundle);
            } else if (i == 2) {
                tabHost.addTab("SHOW_BOARD_FOLLOW", FlightDynamicFocusListFragment.class, bundle);
            }
        }

        // Called after all tabs are added.
        tabHost.setUp(getActivity(), getChildFragmentManager());

        tabGroupButton = (CtripTabGroupButton) root.findViewById(R.id.showboard_attention_tabgroup);

        // Label order must match positions 0 to 2 as used in onTabItemClicked and selectTab.
        List<String> list = new ArrayList<String>();
        list.add(getString(R.string.showboard_tab_city));
        list.add(getString(R.string.showboard_tab_line));
        list.add(getString(R.string.showboard_tab_follow));
        tabGroupButton.setTabItemArrayText(list);
        tabGroupButton.setOnTabItemSelectedListener(this);
    }

    final int loadSavedTab() {
        // The record is keyed by this class's simple name together with the tab key, which saveTab
        // writes.
        UserSelectRecord record = FlightDBUtils.getUserInfoByKey("Ctrip&NonMember%Record", this.getClass().getSimpleName(), "flight_dynamic_tab_record");
        int tab = 0;
        try {
            // A null record or a non-numeric value throws, and the catch leaves 0. Any integer is
            // accepted: "5" would reach selectTab and fall into its followed-tab branch.
            tab = Integer.parseInt(record.getItem_value());
        } catch (Exception e) {
        }
        return tab;
    }

    private void saveTab(int tab) {
        // Stored as a decimal string so that loadSavedTab can parse it back.
        FlightSaveRecordUtil.saveRecordWithUid("Ctrip&NonMember%Record", this.getClass().getSimpleName(), "flight_dynamic_tab_record", String.valueOf(tab));
    }


    final void selectTab(int i) {
        // Reselecting the current tab does nothing at all, so callers that want a refresh do it
        // themselves, as showFollowTab does.
        if (currentTab == i) return;
        if (i == 0) {
            //按出发地到达地
            tabHost.setCurrentTabByTag("INQUIRE_BY_CITY");
            refreshButton.setVisibility(View.GONE);
            currentTab = 0;
            // Leaving the number tab tells it onTabHidden.
            refreshCodeTab();
        } else if (i == 1) {
            //按航班号
            tabHost.setCurrentTabByTag("INQUIRE_BY_CODE");
            currentTab = 1;
            Fragment fragment = getChildFragmentManager().findFragmentByTag("INQUIRE_BY_CODE");
            // The number fragment is told onTabShown only if it already exists.
            if (fragment instanceof FlightDymicInquireCodeFrgmt) ((FlightDymicInquireCodeFrgmt) fragment).onTabShown();

            refreshButton.setVisibility(View.GONE);
        } else {
            //航班追踪
            tabHost.setCurrentTabByTag("SHOW_BOARD_FOLLOW");
            currentTab = 2;
            refreshFollowList();
            refreshButton.setVisibility(View.VISIBLE);

            refreshCodeTab();
        }

        // Keeps the button group highlighting the tab actually shown.
        tabGroupButton.setDefaultTab(currentTab);
    }

    final void refreshFollowList() {
        FlightDynamicFocusListFragment fragment = (FlightDynamicFocusListFragment) getChildFragmentManager().findFragmentByTag("SHOW_BOARD_FOLLOW");
        // Skipped after a failed load, so a refresh is not attempted right after the error.
        if (!loadFailed && fragment != null)
            fragment.refreshAttentionFlights();
    }

    @Override
    public void onTabItemClicked(int position) {
        switch (position) {
            case 0:
                CtripActionLogUtil.logCode("c_flight_city_tab");
                break;
            case 1:
                CtripActionLogUtil.logCode("c_flight_number_tab");
                break;
            case 2:
                CtripActionLogUtil.logCode("c_attention_list_tab");
                break;
            default:
                break;
        }

        // Only a switch to a different tab clears the failure flag; clicking the current tab keeps
        // it.
        if (currentTab != position) loadFailed = false;
        selectTab(position);
        // Saves currentTab after selectTab has run, that is, the tab actually in effect.
        saveTab(currentTab);
    }

    public void showFollowTab() {
        // already shown (selectTab leaves the current tab as it is): its list is asked again
        if (currentTab == 2) {
            refreshFollowList();
        }
        selectTab(2);
    }

    public void refreshFollowListIfActive() {
        FlightDynamicFocusListFragment follow = (FlightDynamicFocusListFragment) getChildFragmentManager().findFragmentByTag("SHOW_BOARD_FOLLOW");
        // Reloads the followed items only when that fragment exists and its tab is current.
        if (follow != null && isFollowTabSelected())
            follow.reloadFlightItems();
    }

    public boolean isFollowTabSelected() {
        return currentTab == 2;
    }

    public ArrayList<AttentionFlightViewModel> attentionFlights = new ArrayList<AttentionFlightViewModel>();

    public void loadData() {
        // Hidden during loading; it comes back only when a later tab choice shows the followed
        // tab.
        if(refreshButton!=null){
            refreshButton.setVisibility(View.GONE);
        }
        // The same list object is passed to the sender, and the success callback later reads it.
        attentionFlights.clear();
        LogUtil.d("test","test2");
        SenderResultModel resultModel = FlightDynamicSearchSender.getInstance().sendAttentionFlightSearchFromMainFragment(attentionFlights);
        cancelOtherSession("FlightDynamicMainFragmentSession", resultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // Registering the loading layout routes the outcome to loadingCallback, set in bindViews.
        builder.addServerInterface(loadingLayout);
        if (tabHost != null) {
            // Hides the tabs again for reloads; the next callback reveals them.
            tabHost.setVisibility(View.GONE);
        }
        CtripServerManager.getTargetNow(builder.create(), this, null);
    }

    public void updateCityList(CityModelForFlightCityList cityModel) {
        FlightDymicInquireCityFrgmt cityFrgmt = (FlightDymicInquireCityFrgmt) getChildFragmentManager().findFragmentByTag("INQUIRE_BY_CITY");
        // A picked city is forwarded only while the city tab is current.
        if (currentTab == 0 && cityFrgmt != null) {
            cityFrgmt.onCitySelected(cityModel);
        }
    }

    public void updateDate(Calendar calendar) {
        FlightDymicInquireBaseFrgmt cityFrgmt = (FlightDymicInquireBaseFrgmt) getChildFragmentManager().findFragmentByTag("INQUIRE_BY_CITY");
        FlightDymicInquireBaseFrgmt categoryFrgmt = (FlightDymicInquireBaseFrgmt) getChildFragmentManager().findFragmentByTag("INQUIRE_BY_CODE");
        // The date goes to whichever search tab is current; on the followed tab it is dropped.
        if (currentTab == 0 && cityFrgmt != null)
            cityFrgmt.onDateSelected(calendar);
        else if (currentTab == 1 && categoryFrgmt != null)
            categoryFrgmt.onDateSelected(calendar);
    }

    private void refreshCodeTab() {
        FlightDymicInquireCodeFrgmt fragment = (FlightDymicInquireCodeFrgmt) getChildFragmentManager().findFragmentByTag("INQUIRE_BY_CODE");
        if (fragment != null)  fragment.onTabHidden();
    }

    @Override
    public void onPositiveBtnClick(String tag) {

        // A positive click on the dialog with this tag dials the service number from
        // ChannelManageUtil.
        if ("error dialog with call".equals(tag)) {
            CallUtil.makeCall((CtripBaseActivityV2) getActivity(), ChannelManageUtil.getTelNumberStr(), null, PageCode);
        } else if ("error dialog with call".equals(tag)) {
            CallUtil.makeCall((CtripBaseActivityV2) getActivity(), ChannelManageUtil.getTelNumberStr(), null, PageCode);
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
    }

    final void goBack() {
        // Back is simulated as a key press on the host activity, so that activity's own back
        // handling runs.
        if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2) {
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            ((CtripBaseActivityV2) getActivity()).onKeyDown(KeyEvent.KEYCODE_BACK, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the search callbacks choose a tab again.
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the search callbacks from switching tabs while paused.
        resumed = false;
    }

}
