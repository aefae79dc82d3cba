/*
 * Handles the reply to a passenger card list request for FlightPassengerFragment. Success and
 * failure run the same steps. Both rebuild the card widget list from the cache bean's go and
 * return card lists, flagging a round trip when tripType is RT, and then load local passengers.
 * Local passengers are therefore loaded whether or not the request succeeded.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.flight.business.flight.FlightCommUtil;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.business.viewmodel.ResponseModel;

class PassengerCardInfoCallback extends CtripServerInterfaceNormal {
    final FlightPassengerFragment fragment;

    PassengerCardInfoCallback(FlightPassengerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bussinessSuccess(String action,
                                 ResponseModel responseModel, boolean fromCache) {
        FlightCommUtil.getPersonWidgetShowList(
                this.fragment.cacheBean.airlinePassengerCardListGo,
                this.fragment.cacheBean.airlinePassengerCardListReturn,
                this.fragment.cacheBean.tripType == TripTypeEnum.RT);
        this.fragment.loadLocalPassengers();
    }

    @Override
    public void bussinessFail(String action, ResponseModel responseModel, boolean connectError) {
        FlightCommUtil.getPersonWidgetShowList(
                this.fragment.cacheBean.airlinePassengerCardListGo,
                this.fragment.cacheBean.airlinePassengerCardListReturn,
                this.fragment.cacheBean.tripType == TripTypeEnum.RT);
        // On failure the same rebuild runs on whatever card lists the cache bean already holds.
        this.fragment.loadLocalPassengers();
    }
}
