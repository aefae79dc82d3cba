// Stand-in for the flight passenger bundle's inland passenger section (what flightPassenger/getInlandPassengerFrgtInstance
// gives the fill-in page). It lists the passengers of the order and the member's saved passengers (the host's
// CtripPassengerManager); a tap on a saved one adds it to the order, a tap on an order passenger takes it off. Its add
// row (name, ID type - a tap takes the next type -, number) saves a new passenger through CtripPassengerManager and adds
// it to the order. A passenger needs a name and an ID card number. Prices come from the module's own
// FlightOrderPersonAdapter, armed with the order's policies as the order page arms it.
package ctrip.android.flightpassenger;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.business.enumclass.TripTypeEnum;

import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPassengerQualificationCheckModel;
import ctrip.android.flight.view.adapter.FlightOrderPersonAdapter;
import ctrip.android.flight.view.common.passenger.FlightInlandPassengerMainFragment;
import ctrip.android.flight.view.common.view.FlightAddPersonTemptGroup;
import ctrip.android.flight.view.inland.fragment.FlightMaskFragment;
import ctrip.android.flight.view.inland.fragment.IFlightOrderFragment;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.android.personinfo.passenger.CtripPassengerManager;
import ctrip.android.personinfo.passenger.PersonUtil;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.view.R;
import ctrip.business.enumclass.BusinessTypeEnum;

import java.util.ArrayList;

public class InlandPassengerFragment extends FlightInlandPassengerMainFragment {

    private final FlightOrderPersonAdapter personAdapter = new FlightOrderPersonAdapter();
    private final FlightPassengerQualificationCheckModel qualificationCheckModel = new FlightPassengerQualificationCheckModel();
    private FlightDetailBaseCacheBean cacheBean;
    private ArrayList<CtripPassengerModel> passengers = new ArrayList<CtripPassengerModel>();
    private FlightOrderPersonAdapter.OnPassengerChangeListener passengerChangeListener;
    private LinearLayout orderPassengerLayout;
    private LinearLayout savedPassengerLayout;
    private final ArrayList<IDCardChildModel> cardTypes = PersonUtil.getInstance().getIdCardTypeList(0);
    private int cardTypeIndex;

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
        root.addView(addRow());
        refreshPassengerDisplay();
        return root;
    }

    /** Name, ID type and number of a new passenger, and the button that saves it and adds it to the order. */
    private View addRow() {
        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.VERTICAL);
        final EditText name = new EditText(getActivity());
        name.setId(R.id.passenger_add_name);
        name.setHint("姓名");
        row.addView(name);
        final TextView cardType = new TextView(getActivity());
        cardType.setId(R.id.passenger_add_card_type);
        cardType.setText(cardTypes.get(cardTypeIndex).idCardName);
        cardType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardTypeIndex = (cardTypeIndex + 1) % cardTypes.size();
                cardType.setText(cardTypes.get(cardTypeIndex).idCardName);
            }
        });
        row.addView(cardType);
        final EditText cardNo = new EditText(getActivity());
        cardNo.setId(R.id.passenger_add_card_no);
        cardNo.setHint("证件号码");
        row.addView(cardNo);
        TextView add = new TextView(getActivity());
        add.setId(R.id.passenger_add);
        add.setText("新增乘机人");
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripPassengerModel passenger = new CtripPassengerModel();
                String typed = name.getText().toString().trim();
                if (typed.length() == 0) {
                    ctrip.base.core.util.CommonUtil.showToast("请填写乘机人姓名");
                    return;
                }
                if (typed.matches("[A-Za-z /]+")) {
                    passenger.nameEN = typed;
                } else {
                    passenger.nameCN = typed;
                }
                IDCardChildModel card = cardTypes.get(cardTypeIndex).clone();
                card.iDCardNo = PersonUtil.resetIDCardNo(cardNo.getText().toString());
                passenger.idCardChildModel = card;
                passenger.iDCardOperateItemList.add(card);
                if (card.iDCardType == 1) {
                    passenger.birthday = PersonUtil.getBirthdayFromIDCard(card.iDCardNo);
                }
                CtripPassengerManager.getInstance().sendAddPassenger(passenger, BusinessTypeEnum.InlandFlight);
                name.setText("");
                cardNo.setText("");
                passengers.add(passenger);
                changed();
            }
        });
        row.addView(add);
        return row;
    }

    private static String nameOf(CtripPassengerModel passenger) {
        return passenger.nameCN.length() > 0 ? passenger.nameCN : passenger.nameEN;
    }

    private void changed() {
        refreshPassengerDisplay();
        if (passengerChangeListener != null) {
            passengerChangeListener.onPassengerChange();
        }
        refreshOrderAmount();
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
            personAdapter.setArgument(this, passengers, cacheBean.flightDetailViewModel4Order.selectedGoPolicyModel,
                    cacheBean.flightDetailViewModel4Order.selectedReturnPolicyModel, TripTypeEnum.RT.equals(cacheBean.tripType),
                    cacheBean.departDate, cacheBean.flightOrderViewModel.salePolicyModel, cacheBean.flightOrderViewModel.availableTickets, cacheBean);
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
