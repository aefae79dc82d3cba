/*
 * Lets other order components drive the international order page through one interface:
 * recalculating and refreshing totals, tracking passenger count and an order-operation flag,
 * starting the inquiry and submission checks, opening and closing a push-up layer, and supplying
 * payment inputs. TAG holds the order fragment's full class name as a string.
 */
package ctrip.android.flight.subbundle.order.interfaces;

import android.view.View;

import ctrip.android.flight.view.model.FlightOrderPriceDetailModelForGlobal;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.bus.model.PayCustomTitleModel;
import ctrip.business.pay.bus.model.PayOrderAdditionalInfoModel;
import ctrip.business.pay.bus.model.PayRemindModel;

import java.util.ArrayList;
import java.util.Map;

public interface FlightIntlOrderPageInterface {

    public static final String TAG = "ctrip.android.flight.order.intl.fragment.FlightIntlOrderFragment";

    /**
     * Takes a price and returns the total that the page's order calculator gives for it, as a new
     * PriceType.
     */
    PriceType calculateTotalAmountByOrderCalculator(PriceType price);

    public void refreshTotalPrice();

    public void notifyConfirmFragmentCreate();

    public void notifyDispatchRefresh();

    /**
     * Returns the total as a long, matching the long totals passed to amountChangeOnPackageSwitch.
     */
    public long getTotalTicketAmount();

    public void selPageToGoBackByCurPeopleCount();

    public void setTravelNote();

    public void setCurrentPsgCount(ArrayList<CtripPassengerModel> psgIntlModels);

    /**
     * setOrderOperate and isOrderOperate are the setter and getter of one boolean flag.
     */
    public void setOrderOperate(boolean curOrderOperate);

    public boolean isOrderOperate();

    public void goFlightInquireSearch(boolean isByBtnClick);

    public void goOnCheckNeedSendRepeatOrder();

    public void goOnDoCheckAndSend();

    public Map<String, String> getGoListLogContent();

    /**
     * Opens the layer at the given anchor view; closePushUpFloatLayer also takes a description
     * string.
     */
    public void showPushUpFloatLayer(View anchorView, String desc);

    public void closePushUpFloatLayer(String desc);

    View.OnClickListener getIconClickListener();

    public PayOrderAdditionalInfoModel getPayAdditionInfo();

    public ArrayList<FlightOrderPriceDetailModelForGlobal> getNewPriceDetailList();

    /**
     * Receives both the package total and the current total together when switching a package
     * changes the amount.
     */
    public void amountChangeOnPackageSwitch(long priceTotal, long curTotalPrice);

    public ArrayList<PayRemindModel> getPayRemind(int showPage);

    public ArrayList<PayCustomTitleModel> getPayCustomTilte();




}
