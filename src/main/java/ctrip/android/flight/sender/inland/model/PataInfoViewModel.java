/*
 * Holds the price changes reported for a booking and filters them by what each change applies to.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class PataInfoViewModel extends ViewModel {

    public PataInfoViewModel() {
        this.pataPriceList = new ArrayList<>();
    }

    public ArrayList<PataPriceViewModel> pataPriceList;

    /**
     * 某一类（机票或酒店）的变价，按服务端顺序
     */
    public List<PataPriceViewModel> getPataPriceListByType(PataPriceViewModel.PataTypeEnum pataType) {
        // Builds a new list on each call, so callers can change it without touching pataPriceList.
        // Entries of other types are skipped, and if none match the result is an empty list.
        List<PataPriceViewModel> list = new ArrayList<>();
        for (PataPriceViewModel pataPriceViewModel : pataPriceList) {
            if (pataPriceViewModel.pataType == pataType) {
                list.add(pataPriceViewModel);
            }
        }
        return list;
    }
}
