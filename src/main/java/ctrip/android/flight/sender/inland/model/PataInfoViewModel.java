package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class PataInfoViewModel extends ViewModel {

    public PataInfoViewModel() {
        // Starts empty so callers can iterate without a null check.
        this.pataPriceList = new ArrayList<>();
    }

    public ArrayList<PataPriceViewModel> pataPriceList;
}
