/*
 * Declares what a baggage add-on must offer the international flight order page. It receives the
 * hosting fragment, its containers and views, and the order cache bean, then builds its content in
 * load. It is told when passengers change and is asked for invoice and email flags, the
 * selected-baggage state, trace info, payment detail and price lines. Nothing here enforces a call
 * order.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.intl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONArray;

import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.view.global.fragment.FlightIntlOrderFragment;
import ctrip.android.flight.view.model.FlightOrderPriceDetailModelForGlobal;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;

import java.util.ArrayList;

public interface FlightIntlBaggageInterface {
    /**
     * The containers and views are passed by position only, so the caller and the implementation
     * must agree on which slot holds which view.
     */
    void setViewArguments(FlightIntlOrderFragment fragment, FrameLayout firstFrameLayout, FrameLayout secondFrameLayout, View firstView, View secondView, ViewGroup firstViewGroup, ViewGroup secondViewGroup, ViewGroup thirdViewGroup);

    void setDataArguments(IntFlightOrderCacheBean cacheBean);

    boolean isShowEmail();

    boolean isInvoiceTitle();

    String getInvoiceName();

    boolean isBaggageSelected();

    void load();

    void notifyPassengerChange(ArrayList<CtripPassengerModel> passengers);

    /**
     * Adds entries to the caller's trace array rather than returning new data.
     */
    void addLogTraceInfo(JSONArray traceInfo);

    void saveBaggage();

    void addPaymentDetail(PayOrderAdditionalDetailInfoModel detailInfoModel);

    /**
     * Appends to the caller's list, and also reports the result as a boolean.
     */
    boolean addPackageDetail(ArrayList<FlightOrderPriceDetailModelForGlobal> priceDetails);
}
