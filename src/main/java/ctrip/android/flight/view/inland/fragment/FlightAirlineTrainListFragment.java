/*
 * Shows a list of combined flight and train itineraries held in a cache bean passed in as view
 * data, lets the user sort it by price or departure time, filter it by departure time or stop
 * city, and open the order page for a tapped row. onCreateView takes the bean from mViewData and
 * builds the title and bottom bars with the filters disabled. Loading starts only from onResume
 * when pendingReload is set, or from the refresh button; loadList sends the search with the
 * loading layout as server interface, and a successful response reaches showData through
 * loadingCallback. The cache bean is the shared state: full and filtered item lists, sort type and
 * filter model. Sorting and filtering rewrite displayList and push it into the single adapter.
 */
package ctrip.android.flight.view.inland.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.activity.manager.CtripLoginManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListAirlineTrainCacheBean;
import ctrip.android.flight.sender.inland.model.FlightAirlineTrainItemModel;
import ctrip.android.flight.sender.inland.sender.FlightListGoSender;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.widget.flightfilter.FlightFilterFragment;
import ctrip.android.flight.view.inland.FlightAirlineTrainOrderActivity;
import ctrip.android.flight.viewmodel.FlightFilterModel;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CallUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripBottomFloatListView;
import ctrip.base.logical.component.widget.CtripFilterButton;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.foundation.util.StringUtil;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;

public class FlightAirlineTrainListFragment extends FlightADFragment implements View.OnClickListener, CtripExcuteDialogFragmentCallBack {
    /**
     * Created lazily by whichever of refreshList or showData runs first, then reused; later calls
     * only swap its data.
     */
    AirlineTrainListAdapter adapter;
    /**
     * Assigned from mViewData in onCreateView. Most methods dereference it without a null check,
     * so they must run only after onCreateView has returned a view.
     */
    public FlightListAirlineTrainCacheBean airlineTrainCacheBean;
    private RelativeLayout departTimeFilterLayout;
    private CtripFilterButton departTimeFilterButton;
    private ImageView departTimeStateIcon;
    private View departTimeContainer;
    /**
     * The list the adapter shows and that item clicks index into. showData points it at the bean's
     * filtered list itself, while sort clicks and refreshList(true) replace it with the result of
     * sortAirlineTrainList.
     */
    public ArrayList<FlightAirlineTrainItemModel> displayList;
    private LinearLayout bottomLayout;
    private TextView countText;
    CtripBottomFloatListView listView;
    private CtripLoadingLayout loadingLayout;
    private View priceLevelContainer;
    /**
     * When true, the next onResume clears it and calls loadList; showData also resets it once data
     * arrives.
     */
    boolean pendingReload;
    private RelativeLayout stopCityFilterLayout;
    private CtripFilterButton stopCityFilterButton;
    private ImageView stopCityStateIcon;
    private View titleView;
    /**
     * Sort labels and filter icons are refreshed from the bean only the first time showData finds
     * a non-empty list.
     */
    private boolean firstLoad = true;
    /**
     * Set by the item click listener and read by goToOrder.
     */
    FlightAirlineTrainItemModel selectedItem = null;
    private View rootView = null;
    /**
     * Installed on the loading layout in onCreateView. Only responses whose tag contains
     * "sendAirlineTrainListSearch" reach showData; any other tag is ignored.
     */
    private CtripLoadingCallBackListener loadingCallback = new CtripLoadingCallBackListener() {
        @Override
        public void businessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            if (tag != null && tag.contains("sendAirlineTrainListSearch")) {
                FlightAirlineTrainListFragment.this.showData();
            }
        }

