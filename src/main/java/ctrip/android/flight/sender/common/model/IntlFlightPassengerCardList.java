/*
 * Holds a nationality string, empty by default, and a list of available card entries that starts
 * out empty.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 国际机票证件列表数据
 *
 */
public class IntlFlightPassengerCardList extends ViewModel {
    public String nationality = "";
    public ArrayList<IntlFlightPassengerAvailableCardList> availableCardList = new ArrayList();
}
