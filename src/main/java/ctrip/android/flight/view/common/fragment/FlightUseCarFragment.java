/*
 * Runs a booking page for airport pickup or drop-off cars, where each FlightUseCarCardView holds
 * one FlightUseCarViewModel. onCreateView lays out cardViews after the onDataChanged hook, then
 * prices the cards that lack a vehicle one after another; a time or address change clears the
 * vehicle and re-prices the current card. All price requests share one callback, and
 * advanceAddFlow tells the first pass, a single re-search and a submission apart through
 * isPriceSearchPending, isAddingServices and pendingCount. Submitting sends one request per chosen
 * card, copies the results into the cache bean's list, notifies the CardChangeListener and offers
 * a retry for cards left without a priceMark. currentCardView is the shared pointer that picker
 * results and single-card responses apply to.
 */
package ctrip.android.flight.view.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.sender.common.bean.FlightUseCarAddressCacheBean;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.sender.inland.bean.FlightUseCarCacheBean;
import ctrip.android.flight.sender.inland.model.FlightUseCarViewModel;
import ctrip.android.flight.sender.inland.model.FlightVehicleInfoModel;
import ctrip.android.flight.view.common.passenger.FlightPassengerUtil;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.android.flight.view.common.view.FlightUseCarCardView;
import ctrip.android.flight.view.inland.fragment.UseCarServiceInfoView;
import ctrip.android.flight.view.model.FlightUseCarAddressViewModel;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripProcessDialogFragmentV2;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.widget.CtripDateTimePickerDialog;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class FlightUseCarFragment extends CtripServiceFragment implements View.OnClickListener,
        AddressSelectListener, ContactSelectListener, VehicleSelectListener, CtripCustomerFragmentCallBack,
        CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {
    /**
     * Shared with the caller through setCacheBean. Its flightUseCarViewModelList receives clones
     * of finished cards. Its confirmCacheBean.useCarSourceType picks between two flows: value 1
     * skips pricing at submit, and any other value needs a non-empty priceMark on each card.
     */
    protected FlightUseCarCacheBean useCarCacheBean;
    /**
     * Models copied into the cache bean's list once a submission finishes; this class only reads
     * the list, and onDataChanged is the hook that runs before the cards are laid out.
     */
    protected List<FlightUseCarViewModel> useCarViewModels = new ArrayList<>();
    /**
     * Cards added in order to cardListLayout by onCreateView; the selection, fill and seat checks
     * all walk this list.
     */
    protected List<FlightUseCarCardView> cardViews = new ArrayList<>();
    /**
     * True while a submission or retry waits for its price responses; advanceAddFlow uses it to
     * tell those responses from a single re-search after an edit.
     */
    private boolean isAddingServices = false;
    /**
     * Responses still outstanding in the current submission; it starts at the card count because
     * each card gets its own request, and the flow completes when it reaches zero.
     */
    private int pendingCount = 0;

    protected RelativeLayout pageTitleLayout;
    protected View backButton;
    protected TextView centerTitle;
    protected TextView completeButton;
    protected TextView serviceInfoView;
    protected LinearLayout cardListLayout;
    /**
     * The card that picker, contact and price callbacks apply to. onClick sets it from the clicked
     * view's tag and prepareNextCard moves it through the cards, so a response lands on whichever
     * card is current at that moment.
     */
    protected FlightUseCarCardView currentCardView;

    /**
     * Last non-default vehicle the user picked; selectVehicleInfo matches later search results
     * against it by vehicleType only.
     */
    private FlightVehicleInfoModel selectedVehicleInfo;

    protected CardChangeListener cardChangeListener;
    private CtripProcessDialogFragmentV2 progressDialog;
    /**
     * Cards sent in the latest submission or retry; getFailedCards looks only at these.
     */
    ArrayList<FlightUseCarCardView> retryCardViews = new ArrayList<>();

    /**
     * Keeps a single progress dialog open across overlapping searches; only dismissProgressDialog
     * clears it.
     */
    private boolean progressShowing = false;
    /**
     * Every price request registers this same callback, so success and failure both reach
     * advanceAddFlow and only the flags decide how a response is handled.
     */
    private CtripServerInterfaceNormal serverInterface = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            advanceAddFlow(true);
        }

        @Override
        public void bussinessFail(String tag, ResponseModel responseModel, boolean isFromCache) {
            advanceAddFlow(false);
        }
    };

    /**
     * Queue for the first pass, which prices cards one at a time; it is built lazily and never
     * reset to null, so that pass runs once per fragment instance.
     */
    private List<FlightUseCarCardView> pendingCards = null;
    /**
     * True while the first pass has a request in flight; this check comes before the other
     * branches in advanceAddFlow.
     */
    private boolean isPriceSearchPending = false;

    // Runs after each price search: continues the initial per-card search, or finishes the add-service flow
    void advanceAddFlow(boolean success) {
        // Success and failure take the same path here; whether a card failed is judged later from
        // an empty priceMark.
        boolean allFail;
        if (isPriceSearchPending) {
            // First pass: pick a vehicle for the card just priced, then send the next request;
            // prepareNextCard closes the progress dialog once the queue is empty.
            selectVehicleInfo();
            prepareNextCard();
        } else {
            if (!isAddingServices) {
                // Neither first pass nor submission, so this answers a re-search after a time or
                // address change and only the current card gets a new vehicle.
                selectVehicleInfo();
                dismissProgressDialog();
                return;
            }
            pendingCount--;
            // Each per-card response counts down once; using <= keeps the final step reachable
            // even if the count drops below zero.
            if (pendingCount <= 0) {
                isAddingServices = false;

                dismissProgressDialog();
                for (FlightUseCarViewModel model : useCarViewModels) {
                    // With source type 1 every model is copied; otherwise only models that got a
                    // priceMark are copied, so a failed search leaves that cache entry untouched.
                    if (useCarCacheBean.confirmCacheBean.useCarSourceType == 1 || !model.priceMark.isEmpty()) {
                        replaceViewModel(model);
                    }
                }

                if (cardChangeListener != null) {
                    cardChangeListener.onCardsChanged();
                }
                ArrayList<FlightUseCarCardView> failedCards = getFailedCards();
                // True when no card in this round failed, and then the page simply closes.
                allFail = failedCards.size() == 0;
                // True when every card in this round failed, which selects the short message
                // without airport names.
                boolean current = failedCards.size() == retryCardViews.size();
                if (allFail) {
                    dismissSelf();
                } else {
                    String name;
                    // useCarType 2 is the drop-off service ("送机"); any other value is treated as
                    // pickup ("接机").
                    if (useCarCacheBean.useCarType == 2) {
                        name = "送机";
                    } else {
                        name = "接机";
                    }
                    String msg;
                    if (current) {
                        msg = name + "服务添加失败";
                    } else {
                        // Joins airport names with the word for "airport" removed and a full-width
                        // comma between them; failed cards for "A机场" and "B机场" give "A，B",
                        // followed by the service word and the failure text.
                        String airports = "";
                        for (FlightUseCarCardView view : failedCards) {
                            airports += view.getUseCarViewModel().airportName.replace("机场", "");
                            // indexOf returns the first equal element, so the separator check
                            // relies on each card appearing once in failedCards.
                            if (failedCards.indexOf(view) != failedCards.size() - 1) {
                                airports += "，";
                            }
                        }
                        msg = airports + name + "服务添加失败";
                    }
                    // The tag routes the answer: "重试" (retry) resends the failed cards in
                    // onPositiveBtnClick, and "取消" (cancel) closes the page in onNegtiveBtnClick.
                    showExecuteDialog("", msg, "重试", "取消", false, false, "use_car_add_failed_dialog");
                }
            }
        }
    }

    private void replaceViewModel(FlightUseCarViewModel model) {
        // Finds the cache entry for the same segment by reference identity of
        // segmentDetailViewModel and puts a clone of the card's model at that index. Only the
        // first match is replaced, and no match leaves the list unchanged.
        for (FlightUseCarViewModel viewModel : useCarCacheBean.flightUseCarViewModelList) {
            if (viewModel.segmentDetailViewModel == model.segmentDetailViewModel) {
                int index = useCarCacheBean.flightUseCarViewModelList.indexOf(viewModel);
                FlightUseCarViewModel clone = model.clone();
                useCarCacheBean.flightUseCarViewModelList.set(index, clone);
                break;
            }
        }
    }

    /**
     * Must be set before any click or price search, because those read the bean without a null
     * check; only fillGuid tolerates null.
     */
    public void setCacheBean(FlightUseCarCacheBean useCarCacheBean) {
        this.useCarCacheBean = useCarCacheBean;
    }

    private void showAddressSearch() {
        // The address search is scoped by service type and the card's airport; its result comes
        // back to this fragment through onAddressSelected.
        FlightUseCarViewModel cardViewUseCarViewModel = currentCardView.getUseCarViewModel();
        FlightUseCarAddressSearchFragment addressSearchFragment = new FlightUseCarAddressSearchFragment();
        FlightUseCarAddressCacheBean addressCacheBean = new FlightUseCarAddressCacheBean();
        addressCacheBean.useCarType = useCarCacheBean.useCarType;
        addressCacheBean.servicesType = useCarCacheBean.serviceType;
        addressCacheBean.airportCode = cardViewUseCarViewModel.airportCode;
        addressSearchFragment.setCacheBean(addressCacheBean);
        addressSearchFragment.setListener(this);

        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(),
                    addressSearchFragment, addressSearchFragment.getTagName());
        }
    }

    private void showVehicleSelect() {
        FlightUseCarViewModel cardViewUseCarViewModel = currentCardView.getUseCarViewModel();
        FlightUseCarSelectFragment useCarSelectFragment = new FlightUseCarSelectFragment();
        useCarSelectFragment.setSelectListener(this);
        // The select page gets the passenger count for seat checks, the card's source type as mode
        // and the priced vehicle list; setChecked is true only once an address is filled in.
        useCarSelectFragment.setPassengerCount(countPassengers(cardViewUseCarViewModel));
        useCarSelectFragment.setSelectMode(cardViewUseCarViewModel.useCarSourceType);
        useCarSelectFragment.setVehicles(cardViewUseCarViewModel.queryResultInfoModelList);
        useCarSelectFragment.setChecked(!cardViewUseCarViewModel.useCarAddressInfoModel.addressDetail.isEmpty());

        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), useCarSelectFragment,
                    useCarSelectFragment.getTagName());
        }
    }

    private int countPassengers(FlightUseCarViewModel useCarViewModel) {
        // Counts passengers the helper classes as adult or as child at the flight's departure
        // time; anyone else adds nothing. For example, 2 adults, 1 child and 1 passenger in
        // neither class give 3.
        int total = 0;
        for (CtripPassengerModel passengerModel : useCarCacheBean.passengerList) {
            if (FlightPassengerUtil.isAdult(passengerModel, useCarViewModel.flightDepartDateTime)) {
                total++;
            }
            if (FlightPassengerUtil.isChild(passengerModel, useCarViewModel.flightDepartDateTime)) {
                total++;
            }
        }
        return total;
    }

    @Override
    public void onClick(View v) {
        // Null views and fast repeat taps are dropped before any state changes.
        if (v == null || CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        Object tag = v.getTag();
        // Card sub-views carry their card as tag; taps on page-level buttons leave currentCardView
        // as it was.
        if (tag != null && tag instanceof FlightUseCarCardView) {
            currentCardView = (FlightUseCarCardView) tag;
        }

        int id = v.getId();
        if (id == R.id.flight_use_car_service_information) {
            showCustomerDialog("use_car_service_info");
        } else if (id == R.id.flight_use_car_address_group) {
            CtripActionLogUtil.logCode("c_address");
            showAddressSearch();
        } else if (id == R.id.flight_direct_car_address_up) {
            CtripActionLogUtil.logCode("c_address");
            showAddressSearch();
        } else if (id == R.id.flight_direct_car_address_down) {
            CtripActionLogUtil.logCode("c_address");
            showAddressSearch();
        } else if (id == R.id.flight_use_car_time_group) {
            CtripActionLogUtil.logCode("c_usecar_time");
            showTimePicker();
        } else if (id == R.id.flight_use_car_type_group) {
            CtripActionLogUtil.logCode("c_car_type");
            showVehicleSelect();
        } else if (id == R.id.flight_direct_car_type_group) {
            CtripActionLogUtil.logCode("c_car_type");
            showVehicleSelect();
        } else if (id == R.id.flight_use_car_passenger_group) {
            // The contact page is prefilled with the card's current contact through these bundle
            // keys; the chosen values come back through onContactSelected.
            FlightUseCarViewModel cardViewUseCarViewModel = currentCardView.getUseCarViewModel();
            CtripActionLogUtil.logCode("c_passenger");
            FlightUseCarContactorFragment flightUseCarContactorFragment = new FlightUseCarContactorFragment();
            flightUseCarContactorFragment.setListener(this);
            Bundle bundle = new Bundle();
            bundle.putString("FLIGHT_USECAR_CONTACTNAME", cardViewUseCarViewModel.carContactInfoModel.passengerName);
            bundle.putString("FLIGHT_USECAR_CONTACTPHONE", cardViewUseCarViewModel.carContactInfoModel.phone);
            flightUseCarContactorFragment.setArguments(bundle);


            if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                CtripFragmentExchangeController
                        .addFragment(getActivity().getSupportFragmentManager(), flightUseCarContactorFragment,
                                flightUseCarContactorFragment.getTagName());
            }
        } else if (id == R.id.flight_use_car_complete_button) {
            CtripActionLogUtil.logCode("c_done");
            // Source type 1 warns about too few seats but lets the user go on with "是" (yes);
            // other types block until every selected card is filled.
            if (useCarCacheBean.confirmCacheBean.useCarSourceType == 1) {
                String msg = getSeatLessMessage();
                if (StringUtil.emptyOrNull(msg)) {
                    submitCars();
                } else {
                    showExecuteDialog("", msg, "是", "否", false, false, "DIRECT_CAR_CONFIMR_PASSENGER_OVER");
                }
            } else {
                if (isAllFilled()) {
                    submitCars();
                } else {
                    // The message asks for the departure address for drop-off or the arrival
                    // address for pickup.
                    showSingleDialog("", useCarCacheBean.useCarType == 2 ? "请正确填写出发地址后完成送机预订" : "请正确填写到达地址后完成接机预订", "知道了", false, false, null);
                }
            }
        } else if (id == R.id.page_head_back) {
            CtripActionLogUtil.logCode("c_back");
            // Source type 1 leaves without asking; otherwise the page asks only when
            // getSelectedCards would submit something, so an untouched page closes at once.
            if (useCarCacheBean.confirmCacheBean.useCarSourceType == 1) {
                dismissSelf();
            } else {
                if (getSelectedCards().size() != 0) {
                    showExecuteDialog("放弃预订", useCarCacheBean.useCarType == 2 ? "您要放弃送机服务预订吗" : "您要放弃接机服务预订吗？", "确认", "返回", false, false, "use_car_confirm_cancel");
                } else {
                    dismissSelf();
                }
            }
        }
    }

    private boolean isAllFilled() {
        // Unselected cards are ignored, and an empty card list counts as all filled.
        for (FlightUseCarCardView view : cardViews) {
            FlightUseCarViewModel model = view.getUseCarViewModel();
            if (model.isSelected && !model.isFilled()) {
                return false;
            }
        }
        return true;
    }

    private String getSeatLessMessage() {
        String message = "";
        for (FlightUseCarCardView view : cardViews) {
            FlightUseCarViewModel model = view.getUseCarViewModel();
            // Cards whose vehicle carries isSelected are skipped; onVehicleSelected sets that flag
            // on the matching list entry, so only an automatically chosen vehicle is checked
            // against the passenger count.
            if (model.isSelected && !model.vehicleInfoModel.isSelected) {
                String tip;
                if (useCarCacheBean.useCarType == 2) {
                    tip = getCityName(model.airportCode) + "送机";
                } else {
                    tip = getCityName(model.airportCode) + "接机";
                }

                int count = countPassengers(model);
                // The seat count is a string parsed by StringUtil.toInt. For example, seatCount
                // "4" with 5 counted passengers gives 4 < 5, so the card is flagged and a line is
                // added.
                if (StringUtil.toInt(model.vehicleInfoModel.seatCount) < count) {
                    model.vehicleInfoModel.isShowSeatLessDialog = true;
                    // The prefix "您所选" is added once before the first flagged card and the closing
                    // question once after the loop, so an empty result means no card is short of
                    // seats.
                    if (StringUtil.emptyOrNull(message)) {
                        message += "您所选";
                    }
                    message += CtripBaseApplication.getInstance().getString(R.string.flight_direct_car_confirm_passenger_error, tip, model.vehicleInfoModel.seatCount);
                }
            }
        }

        if (!StringUtil.emptyOrNull(message)) {
            message += "少于成人乘机人数，是否确认购买";
        }

        return message;
    }

    private ArrayList<FlightUseCarCardView> getUnselectedCards() {
        ArrayList<FlightUseCarCardView> unchecked = new ArrayList<>();
        for (FlightUseCarCardView view : cardViews) {
            FlightUseCarViewModel model = view.getUseCarViewModel();
            // Keeps unchecked cards that count as already added: any unchecked card with source
            // type 1, or otherwise one that has a priceMark. Each of them also gets isSelectedBuy
            // cleared.
            if (!(useCarCacheBean.confirmCacheBean.useCarSourceType != 1 && model.priceMark.isEmpty()) && !model.isSelected) {
                unchecked.add(view);
                model.isSelectedBuy = false;
            }
        }
        return unchecked;
    }

    private ArrayList<FlightUseCarCardView> getSelectedCards() {
        ArrayList<FlightUseCarCardView> checked = new ArrayList<>();
        for (FlightUseCarCardView view : cardViews) {
            FlightUseCarViewModel model = view.getUseCarViewModel();
            if (useCarCacheBean.confirmCacheBean.useCarSourceType != 1) {
                // Without source type 1, a card is sent only if it is checked, has an address, and
                // is either not yet priced or changed since its backup, so an unchanged priced
                // card is not searched again.
                if (model.isSelected && !model.useCarAddressInfoModel.addressDetail.isEmpty()
                        && (model.priceMark.isEmpty() || view.hasBackupChanged())) {
                    checked.add(view);
                }
            } else if (model.isSelected) {
                model.isSelectedBuy = true;
                checked.add(view);
            } else {
                model.isSelectedBuy = false;
            }
        }
        return checked;
    }

    private ArrayList<FlightUseCarCardView> getFailedCards() {
        ArrayList<FlightUseCarCardView> failed = new ArrayList<>();
        for (FlightUseCarCardView view : retryCardViews) {
            FlightUseCarViewModel model = view.getUseCarViewModel();
            // An empty priceMark after the search marks a failure; with source type 1 no card is
            // ever reported as failed.
            if (useCarCacheBean.confirmCacheBean.useCarSourceType != 1 && model.priceMark.isEmpty()) {
                failed.add(view);
            }
        }
        return failed;
    }


    private void showTimePicker() {
        FlightUseCarViewModel cardViewUseCarViewModel = currentCardView.getUseCarViewModel();
        if (cardViewUseCarViewModel != null & getActivity() != null) {
            // The picker starts at the card's current use time and spans five to two hours before
            // departure; a departure at 14:00 gives 09:00 to 12:00.
            Calendar startDate = DateUtil.getCalendarByDateTimeStr(cardViewUseCarViewModel.segmentDetailViewModel.departDateTime);
            Calendar currentDate = DateUtil.getCalendarByDateTimeStr(cardViewUseCarViewModel.useCarDateTime);
            Calendar endDate = DateUtil.getCalendarByDateTimeStr(cardViewUseCarViewModel.segmentDetailViewModel.departDateTime);
            startDate.add(Calendar.HOUR, -5);
            endDate.add(Calendar.HOUR, -2);

            CtripDateTimePickerDialog ctripDateTimePickerDialog = new CtripDateTimePickerDialog(getActivity(),
                    new CtripDateTimePickerDialog.OnDateChooseClickListener() {
                        @Override
                        public void onDateChoose(long ms) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(ms);
                            Calendar now = Calendar.getInstance();
                            // A time in the past is replaced by the current time before it is
                            // stored.
                            if (calendar.before(now)) {
                                calendar = now;
                            }
                            // The new time is stored as "yyyy-MM-dd HH:mm", then the vehicle is
                            // cleared and the card re-priced; the response takes the single
                            // re-search branch unless a submission or the first pass is running.
                            cardViewUseCarViewModel.useCarDateTime = DateUtil.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm");
                            resetVehicleInfo();
                            searchPrices(currentCardView);
                        }
                    },

                    startDate,
                    currentDate,
                    endDate);

            ctripDateTimePickerDialog.show();
        }
    }

    // Prefers the vehicle type the user picked before, then the default one, then the cheapest
    private void selectVehicleInfo() {
        // Clearing first means the card shows an empty vehicle when nothing matches.
        resetVehicleInfo();

        FlightUseCarViewModel cardViewUseCarViewModel = currentCardView.getUseCarViewModel();
        FlightVehicleInfoModel vehicleInfoModel = null;
        // Once a choice is remembered, only a result of the same vehicleType is taken, and the
        // default and cheapest rules are skipped.
        if (selectedVehicleInfo != null) {
            for (FlightVehicleInfoModel infoModel : cardViewUseCarViewModel.queryResultInfoModelList) {
                if (infoModel.vehicleType == selectedVehicleInfo.vehicleType) {
                    vehicleInfoModel = infoModel;
                    break;
                }
            }
        } else {
            for (FlightVehicleInfoModel infoModel : cardViewUseCarViewModel.queryResultInfoModelList) {
                if (infoModel.isDefault) {
                    vehicleInfoModel = infoModel;
                    break;
                }
            }
            if (vehicleInfoModel == null) {
                // Starts at Integer.MAX_VALUE held in a long; the strict < keeps the first of
                // equal prices, so 120, 80, 80 picks the first 80.
                long price = Integer.MAX_VALUE;
                for (FlightVehicleInfoModel infoModel : cardViewUseCarViewModel.queryResultInfoModelList) {
                    if (infoModel.salePrice.priceValue < price) {
                        price = infoModel.salePrice.priceValue;
                        vehicleInfoModel = infoModel;
                    }
                }
            }
        }

        // An empty result list leaves the empty model set by resetVehicleInfo.
        if (vehicleInfoModel != null) {
            currentCardView.getUseCarViewModel().vehicleInfoModel = vehicleInfoModel;
        }

        currentCardView.refreshCard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied at
        // inflation.
        View view = inflater.inflate(R.layout.flight_use_car_layout, null);

        pageTitleLayout = (RelativeLayout) view.findViewById(R.id.page_title);

        backButton = view.findViewById(R.id.page_head_back);
        backButton.setOnClickListener(this);
        centerTitle = (TextView) pageTitleLayout.findViewById(R.id.tv_center_line1);
        centerTitle.setVisibility(View.VISIBLE);

        completeButton = (TextView) view.findViewById(R.id.flight_use_car_complete_button);
        completeButton.setOnClickListener(this);

        serviceInfoView = (TextView) view.findViewById(R.id.flight_use_car_service_information);
        serviceInfoView.setOnClickListener(this);
        cardListLayout = (LinearLayout) view.findViewById(R.id.flight_use_car_card_list);
        // Subclasses fill cardViews here before the cards are added; the base version does
        // nothing.
        onDataChanged();
        for (FlightUseCarCardView cardView : cardViews) {
            cardListLayout.addView(cardView);
        }

        // Starts pricing the cards that have no vehicle yet, then stamps a new GUID on the cache
        // bean each time the view is built.
        prepareNextCard();
        fillGuid();
        return view;
    }

    private void prepareNextCard() {
        if (pendingCards == null) {
            // A copy, so removing entries from the queue leaves cardViews intact.
            pendingCards = new ArrayList<>();
            for (FlightUseCarCardView view : cardViews) {
                pendingCards.add(view);
            }
        }
        if (pendingCards.size() <= 0) {
            isPriceSearchPending = false;
            dismissProgressDialog();
        } else {
            currentCardView = pendingCards.remove(0);
            // A card that already has a vehicle name is skipped by recursing straight to the next
            // one; the recursion depth is at most the number of cards.
            if (currentCardView.getUseCarViewModel().vehicleInfoModel.vehicleName.isEmpty()) {
                searchPrices(currentCardView);
                // The flag is raised after the request is sent; advanceAddFlow reads it when the
                // response arrives to continue the queue.
                isPriceSearchPending = true;
            } else {
                prepareNextCard();
            }
        }
    }

    protected void onDataChanged() {

    }

    protected void searchPrices(FlightUseCarCardView... targetViews) {
        // All given cards share one request and one response; callers pass a single card, so each
        // response matches one decrement of pendingCount.
        if (targetViews.length > 0) {
            FlightUseCarViewModel[] useCarViewModels = new FlightUseCarViewModel[targetViews.length];
            for (int i = 0; i < useCarViewModels.length; ++i) {
                // This local shadows the field; the field currentCardView is not changed here.
                FlightUseCarCardView currentCardView = targetViews[i];
                useCarViewModels[i] = currentCardView.getUseCarViewModel();
            }
            SenderResultModel sendModel = FlightCommonSender.getIns().sendFlightUseCarPriceSearch(useCarCacheBean, useCarViewModels);

            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendModel);
            builder.addServerInterface(serverInterface);
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());

            // Only the first search opens a dialog; later searches reuse it until
            // dismissProgressDialog clears the flag.
            if (!progressShowing) {
                showProgressDialog();
                progressShowing = true;
            }
        }
    }

    private void showProgressDialog() {
        CtripBaseActivityV2 activityV2 = (CtripBaseActivityV2) getActivity();
        // The dialog cannot be closed by the back key, an outside tap or a business cancel, so it
        // stays until the flow dismisses it.
        CtripDialogExchangeModel dialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "").setBackable(false).setSpaceable(false)
                .setDialogContext("").setBussinessCancleable(false).creat();
        progressDialog = (CtripProcessDialogFragmentV2) CtripDialogManager.showDialogFragment(activityV2.getSupportFragmentManager(), dialogExchangeModel, this, activityV2);
    }

    private void dismissProgressDialog() {
        // Does nothing when no dialog is showing; the flag is cleared first so the next search can
        // open a fresh dialog.
        if (progressDialog != null && progressShowing) {
            progressShowing = false;
            progressDialog.dismissSelf();
        }
    }

    @Override
    public void onContactSelected(String contactName, String phoneNumber) {
        FlightUseCarViewModel cardViewUseCarViewModel = currentCardView.getUseCarViewModel();
        // A contact change only refreshes the card; no new price search is needed.
        cardViewUseCarViewModel.carContactInfoModel.passengerName = contactName;
        cardViewUseCarViewModel.carContactInfoModel.phone = phoneNumber;
        currentCardView.refreshCard();
    }

    @Override
    public void onAddressSelected(FlightUseCarAddressViewModel addressViewModel) {
        FlightUseCarViewModel cardViewUseCarViewModel = currentCardView.getUseCarViewModel();
        // The same detail string counts as no change and triggers no search; otherwise the whole
        // address model is replaced and the card re-priced.
        if (!cardViewUseCarViewModel.useCarAddressInfoModel.addressDetail.equals(addressViewModel.addressDetail)) {
            cardViewUseCarViewModel.useCarAddressInfoModel = addressViewModel;
            resetVehicleInfo();
            searchPrices(currentCardView);
        }
    }

    @Override
    public void onVehicleSelected(FlightVehicleInfoModel vehicleInfoModel) {
        FlightUseCarViewModel cardViewUseCarViewModel = currentCardView.getUseCarViewModel();
        cardViewUseCarViewModel.vehicleInfoModel = vehicleInfoModel;
        // indexOf finds the matching entry in the result list and flags it selected; a vehicle not
        // in the list is still set on the card, but nothing is flagged.
        int index = cardViewUseCarViewModel.queryResultInfoModelList.indexOf(cardViewUseCarViewModel.vehicleInfoModel);
        if (index > -1) {
            cardViewUseCarViewModel.queryResultInfoModelList.get(index).isSelected = true;
        }
        currentCardView.refreshCard();
        // Only non-default picks are remembered; picking the default keeps any earlier remembered
        // choice.
        if (!vehicleInfoModel.isDefault) {
            selectedVehicleInfo = vehicleInfoModel;
        }
    }

    final void resetVehicleInfo() {
        // A fresh empty model, so vehicleName stays empty until a new price result is chosen.
        currentCardView.getUseCarViewModel().vehicleInfoModel = new FlightVehicleInfoModel();
    }

    public void showExecuteDialog(String title, CharSequence content, String postiveText, String negativeText, boolean spaceable, boolean backable, String tag) {
        // A null tag becomes empty, so the builder and the later tag.equals checks always get a
        // string.
        if (tag == null) {
            tag = "";
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag);
        // No separate title is set; a non-empty title is put on its own line above the content.
        if (!StringUtil.emptyOrNull(title)) {
            builder.setDialogContext(title + "\n" + content);
        } else {
            builder.setDialogContext(content.toString());
        }
        builder.setTag(tag);
        builder.setBackable(backable);
        builder.setPostiveText(postiveText);
        builder.setNegativeText(negativeText);
        builder.setSpaceable(spaceable);

        CtripDialogExchangeModel dialogExchangeModel = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), dialogExchangeModel, this, null);
    }

    public void showSingleDialog(String title, String content, String singleText, boolean spaceable, boolean backable, String tag) {
        if (tag == null) {
            tag = "";
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
        builder.setTag(tag);
        builder.setDialogContext(content);
        builder.setBackable(backable);
        builder.setDialogTitle(title);
        builder.setSingleText(singleText);
        builder.setSpaceable(spaceable);
        CtripDialogExchangeModel dialogExchangeModel = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), dialogExchangeModel, this,
                null);
    }

    public void showCustomerDialog(String tag) {
        // The dialog's content comes from getCustomerView with the same tag; back and outside taps
        // close it.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER,
                tag);
        builder.setTag(tag).setBackable(true).setSpaceable(true);
        CtripDialogExchangeModel dialogExchangeModel = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), dialogExchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    public void removeFragment(String tag) {
        CtripFragmentExchangeController.removeFragment(getFragmentManager(), tag);
    }

    public View getCustomerView(String tag) {
        UseCarServiceInfoView infoView = null;
        // Only "use_car_service_info" builds a view, and any other tag returns null; the notes
        // shown are those of types 6 and 7 from confirmCacheBean.
        if (tag.equals("use_car_service_info")) {
            infoView = new UseCarServiceInfoView(getActivity());
            infoView.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            infoView.setNotes(
                    useCarCacheBean.confirmCacheBean.getNoteTitleByType(6),
                    useCarCacheBean.confirmCacheBean.getNoteByType(6),
                    useCarCacheBean.confirmCacheBean.getNoteTitleByType(7),
                    useCarCacheBean.confirmCacheBean.getNoteByType(7));
            // Tapping anywhere on the info view removes the dialog fragment by its tag.
            infoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeFragment("use_car_service_info");
                }
            });
        }
        return infoView;
    }

    private void submitCars() {
        // Clearing priceMark and replacing the model writes each removal into the cache list; the
        // listener is told only if something was removed.
        List<FlightUseCarCardView> unselectedCards = getUnselectedCards();
        for (FlightUseCarCardView view : unselectedCards) {
            view.getUseCarViewModel().priceMark = "";
            replaceViewModel(view.getUseCarViewModel());
        }
        if (unselectedCards.size() != 0) {
            if (cardChangeListener != null) {
                cardChangeListener.onCardsChanged();
            }
        }

        List<FlightUseCarCardView> selectedCards = getSelectedCards();
        if (selectedCards.size() > 0) {
            isAddingServices = true;
            retryCardViews.clear();
            retryCardViews.addAll(selectedCards);
            // Each card gets its own request below, so the count equals the number of responses to
            // wait for.
            pendingCount = retryCardViews.size();

            // Source type 1 needs no pricing: the models go straight into the cache list and the
            // page closes.
            if (useCarCacheBean.confirmCacheBean.useCarSourceType == 1) {
                for (FlightUseCarViewModel model : useCarViewModels) {
                    replaceViewModel(model);
                }
                if (cardChangeListener != null) {
                    cardChangeListener.onCardsChanged();
                }
                dismissSelf();
            } else {
                for (FlightUseCarCardView view : selectedCards) {
                    searchPrices(view);
                }
            }
        } else {
            dismissSelf();
        }
    }

    private String getCityName(String code) {
        String cityName = "";
        if (!StringUtil.emptyOrNull(code)) {
            // A lookup by code through FlightDBUtils; an empty code or no row gives an empty name,
            // so the seat tip starts with just the service word.
            FlightCityModel model = FlightDBUtils.getFlightCityModelByStr(4, code);
            if (model != null) {
                cityName = model.cityName;
            }
        }
        return cityName;
    }


    @Override
    public void onPositiveBtnClick(String tag) {
        // The tags are checked one after another; each dialog uses a single tag, so at most one
        // branch runs.
        if (tag.equals("use_car_confirm_cancel")) {
            dismissSelf();
        }
        if (tag.equals("use_car_add_failed_dialog")) {
            ArrayList<FlightUseCarCardView> failedCards = getFailedCards();
            // A retry resends only the cards still without a priceMark; if none remain, the page
            // closes.
            if (failedCards.size() > 0) {
                isAddingServices = true;
                retryCardViews.clear();
                retryCardViews.addAll(failedCards);
                pendingCount = retryCardViews.size();

                for (FlightUseCarCardView view : failedCards) {
                    searchPrices(view);
                }
            } else {
                dismissSelf();
            }
        }
        // The user accepted the seat shortfall, so submitCars runs without checking seats again.
        if (tag.equals("DIRECT_CAR_CONFIMR_PASSENGER_OVER")) {
            submitCars();
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        // Other tags need no action on the negative button: the seat warning and the cancel
        // confirmation just close their dialog and leave the page as it is.
        if (tag.equals("use_car_add_failed_dialog")) {
            dismissSelf();
        }
    }

    /**
     * Single-button dialogs here only inform, so nothing follows the tap.
     */
    @Override
    public void onSingleBtnClick(String tag) {

    }

    private void fillGuid() {
        // Skipped when no cache bean has been set yet.
        if (useCarCacheBean != null) {
            useCarCacheBean.gUID = GUIDGenerator.generate();
        }
    }

    /**
     * Notified whenever the cache list changes: after removals, after a submission finishes, and
     * before the page closes in the source type 1 flow.
     */
    public void setCardChangeListener(CardChangeListener cardChangeListener) {
        this.cardChangeListener = cardChangeListener;
    }

}
