/*
 * Rob-ticket offer for one policy type: a title, a subtitle and deadline items that addRobItem
 * builds from service settings, kept in the order they are added.
 */
package ctrip.android.flight.viewmodel.inland.model;

import ctrip.android.flight.business.inland.model.FlightInlandApplyTicketInformationModel;
import ctrip.business.ViewModel;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;

/**
 * 抢票信息（同一policyType的抢票截止时间列表）
 */
public class FlightRobTicketViewModel extends ViewModel {
    public String robTitle = "";
    public String robSubTitle = "";
    public ArrayList<FlightRobTicketItemViewModel> robItems = new ArrayList<>();

    /**
     * 添加一条抢票设置，第一条默认选中
     */
    public void addRobItem(FlightInlandApplyTicketInformationModel model) {
        FlightRobTicketItemViewModel item = new FlightRobTicketItemViewModel();
        item.dateType = model.dateType;
        item.dateTime = model.dateRange;
        // dateTime keeps the raw service value for submission. displayDateTime is the same value
        // reformatted with date format 12.
        item.displayDateTime = DateUtil.CalendarStrBySimpleDateFormat(model.dateRange, 12);
        item.successRatio = model.successRatio;
        // The item is selected only when the list is still empty, so exactly the first added item
        // starts selected.
        item.isSelect = robItems.isEmpty();
        robItems.add(item);
    }
}
