/*
 * Abstract passenger picker: it loads the account's passengers through CtripPassengerManager into
 * allPassengers, tracks the user's picks in selectedPassengers, and hands the final pick to the
 * target fragment's OnPassengerOperateInterface. onActivityCreated starts a download.
 * GetPersonFinished then runs FlightPersonListRefreshTask, which rebuilds, filters and sorts
 * allPassengers and posts FlightPersonListRefreshUiTask to rebuild the adapter, while
 * FlightPersonListLoadResultTask settles paging and the loading view. Add, edit, delete and search
 * dialogs report back through passengerOperateCallback or dataListener; these edit the shared
 * lists and redraw through refreshListViews. Subclasses supply item binding, check marks, the list
 * to submit and the age-range confirmation.
 */
package ctrip.android.flight.view.common.passenger;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.basebusiness.sotp.models.DataVeryResult;
import ctrip.android.flight.R;
import ctrip.android.flight.session.FlightSessionManager;
import ctrip.android.flight.view.common.util.AgeRangeUtil;
import ctrip.base.component.CtripBaseFragment;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.commonPassenger.OnPassengerOperateInterface;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.cache.SessionCache;
import ctrip.business.util.ListUtil;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.GetPersonListInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class FlightPersonListBaseFragment extends CtripServiceFragment implements CtripExcuteDialogFragmentCallBack, GetPersonListInterface {

    /**
     * Tag of the two-button verify dialog; onPositiveBtnClick matches on it to act on
     * errorPassenger.
     */
    protected static final String TAG_GO_MODIFY_FOR_ERROR_VERIFY = "TAG_GO_MODIFY_FOR_ERROR_VERIFY";
    protected static final String TAG_ALREADY_CONFIRM_NAME_PASSENGERS = "TAG_ALREADY_CONFIRM_NAME_PASSENGERS";
    /**
     * Argument key read in onCreate and passed on to the search dialog; DeletePassengerClicked
     * reads it again to compare against the starting selection.
     */
    protected static final String TAG_ALREADY_SELECTED_PASSENGERS = "PersonList";
    protected static final String TAG_BLACK_LIST_PASSENGERS = "BlackPersonList";
    protected static final String TAG_DOMESTIC_TICKET = "TAG_DOMESTIC_TICKET";
    private static final String TAG_SEARCH_KEYWORD = "TAG_SEARCH_KEYWORD";
    protected static final String TAG_DEPART_DATE = "depart_date";
    protected LayoutInflater inflater;
    protected View contentView;
    protected CtripTitleView titleView;
    protected RelativeLayout bottomLayout;
    protected TextView infoText;
    protected CtripBottomRefreshListView listView;
    protected LinearLayout emptyLayout;
    protected CtripLoadingLayout loadingLayout;
    protected Context context;
    protected SessionCache sessionCache;
    protected PassengerListAdapter adapter;
    protected View footerView;
    /**
     * The edit and add callbacks check this cap before adding to selectedPassengers; when the
     * selection is full they call onDataReset instead.
     */
    protected int maxPassengers = 9;
    View searchViewLayout;
    /**
     * Passed with sortOrder to FlightPassengerUtil.sortList each time the refresh task rebuilds
     * allPassengers.
     */
    protected int sortKey;
    protected String departDate;
    /**
     * FlightPersonListRefreshUiTask scrolls the list back to this position after it sets a new
     * adapter.
     */
    protected int scrollPosition = 0;
    protected ArrayList<CtripPassengerModel> selectedPassengers = new ArrayList<>();
    protected ArrayList<CtripPassengerModel> displayPassengers = new ArrayList<>();
    /**
     * Passengers whose passengerExtendModel.errorBizVerf is non-empty; updateDisplayList puts them
     * first and then empties this list, so each batch is shown at the top once.
     */
    protected ArrayList<CtripPassengerModel> errorPassengers = new ArrayList<>();
    protected ArrayList<CtripPassengerModel> blackPassengers = new ArrayList<>();
    protected boolean showSearch = true;
    /**
     * Set in onDetach; FlightPersonListRefreshTask checks it before posting UI work to the
     * activity.
     */
    protected boolean isDetached = false;
    /**
     * Toggled by onHiddenChanged to decide whether showing the fragment again reruns refreshTask.
     */
    boolean needsRefresh = true;
    /**
     * Both FlightPersonListRefreshTask and dataListener.onListDataChanged replace this field with
     * a new list object rather than only editing it.
     */
    public ArrayList<CtripPassengerModel> allPassengers = new ArrayList<>();
    protected int sortOrder = 0;
    /**
     * When this is 1, onListDataChanged starts a fresh list instead of appending a page.
     */
    protected int currentPage = 1;
    protected boolean isDomestic = false;
    /**
     * Filled from the comma-separated confirmedNames by parseConfirmedIds.
     */
    protected HashSet<Integer> confirmedInforIds = new HashSet<>();
    protected String confirmedNames = "";
    /**
     * Set by showErrorVerifyDialog and read when that dialog's positive button is pressed.
     */
    private CtripPassengerModel errorPassenger;
    private View splitBarHeader;
    private View splitBarView;

    /**
     * Package-level bridges that let the refresh tasks reach these private methods.
     */
    static void sortPassengersOf(FlightPersonListBaseFragment fragment) {
        fragment.sortPassengers();
    }

    static void updateEmptyHintOf(FlightPersonListBaseFragment fragment) {
        fragment.updateEmptyHint();
    }

    /**
     * splitBarView is assigned in onCreateView, so this must not run before the view exists; the
     * bar shows only when displayPassengers is empty.
     */
    private void updateEmptyHint() {
        if (displayPassengers.size() > 0) {
            splitBarView.setVisibility(View.GONE);
        } else {
            splitBarView.setVisibility(View.VISIBLE);
        }

    }

    private void sortPassengers() {
        FlightPassengerUtil.sortList(allPassengers, sortKey, sortOrder);
    }

    /**
     * Finds the first passenger whose Chinese or English name equals the session user name,
     * ignoring case, and moves it to index 0. With no user info or an empty name, the order is
     * unchanged. The display list is then rebuilt from the selection plus pending error
     * passengers.
     */
    final void putLoginUserFirst() {
        UserInfoViewModel userInfoViewModel = sessionCache.getUserInfoViewModel();
        String loginUser = userInfoViewModel == null ? "" : userInfoViewModel.userName;

        CtripPassengerModel loginPassenger = null;
        if (!StringUtil.emptyOrNull(loginUser)) {
            for (CtripPassengerModel passenger : allPassengers) {
                if (passenger != null &&
                        (loginUser.equalsIgnoreCase(passenger.nameCN) ||
                                loginUser.equalsIgnoreCase(passenger.nameEN))) {
                    loginPassenger = passenger;
                    break;
                }
            }
        }

        if (loginPassenger != null) {
            allPassengers.remove(loginPassenger);
            allPassengers.add(0, loginPassenger);
        }

        updateDisplayList(selectedPassengers, true);
        FlightPassengerUtil.copyList(allPassengers, displayPassengers);
    }

    protected  void onDataReset(){}

    public Runnable refreshTask = new FlightPersonListRefreshTask(this);

    /**
     * Builds the title from the selection. For example, two adults and one infant give
     * "已选：2成人1婴儿"; a count of zero leaves its part out.
     */
    protected void updateTitleText() {
        if (selectedPassengers.size() == 0) {
            // title shown while no passenger is selected
            titleView.setTitleText(getString(2131299734));
            return;
        }

        int adults = 0, children = 0, infants = 0;
        for (CtripPassengerModel passengerModel : selectedPassengers) {
            // Age class depends on departDate. The child test runs before the infant test, and
            // anything that is neither counts as an adult.
            if (FlightPassengerUtil.isChild(passengerModel, departDate)) {
                children++;
            } else if (FlightPassengerUtil.isInfant(passengerModel, departDate)) {
                infants++;
            } else {
                adults++;
            }
        }

        StringBuilder text = new StringBuilder();
        text.append("已选：");
        if (adults > 0) text.append(adults + "成人");
        if (children > 0) text.append(children + "儿童");
        if (infants > 0) text.append(infants + "婴儿");

        titleView.setTitleText(text.toString());
    }

    protected void onPassengerTagClicked(View tagView) {
        togglePassenger((CtripPassengerModel) tagView.getTag());
    }

    /**
     * Membership is matched by inforID, not object identity. A new pick goes to the front of the
     * selection, and a repeat pick removes the existing entry. The list is redrawn without
     * invalidating the adapter.
     */
    protected void togglePassenger(CtripPassengerModel passenger) {
        if (selectedPassengers == null
                || passenger == null) return;

        int pIndex = indexOfPassenger(passenger);

        if (pIndex == -1) {
            selectedPassengers.add(0, passenger);
        } else {
            selectedPassengers.remove(pIndex);
        }
        refreshListViews(false);
    }

    /**
     * Hook for subclasses; the base class accepts every passenger.
     */
    protected boolean isSelectable(CtripPassengerModel passengerModel) {
        return true;
    }

    /**
     * Rebuilds displayPassengers as pending error passengers (only when includeErrorPassengers is
     * true) followed by newList. For example, errors [A] and newList [B, C] give [A, B, C], and
     * lastInforId becomes C's inforID. An empty result resets lastInforId to 0 and shows the split
     * bar.
     */
    private void updateDisplayList(ArrayList<CtripPassengerModel> newList, boolean includeErrorPassengers) {
        displayPassengers.clear();

        //问题乘机人排在最前
        if (errorPassengers != null && errorPassengers.size() > 0 && includeErrorPassengers) {
            displayPassengers.addAll(errorPassengers);
            errorPassengers.clear();
        }
        displayPassengers.addAll(newList);

        int size = displayPassengers.size();
        if (size > 0) {
            lastInforId = displayPassengers.get(size - 1).inforID;
            // The null check lets this run before onCreateView has created the split bar.
            if (null != splitBarView)
                splitBarView.setVisibility(View.GONE);

        } else {
            lastInforId = 0;
            if (null != splitBarView)
                splitBarView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps in the edited model at the first display slot with the same inforID, then rebuilds
     * errorPassengers from every displayed entry with a non-empty errorBizVerf. Each displayed
     * model must have a non-null passengerExtendModel.
     */
    private void replacePassenger(CtripPassengerModel passenger) {
        for (int i = 0; i < displayPassengers.size(); i = i + 1) {
            if (passenger.inforID == displayPassengers.get(i).inforID) {
                displayPassengers.set(i, passenger);
                break;
            }
        }
        errorPassengers.clear();
        for (CtripPassengerModel p : displayPassengers) {
            if (!StringUtil.emptyOrNull(p.passengerExtendModel.errorBizVerf))
                errorPassengers.add(p);
        }
    }

    protected boolean isSearchEnabled() {
        return true;
    }

    /**
     * Checks run in a fixed order: duplicate pinyin (skipped for domestic tickets), then duplicate
     * names, then duplicate ID cards against departDate. The first failure shows its dialog and
     * the later checks are skipped. The subclass hook canProceed runs only when all three pass.
     */
    protected boolean validateSelection() {
        //1 拼音名字是否有重复（国内票不检查）
        boolean passed = !isDomestic ? !FlightPassengerUtil.hasDuplicatePinyin(selectedPassengers) : true;
        if (!passed) {
            showErrorResDialog(R.string.flight_f3_text_duplicate_pinyin);
        }

        if (passed) {
            //名字是否重复
            passed = !FlightPassengerUtil.hasDuplicateName(isDomestic, selectedPassengers);
            if (!passed) {
                showErrorDialog(CtripBaseApplication.getInstance().getString(R.string.flight_f3_text_duplicate_passenger));
            }
        }

        //2 已选的乘机人证件信息不能相同
        if (passed) {
            passed = !FlightPassengerUtil.hasDuplicateIdCard(selectedPassengers, departDate);
            if (!passed) {
                showErrorResDialog(R.string.flight_f3_text_duplicate_id_card);
            }
        }

        return passed ? canProceed() : passed;
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Only the verify dialog's positive button acts here; the subclass's setPassengerChecked
        // decides what unchecking errorPassenger means.
        if (TAG_GO_MODIFY_FOR_ERROR_VERIFY.equals(tag) && errorPassenger != null) {
            setPassengerChecked(errorPassenger, false);
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
    }

    protected boolean canProceed() {return true;}

    protected abstract void bindPassengerItem(View convertView, CtripPassengerModel passenger);

    /**
     * The type depends on departDate, so it can differ for the same passenger on other travel
     * dates.
     */
    protected int getPassengerType(CtripPassengerModel model) {
        return FlightPassengerUtil.getPassengerType(model, departDate);
    }

    /**
     * Returns the position of the first blacklisted passenger with the same inforID, or -1 when
     * there is none or the list is empty.
     */
    protected int indexOfBlackPassenger(CtripPassengerModel passengerModel){
         int pIndex = -1;
        if (blackPassengers.size() > 0) {
            for (int i = 0; i < blackPassengers.size(); i++) {
                if (blackPassengers.get(i).inforID == passengerModel.inforID) {
                    pIndex = i;
                    break;
                }
            }
        }
        return pIndex;
    }

    /**
     * Matches by inforID. For example, with selected inforIDs [7, 3] and a query model with
     * inforID 3, the result is 1; inforID 5 gives -1.
     */
    protected int indexOfPassenger(CtripPassengerModel passengerModel) {
        int pIndex = -1;
        if (selectedPassengers.size() > 0) {
            for (int i = 0; i < selectedPassengers.size(); i++) {
                if (selectedPassengers.get(i).inforID == passengerModel.inforID) {
                    pIndex = i;
                    break;
                }
            }
        }
        return pIndex;
    }

    protected abstract void setPassengerChecked(CtripPassengerModel passenger, boolean isChecked);

    /**
     * Each item view carries its CtripPassengerModel as its tag, which onPassengerTagClicked casts
     * back and toggles.
     */
    protected View.OnClickListener passengerItemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onPassengerTagClicked(v);
        }
    };

    private final View.OnClickListener bottomClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            submitSelection();
        }
    };

    /**
     * When the subclass list is non-empty and an age-range check is needed, the subclass's
     * onPassengersConfirmed takes over and the duplicate checks here are skipped. Otherwise the
     * selection is validated and, if it passes, finished.
     */
    protected void submitSelection() {
        ArrayList<CtripPassengerModel> list = getPassengerList();
        if (list.size() > 0 && AgeRangeUtil.isAgeRangeCheckNeeded()) {
            onPassengersConfirmed(list);
            return;
        }
        if (validateSelection())
            finishSelection();
    }

    protected void finishSelection() {
        // The target fragment's callback is looked up by this fragment's tag, and it receives a
        // ListUtil.cloneList of the selection. The screen closes only when the callback returns
        // true; with no target or no callback nothing happens.
        if (null != getTargetFragment() && getTargetFragment() instanceof CtripBaseFragment) {
            OnPassengerOperateInterface callBack = ((CtripBaseFragment) getTargetFragment()).getPassengerCallBackByTag(this.getTag());
            if (callBack != null) {
                if (callBack.FinishSelectPassengerClicked(this.getTag(), ListUtil.cloneList(selectedPassengers)))
                    dismissSelf();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the starting selection, blacklist, departure date and confirmed IDs. A missing
        // list becomes empty before it goes through ListUtil.cloneList. Without arguments, the
        // field initialisers stay.
        if (getArguments() != null) {
            //默认已经选择的乘机人
            selectedPassengers = (ArrayList<CtripPassengerModel>) getArguments().getSerializable(TAG_ALREADY_SELECTED_PASSENGERS);
            if (selectedPassengers == null)
                selectedPassengers = new ArrayList<>();
            selectedPassengers = ListUtil.cloneList(selectedPassengers);
            //已经在黑名单的旅客
            blackPassengers = (ArrayList<CtripPassengerModel>) getArguments().getSerializable(TAG_BLACK_LIST_PASSENGERS);
            if (blackPassengers == null)
                blackPassengers = new ArrayList<>();
            blackPassengers = ListUtil.cloneList(blackPassengers);
            //离开日期用于计算乘机人年龄范围
            departDate = getArguments().getString(TAG_DEPART_DATE);
            confirmedNames = getArguments().getString(TAG_ALREADY_CONFIRM_NAME_PASSENGERS);
            parseConfirmedIds();
        }
    }

    /**
     * Splits confirmedNames on commas and adds each entry as an int. Any exception while splitting
     * or converting ends parsing and keeps the IDs added so far.
     */
    private void parseConfirmedIds() {
        confirmedInforIds.clear();
        try {
            String[] ids = StringUtil.getStringArray(confirmedNames, ",");
            if (ids != null && ids.length > 0) {
                for (String id : ids) {
                    confirmedInforIds.add(StringUtil.toInt(id));
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Page code used by the base fragment for this screen.
        PageCode = "widget_person_main";
        this.inflater = inflater;
        context = getActivity();
        View v = inflater.inflate(R.layout.flight_base_person_list_layout, null);
        contentView = v;

        emptyLayout = (LinearLayout) contentView.findViewById(R.id.personsListEmpty);
        sessionCache = SessionCache.getInstance();

        searchViewLayout = contentView.findViewById(R.id.search_view_layout);
        // The search bar opens FlightPassengerSearchDialogFragment; the refresh UI task hides it
        // when fewer than 20 passengers are loaded.
        searchViewLayout.setOnClickListener(searchClickListener);

        bottomLayout = (RelativeLayout) contentView.findViewById(R.id.global_bottom_bar);
        bottomLayout.setVisibility(View.VISIBLE);
        infoText = (TextView) contentView.findViewById(R.id.errorTextV);
        // Tapping the bottom bar submits the selection. It stays disabled from onActivityCreated
        // until FlightPersonListLoadResultTask re-enables it.
        bottomLayout.setOnClickListener(bottomClickListener);

        footerView = contentView.findViewById(R.id.progressBar);
        titleView = (CtripTitleView) contentView.findViewById(R.id.topPersonListTitle);
        titleView.setOnTitleClickListener(titleClickListener);

        listView = (CtripBottomRefreshListView) contentView.findViewById(R.id.Wi_allPersonsList);
        // The split bar is a list header, so it scrolls with the items; updateDisplayList and
        // updateEmptyHint toggle its inner view.
        splitBarHeader = LayoutInflater.from(context).inflate(R.layout.flight_base_person_item_split_bar, null);
        splitBarView = splitBarHeader.findViewById(R.id.split_bar_id);
        listView.addHeaderView(splitBarHeader);

        // Pull-to-refresh is off. The load-more callback here only logs and shows the footer
        // progress view.
        listView.setSupportPullToRefresh(false);
        listView.setOnLoadMoreListener(new CtripBottomRefreshListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                CtripActionLogUtil.logCode("c_flight_passenger_getmore");
                footerView.setVisibility(View.VISIBLE);
            }
        });

        loadingLayout = (CtripLoadingLayout) contentView.findViewById(R.id.base_person_list_loading_layout);
        // The retry listener re-registers and downloads again after the loading layout shows an
        // error.
        loadingLayout.setRefreashClickListener(new FlightPersonListRetryClickListener(this));

        updateTitleText();

        // Keeps an adapter across view re-creation; the refresh UI task still replaces it with a
        // new one.
        if (adapter == null)
            adapter = createAdapter();

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading spinner and disabled bottom bar stay until GetPersonFinished posts
        // FlightPersonListLoadResultTask. Registration comes before the download so the finish
        // callback is delivered here.
        loadingLayout.showProcess();
        bottomLayout.setEnabled(false);
        CtripPassengerManager.getInstance().registGetPersonData(this);
        CtripPassengerManager.getInstance().downloadPassenger(false);
    }

    protected PassengerListAdapter createAdapter() {
        return new PassengerListAdapter(this);
    }

    /**
     * Runs refreshTask synchronously on the calling thread only when needsRefresh is set.
     */
    protected void refreshIfNeeded() {
        if (needsRefresh)
            refreshTask.run();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (needsRefresh)
                refreshTask.run();
            else
                needsRefresh = true;
        } else {
            needsRefresh = false;
        }
    }

    /**
     * The empty layout follows allPassengers, not displayPassengers. needReset true invalidates
     * the adapter; false only notifies a data change.
     */
    protected void refreshListViews(boolean needReset) {
        if (allPassengers.size() < 1) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        titleView.setTitleButtonEnable(true);
        updateTitleText();
        if (adapter != null) {
            if (!needReset) adapter.notifyDataSetChanged();
            else adapter.notifyDataSetInvalidated();
        }
    }

    /**
     * inforID of the last displayed passenger, or 0 when the display list is empty; kept by
     * updateDisplayList.
     */
    int lastInforId = 0;

    /**
     * getPassengerCallBackByTag returns this one object for any tag, so the add, edit and search
     * dialogs opened from here report into it.
     */
    public OnPassengerOperateInterface passengerOperateCallback = new OnPassengerOperateInterface() {
        @Override
        public boolean FinishSelectPassengerClicked(String tag, ArrayList<CtripPassengerModel> passengerModels) {
            return false;
        }

        @Override
        public boolean DeletePassengerClicked(String tag, ArrayList<CtripPassengerModel> passengerModels) {
            // After the deleted models are applied to the selection, the list is rebuilt only if
            // the selection compared with the starting argument list meets
            // FlightPassengerUtil.isAddPartPassenger. Returning false tells the caller the delete
            // was not fully handled here.
            FlightPassengerUtil.setDeletePassenger(selectedPassengers, passengerModels);
            if (FlightPassengerUtil.isAddPartPassenger(selectedPassengers, (ArrayList<CtripPassengerModel>) getArguments().getSerializable(TAG_ALREADY_SELECTED_PASSENGERS)))
                refreshTask.run();
            return false;
        }

        /**
         * Validation is delegated to the target fragment. With no CtripBaseFragment target or no
         * callback, a fresh default DataVeryResult is returned. The target receives a clone of the
         * model.
         */
        @Override
        public DataVeryResult isFlightPassengerDataValid(String fragmentTag, CtripPassengerModel person) {
            // A new DataVeryResult is the fallback when no target callback exists; the target
            // receives a clone of the model.
            DataVeryResult verf = new DataVeryResult();
            if (getTargetFragment() != null && (getTargetFragment() instanceof CtripBaseFragment)) {
                OnPassengerOperateInterface callBack = ((CtripBaseFragment) getTargetFragment()).getPassengerCallBackByTag(fragmentTag);
                if (callBack != null)
                    verf = callBack.isFlightPassengerDataValid(fragmentTag, person.clone());
            }
            return verf;
        }

        @Override
        public void FinishEditClicked(String fragmentTag, boolean isFinishResult) {
        }

        @Override
        public void onPassengerEditClicked(String fragmentTag, CtripPassengerModel person) {
            // Replaces a selected entry with the edited model, matched by inforID.
            boolean isEditingSelectedPerson = false;
            for (int i = 0; i < selectedPassengers.size(); i++)
                if (selectedPassengers.get(i).inforID == person.inforID) {
                    selectedPassengers.set(i, person);
                    isEditingSelectedPerson = true;
                    break;
                }

            // Keeps displayPassengers and errorPassengers in step with the edit.
            replacePassenger(person);
            boolean isEditingAllPerson = false;
            int addtoPosition = 0;
            for (int i = 0; i < allPassengers.size(); i++)
                if (allPassengers.get(i).inforID == person.inforID) {
                    allPassengers.set(i, person);
                    isEditingAllPerson = true;
                    // A selected passenger is updated in place. An unselected one is removed here
                    // and re-added at index 0 below, because addtoPosition stays 0.
                    if (!isEditingSelectedPerson)
                        allPassengers.remove(i);
                    else
                        addtoPosition = 0;
                    break;
                }

            if (isEditingAllPerson && !isEditingSelectedPerson) {
                // The PersonListForGlobal subclass auto-selects the edited passenger only if the
                // target's check passes or says it should execute, and the cap is not reached.
                // Other subclasses select it whenever there is room, or call onDataReset when
                // full.
                if (FlightPersonListBaseFragment.this instanceof PersonListForGlobal) {
                    if (getTargetFragment() != null && (getTargetFragment() instanceof CtripBaseFragment)) {
                        OnPassengerOperateInterface callBack = ((CtripBaseFragment) getTargetFragment()).getPassengerCallBackByTag(getTag());
                        if (callBack != null) {
                            DataVeryResult verf = callBack.isFlightPassengerDataValid(getTag(), person);
                            if ((verf.isVarifyPass() || verf.isShouldExcute()) && selectedPassengers.size() < maxPassengers)
                                selectedPassengers.add(addtoPosition, person);
                        }
                    }
                } else if (selectedPassengers.size() < maxPassengers)
                    selectedPassengers.add(addtoPosition, person);
                else
                    onDataReset();
                // Puts the edited, previously unselected passenger back at the front of the full
                // list.
                allPassengers.add(addtoPosition, person);
            }
            // The callback is looked up with getTag(), but the incoming fragmentTag is passed
            // on.
            if (getTargetFragment() != null && (getTargetFragment() instanceof CtripBaseFragment)) {
                OnPassengerOperateInterface callBack = ((CtripBaseFragment) getTargetFragment()).getPassengerCallBackByTag(getTag());
                if (callBack != null)
                    callBack.onPassengerEditClicked(fragmentTag, person.clone());
            }
        }

        @Override
        public void onPassengerDeleteClicked(String fragmentTag, int membId) {
            // Removes the first passenger with inforID membId from the selection and then from the
            // full list. The loop breaks right after remove, so the iterator is not advanced past
            // the change.
            Iterator iterator = selectedPassengers.iterator();
            do {
                if (!iterator.hasNext())
                    break;
                CtripPassengerModel person = (CtripPassengerModel) iterator.next();
                if (person.inforID == membId) {
                    selectedPassengers.remove(person);
                    break;
                }
            } while (true);
            iterator = allPassengers.iterator();
            do {
                if (!iterator.hasNext())
                    break;
                CtripPassengerModel person = (CtripPassengerModel) iterator.next();
                if (person.inforID == membId) {
                    allPassengers.remove(person);
                    break;
                }
            } while (true);
            // Invalidates the adapter before forwarding the delete to the target's callback.
            refreshListViews(true);
            if (getTargetFragment() != null && (getTargetFragment() instanceof CtripBaseFragment)) {
                OnPassengerOperateInterface callBack = ((CtripBaseFragment) getTargetFragment()).getPassengerCallBackByTag(getTag());
                if (callBack != null)
                    callBack.onPassengerDeleteClicked(fragmentTag, membId);
            }
        }

        @Override
        public void onPassengerAddClicked(String fragmentTag, CtripPassengerModel person) {
            // An already-selected passenger with this inforID is replaced in place and not
            // re-checked.
            boolean isEditingSelectedPerson = false;
            for (int i = 0; i < selectedPassengers.size(); i++)
                if (selectedPassengers.get(i).inforID == person.inforID) {
                    selectedPassengers.set(i, person);
                    isEditingSelectedPerson = true;
                    break;
                }

            if (!isEditingSelectedPerson)
                if (isFlightPassengerDataValid(getTag(), person).isVarifyPass()) {
                    if (selectedPassengers.size() < maxPassengers)
                        selectedPassengers.add(0, person);
                    else
                        onDataReset();
                }
            for (int i = 0; i < allPassengers.size(); i++)
                if (allPassengers.get(i).inforID == person.inforID) {
                    allPassengers.remove(i);
                    break;
                }

            // The added or updated passenger moves to the front of the full list, replacing any
            // older entry with the same inforID.
            allPassengers.add(0, person);
            refreshListViews(true);
            if (getTargetFragment() != null && (getTargetFragment() instanceof CtripBaseFragment)) {
                OnPassengerOperateInterface callBack = ((CtripBaseFragment) getTargetFragment()).getPassengerCallBackByTag(getTag());
                if (callBack != null)
                    callBack.onPassengerAddClicked(fragmentTag, person.clone());
            }
        }

        @Override
        public boolean AddPassengerClicked(String tag, final ArrayList<CtripPassengerModel> passengerModels) {
            // Only the first model is used. It is stored only when its inforID is positive: a
            // model with a check error replaces its displayed copy, and one without clears pending
            // errors and is appended to allPassengers.
            final CtripPassengerModel passengerModel = passengerModels.get(0);
            if (null != passengerModel && 0 < passengerModel.inforID)
                if (!StringUtil.emptyOrNull(passengerModel.passengerExtendModel.errorBizVerf))
                    //有问题乘机人
                    replacePassenger(passengerModel);
                else {
                    //无问题乘机人
                    errorPassengers.clear();

                    allPassengers.add(passengerModel);
                }
            //刷新UI
            updateDisplayList(selectedPassengers, true);
            refreshListViews(false);

            // Selection rules: an empty selection takes the model at the front, and a model
            // already in the selection (by equals) moves to the front. Otherwise it goes to
            // selectPassenger only if it matches, by inforID, a child or infant in allPassengers
            // for departDate.
            if (selectedPassengers.size() > 0) {
                if (!selectedPassengers.contains(passengerModel)) {
                    boolean isMatch = false;
                    for (int i = 0; i < allPassengers.size(); i = i + 1) {
                        if (FlightPassengerUtil.isChild(allPassengers.get(i), departDate) || FlightPassengerUtil.isInfant(allPassengers.get(i), departDate)) {
                            if (passengerModel.inforID == allPassengers.get(i).inforID) {
                                isMatch = true;
                                break;
                            }
                        }
                    }
                    if (isMatch) selectPassenger(passengerModel);
                } else {
                    selectedPassengers.remove(passengerModel);
                    selectedPassengers.add(0, passengerModel);
                }
            } else {
                selectedPassengers.add(0, passengerModel);
            }
            refreshListViews(false);
            return false;
        }
    };

    /**
     * Default selection hook; it only calls the subclass's setPassengerChecked with false.
     */
    protected void selectPassenger(CtripPassengerModel passenger) {
        setPassengerChecked(passenger, false);
    }

    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logCode("c_flight_passenger_search");
            FlightPassengerSearchDialogFragment dialog = new FlightPassengerSearchDialogFragment();
            Bundle args = new Bundle();
            // The dialog gets the field references themselves, not copies, plus the ticket type,
            // departure date and current selection as arguments. The search keyword is null.
            dialog.refPersonList = FlightPersonListBaseFragment.this.allPassengers;
            dialog.refBlackList = FlightPersonListBaseFragment.this.blackPassengers;
            args.putBoolean(TAG_DOMESTIC_TICKET, isDomestic);
            args.putSerializable(TAG_SEARCH_KEYWORD, null);
            args.putSerializable(TAG_DEPART_DATE, FlightPersonListBaseFragment.this.departDate);
            args.putSerializable(TAG_ALREADY_SELECTED_PASSENGERS, selectedPassengers);

            dialog.setArguments(args);

            addDialogFragment(dialog);
        }
    };
    PassengerDataListener dataListener = new PassengerDataListener() {
        @Override
        public void onListDataChanged(List<CtripPassengerModel> passengers) {
            // A null or empty batch, or page 1, starts a fresh list. Later pages are appended, so
            // with currentPage 2 a batch of 10 grows a 20-item list to 30.
            if(passengers == null || passengers.size() == 0|| currentPage == 1) {
                allPassengers = new ArrayList<>();
            }
            if(passengers != null){
                allPassengers.addAll(passengers);
            }
            TaskQueueManager.getInstance().runTaskQueue();
        }

        @Override
        public void onAddDataChanged(List<CtripPassengerModel> passengerList) {
            if(passengerList!= null && passengerList.size() > 0){
                // New passengers from the add flow go in ahead of the existing ones, in their
                // given order.
                allPassengers.addAll(0,passengerList);
                TaskQueueManager.getInstance().runTaskQueue();
            }
        }

        @Override
        public void onRemoveDataChanged(List<CtripPassengerModel> passengers) {
            if(passengers != null && passengers.size() > 0){
                // Removes the list's first element from allPassengers, using equals.
                allPassengers.remove(passengers.get(0)) ;
                TaskQueueManager.getInstance().runTaskQueue();
            }
        }

        @Override
        public void onModifyData(List<CtripPassengerModel> passengerList) {
            if(passengerList != null && passengerList.size() > 0){
                // The full list is replaced only when the top activity is FlightPassengerActivity;
                // the task queue runs for any non-empty input.
                if(CtripActivityManager.getTopActivity() != null && CtripActivityManager.getTopActivity() instanceof FlightPassengerActivity){
                    allPassengers.clear();
                    allPassengers.addAll(passengerList);
                }
                TaskQueueManager.getInstance().runTaskQueue();
            }
        }

        /**
         * The search page's confirmed selection replaces selectedPassengers; passengers with a
         * check error are taken out of it and told of (one: its verify dialog, more: the count).
         */
        @Override
        public void onPassengersSelected(ArrayList<CtripPassengerModel> newlySelectedList) {
            // The incoming list object itself becomes selectedPassengers and is edited in place by
            // the removal below. Passing false keeps pending errorPassengers out of the display
            // list.
            selectedPassengers = newlySelectedList;
            updateDisplayList(newlySelectedList, false);
            FlightPassengerUtil.syncSelectedState(allPassengers, selectedPassengers);
            ArrayList<CtripPassengerModel> hasErrorList = new ArrayList<>();
            Iterator<CtripPassengerModel> iter = selectedPassengers.iterator();
            while (iter.hasNext()) {
                CtripPassengerModel model = iter.next();
                if (!StringUtil.emptyOrNull(model.passengerExtendModel.errorBizVerf)) {
                    // Removing through the iterator lets entries be dropped during the loop
                    // without a concurrent modification error.
                    iter.remove();
                    hasErrorList.add(model);
                }
            }
            refreshListViews(false);
            listView.setSelection(0);
            updateTitleText();
            int errorSize = hasErrorList.size();
            if (errorSize > 1) {
                showErrorDialog("有" + errorSize + "位乘机人的信息需要补充或修改");
            } else if (errorSize == 1) {
                showErrorVerifyDialog(hasErrorList.get(0));
            }
        }
    };

    /**
     * Single-button dialog tagged "PERSON_ERROR" that the back key cannot dismiss.
     */
    public void showErrorDialog(String message) {
        CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                                                                CtripDialogType.SINGLE, "PERSON_ERROR").
                setBackable(false).setSpaceable(true).setDialogContext(message)
                .creat();
        showDialogFragment(model);
    }

    public void showDialogWithTag(String message, String tag) {
        CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                                                                CtripDialogType.SINGLE, tag).
                setBackable(false).setSpaceable(true).setDialogContext(message)
                .creat();
        showDialogFragment(model);
    }

    public void showErrorResDialog(int messageId) {
        String orderMemo = CtripBaseApplication.getInstance().getResources().getString(messageId);
        showErrorDialog(orderMemo);
    }

    /**
     * Two-button dialog whose positive-button tag is passed to onPositiveBtnClick; this class acts
     * only on TAG_GO_MODIFY_FOR_ERROR_VERIFY.
     */
    public void showExecuteDialog(String message, String tag) {
        CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                                                        CtripDialogType.EXCUTE, tag).
                setBackable(false).setSpaceable(true).setDialogContext(message).
                setPostiveText("去修改").setNegativeText("取消")
                .creat();
        showDialogFragment(model);
    }

    /**
     * Saves the passenger first so the positive button in onPositiveBtnClick knows whom to act on;
     * the dialog text is that passenger's errorBizVerf.
     */
    final void showErrorVerifyDialog(CtripPassengerModel passenger) {
        errorPassenger = passenger;
        showExecuteDialog(errorPassenger.passengerExtendModel.errorBizVerf, TAG_GO_MODIFY_FOR_ERROR_VERIFY);
    }

    protected abstract void onPassengersConfirmed(ArrayList<CtripPassengerModel> selection);

    protected abstract ArrayList<CtripPassengerModel> getPassengerList();

    protected CtripTitleView.OnTitleClickListener titleClickListener = new CtripTitleView.OnTitleClickListener() {
        @Override
        public void onLogoClick(View v) {
            FlightPersonListBaseFragment.this.onNavigateToLeft();
        }

        @Override
        public void onButtonClick(View v) {
            CtripActionLogUtil.logCode("c_flight_passenger_add");
            // The add dialog is opened through protectAction rather than directly.
            protectAction(getActivity(), 0, new Callable() {
                @Override
                public Object call() throws Exception {
                    addDialogFragment(new FlightPassengerAddDialogFragment());
                    return null;
                }
            });
        }

        @Override
        public void onTitleClick(View v) {

        }
    };

    /**
     * The title's back button closes this screen.
     */
    protected void onNavigateToLeft() {
        dismissSelf();
    }

    /**
     * On success, the list is rebuilt on the calling thread and the flight session is cleared. On
     * every outcome, the load-result task is posted to the UI thread to reset the spinner, the
     * bottom bar and paging.
     */
    public void GetPersonFinished(boolean isSuccess,
                                  final BusinessResponseEntity responseEntity) {
        if (isSuccess) {
            refreshTask.run();
            FlightSessionManager.getInstance().clearSession();
        }
        ((Activity) context).runOnUiThread(new FlightPersonListLoadResultTask(this, isSuccess, responseEntity));
    }

    @Override
    public OnPassengerOperateInterface getPassengerCallBackByTag(String Tag) {
        return passengerOperateCallback;
    }

    @Override
    public void onDetach() {
        CtripPassengerManager.getInstance().unRegistGetPersonData(this);
        super.onDetach();
        isDetached = true;
        if (adapter != null && listView != null) listView.setAdapter(null);
        //消除问题乘机人的验证结果
        for (CtripPassengerModel p : allPassengers)
            if (!StringUtil.emptyOrNull(p.passengerExtendModel.errorBizVerf))
                p.passengerExtendModel.errorBizVerf = "";
    }

}
