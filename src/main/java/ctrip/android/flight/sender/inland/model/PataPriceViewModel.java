/*
 * Describes one price change: its direction, segment number, changed amount, and whether it
 * applies to the flight or to a bundled hotel.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.enumclass.ChangedPriceTypeEnum;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class PataPriceViewModel extends ViewModel {

    public PataPriceViewModel() {
        // Direction defaults to UP. changedPrice has no default and stays null until it is set.
        this.changedPriceType = ChangedPriceTypeEnum.UP;
    }

    /**
     * 变化类型
     */
    public ChangedPriceTypeEnum changedPriceType;
    public int segmentNo;
    public PriceType changedPrice;
    /**
     * 变价的对象：机票或捆绑的酒店
     */
    public PataTypeEnum pataType = PataTypeEnum.PATA_FOR_FLIGHT;

    public enum PataTypeEnum {
        PATA_FOR_FLIGHT,
        PATA_FOR_BINDED_HOTEL
    }
}
