/*
 * Drives the passenger section of the flight order fill page in two modes: a display mode that
 * lists passengers picked from the saved contact list, and an adding mode that shows inline entry
 * templates inside a FlightAddPersonTemptGroup. onCacheBeanChanged must run first, since it loads
 * the order model, sale policy and go and return policies that most other methods read without
 * null checks. onSelectionChanged picks the mode, and the count, limit, selection and validation
 * methods then branch on it to ask either the display list view or the template group. Taps in the
 * passenger box, the contact list page and the edit page all change
 * orderViewModel.passengerListV2, which is saved through the cache bean after each change. Submit
 * checks chain confirmation dialogs whose positive buttons re-run validatePassengers with earlier
 * checks switched off, until the parent order fragment submits.
 */
package ctrip.android.flight.view.inland.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.manager.OnServerInterface;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.util.FlightSenderUtil;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPassengerQualificationCheckModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightSalePolicyViewModel;
import ctrip.android.flight.sender.inland.model.FlightTicketTypeViewModel;
import ctrip.android.flight.sender.global.sender.IntFlightOrderSender;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.view.common.passenger.FlightPassengerOperateInterface;
import ctrip.android.flight.view.common.passenger.FlightPassengerUtil;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.passenger.PassengerCacheManager;
import ctrip.android.flight.view.common.passenger.PersonEditViewForFlightV2;
import ctrip.android.flight.view.common.passenger.PersonListForFlight;
import ctrip.android.flight.view.common.view.FlightAddPersonTemptGroup;
import ctrip.android.flight.view.common.view.FlightPassengerBoxItemClickListener;
import ctrip.android.flight.view.common.view.FlightPassengerTemplateListener;
import ctrip.android.flight.view.common.view.FlightAddPersonTemplate;
import ctrip.android.flight.view.inland.FlightPassengerBox;
import ctrip.android.flight.view.passenger.PassengerEditListener;
import ctrip.android.flight.view.passengerlist.FlightPassengerListView;
import ctrip.android.flight.view.passengerlist.OnItemViewClicked;
import ctrip.android.flight.view.passengerlist.PassengerChangeListener;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CallUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.commonPassenger.OnPassengerOperateInterface;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.sotp.models.DataVeryResult;
import ctrip.android.personinfo.passenger.PersonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * @Description: 机票填写页 乘机人 V2
 */
