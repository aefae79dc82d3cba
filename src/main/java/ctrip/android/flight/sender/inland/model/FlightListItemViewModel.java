/*
 * Plain holder for one list item's segments and cabin sub-classes; it is not a ViewModel subclass.
 * The constructor creates both lists empty so callers can append at once.
 */
package ctrip.android.flight.sender.inland.model;

import java.util.ArrayList;

public class FlightListItemViewModel {
    public ArrayList<FlightListSegmentViewModel> segments; //去程信息

    public ArrayList<FlightSubClassViewModel> subClassList;  //航班舱位明细列表

    public String stopCity = "";  //经停城市三字码

    public String subTransactionNo = ""; //交易编号

    public FlightListItemViewModel() {
        segments = new ArrayList<>();
        subClassList = new ArrayList<>();
    }
}
