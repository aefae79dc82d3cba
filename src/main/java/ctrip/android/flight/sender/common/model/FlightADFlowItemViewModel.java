/*
 * Holds one advertising slot with a six-picture group and a single-picture item, and hands out
 * single entries without throwing on bad input.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightADFlowItemViewModel extends ViewModel {
    public ArrayList<FlightAdContextViewModel> flowSixPicAdInfo;// 六图广告
    public FlightADItemViewModel flightADItemViewModel;// 单图广告

    public FlightADFlowItemViewModel() {
        this.flowSixPicAdInfo = new ArrayList();
        this.flightADItemViewModel = new FlightADItemViewModel();
    }

    public FlightAdContextViewModel getFlowSixPicAdInfoCell(int index) {
        // Returns a cell only when the list holds exactly six entries and index is 0 to 5, so a
        // list of five entries, or index 6, gives null.
        if (flowSixPicAdInfo.size() == 6 && index >= 0 && index < 6) {
            return flowSixPicAdInfo.get(index);
        }
        return null;
    }

    // 获取单图广告的第一条内容
    public FlightAdContextViewModel getLastSinglePiece() {
        // Returns the entry at index 0 of contents, or null when contents is empty.
        return 0 < flightADItemViewModel.contents.size() ? flightADItemViewModel.contents.get(0) : null;
    }
}
