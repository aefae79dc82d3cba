/*
 * Holds four description blocks for an insurance-bundled fare: the payment method, what the
 * bundled insurance is, the product features and the purchase notes. Each block is created
 * non-null at construction.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.business.ViewModel;

public class FlightPurchaseExplainViewModel extends ViewModel {

    /*含行险的付款方式说明*/
    public BasicDescriptionViewModel hxPayDesc = new BasicDescriptionViewModel();

    /*什么是含航意险*/
    public BasicDescriptionViewModel hxIsWhatDesc = new BasicDescriptionViewModel();

    /*产品特色说明*/
    public BasicDescriptionViewModel hxFeatureDesc = new BasicDescriptionViewModel();

    /*购买提示说明*/
    public BasicDescriptionViewModel hxAttentionDesc = new BasicDescriptionViewModel();

}
