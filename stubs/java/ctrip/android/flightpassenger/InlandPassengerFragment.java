// Stand-in for the flight passenger bundle's inland passenger section (what flightPassenger/getInlandPassengerFrgtInstance
// gives the fill-in page). It lists the passengers of the order and the member's saved passengers (the host's
// CtripPassengerManager); a tap on a saved one adds it to the order, a tap on an order passenger takes it off. A
// passenger needs a name and an ID card number. Prices come from the module's own FlightOrderPersonAdapter.
package ctrip.android.flightpassenger;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPassengerQualificationCheckModel;
import ctrip.android.flight.view.adapter.FlightOrderPersonAdapter;
import ctrip.android.flight.view.common.passenger.FlightInlandPassengerMainFragment;
import ctrip.android.flight.view.common.view.FlightAddPersonTemptGroup;
import ctrip.android.flight.view.inland.fragment.FlightMaskFragment;
import ctrip.android.flight.view.inland.fragment.IFlightOrderFragment;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;

import java.util.ArrayList;

public class InlandPassengerFragment extends FlightInlandPassengerMainFragment {

    private final FlightOrderPersonAdapter personAdapter = new FlightOrderPersonAdapter();
    private final FlightPassengerQualificationCheckModel qualificationCheckModel = new FlightPassengerQualificationCheckModel();
    private FlightDetailBaseCacheBean cacheBean;
    private ArrayList<CtripPassengerModel> passengers = new ArrayList<CtripPassengerModel>();
    private FlightOrderPersonAdapter.OnPassengerChangeListener passengerChangeListener;
    private LinearLayout orderPassengerLayout;
    private LinearLayout savedPassengerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getActivity());
        title.setText("乘机人");
        root.addView(title);
        orderPassengerLayout = new LinearLayout(getActivity());
        orderPassengerLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(orderPassengerLayout);
        savedPassengerLayout = new LinearLayout(getActivity());
        savedPassengerLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(savedPassengerLayout);
        refreshPassengerDisplay();
        return root;
    }

    private static String nameOf(CtripPassengerModel passenger) {
        return passenger.nameCN.length() > 0 ? passenger.nameCN : passenger.nameEN;
    }

    private void changed() {
        refreshPassengerDisplay();
        if (passengerChangeListener != null) {
            passengerChangeListener.onPassengerChange();
        }
    }

    @Override
    public void refreshPassengerDisplay() {
        if (orderPassengerLayout == null) {
            return;
        }
        orderPassengerLayout.removeAllViews();
        for (final CtripPassengerModel passenger : passengers) {
            TextView row = new TextView(getActivity());
            row.setText(nameOf(passenger) + " " + passenger.idCardChildModel.iDCardNo);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDelPerson(passenger, passengers.indexOf(passenger));
                }
            });
            orderPassengerLayout.addView(row);
        }
        savedPassengerLayout.removeAllViews();
        for (final CtripPassengerModel saved : CtripPassengerManager.getInstance().getPassengerList()) {
            if (passengers.contains(saved)) {
                continue;
            }
            TextView row = new TextView(getActivity());
            row.setText("+ " + nameOf(saved));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    passengers.add(saved);
                    changed();
                }
            });
            savedPassengerLayout.addView(row);
        }
    }

    @Override
    public void setViewData(FlightDetailBaseCacheBean cacheBean) {
        this.cacheBean = cacheBean;
    }

    @Override
    public void setOrderCommInterface(IFlightOrderFragment.OrderCommInterface orderCommInterface) {
    }

    @Override
    public void setParentFrgt(Fragment frgt, int type) {
    }

    @Override
    public FlightOrderPersonAdapter getPersonAdapter() {
        return personAdapter;
    }

    @Override
    public long getTicketAmount(int pos, int targetPassengerNum) {
        return personAdapter.getTicketAmount(pos, targetPassengerNum);
    }

    @Override
    public long getOilFee(int pos, int targetPassengerNum) {
        return personAdapter.getOilFee(pos, targetPassengerNum);
    }

    @Override
    public long getTaxFee(int pos, int targetPassengerNum) {
        return personAdapter.getTaxFee(pos, targetPassengerNum);
    }

    @Override
    public long getTicketAmountExcludePackage() {
        return personAdapter.getTicketAmountExcludePackage();
    }

    @Override
    public String getPersonAgeErrorInfo(ArrayList<CtripPassengerModel> passengerList) {
        return "";
    }

    @Override
    public ArrayList<CtripPassengerModel> getValidPassengerList() {
        ArrayList<CtripPassengerModel> valid = new ArrayList<CtripPassengerModel>();
        for (CtripPassengerModel passenger : passengers) {
            if (checkPersonValid(passenger, 0).length() == 0) {
                valid.add(passenger);
            }
        }
        return valid;
    }

    /** The order starts with no passenger: the member picks them from the saved ones. */
    @Override
    public ArrayList<CtripPassengerModel> getDefaultPassenger() {
        return new ArrayList<CtripPassengerModel>();
    }

    @Override
    public ArrayList<CtripPassengerModel> getLastRecordPassengerNonListMode() {
        return new ArrayList<CtripPassengerModel>();
    }

    @Override
    public void submitToRefreshPricePassengerTemplate(long TicketPrice, long passengerTicketPrice, int adultNum, int childNum) {
        refreshOrderAmount();
    }

    @Override
    public boolean checkAddingPassenger(boolean b) {
        return false;
    }

    @Override
    public boolean isEditingPassengerNameCheckItem() {
        return false;
    }

    @Override
    public void showPassengerNameCheckDialog() {
    }

    /** True when the order has passengers, so none needs adding. */
    @Override
    public boolean checkPersonPrompt(ArrayList<CtripPassengerModel> passengerList, boolean check, boolean isSubOrder, boolean isBook) {
        return passengerList != null && !passengerList.isEmpty();
    }

    @Override
    public void showPromptView(FlightMaskFragment fragment) {
    }

    /** Every passenger of the order has what it needs; the first that lacks something is named. */
    @Override
    public boolean checkPassengerList() {
        for (CtripPassengerModel passenger : passengers) {
            String error = checkPersonValid(passenger, 0);
            if (error.length() > 0) {
                ctrip.base.core.util.CommonUtil.showToast(error);
                return false;
            }
        }
        return true;
    }

    @Override
    public void updatePassengerQualification(int type) {
    }

    @Override
    public void sendAddPerson() {
        refreshPassengerDisplay();
    }

    @Override
    public void onDelPerson(CtripPassengerModel person, int delAdult) {
        passengers.remove(person);
        changed();
    }

    @Override
    public void clearAllErrorInfo() {
    }

    /** The order's passenger list: this section adds to and takes from the order's own list. */
    @Override
    public void fillPassenger(ArrayList<CtripPassengerModel> passengerList) {
        passengers = passengerList != null ? passengerList : new ArrayList<CtripPassengerModel>();
        refreshPassengerDisplay();
    }

    @Override
    public void fillPassengerNonListMode(ArrayList<CtripPassengerModel> passengerList) {
        fillPassenger(passengerList);
    }

    @Override
    public void initPassengerName(ArrayList<CtripPassengerModel> passengerList) {
    }

    @Override
    public void removePassengerTemplate(View view) {
    }

    @Override
    public void setPassengerChangeListener(FlightOrderPersonAdapter.OnPassengerChangeListener listener) {
        passengerChangeListener = listener;
        personAdapter.setPassengerChangeListener(listener);
    }

    @Override
    public long getPassengerPriceSum() {
        return personAdapter.getOrderTicketAmount();
    }

    @Override
    public void handleViewInFlightBindHotelMode() {
    }

    @Override
    public boolean isGovernmentPolicy() {
        return false;
    }

    @Override
    public boolean isAddPersonTemplate() {
        return false;
    }

    @Override
    public void handleChildBuyAdultCheck(int adultQuantity, int childQuantity) {
    }

    @Override
    public void handleChildCanOnlyBuyAdultTips() {
    }

    @Override
    public void setFromOrderAmountChangeListener(FlightOrderPersonAdapter.OnOrderAmountChangeListener listener) {
        personAdapter.setOrderAmountChangeListener(listener);
    }

    @Override
    public void refreshOrderAmount() {
        if (cacheBean != null) {
            personAdapter.refreshOrderAmount();
        }
    }

    @Override
    public void showRemovePassengerTemplate(View view) {
    }

    @Override
    public void clearPassengerQualification(ArrayList<CtripPassengerModel> oldPassengerList) {
    }

    @Override
    public String checkPersonValid(boolean b, boolean checkTaoPao, CtripPassengerModel model, int position) {
        return checkPersonValid(model, position);
    }

    @Override
    public FlightPassengerQualificationCheckModel getPassengerQualificationCheckModel() {
        return qualificationCheckModel;
    }

    @Override
    public boolean isFrequencyPolicy() {
        return false;
    }

    @Override
    public boolean isPassengerNewMode() {
        return false;
    }

    @Override
    public int getTemplatePassengerNum() {
        return 0;
    }

    @Override
    public FlightAddPersonTemptGroup getPersonTemplateGroup() {
        return null;
    }

    @Override
    public long getPassengerTicketPrice() {
        return personAdapter.getOrderTicketPrice();
    }

    @Override
    public boolean checkAndHandlePassengerWithPolicy(ArrayList<CtripPassengerModel> passengerList, int policyType) {
        return true;
    }

    @Override
    public String checkPersonValid(CtripPassengerModel model, int position) {
        if (nameOf(model).length() == 0) {
            return "请填写乘机人姓名";
        }
        if (model.idCardChildModel == null || model.idCardChildModel.iDCardNo.length() == 0) {
            return "请填写" + nameOf(model) + "的证件号码";
        }
        return "";
    }

    /** The member's saved passengers are read from the host. */
    @Override
    public void loadPassengerMode() {
        CtripPassengerManager.getInstance().downloadPassenger(false);
    }
}
