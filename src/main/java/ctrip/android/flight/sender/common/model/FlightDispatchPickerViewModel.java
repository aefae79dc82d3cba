/*
 * Carries a delivery method and an activity type for the dispatch picker, along with title, label,
 * subtitle and address text that start empty for callers to fill in.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.business.ViewModel;

public class FlightDispatchPickerViewModel extends ViewModel {
    public EFlightDispatchActivityType activityType;// 活动类型
    public EFlightDeliveryType dispatchType;
    public String title;
    public String titleLabel;
    public String subTitle;
    public String airgetAddress;

    /**
     * The defaults assigned first are overwritten at once by the arguments, so passing null leaves
     * the matching field null.
     */
    public FlightDispatchPickerViewModel(EFlightDeliveryType dispatchType,EFlightDispatchActivityType activityType) {
        title = "";
        titleLabel = "";
        subTitle = "";
        airgetAddress = "";
        this.activityType = EFlightDispatchActivityType.NONE_ACTIVITY;
        this.dispatchType = EFlightDeliveryType.eNotNeedExpenseAccount;
        this.activityType = activityType;
        this.dispatchType = dispatchType;

    }

    /**
     * Prints only the two enum fields; the text fields are left out of the output.
     */
    @Override
    public String toString() {
        return "FlightDispatchPickerViewModel{" +
                "activityType=" + activityType +
                ", dispatchType=" + dispatchType +
                '}';
    }
}
