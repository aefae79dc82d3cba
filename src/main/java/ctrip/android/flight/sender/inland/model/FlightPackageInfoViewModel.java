/*
 * Holds the optional add-ons attached to a flight booking. Each add-on is a has-flag paired with a
 * FlightPackageDisplayViewModel, and getTotalPricevalue sums the amounts of the flagged ones.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.business.ViewModel;

/**
 * 机票套餐Model
 */
public class FlightPackageInfoViewModel extends ViewModel{
    //礼品卡
    public boolean hasGift=false;
    /**
     * Each display model is created up front, so getTotalPricevalue can read totalAmount without
     * null checks.
     */
    public FlightPackageDisplayViewModel giftModel=new FlightPackageDisplayViewModel();

    //航空意外险
    public boolean hasAviation=false;
    public FlightPackageDisplayViewModel aviationModel=new FlightPackageDisplayViewModel();

    //延误险
    public boolean hasDelay = false;
    public FlightPackageDisplayViewModel delayModel=new FlightPackageDisplayViewModel();

    //taf景点门票
    public boolean hasTicket =false;
    public FlightPackageDisplayViewModel ticketModel=new FlightPackageDisplayViewModel();

    //礼品卡
    public boolean hasDelayGift =false;
    /**
     * Paired with hasDelayGift, which is what getTotalPricevalue checks before adding this amount.
     */
    public FlightPackageDisplayViewModel activityModel=new FlightPackageDisplayViewModel();

    //航空百分百
    public boolean hasAirInsurance = false;
    public FlightPackageDisplayViewModel airInsuranceModel = new FlightPackageDisplayViewModel();

    /**
     * Adds totalAmount.priceValue for each add-on whose flag is true and ignores the amounts of
     * unflagged models. For example, gift 30 and delay 20 with only hasGift set gives 30.
     */
    public int getTotalPricevalue(){
        int price=0;
        if(hasGift){
            price+=giftModel.totalAmount.priceValue;
        }
        if(hasDelay){
            price+=delayModel.totalAmount.priceValue;
        }
        if(hasAviation){
            price+=aviationModel.totalAmount.priceValue;
        }
        if(hasTicket){
            price += ticketModel.totalAmount.priceValue;
        }

        if(hasDelayGift){
            price += activityModel.totalAmount.priceValue;
        }
        if(hasAirInsurance) {
            price += airInsuranceModel.totalAmount.priceValue;
        }
        return price;
    }
}
