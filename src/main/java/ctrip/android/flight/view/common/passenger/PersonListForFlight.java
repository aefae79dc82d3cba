/*
 * Lets the user pick flight passengers from the saved list, with at most nine selected. Arguments
 * supply the limit, card lists, flags and a qualification model. togglePassenger checks capacity,
 * asks the target fragment's callback to validate, and puts accepted passengers at the front of
 * selectedPassengers. Editing opens PersonEditViewForFlightV2, and passengers whose shown name is
 * their English name go to PassengerInfoConfirmFragment. When the qualification model requires
 * frequency, proceeding waits on a server check whose reply either finishes the selection or shows
 * a message built per passenger. Dialogs report back by tag to onSingleBtnClick.
 */
package ctrip.android.flight.view.common.passenger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.android.flight.sender.inland.model.FlightPassengerQualificationCheckModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.view.inland.fragment.DispatchEditDialogButtons;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.commonPassenger.OnPassengerOperateInterface;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.personinfo.userinfo.model.MemberUserHistoryGetItemModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.basebusiness.sotp.models.DataVeryResult;

import java.util.ArrayList;

public class PersonListForFlight extends FlightPersonListBaseFragment
        implements
            CtripSingleDialogFragmentCallBack {

    /**
     * Passenger most recently accepted in togglePassenger; the government-info dialog's button
     * reopens this one in the edit screen with isAdd false.
     */
    private CtripPassengerModel lastSelectedPassenger = new CtripPassengerModel();
    /**
     * Read from the arguments and replaced by an empty model when absent, so later code can read
     * isFrequency and isGovernment; it is also forwarded to the edit and confirm screens.
     */
    FlightPassengerQualificationCheckModel qualificationModel = new FlightPassengerQualificationCheckModel();
    /**
     * True when the requested limit was at most nine; it chooses which limit message
     * isSearchEnabled shows.
     */
    private boolean isLimitSmall;
    public ArrayList<IDCardChildModel> cantIdCardList;
    public ArrayList<AirlinePassengerCardViewModel> passengerCardListForGo;
    public ArrayList<AirlinePassengerCardViewModel> passengerCardListForReturn;
    private boolean isTibet;
    /**
     * From the arguments; while true, the limit and reset dialogs use the over-order text that
     * names maxPassengers.
     */
    private boolean isInWaiting;
    private BasicDescriptionViewModel ticketDeclaration;

    public PersonListForFlight() {
        super();
        PageCode = "Person_list";
    }

    public static PersonListForFlight newInstance(Bundle bundle) {
        PersonListForFlight fragment = new PersonListForFlight();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            maxPassengers = getArguments().getInt("limitNum", 9);
            // cantIdCardList and ticketDeclaration get empty defaults when missing; the two card
            // lists may stay null and are passed on as they are.
            cantIdCardList = (ArrayList<IDCardChildModel>) getArguments().getSerializable("cantIdCardList");
            if(cantIdCardList == null){
                cantIdCardList = new ArrayList<>();
            }
            passengerCardListForGo = (ArrayList<AirlinePassengerCardViewModel>) getArguments().getSerializable(
                    "passengerCardListForGo");
            passengerCardListForReturn = (ArrayList<AirlinePassengerCardViewModel>) getArguments().getSerializable(
                    "passengerCardListForReturn");
            ticketDeclaration = (BasicDescriptionViewModel) getArguments().getSerializable(
                    "key_ticket_delare");
            if(ticketDeclaration == null){
                ticketDeclaration = new BasicDescriptionViewModel();
            }
            isTibet = getArguments().getBoolean("key_is_tibet");
            isInWaiting = getArguments().getBoolean("key_is_InWaiting");
            qualificationModel = (FlightPassengerQualificationCheckModel) getArguments().getSerializable("key_passenger_model");
            if(qualificationModel == null){
                qualificationModel = new FlightPassengerQualificationCheckModel();
            }
            // Page and sort key are fixed for this screen and only set when arguments exist;
            // sortKey is also sent to the edit screen as BusinessType.
            currentPage = 3;
            sortKey = 153;
            isDomestic = false;
        }
        // Caps the limit at nine. Example: limitNum 12 gives maxPassengers 9 and isLimitSmall
        // false, so the general order-limit dialog is used; limitNum 5 keeps 5 and the dialogs
        // quote 5. Without arguments, maxPassengers keeps the value the base class gave it.
        if (maxPassengers <= 9) {
            isLimitSmall = true;
        } else {
            isLimitSmall = false;
            maxPassengers = 9;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        infoText.setText(getResources().getString(R.string.flight_inland_persons_hint));
        return contentView;
    }

    @Override
    protected void setPassengerChecked(CtripPassengerModel person, boolean isChecked) {
        // Adding is refused at a fixed count of nine, not at maxPassengers; otherwise the edit
        // screen opens for the person, with isAdd telling it whether this is an add or a removal.
        if (isChecked && selectedPassengers.size() >= 9) {
            showErrorDialog(getResources().getString(R.string.flight_multiple_checkin_person_number_limit));
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("PersonModel", person);
            bundle.putSerializable("cantIdCardList", cantIdCardList);
            bundle.putBoolean("isAdd", isChecked);
            bundle.putSerializable("key_ticket_delare", ticketDeclaration);
            bundle.putSerializable("passengerCardListForGo", passengerCardListForGo);
            bundle.putSerializable("passengerCardListForReturn", passengerCardListForReturn);
            bundle.putBoolean("key_is_tibet", isTibet);
            bundle.putSerializable("key_passenger_model", qualificationModel);
            bundle.putInt("BusinessType", sortKey);
            PersonEditViewForFlightV2 target = PersonEditViewForFlightV2.newInstance(bundle);
            target.setTargetFragment(this, 0);
            // The edit screen goes into the same container as this list, found by looking up this
            // fragment's own view id in the activity.
            CtripFragmentExchangeController.addFragment(getFragmentManager(), target, getActivity().findViewById(getId())
                    .getId(), target.getTagName());
        }
    }

    /**
     * Picks the selected passengers who still need their details confirmed. Ids already confirmed
     * are skipped, and only passengers whose shown name equals their English name are considered.
     * Such a passenger needs confirming unless hasOrder is FLT or INT (ignoring case) or, failing
     * that, the first history entry has bizType FLT or INT; an empty history always needs
     * confirming.
     */
    @Override
    protected ArrayList<CtripPassengerModel> getPassengerList() {
        // check if passengers to confirm passenger info
        final ArrayList<CtripPassengerModel> passengers = new ArrayList<>();
        for (CtripPassengerModel p : selectedPassengers) {
            if(confirmedInforIds.contains(p.inforID)){
                continue;
            }
            if (FlightPersonUtil.getPassengerUseNameForInland(p).equals(p.nameEN)) {
                boolean needConfirm = false;
                // Example: hasOrder "int" matches ignoring case and leaves needConfirm false; an
                // empty hasOrder whose first history entry has any other bizType sets it true.
                if (StringUtil.emptyOrNull(p.hasOrder) ||
                        (!p.hasOrder.equalsIgnoreCase("FLT")
                                && !p.hasOrder.equalsIgnoreCase("INT"))) {
                    if(p.memberUserHistoryGetList.size() == 0){
                        needConfirm = true;
                    }else{
                        MemberUserHistoryGetItemModel item = (MemberUserHistoryGetItemModel) p.memberUserHistoryGetList.get(0);
                        needConfirm = item == null || (!item.bizType.equalsIgnoreCase("FLT")
                                && !item.bizType.equalsIgnoreCase("INT"));
                    }
                }

                if(needConfirm){
                    passengers.add(p);
                }
            }
        }
        return passengers;
    }

    /**
     * Opens the confirm screen over this list without animation, passing the passengers from
     * getPassengerList with the same card lists and qualification model. Here the Tibet flag goes
     * under TAG_IS_TIBET_FLIGHT rather than key_is_tibet.
     */
    @Override
    protected void onPassengersConfirmed(ArrayList<CtripPassengerModel> passengers) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cantIdCardList", cantIdCardList);
        bundle.putSerializable("key_ticket_delare", ticketDeclaration);
        bundle.putSerializable("passengerCardListForGo", passengerCardListForGo);
        bundle.putSerializable("passengerCardListForReturn", passengerCardListForReturn);
        bundle.putBoolean("TAG_IS_TIBET_FLIGHT", isTibet);
        bundle.putSerializable("key_passenger_model", qualificationModel);
        bundle.putBoolean("TAG_IS_GLOBAL", false);
        bundle.putSerializable("TAG_CONFIRM_PASSENGERS", passengers);
        PassengerInfoConfirmFragment f =  new PassengerInfoConfirmFragment();
        f.setArguments(bundle);
        f.setTargetFragment(this,0);
        // An edit in the overlay refreshes the list; closing it ends the selection.
        f.setConfirmListener(new ConfirmListener() {
            @Override
            public void onPassengerEdited() {
                refreshIfNeeded();
            }

            @Override
            public void onConfirmClosed() {
                finishSelection();
            }
        });
        CtripFragmentExchangeController.addWithoutAnimFragment(getFragmentManager(),
                f,
                getActivity().findViewById(getId()).getId(),
                f.getTagName());
    }


    /**
     * With no Chinese name the English name is shown and the first-line layout stays visible. With
     * only a Chinese name that layout is hidden and the Chinese name is shown. With both, the
     * layout is hidden and the text is the Chinese and English names joined by three spaces.
     */
    @Override
    protected void bindPassengerItem(View view, CtripPassengerModel passenger) {
        TextView tvName = (TextView) view.findViewById(R.id.text_person_list_name);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.person_name_first_line_position);
        if (StringUtil.emptyOrNull(passenger.nameCN)) {
            layout.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(passenger.nameEN);
        } else if (StringUtil.emptyOrNull(passenger.nameEN)) {
            layout.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(passenger.nameCN);
        } else {
            layout.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(passenger.nameCN + "   " + passenger.nameEN);
        }
    }

    /**
     * A reset shows the over-order message with the current limit only while waiting; otherwise
     * nothing happens.
     */
    @Override
    protected void onDataReset() {
        if (isInWaiting) {
            showDialogWithTag(getString(R.string.flight_personlist_over_order, maxPassengers),
                    "click_tag_ticket_not_enough");
        }
    }

    /**
     * The tag is ignored: every caller gets the wrapping callback, which also drops unqualified
     * passengers after edits.
     */
    @Override
    public OnPassengerOperateInterface getPassengerCallBackByTag(String tag) {
        return passengerOperateCallback2;
    }

    /**
     * When frequency qualification is required, proceeding is blocked here and left to the server
     * check, whose reply either calls finishSelection or shows a dialog; otherwise the caller may
     * go on at once.
     */
    @Override
    protected boolean canProceed() {
        if(updateEmptyHint()){
            sendQualificationCheck(selectedPassengers);
            return false;
        }else{
            return true;
        }
    }

    /**
     * This is a capacity check with a side effect: at or above maxPassengers it shows a dialog and
     * returns false. A small limit gets a message quoting maxPassengers: the over-order text while
     * waiting, otherwise an inline note that tickets allow only that many. A capped limit gets the
     * general order-limit text.
     */
    @Override
    public boolean isSearchEnabled() {
        if (selectedPassengers.size() >= maxPassengers) {
            if (isLimitSmall) {
                if (isInWaiting) {
                    showDialogWithTag(getString(R.string.flight_personlist_over_order, maxPassengers),
                            "click_tag_ticket_not_enough");
                } else {
                    showDialogWithTag("对不起，因票量有限，最多只能添加" + maxPassengers + "名登机人",
                            "click_tag_ticket_not_enough");
                }
            } else {
                showDialogWithTag(getResources().getString(R.string.flight_multiple_checkin_person_number_limit),
                        "click_tag_order_limit");
            }
            return false;
        }
        return true;
    }

    @Override
    protected void togglePassenger(CtripPassengerModel passenger) {
        int index = indexOfPassenger(passenger);
        if (index == -1) { // 选中 未达上限时
            if (isSearchEnabled()) {
                OnPassengerOperateInterface target = null;

                // Validation comes from the target fragment's callback; with no target, or one
                // that is not a CtripBaseFragmentV2, nothing is added but the list still
                // refreshes.
                if (getTargetFragment() != null && getTargetFragment() instanceof CtripBaseFragmentV2) {
                    target = ((CtripBaseFragmentV2) getTargetFragment()).getPassengerCallBackByTag(getTag());
                }
                if (target != null) {
                    final DataVeryResult isVarifyResult = target.isFlightPassengerDataValid(this.getTag(), passenger);
                    // A pass, or a result that says to go ahead anyway, remembers the passenger.
                    // On a government trip a passenger not flagged as government is not added; the
                    // dialog shown instead leads through onSingleBtnClick back to editing that
                    // passenger. Others go to the front of the selection.
                    if (isVarifyResult.isVarifyPass() || isVarifyResult.isShouldExcute()) {
                        lastSelectedPassenger = passenger;
                        if(!replacePassenger(passenger)) {
                            selectedPassengers.add(0, passenger);
                        }else{
                            showSingleDialog("", getResources().getString(R.string.flight_government_info_empty_personlist), "确认", false, false, "TAG_EMPTY_GOVERNMENT_INFO");
                        }
                    } else if (isVarifyResult.getErrorInfo() > 0) {
                        String dialogSpannableString = CtripBaseApplication.getInstance().getString(isVarifyResult.getErrorInfo());
                        String title = DispatchEditDialogButtons.getDialogTag(dialogSpannableString);
                        showDialogWithTag(getResources().getString(isVarifyResult.getErrorInfo()), title);
                    }
                }
            }
        } else { // 取消选中
            selectedPassengers.remove(index);
        }
        // Runs after every branch, including refused, failed or skipped selections.
        refreshListViews(false);
    }

    /**
     * True only on a government trip for a passenger not flagged as government;
     * passengerExtendModel must be set.
     */
    private boolean replacePassenger(CtripPassengerModel passenger){
        return qualificationModel != null && qualificationModel.isGovernment && !passenger.passengerExtendModel.isGovernmentPassenger;
    }

    /**
     * Builds the dialog text after a qualification check. For frequency, an empty count map gives
     * the general failure text. Otherwise frequent passengers are skipped, and mapped ones are
     * joined with a full-width comma: a count of zero or more gives the per-passenger text with
     * that count, and a negative count gives the name plus an unknown mark. Unmapped passengers
     * only mark failure. For government, any non-government passenger appends the government hint
     * on a new line.
     */
    private String buildQualificationMessage(ArrayList<CtripPassengerModel> passengers){
        String message = "";
        boolean hasErrorInCount = false;
        boolean allPassed = true;
        boolean allGovernmentPassengers = true;
        if(qualificationModel != null){
            if(qualificationModel.isFrequency){
                if(qualificationModel.passengerFrequencyCountMap.keySet().size() == 0){
                    message = getResources().getString(R.string.flight_frequency_business_fail_in_person_list);
                }else{
                    for(CtripPassengerModel passenger: passengers){
                        if(passenger.passengerExtendModel.isFrequencyPassenger ){
                            continue;
                        }else if(qualificationModel.passengerFrequencyCountMap.containsKey(passenger.inforID)){
                            int count = qualificationModel.passengerFrequencyCountMap.get(passenger.inforID);
                            if(!message.isEmpty()){
                                message += "，";
                            }
                            // Example: passenger B with count 2 and C with count -1 give two parts
                            // joined by the comma; since one count is known, the whole is then
                            // wrapped in the multi-passenger text with frequencyPolicyCount.
                            if(count >= 0){
                                message += context.getResources().getString(R.string.flight_frequency_single_passenger_error_info, FlightPersonUtil.getPassengerUseNameForInland(passenger),count);
                                hasErrorInCount = true;
                                allPassed = false;
                            }else{
                                message += FlightPersonUtil.getPassengerUseNameForInland(passenger) + "(未知)";
                                allPassed = false;
                            }
                        }else{
                            allPassed = false;
                        }
                    }
                    // If no failure had a known count, the collected names are dropped and the
                    // general failure text is used; when all passed, the frequency part stays
                    // empty.
                    if(!allPassed){
                        if(hasErrorInCount){
                            message = getResources().getString(R.string.flight_frequency_multi_passenger_error_info, message, qualificationModel.frequencyPolicyCount);
                        }else{
                            message = getResources().getString(R.string.flight_frequency_business_fail_in_person_list);
                        }
                    }
                }
            }
            // Runs whether or not the frequency part produced text, so both hints can appear
            // together.
            if(qualificationModel.isGovernment){
                for(CtripPassengerModel passenger: passengers){
                    if(!passenger.passengerExtendModel.isGovernmentPassenger){
                        allGovernmentPassengers = false;
                        break;
                    }
                }
                if(!allGovernmentPassengers){
                    if(!message.isEmpty()){
                        message += "\n";
                    }
                    message += getResources().getString(R.string.flight_government_info_empty_personlist);
                }

            }
        }


        return message;
    }

    /**
     * True when the frequency qualification must be checked on the server before proceeding.
     */
    private boolean updateEmptyHint(){
        return qualificationModel != null && qualificationModel.isFrequency;
    }

    /**
     * Sends the check as a non-cancelable request with a cover and the service's own error
     * display. The success and failure handlers act alike once the reply is in. If every passenger
     * carries the frequency flag, the selection finishes; otherwise the built message is shown.
     * The two cases use different tags, so only the success dialog prunes the selection.
     */
    private void sendQualificationCheck(final ArrayList<CtripPassengerModel> passengers){
        final SenderResultModel senderModel = FlightDetailBaseSender.getInstance().
                sendPassengerQualificationCheck(1, passengers, qualificationModel, null);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                senderModel);
        builder.setbIsCancleable(false)
                .setbShowCover(true)
                .setbIsShowErrorInfo(true)
                .addServerInterface(new CtripServerInterfaceNormal() {
                    @Override
                    public void bussinessSuccess(String resultFlag, ResponseModel resultModel, boolean isCache) {
                        boolean allFrequence = true;
                        for(CtripPassengerModel passenger: passengers){
                            if(!passenger.passengerExtendModel.isFrequencyPassenger){
                                allFrequence = false;
                                break;
                            }
                        }
                        if(allFrequence){
                            finishSelection();
                        }else{
                            showSingleDialog("", buildQualificationMessage(passengers),"知道了", false, false, "TAG_PASSENGER_QUALIFICATION");
                        }
                    }
                    @Override
                    public void bussinessFail(String resultFlag, ResponseModel resultModel, boolean isCache) {
                        boolean allFrequence = true;
                        for(CtripPassengerModel passenger: passengers){
                            if(!passenger.passengerExtendModel.isFrequencyPassenger){
                                allFrequence = false;
                                break;
                            }
                        }
                        if(allFrequence){
                            finishSelection();
                        }else{
                            showSingleDialog("", buildQualificationMessage(passengers),"知道了", false, false, "TAG_QUALIFICATION_SERVICE_ERROR");
                        }
                    }
                });
        // Sent only while attached to an activity; otherwise no check runs and canProceed has
        // already returned false.
        if(getActivity() != null){
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Wraps the base class callback: each call is passed on unchanged, and after an edit or add
     * the passenger leaves the selection if the trip requires government or frequency status the
     * passenger lacks.
     */
    public OnPassengerOperateInterface passengerOperateCallback2 = new OnPassengerOperateInterface() {

        private void removeUnqualifiedPassenger(CtripPassengerModel passenger) {
            boolean needRemove = false;
            // Government is tested first; the frequency test applies only when the government test
            // does not already require removal.
            if(qualificationModel.isGovernment && !passenger.passengerExtendModel.isGovernmentPassenger){
                needRemove = true;
            }else if(qualificationModel.isFrequency && !passenger.passengerExtendModel.isFrequencyPassenger){
                needRemove = true;
            }
            if(needRemove){
                boolean found = false;
                // Matches by inforID and stops at the first match, so the list is not walked after
                // it changes; the list refreshes only if something was removed.
                for(CtripPassengerModel selectedPassenger: selectedPassengers){
                    if(selectedPassenger.inforID == passenger.inforID){
                        selectedPassengers.remove(selectedPassenger);
                        found = true;
                        break;
                    }
                }
                if(found){
                    refreshListViews(true);
                }
            }
        }

        @Override
        public DataVeryResult isFlightPassengerDataValid(String tag, CtripPassengerModel passengerNeedToVarify) {
            return passengerOperateCallback.isFlightPassengerDataValid(tag, passengerNeedToVarify);
        }

        @Override
        public void onPassengerEditClicked(String tag, CtripPassengerModel personEdit) {
            passengerOperateCallback.onPassengerEditClicked(tag, personEdit);
            removeUnqualifiedPassenger(personEdit);

        }

        @Override
        public void onPassengerDeleteClicked(String tag, int inforId) {
            passengerOperateCallback.onPassengerDeleteClicked(tag, inforId);
        }

        @Override
        public void onPassengerAddClicked(String tag, CtripPassengerModel personEdit) {
            passengerOperateCallback.onPassengerAddClicked(tag, personEdit);
            removeUnqualifiedPassenger(personEdit);
        }

        @Override
        public void FinishEditClicked(String tag, boolean needRefresh) {
            passengerOperateCallback.FinishEditClicked(tag, needRefresh);
        }
    };

    /**
     * Dialog button presses arrive here by tag. The limit dialogs need nothing more. The
     * success-case qualification dialog prunes non-frequent passengers. The service-error dialog
     * leaves the selection as is. The government dialog reopens the last accepted passenger in the
     * edit screen as not being added.
     */
    @Override
    public void onSingleBtnClick(String tag) {
        if ("click_tag_order_limit".equalsIgnoreCase(tag)
                || "click_tag_input_nessasery".equalsIgnoreCase(tag)
                || "click_tag_ticket_not_enough".equalsIgnoreCase(tag)) {
        }else if(tag.equals("TAG_PASSENGER_QUALIFICATION")){
            sortPassengers();
        }else if(tag.equals("TAG_QUALIFICATION_SERVICE_ERROR")){

        }else if(tag.equals("TAG_EMPTY_GOVERNMENT_INFO")){
            setPassengerChecked(lastSelectedPassenger, false);
        }
    }

    /**
     * Walks from the end so removing an entry does not skip the next one; non-frequent passengers
     * are dropped only when frequency is required.
     */
    private void sortPassengers(){
        for(int index = selectedPassengers.size()-1; index >= 0; index--){
            CtripPassengerModel passenger = selectedPassengers.get(index);
            if(qualificationModel.isFrequency && !passenger.passengerExtendModel.isFrequencyPassenger){
                selectedPassengers.remove(passenger);
            }
        }
        refreshListViews(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 单按钮提示框
     *
     * @param title
     *            标题
     * @param content
     *            提示内容
     * @param confirmButtonLabel
     *            按钮文字
     * @param tag
     *            传递进来的tag属性，如果为空将会自动赋值为Empty String
     */
    public void showSingleDialog(String title, String content, String confirmButtonLabel, boolean runInBackground, boolean isCancleable, String tag) {
        // runInBackground goes to setSpaceable and isCancleable to setBackable. This fragment is
        // passed as the callback, so the button's tag comes back to onSingleBtnClick.
        if (tag == null) {
            tag = "";
        }

        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);

        builder.setTag(tag);
        builder.setDialogContext(content);
        builder.setBackable(isCancleable);
        builder.setDialogTitle(title);
        builder.setSingleText(confirmButtonLabel);
        builder.setSpaceable(runInBackground);
        CtripDialogExchangeModel model = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, null);
    }
}
