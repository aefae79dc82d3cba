package ctrip.android.flight.view.common.util;

import ctrip.android.flight.sender.global.model.FlightIntlConfirmUseCarProductViewModel;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandUseCarCityViewModelV2;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the use-car products the user bought on a confirm page, so that a reloaded confirm page
 * lays them over (covers) the fresh data: the inland per-city products and the international
 * per-city products. dismissCover drops them (order placed, or the price search failed).
 */
public class FlightCoverManager {
    private static FlightCoverManager instance;

    private final ArrayList<FlightInlandUseCarCityViewModelV2> useCarCityList = new ArrayList<>();
    private final ArrayList<FlightIntlConfirmUseCarProductViewModel> useCarProductViewModels = new ArrayList<>();

    public static synchronized FlightCoverManager getInstance() {
        if (instance == null) {
            instance = new FlightCoverManager();
        }
        return instance;
    }

    public synchronized void saveUseCarCityHistory(List<FlightInlandUseCarCityViewModelV2> cities) {
        useCarCityList.clear();
        if (cities != null) {
            useCarCityList.addAll(cities);
        }
    }

    public synchronized ArrayList<FlightInlandUseCarCityViewModelV2> getUseCarCityHistory() {
        return new ArrayList<>(useCarCityList);
    }

    public synchronized ArrayList<FlightInlandUseCarCityViewModelV2> getUseCarCityList() {
        return new ArrayList<>(useCarCityList);
    }

    public synchronized void updateUseCarProducts(List<FlightIntlConfirmUseCarProductViewModel> products) {
        useCarProductViewModels.clear();
        if (products != null) {
            useCarProductViewModels.addAll(products);
        }
    }

    public synchronized ArrayList<FlightIntlConfirmUseCarProductViewModel> getUseCarProductViewModels() {
        return new ArrayList<>(useCarProductViewModels);
    }

    public synchronized void dismissCover() {
        useCarCityList.clear();
        useCarProductViewModels.clear();
    }
}
