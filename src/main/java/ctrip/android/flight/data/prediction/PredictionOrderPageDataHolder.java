/*
 * Groups the five order-page selection flags that PredictionNode also keeps as inland and
 * international copies.
 */
package ctrip.android.flight.data.prediction;

public class PredictionOrderPageDataHolder {

    public boolean isPassengerSelected = false;
    public boolean isDispatchSelected = false;
    public boolean isXProductSelected = false;
    public boolean isMemberSelected = false;
    public boolean isCouponSelected = false;

}
