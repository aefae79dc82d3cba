/*
 * Adds a booking query action to QTEInfoModel. resetQteActionStatus sets that action back to NULL
 * and clears the inherited isQteInefficientChannel flag.
 */
package ctrip.android.flight.viewmodel;

import ctrip.android.flight.business.enumclass.IntlFlightBookQueryActionEnum;

public class QTEInfoModelConfirm extends QTEInfoModel {
    public IntlFlightBookQueryActionEnum actionEnum = IntlFlightBookQueryActionEnum.NULL;

    public void resetQteActionStatus () {
        actionEnum = IntlFlightBookQueryActionEnum.NULL;
        isQteInefficientChannel = false;
    }
}
