/*
 * Shows an overlay list of the selected passengers and lets each one be edited. onCreate copies
 * the selection and the editing context from the arguments, filling several missing values with
 * empty defaults. onCreateView wires the list to PassengerListAdapter2 and to the confirm button.
 * An edit click opens the global or domestic editor with this fragment as target. The shared
 * passenger callback then swaps the edited passenger into the list and passes the call on to this
 * fragment's own target and to the confirm listener. Closing dismisses the overlay before
 * notifying that listener.
 */
package ctrip.android.flight.view.common.passenger;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.android.flight.sender.inland.model.FlightPassengerQualificationCheckModel;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.commonview.commonPassenger.OnPassengerOperateInterface;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.android.basebusiness.sotp.models.DataVeryResult;

import java.util.ArrayList;

public class PassengerInfoConfirmFragment extends CtripBaseFragmentV2{

    /**
     * Replaced from the arguments in onCreate and never null after it; edits replace entries by
     * matching inforID.
     */
    ArrayList<CtripPassengerModel> selectedPassengers = new ArrayList<>();
    private ListView passengerListView;
    private TextView confirmButton;

    PassengerListAdapter2 adapter;
    boolean isGlobal = false;
    private boolean isTibetFlight;
    private BasicDescriptionViewModel ticketDeclare;
    public ArrayList<IDCardChildModel> cantIdCardList;
    public ArrayList<AirlinePassengerCardViewModel> passengerCardListForGo;
    public ArrayList<AirlinePassengerCardViewModel> passengerCardListForReturn;
    /**
     * Optional; every call site checks it for null first, and a later setConfirmListener call
     * replaces it.
     */
    ConfirmListener confirmListener;
    private FlightPassengerQualificationCheckModel qualificationModel = new FlightPassengerQualificationCheckModel();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its initializer, and the null checks below still
        // run.
        Bundle args = getArguments();
        if(args != null){
            isGlobal = args.getBoolean("TAG_IS_GLOBAL", false);
            selectedPassengers = (ArrayList<CtripPassengerModel>)args.getSerializable("TAG_CONFIRM_PASSENGERS");
            isTibetFlight = args.getBoolean("TAG_IS_TIBET_FLIGHT", false);
            ticketDeclare = (BasicDescriptionViewModel) getArguments().getSerializable("key_ticket_delare");
            cantIdCardList = (ArrayList<IDCardChildModel>) getArguments().getSerializable("cantIdCardList");
            passengerCardListForGo = (ArrayList<AirlinePassengerCardViewModel>) getArguments().getSerializable("passengerCardListForGo");
            passengerCardListForReturn = (ArrayList<AirlinePassengerCardViewModel>) getArguments().getSerializable("passengerCardListForReturn");
            qualificationModel = (FlightPassengerQualificationCheckModel) getArguments().getSerializable("key_passenger_model");
            // isNeedApi, isSingleAndNotHKMOTW, cardLimit and passengerCardList are only forwarded
            // to the global editor; a missing key leaves false or 0.
            isNeedApi = getArguments().getBoolean("isNeedApi",false);
            isSingleAndNotHKMOTW = getArguments().getBoolean("isSingleAndNotHKMOTW",false);
            cardLimit = getArguments().getInt("CARDLIMIT",0);
            passengerCardList = (ArrayList<AirlinePassengerCardViewModel>) getArguments().getSerializable("passengerCardList");
        }

        // These defaults mean the editors receive non-null values for these fields.
        // passengerCardListForGo and passengerCardListForReturn get no default and are passed on
        // as read.
        if(selectedPassengers == null)
            selectedPassengers = new ArrayList<>();

