/*
 * Groups four price models for one policy: one each for adult, child and baby prices, and one for
 * the child class-change price. Each is created at construction, so none of them starts as null.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.business.ViewModel;

public class FlightPolicyPriceInfoViewModel extends ViewModel {

    //成人 民航报价 各种服务费
    public FlightPriceViewModel adultPriceModel = new FlightPriceViewModel();

    //儿童成人票价 儿童换舱价
    public FlightPriceViewModel childPriceModel = new FlightPriceViewModel();

    //婴儿票价
    public FlightPriceViewModel babyPriceModel = new FlightPriceViewModel();

    //儿童换舱价
    public FlightPriceViewModel childChangeClassPriceModel = new FlightPriceViewModel();

}
