/*
 * Declares the data side of a travel ticket product, used when the order page validates, prices
 * and submits. It reports whether a product exists and whether one was bought. It checks validity
 * while writing any message into the given StringBuilder, fills price, pay and order-request
 * lists, and keeps trace info that can be read and reset.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.intl;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.business.global.model.FlightIntlSaveAddValuePurchaseInfoModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

public interface FlightTravelTicketViewModelInterface {

    public boolean hasProduct();

    public boolean checkDataValid(StringBuilder errorMessage);

    public long getProductTotalPrice();

    public void fillOrderPriceDetail(List<? extends ViewModel> orderPriceDetail, boolean isSubmitOrder);

    public void fillPayPriceDetail(List<? extends ViewModel> payPriceDetail);

    public void fillCreateOrderRequest(List<FlightIntlSaveAddValuePurchaseInfoModel> purchaseInfoModel,
                                       CtripPassengerModel passengerModel, String orderGuid);

    public boolean hasProductBought();

    JSONObject getTraceInfo();

    void resetTraceInfo();

    void updatePassengerList(ArrayList<CtripPassengerModel> passengerList);
}