        if (ticketDeclare == null) {
            ticketDeclare = new BasicDescriptionViewModel();
        }
        if (cantIdCardList == null) {
            cantIdCardList = new ArrayList<>();
        }
        if (qualificationModel == null) {
            qualificationModel = new FlightPassengerQualificationCheckModel();
        }
        if (passengerCardList == null) {
            passengerCardList = new ArrayList<>();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.flight_passenger_info_confirm_fragment, null);
        // Swallow touches so they do not reach the views below this overlay
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        passengerListView = (ListView)view.findViewById(R.id.passenger_info_confirm_list);
        adapter = new PassengerListAdapter2(this);
        passengerListView.setAdapter(adapter);
        confirmButton = (TextView)view.findViewById(R.id.passenger_info_confirm_btn);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CtripActionLogUtil.logCode("c_pop_done");
                // Confirming only closes the overlay, because each edit was already passed on when
                // it happened.
                PassengerInfoConfirmFragment.this.closeConfirm();
            }
        });

        return view;
    }

    /**
     * Dismisses first, then notifies the listener; with no listener set the overlay simply
     * disappears.
     */
    final void closeConfirm(){
        dismissSelf();
        if(confirmListener != null)
        confirmListener.onConfirmClosed();
    }

    /**
     * Returned by getPassengerCallBackByTag for any tag. Each method looks up the callback for the
     * same tag on this fragment's target, but only when that target is a CtripBaseFragmentV2. It
     * then relays the call there, so edits reach the screen that opened this overlay.
     */
    private OnPassengerOperateInterface passengerCallBack = new OnPassengerOperateInterface() {

        @Override
        public DataVeryResult isFlightPassengerDataValid(String fragmentTag,CtripPassengerModel person) {
            // A default DataVeryResult comes back when there is no suitable target or no callback
            // for the tag.
            DataVeryResult verf = new DataVeryResult();
            if(getTargetFragment() != null && (getTargetFragment() instanceof CtripBaseFragmentV2)){
                OnPassengerOperateInterface callBack = ((CtripBaseFragmentV2)getTargetFragment()).getPassengerCallBackByTag(fragmentTag);
                if(callBack != null){
                    verf = callBack.isFlightPassengerDataValid(fragmentTag,person.clone());
                }
            }
            return verf;
        }

        @Override
        public void onPassengerEditClicked(String fragmentTag, CtripPassengerModel editedPerson) {
            CtripPassengerModel editedModel = null;
            // Takes the first stored passenger whose inforID matches the edited one.
            for(CtripPassengerModel person:selectedPassengers){
                if(editedPerson.inforID == person.inforID){
                    editedModel = person;
                    break;
                }
            }
            // The edited person is appended rather than put back in place: with [A, B, C] and B
            // edited, the list becomes [A, C, B']. With no match the list is left unchanged, but
            // the adapter is still refreshed.
            if(editedModel != null){
                selectedPassengers.remove(editedModel);
                selectedPassengers.add(editedPerson);
            }
            adapter.notifyDataSetChanged();
            if(getTargetFragment() != null && (getTargetFragment() instanceof CtripBaseFragmentV2)){
                OnPassengerOperateInterface callBack = ((CtripBaseFragmentV2)getTargetFragment()).getPassengerCallBackByTag(fragmentTag);
                if(callBack != null){
                    // The target gets a clone, while this list keeps editedPerson itself.
                    callBack.onPassengerEditClicked(fragmentTag, editedPerson.clone());
                }
            }
            
            if(confirmListener != null){
                confirmListener.onPassengerEdited();
            }
        }

        @Override
        public void FinishEditClicked(String fragmentTag, boolean isFinishResult) {
            if(getTargetFragment() != null && (getTargetFragment() instanceof CtripBaseFragmentV2)){
                OnPassengerOperateInterface callBack = ((CtripBaseFragmentV2)getTargetFragment()).getPassengerCallBackByTag(fragmentTag);
                if(callBack != null){
                    // The target always receives false here, whatever isFinishResult was passed
                    // in.
                    callBack.FinishEditClicked(fragmentTag, false);
                }
            }
        }
    };

    @Override
    public OnPassengerOperateInterface getPassengerCallBackByTag(String fragmentTag) {
        return passengerCallBack;
    }

    /**
     * Opens the domestic editor for an existing passenger (isAdd false) with the ticket
     * declaration, card lists, Tibet flag and qualification model.
     * getActivity().findViewById(getId()).getId() resolves to the container this fragment sits in,
     * so the editor lands in the same container. That needs the fragment to be attached and the
     * container view to exist.
     */
    private void showDomesticEditor(CtripPassengerModel editPerson) {
        Bundle args = new Bundle();
        args.putSerializable("PersonModel", editPerson);
        args.putSerializable("cantIdCardList", cantIdCardList);
        args.putBoolean("isAdd", false);
        args.putSerializable("key_ticket_delare", ticketDeclare);
        args.putSerializable("passengerCardListForGo", passengerCardListForGo);
        args.putSerializable("passengerCardListForReturn", passengerCardListForReturn);
        args.putBoolean("key_is_tibet", isTibetFlight);
        args.putSerializable("key_passenger_model", qualificationModel);
        args.putInt("BusinessType", 153);
        PersonEditViewForFlightV2 editFragment = PersonEditViewForFlightV2.newInstance(args);
        editFragment.setTargetFragment(this, 0);
        CtripFragmentExchangeController.addFragment(getFragmentManager(), editFragment, getActivity().findViewById(getId()).getId(), editFragment.getTagName());
    }

    /**
     * Same path as the domestic editor, but it opens the global one and passes the API flag,
     * isSingleAndNotHKMOTW, card limit and passenger card list instead.
     */
    final void showGlobalEditor(CtripPassengerModel editPerson) {

        Bundle args = new Bundle();
        args.putSerializable("PersonModel", editPerson);
        args.putBoolean("isAdd", false);
        args.putBoolean("isNeedApi",isNeedApi);
        args.putBoolean("isSingleAndNotHKMOTW",isSingleAndNotHKMOTW);
        args.putInt("BusinessType", 152);
        args.putInt("CARDLIMIT",cardLimit);
        args.putSerializable("passengerCardList", passengerCardList);
        PersonEditViewForGlobalV2 editFragment = PersonEditViewForGlobalV2.newInstance(args);
        editFragment.setTargetFragment(this, 0);
        CtripFragmentExchangeController.addFragment(getFragmentManager(), editFragment, getActivity().findViewById(getId()).getId(), editFragment.getTagName());
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Shared handler for edit controls. It acts only when the clicked view's tag is a passenger
     * model, although the click is logged either way, and isGlobal picks which editor opens.
     */
    View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CtripActionLogUtil.logCode("c_pop_edit");
            if(view.getTag() instanceof CtripPassengerModel){
                if(isGlobal){
                    showGlobalEditor((CtripPassengerModel)view.getTag());
                }else{
                    showDomesticEditor((CtripPassengerModel)view.getTag());
                }
            }
        }
    };

    private boolean isNeedApi = false, isSingleAndNotHKMOTW;
    private int cardLimit = 0;
    public ArrayList<AirlinePassengerCardViewModel> passengerCardList;
}
