/*
 * Lets a passenger choose and edit a frequent-flyer card for the outbound leg, and for the return
 * leg when one is shown, then hands both cards back through a callback. onCreate reads the card
 * lists and any earlier selection from the arguments and picks one working card per leg.
 * onCreateView binds the views and fills them from those cards. Tapping a card bar stacks
 * PassengerCardList on top, and the card chosen there replaces the working card and refreshes its
 * bar. The title button copies the bars' current text into both cards, calls the callback and
 * dismisses the fragment.
 */
package ctrip.android.flight.view.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.flight.R;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.view.PassengerCardList;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.android.personinfo.passenger.model.CtripFFPModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightCommonPassengerCardFragment extends CtripBaseFragmentV2 {
    /**
     * Argument keys for this fragment; each value is read with getSerializable and cast to an
     * ArrayList of CtripFFPModel.
     */
    public static final String KEY_PASGCARDLIST_GO = "passengerCardListForGo";
    public static final String KEY_PASGCARDLIST_RETURN = "passengerCardListForReturn";
    public static final String KEY_SELECT_PASGCARDLIST = "selectPassengerCardList";
    private LinearLayout returnCardLayout;
    private CtripTitleView titleView;
    private CtripCommonInfoBar goCardInfoBar;
    private CtripEditableInfoBar goCardNumberBar;
    private CtripCommonInfoBar returnCardInfoBar;
    private CtripEditableInfoBar returnCardNumberBar;
    /**
     * These three lists are replaced in onCreate whenever arguments exist; the per-leg lists
     * become empty, never null, when their key is missing.
     */
    public ArrayList<CtripFFPModel> airlinePassengerCardListGo = new ArrayList<>();
    public ArrayList<CtripFFPModel> airlinePassengerCardListReturn = new ArrayList<>();
    public ArrayList<CtripFFPModel> selectPassengerCardList = new ArrayList<>();
    /**
     * Working cards for each leg; they are set only in onCreate and in the list selection
     * callbacks, and stay null when the fragment has no arguments.
     */
    private CtripFFPModel goCard = null;
    private CommonPassengerCardSelectedCallBack selectedCallBack;
    private CtripFFPModel returnCard = null;
    /**
     * Only the inforID of this default model is read, as the second argument to
     * getAirlinePassengerList.
     */
    private CtripPassengerModel passengerModel = new CtripPassengerModel();
    private CtripTitleView.OnTitleClickListener titleClickListener = new CtripTitleView.OnTitleClickListener() {

        @Override
        public void onTitleClick(View view) {
            hideKeyboard();
        }

        @Override
        public void onLogoClick(View view) {
            hideKeyboard();
        }

        // The double-click guard keeps a quick second tap from firing the callback twice. The
        // bars' text is written into the cards before the callback so that it sees typed edits.
        // The return card is filled and passed even when its layout is hidden.
        @Override
        public void onButtonClick(View view) {
            if (!CheckDoubleClick.isFastDoubleClick()) {
                hideKeyboard();
                goCard.cardName = goCardInfoBar.getmValueText()
                        .getText().toString();
                goCard.cardNumber = goCardNumberBar.getEditorText();
                returnCard.cardName = returnCardInfoBar.getmValueText()
                        .getText().toString();
                returnCard.cardNumber = returnCardNumberBar.getEditorText();
                if (selectedCallBack != null) {
                    selectedCallBack.onCardsSelected(goCard, returnCard);
                }
                // The fragment dismisses itself after the callback, whether or not a callback was
                // set.
                dismissSelf();
            }
        }
    };

    /**
     * Set on ACTION_DOWN and compared on ACTION_UP; for example, down at y=200 and up at y=206
     * differ by 6, under 10, so the keyboard hides, while up at y=240 counts as a scroll.
     */
    private float touchDownY;

    private View.OnTouchListener scrollTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap rather than a scroll hides the keyboard
                    if (Math.abs(event.getY() - touchDownY) < 10) {
                        hideKeyboard();
                    }
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the ScrollView still scrolls.
            return false;
        }
    };

    /**
     * Builds the selectable map from the outbound list with getAirlinePassengerList and passes the
     * current goCard to the list fragment as the card it starts from.
     */
    private View.OnClickListener goCardClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            CtripActionLogUtil.logCode("c_selected_company");
            hideKeyboard();
            PassengerCardList fragment = new PassengerCardList();
            HashMap<String, ArrayList<CtripFFPModel>> tempPassengerCardList = FlightCommUtil
                    .getAirlinePassengerList(airlinePassengerCardListGo, passengerModel.inforID);
            fragment.setArugment(
                    tempPassengerCardList,
                    goCard);
            fragment.setSelectListener(new PassengerCardList.OnSelectCardListener() {

                @Override
                public void onSelectCard(CtripFFPModel passengerModel) {
                    // The chosen model is assigned without cloning, so text written on the title
                    // button goes into that object.
                    goCard = passengerModel;
                    refreshGoCardView();
                }
            });
            // Stacks the list over this fragment, tagged with the list's class name.
            CtripFragmentExchangeController.addFragment(
                    getFragmentManager(), fragment,
                    PassengerCardList.class.getName());
        }
    };

    /**
     * Same flow as the outbound listener, but it uses the return list and writes returnCard.
     */
    private View.OnClickListener returnCardClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            CtripActionLogUtil.logCode("c_selected_company");
            hideKeyboard();
            PassengerCardList fragment = new PassengerCardList();
            HashMap<String, ArrayList<CtripFFPModel>> tempPassengerCardList = FlightCommUtil
                    .getAirlinePassengerList(airlinePassengerCardListReturn, passengerModel.inforID);
            fragment.setArugment(
                    tempPassengerCardList,
                    returnCard);
            fragment.setSelectListener(new PassengerCardList.OnSelectCardListener() {
                @Override
                public void onSelectCard(CtripFFPModel passengerModel) {
                    returnCard = passengerModel;
                    refreshReturnCardView();
                }
            });
            CtripFragmentExchangeController.addFragment(
                    getFragmentManager(), fragment,
                    PassengerCardList.class.getName());
        }
    };

    /**
     * The null checks let this run before onCreateView has bound the number bars.
     */
    private void hideKeyboard(){
        if (goCardNumberBar!=null) {
            CtripInputMethodManager.hideSoftInput(goCardNumberBar.getmEditText());
        }
        if (returnCardNumberBar!=null) {
            CtripInputMethodManager.hideSoftInput(returnCardNumberBar.getmEditText());
        }
    }

    /**
     * Card precedence per leg: the outbound card takes selection index 0, otherwise the first
     * outbound card, otherwise an empty model. The return card takes selection index 1, otherwise
     * the first return card, otherwise an empty model. For example, a selection of one card gives
     * goCard from the selection and returnCard from the return list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            airlinePassengerCardListGo = (ArrayList<CtripFFPModel>) args.getSerializable(KEY_PASGCARDLIST_GO);
            if (airlinePassengerCardListGo == null) {
                airlinePassengerCardListGo = new ArrayList<>();
            }
            airlinePassengerCardListReturn = (ArrayList<CtripFFPModel>) args
                    .getSerializable(KEY_PASGCARDLIST_RETURN);
            if (airlinePassengerCardListReturn == null) {
                airlinePassengerCardListReturn = new ArrayList<>();
            }
            selectPassengerCardList = (ArrayList<CtripFFPModel>) args
                    .getSerializable(KEY_SELECT_PASGCARDLIST);

            if (selectPassengerCardList != null
                    && selectPassengerCardList.size() > 0) {
                goCard = selectPassengerCardList.get(0);
            } else if (airlinePassengerCardListGo.size() > 0) {
                goCard = airlinePassengerCardListGo.get(0);
            } else {
                goCard = new CtripFFPModel();
            }
            if (selectPassengerCardList != null
                    && selectPassengerCardList.size() > 1) {
                returnCard = selectPassengerCardList.get(1);
            } else if (airlinePassengerCardListReturn.size() > 0) {
                returnCard = airlinePassengerCardListReturn.get(0);
            } else {
                returnCard = new CtripFFPModel();
            }
            // Both cards are copied whichever source they came from, so editing them leaves the lists as they are.
            goCard = FlightPersonUtil.getClonePsgCard(goCard);
            returnCard = FlightPersonUtil.getClonePsgCard(returnCard);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.flight_common_passenger_card_layout, null);
        titleView = (CtripTitleView) view
                .findViewById(R.id.common_passenger_card_title);
        titleView.setTitleText("添加常旅卡");
        titleView.setOnTitleClickListener(titleClickListener);
        titleView.setClickable(true);
        titleView.setTitleButtonEnable(true);
        ScrollView cardViewScrollView = (ScrollView) view.findViewById(R.id.common_passenger_card_scrollview);
        cardViewScrollView.setOnTouchListener(scrollTouchListener);
        goCardInfoBar = (CtripCommonInfoBar) view
                .findViewById(R.id.psgcard_type_go);
        goCardNumberBar = (CtripEditableInfoBar) view
                .findViewById(R.id.psgcard_number_go);
        returnCardInfoBar = (CtripCommonInfoBar) view
                .findViewById(R.id.psgcard_type_return);
        returnCardNumberBar = (CtripEditableInfoBar) view
                .findViewById(R.id.psgcard_num_return);
        goCardNumberBar.showTitleTextView(false);
        returnCardNumberBar.showTitleTextView(false);
        returnCardLayout = (LinearLayout) view
                .findViewById(R.id.psgcard_return_layout);

        goCardInfoBar.setOnClickListener(goCardClickListener);
        returnCardInfoBar.setOnClickListener(returnCardClickListener);

        // The return section's visibility is decided once, from the initial return card; choosing
        // a return card later does not show a hidden section.
        if (returnCard != null && !StringUtil.emptyOrNull(returnCard.ticketAirlineName)) {
            returnCardLayout.setVisibility(View.VISIBLE);
        } else {
            returnCardLayout.setVisibility(View.GONE);
        }
        // Runs after all bars are bound, because both refresh methods write to them.
        refreshGoCardView();
        refreshReturnCardView();
        return view;
    }

    /**
     * Does nothing when the card has no airline name, so an empty model leaves the bars at their
     * layout defaults. The label is shortened by cutStringByNum with a limit of 6.
     */
    private void refreshGoCardView() {
        if (goCard != null && !StringUtil.emptyOrNull(goCard.ticketAirlineName)) {
            goCardInfoBar.setLabelText(StringUtil.cutStringByNum(goCard.ticketAirlineName, 6, null));
            goCardInfoBar.setValueText(goCard.cardName);
            goCardNumberBar.setEditorText(goCard.cardNumber);
        }
    }

    /**
     * Mirrors refreshGoCardView for the return card and bars.
     */
    private void refreshReturnCardView() {
        if (returnCard != null && !StringUtil.emptyOrNull(returnCard.ticketAirlineName)) {
            returnCardInfoBar.setLabelText(StringUtil.cutStringByNum(returnCard.ticketAirlineName, 6, null));
            returnCardInfoBar.setValueText(returnCard.cardName);
            returnCardNumberBar.setEditorText(returnCard.cardNumber);
        }
    }

    /**
     * Must be set before the title button is tapped; otherwise the cards are not passed anywhere.
     */
    public void setCommonPassengerCardSelectedCallBack(CommonPassengerCardSelectedCallBack callBack) {
        this.selectedCallBack = callBack;
    }


    public interface CommonPassengerCardSelectedCallBack {
        void onCardsSelected(CtripFFPModel goCardModel, CtripFFPModel returnCardModel);
    }
}
