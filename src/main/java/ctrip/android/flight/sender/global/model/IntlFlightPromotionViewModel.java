/*
 * Holds one promotion entry for an international flight as a plain view model: its type, ID,
 * price, description, passenger type, target time value, tour code, use count, extension info and
 * name. The constructor gives every field a non-null default, so views can read it before any data
 * is copied in. Passenger type starts as Adult, and promotion type starts as the enum's NULL
 * constant rather than Java null.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class IntlFlightPromotionViewModel extends ViewModel {

    public FlightIntlPromotionDetailTypeEnum promotionType;

    public int promotionID;

    public PriceType promotionPrice;

    public String promotionDescription;

    public BasicPassengerTypeEnum passengerType;

    public long targetMillsSeconds;

    public String tourCode;

    public int canUseTimes;

    public String promotionExtensionInfo;

    public String promotionName;

    public IntlFlightPromotionViewModel()
    {
        promotionType = FlightIntlPromotionDetailTypeEnum.NULL;
        promotionID = 0;
        promotionPrice = new PriceType();
        promotionDescription = "";
        passengerType = BasicPassengerTypeEnum.Adult;
        targetMillsSeconds = 0;
        tourCode = "";
        canUseTimes = 0;
        promotionExtensionInfo = "";
        promotionName = "";
    }
}
