/*
 * One international passenger ID card option: an integer card type, message text and a default
 * flag.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;

/**
 * 国际机票证件信息
 *
 */
public class IntlFlightPassengerAvailableCardList extends ViewModel {

    public int cardType = 0;

    public String messageInfo = "";

    public boolean isDefault = false;
}
