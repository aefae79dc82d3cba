/*
 * Groups ticket price inputs: total, unit price, ticket counts, an upgrade flag, and outbound and
 * return upgrade models. The fields are public and can be set directly or through setters that
 * return this for chaining.
 */
package ctrip.android.flight.view.model;

import ctrip.android.flight.sender.inland.model.UpgradeClassViewModel;

/**
 * 机票价格计算模型
 */
public class FlightCalculateTicketPriceModel {
    //机票总价
    public long ticketPriceTotal;
    //机票单价
    public long ticketPrice;
    //机票总张数
    public int ticketNum;
    public int ticketNumForAdult;
    //是否可以升舱
    public boolean isUpgradeClassAvailable = false;
    //去程升舱模型
    public UpgradeClassViewModel upgradeClassViewModelForGo = new UpgradeClassViewModel();
    //回程升舱模型
    public UpgradeClassViewModel upgradeClassViewModelForReturn = new UpgradeClassViewModel();

    /**
     * Stores the total as given; nothing here computes it from ticketPrice and ticketNum.
     */
    public FlightCalculateTicketPriceModel setTicketPriceTotal(long ticketPriceTotal) {
        this.ticketPriceTotal = ticketPriceTotal;
        return this;
    }
    public FlightCalculateTicketPriceModel setTicketPrice(long ticketPrice) {
        this.ticketPrice = ticketPrice;
        return this;
    }
    public FlightCalculateTicketPriceModel setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
        return this;
    }
    public FlightCalculateTicketPriceModel setTicketNumForAdult(int ticketNumForAdult) {
        this.ticketNumForAdult = ticketNumForAdult;
        return this;
    }
    public FlightCalculateTicketPriceModel setUpgradeClassAvailable(boolean isUpgradeClassAvailable) {
        this.isUpgradeClassAvailable = isUpgradeClassAvailable;
        return this;
    }
    /**
     * Both upgrade models start as new instances, but these setters store whatever is passed,
     * including null.
     */
    public FlightCalculateTicketPriceModel setUpgradeClassViewModelForGo(UpgradeClassViewModel upgradeClassViewModelForGo) {
        this.upgradeClassViewModelForGo = upgradeClassViewModelForGo;
        return this;
    }
    public FlightCalculateTicketPriceModel setUpgradeClassViewModelForReturn(UpgradeClassViewModel upgradeClassViewModelForReturn) {
        this.upgradeClassViewModelForReturn = upgradeClassViewModelForReturn;
        return this;
    }
}