public class FlightPassengerFragmentV2 extends FlightPassengerBaseFragment
        implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack,
        CtripSingleDialogFragmentCallBack {

    /**
     * Display mode shows passengers chosen from contacts in passengerDisplayList; adding mode
     * shows blank or prefilled entry templates in addingPassengerGroup. The count, limit and
     * validation readers below branch on this value.
     */
    private enum PassengerListDisplayType {
        DISPLAY_TYPE,
        ADDING_TYPE
    }

    /**
     * Taken from the cache bean in onCacheBeanChanged; its passengerListV2 is the chosen-passenger
     * list that taps, deletions and adding-mode validation rewrite.
     */
    FlightOrderViewModel orderViewModel;
    private FlightSalePolicyViewModel salePolicyModel;

    /**
     * Replaced in onCacheBeanChanged by the cache bean's record map; getPassengersForSubmit reads
     * its "lastPassengerList" entry.
     */
    private HashMap<String, Object> extraData = new HashMap<>();
    FlightAddPersonTemptGroup addingPassengerGroup;
    FlightDetailBaseCacheBean detailCacheBean;
    TextView addPersonTips;
    FlightPassengerListView passengerDisplayList;
    View passengerTipsLayout;
    FlightPassengerBox passengerBox;

    private LinearLayout passengerListLayout;
    private View addPersonLayout;
    private View addPassengerLayout;
    private View addPassengerButton;
    private TextView maxPassengerWarning;
    /**
     * Template view waiting on the delete confirmation dialog; a positive click with
     * "tag_delete_person" hands it to onViewAttached.
     */
    private View deleteTargetView;
    private View customerView;

    /**
     * Both come from the selected policy models in onCacheBeanChanged, and returnPolicyInfo stays
     * null on one-way trips. checkPassengerCountLimit and openPersonList read
     * goPolicyInfo.tagInfoModel directly, so they need it set first.
     */
    private FlightPolicyInfoViewModel goPolicyInfo = null;
    private FlightPolicyInfoViewModel returnPolicyInfo = null;

    /**
     * Read once in onCreateView. When neither flag is set, that is when logged out,
     * addPassengerOrShowList opens nothing.
     */
    private boolean isLoggedIn = false;
    private boolean isNonMemberLogin = false;
    /**
     * One instance shared with templates, the display list and the edit and list pages;
     * updateQualificationModel refreshes its frequency, government and airline fields before each
     * hand-off.
     */
    FlightPassengerQualificationCheckModel qualificationCheckModel = new FlightPassengerQualificationCheckModel();
    private PassengerListDisplayType displayType = PassengerListDisplayType.DISPLAY_TYPE;

    /**
     * Set through setPassengerEditListener and called without null checks by showDisplayList,
     * onPassengerChanged and onCountChanged, so it must be set before any passenger changes.
     */
    PassengerStateListener passengerStateListener;
    PassengerChangeListener priceChangeListener;

    /**
     * Callback for tapping a passenger tag; getPassengerCallBackByTag returns this same instance
     * for every tag.
     */
    public OnPassengerOperateInterface passengerOperateListener = new OnPassengerOperateInterface() {

        /**
         * 选中乘机人
         */
        @Override
        public void onPassengerTagClick(CtripPassengerModel ctripPassengerModel) {
            if (orderViewModel.passengerListV2 == null) {
                orderViewModel.passengerListV2 = new ArrayList<>();
            }

            // indexOf relies on CtripPassengerModel equality. A passenger already in the list is
            // removed through onPassengerChanged, so a second tap on the same tag unselects it.
            int index = orderViewModel.passengerListV2.indexOf(ctripPassengerModel);
            if (index >= 0) {
                onPassengerChanged(ctripPassengerModel, index);
            } else if (checkPassengerValid(ctripPassengerModel) && checkPassengerCountLimit()) {
                // Reached only when checkPassengerValid and checkPassengerCountLimit both pass, in
                // that order; each shows its own dialog on failure, and the count check does not
                // run once validity has failed.
                orderViewModel.passengerListV2.add(ctripPassengerModel);
                passengerBox.setItemSelected(ctripPassengerModel, true);
                showDisplayList(orderViewModel.passengerListV2);
                savePassengerData();
            }
        }
    };

    /**
     * Relays count changes from the display list view into onCountChanged, which passes them on to
     * the price listener.
     */
    PassengerChangeListener passengerEventListener = new PassengerChangeListener() {

        @Override
        public void onPassengerCountChanged(int chosenCount, int adultCount, int childCount, int infantCount) {
            onCountChanged(chosenCount, adultCount, childCount, infantCount);
        }
    };

    /**
     * Tapping a box item opens the edit page for that existing passenger instead of toggling its
     * selection.
     */
    private FlightPassengerBoxItemClickListener itemClickListener = new FlightPassengerBoxItemClickListener() {

        @Override
        public void onItemClick(CtripPassengerModel passenger) {
            openPersonEdit(false, passenger);
        }
    };


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped so one double tap cannot open two pages or add two
        // templates.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_add_person) {
            CtripActionLogUtil.logCode("c_add_passenger");
            // The add flow continues in checkCardListAndAdd, which may first wait for a network
            // request to finish.
            addPersonRequested = true;
            CtripActionLogUtil.logCode("c_add_passenger");
            checkCardListAndAdd();
        } else if (id == R.id.flight_order_tips_close) {
            passengerTipsLayout.setVisibility(View.GONE);
        } else if (id == R.id.add_passenger_btn_id) {
            CtripActionLogUtil.logCode("c_add_passenger");

            // Adds one blank template to the adding group; no contact page is opened.
            addNewPassenger();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flight_fragment_passenger_v2, null);

        ApplicationCache manager = ApplicationCache.getInstance();
        // Any status other than logged out counts as logged in, so a non-member login sets both
        // flags.
        isLoggedIn = manager.getLoginStatus() != ApplicationCache.LoginStatusEnum.LogOUT;
        isNonMemberLogin = manager.getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin;

        passengerListLayout = (LinearLayout) view.findViewById(R.id.g3_group_passenger_list);
        addingPassengerGroup = (FlightAddPersonTemptGroup) view.findViewById(R.id.adding_group_passenger_list);
        addPersonLayout = view.findViewById(R.id.rl_add_person);

        addPersonTips = (TextView) addPersonLayout.findViewById(R.id.cib_add_person_tips);
        addPersonTips.setVisibility(View.VISIBLE);

        // The child-ticket tips panel gets its text here but starts hidden; onClick only ever
        // hides it again through its close button.
        passengerTipsLayout = view.findViewById(R.id.layout_passenger_tips);
        ((TextView) (passengerTipsLayout.findViewById(R.id.flight_order_passenger_tips)))
                .setText(getResources().getString(R.string.flight_f3_prompt_child_ticket));
        passengerTipsLayout.findViewById(R.id.flight_order_tips_close).setOnClickListener(this);
        passengerTipsLayout.setVisibility(View.GONE);
        addPassengerLayout = view.findViewById(R.id.add_passenger_layout_id);
        addPassengerButton = view.findViewById(R.id.add_passenger_btn_id);
        maxPassengerWarning = (TextView) view.findViewById(R.id.max_passenger_warning_id);
        addPassengerButton.setOnClickListener(this);

        passengerBox = (FlightPassengerBox) view.findViewById(R.id.flight_order_passenger_box);
        // Box validation is wired before onSelectionChanged so the box can answer data checks as
        // soon as the view exists.
        setupPassengerBox();

        // Chooses the first mode. Before onCacheBeanChanged the government check returns false, so
        // at this point the mode depends only on whether the cached contact list is empty.
        onSelectionChanged();

        return view;
    }

    @Override
    public void onSingleBtnClick(String dialogTag) {

    }

    /**
     * Validates a tapped passenger through the passenger callback and, under a government policy,
     * also requires the passenger's isGovernmentPassenger flag; each failure shows its own dialog
     * and returns false.
     */
    private boolean checkPassengerValid(CtripPassengerModel passengerModel) {
        boolean isValid = true;

        DataVeryResult result = getPassengerCallBackByTag(getTag()).isFlightPassengerDataValid(getTag(), passengerModel);
        // A result passes when verification passed or when it still allows going ahead
        // (isShouldExcute).
        isValid = result.isVarifyPass() || result.isShouldExcute();

        String str = "";
        if (isValid) {
            // 政府项目
            if (qualificationCheckModel.isGovernment) {
                if (!passengerModel.passengerExtendModel.isGovernmentPassenger) { // 公务员
                    isValid = false;
                    showSingleDialogWithTitle("", getResources().getString(
                            R.string.flight_government_info_empty_personlist), "确认", false, false,
                            "TAG_EMPTY_GOVERNMENT_INFO");
                }
            }
        } else {
            // A positive error value is a string resource id; its text is the dialog body and,
            // through DispatchEditDialogButtons.getDialogTag, the source of the dialog tag. Zero
            // or below fails with no dialog.
            int erroinfo = result.getErrorInfo();
            if (erroinfo > 0) {
                str = CtripBaseApplication.getInstance().getString(erroinfo);
                showSingleDialog(getResources().getString(erroinfo), DispatchEditDialogButtons.getDialogTag(str));
            }
        }


        return isValid;
    }

    /**
     * Rejects an addition once the chosen list holds the limit: 9 without the waiting tag,
     * otherwise the sale policy quantity, or 0 without a sale policy, which rejects every
     * addition. Example: waiting tag, quantity 12 and 12 chosen show the generic order-limit
     * resource dialog, since 12 is above 9; no tag and 9 chosen show the "at most 9" text.
     */
    final boolean checkPassengerCountLimit() {
        boolean isValid = true;

        boolean isCTZTicket = goPolicyInfo.tagInfoModel.isInWaiting;
        int passengerCountLimit = isCTZTicket ? getTicketLimit() : 9;
        // True whenever the limit is 9 or less; this picks between the two count-specific messages
        // and the generic order-limit message.
        boolean waitingTicketLimit = passengerCountLimit <= 9;

        if (orderViewModel.passengerListV2.size() >= passengerCountLimit) {
            isValid = false;
            if (waitingTicketLimit) {
                if (isCTZTicket) {
                    showSingleDialog(getString(R.string.flight_personlist_over_order, passengerCountLimit), "click_tag_ticket_not_enough");
                } else {
                    showSingleDialog("对不起，因票量有限，最多只能添加" + passengerCountLimit + "名登机人", "click_tag_ticket_not_enough");

                }
            } else {
                showSingleDialog(getResources().getString(2131299763), "click_tag_order_limit");
            }
        }
        return isValid;
    }

    /**
     * Routes both the box's item clicks and its data checks back into this fragment's callbacks.
     */
    private void setupPassengerBox() {
        passengerBox.setItemClickListener(itemClickListener);
        passengerBox.setOnPassengerOperateInterface(new FlightPassengerOperateInterface() {
            @Override
            public DataVeryResult isFlightPassengerDataValid(String btnId, CtripPassengerModel person) {
                return getPassengerCallBackByTag(getTag()).isFlightPassengerDataValid(btnId, person);
            }
        });
    }

    /**
     * addingPassengerGroup is used here without a null check, so the view must already exist,
     * while passengerBox is checked. Trip types other than OW and RT leave both policy fields at
     * their earlier values.
     */
    @Override
    public void onCacheBeanChanged(FlightDetailBaseCacheBean detailCacheBean) {
        this.detailCacheBean = detailCacheBean;
        this.orderViewModel = detailCacheBean.flightOrderViewModel;
        this.salePolicyModel = orderViewModel.salePolicyModel;

        // The casts follow the trip type: a one-way bean must be a FlightDetailGoCacheBean and a
        // round-trip bean a FlightDetailReturnCacheBean, or a ClassCastException is thrown.
        if (this.detailCacheBean.tripType == TripTypeEnum.OW) {
            this.goPolicyInfo = ((FlightDetailGoCacheBean) this.detailCacheBean).flightTransitionGoViewModel.selectedPolicyModel;
        } else if (this.detailCacheBean.tripType == TripTypeEnum.RT) {
            this.goPolicyInfo = ((FlightDetailReturnCacheBean) this.detailCacheBean).flightTransitionGoViewModel.selectedPolicyModel;
            this.returnPolicyInfo = ((FlightDetailReturnCacheBean) this.detailCacheBean).flightTransitionReturnViewModel.selectedPolicyModel;
        }

        extraData = this.detailCacheBean.getAllRecordData();

        addingPassengerGroup.setArguments(detailCacheBean, salePolicyModel, detailCacheBean.departDate,
                goPolicyInfo, returnPolicyInfo);
        // Hands the add button and max warning to the group so it can toggle them as templates
        // come and go.
        addingPassengerGroup.setMaxWarning(addPassengerButton, maxPassengerWarning);
        addingPassengerGroup.setFlightPassengerTemplateListener(templateListener);
        if (passengerBox != null) {
            passengerBox.setDetailCacheBean(detailCacheBean);
        }
    }
    /**
     * 设置乘机人价格修改监听
     *
     */
    @Override
    public void setPassengerCountListener(PassengerChangeListener priceListener) {
        // A null argument is ignored, so an earlier listener stays in place;
        // setPassengerEditListener follows the same rule.
        if (priceListener != null)
            priceChangeListener = priceListener;
    }

    /**
     * 设置乘机人数修改监听
     *
     * @param passengerStateListener
     */
    @Override
    public void setPassengerEditListener(PassengerStateListener passengerStateListener) {
        if (passengerStateListener != null) {
            this.passengerStateListener = passengerStateListener;
        }
    }


    /**
     * Only adding mode with at least one passenger stores anything. Non-members get each passenger
     * stored locally one by one; the server request for other users runs through
     * CtripServerManager bound to this fragment, and the activity cast requires a
     * CtripBaseActivityV2.
     */
    @Override
    public void saveState() {
        if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            if (orderViewModel.passengerListV2.size() > 0) {
                // Login status is read fresh here rather than from isNonMemberLogin, so a change
                // since onCreateView is picked up.
                if (ApplicationCache.getInstance().getLoginStatus()
                        == ApplicationCache.LoginStatusEnum.NonMemberLogin) {
                    for (CtripPassengerModel passenger : orderViewModel.passengerListV2) {
                        FlightDetailBaseSender.getInstance().operateLocalAddOnePersonModel(passenger);
                    }
                } else {
                    // 本地添加的乘机人信息要存储到服务器通讯录
                    SenderResultModel model = FlightDetailBaseSender.getInstance().sendAddPersonList(orderViewModel.passengerListV2);
                    CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model);
                    CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
                }
            }
        }
    }

    @Override
    public OnPassengerOperateInterface getPassengerCallBackByTag(String tag) {
        return passengerOperateListener;
    }

    /**
     * A save from any template persists the whole cache bean, and a finished fill reloads airline
     * card data for that passenger.
     */
    FlightPassengerTemplateListener templateListener = new FlightPassengerTemplateListener() {

        @Override
        public void onSavePassenger(CtripPassengerModel passenger) {
            savePassengerData();
        }

        @Override
        public void onFillFinished(CtripPassengerModel passenger) {
            refreshPassengerCards(passenger);
        }
    };
    boolean addPersonRequested = false;

    /**
     * 新增乘机人的判断
     *
     */
    private void checkCardListAndAdd() {
        if (detailCacheBean != null) {
            // Card data is requested, with id 0, only when the cache bean already holds a go or
            // return card list; with neither, the flow goes straight to addPassengerOrShowList.
            boolean needSend = (detailCacheBean.airlinePassengerCardListGo != null && detailCacheBean.airlinePassengerCardListGo.size() > 0)
                    || (detailCacheBean.airlinePassengerCardListReturn != null && detailCacheBean.airlinePassengerCardListReturn.size() > 0);
            if (!needSend) {
                addPassengerOrShowList();
            } else {
                SenderResultModel model = IntFlightOrderSender.getInstance().sendPersonAirlinePassengerCardList(0);
                CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model);
                builder.setbShowCover(true).addServerInterface(new OnServerInterface() {
                    @Override
                    public void onComplete(ctrip.sender.SenderResultModel serverResultModel) {
                        addPassengerOrShowList();
                    }
                });
                // With no attached activity the request is not sent and onComplete never runs, so
                // no page opens.
                if (getActivity() != null) {
                    CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
                }
            }
        }
    }

    /**
     * Non-members and logged-in users get a blank edit page when the cached contact list is empty
     * and the contact list page otherwise; logged-in users first get the current selection
     * redrawn. A null cache list counts as empty.
     */
    final void addPassengerOrShowList() {
        ArrayList<CtripPassengerModel> personList = PassengerCacheManager.getInstance().getPassengerList();
        if (personList == null) {
            personList = new ArrayList<>();
        }
        if (isNonMemberLogin) {
            if (personList.size() < 1) {    //本地乘机人为空，直接新建
                openPersonEdit(true, null);
            } else {
                openPersonList(false);
            }
        } else if (isLoggedIn) {
            onPassengersSelected(orderViewModel.passengerListV2);
            if (personList.size() < 1) {
                openPersonEdit(true, null);
            } else {
                openPersonList(false);
            }
        }
    }

    /**
     * Adding mode is used when there are no cached contacts or the selected policy is a government
     * one (isSubmitEnabled); otherwise display mode. Each mode shows its own layout and hides the
     * other's.
     */
    @Override
    public void onSelectionChanged() {
        ArrayList<CtripPassengerModel> passengers = PassengerCacheManager.getInstance().getPassengerList();
        int passengerCount = passengers.size();

        if (passengerCount == 0 || isSubmitEnabled()) {
            displayType = PassengerListDisplayType.ADDING_TYPE;
            passengerListLayout.setVisibility(View.GONE);
            addingPassengerGroup.setVisibility(View.VISIBLE);
            addPassengerLayout.setVisibility(View.VISIBLE);
        } else {
            displayType = PassengerListDisplayType.DISPLAY_TYPE;
            passengerListLayout.setVisibility(View.VISIBLE);
            addingPassengerGroup.setVisibility(View.GONE);
            addPassengerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isSelectionEnabled() {
        return displayType == PassengerListDisplayType.ADDING_TYPE;
    }

    public void addNewPassenger() {
        addPassengerView(new CtripPassengerModel());
    }

    /**
     * hasPersonList is true only for models with inforID 0, meaning blank ones, and only those
     * take focus. The qualification model is refreshed first so the new template sees current
     * policy flags.
     */
    private void addPassengerView(CtripPassengerModel model) {
        boolean hasPersonList = model.inforID == 0;
        updateQualificationModel();
        FlightAddPersonTemplate itemView = new FlightAddPersonTemplate(getActivity());
        itemView.setPassengerQualificationCheckModel(getQualificationCheckModel());
        itemView.setTemplateData(this, addingPassengerGroup, model, detailCacheBean.departDate, salePolicyModel, detailCacheBean.isTibetFlight,
                goPolicyInfo, returnPolicyInfo, detailCacheBean.tripType, false);
        itemView.setCommonPsgCardListGo(detailCacheBean.airlinePassengerCardListGo);
        itemView.setCommonPsgCardListReturn(detailCacheBean.airlinePassengerCardListReturn);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        addingPassengerGroup.addView(itemView, params);


        // With a single template it gets index 0 and, if blank, focus; once two or more exist the
        // first template loses input focus so the newest one receives typing.
        if (addingPassengerGroup.getChildCount() > 0 && addingPassengerGroup.getChildAt(0) instanceof FlightAddPersonTemplate) {
            if (addingPassengerGroup.getChildCount() == 1) {
                if (hasPersonList) {
                    ((FlightAddPersonTemplate) addingPassengerGroup.getChildAt(0)).setFocus();
                }
                addingPassengerGroup.refreshTemplateIndex(0);
            } else {
                ((FlightAddPersonTemplate) addingPassengerGroup.getChildAt(0)).clearInputFocus();
            }
        }
    }

    /**
     * Removes a template after confirmation. With two or more templates, focus moves off the view
     * being removed, the view is removed, and a lone remaining template is focused if empty or has
     * its delete button hidden if filled. With fewer than two, the view is only focused, so the
     * last template is never removed.
     */
    @Override
    public void onViewAttached(View view) {
        if (view != null && view instanceof FlightAddPersonTemplate) {
            if (addingPassengerGroup.getChildCount() >= 2) {
                //判断是否移除焦点在手
                if (((FlightAddPersonTemplate) view).getIsFocused() && (addingPassengerGroup.getChildAt(0) instanceof FlightAddPersonTemplate)) {
                    // When the first template holds focus, focus goes to the second; otherwise it
                    // goes to the first. Example: removing the focused template at index 0 of
                    // three moves focus to index 1.
                    if (((FlightAddPersonTemplate) addingPassengerGroup.getChildAt(0)).getIsFocused() && (addingPassengerGroup.getChildAt(1) instanceof FlightAddPersonTemplate)) {
                        ((FlightAddPersonTemplate) addingPassengerGroup.getChildAt(1)).refreshIndexFocus(1, true);
                    } else {
                        ((FlightAddPersonTemplate) addingPassengerGroup.getChildAt(0)).refreshIndexFocus(0, true);
                    }
                }
                addingPassengerGroup.removeView(view);
                if (addingPassengerGroup.getChildCount() == 1 && (addingPassengerGroup.getChildAt(0) instanceof FlightAddPersonTemplate)) {
                    if (!((FlightAddPersonTemplate) addingPassengerGroup.getChildAt(0)).checkAlreadyInput()) {
                        ((FlightAddPersonTemplate) addingPassengerGroup.getChildAt(0)).setFocus();
                    } else {
                        ((FlightAddPersonTemplate) addingPassengerGroup.getChildAt(0)).hideDeleteButton();
                    }
                }

            } else {
                ((FlightAddPersonTemplate) view).setFocus();
            }
        }
    }

    @Override
    public void onViewDetached(View view) {
        // Deletion waits for confirmation; the view stays in deleteTargetView until the positive
        // button arrives in onPositiveBtnClick with "tag_delete_person".
        deleteTargetView = view;
        showExcuteDialog("", "您确认要赶走该乘机人吗？", "确定", "取消", true, true, "tag_delete_person");
    }

    // --------------------------刷新添加的乘机人列表------------------------
    @Override
    public void updatePassengerList(ArrayList<CtripPassengerModel> passengers) {
        // Under a government policy the caller's list is emptied in place, so only one blank
        // template is added.
        if (isSubmitEnabled() && passengers != null) {
            passengers.clear();
        }
        if (passengers != null && passengers.size() > 0) {

            int limit = 0;
            // Entries with inforID 0 are skipped and at most salePolicyModel.quantity templates
            // are added. Example: quantity 2 with three saved passengers gives two templates;
            // quantity 0 still gives one, since the limit is checked after each add. If every
            // entry has inforID 0, no template is added here.
            for (CtripPassengerModel model : passengers) {
                if (model.inforID == 0) {
                    continue;
                }
                addPassengerView(model);
                limit++;
                if (limit >= salePolicyModel.quantity) {
                    break;
                }
            }
        } else {
            addNewPassenger();
        }


        if (addingPassengerGroup != null) {
            // A single template cannot be deleted, so its delete button is hidden and its index
            // set back to 0.
            if (addingPassengerGroup.getChildCount() == 1 && (addingPassengerGroup.getChildAt(0) instanceof FlightAddPersonTemplate)) {
                ((FlightAddPersonTemplate) addingPassengerGroup.getChildAt(0)).hideDeleteButton();
                addingPassengerGroup.refreshTemplateIndex(0);
            }
        }
    }

    // --------------------------处理用户从乘机人通讯录选择的数据-----------------
    @Override
    public void onPassengersSelected(ArrayList<CtripPassengerModel> passengers) {
        // Both modes save through the cache bean afterwards; in adding mode the list is passed to
        // showAddingList.
        if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            showDisplayList(passengers);
            savePassengerData();
        } else if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            showAddingList(passengers);
            savePassengerData();
        }
    }

    /**
     * Builds the display list view on first use only, wiring its edit, count and item-click
     * callbacks and starting the card request; later calls only push new data. Each call also
     * redraws the passenger box and reports whether anyone is chosen.
     */
    private void showDisplayList(ArrayList<CtripPassengerModel> passengers) {
        boolean isRt = TripTypeEnum.RT.equals(detailCacheBean.tripType);
        if (passengerDisplayList == null) {
            passengerDisplayList = new FlightPassengerListView();
            updateQualificationModel();
            passengerDisplayList.setQualificationCheckModel(getQualificationCheckModel());
            passengerDisplayList.setPassengerEditListener(new PassengerEditListener() {

                @Override
                public void onEditPassenger(CtripPassengerModel passenger) {
                    openPersonEdit(false, passenger);
                }
            });
            passengerDisplayList.setPassengerChangeListener(passengerEventListener);
            passengerDisplayList.setOnItemViewClicked(new OnItemViewClicked() {

                @Override
                public void onItemViewClicked() {
                    openPersonList(false);
                }
            });
            requestPassengerCards(passengers);
        }


        // Read from the order model rather than the field, so a sale policy replaced on the model
        // since onCacheBeanChanged is used here.
        FlightSalePolicyViewModel salePolicyModel = orderViewModel.salePolicyModel;

        passengerDisplayList.setData(this, passengers, goPolicyInfo, returnPolicyInfo,
                isRt, detailCacheBean.departDate, salePolicyModel, orderViewModel.availableTickets);
        passengerDisplayList.showIn(passengerListLayout);
        passengerBox.refresh(passengers);
        if (passengers.size() > 0) {
            passengerStateListener.onPassengerStateChanged(true);
        } else {
            passengerStateListener.onPassengerStateChanged(false);
        }
    }

    private void showAddingList(ArrayList<CtripPassengerModel> passengers) {
    }

    /**
     * Requests airline card data only when exactly one passenger is chosen. Any earlier request
     * under "SESSION_FILL_PERSON_CARD" is cancelled first so only the latest one stays active, and
     * no loading cover is shown.
     */
    private void requestPassengerCards(ArrayList<CtripPassengerModel> passengers) {
        if (passengers.size() != 1) {
            return;
        }

        final CtripPassengerModel passengerModel = passengers.get(0);

        SenderResultModel model = IntFlightOrderSender.getInstance()
                .sendPersonAirlinePassengerCardList(passengerModel.inforID);
        cancelOtherSession("SESSION_FILL_PERSON_CARD", model.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model);
        builder.setbShowCover(false).addServerInterface(new OnServerInterface() {
            @Override
            public void onComplete(ctrip.sender.SenderResultModel serverResultModel) {
                refreshPassengerCards(passengerModel);
            }
        });
        if (getActivity() != null) {
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Does nothing until the display list exists; then fills the passenger's cards from the go and
     * return lists on the cache bean and redraws the list.
     */
    private void refreshPassengerCards(CtripPassengerModel passengerModel) {
        if (passengerDisplayList != null) {
            DispatchEditDialogButtons.fillPassengerCards(passengerModel, DispatchEditDialogButtons.convertCardList(
                    detailCacheBean.airlinePassengerCardListGo), DispatchEditDialogButtons.convertCardList(
                    detailCacheBean.airlinePassengerCardListReturn));
            passengerDisplayList.showIn(passengerListLayout);
        }
    }

    /**
     * Only clears the frequency flags on each passenger so they are checked again; the list itself
     * is not kept.
     */
    @Override
    public void setPassengerList(ArrayList<CtripPassengerModel> passengers) {
        for (CtripPassengerModel passengerModel : passengers) {
            passengerModel.passengerExtendModel.isFrequencyPassenger = false;
            passengerModel.passengerExtendModel.hasCheckFrequency = false;
        }
    }

    /**
     * Returns a new empty list on each call; chosen passengers are held in
     * orderViewModel.passengerListV2.
     */
    @Override
    public ArrayList<CtripPassengerModel> getPassengerList() {
        return new ArrayList<CtripPassengerModel>();
    }

    @Override
    public FlightPassengerQualificationCheckModel getQualificationCheckModel() {
        return this.qualificationCheckModel;
    }

    /**
     * Copies the frequency and government flags into the shared model and builds
     * frequencyAirlines: one-way itinerary mode with two or more segments gives the first two
     * airline codes, such as "CA,MU"; otherwise the first segment's code; round trips give the
     * first go code and the first return code. Empty segment lists leave it empty.
     */
    private void updateQualificationModel() {
        qualificationCheckModel.isFrequency = isPassengerLimitReached();
        qualificationCheckModel.isGovernment = isSubmitEnabled();

        String airlineCode = "";
        if (detailCacheBean.tripType == TripTypeEnum.OW) {
            if (detailCacheBean instanceof FlightDetailGoCacheBean) {
                if (detailCacheBean.isItineraryMode
                        && ((FlightDetailGoCacheBean) detailCacheBean).flightTransitionGoViewModel.flightSegmentList.size() > 1) {
                    airlineCode = ((FlightDetailGoCacheBean) detailCacheBean).flightTransitionGoViewModel.flightSegmentList.get(0).airlineCode + ","
                            + ((FlightDetailGoCacheBean) detailCacheBean).flightTransitionGoViewModel.flightSegmentList.get(1).airlineCode;
                } else if (((FlightDetailGoCacheBean) detailCacheBean).flightTransitionGoViewModel.flightSegmentList.size() > 0) {
                    airlineCode = ((FlightDetailGoCacheBean) detailCacheBean).flightTransitionGoViewModel.flightSegmentList.get(0).airlineCode;
                }

            }
        } else if (detailCacheBean.tripType == TripTypeEnum.RT) {
            if (detailCacheBean instanceof FlightDetailReturnCacheBean) {
                if (((FlightDetailReturnCacheBean) detailCacheBean).flightTransitionGoViewModel.flightSegmentList.size() > 0
                        && ((FlightDetailReturnCacheBean) detailCacheBean).flightTransitionReturnViewModel.flightSegmentList.size() > 0) {
                    airlineCode = ((FlightDetailReturnCacheBean) detailCacheBean).flightTransitionGoViewModel.flightSegmentList.get(0).airlineCode + ","
                            + ((FlightDetailReturnCacheBean) detailCacheBean).flightTransitionReturnViewModel.flightSegmentList.get(0).airlineCode;
                }
            }
        }
        qualificationCheckModel.frequencyAirlines = airlineCode;
    }

    /**
     * Returns whether the selected policy is a frequency policy, on either leg for round trips.
     * False with no cache bean, another trip type, or a bean of the wrong class for its trip type.
     */
    @Override
    public boolean isPassengerLimitReached() {
        if (detailCacheBean != null) {
            if (detailCacheBean.tripType == TripTypeEnum.OW) {
                if (detailCacheBean instanceof FlightDetailGoCacheBean) {
                    return ((FlightDetailGoCacheBean) detailCacheBean).flightTransitionGoViewModel.selectedPolicyModel.isFrequencyPolicy;
                }
            } else if (detailCacheBean.tripType == TripTypeEnum.RT) {
                if (detailCacheBean instanceof FlightDetailReturnCacheBean) {
                    return (((FlightDetailReturnCacheBean) detailCacheBean).flightTransitionGoViewModel.selectedPolicyModel.isFrequencyPolicy
                            || ((FlightDetailReturnCacheBean) detailCacheBean).flightTransitionReturnViewModel.selectedPolicyModel.isFrequencyPolicy);
                }
            }
        }
        return false;
    }

    /**
     * Returns whether the selected policy is a government policy, on either leg for round trips,
     * and false in the same cases as isPassengerLimitReached.
     */
    @Override
    public boolean isSubmitEnabled() {
        if (detailCacheBean != null) {
            if (detailCacheBean.tripType == TripTypeEnum.OW) {
                if (detailCacheBean instanceof FlightDetailGoCacheBean) {
                    return ((FlightDetailGoCacheBean) detailCacheBean).flightTransitionGoViewModel.selectedPolicyModel.isGovernmentPolicy;
                }
            } else if (detailCacheBean.tripType == TripTypeEnum.RT) {
                if (detailCacheBean instanceof FlightDetailReturnCacheBean) {
                    return (((FlightDetailReturnCacheBean) detailCacheBean).flightTransitionGoViewModel.selectedPolicyModel.isGovernmentPolicy
                            || ((FlightDetailReturnCacheBean) detailCacheBean).flightTransitionReturnViewModel.selectedPolicyModel.isGovernmentPolicy);
                }
            }
        }
        return false;
    }

    @Override // 调用本方法，重新显示一次乘机人
    public void refreshPassengerList() {
        // Adding mode reloads the templates from their data; display mode pushes the chosen list
        // through onPassengersSelected, which also saves it.
        if (isEditEnabled()) {
            addingPassengerGroup.refreshPassengerData();
        } else {
            onPassengersSelected(orderViewModel.passengerListV2);
        }
    }

    /**
     * Builds one warning for the frequency policy and one for the government policy, joined by a
     * newline when both apply, or returns an empty string when every passenger qualifies. Edit
     * mode uses per-passenger results held in the qualification model; otherwise names are listed
     * directly.
     */
    @Override
    public String getPassengerTips() {
        String tips = "";
        if (isPassengerLimitReached()) {
            boolean allPassed = true;
            String passengerName = "";
            if (isEditEnabled()) { // 正在编辑
                boolean hasNamedPassenger = false;
                for (CtripPassengerModel passenger : orderViewModel.passengerListV2) {
                    // Each passenger not flagged as frequency fails the check. They are named only
                    // when the count map holds a reservable count of zero or more for their
                    // inforID; when nobody can be named, the generic business-failure text is used
                    // instead.
                    if (passenger.passengerExtendModel.isFrequencyPassenger) {
                        continue;
                    }

                    allPassed = false;
                    if (qualificationCheckModel.passengerFrequencyCountMap.containsKey(passenger.inforID)) {
                        int reservableCount = qualificationCheckModel.passengerFrequencyCountMap.get(passenger.inforID);
                        if (reservableCount >= 0) {
                            if (!passengerName.isEmpty()) {
                                passengerName += "，";
                            }
                            passengerName += getResources().
                                    getString(R.string.flight_frequency_single_passenger_error_info,
                                            FlightPassengerUtil.getPassengerName(passenger), reservableCount);
                            hasNamedPassenger = true;
                        }
                    }
                }
                if (!allPassed) {
                    if (hasNamedPassenger) {
                        // Example: passenger A has count 2 and passenger B has no map entry; the
                        // text names A with 2, wrapped in the multi-passenger message with
                        // frequencyPolicyCount.
                        passengerName = getResources().
                                getString(R.string.flight_frequency_multi_passenger_error_info,
                                        passengerName, getQualificationCheckModel().frequencyPolicyCount);
                    } else {
                        passengerName = getResources().getString(R.string.flight_frequency_business_fail);
                    }
                }

            } else { // 非编辑状态，提交时
                // At submit time every non-frequency passenger is named, joined with "，", inside
                // the submit error text.
                for (CtripPassengerModel passenger : orderViewModel.passengerListV2) {
                    if (passenger.passengerExtendModel.isFrequencyPassenger) {
                        continue;
                    } else {
                        if (!passengerName.isEmpty()) {
                            passengerName += "，";
                        }
                        passengerName += FlightPassengerUtil.getPassengerName(passenger);
                        allPassed = false;
                    }
                }
                if (!allPassed) {
                    passengerName = getResources().getString(R.string.flight_frequency_submit_error,
                            passengerName);
                }
            }
            if (!allPassed) {
                tips += passengerName;
            }
        }
        if (isSubmitEnabled()) {
            String passengerName = "";
            boolean allPassed = true;
            if (!isEditEnabled()) { // 未编辑
                // Outside edit mode one non-government passenger is enough for the generic submit
                // error; no names are listed.
                for (CtripPassengerModel passenger : orderViewModel.passengerListV2) {
                    if (!passenger.passengerExtendModel.isGovernmentPassenger) {
                        allPassed = false;
                        break;
                    }
                }
                if (!allPassed) {
                    passengerName = getResources().getString(R.string.flight_government_submit_error);
                }
            } else { // 编辑状态
                boolean hasNamedPassenger = false;
                for (CtripPassengerModel passenger : orderViewModel.passengerListV2) {
                    if (passenger.passengerExtendModel.isGovernmentPassenger) {
                        continue;
                    }

                    allPassed = false;
                    // A non-government passenger is named only when the government map holds true
                    // for their inforID; a missing or false entry still fails but is not named.
                    if (qualificationCheckModel.passengerGovernmentResultMap.containsKey(passenger.inforID)
                            && qualificationCheckModel.passengerGovernmentResultMap.get(passenger.inforID)) {
                        if (!passengerName.isEmpty()) {
                            passengerName += "，";
                        }
                        passengerName += FlightPassengerUtil.getPassengerName(passenger);
                        hasNamedPassenger = true;
                    }
                }
                if (!allPassed) {
                    if (hasNamedPassenger) {
                        passengerName = getResources().getString(
                                R.string.flight_government_multi_passenger_error_info, passengerName);
                    } else {
                        passengerName = getResources().getString(R.string.flight_government_business_fail);
                    }
                }
            }
            if (!allPassed) {
                if (!tips.isEmpty()) {
                    tips += "\n";
                }
                tips += passengerName;
            }
        }
        return tips;
    }

    /**
     * 添加或修改乘机人的界面
     *
     */
    private void openPersonEdit(boolean createEmptyPerson, CtripPassengerModel passenger) {
        // Packs what the edit page needs into its arguments; the return card list is added only
        // for round trips. The ticket notice comes from the go leg's policy, cast by trip type, so
        // a non-one-way trip needs a FlightDetailReturnCacheBean. passenger is null when a new
        // entry is created.
        Bundle bundle = new Bundle();
        bundle.putSerializable("cantIdCardList", FlightUtil.getCantIdCardList(orderViewModel.salePolicyModel.supportIDList));
        bundle.putBoolean("isAdd", createEmptyPerson);
        bundle.putSerializable("passengerCardListForGo", detailCacheBean.airlinePassengerCardListGo);
        if (!isOneWayTrip()) {
            bundle.putSerializable("passengerCardListForReturn", detailCacheBean.airlinePassengerCardListReturn);
        }
        bundle.putBoolean("key_is_tibet", detailCacheBean.isTibetFlight);
        bundle.putSerializable("PersonModel", passenger);
        bundle.putSerializable("key_ticket_delare", isOneWayTrip() ? ((FlightDetailGoCacheBean) detailCacheBean).flightTransitionGoViewModel.selectedPolicyModel.childBabyTicketDesc
                : ((FlightDetailReturnCacheBean) detailCacheBean).flightTransitionGoViewModel.selectedPolicyModel.childBabyTicketDesc);
        bundle.putSerializable("key_passenger_model", getQualificationCheckModel());

        PersonEditViewForFlightV2 editView = PersonEditViewForFlightV2.newInstance(bundle);
        // Targeting this fragment lets the edit page send its result back here.
        editView.setTargetFragment(this, 0);
        CtripFragmentExchangeController
                .addFragment(getActivity().getSupportFragmentManager(), editView,
                        editView.getTagName());
    }

    /**
     * 乘机人通讯录
     */
    private void openPersonList(boolean createEmptyPerson) {
        Bundle bundle = new Bundle();
        boolean isCTZTicket = goPolicyInfo.tagInfoModel.isInWaiting;
        // Same limit rule as checkPassengerCountLimit: 9 normally, or the sale policy quantity
        // under the waiting tag; it goes to the list page as limitNum together with the current
        // selection.
        int limitNum = isCTZTicket ? getTicketLimit() : 9;
        bundle.putSerializable("PersonList", orderViewModel.passengerListV2);
        bundle.putSerializable("passengerCardListForGo", detailCacheBean.airlinePassengerCardListGo);
        if (!isOneWayTrip()) {
            bundle.putSerializable("passengerCardListForReturn", detailCacheBean.airlinePassengerCardListReturn);
        }
        bundle.putSerializable("cantIdCardList", FlightUtil.getCantIdCardList(orderViewModel.salePolicyModel.supportIDList));
        bundle.putSerializable("key_passenger_model", getQualificationCheckModel());
        bundle.putInt("limitNum", limitNum);
        bundle.putString("depart_date", detailCacheBean.departDate);
        bundle.putBoolean("key_is_tibet", detailCacheBean.isTibetFlight);
        bundle.putBoolean("key_is_InWaiting", isCTZTicket);

        bundle.putSerializable("key_ticket_delare",
                isOneWayTrip() ? ((FlightDetailGoCacheBean) detailCacheBean).flightTransitionGoViewModel.selectedPolicyModel.childBabyTicketDesc
                        : ((FlightDetailReturnCacheBean) detailCacheBean).flightTransitionGoViewModel.selectedPolicyModel.childBabyTicketDesc);
        // Names already confirmed, as held by the cache bean, are passed to the list page under
        // this key.
        bundle.putString("TAG_ALREADY_CONFIRM_NAME_PASSENGERS",
                detailCacheBean.getAlreadyConfirmNamePassengers());
        PersonListForFlight personListView = PersonListForFlight.newInstance(
                bundle);
        personListView.setTargetFragment(this, 0);
        CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(),
                personListView, personListView.getTagName());
    }

    /**
     * A null model or empty name is never Chinese; otherwise the result depends on
     * PersonUtil.isFirstChCnStr returning 1.
     */
    private boolean isChineseName(CtripPassengerModel model) {
        if (model == null || StringUtil.emptyOrNull(FlightPassengerUtil.getPassengerName(model))) {
            return false;
        } else {
            return PersonUtil.isFirstChCnStr(FlightPassengerUtil
                    .getPassengerName(model)) == 1;
        }
    }

    /**
     * Runs up to three checks in order, each skipped by its flag: Chinese names for which
     * StringUtil.isConSpeCharacters returns false, Chinese names holding a title, and tickets that
     * do not match age. The first failing check shows an execute dialog with its own tag and
     * returns false; onPositiveBtnClick then re-runs with that check and the earlier ones switched
     * off.
     */
    @Override
    public boolean validatePassengers(ArrayList<CtripPassengerModel> passengers,
                                      boolean notCheckNonNameChar,
                                      boolean notCheckCHATitle,
                                      boolean notCheckTicketAvailable) {
        boolean result = true;
        int passengerSize = passengers.size();
        if (!notCheckNonNameChar) {
            StringBuffer passengerNames = new StringBuffer();
            for (int index = 0; index < passengerSize; index++) {
                CtripPassengerModel model = passengers.get(index);
                if (isChineseName(model) && !StringUtil.isConSpeCharacters(
                        FlightPassengerUtil.getPassengerName(model))) {
                    if (passengerNames.length() > 0) {
                        passengerNames.append("\n");
                    }
                    // Positions count from 1, one line per passenger, so the second passenger
                    // reads "第2登机人".
                    passengerNames.append("第").append(index + 1).append("登机人");
                }
            }
            if (passengerNames.length() > 0) {
                String name = passengerNames.append("\n")
                        .append("您的中文姓名中含有特殊字符").toString();
                showExcuteDialog("", name, "", "", true, true, "click_tag_for_excute_5");
                return false;
            }
        }
        if (!notCheckCHATitle) {
            StringBuffer passengerNames = new StringBuffer();
            for (int index = 0; index < passengerSize; index++) {
                CtripPassengerModel model = passengers.get(index);
                String name = FlightPassengerUtil.getPassengerName(model);
                if (isChineseName(model)) {
                    // Any of the four honorific substrings flags the name, wherever it appears in
                    // it.
                    if (name.contains("先生") || name.contains("小姐")
                            || name.contains("太太") || name.contains("夫人")) {
                        if (passengerNames.length() > 0) {
                            passengerNames.append("\n");
                        }
                        passengerNames.append("第").append(index + 1).append("登机人");
                    }
                }
            }
            if (passengerNames.length() > 0) {
                String name = passengerNames.append("\n")
                        .append("您的中文姓名中含有称谓，请确认是否为您证件上的姓名").toString();
                showExcuteDialog("", name, "", "", true, true, "click_tag_for_excute_7");
                return false;
            }
        }
        if (!notCheckTicketAvailable) {
            String extraMessage = buildTicketTypeMessage(passengers);
            // A null or empty message passes; only a non-empty ticket-type message stops
            // submission, with the positive button text from getConfirmButtonText.
            if (!StringUtil.emptyOrNull(extraMessage)) {
                String buttonText = getConfirmButtonText();
                showExcuteDialog("", extraMessage, buttonText,
                        "取消", false, false, "click_tag_for_excute_9");
                return false;
            }
        }
        return result;
    }

    private String getConfirmButtonText() {
        // The button reads "next step" when the order goes to a confirm page and "go to pay"
        // otherwise.
        if (detailCacheBean.isGoToConfirmPage) {
            return "下一步";
        } else {
            return "去支付";
        }
    }

    /**
     * Returns the value the cache bean's record map held under "lastPassengerList" when
     * onCacheBeanChanged last ran, cast to a list; null when the key is absent.
     */
    @Override
    public ArrayList<CtripPassengerModel> getPassengersForSubmit() {
        boolean isNonMemberLogin = ApplicationCache.getInstance().getLoginStatus()
                == ApplicationCache.LoginStatusEnum.NonMemberLogin;
        ArrayList<CtripPassengerModel> newList = new ArrayList<>();

        return (ArrayList<CtripPassengerModel>) extraData.get("lastPassengerList");
    }

    private String getPassengerDescription(CtripPassengerModel model) {
        return getVerifyErrorMessage(false, false, model);
    }

    @Override
    public String getVerifyErrorMessage(boolean checkName, boolean checkCard, CtripPassengerModel model) {
        // Delegates to FlightPersonUtil.verifyPersonForFlight with trip dates and the accepted ID
        // types. Ticket and infant permissions come from the sale policy only once the display
        // list exists; before that both are passed as true.
        String depart = detailCacheBean.departDate;
        String ret = detailCacheBean.returnDate;
        boolean allowTicket = true;
        boolean allowBaby = true;
        if (passengerDisplayList != null) {
            allowTicket = salePolicyModel.isAllowAdultTicket() || salePolicyModel.isAllowChildTicket();
            allowBaby = salePolicyModel.isSupportBabyBuy();
        }
        String errorMessage = FlightPersonUtil.verifyPersonForFlight(checkName, checkCard, model, orderViewModel.salePolicyModel.supportIDList,
                depart, ret, allowTicket, allowBaby, detailCacheBean.isTibetFlight, 0, detailCacheBean.tripType);
        return errorMessage;
    }

    /**
     * @Description: 检测乘机人
     * @return boolean
     */
    @Override
    public boolean isAddEnabled() {
        // Display mode checks the chosen list; adding mode validates every template and, on
        // success, replaces passengerListV2 with the group's valid passengers.
        boolean goOnSubmit = true;
        if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            goOnSubmit = checkDisplayPassengers();

        } else if (displayType == PassengerListDisplayType.ADDING_TYPE) { // 新增乘机人，需要依次检测乘机人数据是否合理
            goOnSubmit = validateAddingList();
        }
        return goOnSubmit;
    }

    @Override
    public ArrayList<CtripPassengerModel> getSelectedPassengers() {
        // null in display mode; callers must handle that.
        ArrayList<CtripPassengerModel> result = null;
        if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            result = addingPassengerGroup.getValidPassengerList();
        }
        return result;
    }

    @Override
    public int getChildCount() {
        int childCount = -1;
        if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            childCount = (int) addingPassengerGroup.getPassengerPriceSum();
        }
        return childCount;
    }

    @Override
    public int getInfantCount() {
        int infantCount = -1;
        if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            infantCount = (int) addingPassengerGroup.getPassengerTicketPrice();
        }
        return infantCount;
    }

    @Override
    public int getAdultCount() {
        // Counts every template view in the adding group; 0 before the view is created.
        return addingPassengerGroup != null ? addingPassengerGroup.getChildCount() : 0;
    }

    @Override
    public void resetSelection() {
        if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            addingPassengerGroup.resetCount();
        }
    }

    @Override
    public void onCountChanged(int chosenCount, int adultCount, int childCount, int infantCount) {
        // The listener first hears false, then also true when at least one passenger is chosen, so
        // its last call matches the current state.
        passengerStateListener.onPassengerStateChanged(false);
        if ((orderViewModel.passengerListV2 != null) && (orderViewModel.passengerListV2.size() > 0)) {
            passengerStateListener.onPassengerStateChanged(true);
        }

        if (priceChangeListener != null) {
            priceChangeListener.onPassengerCountChanged(chosenCount, adultCount, childCount, infantCount);
        }
        // The tips row text is taken from the adding group on each count change.
        addPersonTips.setText(addingPassengerGroup.getAddingModePassengerTips());
    }

    /**
     * An empty list marks the add row selected, shows a toast and returns false. One-way trips
     * whose go policy carries the youth tag also get an age check; its dialog shows the server's
     * youth message, or a default text when that is empty.
     */
    public boolean checkDisplayPassengers() {
        boolean goOnSubmit = false;

        ArrayList<CtripPassengerModel> passengers = orderViewModel.passengerListV2;

        if (passengers == null || passengers.size() < 1) {
            addPersonLayout.setSelected(true);
            CommonUtil.showToast(DispatchEditDialogButtons.getResourceString(R.string.flight_f3_text_add_passenger));
        } else {

            goOnSubmit = true;
            if (isOneWayTrip() && (((FlightDetailGoCacheBean) detailCacheBean).flightTransitionGoViewModel
                    .selectedPolicyModel.tagInfoModel.isYouth)) {
                if (!isYouthAgeValid(passengers)) {
                    addPersonLayout.setSelected(true);
                    showSingleDialogWithTitle(
                            CtripBaseApplication.getInstance().getString(2131299687),
                            StringUtil.emptyOrNull(detailCacheBean.cartridViewModel.youthMsg) ?
                                    "学生特惠产品，仅支持18~24岁之间的学生预定。请核对修改乘机人信息后继续" : detailCacheBean.cartridViewModel.youthMsg,
                            "知道了", false, true, "tag_youth_dialog");
                    goOnSubmit = false;
                } else {
                    goOnSubmit = true;
                }
            } else {
                addPersonLayout.setSelected(false);
            }
        }

        return goOnSubmit;
    }


    /**
     * 验证增加模式的乘机人
     *
     * @return boolean
     */
    public boolean validateAddingList() {
        // Empty templates count as errors only while nothing has been typed into the group; a
        // valid group replaces passengerListV2 with its valid passengers.
        boolean isValid = addingPassengerGroup.verifyGroupPassengerInfo(!addingPassengerGroup.hasEverInputInfo());
        if (isValid) {
            orderViewModel.passengerListV2 = addingPassengerGroup.getValidPassengerList();
        }
        return isValid;
    }


    /**
     * @Description: 填写结束时验证乘机人是否合理
     */
    @Override
    public boolean shouldShowTips(boolean isEmptyBlur) {
        // Same as validateAddingList, except the caller chooses whether empty fields count as
        // errors.
        boolean goOnSubmit = addingPassengerGroup.verifyGroupPassengerInfo(isEmptyBlur);
        if (goOnSubmit) {
            orderViewModel.passengerListV2 = addingPassengerGroup.getValidPassengerList();
        }

        return goOnSubmit;
    }

    /**
     * 判断乘机人年龄是否属于青年票的条件
     *
     * @return boolean
     */
    private boolean isYouthAgeValid(ArrayList<CtripPassengerModel> passengers) {
        if (StringUtil.emptyOrNull(detailCacheBean.cartridViewModel.youthAgeLimit)
                || StringUtil.emptyOrNull(detailCacheBean.departDate) || passengers == null
                || passengers.size() <= 0) {
            return true;
        }
        // The limit takes the form "min;max", such as "18;24"; any other shape, including
        // non-numeric parts, turns the check off.
        String[] ages = detailCacheBean.cartridViewModel.youthAgeLimit.split(";");
        if (ages.length != 2 || 1 != StringUtil.isNumString(ages[0]) || 1 != StringUtil.isNumString(ages[1])) {
            return true;
        }
        for (CtripPassengerModel passenger : passengers) {
            // 乘机人的生日
            String birthdayStr = passenger.birthday;

            // Bounds are rebuilt from the depart date for each passenger.
            Calendar departCalendar = DateUtil.getCalendarByDateStr(detailCacheBean.departDate);
            int year = departCalendar.get(Calendar.YEAR);
            Calendar beginCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();
            beginCalendar.setTimeInMillis(departCalendar.getTimeInMillis());
            endCalendar.setTimeInMillis(departCalendar.getTimeInMillis());
            // Both bounds keep the depart date's month and day and move the year back by the limit,
            // plus one for the upper limit. With limits "18;24" and depart year Y, begin is in
            // Y-18 and end is in Y-25.
            beginCalendar.set(Calendar.YEAR, year - Integer.parseInt(ages[0]));
            endCalendar.set(Calendar.YEAR, year - Integer.parseInt(ages[1]) - 1);
            Long minVal = DateUtil.compareCalendarByLevel(DateUtil.getCalendarByDateStr(birthdayStr),
                    beginCalendar, 2);
            Long maxVal = DateUtil.compareCalendarByLevel(DateUtil.getCalendarByDateStr(birthdayStr),
                    endCalendar, 2);

            // A birthday passes when it compares at or before begin and after end, at level
            // 2. One failing passenger rejects the whole list.
            if ((minVal <= 0) && (maxVal > 0)) {
            } else {
                //只要不符合就不允许
                return false;
            }
        }
        return true;
    }

    /**
     * In display mode this and the following count readers call passengerDisplayList, which exists
     * only after showDisplayList has run; in adding mode they ask the template group.
     */
    @Override
    public int getMaxPassengerCount(int type) {
        int maxCount = 0;
        if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            maxCount = passengerDisplayList.getMaxCount(type);
        } else if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            maxCount = addingPassengerGroup.getMaxCount(type);
        } else {
            maxCount = passengerDisplayList.getMaxCount(type);
        }
        return maxCount;
    }

    /**
     * Type and mode are passed through unchanged to whichever view the current mode uses.
     */
    @Override
    public int getPassengerCountForType(int type, int mode) {
        int maxCount = 0;
        if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            maxCount = passengerDisplayList.getCountForType(type, mode);
        } else if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            maxCount = addingPassengerGroup.getCountForType(type, mode);
        } else {
            maxCount = passengerDisplayList.getCountForType(type, mode);
        }
        return maxCount;
    }

    @Override
    public int getPassengerLimitForType(int type, int mode) {
        int maxCount = 0;
        if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            maxCount = passengerDisplayList.getLimitForType(type, mode);
        } else if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            maxCount = addingPassengerGroup.getLimitForType(type, mode);
        } else {
            maxCount = passengerDisplayList.getLimitForType(type, mode);
        }
        return maxCount;
    }

    @Override
    public int getPassengerRemainingCount(int type, int mode) {
        int count = 0;
        if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            count = passengerDisplayList.getRemainingCount(type, mode);
        } else if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            count = addingPassengerGroup.getRemainingCount(type, mode);
        } else {
            count = passengerDisplayList.getRemainingCount(type, mode);
        }
        return count;
    }

    @Override
    public int getMinPassengerCount(int type) {
        int maxCount = 0;
        if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            maxCount = passengerDisplayList.getMinCount(type);
        } else if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            maxCount = addingPassengerGroup.getMinCount(type);
        } else {
            maxCount = passengerDisplayList.getMinCount(type);
        }
        return maxCount;
    }

    @Override
    public int getPassengerTypeLimit(int type) {
        int count = 0;
        if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            count = passengerDisplayList.getTypeLimit(type);
        } else if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            count = addingPassengerGroup.getTypeLimit(type);
        } else {
            count = passengerDisplayList.getTypeLimit(type);
        }
        return count;
    }

    @Override
    public FlightPassengerListView getPassengerListView() {
        return passengerDisplayList;
    }

    @Override
    public FlightAddPersonTemptGroup getPersonTempGroup() {
        return addingPassengerGroup;
    }

    /**
     * Returns the stored view only for "tag_customer_view_2", first stretching it to fill its
     * parent; any other tag gets null.
     */
    @Override
    public View getCustomerView(String tag) {
        View customer = null;
        if ("tag_customer_view_2".equalsIgnoreCase(tag)) {
            if (customerView != null) {
                customerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            customer = customerView;
        }
        return customer;
    }

    private int getTicketLimit() {
        FlightSalePolicyViewModel policyModel = orderViewModel.salePolicyModel;
        // 0 without a sale policy, so a waiting-tag ticket then allows no additions.
        return policyModel != null ? policyModel.quantity : 0;
    }

    private boolean isOneWayTrip() {
        // equals is called on the enum constant, so a null trip type simply counts as not one-way.
        return TripTypeEnum.OW.equals(detailCacheBean.tripType);
    }

    /**
     * orderIndex must be a valid index into passengerListV2, and the display list must already
     * exist. Each call deselects the box item, removes the passenger, redraws the list, reports
     * the state and saves.
     */
    @Override
    public void onPassengerChanged(CtripPassengerModel passenger, int orderIndex) {
        // A fast repeat tap is ignored so one tap cannot remove two passengers.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        CtripActionLogUtil.logCode("c_delete_passenger");
        passengerBox.setItemSelected(passenger, false);
        CtripActionLogUtil.logCode("c_passenger_unchoose");
        orderViewModel.passengerListV2.remove(orderIndex);
        passengerDisplayList.showIn(passengerListLayout);
        if (orderViewModel.passengerListV2.size() > 0) {
            passengerStateListener.onPassengerStateChanged(true);
        } else {
            passengerStateListener.onPassengerStateChanged(false);
        }

        savePassengerData();
    }

    /**
     * Display mode only redraws the list; adding mode reloads the templates, replaces
     * passengerListV2 with the group's valid passengers and refreshes the counts when any remain.
     */
    @Override
    public void clearPassengers() {
        if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            passengerDisplayList.showIn(passengerListLayout);
        } else if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            addingPassengerGroup.refreshPassengerData();
            orderViewModel.passengerListV2 = getSelectedPassengers();
            if (orderViewModel.passengerListV2 != null && orderViewModel.passengerListV2.size() > 0) {
                int adultNum = DispatchEditDialogButtons.countPassengers(orderViewModel.passengerListV2, 0);
                onCountChanged(getChildCount(), getInfantCount(), orderViewModel.passengerListV2.size(), adultNum);
            }
        }
    }

    /**
     * Stores the view and shows it at once under "tag_customer_view_2", the one tag
     * getCustomerView answers.
     */
    @Override
    public void setCustomerView(CustomerView customerView) {
        this.customerView = customerView;
        if (customerView != null) {
            customerView.setDialogInfo(getFragmentManager(), "tag_customer_view_2");
            showCustomerDialog("tag_customer_view_2");
        }
    }

    /**
     * Does nothing until a cache bean arrives; the bean itself performs the save.
     */
    public void savePassengerData() {
        if (detailCacheBean != null) {
            detailCacheBean.savePassenger();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * In adding mode the templates' current entries are copied into the order model and saved, so
     * data typed before leaving the page is kept. Any exception is printed so onStop still
     * completes.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (displayType == PassengerListDisplayType.ADDING_TYPE && orderViewModel != null
                    && detailCacheBean != null) {
                orderViewModel.passengerListV2 = addingPassengerGroup.getPersonList();
                detailCacheBean.savePassenger();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Tags map back to the dialogs that raised them: 4 dials the service line; 5 and 6 re-validate
     * without the special-character check; 7 also skips the title check; 9 skips all three checks
     * and therefore always submits; the delete tag removes the waiting template. Empty tags are
     * ignored, and the comparison ignores case.
     */
    @Override
    public void onPositiveBtnClick(String tag) {

        if (StringUtil.emptyOrNull(tag)) {
            return;
        }

        if ("click_tag_for_excute_4".equalsIgnoreCase(tag)) {
            CallUtil.makeCall((CtripBaseActivityV2) getActivity(), ChannelManageUtil.getTelNumberStr(), null,PageCode);
        } else if ("click_tag_for_excute_5".equalsIgnoreCase(tag)) {
            if (validatePassengers(orderViewModel.passengerListV2, true, false, false)) {
                submitParentOrder();
            }

        } else if ("click_tag_for_excute_6".equalsIgnoreCase(tag)) {
            if (validatePassengers(orderViewModel.passengerListV2, true, false, false)) {
                submitParentOrder();
            }

        } else if ("click_tag_for_excute_7".equalsIgnoreCase(tag)) {
            if (validatePassengers(orderViewModel.passengerListV2, true, true, false)) {
                submitParentOrder();
            }
        } else if ("click_tag_for_excute_9".equalsIgnoreCase(tag)) {
            if (validatePassengers(orderViewModel.passengerListV2, true, true, true)) {
                submitParentOrder();
            }
        } else if ("tag_delete_person".equalsIgnoreCase(tag)) {
            onViewAttached(deleteTargetView);
        }

    }

    @Override
    public void onNegtiveBtnClick(String tag) {
    }

    /**
     * Submission happens only when the parent is a FlightOrderFragment; otherwise the positive
     * click stops here.
     */
    private void submitParentOrder() {
        if (getParentFragment() != null && (getParentFragment() instanceof FlightOrderFragment)) {
            ((FlightOrderFragment) (getParentFragment())).goSubmitOrder();
        }
    }

    /**
     * The customer dialog can be dismissed with back or by tapping outside, and this fragment
     * receives its callbacks.
     */
    public void showCustomerDialog(String tag) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag);
        builder.setTag(tag).setBackable(true).setSpaceable(true);
        CtripDialogExchangeModel model = builder.creat();
        CtripDialogManager.showDialogFragment(
                getFragmentManager(), model, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * A tag ending in "excute" becomes the body of a two-button dialog with every "excute"
     * removed, and its positive tag "click_tag_for_excute_4" dials the service line; for example
     * "ABCexcute" shows "ABC". Other tags become the body of a titled single-button dialog keyed
     * by key.
     */
    private void showDialogForTag(String tag, String key) {
        if (StringUtil.emptyOrNull(tag)) {
            return;
        }

        if (tag.endsWith("excute")) {
            String content = tag.replace("excute", "");
            showExcuteDialog("", content, "致电星途客服", "知道了", true, true, "click_tag_for_excute_4");
        } else {
            String tag1 = CtripBaseApplication.getInstance().getString(2131299687);
            showSingleDialogWithTitle(tag1, tag, "", true, true, key);
        }
    }

    /**
     * The first argument is the dialog body, not a title. Back is disabled, so the user must press
     * the button.
     */
    public void showSingleDialog(String title, String key) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, key);
        builder.setBackable(false).setSpaceable(true).setDialogContext(title);
        showDialogFragment(builder.creat());
    }

    /**
     * The left text is the positive button, given sets spaceable and checked sets backable. A
     * title goes above the content on its own line, and a null tag becomes empty.
     */
    public void showExcuteDialog(String title, String content, String btnTextLeft,
                                 String btnTextRight, boolean given, boolean checked, String tag) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag == null ? "" : tag);
        if (!StringUtil.emptyOrNull(title)) {
            builder.setDialogContext(title + "\n" + content);
        } else {
            builder.setDialogContext(content);
        }
        builder.setTag(tag == null ? "" : tag).setBackable(checked).setPostiveText(btnTextLeft).setNegativeText(btnTextRight).setSpaceable(given);
        CtripDialogExchangeModel exModel = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), exModel, this, null);

    }

    /**
     * Same argument mapping as showExcuteDialog: given sets spaceable, checked sets backable, and
     * a null tag becomes empty.
     */
    final void showSingleDialogWithTitle(String title, String content, String btnText, boolean given,
                                         boolean checked, String tag) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                CtripDialogType.SINGLE, tag == null ? "" : tag);
        builder.setTag(tag == null ? "" : tag).setDialogContext(content).setBackable(checked)
                .setDialogTitle(title).setSingleText(btnText).setSpaceable(given);
        CtripDialogExchangeModel dialog = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), dialog, this, null);
    }

    /**
     * Returns null for an empty list, an empty string when every ticket matches, and otherwise the
     * names of passengers whose mismatch code equals the first one found, followed by that code's
     * reason. Example: children A and C both with code 1 plus adult B give "【A,C】
     * 是儿童，购买了成人票。(该价格不支持购买儿童票)". The Chinese name wins over the English one.
     */
    public String buildTicketTypeMessage(ArrayList<CtripPassengerModel> passengers) {
        if (passengers == null || passengers.size() <= 0) {
            return null;
        }
        String extraMessage = "";
        int ticketType = getFirstTicketType(passengers);
        if (ticketType <= 0) {
            // 0 都是正常票
            return "";
        }
        for (CtripPassengerModel passenger : passengers) {
            if (getTicketTypeOf(passenger) == ticketType) {
                if (StringUtil.emptyOrNull(extraMessage)) {
                    if (!StringUtil.emptyOrNull(passenger.nameCN)) {
                        extraMessage += "【" + passenger.nameCN;
                    } else if (!StringUtil.emptyOrNull(passenger.nameEN)) {
                        extraMessage += "【" + passenger.nameEN;
                    }
                } else {
                    if (!StringUtil.emptyOrNull(passenger.nameCN)) {
                        extraMessage += "," + passenger.nameCN;
                    } else if (!StringUtil.emptyOrNull(passenger.nameEN)) {
                        extraMessage += "," + passenger.nameEN;
                    }
                }
            }
        }
        // A matching passenger with neither name is left out, and if no matching passenger has a
        // name the message stays empty and validation passes.
        if (!StringUtil.emptyOrNull(extraMessage)) {
            extraMessage += "】 ";
            switch (ticketType) {
                case 1:
                    extraMessage += "是儿童，购买了成人票。(该价格不支持购买儿童票)";
                    break;
                case 2:
                    extraMessage += "是儿童，购买了成人票。(成人票含税价比儿童票更便宜)";
                    break;
                case 3:
                    extraMessage += "是婴儿，购买了儿童票。(该价格不支持购买婴儿票，且儿童票含税价比成人票更便宜)";
                    break;
                case 4:
                    extraMessage += "是婴儿，购买了成人票。(该价格不支持购买儿童婴儿票)";
                    break;
                case 5:
                    extraMessage += "是婴儿，购买了成人票。(该价格不支持购买婴儿票，且成人票含税价比儿童票更便宜)";
                    break;
                case 6:
                    extraMessage += "是婴儿，购买了儿童票。(该价格不支持购买婴儿票，且成人票价不适用儿童婴儿)";
                    break;
                default:
                    break;
            }
        }
        return extraMessage;
    }


    /**
     * @return int -1 列表为空，0 都是正常，否则为第一个不符合的票型
     */
    private int getFirstTicketType(ArrayList<CtripPassengerModel> passengers) {
        if (passengers == null || passengers.size() <= 0) {
            return -1;
        }
        // null entries are skipped, and the scan stops at the first non-zero code, so later
        // passengers never change the reported code.
        for (CtripPassengerModel model : passengers) {
            if (model == null) {
                continue;
            }
            int ticketType = getTicketTypeOf(model);
            if (ticketType != 0) {
                return ticketType;
            }
        }
        return 0;
    }

    /**
     * 0 年龄和票据相符
     * 1 是儿童，购买了成人票。(该价格不支持购买儿童票)
     * 2 是儿童，购买了成人票。(成人票含税价比儿童票更便宜)
     * 3 是婴儿，购买了儿童票。(该价格不支持购买婴儿票，且儿童票含税价比成人票更便宜)
     * 4 是婴儿，购买了成人票。(该价格不支持购买儿童婴儿票)
     * 5 是婴儿，购买了成人票。(该价格不支持购买婴儿票，且成人票含税价比儿童票更便宜)
     * 6 是婴儿，购买了儿童票。(该价格不支持购买婴儿票，且成人票价不适用儿童婴儿)
     *
     * @return
     */
    private int getTicketTypeOf(CtripPassengerModel model) {
        // flightTicketType 0 is an adult ticket and 1 a child ticket, matching the codes listed
        // above. Infants on adult tickets get 4 when the policy allows only adult tickets for
        // them, and 5 when child tickets are also allowed but getMinAvailableCount returns 0.
        if (FlightPassengerUtil.isInfant(model, detailCacheBean.departDate)) {//婴儿
            if (model.passengerExtendModel.flightTicketType == 0) {
                if (!salePolicyModel.isAllowBabyBuyChild() && !salePolicyModel.isAllowBabyTicket() && salePolicyModel.isAllowBabyBuyAdult()) {
                    return 4;
                }
                if (salePolicyModel.isAllowBabyBuyChild() && !salePolicyModel.isAllowBabyTicket() && salePolicyModel.isAllowBabyBuyAdult()) {
                    if (getMinAvailableCount(model) == 0) {
                        return 5;
                    }
                }
            } else if (1 == model.passengerExtendModel.flightTicketType) {
                // An infant on a child ticket gets 3 when both child and adult tickets are allowed
                // for infants and getMinAvailableCount returns 1, and 6 when only child tickets
                // are allowed for them.
                if (!salePolicyModel.isAllowBabyTicket() && salePolicyModel.isAllowBabyBuyChild() && salePolicyModel.isAllowBabyBuyAdult()) {
                    if (getMinAvailableCount(model) == 1) {
                        return 3;
                    }
                }
                if (salePolicyModel.isAllowBabyBuyChild() && !salePolicyModel.isAllowBabyTicket() && !salePolicyModel.isAllowBabyBuyAdult()) {
                    return 6;
                }
            }
        } else if (FlightPassengerUtil.isChild(model, detailCacheBean.departDate)) {//儿童
            if (model.passengerExtendModel.flightTicketType == 0) {
                // A child on an adult ticket gets 1 when the policy has no child ticket, and
                // otherwise 2 when getMinAvailableCount returns 0; any other case counts as
                // matching.
                if (salePolicyModel.isAllowAdultTicket() && !salePolicyModel.isAllowChildTicket()) {
                    return 1;
                }
                if (salePolicyModel.isAllowAdultTicket()) {
                    if (getMinAvailableCount(model) == 0) {
                        return 2;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * True when processAvailableTicket, filtered by mode, leaves at least one available rule of
     * the given type; an empty result gives false.
     */
    private boolean hasAvailableTicket(BasicPassengerTypeEnum type, int mode) {
        boolean availableTicket = false;
        ArrayList<FlightTicketTypeViewModel> processedAvailableTickets = (ArrayList<FlightTicketTypeViewModel>)
                FlightSenderUtil.processAvailableTicket(orderViewModel.availableTickets, mode);

        if (processedAvailableTickets.size() > 0) {
            for (FlightTicketTypeViewModel rule : processedAvailableTickets) {
                boolean available = rule.isAvailable;
                if (rule.type == type && available) {
                    availableTicket = true;
                }
            }
        }

        return availableTicket;
    }

    /**
     * Returns an index, 0 adult, 1 child or 2 infant, picked by getMinIndex from one sum per
     * ticket type: max plus min plus type limit, or Integer.MAX_VALUE when that type has no
     * available ticket for this passenger's type.
     */
    private int getMinAvailableCount(CtripPassengerModel inforModel) {
        return getMinIndex(
                hasAvailableTicket(BasicPassengerTypeEnum.Adult, getPassengerType(inforModel)) ?
                        (getMaxPassengerCount(0)) + getMinPassengerCount(0) + getPassengerTypeLimit(0) : Integer.MAX_VALUE,
                hasAvailableTicket(BasicPassengerTypeEnum.Child, getPassengerType(inforModel)) ?
                        (getMaxPassengerCount(1)) + getMinPassengerCount(1) + getPassengerTypeLimit(1) : Integer.MAX_VALUE,
                hasAvailableTicket(BasicPassengerTypeEnum.Baby, getPassengerType(inforModel)) ?
                        (getMaxPassengerCount(2)) + getMinPassengerCount(2) + getPassengerTypeLimit(2) : Integer.MAX_VALUE
        );
    }

    /**
     * 0 adult, 1 child, 2 infant; a non-adult that is neither a child nor an infant also gets 0.
     */
    public int getPassengerType(CtripPassengerModel inforModel) {
        int type = 0;
        if (!FlightPassengerUtil.isAdult(inforModel, detailCacheBean.departDate)) {
            if (FlightPassengerUtil.isChild(inforModel, detailCacheBean.departDate)) {
                type = 1;
            } else if (FlightPassengerUtil.isInfant(inforModel, detailCacheBean.departDate)) {
                type = 2;
            }
        }
        return type;
    }

    /**
     * Ties favour infant, then child, then adult, since the equality checks run in that order.
     * Examples: (3, MAX, MAX) gives 0; (5, 5, 9) gives 1; all MAX gives 2.
     */
    private int getMinIndex(int adultAvaiable, int childAvaiable, int babyAvaiable) {
        int adultMin = Math.min(adultAvaiable, childAvaiable);
        adultMin = Math.min(babyAvaiable, adultMin);
        if (adultMin == babyAvaiable) {
            return 2;
        } else if (adultMin == childAvaiable) {
            return 1;
        } else if (adultMin == adultAvaiable) {
            return 0;
        }
        return 0;
    }

    @Override
    public boolean isEditEnabled() {
        // Same test as isSelectionEnabled: true only in adding mode.
        return displayType == PassengerListDisplayType.ADDING_TYPE;
    }
}