        @Override
        public void onLoadCompleted() {
            // Registers a fresh layout observer so a timing mark is recorded after each completed
            // load, not just the first.
            FlightAirlineTrainListFragment.this.observeLayout();
        }
    };
    /**
     * Position indexes displayList directly, which stays valid because every path that changes
     * displayList also hands it to the adapter with setData.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // A fast second tap is dropped, so one row cannot start two detail searches.
            if (!CheckDoubleClick.isFastDoubleClick()) {
                CtripActionLogUtil.logCode("c_details");
                FlightAirlineTrainListFragment.this.selectedItem = FlightAirlineTrainListFragment.this.displayList.get(position);
                FlightAirlineTrainListFragment.this.goToOrder();
            }
        }
    };
    boolean hasPendingRefresh = false;

    /**
     * Dispatches on the clicked view's id; a fast double click is dropped before any branch runs.
     */
    @Override
    public void onClick(View view) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            int id = view.getId();
            // Opens the filter screen with the current filter model, widget data and page code,
            // targeting this fragment. The boolean key is the only difference from the stop-city
            // branch below.
            if (id == R.id.flight_filter_depart_time) {
                CtripActionLogUtil.logCode("c_departtime_filter");
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_FLIGHT_FILTER_WIDGET_IS_AIRLINE_TRAIN_DEPART_TIME", true);
                bundle.putSerializable("KEY_FILTER_MODEL", this.airlineTrainCacheBean.flightFilterModel);
                bundle.putSerializable("KEY_FLIGHT_FILTER_WIDGET_DATA_MODEL", this.airlineTrainCacheBean.flightFilterWidgetDataModel);
                bundle.putString("KEY_FLIGHT_FILTER_WIDGET_PERPAGECODE", this.PageCode);
                FlightFilterFragment filterFragment = FlightFilterFragment.newInstance(bundle);
                filterFragment.setTargetFragment(this, 0);
                // getFragmentManager returns null while the fragment is not attached, so the
                // filter screen is not shown then.
                if (getFragmentManager() != null) {
                    CtripFragmentExchangeController.initFragment(getFragmentManager(), filterFragment, filterFragment.getTagName());
                }
            } else if (id == R.id.flight_filter_stop_city) {
                CtripActionLogUtil.logCode("c_stopcity_filter");
                Bundle stopCityBundle = new Bundle();
                stopCityBundle.putBoolean("KEY_FLIGHT_FILTER_WIDGET_IS_AIRLINE_TRAIN_STOP_CITY", true);
                stopCityBundle.putSerializable("KEY_FILTER_MODEL", this.airlineTrainCacheBean.flightFilterModel);
                stopCityBundle.putSerializable("KEY_FLIGHT_FILTER_WIDGET_DATA_MODEL", this.airlineTrainCacheBean.flightFilterWidgetDataModel);
                stopCityBundle.putString("KEY_FLIGHT_FILTER_WIDGET_PERPAGECODE", this.PageCode);
                FlightFilterFragment stopCityFilterFragment = FlightFilterFragment.newInstance(stopCityBundle);
                stopCityFilterFragment.setTargetFragment(this, 0);
                if (getFragmentManager() != null) {
                    CtripFragmentExchangeController.initFragment(getFragmentManager(), stopCityFilterFragment, stopCityFilterFragment.getTagName());
                }
            } else if (id == R.id.flight_price_level_container) {
                CtripActionLogUtil.logCode("c_price_sort");
                // Toggles direction when price is already the sort key; from any other sort type
                // it starts at FLIGHT_PRICE_UP. Example: PRICE_UP becomes PRICE_DOWN, PRICE_DOWN
                // becomes PRICE_UP, TIME_DOWN becomes PRICE_UP.
                if (FlightSortTypeEnum.FLIGHT_PRICE_DOWN.equals(this.airlineTrainCacheBean.flightSortType) || FlightSortTypeEnum.FLIGHT_PRICE_UP.equals(this.airlineTrainCacheBean.flightSortType)) {
                    if (FlightSortTypeEnum.FLIGHT_PRICE_DOWN.equals(this.airlineTrainCacheBean.flightSortType)) {
                        this.airlineTrainCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_UP;
                    } else {
                        this.airlineTrainCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_DOWN;
                    }
                } else {
                    this.airlineTrainCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_PRICE_UP;
                }
                updateSortState(this.airlineTrainCacheBean.flightSortType);
                // Sorts the filtered list, not the full one, so the active filter is kept.
                this.displayList = FlightListGoSender.getInstance().sortAirlineTrainList(this.airlineTrainCacheBean.airlineTrainItemListForDisplay, this.airlineTrainCacheBean.flightSortType);
                // false skips the re-sort and leaves the count as is; an empty result shows the
                // no-data state.
                refreshList(false);
            } else if (id == R.id.depart_time_contain) {
                CtripActionLogUtil.logCode("c_departure_sort");
                // Same toggle as price: TIME_UP and TIME_DOWN swap, and any non-time sort type
                // starts at FLIGHT_TIME_UP.
                if (FlightSortTypeEnum.FLIGHT_TIME_DOWN.equals(this.airlineTrainCacheBean.flightSortType) || FlightSortTypeEnum.FLIGHT_TIME_UP.equals(this.airlineTrainCacheBean.flightSortType)) {
                    if (FlightSortTypeEnum.FLIGHT_TIME_DOWN.equals(this.airlineTrainCacheBean.flightSortType)) {
                        this.airlineTrainCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
                    } else {
                        this.airlineTrainCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_TIME_DOWN;
                    }
                } else {
                    this.airlineTrainCacheBean.flightSortType = FlightSortTypeEnum.FLIGHT_TIME_UP;
                }
                updateSortState(this.airlineTrainCacheBean.flightSortType);
                // The sorted result lives only in displayList. A later refreshList(true) sorts the
                // cache bean's list again, and showData takes the list from the cache bean as is.
                this.displayList = FlightListGoSender.getInstance().sortAirlineTrainList(this.airlineTrainCacheBean.airlineTrainItemListForDisplay, this.airlineTrainCacheBean.flightSortType);
                refreshList(false);
            } else if (id == R.id.f2_btn_call) {
                if (getActivity() != null) {
                    // Dials the channel telephone number from ChannelManageUtil, only while
                    // attached to an activity.
                    CallUtil.makeCall((CtripBaseActivityV2) getActivity(), ChannelManageUtil.getTelNumberStr(), null, this.PageCode);
                }
            } else if (id == R.id.f2_refresh) {
                // Reached from the loading layout's refresh button, which was given this fragment
                // as its listener.
                loadList();
            } else if (id == R.id.f2_btn_left) {
                CtripActionLogUtil.logCode("c_back");
                // The back button forwards a key press to the activity's onKeyDown with a null
                // event.
                if (getActivity() != null) {
                    // 4 is KeyEvent.KEYCODE_BACK
                    getActivity().onKeyDown(4, null);
                }
            }
        }
    }

    /**
     * True only for the MemberLogin status; every other login status returns false.
     */
    final boolean isMemberLogin() {
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
            return true;
        }
        return false;
    }

    public void goToOrder() {
        // The trace time is marked before the null check, so it is recorded even when no row is
        // selected.
        FlightLogTraceManager.getInstance().markTime(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "serviceStartTime");
        if (this.selectedItem != null) {
            FlightDetailGoCacheBean flightDetailGoCacheBean = new FlightDetailGoCacheBean();
            // The detail bean starts from the list bean's saved view data; with a single segment
            // its cities stay as copied here.
            this.airlineTrainCacheBean.saveViewData("", flightDetailGoCacheBean);
            if (this.selectedItem.segmentList.size() > 1) {
                // With two or more segments the cities come from segment 0 when it is a flight,
                // otherwise from segment 1 without checking that segment's flag. Example: a train
                // leg followed by a flight leg takes the second segment's city codes.
                if (this.selectedItem.segmentList.get(0).isAirline) {
                    flightDetailGoCacheBean.flightDepartCity = FlightDBUtils.getFlightCityModelByStr(3, this.selectedItem.segmentList.get(0).flightDepartCityCode);
                    flightDetailGoCacheBean.flightArriveCity = FlightDBUtils.getFlightCityModelByStr(3, this.selectedItem.segmentList.get(0).flightArriveCityCode);
                } else {
                    flightDetailGoCacheBean.flightDepartCity = FlightDBUtils.getFlightCityModelByStr(3, this.selectedItem.segmentList.get(1).flightDepartCityCode);
                    flightDetailGoCacheBean.flightArriveCity = FlightDBUtils.getFlightCityModelByStr(3, this.selectedItem.segmentList.get(1).flightArriveCityCode);
                }
            }
            SenderResultModel sendAirlineTrainDetailSearchWithFlightAirlineTrainDetailCacheBean = FlightListGoSender.getInstance().sendAirlineTrainDetailSearchWithFlightAirlineTrainDetailCacheBean(flightDetailGoCacheBean, this.selectedItem);
            CtripBussinessExchangeModel.BussinessSendModelBuilder bussinessSendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendAirlineTrainDetailSearchWithFlightAirlineTrainDetailCacheBean);
            // The detail search result jumps to FlightAirlineTrainOrderActivity with the detail
            // bean as its view data; errors are shown, the request can be cancelled and no cover
            // is drawn.
            bussinessSendModelBuilder.setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(FlightAirlineTrainOrderActivity.class)).setJumpFirst(true).setViewData(flightDetailGoCacheBean).setbIsShowErrorInfo(true).setbIsCancleable(true).setbShowCover(false).setbGoBack(true);
            if (getActivity() != null) {
                CtripServerManager.getTargetNow(bussinessSendModelBuilder.create(), this, (CtripBaseActivityV2) getActivity());
            }
        }
    }

    /**
     * Opens the login flow with a model built from code 2, only while attached to an activity.
     */
    final void goLogin() {
        CtripLoginModel.LoginModelBuilder loginModelBuilder = new CtripLoginModel.LoginModelBuilder(2);
        if (getActivity() != null) {
            CtripLoginManager.goLogin(loginModelBuilder.creat(), getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before loading so a later resume does not send the search a second
        // time.
        if (this.pendingReload) {
            this.pendingReload = false;
            loadList();
        }
        if (this.adapter != null) {
            // Runs on every resume so rows redraw with any data changed while the fragment was
            // hidden.
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public ArrayList<BaseServerInterface> getServerInterfaces(String str) {
        ArrayList<BaseServerInterface> arrayList = new ArrayList<>();
        arrayList.add(this.loadingLayout);
        return arrayList;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // A null return leaves every view field unset; so does missing view data below.
        if (getActivity() == null) {
            return null;
        }
        if (this.mViewData != null) {
            // The bean must be assigned first because setupTitleBar and initBottomBar both read
            // it, the latter for the current sort type.
            this.airlineTrainCacheBean = (FlightListAirlineTrainCacheBean) this.mViewData;
            this.PageCode = "flight_train_list";
            this.rootView = layoutInflater.inflate(R.layout.flight_airline_train_list_fragment, (ViewGroup) null);
            this.titleView = this.rootView.findViewById(R.id.f2_title);
            setupTitleBar(this.titleView);
            // The bottom bar is built before the list view so bottomLayout exists when it is
            // attached as the floating bar below.
            initBottomBar(this.rootView);
            this.listView = (CtripBottomFloatListView) this.rootView.findViewById(R.id.f2_flight_train__list);
            this.listView.setBottomBar(this.bottomLayout, 49);
            this.listView.setOnItemClickListener(this.itemClickListener);
            this.loadingLayout = (CtripLoadingLayout) this.rootView.findViewById(R.id.f2_part_processlayout);
            // Filters stay disabled from here until showData enables them on the first response.
            this.loadingLayout.removeProcess();
            this.loadingLayout.setCallBackListener(this.loadingCallback);
            this.loadingLayout.setDailClickListener(this);
            this.loadingLayout.setRefreashClickListener(this);
            setFiltersEnabled(false);
            FlightLogTraceManager.getInstance().markTime(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_KEY, "jumpFinishTime");
            // Records load timing at the first layout pass of the list.
            observeLayout();
            return this.rootView;
        }
        return null;
    }

    /**
     * The count text view is one of the views hidden above and is made visible again.
     */
    private void setupTitleBar(View view) {
        if (view != null) {
            view.findViewById(R.id.f2_btn_left).setOnClickListener(this);
            view.findViewById(R.id.tv_left_line1).setVisibility(View.GONE);
            view.findViewById(R.id.tv_right_line1).setVisibility(View.GONE);
            view.findViewById(R.id.tv_center_line2).setVisibility(View.GONE);
            view.findViewById(R.id.imageView_line1).setVisibility(View.GONE);
            this.countText = (TextView) view.findViewById(R.id.tv_center_line2);
            TextView departCityText = (TextView) view.findViewById(R.id.tv_all_center_left);
            TextView arriveCityText = (TextView) view.findViewById(R.id.tv_all_center_right);
            ImageView arrowImage = (ImageView) view.findViewById(R.id.img_all_center);
            departCityText.setVisibility(View.VISIBLE);
            arriveCityText.setVisibility(View.VISIBLE);
            arrowImage.setVisibility(View.VISIBLE);
            this.countText.setVisibility(View.VISIBLE);
            String departName = "";
            if (this.airlineTrainCacheBean.departCity != null && !StringUtil.emptyOrNull(this.airlineTrainCacheBean.departCity.cityName)) {
                // City names are cut by StringUtil.subString with a limit of 9; a missing city or
                // name leaves an empty label.
                departName = StringUtil.subString(this.airlineTrainCacheBean.departCity.cityName, 9);
            }
            arrowImage.setBackgroundResource(R.drawable.flight_icon_single_arrow);
            String arriveName = (this.airlineTrainCacheBean.arriveCity == null || StringUtil.emptyOrNull(this.airlineTrainCacheBean.arriveCity.cityName)) ? "" : StringUtil.subString(this.airlineTrainCacheBean.arriveCity.cityName, 9);
            // In a location search, when the located city has flag 1 and matches neither the
            // depart nor the arrive city, trainFlag 1 or 3 puts its name on the depart side and 2
            // or 4 on the arrive side; other flags keep both names.
            if (this.airlineTrainCacheBean.isLocationInquire && this.airlineTrainCacheBean.locationCity != null && this.airlineTrainCacheBean.locationCity.flag == 1 && !this.airlineTrainCacheBean.locationCity.cityCode.equals(this.airlineTrainCacheBean.departCity.cityCode) && !this.airlineTrainCacheBean.locationCity.cityCode.equals(this.airlineTrainCacheBean.arriveCity.cityCode)) {
                if (this.airlineTrainCacheBean.trainFlag == 1 || this.airlineTrainCacheBean.trainFlag == 3) {
                    departName = StringUtil.subString(this.airlineTrainCacheBean.locationCity.cityName, 9);
                } else if (this.airlineTrainCacheBean.trainFlag == 2 || this.airlineTrainCacheBean.trainFlag == 4) {
                    arriveName = StringUtil.subString(this.airlineTrainCacheBean.locationCity.cityName, 9);
                }
            }
            departCityText.setText(departName);
            // The arrive label carries the airline-train title after a space, for example the
            // arrive city name, a space, then that string.
            arriveCityText.setText(arriveName + " " + getResources().getString(R.string.flight_airline_train_title));
        }
    }

    /**
     * Wires the two sort containers and two filter layouts to onClick, resets both filter dots to
     * normal and sets the sort labels from the bean's sort type.
     */
    private void initBottomBar(View view) {
        this.bottomLayout = (LinearLayout) view.findViewById(R.id.bottom_layout);
        this.departTimeContainer = this.bottomLayout.findViewById(R.id.depart_time_contain);
        this.priceLevelContainer = this.bottomLayout.findViewById(R.id.flight_price_level_container);
        this.departTimeFilterLayout = (RelativeLayout) this.bottomLayout.findViewById(R.id.flight_filter_depart_time);
        this.stopCityFilterLayout = (RelativeLayout) this.bottomLayout.findViewById(R.id.flight_filter_stop_city);
        this.departTimeStateIcon = (ImageView) this.bottomLayout.findViewById(R.id.filter_icon_state_departTime);
        this.stopCityStateIcon = (ImageView) this.bottomLayout.findViewById(R.id.filter_icon_state_stopCity);
        this.departTimeFilterButton = (CtripFilterButton) this.bottomLayout.findViewById(R.id.flight_filter_sort_button_departTime);
        this.stopCityFilterButton = (CtripFilterButton) this.bottomLayout.findViewById(R.id.flight_filter_sort_button_stopCity);
        if (getActivity() != null) {
            this.departTimeFilterButton.setFilterTitle(getActivity().getResources().getString(R.string.flight_fliter_depart_time2));
            this.stopCityFilterButton.setFilterTitle(getActivity().getResources().getString(R.string.flight_fliter_stopCity));
        }
        setDepartTimeFilterIcon(false, 0);
        setStopCityFilterIcon(false, 0);
        this.departTimeFilterLayout.setOnClickListener(this);
        this.stopCityFilterLayout.setOnClickListener(this);
        this.priceLevelContainer.setOnClickListener(this);
        this.departTimeContainer.setOnClickListener(this);
        refreshSortState();
        this.departTimeContainer.setTag("");
    }

    /**
     * State 2 is no data at all and disables every control. State 3 is an empty filter result:
     * only sorting is disabled, so the filter buttons stay usable to change the conditions. State
     * 4 shows the list and enables everything; other values do nothing.
     */
    private void showListState(int listState) {
        switch (listState) {
            case 2:
                this.loadingLayout.showNoDataError();
                setFiltersEnabled(false);
                return;
            case 3:
                this.loadingLayout.showFilterNoDataError();
                this.loadingLayout.updateErrorText("筛选结果为空，请更改筛选条件");
                this.priceLevelContainer.setEnabled(false);
                this.departTimeContainer.setEnabled(false);
                return;
            case 4:
                this.loadingLayout.hideError();
                this.listView.setVisibility(View.VISIBLE);
                setFiltersEnabled(true);
                return;
            default:
                return;
        }
    }

    /**
     * When fromFilter is true, the filtered list is taken from the cache bean, sorted by the current sort
     * type, and the count is updated. An
     * empty list then shows the filter-empty state (3) rather than no data (2). The adapter is
     * created once and fed displayList on every call.
     */
    private void refreshList(boolean fromFilter) {
        if (fromFilter) {
            this.displayList = FlightListGoSender.getInstance().sortAirlineTrainList(this.airlineTrainCacheBean.airlineTrainItemListForDisplay, this.airlineTrainCacheBean.flightSortType);
            updateCountText();
        }
        if (this.displayList == null || this.displayList.size() < 1) {
            showListState(fromFilter ? 3 : 2);
            // Sorting an empty list has no effect, so both sort containers are disabled in either
            // empty state.
            this.priceLevelContainer.setEnabled(false);
            this.departTimeContainer.setEnabled(false);
        } else {
            showListState(4);
        }
        if (this.adapter == null) {
            this.adapter = new AirlineTrainListAdapter(this, this.displayList);
            this.listView.setAdapter(this.adapter);
        }
        this.adapter.setData(this.displayList);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * The count is the size of the filtered list, with null counted as 0; for 12 items the
     * formatted string receives 12.
     */
    private void updateCountText() {
        if (this.airlineTrainCacheBean != null) {
            int size = this.airlineTrainCacheBean.airlineTrainItemListForDisplay != null ? this.airlineTrainCacheBean.airlineTrainItemListForDisplay.size() : 0;
            this.countText.setText(CtripBaseApplication.getInstance().getApplicationContext().getString(R.string.freetrip_inall_xxx_num, Integer.valueOf(size)));
        }
    }

    private void refreshSortState() {
        updateSortState(this.airlineTrainCacheBean.flightSortType);
    }

    /**
     * Only iconState matters: 0 uses the normal dot and 1 the highlighted one. Any other value leaves the
     * background as it was.
     */
    private void setDepartTimeFilterIcon(boolean hasFilter, int iconState) {
        TextView countDot = (TextView) this.departTimeFilterLayout.findViewById(R.id.flight_filter_count_departTime);
        if (iconState == 0) {
            countDot.setBackgroundResource(R.drawable.flight_icon_list_bar_point_480);
        } else if (iconState == 1) {
            countDot.setBackgroundResource(R.drawable.flight_icon_list_bar_point_hightlinght_480);
        }
    }

    /**
     * Same rule as the depart-time icon: hasFilter is ignored, and iconState of 0 or 1 picks the background.
     */
    private void setStopCityFilterIcon(boolean hasFilter, int iconState) {
        TextView countDot = (TextView) this.stopCityFilterLayout.findViewById(R.id.flight_filter_count_stopCity);
        if (iconState == 0) {
            countDot.setBackgroundResource(R.drawable.flight_icon_list_bar_point_480);
        } else if (iconState == 1) {
            countDot.setBackgroundResource(R.drawable.flight_icon_list_bar_point_hightlinght_480);
        }
    }

    /**
     * Exactly one sort button is highlighted and the other is reset to its plain label. Any other
     * sort type highlights price with the low-to-high label. Switching on a null enum throws, so
     * flightSortType must be set.
     */
    private void updateSortState(FlightSortTypeEnum flightSortTypeEnum) {
        switch (flightSortTypeEnum) {
            case FLIGHT_TIME_UP:
            case FLIGHT_TIME_DOWN:
                updateDepartTimeSortButton(true, flightSortTypeEnum);
                updatePriceSortButton(false, FlightSortTypeEnum.FLIGHT_PRICE_UP);
                return;
            case FLIGHT_PRICE_UP:
            case FLIGHT_PRICE_DOWN:
                updatePriceSortButton(true, flightSortTypeEnum);
                updateDepartTimeSortButton(false, FlightSortTypeEnum.FLIGHT_TIME_UP);
                return;
            default:
                updateDepartTimeSortButton(false, FlightSortTypeEnum.FLIGHT_TIME_UP);
                updatePriceSortButton(true, FlightSortTypeEnum.FLIGHT_PRICE_UP);
                return;
        }
    }

    /**
     * When active, TIME_UP shows early-to-late and TIME_DOWN late-to-early; another type keeps the
     * old label but still highlights. When inactive the label returns to "出发".
     */
    private void updateDepartTimeSortButton(boolean active, FlightSortTypeEnum sortType) {
        TextView sortLabel = (TextView) this.departTimeContainer.findViewById(R.id.depart_time_button);
        TextView countDot = (TextView) this.departTimeContainer.findViewById(R.id.flight_filter_count_depart_time);
        if (active) {
            if (sortType == FlightSortTypeEnum.FLIGHT_TIME_UP) {
                sortLabel.setText("从早到晚");
            } else if (sortType == FlightSortTypeEnum.FLIGHT_TIME_DOWN) {
                sortLabel.setText("从晚到早");
            }
            countDot.setBackgroundResource(R.drawable.flight_icon_list_bar_point_hightlinght_480);
            return;
        }
        sortLabel.setText("出发");
        countDot.setBackgroundResource(R.drawable.flight_icon_list_bar_point_480);
    }

    /**
     * When active, PRICE_UP shows low-to-high and PRICE_DOWN high-to-low; when inactive the label
     * returns to "价格".
     */
    private void updatePriceSortButton(boolean active, FlightSortTypeEnum sortType) {
        TextView sortLabel = (TextView) this.priceLevelContainer.findViewById(R.id.flight_price_button);
        TextView countDot = (TextView) this.priceLevelContainer.findViewById(R.id.flight_filter_count_price_level);
        if (active) {
            if (sortType == FlightSortTypeEnum.FLIGHT_PRICE_UP) {
                sortLabel.setText("从低到高");
            } else if (sortType == FlightSortTypeEnum.FLIGHT_PRICE_DOWN) {
                sortLabel.setText("从高到低");
            }
            countDot.setBackgroundResource(R.drawable.flight_icon_list_bar_point_hightlinght_480);
            return;
        }
        sortLabel.setText("价格");
        countDot.setBackgroundResource(R.drawable.flight_icon_list_bar_point_480);
    }

    private void loadList() {
        // INVISIBLE keeps the list's layout space while it is hidden; showData makes it visible
        // again. The list is hidden even when the request is not sent.
        this.listView.setVisibility(View.INVISIBLE);
        SenderResultModel sendAirlineTrainListSearch = FlightListGoSender.getInstance().sendAirlineTrainListSearch(this.airlineTrainCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder bussinessSendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendAirlineTrainListSearch);
        // No error dialog is shown; adding the loading layout as server interface lets it show
        // progress and failure itself.
        bussinessSendModelBuilder.setbIsCancleable(true).setbIsShowErrorInfo(false).setbShowCover(false).addServerInterface(this.loadingLayout);
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(bussinessSendModelBuilder.create(), this, (CtripBaseActivityV2) getActivity());
        }
    }

    private void setFiltersEnabled(boolean enabled) {
        // The title bar is enabled and disabled together with the sort and filter controls.
        this.titleView.setEnabled(enabled);
        this.priceLevelContainer.setEnabled(enabled);
        this.departTimeContainer.setEnabled(enabled);
        this.departTimeFilterLayout.setEnabled(enabled);
        this.stopCityFilterLayout.setEnabled(enabled);
    }

    public void setPendingReload(boolean pending) {
        this.pendingReload = pending;
    }

    /**
     * Runs only while attached. The adapter is set on the list each time, and all controls are
     * enabled before showListState may disable some again.
     */
    final void showData() {
        if (getActivity() != null) {
            this.listView.setVisibility(View.VISIBLE);
            this.displayList = this.airlineTrainCacheBean.airlineTrainItemListForDisplay;
            if (this.adapter == null) {
                this.adapter = new AirlineTrainListAdapter(this, this.displayList);
            } else {
                this.adapter.setData(this.displayList);
            }
            this.listView.setAdapter(this.adapter);
            this.adapter.notifyDataSetChanged();
            setFiltersEnabled(true);
            if (this.displayList == null || this.displayList.size() < 1) {
                // An empty filtered list shows the filter-empty state when the full list has
                // items, otherwise no data. Example: 10 results all removed by filters gives state
                // 3.
                showListState(this.airlineTrainCacheBean.airlineTrainItemList.size() > 0 ? 3 : 2);
                if (this.airlineTrainCacheBean.flightFilterModel != null) {
                    // In the empty case the filter dots are refreshed on every call, whereas the
                    // non-empty case below refreshes them only on first load.
                    setDepartTimeFilterIcon(this.airlineTrainCacheBean.flightFilterModel.getAirlineTrainDepartTimeFilterConditionNum() > 0, this.airlineTrainCacheBean.flightFilterModel.getAirlineTrainDepartTimeFilterConditionNum() > 0 ? 1 : 0);
                    setStopCityFilterIcon(this.airlineTrainCacheBean.flightFilterModel.getAirlineTrainStopCityFilterConditionNum() > 0, this.airlineTrainCacheBean.flightFilterModel.getAirlineTrainStopCityFilterConditionNum() > 0 ? 1 : 0);
                }
            } else {
                if (this.firstLoad) {
                    this.firstLoad = false;
                    refreshSortState();
                    if (this.airlineTrainCacheBean.flightFilterModel != null) {
                        setDepartTimeFilterIcon(this.airlineTrainCacheBean.flightFilterModel.getAirlineTrainDepartTimeFilterConditionNum() > 0, this.airlineTrainCacheBean.flightFilterModel.getAirlineTrainDepartTimeFilterConditionNum() > 0 ? 1 : 0);
                        setStopCityFilterIcon(this.airlineTrainCacheBean.flightFilterModel.getAirlineTrainStopCityFilterConditionNum() > 0, this.airlineTrainCacheBean.flightFilterModel.getAirlineTrainStopCityFilterConditionNum() > 0 ? 1 : 0);
                    }
                }
                showListState(4);
            }
            updateCountText();
            setPendingReload(false);
        }
    }

    /**
     * Stores the new model, rebuilds the filtered list from the full list, then sorts it and
     * updates the count through refreshList(true).
     */
    public void applyFilter(FlightFilterModel flightFilterModel) {
        this.airlineTrainCacheBean.flightFilterModel = flightFilterModel;
        this.airlineTrainCacheBean.airlineTrainItemListForDisplay = FlightListGoSender.getInstance().filterListWithAirlineTrainList(this.airlineTrainCacheBean.airlineTrainItemList, this.airlineTrainCacheBean.flightFilterModel);
        refreshList(true);
        if (this.airlineTrainCacheBean.flightFilterModel != null) {
            // A filter's dot is highlighted when it has at least one condition. Example: two
            // stop-city conditions and no time condition highlight only the stop-city dot.
            setDepartTimeFilterIcon(this.airlineTrainCacheBean.flightFilterModel.getAirlineTrainDepartTimeFilterConditionNum() > 0, this.airlineTrainCacheBean.flightFilterModel.getAirlineTrainDepartTimeFilterConditionNum() > 0 ? 1 : 0);
            setStopCityFilterIcon(this.airlineTrainCacheBean.flightFilterModel.getAirlineTrainStopCityFilterConditionNum() > 0, this.airlineTrainCacheBean.flightFilterModel.getAirlineTrainStopCityFilterConditionNum() > 0 ? 1 : 0);
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Both dialog buttons close the activity for the failure tag; any other tag is ignored.
        if ("click_tag_for_fail".equals(tag) && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        if ("click_tag_for_fail".equals(tag) && getActivity() != null) {
            getActivity().finish();
        }
    }

    // Records list load timing once the list has been laid out.
    private void observeLayout() {
        // The listener removes itself after its first callback, so each observeLayout call records
        // the load time at most once.
        this.listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Timing is only recorded while the fragment is added to its activity.
                if (FlightAirlineTrainListFragment.this.isAdded()) {
                    FlightLogTraceManager.getInstance().markEndTime(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_KEY, "loadCompleteTime");
                    FlightLogTraceManager.getInstance().finishTrace(FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_KEY);
                }
                // API levels above 15 have removeOnGlobalLayoutListener; older levels only have
                // the deprecated removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT > 15) {
                    FlightAirlineTrainListFragment.this.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    FlightAirlineTrainListFragment.this.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }
}
