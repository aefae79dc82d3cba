/*
 * Declares how the international order page and its add-on product module exchange data. The page
 * passes in lists to fill with price, invoice and payment detail, and it reports passenger changes
 * and log state. In return it asks whether products were bought, whether invoice title or email
 * should show, and for the clauses of the selected products. Dialog button results come back
 * through the two dialog callbacks.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.intl;

import ctrip.android.flight.view.model.FlightOrderPriceDetailModel;
import ctrip.android.flight.viewmodel.global.FlightIntlPackagePreposeViewModel;
import ctrip.android.flight.viewmodel.inland.model.FlightDispatchDetailXProductModel;
import ctrip.android.flight.viewmodel.inland.model.FlightProductClauseModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;

import java.util.ArrayList;

/**
 * 国际X产品的交互方法集合
 */

public interface FlightIntlXOrderPageInteractiveInterface {

    void addPackageDetail(ArrayList<FlightOrderPriceDetailModel> packageDetail);
    void addInvoiceName(ArrayList<FlightDispatchDetailXProductModel> invoiceModels);
    void updateSelectBuy();
    ArrayList<FlightProductClauseModel> parseSelectProductClause();

    void addPaymentDetail(PayOrderAdditionalDetailInfoModel payOrderAdditionalDetailInfoModel);

    boolean isShowInvoiceTitle();

    boolean isShowEmail();
    boolean isHasBuyProduct();

    void onSingleBtnDialogCallback();
    void onDoubleBtnDialogCallback(boolean isPositive);

    /**
     * Takes an array of ids, so several sold-out products can be dropped in one call.
     */
    void removeSoldOutProduct(String[] productIds);
    FlightIntlPackagePreposeViewModel.ProductInfo queryProductInfo(String productId);

    boolean notifyOnClickNextStep();
    boolean notifyInsuranceDetention();
    void setDiscountRetention(boolean discountRetention);

    void notifyPassengerChange(ArrayList<CtripPassengerModel> passengerModels);
    void notifyLogInitState(String logInitState);

    boolean isHasBuyCheckInProduct();
}
