/*
 * Runs the passenger section of a domestic flight order screen in one of two modes. In display
 * mode, chosen passengers are drawn into a plain layout by a FlightPassengerListView. In adding
 * mode, a FlightAddPersonTemptGroup holds one editable template per passenger. onSelectionChanged
 * picks the mode from the local passenger cache and the government policy flag, and most public
 * getters branch on it. The cache bean, its order view model's passengerListV2 and the record map
 * mDataMaps are the shared state, and onCreateView must bind the views before onCacheBeanChanged
 * hands them the bean. Submission runs through validatePassengers, whose dialogs call back into
 * onPositiveBtnClick to re-run with checks skipped.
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
import ctrip.android.flight.view.passengerlist.FlightPassengerListView;
import ctrip.android.flight.view.passengerlist.PassengerChangeListener;
import ctrip.android.flight.view.common.passenger.FlightPassengerUtil;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.passenger.PassengerCacheManager;
import ctrip.android.flight.view.common.passenger.PersonEditViewForFlightV2;
import ctrip.android.flight.view.common.passenger.PersonListForFlight;
import ctrip.android.flight.view.common.view.FlightAddPersonTemptGroup;
import ctrip.android.flight.view.common.view.FlightPassengerTemplateListener;
import ctrip.android.flight.view.common.view.FlightAddPersonTemplate;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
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
import ctrip.business.cache.SessionCache;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.personinfo.passenger.PersonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Dialogs opened here pass this fragment as their callback, so custom-view lookups come back
 * through getCustomerView and confirm buttons through onPositiveBtnClick.
 */
