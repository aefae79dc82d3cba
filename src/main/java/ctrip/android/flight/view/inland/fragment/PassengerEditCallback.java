/*
 * Handles a tap on a passenger's edit action for FlightPassengerFragment. If the cache bean holds
 * a non-empty airline card list for the go or return leg, it first requests that passenger's card
 * list by inforID and opens the edit page from the server callback. With no card list it opens the
 * edit page at once. Success and failure both rebuild the shown card widgets and then open the
 * edit page, so the page opens either way once the request completes.
 */
package ctrip.android.flight.view.inland.fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.business.flight.FlightCommUtil;
import ctrip.android.flight.sender.global.sender.IntFlightOrderSender;
import ctrip.android.flight.view.passenger.PassengerEditListener;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;

class PassengerEditCallback implements PassengerEditListener {
    final FlightPassengerFragment fragment;

    PassengerEditCallback(FlightPassengerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEditPassenger(final CtripPassengerModel passengerModel) {
        CtripActionLogUtil.logCode("c_edit_passenger");
        boolean isCardListExist = false;
        // && binds tighter than ||, so this reads as go non-empty or return non-empty. For
        // example, an empty go list with one return card gives true.
        if ((this.fragment.cacheBean.airlinePassengerCardListGo != null
                && this.fragment.cacheBean.airlinePassengerCardListGo.size() > 0
                || this.fragment.cacheBean.airlinePassengerCardListReturn != null
                && this.fragment.cacheBean.airlinePassengerCardListReturn.size() > 0)) {
            isCardListExist = true;
        }

        if (isCardListExist) {
            SenderResultModel resultModel = IntFlightOrderSender
                    .getInstance().sendPersonAirlinePassengerCardList(
                            passengerModel.inforID);
            // Passes the session key and the new request's token to cancelOtherSession before the
            // request is sent.
            this.fragment.cancelOtherSession(
                    "SESSION_FILL_PERSON_CARD",
                    resultModel.getToken());
            CtripBussinessExchangeModel.BussinessSendModelBuilder ssendModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                    resultModel);
            ssendModel.setbShowCover(true);
            ssendModel
                    .addServerInterface(new CtripServerInterfaceNormal() {
                        @Override
                        public void bussinessSuccess(String action,
                                                     ResponseModel responseModel, boolean fromCache) {
                            FlightCommUtil.getPersonWidgetShowList(
                                    PassengerEditCallback.this.fragment.cacheBean.airlinePassengerCardListGo,
                                    PassengerEditCallback.this.fragment.cacheBean.airlinePassengerCardListReturn,
                                    PassengerEditCallback.this.fragment.cacheBean.tripType == TripTypeEnum.RT);
                            PassengerEditCallback.this.fragment.openPersonEdit(false,
                                    passengerModel);
                        }

                        @Override
                        public void bussinessFail(String action,
                                                  ResponseModel responseModel, boolean connectError) {
                            FlightCommUtil.getPersonWidgetShowList(
                                    PassengerEditCallback.this.fragment.cacheBean.airlinePassengerCardListGo,
                                    PassengerEditCallback.this.fragment.cacheBean.airlinePassengerCardListReturn,
                                    PassengerEditCallback.this.fragment.cacheBean.tripType == TripTypeEnum.RT);
                            PassengerEditCallback.this.fragment.openPersonEdit(false,
                                    passengerModel);
                        }

                    });
            // Without an attached activity the request is not sent, so no callback runs and the
            // edit page does not open.
            if (PassengerEditCallback.this.fragment.getActivity() != null) {
                CtripServerManager.getTargetNow(ssendModel.create(),
                        PassengerEditCallback.this.fragment,
                        (CtripBaseActivityV2) PassengerEditCallback.this.fragment.getActivity());
            }
        } else {
            // With no card list to refresh, the edit page opens directly.
            PassengerEditCallback.this.fragment.openPersonEdit(false, passengerModel);
        }
    }
}
