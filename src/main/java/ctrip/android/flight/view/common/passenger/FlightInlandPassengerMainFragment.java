/*
 * Declares, as an abstract CtripServiceFragment, every operation a passenger fragment must supply,
 * and implements none of them itself. The signatures fall into groups: price queries that return
 * long amounts, checks that return a boolean or a message string, methods that fill or refresh
 * passenger lists and templates, and setters that register an order callback, a parent fragment
 * and change listeners. Callers hold this type, and all behaviour and any order of calls come from
 * a concrete subclass.
 */
package ctrip.android.flight.view.common.passenger;

import android.support.v4.app.Fragment;
import android.view.View;

import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPassengerQualificationCheckModel;
import ctrip.android.flight.view.adapter.FlightOrderPersonAdapter;
import ctrip.android.flight.view.common.view.FlightAddPersonTemptGroup;
import ctrip.android.flight.view.inland.fragment.FlightMaskFragment;
import ctrip.android.flight.view.inland.fragment.IFlightOrderFragment;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripServiceFragment;

import java.util.ArrayList;

public abstract class FlightInlandPassengerMainFragment extends CtripServiceFragment {

    /**
     * Registers the order-level callback the subclass uses to talk back to its host; no null rule
     * is fixed here.
     */
    public abstract void setOrderCommInterface(IFlightOrderFragment.OrderCommInterface orderCommInterface);

    public abstract void setParentFrgt(Fragment frgt, int type);

    public abstract FlightOrderPersonAdapter getPersonAdapter();

    /**
     * Ticket, oil and tax getters share one shape: a position and a target passenger count go in,
     * and a long amount comes out for that pair.
     */
    public abstract long getTicketAmount(int pos, int targetPassengerNum);

    public abstract long getOilFee(int pos, int targetPassengerNum);

    public abstract long getTaxFee(int pos, int targetPassengerNum);

    public abstract long getTicketAmountExcludePackage();

    /**
     * Returns a message string rather than a boolean, so callers can show the age problem found in
     * the given list directly.
     */
    public abstract String getPersonAgeErrorInfo(ArrayList<CtripPassengerModel> passengerList);

    public abstract ArrayList<CtripPassengerModel> getValidPassengerList();

    public abstract ArrayList<CtripPassengerModel> getDefaultPassenger();

    public abstract ArrayList<CtripPassengerModel> getLastRecordPassengerNonListMode();

    /**
     * Takes two prices and separate adult and child counts, so a subclass can refresh template
     * pricing for a mixed group in one call.
     */
    public abstract void submitToRefreshPricePassengerTemplate(long TicketPrice, long passengerTicketPrice, int adultNum, int childNum);

    public abstract boolean checkAddingPassenger(boolean b);

    public abstract boolean isEditingPassengerNameCheckItem();

    public abstract void showPassengerNameCheckDialog();

    /**
     * Four inputs: the list, a check flag and two mode flags (sub-order, booking) that an
     * implementation may use to vary its checks; the result is a single pass or fail.
     */
    public abstract boolean checkPersonPrompt(ArrayList<CtripPassengerModel> passengerList, boolean check, boolean isSubOrder, boolean isBook);

    public abstract void showPromptView(FlightMaskFragment fragment);

    public abstract boolean checkPassengerList();

    public abstract void updatePassengerQualification(int type);

    public abstract void setViewData(FlightDetailBaseCacheBean cacheBean);

    public abstract void sendAddPerson();

    public abstract void onDelPerson(CtripPassengerModel person, int delAdult);

    public abstract void clearAllErrorInfo();

    public abstract void fillPassenger(ArrayList<CtripPassengerModel> passengerList);

    public abstract void fillPassengerNonListMode(ArrayList<CtripPassengerModel> passengerList);

    public abstract void initPassengerName(ArrayList<CtripPassengerModel> passengerList);

    public abstract void removePassengerTemplate(View view);

    public abstract void setPassengerChangeListener(FlightOrderPersonAdapter.OnPassengerChangeListener listener);

    public abstract long getPassengerPriceSum();

    public abstract void handleViewInFlightBindHotelMode();

    public abstract boolean isGovernmentPolicy();

    public abstract boolean isAddPersonTemplate();

    public abstract void refreshPassengerDisplay();

    public abstract void handleChildBuyAdultCheck(int adultQuantity, int childQuantity);

    public abstract void handleChildCanOnlyBuyAdultTips();

    public abstract void setFromOrderAmountChangeListener(FlightOrderPersonAdapter.OnOrderAmountChangeListener listener);

    public abstract void refreshOrderAmount();

    public abstract void showRemovePassengerTemplate(View view);

    public abstract void clearPassengerQualification(ArrayList<CtripPassengerModel> oldPassengerList);

    /**
     * One of two checkPersonValid overloads; this one adds two boolean switches ahead of the model
     * and its list position, and both return a message string.
     */
    public abstract String checkPersonValid(boolean b, boolean checkTaoPao, CtripPassengerModel model, int position);

    public abstract FlightPassengerQualificationCheckModel getPassengerQualificationCheckModel();

    public abstract boolean isFrequencyPolicy();

    public abstract boolean isPassengerNewMode();

    public abstract int getTemplatePassengerNum();

    public abstract FlightAddPersonTemptGroup getPersonTemplateGroup();

    public abstract long getPassengerTicketPrice();

    /**
     * Combines the check and its handling for one policy type in a single boolean result.
     */
    public abstract boolean checkAndHandlePassengerWithPolicy(ArrayList<CtripPassengerModel> passengerList, int policyType);

    /**
     * Shorter overload of checkPersonValid that takes only the model and its position, with no
     * boolean switches.
     */
    public abstract String checkPersonValid(CtripPassengerModel model, int position);

    public abstract void loadPassengerMode();
}
