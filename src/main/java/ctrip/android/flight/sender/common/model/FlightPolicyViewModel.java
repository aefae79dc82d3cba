/*
 * Holds a travel-policy ticket price breakdown, filled from a policy list server model. Only the
 * first entry of that model's price list is used.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.global.model.FlightPolicyListInformationModel;
import ctrip.android.flight.business.global.model.FlightPriceListInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

/**
 * 机票差旅政策View显示
 */
public class FlightPolicyViewModel extends ViewModel{

	/**
	 * The fare; it is filled together with fuelChargePrice and taxPrice from the first price-list
	 * entry.
	 */
	public PriceType ticketPrice = new PriceType();
	/**
	 *  燃油费
	 */
	public PriceType fuelChargePrice = new PriceType();
	/**
	 * 税费
	 */
	public PriceType taxPrice = new PriceType();

    /**
     *机票数量
     */
    public int quantity = 0;
    /**
     * 机票ID
     */
    public String productID = "";
    /**
     * 政策ID
     */
    public String policyID = "";

    /**
     * Input of any other type leaves every field unchanged, and productID is never set here.
     */
    public void setViewModelFromServiceModel(CtripBusinessBean serviceModel){
        if (serviceModel instanceof FlightPolicyListInformationModel){
            FlightPolicyListInformationModel listModel = (FlightPolicyListInformationModel) serviceModel;
            policyID = listModel.policyID;
            quantity = listModel.quantity;

            // With a null or empty priceList, the three prices keep their earlier values.
            // Otherwise they take the first entry's PriceType objects by reference.
            if (listModel.priceList != null && listModel.priceList.size() > 0){
                FlightPriceListInformationModel priceListModel = listModel.priceList.get(0);
                ticketPrice = priceListModel.price;
                fuelChargePrice = priceListModel.fuelCharge;
                taxPrice = priceListModel.tax;
            }
        }
    }
}
