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
        ArrayList<CtripPassengerModel> passengers = getSelectedPassengers();
        // Nothing is shown for a null passenger list.
        if (passengers != null) {
            int passengerCount = passengers.size();
            int totalCount = DispatchEditDialogButtons.countPassengers(passengers, 0);
            // Example: priceValue 500 with totalCount 3 gives 1500, which is passed as both price
            // arguments.
            int totalPrice = priceType.priceValue * totalCount;
            showTotalPrice(totalPrice, totalPrice, passengerCount, totalCount);
        }
    }

    public void setSpaceInfoView(FlightPackageSpaceInfoView spaceInfoView) {
        this.spaceInfoView = spaceInfoView;
    }

    @Override
    protected void refreshSpaceInfo() {
        // Space info refreshes are skipped until setSpaceInfoView is called.
        if (spaceInfoView != null) {
            spaceInfoView.updateSpaceInfo();
        }
    }
}