public class FlightPassengerFragment extends FlightPassengerBaseFragment implements View.OnClickListener,
    CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack {
    private LinearLayout passengerListLayout;
    private View addPersonLayout;// 选择乘客控件
    /**
     * Holds the child-ticket prompt; it starts hidden in onCreateView and is hidden again by its
     * close button.
     */
    View passengerTipsLayout;
    FlightAddPersonTemptGroup addPersonGroup;
    TextView addPersonTipsText;// 选择乘客的文案提示
    private View addPersonButton;// 添加按钮
    private View addPassengerLayout;
    private View addPassengerButton;
    private TextView maxPassengerWarning;
    /**
     * Both login flags are read from ApplicationCache each time onCreateView runs, not at
     * construction; isLoggedIn is also true for non-member login.
     */
    private boolean isLoggedIn;
    private boolean isNonMemberLogin;
    FlightOrderViewModel orderViewModel;
    FlightDetailBaseCacheBean cacheBean;
    FlightPassengerListView passengerListAdapter;
    /**
     * Stays null for a one-way trip; only a round-trip cache bean sets the return policy.
     */
    private FlightPolicyInfoViewModel goPolicyModel = null;
    private FlightPolicyInfoViewModel returnPolicyModel = null;
    FlightPassengerQualificationCheckModel qualificationCheckModel = new FlightPassengerQualificationCheckModel();
    /**
     * Starts as display mode and is only reassigned by onSelectionChanged, which every
     * mode-dependent getter reads.
     */
    private PassengerListDisplayType displayType = PassengerListDisplayType.DISPLAY_TYPE;
    private View customerView;
    private FlightSalePolicyViewModel salePolicyModel;
    /**
     * Set by onViewDetached while the delete confirmation is open and consumed by the
     * tag_delete_person branch of onPositiveBtnClick.
     */
    private View pendingDeleteView;
    /**
     * Both listeners keep their previous value when the setter gets null, so a null argument never
     * clears them.
     */
    PassengerStateListener passengerStateListener;
    PassengerChangeListener passengerChangeListener;

    public FlightPassengerFragment() {
        isLoggedIn = false;
        isNonMemberLogin = false;
    }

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
        // The fast double-click guard drops a repeated tap so that one add never opens two screens
        // or appends two templates.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            int id = v.getId();
            if (id == R.id.btn_add_person) {
                CtripActionLogUtil.logCode("c_add_passenger");
                // isEditable is inherited state; it is raised before the add flow starts.
                isEditable = true;
                CtripActionLogUtil.logCode("c_add_passenger");
                startAddPassenger();
            } else if (id == R.id.flight_order_tips_close) {
                passengerTipsLayout.setVisibility(View.GONE);
            } else if (id == R.id.add_passenger_btn_id) {
                CtripActionLogUtil.logCode("c_add_passenger");
                addEmptyPassenger();
            }
        }
    }

    /**
     * Inflates with a null parent, so the layout's root params are not applied until the framework
     * attaches the returned view.
     */
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View parentView = layoutinflater.inflate(R.layout.flight_fragment_passenger, null);

        ApplicationCache applicationCache = ApplicationCache.getInstance();
        // Any status other than logged out counts as logged in here, including non-member login,
        // which is why loadLocalPassengers tests the non-member flag first.
        isLoggedIn = applicationCache.getLoginStatus() != ApplicationCache.LoginStatusEnum.LogOUT;
        isNonMemberLogin = applicationCache.getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin;
        passengerListLayout = (LinearLayout) parentView.findViewById(R.id.g3_group_passenger_list);
        addPersonGroup = (FlightAddPersonTemptGroup) parentView.findViewById(R.id.adding_group_passenger_list);
        addPersonLayout = parentView.findViewById(R.id.rl_add_person);
        addPersonTipsText = (TextView) addPersonLayout.findViewById(R.id.cib_add_person_tips);
        addPersonTipsText.setVisibility(View.VISIBLE);
        addPersonButton = addPersonLayout.findViewById(R.id.btn_add_person);
        passengerTipsLayout = parentView.findViewById(R.id.layout_passenger_tips);
        TextView textView = (TextView) passengerTipsLayout.findViewById(R.id.flight_order_passenger_tips);
        textView.setText(getResources().getString(R.string.flight_f3_prompt_child_ticket));
        View closeView = passengerTipsLayout.findViewById(R.id.flight_order_tips_close);
        closeView.setOnClickListener(this);
        // The tips layout starts hidden even though its text was just set; nothing in this class
        // shows it again.
        passengerTipsLayout.setVisibility(View.GONE);

        addPassengerLayout = parentView.findViewById(R.id.add_passenger_layout_id);
        addPassengerButton = parentView.findViewById(R.id.add_passenger_btn_id);
        maxPassengerWarning = (TextView) parentView.findViewById(R.id.max_passenger_warning_id);
        addPersonButton.setOnClickListener(this);
        addPassengerButton.setOnClickListener(this);
        // Runs last so that every view it toggles is already bound. If onCacheBeanChanged has not
        // run yet, cacheBean is null, isSubmitEnabled returns false and only an empty local cache
        // can select adding mode.
        onSelectionChanged();
        return parentView;
    }

    @Override
    public void onCacheBeanChanged(FlightDetailBaseCacheBean cacheBean) {
        this.cacheBean = cacheBean;
        orderViewModel = cacheBean.flightOrderViewModel;
        salePolicyModel = orderViewModel.salePolicyModel;
        if (this.cacheBean.tripType == TripTypeEnum.OW) {
            goPolicyModel = ((FlightDetailGoCacheBean) this.cacheBean).flightTransitionGoViewModel.selectedPolicyModel;
        } else if (this.cacheBean.tripType == TripTypeEnum.RT) {
            goPolicyModel = ((FlightDetailReturnCacheBean) this.cacheBean).flightTransitionGoViewModel.selectedPolicyModel;
            returnPolicyModel = ((FlightDetailReturnCacheBean) this.cacheBean).flightTransitionReturnViewModel.selectedPolicyModel;
        }
        mDataMaps = this.cacheBean.getAllRecordData();

        addPersonGroup.setArguments(this.cacheBean, salePolicyModel, this.cacheBean.departDate, goPolicyModel, returnPolicyModel);
        // Hands the group the add button and warning text so the group itself can toggle them when
        // the passenger cap is reached.
        addPersonGroup.setMaxWarning(addPassengerButton, maxPassengerWarning);
        addPersonGroup.setFlightPassengerTemplateListener(templateListener);
    }

    @Override
    public void setPassengerCountListener(PassengerChangeListener listener) {
        if (listener != null) {
            passengerChangeListener = listener;
        }
    }

    @Override
    public void setPassengerEditListener(PassengerStateListener listener) {
        if (listener != null) {
            passengerStateListener = listener;
        }
    }

    @Override
    public void saveState() {
        if (displayType == PassengerListDisplayType.ADDING_TYPE && orderViewModel.passengerListV2.size() > 0) {
            if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin) {
                for (CtripPassengerModel passengerModel : orderViewModel.passengerListV2) {
                    FlightDetailBaseSender.getInstance().operateLocalAddOnePersonModel(passengerModel);
                }
            } else {
                SenderResultModel sendResultModel = FlightDetailBaseSender.getInstance().sendAddPersonList(
                        orderViewModel.passengerListV2);
                CtripServerManager.getTargetNow((new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                        sendResultModel)).create(), this, (CtripBaseActivityV2) getActivity());
            }
        }
    }

    @Override
    public OnPassengerOperateInterface getPassengerCallBackByTag(String s) {
        return passengerOperateListener;
    }

    /**
     * The flag is true when either cached card list has at least one entry. When both are null or
     * empty, the local passengers open at once. Otherwise card lists are requested with inforID 0
     * under a cover; PassengerCardInfoCallback opens them whether the request succeeds or fails.
     * Nothing opens when the activity is gone.
     */
    private void startAddPassenger() {
        if (cacheBean != null) {
            // The flag is true when either leg's card list has entries, so a true value sends the
            // card request and a false one goes straight to the local list.
            boolean passengerCardListEmpty = (cacheBean.airlinePassengerCardListGo != null && cacheBean.airlinePassengerCardListGo
                    .size() > 0)
                    || (cacheBean.airlinePassengerCardListReturn != null && cacheBean.airlinePassengerCardListReturn
                    .size() > 0);
            if (!passengerCardListEmpty) {
                loadLocalPassengers();
            } else {
                SenderResultModel sendResultModel = IntFlightOrderSender.getInstance()
                        .sendPersonAirlinePassengerCardList(0);
                CtripBussinessExchangeModel.BussinessSendModelBuilder bussinessSendModelBuilder =
                        new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendResultModel);
                // The cover blocks the screen while the request runs, and the callback continues
                // the add flow afterwards.
                bussinessSendModelBuilder.setbShowCover(true).addServerInterface(new PassengerCardInfoCallback(this));
                if (getActivity() != null) {
                    CtripServerManager.getTargetNow(bussinessSendModelBuilder.create(), this,
                            (CtripBaseActivityV2) getActivity());
                }
            }
        }
    }

    /**
     * Picks between the edit screen and the list screen from the local cache, which is treated as
     * empty when null. Non-members are tested first because isLoggedIn is true for them too. A
     * logged-in member first re-renders the current selection through onPassengersSelected. When
     * neither flag is set, nothing opens.
     */
    final void loadLocalPassengers() {
        ArrayList<CtripPassengerModel> localPsgs = PassengerCacheManager.getInstance().getPassengers();
        if (localPsgs == null) {
            localPsgs = new ArrayList<CtripPassengerModel>();
        }
        // 非会员登录，本地乘客气缓存为空，弹出乘客添加界面
        if (isNonMemberLogin) {
            if (localPsgs.size() < 1) {
                // With no stored passengers the edit screen opens in add mode with no person,
                // since there is nothing to pick from.
                openPersonEdit(true, null);
            } else {
                openPersonList(false);
            }
        } else if (isLoggedIn) {// 登录
            onPassengersSelected(orderViewModel.passengerListV2);
            if (localPsgs.size() < 1) {
                openPersonEdit(true, null);
            } else {
                openPersonList(false);
            }
        }
    }

    @Override
    public void onSelectionChanged() {
        // Adding mode is used when no passengers are cached locally or when isSubmitEnabled
        // reports a government policy; otherwise the display list is used.
        if (PassengerCacheManager.getInstance().getPassengers().size() == 0 || isSubmitEnabled()) {
            displayType = PassengerListDisplayType.ADDING_TYPE;
        } else {
            displayType = PassengerListDisplayType.DISPLAY_TYPE;
        }
        // The two modes are exclusive: display shows the list and the add button, while adding
        // shows the template group and its add-passenger row.
        if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            passengerListLayout.setVisibility(View.VISIBLE);
            addPersonGroup.setVisibility(View.GONE);
            addPersonButton.setVisibility(View.VISIBLE);
            addPassengerLayout.setVisibility(View.GONE);
        } else if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            passengerListLayout.setVisibility(View.GONE);
            addPersonGroup.setVisibility(View.VISIBLE);
            addPersonButton.setVisibility(View.GONE);
            addPassengerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isSelectionEnabled() {
        // True exactly in adding mode, the same answer isEditEnabled gives.
        return displayType == PassengerListDisplayType.ADDING_TYPE;
    }

    public void addEmptyPassenger() {
        // A fresh model is appended as a template; addPassengerItem then decides focus from its
        // inforID.
        addPassengerItem(new CtripPassengerModel());
    }

    /**
     * Builds one template row from the cache bean's date, sale policy, Tibet flag, both leg
     * policies and both legs' card lists. The qualification model is refreshed first, because the
     * template reads it when created.
     */
    private void addPassengerItem(CtripPassengerModel model) {
        // An inforID of 0 marks a model not taken from saved passengers; only such a model takes
        // focus when it is the sole row.
        boolean isFirst = (model.inforID == 0);
        refreshQualificationModel();
        FlightAddPersonTemplate passengerItem = new FlightAddPersonTemplate(getActivity());
        passengerItem.setPassengerQualificationCheckModel(getQualificationCheckModel());
        passengerItem.setTemplateData(this, addPersonGroup, model, cacheBean.departDate, salePolicyModel,
                cacheBean.isTibetFlight, goPolicyModel, returnPolicyModel, cacheBean.tripType, false);
        passengerItem.setCommonPsgCardListGo(cacheBean.airlinePassengerCardListGo);
        passengerItem.setCommonPsgCardListReturn(cacheBean.airlinePassengerCardListReturn);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        addPersonGroup.addView(passengerItem, layoutParams);
        // After the append, a single row is re-indexed from 0 and focused only when isFirst; with
        // two or more rows, input focus is cleared from the first row.
        if (addPersonGroup.getChildCount() > 0 && addPersonGroup.getChildAt(0) instanceof FlightAddPersonTemplate) {
            if (addPersonGroup.getChildCount() == 1) {
                if (isFirst) {
                    ((FlightAddPersonTemplate) addPersonGroup.getChildAt(0)).setFocus();
                }
                addPersonGroup.refreshTemplateIndex(0);
            } else {
                ((FlightAddPersonTemplate) addPersonGroup.getChildAt(0)).clearInputFocus();
            }
        }
    }

    @Override
    public void onViewAttached(View view) {
        if ((view != null) && (view instanceof FlightAddPersonTemplate)) {
            if (addPersonGroup.getChildCount() >= 2) {
                // When the row being removed holds focus, focus passes on first. If row 0 is
                // focused, row 1 gets refreshIndexFocus(1, true); otherwise row 0 gets
                // refreshIndexFocus(0, true).
                if (((FlightAddPersonTemplate) view).getIsFocused()
                        && addPersonGroup.getChildAt(0) instanceof FlightAddPersonTemplate) {
                    if (((FlightAddPersonTemplate) addPersonGroup.getChildAt(0)).getIsFocused()
                            && addPersonGroup.getChildAt(1) instanceof FlightAddPersonTemplate) {
                        ((FlightAddPersonTemplate) addPersonGroup.getChildAt(1)).refreshIndexFocus(1, true);
                    } else {
                        ((FlightAddPersonTemplate) addPersonGroup.getChildAt(0)).refreshIndexFocus(0, true);
                    }
                }
                addPersonGroup.removeView(view);
                // Once one row is left, it is focused if nothing has been typed into it; otherwise
                // its delete button is hidden so it cannot be removed.
                if (addPersonGroup.getChildCount() == 1 && addPersonGroup.getChildAt(0) instanceof FlightAddPersonTemplate) {
                    if (!((FlightAddPersonTemplate) addPersonGroup.getChildAt(0)).checkAlreadyInput()) {
                        ((FlightAddPersonTemplate) addPersonGroup.getChildAt(0)).setFocus();
                    } else {
                        ((FlightAddPersonTemplate) addPersonGroup.getChildAt(0)).hideDeleteButton();
                    }
                }
            } else {
                ((FlightAddPersonTemplate) view).setFocus();
            }
        }
    }

    @Override
    public void onViewDetached(View view) {
        // Deletion waits for the user: the view is parked and a confirmation ("are you sure you
        // want to remove this passenger?") is shown under tag_delete_person.
        pendingDeleteView = view;
        showExcuteDialog("", "您确认要赶走该乘机人吗？", "确定", "取消", true, true,
                "tag_delete_person");
    }

    @Override
    public void updatePassengerList(ArrayList<CtripPassengerModel> list) {
        if (isSubmitEnabled() && list != null) {
            list.clear();
        }
        if (list != null && list.size() > 0) {
            int size = 0;
            for (CtripPassengerModel ctripPassengerModel : list) {
                if (ctripPassengerModel.inforID != 0) {
                    addPassengerItem(ctripPassengerModel);
                    size++;
                    if (size >= salePolicyModel.quantity) {
                        break;
                    }
                }
            }
        } else {
            addEmptyPassenger();
        }
        // A lone row loses its delete button and is re-indexed from 0, matching the one-row state
        // onViewAttached leaves.
        if (addPersonGroup != null && addPersonGroup.getChildCount() == 1
                && addPersonGroup.getChildAt(0) instanceof FlightAddPersonTemplate) {
            ((FlightAddPersonTemplate) addPersonGroup.getChildAt(0)).hideDeleteButton();
            addPersonGroup.refreshTemplateIndex(0);
        }
    }

    @Override
    public void onPassengersSelected(ArrayList<CtripPassengerModel> passengerList) {
        if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            showDisplayPassengers(passengerList);
            savePassengerCache();
        } else if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            updateAddingPassengers(passengerList);
            savePassengerCache();
        }
    }

    /**
     * Builds the list adapter once, on the first call, and then re-renders it on every call. Only
     * the first build fetches card info for the incoming list, and loadPassengerCardInfo skips
     * lists that do not hold exactly one passenger.
     */
    void showDisplayPassengers(ArrayList<CtripPassengerModel> passengerList) {
        boolean isRoundTrip = TripTypeEnum.RT.equals(cacheBean.tripType);
        if (passengerListAdapter == null) {
            passengerListAdapter = new FlightPassengerListView();
            refreshQualificationModel();
            passengerListAdapter.setQualificationCheckModel(getQualificationCheckModel());
            passengerListAdapter
                    .setBottomBannerModifier(new FlightPassengerListView.FlightPassengerListViewModifyBottomBanner() {
                        public void modifyBottomBanner(CharSequence value, ViewGroup viewGroup) {
                        }
                    });
            passengerListAdapter.setPassengerChangeListener(passengerAdapterListener);
            passengerListAdapter.setCardListener(new FlightPassengerListView.FlightPassengerListViewCardListener() {
                // The passenger id passed in is not used; the order model's current list is
                // reloaded instead.
                public void loadCardTypesForPassengerItem(int passengerID) {
                    loadPassengerCardInfo(orderViewModel.passengerListV2);
                }
            });
            loadPassengerCardInfo(passengerList);
        }
        FlightSalePolicyViewModel flightSalePolicyViewModel = orderViewModel.salePolicyModel;
        passengerListAdapter.setData(this, passengerList, goPolicyModel, returnPolicyModel, isRoundTrip,
                cacheBean.departDate, flightSalePolicyViewModel, orderViewModel.availableTickets);
        passengerListAdapter.showIn(passengerListLayout);
        // The state listener hears true for a non-empty list and false for an empty one. It must
        // have been set through setPassengerEditListener before this runs.
        if (passengerList.size() > 0) {
            passengerStateListener.onPassengerStateChanged(true);
        } else {
            passengerStateListener.onPassengerStateChanged(false);
        }
    }

    private void updateAddingPassengers(ArrayList<CtripPassengerModel> passengerList) {
    }

    @Override
    public void setPassengerList(ArrayList<CtripPassengerModel> list) {
        for (CtripPassengerModel ctripPassengerModel : list) {
            ctripPassengerModel.passengerExtendModel.isFrequencyPassenger = false;
            ctripPassengerModel.passengerExtendModel.hasCheckFrequency = false;
        }
    }

    @Override
    public FlightPassengerQualificationCheckModel getQualificationCheckModel() {
        return qualificationCheckModel;
    }

    /**
     * Copies the frequency and government policy flags into the shared qualification model, then
     * sets frequencyAirlines. A one-way itinerary with at least two segments joins the first two
     * airline codes, for example "A1,B2". Any other one-way trip uses the first segment's code,
     * and a round trip joins the first segment code of each leg. With no segments, or a bean of
     * the wrong subtype, it stays "".
     */
    private void refreshQualificationModel() {
        qualificationCheckModel.isFrequency = isPassengerLimitReached();
        qualificationCheckModel.isGovernment = isSubmitEnabled();
        String airlineCodes = "";
        if (cacheBean.tripType == TripTypeEnum.OW && cacheBean instanceof FlightDetailGoCacheBean) {
            if (cacheBean.isItineraryMode && ((FlightDetailGoCacheBean) cacheBean).flightTransitionGoViewModel.flightSegmentList.size() > 1) {
                airlineCodes =
                        ((FlightDetailGoCacheBean) cacheBean).flightTransitionGoViewModel.flightSegmentList.get(0).airlineCode
                                + ","
                                + ((FlightDetailGoCacheBean) cacheBean).flightTransitionGoViewModel.flightSegmentList.get(1).airlineCode;
            } else if (((FlightDetailGoCacheBean) cacheBean).flightTransitionGoViewModel.flightSegmentList.size() > 0) {
                airlineCodes =
                        ((FlightDetailGoCacheBean) cacheBean).flightTransitionGoViewModel.flightSegmentList.get(0).airlineCode;
            }
        } else if (cacheBean.tripType == TripTypeEnum.RT
                && cacheBean instanceof FlightDetailReturnCacheBean) {
            if (((FlightDetailReturnCacheBean) cacheBean).flightTransitionGoViewModel.flightSegmentList.size() > 0
                    && ((FlightDetailReturnCacheBean) cacheBean).flightTransitionReturnViewModel.flightSegmentList.size() > 0) {
                airlineCodes =
                        ((FlightDetailReturnCacheBean) cacheBean).flightTransitionGoViewModel.flightSegmentList.get(0).airlineCode
                                + ","
                                + ((FlightDetailReturnCacheBean) cacheBean).flightTransitionReturnViewModel.flightSegmentList.get(0).airlineCode;
            }
        }
        qualificationCheckModel.frequencyAirlines = airlineCodes;
    }

    @Override
    public boolean isPassengerLimitReached() {
        if (cacheBean != null) {
            if (cacheBean.tripType == TripTypeEnum.OW
                    && cacheBean instanceof FlightDetailGoCacheBean) {
                return ((FlightDetailGoCacheBean) cacheBean).flightTransitionGoViewModel.selectedPolicyModel.isFrequencyPolicy;
            } else if (cacheBean.tripType == TripTypeEnum.RT
                    && cacheBean instanceof FlightDetailReturnCacheBean) {
                return ((FlightDetailReturnCacheBean) cacheBean).flightTransitionGoViewModel.selectedPolicyModel.isFrequencyPolicy
                        || ((FlightDetailReturnCacheBean) cacheBean).flightTransitionReturnViewModel.selectedPolicyModel.isFrequencyPolicy;
            }
        }
        return false;
    }

    @Override
    public boolean isSubmitEnabled() {
        if (cacheBean != null) {
            if (cacheBean.tripType == TripTypeEnum.OW
                    && cacheBean instanceof FlightDetailGoCacheBean) {
                return ((FlightDetailGoCacheBean) cacheBean).flightTransitionGoViewModel.selectedPolicyModel.isGovernmentPolicy;
            } else if (cacheBean.tripType == TripTypeEnum.RT
                    && cacheBean instanceof FlightDetailReturnCacheBean) {
                return ((FlightDetailReturnCacheBean) cacheBean).flightTransitionGoViewModel.selectedPolicyModel.isGovernmentPolicy
                        || ((FlightDetailReturnCacheBean) cacheBean).flightTransitionReturnViewModel.selectedPolicyModel.isGovernmentPolicy;
            }
        }
        return false;
    }

    @Override
    public void refreshPassengerList() {
        // Adding mode asks the template group to refresh its own data; display mode re-renders the
        // order model's list.
        if (this.isEditEnabled()) {
            addPersonGroup.refreshPassengerData();
        } else {
            onPassengersSelected(orderViewModel.passengerListV2);
        }
    }

    @Override
    public String getPassengerTips() {
        String msg = "";
        if (isPassengerLimitReached()) {
            String singleTip = "";
            boolean isAllNormal = true;
            if (isEditEnabled()) {
                // In adding mode, a passenger lacking the frequency flag is named only when the
                // count map holds their inforID with a value of 0 or more. For example, A with
                // count 2 and B already flagged gives the single-passenger text for (A, 2),
                // wrapped in the multi-passenger text with frequencyPolicyCount. If unflagged
                // passengers exist but none is in the map, the generic business-failure text is
                // used.
                boolean hasAbnormal = false;
                for (CtripPassengerModel passengerModel : orderViewModel.passengerListV2) {
                    if (!passengerModel.passengerExtendModel.isFrequencyPassenger) {
                        boolean isFrePsg = qualificationCheckModel.passengerFrequencyCountMap.containsKey(passengerModel.inforID)
                                && qualificationCheckModel.passengerFrequencyCountMap.get(passengerModel.inforID) >= 0;
                        if (isFrePsg) {
                            if (!singleTip.isEmpty()) {
                                singleTip = singleTip + "，";
                            }
                            singleTip =
                                    singleTip
                                            + getResources()
                                            .getString(
                                                    R.string.flight_frequency_single_passenger_error_info,
                                                    FlightPassengerUtil.getPassengerName(passengerModel), qualificationCheckModel.passengerFrequencyCountMap.get(passengerModel.inforID));
                            hasAbnormal = true;
                            isAllNormal = false;
                        } else {
                            isAllNormal = false;
                        }
                    }
                }
                if (!isAllNormal) {
                    if (hasAbnormal) {
                        singleTip =
                                getResources().getString(
                                        R.string.flight_frequency_multi_passenger_error_info,
                                        singleTip, qualificationCheckModel.frequencyPolicyCount);
                    } else {
                        singleTip =
                                getResources().getString(
                                        R.string.flight_frequency_business_fail);
                    }
                }
            } else {
                // In display mode every passenger without the frequency flag is named, joined by
                // "，", and the names are wrapped in the submit-error text.
                for (CtripPassengerModel passengerModel : orderViewModel.passengerListV2) {
                    if (!passengerModel.passengerExtendModel.isFrequencyPassenger) {
                        if (!singleTip.isEmpty()) {
                            singleTip = singleTip + "，";
                        }
                        singleTip = singleTip + FlightPassengerUtil.getPassengerName(passengerModel);
                        isAllNormal = false;
                    }
                }
                if (!isAllNormal) {
                    singleTip =
                            getResources()
                                    .getString(R.string.flight_frequency_submit_error, singleTip);
                }
            }
            if (!isAllNormal) {
                msg = msg + singleTip;
            }
        }
        if (isSubmitEnabled()) {
            String singleTip = "";
            boolean isAllNormal = true;
            // In display mode one passenger without the government flag is enough to use the fixed
            // submit-error text; no names are listed.
            if (!isEditEnabled()) {
                for (CtripPassengerModel passengerModel : orderViewModel.passengerListV2) {
                    if (passengerModel.passengerExtendModel.isGovernmentPassenger) {
                        continue;
                    }
                    isAllNormal = false;
                    break;
                }
                if (!isAllNormal) {
                    singleTip =
                            getResources().getString(R.string.flight_government_submit_error);
                }
            } else {
                boolean hasAbnormal = false;
                // In adding mode a passenger is named when the government result map holds true
                // for their inforID. As with the frequency block, unflagged passengers absent from
                // the map fall back to the business-failure text.
                for (CtripPassengerModel passengerModel : orderViewModel.passengerListV2) {
                    if (!passengerModel.passengerExtendModel.isGovernmentPassenger) {
                        boolean isGovPsg =
                                qualificationCheckModel.passengerGovernmentResultMap.containsKey(passengerModel.inforID)
                                        && qualificationCheckModel.passengerGovernmentResultMap.get(passengerModel.inforID);
                        if (isGovPsg) {
                            if (!singleTip.isEmpty()) {
                                singleTip = singleTip + "，";
                            }
                            singleTip = singleTip + FlightPassengerUtil.getPassengerName(passengerModel);
                            hasAbnormal = true;
                            isAllNormal = false;
                        } else {
                            isAllNormal = false;
                        }
                    }
                }
                if (!isAllNormal) {
                    if (hasAbnormal) {
                        singleTip =
                                getResources()
                                        .getString(
                                                R.string.flight_government_multi_passenger_error_info,
                                                singleTip);
                    } else {
                        singleTip =
                                getResources().getString(
                                        R.string.flight_government_business_fail);
                    }
                }
            }
            if (!isAllNormal) {
                if (!msg.isEmpty()) {
                    msg = msg + "\n";
                }
                msg = msg + singleTip;
            }
        }
        return msg;
    }

    /**
     * Opens the edit screen with this fragment as target (request code 0), so its result comes
     * back here. Needs an attached activity. The return-leg card list is only bundled for round
     * trips. The ticket declaration always comes from the go leg's policy, read from the subtype
     * the trip type implies.
     */
    void openPersonEdit(boolean isAdd, CtripPassengerModel person) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cantIdCardList",
                FlightUtil.getCantIdCardList(orderViewModel.salePolicyModel.supportIDList));
        bundle.putBoolean("isAdd", isAdd);
        bundle.putSerializable("passengerCardListForGo", cacheBean.airlinePassengerCardListGo);
        if (!isOneWayTrip())
            bundle.putSerializable("passengerCardListForReturn",
                    cacheBean.airlinePassengerCardListReturn);
        bundle.putBoolean("key_is_tibet", cacheBean.isTibetFlight);
        bundle.putSerializable("PersonModel", person);
        bundle.putSerializable("key_ticket_delare",
                isOneWayTrip() ?
                        ((FlightDetailGoCacheBean) cacheBean).flightTransitionGoViewModel.selectedPolicyModel.childBabyTicketDesc :
                        ((FlightDetailReturnCacheBean) cacheBean).flightTransitionGoViewModel.selectedPolicyModel.childBabyTicketDesc);
        bundle.putSerializable("key_passenger_model", getQualificationCheckModel());
        PersonEditViewForFlightV2 v2Fragment = PersonEditViewForFlightV2.newInstance(bundle);
        v2Fragment.setTargetFragment(this, 0);
        CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(),
                v2Fragment, v2Fragment.getTagName());
    }

    /**
     * Opens the saved-passenger picker. The pick limit is salePolicyModel.quantity when the go
     * policy is in waiting (0 if there is no sale policy), and 9 otherwise. The current selection,
     * card lists, unsupported ID list, departure date and already-confirmed names go in the
     * bundle, and bIncludeAll is not read.
     */
    void openPersonList(boolean bIncludeAll) {
        Bundle bundle = new Bundle();
        boolean TServicePsgInWaiting = goPolicyModel.tagInfoModel.isInWaiting;
        int limitnum = TServicePsgInWaiting ? getPassengerLimit() : 9;
        bundle.putSerializable("PersonList", orderViewModel.passengerListV2);
        bundle.putSerializable("passengerCardListForGo", cacheBean.airlinePassengerCardListGo);
        if (!isOneWayTrip())
            bundle.putSerializable("passengerCardListForReturn",
                    cacheBean.airlinePassengerCardListReturn);
        bundle.putSerializable("cantIdCardList",
                FlightUtil.getCantIdCardList(orderViewModel.salePolicyModel.supportIDList));
        bundle.putSerializable("key_passenger_model", getQualificationCheckModel());
        bundle.putInt("limitNum", limitnum);
        bundle.putString("depart_date", cacheBean.departDate);
        bundle.putBoolean("key_is_tibet", cacheBean.isTibetFlight);
        bundle.putBoolean("key_is_InWaiting", TServicePsgInWaiting);
        bundle.putSerializable("key_ticket_delare",
                isOneWayTrip() ?
                        ((FlightDetailGoCacheBean) cacheBean).flightTransitionGoViewModel.selectedPolicyModel.childBabyTicketDesc :
                        ((FlightDetailReturnCacheBean) cacheBean).flightTransitionGoViewModel.selectedPolicyModel.childBabyTicketDesc);
        bundle.putString("TAG_ALREADY_CONFIRM_NAME_PASSENGERS",
                cacheBean.getAlreadyConfirmNamePassengers());
        PersonListForFlight personListForFlight = PersonListForFlight.newInstance(bundle);
        personListForFlight.setTargetFragment(this, 0);
        CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(),
                personListForFlight, personListForFlight.getTagName());
    }

    private boolean isChineseName(CtripPassengerModel model) {
        // Needs a non-empty display name whose first character PersonUtil.isFirstChCnStr reports
        // as Chinese (returns 1).
        return model != null &&
                !StringUtil.emptyOrNull(FlightPassengerUtil.getPassengerName(model)) &&
                PersonUtil.isFirstChCnStr(FlightPassengerUtil.getPassengerName(model)) == 1;
    }

    @Override
    public boolean validatePassengers(ArrayList<CtripPassengerModel> passengerModelsList,
                                      boolean skip_special, boolean skip_call_title, boolean skip_price_warning) {
        boolean bIsValid = true;
        int listSize = passengerModelsList.size();
        CtripPassengerModel currentPassengerModel = null;
        if (!skip_special) {
            StringBuffer strNames = new StringBuffer();
            for (int i = 0; i < listSize; i++) {
                currentPassengerModel = passengerModelsList.get(i);
                // Passengers are listed as "第N登机人" ("passenger N") with a 1-based index. One is
                // flagged when the name is Chinese and StringUtil.isConSpeCharacters returns
                // false.
                if (isChineseName(currentPassengerModel)
                        && !StringUtil.isConSpeCharacters(FlightPassengerUtil.getPassengerName(currentPassengerModel))) {
                    if (strNames.length() > 0) {
                        strNames.append("\n");
                    }
                    strNames.append("第").append(i + 1).append("登机人");
                }
            }
            if (strNames.length() > 0) {
                strNames.append("\n").append("您的中文姓名中含有特殊字符");
                showExcuteDialog("", strNames.toString(), "", "", true, true,
                        "click_tag_for_excute_5");
                return false;
            }
        }
        if (!skip_call_title) {
            StringBuffer strNames = new StringBuffer();
            for (int i = 0; i < listSize; i++) {
                currentPassengerModel = passengerModelsList.get(i);
                String name = FlightPassengerUtil.getPassengerName(currentPassengerModel);
                // Flags Chinese names containing 先生, 小姐, 太太 or 夫人 (Mr., Miss, Mrs., Madam), asking
                // the user to confirm the name matches the ID document.
                if (isChineseName(currentPassengerModel)
                        && (name.contains("先生") || name.contains("小姐")
                        || name.contains("太太") || name.contains("夫人"))) {
                    if (strNames.length() > 0) {
                        strNames.append("\n");
                    }
                    strNames.append("第").append(i + 1).append("登机人");
                }
            }
            if (strNames.length() > 0) {
                strNames.append("\n").append("您的中文姓名中含有称谓，请确认是否为您证件上的姓名");
                showExcuteDialog("", strNames.toString(), "", "", true, true,
                        "click_tag_for_excute_7");
                return false;
            }
        }
        if (!skip_price_warning) {
            String strWarning = buildPassengerWarning(passengerModelsList);
            if (!StringUtil.emptyOrNull(strWarning)) {
                // This dialog cannot be dismissed by back or by tapping outside. Its confirm text
                // follows getNextButtonText, and confirming re-runs validation with every check
                // skipped.
                showExcuteDialog("", strWarning, getNextButtonText(), "取消", false, false,
                        "click_tag_for_excute_9");
                return false;
            }
        }
        return bIsValid;
    }

    private String getNextButtonText() {
        // "下一步" (next step) when a confirm page follows, "去支付" (go to pay) otherwise.
        return this.cacheBean.isGoToConfirmPage ? "下一步" : "去支付";
    }


    @Override
    public ArrayList<CtripPassengerModel> getPassengersForSubmit() {
        ArrayList<CtripPassengerModel> models = null;
        if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin) {
        }
        models = new ArrayList<CtripPassengerModel>();
        models = (ArrayList<CtripPassengerModel>) mDataMaps.get("lastPassengerList");
        return models;
    }

    /**
     * Runs only for a list of exactly one passenger. The new token is handed to cancelOtherSession
     * under SESSION_FILL_PERSON_CARD before sending. PassengerRefreshCallback refreshes the
     * passenger's cards once, whether the request succeeds or fails.
     */
    private void loadPassengerCardInfo(ArrayList<CtripPassengerModel> passengerList) {
        if (passengerList.size() == 1) {
            final CtripPassengerModel passengerModel = passengerList.get(0);
            final SenderResultModel sendCardListModel = IntFlightOrderSender.getInstance()
                    .sendPersonAirlinePassengerCardList(passengerModel.inforID);
            cancelOtherSession("SESSION_FILL_PERSON_CARD", sendCardListModel.getToken());
            CtripBussinessExchangeModel.BussinessSendModelBuilder bussinessSendModelBuilder =
                    new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                            sendCardListModel);
            bussinessSendModelBuilder.setbShowCover(false).addServerInterface(
                    new PassengerRefreshCallback(this, passengerModel));
            if (getActivity() != null) {
                CtripServerManager.getTargetNow(bussinessSendModelBuilder.create(), this,
                        (CtripBaseActivityV2) getActivity());
            }
        }
    }

    /**
     * Does nothing until the display adapter exists. It merges both legs' converted card lists
     * into the passenger through DispatchEditDialogButtons and then re-renders the list.
     */
    void refreshPassengerCards(CtripPassengerModel psgCard) {
        if (passengerListAdapter != null) {

            DispatchEditDialogButtons.fillPassengerCards(psgCard,
                    DispatchEditDialogButtons.convertCardList(cacheBean.airlinePassengerCardListGo),
                    DispatchEditDialogButtons.convertCardList(cacheBean.airlinePassengerCardListReturn));
            passengerListAdapter.showIn(passengerListLayout);
        }
    }

    @Override
    public ArrayList<CtripPassengerModel> getPassengerList() {
        boolean isLogged = false;
        // isLogged is true for every status except non-member login, logged out included.
        if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin) {
            isLogged = true;
        }
        ArrayList<CtripPassengerModel> localPassengers = PassengerCacheManager.getInstance().getPassengers();
        ArrayList<CtripPassengerModel> lastPassengers = new ArrayList<CtripPassengerModel>();
        lastPassengers = filterLastPassengers(localPassengers, isLogged);
        if (lastPassengers != null && lastPassengers.size() > 0) {
            return lastPassengers;
        }
        if (isLogged) {
            lastPassengers = new ArrayList<CtripPassengerModel>();
            if (localPassengers != null && localPassengers.size() >= 1) {
                if (localPassengers.size() == 1) {
                    CtripPassengerModel passenger = localPassengers.get(0);
                    if (isValidLastPassenger(passenger)) {
                        lastPassengers.add(passenger);
                        return lastPassengers;
                    }
                }
                UserInfoViewModel userInfo = SessionCache.getInstance().getUserInfoViewModel();
                String userName = userInfo == null ? "" : userInfo.userName;
                if (!StringUtil.emptyOrNull(userName)) {
                    for (CtripPassengerModel passenger : localPassengers) {
                        if (passenger == null) {
                            continue;
                        }
                        if (userName.equalsIgnoreCase(passenger.nameCN)
                                || userName.equalsIgnoreCase(passenger.nameEN)) {
                            if (isValidLastPassenger(passenger)) {
                                lastPassengers.add(passenger);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return lastPassengers;
    }

    /**
     * Has a side effect: when the passenger's current ID card is missing or idValidFlightCert does
     * not return 1 for it, it is replaced by the first card idCardFilter keeps, or by an empty
     * card. The passenger is valid when getQualificationMessage then returns null or "".
     */
    private boolean isValidLastPassenger(CtripPassengerModel passenger) {
        if (passenger != null) {
            ArrayList<IDCardChildModel> tmp_cards = new ArrayList<IDCardChildModel>();
            boolean isValidCard = false;
            tmp_cards =
                    PersonUtil.getInstance().idCardFilter(passenger.iDCardOperateItemList,
                            153);
            if (passenger.idCardChildModel == null) {
                isValidCard = false;
            } else {
                isValidCard =
                        PersonUtil.getInstance().idValidFlightCert(
                                passenger.idCardChildModel.iDCardType) == 1 ? true : false;
            }
            if (!isValidCard) {
                if (tmp_cards.size() > 0) {
                    passenger.idCardChildModel = tmp_cards.get(0);
                } else {
                    passenger.idCardChildModel = new IDCardChildModel();
                }
            }
            if (StringUtil.emptyOrNull(getQualificationMessage(passenger))) {
                return true;
            }
        }
        return false;
    }

    String getQualificationMessage(CtripPassengerModel passenger) {
        // Runs the full check with neither the age nor the name skipped.
        return getVerifyErrorMessage(false, false, passenger);
    }

    @Override
    public String getVerifyErrorMessage(boolean skip_age, boolean skip_name,
                                        CtripPassengerModel passenger) {
        // Both ticket flags default to true and are only narrowed by the sale policy once the
        // display adapter has been built. An adult ticket counts as allowed when either adult or
        // child tickets are.
        boolean allowAdultTicket = true;
        boolean allowBabyTicket = true;
        String goDate = cacheBean.departDate;
        String returnDate = cacheBean.returnDate;
        if (passengerListAdapter != null) {
            allowAdultTicket =
                    salePolicyModel.isAllowAdultTicket() || salePolicyModel.isAllowChildTicket();
            allowBabyTicket = salePolicyModel.isSupportBabyBuy();
        }
        return FlightPersonUtil.verifyPersonForFlight(skip_age, skip_name, passenger,
                orderViewModel.salePolicyModel.supportIDList, goDate, returnDate, allowAdultTicket,
                allowBabyTicket, cacheBean.isTibetFlight, 0, cacheBean.tripType);
    }

    /**
     * Reads the stored "lastPassengerList"; any other type, or no entry, yields an empty list.
     * Logged-in users get just the valid subset. For non-members the valid subset is also merged
     * into the local passenger cache.
     */
    private ArrayList<CtripPassengerModel> filterLastPassengers(
            ArrayList<CtripPassengerModel> localPassengers, boolean islogged) {
        ArrayList<CtripPassengerModel> lastPassengers = new ArrayList<CtripPassengerModel>();
        Object object = mDataMaps.get("lastPassengerList");
        if (object != null && object instanceof ArrayList) {
            lastPassengers = (ArrayList<CtripPassengerModel>) object;
        }
        ArrayList<CtripPassengerModel> validpassengers = new ArrayList<CtripPassengerModel>();
        if (islogged) {
            for (CtripPassengerModel passenger : lastPassengers) {
                if (isValidLastPassenger(passenger)) {
                    validpassengers.add(passenger);
                }
            }
        } else {
            if (lastPassengers != null && lastPassengers.size() > 0) {
                for (CtripPassengerModel passenger : lastPassengers) {
                    if (isValidLastPassenger(passenger)) {
                        validpassengers.add(passenger);
                    }
                }
                mergeLastPassengers(validpassengers);
            }
        }
        return validpassengers;
    }

    /**
     * Puts the last passengers at the front of the local list. For each one, at most one local
     * entry with the same inforID is removed first. Example: local [A(1), B(2)] with last [B'(2)]
     * becomes [B', A]. A null element ends the removal loop early.
     */
    private void mergeLastPassengers(ArrayList<CtripPassengerModel> lastPassengers) {
        ArrayList<CtripPassengerModel> localPassengers = PassengerCacheManager.getInstance().getPassengers();
        if (localPassengers == null) {
            localPassengers = new ArrayList<CtripPassengerModel>();
        }
        if (lastPassengers == null || lastPassengers.size() < 1) {
            return;
        }
        for (CtripPassengerModel lastPassenger : lastPassengers) {
            if (lastPassenger == null) {
                break;
            }
            if (localPassengers.size() > 0) {
                // 去掉本地缓存中相同的常用乘机人
                CtripPassengerModel tempPassenger = null;
                Iterator<CtripPassengerModel> iterator = localPassengers.iterator();
                while (iterator.hasNext()) {
                    tempPassenger = iterator.next();
                    if (tempPassenger != null) {
                        if (tempPassenger.inforID == lastPassenger.inforID) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        }
        localPassengers.addAll(0, lastPassengers);
    }

    @Override
    public boolean isAddEnabled() {
        boolean result = true;
        // Validation follows the mode: display mode checks the chosen list, adding mode checks the
        // templates.
        if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            result = validateDisplayPassengers();
        } else if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            result = validateAddingPassengers();
        }
        return result;
    }

    @Override
    public ArrayList<CtripPassengerModel> getSelectedPassengers() {
        if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            // Only adding mode has a selection to return; display mode returns null.
            return addPersonGroup.getValidPassengerList();
        } else if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            return null;
        }
        return null;
    }

    @Override
    public int getChildCount() {
        if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            // Adding mode returns the group's passenger price sum, truncated to an int; display
            // mode returns -1.
            return (int) addPersonGroup.getPassengerPriceSum();
        } else if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            return -1;
        }
        return -1;
    }

    @Override
    public int getInfantCount() {
        if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            // Adding mode returns the group's ticket price, truncated to an int; display mode
            // returns -1.
            return (int) addPersonGroup.getPassengerTicketPrice();
        } else if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            return -1;
        }
        return -1;
    }

    @Override
    public int getAdultCount() {
        int adultCount = 0;
        if (addPersonGroup != null) {
            // Counts the template rows in the group in either mode; 0 before the group is bound.
            adultCount = addPersonGroup.getChildCount();
        }
        return adultCount;
    }

    @Override
    public void resetSelection() {
        if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            addPersonGroup.resetCount();
        }
    }

    @Override
    public void onCountChanged(int adultCount, int childCount, int totalCount, int currentProductType) {
        // The state listener always hears false first and then true when the order list is not
        // empty, so it gets two calls in that case. The counts are forwarded unchanged and the tip
        // text is refreshed from the adding group.
        passengerStateListener.onPassengerStateChanged(false);
        if (orderViewModel.passengerListV2 != null && orderViewModel.passengerListV2.size() > 0) {
            passengerStateListener.onPassengerStateChanged(true);
        }
        if (passengerChangeListener != null) {
            passengerChangeListener.onPassengerCountChanged(adultCount, childCount, totalCount,
                    currentProductType);
        }
        addPersonTipsText.setText(addPersonGroup.getAddingModePassengerTips());
    }

    public boolean validateDisplayPassengers() {
        boolean result = false;
        // Needs at least one passenger, otherwise the add row is marked selected and a toast asks
        // for a passenger. Only a one-way youth product adds the age check. Round trips and
        // non-youth products clear the row's selected state on success.
        final ArrayList<CtripPassengerModel> passengerList = orderViewModel.passengerListV2;
        if (passengerList != null && passengerList.size() >= 1) {
            if (isOneWayTrip()) {
                boolean isYouth =
                        ((FlightDetailGoCacheBean) cacheBean).flightTransitionGoViewModel.selectedPolicyModel.tagInfoModel.isYouth;
                if (!isYouth || isYouthAgeValid(passengerList)) {
                    result = true;
                    // a youth product keeps the current selection state when the ages are valid
                    if (!isYouth) {
                        addPersonLayout.setSelected(false);
                    }
                } else {
                    addPersonLayout.setSelected(true);
                    // When the cartridge view model has no youth message, a default text is used:
                    // the student offer is only for students aged 18 to 24.
                    showSingleDialog(CtripBaseApplication.getInstance()
                            .getString(2131299687), StringUtil
                            .emptyOrNull(cacheBean.cartridViewModel.youthMsg) ? "学生特惠产品，仅支持18~24岁之间的学生预定。请核对修改乘机人信息后继续" : cacheBean.cartridViewModel.youthMsg,
                            "知道了", false, true, "tag_youth_dialog");
                }
            } else {
                result = true;
                addPersonLayout.setSelected(false);
            }
        } else {
            addPersonLayout.setSelected(true);
            CommonUtil.showToast(DispatchEditDialogButtons
                    .getString(R.string.flight_f3_text_add_passenger));
        }
        return result;
    }

    public boolean validateAddingPassengers() {// <2>添加乘机人输入验证
        // Validation is told to treat the form as untouched when nothing has ever been typed. Only
        // on success does the order model's list become the group's valid passengers.
        boolean result = addPersonGroup.verifyGroupPassengerInfo(!addPersonGroup.hasEverInputInfo());
        if (result) {
            orderViewModel.passengerListV2 = addPersonGroup.getValidPassengerList();
        }
        return result;
    }

    @Override
    public boolean shouldShowTips(boolean vaildByBtn) {
        boolean result = false;
        // Same as validateAddingPassengers, except the caller chooses the verification flag.
        result = addPersonGroup.verifyGroupPassengerInfo(vaildByBtn);
        if (result) {
            orderViewModel.passengerListV2 = addPersonGroup.getValidPassengerList();
        }
        return result;
    }

    /**
     * youthAgeLimit must be two numeric parts split by ";", such as "18;24". A missing or
     * malformed limit, an empty departure date or an empty list returns true, so the youth check
     * passes. Bounds are the departure date with its year moved back: for "18;24" and departure
     * year Y, start falls in year Y-18 and end in year Y-25, keeping month and day. Birthdays are
     * compared at month precision, and one failing passenger rejects the whole list.
     */
    private boolean isYouthAgeValid(ArrayList<CtripPassengerModel> passengerList) {
        if (!StringUtil.emptyOrNull(cacheBean.cartridViewModel.youthAgeLimit)
                && !StringUtil.emptyOrNull(cacheBean.departDate) && passengerList != null
                && passengerList.size() > 0) {
            String[] aIdCardTypeBeans = cacheBean.cartridViewModel.youthAgeLimit.split(";");
            if (aIdCardTypeBeans.length == 2 && 1 == StringUtil.isNumString(aIdCardTypeBeans[0])
                    && 1 == StringUtil.isNumString(aIdCardTypeBeans[1])) {
                for (CtripPassengerModel passengerModel : passengerList) {
                    String sBirthday = passengerModel.birthday;
                    Calendar calendar_airDate =
                            DateUtil.getCalendarByDateStr(cacheBean.departDate);
                    int currYear = calendar_airDate.get(Calendar.YEAR);
                    Calendar calendar_start = Calendar.getInstance();
                    Calendar calendar_end = Calendar.getInstance();
                    calendar_start.setTimeInMillis(calendar_airDate.getTimeInMillis());
                    calendar_end.setTimeInMillis(calendar_airDate.getTimeInMillis());
                    calendar_start.set(Calendar.YEAR,
                            currYear - Integer.parseInt(aIdCardTypeBeans[0]));
                    // The extra -1 keeps passengers of the upper age itself valid: for "18;24", a
                    // departure year of Y puts the bound in year Y-25.
                    calendar_end.set(Calendar.YEAR,
                            currYear - Integer.parseInt(aIdCardTypeBeans[1]) - 1);
                    Long start =
                            DateUtil.compareCalendarByLevel(
                                    DateUtil.getCalendarByDateStr(sBirthday), calendar_start,
                                    Calendar.MONTH);
                    Long end =
                            DateUtil.compareCalendarByLevel(
                                    DateUtil.getCalendarByDateStr(sBirthday), calendar_end,
                                    Calendar.MONTH);
                    // A positive comparison with the start bound, or a non-positive one with the
                    // end bound, rejects the passenger and the whole list at once.
                    if (start > 0 || end <= 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public int getMaxPassengerCount(int iPsgType) {
        int result = 0;
        // Each count and limit getter below uses the same dispatch: the list adapter in display
        // mode, the template group in adding mode, and the adapter otherwise.
        if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            result = passengerListAdapter.getMaxCount(iPsgType);
        } else if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            result = addPersonGroup.getMaxCount(iPsgType);
        } else {
            result = passengerListAdapter.getMaxCount(iPsgType);
        }
        return result;
    }

    @Override
    public int getPassengerCountForType(int passengerType, int ticketType) {
        int result = 0;
        if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            result = passengerListAdapter.getCountForType(passengerType, ticketType);
        } else if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            result = addPersonGroup.getCountForType(passengerType, ticketType);
        } else {
            result = passengerListAdapter.getCountForType(passengerType, ticketType);
        }
        return result;
    }

    @Override
    public int getPassengerLimitForType(int passengerType, int ticketType) {
        int result = 0;
        if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            result = passengerListAdapter.getLimitForType(passengerType, ticketType);
        } else if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            result = addPersonGroup.getLimitForType(passengerType, ticketType);
        } else {
            result = passengerListAdapter.getLimitForType(passengerType, ticketType);
        }
        return result;
    }

    @Override
    public int getPassengerRemainingCount(int passengerType, int ticketType) {
        int result = 0;
        if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            result = passengerListAdapter.getRemainingCount(passengerType, ticketType);
        } else if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            result = addPersonGroup.getRemainingCount(passengerType, ticketType);
        } else {
            result = passengerListAdapter.getRemainingCount(passengerType, ticketType);
        }
        return result;
    }

    @Override
    public int getMinPassengerCount(int passengerType) {
        int result = 0;
        if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            result = passengerListAdapter.getMinCount(passengerType);
        } else if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            result = addPersonGroup.getMinCount(passengerType);
        } else {
            result = passengerListAdapter.getMinCount(passengerType);
        }
        return result;
    }

    @Override
    public int getPassengerTypeLimit(int passengerType) {
        int result = 0;
        if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            result = passengerListAdapter.getTypeLimit(passengerType);
        } else if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            result = addPersonGroup.getTypeLimit(passengerType);
        } else {
            result = passengerListAdapter.getTypeLimit(passengerType);
        }
        return result;
    }

    @Override
    public FlightPassengerListView getPassengerListView() {
        return passengerListAdapter;
    }

    @Override
    public FlightAddPersonTemptGroup getPersonTempGroup() {
        return addPersonGroup;
    }

    public View getCustomerView(String tag) {
        // Only tag_customer_view_2 is answered; it stretches the stored view to match its parent.
        // Any other tag gets null.
        View theView = null;
        if ("tag_customer_view_2".equalsIgnoreCase(tag)) {
            if (customerView != null) {
                customerView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            theView = customerView;
        }
        return theView;
    }

    private int getPassengerLimit() {
        FlightSalePolicyViewModel model = orderViewModel.salePolicyModel;
        // 0 when the order has no sale policy.
        return model != null ? model.quantity : 0;
    }

    private boolean isOneWayTrip() {
        return TripTypeEnum.OW.equals(cacheBean.tripType);
    }

    @Override
    public void onPassengerChanged(CtripPassengerModel model, int position) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            CtripActionLogUtil.logCode("c_delete_passenger");
            orderViewModel.passengerListV2.remove(position);
            passengerListAdapter.showIn(passengerListLayout);
            if (orderViewModel.passengerListV2.size() > 0) {
                passengerStateListener.onPassengerStateChanged(true);
            } else {
                passengerStateListener.onPassengerStateChanged(false);
            }
            savePassengerCache();
        }
    }

    @Override
    public void clearPassengers() {
        if (displayType == PassengerListDisplayType.DISPLAY_TYPE) {
            passengerListAdapter.showIn(passengerListLayout);
        } else if (displayType == PassengerListDisplayType.ADDING_TYPE) {
            // Adding mode refreshes the templates, takes the valid passengers as the new order
            // list and, when there are any, reports fresh counts with the product type derived
            // from that list.
            addPersonGroup.refreshPassengerData();
            orderViewModel.passengerListV2 = getSelectedPassengers();
            if (orderViewModel.passengerListV2 != null && orderViewModel.passengerListV2.size() > 0) {
                int currentProductType =
                        DispatchEditDialogButtons.getProductType(orderViewModel.passengerListV2, 0);
                onCountChanged(getChildCount(), getInfantCount(), orderViewModel.passengerListV2.size(), currentProductType);
            }
        }
    }

    @Override
    public void setCustomerView(CustomerView customerView) {
        this.customerView = customerView;
        // A non-null view is registered under tag_customer_view_2 and shown right away;
        // getCustomerView answers the dialog for that tag.
        if (customerView != null) {
            customerView.setDialogInfo(getFragmentManager(), "tag_customer_view_2");
            showDialogWithTag("tag_customer_view_2");
        }
    }

    public void savePassengerCache() {
        if (cacheBean != null) {
            cacheBean.savePassenger();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Adding mode writes the group's current person list back into the order model and saves
        // it, so edits survive leaving the screen. Any exception is printed and swallowed so
        // onStop always completes.
        try {
            if (displayType == PassengerListDisplayType.ADDING_TYPE) {
                if (orderViewModel != null && cacheBean != null) {
                    orderViewModel.passengerListV2 = addPersonGroup.getPersonList();
                    cacheBean.savePassenger();
                }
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
     * Tag 4 dials the number from ChannelManageUtil. Tags 5 and 6 re-run validation skipping only
     * the special character check, and tag 7 skips the special character and title checks. Tag 9
     * skips all three checks. Every re-run submits through the parent only on
     * success. tag_delete_person removes the item stored by onViewDetached.
     */
    public void onPositiveBtnClick(String tag) {
        if (!StringUtil.emptyOrNull(tag)) {
            if ("click_tag_for_excute_4".equalsIgnoreCase(tag)) {
                CallUtil.makeCall((CtripBaseActivityV2) getActivity(),
                        ChannelManageUtil.getTelNumberStr(), null, PageCode);
            } else if ("click_tag_for_excute_5".equalsIgnoreCase(tag)) {
                if (validatePassengers(orderViewModel.passengerListV2, true, false, false)) {
                    notifyParentSubmit();
                }
            } else if ("click_tag_for_excute_6".equalsIgnoreCase(tag)) {
                if (validatePassengers(orderViewModel.passengerListV2, true, false, false)) {
                    notifyParentSubmit();
                }
            } else if ("click_tag_for_excute_7".equalsIgnoreCase(tag)) {
                if (validatePassengers(orderViewModel.passengerListV2, true, true, false)) {
                    notifyParentSubmit();
                }
            } else if ("click_tag_for_excute_9".equalsIgnoreCase(tag)) {
                if (validatePassengers(orderViewModel.passengerListV2, true, true, true)) {
                    notifyParentSubmit();
                }
            } else if ("tag_delete_person".equalsIgnoreCase(tag)) {
                // The parked view goes to onViewAttached, which performs the removal.
                onViewAttached(pendingDeleteView);
            }
        }
    }

    public void onNegtiveBtnClick(String tag) {
    }

    private void notifyParentSubmit() {
        // Submission only happens when the parent fragment is a FlightOrderFragment; otherwise
        // confirming does nothing more.
        if (getParentFragment() != null && getParentFragment() instanceof FlightOrderFragment) {
            ((FlightOrderFragment) getParentFragment()).goSubmitOrder();
        }
    }

    public void showDialogWithTag(String tag) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder modelBuilder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                        CtripDialogType.CUSTOMER, tag);
        // The custom dialog can be closed with back or by tapping outside.
        modelBuilder.setTag(tag).setBackable(true).setSpaceable(true);
        CtripDialogExchangeModel modelFor2Buttons = modelBuilder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), modelFor2Buttons, this,
                (CtripBaseActivityV2) getActivity());
    }

    void showDialogByText(String warning, String tag) {
        // Null or empty warnings show nothing. A warning ending in the "excute" marker has every
        // occurrence of the marker stripped and is shown with a call-support button tagged
        // click_tag_for_excute_4, which makes the call. For example "Sold out excute" is shown as
        // "Sold out ". Any other warning becomes a single-button dialog under the caller's tag.
        if (!StringUtil.emptyOrNull(warning)) {
            if (warning.endsWith("excute")) {
                showExcuteDialog("", warning.replace("excute", ""), "致电星途客服", "知道了", true, true,
                        "click_tag_for_excute_4");
            } else {
                showSingleDialog(CtripBaseApplication.getInstance()
                        .getString(2131299687), warning, "", true, true, tag);
            }
        }
    }

    public void showExcuteDialog(String title, String message, String btn1, String btn2,
                                 boolean space, boolean backable, String tag) {
        if (tag == null) {
            tag = "";
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder modelBuilder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                        CtripDialogType.EXCUTE, tag);
        if (!StringUtil.emptyOrNull(title)) {
            modelBuilder.setDialogContext(title + "\n" + message);
        } else {
            modelBuilder.setDialogContext(message);
        }
        modelBuilder.setTag(tag);
        modelBuilder.setBackable(backable);
        modelBuilder.setPostiveText(btn1);
        modelBuilder.setNegativeText(btn2);
        modelBuilder.setSpaceable(space);
        CtripDialogExchangeModel modelFor2Buttons = modelBuilder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), modelFor2Buttons, this, null);
    }

    final void showSingleDialog(String title, String message, String btnText, boolean space,
                          boolean backable, String tag) {
        if (tag == null) {
            tag = "";
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder modelBuilder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                        CtripDialogType.SINGLE, tag);
        modelBuilder.setTag(tag);
        modelBuilder.setDialogContext(message);
        modelBuilder.setBackable(backable);
        modelBuilder.setDialogTitle(title);
        modelBuilder.setSingleText(btnText);
        modelBuilder.setSpaceable(space);
        CtripDialogExchangeModel modelForSingle = modelBuilder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), modelForSingle, this, null);
    }

    public String buildPassengerWarning(ArrayList<CtripPassengerModel> passengers) {
        // Returns null for a null or empty list. It returns "" when no passenger has a warning
        // code, or when none of the matching passengers has a name. Otherwise the first non-zero
        // code is used, and every passenger with that same code is named inside 【】, joined by ",",
        // Chinese name first. Example: two children with code 1 give "【A,B】 " plus the code-1 text
        // (child on an adult ticket because this fare has no child ticket).
        String strWarning = "";
        if (passengers == null || passengers.size() <= 0) {
            strWarning = null;
        } else {
            int ticketType = findBestTicketType(passengers);
            if (ticketType <= 0) {
                strWarning = "";
            } else {
                for (CtripPassengerModel passenger : passengers) {
                    int tempType = getTicketTypeCode(passenger);
                    if (tempType == ticketType) {
                        if (StringUtil.emptyOrNull(strWarning)) {
                            if (!StringUtil.emptyOrNull(passenger.nameCN)) {
                                strWarning = strWarning + "【" + passenger.nameCN;
                            } else if (!StringUtil.emptyOrNull(passenger.nameEN)) {
                                strWarning = strWarning + "【" + passenger.nameEN;
                            }
                        } else {
                            if (!StringUtil.emptyOrNull(passenger.nameCN)) {
                                strWarning = strWarning + "," + passenger.nameCN;
                            } else if (!StringUtil.emptyOrNull(passenger.nameEN)) {
                                strWarning = strWarning + "," + passenger.nameEN;
                            }
                        }
                    }
                }
                if (!StringUtil.emptyOrNull(strWarning)) {
                    strWarning = strWarning + "】 ";
                    // Codes 1 and 2 are children on adult tickets. Codes 3 and 6 are infants on
                    // child tickets, and codes 4 and 5 are infants on adult tickets. The text in
                    // brackets gives the fare reason for each.
                    switch (ticketType) {
                        case 1:
                            strWarning =
                                    strWarning
                                            + "是儿童，购买了成人票。(该价格不支持购买儿童票)";
                            break;
                        case 2:
                            strWarning = strWarning
                                    + "是儿童，购买了成人票。(成人票含税价比儿童票更便宜)";
                            break;
                        case 3:
                            strWarning = strWarning
                                    + "是婴儿，购买了儿童票。(该价格不支持购买婴儿票，且儿童票含税价比成人票更便宜)";
                            break;
                        case 4:
                            strWarning =
                                    strWarning
                                            + "是婴儿，购买了成人票。(该价格不支持购买儿童婴儿票)";
                            break;
                        case 5:
                            strWarning =
                                    strWarning
                                            + "是婴儿，购买了成人票。(该价格不支持购买婴儿票，且成人票含税价比儿童票更便宜)";
                            break;
                        case 6:
                            strWarning = strWarning
                                    + "是婴儿，购买了儿童票。(该价格不支持购买婴儿票，且成人票价不适用儿童婴儿)";
                            break;
                    }
                }
            }
        }
        return strWarning;
    }

    private int findBestTicketType(ArrayList<CtripPassengerModel> passengers) {
        // Returns the first non-zero code in list order, skipping nulls; 0 when none has one and
        // -1 for a null or empty list.
        if (passengers != null && passengers.size() > 0) {
            int tempType = 0;
            for (CtripPassengerModel passenger : passengers) {
                if (passenger != null) {
                    tempType = getTicketTypeCode(passenger);
                    if (tempType != 0) {
                        return tempType;
                    }
                }
            }
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Infants are checked before children, and only ticket types 0 and 1 are examined. For an
     * infant on type 0: code 4 when the policy allows only an adult ticket, code 5 when a child
     * ticket is also allowed and the adult type wins getMinBabyPriceType. On type 1: code 3 when
     * child and adult are allowed and the child type wins, code 6 when only a child ticket is
     * allowed. For a child on type 0: code 1 when there are adult but no child tickets, code 2
     * when adult tickets are allowed and the adult type wins.
     */
    private int getTicketTypeCode(CtripPassengerModel passenger) {
        int warningType = 0;
        if (FlightPassengerUtil.isInfant(passenger, cacheBean.departDate)) {
            if (passenger.passengerExtendModel.flightTicketType == 0) {
                if (!salePolicyModel.isAllowBabyBuyChild()
                        && !salePolicyModel.isAllowBabyTicket()
                        && salePolicyModel.isAllowBabyBuyAdult()) {
                    warningType = 4;
                } else if (salePolicyModel.isAllowBabyBuyChild()
                        && !salePolicyModel.isAllowBabyTicket()
                        && salePolicyModel.isAllowBabyBuyAdult() && getMinBabyPriceType(passenger) == 0) {
                    warningType = 5;
                }
            } else if (1 == passenger.passengerExtendModel.flightTicketType) {
                if (!salePolicyModel.isAllowBabyTicket() && salePolicyModel.isAllowBabyBuyChild()
                        && salePolicyModel.isAllowBabyBuyAdult() && getMinBabyPriceType(passenger) == 1) {
                    warningType = 3;
                } else if (salePolicyModel.isAllowBabyBuyChild()
                        && !salePolicyModel.isAllowBabyTicket()
                        && !salePolicyModel.isAllowBabyBuyAdult()) {
                    warningType = 6;
                }
            }
        } else if (FlightPassengerUtil.isChild(passenger, cacheBean.departDate)) {
            if (passenger.passengerExtendModel.flightTicketType == 0) {
                if (salePolicyModel.isAllowAdultTicket()
                        && !salePolicyModel.isAllowChildTicket()) {
                    warningType = 1;
                } else if (salePolicyModel.isAllowAdultTicket() && getMinBabyPriceType(passenger) == 0) {
                    warningType = 2;
                }
            }
        }
        return warningType;
    }

    /**
     * True when any ticket left after filtering by tagType has the requested type and is
     * available; an empty filtered list gives false.
     */
    private boolean hasAvailableTicket(BasicPassengerTypeEnum type, int tagType) {
        boolean hasAvailable = false;
        ArrayList<FlightTicketTypeViewModel> tickets =
                (ArrayList<FlightTicketTypeViewModel>) FlightSenderUtil.processAvailableTicket(
                        orderViewModel.availableTickets, tagType);
        if (tickets.size() > 0) {
            boolean isAvailable = false;
            for (FlightTicketTypeViewModel ticketTypeViewModel : tickets) {
                isAvailable = ticketTypeViewModel.isAvailable;
                if (ticketTypeViewModel.type == type && isAvailable) {
                    hasAvailable = true;
                }
            }
        }
        return hasAvailable;
    }

    // picks the passenger type (0 adult, 1 child, 2 baby) with the lowest combined count
    private int getMinBabyPriceType(CtripPassengerModel person) {
        // All three checks filter tickets by the passenger's own category, and a type with no
        // available ticket keeps Integer.MAX_VALUE so it cannot win.
        boolean aAvailable = hasAvailableTicket(BasicPassengerTypeEnum.Adult, getPassengerCategory(person));
        boolean cAvailable = hasAvailableTicket(BasicPassengerTypeEnum.Child, getPassengerCategory(person));
        boolean bAvailable = hasAvailableTicket(BasicPassengerTypeEnum.Baby, getPassengerCategory(person));
        int adt = Integer.MAX_VALUE;
        int cht = Integer.MAX_VALUE;
        int inf = Integer.MAX_VALUE;
        if (aAvailable) {
            adt = getMaxPassengerCount(0) + getMinPassengerCount(0) + getPassengerTypeLimit(0);
        }
        if (cAvailable) {
            cht = getMaxPassengerCount(1) + getMinPassengerCount(1) + getPassengerTypeLimit(1);
        }
        if (bAvailable) {
            inf = getMaxPassengerCount(2) + getMinPassengerCount(2) + getPassengerTypeLimit(2);
        }
        return pickCheapestType(adt, cht, inf);
    }

    /**
     * 1 for a child, 2 for an infant, 0 for an adult or anyone matching neither check; the child
     * check runs before the infant one.
     */
    public int getPassengerCategory(CtripPassengerModel passegner) {
        int category = 0;
        if (!FlightPassengerUtil.isAdult(passegner, cacheBean.departDate)) {
            if (FlightPassengerUtil.isChild(passegner, cacheBean.departDate)) {
                category = 1;
            } else if (FlightPassengerUtil.isInfant(passegner, cacheBean.departDate)) {
                category = 2;
            }
        }
        return category;
    }

    /**
     * Ties go to the baby first, then child, then adult. Example: (4, 4, 9) gives 1 because the
     * child count equals the minimum; (5, 3, 3) gives 2. If all three are Integer.MAX_VALUE the
     * result is 2.
     */
    private int pickCheapestType(int adultCount, int childCount, int babyCount) {
        int babyBehavior = 0;
        int cheapestPath = Math.min(babyCount, Math.min(adultCount, childCount));
        if (cheapestPath == babyCount) {
            babyBehavior = 2;
        } else {
            cheapestPath = Math.min(childCount, Math.min(adultCount, babyCount));
            if (cheapestPath == childCount) {
                babyBehavior = 1;
            } else {
                cheapestPath = Math.min(adultCount, Math.min(childCount, babyCount));
                if (cheapestPath == adultCount) {
                    babyBehavior = 0;
                }
            }
        }
        return babyBehavior;
    }

    @Override
    public boolean isEditEnabled() {
        // True exactly in adding mode, like isSelectionEnabled.
        return (displayType == PassengerListDisplayType.ADDING_TYPE) ? true : false;
    }

    /**
     * Returned for every tag by getPassengerCallBackByTag. backHome finishes the activity only
     * while attached, and backToGoCache does nothing.
     */
    public OnPassengerOperateInterface passengerOperateListener = new OnPassengerOperateInterface() {
        public void backHome() {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

        public void backToGoCache() {
        }
    };

    /**
     * Sends the display adapter's count changes through onCountChanged, so both modes update the
     * listeners the same way.
     */
    PassengerChangeListener passengerAdapterListener = new PassengerChangeListener() {
        @Override
        public void onPassengerCountChanged(int adultCount, int childCount, int totalCount, int currentProductType) {
            onCountChanged(adultCount, childCount, totalCount, currentProductType);
        }
    };

    /**
     * Lets a template row open the saved-passenger list or a blank edit screen.
     */
    FlightPassengerTemplateListener templateListener = new FlightPassengerTemplateListener() {
        public void backToPersonList() {
            openPersonList(false);
        }

        public void goToPersonEdit() {
            openPersonEdit(true, null);
        }
    };

    /**
     * Starts empty and is replaced by the cache bean's record data in onCacheBeanChanged; the key
     * "lastPassengerList" is read from it.
     */
    private HashMap<String, Object> mDataMaps = new HashMap<String, Object>();

}
