package ctrip.android.flight.view.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.flight.view.common.view.FlightPackageSpaceInfoView;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;

public class FlightHxOrderFragment extends FlightOrderFragment {
    private FlightPackageSpaceInfoView spaceInfoView;
    private PassengerStateListener stateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This is set after super.onCreateView returns, so code running inside that call still
        // sees the previous page code.
        this.PageCode = "flight_wise_order";
        return view;
    }

    public void refreshPrice(PriceType priceType) {
        ArrayList<CtripPassengerModel> passengers = getPassengerList();
        // Nothing is shown for a null passenger list.
        if (passengers != null) {
            int passengerCount = passengers.size();
            int totalCount = DispatchEditDialogButtons.countPassengers(passengers, 0);
            // Example: priceValue 500 with totalCount 3 gives 1500, which is passed as both price
            // arguments.
            int totalPrice = (int) (priceType.priceValue * totalCount);
            showTotalPrice(totalPrice, totalPrice, passengerCount, totalCount);
        }
    }

    public void setSpaceInfoView(FlightPackageSpaceInfoView spaceInfoView) {
        this.spaceInfoView = spaceInfoView;
    }

    @Override
    protected void refreshSpaceInfoLayout() {
        // Space info refreshes are skipped until setSpaceInfoView is called.
        if (spaceInfoView != null) {
            spaceInfoView.refreshSpaceInfo();
        }
    }

    /**
     * The page's price bar and price detail: the fill-in page's submit-field reports reach the
     * listener as prices (an amount of 0 or less shows no price).
     */
    public void setStateListener(final PassengerStateListener stateListener) {
        this.stateListener = stateListener;
        setOrderCommInterface(new IFlightOrderFragment.OrderCommInterface() {
            @Override
            public void setSubmitField(String priceFlag, long totalAmount, long bonusAmount, int showStyle) {
                stateListener.updatePrice(priceFlag, (int) totalAmount, (int) bonusAmount);
            }

            @Override
            public void setSubmitField(long totalAmount, long bonusAmount, int showStyle) {
                stateListener.updatePrice((int) totalAmount, (int) bonusAmount);
            }

            @Override
            public void setPriceDetailVisible(boolean visible) {
                stateListener.setInstrVisible(visible);
            }

            @Override
            public void setSubmitView(String title) {
            }

            @Override
            public void setPriceDetailEnable(boolean enable) {
                stateListener.setPriceDetailClickable(enable);
            }
        });
    }

    /**
     * The total for the chosen passengers on the price bar; with no listener nothing is shown.
     */
    void showTotalPrice(int totalPrice, int money, int passengerCount, int ticketCount) {
        if (stateListener != null) {
            stateListener.updatePrice(totalPrice, money);
        }
    }

    /**
     * The page went to the background: the passengers chosen so far are kept for the next order.
     */
    public void onActivityPause() {
        saveLastPassenger();
    }

    /**
     * The hx detail search answered again: the order page reloads from the updated cache bean.
     */
    public void refresh() {
        loadOrderPage();
    }
}
